/*
 * Computes freeSkolemVars by folding left: the starting value is unioned through PsetUnionTyVars
 * with each piece in turn, so pieces p1, p2 and p3 give union(union(union(start, p1), p2), p3).
 */
package silver.compiler.definition.type;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

/**
 * The equation of the collection attribute silver:compiler:definition:type:freeSkolemVars, the
 * rigid type variables of a type. The base list and the pieces are joined as sets, each variable
 * once, in the order they first occur.
 */
public class CAfreeSkolemVars extends CollectionAttribute {
	/**
	 * The slot of freeSkolemVars on the nonterminal this equation belongs to.
	 */
	public final int index;

	/**
	 * The index goes to start, which uses it to look up this attribute on the node being
	 * evaluated.
	 */
	public CAfreeSkolemVars(final int index) {
		super();
		this.index = index;
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// With no base equation the value starts from the forward's value, else from the operator's
		// identity, the empty list.
		Object result = start(context, index, ConsCell.nil);
		for (final Lazy piece : getPieces()) {
			final Object soFar = result;
			// The piece is not evaluated here but wrapped in a thunk, so it runs against this node
			// only if the union asks for it.
			final Thunk<Object> pieceThunk = new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return piece.eval(context);
				}
			});
			result = PsetUnionTyVars.invoke(new OriginContext(context.getNode(), null), soFar, pieceThunk);
		}
		return result;
	}
}
