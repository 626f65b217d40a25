/*
 * Raised when an attribute has no equation on the node it is demanded from.
 */
package common.exceptions;

/**
 * An attribute was demanded on a node whose production gives it no equation.
 */
public class MissingDefinitionException extends SilverException {
	public MissingDefinitionException(final String message) {
		super(message);
	}
}
