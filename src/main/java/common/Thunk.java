/*
 * Wraps a computation that runs on the first call to eval, with its result cached for every later
 * call. A flag set during the run turns re-entry from the same body into a SilverError.
 * transformUndecorate builds such a thunk over a decorated node that may itself still be delayed.
 */
package common;

import common.exceptions.SilverError;

/**
 * A delayed value. It is evaluated at most once, when first demanded, and the result is kept.
 */
public final class Thunk<T> {

	/**
	 * The delayed computation.
	 */
	public interface Evaluable<T> {
		T eval();
	}

	/**
	 * A null body means the value has been computed; eval and toString both test this field rather
	 * than a separate flag.
	 */
	private Evaluable<T> body;
	private boolean evaluating = false;
	private T value;

	public Thunk(final Evaluable<T> body) {
		this.body = body;
	}

	@SuppressWarnings("unchecked")
	public T eval() {
		if (body != null) {
			if (evaluating) {
				throw new SilverError("Circularity detected while evaluating a thunk");
			}
			evaluating = true;
			try {
				// A thunk may return another thunk: the chain is forced here, so callers get a value.
				value = (T) Util.demand(body.eval());
			} finally {
				// The flag is cleared even when the body throws, and the body is then kept, so a
				// failed thunk is evaluated again on the next demand instead of reporting a false
				// circularity.
				evaluating = false;
			}
			// Dropping the body lets what it captured be collected.
			body = null;
		}
		return value;
	}

	/**
	 * A thunk for the undecorated form of a (possibly delayed) decorated node.
	 */
	public static Thunk<Object> transformUndecorate(final Object decorated) {
		return new Thunk<Object>(new Evaluable<Object>() {
			public final Object eval() {
				final Object d = Util.demand(decorated);
				return d instanceof DecoratedNode ? ((DecoratedNode) d).undecorate() : d;
			}
		});
	}

	@Override
	public String toString() {
		return body == null ? "Thunk(" + value + ")" : "Thunk(unevaluated)";
	}
}
