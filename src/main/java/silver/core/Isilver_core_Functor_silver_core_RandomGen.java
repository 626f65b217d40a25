/*
 * Functor for RandomGen. map builds a new stateRandomGen whose step calls the function inside g
 * with the incoming token. It then returns a pair of f applied to the drawn value and the token
 * that g produced. Both halves are thunks, so nothing is drawn until a component is demanded.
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
 * Functor for RandomGen: map(f, g) draws with g and gives f of the value drawn.
 */
public class Isilver_core_Functor_silver_core_RandomGen implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;


	@Override
	public NodeFactory<NRandomGen> getMember_map() {
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A new generator: given a token it runs g on that token.
				return new PstateRandomGen(false, new NodeFactory<NPair>() {
					@Override
					public final NPair invoke(final OriginContext originCtx, final Object[] stateArgs, final Object[] namedArgs) {
						// Both components below reach g's pair through this thunk.
						final Thunk<NPair> drawn = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
							public final NPair eval() {
								// args[1] must be a PstateRandomGen, because its function child is
								// read directly. The token stateArgs[0] is passed on as it is,
								// without being demanded.
								return (NPair)((NodeFactory<?>)((PstateRandomGen)Util.demandIndex(args, 1)).getChild_f()).invoke(originCtx, new Object[] { stateArgs[0] }, null);
							}
						});
						// Only the value is changed; the token after the draw is passed on as it
						// is.
						return new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(Util.demandIndex(args, 0))).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The drawn value is the pair's fst. It passes through
										// originCtx.attrAccessCopyPoly before f receives it.
										return originCtx.attrAccessCopyPoly(drawn.eval().synthesized(Init.silver_core_fst__ON__silver_core_Pair));
									}
								}) }, null);
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// snd of g's pair, which is the token after the draw.
								return drawn.eval().synthesized(Init.silver_core_snd__ON__silver_core_Pair);
							}
						}));
					}
					@Override
					public final TypeRep getType() {
						final VarTypeRep t1 = new VarTypeRep();
						// The step's type: RandomToken -> Pair(t1, RandomToken).
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), t1), new BaseTypeRep("silver:core:RandomToken")));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:Random.sv:40:31";
					}
				});
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep t1 = new VarTypeRep();
				final VarTypeRep t2 = new VarTypeRep();
				// map's type: (t1 -> t2, RandomGen t1) -> RandomGen t2.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), t1), t2)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), t1)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), t2));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Random.sv:40:8";
			}
		};
	}

}
