/*
 * Monad for EitherT. It holds the inner monad and hands it to new Applicative and Bind instances
 * for EitherT on every call.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

/**
 * Monad for EitherT over the inner monad given to the constructor. Both superclasses are built
 * over that same inner monad.
 */
public class Isilver_core_Monad_silver_core_EitherT_a0_a1 implements CMonad {

	static final DecoratedNode context =  TopNode.singleton;

	/**
	 * The inner monad. Both superclass instances are built over it, so they work on the same
	 * wrapped effects.
	 */
	public final CMonad d_silver_core_Monad_a1;
	public Isilver_core_Monad_silver_core_EitherT_a0_a1(final CMonad d_silver_core_Monad_a1) {
		this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
	}
	
	@Override
	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1);
	}

	@Override
	public final CBind getSuper_silver_core_Bind() {
		return new Isilver_core_Bind_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1);
	}
}
