/*
 * Represents one function declaration node in the compiler's attribute grammar runtime. The node
 * has four children (keyword, name, signature, body) and a location annotation. Children are kept
 * as given, possibly unevaluated, and forced on first typed access. Attribute equations live in
 * static Lazy tables shared by all instances; initProductionAttributeDefinitions fills them, and a
 * DecoratedNode evaluates them on demand. The signature's namedSignature feeds both the function's
 * own def and the body's frame, while the signature's defs plus the body's productionAttributes
 * form the body's scope. Prodleton rebuilds nodes from ASTs or arrays, and Factory builds them
 * from positional arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:functionDcl, top::AGDcl ::= 'function' id::Name
 * ns::FunctionSignature body::ProductionBody: the declaration of a function. It carries the
 * location annotation. It never forwards.
 */
public final class PfunctionDcl extends NAGDcl {
  /**
   * Child positions. These index childInheritedAttributes, getChild and getChildLazy, and are
   * passed to the context's child lookups in the equations below, so they must stay in step with
   * the constructor's parameter order and with childTypes.
   */
  public static final int i__G_0 = 0;
  public static final int i_id = 1;
  public static final int i_ns = 2;
  public static final int i_body = 3;
  /**
   * Declared nonterminal type of each child, by position. The keyword at 0 is null, matching its
   * null row in childInheritedAttributes. Prodleton.getChildTypes returns this array as is.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:Name","silver:compiler:definition:core:FunctionSignature","silver:compiler:definition:core:ProductionBody"};
  
  /**
   * The local attribute count comes from Init, and occurs_local holds one name per local key for
   * getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionDcl;
  public static final String[] occurs_local = new String[PfunctionDcl.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child, indexed by the i_ constants. An allocated row is indexed by that child's
   * inherited-attribute numbers from its own nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PfunctionDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PfunctionDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PfunctionDcl.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PfunctionDcl.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PfunctionDcl.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NFunctionSignature.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NProductionBody.num_inh_attrs];
  }
  
  /**
   * Each field holds a child as passed in, which may be a thunk. The typed getters overwrite it
   * with the forced value, which is why the fields are not final.
   */
  private Object child__G_0;
  private Object child_id;
  private Object child_ns;
  private Object child_body;
  
  /**
   * Stores the four children without forcing them and hands the uniqueness flag and location
   * annotation to NAGDcl.
   */
  public PfunctionDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_id = c_id;
    this.child_ns = c_ns;
    this.child_body = c_body;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PfunctionDcl(final NOriginInfo origin, final Object c__G_0, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_id, c_ns, c_body, a_silver_core_location);
  }
  /**
   * Same as the full constructor with a null origin.
   */
  public PfunctionDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_id, c_ns, c_body, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PfunctionDcl(final Object c__G_0, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    this((NOriginInfo)null, c__G_0, c_id, c_ns, c_body, a_silver_core_location);
  }
  public final TFunction_kwd getChild__G_0() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TFunction_kwd result = (TFunction_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Same demand-and-cache pattern as the keyword getter. The cast throws ClassCastException if the
   * stored value does not evaluate to an NName.
   */
  public final NName getChild_id() {
    final NName result = (NName) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  /**
   * Same pattern for the signature child; the demanded value must be an NFunctionSignature or the
   * cast throws.
   */
  public final NFunctionSignature getChild_ns() {
    final NFunctionSignature result = (NFunctionSignature) common.Util.demand(child_ns);
    child_ns = result;
    return result;
  }
  /**
   * Same pattern for the body child; the demanded value must be an NProductionBody or the cast
   * throws.
   */
  public final NProductionBody getChild_body() {
    final NProductionBody result = (NProductionBody) common.Util.demand(child_body);
    child_body = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild__G_0();
    case 1: return getChild_id();
    case 2: return getChild_ns();
    case 3: return getChild_body();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child__G_0;
    case 1: return child_id;
    case 2: return child_ns;
    case 3: return child_body;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child of this production has a declaration site, so every index gives null.
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // Must agree with the four i_ constants, the child-count check in reify and
    // Prodleton.getChildCount.
    return 4;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // A null result means this production set no equation for that attribute. The index must be
    // below NAGDcl.num_syn_attrs or the array access throws.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // Rows are looked up by local key, and this class allocates none of them itself.
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Key is a child index. Key 0 yields null because the keyword gets no row.
    return childInheritedAttributes[key];
  }
  /**
   * The rebuilt node goes through the five-argument constructor, so its origin is null and its
   * uniqueness flag is false.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PfunctionDcl(child__G_0, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:functionDcl erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // All local lookups index tables sized by num_local_attrs, so a key at or above that count
    // throws ArrayIndexOutOfBoundsException.
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    // Full production name. Prodleton.getName and Factory.toString return the same string, and the
    // error messages in this class embed it too.
    return "silver:compiler:definition:core:functionDcl";
  }
  /**
   * Forces all four children through the typed getters, in the order keyword, name, signature,
   * body, so any child still pending is evaluated here.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Function_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:functionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'id\' of production \'silver:compiler:definition:core:functionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:FunctionSignature"), common.Reflection.getType(getChild_ns())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ns\' of production \'silver:compiler:definition:core:functionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), common.Reflection.getType(getChild_body())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'body\' of production \'silver:compiler:definition:core:functionDcl\'", e);
    }
    // Reached only after all four children unify. The production's result type is the plain AGDcl
    // base type.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Fills the shared static tables; until it runs, the slots it sets are null and getSynthesized
   * returns null for them. For a collection attribute it creates the collection object only when
   * the slot is empty and then sets its base, so an object already in the slot is kept and only
   * its base changes. Inherited equations for children are assigned outright, so a later call
   * replaces them.
   */
  static void initProductionAttributeDefinitions() {
    // The function is declared under its full name, with the signature; so is what its statements
    // declare.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Builds a cons whose head is a funDef and whose tail is the body's defs. The funDef takes
        // the inherited grammarName, the location annotation of the term that was decorated, and
        // the signature's namedSignature. The funDef and the location read are each wrapped in a
        // thunk here, and the other arguments are lazy lookups, rather than being computed
        // directly.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PfunDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}), context.childDecoratedSynthesizedLazy(PfunctionDcl.i_ns, silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature)); }}), context.childDecoratedSynthesizedLazy(PfunctionDcl.i_body, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody));
      }
    });
    // The errors of the signature, then those of the statements.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Takes the append member of the Semigroup instance built over the List Alt instance and
        // invokes it with two lazily passed arguments: the signature's errors first and the body's
        // errors second. The trailing null passes no annotations.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PfunctionDcl.i_ns, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature), context.childDecoratedSynthesizedLazy(PfunctionDcl.i_body, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody)}, null);
      }
    });
    // It declares no occurrences.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
    // The signature is read in the environment and grammar of the function, under the name of
    // what it is the signature of.
    childInheritedAttributes[PfunctionDcl.i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Passed through unchanged from this AGDcl's own inherited env. The grammarName and
        // flowEnv equations below follow the same pattern.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PfunctionDcl.i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PfunctionDcl.i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PfunctionDcl.i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Concatenates grammarName, a colon and the name synthesized by the decorated id child.
        // For grammar a:b and function name f the result is a:b:f. Unlike the lazy lookups
        // elsewhere, this decorates the id child and reads its name when the equation runs. Both
        // casts throw if the values are not StringCatter.
        return new common.StringCatter((common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter) context.childDecorated(PfunctionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
      }
    };
    // The statements see the names of the signature and the attributes the body declares, over the
    // environment of the function.
    childInheritedAttributes[PfunctionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Creates a new scope over this AGDcl's inherited env. Its contents are a thunk appending
        // the signature's defs and the body's productionAttributes, both read lazily. The body's
        // env uses an attribute the body itself synthesizes, so productionAttributes must be
        // computable without this env, or evaluating it would cycle.
        return new silver.compiler.definition.env.PnewScopeEnv(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PfunctionDcl.i_ns, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature), context.childDecoratedSynthesizedLazy(PfunctionDcl.i_body, silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody)}, null); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
      }
    };
    // They are in the context of the signature.
    childInheritedAttributes[PfunctionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The namedSignature that feeds the funDef in defs is also handed lazily to a
        // PfunctionContext, which becomes the body's frame.
        return new PfunctionContext(false, context.childDecoratedSynthesizedLazy(PfunctionDcl.i_ns, silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature));
      }
    };
    // The grammar, settings, compiled grammars and flow environment are those of the function.
    childInheritedAttributes[PfunctionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PfunctionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PfunctionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PfunctionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // No origin rules are attached to the values the statements build.
    childInheritedAttributes[PfunctionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    // No statement gives the substitution it ends with, so each is type checked from the empty
    // substitution, which is also the final one.
    childInheritedAttributes[PfunctionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
      }
    };
    childInheritedAttributes[PfunctionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Computed by its own PemptySubst call rather than by reading downSubst, so this equation
        // never depends on anything the body computes.
        return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
      }
    };
  }
  
  /**
   * Runtime type information handle for this production. It checks and rebuilds nodes from
   * reflected ASTs, builds them directly from arrays, and reports the production's name, type,
   * child count and annotation count.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionDcl> {
    /**
     * Checks in a fixed order before building anything: the requested result type must unify with
     * AGDcl, there must be exactly four child ASTs, and the annotation names must be exactly
     * location. Each child and then the annotation are reified in order against their declared
     * types, so the first failure stops the rest. For example, three child ASTs fail with the
     * message "expected 4 child(ren), but got 3."
     */
    public PfunctionDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionDcl AST.");
      }
      if(childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionDcl expected 4 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs the same length and the same names at each position. A missing
        // location, an extra annotation or a different name all fail here.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Function_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The wrapper records the production name, the child name, the child count 4 and this
        // child's index 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "_G_0", 4, 0, e);
      }
      Object c_id = null;
      try { 
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "id", 4, 1, e);
      }
      Object c_ns = null;
      try { 
        c_ns = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:FunctionSignature"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "ns", 4, 2, e);
      }
      Object c_body = null;
      try { 
        c_body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "body", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Reads annotationASTs[0] only. The name check above matched that position to location,
        // provided names and ASTs pair up by index.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:functionDcl", "silver:core:location", e);
      }
      // The five-argument constructor leaves origin null and the node not unique.
      return new PfunctionDcl(c__G_0, c_id, c_ns, c_body, a_silver_core_location);
    }
    /**
     * Does no checking. Children must hold at least four entries in the order keyword, name,
     * signature, body, and annotations must hold at least one, the location. Shorter arrays throw
     * ArrayIndexOutOfBoundsException, extra entries are ignored, and children are stored unforced.
     */
    public PfunctionDcl constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_id = children[counter]; counter++;
      final Object c_ns = children[counter]; counter++;
      final Object c_body = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PfunctionDcl(c__G_0, c_id, c_ns, c_body, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:functionDcl";
    }
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'function' id::Name ns::FunctionSignature body::ProductionBody ";
    }
    public int getChildCount() {
      // Must match getNumberOfChildren and the child-count check in reify.
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * Single shared instance returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PfunctionDcl> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PfunctionDcl> getProdleton() { return prodleton; }
  /**
   * Single shared factory that builds nodes from positional child and annotation arrays.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PfunctionDcl(c[0], c[1], c[2], c[3], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a four-parameter function type naming location as its annotation, applied in
      // turn to the four child types, then Location, then AGDcl as the result. The child types
      // must stay in the constructor's order.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Function_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:FunctionSignature")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:functionDcl";
    }
  }
}
