/*
 * Calls the Boolean folds and list helpers of silver:core through their generated Java entry
 * points, passing an origin context and plain Java values. Lists are ConsCell chains built from
 * Java arrays, and function arguments are NodeFactory objects wrapping Java lambdas. Results are
 * forced with Util.demand before comparison, either as Java lists or as each element's toString
 * text, so that nested lists and strings compare as text. Pairs returned by helpers are read back
 * through the fst and snd synthesized attributes.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * The Boolean and list helpers of silver:core, called the way generated code calls them.
 */
public class BooleanAndListHelpersTest {
	/**
	 * Shared by every call in this class; both of its parts are null.
	 */
	private static final OriginContext originCtx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static ConsCell list(final Object... items) {
		return ConsCell.fromList(Arrays.asList(items));
	}

	private static StringCatter str(final String s) {
		return new StringCatter(s);
	}

	/** The elements of a list as text, for comparing lists of strings and of lists. */
	private static List<String> texts(final Object l) {
		final List<String> out = new ArrayList<String>();
		// The list may arrive unforced, so it is demanded before being read as a ConsCell. Each
		// element is turned into text with its own toString, which prints an inner list as, for
		// example, "[1, 2]".
		for (final Object o : ((ConsCell) Util.demand(l)).toList()) {
			out.add(o.toString());
		}
		return out;
	}

	/** A function value; its arguments arrive unforced, and the body forces what it reads. */
	private static NodeFactory<Object> fn(final Function<Object[], Object> body) {
		// Each call of the function value runs the Java lambda on the positional arguments.
		// getType gives a fresh type variable, so these values carry no specific type.
		return new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext ctx, final Object[] args, final Object[] named) {
				// Named arguments are ignored; the body sees only the positional array.
				return body.apply(args);
			}

			@Override
			public TypeRep getType() {
				return new VarTypeRep();
			}
		};
	}

	private static int intArg(final Object[] args, final int i) {
		// Forces the i-th argument and unboxes it as an Integer, so a non-Integer argument would
		// throw a ClassCastException.
		return (Integer) Util.demandIndex(args, i);
	}

	private static Object apply(final Object f, final Object arg) {
		// Calls a function value with one positional argument and no named arguments. The function
		// itself is demanded first, since curried results may come back unforced.
		return ((NodeFactory<?>) Util.demand(f)).invoke(originCtx, new Object[] {arg}, null);
	}

	private static Object fst(final NPair p) {
		return p.synthesized(Init.silver_core_fst__ON__silver_core_Pair);
	}

	private static Object snd(final NPair p) {
		return p.synthesized(Init.silver_core_snd__ON__silver_core_Pair);
	}

	@Test
	public void allAndAnyFoldBooleanLists() {
		assertTrue(Pall.invoke(originCtx, list(true, true)));
		assertFalse(Pall.invoke(originCtx, list(true, false, true)));
		// An empty list gives true for all and false for any, the identities of and and or.
		assertTrue(Pall.invoke(originCtx, ConsCell.nil));
		assertTrue(Pany.invoke(originCtx, list(false, true)));
		assertFalse(Pany.invoke(originCtx, list(false, false)));
		assertFalse(Pany.invoke(originCtx, ConsCell.nil));
	}

	@Test
	public void powerSetListsEverySublistInOrder() {
		// Sublists without the first element come before those with it, each keeping element
		// order: [], [2], then [1], [1, 2]. Three elements give 2^3 = 8 sublists, and an empty
		// list gives only the empty sublist.
		assertEquals(Arrays.asList("[]", "[2]", "[1]", "[1, 2]"), texts(PpowerSet.invoke(originCtx, list(1, 2))));
		assertEquals(8, PpowerSet.invoke(originCtx, list(1, 2, 3)).length());
		assertEquals(Arrays.asList("[]"), texts(PpowerSet.invoke(originCtx, ConsCell.nil)));
	}

	@Test
	public void partitionEithersSplitsLeftsFromRights() {
		// Left contents keep their order in the first list of the pair, and right contents keep
		// theirs in the second.
		final NPair parts = PpartitionEithers.invoke(originCtx, list(new Pleft(false, 1), new Pright(false, str("a")), new Pleft(false, 2)));
		assertEquals(Arrays.asList(1, 2), ((ConsCell) fst(parts)).toList());
		assertEquals(Arrays.asList("a"), texts(snd(parts)));
	}

	@Test
	public void unzipPairsAndUnzipWithTakePairsApart() {
		final NPair lists = PunzipPairs.invoke(originCtx, list(new Ppair(false, 1, str("a")), new Ppair(false, 2, str("b"))));
		assertEquals(Arrays.asList(1, 2), ((ConsCell) fst(lists)).toList());
		assertEquals(Arrays.asList("a", "b"), texts(snd(lists)));

		final NodeFactory<Object> add = fn(a -> intArg(a, 0) + intArg(a, 1));
		// Each pair's two parts become add's two arguments, giving 1 + 2 = 3 and 3 + 4 = 7. An
		// empty list gives nil.
		assertEquals(Arrays.asList(3, 7), PunzipWith.invoke(originCtx, add, list(new Ppair(false, 1, 2), new Ppair(false, 3, 4))).toList());
		assertTrue(PunzipWith.invoke(originCtx, add, ConsCell.nil).nil());
	}

	@Test
	public void consMaybeAndFilterMapKeepOnlyJustValues() {
		// just 1 is consed onto [2], giving [1, 2]; nothing leaves [2] unchanged.
		assertEquals(Arrays.asList(1, 2), PconsMaybe.invoke(originCtx, new Pjust(false, 1), list(2)).toList());
		assertEquals(Arrays.asList(2), PconsMaybe.invoke(originCtx, new Pnothing(false), list(2)).toList());

		// Input 1 gives just 2, -1 gives nothing and is dropped, and 3 gives just 6, so the result
		// is [2, 6].
		final NodeFactory<Object> doublePositive = fn(a -> intArg(a, 0) > 0 ? new Pjust(false, intArg(a, 0) * 2) : new Pnothing(false));
		assertEquals(Arrays.asList(2, 6), PfilterMap.invoke(originCtx, doublePositive, list(1, -1, 3)).toList());
	}

	@Test
	public void flapAppliesEveryFunctionToOneValue() {
		final NodeFactory<Object> inc = fn(a -> intArg(a, 0) + 1);
		final NodeFactory<Object> dbl = fn(a -> intArg(a, 0) * 2);
		// flap takes the list Functor instance and applies each function to the single value 5,
		// giving 5 + 1 = 6 and 5 * 2 = 10 in list order.
		final Object results = Pflap.invoke(originCtx, new Isilver_core_Functor_List(), list(inc, dbl), 5);
		assertEquals(Arrays.asList(6, 10), ((ConsCell) Util.demand(results)).toList());
	}

	@Test
	public void applyFirstAndApplySecondKeepOneSideOfTheList() {
		// Each left element is combined with each right element, left element outermost.
		// applyFirst keeps the left value, so 1 and 2 each appear twice; applySecond keeps the
		// right value, so x, y repeats once per left element.
		final Object first = PapplyFirst.invoke(originCtx, new Isilver_core_Apply_List(), list(1, 2), list(str("x"), str("y")));
		assertEquals(Arrays.asList(1, 1, 2, 2), ((ConsCell) Util.demand(first)).toList());
		final Object second = PapplySecond.invoke(originCtx, new Isilver_core_Apply_List(), list(1, 2), list(str("x"), str("y")));
		assertEquals(Arrays.asList("x", "y", "x", "y"), texts(second));
	}

	@Test
	public void composeAndCurryBuildFunctions() {
		// Composing inc with dbl on 3 doubles first to 6 and then adds one, giving 7.
		final NodeFactory<Object> inc = fn(a -> intArg(a, 0) + 1);
		final NodeFactory<Object> dbl = fn(a -> intArg(a, 0) * 2);
		// compose(f, g) runs g first.
		assertEquals(7, apply(Pcompose.invoke(originCtx, inc, dbl), 3));

		final NodeFactory<Object> sub = fn(a -> intArg(a, 0) - intArg(a, 1));
		// curry turns a two-argument function into nested one-argument calls. Applying 10 and then
		// 3 gives 10 - 3 = 7, so the argument order is kept. The digit bodies check the same for
		// three, four and five arguments: each digit shows which call supplied it.
		assertEquals(7, apply(apply(Pcurry.invoke(originCtx, sub), 10), 3));
		final NodeFactory<Object> digits3 = fn(a -> intArg(a, 0) * 100 + intArg(a, 1) * 10 + intArg(a, 2));
		assertEquals(123, apply(apply(apply(Pcurry3.invoke(originCtx, digits3), 1), 2), 3));
		final NodeFactory<Object> digits4 = fn(a -> intArg(a, 0) * 1000 + intArg(a, 1) * 100 + intArg(a, 2) * 10 + intArg(a, 3));
		assertEquals(1234, apply(apply(apply(apply(Pcurry4.invoke(originCtx, digits4), 1), 2), 3), 4));
		final NodeFactory<Object> digits5 = fn(a -> intArg(a, 0) * 10000 + intArg(a, 1) * 1000 + intArg(a, 2) * 100 + intArg(a, 3) * 10 + intArg(a, 4));
		assertEquals(12345, apply(apply(apply(apply(apply(Pcurry5.invoke(originCtx, digits5), 1), 2), 3), 4), 5));
	}

	@Test
	public void mpowerAppendsAValueToItself() {
		// Appending "ab" to itself 3 times gives three copies, and a count of 0 gives the monoid's
		// identity, the empty string. The list case uses the Monoid built from the list Plus
		// instance, so two copies of [1, 2] are concatenated.
		assertEquals("ababab", Util.demand(Pmpower.invoke(originCtx, new Isilver_core_Monoid_String(), str("ab"), 3)).toString());
		assertEquals("", Util.demand(Pmpower.invoke(originCtx, new Isilver_core_Monoid_String(), str("ab"), 0)).toString());
		assertEquals(Arrays.asList(1, 2, 1, 2), ((ConsCell) Util.demand(Pmpower.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), list(1, 2), 2))).toList());
	}

	@Test
	public void mfixListTiesTheResultToItsOwnHead() {
		// Each call of f sees the head of its own result: here the only element is the cyclic list
		// 1, 1, 1, ...
		final ConsCell result = PmfixList.invoke(originCtx, fn(a -> list(new ConsCell(1, a[0]))));
		assertEquals(1, result.length());
		// The single element is a cyclic list, so only a prefix taken with take is compared;
		// reading it whole would never end.
		assertEquals(Arrays.asList(1, 1, 1), Ptake.invoke(originCtx, 3, result.head()).toList());
		// A function that ignores its argument gives its own result.
		assertEquals(Arrays.asList(4, 5), PmfixList.invoke(originCtx, fn(a -> list(4, 5))).toList());
	}
}
