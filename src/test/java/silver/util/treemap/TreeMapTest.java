/*
 * Builds treemaps from key and value pairs and checks keys, entries, lookups, a reversed
 * comparator, and the Eq and Ord of whole maps. A map is a TreeMap from each key to the list of
 * its values, so a key given twice keeps both values. All maps use the one Integer Ord except the
 * one built with emptyWith.
 */
package silver.util.treemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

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
import silver.core.NPair;
import silver.core.Ppair;

public class TreeMapTest {
	private static final OriginContext ctx = new OriginContext(null, null);
	private static final COrd ord = new Isilver_core_Ord_Integer();

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static ConsCell pairs(final int... kvs) {
		final List<Object> out = new ArrayList<>();
		for (int i = 0; i < kvs.length; i += 2) {
			out.add(new Ppair(false, kvs[i], kvs[i + 1]));
		}
		return ConsCell.fromList(out);
	}

	/** The pairs of a map as "k=v" strings, in the order toList gives them. */
	private static List<String> entries(final TreeMap<Object, ConsCell> m) {
		final List<String> out = new ArrayList<>();
		for (final Object p : PtoList.invoke(ctx, m).toList()) {
			// Each toList item is a pair, with child 0 the key and child 1 the value.
			out.add(Util.demand(((NPair) p).getChild(0)) + "=" + Util.demand(((NPair) p).getChild(1)));
		}
		return out;
	}

	@Test
	public void buildReadAndCompare() {
		// A repeated key keeps both values, the later one first.
		final TreeMap<Object, ConsCell> m = PfromList.invoke(ctx, ord, pairs(2, 20, 1, 10, 2, 21));
		// From (2, 20), (1, 10), (2, 21) the keys are 1 and 2. Key 2 holds [21, 20], since each
		// new value goes in front of the earlier one.
		assertEquals(Arrays.asList(1, 2), Pkeys.invoke(ctx, m).toList());
		assertEquals(Arrays.asList("1=10", "2=21", "2=20"), entries(m));
		assertEquals(Arrays.asList(21, 20), Plookup.invoke(ctx, 2, m).toList());
		assertTrue(Pkeys.invoke(ctx, Pempty.invoke(ctx, ord)).nil());

		final NodeFactory<Integer> descending = new NodeFactory<Integer>() {
			@Override
			public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (Integer) Util.demandIndex(args, 1) - (Integer) Util.demandIndex(args, 0);
			}
			@Override
			public TypeRep getType() {
				return new BaseTypeRep("Integer");
			}
		};
		// The descending comparator gives 3, 2, 1 whatever the order the pairs were added in.
		final TreeMap<Object, ConsCell> d = Padd.invoke(ctx, pairs(1, 10, 3, 30, 2, 20), PemptyWith.invoke(ctx, descending));
		assertEquals(Arrays.asList(3, 2, 1), Pkeys.invoke(ctx, d).toList());

		// Eq and Ord compare the pair lists.
		final Isilver_core_Ord_silver_util_treemap_Map_a0_a1 mapOrd = new Isilver_core_Ord_silver_util_treemap_Map_a0_a1(ord, ord);
		final NodeFactory<Boolean> eq = mapOrd.getSuper_silver_core_Eq().getMember_eq();
		final NodeFactory<Integer> compare = mapOrd.getMember_compare();
		// Same pairs as m, so key 2 holds [21, 20] in both, eq holds and compare gives 0.
		final TreeMap<Object, ConsCell> same = PfromList.invoke(ctx, ord, pairs(1, 10, 2, 20, 2, 21));
		final TreeMap<Object, ConsCell> other = PfromList.invoke(ctx, ord, pairs(1, 10, 2, 22));
		assertTrue(eq.invoke(ctx, new Object[] {m, same}, null));
		assertFalse(eq.invoke(ctx, new Object[] {m, other}, null));
		assertEquals(0, (int) compare.invoke(ctx, new Object[] {m, same}, null));
		// The pair lists [1=10, 2=21, 2=20] and [1=10, 2=22] first differ at 21 against 22, so m
		// sorts before other and the reverse comparison is positive.
		assertTrue(compare.invoke(ctx, new Object[] {m, other}, null) < 0);
		assertTrue(compare.invoke(ctx, new Object[] {other, m}, null) > 0);
	}
}
