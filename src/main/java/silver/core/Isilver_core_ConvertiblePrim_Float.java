/*
 * Gives Float's three primitive conversions, each unwrapping the boxed Float to a primitive float
 * first. The text comes from String.valueOf, the Integer from a narrowing cast, and the Boolean
 * from a comparison with zero.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

/**
 * ConvertiblePrim for Float: Java's float text, truncation toward zero, and zero as the only false
 * value.
 */
public class Isilver_core_ConvertiblePrim_Float implements CConvertiblePrim {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() { 
		
			// String.valueOf switches to exponent form for magnitudes of 10^7 and up or below
			// 10^-3, giving "1.0E7" rather than "10000000.0". NaN and infinities give "NaN",
			// "Infinity" and "-Infinity".
			@Override
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Java's shortest text that reads back as the same float, e.g. 1.5 gives "1.5" and 2 gives
				// "2.0".
				return new StringCatter(String.valueOf(((Float)Util.demandIndex(args, 0)).floatValue()));
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("String"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Convert.sv:34:13";
			}
		};
	}


	@Override
	public NodeFactory<Integer> getMember_toInteger() {
		return new NodeFactory<Integer>() { 
		
			// Because fractions are dropped, going through Integer can change the truth value. For
			// example, 0.5 gives integer 0, which the Integer toBoolean reads as false, while this
			// class's toBoolean gives true for 0.5.
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The cast truncates toward zero, so 2.7 gives 2 and -2.7 gives -2. NaN gives 0, and values
				// out of range saturate at the Integer bounds.
				return Integer.valueOf((int)((Float)Util.demandIndex(args, 0)).floatValue());
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Integer"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Convert.sv:35:14";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_toBoolean() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Only 0.0 and -0.0 give false. NaN is not equal to zero and so gives true, as do
				// both infinities.
				return Boolean.valueOf(((Float)Util.demandIndex(args, 0)).floatValue() != 0.0f);
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				// The label names where the lambda is written and appears when the factory is
				// printed.
				return "lambda at silver:core:Convert.sv:36:14";
			}
		};
	}
}
