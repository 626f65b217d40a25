/*
 * Gives EitherT an Applicative dictionary, built from the inner monad's dictionary passed to the
 * constructor. The same dictionary is handed on to the Apply superclass, and pure reaches the
 * inner pure through that Monad's Applicative superclass.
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
 * Applicative for EitherT over the inner monad given to the constructor: pure(x) is the inner
 * monad's pure of right(x).
 */
public class Isilver_core_Applicative_silver_core_EitherT_a0_a1 implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Dictionary of the inner monad a1; it is set once by the constructor and shared by pure and
	 * the Apply superclass.
	 */
	public final CMonad d_silver_core_Monad_a1;
	public Isilver_core_Applicative_silver_core_EitherT_a0_a1(final CMonad d_silver_core_Monad_a1) {
		this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
	}
	@Override
	public final CApply getSuper_silver_core_Apply(){
			// A new Apply dictionary is built on each call over the same inner monad, so pure and
			// ap agree on it.
			return new Isilver_core_Apply_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1);
		}
	@Override
	public NodeFactory<NEitherT> getMember_pure() {
		return new NodeFactory<NEitherT>() {
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// Each layer is a thunk: the inner pure runs only when run is demanded, and the
				// value itself only when the right is opened.
				return new PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NodeFactory<Object>)(Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// args[0] goes into the right unforced, so pure itself never
								// evaluates x.
								return new Pright(false, args[0]);
							}
						})}, null);
					}
				}));
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_660 = new VarTypeRep();
				VarTypeRep freshTypeVar_658 = new VarTypeRep();
				VarTypeRep freshTypeVar_73140 = new VarTypeRep();
				// x -> EitherT e m x: the argument's variable reappears as the EitherT's last
				// parameter, while the first two are fresh.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_73140), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), freshTypeVar_660), freshTypeVar_658), freshTypeVar_73140));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:Either.sv:154:9";
			}
		};
	}
		
}
