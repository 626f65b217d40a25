/*
 * Gives Boolean's three primitive conversions as NodeFactory members. Each one demands its single
 * argument, converts it, and reports a one-argument function type from Boolean to the target.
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
 * ConvertiblePrim for Boolean: true is "true" and 1, false is "false" and 0.
 */
public class Isilver_core_ConvertiblePrim_Boolean implements CConvertiblePrim {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() { 
		
			@Override
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The words are lowercase, the same texts that the String instance's toBoolean
				// reads back as true and false.
				return new StringCatter(String.valueOf(((Boolean)Util.demandIndex(args, 0)).booleanValue()));
			}
		
			@Override
			public final TypeRep getType() {
				// A new type tree for Boolean -> String is built on each call. Arity 1 matches the
				// single argument read by invoke.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("String"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Convert.sv:20:13";
			}
		};
	}


	@Override
	public NodeFactory<Integer> getMember_toInteger() {
		return new NodeFactory<Integer>() { 
		
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// This pairs with the Integer instance's toBoolean, so 1 reads back as true and 0
				// as false.
				return Integer.valueOf(((Boolean)Util.demandIndex(args, 0)).booleanValue() ? 1 : 0);
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Integer"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Convert.sv:21:14";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_toBoolean() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The identity: the argument is returned as it is.
				return (Boolean)Util.demandIndex(args, 0);
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				// The label names where the lambda is written and appears when the factory is
				// printed.
				return "lambda at silver:core:Convert.sv:22:14";
			}
		};
	}
}
