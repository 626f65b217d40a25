/*
 * Builds graphs from edge lists and checks the adjacency map they give. Repeated edges are kept
 * once, and add returns a new map while leaving its input as it was. A comparator given to
 * emptyWith orders both the vertices and their successor sets. The graph is read as a TreeMap from
 * each vertex to a TreeSet of its successors.
 */
package silver.util.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import common.BaseTypeRep;
import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_Ord_Integer;
import silver.core.Ppair;

public class GraphTest {
	private static final OriginContext ctx = new OriginContext(null, null);

	@BeforeClass
	public static void initGrammars() {
		silver.compiler.driver.Main.initGrammars();
	}

	private static ConsCell edges(final int... ends) {
		final List<Object> out = new ArrayList<>();
		// Ends are taken in pairs as source and target, so edges(1, 3, 2, 3) gives 1->3 and 2->3.
		// An odd count reads past the end of the array.
		for (int i = 0; i < ends.length; i += 2) {
			out.add(new Ppair(false, ends[i], ends[i + 1]));
		}
		return ConsCell.fromList(out);
	}

	/** The adjacency map as "v->[successors]" strings, in vertex order. */
	private static List<String> adjacency(final TreeMap<Object, TreeSet<Object>> g) {
		final List<String> out = new ArrayList<>();
		// Vertices come out in the map's own comparator order, each successor set shown as a
		// bracketed list.
		for (final Map.Entry<Object, TreeSet<Object>> e : g.entrySet()) {
			out.add(e.getKey() + "->" + new ArrayList<Object>(e.getValue()));
		}
		return out;
	}

	@Test
	public void addEdges() {
		final TreeMap<Object, TreeSet<Object>> empty = Pempty.invoke(ctx, new Isilver_core_Ord_Integer());
		assertTrue(empty.isEmpty());
		// The repeated edge 1->2 is kept once; add leaves the graph it was given unchanged.
		final TreeMap<Object, TreeSet<Object>> g = Padd.invoke(ctx, edges(1, 3, 2, 3, 1, 2, 1, 2), empty);
		// Only vertices with an outgoing edge have a key: 3 appears only once the edge 3->1 is
		// added.
		assertEquals(Arrays.asList("1->[2, 3]", "2->[3]"), adjacency(g));
		assertTrue(empty.isEmpty());
		final TreeMap<Object, TreeSet<Object>> g2 = Padd.invoke(ctx, edges(3, 1), g);
		assertEquals(Arrays.asList("1->[2, 3]", "2->[3]", "3->[1]"), adjacency(g2));

		final NodeFactory<Integer> descending = new NodeFactory<Integer>() {
			@Override
			public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Second argument minus first: for 1 and 2 this gives 1, so 2 sorts before 1 and
				// Integer order is reversed.
				return (Integer) Util.demandIndex(args, 1) - (Integer) Util.demandIndex(args, 0);
			}
			@Override
			public TypeRep getType() {
				return new BaseTypeRep("Integer");
			}
		};
		final TreeMap<Object, TreeSet<Object>> d = Padd.invoke(ctx, edges(1, 2, 1, 3, 2, 3), PemptyWith.invoke(ctx, descending));
		assertEquals(Arrays.asList("2->[3]", "1->[3, 2]"), adjacency(d));
	}
}
