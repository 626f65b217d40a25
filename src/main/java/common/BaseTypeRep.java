/*
 * Represents a named type constant that unifies only with another constant of the same name and
 * never contains a type variable.
 */
package common;

/**
 * A type constant: a primitive (Integer, String, ...), a nonterminal, or a type constructor such
 * as "[]" or "silver:core:Maybe" that AppTypeRep applies.
 */
public final class BaseTypeRep extends TypeRep {
	public final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	/**
	 * The same constant, written with the (empty) list of parameters that some generated code gives.
	 */
	public BaseTypeRep(final String name, final String[] params) {
		// The parameter array is ignored, so both constructors give equal constants for the same
		// name.
		this(name);
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		return other instanceof BaseTypeRep && ((BaseTypeRep) other).name.equals(name);
	}

	@Override
	protected boolean mentions(final VarTypeRep v) {
		return false;
	}

	@Override
	public String toString() {
		return name;
	}
}
