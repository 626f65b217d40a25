/*
 * Wraps an error raised while reifying one child, keeping the production, the child's name, its
 * zero-based index and the child count.
 */
package common.exceptions;

/**
 * A reify failure inside one child of a production AST.
 */
public class ChildReifyTraceException extends TraceException {
	public final String prodName;
	public final String childName;
	public final int childCount;
	public final int childIndex;

	public ChildReifyTraceException(final String prodName, final String childName, final int childCount, final int childIndex, final Throwable cause) {
		// The message counts from one: childIndex 0 with childCount 3 reads "(1 of 3)".
		super("While reifying child " + childName + " (" + (childIndex + 1) + " of " + childCount + ") of production " + prodName, cause);
		this.prodName = prodName;
		this.childName = childName;
		this.childCount = childCount;
		this.childIndex = childIndex;
	}
}
