/*
 * Wraps Java TreeSets ordered by a caller's comparison function. Each operation that yields a set
 * works on a copy and returns it, so sets passed in stay as they were. Membership goes through the
 * comparator, so two elements that compare as zero count as one.
 */
package common.rawlib;

import java.util.Comparator;
import java.util.TreeSet;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;

/**
 * Sets ordered by a comparison function handed in by the caller. Operations never change their
 * arguments: each returns a new set.
 */
public final class RawTreeSet {
	private RawTreeSet() {}

	/**
	 * A Java comparator over a comparison function returning a negative, zero or positive Integer.
	 */
	public static Comparator<Object> comparator(final NodeFactory<Integer> compare) {
		// Every comparison calls the function with a new empty OriginContext and the two elements
		// as its arguments; the Integer result is unboxed, so its sign gives the order.
		return (a, b) -> compare.invoke(new OriginContext(null, null), new Object[] {a, b}, null);
	}

	@SuppressWarnings("unchecked")
	public static TreeSet<Object> empty(@SuppressWarnings("rawtypes") final NodeFactory compare) {
		return new TreeSet<Object>(comparator((NodeFactory<Integer>) compare));
	}

	public static TreeSet<Object> add(final ConsCell elems, final TreeSet<Object> set) {
		// Copying from a sorted set keeps its comparator; an added element that compares equal to
		// one already present leaves the set unchanged.
		final TreeSet<Object> result = new TreeSet<Object>(set);
		for (final Object e : elems.toList()) {
			result.add(e);
		}
		return result;
	}

	public static boolean containsAll(final ConsCell elems, final TreeSet<Object> set) {
		for (final Object e : elems.toList()) {
			// Stops at the first element not found; an empty list always gives true.
			if (!set.contains(e)) {
				return false;
			}
		}
		return true;
	}

	public static boolean subset(final TreeSet<Object> sub, final TreeSet<Object> sup) {
		// Every element of sub is looked up in sup with sup's comparator.
		return sup.containsAll(sub);
	}

	public static boolean isEmpty(final TreeSet<Object> set) {
		return set.isEmpty();
	}

	public static TreeSet<Object> intersect(final TreeSet<Object> l, final TreeSet<Object> r) {
		// The result starts as a copy of l, so it keeps l's ordering and l is left as it was.
		final TreeSet<Object> result = new TreeSet<Object>(l);
		result.retainAll(r);
		return result;
	}

	public static TreeSet<Object> difference(final TreeSet<Object> l, final TreeSet<Object> r) {
		final TreeSet<Object> result = new TreeSet<Object>(l);
		result.removeAll(r);
		return result;
	}
}
