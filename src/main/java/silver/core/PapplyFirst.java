/*
 * Combines two values in an applicative structure, keeping the values carried by the first and
 * dropping those carried by the second. The static invoke decorates a node holding both children
 * and an Apply dictionary. It maps a constant-function builder over child 0 with the dictionary's
 * Functor map, then passes that result and child 1 to the dictionary's ap. The Factory binds a
 * dictionary so the call can go through the generic children array. Static attribute tables are
 * shared by all instances and sized from Init's local count.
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

public final class PapplyFirst extends FunctionNode {

  public static final int i_a = 0;
  public static final int i_b = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_applyFirst;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Children
  private Object child_a;
  private Object child_b;

  // Unforwarded References 
  public final CApply d_silver_core_Apply_a0;

  /**
   * The dictionary is stored on the node so the closures in invoke reach it through the decorated
   * context.
   */
  public PapplyFirst(final CApply d_silver_core_Apply_a0, final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;

    this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;

  }

  public final Object getChild_a() {
    // Forces the stored child and writes the forced value back, so later calls reuse it.
    final Object undecorated = (Object)Util.demand(child_a);
    this.child_a = undecorated;
    return undecorated;
  }

  public final Object getChild_b() {
    final Object undecorated = (Object)Util.demand(child_b);
    this.child_b = undecorated;
    return undecorated;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_a: return getChild_a();
      case i_b: return getChild_b();
      // Indices outside 0 and 1 give null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_a: return child_a;
      case i_b: return child_b;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child has a declaration site, so every index yields null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:core:applyFirst";
  }

  public static Object invoke(final OriginContext originCtx, final CApply d_silver_core_Apply_a0, final Object c_a, final Object c_b) {
    try {

      // Decorating yields the context through which both children are passed unforced via
      // childAsIsLazy.
      final DecoratedNode context = new PapplyFirst(d_silver_core_Apply_a0, c_a, c_b).decorate(originCtx);
      // The result is ap(map(k, a), b): ap receives the mapped structure as its first argument and
      // child 1 as its second.
      return (Object)((NodeFactory)Util.uncheckedCast((((PapplyFirst)context.getNode())).d_silver_core_Apply_a0
        .getMember_ap()))
        .invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast((((PapplyFirst)context.getNode())).d_silver_core_Apply_a0
            .getSuper_silver_core_Functor()
            .getMember_map())).invoke(originCtx, new Object[]{new NodeFactory<NodeFactory<? extends Object>>() {
              @Override
              public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] lambda_97080_args, final Object[] namedApplicables) {
                return new NodeFactory<Object>() {
                  @Override
                  public final Object invoke(final OriginContext originCtx, final Object[] lambda_97081_args, final Object[] namedApplicables) {
                    // lambda_97081_args is never read, so the value supplied from b is never
                    // demanded here. For example, with a holding 1, b holding 2, and an ap that
                    // applies the wrapped function, the result holds 1.
                    return Util.demandIndex(lambda_97080_args, 0);
                  }
                  @Override
                  public final TypeRep getType() {
                    final VarTypeRep freshTypeVar_15 = new VarTypeRep();
                    final VarTypeRep freshTypeVar_16 = new VarTypeRep();
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b16")), new BaseTypeRep("b15"));
                  }
                  @Override
                  public final String toString() {
                    return "lambda at silver:core:Apply.sv:18:25";
                  }
                }
                ;
              }
              @Override
              public final TypeRep getType() {
                final VarTypeRep freshTypeVar_15 = new VarTypeRep();
                final VarTypeRep freshTypeVar_16 = new VarTypeRep();
                // Describes k as a function from the first element type to a one-argument function
                // from the second element type back to the first.
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b15")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b16")), new BaseTypeRep("b15")));
              }
              @Override
              public final String toString() {
                return "lambda at silver:core:Apply.sv:18:16";
              }
            }, context.childAsIsLazy(0)}, null);
          }
        }
        ), context.childAsIsLazy(1)}, null);
    } catch (final Throwable t) {
      // Any failure inside map or ap during this call is rethrown wrapped with this function's
      // name.
      throw new TraceException("Error while evaluating function silver:core:applyFirst", t);
    }
  }

  /**
   * Builds a new Factory on each call, each capturing the given dictionary.
   */
  public static final NodeFactory<? extends Object> getFactory(final CApply d_silver_core_Apply_a0) {
    return new Factory(d_silver_core_Apply_a0);
  }
  public static final class Factory extends NodeFactory<Object> {

    // Unforwarded References 
    public final CApply d_silver_core_Apply_a0;
    public Factory(final CApply d_silver_core_Apply_a0) {
      super();

      this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the value to keep and children[1] the one whose carried values are dropped;
      // both pass through unforced.
      return PapplyFirst.invoke(originCtx, d_silver_core_Apply_a0, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_14 = new VarTypeRep();
      final VarTypeRep freshTypeVar_15 = new VarTypeRep();
      final VarTypeRep freshTypeVar_16 = new VarTypeRep();
      // The shared fresh variables give the shape: given f a and f b, return f a.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(freshTypeVar_14, freshTypeVar_15)), new AppTypeRep(freshTypeVar_14, freshTypeVar_16)), new AppTypeRep(freshTypeVar_14, freshTypeVar_15));
    }
    @Override
    public final String toString() {
      return "silver:core:applyFirst";
    }
  }

}
