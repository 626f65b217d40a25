/*
 * Ord for Float. Every member demands both arguments, unboxes them to float and applies a Java
 * comparison operator. compare chains two tests to give -1, 0 or 1. The Eq superclass is a new
 * Float Eq instance on each call.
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

/**
 * Ord for Float, on primitive float values with Java's operators. compare agrees with the Eq
 * instance, so compare(0.0, -0.0) is 0; any comparison with NaN is false, so compare puts NaN
 * above every value.
 */
public class Isilver_core_Ord_Float implements COrd {

	static final DecoratedNode context =  TopNode.singleton;

	
	@Override
	public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_Float();
	}



	@Override
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() { 
		
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Tests less-than first, then ==, and otherwise returns 1. So compare(1.0, 2.5) is
				// -1, compare(2.5, 2.5) is 0 and compare(2.5, 1.0) is 1. With NaN on either side
				// both tests fail, so compare(NaN, 1.0) and compare(1.0, NaN) are both 1. Each
				// argument is demanded twice here.
				return Integer.valueOf(((Float)Util.demandIndex(args, 0)).floatValue() < ((Float)Util.demandIndex(args, 1)).floatValue() ? -1 : (((Float)Util.demandIndex(args, 0)).floatValue() == ((Float)Util.demandIndex(args, 1)).floatValue() ? 0 : 1));
			}
		
			@Override
			public final TypeRep getType() {
				// (Float, Float) -> Integer: the two-argument function constructor applied to both
				// operand types and then the result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Integer"));
			}
		
			@Override
			public final String toString() {
				// The label printed for this function value.
				return "lambda at silver:core:Ord.sv:70:12";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_lt() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// lt(-0.0, 0.0) is false, because the two zeros compare equal. lt is also false
				// with NaN on either side.
				return ((Float)Util.demandIndex(args, 0)).floatValue() < ((Float)Util.demandIndex(args, 1)).floatValue();
			}
		
			@Override
			public final TypeRep getType() {
				// The same (Float, Float) shape as compare, but with a Boolean result. lte, gt and
				// gte report this type too.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:71:7";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// lte(0.0, -0.0) is true. lte(NaN, NaN) is false, because NaN is not equal to
				// itself.
				return ((Float)Util.demandIndex(args, 0)).floatValue() <= ((Float)Util.demandIndex(args, 1)).floatValue();
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:72:8";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_gt() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// gt(2.5, 1.0) is true. gt is false with NaN on either side.
				return ((Float)Util.demandIndex(args, 0)).floatValue() > ((Float)Util.demandIndex(args, 1)).floatValue();
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:73:7";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_gte() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// gte(1.0, 1.0) is true. Like the other members, it is false when either side is
				// NaN.
				return ((Float)Util.demandIndex(args, 0)).floatValue() >= ((Float)Util.demandIndex(args, 1)).floatValue();
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:74:8";
			}
		};
	}
}
