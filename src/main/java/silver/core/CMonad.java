/*
 * Dictionary for Monad, made only of two superclasses; currentInstance returns this, so default
 * members elsewhere call back into whichever instance implements it.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CMonad {
	public default CMonad currentInstance() { return this; }

	// Monad declares no members of its own. pure is read through the Applicative superclass and
	// bind through the Bind superclass, and both must describe the same type constructor.
	public abstract silver.core.CApplicative getSuper_silver_core_Applicative();
	public abstract silver.core.CBind getSuper_silver_core_Bind();

}
