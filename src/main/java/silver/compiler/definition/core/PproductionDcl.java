/*
 * Represents an abstract production declaration as a tree node with five lazily held children (two
 * keyword tokens, the name, the signature and the body) plus a location annotation. Its equations
 * sit in static tables shared by every instance, filled by initProductionAttributeDefinitions and
 * looked up by a decorated node. They pass the environment, grammar name and flow environment down
 * to signature and body. They also give the body a PproductionContext built from the signature and
 * gather definitions and errors back up. Prodleton rebuilds a node from an AST and Factory builds
 * one from arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:productionDcl, top::AGDcl ::= 'abstract' 'production'
 * id::Name ns::ProductionSignature body::ProductionBody: the declaration of an abstract
 * production. It carries the location annotation. It never forwards.
 */
public final class PproductionDcl extends NAGDcl {
  /**
   * Child positions follow the argument order: the two keyword tokens at 0 and 1, then id, ns and
   * body. The equations use these indices to address children in the decorated context.
   */
  public static final int i__G_0 = 0;
  public static final int i__G_1 = 1;
  public static final int i_id = 2;
  public static final int i_ns = 3;
  public static final int i_body = 4;
  /**
   * The two keyword children have no nonterminal type entry, so their slots are null.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name","silver:compiler:definition:core:ProductionSignature","silver:compiler:definition:core:ProductionBody"};
  
  /**
   * Sizes the four per-local tables below; keys passed to the local getters must stay under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionDcl;
  public static final String[] occurs_local = new String[PproductionDcl.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child; only rows 2 to 4 are allocated, by the static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[PproductionDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PproductionDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PproductionDcl.num_local_attrs][];
  /**
   * Sized for AGDcl's inherited attributes and returned whole by getForwardInheritedAttributes.
   * Nothing in this class writes it, as the node never forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PproductionDcl.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PproductionDcl.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NProductionSignature.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NProductionBody.num_inh_attrs];
  }
  
  /**
   * Each child field holds either a pending thunk or its forced value; the matching getChild_
   * method replaces the first with the second.
   */
  private Object child__G_0;
  private Object child__G_1;
  private Object child_id;
  private Object child_ns;
  private Object child_body;
  
  /**
   * The location annotation goes to the superclass together with the uniqueness flag. The origin
   * argument is neither stored nor passed on.
   */
  public PproductionDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child__G_1 = c__G_1;
    this.child_id = c_id;
    this.child_ns = c_ns;
    this.child_body = c_body;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PproductionDcl(final NOriginInfo origin, final Object c__G_0, final Object c__G_1, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c__G_1, c_id, c_ns, c_body, a_silver_core_location);
  }
  public PproductionDcl(final boolean isUniqueInvocation, final Object c__G_0, final Object c__G_1, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    // Passes a null origin, which the main constructor does not use in any case.
    this(null, isUniqueInvocation, c__G_0, c__G_1, c_id, c_ns, c_body, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PproductionDcl(final Object c__G_0, final Object c__G_1, final Object c_id, final Object c_ns, final Object c_body, final Object a_silver_core_location) {
    this((NOriginInfo)null, c__G_0, c__G_1, c_id, c_ns, c_body, a_silver_core_location);
  }
  public final TAbstract_kwd getChild__G_0() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TAbstract_kwd result = (TAbstract_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Uses the same force-and-store step as _G_0, here for the production keyword.
   */
  public final TProduction_kwd getChild__G_1() {
    final TProduction_kwd result = (TProduction_kwd) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NName getChild_id() {
    final NName result = (NName) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  public final NProductionSignature getChild_ns() {
    final NProductionSignature result = (NProductionSignature) common.Util.demand(child_ns);
    child_ns = result;
    return result;
  }
  public final NProductionBody getChild_body() {
    final NProductionBody result = (NProductionBody) common.Util.demand(child_body);
    child_body = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Indices 0 to 4 force and return a child; any other index yields null.
    switch(index) {
    case 0: return getChild__G_0();
    case 1: return getChild__G_1();
    case 2: return getChild_id();
    case 3: return getChild_ns();
    case 4: return getChild_body();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field as is, thunk or value, without forcing it.
    switch(index) {
    case 0: return child__G_0;
    case 1: return child__G_1;
    case 2: return child_id;
    case 3: return child_ns;
    case 4: return child_body;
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
    // Five, with the two keywords counted, matching the indices and childTypes above.
    return 5;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Null for an attribute that has no equation here; an index beyond the table throws.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Rows 0 and 1 are null, so the keyword children get no inherited equations.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PproductionDcl(child__G_0, child__G_1, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:productionDcl erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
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
    return "silver:compiler:definition:core:productionDcl";
  }
  /**
   * Checks the children in order 0 to 4, forcing each one. The first mismatch stops the check with
   * a trace naming that child, so this call then leaves the later children unforced.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // The keyword children are checked too, against their token types Abstract_kwd and
      // Production_kwd.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Abstract_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:productionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:definition:core:productionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'id\' of production \'silver:compiler:definition:core:productionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), common.Reflection.getType(getChild_ns())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ns\' of production \'silver:compiler:definition:core:productionDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), common.Reflection.getType(getChild_body())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'body\' of production \'silver:compiler:definition:core:productionDcl\'", e);
    }
    // Reached only when all five checks pass.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Fills the static tables for all instances. For the collection attributes defs, errors and
   * occursDefs, an object already in the slot is kept and only its base is set, so anything
   * attached to it earlier stays. A null slot first gets a new collection object keyed by the same
   * index.
   */
  static void initProductionAttributeDefinitions() {
    // The declaration as written: its name, then its signature and its body on lines of their own.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Built from the unparse of id, ns and body. If id unparses to foo, ns to top::Expr ::=
        // and body to {}, the result is abstract production foo, a line break, top::Expr ::=, a
        // line break, and {}.
        return new common.StringCatter(new common.StringCatter("abstract production "), new common.StringCatter((common.StringCatter) context.childDecorated(PproductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter("\n"), new common.StringCatter((common.StringCatter) context.childDecorated(PproductionDcl.i_ns).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature), new common.StringCatter(new common.StringCatter("\n"), (common.StringCatter) context.childDecorated(PproductionDcl.i_body).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody))))));
      }
    };
    // The production is declared under its full name, with the signature; so is what its
    // statements declare.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // The new collection object is keyed by the index it is stored under.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Conses one lazily built item onto the body's own defs, so the production comes first and
        // the body's definitions follow. The item wraps a prodDcl holding four things: the
        // signature's namedSignature, a flag that is true when the body's forwardExpr list is not
        // empty, the inherited grammar name, and the location annotation of the node that was
        // decorated. defaultEnvItem pairs it with the fullName, compareTo and isEqual indices of
        // ValueDclInfo.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PprodDclDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new silver.compiler.definition.env.PprodDcl(false, context.childDecoratedSynthesizedLazy(PproductionDcl.i_ns, silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return !silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PproductionDcl.i_body, silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionBody)); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})))); }}), context.childDecoratedSynthesizedLazy(PproductionDcl.i_body, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody));
      }
    });
    // The errors of the signature, then those of the statements.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      // The errors collection follows the same pattern: it is made only if the slot is still null.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // append comes from the Semigroup instance built over the List Alt instance. Both operands
        // are passed as lazy references to the children's errors attributes rather than forced
        // values.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionDcl.i_ns, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature), context.childDecoratedSynthesizedLazy(PproductionDcl.i_body, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody)}, null);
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
    // The signature is read in the environment and grammar of the production, under the name of
    // what it is the signature of.
    childInheritedAttributes[PproductionDcl.i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Copied unchanged from the AGDcl's own inherited env; the next two equations do the same
        // for the grammar name and the flow environment.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PproductionDcl.i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PproductionDcl.i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PproductionDcl.i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Joins the inherited grammar name and id's name with a colon: grammar a:b and name foo
        // give a:b:foo.
        return new common.StringCatter((common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter) context.childDecorated(PproductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
      }
    };
    // The statements see the names of the signature and the attributes the body declares, over the
    // environment of the production.
    childInheritedAttributes[PproductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // newScopeEnv takes the new names and the enclosing env. The new names are the signature's
        // defs followed by the body's productionAttributes, appended inside a thunk so nothing is
        // built until the scope is read. The enclosing env is the AGDcl's inherited env, passed
        // lazily.
        return new silver.compiler.definition.env.PnewScopeEnv(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PproductionDcl.i_ns, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature), context.childDecoratedSynthesizedLazy(PproductionDcl.i_body, silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody)}, null); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
      }
    };
    // They are in the context of the signature.
    childInheritedAttributes[PproductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Each evaluation makes a fresh PproductionContext with the uniqueness flag false. Its
        // child is the signature's namedSignature, not yet evaluated. Its own signature, fullName
        // and lhsNtName equations then read from that child.
        return new PproductionContext(false, context.childDecoratedSynthesizedLazy(PproductionDcl.i_ns, silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature));
      }
    };
    // The grammar, settings, compiled grammars and flow environment are those of the production.
    childInheritedAttributes[PproductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Uses the same pass-through pattern as for the signature; the four equations from here
        // differ only in which attribute they copy.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // config and compiledGrammars are copied from the AGDcl unchanged, just as grammarName is
    // above.
    childInheritedAttributes[PproductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PproductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PproductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // No origin rules are attached to the values the statements build.
    childInheritedAttributes[PproductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    // No statement gives the substitution it ends with, so each is type checked from the empty
    // substitution, which is also the final one.
    childInheritedAttributes[PproductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // A new empty substitution is made on each evaluation; the finalSubst equation below makes
        // another rather than sharing this one.
        return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
      }
    };
    childInheritedAttributes[PproductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionDcl> {
    /**
     * Checks in a fixed order: result type, child count, annotation names. It then reifies
     * children 0 to 4 and finally the annotation. The first failure stops it, so later parts are
     * not reified.
     */
    public PproductionDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // The result type must unify with AGDcl; the error text shows both types.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionDcl AST.");
      }
      // Requires exactly five ASTs, keyword tokens included.
      if(childASTs.length != 5)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionDcl expected 5 child(ren), but got " + childASTs.length + ".");
      {
        // Requires exactly one annotation, location. A missing, extra or differently named
        // annotation is rejected before any child is reified.
        final String[] expectedAnnotationNames = {"silver:core:location"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try { 
        // Even the keyword tokens are reified from their ASTs, against their token types.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Abstract_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The wrapped error names the production, the child, the child count 5 and index 0; the
        // later children use indices 1 to 4 in the same way.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "_G_0", 5, 0, e);
      }
      Object c__G_1 = null;
      try { 
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "_G_1", 5, 1, e);
      }
      Object c_id = null;
      try { 
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "id", 5, 2, e);
      }
      Object c_ns = null;
      try { 
        c_ns = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "ns", 5, 3, e);
      }
      Object c_body = null;
      try { 
        c_body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionDcl", "body", 5, 4, e);
      }
      Object a_silver_core_location = null;
      try { 
        // annotationASTs[0] is taken as the location AST, since the name check above admits only
        // that single name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:productionDcl", "silver:core:location", e);
      }
      // Built with no origin and the uniqueness flag false.
      return new PproductionDcl(c__G_0, c__G_1, c_id, c_ns, c_body, a_silver_core_location);
    }
    public PproductionDcl constructDirect(final Object[] children, final Object[] annotations) {
      // Reads children[0] to children[4] in order; an array with fewer than five elements throws.
      int counter = 0;
      final Object c__G_0 = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      final Object c_id = children[counter]; counter++;
      final Object c_ns = children[counter]; counter++;
      final Object c_body = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      // annotations[0] must be the location value.
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PproductionDcl(c__G_0, c__G_1, c_id, c_ns, c_body, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:productionDcl";
    }
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      // Readable form of the signature, with the keyword tokens shown quoted.
      return "top::AGDcl ::= 'abstract' 'production' id::Name ns::ProductionSignature body::ProductionBody ";
    }
    public int getChildCount() {
      return 5;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single Prodleton shared by all instances; getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PproductionDcl> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PproductionDcl> getProdleton() { return prodleton; }
  /**
   * A shared factory that builds an AGDcl from positional and annotation arrays.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PproductionDcl(c[0], c[1], c[2], c[3], c[4], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes a function of five positional arguments and one named argument, location.
      // Applied in turn to the two keyword types, Name, ProductionSignature, ProductionBody and
      // Location, it yields AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Abstract_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionSignature")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:productionDcl";
    }
  }
}
