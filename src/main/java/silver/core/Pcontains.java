/*
 * Implements contains for any element type by decorating a node that holds the Eq dictionary and
 * both arguments, reading the dictionary's eq member, and handing it to PcontainsBy.invoke along
 * with the still-unevaluated arguments; PcontainsBy does the list walk. The dictionary is fixed
 * when the node or Factory is built, so a Factory from getFactory stands for contains at one
 * element type. The child getters force their values and cache them in the node's fields. getChild
 * and getChildLazy map indices 0 and 1 onto those fields.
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
 * Function node for silver:core:contains, which is true when elem is equal, by the Eq dictionary,
 * to some element of lst.
 */
public final class Pcontains extends FunctionNode {
  /**
   * Child positions used by getChild and getChildLazy: elem is 0, lst is 1.
   */
  public static final int i_elem = 0;
  public static final int i_lst = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_contains;
  /**
   * The local-attribute tables are all sized by num_local_attrs, and the getters below index them
   * by the same key.
   */
  public static final String[] occurs_local = new String[Pcontains.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Pcontains.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pcontains.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pcontains.num_local_attrs][];
  /**
   * One entry per child, matching the two children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pcontains.num_local_attrs];
  private Object child_elem;
  private Object child_lst;
  /**
   * Eq dictionary for the element type; invoke reads only its eq member.
   */
  public final CEq d_silver_core_Eq_a0;
  public Pcontains(final CEq d_silver_core_Eq_a0, final Object c_elem, final Object c_lst) {
    super();
    this.child_elem = c_elem;
    this.child_lst = c_lst;
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
  }
  public final Object getChild_elem() {
    // The demanded value is stored back in the field, so later calls and getChildLazy see the
    // value instead of the original argument.
    final Object result = Util.demand(this.child_elem);
    this.child_elem = result;
    return result;
  }
  public final ConsCell getChild_lst() {
    // The list child is cast to ConsCell after demanding, so a value of another type fails here
    // with ClassCastException.
    final ConsCell result = (ConsCell)Util.demand(this.child_lst);
    this.child_lst = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_elem();
      case 1: return getChild_lst();
      // Indices other than 0 and 1 give null instead of throwing.
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_elem;
      case 1: return child_lst;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch(index) {
      // Neither child has a decoration site, so every index gives null.
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return Pcontains.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pcontains.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pcontains.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pcontains.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pcontains.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pcontains.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:contains";
  }
  @SuppressWarnings("unchecked")
  public static Boolean invoke(final OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_elem, final Object c_lst) {
    // Any failure, including one thrown by eq while comparing, is rethrown as a TraceException
    // that names this function and keeps the original as its cause.
    try {
      // Decorating first lets the arguments be read back through the context, and childAsIsLazy
      // passes them on without forcing them. Whether elem or any list element gets evaluated is
      // left to eq inside PcontainsBy. For example, elem 2 and list [1, 2, 3] returns true after
      // eq compares 2 with 1 and then 2 with 2.
      final DecoratedNode context = (new Pcontains(d_silver_core_Eq_a0, c_elem, c_lst)).decorate(originCtx);
      return PcontainsBy.invoke(originCtx, ((Pcontains)context.getNode()).d_silver_core_Eq_a0.getMember_eq(), context.childAsIsLazy(0), context.childAsIsLazy(1));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:contains", t); }
  }
  /**
   * Builds a new Factory on each call, carrying the given dictionary; there is no shared instance
   * because the dictionary depends on the element type.
   */
  public static final NodeFactory<Boolean> getFactory(final CEq d_silver_core_Eq_a0) {
    return new Factory(d_silver_core_Eq_a0);
  }
  /**
   * Holds the dictionary, so the function can be passed as a value and called with its ordinary
   * arguments.
   */
  public static final class Factory extends NodeFactory<Boolean> {
    public final CEq d_silver_core_Eq_a0;
    public Factory(final CEq d_silver_core_Eq_a0) {
      super();
      this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
    }
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold elem at 0 and lst at 1; the third parameter is not used.
      return Pcontains.invoke(originCtx, this.d_silver_core_Eq_a0, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // One fresh type variable per call is used for both the element and the list's element type,
      // giving a -> [a] -> Boolean. FunctionTypeRep(2, ...) is applied to the two argument types
      // and then to the result.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:core:contains";
    }
  }
}
