/*
 * Tests the type class instances of silver:core by fetching each member from an instance object
 * and invoking it with plain Java values, forcing the result with Util.demand. Instances that wrap
 * others, such as Eq of List or Functor of EitherT, are built around the inner instance they need.
 * Superclass members are reached through getSuper_ accessors. Values and readers such as list,
 * just, left, PLUS_ONE, action, run, either and items are statically imported from CoreValues. The
 * IO tests pass a Java log to their actions to check when an action runs and in what order.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static silver.core.CoreValues.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;

/**
 * The type class instances of silver:core, called through their members the way generated code
 * calls them (getMember_x().invoke(...)), on values built in each test.
 */
public class CoreInstancesTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	// ---- values

	private static Object call(final NodeFactory<?> f, final Object... args) {
		// Every call passes the shared CTX and no named arguments, then forces the result, because
		// a member may return an unforced value.
		return Util.demand(f.invoke(CTX, args, null));
	}

	private static boolean test(final NodeFactory<?> f, final Object... args) {
		// Unboxes a member's forced result as a Boolean, for eq, lt and the like.
		return (Boolean) call(f, args);
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/** The content of a just, or "nothing". */
	private static Object maybe(final Object m) {
		final Object v = Util.demand(m);
		// Forces the Maybe, then forces the single child of a just. A nothing is reported as the
		// string "nothing", so either case can be compared with assertEquals, including nested
		// Maybes.
		return v instanceof Pjust ? Util.demand(((Node) v).getChild(0)) : "nothing";
	}

	private static NLocation loc(final String file, final int line, final int column) {
		// A location one column wide on a single line, with its last two fields fixed at 0 and 1.
		// Locations built here therefore differ only in file, line and column.
		return new Ploc(s(file), line, column, line, column + 1, 0, 1);
	}

	// ---- Eq and Ord

	@Test
	public void eqAndOrdOfIntegerCompareByValue() {
		final CEq eq = new Isilver_core_Eq_Integer();
		// A separately boxed 3 still compares equal, so equality is by value.
		assertTrue(test(eq.getMember_eq(), 3, Integer.valueOf(3)));
		assertFalse(test(eq.getMember_eq(), 3, 4));
		assertTrue(test(eq.getMember_neq(), 3, 4));
		final COrd ord = new Isilver_core_Ord_Integer();
		// Only the sign of compare is checked for unequal values; equal values must give exactly
		// 0.
		assertTrue((Integer) call(ord.getMember_compare(), 3, 5) < 0);
		assertEquals(0, call(ord.getMember_compare(), 5, 5));
		assertTrue(test(ord.getMember_lt(), -2, 1));
		assertFalse(test(ord.getMember_gt(), -2, 1));
		assertTrue(test(ord.getMember_lte(), 1, 1));
		assertTrue(test(ord.getMember_gte(), 2, 1));
		// max of 7 and 2 returns 7, and min returns 2.
		assertEquals(7, call(ord.getMember_max(), 7, 2));
		assertEquals(2, call(ord.getMember_min(), 7, 2));
	}

	@Test
	public void eqAndOrdOfListsCompareElementByElement() {
		final CEq eq = new Isilver_core_Eq_List_a0(new Isilver_core_Eq_Integer());
		assertTrue(test(eq.getMember_eq(), list(1, 2), list(1, 2)));
		assertFalse(test(eq.getMember_eq(), list(1, 2), list(1, 3)));
		assertTrue(test(eq.getMember_neq(), list(1, 2), list(1, 2, 3)));
		assertTrue(test(eq.getMember_eq(), ConsCell.nil, ConsCell.nil));
		final COrd ord = new Isilver_core_Ord_List_a0(new Isilver_core_Ord_Integer());
		assertTrue(test(ord.getMember_lt(), list(1, 2), list(1, 3)));
		// A proper prefix is less than the longer list, so [1] < [1, 0].
		assertTrue(test(ord.getMember_lt(), list(1), list(1, 0)));
		// The first differing element decides before length does, so [2] > [1, 9].
		assertTrue(test(ord.getMember_gt(), list(2), list(1, 9)));
		assertEquals(0, call(ord.getMember_compare(), list(4, 5), list(4, 5)));
	}

	@Test
	public void eqAndOrdOfMaybeAndEitherCompareConstructorsThenContents() {
		final CEq eqMaybe = new Isilver_core_Eq_silver_core_Maybe_a0(new Isilver_core_Eq_Integer());
		assertTrue(test(eqMaybe.getMember_eq(), just(1), just(1)));
		assertFalse(test(eqMaybe.getMember_eq(), just(1), just(2)));
		assertFalse(test(eqMaybe.getMember_eq(), nothing(), just(1)));
		assertTrue(test(eqMaybe.getMember_eq(), nothing(), nothing()));
		final COrd ordMaybe = new Isilver_core_Ord_silver_core_Maybe_a0(new Isilver_core_Ord_Integer());
		// The derived order puts just before nothing: compare(nothing, just(x)) is 1.
		assertTrue(test(ordMaybe.getMember_lt(), just(0), nothing()));
		assertEquals(0, call(ordMaybe.getMember_compare(), nothing(), nothing()));
		// When both values are just, their contents decide the order.
		assertTrue(test(ordMaybe.getMember_lt(), just(1), just(2)));

		final CEq eqEither = new Isilver_core_Eq_silver_core_Either_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_Integer());
		assertTrue(test(eqEither.getMember_eq(), left(s("a")), left(s("a"))));
		assertFalse(test(eqEither.getMember_eq(), right(1), right(2)));
		// left "1" and right 1 are unequal because their constructors differ, even though their
		// contents print alike.
		assertTrue(test(eqEither.getMember_neq(), left(s("1")), right(1)));
		final COrd ordEither = new Isilver_core_Ord_silver_core_Either_a0_a1(new Isilver_core_Ord_String(), new Isilver_core_Ord_Integer());
		// Every left orders before every right, whatever the contents; within the same constructor
		// the contents decide.
		assertTrue(test(ordEither.getMember_lt(), left(s("z")), right(0)));
		assertTrue(test(ordEither.getMember_lt(), left(s("a")), left(s("b"))));
		assertTrue(test(ordEither.getMember_gt(), right(3), right(2)));
	}

	@Test
	public void eqAndOrdOfPairAndUnit() {
		final CEq eqPair = new Isilver_core_Eq_silver_core_Pair_a0_a1(new Isilver_core_Eq_Integer(), new Isilver_core_Eq_String());
		assertTrue(test(eqPair.getMember_eq(), new Ppair(false, 1, s("x")), new Ppair(false, 1, s("x"))));
		assertFalse(test(eqPair.getMember_eq(), new Ppair(false, 1, s("x")), new Ppair(false, 1, s("y"))));
		final COrd ordPair = new Isilver_core_Ord_silver_core_Pair_a0_a1(new Isilver_core_Ord_Integer(), new Isilver_core_Ord_String());
		// The first components decide, so (1, z) < (2, a). The second components are compared only
		// on a tie, as in (1, a) < (1, b).
		assertTrue(test(ordPair.getMember_lt(), new Ppair(false, 1, s("z")), new Ppair(false, 2, s("a"))));
		assertTrue(test(ordPair.getMember_lt(), new Ppair(false, 1, s("a")), new Ppair(false, 1, s("b"))));
		assertEquals(0, call(ordPair.getMember_compare(), new Ppair(false, 1, s("a")), new Ppair(false, 1, s("a"))));

		// Unit's single value equals itself, so neq is false and compare gives 0.
		assertTrue(test(new Isilver_core_Eq_silver_core_Unit().getMember_eq(), new Punit(false), new Punit(false)));
		assertFalse(test(new Isilver_core_Eq_silver_core_Unit().getMember_neq(), new Punit(false), new Punit(false)));
		assertEquals(0, call(new Isilver_core_Ord_silver_core_Unit().getMember_compare(), new Punit(false), new Punit(false)));
	}

	@Test
	public void eqAndOrdOfLocationAndTerminalDescriptor() {
		final CEq eqLoc = new Isilver_core_Eq_silver_core_Location();
		assertTrue(test(eqLoc.getMember_eq(), loc("A.sv", 3, 4), loc("A.sv", 3, 4)));
		assertFalse(test(eqLoc.getMember_eq(), loc("A.sv", 3, 4), loc("A.sv", 3, 5)));
		final COrd ordLoc = new Isilver_core_Ord_silver_core_Location();
		assertTrue(test(ordLoc.getMember_lt(), loc("A.sv", 3, 9), loc("A.sv", 4, 1)));
		assertTrue(test(ordLoc.getMember_lt(), loc("A.sv", 9, 9), loc("B.sv", 1, 1)));
		assertTrue(test(ordLoc.getMember_gt(), loc("A.sv", 3, 5), loc("A.sv", 3, 4)));

		final CEq eqTerm = new Isilver_core_Eq_silver_core_TerminalDescriptor();
		final NTerminalDescriptor a = new PterminalDescriptor(false, s("x"), list(s("Id")), loc("A.sv", 1, 0), s("Id_t"));
		final NTerminalDescriptor same = new PterminalDescriptor(false, s("x"), list(s("Id")), loc("A.sv", 1, 0), s("Id_t"));
		// This descriptor differs from a only in its lexeme, which alone is enough to break
		// equality.
		final NTerminalDescriptor otherLexeme = new PterminalDescriptor(false, s("y"), list(s("Id")), loc("A.sv", 1, 0), s("Id_t"));
		assertTrue(test(eqTerm.getMember_eq(), a, same));
		assertFalse(test(eqTerm.getMember_eq(), a, otherLexeme));
		assertTrue(test(eqTerm.getMember_neq(), a, otherLexeme));
	}

	// ---- Functor, Apply, Applicative, Bind

	@Test
	public void functorMapsInsideListMaybeEitherEitherTMaybeTAndIO() {
		assertEquals(Arrays.asList(2, 3, 4), items(call(new Isilver_core_Functor_List().getMember_map(), PLUS_ONE, list(1, 2, 3))));
		// Maybe's map changes the content of a just, 4 to 5, and leaves nothing as nothing.
		assertEquals(5, maybe(call(new Isilver_core_Functor_silver_core_Maybe().getMember_map(), PLUS_ONE, just(4))));
		assertEquals("nothing", maybe(call(new Isilver_core_Functor_silver_core_Maybe().getMember_map(), PLUS_ONE, nothing())));
		// Either's map touches only a right value; a left value passes through unchanged.
		assertEquals("right 8", either(call(new Isilver_core_Functor_silver_core_Either_a0().getMember_map(), PLUS_ONE, right(7))));
		assertEquals("left e", either(call(new Isilver_core_Functor_silver_core_Either_a0().getMember_map(), PLUS_ONE, left(s("e")))));

		final CFunctor eitherT = new Isilver_core_Functor_silver_core_EitherT_a0_a1(new Isilver_core_Functor_silver_core_Maybe());
		// For EitherT over Maybe, running gives a Maybe of an Either, which is unwrapped by maybe
		// and then either. The function reaches the right value inside the just.
		assertEquals("right 2", either(maybe(eitherTRun(call(eitherT.getMember_map(), PLUS_ONE, new PeitherT(false, just(right(1))))))));
		final CFunctor maybeT = new Isilver_core_Functor_silver_core_MaybeT_a0(new Isilver_core_Functor_List());
		// MaybeT over List maps inside each element's Maybe: just 1 becomes just 2, and nothing
		// stays nothing.
		final List<Object> runs = items(maybeTRun(call(maybeT.getMember_map(), PLUS_ONE, new PmaybeT(false, list(just(1), nothing())))));
		assertEquals(Arrays.asList(2, "nothing"), Arrays.asList(maybe(runs.get(0)), maybe(runs.get(1))));

		final List<String> log = new ArrayList<>();
		final Object mapped = call(new Isilver_core_Functor_silver_core_IO().getMember_map(), PLUS_ONE, action(log, "read", 41));
		// Mapping over an IO action does not run it. The log stays empty until run, and afterwards
		// holds the read exactly once.
		assertTrue(log.isEmpty());
		assertEquals(42, run(mapped));
		assertEquals(Arrays.asList("read"), log);
	}

	@Test
	public void applyAndApplicativeCombineWrappedFunctionsAndValues() {
		final NodeFactory<Object> times10 = fn(x -> (Integer) x * 10);
		// List ap applies each function to every value, functions outermost: +1 over 1 and 2, then
		// *10 over 1 and 2.
		assertEquals(Arrays.asList(2, 3, 10, 20), items(call(new Isilver_core_Apply_List().getMember_ap(), list(PLUS_ONE, times10), list(1, 2))));
		assertEquals(Arrays.asList(5), items(call(new Isilver_core_Applicative_List().getMember_pure(), 5)));
		assertEquals(4, maybe(call(new Isilver_core_Apply_silver_core_Maybe().getMember_ap(), just(PLUS_ONE), just(3))));
		// A nothing function gives nothing without using the value.
		assertEquals("nothing", maybe(call(new Isilver_core_Apply_silver_core_Maybe().getMember_ap(), nothing(), just(3))));
		assertEquals(9, maybe(call(new Isilver_core_Applicative_silver_core_Maybe().getMember_pure(), 9)));
		assertEquals("right 6", either(call(new Isilver_core_Apply_silver_core_Either_a0().getMember_ap(), right(PLUS_ONE), right(5))));
		// A left function short-circuits, and its own left value is the result.
		assertEquals("left no", either(call(new Isilver_core_Apply_silver_core_Either_a0().getMember_ap(), left(s("no")), right(5))));

		final CMonad maybeMonad = new Isilver_core_Monad_silver_core_Maybe();
		final CApplicative eitherT = new Isilver_core_Applicative_silver_core_EitherT_a0_a1(maybeMonad);
		// pure wraps PLUS_ONE in EitherT over Maybe. The ap member is reached through the Apply
		// superclass, and applying it to pure 2 gives right 3; a left on the function side stays
		// left bad.
		final Object pureF = call(eitherT.getMember_pure(), PLUS_ONE);
		assertEquals("right 1", either(maybe(eitherTRun(call(eitherT.getMember_pure(), 1)))));
		assertEquals("right 3", either(maybe(eitherTRun(call(eitherT.getSuper_silver_core_Apply().getMember_ap(), pureF, call(eitherT.getMember_pure(), 2))))));
		assertEquals("left bad", either(maybe(eitherTRun(call(eitherT.getSuper_silver_core_Apply().getMember_ap(), new PeitherT(false, just(left(s("bad")))), call(eitherT.getMember_pure(), 2))))));

		final CApplicative maybeT = new Isilver_core_Applicative_silver_core_MaybeT_a0(new Isilver_core_Monad_List());
		// MaybeT over List applies the pure function inside each element: just 1 becomes just 2,
		// and nothing stays nothing.
		final List<Object> runs = items(maybeTRun(call(maybeT.getSuper_silver_core_Apply().getMember_ap(), call(maybeT.getMember_pure(), PLUS_ONE), new PmaybeT(false, list(just(1), nothing())))));
		assertEquals(Arrays.asList(2, "nothing"), Arrays.asList(maybe(runs.get(0)), maybe(runs.get(1))));

		final List<String> log = new ArrayList<>();
		final Object ioAp = call(new Isilver_core_Apply_silver_core_IO().getMember_ap(), action(log, "f", PLUS_ONE), action(log, "x", 9));
		assertEquals(10, run(ioAp));
		// IO ap runs the function action before the value action, as the log order f then x shows.
		// The result is 9 + 1 = 10.
		assertEquals(Arrays.asList("f", "x"), log);
		assertEquals(s("v"), run(call(new Isilver_core_Applicative_silver_core_IO().getMember_pure(), s("v"))));
	}

	@Test
	public void bindChainsAndShortCircuits() {
		final NodeFactory<Object> twice = fn(x -> list(x, x));
		// List bind concatenates the lists that twice returns: [1, 1] followed by [2, 2].
		assertEquals(Arrays.asList(1, 1, 2, 2), items(call(new Isilver_core_Monad_List().getSuper_silver_core_Bind().getMember_bind(), list(1, 2), twice)));
		final NodeFactory<Object> half = fn(x -> (Integer) x % 2 == 0 ? just((Integer) x / 2) : nothing());
		// 6 is even and halves to 3; 5 is odd, so half returns nothing.
		assertEquals(3, maybe(call(new Isilver_core_Bind_silver_core_Maybe().getMember_bind(), just(6), half)));
		assertEquals("nothing", maybe(call(new Isilver_core_Bind_silver_core_Maybe().getMember_bind(), just(5), half)));
		final NodeFactory<Object> checked = fn(x -> (Integer) x > 0 ? right(x) : left(s("neg")));
		assertEquals("right 4", either(call(new Isilver_core_Bind_silver_core_Either_a0().getMember_bind(), right(4), checked)));
		assertEquals("left neg", either(call(new Isilver_core_Bind_silver_core_Either_a0().getMember_bind(), right(-4), checked)));
		// A left input never reaches checked, and its own message is kept.
		assertEquals("left first", either(call(new Isilver_core_Bind_silver_core_Either_a0().getMember_bind(), left(s("first")), checked)));

		final CBind eitherT = new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_Maybe());
		final NodeFactory<Object> checkedT = fn(x -> new PeitherT(false, just(call(checked, x))));
		// EitherT bind runs checkedT on the right inside the just. For 2 the result is right 2;
		// for -2 checkedT's left neg becomes the result.
		assertEquals("right 2", either(maybe(eitherTRun(call(eitherT.getMember_bind(), new PeitherT(false, just(right(2))), checkedT)))));
		assertEquals("left neg", either(maybe(eitherTRun(call(eitherT.getMember_bind(), new PeitherT(false, just(right(-2))), checkedT)))));

		final CBind maybeT = new Isilver_core_Monad_silver_core_MaybeT_a0(new Isilver_core_Monad_List()).getSuper_silver_core_Bind();
		final NodeFactory<Object> halfT = fn(x -> new PmaybeT(false, list(call(half, x))));
		// MaybeT over List binds each element: just 8 halves to 4, just 3 is odd and gives
		// nothing, and nothing stays nothing.
		final List<Object> runs = items(maybeTRun(call(maybeT.getMember_bind(), new PmaybeT(false, list(just(8), nothing(), just(3))), halfT)));
		assertEquals(Arrays.asList(4, "nothing", "nothing"), Arrays.asList(maybe(runs.get(0)), maybe(runs.get(1)), maybe(runs.get(2))));

		final List<String> log = new ArrayList<>();
		// The second action is built from the first's result 20, so its log entry reads "second
		// 20" and it returns 21. The log shows that first runs before second.
		final Object chained = call(new Isilver_core_Monad_silver_core_IO().getSuper_silver_core_Bind().getMember_bind(), action(log, "first", 20), fn(x -> action(log, "second " + x, (Integer) x + 1)));
		assertEquals(21, run(chained));
		assertEquals(Arrays.asList("first", "second 20"), log);
	}

	// ---- Alt, MonadFail, MonadTrans

	@Test
	public void altKeepsTheFirstSuccessOrAppendsLists() {
		// List alt appends the two lists, and the Plus empty is the empty list.
		assertEquals(Arrays.asList(1, 2, 3), items(call(new Isilver_core_Alt_List().getMember_alt(), list(1), list(2, 3))));
		assertEquals(Arrays.asList(), items(new Isilver_core_Plus_List().getMember_empty()));
		// Maybe alt keeps the first just and falls to the second value only on nothing; Plus empty
		// for Maybe is nothing.
		assertEquals(1, maybe(call(new Isilver_core_Alt_silver_core_Maybe().getMember_alt(), just(1), just(2))));
		assertEquals(2, maybe(call(new Isilver_core_Alt_silver_core_Maybe().getMember_alt(), nothing(), just(2))));
		assertEquals("nothing", maybe(new Isilver_core_Plus_silver_core_Maybe().getMember_empty()));
		// Either alt takes the first right. With two lefts, the first left is kept.
		assertEquals("right 2", either(call(new Isilver_core_Alt_silver_core_Either_a0().getMember_alt(), left(s("a")), right(2))));
		assertEquals("left a", either(call(new Isilver_core_Alt_silver_core_Either_a0().getMember_alt(), left(s("a")), left(s("b")))));

		final CAlt eitherT = new Isilver_core_Alt_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_Maybe());
		// EitherT alt over Maybe falls through to the second computation when the first holds a
		// left, and keeps the first when it holds a right.
		assertEquals("right 5", either(maybe(eitherTRun(call(eitherT.getMember_alt(), new PeitherT(false, just(left(s("x")))), new PeitherT(false, just(right(5))))))));
		assertEquals("right 4", either(maybe(eitherTRun(call(eitherT.getMember_alt(), new PeitherT(false, just(right(4))), new PeitherT(false, just(right(5))))))));

		final CAlt maybeT = new Isilver_core_Alt_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_Maybe());
		// For MaybeT over Maybe, running gives a Maybe of a Maybe, so maybe is applied twice. An
		// inner nothing falls through to the second computation, and an inner just 6 is kept over
		// just 7.
		assertEquals(7, maybe(maybe(maybeTRun(call(maybeT.getMember_alt(), new PmaybeT(false, just(nothing())), new PmaybeT(false, just(just(7))))))));
		assertEquals(6, maybe(maybe(maybeTRun(call(maybeT.getMember_alt(), new PmaybeT(false, just(just(6))), new PmaybeT(false, just(just(7))))))));
	}

	@Test
	public void monadFailGivesEachTypesFailure() {
		// For List and Maybe, fail ignores its message and gives the empty list or nothing.
		// EitherT with String errors puts the message in a left.
		assertEquals(Arrays.asList(), items(call(new Isilver_core_MonadFail_List().getMember_fail(), s("why"))));
		assertEquals("nothing", maybe(call(new Isilver_core_MonadFail_silver_core_Maybe().getMember_fail(), s("why"))));
		final CMonadFail eitherT = new Isilver_core_MonadFail_silver_core_EitherT_String_a0(new Isilver_core_Monad_silver_core_Maybe());
		assertEquals("left why", either(maybe(eitherTRun(call(eitherT.getMember_fail(), s("why"))))));
		final CMonadFail maybeT = new Isilver_core_MonadFail_silver_core_MaybeT_a0(new Isilver_core_Monad_List());
		// MaybeT over List fails with a one-element list holding nothing.
		assertEquals(Arrays.asList("nothing"), Arrays.asList(maybe(items(maybeTRun(call(maybeT.getMember_fail(), s("why")))).get(0))));
		// The Monad superclass of the IO instance sequences like IO's own bind.
		assertTrue(new Isilver_core_MonadFail_silver_core_IO().getSuper_silver_core_Monad().getSuper_silver_core_Bind() instanceof Isilver_core_Bind_silver_core_IO);
	}

	@Test
	public void monadTransLiftsTheInnerComputation() {
		// lift takes the inner Monad instance and wraps each inner result in right, so just 3
		// becomes an EitherT holding just(right 3).
		final Object liftedE = call(new Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new Isilver_core_Monad_silver_core_Maybe()), just(3));
		assertEquals("right 3", either(maybe(eitherTRun(liftedE))));
		// Lifting a list into MaybeT wraps every element in just, keeping order.
		final Object liftedM = call(new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new Isilver_core_Monad_List()), list(1, 2));
		final List<Object> runs = items(maybeTRun(liftedM));
		assertEquals(Arrays.asList(1, 2), Arrays.asList(maybe(runs.get(0)), maybe(runs.get(1))));

		final List<String> log = new ArrayList<>();
		final Object liftedIO = call(new Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(new Isilver_core_Monad_silver_core_IO()), action(log, "io", 8));
		// Lifting an IO action into EitherT does not change its effect: running the outer result
		// runs the action once, and the value comes out as right 8.
		assertEquals("right 8", either(run(eitherTRun(liftedIO))));
		assertEquals(Arrays.asList("io"), log);
	}

	// ---- Semigroup and rings

	@Test
	public void semigroupAppendsMaybePairAndUnit() {
		final CSemigroup strings = new Isilver_core_Semigroup_String();
		final CSemigroup maybes = new Isilver_core_Semigroup_silver_core_Maybe_a0(strings);
		// Maybe's append joins two justs with the inner String append. A nothing on either side is
		// skipped, and two nothings stay nothing.
		assertEquals(s("ab"), maybe(call(maybes.getMember_append(), just(s("a")), just(s("b")))));
		assertEquals(s("a"), maybe(call(maybes.getMember_append(), just(s("a")), nothing())));
		assertEquals(s("b"), maybe(call(maybes.getMember_append(), nothing(), just(s("b")))));
		assertEquals("nothing", maybe(call(maybes.getMember_append(), nothing(), nothing())));

		// Pairs append component by component: the strings by concatenation, and the lists through
		// the Semigroup built from the list Alt instance, which appends.
		final CSemigroup pairs = new Isilver_core_Semigroup_silver_core_Pair_a0_a1(strings, new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()));
		final Node p = (Node) call(pairs.getMember_append(), new Ppair(false, s("x"), list(1)), new Ppair(false, s("y"), list(2)));
		assertEquals(s("xy"), Util.demand(p.getChild(0)));
		assertEquals(Arrays.asList(1, 2), items(p.getChild(1)));

		// Appending two units gives a unit.
		assertTrue(call(new Isilver_core_Semigroup_silver_core_Unit().getMember_append(), new Punit(false), new Punit(false)) instanceof Punit);
	}

	@Test
	public void ringSemiringAndEuclideanRingOfInteger() {
		final CSemiring semiring = new Isilver_core_Semiring_Integer();
		assertEquals(7, call(semiring.getMember_add(), 3, 4));
		assertEquals(12, call(semiring.getMember_mul(), 3, 4));
		// zero and one are plain values rather than functions, so they are compared directly
		// without call.
		assertEquals(0, semiring.getMember_zero());
		assertEquals(1, semiring.getMember_one());
		final CRing ring = new Isilver_core_Ring_Integer();
		assertEquals(-1, call(ring.getMember_sub(), 3, 4));
		assertEquals(-5, call(ring.getMember_negate(), 5));
		final CEuclideanRing euclid = new Isilver_core_EuclideanRing_Integer();
		// The degree of -7 is its absolute value, 7.
		assertEquals(7, call(euclid.getMember_degree(), -7));
		// -7 div 2 is -3 and -7 mod 2 is -1, so division truncates toward zero and the remainder
		// takes the dividend's sign: 2 * -3 + -1 = -7.
		assertEquals(-3, call(euclid.getMember_div(), -7, 2));
		assertEquals(-1, call(euclid.getMember_mod(), -7, 2));
		// The superclass chain reaches the same Integer arithmetic.
		final CRing viaEuclid = euclid.getSuper_silver_core_CommutativeRing().getSuper_silver_core_Ring();
		// Adding 4 and 6 through the Semiring reached from the EuclideanRing instance gives 10,
		// the same result as the Semiring instance above.
		assertEquals(10, call(viaEuclid.getSuper_silver_core_Semiring().getMember_add(), 4, 6));
	}
}
