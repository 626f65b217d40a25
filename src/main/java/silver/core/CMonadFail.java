/*
 * Dictionary for MonadFail: fail comes from the instance, while pure, bind and the rest are
 * reached through the Monad superclass.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CMonadFail {
	public default CMonadFail currentInstance() { return this; }

	public abstract silver.core.CMonad getSuper_silver_core_Monad();
	// fail takes the message as a String. What an instance does with the message is its own
	// choice; Maybe and List drop it.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_fail();

}
