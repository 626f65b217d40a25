/*
 * Supplies the Apply instance for RandomGen, with the RandomGen Functor as its superclass. ap
 * builds a PstateRandomGen whose step first runs the function generator's inner function on the
 * incoming token. It then feeds the token from that result's snd to the argument generator. It
 * returns a Pair of the drawn function applied to the drawn value, and the argument generator's
 * final token. Both draws sit in thunks that the result's thunks read, so no generator runs until
 * a part of the result is read.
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
 * Apply for RandomGen: ap(gf, gx) draws a function with gf, then a value with gx, and gives the
 * function applied to the value.
 */
public class Isilver_core_Apply_silver_core_RandomGen implements CApply {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			return new Isilver_core_Functor_silver_core_RandomGen();
		}


	@Override
	public NodeFactory<NRandomGen> getMember_ap() {
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PstateRandomGen(false, new NodeFactory<NPair>() {
					@Override
					public final NPair invoke(final OriginContext originCtx, final Object[] stateArgs, final Object[] namedArgs) {
						// The function's generator draws first, from the incoming token, and the
						// argument's generator draws from the token it leaves.
						final Thunk<NPair> drawnF = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
							public final NPair eval() {
								// args[0] must be a PstateRandomGen, or the cast throws a
								// ClassCastException; its getChild_f function is called directly
								// with the incoming token.
								return (NPair)((NodeFactory<?>)((PstateRandomGen)Util.demandIndex(args, 0)).getChild_f()).invoke(originCtx, new Object[] { stateArgs[0] }, null);
							}
						});
						final Thunk<NPair> drawnX = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
							public final NPair eval() {
								// args[1] has the same requirement; its token is a thunk of
								// drawnF's snd, so the function's draw is demanded before the
								// argument's.
								return (NPair)((NodeFactory<?>)((PstateRandomGen)Util.demandIndex(args, 1)).getChild_f()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return drawnF.eval().synthesized(Init.silver_core_snd__ON__silver_core_Pair);
									}
								}) }, null);
							}
						});
						// The pair order is value first and token second, as in this type's pure.
						return new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The function is taken from drawnF's fst via attrAccessCopyPoly
								// and given the value as a thunk, so drawnX's value is read only
								// if the function uses it.
								return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(originCtx.attrAccessCopyPoly(drawnF.eval().synthesized(Init.silver_core_fst__ON__silver_core_Pair)))).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return originCtx.attrAccessCopyPoly(drawnX.eval().synthesized(Init.silver_core_fst__ON__silver_core_Pair));
									}
								}) }, null);
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The final token comes from drawnX's snd, which through its input
								// token also demands drawnF. For example, token t0 goes to gf,
								// whose pair gives t1; gx then draws from t1 and gives t2, and t2
								// is returned.
								return drawnX.eval().synthesized(Init.silver_core_snd__ON__silver_core_Pair);
							}
						}));
					}
					@Override
					public final TypeRep getType() {
						final VarTypeRep t1 = new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), t1), new BaseTypeRep("silver:core:RandomToken")));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:Random.sv:46:30";
					}
				});
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep t1 = new VarTypeRep();
				final VarTypeRep t2 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), t1), t2))), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), t1)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), t2));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Random.sv:46:8";
			}
		};
	}

}
