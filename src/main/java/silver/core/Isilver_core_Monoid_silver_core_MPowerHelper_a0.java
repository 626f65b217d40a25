/*
 * Monoid for MPowerHelper. It holds the inner Monoid, builds the Semigroup superclass from it and
 * wraps the inner mempty in a new PmPowerHelper.
 */
package silver.core;

import common.DecoratedNode;
import common.Thunk;
import common.TopNode;

/**
 * Monoid for MPowerHelper over a Monoid: mempty wraps the Monoid's mempty.
 */
public class Isilver_core_Monoid_silver_core_MPowerHelper_a0 implements CMonoid {

	static final DecoratedNode context =  TopNode.singleton;

	/**
	 * The inner Monoid, passed on unchanged to the Semigroup.
	 */
	public final CMonoid d_silver_core_Monoid_a0;
	public Isilver_core_Monoid_silver_core_MPowerHelper_a0(final CMonoid d_silver_core_Monoid_a0) {
		this.d_silver_core_Monoid_a0 = d_silver_core_Monoid_a0;
	}

	@Override
	public final CSemigroup getSuper_silver_core_Semigroup() {
		return new Isilver_core_Semigroup_silver_core_MPowerHelper_a0(d_silver_core_Monoid_a0);
	}


	@Override
	public NMPowerHelper getMember_mempty() {
		// The child is a thunk, so the inner Monoid's mempty is fetched only when the child is
		// demanded.
		return new PmPowerHelper(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return d_silver_core_Monoid_a0.getMember_mempty();
			}
		}));
	}
}
