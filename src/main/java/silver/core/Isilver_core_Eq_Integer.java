/*
 * Eq for Integer. Each getter builds a fresh factory whose invoke demands both arguments, unboxes
 * them and compares the int values, and whose getType reports the function's type to the runtime.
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
 * Eq for Integer, comparing the two int values directly.
 */
public class Isilver_core_Eq_Integer implements CEq {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<Boolean> getMember_eq() {
		// eq and neq are separate factories and neither is defined through the other, so each one
		// compares the values itself.
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both arguments are demanded and unboxed, so eq(3, 3) is true even when the two
				// Integer objects are distinct.
				return ((Integer)Util.demandIndex(args, 0)).intValue() == ((Integer)Util.demandIndex(args, 1)).intValue();
			}
		
			@Override
			public final TypeRep getType() {
				// Built inside out: the two-argument function constructor applied to Integer, then
				// to Integer, then to the Boolean result, which gives (Integer, Integer) ->
				// Boolean.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				// The label printed for this function value.
				return "lambda at silver:core:Eq.sv:47:7";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// neq(3, 3) is false and neq(3, 4) is true, again comparing unboxed values.
				return ((Integer)Util.demandIndex(args, 0)).intValue() != ((Integer)Util.demandIndex(args, 1)).intValue();
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Eq.sv:48:8";
			}
		};
	}
}
