/*
 * Builds small grammars out of syntax tree nodes and checks them the way the driver checks a
 * grammar. Each test lays out one file's declarations and wraps them in a root spec for grammar g.
 * It then reads the spec's errors, definitions and occurrences, or the decorated body of one
 * declaration. The spec needs three inherited attributes: the compiled grammars, which contain g
 * itself; one shared config; and one flow environment. Helpers mirror the Silver source given in
 * their doc comments, so each test reads as the source it builds. Errors are compared as plain
 * message strings, in the order the declarations report them.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.driver.util.NRootSpec;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.langutil.Perr;
import silver.util.cmdargs.PendCmdArgs;

/** A grammar's declarations checked the way the driver checks a grammar read from source. */
public class GrammarTest {
	/**
	 * Shared by every invoke call in the helpers and tests, with no parent and no source.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	/** The settings and the flow environment of the build. */
	private static Object config, flowEnv;

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
		// Settings come from an empty command-line argument list, decorated once; tests later use
		// assertSame to check that this exact object reaches the declarations.
		config = new PendCmdArgs(false, ConsCell.nil).decorate();
		// Five empty string-keyed trees make a flow environment with no flow facts in it.
		flowEnv = new PflowEnv(false, tree(), tree(), tree(), tree(), tree());
	}

	private static Ploc loc() {
		// Every node gets a new but equal location, which is why errors() compares messages only.
		return new Ploc(false, new StringCatter("G.sv"), 3, 0, 3, 9, 20, 29);
	}

	private static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	private static Object tree() {
		// An empty tree map ordered by the Ord instance for String.
		return silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.nil);
	}

	/** The grammar g of one file holding dcls, decorated as the driver's root spec of g. */
	private static DecoratedNode grammar(final NAGDcl... dcls) {
		NAGDcls all = new PnilAGDcls(false, loc());
		// The list is built from the end back to the start, so the declarations keep the order
		// they were given; for a, b the result is cons(a, cons(b, nil)).
		for (int i = dcls.length - 1; i >= 0; i--) {
			all = new PconsAGDcls(false, dcls[i], all, loc());
		}
		// The file has no grammar declaration and no module or import statements, only the
		// declarations.
		final NRoot file = new Proot(false, new PnoGrammarDcl(false, loc()), new PnilModuleStmts(false, loc()), new PnilImportStmts(false, loc()), all, loc());
		// The build compiles g alone.
		final DecoratedNode[] spec = new DecoratedNode[1];
		// Sized by RootSpec's inherited attribute count; only three slots are filled.
		final Lazy[] inh = new Lazy[NRootSpec.num_inh_attrs];
		// Maps g to spec[0], which is still null when this lambda is made. The lambda reads it
		// only when the attribute is demanded, after the decorated spec has been stored below.
		// This lets g be found in a build that contains itself.
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = context -> PdirectBuildTree.invoke(ctx, new ConsCell(new Ppair(false, s("g"), spec[0]), ConsCell.nil));
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = context -> config;
		inh[silver.compiler.driver.util.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_RootSpec] = context -> flowEnv;
		// Decorated at the top node, with grammar name g, a source directory, 0 as the fourth
		// argument, and a generated-code directory.
		spec[0] = new PgrammarRootSpec(false, new PconsGrammar(false, file, new PnilGrammar(false)), s("g"), s("/src/g/"), 0, s("/gen/")).decorate(TopNode.singleton, inh);
		return spec[0];
	}

	/** The declarations of the file, as the spec decorates them. */
	private static DecoratedNode file(final DecoratedNode spec) {
		// Walks from the spec to its grammar, then to the grammar's first file, then to that
		// file's declaration list.
		return spec.childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_c1).childDecorated(Proot.i_ags);
	}

	private static List<String> errors(final DecoratedNode spec) {
		final List<String> out = new ArrayList<>();
		// Only each message's text is kept; locations are dropped.
		for (final Object m : ((ConsCell) file(spec).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)).toList()) {
			out.add(((Perr) m).getChild_m().toString());
		}
		return out;
	}

	private static NProductionBody body(final NProductionStmt... stmts) {
		NProductionStmts all = new PproductionStmtsNil(false, loc());
		// Snoc adds at the end, so walking forward keeps the statements in order; for a, b the
		// result is snoc(snoc(nil, a), b).
		for (final NProductionStmt stmt : stmts) {
			all = new PproductionStmtsSnoc(false, all, stmt, loc());
		}
		return new PproductionBody(false, new TLCurly_t(s("{"), loc()), all, new TRCurly_t(s("}"), loc()), loc());
	}

	/** f() */
	private static NExpr call(final String f) {
		// The name is a plain qualified name inside a base expression, applied to no arguments.
		return new PapplicationEmpty(false, new PbaseExpr(false, PqName.invoke(ctx, loc(), s(f)), loc()), new TLParen_t(s("("), loc()), new TRParen_t(s(")"), loc()), loc());
	}

	private static NAGDcl nonterminal(final String n) {
		// The nonterminal has no qualifier, no type parameters and no modifiers.
		return new PnonterminalDcl(false, new PnilNTQualifier(false, loc()), new TNonTerminal_kwd(s("nonterminal"), loc()), Pname.invoke(ctx, s(n), loc()), new PbotlNone(false, loc()), new PnonterminalModifiersNone(false, loc()), new TSemi_t(s(";"), loc()), loc());
	}

	/** abstract production lit top::Expr ::= { top.attr = e; } */
	private static NAGDcl lit(final String attr, final NExpr e) {
		return production("lit", new PproductionRHSNil(false, loc()), attr, e);
	}

	/** abstract production n top::Expr ::= rhs { top.attr = e; } */
	private static NAGDcl production(final String n, final NProductionRHS rhs, final String attr, final NExpr e) {
		// The shorthand form, whose only statement is an equation on top.
		return production(n, rhs, eq("top", attr, e));
	}

	/** abstract production n top::Expr ::= rhs { stmts } */
	private static NAGDcl production(final String n, final NProductionRHS rhs, final NProductionStmt... stmts) {
		// Every production built here is abstract, with left-hand side top of type Expr.
		return new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc()), new TProduction_kwd(s("production"), loc()), Pname.invoke(ctx, s(n), loc()),
			new PproductionSignatureNoCL(false, new PproductionLHS(false, Pname.invoke(ctx, s("top"), loc()), new TColonColon_t(s("::"), loc()), expr(), loc()), new TCCEQ_t(s("::="), loc()), rhs, loc()),
			body(stmts), loc());
	}

	/** lhs.attr = e; */
	private static NProductionStmt eq(final String lhs, final String attr, final NExpr e) {
		// The left-hand side is a concrete reference to lhs, and the attribute is an occurrence
		// named attr.
		return new PattributeDef(false, new PconcreteDefLHS(false, PqName.invoke(ctx, loc(), s(lhs)), loc()), new TDot_t(s("."), loc()), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), s(attr)), loc()), new TEqual_t(s("="), loc()), e, new TSemi_t(s(";"), loc()), loc());
	}

	private static silver.compiler.definition.type.syntax.NTypeExpr expr() {
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("Expr"), loc()), loc()), loc());
	}

	/** e::Expr */
	private static NProductionRHS child(final String e) {
		return new PproductionRHSCons(false, new PproductionRHSElem(false, Pname.invoke(ctx, s(e), loc()), new TColonColon_t(s("::"), loc()), expr(), loc()), new PproductionRHSNil(false, loc()), loc());
	}

	/** e.attr */
	private static NExpr access(final NExpr e, final String attr) {
		return new Paccess(false, e, new TDot_t(s("."), loc()), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), s(attr)), loc()), loc());
	}

	private static NExpr name(final String n) {
		return new PbaseExpr(false, PqName.invoke(ctx, loc(), s(n)), loc());
	}

	/** function f Integer ::= rhs { return e; } */
	private static NAGDcl function(final NProductionRHS rhs, final NExpr e) {
		// The function is always named f, returns Integer, and its body is a single return
		// statement.
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc()), Pname.invoke(ctx, s("f"), loc()), new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer(), loc()), new TCCEQ_t(s("::="), loc()), rhs, loc()),
			body(new PreturnDef(false, new TReturn_kwd(s("return"), loc()), e, new TSemi_t(s(";"), loc()), loc())), loc());
	}

	private static silver.compiler.definition.type.syntax.NTypeExpr integer() {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc()), loc());
	}

	/** synthesized attribute size :: Integer; */
	private static NAGDcl size() {
		return new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc()), new TAttribute_kwd(s("attribute"), loc()), Pname.invoke(ctx, s("size"), loc()), new PbotlNone(false, loc()), new TColonColon_t(s("::"), loc()), integer(), new TSemi_t(s(";"), loc()), loc());
	}

	/** attribute attr occurs on Expr; */
	private static NAGDcl occurs(final String attr) {
		// The occurrence is on Expr, with no type arguments on either the attribute or the
		// nonterminal.
		return new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc()), PqName.invoke(ctx, loc(), s(attr)), new PbotlNone(false, loc()), new TOccurs_kwd(s("occurs"), loc()), new TOn_kwd(s("on"), loc()), PqName.invoke(ctx, loc(), s("Expr")), new PbotlNone(false, loc()), new TSemi_t(s(";"), loc()), loc());
	}

	private static silver.compiler.definition.type.syntax.NTypeExpr var(final String a) {
		return new silver.compiler.definition.type.syntax.PtypeVariableTypeExpr(false, new TIdLower_t(s(a), loc()), loc());
	}

	@Test
	public void aGrammarIsCheckedInTheEnvironmentOfItsOwnDeclarations() {
		// function one Integer ::= { return 1; }
		final NAGDcl one = new PfunctionDcl(false, new TFunction_kwd(s("function"), loc()), Pname.invoke(ctx, s("one"), loc()), new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer(), loc()), new TCCEQ_t(s("::="), loc()), new PproductionRHSNil(false, loc()), loc()),
			body(new PreturnDef(false, new TReturn_kwd(s("return"), loc()), new PintConst(false, new TInt_t(s("1"), loc()), loc()), new TSemi_t(s(";"), loc()), loc())), loc());
		// annotation line :: Integer; attribute line occurs on Expr;
		// class annotation line occurs on a => Located a {}
		final NAGDcl line = new PannotationDcl(false, new TAnnotation_kwd(s("annotation"), loc()), Pname.invoke(ctx, s("line"), loc()), new PbotlNone(false, loc()), new TColonColon_t(s("::"), loc()), integer(), new TSemi_t(s(";"), loc()), loc());
		// The class Located a carries the constraint that the annotation line occurs on a, and its
		// body is empty.
		final NAGDcl located = new PtypeClassDcl(new TClass_kwd(s("class"), loc()), new silver.compiler.definition.type.syntax.PconsConstraint(false, new silver.compiler.definition.type.syntax.PannoOccursConstraint(new TAnnotation_kwd(s("annotation"), loc()), PqName.invoke(ctx, loc(), s("line")), new PbotlNone(false, loc()),
			new TOccurs_kwd(s("occurs"), loc()), new TOn_kwd(s("on"), loc()), var("a"), loc()), new silver.compiler.definition.type.syntax.PnilConstraint(false, loc()), loc()),
			new TCtxArrow_t(s("=>"), loc()), new PqNameTypeId(false, new TIdUpper_t(s("Located"), loc()), loc()), var("a"), new TLCurly_t(s("{"), loc()), new PnilClassBody(false, loc()), new TRCurly_t(s("}"), loc()), loc());
		// nonterminal Expr; synthesized attribute size :: Integer; attribute size occurs on Expr;
		// abstract production lit top::Expr ::= { top.size = one(); } and the above
		final DecoratedNode g = grammar(nonterminal("Expr"), size(), occurs("size"), lit("size", call("one")), one, line, occurs("line"), located);
		assertEquals(Arrays.asList(), errors(g));
		// g's definitions are placed in a new scope over an empty environment, so the lookups
		// below see only g, by full name.
		final Object env = new PnewScopeEnv(false, g.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec), new PemptyEnv(false));
		assertEquals(1, PgetTypeDcl.invoke(ctx, s("g:Expr"), env).length());
		assertEquals(1, PgetAttrDcl.invoke(ctx, s("g:size"), env).length());
		assertEquals(1, PgetValueDcl.invoke(ctx, s("g:lit"), env).length());
		assertEquals(1, PgetValueDcl.invoke(ctx, s("g:one"), env).length());
		// The declaration of g:line is decorated to read isAnnotation, which is true because it
		// came from an annotation declaration.
		assertEquals(true, ((common.Node) PgetAttrDcl.invoke(ctx, s("g:line"), env).head()).decorate().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo));
		// size occurs on Expr, and Expr has an instance of the annotation line.
		final List<Object> occurs = ((ConsCell) g.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec)).toList();
		// The first entry comes from the occurrence of size; the second, from the occurrence of
		// the annotation line, is kept as an annotation instance.
		assertEquals(2, occurs.size());
		assertTrue(occurs.get(1) instanceof silver.compiler.definition.env.PannoInstanceDcl);
		// The declarations are checked under the build's settings, in its flow environment.
		assertSame(config, file(g).inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls));
		assertSame(flowEnv, file(g).inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls));
	}

	@Test
	public void errorsOfTheDeclarationsReachTheFiles() {
		// nonterminal Expr; synthesized attribute size :: Integer; attribute size occurs on Expr;
		// attribute nope occurs on Expr; abstract production lit top::Expr ::= { top.size = "x"; }
		final DecoratedNode g = grammar(nonterminal("Expr"), size(), occurs("size"), occurs("nope"), lit("size", new PstringConst(false, new TString_t(s("\"x\""), loc()), loc())));
		// Messages follow declaration order: the undeclared attribute from the fourth declaration
		// comes before the type mismatch inside lit's body.
		assertEquals(Arrays.asList("Undeclared attribute 'nope'.", "Attribute 'g:size' has type Integer but the expression being assigned to it has type String"), errors(g));
	}

	@Test
	public void aFunctionReadsAnAttributeOfItsChild() {
		// nonterminal Expr; synthesized attribute size :: Integer; attribute size occurs on Expr;
		// function f Integer ::= e::Expr { return e.size; }
		assertEquals(Arrays.asList(), errors(grammar(nonterminal("Expr"), size(), occurs("size"), function(child("e"), access(name("e"), "size")))));
		// Without the occurrence, the access reports it.
		assertEquals(Arrays.asList("Attribute 'size' does not occur on 'g:Expr'."), errors(grammar(nonterminal("Expr"), size(), function(child("e"), access(name("e"), "size")))));
	}

	@Test
	public void aProductionDefinesItsAttributeFromItsChildAndItsInheritedAttribute() {
		// inherited attribute depth :: Integer; attribute depth occurs on Expr;
		// abstract production wrap top::Expr ::= l::Expr { top.size = l.size; }
		// abstract production lit top::Expr ::= { top.size = top.depth; }
		final NAGDcl depth = new PattributeDclInh(false, new TInherited_kwd(s("inherited"), loc()), new TAttribute_kwd(s("attribute"), loc()), Pname.invoke(ctx, s("depth"), loc()), new PbotlNone(false, loc()), new TColonColon_t(s("::"), loc()), integer(), new TSemi_t(s(";"), loc()), loc());
		// wrap reads size from its child and lit reads the inherited depth from top, and both are
		// accepted.
		assertEquals(Arrays.asList(), errors(grammar(nonterminal("Expr"), size(), occurs("size"), depth, occurs("depth"), production("wrap", child("l"), "size", access(name("l"), "size")), lit("size", access(name("top"), "depth")))));
		// top.size = lit().size; decorates the value it reads; function f Integer ::= { return lit().depth; } is an error.
		assertEquals(Arrays.asList("Inherited attribute 'g:depth' cannot be accessed on a value that is not decorated."),
			errors(grammar(nonterminal("Expr"), size(), occurs("size"), depth, occurs("depth"), lit("size", access(call("lit"), "size")), function(new PproductionRHSNil(false, loc()), access(call("lit"), "depth")))));
	}

	/** pattern -> e */
	private static silver.compiler.extension.patternmatching.NMatchRule rule(final silver.compiler.extension.patternmatching.NPattern pattern, final NExpr e) {
		// A rule holds a one-pattern list, the arrow and the result expression.
		return new silver.compiler.extension.patternmatching.PmatchRule_c(false, new silver.compiler.extension.patternmatching.PpatternList_one(false, pattern, loc()), new silver.compiler.extension.patternmatching.TArrow_kwd(s("->"), loc()), e, loc());
	}

	@Test
	public void aCaseExpressionInAFunctionIsChecked() {
		// function f Integer ::= e::Expr { return case e of lit() -> e.size | 1 -> 2 end; }
		final NExpr c = new silver.compiler.extension.patternmatching.PcaseExpr_c(false, new silver.compiler.extension.patternmatching.TCase_kwd(s("case"), loc()), new PexprsSingle(false, name("e"), loc()), new silver.compiler.extension.patternmatching.TOf_kwd(s("of"), loc()), null,
			new silver.compiler.extension.patternmatching.PmRuleList_cons(false, rule(new silver.compiler.extension.patternmatching.PprodAppPattern(false, PqName.invoke(ctx, loc(), s("lit")), new TLParen_t(s("("), loc()), new silver.compiler.extension.patternmatching.PpatternList_nil(false, loc()), new TRParen_t(s(")"), loc()), loc()), access(name("e"), "size")),
				new silver.compiler.extension.patternmatching.TVbar_kwd(s("|"), loc()), new silver.compiler.extension.patternmatching.PmRuleList_one(false, rule(new silver.compiler.extension.patternmatching.PintPattern(false, new TInt_t(s("1"), loc()), loc()), new PintConst(false, new TInt_t(s("2"), loc()), loc())), loc()), loc()),
			new TEnd_kwd(s("end"), loc()), loc());
		// Only the integer pattern is reported. The lit() rule matches e::Expr, and its e.size
		// reads an attribute that occurs on Expr.
		assertEquals(Arrays.asList("The pattern 1 matches values of type Integer, but the value it is matched against has type g:Expr"),
			errors(grammar(nonterminal("Expr"), size(), occurs("size"), lit("size", new PintConst(false, new TInt_t(s("1"), loc()), loc())), function(child("e"), c))));
	}

	/** The i-th declaration of the file, as the spec decorates it. */
	private static DecoratedNode dcl(final DecoratedNode spec, final int i) {
		// Follows i tails from the start of the list, so dcl(spec, 0) is the first declaration and
		// dcl(spec, 3) the fourth.
		DecoratedNode ds = file(spec);
		for (int k = 0; k < i; k++) {
			ds = ds.childDecorated(PconsAGDcls.i_t);
		}
		return ds.childDecorated(PconsAGDcls.i_h);
	}

	private static NExpr one() {
		return new PintConst(false, new TInt_t(s("1"), loc()), loc());
	}

	/** local attribute n :: Integer; */
	private static NProductionStmt local(final String n) {
		return new PlocalAttributeDcl(false, new TLocal_kwd(s("local"), loc()), new TAttribute_kwd(s("attribute"), loc()), Pname.invoke(ctx, s(n), loc()), new TColonColon_t(s("::"), loc()), integer(), new TSemi_t(s(";"), loc()), loc());
	}

	/** n = e; */
	private static NProductionStmt valueEq(final String n, final NExpr e) {
		return new PvalueEq(false, PqName.invoke(ctx, loc(), s(n)), new TEqual_t(s("="), loc()), e, new TSemi_t(s(";"), loc()), loc());
	}

	private static Object valueDef(final Object dcl) {
		// Wraps a value declaration in an env item keyed by the fullName, compareTo and isEqual
		// slots of ValueDclInfo.
		return new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl));
	}

	private static Object attrDef(final Object dcl) {
		// Does the same for attribute declarations, using the AttributeDclInfo slots.
		return new silver.compiler.definition.env.PattrDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, dcl));
	}

	private static silver.compiler.definition.type.NType maybe(final silver.compiler.definition.type.NType t) {
		// Applies the nonterminal Maybe, which has one star-kinded parameter, to t.
		return new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PnonterminalType(false, s("silver:core:Maybe"), new ConsCell(new silver.compiler.definition.type.PstarKind(false), ConsCell.nil), false, false), t);
	}

	/** (res ::= arg) */
	private static silver.compiler.definition.type.NType fn(final silver.compiler.definition.type.NType res, final silver.compiler.definition.type.NType arg) {
		// The one-argument function type is applied first to arg and then to res.
		return new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PappType(false, new silver.compiler.definition.type.PfunctionType(false, 1, ConsCell.nil), arg), res);
	}

	/**
	 * What the declarations destruct attribute d; and implicit synthesized attribute mv :: Maybe<Integer>;
	 * declare, with what g is given of silver:core: error, hackUnparse and instance Monad Maybe.
	 */
	private static NAGDcl destructAndImplicit() {
		// A single star-kinded type variable is used as the bound variable in both the error and
		// hackUnparse schemes.
		final silver.compiler.definition.type.PtyVar a = new silver.compiler.definition.type.PtyVar(false, new silver.compiler.definition.type.PstarKind(false), 201);
		final silver.compiler.definition.type.NType av = new silver.compiler.definition.type.PvarType(false, a);
		// All five definitions go into one defs declaration, so they enter g's environment
		// together, although error, hackUnparse and the Monad instance name silver:core as their
		// grammar.
		return new PdefsAGDcl(false, ConsCell.fromList(Arrays.asList(
			attrDef(new silver.compiler.extension.autoattr.PdestructDcl(false, s("g:d"), s("g"), loc())),
			attrDef(new silver.compiler.extension.implicit_monads.PimplicitSynDcl(false, s("g:mv"), ConsCell.nil, maybe(new silver.compiler.definition.type.PintType(false)), s("g"), loc())),
			valueDef(new silver.compiler.definition.env.PglobalValueDcl(false, s("silver:core:error"), new ConsCell(a, ConsCell.nil), ConsCell.nil, fn(av, new silver.compiler.definition.type.PstringType(false)), s("silver:core"), loc())),
			valueDef(new silver.compiler.definition.env.PglobalValueDcl(false, s("silver:core:hackUnparse"), new ConsCell(a, ConsCell.nil), ConsCell.nil, fn(new silver.compiler.definition.type.PstringType(false), av), s("silver:core"), loc())),
			new silver.compiler.definition.env.PtcInstDef(false, new silver.compiler.definition.env.PinstDcl(false, s("silver:core:Monad"), ConsCell.nil, ConsCell.nil, new silver.compiler.definition.type.PnonterminalType(false, s("silver:core:Maybe"), new ConsCell(new silver.compiler.definition.type.PstarKind(false), ConsCell.nil), false, false), ConsCell.nil, s("silver:core"), loc())))), loc());
	}

	@Test
	public void aProductionThatPropagatesDefinesImplicitlyAndHasALocalIsChecked() {
		// abstract production wrap top::Expr ::= m::Maybe<Integer> l::Expr
		// { propagate d; implicit top.mv = m; local attribute tmp :: Integer; tmp = 1; top.size = tmp; }
		final NProductionRHS rhs = new PproductionRHSCons(false, new PproductionRHSElem(false, Pname.invoke(ctx, s("m"), loc()), new TColonColon_t(s("::"), loc()), new silver.compiler.definition.type.syntax.PtyperepTypeExpr(false, maybe(new silver.compiler.definition.type.PintType(false)), loc()), loc()), child("l"), loc());
		final NProductionStmt propagate = new silver.compiler.extension.autoattr.PpropagateAttrList(false, new silver.compiler.extension.autoattr.TPropagate_kwd(s("propagate"), loc()), new PnameListOne(false, PqName.invoke(ctx, loc(), s("d")), loc()), new TSemi_t(s(";"), loc()), loc());
		final NProductionStmt implicit = new silver.compiler.extension.implicit_monads.PimplicitAttributeDef(false, new silver.compiler.extension.implicit_monads.TImplicit_kwd(s("implicit"), loc()), new PconcreteDefLHS(false, PqName.invoke(ctx, loc(), s("top")), loc()), new TDot_t(s("."), loc()), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), s("mv")), loc()), new TEqual_t(s("="), loc()), name("m"), new TSemi_t(s(";"), loc()), loc());
		// The body mixes propagate, an implicit equation, a local and the local's value equation
		// ahead of the equation for size, and the whole grammar must check with no errors.
		final DecoratedNode g = grammar(nonterminal("Expr"), size(), occurs("size"), destructAndImplicit(), occurs("d"), occurs("mv"), production("wrap", rhs, propagate, implicit, local("tmp"), valueEq("tmp", one()), eq("top", "size", name("tmp"))));
		assertEquals(Arrays.asList(), errors(g));
		final Object env = new PnewScopeEnv(false, g.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec), new PemptyEnv(false));
		// After checking, the production is still declared under its full name.
		assertEquals(1, PgetValueDcl.invoke(ctx, s("g:wrap"), env).length());
	}

	@Test
	public void aLocalIsDeclaredInTheBodyWithItsType() {
		// abstract production lit top::Expr ::= { local attribute tmp :: Integer; tmp = 1; top.size = tmp; }
		final DecoratedNode g = grammar(nonterminal("Expr"), size(), occurs("size"), production("lit", new PproductionRHSNil(false, loc()), local("tmp"), valueEq("tmp", one()), eq("top", "size", name("tmp"))));
		// Index 3 is lit, after the nonterminal, the attribute and its occurrence; the body's
		// productionAttributes holds the locals the body declares.
		final Object attrs = dcl(g, 3).childDecorated(PproductionDcl.i_body).synthesized(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody);
		final common.DecoratedNode tmp = ((common.Node) PgetValueDcl.invoke(ctx, s("tmp"), new PnewScopeEnv(false, attrs, new PemptyEnv(false))).head()).decorate();
		// A local's full name joins the production's name, the word local and the local's own full
		// name.
		assertEquals("g:lit:local:g:tmp", tmp.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
		final Object scheme = tmp.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
		// The type scheme is decorated to get its typerep, which prints as Integer.
		assertEquals("Integer", silver.compiler.definition.type.PprettyType.invoke(ctx, ((common.Node) scheme).decorate().synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).toString());
	}

	@Test
	public void theValueOfALocalOfAnotherTypeIsReported() {
		// abstract production lit top::Expr ::= { local attribute tmp :: Integer; tmp = "x"; top.size = tmp; }
		assertEquals(Arrays.asList("Value 'tmp' has type Integer but the expression being assigned to it has type String"),
			errors(grammar(nonterminal("Expr"), size(), occurs("size"), production("lit", new PproductionRHSNil(false, loc()), local("tmp"), valueEq("tmp", new PstringConst(false, new TString_t(s("\"x\""), loc()), loc())), eq("top", "size", name("tmp"))))));
	}

	@Test
	public void aGeneratorOverTheGrammarDeclaresTheGeneratorsOfItsNonterminals() {
		// generator genExpr :: Expr { g } in g, with abstract productions lit and wrap of Expr
		final NAGDcl gen = new silver.compiler.extension.treegen.PgeneratorDcl(new silver.compiler.extension.treegen.TGenerator_t(s("generator"), loc()), Pname.invoke(ctx, s("genExpr"), loc()),
			new TColonColon_t(s("::"), loc()), expr(), new TLCurly_t(s("{"), loc()), new silver.compiler.extension.treegen.PoneGeneratorComponent(PqName.invoke(ctx, loc(), s("g")), loc()), new TRCurly_t(s("}"), loc()), loc());
		// genExpr is the sixth declaration; the two productions give it two ways to build an Expr.
		final DecoratedNode g = grammar(nonterminal("Expr"), size(), occurs("size"), lit("size", one()), production("wrap", child("l"), "size", access(name("l"), "size")), gen);
		final Object env = new PnewScopeEnv(false, g.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec), new PemptyEnv(false));
		// The generator is declared as a value of g under its full name.
		assertEquals(1, PgetValueDcl.invoke(ctx, s("g:genExpr"), env).length());
		// The function's body declares the generator of Expr as a local, and uses it; what g does not
		// see of silver:core is reported.
		final Object attrs = dcl(g, 5).forward().childDecorated(PfunctionDcl.i_body).synthesized(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody);
		assertEquals(1, PgetValueDcl.invoke(ctx, s("__gen_g_Expr"), new PnewScopeEnv(false, attrs, new PemptyEnv(false))).length());
		final List<String> errors = errors(g);
		// The error list is used as the assertion message, so a failure shows every error.
		assertTrue(errors.toString(), errors.contains("Undeclared value 'silver:core:bind'.") && !errors.contains("Undeclared value '__gen_g_Expr'."));
	}

	@Test
	public void theDeclarationsOfAGrammarUnparse() {
		// inherited attribute depth :: Integer; and a production with a local
		final NAGDcl depth = new PattributeDclInh(false, new TInherited_kwd(s("inherited"), loc()), new TAttribute_kwd(s("attribute"), loc()), Pname.invoke(ctx, s("depth"), loc()), new PbotlNone(false, loc()), new TColonColon_t(s("::"), loc()), integer(), new TSemi_t(s(";"), loc()), loc());
		// No nonterminal is declared here; unparse is read from the declarations without looking
		// at any errors.
		final DecoratedNode g = grammar(size(), depth, production("lit", new PproductionRHSNil(false, loc()), local("tmp"), valueEq("tmp", one()), eq("top", "size", name("tmp"))));
		assertEquals("synthesized attribute size :: Integer;", dcl(g, 0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		assertEquals("inherited attribute depth :: Integer;", dcl(g, 1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		// The production's unparse puts its signature on a line of its own, leaves a space after
		// ::= for the empty right-hand side, and tab-indents each statement inside the braces.
		assertEquals("abstract production lit\ntop::Expr ::= \n{\n\tlocal attribute tmp :: Integer;\n\ttmp = 1;\n\ttop.size = tmp;\n}", dcl(g, 2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
	}
}
