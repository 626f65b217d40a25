/*
 * Supplies the Apply instance for MaybeT, built over a Monad dictionary for the inner monad. The
 * Functor superclass wraps the inner monad's Functor, reached by walking Bind, Apply and Functor
 * on the dictionary. ap is bind over the function computation, with a continuation that maps the
 * received function over the argument computation. It uses a Bind built over the same dictionary,
 * and both computations are passed as thunks, so neither is forced until bind or map demands it.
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
 * Apply for MaybeT over the inner monad given to the constructor. ap runs the function's
 * computation first; a nothing there stops before the argument's computation runs.
 */
public class Isilver_core_Apply_silver_core_MaybeT_a0 implements CApply {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Inner monad's dictionary, handed unchanged to the Functor superclass and to each Bind that
	 * ap builds. It is dereferenced when either of those is called, so it must not be null.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Apply_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			// Each call walks the dictionary again and builds a new Functor; nothing is kept
			// between calls.
			return new Isilver_core_Functor_silver_core_MaybeT_a0(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
		}
	@Override
	public NodeFactory<NMaybeT> getMember_ap() {
		return new NodeFactory<NMaybeT>() {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// ap(mf, mx) is bind(mf, \f -> map(f, mx)), with this instance's Bind and Functor.
				return (NMaybeT)new Isilver_core_Bind_silver_core_MaybeT_a0(d_silver_core_Monad_a0).getMember_bind().invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// args[0] is forced only when bind forces this thunk.
						return Util.demandIndex(args, 0);
					}
				}), new NodeFactory<Object>() {
					@Override
					public final Object invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
						// lambdaArgs[0] is the function bind passes to the continuation; map
						// receives it as given, alongside a thunk of the argument computation.
						return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(Isilver_core_Apply_silver_core_MaybeT_a0.this.getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[] { lambdaArgs[0], new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// args[1] is forced only inside map, so if bind never runs this
								// continuation, the argument computation is never demanded.
								return Util.demandIndex(args, 1);
							}
						}) }, null);
					}
					@Override
					public final TypeRep getType() {
						VarTypeRep freshTypeVar_307 = new VarTypeRep();
						VarTypeRep freshTypeVar_71930 = new VarTypeRep();
						VarTypeRep freshTypeVar_71931 = new VarTypeRep();
						// (a -> b) -> MaybeT m b, where freshTypeVar_307 is m, and
						// freshTypeVar_71930 and freshTypeVar_71931 are a and b.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_71930), freshTypeVar_71931)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_307), freshTypeVar_71931));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:Maybe.sv:114:25";
					}
				} }, null);
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_307 = new VarTypeRep();
				VarTypeRep freshTypeVar_71930 = new VarTypeRep();
				VarTypeRep freshTypeVar_71931 = new VarTypeRep();
				// MaybeT m (a -> b) -> MaybeT m a -> MaybeT m b.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_307), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_71930), freshTypeVar_71931))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_307), freshTypeVar_71930)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_307), freshTypeVar_71931));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:Maybe.sv:114:8";
			}
		};
	}
		
}
