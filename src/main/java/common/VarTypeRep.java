/*
 * A type variable that starts unbound and is bound by unify; resolve follows the chain of bindings
 * to the type at its end. A process-wide counter gives each variable a distinct id used in its
 * printed name.
 */
package common;

/**
 * A type variable, bound at most once by unification.
 */
public final class VarTypeRep extends TypeRep {
	private static int nextId = 0;

	private final int id;
	private TypeRep substitution = null;

	public VarTypeRep() {
		// Locking on the class keeps two threads from drawing the same id.
		synchronized (VarTypeRep.class) {
			id = nextId++;
		}
	}

	/**
	 * unify only calls this on a variable whose resolve returned itself, which means the variable
	 * is still unbound.
	 */
	void bind(final TypeRep t) {
		substitution = t;
	}

	@Override
	public TypeRep resolve() {
		return substitution == null ? this : substitution.resolve();
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		return TypeRep.unify(this, other);
	}

	@Override
	protected boolean mentions(final VarTypeRep v) {
		final TypeRep r = resolve();
		// An unbound variable that is not v mentions nothing; a bound one defers to the type it
		// resolves to.
		return r == v || (r != this && r.mentions(v));
	}

	@Override
	public String toString() {
		final TypeRep r = resolve();
		// An unbound variable prints as "a" plus its id, such as "a3"; a bound one prints the type
		// it resolves to.
		return r == this ? "a" + id : r.toString();
	}
}
