/*
 * Evaluates silver:core:lift2 for whatever Apply instance is supplied as a dictionary. invoke
 * decorates a node holding the function and the two lazy arguments. It then calls the dictionary's
 * map, reached through its Functor super-dictionary, with a lambda that fixes the first argument
 * of f. The resulting container of one-argument functions is passed, together with b, to the
 * dictionary's ap. Factory stores the dictionary, so lift2 can be passed as a value and later
 * called with just f, a and b.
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
 * Function node for silver:core:lift2. It applies a two-argument function inside an Apply: the
 * function is mapped over a, which gives a container of one-argument functions, and ap applies
 * those to b. For Maybe, lift2(f, just(x), just(y)) is just(f(x, y)), and a nothing on either side
 * gives nothing.
 */
public final class Plift2 extends FunctionNode {
  public static final int i_f = 0;
  public static final int i_a = 1;
  public static final int i_b = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_lift2;
  public static final String[] occurs_local = new String[Plift2.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[Plift2.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Plift2.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Plift2.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[Plift2.num_local_attrs];
  private Object child_f;
  private Object child_a;
  private Object child_b;
  /**
   * The Apply dictionary is fixed at construction and is not a child, so getChild and
   * getNumberOfChildren count only f, a and b.
   */
  public final CApply d_silver_core_Apply_a0;
  public Plift2(final CApply d_silver_core_Apply_a0, final Object c_f, final Object c_a, final Object c_b) {
    super();
    this.child_f = c_f;
    this.child_a = c_a;
    this.child_b = c_b;
    this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
  }
  public final NodeFactory<? extends Object> getChild_f() {
    // Casts to a function value. An argument that is not a NodeFactory fails here with
    // ClassCastException.
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }
  public final Object getChild_a() {
    // a and b stay as Object because their container type is known only to the dictionary.
    final Object result = Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }
  public final Object getChild_b() {
    final Object result = Util.demand(this.child_b);
    this.child_b = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_f();
      case 1: return getChild_a();
      case 2: return getChild_b();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      case 1: return child_a;
      case 2: return child_b;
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
    return Plift2.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return Plift2.childInheritedAttributes[key];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return Plift2.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return Plift2.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return Plift2.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return Plift2.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:core:lift2";
  }
  @SuppressWarnings("unchecked")
  public static Object invoke(final OriginContext originCtx, final CApply d_silver_core_Apply_a0, final Object c_f, final Object c_a, final Object c_b) {
    try {
      final DecoratedNode context = (new Plift2(d_silver_core_Apply_a0, c_f, c_a, c_b)).decorate(originCtx);
      // Reads the dictionary back from the decorated node; it is the one passed to the constructor
      // on the line above.
      final CApply d = ((Plift2)context.getNode()).d_silver_core_Apply_a0;
      // ap receives two arguments: a Thunk wrapping the map call, and b lazily, so the map is
      // deferred until ap demands its first argument.
      return ((NodeFactory<? extends Object>)Util.<NodeFactory<? extends Object>>uncheckedCast(d.getMember_ap())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // map gets the lambda and a lazily. For Maybe, mapping over just(x) gives just of f with
          // x fixed, and ap then applies that to the value inside b.
          return ((NodeFactory<? extends Object>)Util.<NodeFactory<? extends Object>>uncheckedCast(d.getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[] {new NodeFactory<NodeFactory<? extends Object>>() {
            @Override
            public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
              // The first argument is fixed; the result takes the second from ap.
              return ((NodeFactory<? extends Object>)context.childAsIs(0)).invokePartial(new int[] {0}, new Object[] {lambdaArgs[0]});
            }
            @Override
            public final TypeRep getType() {
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("a")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("b")), new BaseTypeRep("c")));
            }
            @Override
            public final String toString() {
              return "lambda at silver:core:Apply.sv";
            }
          }, context.childAsIsLazy(1)}, null);
        }
      }), context.childAsIsLazy(2)}, null);
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:lift2", t); }
  }
  /**
   * Each call builds a new Factory bound to the given dictionary.
   */
  public static final NodeFactory<Object> getFactory(final CApply d_silver_core_Apply_a0) {
    return new Factory(d_silver_core_Apply_a0);
  }
  /**
   * Holds the dictionary, so the function can be passed as a value and called with its ordinary
   * arguments.
   */
  public static final class Factory extends NodeFactory<Object> {
    public final CApply d_silver_core_Apply_a0;
    public Factory(final CApply d_silver_core_Apply_a0) {
      super();
      this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes f, a and b on in order without demanding them; namedNotApplicable is not read.
      return Plift2.invoke(originCtx, this.d_silver_core_Apply_a0, children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_f = new VarTypeRep();
      final VarTypeRep freshTypeVar_a = new VarTypeRep();
      final VarTypeRep freshTypeVar_b = new VarTypeRep();
      final VarTypeRep freshTypeVar_c = new VarTypeRep();
      // Describes ((a, b) -> c, f<a>, f<b>) -> f<c>. A three-argument function type is applied to
      // each parameter type in turn and then to the result, with f standing for the container
      // type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), freshTypeVar_a), freshTypeVar_b), freshTypeVar_c)), new AppTypeRep(freshTypeVar_f, freshTypeVar_a)), new AppTypeRep(freshTypeVar_f, freshTypeVar_b)), new AppTypeRep(freshTypeVar_f, freshTypeVar_c));
    }

    @Override
    public final String toString() {
      return "silver:core:lift2";
    }
  }
}
