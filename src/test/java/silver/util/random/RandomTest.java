/*
 * Checks the random generators with fixed seeds, so each draw is repeatable. A seed goes into
 * runTokenRandomGen as the token, and the first element of the returned pair is the value. The
 * test covers randomVal as a decorated node, shuffling and picking from lists, and the Arbitrary
 * and RandomRange instances. It checks kinds, ranges and errors rather than exact values. Error
 * cases run through failure, which gathers the messages of the raised exception and its causes.
 */
package silver.util.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.core.NLocation;
import silver.core.NPair;
import silver.core.NRandomGen;
import silver.core.Pleft;
import silver.core.Pright;

public class RandomTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	/** The value a generator draws from the token made of a fixed seed. */
	private static Object draw(final NRandomGen g, final long seed) {
		// The second element of the pair is the next token, which draw drops, so every draw starts
		// fresh from its own seed.
		final NPair p = PrunTokenRandomGen.invoke(ctx, Long.valueOf(seed), g);
		return Util.demand(p.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
	}

	private static Object genArb(final CArbitrary a, final int size, final long seed) {
		// genArb takes the size and gives a generator. There are no named arguments, so that array
		// is null.
		return draw((NRandomGen) a.getMember_genArb().invoke(ctx, new Object[] {size}, null), seed);
	}

	private static Object range(final CRandomRange r, final Object lo, final Object hi, final long seed) {
		return draw(r.getMember_randomRange().invoke(ctx, new Object[] {lo, hi}, null), seed);
	}

	/** The messages of an error and its causes, one a line. */
	private static String failure(final Runnable r) {
		try {
			r.run();
		} catch (final RuntimeException e) {
			return Reflection.messageOf(e);
		}
		fail("no error raised");
		// fail always throws, so this return only satisfies the compiler.
		return null;
	}

	@Test
	public void drawsWithFixedSeed() {
		// randomVal: decorated with a token as randomIn, it gives the value and the next token.
		final Lazy[] inhs = new Lazy[NRandomVal.num_inh_attrs];
		// The token is a Long, and randomOut hands back the next token, also a Long.
		inhs[Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal] = new Lazy() {
			public Object eval(final DecoratedNode context) {
				return Long.valueOf(42);
			}
		};
		final DecoratedNode v = new PrandomVal(new Isilver_util_random_Random_Integer()).decorate(TopNode.singleton, inhs);
		final Object value = v.synthesized(Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal);
		assertTrue(value instanceof Integer);
		assertTrue(v.synthesized(Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal) instanceof Long);
		// Decorating randomVal with token 42 draws the same Integer as running the instance's
		// random generator from seed 42.
		assertEquals(value, draw(new Isilver_util_random_Random_Integer().getMember_random(), 42));

		// randomShuffle gives a permutation of its input, repeats included, the same for one seed.
		final List<Object> input = Arrays.asList(5, 3, 9, 3, 1, 7, 2, 8);
		final List<Object> shuffled = ((ConsCell) draw(PrandomShuffle.invoke(ctx, ConsCell.fromList(input)), 7)).toList();
		final List<Object> sorted = new ArrayList<>(shuffled);
		Collections.sort(sorted, (a, b) -> (Integer) a - (Integer) b);
		// Sorting shows the output is a permutation: both 3s survive and nothing is added.
		assertEquals(Arrays.asList(1, 2, 3, 3, 5, 7, 8, 9), sorted);
		assertEquals(shuffled, ((ConsCell) draw(PrandomShuffle.invoke(ctx, ConsCell.fromList(input)), 7)).toList());
		assertTrue(((ConsCell) draw(PrandomShuffle.invoke(ctx, ConsCell.nil), 7)).nil());

		// randomElem picks an element of its list, and fails on an empty one.
		for (long seed = 0; seed < 10; seed++) {
			// The seeds 0 to 9 only vary the pick, so any element of input passes.
			assertTrue(input.contains(draw(PrandomElem.invoke(ctx, ConsCell.fromList(input)), seed)));
		}
		// An empty list raises an error, checked through its messages, instead of giving a value.
		assertTrue(failure(() -> draw(PrandomElem.invoke(ctx, ConsCell.nil), 1)).contains("randomElem of empty list!"));

		// Arbitrary instances: values of the right kind, within their fixed ranges.
		assertTrue(genArb(new Isilver_util_random_Arbitrary_Boolean(), 3, 1) instanceof Boolean);
		final int i = (Integer) genArb(new Isilver_util_random_Arbitrary_Integer(), 3, 2);
		// The Integer stays within -100 to 100, and the Float below within -10 to 10, as asserted
		// for these seeds.
		assertTrue(-100 <= i && i <= 100);
		final float f = (Float) genArb(new Isilver_util_random_Arbitrary_Float(), 3, 3);
		assertTrue(-10.0f <= f && f <= 10.0f);
		final String s = genArb(new Isilver_util_random_Arbitrary_String(), 10, 4).toString();
		// At size 10 the string is at most 50 characters long.
		assertTrue(s.length() <= 50);
		final List<Object> l = ((ConsCell) genArb(new Isilver_util_random_Arbitrary_List_a0(new Isilver_util_random_Arbitrary_Integer()), 4, 5)).toList();
		// The size sets the list length exactly, so size 4 gives four Integers.
		assertEquals(4, l.size());
		for (final Object x : l) {
			assertTrue(-100 <= (Integer) x && (Integer) x <= 100);
		}
		boolean sawLeft = false, sawRight = false;
		// Across twenty seeds, both a left holding an Integer and a right holding a Boolean must
		// appear.
		for (long seed = 0; seed < 20; seed++) {
			final Object e = genArb(new Isilver_util_random_Arbitrary_silver_core_Either_a0_a1(new Isilver_util_random_Arbitrary_Integer(), new Isilver_util_random_Arbitrary_Boolean()), 2, seed);
			if (e instanceof Pleft) {
				sawLeft = true;
				assertTrue(Util.demand(((Pleft) e).getChild(0)) instanceof Integer);
			} else {
				sawRight = true;
				assertTrue(e instanceof Pright);
				assertTrue(Util.demand(((Pright) e).getChild(0)) instanceof Boolean);
			}
		}
		assertTrue(sawLeft && sawRight);
		final NPair p = (NPair) genArb(new Isilver_util_random_Arbitrary_silver_core_Pair_a0_a1(new Isilver_util_random_Arbitrary_Integer(), new Isilver_util_random_Arbitrary_Float()), 2, 6);
		assertTrue(p.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair) instanceof Integer);
		assertTrue(p.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair) instanceof Float);
		final NLocation loc = (NLocation) genArb(new Isilver_util_random_Arbitrary_silver_core_Location(), 3, 7);
		// The filename of an arbitrary Location records the size it was drawn at.
		assertEquals("arbitrary at depth 3", loc.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location).toString());

		// RandomRange instances: Boolean within its bounds, Float scaled into them.
		final Isilver_util_random_RandomRange_Boolean rb = new Isilver_util_random_RandomRange_Boolean();
		// Equal bounds leave only one value. A lower bound of true over an upper bound of false is
		// an empty range and raises an error.
		assertEquals(Boolean.TRUE, range(rb, true, true, 1));
		assertEquals(Boolean.FALSE, range(rb, false, false, 1));
		assertTrue(range(rb, false, true, 1) instanceof Boolean);
		assertTrue(failure(() -> range(rb, true, false, 1)).contains("Empty Boolean range"));
		final Isilver_util_random_RandomRange_Float rf = new Isilver_util_random_RandomRange_Float();
		for (long seed = 0; seed < 10; seed++) {
			// Each Float result stays within the closed range 2 to 6 for every seed tried.
			final float x = (Float) range(rf, 2.0f, 6.0f, seed);
			assertTrue(2.0f <= x && x <= 6.0f);
		}
		assertTrue(failure(() -> range(rf, 3.0f, 1.0f, 1)).contains("Empty Float range"));
	}
}
