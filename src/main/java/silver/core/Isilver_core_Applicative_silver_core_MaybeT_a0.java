/*
 * Supplies the Applicative instance for MaybeT, built over a Monad dictionary for the inner monad.
 * pure builds a PmaybeT whose wrapped computation is a thunk. When that thunk is forced, it
 * fetches the inner monad's pure through the dictionary's Applicative superclass and invokes it on
 * a thunk of just(x). The Apply superclass is built from the same dictionary, so both share one
 * inner monad.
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
 * Applicative for MaybeT over the inner monad given to the constructor: pure(x) is the inner
 * monad's pure of just(x).
 */
public class Isilver_core_Applicative_silver_core_MaybeT_a0 implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Inner monad's dictionary; every use goes through it, and getSuper_silver_core_Apply and the
	 * forced pure both dereference it, so it must not be null.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Applicative_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}
	@Override
	public final CApply getSuper_silver_core_Apply(){
			return new Isilver_core_Apply_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
		}
	@Override
	public NodeFactory<NMaybeT> getMember_pure() {
		return new NodeFactory<NMaybeT>() {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// The inner monad's pure is looked up and called only when this wrapped thunk is
				// forced, not when pure(x) is built.
				return new PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The inner pure is reached through the Applicative superclass and cast
						// unchecked; named arguments are passed as null.
						return ((NodeFactory<Object>)(Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Pjust(false, args[0]);
							}
						})}, null);
					}
				}));
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_307 = new VarTypeRep();
				VarTypeRep freshTypeVar_71940 = new VarTypeRep();
				// a -> MaybeT m a: freshTypeVar_307 stands for the inner monad m, and
				// freshTypeVar_71940 for the value type.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_71940), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_307), freshTypeVar_71940));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:Maybe.sv:123:9";
			}
		};
	}
		
}
