/*
 * Evaluates a left fold over a lazy list by wrapping the three arguments in a Pfoldl node,
 * decorating it, and reading the children back through the decorated node. A loop walks the list
 * and replaces an accumulator with the result of each call to the function factory. The final
 * value is demanded before it is returned. Factory adapts the array calling convention to invoke
 * and builds the polymorphic type from fresh type variables on each request.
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
 * Function node for silver:core:foldl. It combines the elements from the left: foldl(f, i, [a, b])
 * is f(f(i, a), b), and an empty list gives i.
 */
public final class Pfoldl extends FunctionNode {
  /**
   * Child positions are the function, the initial value and the list, matching the cases in
   * getChild and getChildLazy.
   */
  public static final int i_f = 0;
  public static final int i_i = 1;
  public static final int i_l = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_foldl;
  public static final String[] occurs_local = new String[Pfoldl.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[Pfoldl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pfoldl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pfoldl.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[Pfoldl.num_local_attrs];
  private Object child_f;
  private Object child_i;
  private Object child_l;
  public Pfoldl(final Object c_f, final Object c_i, final Object c_l) {
    super();
    this.child_f = c_f;
    this.child_i = c_i;
    this.child_l = c_l;
  }
  /**
   * Each getter forces its child with Util.demand and caches the result in the field, so repeated
   * access evaluates it at most once; getChild_f and getChild_l throw ClassCastException if the
   * value is not a NodeFactory or a ConsCell.
   */
  public final NodeFactory<? extends Object> getChild_f() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }
  public final Object getChild_i() {
    final Object result = Util.demand(this.child_i);
    this.child_i = result;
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
      case 0: return getChild_f();
      case 1: return getChild_i();
      case 2: return getChild_l();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_i;
      case 2: return child_l;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so this always returns null.
   */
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
    return Pfoldl.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pfoldl.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pfoldl.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pfoldl.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pfoldl.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pfoldl.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:foldl";
  }
  /**
   * The accumulator is forced at each step, so a long list leaves no chain of pending applications
   * and the walk is a loop rather than a recursion.
   */
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_i, final Object c_l) {
    try {
      // Decorating the node gives access to the children through childAsIs, which forces them, and
      // through childAsIsLazy, which does not.
      final DecoratedNode context = (new Pfoldl(c_f, c_i, c_l)).decorate(originCtx);
      final NodeFactory<? extends Object> f = (NodeFactory<? extends Object>)context.childAsIs(0);
      // The initial value stays lazy, so it is evaluated only if f demands it or the list is
      // empty.
      Object acc = context.childAsIsLazy(1);
      for (ConsCell l = (ConsCell)context.childAsIs(2); !l.nil(); l = l.tail()) {
        // Each element is passed unforced together with the current accumulator; with f as
        // addition, i = 0 and [1, 2], acc goes from 0 to f(0, 1) = 1 and then to f(1, 2) = 3.
        acc = f.invoke(originCtx, new Object[] {acc, l.headLazy()}, null);
      }
      // For an empty list the loop never runs and acc is still the lazy initial value, so this
      // demand is what turns it into i; otherwise it forces whatever the last call returned.
      return Util.demand(acc);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:foldl", t); }
  }
  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    public Factory(){
      super();
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The children are passed through unforced, in the order f, i, l.
      return Pfoldl.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // New variables are created on each call, so two requests for the type never share an a or a
      // b.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      final VarTypeRep freshTypeVar_b = new VarTypeRep();
      // The type is ((b, a) -> b, b, [a]) -> b.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_b), freshTypeVar_a), freshTypeVar_b)), freshTypeVar_b), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), freshTypeVar_b);
    }

    @Override
    public final String toString() {
      return "silver:core:foldl";
    }
  }
}
