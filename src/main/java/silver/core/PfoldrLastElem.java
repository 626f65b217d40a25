/*
 * Evaluates a right fold in which the final element is converted by a separate one-argument
 * function instead of being combined with a starting value. invoke decorates a PfoldrLastElem
 * node, forces the list, and branches on an empty list, a one-element list, or a longer list. A
 * longer list calls the combining function with the unforced head and a thunk that recurses on the
 * tail with both functions. Factory maps the array calling convention to invoke and builds a type
 * with fresh element and result variables.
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
 * Function node for silver:core:foldrLastElem, a right fold whose last element goes through
 * lastElem instead of being combined with a starting value. For example, foldrLastElem(f, g, [a,
 * b]) is f(a, g(b)). An empty list is an error.
 */
public final class PfoldrLastElem extends FunctionNode {
  /**
   * Child positions are the combining function, the function applied to the last element, and the
   * list.
   */
  public static final int i_f = 0;
  public static final int i_lastElem = 1;
  public static final int i_l = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_foldrLastElem;
  public static final String[] occurs_local = new String[PfoldrLastElem.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PfoldrLastElem.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PfoldrLastElem.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PfoldrLastElem.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PfoldrLastElem.num_local_attrs];
  private Object child_f;
  private Object child_lastElem;
  private Object child_l;
  public PfoldrLastElem(final Object c_f, final Object c_lastElem, final Object c_l) {
    super();
    this.child_f = c_f;
    this.child_lastElem = c_lastElem;
    this.child_l = c_l;
  }
  /**
   * Forces the child once and caches it in the field; a value that is not a NodeFactory throws
   * ClassCastException.
   */
  public final NodeFactory<? extends Object> getChild_f() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }
  /**
   * Applies the same demand-and-cache step to lastElem, which must be a NodeFactory because it is
   * later called with one argument.
   */
  public final NodeFactory<? extends Object> getChild_lastElem() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.child_lastElem);
    this.child_lastElem = result;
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
      case 1: return getChild_lastElem();
      case 2: return getChild_l();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_lastElem;
      case 2: return child_l;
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
    return PfoldrLastElem.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PfoldrLastElem.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PfoldrLastElem.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PfoldrLastElem.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PfoldrLastElem.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PfoldrLastElem.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:foldrLastElem";
  }
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_lastElem, final Object c_l) {
    try {
      final DecoratedNode context = (new PfoldrLastElem(c_f, c_lastElem, c_l)).decorate(originCtx);
      // Forcing the list here, together with the tail test below, reads the first two cells before
      // either function is called.
      final ConsCell l = (ConsCell)context.childAsIs(2);
      if (l.nil()) {
        // For an empty list the result comes from Perror.invoke with a fixed message, and neither
        // f nor lastElem is called.
        return Perror.invoke(originCtx, new StringCatter("Applying foldrLastElem to an empty list"));
      }
      if (l.tail().nil()) {
        // For a single element, lastElem is applied to the unforced head and f is not used; every
        // recursion on a non-empty list ends at this case.
        return ((NodeFactory<? extends Object>)context.childAsIs(1)).invoke(originCtx, new Object[] {l.headLazy()}, null);
      }
      // For [a, b, c] with g as lastElem, this level gives f(a, T), T gives f(b, T2), and T2
      // reaches the single-element case and gives g(c).
      return ((NodeFactory<? extends Object>)context.childAsIs(0)).invoke(originCtx, new Object[] {l.headLazy(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Both functions are passed on unforced together with the tail, so each level decorates
          // a new node over one fewer element.
          return PfoldrLastElem.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), l.tailLazy());
        }
      })}, null);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:foldrLastElem", t); }
  }
  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    public Factory(){
      super();
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The children are passed through unforced in the order f, lastElem, l.
      return PfoldrLastElem.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      final VarTypeRep freshTypeVar_b = new VarTypeRep();
      // Builds ((a, b) -> b, a -> b, [a]) -> b with new variables on each call; lastElem turns the
      // final element into the result type, so b need not equal a.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), freshTypeVar_b), freshTypeVar_b)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), freshTypeVar_a), freshTypeVar_b)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), freshTypeVar_b);
    }

    @Override
    public final String toString() {
      return "silver:core:foldrLastElem";
    }
  }
}
