/*
 * Gives Integer's primitive conversions: decimal text, the value unchanged, and a non-zero test.
 * Each member is a NodeFactory that demands args[0], casts it to Integer and reports a
 * one-argument function type from Integer to the target.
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
 * ConvertiblePrim for Integer: decimal text, the value itself, and zero as the only false value.
 */
public class Isilver_core_ConvertiblePrim_Integer implements CConvertiblePrim {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() { 
		
			// The text is what the String instance's toInteger parses, so the two round-trip for
			// every int, Integer.MIN_VALUE included.
			@Override
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Decimal with a leading minus sign for negatives, e.g. -42 gives "-42".
				return new StringCatter(String.valueOf(((Integer)Util.demandIndex(args, 0)).intValue()));
			}
		
			@Override
			public final TypeRep getType() {
				// A new TypeRep tree is built on every call. FunctionTypeRep(1, ...) is applied to
				// the argument type and then to the result type, spelling Integer -> String.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("String"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Convert.sv:27:13";
			}
		};
	}


	@Override
	public NodeFactory<Integer> getMember_toInteger() {
		return new NodeFactory<Integer>() { 
		
			// The value demandIndex returns is handed back after the cast, with no unboxing or
			// range check.
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (Integer)Util.demandIndex(args, 0);
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
			}
		
			@Override
			public final String toString() {
				// The label names where the lambda is written and appears when the factory is
				// printed.
				return "lambda at silver:core:Convert.sv:28:14";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_toBoolean() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// 0 is false and every other value, negatives included, is true.
				return Boolean.valueOf(((Integer)Util.demandIndex(args, 0)).intValue() != 0);
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Convert.sv:29:14";
			}
		};
	}
}
