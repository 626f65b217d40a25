/*
 * Dictionary for Group: an instance adds inverse to a Monoid, so a Group dictionary reaches
 * append, mempty and concat through getSuper_silver_core_Monoid.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CGroup {
	public default CGroup currentInstance() { return this; }

	// append and mempty are reached through this superclass, so it must describe the same type as
	// the Group instance.
	public abstract silver.core.CMonoid getSuper_silver_core_Monoid();
	// inverse(x) appended to x gives mempty. It has no default.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_inverse();

}
