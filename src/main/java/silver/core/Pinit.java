/*
 * Produces a list without its final element, lazily, as a Silver function node. invoke decorates a
 * node around the list and reads it back. An empty list goes to Perror, and a single cell gives
 * nil. Otherwise it returns a new cell whose head is the original head and whose tail is a thunk
 * that calls invoke again on the original tail. Each recursive call therefore produces one cell,
 * and only when the previous tail is read. The Factory forwards positional calls and reports the
 * list-of-a to list-of-a type.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function node for silver:core:init, the list without its final element. For example, init([1, 2,
 * 3]) is [1, 2]. The init of [] is an error.
 */
public final class Pinit extends FunctionNode {
  /**
   * Position of the single list child.
   */
  public static final int i_l = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_init;
  public static final String[] occurs_local = new String[Pinit.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Pinit.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pinit.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pinit.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Pinit.num_local_attrs];
  /**
   * Holds the list argument until getChild_l stores the demanded ConsCell here.
   */
  private Object child_l;
  public Pinit(final Object c_l) {
    super();
    this.child_l = c_l;
  }
  public final ConsCell getChild_l() {
    // A non-list value fails the cast with ClassCastException.
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_l;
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
    return 1;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return Pinit.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pinit.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pinit.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pinit.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pinit.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pinit.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:init";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
    try {
      final DecoratedNode context = (new Pinit(c_l)).decorate(originCtx);
      // The child is cast to ConsCell; the cells are then inspected directly.
      final ConsCell l = (ConsCell)context.childAsIs(0);
      if (l.nil()) {
        // Perror's result is cast to ConsCell with uncheckedCast so it fits this method's return
        // type.
        return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Requested init of an empty list")));
      }
      // A single-cell list is the base case that ends the recursion. Trace for [1, 2, 3]: the
      // result is cons(1, init([2, 3])), that tail becomes cons(2, init([3])), and init([3])
      // returns nil, giving [1, 2].
      if (l.tail().nil()) {
        return ConsCell.nil;
      }
      // The rest of the result is built only when it is read.
      return Pcons.invoke(originCtx, l.headLazy(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Runs only when the thunk is demanded, passing the tail in lazy form to a fresh invoke.
          // Its errors are then raised at that later read.
          return Pinit.invoke(originCtx, l.tailLazy());
        }
      }));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:init", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pinit.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // One shared variable for input and output elements, so the type is a list of a to a list of
      // a with the same a.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:init";
    }
  }
}
