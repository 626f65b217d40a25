/*
 * Holds runtime text either as a plain string or as an unflattened pair of two other catters, so
 * an append only allocates a node. The first call to toString walks the tree, caches the joined
 * text and drops both children. Every other method, including length, equality, hashing and
 * ordering, goes through toString, so any of them may trigger that flattening once.
 */
package common;

/**
 * The runtime String. Concatenation is delayed: a catter built from two others is flattened to
 * text only when the text is first asked for, so long chains of appends stay linear.
 */
public final class StringCatter implements CharSequence, Comparable<StringCatter> {
	/**
	 * Null exactly while this catter is still an unflattened pair; once set it holds the whole
	 * text and left and right are null.
	 */
	private String text;
	private StringCatter left;
	private StringCatter right;

	public StringCatter(final String text) {
		this.text = text;
	}

	/**
	 * The same text as another catter.
	 */
	public StringCatter(final StringCatter other) {
		// Pairing with an empty catter gives a separate unflattened node, so flattening this one
		// copies other's text and leaves other itself untouched.
		this(other, new StringCatter(""));
	}

	public StringCatter(final StringCatter left, final StringCatter right) {
		this.left = left;
		this.right = right;
	}

	@Override
	public String toString() {
		if (text == null) {
			final StringBuilder sb = new StringBuilder();
			// An explicit stack keeps deeply nested appends from overflowing the Java stack.
			final java.util.ArrayDeque<StringCatter> todo = new java.util.ArrayDeque<>();
			todo.push(this);
			while (!todo.isEmpty()) {
				final StringCatter c = todo.pop();
				if (c.text != null) {
					sb.append(c.text);
				} else {
					// Right is pushed before left so that left is popped and appended first, which
					// keeps the order: a pair of "ab" and "c" flattens to "abc", not "cab".
					todo.push(c.right);
					todo.push(c.left);
				}
			}
			text = sb.toString();
			// Clearing the children makes later calls return the cached text at once and lets the
			// flattened subtree be collected.
			left = null;
			right = null;
		}
		return text;
	}

	@Override
	public int length() {
		return toString().length();
	}

	@Override
	public char charAt(final int index) {
		return toString().charAt(index);
	}

	@Override
	public CharSequence subSequence(final int start, final int end) {
		return toString().subSequence(start, end);
	}

	/**
	 * Equal to any text with the same characters, so generated code can compare with a literal.
	 */
	@Override
	public boolean equals(final Object o) {
		return o instanceof CharSequence && toString().contentEquals((CharSequence) o);
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public int compareTo(final StringCatter o) {
		return toString().compareTo(o.toString());
	}
}
