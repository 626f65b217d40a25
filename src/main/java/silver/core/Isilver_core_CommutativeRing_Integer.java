/*
 * Supplies the Integer commutative ring by delegation: each request for the Ring superclass
 * creates a new Integer Ring instance.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

/**
 * CommutativeRing for Integer. It has no members of its own; every operation comes from the Ring
 * superclass.
 */
public class Isilver_core_CommutativeRing_Integer implements CCommutativeRing {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_CommutativeRing_Integer() {
	}

	public final CRing getSuper_silver_core_Ring() {
		return new Isilver_core_Ring_Integer();
	}

}
