package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CSemigroup {
	public default CSemigroup currentInstance() { return this; }

	// append has no default, so every instance must supply it. The left operand is passed first.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_append();

}
