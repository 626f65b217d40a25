/*
 * Dictionary for CommutativeRing, holding only its Ring superclass and the currentInstance hook
 * that every dictionary interface here shares.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public interface CCommutativeRing {
	public default CCommutativeRing currentInstance() { return this; }

	// CommutativeRing adds no members; it only states that the Ring's mul commutes. Every
	// operation is reached through this superclass.
	public abstract silver.core.CRing getSuper_silver_core_Ring();

}
