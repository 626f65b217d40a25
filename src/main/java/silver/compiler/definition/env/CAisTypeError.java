/*
 * Computes the isTypeError attribute for a decorated node as the disjunction of its start value
 * and every piece, read in contribution order.
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;

/**
 * The equation of the collection attribute silver:compiler:definition:env:isTypeError: whether a declaration
 * stands for a type error. It is combined with ||, so any part that is an error makes the whole
 * one.
 */
public class CAisTypeError extends CollectionAttribute {
	/**
	 * The slot of isTypeError on the nonterminal this equation belongs to.
	 */
	public final int index;

	public CAisTypeError(final int index) {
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
			// The first piece that demands to true ends the loop. With pieces false, true, false
			// the result is true after only two evaluations. A value that is not a Boolean fails
			// the cast.
			result = (Boolean) common.Util.demand(piece.eval(context));
		}
		return result;
	}
}
