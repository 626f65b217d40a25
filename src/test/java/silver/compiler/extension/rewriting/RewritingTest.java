/*
 * Tests the "rule on Expr of ... end" expression. Each test builds the syntax tree directly from
 * the generated node classes, with no parser involved. The ruleOnExpr overloads all end in the one
 * taking an NMatchRule. That overload decorates the rule with an environment, the grammar name g
 * and empty substitutions, then hands back its match-rule list. Tests then read inherited values,
 * errors and free names from that list or its parent. Most tests compare the unparsed forward, a
 * strategy built from silver:rewrite productions. initGrammars runs once before any test, since
 * every decoration below relies on the grammars being initialized.
 */
package silver.compiler.extension.rewriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PannoExpr;
import silver.compiler.definition.core.PapplicationAnno;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PoneAnnoAppExprs;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.PeqOp;
import silver.compiler.definition.core.TEQEQ_t;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.definition.env.NNamedSignatureElements;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PprodDclDef;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.PtyVar;
import silver.compiler.definition.type.PvarType;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRuleWhen_c;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.patternmatching.TWhen_kwd;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.compiler.modification.list.PfullList;
import silver.compiler.modification.list.PlistType;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.Ploc;
import silver.langutil.Perr;

public class RewritingTest {
	/**
	 * One origin context, with both parts null, passed as the context argument to every invoke
	 * call in the class.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// @BeforeClass makes this run once, before any test builds or decorates a node.
		silver.compiler.driver.Main.initGrammars();
	}

	/**
	 * Every node gets this same fixed location, so error tests compare message text only and never
	 * positions; a fresh Ploc is built on each call.
	 */
	private static Ploc loc() {
		return new Ploc(false, new StringCatter("Rule.sv"), 1, 0, 1, 5, 0, 5);
	}

	/**
	 * A variable pattern binding n, which matches any term and makes n usable on the right-hand
	 * side.
	 */
	private static NPattern var(final String n) {
		return new PvarPattern(false, Pname.invoke(ctx, new StringCatter(n), loc()), loc());
	}

	/** rule on Expr of ps -> x end, decorated in env; its rule list is given back. */
	private static DecoratedNode ruleOnExpr(final NEnv env, final NPatternList ps) {
		// Defaults the right-hand side to the name x, so callers should pass patterns that bind x
		// unless they expect an error.
		return ruleOnExpr(env, ps, name("x"));
	}

	/**
	 * A bare name reference; whether it resolves depends only on the env and the pattern bindings,
	 * as undeclaredNameOnTheRightIsReported shows.
	 */
	private static NExpr name(final String n) {
		return new PbaseExpr(false, PqName.invoke(ctx, loc(), new StringCatter(n)), loc());
	}

	/** rule on Expr of ps -> x end, decorated in env; its rule list is given back. */
	private static DecoratedNode ruleOnExpr(final NEnv env, final NPatternList ps, final NExpr x) {
		// Joins the patterns and the right-hand side with an arrow into a plain rule without a
		// condition.
		return ruleOnExpr(env, new PmatchRule_c(ps, new TArrow_kwd(new StringCatter("->"), loc()), x, loc()));
	}

	/** rule on Expr of r end, decorated in env; its rule list is given back. */
	private static DecoratedNode ruleOnExpr(final NEnv env, final NMatchRule r) {
		// Builds rule on Expr of r end with a single rule; the optional leading bar token is given
		// empty text, and the type is written as the short name Expr.
		final PruleExpr rule = new PruleExpr(new TRule_t(new StringCatter("rule"), loc()), new TOn_kwd(new StringCatter("on"), loc()),
			new PnominalTypeExpr(new PqNameTypeId(false, new TIdUpper_t(new StringCatter("Expr"), loc()), loc()), loc()), new TOf_kwd(new StringCatter("of"), loc()),
			new TOpt_Vbar_t(new StringCatter(""), loc()), new PmRuleList_one(false, r, loc()), new TEnd_kwd(new StringCatter("end"), loc()), loc());
		// The array is sized for every inherited attribute of Expr but only four slots are filled,
		// indexed by the generated Init constants; the other slots stay null.
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter("g");
		// Both the incoming and the final substitution are empty, so type checking of the rule
		// starts with no variable bindings.
		inhs[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = context -> PemptySubst.invoke(ctx);
		inhs[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = context -> PemptySubst.invoke(ctx);
		// The rule is decorated as a tree root, and its decorated child i_ml, the match-rule list,
		// is returned; tests call getParent() on it to reach the rule itself.
		return rule.decorate(TopNode.singleton, inhs).childDecorated(PruleExpr.i_ml);
	}

	@Test
	public void ruleOnExprHandsItsRulesTheEnvAndOnePattern() {
		// rule on Expr of x -> x end
		final NEnv env = new PemptyEnv(false);
		// One variable pattern x, checked against the rule's single scrutinee.
		final DecoratedNode ml = ruleOnExpr(env, new PpatternList_one(false, var("x"), loc()));
		// assertSame shows the rule passes the very env object it received down to its rule list,
		// not a rebuilt one.
		assertSame(env, ml.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList));
		// The pattern count expected of each rule is 1 because a rule matches exactly one term;
		// ruleWithTwoPatternsIsReported relies on this value.
		assertEquals(1, (int) (Integer) ml.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList));
		// A variable matches terms of any type, so the rule must check the type of the term first.
		assertTrue((Boolean) ml.synthesized(Init.silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList));
		// With an empty env the rule list still reports no errors, since x is bound by the
		// pattern.
		assertTrue(((ConsCell) ml.synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)).nil());
		// The rule's x is bound by its pattern, so the rule uses no free name.
		assertTrue(((ConsCell) ml.getParent().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)).nil());
	}

	/**
	 * An env entry declaring a nonterminal with the given full name, no type parameters and
	 * grammar g; the three Init values are the fullName, compareTo and isEqual members for
	 * TypeDclInfo that the env item uses.
	 */
	private static Object typeDef(final String fullName) {
		return new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
			new PntDcl(false, new StringCatter(fullName), ConsCell.nil, false, false, false, new StringCatter("g"), loc())));
	}

	private static NNamedSignatureElement element(final String name, final Object type) {
		// A named signature element pairing a name with a type object; production uses it for both
		// inputs and the output.
		return new PnamedSignatureElement(false, new StringCatter(name), type);
	}

	private static Object nt(final String fullName) {
		// A nonterminal type with the given full name and no type arguments.
		return new PnonterminalType(false, new StringCatter(fullName), ConsCell.nil, false, false);
	}

	/**
	 * Builds a production env entry whose output is named top and has nonterminal type nt, and
	 * whose inputs are the given elements.
	 */
	private static Object production(final String fullName, final String nt, final NNamedSignatureElement... inputs) {
		NNamedSignatureElements ie = new PnilNamedSignatureElement(false);
		// The cons list is built from the last input back so it keeps the given order; for inputs
		// (s1, s2) this yields cons(s1, cons(s2, nil)).
		for (int i = inputs.length - 1; i >= 0; i--) {
			ie = new PconsNamedSignatureElement(false, inputs[i], ie);
		}
		// The signature has an empty context, and the declaration belongs to grammar g.
		final PprodDcl dcl = new PprodDcl(false, new PnamedSignature(false, new StringCatter(fullName), new PnilContext(false), ie, element("top", nt(nt)), new PnilNamedSignatureElement(false)), false, new StringCatter("g"), loc());
		return new PprodDclDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl));
	}

	/** Expr, and what a rule's strategy is built of: silver:rewrite's Strategy and its productions. */
	private static NEnv rewriteEnv() {
		// Declares Expr, Strategy, ASTExpr, ASTPattern and Unit, plus productions the rule's
		// forward uses, in one new scope over an empty env.
		final String s = "silver:rewrite:Strategy", e = "silver:rewrite:ASTExpr", p = "silver:rewrite:ASTPattern";
		return new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(typeDef("silver:compiler:definition:core:Expr"), typeDef(s), typeDef(e), typeDef(p), typeDef("silver:core:Unit"),
			production("silver:rewrite:sequence", s, element("s1", nt(s)), element("s2", nt(s))),
			production("silver:rewrite:requireType", s, element("fn", nt(e))),
			production("silver:rewrite:anyASTExpr", e, element("x", new PvarType(false, new PtyVar(false, new PstarKind(false), 1)))),
			production("silver:rewrite:rewriteRule", s, element("pattern", nt(p)), element("result", nt(e))),
			production("silver:rewrite:varASTPattern", p, element("n", new PstringType(false))),
			production("silver:rewrite:varASTExpr", e, element("n", new PstringType(false))),
			production("silver:rewrite:consListASTExpr", e, element("h", nt(e)), element("t", nt(e))),
			production("silver:core:unit", "silver:core:Unit"))), new PemptyEnv(false));
	}

	@Test
	public void ruleOnExprForwardsToTheStrategyOfItsRules() {
		// rule on Expr of x -> x end
		final DecoratedNode rule = ruleOnExpr(rewriteEnv(), new PpatternList_one(false, var("x"), loc())).getParent();
		assertTrue(((ConsCell) rule.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).nil());
		// A variable pattern matches any term, so the term's type is required first, then the rule
		// rewrites what x matches to what x is bound to.
		assertEquals("silver:rewrite:sequence(silver:rewrite:requireType(silver:rewrite:anyASTExpr(\\silver:compiler:definition:core:Expr -> unit())), silver:rewrite:rewriteRule(silver:rewrite:varASTPattern(\"x\"), silver:rewrite:varASTExpr(\"x\")))",
			rule.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
	}

	@Test
	public void ruleBuildingATermAppliesItsProductionToTheBoundTerm() {
		// rule on Expr of neg(x) -> neg(x) end, where g:neg builds an Expr from an Expr
		final NEnv env = new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(production("g:neg", "silver:compiler:definition:core:Expr", element("e", nt("silver:compiler:definition:core:Expr"))))), rewriteEnv());
		// The pattern neg(x), one sub-pattern x under the production named neg.
		final NPattern neg = new PprodAppPattern(false, PqName.invoke(ctx, loc(), new StringCatter("neg")), new TLParen_t(new StringCatter("("), loc()), new PpatternList_one(false, var("x"), loc()), new TRParen_t(new StringCatter(")"), loc()), loc());
		// The right-hand side neg(x), with a single positional argument.
		final NExpr rhs = new PapplicationExpr(false, name("neg"), new TLParen_t(new StringCatter("("), loc()), new PoneAppExprs(false, new PpresentAppExpr(false, name("x"), loc()), loc()), new TRParen_t(new StringCatter(")"), loc()), loc());
		final DecoratedNode rule = ruleOnExpr(env, new PpatternList_one(false, neg, loc()), rhs).getParent();
		final String fwd = rule.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		// Only the tail of the forward is checked, and the message argument prints the whole
		// forward on failure. The pattern becomes prodCallASTPattern with the full name g:neg and
		// a one-element pattern list. The call becomes applyASTExpr, whose function is carried as
		// anyASTExpr(neg).
		assertTrue(fwd, fwd.endsWith("silver:rewrite:rewriteRule(silver:rewrite:prodCallASTPattern(\"g:neg\", silver:rewrite:consASTPattern(silver:rewrite:varASTPattern(\"x\"), silver:rewrite:nilASTPattern()), silver:rewrite:nilNamedASTPattern()), "
			+ "silver:rewrite:applyASTExpr(silver:rewrite:anyASTExpr(neg), silver:rewrite:consASTExpr(silver:rewrite:varASTExpr(\"x\"), silver:rewrite:nilASTExpr()), silver:rewrite:nilNamedASTExpr())))"));
	}

	@Test
	public void ruleWithAConditionRequiresItBeforeItRewrites() {
		// rule on Expr of x when x == x -> x end
		final NExpr cond = new PeqOp(false, name("x"), new TEQEQ_t(new StringCatter("=="), loc()), name("x"), loc());
		// A rule with a when clause, built with PmatchRuleWhen_c, then passed to the NMatchRule
		// overload.
		final DecoratedNode rule = ruleOnExpr(rewriteEnv(), new PmatchRuleWhen_c(false, new PpatternList_one(false, var("x"), loc()), new TWhen_kwd(new StringCatter("when"), loc()), cond, new TArrow_kwd(new StringCatter("->"), loc()), name("x"), loc())).getParent();
		final String fwd = rule.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		// The condition turns into a require step over the same pattern, holding an eqeqASTExpr of
		// both sides; it is sequenced before the rewriteRule, so rewriting happens only after the
		// condition holds.
		assertTrue(fwd, fwd.endsWith("silver:rewrite:sequence(silver:rewrite:require(silver:rewrite:varASTPattern(\"x\"), silver:rewrite:eqeqASTExpr(silver:rewrite:varASTExpr(\"x\"), silver:rewrite:varASTExpr(\"x\"))), "
			+ "silver:rewrite:rewriteRule(silver:rewrite:varASTPattern(\"x\"), silver:rewrite:varASTExpr(\"x\"))))"));
	}

	@Test
	public void ruleBuildingAListPutsTheBoundTermOnTheEmptyList() {
		// rule on Expr of x -> wrap([x]) end, where g:wrap builds an Expr from a list of them
		final String e = "silver:rewrite:ASTExpr", es = "silver:rewrite:ASTExprs", ns = "silver:rewrite:NamedASTExprs";
		final NEnv env = new PnewScopeEnv(false, ConsCell.fromList(Arrays.asList(typeDef(es), typeDef(ns),
			production("g:wrap", "silver:compiler:definition:core:Expr", element("es", new PlistType(false, nt("silver:compiler:definition:core:Expr")))),
			production("silver:rewrite:applyASTExpr", e, element("f", nt(e)), element("a", nt(es)), element("n", nt(ns))),
			production("silver:rewrite:consASTExpr", es, element("h", nt(e)), element("t", nt(es))),
			production("silver:rewrite:nilASTExpr", es), production("silver:rewrite:nilNamedASTExpr", ns))), rewriteEnv());
		// The list literal [x] with one element.
		final NExpr list = new PfullList(false, new TLSqr_t(new StringCatter("["), loc()), new PoneAppExprs(false, new PpresentAppExpr(false, name("x"), loc()), loc()), new TRSqr_t(new StringCatter("]"), loc()), loc());
		final NExpr rhs = new PapplicationExpr(false, name("wrap"), new TLParen_t(new StringCatter("("), loc()), new PoneAppExprs(false, new PpresentAppExpr(false, list, loc()), loc()), new TRParen_t(new StringCatter(")"), loc()), loc());
		final DecoratedNode rule = ruleOnExpr(env, new PpatternList_one(false, var("x"), loc()), rhs).getParent();
		// The rule must type-check with no errors before its forward is examined.
		assertTrue(((ConsCell) rule.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).nil());
		final String fwd = rule.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		// The one-element list [x] becomes consListASTExpr of x onto anyASTExpr([]), the empty
		// list carried as a plain value. That list is then the single positional argument, inside
		// consASTExpr ... nilASTExpr().
		assertTrue(fwd, fwd.contains("silver:rewrite:consASTExpr(silver:rewrite:consListASTExpr(silver:rewrite:varASTExpr(\"x\"), silver:rewrite:anyASTExpr([])), silver:rewrite:nilASTExpr())"));
	}

	@Test
	public void ruleGivingANamedArgumentGivesTheBoundTermUnderItsName() {
		// rule on Expr of x -> mk(n=x) end
		final NExpr rhs = new PapplicationAnno(false, name("mk"), new TLParen_t(new StringCatter("("), loc()),
			new PoneAnnoAppExprs(false, new PannoExpr(false, PqName.invoke(ctx, loc(), new StringCatter("n")), new TEqual_t(new StringCatter("="), loc()), new PpresentAppExpr(false, name("x"), loc()), loc()), loc()),
			new TRParen_t(new StringCatter(")"), loc()), loc());
		final DecoratedNode rule = ruleOnExpr(rewriteEnv(), new PpatternList_one(false, var("x"), loc()), rhs).getParent();
		final String fwd = rule.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		// The positional argument list is empty (nilASTExpr), and the named argument becomes
		// namedASTExpr("n", ...) in a consNamedASTExpr list.
		assertTrue(fwd, fwd.endsWith("silver:rewrite:applyASTExpr(silver:rewrite:anyASTExpr(mk), silver:rewrite:nilASTExpr(), "
			+ "silver:rewrite:consNamedASTExpr(silver:rewrite:namedASTExpr(\"n\", silver:rewrite:varASTExpr(\"x\")), silver:rewrite:nilNamedASTExpr()))))"));
	}

	@Test
	public void ruleWithALetBindsItsNameInItsBody() {
		// rule on Expr of x -> let y::Expr = x in y end
		final NExpr rhs = new Pletp_c(false, new TLet_kwd(new StringCatter("let"), loc()),
			new PassignListSingle(false, new PassignExpr(false, Pname.invoke(ctx, new StringCatter("y"), loc()), new TColonColon_t(new StringCatter("::"), loc()),
				new PnominalTypeExpr(new PqNameTypeId(false, new TIdUpper_t(new StringCatter("Expr"), loc()), loc()), loc()), new TEqual_t(new StringCatter("="), loc()), name("x"), loc()), loc()),
			new TIn_kwd(new StringCatter("in"), loc()), name("y"), new TEnd_kwd(new StringCatter("end"), loc()), loc());
		final DecoratedNode rule = ruleOnExpr(rewriteEnv(), new PpatternList_one(false, var("x"), loc()), rhs).getParent();
		final String fwd = rule.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		// The let becomes letASTExpr with a one-binding named list y = x and the body
		// varASTExpr("y"), so y resolves inside the body.
		assertTrue(fwd, fwd.endsWith("silver:rewrite:letASTExpr(silver:rewrite:consNamedASTExpr(silver:rewrite:namedASTExpr(\"y\", silver:rewrite:varASTExpr(\"x\")), silver:rewrite:nilNamedASTExpr()), silver:rewrite:varASTExpr(\"y\"))))"));
	}

	@Test
	public void undeclaredNameOnTheRightIsReported() {
		// rule on Expr of x -> y end: the right-hand side is checked where only x is bound.
		final DecoratedNode rule = ruleOnExpr(rewriteEnv(), new PpatternList_one(false, var("x"), loc()), name("y")).getParent();
		final List<Object> es = ((ConsCell) rule.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList();
		// Exactly one error is expected, and its message text is compared without its location.
		assertEquals(1, es.size());
		assertEquals("Undeclared value 'y'.", ((Perr) es.get(0)).getChild_m().toString());
	}

	@Test
	public void ruleWithTwoPatternsIsReported() {
		// rule on Expr of x, y -> x end
		final DecoratedNode ml = ruleOnExpr(new PemptyEnv(false), new PpatternList_more(false, var("x"), new TComma_t(new StringCatter(","), loc()), new PpatternList_one(false, var("y"), loc()), loc()));
		final List<Object> es = ((ConsCell) ml.synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)).toList();
		assertEquals(1, es.size());
		// The count 2 comes from the pattern list, and the 1 from the pattern size the rule passes
		// down, which the first test checks.
		assertEquals("This pattern has 2 patterns, but 1 were expected.", ((Perr) es.get(0)).getChild_m().toString());
	}
}
