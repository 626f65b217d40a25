package common;

import java.util.ArrayList;
import java.util.List;

/**
 * The equation of a collection attribute: a base value (:=) and pieces (<-) contributed by this
 * and other grammars. Subclasses combine them with the attribute's operator in eval.
 */
public abstract class CollectionAttribute implements Lazy {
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
}
