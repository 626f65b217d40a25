/*
 * Raised for failures that the running program itself reports, with or without an underlying
 * cause.
 */
package common.exceptions;

/**
 * An error that the program itself raised, such as a call to error() or a failed reify.
 */
public class SilverError extends SilverException {
	public SilverError(final String message) {
		super(message);
	}
	public SilverError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
