/*
 * Supplies fail for EitherT with String as the left type, over an inner monad passed to the
 * constructor. fail turns the message into a Left value, lifts it with the inner monad's pure, and
 * wraps that in an EitherT node. Each stage sits in a Thunk, so nothing, not even the message, is
 * evaluated until the wrapped value is demanded. The Monad superclass is built from the same inner
 * monad dictionary.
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

public class Isilver_core_MonadFail_silver_core_EitherT_String_a0 implements CMonadFail {

	static final DecoratedNode context =  TopNode.singleton;

	/**
	 * Inner monad dictionary. Both fail and the superclass instance go through it, so it must
	 * describe the monad that the EitherT wraps.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_MonadFail_silver_core_EitherT_String_a0(final CMonad down_skolem_monad) {
		this.d_silver_core_Monad_a0 = down_skolem_monad;
	}
	@Override
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_EitherT_a0_a1(d_silver_core_Monad_a0);
	}


	@Override
	public NodeFactory<NEitherT> getMember_fail() {
		return new NodeFactory<NEitherT>() { 
		
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// pure is fetched from the inner monad's Applicative superclass each time
						// this thunk is forced. It is called with one thunk argument and no named
						// arguments.
						return ((NodeFactory<NEitherT>)(Util.<NodeFactory<NEitherT>>uncheckedCast((d_silver_core_Monad_a0).getSuper_silver_core_Applicative().getMember_pure()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Pleft(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// demandIndex forces the message at args[0] only when the
										// Left payload itself is demanded.
										return Util.demandIndex(args, 0);
									}
								}));
							}
						})}, null);
					}
				}));
			}
		
			@Override
			public final TypeRep getType() {
				VarTypeRep t1 = new VarTypeRep();
				VarTypeRep t2 = new VarTypeRep();
				// The type is String to EitherT String t1 t2. t1 is the inner monad and t2 the
				// result type, which fail leaves unconstrained.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("String")), t1), t2));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Either.sv:172:9";
			}
		};
	}
}
