package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CSemiring {
	public default CSemiring currentInstance() { return this; }

	// add and mul are functions of two arguments; zero and one are plain values, their
	// identities. None has a default.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_add();
	public abstract java.lang.Object getMember_zero();
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_mul();
	public abstract java.lang.Object getMember_one();

}
