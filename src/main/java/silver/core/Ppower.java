/*
 * Raises a value to an integer power with the operations of a CGroup dictionary. The static invoke
 * decorates a node for the arguments and reads n. A negative n becomes a positive power of the
 * inverse, and zero gives mempty from the Monoid superclass. Otherwise it appends through the
 * Semigroup, either two halves for an even n or x and the power n - 1 for an odd n. Each recursive
 * call is wrapped in a Thunk, so it runs only when append demands it.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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
 * Function node for silver:core:power. It appends x to itself n times in the Group: power(x, 0) is
 * mempty, power(x, 3) is x appended to x appended to x, and a negative n takes the power of
 * inverse(x). For example, with the String monoid under mpower, power("ab", 3) is "ababab".
 */
public final class Ppower extends FunctionNode {
  public static final int i_x = 0;
  public static final int i_n = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_power;
  public static final String[] occurs_local = new String[Ppower.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[Ppower.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Ppower.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Ppower.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Ppower.num_local_attrs];
  private Object child_x;
  private Object child_n;
  /**
   * Group dictionary; inverse, mempty and append are all reached through it and its superclasses.
   */
  public final CGroup d_silver_core_Group_a0;
  public Ppower(final CGroup d_silver_core_Group_a0, final Object c_x, final Object c_n) {
    super();
    this.child_x = c_x;
    this.child_n = c_n;
    this.d_silver_core_Group_a0 = d_silver_core_Group_a0;
  }
  public final Object getChild_x() {
    final Object result = Util.demand(this.child_x);
    this.child_x = result;
    return result;
  }
  public final Integer getChild_n() {
    // The cast means n has to be an Integer; the caller passes either a boxed int or a thunk that
    // yields one.
    final Integer result = (Integer)Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_x();
      case 1: return getChild_n();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_x;
      case 1: return child_n;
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
    return Ppower.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Ppower.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Ppower.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Ppower.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Ppower.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Ppower.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:power";
  }
  /**
   * An even power appends one shared half to itself, so only O(log n) appends are evaluated.
   */
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final CGroup d_silver_core_Group_a0, final Object c_x, final Object c_n) {
    try {
      final DecoratedNode context = (new Ppower(d_silver_core_Group_a0, c_x, c_n)).decorate(originCtx);
      // Reads the dictionary back from the node just built; the closures below capture d and
      // originCtx.
      final CGroup d = ((Ppower)context.getNode()).d_silver_core_Group_a0;
      final int n = (Integer)context.childAsIs(1);
      if (n < 0) {
        // For n = -2 the call becomes power(inverse(x), 2). The inverse is deferred in a thunk, so
        // it is computed only if the positive power demands x.
        return Ppower.invoke(originCtx, d, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return d.getMember_inverse().invoke(originCtx, new Object[] {context.childAsIsLazy(0)}, null);
          }
        }), -n);
      }
      if (n == 0) {
        // Demands mempty, because the dictionary member may itself be lazy.
        return Util.demand(d.getSuper_silver_core_Monoid().getMember_mempty());
      }
      final NodeFactory<? extends Object> append = d.getSuper_silver_core_Monoid().getSuper_silver_core_Semigroup().getMember_append();
      // Trace for n = 6: an even n gives half = power(x, 3), and an odd 3 gives append(x, power(x,
      // 2)). Then 2 gives half = power(x, 1), and 1 gives append(x, power(x, 0)), which is
      // append(x, mempty).
      if (n % 2 == 0) {
        final Object half = new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Ppower.invoke(originCtx, d, context.childAsIsLazy(0), n / 2);
          }
        });
        // The same half object is passed as both arguments.
        return append.invoke(originCtx, new Object[] {half, half}, null);
      }
      // For an odd n, x goes first and the rest follows it, so the appends nest to the right:
      // power(x, 3) is append(x, append(x, append(x, mempty))) only in the sense that the last
      // step starts from mempty.
      return append.invoke(originCtx, new Object[] {context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return Ppower.invoke(originCtx, d, context.childAsIsLazy(0), n - 1);
        }
      })}, null);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:power", t); }
  }
  public static final NodeFactory<Object> getFactory(final CGroup d_silver_core_Group_a0) {
    return new Factory(d_silver_core_Group_a0);
  }
  /**
   * Holds the dictionary, so the function can be passed as a value and called with its ordinary
   * arguments.
   */
  public static final class Factory extends NodeFactory<Object> {
    public final CGroup d_silver_core_Group_a0;
    public Factory(final CGroup d_silver_core_Group_a0) {
      super();
      this.d_silver_core_Group_a0 = d_silver_core_Group_a0;
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is x and children[1] is n, both passed on as they are.
      return Ppower.invoke(originCtx, this.d_silver_core_Group_a0, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      // Builds the type a -> Integer -> a, using the same fresh variable for the argument and the
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), new BaseTypeRep("Integer")), freshTypeVar_a);
    }

    @Override
    public final String toString() {
      return "silver:core:power";
    }
  }
}
