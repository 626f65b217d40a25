/*
 * Builds and evaluates one node of a left-recursive, comma-separated list of named arguments: an
 * earlier list, a comma token, one more argument, plus a source location. Children are stored
 * lazily and each getter forces its child once. The attribute equations are not held per instance.
 * initProductionAttributeDefinitions fills static tables shared by every node, and the runtime
 * reads them through getSynthesized, getChildInheritedAttributes and the other lookups when a node
 * is decorated. Those equations build the unparse text, join the free-variable and error lists,
 * and thread a type substitution left to right through the two children. Prodleton and Factory
 * build nodes from ASTs or from argument arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:snocAnnoAppExprs, top::AnnoAppExprs ::=
 * es::AnnoAppExprs ',' e::AnnoExpr: the named arguments so far followed by one more. It carries
 * the location annotation. It never forwards.
 */
public final class PsnocAnnoAppExprs extends NAnnoAppExprs {
  /**
   * Child positions, used both by getChild/getChildLazy and by the equations below to pick a child
   * of the decorated context. They must match the order the constructors take the children in.
   */
  public static final int i_es = 0;
  /**
   * Position 1 is the comma token, which is not a nonterminal and takes no attributes.
   */
  public static final int i__G_0 = 1;
  public static final int i_e = 2;
  /**
   * Declared child types in position order; the comma token's slot is null rather than a
   * nonterminal name.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:AnnoAppExprs",null,"silver:compiler:definition:core:AnnoExpr"};
  
  /**
   * The count comes from the grammar-wide Init class and sizes every per-local table below, so all
   * of those tables have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_snocAnnoAppExprs;
  /**
   * Indexed like the other local tables; getNameOfLocalAttr reads from it. Nothing in this class
   * writes to it.
   */
  public static final String[] occurs_local = new String[PsnocAnnoAppExprs.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAnnoAppExprs.num_syn_attrs];
  /**
   * One row per child position, so row i holds the inherited equations for child i; the rows are
   * created in the static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PsnocAnnoAppExprs.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PsnocAnnoAppExprs.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsnocAnnoAppExprs.num_local_attrs][];
  /**
   * Sized by the parent's inherited-attribute count; no equation here writes to it, which matches
   * hasForward returning false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAnnoAppExprs.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PsnocAnnoAppExprs.num_local_attrs];
  
  /**
   * One entry per child, all -1 for this production.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  /**
   * One entry per local attribute, left at Java's default of 0.
   */
  public static final int[] localInhContextTypeVars = new int[PsnocAnnoAppExprs.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NAnnoAppExprs.num_inh_attrs];
    // initProductionAttributeDefinitions writes into rows 0 and 2, so these rows must exist before
    // it runs; static initialization creates them when the class loads.
    childInheritedAttributes[2] = new Lazy[NAnnoExpr.num_inh_attrs];
  }
  
  /**
   * Each child field holds either an unevaluated thunk or the value it produced; the getters below
   * replace a thunk with its value.
   */
  private Object child_es;
  private Object child__G_0;
  private Object child_e;
  
  /**
   * The location goes to the superclass together with the uniqueness flag. Children are stored as
   * given, without being forced, so a thunk is not evaluated until a getter or the runtime asks
   * for it.
   */
  public PsnocAnnoAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_es = c_es;
    this.child__G_0 = c__G_0;
    this.child_e = c_e;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PsnocAnnoAppExprs(final NOriginInfo origin, final Object c_es, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_es, c__G_0, c_e, a_silver_core_location);
  }
  /**
   * Leaves origin as null and passes the flag through.
   */
  public PsnocAnnoAppExprs(final boolean isUniqueInvocation, final Object c_es, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_es, c__G_0, c_e, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PsnocAnnoAppExprs(final Object c_es, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    // The cast to NOriginInfo selects the five-argument constructor; without it, a bare null would
    // fit more than one overload.
    this((NOriginInfo)null, c_es, c__G_0, c_e, a_silver_core_location);
  }
  public final NAnnoAppExprs getChild_es() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NAnnoAppExprs result = (NAnnoAppExprs) common.Util.demand(child_es);
    child_es = result;
    return result;
  }
  /**
   * The comma token is forced and cached the same way, cast to TComma_t.
   */
  public final TComma_t getChild__G_0() {
    final TComma_t result = (TComma_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * The last argument is forced and cached the same way as the earlier ones.
   */
  public final NAnnoExpr getChild_e() {
    final NAnnoExpr result = (NAnnoExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Maps a position to its forcing getter, so asking for a child evaluates it. An index outside
    // 0 to 2 returns null rather than throwing.
    switch(index) {
    case 0: return getChild_es();
    case 1: return getChild__G_0();
    case 2: return getChild_e();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this does not force anything. For example, before any getter runs, index 2
    // returns whatever c_e was passed in.
    switch(index) {
    case 0: return child_es;
    case 1: return child__G_0;
    case 2: return child_e;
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
    // Must agree with the three positions above and with the Prodleton's getChildCount.
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table, so an attribute with no equation in this production gives null. An
    // index past the table length throws.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // The key selects a local attribute's row. A row no equation set is null.
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Returns the row for child position key. Position 1, the comma, has a null row.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PsnocAnnoAppExprs(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // This production defines all of its own attributes, so decoration never builds a forwarded
    // tree.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:snocAnnoAppExprs erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // The same shared array for every instance.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // Read per local key; entries no equation set are false.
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
    return "silver:compiler:definition:core:snocAnnoAppExprs";
  }
  /**
   * Calling this forces all three children, in order es, comma, e, and checks each against its
   * declared type before reporting AnnoAppExprs. The first child that fails stops the check, and
   * later children are not forced.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // unify returns false on a mismatch. That case is turned into an internal error so it is
      // caught and wrapped just like an exception thrown by unify itself.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), common.Reflection.getType(getChild_es())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'es\' of production \'silver:compiler:definition:core:snocAnnoAppExprs\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:snocAnnoAppExprs\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr"), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:snocAnnoAppExprs\'", e);
    }
    // A fresh BaseTypeRep is returned on each call, since the production has no type parameters to
    // resolve.
    return new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs");
  }
  /**
   * Runs once to fill the static tables. The runtime reads these equations only when a node is
   * decorated, and each Lazy evaluates against the DecoratedNode it is handed, not any particular
   * instance.
   */
  static void initProductionAttributeDefinitions() {
    // The named arguments separated by commas.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // For example, if es unparses to "a=1" and e to "b=2", the result is "a=1" followed by ",
        // b=2", that is "a=1, b=2". The pieces are joined as StringCatter values rather than
        // copied into one String here.
        return new common.StringCatter((common.StringCatter) context.childDecorated(PsnocAnnoAppExprs.i_es).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs), new common.StringCatter(new common.StringCatter(", "), (common.StringCatter) context.childDecorated(PsnocAnnoAppExprs.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr)));
      }
    };
    // The names the named arguments use, in order.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] == null) {
      // The null check keeps a collection object that is already in the slot instead of replacing
      // it. Creating the object only when the slot is empty means one object ends up holding the
      // base set below.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The append comes from the List Semigroup instance and is invoked with the current node
        // as origin context. es's list comes first, so a name used by an earlier argument appears
        // before one used by the last.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PsnocAnnoAppExprs.i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs), context.childDecoratedSynthesizedLazy(PsnocAnnoAppExprs.i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoExpr)}, null);
      }
    });
    // The errors of the earlier named arguments, then the last one's; the substitution runs through
    // the earlier ones, then the last one.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] == null) {
      // Same keep-if-present rule as for free variables, using the errors collection type.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // For example, if es reports two errors and e reports one, the base is a three-element
        // list with e's error last.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PsnocAnnoAppExprs.i_es, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs), context.childDecoratedSynthesizedLazy(PsnocAnnoAppExprs.i_e, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr)}, null);
      }
    });
    // The substitution leaving this node is the one leaving the last argument. Since e received
    // es's output (next equation), this includes every change made by es and e.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(PsnocAnnoAppExprs.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    // The last argument starts from the substitution es produced, not from this node's own
    // incoming one. This ordering is what makes the threading run left to right; feeding e the
    // parent's substitution would drop what es learned.
    childInheritedAttributes[PsnocAnnoAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(PsnocAnnoAppExprs.i_es).synthesized(silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    // The earlier named arguments and the last one are checked in the same context.
    childInheritedAttributes[PsnocAnnoAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    // Only es gets the parent's incoming substitution directly. It is the start of the chain that
    // continues into e.
    childInheritedAttributes[PsnocAnnoAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    // The final substitution, unlike downSubst, goes unchanged to both children rather than being
    // threaded.
    childInheritedAttributes[PsnocAnnoAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    // For e, the slot index is the attribute's occurrence on AnnoExpr, while the value is read
    // through its occurrence on AnnoAppExprs. The two indices can differ, so each side must use
    // its own nonterminal's index.
    childInheritedAttributes[PsnocAnnoAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    childInheritedAttributes[PsnocAnnoAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    // e gets the parent's final substitution unchanged, the same value es receives.
    childInheritedAttributes[PsnocAnnoAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    // Both children see the same appFunction value from the parent.
    childInheritedAttributes[PsnocAnnoAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
  }
  
  /**
   * Builds nodes of this production from ASTs and from argument arrays, and reports the
   * production's shape to the runtime.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsnocAnnoAppExprs> {
    /**
     * Checks run in a fixed order: result type, then child count, then annotation names, then each
     * child and the location in turn. The first failure throws, so later children are not reified.
     * The rules list is passed unchanged to each child's reify.
     */
    public PsnocAnnoAppExprs reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs");
        // resultType is what the caller wants built; if it cannot unify with AnnoAppExprs, this
        // production's AST cannot supply it.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:snocAnnoAppExprs AST.");
      }
      // For example, an AST with 2 children fails here with "expected 3 child(ren), but got 2.".
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:snocAnnoAppExprs expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs the exact same names in the same order, so both a missing location
        // and an extra annotation are rejected.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:snocAnnoAppExprs expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_es = null;
      try { 
        // Each child is reified against its declared type. A failure is rewrapped with the
        // production name, child name, child count and position, so here es is reported as
        // position 0 of 3.
        c_es = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "es", 3, 0, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "_G_0", 3, 1, e);
      }
      Object c_e = null;
      try { 
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "e", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // The only annotation sits at index 0, which the name check above guarantees.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:snocAnnoAppExprs", "silver:core:location", e);
      }
      // The reified values are passed as they are, with no origin and the uniqueness flag false.
      return new PsnocAnnoAppExprs(c_es, c__G_0, c_e, a_silver_core_location);
    }
    /**
     * No lengths are checked here. A children array shorter than 3, or an empty annotations array,
     * throws an index exception, and extra entries are ignored.
     */
    public PsnocAnnoAppExprs constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_es = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_e = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PsnocAnnoAppExprs(c_es, c__G_0, c_e, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:snocAnnoAppExprs";
    }
    /**
     * Links the production to the shared descriptor of the nonterminal it builds.
     */
    public common.RTTIManager.Nonterminalton<NAnnoAppExprs> getNonterminalton() {
      return NAnnoAppExprs.nonterminalton;
    }
    public String getTypeUnparse() {
      // The production's signature, used as a display string.
      return "top::AnnoAppExprs ::= es::AnnoAppExprs ',' e::AnnoExpr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      // Must match the single location name that reify expects.
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    /**
     * Exposes the same static table the instances use, so the rows filled by
     * initProductionAttributeDefinitions are visible to the runtime.
     */
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single shared instance, returned by every node's getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PsnocAnnoAppExprs> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PsnocAnnoAppExprs> getProdleton() { return prodleton; }
  /**
   * A single shared factory; it builds nodes without forcing any child.
   */
  public static final common.NodeFactory<NAnnoAppExprs> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAnnoAppExprs> {
    /**
     * Takes children and annotations as separate arrays, like constructDirect, and likewise does
     * no length checks.
     */
    public final NAnnoAppExprs invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PsnocAnnoAppExprs(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // The type is built by nested application: a three-argument function type with one named
      // parameter, location, applied to the three child types in order, then Location, then the
      // result AnnoAppExprs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"));
    }
    public final String toString() {
      // Gives the production's full name, the same string getName returns.
      return "silver:compiler:definition:core:snocAnnoAppExprs";
    }
  }
}
