/*
 * Gives Float equality and inequality by unboxing both arguments and comparing primitive floats.
 * This differs from Float.equals for signed zeros and NaN.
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
 * Eq for Float, comparing the two float values with Java's == on primitives.
 */
public class Isilver_core_Eq_Float implements CEq {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() { 
		
			// No tolerance is applied, so values that differ only in the last bit compare unequal.
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Primitive comparison: 0.0 equals -0.0, and NaN equals nothing, itself included.
				return ((Float)Util.demandIndex(args, 0)).floatValue() == ((Float)Util.demandIndex(args, 1)).floatValue();
			}
		
			@Override
			public final TypeRep getType() {
				// Float -> Float -> Boolean, built as a new TypeRep on each call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Eq.sv:52:7";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// This is the exact complement of eq for every input: NaN against anything, itself
				// included, gives true, and 0.0 against -0.0 gives false.
				return ((Float)Util.demandIndex(args, 0)).floatValue() != ((Float)Util.demandIndex(args, 1)).floatValue();
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				// The label names where the lambda is written and appears when the factory is
				// printed.
				return "lambda at silver:core:Eq.sv:53:8";
			}
		};
	}
}
