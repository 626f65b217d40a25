/*
 * Evaluates a right fold with no starting value, where the last element of the list takes that
 * role. invoke decorates a Pfoldr1 node and forces the list, then handles three cases: an empty
 * list, a one-element list, and a longer list. A longer list calls the function once with the
 * unforced head and a thunk that recurses on the tail. Factory maps the array calling convention
 * to invoke and gives a type in which the elements, the function and the result all share one
 * variable.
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
 * Function node for silver:core:foldr1, a right fold whose starting value is the last element. For
 * example, foldr1(f, [a, b, c]) is f(a, f(b, c)). An empty list is an error.
 */
public final class Pfoldr1 extends FunctionNode {
  /**
   * Child positions are the combining function and the list.
   */
  public static final int i_f = 0;
  public static final int i_l = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_foldr1;
  public static final String[] occurs_local = new String[Pfoldr1.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Pfoldr1.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pfoldr1.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pfoldr1.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pfoldr1.num_local_attrs];
  private Object child_f;
  private Object child_l;
  public Pfoldr1(final Object c_f, final Object c_l) {
    super();
    this.child_f = c_f;
    this.child_l = c_l;
  }
  /**
   * Forces the child once and caches it in the field; a value of the wrong class throws
   * ClassCastException.
   */
  public final NodeFactory<? extends Object> getChild_f() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.child_f);
    this.child_f = result;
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
      case 1: return getChild_l();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_l;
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
    return Pfoldr1.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pfoldr1.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pfoldr1.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pfoldr1.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pfoldr1.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pfoldr1.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:foldr1";
  }
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
    try {
      final DecoratedNode context = (new Pfoldr1(c_f, c_l)).decorate(originCtx);
      // The list is forced here, and the tail test below forces its second cell as well, so at
      // least that much of the list is read before f is called.
      final ConsCell l = (ConsCell)context.childAsIs(1);
      if (l.nil()) {
        // For an empty list the result comes from Perror.invoke with a fixed message, and f is
        // never forced.
        return Perror.invoke(originCtx, new StringCatter("Applying foldr1 to an empty list"));
      }
      if (l.tail().nil()) {
        // A one-element list gives its head, forced and without a call to f; every recursion on a
        // non-empty list ends at this case.
        return l.head();
      }
      // For [a, b, c] this level calls f(a, T), where T recurses on [b, c] and gives f(b, T2), and
      // T2 reaches the one-element case and yields c.
      return ((NodeFactory<? extends Object>)context.childAsIs(0)).invoke(originCtx, new Object[] {l.headLazy(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The recursion reuses f unforced and takes the tail lazily from the cell, so each level
          // decorates a new node over a list one element shorter.
          return Pfoldr1.invoke(originCtx, context.childAsIsLazy(0), l.tailLazy());
        }
      })}, null);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:foldr1", t); }
  }
  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    public Factory(){
      super();
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The children are passed through unforced in the order f, l.
      return Pfoldr1.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // Builds ((a, a) -> a, [a]) -> a from one fresh variable, so the element type, both argument
      // types of f and the result type must agree.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), freshTypeVar_a), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), freshTypeVar_a);
    }

    @Override
    public final String toString() {
      return "silver:core:foldr1";
    }
  }
}
