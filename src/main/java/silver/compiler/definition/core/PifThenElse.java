/*
 * Builds and describes one node of the conditional expression, if e1 then e2 else e3, for the
 * attribute-grammar runtime. A node holds six children: three keywords at even positions and three
 * expressions at odd positions. Each child may be stored as an unevaluated thunk and is forced
 * only when asked for. Attribute equations live in static tables that every instance shares;
 * initProductionAttributeDefinitions fills them, and until it runs the lookups return null.
 * Prodleton rebuilds nodes from reflective ASTs and Factory builds them from positional arrays,
 * and both end in the same constructor.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:ifThenElse, top::Expr ::= 'if' e1::Expr 'then'
 * e2::Expr 'else' e3::Expr: a conditional. It carries the location annotation. It never forwards.
 */
public final class PifThenElse extends NExpr {
  /**
   * Child positions used by getChild, getChildLazy and the childInheritedAttributes rows. The
   * keywords take even slots 0, 2 and 4, and the three expressions take odd slots 1, 3 and 5.
   */
  public static final int i__G_0 = 0;
  public static final int i_e1 = 1;
  public static final int i__G_1 = 2;
  public static final int i_e2 = 3;
  public static final int i__G_2 = 4;
  public static final int i_e3 = 5;
  /**
   * Indexed like the children. Null marks each keyword terminal, so only slots 1, 3 and 5 name the
   * Expr type.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr"};
  
  /**
   * Comes from the grammar's Init class and sizes every per-local table below, so all of them
   * share one key range, 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_ifThenElse;
  /**
   * Looked up by getNameOfLocalAttr with the same local key as the other per-local tables.
   */
  public static final String[] occurs_local = new String[PifThenElse.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child position, six in all. The static block allocates rows only for the
   * expression children, and getChildInheritedAttributes hands out these rows by child index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PifThenElse.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PifThenElse.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PifThenElse.num_local_attrs][];
  /**
   * Sized to every inherited attribute of Expr and returned whole by
   * getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  /**
   * Read by getLocalIsForward; Java starts every entry at false.
   */
  public static final boolean[] localIsForward = new boolean [PifThenElse.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PifThenElse.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
  }
  
  /**
   * Each child field holds either a pending thunk or, once its getter has run, the forced value.
   * The getters overwrite the field, so the object it holds can change over the node's life.
   */
  private Object child__G_0;
  private Object child_e1;
  private Object child__G_1;
  private Object child_e2;
  private Object child__G_2;
  private Object child_e3;
  
  /**
   * Every other constructor delegates here. The location annotation goes to NExpr with the
   * uniqueness flag, and the children are stored unforced, so building a node evaluates none of
   * them.
   */
  public PifThenElse(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_e1, final Object c__G_1, final Object c_e2, final Object c__G_2, final Object c_e3, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_e1 = c_e1;
    this.child__G_1 = c__G_1;
    this.child_e2 = c_e2;
    this.child__G_2 = c__G_2;
    this.child_e3 = c_e3;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PifThenElse(final NOriginInfo origin, final Object c__G_0, final Object c_e1, final Object c__G_1, final Object c_e2, final Object c__G_2, final Object c_e3, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_e1, c__G_1, c_e2, c__G_2, c_e3, a_silver_core_location);
  }
  /**
   * Origin defaults to null; the flag is passed through as given.
   */
  public PifThenElse(final boolean isUniqueInvocation, final Object c__G_0, final Object c_e1, final Object c__G_1, final Object c_e2, final Object c__G_2, final Object c_e3, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_e1, c__G_1, c_e2, c__G_2, c_e3, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PifThenElse(final Object c__G_0, final Object c_e1, final Object c__G_1, final Object c_e2, final Object c__G_2, final Object c_e3, final Object a_silver_core_location) {
    this((NOriginInfo)null, c__G_0, c_e1, c__G_1, c_e2, c__G_2, c_e3, a_silver_core_location);
  }
  public final TIf_kwd getChild__G_0() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TIf_kwd result = (TIf_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Same force-and-cache pattern as the keyword getter above, cast to NExpr. A child of the wrong
   * type fails here with a ClassCastException.
   */
  public final NExpr getChild_e1() {
    final NExpr result = (NExpr) common.Util.demand(child_e1);
    child_e1 = result;
    return result;
  }
  public final TThen_kwd getChild__G_1() {
    final TThen_kwd result = (TThen_kwd) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NExpr getChild_e2() {
    final NExpr result = (NExpr) common.Util.demand(child_e2);
    child_e2 = result;
    return result;
  }
  public final TElse_kwd getChild__G_2() {
    final TElse_kwd result = (TElse_kwd) common.Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }
  public final NExpr getChild_e3() {
    final NExpr result = (NExpr) common.Util.demand(child_e3);
    child_e3 = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild__G_0();
    case 1: return getChild_e1();
    case 2: return getChild__G_1();
    case 3: return getChild_e2();
    case 4: return getChild__G_2();
    case 5: return getChild_e3();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child__G_0;
    case 1: return child_e1;
    case 2: return child__G_1;
    case 3: return child_e2;
    case 4: return child__G_2;
    case 5: return child_e3;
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
    // Matches the six slots in childTypes and the switch cases above; reify and constructDirect
    // also expect six.
    return 6;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table, so every node of this production gets the same Lazy. The slot is
    // null for an attribute with no equation here, or if initProductionAttributeDefinitions has
    // not yet run.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // The key indexes the shared table directly; a row that was never assigned comes back as null.
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Returns the shared row for a child position. It is null for keyword positions 0, 2 and 4;
    // for 1, 3 and 5 it holds the eight equations set in initProductionAttributeDefinitions.
    return childInheritedAttributes[key];
  }
  /**
   * The literal positions 1, 3 and 5 used here must stay in step with i_e1, i_e2 and i_e3. The
   * keyword fields are passed as stored and may still be unforced.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PifThenElse(child__G_0, context.childUndecoratedLazy(1), child__G_1, context.childUndecoratedLazy(3), child__G_2, context.childUndecoratedLazy(5), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // Always false, so this production's attributes come only from its own tables and evalForward
    // is not meant to be reached.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:ifThenElse erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared array itself, not a copy, so a write through the result changes it for
    // every node.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // Looked up by local key. A key outside 0 to num_local_attrs - 1 throws
    // ArrayIndexOutOfBoundsException; if the count is 0, every key does.
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    // Same shared lookup for the local's equation: null when no equation is stored under the key.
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
    // The same full production name appears in the prodleton's getName, in Factory.toString and in
    // every error message in this class.
    return "silver:compiler:definition:core:ifThenElse";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Calling the typed getter forces and caches the child before its runtime type is read, so
      // getType evaluates all six children in order and stops at the first mismatch.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:ifThenElse\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e1\' of production \'silver:compiler:definition:core:ifThenElse\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Then_kwd"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:definition:core:ifThenElse\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e2\' of production \'silver:compiler:definition:core:ifThenElse\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Else_kwd"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:definition:core:ifThenElse\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e3\' of production \'silver:compiler:definition:core:ifThenElse\'", e);
    }
    // No child type feeds the result, so once all six checks pass the node's type is always plain
    // Expr.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Fills the static tables with this production's equations. Each Lazy receives the DecoratedNode
   * being decorated as its context and reads children and inherited attributes through it, so one
   * equation object serves every node.
   */
  static void initProductionAttributeDefinitions() {
    // The condition and both branches, as written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Joins the pieces through nested StringCatter values and forces each branch's unparse
        // when it runs. For operands that unparse to x, 1 and 2, the result reads if x then 1 else
        // 2, with the spaces coming from the literals.
        return new common.StringCatter(new common.StringCatter("if "), new common.StringCatter((common.StringCatter) context.childDecorated(PifThenElse.i_e1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" then "), new common.StringCatter((common.StringCatter) context.childDecorated(PifThenElse.i_e2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" else "), (common.StringCatter) context.childDecorated(PifThenElse.i_e3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr))))));
      }
    };
    // The names the condition and both branches use.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      // The collection is created only when the slot is empty. If another definition has already
      // installed it, that object is kept and only its base is set below.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Computes e1.freeVars appended to the append of e2.freeVars and e3.freeVars, using the
        // Semigroup append built over the List instance; the child attributes are passed lazily.
        // For [a], [b] and [a] the base is [a, b, a], since nothing here removes duplicates.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e1, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e2, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PifThenElse.i_e3, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null)}, null);
      }
    });
    // The operands are checked in the context of the expression; none is the root of an expression.
    childInheritedAttributes[PifThenElse.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Hands the parent's frame down unchanged. The same copy-down follows for every attribute
        // below except isRoot.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Each copy reads this node's inherited value when the child asks for it, so the condition
    // sees exactly what the if expression received.
    childInheritedAttributes[PifThenElse.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The flowEnv key comes from the flow env grammar's Init class, yet it indexes the same row,
    // which is sized NExpr.num_inh_attrs.
    childInheritedAttributes[PifThenElse.i_e1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e1][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // A constant rather than a copy, so the condition is not treated as a root even when the
        // if expression is one.
        return false;
      }
    };
    // The then branch gets the same eight equations as the condition. Changing one operand's set
    // without the others would give the branches different contexts.
    childInheritedAttributes[PifThenElse.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e2][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e2][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return false;
      }
    };
    // Same set again for the else branch, so all three operands are decorated in identical
    // contexts apart from their own positions.
    childInheritedAttributes[PifThenElse.i_e3][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e3][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e3][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e3][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[PifThenElse.i_e3][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return false;
      }
    };
    // The type of the branches, given by the then branch.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Only the then branch is decorated for this value; the condition and the else branch are
        // not read, so asking for typerep forces e2 alone.
        return context.childDecorated(PifThenElse.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The errors of the operands, in order.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      // As with freeVars, the collection object is created only once per slot and then given this
      // production's base.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Appends e1.errors to a thunk that holds the append of e2.errors and e3.errors, so the
        // inner append runs only when that thunk is demanded. For errors [A], [] and [C] the base
        // is [A, C], in operand order.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e1, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PifThenElse.i_e2, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PifThenElse.i_e3, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null);
          }
        })}, null);
      }
    });
  }
  
  /**
   * Runtime-type hook for this production: it rebuilds nodes from reflective ASTs, builds them
   * from arrays, and reports the name, signature and counts. The one instance is held in the
   * static prodleton field.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PifThenElse> {
    /**
     * Checks the shape before touching any child: first the result type, then the child count,
     * then the annotation names. Each child is then reified against its declared type in position
     * order, and the first child that fails stops the rest.
     */
    public PifThenElse reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        // A requested type that does not unify with Expr is rejected, and the message names both
        // types.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:ifThenElse AST.");
      }
      // Exactly six child ASTs are required, one per slot including the three keywords; five or
      // seven both fail here.
      if(childASTs.length != 6)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:ifThenElse expected 6 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals compares both order and length, so the names must be exactly the single
        // location annotation; an empty list or an extra annotation fails.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:ifThenElse expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try { 
        // Keyword ASTs are reified against their terminal types as well; they are not skipped.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The trace records the production, the child's name, the child count 6 and the index, so
        // a nested failure reports which slot broke.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_0", 6, 0, e);
      }
      Object c_e1 = null;
      try { 
        c_e1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e1", 6, 1, e);
      }
      Object c__G_1 = null;
      try { 
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Then_kwd"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_1", 6, 2, e);
      }
      Object c_e2 = null;
      try { 
        c_e2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e2", 6, 3, e);
      }
      Object c__G_2 = null;
      try { 
        c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Else_kwd"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_2", 6, 4, e);
      }
      Object c_e3 = null;
      try { 
        c_e3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e3", 6, 5, e);
      }
      Object a_silver_core_location = null;
      try { 
        // The location is reified against silver:core:Location, and a failure is reported by
        // annotation name rather than by index.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:ifThenElse", "silver:core:location", e);
      }
      // Uses the constructor without origin or flag, so a reified node gets null and false.
      return new PifThenElse(c__G_0, c_e1, c__G_1, c_e2, c__G_2, c_e3, a_silver_core_location);
    }
    /**
     * Reads children and annotations by position with no length check. At least six children and
     * one annotation are needed, and any extra entries are ignored.
     */
    public PifThenElse constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_e1 = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      final Object c_e2 = children[counter]; counter++;
      final Object c__G_2 = children[counter]; counter++;
      final Object c_e3 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PifThenElse(c__G_0, c_e1, c__G_1, c_e2, c__G_2, c_e3, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:ifThenElse";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Text form of the signature, with the keywords quoted and the named children written as
      // name::Type.
      return "top::Expr ::= 'if' e1::Expr 'then' e2::Expr 'else' e3::Expr ";
    }
    /**
     * Must agree with getNumberOfChildren and with the count checked in reify.
     */
    public int getChildCount() {
      return 6;
    }
    /**
     * Matches the single location annotation that reify and constructDirect expect.
     */
    public int getAnnoCount() {
      return 1;
    }
    /**
     * These hand out the shared static arrays themselves, so changes made through them reach every
     * node.
     */
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One prodleton shared by all nodes; getProdleton returns it from any instance.
   */
  public static final common.RTTIManager.Prodleton<PifThenElse> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PifThenElse> getProdleton() { return prodleton; }
  /**
   * A single shared factory, typed over NExpr, that builds this production from positional arrays.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PifThenElse(c[0], c[1], c[2], c[3], c[4], c[5], a[0]);
    }
    public final common.AppTypeRep getType() {
      // A curried type built inside out. The function constructor, with six positional slots and a
      // location annotation, is applied to If_kwd, Expr, Then_kwd, Expr, Else_kwd, Expr and then
      // Location, and the result type Expr comes last.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:If_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Then_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Else_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      // The same full name that getName returns on the node and the prodleton.
      return "silver:compiler:definition:core:ifThenElse";
    }
  }
}
