/*
 * Implements bind for RandomGen by building a PstateRandomGen whose function takes a random token
 * and returns a Pair of a value and the next token. The first generator's function is applied to
 * the incoming token inside a thunk. The continuation gets a thunk of that pair's fst. The
 * generator the continuation returns is applied to a thunk of the pair's snd. So the first draw
 * runs only when the drawn value or the token after it is demanded.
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
 * Bind for RandomGen: bind(g, k) draws with g, then with the generator k builds from the value
 * drawn.
 */
public class Isilver_core_Bind_silver_core_RandomGen implements CBind {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CApply	 getSuper_silver_core_Apply()	{
		return new Isilver_core_Apply_silver_core_RandomGen( );
	}


	@Override
	public NodeFactory<NRandomGen> getMember_bind() {
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PstateRandomGen(false, new NodeFactory<NPair>() {
					@Override
					public final NPair invoke(final OriginContext originCtx, final Object[] stateArgs, final Object[] namedArgs) {
						final Thunk<NPair> drawn = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
							public final NPair eval() {
								// args[0] is cast to PstateRandomGen to reach its function child
								// directly. A generator of any other class fails this cast when
								// the thunk is forced.
								return (NPair)((NodeFactory<?>)((PstateRandomGen)Util.demandIndex(args, 0)).getChild_f()).invoke(originCtx, new Object[] { stateArgs[0] }, null);
							}
						});
						// The continuation gets the value drawn, as a thunk, and the generator it
						// returns draws from the token the first draw leaves.
						final NRandomGen next = (NRandomGen)((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(Util.demandIndex(args, 1))).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return originCtx.attrAccessCopyPoly(drawn.eval().synthesized(Init.silver_core_fst__ON__silver_core_Pair));
							}
						}) }, null);
						// The same precondition holds for next: the continuation must return a
						// PstateRandomGen. Its function runs right away, on a token thunk that
						// stays unforced until the function reads it.
						return (NPair)((NodeFactory<?>)((PstateRandomGen)next).getChild_f()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return drawn.eval().synthesized(Init.silver_core_snd__ON__silver_core_Pair);
							}
						}) }, null);
					}
					@Override
					public final TypeRep getType() {
						// This is the type of the inner function, RandomToken -> Pair t1
						// RandomToken, with a fresh variable on each call.
						final VarTypeRep t1 = new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), t1), new BaseTypeRep("silver:core:RandomToken")));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:Random.sv:59:31";
					}
				});
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep t1 = new VarTypeRep();
				final VarTypeRep t2 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), t1)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), t1), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), t2))), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), t2));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Random.sv:59:9";
			}
		};
	}

}
