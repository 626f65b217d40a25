/*
 * Dictionary for Apply: an instance supplies ap and a Functor superclass for map. Members come
 * back as NodeFactory values, which are invoked with an argument array.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CApply {
	public default CApply currentInstance() { return this; }

	// Callers reach map through this superclass, so it must describe the same type constructor as
	// the Apply instance.
	public abstract silver.core.CFunctor getSuper_silver_core_Functor();
	// ap takes the wrapped function first and the wrapped argument second. It has no default.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_ap();

}
