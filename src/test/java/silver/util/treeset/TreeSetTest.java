/*
 * Builds treesets and checks duplicate removal, ordering by an Ord or a given comparator,
 * containment, intersection, difference and set equality. Contents are read by copying each
 * TreeSet into an ArrayList, which keeps the set's own order.
 */
package silver.util.treeset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import common.BaseTypeRep;
import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

import silver.core.COrd;
import silver.core.Isilver_core_Ord_Integer;

public class TreeSetTest {
	private static final OriginContext ctx = new OriginContext(null, null);
	private static final COrd ord = new Isilver_core_Ord_Integer();

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static ConsCell list(final Object... items) {
		return ConsCell.fromList(Arrays.asList(items));
	}

	@Test
	public void buildCompareAndCombine() {
		// fromList drops duplicates and orders by the Ord instance; empty is empty.
		final TreeSet<Object> s = PfromList.invoke(ctx, ord, list(3, 1, 2, 3, 1));
		assertEquals(Arrays.asList(1, 2, 3), new ArrayList<Object>(s));
		assertTrue(PisEmpty.invoke(ctx, Pempty.invoke(ctx, ord)));
		assertFalse(PisEmpty.invoke(ctx, s));

		// emptyWith orders by the comparator it is given: here the reverse of Integer order.
		final NodeFactory<Integer> descending = new NodeFactory<Integer>() {
			@Override
			public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Second argument minus first reverses Integer order: for 2 and 4 it gives 2, so 4
				// comes first.
				return (Integer) Util.demandIndex(args, 1) - (Integer) Util.demandIndex(args, 0);
			}
			@Override
			public TypeRep getType() {
				return new BaseTypeRep("Integer");
			}
		};
		// The repeated 4 is kept once, giving 4, 2, 1.
		final TreeSet<Object> d = Padd.invoke(ctx, list(2, 4, 1, 4), PemptyWith.invoke(ctx, descending));
		assertEquals(Arrays.asList(4, 2, 1), new ArrayList<Object>(d));

		// Repeats in the checked list make no difference. 4 is not in s, so the second check is
		// false.
		assertTrue(PcontainsAll.invoke(ctx, list(1, 3, 3), s));
		assertFalse(PcontainsAll.invoke(ctx, list(1, 4), s));

		final TreeSet<Object> t = PfromList.invoke(ctx, ord, list(4, 2, 3, 2));
		// s is {1, 2, 3} and t is {2, 3, 4}. They share 2 and 3, only 1 is in s alone, and a set
		// minus itself is empty.
		assertEquals(Arrays.asList(2, 3), new ArrayList<Object>(Pintersect.invoke(ctx, s, t)));
		assertEquals(Arrays.asList(1), new ArrayList<Object>(Pdifference.invoke(ctx, s, t)));
		assertTrue(PisEmpty.invoke(ctx, Pdifference.invoke(ctx, s, s)));

		// Eq of sets: equal when each holds the other, whatever order or repeats built them.
		final NodeFactory<Boolean> eq = new Isilver_core_Eq_silver_util_treeset_Set_a0().getMember_eq();
		assertTrue(eq.invoke(ctx, new Object[] {s, PfromList.invoke(ctx, ord, list(2, 1, 3, 2))}, null));
		assertFalse(eq.invoke(ctx, new Object[] {s, t}, null));
		// {1, 2} lies inside s but lacks 3, so the two sets are not equal.
		assertFalse(eq.invoke(ctx, new Object[] {s, PfromList.invoke(ctx, ord, list(1, 2))}, null));
	}
}
