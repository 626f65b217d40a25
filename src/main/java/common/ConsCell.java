/*
 * Implements the runtime list as linked cells whose head and tail may be stored unforced. head and
 * tail force them on first read and overwrite the field with the result, while headLazy and
 * tailLazy return whatever is stored. The single nil cell ends every list.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import common.exceptions.SilverError;

/**
 * The runtime list. The head and the tail may be thunks; each is forced when first read and the
 * result is kept. The empty list is the single cell nil.
 */
public final class ConsCell {
	public static final ConsCell nil = new ConsCell();

	private Object head;
	private Object tail;
	private final boolean isNil;

	private ConsCell() {
		this.isNil = true;
	}

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
		this.isNil = false;
	}

	public boolean nil() {
		return isNil;
	}

	public Object head() {
		if (isNil) {
			throw new SilverError("head of an empty list");
		}
		// Storing the forced value back means each cell's thunk is forced at most once.
		head = Util.demand(head);
		return head;
	}

	public ConsCell tail() {
		if (isNil) {
			throw new SilverError("tail of an empty list");
		}
		tail = Util.demand(tail);
		return (ConsCell) tail;
	}

	/**
	 * The head as stored: a thunk when it has not been demanded yet.
	 */
	public Object headLazy() {
		return head;
	}

	public Object tailLazy() {
		return tail;
	}

	public int length() {
		int n = 0;
		// Walking the list forces every tail but none of the heads.
		for (ConsCell c = this; !c.nil(); c = c.tail()) {
			n++;
		}
		return n;
	}

	public List<Object> toList() {
		final List<Object> out = new ArrayList<>();
		for (ConsCell c = this; !c.nil(); c = c.tail()) {
			out.add(c.head());
		}
		return out;
	}

	public static ConsCell fromList(final List<?> items) {
		ConsCell result = nil;
		// Building from the last item backwards keeps the order: [a, b] becomes cons(a, cons(b,
		// nil)).
		for (int i = items.size() - 1; i >= 0; i--) {
			result = new ConsCell(items.get(i), result);
		}
		return result;
	}

	@Override
	public String toString() {
		return toList().toString();
	}
}
