/*
 * Represents a non-empty list of inherited equations as a cons node: an ExprInh head and an
 * ExprInhs tail, plus a location annotation. Both children are nonterminals held lazily and forced
 * once on first request. Static tables shared by every instance hold the attribute definitions,
 * and initProductionAttributeDefinitions must fill them before nodes answer queries. unparse joins
 * head and tail with a space, and freeVars appends the head's list before the tail's, passing both
 * lazily. Prodleton checks and rebuilds a node from AST form, while Factory builds one from
 * positional arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:exprInhsCons, top::ExprInhs ::= lhs::ExprInh
 * inh::ExprInhs: an inherited equation followed by the rest. It carries the location annotation.
 * It never forwards.
 */
public final class PexprInhsCons extends NExprInhs {
  /**
   * Child positions: 0 is the head equation and 1 is the rest of the list.
   */
  public static final int i_lhs = 0;
  public static final int i_inh = 1;
  /**
   * Both children are nonterminals, so unlike a production with terminals there is no null entry.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:ExprInh","silver:compiler:definition:core:ExprInhs"};
  
  /**
   * All per-local tables below are sized by this count from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprInhsCons;
  public static final String[] occurs_local = new String[PexprInhsCons.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExprInhs.num_syn_attrs];
  /**
   * Two rows, one per child, indexed by i_lhs and i_inh.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PexprInhsCons.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PexprInhsCons.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PexprInhsCons.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExprInhs.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PexprInhsCons.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PexprInhsCons.num_local_attrs];
  
  static {
    // Both rows are allocated because both children are nonterminals that can take inherited
    // attributes.
    childInheritedAttributes[0] = new Lazy[NExprInh.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NExprInhs.num_inh_attrs];
  }
  
  /**
   * Each field holds a thunk until its getter forces it and stores the result.
   */
  private Object child_lhs;
  private Object child_inh;
  
  /**
   * Origin is accepted but not stored; the flag and location go to the superclass.
   */
  public PexprInhsCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lhs, final Object c_inh, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_lhs = c_lhs;
    this.child_inh = c_inh;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PexprInhsCons(final NOriginInfo origin, final Object c_lhs, final Object c_inh, final Object a_silver_core_location) {
    this(origin, false, c_lhs, c_inh, a_silver_core_location);
  }
  /**
   * Origin defaults to null while the caller's flag is kept.
   */
  public PexprInhsCons(final boolean isUniqueInvocation, final Object c_lhs, final Object c_inh, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_lhs, c_inh, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PexprInhsCons(final Object c_lhs, final Object c_inh, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_lhs, c_inh, a_silver_core_location);
  }
  public final NExprInh getChild_lhs() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NExprInh result = (NExprInh) common.Util.demand(child_lhs);
    child_lhs = result;
    return result;
  }
  /**
   * Forcing the tail forces only the next cons or end node, not the whole list.
   */
  public final NExprInhs getChild_inh() {
    final NExprInhs result = (NExprInhs) common.Util.demand(child_inh);
    child_inh = result;
    return result;
  }
  /**
   * An index other than 0 or 1 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_lhs();
    case 1: return getChild_inh();
    default: return null;
    }
  }
  /**
   * Returns the stored value as is, thunk or forced.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_lhs;
    case 1: return child_inh;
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
  /**
   * Must match childTypes, the childInheritedAttributes rows and Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Null until initialization fills the slot or for attributes not defined here; an index past
   * num_syn_attrs throws.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Both positions are nonterminals, so both children are rebuilt from undecorated views and only
   * the annotation is reused.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PexprInhsCons(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:exprInhsCons erroneously claimed to forward");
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
    return "silver:compiler:definition:core:exprInhsCons";
  }
  /**
   * Forces both children; for the tail this forces just its top node.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ExprInh"), common.Reflection.getType(getChild_lhs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'lhs\' of production \'silver:compiler:definition:core:exprInhsCons\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs"), common.Reflection.getType(getChild_inh())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'inh\' of production \'silver:compiler:definition:core:exprInhsCons\'", e);
    }
    // Both checks passed, so the type is the fixed ExprInhs.
    return new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs");
  }
  /**
   * Must run once before these nodes answer unparse or freeVars.
   */
  static void initProductionAttributeDefinitions() {
    // The inherited attribute definitions separated by spaces.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Head unparse, a space, then tail unparse; with head "a = 1;" and tail "b = 2;" this
        // gives "a = 1; b = 2;". If the tail unparses to an empty string, the result ends with a
        // space.
        return new common.StringCatter((common.StringCatter) context.childDecorated(PexprInhsCons.i_lhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh), new common.StringCatter(new common.StringCatter(" "), (common.StringCatter) context.childDecorated(PexprInhsCons.i_inh).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs)));
      }
    };
    // The names the inherited values use, in order.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs] == null) {
      // Created only when the slot is empty, so a second call keeps the existing collection and
      // only resets its base.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Takes append from the Semigroup instance built over the List Alt instance and passes
        // both children's freeVars as lazy values, so neither list is computed until append needs
        // it; head ["x"] and tail ["y"] give ["x","y"]. The origin context names this node, and
        // the annotation array is null.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PexprInhsCons.i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInh), context.childDecoratedSynthesizedLazy(PexprInhsCons.i_inh, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs)}, null);
      }
    });
  }
  
  /**
   * Same checking pattern as other productions, but with 2 children and the ExprInhs result type.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PexprInhsCons> {
    /**
     * Validation comes before any child is reified; a failing child aborts with an exception
     * naming it and its position out of 2. origAST is unused.
     */
    public PexprInhsCons reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprInhsCons AST.");
      }
      // Exactly 2 children are accepted; any other count is rejected before reification.
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprInhsCons expected 2 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Order-sensitive exact match: only the single location annotation passes.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprInhsCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_lhs = null;
      try { 
        c_lhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ExprInh"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInhsCons", "lhs", 2, 0, e);
      }
      Object c_inh = null;
      try { 
        c_inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprInhsCons", "inh", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Index 0 is location because the names check accepted only that name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:exprInhsCons", "silver:core:location", e);
      }
      // The short constructor gives a null origin and a non-unique invocation.
      return new PexprInhsCons(c_lhs, c_inh, a_silver_core_location);
    }
    /**
     * No length or type checks; short arrays throw ArrayIndexOutOfBoundsException and extra
     * entries are ignored.
     */
    public PexprInhsCons constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_lhs = children[counter]; counter++;
      final Object c_inh = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PexprInhsCons(c_lhs, c_inh, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:exprInhsCons";
    }
    public common.RTTIManager.Nonterminalton<NExprInhs> getNonterminalton() {
      return NExprInhs.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ExprInhs ::= lhs::ExprInh inh::ExprInhs ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * Shared by all instances; getProdleton returns this same object.
   */
  public static final common.RTTIManager.Prodleton<PexprInhsCons> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PexprInhsCons> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NExprInhs> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NExprInhs> {
    public final NExprInhs invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PexprInhsCons(c[0], c[1], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried type with 2 positional parameters and a named location, applied to ExprInh,
      // ExprInhs and Location, giving ExprInhs; the order matches c[0], c[1], a[0] in invoke.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:ExprInh")), new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:exprInhsCons";
    }
  }
}
