/*
 * Implements unions as a function node whose static invoke flattens the argument list of lists and
 * hands the result to Pnub together with the Eq dictionary. The dictionary is stored on the node
 * and in Factory because the function is generic over an element type with Eq, and invoke reads it
 * back from the decorated node. Flattening walks the list spines eagerly but keeps every element
 * lazy, so this method itself never forces an element.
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
 * Function node for silver:core:unions. It joins a list of lists into one list in which each
 * element appears once, in order of first appearance. For example, unions([["a", "b"], ["b", "c"]])
 * is ["a", "b", "c"].
 */
public final class Punions extends FunctionNode {
  public static final int i_ss = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_unions;
  public static final String[] occurs_local = new String[Punions.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Punions.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Punions.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Punions.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[Punions.num_local_attrs];
  /**
   * Holds the argument as passed, possibly unevaluated, until getChild_ss forces it.
   */
  private Object child_ss;
  /**
   * Eq instance for the element type, fixed at construction and passed on to Pnub.
   */
  public final CEq d_silver_core_Eq_a0;
  public Punions(final CEq d_silver_core_Eq_a0, final Object c_ss) {
    super();
    this.child_ss = c_ss;
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
  }
  /**
   * Forces the argument and caches the resulting ConsCell in place of the thunk; a value that is
   * not a ConsCell fails the cast.
   */
  public final ConsCell getChild_ss() {
    final ConsCell result = (ConsCell)Util.demand(this.child_ss);
    this.child_ss = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_ss();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_ss;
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
    return Punions.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Punions.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Punions.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Punions.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Punions.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Punions.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:unions";
  }
  @SuppressWarnings("unchecked")
  public static ConsCell invoke(final OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_ss) {
    try {
      final DecoratedNode context = (new Punions(d_silver_core_Eq_a0, c_ss)).decorate(originCtx);
      final CEq d = ((Punions)context.getNode()).d_silver_core_Eq_a0;
      final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
      // The outer loop visits each inner list in order and the inner loop appends each element, so
      // for [[a, b], [b, c]] the flat list is a, b, b, c before duplicates are removed.
      for (ConsCell s = (ConsCell)context.childAsIs(0); !s.nil(); s = s.tail()) {
        for (ConsCell l = (ConsCell)s.head(); !l.nil(); l = l.tail()) {
          // headLazy keeps the element unevaluated, so an element that would fail to evaluate does
          // not fail here.
          all.add(l.headLazy());
        }
      }
      // The flat list is rebuilt as a ConsCell, and the Eq dictionary taken from the node is
      // passed through to Pnub.
      return Pnub.invoke(originCtx, d, ConsCell.fromList(all));
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:unions", t); }
  }
  /**
   * Each call builds a new Factory bound to the given dictionary.
   */
  public static final NodeFactory<ConsCell> getFactory(final CEq d_silver_core_Eq_a0) {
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
      // Passes the stored dictionary with the first positional argument; named arguments are
      // ignored.
      return Punions.invoke(originCtx, this.d_silver_core_Eq_a0, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // One fresh type variable is shared by the argument and the result, so the type reads [[a]]
      // -> [a] for the same a.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a));
    }

    @Override
    public final String toString() {
      return "silver:core:unions";
    }
  }
}
