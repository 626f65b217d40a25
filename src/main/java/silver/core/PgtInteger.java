/*
 * Compares two Integer arguments with the greater-than operator as a Silver function node. invoke
 * wraps the two possibly lazy arguments in a new node, decorates it with the origin context, reads
 * both children back, and compares them as Integers. Any failure along that path is rethrown as a
 * TraceException naming the function. The nested Factory adapts array-based calls to invoke and
 * describes the function's type. The static tables sized from Init's local count are shared by
 * every instance and are only read by the accessor overrides.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:gtInteger, which is true when l is greater than r. The Integer
 * instance of Ord uses its factory for the comparison member.
 */
public final class PgtInteger extends FunctionNode {
  /**
   * Child positions used by the switches in getChild and getChildLazy and by invoke: 0 is the left
   * operand and 1 is the right one.
   */
  public static final int i_l = 0;
  public static final int i_r = 1;
  /**
   * The count taken from Init sets the length of every per-local table below, so a valid key for
   * those accessors runs from 0 to num_local_attrs minus one; any other key throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_gtInteger;
  public static final String[] occurs_local = new String[PgtInteger.num_local_attrs];
  /**
   * Holds one slot per child and is static, so every instance shares the same table.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PgtInteger.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PgtInteger.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgtInteger.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PgtInteger.num_local_attrs];
  /**
   * Holds the argument in whatever form the caller passed until getChild_l replaces it with the
   * demanded value.
   */
  private Object child_l;
  private Object child_r;
  public PgtInteger(final Object c_l, final Object c_r) {
    super();
    this.child_l = c_l;
    this.child_r = c_r;
  }
  public final Integer getChild_l() {
    // The demanded value is cast to Integer, so a child of another type throws ClassCastException
    // here. Writing it back means later calls, and getChildLazy, see the plain Integer.
    final Integer result = (Integer)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  public final Integer getChild_r() {
    final Integer result = (Integer)Util.demand(this.child_r);
    this.child_r = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      case 1: return getChild_r();
      // Indices other than 0 and 1 return null instead of throwing.
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      // Returns the field exactly as stored, without demanding it, so the result is the lazy form
      // before getChild_l runs and the Integer after.
      case 0: return child_l;
      case 1: return child_r;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index gives null.
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PgtInteger.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PgtInteger.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PgtInteger.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PgtInteger.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PgtInteger.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PgtInteger.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:gtInteger";
  }
  @SuppressWarnings("unchecked")
  public static Boolean invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
    try {
      final DecoratedNode context = (new PgtInteger(c_l, c_r)).decorate(originCtx);
      // Both children are cast to Integer and unboxed before comparing. For example, l = 5 and r =
      // 3 gives true, while l = 3 and r = 3 gives false.
      return (Integer)context.childAsIs(0) > (Integer)context.childAsIs(1);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:gtInteger", t); }
  }
  /**
   * One shared factory instance, used wherever the function is passed as a value.
   */
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public Factory(){
      super();
    }
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Arguments are taken by position from children; namedNotApplicable is not read. An array
      // with fewer than two entries fails here, before the try in PgtInteger.invoke.
      return PgtInteger.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Built as nested applications: a two-argument function type with no named parameters,
      // applied to Integer and then Integer, giving Boolean. A new object is made on every call.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:core:gtInteger";
    }
  }
}
