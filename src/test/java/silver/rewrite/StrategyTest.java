/*
 * Checks the rewriting strategies against terms built by reflecting ordinary Silver values. Each
 * test builds a strategy from productions and hands it, with a value, to run. The returned AST is
 * reified so that results compare as Java values, while a null return marks failure. Grammars are
 * initialized once for the class, before any tree is built or decorated.
 */
package silver.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static silver.rewrite.RewriteTestSupport.any;
import static silver.rewrite.RewriteTestSupport.child;
import static silver.rewrite.RewriteTestSupport.list;
import static silver.rewrite.RewriteTestSupport.reify;
import static silver.rewrite.RewriteTestSupport.run;
import static silver.rewrite.RewriteTestSupport.str;
import static silver.rewrite.RewriteTestSupport.value;

import org.junit.BeforeClass;
import org.junit.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;

import silver.core.NAST;

/**
 * Strategies applied to terms reflected from real values: the result is the rewritten term, or
 * null when the strategy fails.
 */
public class StrategyTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** Rewrites the integer 1 to 10 and fails on anything else. */
	private static NStrategy oneToTen() {
		// integerASTPattern(1) matches only the integer 1, so applying this rule to 3 fails rather
		// than leaving 3 as it is.
		return new PrewriteRule(new PintegerASTPattern(1), any(10));
	}

	private static Object pair(final Object a, final Object b) {
		return new silver.core.Ppair(false, a, b);
	}

	@Test
	public void traversalOverChildren() {
		// The strategy list lines up with the children, oneToTen on the first and id on the
		// second, so pair(1, 2) becomes pair(10, 2).
		final NStrategy firstChild = new Ptraversal(str("silver:core:pair"), list(oneToTen(), new Pid()), list());
		final Node rewritten = (Node) reify(run(firstChild, pair(1, 2)));
		assertEquals(10, child(rewritten, 0));
		assertEquals(2, child(rewritten, 1));
		// The rule fails on the first child 3, so the traversal fails.
		assertNull(run(firstChild, pair(3, 2)));
		// A different production, or a strategy count that does not match the children, fails too.
		assertNull(run(firstChild, new silver.core.Pjust(false, 1)));
		// One strategy for the two children of pair is a count mismatch, so even id fails here.
		assertNull(run(new Ptraversal(str("silver:core:pair"), list(new Pid()), list()), pair(1, 2)));
	}

	@Test
	public void reduceRewritesEverywhere() {
		// reduce also reaches inside the list: pair(1, [1, 2, 1]) becomes pair(10, [10, 2, 10]).
		final Node rewritten = (Node) reify(run(new Preduce(oneToTen()), pair(1, list(1, 2, 1))));
		assertEquals(10, child(rewritten, 0));
		assertEquals(java.util.Arrays.asList(10, 2, 10), ((common.ConsCell) child(rewritten, 1)).toList());
		// Nothing to rewrite: reduce still succeeds with the term unchanged.
		assertEquals(5, reify(run(new Preduce(oneToTen()), 5)));
	}

	@Test
	public void requireAndRequireType() {
		// require keeps the term unchanged when the pattern matches and the expression is true, so
		// only 1 passes here.
		final NStrategy one = new Prequire(new PintegerASTPattern(1), any(true));
		assertEquals(1, reify(run(one, 1)));
		assertNull(run(one, 2));
		// x binds the whole term and the condition reads it back, so only the term true passes.
		final NStrategy bound = new Prequire(new PvarASTPattern(str("x")), new PvarASTExpr(str("x")));
		assertEquals(true, reify(run(bound, true)));
		assertNull(run(bound, false));

		// The strategy is given a function value of type Pair<Integer Integer> -> Unit. As the
		// asserts show, it passes a term only when the term has that parameter type, so pair(1,
		// "two"), a Pair<Integer String>, fails.
		final NStrategy pairOfIntegers = new PrequireType(any(new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new silver.core.Punit(false);
			}
			@Override
			public TypeRep getType() {
				// One positional parameter and no named ones. The function type is applied first
				// to the parameter type, then to the result type.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
					new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"))),
					new BaseTypeRep("silver:core:Unit"));
			}
		}));
		assertTrue(reify(run(pairOfIntegers, pair(1, 2))) instanceof silver.core.Ppair);
		assertNull(run(pairOfIntegers, pair(1, str("two"))));
	}

	@Test
	public void rewriteASTExprAppliesAReflectedStrategy() {
		final NAST applied = value(new PrewriteASTExpr(any(new Preduce(oneToTen())), any(list(1, 3))));
		// The value is a Maybe held as an AST whose first child is the production name. It is a
		// just holding the rewritten list [10, 3], or a nothing when the rule fails on 3.
		assertEquals(str("silver:core:just"), child(applied, 0));
		final Node just = (Node) reify(applied);
		assertEquals(java.util.Arrays.asList(10, 3), ((common.ConsCell) child(just, 0)).toList());
		final NAST failed = value(new PrewriteASTExpr(any(oneToTen()), any(3)));
		assertEquals(str("silver:core:nothing"), child(failed, 0));
	}

	@Test
	public void patternVariablesBelowTheTopOfAnExpression() {
		// n -> n + 1 when n < 3, repeated while it applies.
		final NStrategy incSmall = new Psequence(
			new Prequire(new PvarASTPattern(str("n")), new PltASTExpr(new PvarASTExpr(str("n")), any(3))),
			new PrewriteRule(new PvarASTPattern(str("n")), new PplusASTExpr(new PvarASTExpr(str("n")), any(1))));
		// Trace: 1 < 3, so 1 becomes 2. Then 2 < 3, so 2 becomes 3. Then 3 < 3 is false, so
		// incSmall fails and repeat stops with 3.
		assertEquals(3, reify(run(new Prepeat(incSmall), 1)));
		assertNull(run(incSmall, 5));

		// pair(a, b) -> pair(b, a), the variables read inside the arguments of a call.
		final NStrategy swap = new PrewriteRule(
			new PprodCallASTPattern(str("silver:core:pair"),
				new PconsASTPattern(new PvarASTPattern(str("a")), new PconsASTPattern(new PvarASTPattern(str("b")), new PnilASTPattern())),
				new PnilNamedASTPattern()),
			new PapplyASTExpr(any(silver.core.Ppair.factory),
				new PconsASTExpr(new PvarASTExpr(str("b")), new PconsASTExpr(new PvarASTExpr(str("a")), new PnilASTExpr())),
				new PnilNamedASTExpr()));
		// The pattern binds a to 1 and b to "x", and the call rebuilds pair with them swapped.
		final Node swapped = (Node) reify(run(swap, pair(1, str("x"))));
		assertEquals(str("x"), child(swapped, 0));
		assertEquals(1, child(swapped, 1));

		// let x = w in x, with w bound by the pattern outside the let.
		final NStrategy let = new PrewriteRule(new PvarASTPattern(str("w")),
			new PletASTExpr(new PconsNamedASTExpr(new PnamedASTExpr(str("x"), new PvarASTExpr(str("w"))), new PnilNamedASTExpr()),
				new PvarASTExpr(str("x"))));
		// The pattern binds w to 7, the let binds x to w, and the body x gives 7 back.
		assertEquals(7, reify(run(let, 7)));
	}
}
