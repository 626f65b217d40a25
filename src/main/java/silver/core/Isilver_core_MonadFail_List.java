/*
 * Supplies the list instance of fail. fail ignores its message and yields the empty list, so a
 * failing step in a list computation contributes no results. The Monad superclass is the list
 * Monad instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

public class Isilver_core_MonadFail_List implements CMonadFail {

	static final DecoratedNode context =  TopNode.singleton;

	
	@Override
	public final CMonad getSuper_silver_core_Monad() {
		// A new superclass instance is built on each call.
		return new Isilver_core_Monad_List();
	}


	@Override
	public NodeFactory<ConsCell> getMember_fail() {
		return new NodeFactory<ConsCell>() { 
		
			@Override
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args is never read, so the message is not forced; each call returns
				// ConsCell.nil.
				return ConsCell.nil;
			}
		
			@Override
			public final TypeRep getType() {
				VarTypeRep t1 = new VarTypeRep();
				// The type is a one-argument function from String to a list of a fresh type
				// variable, so fail fits any element type.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), t1));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:List.sv:49:9";
			}
		};
	}
}
