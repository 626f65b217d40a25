/*
 * Computes the filterIncludeHiding attribute for a decorated node as the conjunction of its start
 * value and its pieces, taken in contribution order.
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

/**
 * The equation of the collection attribute silver:compiler:definition:env:filterIncludeHiding: whether an
 * import that hides some names keeps a definition. It is combined with &&, so the definition is
 * kept only when no part of it is hidden.
 */
public class CAfilterIncludeHiding extends CollectionAttribute {
	/**
	 * The slot of filterIncludeHiding on the nonterminal this equation belongs to.
	 */
	public final int index;

	public CAfilterIncludeHiding(final int index) {
		super();
		this.index = index;
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// With no base equation the value starts from the forward's value, else from the operator's
		// identity, true.
		boolean result = (Boolean) common.Util.demand(start(context, index, true));
		for (final Lazy piece : getPieces()) {
			// As with &&, once a piece is false the rest are not evaluated.
			if (!result) {
				break;
			}
			// Each piece must demand to a Boolean, or the cast fails. With a start of true and
			// pieces true, false, true, the second piece sets the result to false and the third is
			// never run.
			result = (Boolean) common.Util.demand(piece.eval(context));
		}
		return result;
	}
}
