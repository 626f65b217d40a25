/*
 * Builds, at compile time, the expression that draws one random value of a given type inside
 * generated tree-generator code. The node is built and decorated only so its children can be read
 * through the decorated context. invoke reads the type's full name and looks it up in specEnv. It
 * then applies either that type's local generator, named by PgenNtLocalDecl.localName, or
 * silver:util:random:genArb to the depth expression through PgenNtLocalDecl.call.
 * PgenNtLocalDecl.bindNext calls this once for each child and annotation, so the generators of
 * different nonterminals refer to each other only by name in the generated code.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

/**
 * Function silver:compiler:extension:treegen:genForType, Expr ::= loc::Location env::Env
 * specEnv::Env depth::Expr ty::Type: an expression drawing a random value of type ty at the given
 * depth, in the generated code of a tree generator.
 */
public final class PgenForType extends FunctionNode {
  /**
   * Child positions in signature order. getChild, getChildLazy and Factory.invoke all rely on this
   * same order.
   */
  public static final int i_loc = 0;
  public static final int i_env = 1;
  public static final int i_specEnv = 2;
  public static final int i_depth = 3;
  public static final int i_ty = 4;

  /**
   * These arrays are static, so every genForType node shares them, and they are indexed by local
   * attribute key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genForType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, five in all, matching getNumberOfChildren and the five entries of
   * childInhContextTypeVars.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field first holds whatever the caller passed, possibly an unevaluated thunk. The matching
   * getChild_ accessor overwrites it with the forced value.
   */
  private Object child_loc;
  private Object child_env;
  private Object child_specEnv;
  private Object child_depth;
  private Object child_ty;

  public PgenForType(final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_depth, final Object c_ty) {
    super();
    this.child_loc = c_loc;
    this.child_env = c_env;
    this.child_specEnv = c_specEnv;
    this.child_depth = c_depth;
    this.child_ty = c_ty;
  }

  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(child_loc);
    // Writing the forced value back means later calls skip Util.demand. The other four accessors
    // follow the same pattern.
    child_loc = result;
    return result;
  }

  public final NEnv getChild_env() {
    final NEnv result = (NEnv) Util.demand(child_env);
    child_env = result;
    return result;
  }

  public final NEnv getChild_specEnv() {
    final NEnv result = (NEnv) Util.demand(child_specEnv);
    child_specEnv = result;
    return result;
  }

  public final NExpr getChild_depth() {
    final NExpr result = (NExpr) Util.demand(child_depth);
    child_depth = result;
    return result;
  }

  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_loc();
      case 1: return getChild_env();
      case 2: return getChild_specEnv();
      case 3: return getChild_depth();
      case 4: return getChild_ty();
      // An index outside 0 to 4 yields null rather than an exception.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored field as it is, which is still unforced unless its getChild_ accessor
      // has already run.
      case 0: return child_loc;
      case 1: return child_env;
      case 2: return child_specEnv;
      case 3: return child_depth;
      case 4: return child_ty;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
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
    return "silver:compiler:extension:treegen:genForType";
  }

  public static NExpr invoke(final OriginContext originCtx, final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_depth, final Object c_ty) {
    try {
      final DecoratedNode context = new PgenForType(c_loc, c_env, c_specEnv, c_depth, c_ty).decorate(originCtx);
      // A nonterminal or terminal declared in the spec is drawn with the generator that
      // genNtLocalDecl or genTermLocalDecl declares for it, named "__gen_" and its full name with
      // colons as underscores (silver:a:Foo gives __gen_silver_a_Foo); any other type is drawn with
      // silver:util:random:genArb. Both are applied to the depth.
      final DecoratedNode t = ((NType) context.childAsIs(i_ty)).decorate(context, (Lazy[]) null);
      // typeName is the type's full name, such as silver:a:Foo. It is both the key for the specEnv
      // lookup and the source of the generator's local name.
      final String typeName = t.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString();
      // getTypeDcl returns the declarations found under that name, so a non-empty list means the
      // type belongs to the spec.
      final boolean inSpec = !PgetTypeDcl.invoke(originCtx, new StringCatter(typeName), context.childAsIsLazy(i_specEnv)).nil();
      final String generator = inSpec ? PgenNtLocalDecl.localName(typeName) : "silver:util:random:genArb";
      // The depth expression is passed through unchanged, so the caller decides the depth;
      // bindNext passes add(depth, 1).
      return PgenNtLocalDecl.call(originCtx, context.childAsIsLazy(i_loc), generator, (NExpr) context.childAsIs(i_depth));
    } catch (final Throwable t) {
      // Any failure is wrapped with this function's name, so a trace shows which function the
      // error came from.
      throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:genForType", t);
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are taken by position in the order loc, env, specEnv, depth, ty, and named
      // arguments are ignored.
      return PgenForType.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried type built from the inside out: a five-argument function applied to Location,
      // Env, Env, Expr and Type in turn, with Expr as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:genForType";
    }
  }
}
