/*
 * Supplies lift for MaybeT. The inner action's result is mapped through just, and the mapped
 * action is wrapped in a MaybeT node, so each result of the lifted action becomes a present value.
 * The inner monad dictionary is the monad argument of getMember_lift. All work waits in thunks
 * until the MaybeT contents are demanded.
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

public class Isilver_core_MonadTrans_silver_core_MaybeT implements CMonadTrans {

	static final DecoratedNode context =  TopNode.singleton;
	

	@Override
	public NodeFactory<NMaybeT> getMember_lift(final CMonad monad) {
		return new NodeFactory<NMaybeT>() { 
		
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The Functor map is found through Bind and Apply. Pjust.factory turns
						// each result x into just x inside the inner monad.
						return ((NodeFactory<NMaybeT>)(Util.<NodeFactory<NMaybeT>>uncheckedCast((monad).getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map()))).invoke(originCtx, new Object[] {Pjust.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Forces the lifted action at args[0] only when map needs it.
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
				// The type is (t1 t2) to MaybeT t1 t2, so the inner monad and the result type
				// carry over unchanged.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(t1, t2)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), t1), t2));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:165:9";
			}
		};
	}
}
