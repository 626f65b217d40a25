/*
 * Each test calls a helper's static invoke with CTX and an instance dictionary built directly, and
 * unpacks the result with the CoreValues readers (items, either, eitherTRun, maybeTRun, run) and
 * with maybe below. Transformer dictionaries take the dictionary of the inner monad as their
 * constructor argument, for instance EitherT over Maybe. The IO cases build their actions with
 * action and a shared log, so the number and order of effects are checked alongside the values.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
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
 * The monadic helpers of silver:core (apM, filterM, join, liftM1, traverse_, unless, when_, void,
 * voidLeft, voidRight), called through Pname.invoke with the dictionaries of List, Maybe, Either,
 * EitherT, MaybeT and IO.
 */
public class MonadicHelpersTest {
	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** The content of a just (a Unit shows as "unit"), or "nothing". */
	private static Object maybe(final Object m) {
		// Anything that is not a Pjust, including a value that is not a Maybe at all, reads as
		// "nothing".
		final Object v = Util.demand(m);
		if (!(v instanceof Pjust)) {
			return "nothing";
		}
		final Object content = Util.demand(((Node) v).getChild(0));
		// Unit content is turned into "unit" so the assertions can compare plain values.
		return content instanceof Punit ? "unit" : content;
	}

	@Test
	public void apMAppliesAWrappedFunctionToAWrappedValue() {
		final NodeFactory<Object> times10 = fn(x -> (Integer) x * 10);
		// Every function meets every value, functions outermost: [1+1, 2+1, 1*10, 2*10] = [2, 3,
		// 10, 20].
		assertEquals(Arrays.asList(2, 3, 10, 20), items(PapM.invoke(CTX, new Isilver_core_Monad_List(), list(PLUS_ONE, times10), list(1, 2))));
		// 3 + 1 = 4.
		assertEquals(4, maybe(PapM.invoke(CTX, new Isilver_core_Monad_silver_core_Maybe(), just(PLUS_ONE), just(3))));
		assertEquals("nothing", maybe(PapM.invoke(CTX, new Isilver_core_Monad_silver_core_Maybe(), just(PLUS_ONE), nothing())));
		final CMonad eitherT = new Isilver_core_Monad_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_Maybe());
		// Run just(right(PLUS_ONE)) applied to run just(right(5)) gives just(right(6)).
		assertEquals("right 6", either(maybe(eitherTRun(PapM.invoke(CTX, eitherT, new PeitherT(false, just(new Pright(false, PLUS_ONE))), new PeitherT(false, just(new Pright(false, 5))))))));

		final List<String> log = new ArrayList<>();
		// The function action runs before the value action; PLUS_ONE applied to 7 gives 8.
		assertEquals(8, run(PapM.invoke(CTX, new Isilver_core_Monad_silver_core_IO(), action(log, "f", PLUS_ONE), action(log, "x", 7))));
		assertEquals(Arrays.asList("f", "x"), log);
	}

	@Test
	public void filterMKeepsTheElementsAWrappedTestAccepts() {
		final NodeFactory<Object> positive = fn(x -> just((Integer) x > 0));
		// -2 gets just(false) and is dropped, giving just([1, 3]).
		assertEquals(Arrays.asList(1, 3), items(maybe(PfilterM.invoke(CTX, new Isilver_core_Applicative_silver_core_Maybe(), positive, list(1, -2, 3)))));
		final NodeFactory<Object> onlySmall = fn(x -> (Integer) x < 10 ? just((Integer) x > 0) : nothing());
		// 20 gets nothing, so the whole result is nothing although 1 was accepted.
		assertEquals("nothing", maybe(PfilterM.invoke(CTX, new Isilver_core_Applicative_silver_core_Maybe(), onlySmall, list(1, 20))));

		// With lists every element is both kept and dropped, which lists every sublist.
		final NodeFactory<Object> both = fn(x -> list(true, false));
		// Keeping or dropping each of 1 and 2 gives 2 × 2 = 4 sublists, from [1, 2] with both kept
		// first to [] with both dropped last.
		final List<Object> sublists = items(PfilterM.invoke(CTX, new Isilver_core_Applicative_List(), both, list(1, 2)));
		assertEquals(4, sublists.size());
		assertEquals(Arrays.asList(1, 2), items(sublists.get(0)));
		assertEquals(Arrays.asList(), items(sublists.get(3)));

		final List<String> log = new ArrayList<>();
		final NodeFactory<Object> askEven = fn(x -> action(log, "ask " + x, (Integer) x % 2 == 0));
		// Every test action runs, in list order, and the evens 2 and 4 are kept.
		assertEquals(Arrays.asList(2, 4), items(run(PfilterM.invoke(CTX, new Isilver_core_Applicative_silver_core_IO(), askEven, list(1, 2, 3, 4)))));
		assertEquals(Arrays.asList("ask 1", "ask 2", "ask 3", "ask 4"), log);
	}

	@Test
	public void joinRemovesOneLayer() {
		// One layer of lists is concatenated; the empty inner list adds nothing.
		assertEquals(Arrays.asList(1, 2, 3), items(Pjoin.invoke(CTX, new Isilver_core_Bind_List(), list(list(1), ConsCell.nil, list(2, 3)))));
		assertEquals(5, maybe(Pjoin.invoke(CTX, new Isilver_core_Bind_silver_core_Maybe(), just(just(5)))));
		assertEquals("nothing", maybe(Pjoin.invoke(CTX, new Isilver_core_Bind_silver_core_Maybe(), just(nothing()))));
		assertEquals("right 2", either(Pjoin.invoke(CTX, new Isilver_core_Bind_silver_core_Either_a0(), new Pright(false, new Pright(false, 2)))));
		// An inner left survives the join.
		assertEquals("left e", either(Pjoin.invoke(CTX, new Isilver_core_Bind_silver_core_Either_a0(), new Pright(false, new Pleft(false, new StringCatter("e"))))));

		final CBind maybeT = new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_Maybe());
		final Object nested = new PmaybeT(false, just(just(new PmaybeT(false, just(just(9))))));
		// The run of the result is just(just(9)): the first maybe strips the inner monad's Maybe,
		// the second MaybeT's own.
		assertEquals(9, maybe(maybe(maybeTRun(Pjoin.invoke(CTX, maybeT, nested)))));

		final List<String> log = new ArrayList<>();
		// The outer action's value is the inner action; join runs the outer then the inner and
		// gives the inner's 3.
		assertEquals(3, run(Pjoin.invoke(CTX, new Isilver_core_Bind_silver_core_IO(), action(log, "outer", action(log, "inner", 3)))));
		assertEquals(Arrays.asList("outer", "inner"), log);
	}

	@Test
	public void liftM1MapsAFunctionThroughTheMonad() {
		assertEquals(Arrays.asList(2, 3), items(PliftM1.invoke(CTX, new Isilver_core_Monad_List(), PLUS_ONE, list(1, 2))));
		assertEquals(11, maybe(PliftM1.invoke(CTX, new Isilver_core_Monad_silver_core_Maybe(), PLUS_ONE, just(10))));
		final CMonad eitherT = new Isilver_core_Monad_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_Maybe());
		// 1 + 1 = 2; a left passes through unchanged without the function being applied.
		assertEquals("right 2", either(maybe(eitherTRun(PliftM1.invoke(CTX, eitherT, PLUS_ONE, new PeitherT(false, just(new Pright(false, 1))))))));
		assertEquals("left stop", either(maybe(eitherTRun(PliftM1.invoke(CTX, eitherT, PLUS_ONE, new PeitherT(false, just(new Pleft(false, new StringCatter("stop")))))))));
		final CMonad maybeT = new Isilver_core_Monad_silver_core_MaybeT_a0(new Isilver_core_Monad_List());
		// MaybeT over List: the run is a list of Maybes; just(1) becomes just(2) and nothing stays
		// nothing.
		final List<Object> runs = items(maybeTRun(PliftM1.invoke(CTX, maybeT, PLUS_ONE, new PmaybeT(false, list(just(1), nothing())))));
		assertEquals(Arrays.asList(2, "nothing"), Arrays.asList(maybe(runs.get(0)), maybe(runs.get(1))));

		final List<String> log = new ArrayList<>();
		// The single action is logged once.
		assertEquals(6, run(PliftM1.invoke(CTX, new Isilver_core_Monad_silver_core_IO(), PLUS_ONE, action(log, "x", 5))));
		assertEquals(Arrays.asList("x"), log);
	}

	@Test
	public void traverse_RunsEveryActionForItsEffectOnly() {
		final List<String> log = new ArrayList<>();
		final NodeFactory<Object> say = fn(x -> action(log, "say " + x, new Punit(false)));
		// Each action runs once in list order and the result is Unit.
		assertTrue(run(Ptraverse_.invoke(CTX, new Isilver_core_Applicative_silver_core_IO(), say, list(1, 2, 3))) instanceof Punit);
		assertEquals(Arrays.asList("say 1", "say 2", "say 3"), log);

		final NodeFactory<Object> nonZero = fn(x -> (Integer) x != 0 ? just(new Punit(false)) : nothing());
		assertEquals("unit", maybe(Ptraverse_.invoke(CTX, new Isilver_core_Applicative_silver_core_Maybe(), nonZero, list(1, 2))));
		// The 0 gives nothing, which makes the whole result nothing.
		assertEquals("nothing", maybe(Ptraverse_.invoke(CTX, new Isilver_core_Applicative_silver_core_Maybe(), nonZero, list(1, 0, 2))));
		// An empty list gives just(unit).
		assertEquals("unit", maybe(Ptraverse_.invoke(CTX, new Isilver_core_Applicative_silver_core_Maybe(), nonZero, ConsCell.nil)));
	}

	@Test
	public void whenAndUnlessRunTheBodyOnlyOnTheirCondition() {
		final List<String> log = new ArrayList<>();
		final CApplicative io = new Isilver_core_Applicative_silver_core_IO();
		// when_ runs its body only on true and unless only on false, so the log below keeps just
		// two names.
		run(Pwhen_.invoke(CTX, io, true, action(log, "when true", new Punit(false))));
		run(Pwhen_.invoke(CTX, io, false, action(log, "when false", new Punit(false))));
		run(Punless.invoke(CTX, io, true, action(log, "unless true", new Punit(false))));
		assertTrue(run(Punless.invoke(CTX, io, false, action(log, "unless false", new Punit(false)))) instanceof Punit);
		assertEquals(Arrays.asList("when true", "unless false"), log);

		final CApplicative maybe = new Isilver_core_Applicative_silver_core_Maybe();
		// With Maybe, when_ on true gives the body itself; on false it gives just(unit) without
		// looking at the body.
		assertEquals("nothing", maybe(Pwhen_.invoke(CTX, maybe, true, nothing())));
		assertEquals("unit", maybe(Pwhen_.invoke(CTX, maybe, false, nothing())));
		assertEquals("unit", maybe(Punless.invoke(CTX, maybe, true, nothing())));
		assertEquals("nothing", maybe(Punless.invoke(CTX, maybe, false, nothing())));

		final CApplicative eitherT = new Isilver_core_Applicative_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_Maybe());
		final Object failing = new PeitherT(false, just(new Pleft(false, new StringCatter("failed"))));
		assertEquals("left failed", either(maybe(eitherTRun(Pwhen_.invoke(CTX, eitherT, true, failing)))));
		// unless on true skips the failing body, so the run is just(right(unit)).
		assertTrue(Util.demand(((Node) maybe(eitherTRun(Punless.invoke(CTX, eitherT, true, failing)))).getChild(0)) instanceof Punit);
	}

	@Test
	public void voidVoidLeftAndVoidRightReplaceTheValues() {
		// Each element becomes Unit and the length stays 2.
		final List<Object> units = items(Pvoid.invoke(CTX, new Isilver_core_Functor_List(), list(1, 2)));
		assertEquals(2, units.size());
		assertTrue(units.get(0) instanceof Punit && units.get(1) instanceof Punit);
		assertEquals("unit", maybe(Pvoid.invoke(CTX, new Isilver_core_Functor_silver_core_Maybe(), just(4))));
		assertEquals("nothing", maybe(Pvoid.invoke(CTX, new Isilver_core_Functor_silver_core_Maybe(), nothing())));

		// voidLeft takes the container first and the value second; voidRight below takes them the
		// other way round.
		assertEquals(Arrays.asList("z", "z"), items(PvoidLeft.invoke(CTX, new Isilver_core_Functor_List(), list(1, 2), "z")));
		assertEquals("right z", either(PvoidLeft.invoke(CTX, new Isilver_core_Functor_silver_core_Either_a0(), new Pright(false, 1), "z")));
		// A left is left untouched.
		assertEquals("left e", either(PvoidLeft.invoke(CTX, new Isilver_core_Functor_silver_core_Either_a0(), new Pleft(false, "e"), "z")));

		assertEquals(Arrays.asList("a", "a", "a"), items(PvoidRight.invoke(CTX, new Isilver_core_Functor_List(), "a", list(1, 2, 3))));
		assertEquals("a", maybe(PvoidRight.invoke(CTX, new Isilver_core_Functor_silver_core_Maybe(), "a", just(1))));

		final List<String> log = new ArrayList<>();
		assertEquals("done", run(PvoidLeft.invoke(CTX, new Isilver_core_Functor_silver_core_IO(), action(log, "work", 1), "done")));
		assertTrue(run(Pvoid.invoke(CTX, new Isilver_core_Functor_silver_core_IO(), action(log, "more", 2))) instanceof Punit);
		// Both actions still ran, even though their values were replaced.
		assertEquals(Arrays.asList("work", "more"), log);
	}
}
