/*
 * Gives String's primitive conversions. Each one reads args[0] through toString(), so every
 * conversion works on the Java text of whatever object the argument holds. toInteger throws on bad
 * input, while toBoolean never throws and falls back to false.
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
 * ConvertiblePrim for String: the text itself, its decimal value, and the Boolean it spells.
 */
public class Isilver_core_ConvertiblePrim_String implements CConvertiblePrim {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() { 
		
			@Override
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The argument's text is wrapped in a new StringCatter rather than returning the
				// argument object itself.
				return new StringCatter(Util.demandIndex(args, 0).toString());
			}
		
			@Override
			public final TypeRep getType() {
				// String -> String: like every member here, this takes one argument and builds its
				// TypeRep fresh on each call.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Convert.sv:41:13";
			}
		};
	}


	@Override
	public NodeFactory<Integer> getMember_toInteger() {
		return new NodeFactory<Integer>() { 
		
			// Values outside the int range, such as "2147483648", also raise NumberFormatException
			// instead of wrapping around.
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The whole text must be a decimal integer with an optional sign, e.g. "-12" gives -12;
				// anything else, surrounding spaces included, raises NumberFormatException.
				return Integer.valueOf(Integer.parseInt(Util.demandIndex(args, 0).toString()));
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Integer"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Convert.sv:42:14";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_toBoolean() {
		return new NodeFactory<Boolean>() { 
		
			// For example, "TRUE" and "True" give true, while "yes", "1" and " true" with a
			// leading space give false, and no exception is raised.
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// "true" in any letter case gives true; every other text gives false.
				return Boolean.valueOf(Boolean.parseBoolean(Util.demandIndex(args, 0).toString()));
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Convert.sv:43:14";
			}
		};
	}
}
