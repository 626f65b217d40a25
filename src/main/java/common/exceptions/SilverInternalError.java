/*
 * Marks states that generated code is expected never to reach, as distinct from errors the program
 * reports.
 */
package common.exceptions;

/**
 * An error that generated code should never reach, such as a production that claims a forward it
 * does not have.
 */
public class SilverInternalError extends SilverException {
	public SilverInternalError(final String message) {
		super(message);
	}
	public SilverInternalError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
