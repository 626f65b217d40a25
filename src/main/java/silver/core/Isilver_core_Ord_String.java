/*
 * Ord for String. Every member demands both arguments, flattens them to plain text with toString
 * and uses String.compareTo; the Boolean members test that result against 0. Eq comes from a new
 * String Eq instance that compares the same flattened texts, so compare gives 0 exactly when eq is
 * true.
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
 * Ord for String, ordered by Java's String.compareTo: lexicographic on UTF-16 code units, so
 * "B" sorts before "a" and a proper prefix sorts before the longer string.
 */
public class Isilver_core_Ord_String implements COrd {

	static final DecoratedNode context =  TopNode.singleton;

	
	@Override
	public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_String();
	}



	@Override
	public NodeFactory<Integer> getMember_compare() {
		// compare returns whatever compareTo gives, not only -1, 0 or 1. For example, compare("a",
		// "c") is -2.
		return new NodeFactory<Integer>() { 
		
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Only the sign of the result matters: compare("ab", "b") is negative and compare("b",
				// "ab") positive. Both arguments are flattened to plain text first.
				return Integer.valueOf(Util.demandIndex(args, 0).toString().compareTo(Util.demandIndex(args, 1).toString()));
			}
		
			@Override
			public final TypeRep getType() {
				// (String, String) -> Integer, built from the two-argument function constructor.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer"));
			}
		
			@Override
			public final String toString() {
				// The label printed for this function value.
				return "lambda at silver:core:Ord.sv:63:12";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_lt() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// lt("B", "a") is true, since 'B' is 66 and 'a' is 97. lt("ab", "ab") is false.
				return Util.demandIndex(args, 0).toString().compareTo(Util.demandIndex(args, 1).toString()) < 0;
			}
		
			@Override
			public final TypeRep getType() {
				// The Boolean members share this (String, String) -> Boolean shape.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:64:7";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// lte("ab", "ab") is true, because compareTo returns 0 for equal text.
				return Util.demandIndex(args, 0).toString().compareTo(Util.demandIndex(args, 1).toString()) <= 0;
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:65:8";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_gt() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// gt("abc", "ab") is true. "ab" is a proper prefix, and compareTo then returns the
				// length difference, which is 1.
				return Util.demandIndex(args, 0).toString().compareTo(Util.demandIndex(args, 1).toString()) > 0;
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:66:7";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_gte() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// gte("", "") is true. The empty string sorts before every other string, so
				// gte("", "a") is false.
				return Util.demandIndex(args, 0).toString().compareTo(Util.demandIndex(args, 1).toString()) >= 0;
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:67:8";
			}
		};
	}
}
