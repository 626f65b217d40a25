/*
 * invoke holds the stable sort that Psort also relies on. It decorates a node with the comparison
 * and the list and forces both. It copies the list into an array and merges runs of doubling width
 * back and forth between that array and a scratch array, then rebuilds a cons list from whichever
 * array holds the last pass. Factory exposes the function as a two-argument value taking the
 * comparison first.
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
 * Function node for silver:core:sortBy. It sorts with lte, a less-than-or-equal test, and is
 * stable: elements that compare equal keep their input order. For example, sorting pairs by their
 * first component keeps [(1, "x"), (1, "y")] in that order.
 */
public final class PsortBy extends FunctionNode {
  /**
   * The comparison is child 0 and the list child 1; invoke reads them by these positions and
   * Factory passes its arguments in the same order.
   */
  public static final int i_lte = 0;
  public static final int i_lst = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_sortBy;
  public static final String[] occurs_local = new String[PsortBy.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PsortBy.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PsortBy.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsortBy.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PsortBy.num_local_attrs];
  private Object child_lte;
  private Object child_lst;
  public PsortBy(final Object c_lte, final Object c_lst) {
    super();
    this.child_lte = c_lte;
    this.child_lst = c_lst;
  }
  /**
   * Same demand-and-cache step as getChild_lst; the cast to NodeFactory of Boolean is unchecked,
   * so a function returning something else fails only when its result is used as a Boolean.
   */
  public final NodeFactory<Boolean> getChild_lte() {
    final NodeFactory<Boolean> result = (NodeFactory<Boolean>)Util.demand(this.child_lte);
    this.child_lte = result;
    return result;
  }
  public final ConsCell getChild_lst() {
    final ConsCell result = (ConsCell)Util.demand(this.child_lst);
    this.child_lst = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_lte();
      case 1: return getChild_lst();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_lte;
      case 1: return child_lst;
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
    return PsortBy.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PsortBy.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PsortBy.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PsortBy.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PsortBy.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PsortBy.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:sortBy";
  }
  /**
   * A bottom-up merge sort over an array of the elements: lte is called O(n log n) times, and the
   * first of two elements is taken whenever lte holds between them.
   */
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_lte, final Object c_lst) {
    try {
      // Both children are forced by childAsIs before any comparison runs, and toArray walks the
      // whole list, so the full spine is evaluated up front.
      final DecoratedNode context = (new PsortBy(c_lte, c_lst)).decorate(originCtx);
      final NodeFactory<Boolean> lte = (NodeFactory<Boolean>)context.childAsIs(0);
      Object[] items = ((ConsCell)context.childAsIs(1)).toList().toArray();
      // An empty or one-element list never enters the loop below, because width 1 is not less than
      // the length, so it comes back in its original order without lte being called.
      Object[] scratch = new Object[items.length];
      // Each pass merges neighbouring runs of length width into runs of 2 * width. For 5 items,
      // width 1 merges [0,1], [2,3] and copies [4]; width 2 merges [0..3] and copies [4]; width 4
      // merges [0..3] with [4]; width 8 ends the loop.
      for (int width = 1; width < items.length; width *= 2) {
        for (int lo = 0; lo < items.length; lo += 2 * width) {
          // Clamping to the length lets the last run be short or missing: when lo + width reaches
          // the end, mid and hi both equal the length, the merge loop is skipped and the left tail
          // loop copies the run unchanged.
          final int mid = Math.min(lo + width, items.length);
          final int hi = Math.min(lo + 2 * width, items.length);
          int i = lo, j = mid, k = lo;
          while (i < mid && j < hi) {
            // The left element is taken whenever lte(left, right) holds, so ties go to the earlier
            // element; a strict less-than passed as lte would send ties right and reverse equal
            // elements. Each call allocates a fresh two-element argument array.
            if (lte.invoke(originCtx, new Object[] {items[i], items[j]}, null)) {
              scratch[k++] = items[i++];
            } else {
              scratch[k++] = items[j++];
            }
          }
          // The merge loop stops once either run is used up, so at most one of these two tail
          // loops copies anything.
          while (i < mid) {
            scratch[k++] = items[i++];
          }
          while (j < hi) {
            scratch[k++] = items[j++];
          }
        }
        // Every index from 0 to length - 1 is written into scratch during a pass, so after the
        // swap items holds the latest full merge and the old array can be overwritten entirely on
        // the next pass.
        final Object[] swap = items;
        items = scratch;
        scratch = swap;
      }
      // items is the array filled by the last pass, or the original copy when no pass ran;
      // Arrays.asList wraps it as a List for fromList.
      return ConsCell.fromList(java.util.Arrays.asList(items));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:sortBy", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PsortBy.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // The comparison type is a two-argument function from a and a to Boolean, and the same fresh
      // variable is used in it and in both list types, so the comparison must accept the list's
      // element type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), freshTypeVar_a), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:sortBy";
    }
  }
}
