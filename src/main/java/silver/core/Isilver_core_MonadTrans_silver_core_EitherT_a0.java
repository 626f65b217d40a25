/*
 * Supplies lift for EitherT. Given an action in an inner monad, it maps Right over that action's
 * result and wraps the mapped action in an EitherT node. The inner monad dictionary arrives as the
 * argument of getMember_lift rather than through a constructor, so one instance serves any inner
 * monad. The work waits in thunks until the EitherT contents are demanded.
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

public class Isilver_core_MonadTrans_silver_core_EitherT_a0 implements CMonadTrans {

	static final DecoratedNode context =  TopNode.singleton;
	

	@Override
	public NodeFactory<NEitherT> getMember_lift(final CMonad monad) {
		return new NodeFactory<NEitherT>() { 
		
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// map is reached by walking the Bind, Apply and Functor superclasses.
						// Pright.factory is the mapped function, so a result x becomes right x
						// inside the inner monad.
						return ((NodeFactory<NEitherT>)(Util.<NodeFactory<NEitherT>>uncheckedCast((monad).getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map()))).invoke(originCtx, new Object[] {Pright.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// args[0] is the inner action, forced only when map demands it.
								return Util.demandIndex(args, 0);
							}
						})}, null);
					}
				}));
			}
		
			@Override
			public final TypeRep getType() {
				VarTypeRep t1 = new VarTypeRep();
				VarTypeRep t2 = new VarTypeRep();
				VarTypeRep t3 = new VarTypeRep();
				// The type is (t1 t2) to EitherT t3 t1 t2. The left type t3 stays free because
				// lift never builds a Left.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(t1, t2)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), t3), t1), t2));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Either.sv:187:9";
			}
		};
	}
}
