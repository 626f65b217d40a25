/*
 * Builds, at compile time, the production statement that declares and defines the random generator
 * of one nonterminal of the spec. invoke looks up the nonterminal and its productions in specEnv
 * and reduces each production to a ProdShape. It splits them into leaf and recursive productions
 * and assembles a depth-guarded choice among them with choose, prodGen and bindNext. bindNext
 * hands each child type to PgenForType, which names either another __gen_ local or genArb, so
 * generators call each other only through generated references. The remaining static helpers each
 * build one syntax node (lambda, if, call, literal, reference, statement), all at the location
 * loc.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PeqOp;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PlocalAttributeDcl;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.PvalueEq;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEQEQ_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLocal_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PgetKnownProds;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.NLocation;
import silver.core.PescapeString;
import silver.core.Ppair;
import silver.langutil.Perr;

/**
 * Function silver:compiler:extension:treegen:genNtLocalDecl, ProductionStmt ::= loc::Location
 * env::Env specEnv::Env nt::String: the statement declaring the local __gen_ generator of the
 * nonterminal nt of the spec (full name with colons as underscores) and giving its value, a
 * function from a depth to a RandomGen of nt.
 */
public final class PgenNtLocalDecl extends FunctionNode {
  /**
   * Child positions in signature order. The helpers below read loc, env and specEnv from a
   * decorated node of this class through these indices.
   */
  public static final int i_loc = 0;
  public static final int i_env = 1;
  public static final int i_specEnv = 2;
  public static final int i_nt = 3;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, four in all, matching getNumberOfChildren.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds the passed value or thunk until its getChild_ accessor forces it and stores
   * the result in its place.
   */
  private Object child_loc;
  private Object child_env;
  private Object child_specEnv;
  private Object child_nt;

  public PgenNtLocalDecl(final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_nt) {
    super();
    this.child_loc = c_loc;
    this.child_env = c_env;
    this.child_specEnv = c_specEnv;
    this.child_nt = c_nt;
  }

  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(child_loc);
    // Caching the forced value means later calls skip Util.demand.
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

  public final StringCatter getChild_nt() {
    final StringCatter result = (StringCatter) Util.demand(child_nt);
    child_nt = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_loc();
      case 1: return getChild_env();
      case 2: return getChild_specEnv();
      case 3: return getChild_nt();
      // An index outside 0 to 3 yields null.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored field as it is, possibly still unforced.
      case 0: return child_loc;
      case 1: return child_env;
      case 2: return child_specEnv;
      case 3: return child_nt;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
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
    return "silver:compiler:extension:treegen:genNtLocalDecl";
  }

  public static NProductionStmt invoke(final OriginContext originCtx, final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_nt) {
    try {
      final DecoratedNode context = new PgenNtLocalDecl(c_loc, c_env, c_specEnv, c_nt).decorate(originCtx);
      // The statement declares the generator of the nonterminal nt and gives its value:
      //   local attribute __gen_silver_a_Foo :: (silver:core:RandomGen<silver:a:Foo> ::= Integer);
      //   __gen_silver_a_Foo = \ depth::Integer -> ...;
      // The generator picks one of the productions known for nt in specEnv and draws each child and
      // each annotation with genForType at depth + 1, then builds the production. At maxDepth or deeper
      // it picks only among the productions with no child of a nonterminal of the spec, and below
      // minDepth only among the others, when both kinds exist.
      final Object loc = context.childAsIsLazy(i_loc);
      final StringCatter ntName = (StringCatter) context.childAsIs(i_nt);
      // Both lookups search specEnv rather than env, so only names declared in the spec's grammars
      // count.
      final ConsCell tyDcls = PgetTypeDcl.invoke(originCtx, ntName, context.childAsIsLazy(i_specEnv));
      final ConsCell prods = PgetKnownProds.invoke(originCtx, ntName, context.childAsIsLazy(i_specEnv));
      // Either list being empty yields an error statement instead of a declaration, so the caller
      // always gets a statement back.
      if (tyDcls.nil() || prods.nil()) {
        // Without a declaration or without a production there is nothing to draw from.
        return errorStmt(loc, "No tree generator can be built for " + ntName + ": " + (tyDcls.nil() ? "it is not declared" : "it has no production") + " in the grammars of the generator");
      }
      // Shapes keep the order returned by getKnownProds, and that order fixes the index each
      // production gets in choose.
      final List<ProdShape> all = new ArrayList<ProdShape>();
      for (ConsCell c = prods; !c.nil(); c = c.tail()) {
        all.add(prodShape(context, ((Decorable) c.head()).decorate(context, (Lazy[]) null)));
      }
      final List<ProdShape> leaves = new ArrayList<ProdShape>();
      final List<ProdShape> recursive = new ArrayList<ProdShape>();
      // Leaf status depends only on positional children; annotations never make a production
      // recursive.
      for (final ProdShape p : all) {
        (p.leaf ? leaves : recursive).add(p);
      }
      // When only one kind exists, no depth guard is built, and every depth draws among all
      // productions.
      NExpr body = choose(context, all);
      if (!leaves.isEmpty() && !recursive.isEmpty()) {
        // maxDepth is tested first, so it wins when the ranges overlap. With minDepth 2 and
        // maxDepth 5, depths 0 and 1 draw among recursive productions, depths 2 to 4 among all,
        // and depth 5 and up among leaves. maxDepth and minDepth are plain name references and
        // must resolve wherever the statement is placed.
        body = ifThenElse(call(originCtx, loc, "silver:core:gte", ref(originCtx, loc, "depth"), ref(originCtx, loc, "maxDepth")),
          choose(context, leaves),
          ifThenElse(call(originCtx, loc, "silver:core:lt", ref(originCtx, loc, "depth"), ref(originCtx, loc, "minDepth")),
            choose(context, recursive),
            body, loc),
          loc);
      }
      // The declared type comes from the first type declaration. The value is a one-parameter
      // lambda over depth::Integer whose body is the choice built above.
      return localDecl(originCtx, loc, localName(ntName.toString()), generatorType(declaredType(context, tyDcls)),
        lambda(loc, "depth", new PintType(false), body));
    } catch (final Throwable t) {
      // Wraps any failure with this function's name for the trace.
      throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:genNtLocalDecl", t);
    }
  }

  /**
   * The name of the local holding the generator of the nonterminal or terminal fullName, as
   * genForType refers to it: "__gen_" and the full name with colons as underscores.
   */
  public static String localName(final String fullName) {
    // Every colon is replaced, so a full name becomes one lower identifier; localDecl uses this
    // name as its declaration token and PgenForType refers to the same name.
    return "__gen_" + fullName.replace(':', '_');
  }

  /**
   * A production as the generator sees it: its full name, the types of its children, the names and
   * types of its annotations, and whether it has no child of a nonterminal of the spec.
   */
  static final class ProdShape {
    final String name;
    /**
     * children and annoTypes are in signature order, and position i becomes the binding arg(i+1)
     * or anno(i+1) in prodGen.
     */
    final List<NType> children = new ArrayList<NType>();
    final List<String> annoNames = new ArrayList<String>();
    final List<NType> annoTypes = new ArrayList<NType>();
    /**
     * Starts true, and prodShape clears it at the first child whose type is a spec nonterminal.
     */
    boolean leaf = true;

    ProdShape(final String name) {
      this.name = name;
    }
  }

  /**
   * Reads the production's full name and named signature from its value declaration. It then walks
   * the positional inputs to fill children and leaf, and walks the named inputs to fill annotation
   * names and types.
   */
  static ProdShape prodShape(final DecoratedNode context, final DecoratedNode dcl) {
    final ProdShape p = new ProdShape(dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
    final DecoratedNode sig = ((Decorable) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null);
    for (ConsCell c = (ConsCell) sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); !c.nil(); c = c.tail()) {
      // Every child type is recorded, spec nonterminal or not, because prodGen binds every child.
      final NType ty = elementType(context, c.head());
      p.children.add(ty);
      if (isSpecNonterminal(context, ty)) {
        p.leaf = false;
      }
    }
    for (ConsCell c = (ConsCell) sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature); !c.nil(); c = c.tail()) {
      final DecoratedNode e = ((Decorable) c.head()).decorate(context, (Lazy[]) null);
      // The annotation name is kept as written in the signature, because prodGen pairs it with the
      // bound value as a named argument.
      p.annoNames.add(e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString());
      p.annoTypes.add(elementType(context, c.head()));
    }
    return p;
  }

  /**
   * Decorates a signature element and forces its typerep. It serves both positional and named
   * elements.
   */
  static NType elementType(final DecoratedNode context, final Object element) {
    return (NType) Util.demand(((Decorable) element).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
  }

  /**
   * Whether ty is a nonterminal declared in the spec (the context's child specEnv), so that a child
   * of that type recurses into another generator.
   */
  static boolean isSpecNonterminal(final DecoratedNode context, final NType ty) {
    // context must be a genNtLocalDecl node, because specEnv is read through this class's index. A
    // type counts only if it is a nonterminal and its name has a declaration in specEnv.
    final DecoratedNode t = ty.decorate(context, (Lazy[]) null);
    return ((Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()
      && !PgetTypeDcl.invoke(context.originCtx, t.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), context.childAsIsLazy(i_specEnv)).nil();
  }

  /**
   * The type declared by the first of dcls, read from its type scheme.
   */
  public static NType declaredType(final DecoratedNode context, final ConsCell dcls) {
    // Only the head is read, so dcls must be non-empty; invoke returns early on an empty list
    // before calling this.
    final DecoratedNode dcl = ((Decorable) dcls.head()).decorate(context, (Lazy[]) null);
    final DecoratedNode scheme = ((Decorable) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo)).decorate(context, (Lazy[]) null);
    return (NType) Util.demand(scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType));
  }

  /**
   * The type of a generator of ty: (silver:core:RandomGen<ty> ::= Integer).
   */
  public static NType generatorType(final NType ty) {
    // RandomGen is declared with one star kind, so it takes one type argument, here ty.
    final NType randomGen = new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:RandomGen"), new ConsCell(new PstarKind(false), ConsCell.nil), Boolean.FALSE, Boolean.FALSE), ty);
    // A one-parameter function type applied first to Integer and then to the result type gives
    // (RandomGen<ty> ::= Integer).
    return new PappType(false, new PappType(false, new PfunctionType(false, Integer.valueOf(1), ConsCell.nil), new PintType(false)), randomGen);
  }

  /**
   * One draw among the productions ps: the generator of the only one, or a draw of an index with
   * randomRange followed by the generator of the production at that index.
   */
  static NExpr choose(final DecoratedNode context, final List<ProdShape> ps) {
    // ps must be non-empty, since ps.get(ps.size() - 1) fails on an empty list. invoke only passes
    // lists it has checked or that come from a non-empty production list.
    final OriginContext originCtx = context.originCtx;
    final Object loc = context.childAsIsLazy(i_loc);
    // The last production becomes the final else branch of the chain, so it takes every choice the
    // tests below do not match.
    NExpr pick = prodGen(context, ps.get(ps.size() - 1));
    if (ps.size() == 1) {
      return pick;
    }
    // Building from the back makes index 0 the outermost test. For three productions this gives:
    // if choice == 0 then g0 else if choice == 1 then g1 else g2.
    for (int i = ps.size() - 2; i >= 0; i--) {
      pick = ifThenElse(new PeqOp(false, ref(originCtx, loc, "choice"), new TEQEQ_t(new StringCatter("=="), loc), intConst(i, loc), loc), prodGen(context, ps.get(i)), pick, loc);
    }
    // randomRange receives the bounds 0 and ps.size() - 1, which are 0 and 2 for three
    // productions. bind feeds the drawn value to the lambda over choice.
    return call(originCtx, loc, "silver:core:bind",
      call(originCtx, loc, "silver:util:random:randomRange", intConst(0, loc), intConst(ps.size() - 1, loc)),
      lambda(loc, "choice", new PintType(false), pick));
  }

  /**
   * The generator of one production: each child (arg1, arg2, ...) and each annotation (anno1, ...)
   * is bound in turn from genForType at depth + 1, and the production applied to them is returned
   * with pure. Example: for p(Foo, String) it is
   * bind(__gen_Foo(add(depth, 1)), \ arg1::Foo -> bind(genArb(add(depth, 1)), \ arg2::String -> pure(p(arg1, arg2)))).
   */
  static NExpr prodGen(final DecoratedNode context, final ProdShape p) {
    final OriginContext originCtx = context.originCtx;
    final Object loc = context.childAsIsLazy(i_loc);
    final List<NExpr> args = new ArrayList<NExpr>();
    // Names start at 1, so arg1 to argN match the binding names bindNext introduces further down.
    for (int i = 1; i <= p.children.size(); i++) {
      args.add(ref(originCtx, loc, "arg" + i));
    }
    ConsCell annos = ConsCell.nil;
    // Building from the back keeps annos in annoNames order, with each name paired with a
    // reference to anno j.
    for (int j = p.annoNames.size(); j >= 1; j--) {
      annos = new ConsCell(new Ppair(false, new StringCatter(p.annoNames.get(j - 1)), ref(originCtx, loc, "anno" + j)), annos);
    }
    // The production is applied to the positional references and to the annotations as named
    // arguments.
    final NExpr applied = PmkFullFunctionInvocation.invoke(originCtx, loc, ref(originCtx, loc, p.name), ConsCell.fromList(args), annos);
    NExpr result = call(originCtx, loc, "silver:core:pure", applied);
    // Wrapping runs from the inside out: annotations last to first, then children last to first.
    // The outermost bind therefore draws arg1, and every name is bound before pure uses it.
    for (int j = p.annoTypes.size(); j >= 1; j--) {
      result = bindNext(context, p.annoTypes.get(j - 1), "anno" + j, result);
    }
    for (int i = p.children.size(); i >= 1; i--) {
      result = bindNext(context, p.children.get(i - 1), "arg" + i, result);
    }
    return result;
  }

  /**
   * bind(genForType(..., add(depth, 1), ty), \ name::ty -> rest).
   */
  static NExpr bindNext(final DecoratedNode context, final NType ty, final String name, final NExpr rest) {
    final OriginContext originCtx = context.originCtx;
    final Object loc = context.childAsIsLazy(i_loc);
    // Each draw gets its own add(depth, 1) expression, so every child and annotation is generated
    // one level deeper than this production.
    final NExpr deeper = call(originCtx, loc, "silver:core:add", ref(originCtx, loc, "depth"), intConst(1, loc));
    final NExpr draw = PgenForType.invoke(originCtx, loc, context.childAsIsLazy(i_env), context.childAsIsLazy(i_specEnv), deeper, ty);
    // The lambda parameter takes the drawn value's own type.
    return call(originCtx, loc, "silver:core:bind", draw, lambda(loc, name, ty, rest));
  }

  /**
   * The two statements "local attribute name :: type;" and "name = value;", joined.
   */
  public static NProductionStmt localDecl(final OriginContext originCtx, final Object loc, final String name, final NType type, final NExpr value) {
    // Every token is built with its source text and the same loc, so the statement reads as if
    // written at the generator's declaration.
    final NProductionStmt dcl = new PlocalAttributeDcl(false, new TLocal_kwd(new StringCatter("local"), loc), new TAttribute_kwd(new StringCatter("attribute"), loc),
      new PnameIdLower(false, new TIdLower_t(new StringCatter(name), loc), loc), new TColonColon_t(new StringCatter("::"), loc),
      new PtyperepTypeExpr(false, type, loc), new TSemi_t(new StringCatter(";"), loc), loc);
    final NProductionStmt eq = new PvalueEq(false, PqName.invoke(originCtx, loc, new StringCatter(name)), new TEqual_t(new StringCatter("="), loc), value, new TSemi_t(new StringCatter(";"), loc), loc);
    // The append keeps the declaration before the equation.
    return new PproductionStmtAppend(false, dcl, eq, loc);
  }

  /**
   * A statement that only reports the error message at loc.
   */
  public static NProductionStmt errorStmt(final Object loc, final String message) {
    // A one-element error list; the statement contributes nothing but the message.
    return new PerrorProductionStmt(false, new ConsCell(new Perr(false, loc, new StringCatter(message)), ConsCell.nil), loc);
  }

  /**
   * \ param::type -> body.
   */
  public static NExpr lambda(final Object loc, final String param, final NType type, final NExpr body) {
    // A parameter list of exactly one element: a cons onto an empty list.
    final NProductionRHS params = new PproductionRHSCons(false,
      new PproductionRHSElem(false, new PnameIdLower(false, new TIdLower_t(new StringCatter(param), loc), loc), new TColonColon_t(new StringCatter("::"), loc), new PtyperepTypeExpr(false, type, loc), loc),
      new PproductionRHSNil(false, loc), loc);
    return new Plambda_c(false, new TLambda_kwd(new StringCatter("\\"), loc), params, new TArrow_t(new StringCatter("->"), loc), body, loc);
  }

  public static NExpr ifThenElse(final NExpr c, final NExpr t, final NExpr e, final Object loc) {
    return new PifThenElse(false, new TIf_kwd(new StringCatter("if"), loc), c, new TThen_kwd(new StringCatter("then"), loc), t, new TElse_kwd(new StringCatter("else"), loc), e, loc);
  }

  /**
   * A reference to the possibly qualified name.
   */
  public static NExpr ref(final OriginContext originCtx, final Object loc, final String name) {
    return new PbaseExpr(false, PqName.invoke(originCtx, loc, new StringCatter(name)), loc);
  }

  /**
   * The function named fn applied to args.
   */
  public static NExpr call(final OriginContext originCtx, final Object loc, final String fn, final NExpr... args) {
    // No named arguments are passed. The argument array keeps its order as the positional argument
    // list.
    return PmkFullFunctionInvocation.invoke(originCtx, loc, ref(originCtx, loc, fn), ConsCell.fromList(Arrays.asList(args)), ConsCell.nil);
  }

  public static NExpr intConst(final int i, final Object loc) {
    // The token text is the decimal form of i; every caller here passes a non-negative value.
    return new PintConst(false, new TInt_t(new StringCatter(String.valueOf(i)), loc), loc);
  }

  /**
   * A string literal of s, quoted and escaped as written in source.
   */
  public static NExpr stringConst(final OriginContext originCtx, final Object loc, final String s) {
    // s is escaped first and then wrapped in double quotes to form the token text.
    return new PstringConst(false, new TString_t(new StringCatter("\"" + PescapeString.invoke(originCtx, new StringCatter(s)) + "\""), loc), loc);
  }

  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are taken by position in the order loc, env, specEnv, nt, and named arguments are
      // ignored.
      return PgenNtLocalDecl.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried four-argument function type over Location, Env, Env and String, with
      // ProductionStmt as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:genNtLocalDecl";
    }
  }
}
