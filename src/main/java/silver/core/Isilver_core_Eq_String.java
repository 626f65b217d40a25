/*
 * Eq for String. Both members demand their two arguments, turn each one into plain text with
 * toString and test the texts with String.equals, so the match is exact and case-sensitive.
 * getType gives (String, String) -> Boolean for both members.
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
 * Eq for String. A String value may be a StringCatter or another CharSequence, so both sides are
 * compared by their text.
 */
public class Isilver_core_Eq_String implements CEq {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// toString() flattens a StringCatter built from pieces, so two strings with the same
				// characters are equal however they were built.
				return Util.demandIndex(args, 0).toString().equals(Util.demandIndex(args, 1).toString());
			}
		
			@Override
			public final TypeRep getType() {
				// The two-argument function constructor applied to String, String and the Boolean
				// result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				// The label printed for this function value.
				return "lambda at silver:core:Eq.sv:57:7";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// This is exactly the negation of eq. So neq("ab", "ab") is false whether either
				// side is a plain String or a StringCatter, and neq("a", "A") is true.
				return !Util.demandIndex(args, 0).toString().equals(Util.demandIndex(args, 1).toString());
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Eq.sv:58:8";
			}
		};
	}
}
