/*
 * Wraps an error raised while reifying one annotation, keeping the production and annotation names
 * as fields and naming both in the message.
 */
package common.exceptions;

/**
 * A reify failure inside one annotation of a production AST.
 */
public class AnnotationReifyTraceException extends TraceException {
	public final String prodName;
	public final String annoName;

	public AnnotationReifyTraceException(final String prodName, final String annoName, final Throwable cause) {
		super("While reifying annotation " + annoName + " of production " + prodName, cause);
		this.prodName = prodName;
		this.annoName = annoName;
	}
}
