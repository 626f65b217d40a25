/*
 * Dictionary for Functor, the superclass that both Alt and Apply expose; an instance returns map
 * as a NodeFactory.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CFunctor {
	public default CFunctor currentInstance() { return this; }

	// map has no default, so every instance must supply it. It takes the function first and the
	// structure second, e.g. map(f, [1, 2]) for lists.
	public abstract common.NodeFactory<? extends java.lang.Object> getMember_map();

}
