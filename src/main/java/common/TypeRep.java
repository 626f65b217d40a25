/*
 * Defines runtime types and their unification. unify resolves both sides, binds an unbound
 * variable to the other side after an occurs check, and otherwise hands two non-variable types to
 * unifyWith. Because binding mutates the variables, unify works by side effect as well as by its
 * result.
 */
package common;

/**
 * A runtime type. Type variables are bound by unification, so a type read after a successful
 * unify shows what its variables were bound to.
 */
public abstract class TypeRep {

	/**
	 * Follows bound type variables to the type they stand for.
	 */
	public TypeRep resolve() {
		return this;
	}

	/**
	 * Unifies two types, binding the type variables in either. Returns whether they unify.
	 */
	public static boolean unify(final TypeRep first, final TypeRep second) {
		final TypeRep a = first.resolve();
		final TypeRep b = second.resolve();
		// Identical resolved types unify at once; this also covers a variable unified with itself,
		// which the occurs check below would otherwise reject.
		if (a == b) {
			return true;
		}
		if (a instanceof VarTypeRep) {
			// Occurs check: unifying a0 with a type that contains a0 would create an infinite
			// type, so it fails and binds nothing.
			if (b.mentions((VarTypeRep) a)) {
				return false;
			}
			((VarTypeRep) a).bind(b);
			return true;
		}
		if (b instanceof VarTypeRep) {
			// Swapping the arguments sends the variable through the binding branch above, so
			// unifyWith only ever sees two non-variables.
			return unify(b, a);
		}
		return a.unifyWith(b);
	}

	/**
	 * Unifies with another type that is not a variable, both already resolved.
	 */
	protected abstract boolean unifyWith(TypeRep other);

	/**
	 * Whether the variable occurs in this type.
	 */
	protected abstract boolean mentions(VarTypeRep v);

	/**
	 * The written form of this type when it is the argument of another.
	 */
	protected String toStringAsArgument() {
		return toString();
	}
}
