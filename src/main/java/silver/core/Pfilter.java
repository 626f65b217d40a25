/*
 * Filters a Silver list lazily. invoke decorates a Pfilter node over the function and the list,
 * walks the list until f accepts an element, and returns a cons of that element with a thunk that
 * calls invoke again on the rest of the list. Each later call builds and decorates its own node,
 * reusing the function child lazily from the first context. Factory offers the function as a value
 * of type (a -> Boolean) -> [a] -> [a]. Any Throwable raised during a call is wrapped in a
 * TraceException naming the function, and a failure when the thunk later runs is wrapped by that
 * nested call.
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
 * Function node for silver:core:filter. It keeps, in order, the elements for which f is true. For
 * example, filter(isEven, [1, 2, 4]) is [2, 4].
 */
public final class Pfilter extends FunctionNode {
  public static final int i_f = 0;
  public static final int i_lst = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_filter;
  public static final String[] occurs_local = new String[Pfilter.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Pfilter.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pfilter.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pfilter.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pfilter.num_local_attrs];
  /**
   * Each child starts as whatever the caller passed and is replaced by the forced value on its
   * first getChild call.
   */
  private Object child_f;
  private Object child_lst;
  public Pfilter(final Object c_f, final Object c_lst) {
    super();
    this.child_f = c_f;
    this.child_lst = c_lst;
  }
  public final NodeFactory<Boolean> getChild_f() {
    final NodeFactory<Boolean> result = (NodeFactory<Boolean>)Util.demand(this.child_f);
    this.child_f = result;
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
      case 0: return getChild_f();
      case 1: return getChild_lst();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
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
    return Pfilter.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pfilter.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pfilter.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pfilter.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pfilter.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pfilter.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:filter";
  }
  /**
   * Rejected elements are skipped in a loop, so a long run of them does not deepen the stack. The
   * list after a kept element is filtered only when it is read.
   */
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_lst) {
    try {
      final DecoratedNode context = (new Pfilter(c_f, c_lst)).decorate(originCtx);
      final NodeFactory<Boolean> f = (NodeFactory<Boolean>)context.childAsIs(0);
      // Only the list cells up to the first accepted element are forced in this call.
      for (ConsCell l = (ConsCell)context.childAsIs(1); !l.nil(); l = l.tail()) {
        // Each element goes to f through headLazy, so f decides whether to force it. Named
        // arguments are null.
        if (f.invoke(originCtx, new Object[] {l.headLazy()}, null)) {
          // l changes on every iteration, so the accepted cell is copied into a final local that
          // the thunk below can capture.
          final ConsCell kept = l;
          // The accepted head stays unforced, and the rest of the result is a Thunk that runs only
          // when the tail is first demanded.
          return Pcons.invoke(originCtx, kept.headLazy(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Passing context.childAsIsLazy(0) reuses the same function thunk, and tailLazy
              // starts just after the accepted element. For filter(isEven, [1, 2, 4]), 1 is
              // skipped and 2 is kept; the thunk then keeps 4, and the next call reaches the end
              // and returns nil.
              return Pfilter.invoke(originCtx, context.childAsIsLazy(0), kept.tailLazy());
            }
          }));
        }
      }
      // Reached when no element was accepted, which includes an empty input list.
      return ConsCell.nil;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:filter", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pfilter.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // One fresh a is shared by the element type of f, the input list and the output list, and it
      // is new on each call.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), freshTypeVar_a), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:filter";
    }
  }
}
