/*
 * Finds the index of a value in a list using the equality from a CEq dictionary. The work happens
 * in the static invoke. It builds and decorates a node for the two arguments, then walks the list,
 * calling the dictionary's eq on each element until one matches. Factory captures the dictionary,
 * so the function can be passed around as a NodeFactory and called with its two ordinary arguments
 * only.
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
 * Function node for silver:core:positionOf, the index of the first element of xs equal to x,
 * counting from 0, or -1 when there is none. For example, positionOf("b", ["a", "b", "b"]) is 1.
 */
public final class PpositionOf extends FunctionNode {
  public static final int i_x = 0;
  public static final int i_xs = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_positionOf;
  public static final String[] occurs_local = new String[PpositionOf.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PpositionOf.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PpositionOf.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PpositionOf.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PpositionOf.num_local_attrs];
  private Object child_x;
  private Object child_xs;
  /**
   * Dictionary that supplies eq for the element type; it is fixed at construction and read back in
   * invoke through the decorated node.
   */
  public final CEq d_silver_core_Eq_a0;
  public PpositionOf(final CEq d_silver_core_Eq_a0, final Object c_x, final Object c_xs) {
    super();
    this.child_x = c_x;
    this.child_xs = c_xs;
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
  }
  public final Object getChild_x() {
    // Forces x and caches the value back into the field, in the same way as getChild_xs.
    final Object result = Util.demand(this.child_x);
    this.child_x = result;
    return result;
  }
  public final ConsCell getChild_xs() {
    // The cast means the second child has to evaluate to a ConsCell; anything else fails here with
    // a ClassCastException.
    final ConsCell result = (ConsCell)Util.demand(this.child_xs);
    this.child_xs = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_x();
      case 1: return getChild_xs();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_x;
      case 1: return child_xs;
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
    return PpositionOf.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PpositionOf.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PpositionOf.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PpositionOf.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PpositionOf.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PpositionOf.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:positionOf";
  }
  @SuppressWarnings("unchecked")
  public static Integer invoke(final OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_x, final Object c_xs) {
    try {
      // Builds and decorates a node so that the children are reached through the DecoratedNode
      // context.
      final DecoratedNode context = (new PpositionOf(d_silver_core_Eq_a0, c_x, c_xs)).decorate(originCtx);
      // Reads the dictionary back from the node just built, so it is the same object that was
      // passed in.
      final NodeFactory<Boolean> eq = ((PpositionOf)context.getNode()).d_silver_core_Eq_a0.getMember_eq();
      int index = 0;
      // Forces the list, but each element is handed to eq lazily through headLazy. An empty list
      // skips the loop and gives -1; for example, positionOf(5, []) is -1.
      for (ConsCell l = (ConsCell)context.childAsIs(1); !l.nil(); l = l.tail()) {
        // Argument order is x, then the element. For positionOf(3, [1, 3]): at index 0, eq(3, 1)
        // is false; at index 1, eq(3, 3) is true, so the result is 1.
        if (eq.invoke(originCtx, new Object[] {context.childAsIsLazy(0), l.headLazy()}, null)) {
          return index;
        }
        index++;
      }
      return -1;
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:positionOf", t); }
  }
  public static final NodeFactory<Integer> getFactory(final CEq d_silver_core_Eq_a0) {
    return new Factory(d_silver_core_Eq_a0);
  }
  /**
   * Holds the dictionary, so the function can be passed as a value and called with its ordinary
   * arguments.
   */
  public static final class Factory extends NodeFactory<Integer> {
    public final CEq d_silver_core_Eq_a0;
    public Factory(final CEq d_silver_core_Eq_a0) {
      super();
      this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
    }
    @Override
    public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is x and children[1] is xs, both passed on unforced; the named arguments are
      // ignored.
      return PpositionOf.invoke(originCtx, this.d_silver_core_Eq_a0, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // Builds the type a -> [a] -> Integer, using one fresh variable for both the element and the
      // list.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), new BaseTypeRep("Integer"));
    }

    @Override
    public final String toString() {
      return "silver:core:positionOf";
    }
  }
}
