/*
 * Unchecked root of the runtime's exceptions, so none of them need to be declared; subclasses add
 * trace and error kinds.
 */
package common.exceptions;

/**
 * Base of every error raised while evaluating a program. A trace of wrapping exceptions names the
 * functions and productions that were being evaluated when it was raised.
 */
public class SilverException extends RuntimeException {
	public SilverException(final String message) {
		super(message);
	}
	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
