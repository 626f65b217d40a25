/*
 * Dictionary for Bind: an instance supplies bind and reaches ap, and through it map, via the Apply
 * superclass dictionary.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CBind {
	public default CBind currentInstance() { return this; }

	public abstract silver.core.CApply getSuper_silver_core_Apply();
	// bind takes the computation first and the continuation second; the continuation receives the
	// computation's value as a thunk. It has no default.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_bind();

}
