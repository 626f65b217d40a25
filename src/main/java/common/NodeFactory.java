package common;

/**
 * A function value: a production, a function, or a lambda. Arguments may be thunks.
 */
public abstract class NodeFactory<T> implements Typed {

	public abstract T invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs);

	@Override
	public abstract TypeRep getType();

	/**
	 * Partial application: the arguments at the given positions are fixed, and the result takes
	 * the remaining positional arguments in order.
	 */
	public NodeFactory<T> invokePartial(final int[] indices, final Object[] args) {
		final NodeFactory<T> whole = this;
		return new NodeFactory<T>() {
			@Override
			public T invoke(final OriginContext originCtx, final Object[] rest, final Object[] namedArgs) {
				final int restCount = rest == null ? 0 : rest.length;
				final Object[] all = new Object[indices.length + restCount];
				final boolean[] fixed = new boolean[all.length];
				for (int i = 0; i < indices.length; i++) {
					all[indices[i]] = args[i];
					fixed[indices[i]] = true;
				}
				int r = 0;
				for (int i = 0; i < all.length; i++) {
					if (!fixed[i]) {
						all[i] = rest[r++];
					}
				}
				return whole.invoke(originCtx, all, namedArgs);
			}

			@Override
			public TypeRep getType() {
				return PartialTypes.removeParams(whole.getType(), indices, new int[0]);
			}

			@Override
			public String toString() {
				return "partial application of " + whole;
			}
		};
	}

	/**
	 * Partial application that also fixes named arguments, or turns them into positional ones.
	 * args fixes positional arguments (a null entry, or a null array, leaves a position open);
	 * namedArgs fixes named arguments the same way. The result takes the open positions in order,
	 * then the named arguments at namedIndices.
	 */
	public NodeFactory<T> invokeNamedPartial(final int[] namedIndices, final Object[] args, final Object[] namedArgs) {
		final NodeFactory<T> whole = this;
		return new NodeFactory<T>() {
			@Override
			public T invoke(final OriginContext originCtx, final Object[] given, final Object[] givenNamed) {
				int g = 0;
				final Object[] all;
				if (args == null) {
					all = new Object[given.length - namedIndices.length];
				} else {
					all = args.clone();
				}
				for (int i = 0; i < all.length; i++) {
					if (all[i] == null) {
						all[i] = given[g++];
					}
				}
				int namedCount = namedArgs == null ? 0 : namedArgs.length;
				for (final int ix : namedIndices) {
					namedCount = Math.max(namedCount, ix + 1);
				}
				final Object[] named = new Object[namedCount];
				if (namedArgs != null) {
					System.arraycopy(namedArgs, 0, named, 0, namedArgs.length);
				}
				for (final int ix : namedIndices) {
					named[ix] = given[g++];
				}
				return whole.invoke(originCtx, all, named);
			}

			@Override
			public TypeRep getType() {
				return whole.getType();
			}

			@Override
			public String toString() {
				return "partial application of " + whole;
			}
		};
	}

	/**
	 * Type bookkeeping for partial applications.
	 */
	static final class PartialTypes {
		private PartialTypes() {}

		/**
		 * Removes the parameters at the given positions from a function type.
		 */
		static TypeRep removeParams(final TypeRep fn, final int[] removed, final int[] unused) {
			final java.util.List<TypeRep> args = new java.util.ArrayList<>();
			TypeRep head = fn.resolve();
			while (head instanceof AppTypeRep) {
				args.add(0, ((AppTypeRep) head).arg);
				head = ((AppTypeRep) head).cons.resolve();
			}
			if (!(head instanceof FunctionTypeRep)) {
				return fn;
			}
			final FunctionTypeRep f = (FunctionTypeRep) head;
			final java.util.Set<Integer> gone = new java.util.HashSet<>();
			for (final int r : removed) {
				gone.add(r);
			}
			TypeRep result = new FunctionTypeRep(f.params - removed.length, f.namedParams);
			for (int i = 0; i < args.size(); i++) {
				if (!gone.contains(i)) {
					result = new AppTypeRep(result, args.get(i));
				}
			}
			return result;
		}
	}
}
