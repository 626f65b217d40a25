/*
 * Adds one level of context; nested instances form the trace through their chain of causes.
 */
package common.exceptions;

/**
 * Wraps an error with the name of what was being evaluated, so the chain of causes reads as a
 * trace from the outermost evaluation to the original failure.
 */
public class TraceException extends SilverException {
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
