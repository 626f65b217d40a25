/*
 * Represents an aspect declaration on the default production: three keyword tokens, a signature
 * and a body, plus a location annotation. Each instance holds its children as possibly unforced
 * thunks. All attribute equations live in static tables that initProductionAttributeDefinitions
 * fills and every instance shares, and a decorated node looks up equations there by attribute
 * index. The equations pass the declaration's grammar name, settings and environments down to the
 * signature and the body, and combine their results into the declaration's unparse text,
 * definitions and errors. Prodleton rebuilds an instance from an AST for reflection, and Factory
 * builds one from positional arrays.
 */
package silver.compiler.modification.defaultattr;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:defaultattr:aspectDefaultProduction, top::AGDcl ::=
 * 'Aspect_kwd' 'Default_kwd' 'Production_kwd' sig::AspectDefaultProductionSignature
 * body::ProductionBody: equations for the default production of a nonterminal. It carries the
 * location annotation. It never forwards.
 */
public final class PaspectDefaultProduction extends silver.compiler.definition.core.NAGDcl {
  /**
   * Child positions in source order. The three keyword tokens take 0 to 2, so i_sig is 3 and
   * i_body is 4. These indices select rows in childInheritedAttributes and cases in getChild and
   * getChildLazy.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i__G_1 = 2;
  public static final int i_sig = 3;
  public static final int i_body = 4;
  /**
   * Declared nonterminal type for each child position; the null entries are the three keyword
   * tokens.
   */
  public static final String[] childTypes = {null,null,null,"silver:compiler:modification:defaultattr:AspectDefaultProductionSignature","silver:compiler:definition:core:ProductionBody"};
  
  /**
   * Local attribute count. It sizes occurs_local and every local table below, and occurs_local
   * entries stay null until they are set.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction;
  public static final String[] occurs_local = new String[PaspectDefaultProduction.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
  /**
   * Indexed first by child position and then by that child's own inherited-attribute index. For
   * example, the env equation for sig sits at row 3 under the signature's env index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  /**
   * Local equations, looked up by local index through getLocal; localDecSites pairs with this
   * table slot for slot.
   */
  public static final Lazy[] localAttributes = new Lazy[PaspectDefaultProduction.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PaspectDefaultProduction.num_local_attrs];
  /**
   * Every row starts null, and getLocalInheritedAttributes returns whatever row is stored.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PaspectDefaultProduction.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
  /**
   * All entries start false, and getLocalIsForward reads them directly.
   */
  public static final boolean[] localIsForward = new boolean [PaspectDefaultProduction.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PaspectDefaultProduction.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[3] = new Lazy[NAspectDefaultProductionSignature.num_inh_attrs];
    // The body's row is indexed by ProductionBody's attribute numbers, while sig's row above uses
    // the signature's own numbering.
    childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NProductionBody.num_inh_attrs];
  }
  
  /**
   * Each field holds a thunk until its getter forces it, and holds the forced value after that.
   */
  private Object child__G_3;
  private Object child__G_2;
  private Object child__G_1;
  private Object child_sig;
  private Object child_body;
  
  /**
   * The main constructor; the others all delegate to it. Children are stored as given, forced or
   * not, and the location is passed on to the superclass.
   */
  public PaspectDefaultProduction(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_3, final Object c__G_2, final Object c__G_1, final Object c_sig, final Object c_body, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_3 = c__G_3;
    this.child__G_2 = c__G_2;
    this.child__G_1 = c__G_1;
    this.child_sig = c_sig;
    this.child_body = c_body;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PaspectDefaultProduction(final NOriginInfo origin, final Object c__G_3, final Object c__G_2, final Object c__G_1, final Object c_sig, final Object c_body, final Object a_silver_core_location) {
    this(origin, false, c__G_3, c__G_2, c__G_1, c_sig, c_body, a_silver_core_location);
  }
  /**
   * The origin becomes null here.
   */
  public PaspectDefaultProduction(final boolean isUniqueInvocation, final Object c__G_3, final Object c__G_2, final Object c__G_1, final Object c_sig, final Object c_body, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_3, c__G_2, c__G_1, c_sig, c_body, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PaspectDefaultProduction(final Object c__G_3, final Object c__G_2, final Object c__G_1, final Object c_sig, final Object c_body, final Object a_silver_core_location) {
    // The cast selects the constructor whose first parameter is NOriginInfo.
    this((NOriginInfo)null, c__G_3, c__G_2, c__G_1, c_sig, c_body, a_silver_core_location);
  }
  public final silver.compiler.definition.core.TAspect_kwd getChild__G_3() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final silver.compiler.definition.core.TAspect_kwd result = (silver.compiler.definition.core.TAspect_kwd) common.Util.demand(child__G_3);
    child__G_3 = result;
    return result;
  }
  /**
   * Uses the same force-and-store pattern as getChild__G_3. The cast throws if the forced value is
   * not a TDefault_kwd.
   */
  public final TDefault_kwd getChild__G_2() {
    final TDefault_kwd result = (TDefault_kwd) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  public final silver.compiler.definition.core.TProduction_kwd getChild__G_1() {
    final silver.compiler.definition.core.TProduction_kwd result = (silver.compiler.definition.core.TProduction_kwd) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  /**
   * getChild(3) and getType both go through this getter, so both force the sig thunk.
   */
  public final NAspectDefaultProductionSignature getChild_sig() {
    final NAspectDefaultProductionSignature result = (NAspectDefaultProductionSignature) common.Util.demand(child_sig);
    child_sig = result;
    return result;
  }
  /**
   * The constructor takes any Object, so a child of the wrong kind is only caught by this cast,
   * when the child is first forced.
   */
  public final silver.compiler.definition.core.NProductionBody getChild_body() {
    final silver.compiler.definition.core.NProductionBody result = (silver.compiler.definition.core.NProductionBody) common.Util.demand(child_body);
    child_body = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Indices match the i_ constants; an out-of-range index gives null rather than an exception.
    switch(index) {
    case 0: return getChild__G_3();
    case 1: return getChild__G_2();
    case 2: return getChild__G_1();
    case 3: return getChild_sig();
    case 4: return getChild_body();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Uses the same index mapping as getChild, but never forces. Callers can therefore pass a
    // child on while it is still a thunk.
    switch(index) {
    case 0: return child__G_3;
    case 1: return child__G_2;
    case 2: return child__G_1;
    case 3: return child_sig;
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
    // Fixed at five: three keywords, sig and body.
    return 5;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // A direct table read: a null slot means this production gives no equation for that attribute.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // key is a local attribute index; the row stays null until it is set.
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // key is a child position, and rows 0 to 2 are null.
    return childInheritedAttributes[key];
  }
  /**
   * The new node comes from the six-argument constructor, so it gets a null origin and is not
   * marked unique.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and
    // annotations are reused as they are.
    return new PaspectDefaultProduction(child__G_3, child__G_2, child__G_1, context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // Constant false: this production defines no forward equation.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // The shared table, sized by AGDcl's inherited-attribute count.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // Reads the shared flag table, whose entries all start false.
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    // key indexes localAttributes, whose length is num_local_attrs.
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
    // index must be below num_local_attrs.
    return occurs_local[index];
  }
  /**
   * Matches the name given by Prodleton.getName and Factory.toString.
   */
  public String getName() {
    return "silver:compiler:modification:defaultattr:aspectDefaultProduction";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Each check forces its child first, so getType evaluates every pending child thunk it
      // reaches.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), common.Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:modification:defaultattr:aspectDefaultProduction\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:modification:defaultattr:aspectDefaultProduction\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:modification:defaultattr:aspectDefaultProduction\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"), common.Reflection.getType(getChild_sig())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'sig\' of production \'silver:compiler:modification:defaultattr:aspectDefaultProduction\'", e);
    }
    // The children are checked in order, so a failing keyword is reported first and the children
    // after it are never forced.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), common.Reflection.getType(getChild_body())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'body\' of production \'silver:compiler:modification:defaultattr:aspectDefaultProduction\'", e);
    }
    // The result type is fixed: once all five checks pass, the production yields AGDcl.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Installs every equation into the static tables by attribute index; until it runs, the getters
   * return null for each slot it fills. For the collection attributes defs, occursDefs and errors,
   * it creates the collection only when the slot is still null and then sets its base. A
   * collection already stored in that slot is therefore reused rather than replaced.
   */
  static void initProductionAttributeDefinitions() {
    // The aspect as written: its signature and its body.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Builds a nested StringCatter chain. For a sig that unparses to S and a body that
        // unparses to B, the text is "aspect default production", a newline, S, a newline, then B.
        return new common.StringCatter(new common.StringCatter("aspect default production\n"), new common.StringCatter((common.StringCatter) context.childDecorated(i_sig).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), new common.StringCatter(new common.StringCatter("\n"), (common.StringCatter) context.childDecorated(i_body).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody))));
      }
    };
    // The signature is in this declaration's grammar, settings, environment and flow environment.
    childInheritedAttributes[i_sig][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_sig][Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_sig][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // This index for flowEnv on AGDcl comes from the flow env Init, while the other three come
    // from the core Init.
    childInheritedAttributes[i_sig][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // An aspect declares in the grammar only what its statements declare, and no occurrence; what
    // its signature defines is local to it.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_body).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody);
      }
    });
    // Uses the same create-if-empty step as defs.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // The errors are those of the signature, then those of the statements.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Uses the append member of the Semigroup instance built over Alt_List, with both error
        // lists passed as unforced thunks. If sig yields [e1] and body yields [e2, e3], the result
        // is [e1, e2, e3].
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_sig, Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody)}, null);
      }
    });
    // The statements see top and the attributes the body declares, over the environment of the
    // aspect.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // newScopeEnv receives its new definitions as a thunk: sig's defs appended before the
        // body's productionAttributes. The AGDcl's env is also read lazily. None of this is
        // computed until the body's env is demanded.
        return new silver.compiler.definition.env.PnewScopeEnv(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_sig, Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody)}, null); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
      }
    };
    // They are in the context of the default production's signature.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // sig's namedSignature is passed as a lazy value, so building the frame does not compute
        // it.
        return new silver.compiler.definition.core.PproductionContext(false, context.childDecoratedSynthesizedLazy(i_sig, Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature));
      }
    };
    // The grammar, settings, compiled grammars and flow environment are those of the aspect.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Read from this node's own inherited attributes: the same values the signature receives.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // Unlike the signature, the body also receives compiledGrammars.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // No origin rules are attached to the values the statements build.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    // Each statement is type checked on its own, from the empty substitution, and the final
    // substitution is empty too.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // The origin context names this node and carries no further origin information.
        return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
      }
    };
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
      }
    };
  }
  
  /**
   * Reflection support: turns a generic AST back into this production. It first checks the result
   * type, the child count and the annotation names, and only then reifies any child.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PaspectDefaultProduction> {
    public PaspectDefaultProduction reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // Fails when the requested type does not unify with AGDcl; no child is touched before this
        // check.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:aspectDefaultProduction AST.");
      }
      // Exactly five children are required; four or six fail here, with the count in the message.
      if(childASTs.length != 5)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction expected 5 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Names must match in order and spelling: the only accepted array has the single element
        // silver:core:location.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type. A failure is rethrown with the child's
      // name and position, for example "sig" at position 3 of 5, so the trace points at the bad
      // child.
      Object c__G_3 = null;
      try { 
        c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_3", 5, 0, e);
      }
      Object c__G_2 = null;
      try { 
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_2", 5, 1, e);
      }
      Object c__G_1 = null;
      try { 
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_1", 5, 2, e);
      }
      Object c_sig = null;
      try { 
        c_sig = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "sig", 5, 3, e);
      }
      Object c_body = null;
      try { 
        c_body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "body", 5, 4, e);
      }
      // Reified after all children, so a bad child is reported before a bad location.
      Object a_silver_core_location = null;
      try { 
        // Index 0 is the location, the one name the check above accepts.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "silver:core:location", e);
      }
      // Uses the constructor without an origin, so the origin is null and the node is not marked
      // unique.
      return new PaspectDefaultProduction(c__G_3, c__G_2, c__G_1, c_sig, c_body, a_silver_core_location);
    }
    public PaspectDefaultProduction constructDirect(final Object[] children, final Object[] annotations) {
      // Children and annotations are taken by position. Arrays shorter than five children or one
      // annotation throw; extra entries are ignored.
      int counter = 0;
      final Object c__G_3 = children[counter]; counter++;
      final Object c__G_2 = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      final Object c_sig = children[counter]; counter++;
      final Object c_body = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      // Built with a null origin and not marked unique, like the result of reify.
      return new PaspectDefaultProduction(c__G_3, c__G_2, c__G_1, c_sig, c_body, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:modification:defaultattr:aspectDefaultProduction";
    }
    /**
     * Returns AGDcl's descriptor, the nonterminal this production builds.
     */
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'Aspect_kwd' 'Default_kwd' 'Production_kwd' sig::AspectDefaultProductionSignature body::ProductionBody ";
    }
    /**
     * Matches getNumberOfChildren and the five-child check in reify.
     */
    public int getChildCount() {
      return 5;
    }
    /**
     * One annotation, location, matching the name check in reify.
     */
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    /**
     * Returns the shared table itself, not a copy, so changes made through it affect every
     * instance.
     */
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public static final common.RTTIManager.Prodleton<PaspectDefaultProduction> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PaspectDefaultProduction> getProdleton() { return prodleton; }
  /**
   * Used when the production is called as a function; invoke follows the constructor's positional
   * order.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the annotations follow in a. The origin context is
      // not used.
      return new PaspectDefaultProduction(c[0], c[1], c[2], c[3], c[4], a[0]);
    }
    public final common.AppTypeRep getType() {
      // A curried type. FunctionTypeRep is given 5 positional arguments and the named annotation
      // "location". Each AppTypeRep then applies one more type in order: the three keyword types,
      // the signature, the body, Location, and finally the AGDcl result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new common.BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new common.BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:modification:defaultattr:aspectDefaultProduction";
    }
  }
}
