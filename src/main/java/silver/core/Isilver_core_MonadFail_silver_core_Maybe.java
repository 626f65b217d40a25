/*
 * Supplies fail for Maybe. The message is discarded and a new nothing node is returned, so a
 * failed step in a Maybe computation yields no value. The Monad superclass is the Maybe Monad
 * instance.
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
import common.VarTypeRep;

public class Isilver_core_MonadFail_silver_core_Maybe implements CMonadFail {

	static final DecoratedNode context =  TopNode.singleton;

	
	@Override
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_Maybe();
	}


	@Override
	public NodeFactory<NMaybe> getMember_fail() {
		return new NodeFactory<NMaybe>() { 
		
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args is never read, so the message is not evaluated at all.
				return new Pnothing(false);
			}
		
			@Override
			public final TypeRep getType() {
				VarTypeRep t1 = new VarTypeRep();
				// The type is String to Maybe t1, with t1 free so fail fits any element type.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), t1));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:53:9";
			}
		};
	}
}
