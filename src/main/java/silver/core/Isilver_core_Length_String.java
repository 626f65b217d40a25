/*
 * Length for String. invoke demands the argument and reads it through the CharSequence interface,
 * so a StringCatter is counted as well as a plain String. The count is returned boxed.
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
 * Length for String: the number of UTF-16 code units, as Java counts them.
 */
public class Isilver_core_Length_String implements CLength {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<Integer> getMember_length() {
		// length("") is 0 and length("abc") is 3.
		return new NodeFactory<Integer>() { 
		
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A character outside the Basic Multilingual Plane counts as 2.
				return Integer.valueOf(((CharSequence)Util.demandIndex(args, 0)).length());
			}
		
			@Override
			public final TypeRep getType() {
				// The one-argument function constructor applied to String, with an Integer result.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Integer"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:String.sv:12:11";
			}
		};
	}
}
