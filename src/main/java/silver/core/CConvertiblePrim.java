/*
 * Dictionary for ConvertiblePrim: conversions of a primitive value, each a NodeFactory whose
 * result type is fixed as String, Integer or Boolean, unlike the other dictionaries' Object.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CConvertiblePrim {
	public default CConvertiblePrim currentInstance() { return this; }

	// Each member converts one value of the instance's primitive type. None has a default, so
	// every instance supplies all three.
	public abstract common.NodeFactory<common.StringCatter> getMember_toString();
	public abstract common.NodeFactory<java.lang.Integer> getMember_toInteger();
	public abstract common.NodeFactory<java.lang.Boolean> getMember_toBoolean();

}
