/*
 * Keeps directed graphs as sorted maps whose order comes from a caller's comparison function,
 * through RawTreeSet.comparator. add copies the graph before adding edges, so a graph given to it
 * is never changed. Vertices that compare as equal are the same vertex.
 */
package common.rawlib;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import common.ConsCell;
import common.NodeFactory;

/**
 * Directed graphs as an ordered map from each vertex to the ordered set of vertices it has edges
 * to, both ordered by a comparison function handed in by the caller. Operations return new graphs.
 */
public final class RawGraph {
	private RawGraph() {}

	public static TreeMap<Object, TreeSet<Object>> empty(final NodeFactory<Integer> compare) {
		return new TreeMap<Object, TreeSet<Object>>(RawTreeSet.comparator(compare));
	}

	/**
	 * Adds a list of edges, given as silver:core:Pair nodes (source, target).
	 */
	public static TreeMap<Object, TreeSet<Object>> add(final ConsCell edges, final TreeMap<Object, TreeSet<Object>> graph) {
		final TreeMap<Object, TreeSet<Object>> result = new TreeMap<Object, TreeSet<Object>>(graph.comparator());
		for (final Map.Entry<Object, TreeSet<Object>> e : graph.entrySet()) {
			// Each target set is copied as well as the map, so adding an edge to the result never
			// changes the set of the graph passed in.
			result.put(e.getKey(), new TreeSet<Object>(e.getValue()));
		}
		for (final Object p : edges.toList()) {
			final silver.core.NPair pair = (silver.core.NPair) p;
			final Object source = common.Util.demand(pair.getChild(0));
			final Object target = common.Util.demand(pair.getChild(1));
			// A source met for the first time gets a new set with the graph's ordering. A target
			// is only added to its source's set and gets no entry of its own, and a repeated edge
			// leaves the set unchanged.
			result.computeIfAbsent(source, k -> new TreeSet<Object>(graph.comparator())).add(target);
		}
		return result;
	}
}
