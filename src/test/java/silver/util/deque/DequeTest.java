/*
 * Builds small deques with cons, then checks reading and taking from both ends, reversal, and the
 * error on an empty deque. Reads go through head and tail, so each check also shows the order the
 * deque keeps.
 */
package silver.util.deque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.OriginContext;
import common.Reflection;

public class DequeTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static NDeque deque(final Object... items) {
		NDeque q = Pempty.invoke(ctx);
		// Consing from the last item back keeps argument order. For deque(1, 2, 3) it conses 3,
		// then 2, then 1, so head is 1.
		for (int i = items.length - 1; i >= 0; i--) {
			q = Pcons.invoke(ctx, items[i], q);
		}
		return q;
	}

	/** The first n items of a deque, read from the front with head and tail. */
	private static List<Object> items(NDeque q, final int n) {
		final List<Object> out = new ArrayList<>();
		// n must not exceed the size of the deque, or head of an empty deque raises an error.
		for (int i = 0; i < n; i++) {
			out.add(Phead.invoke(ctx, q));
			q = Ptail.invoke(ctx, q);
		}
		return out;
	}

	@Test
	public void frontBackAndEmpty() {
		final NDeque q = deque(1, 2, 3, 4, 5, 6);
		assertEquals(1, Phead.invoke(ctx, q));
		assertEquals(6, Plast.invoke(ctx, q));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), items(q, 6));
		assertEquals(Arrays.asList(2, 3, 4, 5, 6), items(Ptail.invoke(ctx, q), 5));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), items(Pinit.invoke(ctx, q), 5));
		assertEquals(Arrays.asList(6, 5, 4, 3, 2, 1), items(Preverse.invoke(ctx, q), 6));
		// Taking from the back until one item is left, then that item from both ends.
		NDeque r = q;
		// Five inits on six items leave only the 1.
		for (int i = 0; i < 5; i++) {
			r = Pinit.invoke(ctx, r);
		}
		assertEquals(1, Phead.invoke(ctx, r));
		assertEquals(1, Plast.invoke(ctx, r));
		// Its tail is empty, and head of an empty deque fails with the error its code names.
		try {
			Phead.invoke(ctx, Ptail.invoke(ctx, r));
			fail("head of an empty deque returned");
		} catch (final RuntimeException e) {
			final String messages = Reflection.messageOf(e);
			assertTrue(messages, messages.contains("Requested head of empty deque"));
		}
	}
}
