/*
 * Tests the Java source text that the translation functions produce: declarations of fresh type
 * variables, inherited-attribute access for occurs-on contexts, decoration-site cases for
 * children, reference access to translation attributes, and argument lists. Fixtures are built
 * straight from the generated constructors, with tokens carrying Ploc locations. An environment is
 * a PnewScopeEnv over an empty one, and a flow environment is built from five string-keyed
 * treemaps. An argument list is decorated with no inherited attributes, or through inEnv with an
 * environment holding one function, before PargsTranslation reads it. The grammars are initialized
 * once, before any test runs.
 */
package silver.compiler.translation.java.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.analysis.uniqueness.PuniqueRefSite;
import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.PfloatConst;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TFloat_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.env.PchildDcl;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PfunDcl;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PtransAttrVertexType;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PtyVar;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ploc;
import silver.core.Ppair;

public class JavaTranslationTextTest {
	/**
	 * One origin context, with both arguments null, is shared by every invoke call in the tests.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * A type variable of kind star with the given number. The number shows up in the generated
	 * names: tv(3) gives freshTypeVar_3, and a skolem over tv(5) gives type_a5.
	 */
	private static PtyVar tv(final int i) {
		return new PtyVar(null, false, new PstarKind(null, false), i);
	}

	/**
	 * Builds a treemap keyed by strings from Ppair key/value arguments, using the String Ord
	 * instance. With no arguments it gives the empty maps the flow environments use.
	 */
	private static Object tree(final Object... pairs) {
		return silver.util.treemap.PfromList.invoke(ctx, new Isilver_core_Ord_String(), ConsCell.fromList(Arrays.asList(pairs)));
	}

	@Test
	public void makeTyVarDeclsDeclaresOneFreshVariablePerTyVar() {
		// An empty list of type variables gives an empty string, whatever the indent.
		assertEquals("", PmakeTyVarDecls.invoke(ctx, 2, ConsCell.nil).toString());
		// The first argument sets the tab indent. With 2, each declaration starts with two tabs,
		// and declarations are joined by a newline with none after the last.
		assertEquals("\t\tcommon.VarTypeRep freshTypeVar_3 = new common.VarTypeRep();\n\t\tcommon.VarTypeRep freshTypeVar_7 = new common.VarTypeRep();",
			PmakeTyVarDecls.invoke(ctx, 2, ConsCell.fromList(Arrays.asList(tv(3), tv(7)))).toString());
		// An indent of 0 puts no tabs before the declaration.
		assertEquals("common.VarTypeRep freshTypeVar_1 = new common.VarTypeRep();",
			PmakeTyVarDecls.invoke(ctx, 0, ConsCell.fromList(Arrays.asList(tv(1)))).toString());
	}

	@Test
	public void makeInhOccursContextAccessFillsTheSlotsOfTheTypesInheritedAttributes() {
		// The signature's bound variables are rigid (skolem) types in its contexts; Eq of Type
		// unifies, so a context on another rigid variable or on Integer does not match.
		final ConsCell bv = ConsCell.fromList(Arrays.asList(tv(5), tv(6)));
		// Two contexts name rigid variable 5 (g:env and g:y), and one names Integer (g:x). A query
		// for variable 5 matches two contexts, and a query for variable 6 matches none.
		final ConsCell occurs = ConsCell.fromList(Arrays.asList(
			new Ppair(false, new PskolemType(null, false, tv(5)), s("g:env")),
			new Ppair(false, new PintType(null, false), s("g:x")),
			new Ppair(false, new PskolemType(null, false, tv(5)), s("g:y"))));
		// One slot a matching attribute; the array is as long as the largest dictionary index + 1.
		assertEquals("\t\tif (tvs[key] == type_a5) {\n\t\t\tcommon.Lazy[] res = new common.Lazy[Math.max(d_g_env_a5, d_g_y_a5) + 1];\n"
			+ "\t\t\tres[d_g_env_a5] = inhs[key][g_env__ON__a5];\n\t\t\tres[d_g_y_a5] = inhs[key][g_y__ON__a5];\n\n\t\t\treturn res;\n\t\t}\n",
			PmakeInhOccursContextAccess.invoke(ctx, bv, occurs, s("tvs"), s("inhs"), new PskolemType(null, false, tv(5))).toString());
		// No inherited attribute occurs on a type variable the contexts do not mention.
		assertEquals("\t\tif (tvs[key] == type_a6) {\n\t\t\treturn null;\n\t\t}\n",
			PmakeInhOccursContextAccess.invoke(ctx, bv, occurs, s("tvs"), s("inhs"), new PskolemType(null, false, tv(6))).toString());
	}

	@Test
	public void makeChildDecSiteAccessCaseReachesTheOneDecorationSite() {
		// The unique reference site recorded for child c of production g:p.
		final PuniqueRefSite site = new PuniqueRefSite(false, s("g"), new Ploc(false, s("P.sv"), 3, 1, 3, 4, 0, 3), ConsCell.nil);
		// The fourth map sends g:p:c to the right-hand-side vertex of child d, and the fifth sends
		// it to the reference site. Together they make child d the place where c is decorated, as
		// the expected case text shows.
		final PflowEnv flowEnv = new PflowEnv(false, tree(), tree(), tree(),
			tree(new Ppair(false, s("g:p:c"), new PrhsVertexType(false, s("d")))),
			tree(new Ppair(false, s("g:p:c"), site)));
		// Both children are of type Integer; only c has entries in the flow environment, so only c
		// yields a case.
		final PnamedSignatureElement c = new PnamedSignatureElement(null, false, s("c"), new PintType(null, false));
		final PnamedSignatureElement d = new PnamedSignatureElement(null, false, s("d"), new PintType(null, false));
		assertEquals("\t\t\tcase i_c: return (context) -> context.childDecorated(i_d);\n",
			PmakeChildDecSiteAccessCase.invoke(ctx, new PemptyEnv(false), flowEnv, s("g:Expr"), s("g:p"), c).toString());
		// A child with no unique reference taken gives no case.
		assertEquals("", PmakeChildDecSiteAccessCase.invoke(ctx, new PemptyEnv(false), flowEnv, s("g:Expr"), s("g:p"), d).toString());
	}

	@Test
	public void refAccessTranslationIndexesATranslationAttributeOnTheChildsNonterminal() {
		// The environment declares child c with nonterminal type a:Bar, which the translation
		// looks up to build the attribute index.
		final Object env = new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(value(new PchildDcl(false, s("c"), new PnonterminalType(false, s("a:Bar"), ConsCell.nil, false, false), s("a"), at(0))))), new PemptyEnv(false));
		// Attribute a:t on a:Bar becomes the index a_t__ON__a_Bar: colons become underscores, and
		// __ON__ joins the attribute and the nonterminal. The child is read through
		// childDecorated(i_c).
		assertEquals("((common.DecoratedNode)context.childDecorated(i_c).synthesized(a_t__ON__a_Bar))",
			PrefAccessTranslation.invoke(ctx, env, new PflowEnv(false, tree(), tree(), tree(), tree(), tree()), s("a:Foo"), new PtransAttrVertexType(false, new PrhsVertexType(false, s("c")), s("a:t"))).toString());
	}

	/**
	 * A location in A.sv built from col, for the tokens and expressions the fixtures need.
	 */
	private static Ploc at(final int col) {
		return new Ploc(false, s("A.sv"), 1, col, 1, col + 2, col, col + 2);
	}

	/**
	 * An integer literal token, wrapped as a present argument.
	 */
	private static Object arg(final String literal) {
		return new PpresentAppExpr(new PintConst(new TInt_t(s(literal), at(0)), at(0)), at(0));
	}

	@Test
	public void argsTranslationJoinsTheLazyTranslationsOfTheArguments() {
		// The three arguments 1, 20 and 300 are nested to the left: one argument first, then each
		// later one is appended with a comma token.
		final Object three = new PsnocAppExprs(new PsnocAppExprs(new PoneAppExprs(arg("1"), at(0)), new TComma_t(s(","), at(1)), arg("20"), at(0)),
			new TComma_t(s(","), at(4)), arg("300"), at(0));
		// Each integer literal becomes Integer.valueOf(n), and the arguments are joined with a
		// comma and a space.
		assertEquals("Integer.valueOf(1), Integer.valueOf(20), Integer.valueOf(300)",
			PargsTranslation.invoke(ctx, ((NAppExprs) three).decorate()).toString());
		assertEquals("Integer.valueOf(7)", PargsTranslation.invoke(ctx, new PoneAppExprs(arg("7"), at(0)).decorate()).toString());
		// An empty argument list gives an empty string.
		assertEquals("", PargsTranslation.invoke(ctx, new PemptyAppExprs(at(0)).decorate()).toString());
	}

	private static Object present(final Object e) {
		return new PpresentAppExpr(e, at(0));
	}

	/**
	 * A list of two arguments, a then b, joined by a comma token.
	 */
	private static Object two(final Object a, final Object b) {
		return new PsnocAppExprs(new PoneAppExprs(a, at(0)), new TComma_t(s(","), at(3)), b, at(0));
	}

	/**
	 * A present argument that is a bare lower-case name, resolved in the environment the list is
	 * decorated with.
	 */
	private static Object name(final String n) {
		return present(new PbaseExpr(new PqNameId(new PnameIdLower(new TIdLower_t(s(n), at(5)), at(5)), at(5)), at(5)));
	}

	/**
	 * The arguments decorated with the environment their application hands them: the function
	 * silver:core:showInt :: (String ::= i::Integer).
	 */
	private static common.DecoratedNode inEnv(final Object args) {
		// A signature with no contexts, one Integer input named i and a String result named top.
		final PnamedSignature sig = new PnamedSignature(false, s("silver:core:showInt"), new PnilContext(false),
			new PconsNamedSignatureElement(false, new PnamedSignatureElement(false, s("i"), new PintType(false)), new PnilNamedSignatureElement(false)),
			new PnamedSignatureElement(false, s("top"), new PstringType(false)), new PnilNamedSignatureElement(false));
		// The environment holds that function declaration as a value, so the name showInt resolves
		// to silver:core:showInt.
		final Object env = new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(value(new PfunDcl(false, sig, s("silver:core"), at(0))))), new PemptyEnv(false));
		// The array is sized to every inherited attribute of AppExprs; only the env slot is
		// filled, and the rest stay null.
		final Lazy[] inh = new Lazy[NAppExprs.num_inh_attrs];
		// The env slot is a lazy value that returns the environment built above.
		inh[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = context -> env;
		// The list is decorated with no parent, so env is the only inherited value it sees.
		return ((NAppExprs) args).decorate(null, inh);
	}

	/**
	 * Wraps a declaration as a value item of the environment. The item uses the fullName,
	 * compareTo and isEqual slots of ValueDclInfo to name, order and compare declarations.
	 */
	private static Object value(final Object dcl) {
		return new PvalueDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl));
	}

	@Test
	public void argsTranslationOfStringsAndFunctionNames() {
		// The arguments are 90, the string literal "x" with its quotes, and 7.
		final Object lits = new PsnocAppExprs(two(arg("90"), present(new PstringConst(new TString_t(s("\"x\""), at(4)), at(4)))), new TComma_t(s(","), at(8)), arg("7"), at(0));
		// The quoted literal becomes new common.StringCatter("x"), placed between the two
		// Integer.valueOf values.
		assertEquals("Integer.valueOf(90), new common.StringCatter(\"x\"), Integer.valueOf(7)", PargsTranslation.invoke(ctx, ((NAppExprs) lits).decorate()).toString());
		// A function is referred to by the factory of its class.
		assertEquals("Integer.valueOf(90), silver.core.PshowInt.factory", PargsTranslation.invoke(ctx, inEnv(two(arg("90"), name("showInt")))).toString());
		// Float and boolean constants are Java's own literals.
		assertEquals("Float.valueOf(1.5f), true", PargsTranslation.invoke(ctx, ((NAppExprs) two(present(new PfloatConst(new TFloat_t(s("1.5"), at(0)), at(0))), present(new PtrueConst(new TTrue_kwd(s("true"), at(4)), at(4))))).decorate()).toString());
	}
}
