/*
 * Dictionary for Applicative: an instance supplies pure and reaches map and ap through its Apply
 * superclass dictionary.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CApplicative {
	public default CApplicative currentInstance() { return this; }

	public abstract silver.core.CApply getSuper_silver_core_Apply();
	// pure wraps one value without any effect. It has no default.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_pure();

}
