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
	 * the remaining positional arguments in order. Called with no named arguments, it takes the
	 * open named parameters, in order, as arguments after the positional ones.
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
				final int positional = namedArgs == null ? PartialTypes.positionalParams(whole.getType()) : all.length;
				if (positional >= 0 && positional < all.length) {
					return whole.invoke(originCtx, java.util.Arrays.copyOf(all, positional), java.util.Arrays.copyOfRange(all, positional, all.length));
				}
				return whole.invoke(originCtx, all, namedArgs);
			}

			@Override
			public TypeRep getType() {
				return PartialTypes.removeParams(whole.getType(), indices);
			}

			@Override
			public String toString() {
				return "partial application of " + whole;
			}
		};
	}

	/**
	 * Partial application over named arguments. The named arguments at namedIndices become extra
	 * positional parameters, after the original positional ones; the named arguments at
	 * fixedIndices are fixed to fixedArgs. Either array may be null for none.
	 */
	public NodeFactory<T> invokeNamedPartial(final int[] namedIndices, final int[] fixedIndices, final Object[] fixedArgs) {
		final NodeFactory<T> whole = this;
		final int[] opened = namedIndices == null ? new int[0] : namedIndices;
		final int[] fixed = fixedIndices == null ? new int[0] : fixedIndices;
		return new NodeFactory<T>() {
			@Override
			public T invoke(final OriginContext originCtx, final Object[] given, final Object[] givenNamed) {
				final int positional = given.length - opened.length;
				final Object[] all = java.util.Arrays.copyOf(given, positional);
				int namedCount = givenNamed == null ? 0 : givenNamed.length;
				for (final int ix : opened) {
					namedCount = Math.max(namedCount, ix + 1);
				}
				for (final int ix : fixed) {
					namedCount = Math.max(namedCount, ix + 1);
				}
				final Object[] named = new Object[namedCount];
				if (givenNamed != null) {
					System.arraycopy(givenNamed, 0, named, 0, givenNamed.length);
				}
				for (int k = 0; k < fixed.length; k++) {
					named[fixed[k]] = fixedArgs[k];
				}
				for (int k = 0; k < opened.length; k++) {
					named[opened[k]] = given[positional + k];
				}
				return whole.invoke(originCtx, all, named);
			}

			@Override
			public TypeRep getType() {
				return PartialTypes.openNamedParams(whole.getType(), opened, fixed);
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
		 * The number of positional parameters of a function type; -1 when it is not one.
		 */
		static int positionalParams(final TypeRep fn) {
			TypeRep head = fn.resolve();
			while (head instanceof AppTypeRep) {
				head = ((AppTypeRep) head).cons.resolve();
			}
			return head instanceof FunctionTypeRep ? ((FunctionTypeRep) head).params : -1;
		}

		/**
		 * Makes the named parameters at the opened positions positional, after the original ones,
		 * and removes the fixed named parameters from a function type.
		 */
		static TypeRep openNamedParams(final TypeRep fn, final int[] opened, final int[] fixed) {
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
			final java.util.List<TypeRep> ordered = new java.util.ArrayList<>(args.subList(0, f.params));
			final java.util.Set<Integer> gone = new java.util.HashSet<>();
			for (final int ix : opened) {
				ordered.add(args.get(f.params + ix));
				gone.add(ix);
			}
			for (final int ix : fixed) {
				gone.add(ix);
			}
			final java.util.List<String> names = new java.util.ArrayList<>();
			for (int i = 0; i < f.namedParams.length; i++) {
				if (!gone.contains(i)) {
					names.add(f.namedParams[i]);
					ordered.add(args.get(f.params + i));
				}
			}
			ordered.add(args.get(args.size() - 1));
			TypeRep result = new FunctionTypeRep(f.params + opened.length, names.toArray(new String[0]));
			for (final TypeRep t : ordered) {
				result = new AppTypeRep(result, t);
			}
			return result;
		}

		/**
		 * Removes the parameters at the given positions from a function type.
		 */
		static TypeRep removeParams(final TypeRep fn, final int[] removed) {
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
