/*
 * Builds a list of one value repeated a counted number of times. invoke wraps both arguments in a
 * node and decorates it, then reads the count through the decorated context. A count of zero or
 * less returns the empty list at once. Otherwise invoke prepends the value that many times with
 * Pcons. Failures reach the caller as a TraceException naming the function, and Factory gives
 * array-based calls and the function's type.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:repeat, a list holding v the given number of times. For example,
 * repeat("a", 3) is ["a", "a", "a"]; zero or fewer times gives [].
 */
public final class Prepeat extends FunctionNode {
  public static final int i_v = 0;
  public static final int i_times = 1;
  /**
   * Sizes all the per-local tables below; any local key must be under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_repeat;
  public static final String[] occurs_local = new String[Prepeat.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Prepeat.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Prepeat.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Prepeat.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Prepeat.num_local_attrs];
  /**
   * Both children keep the caller's arguments, possibly thunks, until a getter demands them and
   * stores the value.
   */
  private Object child_v;
  private Object child_times;
  public Prepeat(final Object c_v, final Object c_times) {
    super();
    this.child_v = c_v;
    this.child_times = c_times;
  }
  public final Object getChild_v() {
    final Object result = Util.demand(this.child_v);
    this.child_v = result;
    return result;
  }
  public final Integer getChild_times() {
    // The demanded count must be an Integer; any other value fails here with ClassCastException.
    final Integer result = (Integer)Util.demand(this.child_times);
    this.child_times = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    // Index 0 is v and 1 is times; anything else yields null.
    switch(index) {
      case 0: return getChild_v();
      case 1: return getChild_times();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      // Returned without demanding, so v can be handed on as an unforced thunk.
      case 0: return child_v;
      case 1: return child_times;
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
    return Prepeat.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Prepeat.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Prepeat.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Prepeat.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Prepeat.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Prepeat.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:repeat";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_v, final Object c_times) {
    try {
      // The arguments are read through the decorated context rather than directly; index 1 is
      // times and index 0 is v.
      final DecoratedNode context = (new Prepeat(c_v, c_times)).decorate(originCtx);
      // Only the count is forced here, because it decides how long the list is.
      final int times = (Integer)context.childAsIs(1);
      // Negative counts act like zero, so repeat(v, -2) returns the empty list without touching v
      // at all.
      if (times <= 0) {
        return ConsCell.nil;
      }
      // Every cell shares the one unforced v.
      final Object v = context.childAsIsLazy(0);
      ConsCell result = ConsCell.nil;
      // Each pass puts v in front of the list built so far. Since every element is the same v,
      // prepending gives the same order as appending; for times 3 the list grows [v], then [v, v],
      // then [v, v, v]. The whole spine is built before returning, so a large count costs that
      // many cells at once.
      for (int n = 0; n < times; n++) {
        result = Pcons.invoke(originCtx, v, result);
      }
      return result;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:repeat", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Prepeat.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // One fresh type variable stands for both the element argument and the element type of the
      // result, giving a -> Integer -> [a].
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:repeat";
    }
  }
}
