/*
 * Builds an expression that binds each expression of es to the name at the same position of names
 * and then evaluates base. invoke decorates a node holding all fourteen children and hands the two
 * lists to bindAll, which recurses to the end of the lists and wraps base from the inside out. For
 * each expression bindAll decorates it through PmonadicallyUsedExpr.decorateExpr, reads its
 * substituted type, decides whether it is used monadically, and picks a bind call or a plain
 * lambda application. All children besides es, names, base and loc are only passed on to decorate
 * the expressions.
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
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.core.NLocation;
import silver.core.Ppair;

/**
 * Function silver:compiler:extension:implicit_monads:mcaseBindsApps, Expr ::= es::[Expr]
 * names::[String] loc::Location base::Expr env::Env sub::Substitution frame::BlockContext
 * grammarName::String compiledGrammars::EnvTree<Decorated RootSpec> config::Decorated CmdArgs
 * flowEnv::FlowEnv expectedMonad::Type isRoot::Boolean originRules::[Decorated Expr]: base with
 * each expression of es bound to the name at the same position of names.
 */
public final class PmcaseBindsApps extends FunctionNode {
  /**
   * Child positions; bindAll reads every child through these indexes, so they must follow the
   * constructor argument order.
   */
  public static final int i_es = 0;
  public static final int i_names = 1;
  public static final int i_loc = 2;
  public static final int i_base = 3;
  public static final int i_env = 4;
  public static final int i_sub = 5;
  public static final int i_frame = 6;
  public static final int i_grammarName = 7;
  public static final int i_compiledGrammars = 8;
  public static final int i_config = 9;
  public static final int i_flowEnv = 10;
  public static final int i_expectedMonad = 11;
  /**
   * Passed unchanged to PmonadicallyUsedExpr.decorateExpr with each expression, together with
   * expectedMonad and originRules.
   */
  public static final int i_isRoot = 12;
  public static final int i_originRules = 13;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, fourteen in all, matching getNumberOfChildren.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[14][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * All fourteen entries are -1: no child's inherited context is tied to a type variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_es;
  private Object child_names;
  private Object child_loc;
  private Object child_base;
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

  public PmcaseBindsApps(final Object c_es, final Object c_names, final Object c_loc, final Object c_base, final Object c_env, final Object c_sub, final Object c_frame, final Object c_grammarName, final Object c_compiledGrammars, final Object c_config, final Object c_flowEnv, final Object c_expectedMonad, final Object c_isRoot, final Object c_originRules) {
    super();
    this.child_es = c_es;
    this.child_names = c_names;
    this.child_loc = c_loc;
    this.child_base = c_base;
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

  /**
   * Forces the expression list and stores it back so it is evaluated at most once through this
   * getter.
   */
  public final ConsCell getChild_es() {
    final ConsCell result = (ConsCell) Util.demand(child_es);
    child_es = result;
    return result;
  }

  public final ConsCell getChild_names() {
    final ConsCell result = (ConsCell) Util.demand(child_names);
    child_names = result;
    return result;
  }

  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

  public final NExpr getChild_base() {
    final NExpr result = (NExpr) Util.demand(child_base);
    child_base = result;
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
   * The frame, compiled grammars, config and flow environment are kept as plain Object, so their
   * getters force them without any cast.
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

  /**
   * Forcing this child fails with ClassCastException if it does not evaluate to a Boolean.
   */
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
    // Forced child for indexes 0 to 13, null for any other.
    switch (index) {
      case 0: return getChild_es();
      case 1: return getChild_names();
      case 2: return getChild_loc();
      case 3: return getChild_base();
      case 4: return getChild_env();
      case 5: return getChild_sub();
      case 6: return getChild_frame();
      case 7: return getChild_grammarName();
      case 8: return getChild_compiledGrammars();
      case 9: return getChild_config();
      case 10: return getChild_flowEnv();
      case 11: return getChild_expectedMonad();
      case 12: return getChild_isRoot();
      case 13: return getChild_originRules();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Same indexes as getChild, but each child is returned as stored, possibly still unevaluated.
    switch (index) {
      case 0: return child_es;
      case 1: return child_names;
      case 2: return child_loc;
      case 3: return child_base;
      case 4: return child_env;
      case 5: return child_sub;
      case 6: return child_frame;
      case 7: return child_grammarName;
      case 8: return child_compiledGrammars;
      case 9: return child_config;
      case 10: return child_flowEnv;
      case 11: return child_expectedMonad;
      case 12: return child_isRoot;
      case 13: return child_originRules;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 14;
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
    return "silver:compiler:extension:implicit_monads:mcaseBindsApps";
  }

  /**
   * Any failure while building the expression, including one inside the recursion, ends up wrapped
   * in a TraceException naming this function.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object c_es, final Object c_names, final Object c_loc, final Object c_base, final Object c_env, final Object c_sub, final Object c_frame, final Object c_grammarName, final Object c_compiledGrammars, final Object c_config, final Object c_flowEnv, final Object c_expectedMonad, final Object c_isRoot, final Object c_originRules) {
    try {
      final DecoratedNode context = new PmcaseBindsApps(c_es, c_names, c_loc, c_base, c_env, c_sub, c_frame, c_grammarName, c_compiledGrammars, c_config, c_flowEnv, c_expectedMonad, c_isRoot, c_originRules).decorate(originCtx);
      // Each expression is bound to its name around base, the first expression outermost: a monadic
      // expression e with name n becomes  silver:core:bind(e, \n::a -> rest)  where e has type M<a>,
      // and any other expression becomes  (\n::t -> rest)(e)  where e has type t.
      return bindAll(context, originCtx, (ConsCell) context.childAsIs(i_es), (ConsCell) context.childAsIs(i_names));
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:mcaseBindsApps", t);
    }
  }

  /**
   * Returns the binding chain for the remaining pairs of es and names; each call handles one head
   * pair and recurses on both tails.
   */
  private static NExpr bindAll(final DecoratedNode context, final OriginContext originCtx, final ConsCell es, final ConsCell names) {
    // The recursion stops when either list runs out, so pairs past the shorter list are ignored
    // and two empty lists give base unchanged.
    if (es.nil() || names.nil()) {
      return (NExpr) context.childAsIs(i_base);
    }
    // The same location is given to every node built at this level.
    final Object loc = context.childAsIsLazy(i_loc);
    // The head expression is decorated here only to learn its type and whether it is monadic; the
    // expression placed in the result is the undecorated head of es.
    final DecoratedNode e = PmonadicallyUsedExpr.decorateExpr(context, es.headLazy(), context.childAsIsLazy(i_env), context.childAsIsLazy(i_sub), context.childAsIsLazy(i_frame), context.childAsIsLazy(i_grammarName), context.childAsIsLazy(i_compiledGrammars), context.childAsIsLazy(i_config), context.childAsIsLazy(i_flowEnv), context.childAsIsLazy(i_expectedMonad), context.childAsIsLazy(i_isRoot), context.childAsIsLazy(i_originRules));
    // The tail is built first, so the last pair sits innermost around base: for es [a, b] and
    // names [x, y] with a monadic and b not, the result is silver:core:bind(a, \x -> (\y ->
    // base)(b)).
    final NExpr rest = bindAll(context, originCtx, es.tail(), names.tail());
    // The mtyperep attribute is run through the current substitution so type variables solved so
    // far are replaced before the type is split.
    final NType ty = PperformSubstitution.invoke(originCtx, e.synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.childAsIsLazy(i_sub));
    // Whether the head is treated monadically depends on its decorated form, the environment, the
    // substitution and the expected monad.
    final boolean monadic = PmonadicallyUsedExpr.isMonadic(context, e, context.childAsIsLazy(i_env), context.childAsIsLazy(i_sub), context.childAsIsLazy(i_expectedMonad));
    // For a monadic head the lambda parameter takes the argument of the applied type, so an
    // expression of type M<Integer> binds its name as Integer; otherwise the parameter takes the
    // expression's whole type.
    final NType paramTy = monadic ? PisMonad.appParts(context, PdropDecorated.invoke(originCtx, ty))[1] : ty;
    // A one-parameter lambda: the pair holds a false flag, the head name and the chosen parameter
    // type, and its body is the chain built for the tail.
    final NExpr lambda = PbuildMultiLambda.invoke(originCtx, new ConsCell(new Ppair(false, names.headLazy(), paramTy), ConsCell.nil), rest, loc);
    if (monadic) {
      // The bind function is referred to by its full name silver:core:bind, called with the head
      // expression first and the lambda second.
      return PbuildApplication.invoke(originCtx, new PbaseExpr(false, PqName.invoke(originCtx, loc, new StringCatter("silver:core:bind")), loc), new ConsCell(es.headLazy(), new ConsCell(lambda, ConsCell.nil)), loc);
    }
    // Non-monadic case: the lambda is applied directly to the head expression, which binds the
    // name to its value.
    return PbuildApplication.invoke(originCtx, lambda, new ConsCell(es.headLazy(), ConsCell.nil), loc);
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are passed on by position, so the array must hold them in the order of the i_
      // constants.
      return PmcaseBindsApps.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], children[12], children[13]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a fourteen-argument function rep applied to each argument type in child
      // order, with Expr as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(14, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:CmdArgs"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:mcaseBindsApps";
    }
  }
}
