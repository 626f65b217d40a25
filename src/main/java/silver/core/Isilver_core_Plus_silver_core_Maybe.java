/*
 * Supplies the Plus instance for Maybe, taking its Alt superclass from the Maybe Alt instance and
 * using nothing as the empty member.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

/**
 * Plus for Maybe: nothing is the identity of alt, which keeps the first just.
 */
public class Isilver_core_Plus_silver_core_Maybe implements CPlus {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CAlt getSuper_silver_core_Alt(){
			// A new Alt instance is made on each call.
			return new Isilver_core_Alt_silver_core_Maybe();
		}
	@Override
	public NMaybe getMember_empty() {
		// A new nothing is built on every call.
		return new Pnothing(false);
	}
		
}
