package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CPlus {
	public default CPlus currentInstance() { return this; }

	public abstract silver.core.CAlt getSuper_silver_core_Alt();
	// empty is a value rather than a function: the identity of the superclass's alt.
	public abstract java.lang.Object getMember_empty();

}
