/*
 * Collection-attribute equation that folds the contributed pieces of antiquoteTranslation into one
 * Maybe. eval takes its starting value from start, passing nothing() as the fallback. Then, for
 * each piece in order, it combines the running value with a deferred thunk of that piece through
 * the alt member of the Maybe instance. The result is therefore built left to right from the start
 * value.
 */
package silver.compiler.metatranslation;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.Thunk;

import silver.core.Isilver_core_Alt_silver_core_Maybe;
import silver.core.Pnothing;

/**
 * The equation of the production attribute silver:compiler:metatranslation:antiquoteTranslation, a
 * Maybe of the expression spliced in place of a node, combined with orElse (the Alt of Maybe): the
 * first just among the base and the pieces, in the order they were contributed.
 */
public class CAantiquoteTranslation extends CollectionAttribute {
	/**
	 * The slot of antiquoteTranslation among the locals of the production this equation belongs to.
	 */
	public final int index;

	/**
	 * index selects which slot of the owning production this equation serves, so one class can
	 * serve any production that holds the attribute.
	 */
	public CAantiquoteTranslation(final int index) {
		super();
		this.index = index;
	}

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// With no base equation the value starts from the forward's value, else from the operator's
		// identity, nothing().
		Object result = start(context, index, new Pnothing(false));
		// With no pieces the start value is returned unchanged.
		for (final Lazy piece : getPieces()) {
			final Object soFar = result;
			// A piece is evaluated only when every value before it is nothing().
			result = new Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(new OriginContext(context.getNode(), null), new Object[] {soFar, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return piece.eval(context);
				}
			})}, null);
		}
		return result;
	}
}
