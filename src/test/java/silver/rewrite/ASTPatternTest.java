/*
 * Each test builds ASTs by reflecting Java values, or by constructing them directly, and then runs
 * patterns over them. match applies one pattern to one AST, and matchAll applies a list pattern to
 * a list of ASTs. A result of length 0 is a match with no bindings. The cases cover primitive
 * literals, production calls with children and annotations, variables, wildcards and list
 * patterns.
 */
package silver.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static silver.rewrite.RewriteTestSupport.child;
import static silver.rewrite.RewriteTestSupport.list;
import static silver.rewrite.RewriteTestSupport.match;
import static silver.rewrite.RewriteTestSupport.matchAll;
import static silver.rewrite.RewriteTestSupport.reflect;
import static silver.rewrite.RewriteTestSupport.str;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;

import silver.core.NAST;

/**
 * Matching ASTPatterns against ASTs: a match gives just the bindings, a mismatch nothing (null
 * here).
 */
public class ASTPatternTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	@Test
	public void primitivePatterns() {
		assertEquals(0, match(new PintegerASTPattern(1), reflect(1)).length());
		assertNull(match(new PintegerASTPattern(1), reflect(2)));
		assertEquals(0, match(new PfloatASTPattern(1.5f), reflect(1.5f)).length());
		assertNull(match(new PfloatASTPattern(1.5f), reflect(2.5f)));
		assertEquals(0, match(new PstringASTPattern(str("a")), reflect(str("a"))).length());
		assertNull(match(new PstringASTPattern(str("a")), reflect(str("b"))));
		assertEquals(0, match(new PbooleanASTPattern(true), reflect(true)).length());
		assertNull(match(new PbooleanASTPattern(true), reflect(false)));
		// A pattern for an Integer does not match a String with the same text.
		assertNull(match(new PintegerASTPattern(1), reflect(str("1"))));
	}

	@Test
	public void productionCallPatterns() {
		// Matches pair(x, 2): the first child binds to x, and the second must be the Integer 2.
		final NASTPattern pairOfXAnd2 = new PprodCallASTPattern(str("silver:core:pair"),
			new PconsASTPattern(new PvarASTPattern(str("x")), new PconsASTPattern(new PintegerASTPattern(2), new PnilASTPattern())),
			new PnilNamedASTPattern());
		final ConsCell bindings = match(pairOfXAnd2, reflect(new silver.core.Ppair(false, 1, 2)));
		assertNotNull(bindings);
		assertEquals(1, bindings.length());
		// Each binding is a node whose child 0 is the variable name and whose child 1 is the
		// matched AST, here the AST of 1.
		assertEquals(str("x"), child(bindings.head(), 0));
		assertTrue(child(bindings.head(), 1) instanceof silver.core.PintegerAST);
		// Same production, but the second child is 3 rather than 2.
		assertNull(match(pairOfXAnd2, reflect(new silver.core.Ppair(false, 1, 3))));
		// A different production name does not match, whatever its children are.
		assertNull(match(pairOfXAnd2, reflect(new silver.core.Pjust(false, 1))));
		final NASTPattern justAnything = new PprodCallASTPattern(str("silver:core:just"),
			new PconsASTPattern(new PwildASTPattern(), new PnilASTPattern()), new PnilNamedASTPattern());
		// A wildcard matches any child and adds no binding.
		assertEquals(0, match(justAnything, reflect(new silver.core.Pjust(false, str("s")))).length());
	}

	@Test
	public void consNilAndNilListPatterns() {
		// Child 0 of a reflected list is its list of ASTs, which is what matchAll takes.
		final Object oneTwo = child(reflect(list(1, 2)), 0);
		final Object empty = child(reflect(list()), 0);
		final NASTPatterns oneThenAny = new PconsASTPattern(new PintegerASTPattern(1), new PconsASTPattern(new PwildASTPattern(), new PnilASTPattern()));
		assertEquals(0, matchAll(oneThenAny, oneTwo).length());
		// oneThenAny needs exactly two elements, so the empty list fails.
		assertNull(matchAll(oneThenAny, empty));
		assertEquals(0, matchAll(new PnilASTPattern(), empty).length());
		assertNull(matchAll(new PnilASTPattern(), oneTwo));
		// nilList matches the reflected list AST itself, and only when that list is empty.
		assertEquals(0, match(new PnilListASTPattern(), reflect(list())).length());
		assertNull(match(new PnilListASTPattern(), reflect(list(1))));
	}

	@Test
	public void namedPatterns() {
		// An AST of a production foo() carrying one annotation silver:core:location = 5.
		final NAST annotated = new silver.core.PnonterminalAST(null, false, str("silver:rewrite:foo"),
			new silver.core.PnilAST(null, false),
			new silver.core.PconsNamedAST(null, false, new silver.core.PnamedAST(null, false, str("silver:core:location"), reflect(5)),
				new silver.core.PnilNamedAST(null, false)));
		// The variable l binds to the annotation's value, so reifying the bound AST gives 5.
		final ConsCell found = match(fooWithLocation(new PvarASTPattern(str("l")), "silver:core:location"), annotated);
		assertEquals(1, found.length());
		assertEquals(5, RewriteTestSupport.reify(child(found.head(), 1)));
		assertNotNull(match(fooWithLocation(new PintegerASTPattern(5), "silver:core:location"), annotated));
		assertNull(match(fooWithLocation(new PintegerASTPattern(6), "silver:core:location"), annotated));
		// The pattern names an annotation that foo does not carry, so even a wildcard fails.
		assertNull(match(fooWithLocation(new PwildASTPattern(), "silver:core:other"), annotated));
	}

	/**
	 * Builds a pattern for foo() with no children and a single annotation pattern under the given
	 * name.
	 */
	private static NASTPattern fooWithLocation(final NASTPattern p, final String name) {
		return new PprodCallASTPattern(str("silver:rewrite:foo"), new PnilASTPattern(),
			new PconsNamedASTPattern(new PnamedASTPattern(str(name), p), new PnilNamedASTPattern()));
	}
}
