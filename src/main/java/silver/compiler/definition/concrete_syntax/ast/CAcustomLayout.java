/*
 * Computes the value of the collection attribute customLayout on a decorated node. It takes a
 * starting value from the inherited start method, using this equation's slot and nothing, and
 * folds each contributed piece onto it with the Maybe alternative operator. Each step passes alt
 * the value built so far and a thunk wrapping the next piece.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

import silver.core.Isilver_core_Alt_silver_core_Maybe;

/**
 * The equation of the collection attribute
 * silver:compiler:definition:concrete_syntax:ast:customLayout, the layout terminals a nonterminal
 * declares for itself, if any, combined with <|>: the base if it is present, else the first piece
 * that is, in the order they were contributed.
 */
public class CAcustomLayout extends CollectionAttribute {
	/**
	 * The slot of customLayout on the nonterminal this equation belongs to.
	 */
	public final int index;

	/**
	 * index is handed to start so it can find the base equation for this slot.
	 */
	public CAcustomLayout(final int index) {
		super();
		this.index = index;
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// With no base equation the value starts from the forward's value, else from the operator's
		// identity, nothing.
		Object result = start(context, index, new silver.core.Pnothing(false));
		// With start s and pieces p1 and p2, the loop builds alt(alt(s, p1), p2). The leftmost
		// present value among s, p1 and p2 wins, and with no pieces s is returned as is.
		for (final Lazy piece : getPieces()) {
			final Object soFar = result;
			// Each piece is evaluated only when the value is read that far.
			result = ((NodeFactory)Util.uncheckedCast(new Isilver_core_Alt_silver_core_Maybe().getMember_alt())).invoke(new OriginContext(context.getNode(), null), new Object[] {soFar, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The piece is evaluated against the same decorated node the attribute is read
					// on.
					return piece.eval(context);
				}
			})}, null);
		}
		return result;
	}
}
