/*
 * Carries the node whose equation is running and the origin notes in force, and turns them into
 * origin information for newly built nodes. Attribute access passes values through unchanged.
 */
package common;

/**
 * Where a value is being built: the node whose equation builds it (lhs) and the origin notes in
 * force. New nodes record an origin pointing back at lhs.
 */
public final class OriginContext {
	public final Node lhs;
	public final Object notes;

	public OriginContext(final Node lhs, final Object notes) {
		this.lhs = lhs;
		this.notes = notes;
	}

	/**
	 * The origin of a node built here: it was constructed by lhs's equation. Null when there is no
	 * lhs (a value built outside any equation).
	 */
	public silver.core.NOriginInfo makeNewConstructionOrigin(final boolean isUnique) {
		// Without an lhs there is nothing to point back to, so the new node gets no origin.
		if (lhs == null) {
			return null;
		}
		// The node is newly constructed, so the origin says so; isUnique marks the origin info itself.
		return new silver.core.PoriginOriginInfo(isUnique, lhs, notes instanceof ConsCell ? notes : ConsCell.nil, true);
	}

	/**
	 * The value of an attribute access, as it is passed on. A node read through an attribute keeps
	 * its own origin.
	 */
	public <T> T attrAccessCopy(final T value) {
		return value;
	}

	public Object attrAccessCopyPoly(final Object value) {
		return value;
	}

	/**
	 * The origin notes in force, as a list (empty when there are none).
	 */
	public ConsCell rulesAsSilverList() {
		// Notes that are not a list count as no notes, the same rule makeNewConstructionOrigin
		// applies.
		return notes instanceof ConsCell ? (ConsCell) notes : ConsCell.nil;
	}
}
