/*
 * Builds the node for an argument list extended by one more positional argument: the earlier list,
 * a comma terminal and the new argument. Children are stored as given, possibly unevaluated, and
 * each getter forces its child once and caches the result in the field. All attribute behaviour
 * lives in static tables shared by every instance; initProductionAttributeDefinitions fills them
 * and the getters below only index into them. Unparse joins the two sides with ", ", freeVars
 * concatenates the children's lists, and six inherited attributes are copied from the parent to
 * both children. Prodleton rebuilds a node from an AST after checking shape and types, while
 * Factory builds one from plain arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:snocAppExprs, top::AppExprs ::= es::AppExprs ','
 * e::AppExpr: the positional arguments so far followed by one more. It carries the location
 * annotation. It never forwards.
 */
public final class PsnocAppExprs extends NAppExprs {
  /**
   * Positions of the children, used both by the getChild switches and as row keys into
   * childInheritedAttributes.
   */
  public static final int i_es = 0;
  public static final int i__G_0 = 1;
  public static final int i_e = 2;
  /**
   * Declared type of each child by position; the comma terminal at index 1 has no entry, matching
   * the null inherited-attribute row for that child.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:AppExprs",null,"silver:compiler:definition:core:AppExpr"};
  
  /**
   * The local count comes from Init and sizes every per-local table below; getNameOfLocalAttr
   * reads names from occurs_local by the same index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_snocAppExprs;
  public static final String[] occurs_local = new String[PsnocAppExprs.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAppExprs.num_syn_attrs];
  /**
   * One row per child, indexed by i_es, i__G_0 and i_e; the rows themselves are allocated in the
   * static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PsnocAppExprs.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PsnocAppExprs.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsnocAppExprs.num_local_attrs][];
  /**
   * Returned by getForwardInheritedAttributes even though the production never forwards; its
   * length follows the AppExprs inherited-attribute count.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAppExprs.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PsnocAppExprs.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PsnocAppExprs.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NAppExprs.num_inh_attrs];
    // Row 2 is sized by the AppExpr count, not the AppExprs count, because child e is an AppExpr
    // and its attribute indices come from that nonterminal's numbering.
    childInheritedAttributes[2] = new Lazy[NAppExpr.num_inh_attrs];
  }
  
  /**
   * Not final: each field starts as whatever the caller passed and is overwritten with the forced
   * value the first time its getter runs.
   */
  private Object child_es;
  private Object child__G_0;
  private Object child_e;
  
  /**
   * The origin argument is accepted but not stored by this constructor; only the uniqueness flag
   * and the location annotation go to the superclass.
   */
  public PsnocAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_es = c_es;
    this.child__G_0 = c__G_0;
    this.child_e = c_e;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PsnocAppExprs(final NOriginInfo origin, final Object c_es, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_es, c__G_0, c_e, a_silver_core_location);
  }
  public PsnocAppExprs(final boolean isUniqueInvocation, final Object c_es, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_es, c__G_0, c_e, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PsnocAppExprs(final Object c_es, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    // The cast makes the call resolve to the constructor taking an NOriginInfo first, which then
    // fills in false for the flag.
    this((NOriginInfo)null, c_es, c__G_0, c_e, a_silver_core_location);
  }
  public final NAppExprs getChild_es() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NAppExprs result = (NAppExprs) common.Util.demand(child_es);
    child_es = result;
    return result;
  }
  /**
   * The comma terminal is forced and cached in the same way as the nonterminal children.
   */
  public final TComma_t getChild__G_0() {
    final TComma_t result = (TComma_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NAppExpr getChild_e() {
    final NAppExpr result = (NAppExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the chosen child through its getter; an index outside 0 to 2 yields null rather than
    // throwing.
    switch(index) {
    case 0: return getChild_es();
    case 1: return getChild__G_0();
    case 2: return getChild_e();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, nothing is forced here, so the result may still be an unevaluated thunk.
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
    // Must stay equal to the three rows of childInheritedAttributes and to
    // Prodleton.getChildCount.
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for any attribute this production leaves undefined; an index at or past
    // NAppExprs.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // For key i__G_0 this returns null, since that row is never allocated.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PsnocAppExprs(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:snocAppExprs erroneously claimed to forward");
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
    return "silver:compiler:definition:core:snocAppExprs";
  }
  /**
   * Calling this forces all three children through their getters, so any pending child thunk is
   * evaluated as a side effect.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"), common.Reflection.getType(getChild_es())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'es\' of production \'silver:compiler:definition:core:snocAppExprs\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:snocAppExprs\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AppExpr"), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:snocAppExprs\'", e);
    }
    // Only reached when all three unifications succeed; the result is always AppExprs.
    return new common.BaseTypeRep("silver:compiler:definition:core:AppExprs");
  }
  /**
   * Until this runs, every slot in the shared tables is null and getSynthesized returns null, so
   * it has to run before any node of this production is decorated.
   */
  static void initProductionAttributeDefinitions() {
    // The arguments separated by commas.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new common.StringCatter((common.StringCatter) context.childDecorated(PsnocAppExprs.i_es).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new common.StringCatter(new common.StringCatter(", "), (common.StringCatter) context.childDecorated(PsnocAppExprs.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr)));
      }
    };
    // The names the arguments use, in order.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Appends e's list after es's list through the list semigroup's append, so order is kept
        // and duplicates stay; for example [x] and [y, x] give [x, y, x].
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PsnocAppExprs.i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(PsnocAppExprs.i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr)}, null);
      }
    });
    // The earlier arguments and the last one are checked in the same context.
    childInheritedAttributes[PsnocAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    childInheritedAttributes[PsnocAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    childInheritedAttributes[PsnocAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    // compiledGrammars and config below are passed down the same way as frame and grammarName.
    childInheritedAttributes[PsnocAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    childInheritedAttributes[PsnocAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    childInheritedAttributes[PsnocAppExprs.i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    // For child e the slot index uses the AppExpr numbering while the value is read using the
    // parent's AppExprs numbering, so each copied attribute involves two different index constants
    // that must not be swapped.
    childInheritedAttributes[PsnocAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    childInheritedAttributes[PsnocAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    childInheritedAttributes[PsnocAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    // Same copy-down as for es, keyed by the AppExpr index on the left and the AppExprs index on
    // the right.
    childInheritedAttributes[PsnocAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    childInheritedAttributes[PsnocAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    // env is the last attribute passed to e; any further inherited attribute both children need
    // must be added for both rows.
    childInheritedAttributes[PsnocAppExprs.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsnocAppExprs> {
    /**
     * Checks run in a fixed order: result type, child count, annotation names, then each child and
     * the annotation are reified, and each reify failure is rewrapped with the production, child
     * name and position.
     */
    public PsnocAppExprs reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AppExprs");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:snocAppExprs AST.");
      }
      // The expected count must match getNumberOfChildren, or later indexing into childASTs would
      // go out of range.
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:snocAppExprs expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals requires exactly one annotation named silver:core:location, so an extra,
        // missing or differently named annotation is rejected here.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:snocAppExprs expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_es = null;
      try { 
        c_es = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The 3 and 0 passed here are the child count and the failing child's position, so the
        // trace can name which of the three broke.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:snocAppExprs", "es", 3, 0, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:snocAppExprs", "_G_0", 3, 1, e);
      }
      Object c_e = null;
      try { 
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:snocAppExprs", "e", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Indexing annotationASTs[0] is only reached after the name check above has shown there is
        // exactly one annotation name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:snocAppExprs", "silver:core:location", e);
      }
      // The four-argument constructor is used, so a reified node has a null origin and a false
      // uniqueness flag.
      return new PsnocAppExprs(c_es, c__G_0, c_e, a_silver_core_location);
    }
    public PsnocAppExprs constructDirect(final Object[] children, final Object[] annotations) {
      // Children are read in declaration order, so the caller's array must list es, the comma and
      // e in that order.
      int counter = 0;
      final Object c_es = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_e = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      // Like reify, the node is built with null origin and a false flag.
      return new PsnocAppExprs(c_es, c__G_0, c_e, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:snocAppExprs";
    }
    public common.RTTIManager.Nonterminalton<NAppExprs> getNonterminalton() {
      return NAppExprs.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::AppExprs ::= es::AppExprs ',' e::AppExpr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton instance serves every node, and getProdleton always returns it.
   */
  public static final common.RTTIManager.Prodleton<PsnocAppExprs> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PsnocAppExprs> getProdleton() { return prodleton; }
  /**
   * A single shared Factory; its invoke builds nodes the same way constructDirect does.
   */
  public static final common.NodeFactory<NAppExprs> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAppExprs> {
    /**
     * c must hold at least three elements and a at least one; shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public final NAppExprs invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PsnocAppExprs(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // The innermost FunctionTypeRep takes three positional parameters plus the named location
      // parameter, and it is applied in turn to AppExprs, Comma_t, AppExpr, Location and finally
      // the result type AppExprs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:AppExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:AppExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:snocAppExprs";
    }
  }
}
