/*
 * Computes nub of a list by delegating to nubBy, with the eq member taken from the Eq dictionary
 * as the comparison. invoke builds a Pnub node holding the dictionary and the possibly unevaluated
 * list, then decorates it. It hands the list child on as it is, so the list is not forced at this
 * level. Factory captures one dictionary so the function can be passed around as a value that
 * takes only the list.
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
 * Function node for silver:core:nub. It removes later duplicates by the Eq dictionary, keeping
 * first occurrences in order.
 */
public final class Pnub extends FunctionNode {
  public static final int i_xs = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_nub;
  public static final String[] occurs_local = new String[Pnub.num_local_attrs];
  /**
   * One row for the single child xs; nothing in this code fills it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Pnub.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pnub.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pnub.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Pnub.num_local_attrs];
  /**
   * May hold an unevaluated list until getChild_xs forces it.
   */
  private Object child_xs;
  /**
   * The Eq dictionary for the element type. It is public so invoke can read it back from the
   * decorated node.
   */
  public final CEq d_silver_core_Eq_a0;
  public Pnub(final CEq d_silver_core_Eq_a0, final Object c_xs) {
    super();
    this.child_xs = c_xs;
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
  }
  public final ConsCell getChild_xs() {
    // Forces the child and writes the value back, so later calls and getChildLazy see the
    // evaluated ConsCell; the cast throws if xs is not a list.
    final ConsCell result = (ConsCell)Util.demand(this.child_xs);
    this.child_xs = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_xs();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_xs;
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
    return Pnub.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pnub.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pnub.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pnub.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pnub.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pnub.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:nub";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_xs) {
    try {
      // context.getNode() is the Pnub built on this line, so the dictionary read next is the one
      // passed in.
      final DecoratedNode context = (new Pnub(d_silver_core_Eq_a0, c_xs)).decorate(originCtx);
      // childAsIsLazy(0) passes xs on without forcing it here, and getMember_eq supplies the
      // comparison that nubBy uses.
      return PnubBy.invoke(originCtx, ((Pnub)context.getNode()).d_silver_core_Eq_a0.getMember_eq(), context.childAsIsLazy(0));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:nub", t); }
  }
  public static final NodeFactory<ConsCell> getFactory(final CEq d_silver_core_Eq_a0) {
    // A new Factory is built on each call, bound to the given dictionary.
    return new Factory(d_silver_core_Eq_a0);
  }
  /**
   * Holds the dictionary, so the function can be passed as a value and called with its ordinary
   * arguments.
   */
  public static final class Factory extends NodeFactory<ConsCell> {
    public final CEq d_silver_core_Eq_a0;
    public Factory(final CEq d_silver_core_Eq_a0) {
      super();
      this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the list; the dictionary comes from the one stored when the Factory was
      // built.
      return Pnub.invoke(originCtx, this.d_silver_core_Eq_a0, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // The same fresh variable appears in the argument and the result, giving [a] to [a], so the
      // output list has the input's element type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:nub";
    }
  }
}
