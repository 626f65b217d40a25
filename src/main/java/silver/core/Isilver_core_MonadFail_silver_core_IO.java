/*
 * Supplies fail for IO. The resulting action prints the message through eprintln and then performs
 * a Pexit action carrying 1. applySecond joins the two steps using the IO Apply instance, so the
 * print runs first and the result is that of the Pexit action. The message and both actions are
 * wrapped in thunks and are built only when demanded.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_MonadFail_silver_core_IO implements CMonadFail {

	static final DecoratedNode context =  TopNode.singleton;

	
	@Override
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_IO();
	}


	@Override
	public NodeFactory<NIO> getMember_fail() {
		return new NodeFactory<NIO>() { 
		
			@Override
			public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A new Apply instance is created on each call. The cast narrows applySecond's
				// result to NIO.
				return (NIO)(Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Peprintln.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The message at args[0] is forced only when eprintln needs it.
								return Util.demandIndex(args, 0);
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The value 1 is passed boxed as an Integer to the Pexit node.
						return new Pexit(false, Integer.valueOf(1));
					}
				}))));
			}
		
			@Override
			public final TypeRep getType() {
				VarTypeRep t1 = new VarTypeRep();
				// The type is String to IO t1. t1 is left free, so fail fits an IO action of any
				// result type.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), t1));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:IO.sv:69:9";
			}
		};
	}
}
