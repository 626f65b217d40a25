/*
 * Dictionary for EuclideanRing: degree, div and mod come from the instance, and every ring
 * operation is reached by going down through CommutativeRing to Ring. Its members are NodeFactory
 * values with untyped results.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CEuclideanRing {
	public default CEuclideanRing currentInstance() { return this; }

	public abstract silver.core.CCommutativeRing getSuper_silver_core_CommutativeRing();
	// degree takes one argument; div and mod take the dividend first and the divisor second.
	// None has a default.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_degree();
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_div();
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_mod();

}
