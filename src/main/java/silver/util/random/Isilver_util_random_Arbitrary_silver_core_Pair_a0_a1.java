/*
 * Builds the Arbitrary generator for pairs out of the generators for the two component types. The
 * constructor keeps one Arbitrary dictionary per component. genArb asks each dictionary for its
 * generator at the same depth and joins the two with lift2 over the RandomGen Apply instance,
 * using the pair constructor's factory as the combining function. One draw therefore yields a pair
 * built from one result of each component generator. Both component generators are built lazily
 * inside thunks, so neither is created until lift2 demands it.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.OriginContext;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.Util;
import common.VarTypeRep;

public class Isilver_util_random_Arbitrary_silver_core_Pair_a0_a1 implements CArbitrary {

	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Dictionary for the first component's type; it supplies the generator for the pair's first
	 * element.
	 */
	public final CArbitrary d_silver_util_random_Arbitrary_a0;
	/**
	 * Dictionary for the second component's type; it supplies the generator for the pair's second
	 * element.
	 */
	public final CArbitrary d_silver_util_random_Arbitrary_a1;

	public Isilver_util_random_Arbitrary_silver_core_Pair_a0_a1(final CArbitrary a_silver_util_random_Arbitrary_a0, final CArbitrary a_silver_util_random_Arbitrary_a1){
		this.d_silver_util_random_Arbitrary_a0 = a_silver_util_random_Arbitrary_a0;
		this.d_silver_util_random_Arbitrary_a1 = a_silver_util_random_Arbitrary_a1;
	}

	@Override
	public common.NodeFactory<silver.core.NRandomGen> getMember_genArb(){
		return new common.NodeFactory<silver.core.NRandomGen>() {
			@Override public final silver.core.NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
				// Both components receive the same depth argument, args[0], and the depth is not
				// reduced for them, so a depth of 5 yields two depth-5 generators.
				return (silver.core.NRandomGen)Util.uncheckedCast(silver.core.Plift2.invoke(originCtx, new silver.core.Isilver_core_Apply_silver_core_RandomGen(), silver.core.Ppair.factory, new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return ((common.NodeFactory)Util.uncheckedCast(d_silver_util_random_Arbitrary_a0.getMember_genArb())).invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
								@Override public final Object eval() {
									return Util.demandIndex(args, 0);
								}
							}) }, null);
					}
				}), new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return ((common.NodeFactory)Util.uncheckedCast(d_silver_util_random_Arbitrary_a1.getMember_genArb())).invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
								@Override public final Object eval() {
									return Util.demandIndex(args, 0);
								}
							}) }, null);
					}
				})));
			}
			@Override public final common.TypeRep getType() {
				// Fresh type variables on each call stand for the two component types, giving
				// Integer -> RandomGen (Pair a b).
				final VarTypeRep typeVar1 = new VarTypeRep();
				final VarTypeRep typeVar2 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), typeVar1), typeVar2)));
			}
			@Override public final String toString() {
				return "lambda at silver:util:random:Arbitrary.sv:40:11";
			}
		};
	}

}
