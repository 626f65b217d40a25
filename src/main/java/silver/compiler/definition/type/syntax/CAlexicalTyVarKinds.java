/*
 * Folds the pieces contributed to a list-valued collection attribute into one value for a
 * decorated node, using list append from the Semigroup instance. It begins from start's value, and
 * each piece is appended after what has been built so far.
 */
package silver.compiler.definition.type.syntax;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

/**
 * The equation of the collection attribute
 * silver:compiler:definition:type:syntax:lexicalTyVarKinds, the kinds that the use of each type
 * variable in a type expression or constraint implies. The base list and the pieces are joined
 * with ++, in the order they were contributed.
 */
public class CAlexicalTyVarKinds extends CollectionAttribute {
	/**
	 * The slot of lexicalTyVarKinds on the nonterminal this equation belongs to.
	 */
	public final int index;

	/**
	 * The index is kept for start, which reads the base value from that slot of the decorated
	 * node.
	 */
	public CAlexicalTyVarKinds(final int index) {
		super();
		this.index = index;
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// With no base equation the value starts from the forward's value, else from the operator's
		// identity, the empty list.
		Object result = start(context, index, ConsCell.nil);
		// Pieces are taken in getPieces order and appended on the right, so start [x] with pieces
		// [y] and [z] yields [x, y, z]. An empty piece list leaves the start value as the result.
		// Each piece is deferred in a Thunk until append needs it.
		for (final Lazy piece : getPieces()) {
			final Object soFar = result;
			final Thunk<Object> pieceThunk = new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return piece.eval(context);
				}
			});
			result = ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {soFar, pieceThunk}, null);
		}
		return result;
	}
}
