/*
 * Static helpers for generated code: forcing possibly delayed values, unchecked casts, joining
 * names and building inherited-attribute tables.
 */
package common;

/**
 * Helpers that generated code calls.
 */
public final class Util {
	private Util() {}

	/**
	 * Forces a value that may be a thunk (or a chain of them).
	 */
	@SuppressWarnings("unchecked")
	public static <T> T demand(Object o) {
		while (o instanceof Thunk) {
			o = ((Thunk<?>) o).eval();
		}
		return (T) o;
	}

	@SuppressWarnings("unchecked")
	public static <T> T demandIndex(final Object[] values, final int index) {
		final Object v = Util.<Object>demand(values[index]);
		// Writing the forced value back means later reads of this slot skip the thunk chain.
		values[index] = v;
		return (T) v;
	}

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object o) {
		return (T) o;
	}

	/**
	 * Names joined by commas, or the given word when there are none.
	 */
	public static String namesToString(final String[] names, final String none) {
		// For example {"a", "b"} gives "a, b", while null or an empty array gives the none word
		// itself.
		if (names == null || names.length == 0) {
			return none;
		}
		return String.join(", ", names);
	}

	/**
	 * An inherited-attribute table of the given size holding each equation at the index paired
	 * with it.
	 */
	public static Lazy[] populateInh(final int size, final int[] indices, final Lazy[] equations) {
		final Lazy[] result = new Lazy[size];
		// indices and equations are parallel arrays; slots not listed stay null, a repeated index
		// keeps the later equation, and an index at or beyond size throws.
		for (int i = 0; i < indices.length; i++) {
			result[indices[i]] = equations[i];
		}
		return result;
	}
}
