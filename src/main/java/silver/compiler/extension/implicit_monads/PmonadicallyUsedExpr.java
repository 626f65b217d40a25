/*
 * Decides whether any expression in a list has a monadic type that matches an expected monad, as a
 * function node with eleven children. `invoke` decorates this node and walks the list. It gives
 * each expression the same nine inherited values through `decorateExpr`, then asks `isMonadic`
 * about it, and returns at the first match. `decorateExpr` turns each argument into a constant
 * `Lazy` and puts it in the slot the `Init` index tables assign to that attribute. `isMonadic`
 * reads the expression's `mtyperep` and requires both `PisMonad` and the first component of
 * `PmonadsMatch` to be true.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.Pfst;

/**
 * Function silver:compiler:extension:implicit_monads:monadicallyUsedExpr, Boolean ::= es::[Expr]
 * env::Env sub::Substitution frame::BlockContext grammarName::String
 * compiledGrammars::EnvTree<Decorated RootSpec> config::Decorated CmdArgs flowEnv::FlowEnv
 * expectedMonad::Type isRoot::Boolean originRules::[Decorated Expr]: whether any of the
 * expressions es, decorated with the given inherited attributes, has a monadic type matching the
 * expected monad.
 */
public final class PmonadicallyUsedExpr extends FunctionNode {
  /**
   * These indices follow the constructor's parameter order; `getChild`, `getChildLazy` and
   * `invoke` depend on that order staying the same.
   */
  public static final int i_es = 0;
  public static final int i_env = 1;
  public static final int i_sub = 2;
  public static final int i_frame = 3;
  public static final int i_grammarName = 4;
  public static final int i_compiledGrammars = 5;
  public static final int i_config = 6;
  public static final int i_flowEnv = 7;
  public static final int i_expectedMonad = 8;
  public static final int i_isRoot = 9;
  public static final int i_originRules = 10;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadicallyUsedExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Eleven inner slots, one per child. None is filled here, so every entry is null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Eleven entries, one per child, all -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field starts as whatever the caller passed, usually a thunk, and its getter replaces it
   * with the forced value.
   */
  private Object child_es;
  private Object child_env;
  private Object child_sub;
  private Object child_frame;
  private Object child_grammarName;
  private Object child_compiledGrammars;
  private Object child_config;
  private Object child_flowEnv;
  private Object child_expectedMonad;
  private Object child_isRoot;
  private Object child_originRules;

  public PmonadicallyUsedExpr(final Object c_es, final Object c_env, final Object c_sub, final Object c_frame, final Object c_grammarName, final Object c_compiledGrammars, final Object c_config, final Object c_flowEnv, final Object c_expectedMonad, final Object c_isRoot, final Object c_originRules) {
    super();
    this.child_es = c_es;
    this.child_env = c_env;
    this.child_sub = c_sub;
    this.child_frame = c_frame;
    this.child_grammarName = c_grammarName;
    this.child_compiledGrammars = c_compiledGrammars;
    this.child_config = c_config;
    this.child_flowEnv = c_flowEnv;
    this.child_expectedMonad = c_expectedMonad;
    this.child_isRoot = c_isRoot;
    this.child_originRules = c_originRules;
  }

  public final ConsCell getChild_es() {
    // `getChild_es` forces the list and caches it in the field. Its cast expects a `ConsCell`, so
    // a list of any other runtime class fails here with a `ClassCastException`.
    final ConsCell result = (ConsCell) Util.demand(child_es);
    child_es = result;
    return result;
  }

  public final NEnv getChild_env() {
    final NEnv result = (NEnv) Util.demand(child_env);
    child_env = result;
    return result;
  }

  public final NSubstitution getChild_sub() {
    final NSubstitution result = (NSubstitution) Util.demand(child_sub);
    child_sub = result;
    return result;
  }

  /**
   * The frame, compiled grammars, config and flow environment are kept as plain `Object`, so their
   * getters force them but never cast them.
   */
  public final Object getChild_frame() {
    final Object result = (Object) Util.demand(child_frame);
    child_frame = result;
    return result;
  }

  public final StringCatter getChild_grammarName() {
    final StringCatter result = (StringCatter) Util.demand(child_grammarName);
    child_grammarName = result;
    return result;
  }

  public final Object getChild_compiledGrammars() {
    final Object result = (Object) Util.demand(child_compiledGrammars);
    child_compiledGrammars = result;
    return result;
  }

  public final Object getChild_config() {
    final Object result = (Object) Util.demand(child_config);
    child_config = result;
    return result;
  }

  public final Object getChild_flowEnv() {
    final Object result = (Object) Util.demand(child_flowEnv);
    child_flowEnv = result;
    return result;
  }

  public final NType getChild_expectedMonad() {
    final NType result = (NType) Util.demand(child_expectedMonad);
    child_expectedMonad = result;
    return result;
  }

  public final Boolean getChild_isRoot() {
    final Boolean result = (Boolean) Util.demand(child_isRoot);
    child_isRoot = result;
    return result;
  }

  public final ConsCell getChild_originRules() {
    final ConsCell result = (ConsCell) Util.demand(child_originRules);
    child_originRules = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_es();
      case 1: return getChild_env();
      case 2: return getChild_sub();
      case 3: return getChild_frame();
      case 4: return getChild_grammarName();
      case 5: return getChild_compiledGrammars();
      case 6: return getChild_config();
      case 7: return getChild_flowEnv();
      case 8: return getChild_expectedMonad();
      case 9: return getChild_isRoot();
      case 10: return getChild_originRules();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_es;
      case 1: return child_env;
      case 2: return child_sub;
      case 3: return child_frame;
      case 4: return child_grammarName;
      case 5: return child_compiledGrammars;
      case 6: return child_config;
      case 7: return child_flowEnv;
      case 8: return child_expectedMonad;
      case 9: return child_isRoot;
      case 10: return child_originRules;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 11;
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
    return "silver:compiler:extension:implicit_monads:monadicallyUsedExpr";
  }

  public static Boolean invoke(final OriginContext originCtx, final Object c_es, final Object c_env, final Object c_sub, final Object c_frame, final Object c_grammarName, final Object c_compiledGrammars, final Object c_config, final Object c_flowEnv, final Object c_expectedMonad, final Object c_isRoot, final Object c_originRules) {
    try {
      final DecoratedNode context = new PmonadicallyUsedExpr(c_es, c_env, c_sub, c_frame, c_grammarName, c_compiledGrammars, c_config, c_flowEnv, c_expectedMonad, c_isRoot, c_originRules).decorate(originCtx);
      // True when any of the expressions is used monadically.
      for (ConsCell es = (ConsCell) context.childAsIs(i_es); !es.nil(); es = es.tail()) {
        // Every expression receives the same lazy child objects, so an inherited value such as
        // `env` is forced at most once however many expressions use it.
        final DecoratedNode e = decorateExpr(context, es.headLazy(), context.childAsIsLazy(i_env), context.childAsIsLazy(i_sub), context.childAsIsLazy(i_frame), context.childAsIsLazy(i_grammarName), context.childAsIsLazy(i_compiledGrammars), context.childAsIsLazy(i_config), context.childAsIsLazy(i_flowEnv), context.childAsIsLazy(i_expectedMonad), context.childAsIsLazy(i_isRoot), context.childAsIsLazy(i_originRules));
        // This returns on the first expression that matches. For example, with `[e1, e2, e3]`
        // where `e2` matches, `e3` is never decorated or typed.
        if (isMonadic(context, e, context.childAsIsLazy(i_env), context.childAsIsLazy(i_sub), context.childAsIsLazy(i_expectedMonad))) {
          return true;
        }
      }
      return false;
    } catch (final Throwable t) {
      // A failure while decorating or typing any element ends the whole call with this wrapped
      // exception.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadicallyUsedExpr", t);
    }
  }

  /**
   * The expression decorated with the inherited attributes an expression of a monadic case needs.
   */
  public static DecoratedNode decorateExpr(final DecoratedNode parent, final Object e, final Object env, final Object sub, final Object frame, final Object grammarName, final Object compiledGrammars, final Object config, final Object flowEnv, final Object expectedMonad, final Object isRoot, final Object originRules) {
    // Slots for `Expr` inherited attributes that are not set below stay null. The tenth and
    // eleventh values, `expectedMonad` and `sub`, go into slots of this grammar's `Init`; `sub` is
    // the one passed down as `mDownSubst`.
    final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
    inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = constant(env);
    inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = constant(frame);
    inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = constant(grammarName);
    inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = constant(compiledGrammars);
    inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = constant(config);
    inhs[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = constant(flowEnv);
    inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = constant(isRoot);
    inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = constant(originRules);
    inhs[Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = constant(expectedMonad);
    inhs[Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = constant(sub);
    // The expression is forced, cast to `NExpr` and decorated with `parent` as its parent, so it
    // is decorated under the calling function node.
    return ((NExpr) Util.demand(e)).decorate(parent, inhs);
  }

  /**
   * Each `Lazy` ignores the decoration context it is evaluated in and only forces the captured
   * object.
   */
  private static Lazy constant(final Object value) {
    return new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Util.demand(value);
      }
    };
  }

  /**
   * Whether the decorated expression is used monadically: its monadic type is a monad of the
   * environment that matches the expected monad under sub.
   */
  public static boolean isMonadic(final DecoratedNode parent, final DecoratedNode e, final Object env, final Object sub, final Object expectedMonad) {
    // The origin context is built from the parent's undecorated node, with null as its second
    // argument.
    final OriginContext ctx = new OriginContext(parent.getNode(), null);
    // This is the type this grammar computes for the expression's monadic use.
    final Object ty = e.synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
    // `&&` short-circuits, so `PmonadsMatch` only runs when the type is a monad in `env`.
    return PisMonad.invoke(ctx, ty, env).booleanValue()
      && ((Boolean) Util.demand(Pfst.invoke(ctx, PmonadsMatch.invoke(ctx, ty, expectedMonad, sub)))).booleanValue();
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The array must hold the eleven arguments in the order `es`, `env`, `sub`, `frame`,
      // `grammarName`, `compiledGrammars`, `config`, `flowEnv`, `expectedMonad`, `isRoot`,
      // `originRules`.
      return PmonadicallyUsedExpr.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is curried: each `AppTypeRep` applies the function type to the next argument
      // type, in child order, ending in `Boolean`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:CmdArgs"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")))), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadicallyUsedExpr";
    }
  }
}
