/*
 * Draws a random Float between a lower and an upper bound by rescaling the plain Float generator.
 * If the lower bound exceeds the upper bound, it raises an error that names both bounds. Otherwise
 * it maps a linear transform over the output of the Random Float generator. The bounds are
 * compared through the Ord Float instance and read again from the argument array inside the
 * transform.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.Util;

public class Isilver_util_random_RandomRange_Float implements CRandomRange {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * The Random superclass dictionary is a new Random Float instance on each call.
	 */
	@Override
	public final CRandom getSuper_silver_util_random_Random() {
		return new Isilver_util_random_Random_Float();
	}

	@Override
	public common.NodeFactory<silver.core.NRandomGen> getMember_randomRange(){
		return new common.NodeFactory<silver.core.NRandomGen>() {
			@Override public final silver.core.NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
				// Only a strictly greater lower bound is rejected. Equal bounds pass, and for any
				// finite draw x the transform gives x * 0 + lo, which is the lower bound.
				return ((Boolean)new silver.core.Isilver_core_Ord_Float().getMember_gt().invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return Util.demandIndex(args, 0);
					}
				}), new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return Util.demandIndex(args, 1);
					}
				}) }, null)).booleanValue() ? (silver.core.NRandomGen)Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return new StringCatter(new StringCatter("Empty Float range ["), new StringCatter((StringCatter)new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
								@Override public final Object eval() {
									return Util.demandIndex(args, 0);
								}
							}) }, null), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
								@Override public final Object eval() {
									return Util.demandIndex(args, 1);
								}
							}) }, null), new StringCatter("]")))));
					}
				}))) : (silver.core.NRandomGen)new silver.core.Isilver_core_Functor_silver_core_RandomGen().getMember_map().invoke(originCtx, new Object[] { new NodeFactory<Float>() {
					@Override public final Float invoke(final OriginContext originCtx, final Object[] fargs, final Object[] namedNotApplicable) {
						// Maps a draw x to x * (hi - lo) + lo. With lo = 2.0, hi = 5.0 and x = 0.5
						// the result is 0.5 * 3.0 + 2.0 = 3.5, and x = 0 gives the lower bound.
						return (Float)Util.demandIndex(fargs, 0) * ((Float)Util.demandIndex(args, 1) - (Float)Util.demandIndex(args, 0)) + (Float)Util.demandIndex(args, 0);
					}
					@Override public final common.TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float"));
					}
					@Override public final String toString() {
						return "lambda at silver:util:random:Random.sv:57:13";
					}
				}, new Thunk(new Evaluable() {
					@Override public final Object eval() {
						// The base generator is fetched lazily, only when map forces this thunk.
						return new Isilver_util_random_Random_Float().getMember_random();
					}
				}) }, null);
			}
			@Override public final common.TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Float")));
			}
			@Override public final String toString() {
				return "lambda at silver:util:random:Random.sv:55:16";
			}
		};
	}

}
