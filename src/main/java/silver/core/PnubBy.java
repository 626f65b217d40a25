/*
 * Implements nubBy as a static function. invoke decorates a fresh node to read its two children,
 * forces the list to its first cell and passes the still-lazy relation to nubAfter. nubAfter walks
 * the list and tests each candidate against the elements kept so far. It returns a cons cell whose
 * tail is a thunk that resumes the walk just past the kept element, with that element added to
 * kept. The kept list is rebuilt for every thunk rather than held as shared mutable state. Factory
 * lets the function be passed around as a value.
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
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:nubBy. It keeps the first of every set of elements that f relates,
 * in their original order. For example, nubBy with equality on [1, 2, 1, 3, 2] gives [1, 2, 3].
 */
public final class PnubBy extends FunctionNode {
  /**
   * Child indexes read by getChild and getChildLazy: f is 0 and xs is 1.
   */
  public static final int i_f = 0;
  public static final int i_xs = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_nubBy;
  /**
   * These per-production tables are shared by every instance and sized by the local-attribute
   * count from Init; code in this class only reads them.
   */
  public static final String[] occurs_local = new String[PnubBy.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PnubBy.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PnubBy.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PnubBy.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PnubBy.num_local_attrs];
  /**
   * Holds the unforced value until getChild_f runs, and the forced result after that.
   */
  private Object child_f;
  private Object child_xs;
  public PnubBy(final Object c_f, final Object c_xs) {
    super();
    this.child_f = c_f;
    this.child_xs = c_xs;
  }
  public final NodeFactory<Boolean> getChild_f() {
    // Util.demand forces the stored value. Writing it back means later calls return the forced
    // value without forcing it again.
    final NodeFactory<Boolean> result = (NodeFactory<Boolean>)Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }
  public final ConsCell getChild_xs() {
    final ConsCell result = (ConsCell)Util.demand(this.child_xs);
    this.child_xs = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_f();
      case 1: return getChild_xs();
      // Any index other than 0 or 1 gives null instead of throwing.
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_xs;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      // No child of this function has a decoration site, so every index gives null.
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PnubBy.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PnubBy.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PnubBy.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PnubBy.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PnubBy.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PnubBy.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:nubBy";
  }
  /**
   * The result is produced lazily: the elements after a kept one are examined only when the tail of
   * the result is read.
   */
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_xs) {
    try {
      // Decorating a new node gives a context to read the children through. f is taken lazily, so
      // it is forced only inside nubAfter, while xs is forced to its first cell here. The walk
      // starts with nothing kept.
      final DecoratedNode context = (new PnubBy(c_f, c_xs)).decorate(originCtx);
      return PnubBy.nubAfter(originCtx, context.childAsIsLazy(0), ConsCell.nil, (ConsCell)context.childAsIs(1));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:nubBy", t); }
  }
  /**
   * The part of the result that starts at xs, given the elements kept so far, the most recent
   * first. f is called with a kept element first and a candidate second. Elements related to a
   * kept one are skipped in a loop, so a long run of duplicates does not deepen the stack.
   */
  private static ConsCell nubAfter(final OriginContext originCtx, final Object f, final ConsCell kept, final ConsCell xs) {
    // f is forced once per call, so once per produced cell rather than once per comparison.
    final NodeFactory<Boolean> eq = (NodeFactory<Boolean>)Util.demand(f);
    for (ConsCell l = xs; !l.nil(); l = l.tail()) {
      final Object candidate = l.headLazy();
      boolean seen = false;
      // Scans kept from the newest element and stops at the first one f relates to the candidate.
      // With kept [2, 1] and candidate 1, f(2, 1) is false and then f(1, 1) is true, so the scan
      // ends there.
      for (ConsCell k = kept; !seen && !k.nil(); k = k.tail()) {
        seen = eq.invoke(originCtx, new Object[] {k.headLazy(), candidate}, null);
      }
      if (!seen) {
        // The loop variable is copied into a final local so the anonymous class below can capture
        // it.
        final ConsCell rest = l;
        // On [1, 2, 1, 3, 2] with equality, 1 is kept and this thunk resumes at [2, 1, 3, 2] with
        // kept [1]. Then 2 is kept with kept [2, 1], 1 is skipped, 3 is kept and 2 is skipped,
        // which reaches nil. An exception thrown while the thunk is forced happens outside
        // invoke's try block, so invoke's TraceException does not wrap it.
        return Pcons.invoke(originCtx, candidate, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PnubBy.nubAfter(originCtx, f, new ConsCell(candidate, kept), rest.tail());
          }
        }));
      }
    }
    // Reached when xs is empty or every remaining element is related to a kept one.
    return ConsCell.nil;
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children arrive by position: index 0 is f and index 1 is xs. Named arguments are not
      // passed on.
      return PnubBy.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // Builds (a, a) -> Boolean, [a] -> [a] with one type variable in all three places, so
      // unifying any one of them constrains the others. Each call makes a fresh variable.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), freshTypeVar_a), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:nubBy";
    }
  }
}
