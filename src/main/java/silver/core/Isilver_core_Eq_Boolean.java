/*
 * Gives Boolean equality and inequality as two-argument NodeFactory members. Each demands both
 * arguments, unboxes them and compares the primitives. neq is written as its own comparison, not
 * as a call to eq.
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
 * Eq for Boolean.
 */
public class Isilver_core_Eq_Boolean implements CEq {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Comparing the unboxed primitives compares the values themselves, whereas == on
				// the two Boolean objects would compare their identities.
				return ((Boolean)Util.demandIndex(args, 0)).booleanValue() == ((Boolean)Util.demandIndex(args, 1)).booleanValue();
			}
		
			@Override
			public final TypeRep getType() {
				// Boolean -> Boolean -> Boolean: a FunctionTypeRep of arity 2 is applied to the
				// two argument types and then to the result type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Eq.sv:62:7";
			}
		};
	}


	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return new NodeFactory<Boolean>() { 
		
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// This acts as exclusive-or: true against false gives true, and two equal values
				// give false.
				return ((Boolean)Util.demandIndex(args, 0)).booleanValue() != ((Boolean)Util.demandIndex(args, 1)).booleanValue();
			}
		
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Eq.sv:63:8";
			}
		};
	}
}
