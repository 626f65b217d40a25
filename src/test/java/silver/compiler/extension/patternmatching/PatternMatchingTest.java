/*
 * Tests for the pattern-matching extension of the Silver compiler that call its generated Java
 * classes directly instead of compiling source text. Small helpers build literal, variable,
 * wildcard and production patterns, abstract match rules and pattern rows, all sharing one
 * location and one origin context. The tests pass these to generated functions through invoke(ctx,
 * ...), or decorate them and read synthesized attributes by their indices in the generated Init
 * classes. Production patterns and case expressions need names looked up, so some tests build
 * environments by hand: a new scope of type, production and value definitions over an empty
 * environment. The grammars must be initialized before any test runs.
 */
package silver.compiler.extension.patternmatching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TFloat_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.definition.env.NNamedSignatureElements;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PprodDclDef;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PtyVar;
import silver.compiler.definition.type.PvarType;
import silver.core.NMaybe;
import silver.core.NPair;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.langutil.Perr;

public class PatternMatchingTest {
	/**
	 * One origin context with no data is shared by every invoke call, since no test reads origin
	 * information from a result.
	 */
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		// Runs once before all tests; the tests read attribute indices and factories from the
		// generated Init classes, so the grammars are set up first.
		silver.compiler.driver.Main.initGrammars();
	}

	private static Object loc() {
		// Every node gets this same location, and no assertion depends on it.
		return new Ploc(false, new StringCatter("Case.sv"), 1, 0, 1, 5, 0, 5);
	}

	private static ConsCell list(final Object... xs) {
		// Turns the arguments, in the order given, into a Silver cons list; it is used both for
		// plain values and for decorated nodes.
		return ConsCell.fromList(Arrays.asList(xs));
	}

	private static NPattern intP(final String n) {
		// The number is kept as lexeme text and not parsed here, so text() gives back exactly the
		// string passed in.
		return new PintPattern(false, new TInt_t(new StringCatter(n), loc()), loc());
	}

	private static NPattern strP(final String s) {
		// The quotes are added because a string token's lexeme includes them; strP("s") therefore
		// reads back as "\"s\"".
		return new PstrPattern(false, new TString_t(new StringCatter("\"" + s + "\""), loc()), loc());
	}

	private static NPattern varP(final String n) {
		return new PvarPattern(false, Pname.invoke(ctx, new StringCatter(n), loc()), loc());
	}

	private static NPattern wildP() {
		return new PwildcPattern(false, new TUnderScore_t(new StringCatter("_"), loc()), loc());
	}

	private static DecoratedNode dec(final NPattern p) {
		// Decorates with no inherited attributes set, which is enough for the literal, variable
		// and wildcard patterns used here; production patterns need an environment and go through
		// prodP instead.
		return p.decorate();
	}

	private static NExpr expr(final String n) {
		// Builds an integer constant expression, used both as the right-hand side of a rule and as
		// the value matched against.
		return new PintConst(false, new TInt_t(new StringCatter(n), loc()), loc());
	}

	/** An abstract rule matching the given patterns, with the right-hand side n. */
	private static NAbstractMatchRule rule(final String n, final NPattern... ps) {
		// PmatchRule holds its patterns already decorated, so each one is decorated before it goes
		// into the list.
		final List<Object> pl = new ArrayList<>();
		for (final NPattern p : ps) {
			pl.add(dec(p));
		}
		// The Maybe argument is given as nothing in every rule this helper builds.
		return new PmatchRule(false, ConsCell.fromList(pl), new Pnothing(false), expr(n), loc());
	}

	/** The token text of a literal pattern, or the kind of any other pattern. */
	private static String text(final Object p) {
		// Accepts either form because the generated functions return both: generated missing
		// patterns are plain nodes, while rule patterns are decorated.
		final Node n = p instanceof DecoratedNode ? ((DecoratedNode) p).getNode() : (Node) p;
		if (n instanceof PintPattern || n instanceof PfltPattern || n instanceof PstrPattern) {
			// Child 0 of a literal pattern is its terminal, whose lexeme is the literal as
			// written, quotes included for strings.
			return ((Terminal) n.getChild(0)).lexeme.toString();
		}
		// A wildcard reads as "_"; any other non-literal pattern reads as its production name.
		return n instanceof PwildcPattern ? "_" : n.getName();
	}

	private static List<String> texts(final ConsCell ps) {
		final List<String> out = new ArrayList<>();
		for (final Object p : ps.toList()) {
			out.add(text(p));
		}
		return out;
	}

	private static List<String> messages(final ConsCell ms) {
		final List<String> out = new ArrayList<>();
		for (final Object m : ms.toList()) {
			// Child 1 of each error node holds the message text that the assertions compare
			// against.
			out.add(((Perr) m).getChild(1).toString());
		}
		return out;
	}

	@Test
	public void productionTypeTakesItsChildrenThenItsLocation() {
		// The reflected type lists the production's children in order, then its location
		// annotation after the semicolon.
		assertEquals("(silver:compiler:extension:patternmatching:Pattern ::= silver:compiler:definition:core:QName silver:compiler:definition:core:LParen_t"
			+ " silver:compiler:extension:patternmatching:PatternList silver:compiler:definition:core:RParen_t; location::silver:core:Location)",
			common.Reflection.getType(PprodAppPattern.factory).toString());
	}

	@Test
	public void missingLiteralPatterns() {
		// The first value from the initial one up that the list lacks.
		assertEquals("2", text(PgenerateMissingIntegerPattern.invoke(ctx, list(0, 1, 3), 0)));
		// 0 is the starting value and 5, 7 do not contain it, so 0 is missing at once.
		assertEquals("0", text(PgenerateMissingIntegerPattern.invoke(ctx, list(5, 7), 0)));
		// 0.0 and 1.0 are present, so the next value tried, 2.0, is the first missing one.
		assertEquals("2.0", text(PgenerateMissingFloatPattern.invoke(ctx, list(0.0f, 1.0f), 0.0f)));
		// Only 2.5 is present, so the starting value 0.0 is already missing.
		assertEquals("0.0", text(PgenerateMissingFloatPattern.invoke(ctx, list(2.5f), 0.0f)));
		// Strings are tried by adding one "*" each step: "" and "*" are present, so "**" is the
		// first missing one, printed with its quotes.
		assertEquals("\"**\"", text(PgenerateMissingStringPattern.invoke(ctx, list(new StringCatter(""), new StringCatter("*")), new StringCatter(""))));
		// "a" does not equal the starting value, so the empty string itself is missing.
		assertEquals("\"\"", text(PgenerateMissingStringPattern.invoke(ctx, list(new StringCatter("a")), new StringCatter(""))));
	}

	@Test
	public void primitiveMissingPattern() {
		// The variable pattern is not a literal and is skipped, leaving 0 and 1, so the missing
		// integer is 2.
		final NMaybe ints = PgeneratePrimitiveMissingPattern.invoke(ctx, list(dec(intP("0")), dec(intP("1")), dec(varP("x"))));
		assertTrue(ints instanceof Pjust);
		assertEquals("2", text(((Pjust) ints).getChild__G_0()));
		// A column of string literals goes the same way: "" and "*" are present, so "**" is
		// missing.
		final NMaybe strs = PgeneratePrimitiveMissingPattern.invoke(ctx, list(dec(strP("")), dec(strP("*"))));
		assertEquals("\"**\"", text(((Pjust) strs).getChild__G_0()));
		// Two kinds of literal in one column, or none at all, give nothing.
		assertTrue(PgeneratePrimitiveMissingPattern.invoke(ctx, list(dec(intP("0")), dec(strP("a")))) instanceof Pnothing);
		assertTrue(PgeneratePrimitiveMissingPattern.invoke(ctx, list(dec(varP("x")), dec(wildP()))) instanceof Pnothing);
	}

	@Test
	public void initialSegmentByPatternType() {
		final NAbstractMatchRule v1 = rule("1", varP("x")), v2 = rule("2", wildP()), c3 = rule("3", intP("3")), v4 = rule("4", varP("y"));
		// The split ends at the first rule whose pattern kind differs from the first rule's:
		// variable and wildcard count as one kind, so v1 and v2 form the first part and c3 starts
		// the second.
		final NPair split = PinitialSegmentPatternType.invoke(ctx, list(v1, v2, c3, v4));
		assertEquals(Arrays.asList(v1, v2), ((ConsCell) split.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).toList());
		// v4 is variable-like but stays in the second part, because only the leading run is split
		// off.
		assertEquals(Arrays.asList(c3, v4), ((ConsCell) split.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).toList());
		// With a single rule, the first part holds it all and the second part is empty.
		final NPair whole = PinitialSegmentPatternType.invoke(ctx, list(c3));
		assertEquals(Arrays.asList(c3), ((ConsCell) whole.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).toList());
		assertTrue(((ConsCell) whole.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).nil());
	}

	@Test
	public void appendAndDropPatterns() {
		// one holds the pattern 1; two holds 2 and 3, with the comma token between them.
		final NPatternList one = new PpatternList_one(false, intP("1"), loc());
		final NPatternList two = new PpatternList_more(false, intP("2"), new TComma_t(new StringCatter(","), loc()), new PpatternList_one(false, intP("3"), loc()), loc());
		// appendPatternList joins the two lists, keeping the order of both.
		final NPatternList all = PappendPatternList.invoke(ctx, one, two);
		// Reading the patternList attribute flattens the joined list to 1, 2, 3.
		assertEquals(Arrays.asList("1", "2", "3"), texts((ConsCell) all.decorate().synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)));
		// An empty list in front gives back just the patterns of the second list.
		final NPatternList none = PappendPatternList.invoke(ctx, new PpatternList_nil(false, loc()), one);
		assertEquals(Arrays.asList("1"), texts((ConsCell) none.decorate().synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)));

		// dropHeadPattern removes the first pattern of a rule, so 4 goes and "s" is left, while
		// the right-hand side 9 is kept.
		final NAbstractMatchRule dropped = PdropHeadPattern.invoke(ctx, rule("9", intP("4"), strP("s")));
		assertTrue(dropped instanceof PmatchRule);
		assertEquals(Arrays.asList("\"s\""), texts(((PmatchRule) dropped).getChild_pl()));
		assertEquals("9", ((TInt_t) ((PintConst) ((PmatchRule) dropped).getChild_e()).getChild(0)).lexeme.toString());
		// The last pattern dropped leaves a rule with none, which is then given back as it is.
		final NAbstractMatchRule empty = PdropHeadPattern.invoke(ctx, dropped);
		assertTrue(((PmatchRule) empty).getChild_pl().nil());
		// A rule that has no patterns is given back as it is, right-hand side included.
		final NAbstractMatchRule same = PdropHeadPattern.invoke(ctx, empty);
		assertTrue(((PmatchRule) same).getChild_pl().nil());
		assertEquals("9", ((TInt_t) ((PintConst) ((PmatchRule) same).getChild_e()).getChild(0)).lexeme.toString());
	}

	@Test
	public void overlappingPatterns() {
		// One expression per column of the rules; the rules below all have one pattern.
		final ConsCell es = list(expr("0"));
		final String overlap = "Pattern has overlap with an earlier pattern";
		// Distinct constants followed by a wildcard report no overlap, since the wildcard is not
		// flagged after constants.
		assertEquals(Arrays.asList(), messages(PcheckOverlappingPatterns.invoke(ctx, es, list(rule("1", intP("1")), rule("2", intP("2")), rule("3", wildP())))));
		// The repeated constant 1 gives one message.
		assertEquals(Arrays.asList(overlap), messages(PcheckOverlappingPatterns.invoke(ctx, es, list(rule("1", intP("1")), rule("2", intP("1"))))));
		// Variable, wildcard, variable: each rule after the first matches anything an earlier one
		// did, so two messages come back.
		assertEquals(Arrays.asList(overlap, overlap), messages(PcheckOverlappingPatterns.invoke(ctx, es, list(rule("1", varP("x")), rule("2", wildP()), rule("3", varP("y"))))));
		// Two columns: the second tells the rules apart.
		final ConsCell es2 = list(expr("0"), expr("0"));
		// The first columns are equal but "a" and "b" differ, so the rules do not overlap.
		assertEquals(Arrays.asList(), messages(PcheckOverlappingPatterns.invoke(ctx, es2, list(rule("1", intP("1"), strP("a")), rule("2", intP("1"), strP("b"))))));
		// Both columns are equal, so the second rule overlaps the first.
		assertEquals(Arrays.asList(overlap), messages(PcheckOverlappingPatterns.invoke(ctx, es2, list(rule("1", intP("1"), strP("b")), rule("2", intP("1"), strP("b"))))));
		// A wildcard and a variable in the second column both match anything, so the rows overlap.
		assertEquals(Arrays.asList(overlap), messages(PcheckOverlappingPatterns.invoke(ctx, es2, list(rule("1", intP("1"), wildP()), rule("2", intP("1"), varP("y"))))));
		// Mixed kinds are checked in runs of one kind.
		assertEquals(Arrays.asList(overlap), messages(PcheckOverlappingMixedCaseMatches.invoke(ctx, es, list(rule("1", varP("x")), rule("2", intP("1")), rule("3", intP("1"))))));
		// A constant followed by a variable, each in its own run, gives no message.
		assertEquals(Arrays.asList(), messages(PcheckOverlappingMixedCaseMatches.invoke(ctx, es, list(rule("1", intP("1")), rule("2", varP("x"))))));
		// Runs 1, then x, then 2 and 2: only the repeated 2 is reported, once.
		assertEquals(Arrays.asList(overlap), messages(PcheckOverlappingPatterns.invoke(ctx, es, list(rule("1", intP("1")), rule("2", varP("x")), rule("3", intP("2")), rule("4", intP("2"))))));
	}

	/**
	 * Builds one row of decorated patterns, the same as rule() but with no right-hand side.
	 */
	private static ConsCell row(final NPattern... ps) {
		final List<Object> out = new ArrayList<>();
		for (final NPattern p : ps) {
			out.add(dec(p));
		}
		return ConsCell.fromList(out);
	}

	/**
	 * An empty environment is enough for rows of literals, which need no names looked up.
	 */
	private static final NEnv env = new PemptyEnv(false);

	@Test
	public void completenessOfRows() {
		// Rows whose first patterns apply no production of a known nonterminal leave
		// checkNonterminalCompleteness nothing to report.
		assertTrue(PcheckNonterminalCompleteness.invoke(ctx, list(row(intP("1")), row(strP("a"))), ConsCell.nil, env, null) instanceof Pnothing);
		// A column of literals misses a value unless a variable row covers the rest.
		final NMaybe missing = PcheckCompleteness.invoke(ctx, list(row(intP("0")), row(intP("1"))), env, null);
		assertEquals(Arrays.asList("2"), texts((ConsCell) ((Pjust) missing).getChild__G_0()));
		// A variable in a later row covers every value the literals miss, so nothing is reported.
		assertTrue(PcheckCompleteness.invoke(ctx, list(row(intP("0")), row(varP("x"))), env, null) instanceof Pnothing);
		// With two columns the missing row is filled with wildcards, or found behind one.
		final NMaybe first = PcheckCompleteness.invoke(ctx, list(row(strP(""), wildP())), env, null);
		assertEquals(Arrays.asList("\"*\"", "_"), texts((ConsCell) ((Pjust) first).getChild__G_0()));
		// The first column is only variable-like, so the search goes to the second, where 0 and 1
		// leave 2; the first column shows as a wildcard.
		final NMaybe second = PcheckCompleteness.invoke(ctx, list(row(varP("x"), intP("0")), row(wildP(), intP("1"))), env, null);
		assertEquals(Arrays.asList("_", "2"), texts((ConsCell) ((Pjust) second).getChild__G_0()));
		// The all-wildcard row covers whatever the first row leaves, so nothing is missing.
		assertTrue(PcheckCompleteness.invoke(ctx, list(row(intP("3"), strP("a")), row(wildP(), wildP())), env, null) instanceof Pnothing);
	}

	private static NNamedSignatureElement element(final String name, final String nt) {
		// A named signature element whose type is the given nonterminal with no type arguments.
		return new PnamedSignatureElement(false, new StringCatter(name), new PnonterminalType(false, new StringCatter(nt), ConsCell.nil, false, false));
	}

	private static Object production(final String fn, final NNamedSignatureElement... inputs) {
		NNamedSignatureElements ie = new PnilNamedSignatureElement(false);
		// Elements are consed from the last to the first so the signature lists them in the order
		// given.
		for (int i = inputs.length - 1; i >= 0; i--) {
			ie = new PconsNamedSignatureElement(false, inputs[i], ie);
		}
		// The output element is named top with type g:Expr; there are no annotation elements.
		final PnamedSignature ns = new PnamedSignature(false, new StringCatter(fn), new PnilContext(false), ie, element("top", "g:Expr"), new PnilNamedSignatureElement(false));
		final PprodDcl dcl = new PprodDcl(false, ns, false, new StringCatter("g"), loc());
		// The environment item is built with the fullName attribute and the compareTo and isEqual
		// members for ValueDclInfo, the same way for every production here.
		return new PprodDclDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl));
	}

	/** The open nonterminal g:Expr with the productions g:lit() and g:neg(e::g:Expr). */
	private static NEnv exprEnv() {
		// A new scope holding the type definition and the two productions, sitting over an empty
		// environment.
		return new PnewScopeEnv(false, list(
			new PtypeDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new PntDcl(false, new StringCatter("g:Expr"), ConsCell.nil, false, false, false, new StringCatter("g"), loc()))),
			production("g:lit"),
			production("g:neg", element("e", "g:Expr"))), new PemptyEnv(false));
	}

	/** A production pattern, decorated in env as a case expression decorates its patterns. */
	private static DecoratedNode prodP(final NEnv env, final String name, final NPattern... ps) {
		// With no patterns the list stays nil, as for a nullary production such as lit().
		NPatternList pl = new PpatternList_nil(false, loc());
		for (int i = ps.length - 1; i >= 0; i--) {
			// Built from the end: the last pattern becomes a one-element list and each earlier
			// pattern is put in front with a comma, so (a, b) becomes more(a, ",", one(b)).
			pl = i == ps.length - 1 ? new PpatternList_one(false, ps[i], loc()) : new PpatternList_more(false, ps[i], new TComma_t(new StringCatter(","), loc()), pl, loc());
		}
		final NPattern p = new PprodAppPattern(false, PqName.invoke(ctx, loc(), new StringCatter(name)), new TLParen_t(new StringCatter("("), loc()), pl, new TRParen_t(new StringCatter(")"), loc()), loc());
		// Only the env slot is filled; the other inherited attributes are left unset.
		final Lazy[] inhs = new Lazy[NPattern.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = context -> env;
		return p.decorate(TopNode.singleton, inhs);
	}

	@Test
	public void nonterminalCompletenessOfProductionRows() {
		final NEnv exprEnv = exprEnv();
		// Both productions of g:Expr start a row, by short and by full name: nothing is missing.
		assertTrue(PcheckNonterminalCompleteness.invoke(ctx, list(list(prodP(exprEnv, "lit")), list(prodP(exprEnv, "g:neg", wildP()))), ConsCell.nil, exprEnv, null) instanceof Pnothing);
		// Without a row for g:neg, the missing row applies it to a wildcard for its one child.
		final NMaybe missing = PcheckNonterminalCompleteness.invoke(ctx, list(list(prodP(exprEnv, "lit"))), ConsCell.nil, exprEnv, null);
		// The missing row has one column, because every row here has one pattern.
		final ConsCell row = (ConsCell) ((Pjust) missing).getChild__G_0();
		assertEquals(1, row.length());
		final PprodAppPattern neg = (PprodAppPattern) row.head();
		// The missing production is named by its full name g:neg, read back by unparsing the
		// QName.
		assertEquals("g:neg", neg.getChild_prod().decorate().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName).toString());
		// g:neg has one child, so its missing pattern applies it to a single wildcard.
		assertEquals(Arrays.asList("_"), texts((ConsCell) neg.getChild_ps().decorate().synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)));
		// Without a row for g:lit, the missing row names it, with no child.
		final PprodAppPattern lit = (PprodAppPattern) ((ConsCell) ((Pjust) PcheckNonterminalCompleteness.invoke(ctx, list(list(prodP(exprEnv, "g:neg", wildP()))), ConsCell.nil, exprEnv, null)).getChild__G_0()).head();
		assertEquals("g:lit", lit.getChild_prod().decorate().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName).toString());
		// g:lit has no children, so its pattern list is empty.
		assertTrue(((ConsCell) lit.getChild_ps().decorate().synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)).nil());
	}

	@Test
	public void eqAndOrdOfMatchRules() {
		// The Eq and Ord instances for abstract match rules, whose members are called as functions
		// with an argument array.
		final Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule eq = new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule();
		final Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule ord = new Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule();
		// Equality looks only at the patterns: rules with right-hand sides 1 and 2 are equal when
		// both match 7.
		assertTrue((Boolean) eq.getMember_eq().invoke(ctx, new Object[] {rule("1", intP("7")), rule("2", intP("7"))}, null));
		assertFalse((Boolean) eq.getMember_eq().invoke(ctx, new Object[] {rule("1", intP("7")), rule("2", intP("8"))}, null));
		// A string pattern and an integer pattern are not equal, so neq holds.
		assertTrue((Boolean) eq.getMember_neq().invoke(ctx, new Object[] {rule("1", strP("a")), rule("2", intP("7"))}, null));
		// lte orders rules by their literal patterns: 7 comes before 8, 8 does not come before 7,
		// and 7 is at most 7.
		assertTrue((Boolean) ord.getMember_lte().invoke(ctx, new Object[] {rule("1", intP("7")), rule("2", intP("8"))}, null));
		assertFalse((Boolean) ord.getMember_lte().invoke(ctx, new Object[] {rule("1", intP("8")), rule("2", intP("7"))}, null));
		assertTrue((Boolean) ord.getMember_lte().invoke(ctx, new Object[] {rule("1", intP("7")), rule("2", intP("7"))}, null));
	}

	@Test
	public void ruleListUnparsesAndGivesTheAbstractRulesInOrder() {
		// 1 -> 2 | _ -> 3
		final NMatchRule one = new PmatchRule_c(new PpatternList_one(false, intP("1"), loc()), new TArrow_kwd(new StringCatter("->"), loc()), expr("2"), loc());
		// The second rule is _ -> 3, a wildcard pattern in a one-element list.
		final NMatchRule other = new PmatchRule_c(new PpatternList_one(false, wildP(), loc()), new TArrow_kwd(new StringCatter("->"), loc()), expr("3"), loc());
		// The rule list is one rule consed with the "|" token onto a one-rule list.
		final DecoratedNode ml = new PmRuleList_cons(false, one, new TVbar_kwd(new StringCatter("|"), loc()), new PmRuleList_one(false, other, loc()), loc()).decorate();
		assertEquals("1 -> 2 | _ -> 3", ml.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList).toString());
		// matchRuleList turns the concrete rules into abstract rules in the order written, which
		// the head patterns 1 and _ below show.
		final List<Object> rules = ((ConsCell) ml.synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)).toList();
		assertEquals(Arrays.asList("1", "_"), Arrays.asList(text(((PmatchRule) rules.get(0)).getChild_pl().head()), text(((PmatchRule) rules.get(1)).getChild_pl().head())));
	}

	// g:Maybe<a> with the productions g:just(v::a) and g:nothing(), and a value m of the given type.
	private static NType tyA() {
		// Every call passes the same number, so the type variable of just, nothing and v is built
		// alike each time.
		return new PvarType(false, new PtyVar(false, new PstarKind(false), 90001));
	}
	private static NType maybeOf(final NType t) {
		// Applies g:Maybe, declared with one star kind, to the given type.
		return new PappType(false, new PnonterminalType(false, new StringCatter("g:Maybe"), list(new PstarKind(false)), false, false), t);
	}
	/**
	 * The same as production(), except that the output type is g:Maybe applied to the type
	 * variable from tyA().
	 */
	private static Object maybeProduction(final String fn, final NNamedSignatureElement... inputs) {
		NNamedSignatureElements ie = new PnilNamedSignatureElement(false);
		for (int i = inputs.length - 1; i >= 0; i--) {
			ie = new PconsNamedSignatureElement(false, inputs[i], ie);
		}
		final PnamedSignature ns = new PnamedSignature(false, new StringCatter(fn), new PnilContext(false), ie, new PnamedSignatureElement(false, new StringCatter("top"), maybeOf(tyA())), new PnilNamedSignatureElement(false));
		return new PprodDclDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PprodDcl(false, ns, false, new StringCatter("g"), loc())));
	}
	private static NEnv maybeEnv(final NType mType) {
		// A scope with just(v), nothing() and the global value g:m of the given type, over an
		// empty environment.
		return new PnewScopeEnv(false, list(
			maybeProduction("g:just", new PnamedSignatureElement(false, new StringCatter("v"), tyA())),
			maybeProduction("g:nothing"),
			new PvalueDef(false, PdefaultEnvItem.invoke(ctx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PglobalValueDcl(false, new StringCatter("g:m"), ConsCell.nil, ConsCell.nil, mType, new StringCatter("g"), loc())))), new PemptyEnv(false));
	}
	private static NExpr ref(final String n) {
		// An expression that refers to a name, looked up in the environment when it is decorated.
		return new PbaseExpr(false, PqName.invoke(ctx, loc(), new StringCatter(n)), loc());
	}
	private static NAbstractMatchRule ruleOf(final NExpr e, final DecoratedNode... ps) {
		// Takes patterns already decorated, so production patterns decorated in an environment by
		// prodP can be passed; the cast passes the array's elements rather than the array as one
		// element.
		return new PmatchRule(false, list((Object[]) ps), new Pnothing(false), e, loc());
	}

	/** The case expression decorated as ruleExpr decorates its checkExpr: closed over its own upSubst. */
	private static DecoratedNode decorateCase(final NExpr c, final NEnv env) {
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		// The case expression is given the environment, the grammar name g and an empty
		// substitution as its downSubst.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> env;
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter("g");
		inhs[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = context -> PemptySubst.invoke(ctx);
		// A one-element array lets the finalSubst lambda refer to the decorated node before that
		// node exists.
		final DecoratedNode[] self = new DecoratedNode[1];
		// finalSubst is read back from the same node's upSubst, so the types it solves are the
		// ones it applies.
		inhs[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = context -> self[0].synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		// self[0] must be set before any attribute is demanded; the lambda is only evaluated
		// later, when finalSubst is first needed.
		self[0] = c.decorate(TopNode.singleton, inhs);
		return self[0];
	}

	@Test
	public void caseOverMaybeGivesItsTypeAndNoErrors() {
		// case m of just(x) -> x | nothing() -> 0 end, with m :: Maybe<Integer>
		final NEnv env = maybeEnv(maybeOf(new PintType(false)));
		// The case has one scrutinee, m, and two rules; the fallback expression is 0 and the
		// result type is Integer.
		final NExpr c = new PcaseExpr(false, list(ref("m")), list(ruleOf(ref("x"), prodP(env, "just", varP("x"))), ruleOf(expr("0"), prodP(env, "nothing"))), false, expr("0"), new PintType(false), loc());
		final DecoratedNode d = decorateCase(c, env);
		// Both productions are matched with fitting patterns, so there are no errors.
		assertEquals(Arrays.asList(), messages((ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
		// The case's own type is only final once its upSubst is applied to it, after which it
		// prints as Integer.
		final Object ty = PperformSubstitution.invoke(ctx, d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), d.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
		assertEquals("Integer", PprettyType.invoke(ctx, ty).toString());
	}

	@Test
	public void patternOfAnotherTypeThanTheScrutineeIsAnError() {
		// case m of 1 -> 0 end, with m :: Maybe<Integer>
		final NEnv env = maybeEnv(maybeOf(new PintType(false)));
		// An integer literal pattern is matched against a value of type g:Maybe<Integer>.
		final NExpr c = new PcaseExpr(false, list(ref("m")), list(ruleOf(expr("0"), dec(intP("1")))), false, expr("0"), new PintType(false), loc());
		// The message gives the pattern's type and the value's type, the nonterminal shown by its
		// full name.
		assertEquals(Arrays.asList("The pattern 1 matches values of type Integer, but the value it is matched against has type g:Maybe<Integer>"), messages((ConsCell) decorateCase(c, env).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
	}

	@Test
	public void floatPatternMatchesFloats() {
		// case 1.5 of 1.5 -> 0 | _ -> 1 end
		final NEnv env = new PemptyEnv(false);
		final NExpr flt = new silver.compiler.definition.core.PfloatConst(false, new TFloat_t(new StringCatter("1.5"), loc()), loc());
		// A float literal against a float value, then a wildcard: no errors are expected.
		final NExpr c = new PcaseExpr(false, list(flt), list(ruleOf(expr("0"), dec(fltP("1.5"))), ruleOf(expr("1"), dec(wildP()))), false, expr("0"), new PintType(false), loc());
		assertEquals(Arrays.asList(), messages((ConsCell) decorateCase(c, env).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
		// case 1 of 1.5 -> 0 | _ -> 1 end
		final NExpr c2 = new PcaseExpr(false, list(expr("1")), list(ruleOf(expr("0"), dec(fltP("1.5"))), ruleOf(expr("1"), dec(wildP()))), false, expr("0"), new PintType(false), loc());
		// The same patterns against the integer 1 give a type error for the float pattern only.
		assertEquals(Arrays.asList("The pattern 1.5 matches values of type Float, but the value it is matched against has type Integer"), messages((ConsCell) decorateCase(c2, env).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
	}

	private static NPattern fltP(final String n) {
		// Builds a float literal pattern; as with intP, the text is the lexeme and is not parsed
		// here.
		return new PfltPattern(false, new TFloat_t(new StringCatter(n), loc()), loc());
	}

	@Test
	public void orderingEquationPrintsItsCaseAsWritten() {
		// propagate compare on the global g:lit: its equation compares by a case on compareTo.
		final silver.compiler.definition.core.NProductionStmt ordering = new silver.compiler.extension.autoattr.PpropagateOrdering(false, new StringCatter("compareTo"), new StringCatter("ordKey"), PqName.invoke(ctx, loc(), new StringCatter("compare")).decorate(), loc());
		// The frame is a global expression context for g:lit of type g:Expr, with an anonymous
		// flow graph built from empty lists.
		final Object frame = new silver.compiler.definition.core.PglobalExprContext(false, new StringCatter("g:lit"), new PnilContext(false), new PnonterminalType(false, new StringCatter("g:Expr"), ConsCell.nil, false, false),
			silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(ctx, ConsCell.nil, new PemptyEnv(false), silver.compiler.definition.env.PdirectBuildTree.invoke(ctx, ConsCell.nil), silver.compiler.definition.env.PdirectBuildTree.invoke(ctx, ConsCell.nil)), new StringCatter("g"));
		final Lazy[] inhs = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = context -> frame;
		// Only the frame is set; the equation checked is what the decorated statement forwards to.
		final DecoratedNode equation = ordering.decorate(TopNode.singleton, inhs).forward();
		// The unparsed equation keeps the case as written: the g:lit() rule gives 0, and the
		// wildcard rule compares the ordKey values.
		assertEquals("\tg:lit.compare = case g:lit.compareTo of g:lit() -> 0 | _ -> silver:core:compare(g:lit.ordKey, g:lit.compareTo.ordKey) end;", equation.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString());
	}
}
