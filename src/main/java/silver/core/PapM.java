/*
 * Implements monadic application for any monad supplied as a dictionary. It runs the monadic
 * function argument first and then the monadic value argument, applies the function to the value,
 * and wraps the result with the monad's pure. The static invoke decorates a node holding both
 * children and the dictionary, then nests two bind calls whose continuations close over the
 * decorated context. The Factory captures a dictionary up front so the call can be made through
 * the generic children array. Static attribute tables are shared by all instances and sized from
 * Init's local count.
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

public final class PapM extends FunctionNode {

  public static final int i_f = 0;
  public static final int i_x = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_apM;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Children
  private Object child_f;
  private Object child_x;

  // Unforwarded References 
  public final CMonad d_silver_core_Monad_a0;

  /**
   * The dictionary is kept on the node so the closures in invoke can reach it through the
   * decorated context.
   */
  public PapM(final CMonad d_silver_core_Monad_a0, final Object c_f, final Object c_x) {
    super();
    this.child_f = c_f;
    this.child_x = c_x;

    this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;

  }

  public final Object getChild_f() {
    // Forces the stored child and caches the forced value in place, so later calls reuse it.
    final Object undecorated = (Object)Util.demand(child_f);
    this.child_f = undecorated;
    return undecorated;
  }

  public final Object getChild_x() {
    final Object undecorated = (Object)Util.demand(child_x);
    this.child_x = undecorated;
    return undecorated;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_f: return getChild_f();
      case i_x: return getChild_x();
      // Indices outside 0 and 1 give null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_f: return child_f;
      case i_x: return child_x;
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
    return "silver:core:apM";
  }

  public static Object invoke(final OriginContext originCtx, final CMonad d_silver_core_Monad_a0, final Object c_f, final Object c_x) {
    try {

      // Decorating first gives a context whose node carries the dictionary and whose children stay
      // unforced; childAsIsLazy hands them to bind without demanding them.
      final DecoratedNode context = new PapM(d_silver_core_Monad_a0, c_f, c_x).decorate(originCtx);
      // Outer step is bind(f, k1), where f is child 0 and k1 receives the function that f's
      // monadic value yields.
      return (Object)((NodeFactory)Util.uncheckedCast((((PapM)context.getNode())).d_silver_core_Monad_a0
        .getSuper_silver_core_Bind()
        .getMember_bind()))
        .invoke(originCtx, new Object[]{context.childAsIsLazy(0), new NodeFactory<Object>() {
          @Override
          public final Object invoke(final OriginContext originCtx, final Object[] lambda_97106_args, final Object[] namedApplicables) {
            // Inside k1, bind(x, k2) sequences child 1 after child 0, so the effects run f first,
            // then x.
            return ((NodeFactory)Util.uncheckedCast((((PapM)context.getNode())).d_silver_core_Monad_a0
            .getSuper_silver_core_Bind()
            .getMember_bind()))
            .invoke(originCtx, new Object[]{context.childAsIsLazy(1), new NodeFactory<Object>() {
              @Override
              public final Object invoke(final OriginContext originCtx, final Object[] lambda_97107_args, final Object[] namedApplicables) {
                // k2 wraps the application in pure: lambda_97106_args[0] is the function from the
                // outer bind and lambda_97107_args[0] the value from the inner one. For example,
                // with f yielding a doubling function and x yielding 3, pure receives a thunk that
                // evaluates to 6.
                return ((NodeFactory)Util.uncheckedCast((((PapM)context.getNode())).d_silver_core_Monad_a0
                .getSuper_silver_core_Applicative()
                .getMember_pure()))
                .invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((NodeFactory)Util.demandIndex(lambda_97106_args, 0)).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return (Object)Util.demandIndex(lambda_97107_args, 0);
                      }
                    }
                    )}, null);
                  }
                }
                )}, null);
              }
              @Override
              public final TypeRep getType() {
                final VarTypeRep freshTypeVar_219 = new VarTypeRep();
                final VarTypeRep freshTypeVar_220 = new VarTypeRep();
                final VarTypeRep freshTypeVar_221 = new VarTypeRep();
                // Describes k2 as a one-argument function from the value type to the monad applied
                // to the result type.
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b220")), new AppTypeRep(new BaseTypeRep("b219"), new BaseTypeRep("b221")));
              }
              @Override
              public final String toString() {
                return "lambda at silver:core:Monad.sv:25:42";
              }
            }}, null);
          }
          @Override
          public final TypeRep getType() {
            final VarTypeRep freshTypeVar_219 = new VarTypeRep();
            final VarTypeRep freshTypeVar_220 = new VarTypeRep();
            final VarTypeRep freshTypeVar_221 = new VarTypeRep();
            // Describes k1 as taking the function type and returning the monadic result.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b220")), new BaseTypeRep("b221"))), new AppTypeRep(new BaseTypeRep("b219"), new BaseTypeRep("b221")));
          }
          @Override
          public final String toString() {
            return "lambda at silver:core:Monad.sv:25:17";
          }
        }}, null);
    } catch (final Throwable t) {
      // Any failure inside either bind or pure during this call is rethrown wrapped with this
      // function's name.
      throw new TraceException("Error while evaluating function silver:core:apM", t);
    }
  }

  /**
   * Builds a new Factory on each call, each capturing the given dictionary.
   */
  public static final NodeFactory<? extends Object> getFactory(final CMonad d_silver_core_Monad_a0) {
    return new Factory(d_silver_core_Monad_a0);
  }
  public static final class Factory extends NodeFactory<Object> {

    // Unforwarded References 
    public final CMonad d_silver_core_Monad_a0;
    public Factory(final CMonad d_silver_core_Monad_a0) {
      super();

      this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
    }
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the monadic function and children[1] the monadic value; both pass through
      // unforced.
      return PapM.invoke(originCtx, d_silver_core_Monad_a0, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_219 = new VarTypeRep();
      final VarTypeRep freshTypeVar_220 = new VarTypeRep();
      final VarTypeRep freshTypeVar_221 = new VarTypeRep();
      // The same three fresh variables are reused across positions, so the shape reads: given m (a
      // -> b) and m a, return m b.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(freshTypeVar_219, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_220), freshTypeVar_221))), new AppTypeRep(freshTypeVar_219, freshTypeVar_220)), new AppTypeRep(freshTypeVar_219, freshTypeVar_221));
    }
    @Override
    public final String toString() {
      return "silver:core:apM";
    }
  }

}
