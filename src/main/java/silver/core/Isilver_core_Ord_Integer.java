/*
 * Supplies ordering for Integer. compare returns the difference of its two arguments, whose sign
 * gives the order. lt, lte, gt and gte return the factories of the dedicated Integer comparison
 * functions. The Eq superclass is the Integer Eq instance.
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

public class Isilver_core_Ord_Integer implements COrd {

	static final DecoratedNode context =  TopNode.singleton;

	
	@Override
	public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_Integer();
	}


	@Override
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() { 
		
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A negative result means the first argument is smaller, zero means equal, and
				// positive means larger: compare(3, 5) gives -2. The subtraction uses Java int
				// arithmetic and wraps, so compare(Integer.MIN_VALUE, 1) gives Integer.MAX_VALUE.
				return Integer.valueOf((((Integer)(Util.demandIndex(args, 0))) - ((Integer)(Util.demandIndex(args, 1)))));
			}
		
			@Override
			public final TypeRep getType() {
				// The type is a two-argument function from Integer and Integer to Integer.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:58:12";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_lt() {
		// compare builds a new anonymous factory on each call, but these four accessors return the
		// existing factory fields.
		return PltInteger.factory;
	}


	@Override
	public NodeFactory<Boolean> getMember_lte() {
		return PlteInteger.factory;
	}


	@Override
	public NodeFactory<Boolean> getMember_gt() {
		return PgtInteger.factory;
	}


	@Override
	public NodeFactory<Boolean> getMember_gte() {
		return PgteInteger.factory;
	}
}
