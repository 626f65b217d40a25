/*
 * Sorting with a type's Ord dictionary happens in invoke. It builds and decorates a node holding
 * the list, reads lte from the dictionary, and passes lte and the still-unevaluated list to
 * PsortBy. PsortBy does every comparison and builds the result. Factory keeps one dictionary, so
 * sort can be passed around as a one-argument function value over lists.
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
 * Function node for silver:core:sort. It sorts ascending by the Ord dictionary's lte, keeping equal
 * elements in input order.
 */
public final class Psort extends FunctionNode {
  /**
   * Position of the list among the node's children; getChild and getChildLazy accept only this
   * index and return null for any other.
   */
  public static final int i_lst = 0;
  /**
   * The number of locals comes from Init, and the four per-local arrays below are sized by it so
   * that keys from Init index them directly.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_sort;
  public static final String[] occurs_local = new String[Psort.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Psort.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Psort.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Psort.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Psort.num_local_attrs];
  private Object child_lst;
  /**
   * The dictionary is a plain field rather than a child: getNumberOfChildren reports 1 and
   * getChild never returns it, so invoke reads it back off the decorated node.
   */
  public final COrd d_silver_core_Ord_a0;
  public Psort(final COrd d_silver_core_Ord_a0, final Object c_lst) {
    super();
    this.child_lst = c_lst;
    this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
  }
  /**
   * Demands the stored value once and writes the forced ConsCell back over the thunk, so later
   * calls skip evaluation; a value of any other type fails the cast with ClassCastException.
   */
  public final ConsCell getChild_lst() {
    final ConsCell result = (ConsCell)Util.demand(this.child_lst);
    this.child_lst = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_lst();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_lst;
      default: return null;
    }
  }
  /**
   * No child of this function has a decoration site, so every index, including 0, yields null.
   */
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
    return Psort.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Psort.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Psort.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Psort.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Psort.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Psort.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:sort";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final COrd d_silver_core_Ord_a0, final Object c_lst) {
    // Decorating first yields the context whose child can be handed on lazily; childAsIsLazy(0)
    // passes the list without forcing it, leaving PsortBy to decide when it is evaluated.
    try {
      final DecoratedNode context = (new Psort(d_silver_core_Ord_a0, c_lst)).decorate(originCtx);
      return PsortBy.invoke(originCtx, ((Psort)context.getNode()).d_silver_core_Ord_a0.getMember_lte(), context.childAsIsLazy(0));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:sort", t); }
  }
  public static final NodeFactory<ConsCell> getFactory(final COrd d_silver_core_Ord_a0) {
    return new Factory(d_silver_core_Ord_a0);
  }
  /**
   * Holds the dictionary, so the function can be passed as a value and called with its ordinary
   * arguments.
   */
  public static final class Factory extends NodeFactory<ConsCell> {
    public final COrd d_silver_core_Ord_a0;
    public Factory(final COrd d_silver_core_Ord_a0) {
      super();
      this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Psort.invoke(originCtx, this.d_silver_core_Ord_a0, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // The type after the dictionary is supplied is a one-argument function from [a] to [a], and
      // both sides reuse one fresh variable, so the element type of input and output must agree.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:sort";
    }
  }
}
