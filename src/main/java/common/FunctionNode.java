/*
 * Base for the node of a function call, built as not unique; asking for its type always fails,
 * because a call node is not a value.
 */
package common;

/**
 * The node of a function call: children are the arguments, locals are the function's local
 * definitions. It has no attributes of its own and is decorated only to evaluate the body.
 */
public abstract class FunctionNode extends Node {
	protected FunctionNode() {
		super(false);
	}

	@Override
	public TypeRep getType() {
		throw new common.exceptions.SilverInternalError("Function " + getName() + " is not a value");
	}
}
