/*
 * Dictionary for MonadTrans, which has no superclass; its single member is built on each call from
 * the inner Monad dictionary that the caller supplies.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CMonadTrans {
	public default CMonadTrans currentInstance() { return this; }

	// lift carries its own constraint: the Monad dictionary of the inner monad is passed to the
	// member itself, since the transformer instance does not fix that monad.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_lift(final silver.core.CMonad d_silver_core_Monad_m);

}
