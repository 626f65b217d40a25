/*
 * Computes the filterIncludeOnly attribute for a decorated node as the disjunction of its start
 * value and its pieces, taken in contribution order.
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

/**
 * The equation of the collection attribute silver:compiler:definition:env:filterIncludeOnly: whether an
 * import that names only some items keeps a definition. It is combined with ||, so the definition
 * is kept when any part of it is named.
 */
public class CAfilterIncludeOnly extends CollectionAttribute {
	/**
	 * The slot of filterIncludeOnly on the nonterminal this equation belongs to.
	 */
	public final int index;

	public CAfilterIncludeOnly(final int index) {
		super();
		this.index = index;
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// With no base equation the value starts from the forward's value, else from the operator's
		// identity, false.
		boolean result = (Boolean) common.Util.demand(start(context, index, false));
		for (final Lazy piece : getPieces()) {
			// As with ||, once a piece is true the rest are not evaluated.
			if (result) {
				break;
			}
			// Each piece must demand to a Boolean, or the cast fails. With a start of false and
			// pieces false, true, false, the second piece sets the result to true and the third is
			// never run.
			result = (Boolean) common.Util.demand(piece.eval(context));
		}
		return result;
	}
}
