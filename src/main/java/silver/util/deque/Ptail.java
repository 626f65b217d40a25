/*
 * Implements tail on a deque as a function node. Ptail holds one Deque argument. invoke decorates
 * a fresh node, takes that child decorated and pattern-matches it. A Pdeque whose child 1 list is
 * non-empty yields a Pcheck built from that list's tail, child 0 minus one, and children 2 and 3
 * unchanged. An empty child 1 with a non-empty child 3 yields Pempty. Any other shape ends in the
 * error "Requested tail of empty deque". Nodes that are not Pdeque are followed through their
 * forwards before failing. The static arrays sized from Init are shared by every instance, and
 * Factory lets generic code apply the function.
 */
package silver.util.deque;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.PatternLazy;
import common.Thunk;
import common.VarTypeRep;

public final class Ptail extends common.FunctionNode {
  /**
   * Shared by all Ptail instances and indexed by local attribute number, with the length taken
   * from the count in Init.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[silver.util.deque.Init.count_local__ON__silver_util_deque_tail];
  public static final common.Lazy[] localDecSites = new common.Lazy[silver.util.deque.Init.count_local__ON__silver_util_deque_tail];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[silver.util.deque.Init.count_local__ON__silver_util_deque_tail][];

  public static final int num_local_attrs = silver.util.deque.Init.count_local__ON__silver_util_deque_tail;



  /**
   * Names of the local attributes, which getNameOfLocalAttr reads by the same index as the other
   * local arrays.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row for the single child, sized to the number of inherited attributes NDeque declares.
   */
  public static final common.Lazy[][] childInheritedAttributes = {new common.Lazy[silver.util.deque.NDeque.num_inh_attrs]};

  /**
   * Index of the sole child, used by getChild, getChildLazy and the factory to pick the argument.
   */
  public static final int i_q = 0;

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the argument as passed, possibly unevaluated, until getChild_q first forces it and
   * stores the result here.
   */
  private Object child_q;
  public final silver.util.deque.NDeque getChild_q() {
    // Writing the demanded value back means later calls, and getChildLazy, see the evaluated deque
    // instead of forcing it again.
    silver.util.deque.NDeque undecF_q = (silver.util.deque.NDeque)common.Util.demand(child_q);
    child_q = undecF_q;
    return undecF_q;
  }

  // Constructor
  public Ptail(final Object c_q) {
    super();
    this.child_q = c_q;
  }


  @Override
  public Object getChild(final int i) {
    switch(i) {
      case i_q: return this.getChild_q();
      // Any index other than 0 has no child, so this yields null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      // Returns the field as it stands: still a thunk, or the forced deque if getChild_q already
      // ran.
      case i_q: return child_q; // thunk
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(int index) {
    switch(index) {
      // No child has a declaration site, so every index yields null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(int index)
  { return localInheritedAttributes[index]; }
  @Override
  public common.Lazy[] getChildInheritedAttributes(int index)
  { return childInheritedAttributes[index]; }

  @Override
  public common.Lazy getLocal(int index) { return localAttributes[index]; }
  @Override
  public common.Lazy getLocalDecSite(int index) { return localDecSites[index]; }

  @Override
  public final int getNumberOfLocalAttrs() {
    return Init.count_local__ON__silver_util_deque_tail;
  }

  @Override
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() { return "silver:util:deque:tail"; }

  public static final common.NodeFactory<silver.util.deque.NDeque> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.util.deque.NDeque> {
    public Factory() { }

    @Override
    public final silver.util.deque.NDeque invoke(final common.OriginContext _ctx, final Object[] _c, final Object[] _anno) {
      // Only the first positional argument is read; the annotations in _anno are ignored.
      return silver.util.deque.Ptail.invoke(_ctx, _c[i_q]);
    }

    @Override
    public final AppTypeRep getType() {
      // The same type variable appears in the argument and the result, so the type is Deque of a
      // to Deque of a for any a.
      final VarTypeRep ftv1 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), ftv1)), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), ftv1));
    }

    @Override
    public final String toString() { return "silver:util:deque:tail"; }

  }

  /**
   * Each nested thunk below is evaluated right where it is built, so the resulting deque is
   * computed before invoke returns.
   */
  public static silver.util.deque.NDeque invoke(final common.OriginContext originCtx, final Object c_q) {
    try {
      // Decorating gives access to the child as a decorated tree, which the match needs to test
      // constructors and follow forwards.
      final common.DecoratedNode context = (new Ptail(c_q)).decorate(originCtx);

return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
// Decoration of the argument is put off until the match starts.
final Thunk<common.DecoratedNode> matchExpr = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
return context.childDecorated(Ptail.i_q);
}});
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {

// Final failure branch. Each later matchFail thunk delegates to an earlier one and ends here, so
// every unmatched shape yields the empty-deque error.
final Thunk<silver.util.deque.NDeque> matchFail1 = new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
{
new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:36:9\n")));
}});
}
return (silver.util.deque.NDeque) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Requested tail of empty deque")));
}}).eval();
}});
// Tests the current node for the Pdeque constructor. If it is something else, the loop steps to
// its forward and retries; a node with no forward fails.
return (new PatternLazy<common.DecoratedNode, silver.util.deque.NDeque>() { @Override public final silver.util.deque.NDeque eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
while (true) { final common.DecoratedNode scrutinee = scrutineeIter;
if (scrutineeIter.getNode() instanceof silver.util.deque.Pdeque) {
// The four Pdeque children are wrapped lazily, so only those a branch uses are ever read and cast.
final Thunk<Integer> fieldZero = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() { return ((Integer)scrutinee.childAsIs(0)); }});
final Thunk<ConsCell> fieldOne = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return ((ConsCell)scrutinee.childAsIs(1)); }});
final Thunk<Integer> fieldTwo = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() { return ((Integer)scrutinee.childAsIs(2)); }});
final Thunk<ConsCell> fieldThree = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return ((ConsCell)scrutinee.childAsIs(3)); }});
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {

final Thunk<silver.util.deque.NDeque> matchFail2 = new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail1.eval();
}});
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {

final Thunk<silver.util.deque.NDeque> matchFail3 = new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail2.eval();
}});
// Second-level match, on the list in child 1, whose head is the element removed.
return (new PatternLazy<ConsCell, silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval(final common.DecoratedNode context, ConsCell scrutineeIter) {
final ConsCell scrutinee = scrutineeIter;

// Non-empty child 1: binds its head and tail, though only the tail goes into the result.
if (!scrutineeIter.nil()) {
  final Thunk<Object> lhHead = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return scrutinee.head(); }});
  final Thunk<ConsCell> ltTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return scrutinee.tail(); }});
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {

final Thunk<silver.util.deque.NDeque> matchFail4 = new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail3.eval();
}});
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {

final Thunk<silver.util.deque.NDeque> matchFail5 = new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail4.eval();
}});
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {

final Thunk<silver.util.deque.NDeque> matchFail6 = new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail5.eval();
}});
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
{
new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail6.eval();
}});
// The count in child 2 and the list in child 3 pass through to Pcheck unchanged.
final Thunk<ConsCell> r = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return (ConsCell)fieldThree.eval();
}});
final Thunk<Integer> rn = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
return ((Integer)(fieldTwo.eval())).intValue();
}});
final Thunk<ConsCell> lt = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return (ConsCell)ltTail.eval();
}});
{
new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
return (Object)lhHead.eval();
}});
{
// Worked example: a Pdeque with children 3, [a,b,c], 2, [e,d] leads to Pcheck with 2, [b,c], 2,
// [e,d]. The count drops by one along with the dropped head.
final Thunk<Integer> ln = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
return ((Integer)(fieldZero.eval())).intValue();
}});
return silver.util.deque.Pcheck.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
return ((Integer)(ln.eval())).intValue() - ((Integer)1).intValue();
}}), lt, rn, r);
}
}
}
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// Child 1 is empty, so the match falls back to the list in child 3.
if (scrutinee.nil()) {
 return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {

final Thunk<silver.util.deque.NDeque> matchFail7 = new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail3.eval();
}});
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {

final Thunk<silver.util.deque.NDeque> matchFail8 = new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail7.eval();
}});
return (new PatternLazy<ConsCell, silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval(final common.DecoratedNode context, ConsCell scrutineeIter) {
final ConsCell scrutinee = scrutineeIter;

// A non-empty child 3 with an empty child 1 yields Pempty, whatever the length of child 3.
if (!scrutineeIter.nil()) {
  new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return scrutinee.head(); }});
  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return scrutinee.tail(); }});
return (silver.util.deque.NDeque) new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {

final Thunk<silver.util.deque.NDeque> matchFail9 = new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail8.eval();
}});
return (silver.util.deque.NDeque) (new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
{
new Thunk<silver.util.deque.NDeque>(new Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
return (silver.util.deque.NDeque) matchFail9.eval();
}});
return silver.util.deque.Pempty.invoke(originCtx);
}
}}).eval());
}}).eval();

}
 // Both lists empty: the failure chain leads back to the empty-deque error.
 return (silver.util.deque.NDeque) matchFail8.eval();
}}.eval(context, (ConsCell)fieldThree.eval()));
}}).eval();
}}).eval();

}
 return (silver.util.deque.NDeque) matchFail3.eval();
}}.eval(context, (ConsCell)fieldOne.eval()));
}}).eval();
}}).eval();

}
// The loop ends here only through a failure; otherwise it moves to the forward and tests that node
// again.
if (!scrutineeIter.getNode().hasForward()) { return (silver.util.deque.NDeque) (matchFail1.eval()); }
scrutineeIter = scrutineeIter.forward(); }}}.eval(context, (common.DecoratedNode)matchExpr.eval()));
}}).eval();
}}).eval();

} catch(final Throwable _ex) {
      // Any Throwable raised while decorating or matching is rethrown wrapped with this function's
      // name, so a trace shows where it arose.
      throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:tail", _ex);
    }
}}
