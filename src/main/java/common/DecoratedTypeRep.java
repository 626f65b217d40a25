/*
 * Represents the type of a decorated node. It unifies only with another decorated type whose inner
 * types unify, and it mentions a variable exactly when its inner type does.
 */
package common;

/**
 * The type of a decorated node of the given nonterminal type.
 */
public final class DecoratedTypeRep extends TypeRep {
	public final TypeRep decoratedType;

	public DecoratedTypeRep(final TypeRep decoratedType) {
		this.decoratedType = decoratedType;
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		return other instanceof DecoratedTypeRep && TypeRep.unify(decoratedType, ((DecoratedTypeRep) other).decoratedType);
	}

	@Override
	protected boolean mentions(final VarTypeRep v) {
		return decoratedType.resolve().mentions(v);
	}

	@Override
	public String toString() {
		return "Decorated " + decoratedType;
	}
}
