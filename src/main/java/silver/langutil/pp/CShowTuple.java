/*
 * A dictionary interface: an instance supplies its ppTuple function as a factory, and
 * currentInstance returns the dictionary itself.
 */
package silver.langutil.pp;

import common.NodeFactory;

/**
 * ShowTuple type class: ppTuple renders a value as the comma-separated components of a tuple,
 * without brackets. A pair gives its first component and then the ppTuple of its second, so nested
 * pairs print as one flat list.
 */
public interface CShowTuple {
	public default CShowTuple currentInstance() { return this; }
	public abstract NodeFactory<NDocument> getMember_ppTuple();
}
