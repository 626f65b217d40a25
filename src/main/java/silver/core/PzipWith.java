/*
 * Builds the lazy list for zipWith. Each call to invoke decorates a fresh node to read its
 * children through a context. It forces only the first list, and the second only when the first is
 * non-empty. It returns a cons whose head and tail are thunks: the head applies f to both heads,
 * and the tail calls invoke again on both tails. Because of this, only as much of the result is
 * computed as is read, and each step builds one new node. Factory passes function-value calls to
 * invoke, and its getType gives the polymorphic signature.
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
 * Function node for silver:core:zipWith. It applies f to elements at the same position of the two
 * lists, stopping at the end of the shorter one. For example, zipWith(add, [1, 2, 3], [10, 20]) is
 * [11, 22].
 */
public final class PzipWith extends FunctionNode {
  public static final int i_f = 0;
  public static final int i_l1 = 1;
  public static final int i_l2 = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_zipWith;
  /**
   * Every per-local array below takes its length from num_local_attrs.
   */
  public static final String[] occurs_local = new String[PzipWith.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PzipWith.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PzipWith.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PzipWith.num_local_attrs][];
  /**
   * Holds -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PzipWith.num_local_attrs];
  private Object child_f;
  private Object child_l1;
  private Object child_l2;
  public PzipWith(final Object c_f, final Object c_l1, final Object c_l2) {
    super();
    this.child_f = c_f;
    this.child_l1 = c_l1;
    this.child_l2 = c_l2;
  }
  public final NodeFactory<? extends Object> getChild_f() {
    // f must evaluate to a NodeFactory; it is later called with two arguments.
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }
  public final ConsCell getChild_l1() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l1);
    this.child_l1 = result;
    return result;
  }
  public final ConsCell getChild_l2() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l2);
    this.child_l2 = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_f();
      case 1: return getChild_l1();
      case 2: return getChild_l2();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_l1;
      case 2: return child_l2;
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
    return 3;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PzipWith.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PzipWith.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PzipWith.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PzipWith.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PzipWith.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PzipWith.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:zipWith";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l1, final Object c_l2) {
    try {
      // The children are read through the decorated context rather than from the arguments, so f
      // and the lists are forced at most once per level.
      final DecoratedNode context = (new PzipWith(c_f, c_l1, c_l2)).decorate(originCtx);
      final ConsCell l1 = (ConsCell)context.childAsIs(1);
      // l1 is forced first. If it is empty the result is nil without evaluating l2 or f, so
      // zipWith(f, [], anything) is [].
      if (l1.nil()) {
        return ConsCell.nil;
      }
      // l2 is forced only when l1 has a head.
      final ConsCell l2 = (ConsCell)context.childAsIs(2);
      if (l2.nil()) {
        return ConsCell.nil;
      }
      // Both the combined element and the rest of the result are computed only when read.
      return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // f is forced only when this element is read. It gets both heads unforced.
          return ((NodeFactory<? extends Object>)context.childAsIs(0)).invoke(originCtx, new Object[] {l1.headLazy(), l2.headLazy()}, null);
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // f stays lazy and both tails go in unforced. With [1, 2, 3] and [10, 20], the third
          // level finds l2 empty and ends the list after 11 and 22.
          return PzipWith.invoke(originCtx, context.childAsIsLazy(0), l1.tailLazy(), l2.tailLazy());
        }
      }));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:zipWith", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory(){
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PzipWith.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // Fresh variables on each call give an independent instance of (a -> b -> c) -> [a] -> [b]
      // -> [c], so unifying one result does not bind another.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      final VarTypeRep freshTypeVar_b = new VarTypeRep();
      final VarTypeRep freshTypeVar_c = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), freshTypeVar_b), freshTypeVar_c)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_b)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_c));
    }

    @Override
    public final String toString() {
      return "silver:core:zipWith";
    }
  }
}
