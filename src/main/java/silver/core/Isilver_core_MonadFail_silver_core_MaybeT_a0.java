/*
 * Supplies fail for MaybeT over an inner monad given to the constructor. fail drops the message,
 * lifts a nothing node into the inner monad with its pure, and wraps the result in a MaybeT node.
 * The failure is therefore an inner action whose value is nothing, not a failure of the inner
 * monad. Thunks defer all evaluation until the MaybeT contents are demanded.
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

public class Isilver_core_MonadFail_silver_core_MaybeT_a0 implements CMonadFail {

	static final DecoratedNode context =  TopNode.singleton;

	/**
	 * Inner monad dictionary. It supplies pure here and is passed on to the superclass instance.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_MonadFail_silver_core_MaybeT_a0(final CMonad down_skolem_monad) {
		this.d_silver_core_Monad_a0 = down_skolem_monad;
	}
	@Override
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}


	@Override
	public NodeFactory<NMaybeT> getMember_fail() {
		return new NodeFactory<NMaybeT>() { 
		
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// pure comes through the inner Applicative and gets a single thunk
						// argument and no named arguments. args is never consulted, so the message
						// stays unevaluated.
						return ((NodeFactory<NMaybeT>)(Util.<NodeFactory<NMaybeT>>uncheckedCast((d_silver_core_Monad_a0).getSuper_silver_core_Applicative().getMember_pure()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Pnothing(false);
							}
						})}, null);
					}
				}));
			}
		
			@Override
			public final TypeRep getType() {
				VarTypeRep t1 = new VarTypeRep();
				VarTypeRep t2 = new VarTypeRep();
				// The type is String to MaybeT t1 t2, where t1 is the inner monad and t2 the
				// result type.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), t1), t2));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:141:9";
			}
		};
	}
}
