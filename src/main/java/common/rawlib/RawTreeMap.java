/*
 * Keeps multimaps as sorted maps from key to a cons list of values, ordered by a caller's
 * comparison function. add copies the map and puts each new value in front of the list already
 * stored for its key, so adding (k, 1) then (k, 2) makes lookup return [2, 1]. The map passed in
 * is not changed.
 */
package common.rawlib;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import common.ConsCell;
import common.NodeFactory;

/**
 * Multimaps ordered by a key comparison function handed in by the caller: each key maps to the
 * list of values added under it, the latest first. Operations return new maps.
 */
public final class RawTreeMap {
	private RawTreeMap() {}

	@SuppressWarnings("unchecked")
	public static TreeMap<Object, ConsCell> empty(@SuppressWarnings("rawtypes") final NodeFactory compare) {
		return new TreeMap<Object, ConsCell>(RawTreeSet.comparator((NodeFactory<Integer>) compare));
	}

	/**
	 * Adds a list of (key, value) pairs, given as silver:core:Pair nodes.
	 */
	public static TreeMap<Object, ConsCell> add(final ConsCell pairs, final TreeMap<Object, ConsCell> map) {
		// Copying from a sorted map keeps its comparator, so the copy orders keys the same way.
		final TreeMap<Object, ConsCell> result = new TreeMap<Object, ConsCell>(map);
		for (final Object p : pairs.toList()) {
			final silver.core.NPair pair = (silver.core.NPair) p;
			// The key must be forced because the comparator compares it, while the value is stored
			// unforced through getChildLazy.
			final Object key = common.Util.demand(pair.getChild(0));
			final ConsCell old = result.get(key);
			// The new value is placed in a new cell in front of the old list, so the map passed in
			// still maps the key to its old list.
			result.put(key, new ConsCell(pair.getChildLazy(1), old == null ? ConsCell.nil : old));
		}
		return result;
	}

	public static ConsCell lookup(final Object key, final TreeMap<Object, ConsCell> map) {
		final ConsCell values = map.get(key);
		// A key never added gives an empty list rather than null.
		return values == null ? ConsCell.nil : values;
	}

	public static ConsCell keys(final TreeMap<Object, ConsCell> map) {
		return ConsCell.fromList(new ArrayList<Object>(map.keySet()));
	}

	/**
	 * Every (key, value) pair, in key order; the values under one key in the order lookup gives.
	 */
	public static ConsCell toList(final TreeMap<Object, ConsCell> map) {
		final List<Object> out = new ArrayList<>();
		for (final Map.Entry<Object, ConsCell> e : map.entrySet()) {
			for (final Object v : e.getValue().toList()) {
				// One pair per value, so a key holding three values produces three pairs.
				out.add(new silver.core.Ppair(false, e.getKey(), v));
			}
		}
		return ConsCell.fromList(out);
	}
}
