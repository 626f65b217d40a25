/*
 * Dictionary for Alt: an instance gives alt and its Functor superclass, and currentInstance
 * returns this so that defaults reach the instance's own members.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CAlt {
	public default CAlt currentInstance() { return this; }

	public abstract silver.core.CFunctor getSuper_silver_core_Functor();
	// alt combines two values of the same type. It has no default, and an instance decides
	// whether the second argument is demanded.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_alt();

}
