/*
 * Supplies the single decorated context for code that runs outside any tree. Every attribute
 * request on it throws a SilverError, so a missing tree shows up as an error instead of a null.
 */
package common;

import common.exceptions.SilverError;

/**
 * The decorated context of code that runs outside any tree: type class instances, Init and the
 * start. It has no node and no attributes.
 */
public final class TopNode extends DecoratedNode {
	/**
	 * One shared instance; the private constructor keeps any other from being made.
	 */
	public static final TopNode singleton = new TopNode();

	private TopNode() {
		super(null, null, null, null, new OriginContext(null, null));
	}

	@Override
	public Object inherited(final int index) {
		// The index is ignored: no attribute of either kind exists here, so any demand fails.
		throw new SilverError("Inherited attribute demanded outside of any tree");
	}

	@Override
	public <T> T synthesized(final int index) {
		throw new SilverError("Synthesized attribute demanded outside of any tree");
	}

	@Override
	public String toString() {
		return "TopNode";
	}
}
