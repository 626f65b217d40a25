/*
 * Tests list membership under a two-argument Boolean function supplied by the caller. invoke
 * decorates a node over eq, elem and lst, forces eq and the list, then walks the cons cells from
 * the head, calling eq on elem and each element in turn. Pcontains reaches this code through
 * invoke after pulling eq out of its Eq dictionary; other callers can use the shared factory. The
 * child getters force a child on first use and keep the result, and getChild/getChildLazy map
 * indices 0 to 2 onto eq, elem and lst.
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
 * Function node for silver:core:containsBy, which is true when eq holds between elem and some
 * element of lst. The walk stops at the first match.
 */
public final class PcontainsBy extends FunctionNode {
  /**
   * Child order is eq, elem, lst; invoke reads the children by these positions.
   */
  public static final int i_eq = 0;
  public static final int i_elem = 1;
  public static final int i_lst = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_containsBy;
  public static final String[] occurs_local = new String[PcontainsBy.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PcontainsBy.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PcontainsBy.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PcontainsBy.num_local_attrs][];
  /**
   * One entry per child, three in all.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PcontainsBy.num_local_attrs];
  private Object child_eq;
  private Object child_elem;
  private Object child_lst;
  public PcontainsBy(final Object c_eq, final Object c_elem, final Object c_lst) {
    super();
    this.child_eq = c_eq;
    this.child_elem = c_elem;
    this.child_lst = c_lst;
  }
  public final NodeFactory<Boolean> getChild_eq() {
    // The cast checks only for NodeFactory, not its Boolean result type. The forced value replaces
    // the argument in the field, so later calls read the value.
    final NodeFactory<Boolean> result = (NodeFactory<Boolean>)Util.demand(this.child_eq);
    this.child_eq = result;
    return result;
  }
  public final Object getChild_elem() {
    final Object result = Util.demand(this.child_elem);
    this.child_elem = result;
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
      case 0: return getChild_eq();
      case 1: return getChild_elem();
      case 2: return getChild_lst();
      // Any index outside 0 to 2 gives null.
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_eq;
      case 1: return child_elem;
      case 2: return child_lst;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      // No child has a decoration site, so this always returns null.
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PcontainsBy.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PcontainsBy.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PcontainsBy.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PcontainsBy.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PcontainsBy.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PcontainsBy.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:containsBy";
  }
  @SuppressWarnings("unchecked")
  public static Boolean invoke(final OriginContext originCtx, final Object c_eq, final Object c_elem, final Object c_lst) {
    // Any Throwable, including one from eq or from a list cell, is rethrown as a TraceException
    // that names this function.
    try {
      // Decorating the node gives a context from which eq and the list are forced with childAsIs,
      // while elem is passed on lazily.
      final DecoratedNode context = (new PcontainsBy(c_eq, c_elem, c_lst)).decorate(originCtx);
      final NodeFactory<Boolean> eq = (NodeFactory<Boolean>)context.childAsIs(0);
      // The loop ends only at nil or at the first match. An empty list returns false without
      // calling eq or forcing elem. For [1, 2, 3] and elem 2 with integer equality, eq runs on (2,
      // 1) and gives false, then on (2, 2) and gives true, so the method returns true and never
      // reaches the cell holding 3.
      for (ConsCell l = (ConsCell)context.childAsIs(2); !l.nil(); l = l.tail()) {
        // Elem and each head are handed over unevaluated, so eq decides what to force; the same
        // lazy elem is passed on every step. No named arguments are given, hence the null.
        if (eq.invoke(originCtx, new Object[] {context.childAsIsLazy(1), l.headLazy()}, null)) {
          return true;
        }
      }
      return false;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:containsBy", t); }
  }
  /**
   * One Factory instance serves every caller, since it holds no state.
   */
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public Factory(){
      super();
    }
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must be eq, elem and lst in that order; the third parameter is ignored.
      return PcontainsBy.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // Builds (a -> a -> Boolean) -> a -> [a] -> Boolean with one fresh type variable a, shared
      // by the comparison, the element and the list. Each call makes a new variable, so separate
      // uses unify independently.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), freshTypeVar_a), new BaseTypeRep("Boolean"))), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:core:containsBy";
    }
  }
}
