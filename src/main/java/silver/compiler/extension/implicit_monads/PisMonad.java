/*
 * Decides whether a type is a monad by splitting it into constructor and argument and then
 * searching the environment for a silver:core:Monad instance whose type unifies with that
 * constructor. invoke decorates a node holding the two children, passes the type through
 * PdropDecorated and then appParts, and asks hasInstance only when a constructor was found.
 * PisMonadFail, PisMonadPlus and PmcaseBindsApps reuse appParts and hasInstance, so changes to
 * either reach all of them. The fields and getters follow the same child and local attribute
 * layout as every FunctionNode here.
 */
package silver.compiler.extension.implicit_monads;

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
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.Punify;

/**
 * Function silver:compiler:extension:implicit_monads:isMonad, Boolean ::= ty::Type env::Env:
 * whether ty is a monad: an applied type whose constructor has an instance of silver:core:Monad in
 * env.
 */
public final class PisMonad extends FunctionNode {
  /**
   * Child positions: invoke reads the children back through these indexes, so they must match the
   * order of the constructor arguments.
   */
  public static final int i_ty = 0;
  public static final int i_env = 1;

  /**
   * All local attribute tables are sized by this count, so getLocal and getNameOfLocalAttr accept
   * only keys below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_isMonad;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child; -1 for both children means neither child's inherited context is tied to a
   * type variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either an unevaluated thunk or the value it evaluated to; the getters
   * swap the first for the second.
   */
  private Object child_ty;
  private Object child_env;

  public PisMonad(final Object c_ty, final Object c_env) {
    super();
    this.child_ty = c_ty;
    this.child_env = c_env;
  }

  /**
   * Util.demand forces the stored value, and writing it back means later calls reuse it instead of
   * forcing it again; the cast throws ClassCastException if the child is not an NType.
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
    switch (index) {
      case 0: return child_ty;
      case 1: return child_env;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a declaration site, whatever the index.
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
    return "silver:compiler:extension:implicit_monads:isMonad";
  }

  /**
   * Any failure inside, including a cast or a missing attribute, is wrapped in a TraceException
   * that names this function.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object c_ty, final Object c_env) {
    try {
      final DecoratedNode context = new PisMonad(c_ty, c_env).decorate(originCtx);
      // A monad is an applied type whose constructor has a Monad instance; a decorated type is looked
      // at through its decoration.
      final NType[] parts = appParts(context, PdropDecorated.invoke(originCtx, context.childAsIsLazy(i_ty)));
      // The && short-circuits, so a non-application type never reaches the instance search and
      // simply gives false.
      return parts != null && hasInstance(context, "silver:core:Monad", parts[0], context.childAsIsLazy(i_env));
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:isMonad", t);
    }
  }

  /**
   * The constructor and argument of an applied type, following forwards, or null when the type is
   * not an application.
   */
  public static NType[] appParts(final DecoratedNode parent, final NType ty) {
    // The type is decorated with no inherited attributes, since only its production, children and
    // forwards are read.
    DecoratedNode scrutinee = ty.decorate(parent, (Lazy[]) null);
    while (true) {
      // An application is recognised only as a PappType node; child 0 is the constructor and child
      // 1 the argument, so List<Integer> gives {List, Integer}.
      if (scrutinee.getNode() instanceof PappType) {
        return new NType[] {(NType) scrutinee.childAsIs(0), (NType) scrutinee.childAsIs(1)};
      }
      // A node that is neither an application nor forwarding ends the search with null.
      if (!scrutinee.getNode().hasForward()) {
        return null;
      }
      // Following forwards lets a type that forwards to an application still count as one; the
      // loop ends only when a node does neither.
      scrutinee = scrutinee.forward();
    }
  }

  /**
   * Whether the environment holds an instance of the type class className for the type
   * constructor ctor: some instance's type unifies with it.
   */
  public static boolean hasInstance(final DecoratedNode parent, final String className, final NType ctor, final Object env) {
    // A fresh origin context built from the parent node is shared by the tree search and the
    // unification calls below.
    final OriginContext ctx = new OriginContext(parent.getNode(), null);
    // The env child may still be a thunk, so it is forced before being decorated to read its
    // instTree attribute.
    final Object instTree = ((NEnv) Util.demand(env)).decorate(parent, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
    // Every declaration stored under className is tried in list order; an empty list skips the
    // loop and gives false.
    for (ConsCell dcls = PsearchEnvTree.invoke(ctx, new StringCatter(className), instTree); !dcls.nil(); dcls = dcls.tail()) {
      final DecoratedNode dcl = ((NInstDclInfo) dcls.head()).decorate(parent, (Lazy[]) null);
      // The instance's type scheme is reduced to its monotype, the type the instance is declared
      // for.
      final NType instTy = (NType) ((NPolyType) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(parent, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
      // Unification is attempted against the constructor alone, not the whole applied type.
      final NSubstitution s = Punify.invoke(ctx, instTy, ctor);
      // The first instance whose unification does not report failure settles the answer, so later
      // declarations are never looked at.
      if (!((Boolean) s.decorate(parent, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Single shared factory through which callers invoke this function with an array of children.
   */
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PisMonad.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a two-argument function rep applied to Type, then Env, with Boolean as the
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:isMonad";
    }
  }
}
