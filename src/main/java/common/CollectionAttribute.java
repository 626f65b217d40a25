/*
 * Holds the parts of a collection attribute's equation, the optional base and the contributed
 * pieces, for subclasses to fold together when the equation is evaluated. start supplies the value
 * that fold begins from.
 */
package common;

import java.util.ArrayList;
import java.util.List;

/**
 * The equation of a collection attribute: a base value (:=) and pieces (<-) contributed by this
 * and other grammars. Subclasses combine them with the attribute's operator in eval.
 */
public abstract class CollectionAttribute implements Lazy {
	/**
	 * Stays null until setBase is called; start then falls back to the forward's value or to the
	 * identity.
	 */
	protected Lazy base = null;
	protected final List<Lazy> pieces = new ArrayList<>();

	public void setBase(final Lazy base) {
		this.base = base;
	}

	public Lazy getBase() {
		return base;
	}

	public void addPiece(final Lazy piece) {
		pieces.add(piece);
	}

	public List<Lazy> getPieces() {
		return pieces;
	}

	/**
	 * The value the pieces are combined onto: the base equation's; with none, where this is the
	 * equation of synthesized attribute index on a production that forwards, the forward's value of
	 * it; else identity, the operator's empty value.
	 */
	protected Object start(final DecoratedNode context, final int index, final Object identity) {
		if (base != null) {
			return base.eval(context);
		}
		final Node self = context.getNode();
		// The bounds test comes first, so getSynthesized is only called with a valid slot. The
		// identity test tells this synthesized equation apart from other collections, such as
		// locals.
		if (self.hasForward() && index < self.getNumberOfSynAttrs() && self.getSynthesized(index) == this) {
			return context.forward().synthesized(index);
		}
		return identity;
	}
}
