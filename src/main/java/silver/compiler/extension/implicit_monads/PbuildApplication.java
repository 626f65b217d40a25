/*
 * Builds the syntax tree for a function-call expression from a function expression, a list of
 * argument expressions and a location. invoke decorates a PbuildApplication node only so it can
 * read the children lazily, then returns an application node whose parenthesis tokens and location
 * all use the given loc. The argument list is produced inside a thunk by reversing args and
 * passing the result to buildApplicationReverseArgs. The static tables and overrides give the
 * runtime the child and local-attribute views that every function node must provide.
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
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NLocation;
import silver.core.Preverse;

/**
 * Function silver:compiler:extension:implicit_monads:buildApplication, Expr ::= fn::Expr
 * args::[Expr] loc::Location: the application of fn to the arguments args.
 */
public final class PbuildApplication extends FunctionNode {
  /**
   * Child positions, matching the order of the constructor parameters and of getChild.
   */
  public static final int i_fn = 0;
  public static final int i_args = 1;
  public static final int i_loc = 2;

  /**
   * These arrays are static and sized once, by the local-attribute count from Init and by the
   * three children, so all calls share them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildApplication;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
   * replaced by its value once demanded.
   */
  private Object child_fn;
  private Object child_args;
  private Object child_loc;

  public PbuildApplication(final Object c_fn, final Object c_args, final Object c_loc) {
    super();
    this.child_fn = c_fn;
    this.child_args = c_args;
    this.child_loc = c_loc;
  }

  /**
   * Forces the child through Util.demand and caches the result in the field, so later calls reuse
   * the value.
   */
  public final NExpr getChild_fn() {
    final NExpr result = (NExpr) Util.demand(child_fn);
    child_fn = result;
    return result;
  }

  public final ConsCell getChild_args() {
    final ConsCell result = (ConsCell) Util.demand(child_args);
    child_args = result;
    return result;
  }

  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

  /**
   * An index outside 0 to 2 gives null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_fn();
      case 1: return getChild_args();
      case 2: return getChild_loc();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the stored field untouched, so an unforced thunk stays unforced.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_fn;
      case 1: return child_args;
      case 2: return child_loc;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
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
    return "silver:compiler:extension:implicit_monads:buildApplication";
  }

  /**
   * The node is decorated first so its children are read through the DecoratedNode. An exception
   * of any kind is rethrown as a TraceException naming this function.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object c_fn, final Object c_args, final Object c_loc) {
    try {
      final DecoratedNode context = new PbuildApplication(c_fn, c_args, c_loc).decorate(originCtx);
      // fn(a1, ..., an) at loc. The arguments are reversed first, since buildApplicationReverseArgs
      // builds the argument list from its last element.
      final Object loc = context.childAsIsLazy(i_loc);
      // The application node is built at once, but fn and loc are passed along lazily, so neither
      // child is forced yet.
      return new PapplicationExpr(false, context.childAsIsLazy(i_fn),
        new TLParen_t(new StringCatter("("), loc),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The reversal and the build both wait until the application's argument child is
            // demanded; for args [a, b], the list handed over is [b, a].
            return PbuildApplicationReverseArgs.invoke(originCtx, Preverse.invoke(originCtx, context.childAsIsLazy(i_args)), loc);
          }
        }),
        new TRParen_t(new StringCatter(")"), loc), loc);
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildApplication", t);
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Positional children 0 to 2 map to fn, args and loc; the named-argument array is ignored.
      return PbuildApplication.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type Expr -> [Expr] -> Location -> Expr: each AppTypeRep applies one more argument
      // type to a three-argument function type with no named parameters.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:buildApplication";
    }
  }
}
