/*
 * Supplies the Applicative instance for RandomGen, with the RandomGen Apply instance as its
 * superclass. pure(x) builds a PstateRandomGen around a one-argument function from a RandomToken
 * to a Pair. Running that function returns the value first and the unchanged token second. Because
 * the token is not advanced, a generator built by pure consumes no randomness when sequenced with
 * others.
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
 * Applicative for RandomGen: pure(x) is the generator that draws nothing and gives x.
 */
public class Isilver_core_Applicative_silver_core_RandomGen implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CApply getSuper_silver_core_Apply(){
			return new Isilver_core_Apply_silver_core_RandomGen();
		}


	@Override
	public NodeFactory<NRandomGen> getMember_pure() {
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The pair order here is value then token, the reverse of the IOVal built by the
				// IO instance's pure, which puts the token first.
				return new PstateRandomGen(false, new NodeFactory<NPair>() {
					@Override
					public final NPair invoke(final OriginContext originCtx, final Object[] stateArgs, final Object[] namedArgs) {
						// Nothing is drawn: the token is passed on as it is, with the value beside
						// it.
						return new Ppair(false, args[0], stateArgs[0]);
					}
					@Override
					public final TypeRep getType() {
						final VarTypeRep t1 = new VarTypeRep();
						// RandomToken -> Pair t1 RandomToken.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), t1), new BaseTypeRep("silver:core:RandomToken")));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:Random.sv:53:24";
					}
				});
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep t1 = new VarTypeRep();
				final VarTypeRep t2 = new VarTypeRep();
				// pure's type is t1 -> RandomGen t1.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), t1), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), t1));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Random.sv:53:9";
			}
		};
	}

}
