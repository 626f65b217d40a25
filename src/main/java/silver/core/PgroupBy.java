/*
 * Implements groupBy lazily. Each call collects the first run of the list at once, then conses it
 * onto a thunk that calls invoke again on the rest of the list. The eq function compares each
 * candidate with the first element of its run, not with the element just before it. Elements are
 * kept as unevaluated heads and are evaluated only when eq or a consumer reads them. The Factory
 * exposes the call and its type.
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
 * Function node for silver:core:groupBy. It splits the list into runs of adjacent elements, each
 * element joining the run of the first element of that run when eq holds between them. For example,
 * grouping [1, 1, 2, 1] by equality gives [[1, 1], [2], [1]].
 */
public final class PgroupBy extends FunctionNode {
  /**
   * Child positions. The switches below use the literals 0 and 1 for these same slots.
   */
  public static final int i_eq = 0;
  public static final int i_l = 1;
  /**
   * Every local table below is sized by this count. A local key at or above it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_groupBy;
  public static final String[] occurs_local = new String[PgroupBy.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PgroupBy.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PgroupBy.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgroupBy.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PgroupBy.num_local_attrs];
  private Object child_eq;
  private Object child_l;
  public PgroupBy(final Object c_eq, final Object c_l) {
    super();
    this.child_eq = c_eq;
    this.child_l = c_l;
  }
  /**
   * eq is a two-argument function node returning Boolean. The cast is unchecked, so a wrong result
   * type shows up only when a result is unboxed.
   */
  public final NodeFactory<Boolean> getChild_eq() {
    final NodeFactory<Boolean> result = (NodeFactory<Boolean>)Util.demand(this.child_eq);
    this.child_eq = result;
    return result;
  }
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_eq();
      case 1: return getChild_l();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_eq;
      case 1: return child_l;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      // No child has a decoration site, so every index gives null.
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PgroupBy.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PgroupBy.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PgroupBy.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PgroupBy.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PgroupBy.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PgroupBy.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:groupBy";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_eq, final Object c_l) {
    try {
      final DecoratedNode context = (new PgroupBy(c_eq, c_l)).decorate(originCtx);
      // The list is read as given and must be a ConsCell.
      final ConsCell l = (ConsCell)context.childAsIs(1);
      if (l.nil()) {
        // An empty list gives an empty result and never reads eq. This is also where the lazy
        // recursion stops.
        return ConsCell.nil;
      }
      final NodeFactory<Boolean> eq = (NodeFactory<Boolean>)context.childAsIs(0);
      // The run of the first element is collected in order; the groups after it are built only
      // when the tail of the result is read.
      final java.util.ArrayList<Object> group = new java.util.ArrayList<Object>();
      // Stores the head unevaluated. Elements go into the group in their list order.
      group.add(l.headLazy());
      ConsCell rest = l.tail();
      // Each candidate is compared with l's head, the run's first element. For [1, 1, 2, 1] under
      // equality, the second 1 joins the run, 2 fails the test, and rest is left as [2, 1]. With
      // eq as "differs by at most 1", [1, 2, 3] gives [[1, 2], [3]], because 3 is compared with 1.
      while (!rest.nil() && eq.invoke(originCtx, new Object[] {l.headLazy(), rest.headLazy()}, null)) {
        group.add(rest.headLazy());
        rest = rest.tail();
      }
      // A final copy, so that the anonymous Thunk below can capture the list's position after the
      // run.
      final ConsCell remaining = rest;
      // The first group is fully built here. The remaining groups are computed only when the tail
      // of the result is read.
      return Pcons.invoke(originCtx, ConsCell.fromList(group), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // eq is passed in its lazy form, so the recursive call gets the same function object.
          // When remaining is empty, that call returns nil.
          return PgroupBy.invoke(originCtx, context.childAsIsLazy(0), remaining);
        }
      }));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:groupBy", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is eq and children[1] is the list. The named-argument array is ignored.
      return PgroupBy.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // The first argument is itself a two-argument function type from a and a to Boolean. The
      // list is [] applied to a, and the result is [] applied to [] applied to a, which gives a
      // list of lists of a.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), freshTypeVar_a), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)));
    }

    @Override
    public final String toString() {
      return "silver:core:groupBy";
    }
  }
}
