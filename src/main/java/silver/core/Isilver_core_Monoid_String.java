/*
 * String's Monoid. The Semigroup superclass supplies append, and mempty supplies a fresh empty
 * StringCatter.
 */
package silver.core;

import common.DecoratedNode;
import common.StringCatter;
import common.TopNode;

/**
 * Monoid for String: the empty string is the identity of concatenation. concat is the class
 * default, so concat(["a", "b"]) is "ab" and concat([]) is "".
 */
public class Isilver_core_Monoid_String implements CMonoid {

	static final DecoratedNode context =  TopNode.singleton;

	
	@Override
	public final CSemigroup getSuper_silver_core_Semigroup() {
		return new Isilver_core_Semigroup_String();
	}


	@Override
	public StringCatter getMember_mempty() {
		// Returns a new StringCatter on each call rather than a shared one.
		return new StringCatter("");
	}
}
