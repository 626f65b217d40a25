/*
 * Rebalances a two-list deque: given the lengths and contents of its front and back, invoke
 * returns a Deque node built either from the inputs unchanged or with part of one side moved to
 * the other. The front list l holds elements from the first one onward and the back list r from
 * the last one inward, which is why moved elements are reversed. Only the two counts are compared;
 * take, drop, reverse and append from silver.core do the moving, all behind thunks.
 */
package silver.util.deque;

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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pdrop;
import silver.core.Preverse;
import silver.core.Ptake;

/**
 * Function node for silver:util:deque:check, with children ln, l, rn and r. It builds the deque
 * from its two lists, moving elements across when one side has grown more than three times the
 * other plus one. So a side is empty only when the other holds at most one element, which head,
 * last, tail and init rely on.
 */
public final class Pcheck extends FunctionNode {
  /**
   * ln and rn are taken to be the lengths of l and r; the lists are never measured here, so
   * callers must keep the counts in step with the lists.
   */
  public static final int i_ln = 0;
  public static final int i_l = 1;
  public static final int i_rn = 2;
  public static final int i_r = 3;
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_check;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child is stored as given, thunk or value; its getter forces it once and keeps the result
   * in its place.
   */
  private Object child_ln;
  private Object child_l;
  private Object child_rn;
  private Object child_r;
  public Pcheck(final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) {
    super();
    this.child_ln = c_ln;
    this.child_l = c_l;
    this.child_rn = c_rn;
    this.child_r = c_r;
  }
  public final Integer getChild_ln() {
    final Integer result = (Integer)Util.demand(child_ln);
    this.child_ln = result;
    return result;
  }
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell)Util.demand(child_l);
    this.child_l = result;
    return result;
  }
  public final Integer getChild_rn() {
    final Integer result = (Integer)Util.demand(child_rn);
    this.child_rn = result;
    return result;
  }
  public final ConsCell getChild_r() {
    final ConsCell result = (ConsCell)Util.demand(child_r);
    this.child_r = result;
    return result;
  }
  @Override public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_ln();
      case 1: return getChild_l();
      case 2: return getChild_rn();
      case 3: return getChild_r();
      default: return null;
    }
  }
  @Override public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_ln;
      case 1: return child_l;
      case 2: return child_rn;
      case 3: return child_r;
      default: return null;
    }
  }
  @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 4;
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public static final NodeFactory<NDeque> factory = new Factory();

  public static final class Factory extends NodeFactory<NDeque> {
    public Factory() {}
    @Override
    public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pcheck.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    @Override
    public final AppTypeRep getType() {
      // Integer -> [a] -> Integer -> [a] -> Deque<a>.
      final VarTypeRep freshTypeVar_13961 = new VarTypeRep();
      // A new VarTypeRep is made on each call, and the same one is used for both lists and the
      // result, so all three must unify to one element type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_13961)), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_13961)), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_13961));
    }
    @Override
    public final String toString() {
      return "silver:util:deque:check";
    }
  }

  @Override public String getName() { return "silver:util:deque:check"; }

  /**
   * Both counts are demanded to choose a case; the lists are left lazy and are only taken apart
   * when the new deque's children are read.
   */
  public static NDeque invoke(final OriginContext originCtx, final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) {
  try {
    // An example of the threshold: with rn = 1 the front may hold up to 4 elements, while ln = 5
    // exceeds 3 * 1 + 1 and triggers a split of size 6 into 3 and 3. For counts of zero or more,
    // both conditions can never hold at once.
    final DecoratedNode context = new Pcheck(c_ln, c_l, c_rn, c_r).decorate(originCtx);
    // The front is too long: keep its first half, and move the rest, reversed, behind the back.
    // For example check(5, [a, b, c, d, e], 0, []) gives deque(2, [a, b], 3, [e, d, c]).
    return ((Integer)context.childAsIs(i_ln)).intValue() > 3 * ((Integer)context.childAsIs(i_rn)).intValue() + 1
      ? (NDeque)new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
          // size is shared by i and j, so the sum is computed at most once; i is size / 2 rounded
          // down and j takes the remainder, so the back gets the extra element when size is odd.
          final Thunk<Integer> size = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
            return ((Integer)context.childAsIs(i_ln)).intValue() + ((Integer)context.childAsIs(i_rn)).intValue();
          }});
          final Thunk<Integer> i = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
            return ((Integer)size.eval()).intValue() / 2;
          }});
          final Thunk<Integer> j = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
            return ((Integer)size.eval()).intValue() - ((Integer)i.eval()).intValue();
          }});
          return new Pdeque(false, i, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return Ptake.invoke(originCtx, i, context.childAsIsLazy(i_l));
            }}), j, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // The append comes from the Semigroup instance for lists, reached through Alt_List,
              // and is called with r first. r keeps the last elements at its head, so the reversed
              // rest of l goes after it, nearest the middle.
              return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {context.childAsIsLazy(i_r), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return Preverse.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return Pdrop.invoke(originCtx, i, context.childAsIsLazy(i_l));
                }}));
              }})}, null);
            }}));
        }}).eval()
      // The back is too long: the same split from the other side.
      : ((Integer)context.childAsIs(i_rn)).intValue() > 3 * ((Integer)context.childAsIs(i_ln)).intValue() + 1
      ? (NDeque)new Thunk<NDeque>(new Thunk.Evaluable<NDeque>() { public final NDeque eval() {
          // This mirrors the case above: j is size / 2 rounded down and i takes the remainder. For
          // check(1, [x], 6, [r1, r2, r3, r4, r5, r6]), size is 7 and j is 3, so the back becomes
          // [r1, r2, r3] and the front becomes [x, r6, r5, r4].
          final Thunk<Integer> size = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
            return ((Integer)context.childAsIs(i_ln)).intValue() + ((Integer)context.childAsIs(i_rn)).intValue();
          }});
          final Thunk<Integer> j = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
            return ((Integer)size.eval()).intValue() / 2;
          }});
          final Thunk<Integer> i = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
            return ((Integer)size.eval()).intValue() - ((Integer)j.eval()).intValue();
          }});
          return new Pdeque(false, i, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // Here l stays first and the reversed drop of r is appended after it, since in deque
              // order those elements come just after the end of l.
              return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {context.childAsIsLazy(i_l), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return Preverse.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return Pdrop.invoke(originCtx, j, context.childAsIsLazy(i_r));
                }}));
              }})}, null);
            }}), j, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return Ptake.invoke(originCtx, j, context.childAsIsLazy(i_r));
            }}));
        }}).eval()
      // Balanced: the deque is built from the children as they are.
      : new Pdeque(false, context.childAsIsLazy(i_ln), context.childAsIsLazy(i_l), context.childAsIsLazy(i_rn), context.childAsIsLazy(i_r));
  }
  catch(final Throwable t) {
    // Failures raised during this call, such as a count that is not an Integer, are rethrown
    // naming this function; list thunks forced later fail outside this block.
    throw new TraceException("Error while evaluating function silver:util:deque:check", t);
  }
  }
}
