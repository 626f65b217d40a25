/*
 * Maps a function over a list and combines the results with a Monoid dictionary that is passed in
 * explicitly. invoke decorates a PflatMap node holding the dictionary and both children, then
 * calls the dictionary's concat member with one lazy argument: a thunk that maps f over the list
 * through the List Functor instance's map. The dictionary is a constructor argument rather than a
 * child, so Factory carries it and getFactory builds one Factory per dictionary. Errors thrown
 * before invoke returns are wrapped in a TraceException naming the function.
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
 * Function node for silver:core:flatMap. It applies f to every element and joins the results with
 * the Monoid dictionary. With the list Monoid, flatMap(f, [1, 2]) where f(x) = [x, x] is [1, 1, 2,
 * 2]; with the String Monoid the results are concatenated.
 */
public final class PflatMap extends FunctionNode {
  public static final int i_f = 0;
  public static final int i_lst = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_flatMap;
  public static final String[] occurs_local = new String[PflatMap.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PflatMap.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PflatMap.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PflatMap.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PflatMap.num_local_attrs];
  /**
   * Each child starts as whatever the caller passed and is replaced by the forced value on its
   * first getChild call.
   */
  private Object child_f;
  private Object child_lst;
  /**
   * Not a child, so getChild and getNumberOfChildren leave it out; invoke reads it back through
   * the decorated node.
   */
  public final CMonoid d_silver_core_Monoid_a0;
  public PflatMap(final CMonoid d_silver_core_Monoid_a0, final Object c_f, final Object c_lst) {
    super();
    this.child_f = c_f;
    this.child_lst = c_lst;
    this.d_silver_core_Monoid_a0 = d_silver_core_Monoid_a0;
  }
  public final NodeFactory<? extends Object> getChild_f() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.child_f);
    this.child_f = result;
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
      case 0: return getChild_f();
      case 1: return getChild_lst();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_lst;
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
    return PflatMap.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PflatMap.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PflatMap.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PflatMap.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PflatMap.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PflatMap.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:flatMap";
  }
  /**
   * The results are mapped lazily and handed to the dictionary's concat, so an element is passed to
   * f only when concat reaches it.
   */
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final CMonoid d_silver_core_Monoid_a0, final Object c_f, final Object c_lst) {
    try {
      // Decorating lets the thunk below read both children lazily through context rather than
      // holding the raw arguments.
      final DecoratedNode context = (new PflatMap(d_silver_core_Monoid_a0, c_f, c_lst)).decorate(originCtx);
      // The concat member is cast to a NodeFactory and called with one positional argument and
      // null named arguments. The dictionary is read back from the node under the decorated
      // context, which is the same object that was passed in.
      return ((NodeFactory<? extends Object>)Util.<NodeFactory<? extends Object>>uncheckedCast(((PflatMap)context.getNode()).d_silver_core_Monoid_a0.getMember_concat())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // A new List Functor instance is made each time the thunk runs. Its map receives both
          // children unforced, so neither f nor the list is evaluated until map needs it.
          return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {context.childAsIsLazy(0), context.childAsIsLazy(1)}, null);
        }
      })}, null);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:flatMap", t); }
  }
  /**
   * Returns a new Factory on every call; nothing is cached per dictionary.
   */
  public static final NodeFactory<Object> getFactory(final CMonoid d_silver_core_Monoid_a0) {
    return new Factory(d_silver_core_Monoid_a0);
  }
  /**
   * Holds the dictionary, so the function can be passed as a value and called with its ordinary
   * arguments.
   */
  public static final class Factory extends NodeFactory<Object> {
    public final CMonoid d_silver_core_Monoid_a0;
    public Factory(final CMonoid d_silver_core_Monoid_a0) {
      super();
      this.d_silver_core_Monoid_a0 = d_silver_core_Monoid_a0;
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The dictionary goes first, then children[0] as f and children[1] as the list, matching
      // invoke's parameter order.
      return PflatMap.invoke(originCtx, this.d_silver_core_Monoid_a0, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      final VarTypeRep freshTypeVar_m = new VarTypeRep();
      // The type is (a -> m) -> [a] -> m, with fresh a and m on each call.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), freshTypeVar_a), freshTypeVar_m)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_a)), freshTypeVar_m);
    }

    @Override
    public final String toString() {
      return "silver:core:flatMap";
    }
  }
}
