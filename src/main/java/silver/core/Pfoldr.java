/*
 * Evaluates a right fold lazily. invoke decorates a Pfoldr node and returns the initial value for
 * an empty list; otherwise it calls the function once with two thunks. One thunk takes the head of
 * the list through Phead. The other calls invoke again with the same function and initial value
 * and with the tail taken through Ptail. Each level of recursion therefore builds and decorates
 * its own node, and only as many levels run as the function's results demand. Factory maps the
 * array calling convention to invoke and supplies the polymorphic type.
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
 * Function node for silver:core:foldr. It combines the elements from the right: foldr(f, i, [a, b])
 * is f(a, f(b, i)), and an empty list gives i.
 */
public final class Pfoldr extends FunctionNode {
  /**
   * Child positions are the function, the initial value and the list.
   */
  public static final int i_f = 0;
  public static final int i_i = 1;
  public static final int i_l = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_foldr;
  public static final String[] occurs_local = new String[Pfoldr.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[Pfoldr.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Pfoldr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pfoldr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[Pfoldr.num_local_attrs];
  private Object child_f;
  private Object child_i;
  private Object child_l;
  public Pfoldr(final Object c_f, final Object c_i, final Object c_l) {
    super();
    this.child_f = c_f;
    this.child_i = c_i;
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
  @Override
  public final Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so the result is always null.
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
    return Pfoldr.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Pfoldr.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Pfoldr.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Pfoldr.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Pfoldr.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Pfoldr.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:foldr";
  }
  /**
   * f receives the fold of the tail as a thunk, so a function that ignores its second argument ends
   * the walk early and the rest of the list is never read.
   */
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_i, final Object c_l) {
    try {
      final DecoratedNode context = (new Pfoldr(c_f, c_i, c_l)).decorate(originCtx);
      // Only the nil test is needed here; for an empty list the initial value is forced and
      // returned, and f is never demanded.
      if (((ConsCell)context.childAsIs(2)).nil()) {
        return context.childAsIs(1);
      }
      // f is called exactly once at this level, with the head and the rest of the fold both passed
      // as thunks, so its result decides how much of the list is evaluated.
      return ((NodeFactory<? extends Object>)context.childAsIs(0)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Passes the list child unforced, so Phead receives the same list value that the nil
          // test examined.
          return Phead.invoke(originCtx, context.childAsIsLazy(2));
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The recursion passes f and i unforced and the tail as another thunk; for [a, b] this
          // level gives f(a, T1), T1 evaluates to f(b, T2), and T2 reaches the empty case and
          // gives i.
          return Pfoldr.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return Ptail.invoke(originCtx, context.childAsIsLazy(2));
            }
          }));
        }
      })}, null);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:foldr", t); }
  }
  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    public Factory(){
      super();
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The three children are passed through unforced in the order f, i, l.
      return Pfoldr.invoke(originCtx, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // New type variables are created on each call, so separate uses of foldr do not share a and
      // b.
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      final VarTypeRep freshTypeVar_b = new VarTypeRep();
      // The type is ((a, b) -> b, b, [a]) -> b.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), freshTypeVar_b), freshTypeVar_b)), freshTypeVar_b), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), freshTypeVar_b);
    }

    @Override
    public final String toString() {
      return "silver:core:foldr";
    }
  }
}
