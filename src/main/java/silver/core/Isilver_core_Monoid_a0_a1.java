/*
 * Monoid built from a Plus instance. It holds the Plus, takes mempty from it, and takes the
 * Semigroup from the Plus's Alt superclass.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

/**
 * Monoid for any type constructor with a Plus instance, applied to any element type: mempty is
 * that constructor's empty and append its alt. For lists, concat([[1], [], [2, 3]]) is [1, 2, 3].
 */
public class Isilver_core_Monoid_a0_a1 implements CMonoid {

	static final DecoratedNode context =  TopNode.singleton;

	/**
	 * The Plus of the type constructor. Every member here goes through it.
	 */
	public final CPlus d_silver_core_Plus_a0;
	public Isilver_core_Monoid_a0_a1(final CPlus d_silver_core_Plus_a0) {
		this.d_silver_core_Plus_a0 = d_silver_core_Plus_a0;
	}

	@Override
	public final CSemigroup getSuper_silver_core_Semigroup() {
		// The Semigroup is built over the Plus instance's own Alt superclass, so append and
		// mempty come from the same type constructor.
		return new Isilver_core_Semigroup_a0_a1(d_silver_core_Plus_a0.getSuper_silver_core_Alt());
	}


	@Override
	public Object getMember_mempty() {
		// Returned as it is. For the list Plus, that is the empty list.
		return d_silver_core_Plus_a0.getMember_empty();
	}
}
