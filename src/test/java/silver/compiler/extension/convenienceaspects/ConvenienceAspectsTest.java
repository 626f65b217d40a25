/*
 * Checks the convenience-aspects extension by building small syntax trees by hand and asserting on
 * their shape, their unparse or their errors. Builder helpers make pattern, expression and rule
 * nodes that all share one location and the shared origin context. The show helper flattens any
 * tree into compact text, so whole structures can be compared as strings. Grammars are initialised
 * once before any test runs, because every attribute read goes through indices from the Init
 * classes. Tests that demand attributes needing an environment decorate with TopNode.singleton and
 * an inherited array holding only an empty environment; the others decorate with no inherited
 * attributes at all.
 */
package silver.compiler.extension.convenienceaspects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Terminal;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NExprs;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PexprsCons;
import silver.compiler.definition.core.PexprsEmpty;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PintPattern;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.compiler.modification.defaultattr.PaspectDefaultProduction;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.core.NPair;
import silver.core.Ploc;
import silver.langutil.Perr;

public class ConvenienceAspectsTest {
	/**
	 * Passed to every invoke call so that each helper builds its nodes in one shared origin
	 * context.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs once for the whole class, before any test decorates a node or reads an attribute
		// index.
		silver.compiler.driver.Main.initGrammars();
	}

	/**
	 * Builds a new Ploc on each call, so every node gets its own location object with identical
	 * fields; no assertion depends on these fields.
	 */
	private static Object loc() {
		return new Ploc(false, new StringCatter("Aspects.sv"), 2, 0, 2, 9, 10, 19);
	}

	/**
	 * Turns the varargs into a Silver cons list in argument order, which is the list form the
	 * invoke helpers take.
	 */
	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	/**
	 * Supplies the separator terminal that PpatternList_more and PpatternList_snoc need between
	 * their patterns.
	 */
	private static TComma_t comma() {
		return new TComma_t(new StringCatter(","), loc());
	}

	/**
	 * Makes an integer literal pattern whose lexeme is n, so show returns n unchanged.
	 */
	private static NPattern intP(final String n) {
		return new PintPattern(false, new TInt_t(new StringCatter(n), loc()), loc());
	}

	/**
	 * Makes a variable pattern; its name node holds n as a terminal, and name() reads it back.
	 */
	private static NPattern varP(final String n) {
		return new PvarPattern(false, Pname.invoke(ctx, new StringCatter(n), loc()), loc());
	}

	private static NPattern wildP() {
		return new PwildcPattern(false, new TUnderScore_t(new StringCatter("_"), loc()), loc());
	}

	/**
	 * Makes a production application pattern with children qName, "(", ps and ")". Because ps is
	 * child 2, show can print just the arguments.
	 */
	private static NPattern prodP(final String name, final NPatternList ps) {
		return new PprodAppPattern(false, PqName.invoke(ctx, loc(), new StringCatter(name)), new TLParen_t(new StringCatter("("), loc()), ps, new TRParen_t(new StringCatter(")"), loc()), loc());
	}

	/**
	 * Makes an integer constant expression; show prints its lexeme, so expr("5") shows as "5".
	 */
	private static NExpr expr(final String n) {
		return new PintConst(false, new TInt_t(new StringCatter(n), loc()), loc());
	}

	/**
	 * Makes the match rule ps -> n; the right-hand side is always an integer constant.
	 */
	private static NMatchRule rule(final NPatternList ps, final String n) {
		return new PmatchRule_c(false, ps, new TArrow_kwd(new StringCatter("->"), loc()), expr(n), loc());
	}

	/** The text of a pattern or expression tree: literals, variables and wildcards, in order. */
	private static String show(final Object o) {
		// Unwraps decorated nodes, so show works both on raw constructed trees and on results read
		// back from decoration.
		final Node n = o instanceof DecoratedNode ? ((DecoratedNode) o).getNode() : (Node) o;
		// For both literal kinds, child 0 is the literal terminal.
		if (n instanceof PintPattern || n instanceof PintConst) {
			return ((Terminal) n.getChild(0)).lexeme.toString();
		}
		if (n instanceof PwildcPattern) {
			return "_";
		}
		if (n instanceof PvarPattern) {
			return name((NName) n.getChild(0));
		}
		if (n instanceof PprodAppPattern) {
			// Keeps only the argument list of a production pattern and drops the production's
			// name.
			return "prod(" + show(n.getChild(2)) + ")";
		}
		// Every other node prints as its production name with everything up to the last colon
		// removed. Its children follow, space-separated inside brackets, and terminals print as
		// their lexemes. For example, a more-list of 1 over nil prints "patternList_more[1 ,
		// patternList_nil[]]".
		final StringBuilder b = new StringBuilder(n.getName().replaceAll(".*:", "")).append("[");
		for (int i = 0; i < n.getNumberOfChildren(); i++) {
			final Object c = n.getChild(i);
			b.append(i == 0 ? "" : " ").append(c instanceof Terminal ? ((Terminal) c).lexeme.toString() : show(c));
		}
		return b.append("]").toString();
	}

	/**
	 * Child 0 of a name node is its identifier terminal.
	 */
	private static String name(final NName n) {
		return ((Terminal) n.getChild(0)).lexeme.toString();
	}

	/**
	 * Applies show to each element of a cons list and keeps the order.
	 */
	private static List<String> shows(final ConsCell xs) {
		final List<String> out = new ArrayList<>();
		for (final Object x : xs.toList()) {
			out.add(show(x));
		}
		return out;
	}

	/**
	 * Pattern-list helpers: building a nested list from a flat one, flattening a list back out,
	 * and taking its head.
	 */
	@Test
	public void patternListsAndTheirPatterns() {
		// Two patterns give two right-nested more nodes ending in nil; no single-element node is
		// used.
		final NPatternList made = PmakePatternListFromListofPatterns.invoke(ctx, list(intP("1"), varP("x")), loc());
		assertEquals("patternList_more[1 , patternList_more[x , patternList_nil[]]]", show(made));
		// An empty input list gives just the nil node.
		assertEquals("patternList_nil[]", show(PmakePatternListFromListofPatterns.invoke(ctx, ConsCell.nil, loc())));

		final NPatternList snoc = new PpatternList_snoc(false, new PpatternList_one(false, intP("1"), loc()), comma(), wildP(), loc());
		final NPatternList more = new PpatternList_more(false, intP("2"), comma(), snoc, loc());
		// Flattening walks more, snoc and one nodes from front to back and appends the given list
		// last. Here more(2, snoc(one(1), _)) with [9] gives 2, 1, _, 9.
		assertEquals(Arrays.asList("2", "1", "_", "9"), shows(PcollectPatternsFromPatternList.invoke(ctx, more, list(intP("9")))));
		// A nil list adds nothing, so only the appended list remains.
		assertEquals(Arrays.asList("9"), shows(PcollectPatternsFromPatternList.invoke(ctx, new PpatternList_nil(false, loc()), list(intP("9")))));

		// The head of a more node is its first pattern.
		assertEquals("2", show(PextractHeadPatternFromPatternList.invoke(ctx, more)));
		// For a snoc node the head comes from the inner list, 1, and not from the appended
		// wildcard.
		assertEquals("1", show(PextractHeadPatternFromPatternList.invoke(ctx, snoc)));
		assertEquals("x", show(PextractHeadPatternFromPatternList.invoke(ctx, new PpatternList_one(false, varP("x"), loc()))));
	}

	/**
	 * Turns production-pattern arguments into a new nil-terminated pattern list.
	 */
	@Test
	public void subPatternsOfProductionPatterns() {
		final NPatternList args = new PpatternList_more(false, varP("a"), comma(), new PpatternList_one(false, wildP(), loc()), loc());
		final NPatternList pl = new PpatternList_more(false, prodP("p", args), comma(), new PpatternList_one(false, intP("3"), loc()), loc());
		// p(a, _) contributes a and _ as a more/more/nil chain; the literal 3 adds nothing.
		assertEquals("patternList_more[a , patternList_more[_ , patternList_nil[]]]", show(PextractSubPatternListsFromProdPatterns.invoke(ctx, pl)));
		// A list with no production pattern gives an empty nil list.
		assertEquals("patternList_nil[]", show(PextractSubPatternListsFromProdPatterns.invoke(ctx, new PpatternList_one(false, intP("3"), loc()))));
	}

	/**
	 * Building expression lists and match-rule lists from flat lists.
	 */
	@Test
	public void expressionAndRuleLists() {
		// An empty list maps to the empty node, one element to a single node, and longer lists to
		// a cons chain.
		assertTrue(PmakeExprsFromExprList.invoke(ctx, ConsCell.nil, loc()) instanceof PexprsEmpty);
		final NExprs one = PmakeExprsFromExprList.invoke(ctx, list(expr("1")), loc());
		assertTrue(one instanceof PexprsSingle);
		assertEquals("exprsSingle[1]", show(one));
		// The cons chain ends in exprsSingle, not in an empty node, so three expressions make two
		// cons nodes.
		assertEquals("exprsCons[1 , exprsCons[2 , exprsSingle[3]]]", show(PmakeExprsFromExprList.invoke(ctx, list(expr("1"), expr("2"), expr("3")), loc())));

		final NMatchRule a = rule(new PpatternList_one(false, intP("1"), loc()), "10");
		final NMatchRule b = rule(new PpatternList_one(false, intP("2"), loc()), "20");
		final NMatchRule c = rule(new PpatternList_one(false, wildP(), loc()), "30");
		// Rules are chained into cons nodes with a "|" separator, and the last rule sits in a one
		// node.
		final NMRuleList rules = PmakeMRuleListFromListMatchRules.invoke(ctx, list(a, b, c));
		assertTrue(rules instanceof PmRuleList_cons);
		// assertSame shows the rule objects are placed into the list as given.
		assertSame(a, rules.getChild(0));
		assertEquals("|", ((Terminal) rules.getChild(1)).lexeme.toString());
		final NMRuleList rest = (NMRuleList) rules.getChild(2);
		assertSame(b, rest.getChild(0));
		assertTrue(rest.getChild(2) instanceof PmRuleList_one);
		assertSame(c, ((NMRuleList) rest.getChild(2)).getChild(0));
		// A single rule gives a one node directly, with no cons node.
		assertTrue(PmakeMRuleListFromListMatchRules.invoke(ctx, list(a)) instanceof PmRuleList_one);
	}

	@Test
	public void namesAndWildcardExpressions() {
		// One fresh name for each sub-pattern of the production the rule matches.
		final NPatternList args = new PpatternList_more(false, varP("a"), comma(), new PpatternList_one(false, wildP(), loc()), loc());
		// p(a, _) has two sub-patterns, so two generated names are expected.
		final ConsCell names = PmakeGeneratedNamesFromMatchRule.invoke(ctx, rule(new PpatternList_one(false, prodP("p", args), loc()), "1"), loc());
		assertEquals(2, names.length());
		final String n1 = name((NName) names.head()), n2 = name((NName) names.tail().head());
		// Both names share the generated prefix and must differ from each other, so they cannot
		// collide inside one rule.
		assertTrue(n1.startsWith("__generated_") && n2.startsWith("__generated_"));
		assertNotEquals(n1, n2);
		// A wildcard rule matches no production, so it gets no names.
		assertTrue(PmakeGeneratedNamesFromMatchRule.invoke(ctx, rule(new PpatternList_one(false, wildP(), loc()), "1"), loc()).nil());

		// The left-hand side of the aspects: t::Integer.
		final DecoratedNode lhs = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(false, Pname.invoke(ctx, new StringCatter("t"), loc()), new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), loc()).decorate();
		// A wildcard leaves the expression as it is.
		final NExpr e = expr("5");
		// A wildcard pattern returns the given expression unchanged.
		assertEquals("5", show(PmakeWildcardExprFromPatternList.invoke(ctx, new PpatternList_one(false, wildP(), loc()), lhs, e, loc())));
		// A wildcard still returns the expression when it only heads a longer list.
		assertEquals("5", show(PmakeWildcardExprFromPatternList.invoke(ctx, new PpatternList_more(false, wildP(), comma(), new PpatternList_one(false, intP("1"), loc()), loc()), lhs, e, loc())));
		// A variable is bound to the left-hand side: let v::Integer = t in 5 end.
		final NExpr let = PmakeWildcardExprFromPatternList.invoke(ctx, new PpatternList_one(false, varP("v"), loc()), lhs, e, loc());
		// A variable pattern wraps the expression in a let: child 1 holds the binding, child 2 the
		// "in" keyword and child 3 the body.
		assertTrue(let instanceof Pletp_c);
		// In the binding, child 0 is the bound name, child 2 the type copied from the left-hand
		// side, and child 4 an expression naming the left-hand side.
		final PassignExpr bind = (PassignExpr) ((PassignListSingle) let.getChild(1)).getChild(0);
		assertEquals("v", name((NName) bind.getChild(0)));
		assertTrue(bind.getChild(2) instanceof PintegerTypeExpr);
		assertEquals("t", name((NName) ((PqNameId) ((PbaseExpr) bind.getChild(4)).getChild(0)).getChild(0)));
		assertEquals("5", show(let.getChild(3)));
		assertEquals("in", ((Terminal) let.getChild(2)).lexeme.toString());
	}

	/**
	 * Turns a rule list into an aspect declaration, checked here for one wildcard rule.
	 */
	@Test
	public void aRuleBecomesTheEquationOfItsKind() {
		// aspect a on t::Integer = of | _ -> 5 end: the wildcard rule's equation t.a = 5;
		final DecoratedNode lhs = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(false, Pname.invoke(ctx, new StringCatter("t"), loc()), new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), loc()).decorate();
		final NQNameAttrOccur attr = new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter("a")), loc());
		// This equation kind carries an "=" terminal, and its unparse is just that terminal.
		final NConvenienceAspectEquationKind eq = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(false, new TEqual_t(new StringCatter("="), loc()), loc());
		assertEquals("=", eq.decorate().synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind).toString());
		// The result is a pair: a declaration first and a list second; an empty environment is
		// passed in.
		final NPair made = PextractAspectAgDclFromRuleList.invoke(ctx, list(rule(new PpatternList_one(false, wildP(), loc()), "5")), lhs, attr, eq, loc(), new PemptyEnv(false));
		final PaspectDefaultProduction dcl = (PaspectDefaultProduction) made.getChild(0);
		// Reads the body's statements, then the last statement of the snoc chain, which is the
		// generated equation.
		final Node stmt = (Node) ((Node) ((Node) dcl.getChild(PaspectDefaultProduction.i_body)).getChild(PproductionBody.i_stmts)).getChild(PproductionStmtsSnoc.i_t);
		assertTrue(stmt instanceof PattributeDef);
		// Child 0 of the equation's left-hand side holds the name node.
		assertEquals("t", name((NName) ((Node) ((Node) stmt.getChild(PattributeDef.i_dl)).getChild(0)).getChild(0)));
		// The attribute's qualified name unparses as "a".
		assertEquals("a", ((Node) ((Node) stmt.getChild(PattributeDef.i_attr)).getChild(PqNameAttrOccur.i_at)).decorate().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName).toString());
		assertEquals("=", ((Terminal) stmt.getChild(PattributeDef.i__G_1)).lexeme.toString());
		assertEquals("5", show(stmt.getChild(PattributeDef.i_e)));
		// A lone wildcard rule leaves the pair's second component empty.
		assertTrue(((ConsCell) made.getChild(1)).nil());
	}

	/**
	 * Unparses the abstract production directly; no environment is needed for this.
	 */
	@Test
	public void convenienceAspectsUnparse() {
		// aspect a on t::Integer = of | 1 -> 10 | _ -> 20 end
		final DecoratedNode lhs = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(false, Pname.invoke(ctx, new StringCatter("t"), loc()), new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), loc()).decorate();
		final NMRuleList rules = PmakeMRuleListFromListMatchRules.invoke(ctx, list(rule(new PpatternList_one(false, intP("1"), loc()), "10"), rule(new PpatternList_one(false, wildP(), loc()), "20")));
		final PconvenienceAspects asp = new PconvenienceAspects(false, new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter("a")), loc()), lhs, new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(false, new TEqual_t(new StringCatter("="), loc()), loc()), rules, loc());
		// The abstract form prints no "case" keyword, puts "|" before the first rule with no
		// space, and puts " | " between rules.
		assertEquals("aspect a on t::Integer = of |1 -> 10 | _ -> 20 end", asp.decorate().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
	}

	/**
	 * The concrete production, including its "case" and leading "|" tokens.
	 */
	@Test
	public void theConcreteFormForwardsToTheAbstractOne() {
		// aspect a on t::Integer = case of | _ -> 20 end, as written.
		final NAGDcl written = new PconvenienceAspects_c(new TAspect_kwd(new StringCatter("aspect"), loc()), new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter("a")), loc()), new TOn_kwd(new StringCatter("on"), loc()),
			new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(false, Pname.invoke(ctx, new StringCatter("t"), loc()), new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), loc()),
			new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(false, new TEqual_t(new StringCatter("="), loc()), loc()), new TCase_kwd(new StringCatter("case"), loc()), new TOf_kwd(new StringCatter("of"), loc()), new TOpt_Vbar_t(new StringCatter("|"), loc()),
			PmakeMRuleListFromListMatchRules.invoke(ctx, list(rule(new PpatternList_one(false, wildP(), loc()), "20"))), new TEnd_kwd(new StringCatter("end"), loc()), loc());
		final DecoratedNode d = written.decorate();
		// Decorating the concrete node forwards to the abstract convenienceAspects production.
		assertTrue(d.forward().getNode() instanceof PconvenienceAspects);
		// The concrete node's unparse matches the abstract form, with "case" gone, so here it
		// agrees with what the forward prints.
		assertEquals("aspect a on t::Integer = of |_ -> 20 end", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
	}

	/**
	 * Checks the unparse reached through the forward for the ":=" equation kind.
	 */
	@Test
	public void aBaseValueAspectUnparsesThroughItsForward() {
		// aspect a on t::Integer := of | _ -> 5 end: the default production's base equation t.a := 5;
		final DecoratedNode lhs = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(false, Pname.invoke(ctx, new StringCatter("t"), loc()), new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), loc()).decorate();
		final PconvenienceAspects asp = new PconvenienceAspects(false, new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter("a")), loc()), lhs, new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(false, new TBaseContains_t(new StringCatter(":="), loc()), loc()), PmakeMRuleListFromListMatchRules.invoke(ctx, list(rule(new PpatternList_one(false, wildP(), loc()), "5"))), loc());
		// Only the environment slot is filled and the other slots stay null, so only attributes
		// that need nothing else may be demanded.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = context -> new PemptyEnv(false);
		// The forward is an aspect default production on t::Integer whose body holds the base
		// equation t.a := 5.
		assertEquals("aspect default production\nt::Integer ::=\n{\n\tt.a := 5;\n}\n", asp.decorate(TopNode.singleton, inhs).forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
	}

	/**
	 * A literal pattern is neither a production, a variable nor a wildcard, so a single rule 1 ->
	 * 10 must raise an error.
	 */
	@Test
	public void aLiteralPatternIsReported() {
		// aspect a on t::Integer = of | 1 -> 10 end: a literal is not a production, variable or wildcard.
		final DecoratedNode lhs = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(false, Pname.invoke(ctx, new StringCatter("t"), loc()), new TColonColon_t(new StringCatter("::"), loc()), new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), loc()).decorate();
		final PconvenienceAspects asp = new PconvenienceAspects(false, new PqNameAttrOccur(false, PqName.invoke(ctx, loc(), new StringCatter("a")), loc()), lhs, new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(false, new TEqual_t(new StringCatter("="), loc()), loc()), PmakeMRuleListFromListMatchRules.invoke(ctx, list(rule(new PpatternList_one(false, intP("1"), loc()), "10"))), loc());
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = context -> new PemptyEnv(false);
		// Errors are read from the decorated abstract node, which needs the environment supplied
		// above.
		final ConsCell errors = (ConsCell) asp.decorate(TopNode.singleton, inhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		// Exactly one error is expected for the one literal rule, with the message text below.
		assertEquals(1, errors.length());
		assertEquals("Patterns in aspect convenience syntax should be productions,wildcards, or varpatterns only", ((Perr) errors.head()).getChild_m().toString());
	}
}
