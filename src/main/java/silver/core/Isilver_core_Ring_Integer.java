/*
 * Supplies integer subtraction as the ring operation for Integer, with the Integer semiring
 * instance as its superclass.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

public class Isilver_core_Ring_Integer implements CRing {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ring_Integer() {
	}

	public final CSemiring getSuper_silver_core_Semiring() {
		return new Isilver_core_Semiring_Integer();
	}

	/**
	 * Each call returns a new factory of type Integer -> Integer -> Integer.
	 */
	public NodeFactory<Integer> getMember_sub() {
		return new NodeFactory<Integer>() {

			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[0]),
					new BaseTypeRep("Integer")),new BaseTypeRep("Integer")),new BaseTypeRep("Integer"));
			}

			public final String toString() { return "lambda at silver:core:Ring.sv:20:8"; }

			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Forces both arguments, unboxes them and subtracts the second from the first, for
				// example 3 and 5 give -2. Java int arithmetic wraps on overflow, so
				// Integer.MIN_VALUE minus 1 yields Integer.MAX_VALUE.
				return ((Integer)Util.demandIndex(args, 0)).intValue() - ((Integer)Util.demandIndex(args, 1)).intValue();
			}

		};
	}

}
