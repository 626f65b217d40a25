/*
 * Supplies the Apply instance for EitherT, built over a Monad dictionary for the inner monad. Its
 * Functor superclass wraps the inner monad's Functor. ap is defined through this instance's own
 * bind and map: it binds the function computation, and the continuation maps the received function
 * over the argument computation. Both arguments reach bind and map as thunks around demandIndex,
 * so neither is forced until something inside them demands it.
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

/**
 * Apply for EitherT over the inner monad given to the constructor. ap runs the function's
 * computation first; a left there stops before the argument's computation runs.
 */
public class Isilver_core_Apply_silver_core_EitherT_a0_a1 implements CApply {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Inner monad's dictionary, handed by reference to the Functor superclass and to the Bind
	 * built for each ap call. It is dereferenced when either of those is called, so it must not be
	 * null.
	 */
	public final CMonad d_silver_core_Monad_a1;
	public Isilver_core_Apply_silver_core_EitherT_a0_a1(final CMonad d_silver_core_Monad_a1) {
		this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
	}
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			// Built from the inner monad's Functor, reached through Bind, then Apply, then Functor.
			return new Isilver_core_Functor_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
		}
	@Override
	public NodeFactory<NEitherT> getMember_ap() {
		return new NodeFactory<NEitherT>() {
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// ap(mf, mx) is bind(mf, \f -> map(f, mx)), with this instance's Bind and Functor.
				return (NEitherT)new Isilver_core_Bind_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1).getMember_bind().invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// demandIndex forces args[0] only when bind forces this thunk.
						return Util.demandIndex(args, 0);
					}
				}), new NodeFactory<Object>() {
					@Override
					public final Object invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
						// lambdaArgs[0] is the function that bind passes to the continuation.
						// getSuper_silver_core_Functor runs again here, so each run of the
						// continuation walks the dictionary's Bind, Apply and Functor and builds a
						// new Functor.
						return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(Isilver_core_Apply_silver_core_EitherT_a0_a1.this.getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[] { lambdaArgs[0], new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The argument computation is demanded only inside map, so if bind
								// never calls this continuation, args[1] is never forced.
								return Util.demandIndex(args, 1);
							}
						}) }, null);
					}
					@Override
					public final TypeRep getType() {
						VarTypeRep freshTypeVar_660 = new VarTypeRep();
						VarTypeRep freshTypeVar_658 = new VarTypeRep();
						VarTypeRep freshTypeVar_73150 = new VarTypeRep();
						VarTypeRep freshTypeVar_73151 = new VarTypeRep();
						// Continuation type (a -> b) -> EitherT e m b, where freshTypeVar_660 and
						// freshTypeVar_658 are e and m, and freshTypeVar_73150 and
						// freshTypeVar_73151 are a and b.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_73150), freshTypeVar_73151)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), freshTypeVar_660), freshTypeVar_658), freshTypeVar_73151));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:Either.sv:147:25";
					}
				} }, null);
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_660 = new VarTypeRep();
				VarTypeRep freshTypeVar_658 = new VarTypeRep();
				VarTypeRep freshTypeVar_73150 = new VarTypeRep();
				VarTypeRep freshTypeVar_73151 = new VarTypeRep();
				// EitherT e m (a -> b) -> EitherT e m a -> EitherT e m b.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), freshTypeVar_660), freshTypeVar_658), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_73150), freshTypeVar_73151))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), freshTypeVar_660), freshTypeVar_658), freshTypeVar_73150)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), freshTypeVar_660), freshTypeVar_658), freshTypeVar_73151));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:Either.sv:147:8";
			}
		};
	}
		
}
