/*
 * Dictionary for Length: its one member comes back as a NodeFactory with an Integer result.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CLength {
	public default CLength currentInstance() { return this; }

	// length returns an Integer. It has no default.
	public abstract common.NodeFactory<java.lang.Integer> getMember_length();

}
