/*
 * Decides whether a type is a monad whose constructor also has a silver:core:Plus instance in the
 * environment. invoke builds and decorates a node for the two children, splits the type with
 * PisMonad.appParts, and asks PisMonad.hasInstance for Monad and then for Plus with the same
 * constructor. The result is true only for an applied type whose constructor unifies with some
 * instance of each class; anything else, including a type that is not an application, gives false.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NType;

/**
 * Function silver:compiler:extension:implicit_monads:isMonadPlus, Boolean ::= ty::Type env::Env:
 * whether ty is a monad whose constructor also has an instance of silver:core:Plus in env.
 */
public final class PisMonadPlus extends FunctionNode {
  /**
   * Indexes of the type and environment children, read back in invoke.
   */
  public static final int i_ty = 0;
  public static final int i_env = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_isMonadPlus;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * -1 for both children: neither has its inherited context bound to a type variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_ty;
  private Object child_env;

  public PisMonadPlus(final Object c_ty, final Object c_env) {
    super();
    this.child_ty = c_ty;
    this.child_env = c_env;
  }

  /**
   * Forces the type child once and keeps the forced value in the field for later calls.
   */
  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  public final NEnv getChild_env() {
    final NEnv result = (NEnv) Util.demand(child_env);
    child_env = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_ty();
      case 1: return getChild_env();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the child as stored, without forcing it; indexes outside 0 and 1 give null.
    switch (index) {
      case 0: return child_ty;
      case 1: return child_env;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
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
    return "silver:compiler:extension:implicit_monads:isMonadPlus";
  }

  /**
   * Failures inside are wrapped in a TraceException carrying this function's name.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object c_ty, final Object c_env) {
    try {
      final DecoratedNode context = new PisMonadPlus(c_ty, c_env).decorate(originCtx);
      // A monad with a choice and an empty value: its constructor has a Plus instance as well.
      final NType[] parts = PisMonad.appParts(context, PdropDecorated.invoke(originCtx, context.childAsIsLazy(i_ty)));
      // The && chain stops early: without an application no instance is searched, and without a
      // Monad instance the Plus search is skipped.
      return parts != null && PisMonad.hasInstance(context, "silver:core:Monad", parts[0], context.childAsIsLazy(i_env))
        && PisMonad.hasInstance(context, "silver:core:Plus", parts[0], context.childAsIsLazy(i_env));
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:isMonadPlus", t);
    }
  }

  /**
   * Shared factory used when the function is called with its children in an array.
   */
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PisMonadPlus.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried Type -> Env -> Boolean, the result of a two-argument function rep applied to both
      // argument types.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:isMonadPlus";
    }
  }
}
