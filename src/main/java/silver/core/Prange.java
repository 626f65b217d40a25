/*
 * Builds a lazy list of consecutive integers. The static invoke decorates a node for the two
 * bounds, forces lower and compares it with upper. It returns either nil or a Pcons cell whose
 * tail is a thunk that calls range again from lower + 1. So elements are produced only as the list
 * is walked. Factory exposes this as a NodeFactory for Integer -> Integer -> [Integer].
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:range, the integers from lower up to but not including upper. For
 * example, range(0, 3) is [0, 1, 2], and range(3, 3) is [].
 */
public final class Prange extends FunctionNode {
  public static final int i_lower = 0;
  public static final int i_upper = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_range;
  public static final String[] occurs_local = new String[Prange.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Prange.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Prange.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Prange.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Prange.num_local_attrs];
  private Object child_lower;
  private Object child_upper;
  public Prange(final Object c_lower, final Object c_upper) {
    super();
    this.child_lower = c_lower;
    this.child_upper = c_upper;
  }
  public final Integer getChild_lower() {
    // Forces the bound and caches it, in the same way as getChild_upper; a non-Integer fails the
    // cast.
    final Integer result = (Integer)Util.demand(this.child_lower);
    this.child_lower = result;
    return result;
  }
  public final Integer getChild_upper() {
    final Integer result = (Integer)Util.demand(this.child_upper);
    this.child_upper = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_lower();
      case 1: return getChild_upper();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_lower;
      case 1: return child_upper;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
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
    return Prange.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Prange.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Prange.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Prange.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Prange.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Prange.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:range";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_lower, final Object c_upper) {
    try {
      final DecoratedNode context = (new Prange(c_lower, c_upper)).decorate(originCtx);
      final int lower = (Integer)context.childAsIs(0);
      // Any lower at or above upper gives nil, so reversed bounds give an empty list; for example,
      // range(5, 2) is [].
      if (lower >= (Integer)context.childAsIs(1)) {
        return ConsCell.nil;
      }
      // Reaching here means lower < upper, so lower is less than Integer.MAX_VALUE and lower + 1
      // cannot overflow. For range(0, 3): 0 is put in front of a thunk for range(1, 3), and so on
      // until range(3, 3) returns nil.
      return Pcons.invoke(originCtx, lower, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Upper is passed on in its lazy form through childAsIsLazy, and each step decorates a
          // new node for it.
          return Prange.invoke(originCtx, lower + 1, context.childAsIsLazy(1));
        }
      }));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:range", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the lower bound and children[1] is the upper bound, passed on unforced;
      // named arguments are ignored.
      return Prange.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Builds the type Integer -> Integer -> [Integer]; no type variables are involved.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer")));
    }

    @Override
    public final String toString() {
      return "silver:core:range";
    }
  }
}
