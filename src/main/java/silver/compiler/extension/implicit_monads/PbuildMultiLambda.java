/*
 * Builds a lambda expression from a list of name and type pairs, a body and a location. invoke
 * reads the parameter list. An empty list returns the body unchanged; otherwise invoke makes a
 * lambda node whose backslash and arrow tokens carry loc and whose parameter list comes from rhs,
 * which walks the pairs recursively. Each pair contributes a lower-case identifier from its first
 * component and a type expression wrapping its second. Like other function nodes, it keeps its
 * children lazily and exposes them through the static tables and accessors the runtime reads.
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Pfst;
import silver.core.Psnd;

/**
 * Function silver:compiler:extension:implicit_monads:buildMultiLambda, Expr ::=
 * params::[Pair<String Type>] body::Expr loc::Location: a lambda taking the named and typed
 * parameters params, in order, to body.
 */
public final class PbuildMultiLambda extends FunctionNode {
  /**
   * Child positions in constructor order: params, body, loc.
   */
  public static final int i_params = 0;
  public static final int i_body = 1;
  public static final int i_loc = 2;

  /**
   * Shared static tables, sized by the local-attribute count from Init and by the three children.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildMultiLambda;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds either the caller's thunk or, after a getChild_ call, the forced value.
   */
  private Object child_params;
  private Object child_body;
  private Object child_loc;

  public PbuildMultiLambda(final Object c_params, final Object c_body, final Object c_loc) {
    super();
    this.child_params = c_params;
    this.child_body = c_body;
    this.child_loc = c_loc;
  }

  /**
   * Each getter forces its child once and stores the result back, so repeated calls skip
   * evaluation.
   */
  public final ConsCell getChild_params() {
    final ConsCell result = (ConsCell) Util.demand(child_params);
    child_params = result;
    return result;
  }

  public final NExpr getChild_body() {
    final NExpr result = (NExpr) Util.demand(child_body);
    child_body = result;
    return result;
  }

  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_params();
      case 1: return getChild_body();
      case 2: return getChild_loc();
      default: return null;
    }
  }

  /**
   * Returns the fields as stored, without forcing anything.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_params;
      case 1: return child_body;
      case 2: return child_loc;
      default: return null;
    }
  }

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
    return "silver:compiler:extension:implicit_monads:buildMultiLambda";
  }

  /**
   * Any exception, including a failed cast of a pair component, is rethrown as a TraceException
   * naming this function.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object c_params, final Object c_body, final Object c_loc) {
    try {
      final DecoratedNode context = new PbuildMultiLambda(c_params, c_body, c_loc).decorate(originCtx);
      // \n1::t1 n2::t2 ... -> body at loc; with no parameters the body itself.
      final ConsCell params = (ConsCell) context.childAsIs(i_params);
      if (params.nil()) {
        // On this path loc is never read.
        return (NExpr) context.childAsIs(i_body);
      }
      final Object loc = context.childAsIsLazy(i_loc);
      // The parameter list is built eagerly from params, while body and loc are passed as lazy
      // children.
      return new Plambda_c(false, new TLambda_kwd(new StringCatter("\\"), loc), rhs(originCtx, params, loc), new TArrow_t(new StringCatter("->"), loc), context.childAsIsLazy(i_body), loc);
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildMultiLambda", t);
    }
  }

  /**
   * The parameter list n1::t1 n2::t2 ... of a lambda, each type given by its type representation.
   */
  static NProductionRHS rhs(final OriginContext originCtx, final ConsCell params, final Object loc) {
    // Recursion follows the list, one level per parameter: [(x, t1), (y, t2)] gives Cons(x::t1,
    // Cons(y::t2, Nil)), all located at loc.
    if (params.nil()) {
      return new PproductionRHSNil(false, loc);
    }
    final NPair p = (NPair) params.head();
    // The first component must be a StringCatter; it becomes the lower-case identifier token of
    // the parameter name.
    final Object name = new PnameIdLower(false, new TIdLower_t((StringCatter) Pfst.invoke(originCtx, p), loc), loc);
    // The second component is a Type value, wrapped so it can sit where type syntax is expected.
    final Object type = new PtyperepTypeExpr(false, Psnd.invoke(originCtx, p), loc);
    // Each element pairs the name, a '::' token and the type, then conses onto the rest, so the
    // input order is kept.
    return new PproductionRHSCons(false, new PproductionRHSElem(false, name, new TColonColon_t(new StringCatter("::"), loc), type, loc), rhs(originCtx, params.tail(), loc), loc);
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children 0 to 2 are params, body and loc; named arguments are ignored.
      return PbuildMultiLambda.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type [Pair<String Type>] -> Expr -> Location -> Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:buildMultiLambda";
    }
  }
}
