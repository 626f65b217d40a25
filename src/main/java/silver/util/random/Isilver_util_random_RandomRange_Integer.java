/*
 * Makes Integer drawable between two bounds. randomRange is a two-argument function value: it
 * compares the bounds with Ord Integer's gt and either raises an error or returns a state
 * generator. Each step of that generator seeds a SplittableRandom from the incoming token, draws a
 * value within the bounds and then draws the next token. The Random superclass instance is the
 * Integer one.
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

import silver.core.NPair;
import silver.core.Ppair;
import silver.core.PstateRandomGen;

/**
 * RandomRange instance for Integer. Both bounds are included: randomRange(0, 3) draws 0, 1, 2 or
 * 3 with equal chance.
 */
public class Isilver_util_random_RandomRange_Integer implements CRandomRange {

	static final DecoratedNode context = TopNode.singleton;

	@Override
	public final CRandom getSuper_silver_util_random_Random() {
		// A new Random Integer instance is created on every call.
		return new Isilver_util_random_Random_Integer();
	}

	@Override
	public common.NodeFactory<silver.core.NRandomGen> getMember_randomRange(){
		return new common.NodeFactory<silver.core.NRandomGen>() {
			// args index 0 is the low bound and index 1 the high bound. Both are read through
			// Util.demandIndex each time they are used, here and in every later draw.
			@Override public final silver.core.NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
				// Only lo > hi is rejected. lo == hi is accepted, and every draw then yields lo.
				return ((Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return Util.demandIndex(args, 0);
					}
				}), new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return Util.demandIndex(args, 1);
					}
				}) }, null)).booleanValue() ? (silver.core.NRandomGen)Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return new StringCatter(new StringCatter("Empty Integer range ["), new StringCatter((StringCatter)new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
								@Override public final Object eval() {
									return Util.demandIndex(args, 0);
								}
							}) }, null), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
									@Override public final Object eval() {
										return Util.demandIndex(args, 1);
									}
								}) }, null), new StringCatter("]")))));
					}
				}))) : (silver.core.NRandomGen)new PstateRandomGen(false, new NodeFactory<NPair>() {
					// stateArgs index 0 is the token, while the bounds still come from the
					// enclosing args array.
					@Override public final NPair invoke(final OriginContext originCtx, final Object[] stateArgs, final Object[] namedNotApplicable) {
						// A RandomToken is a Long seed. The value and the token after it both
						// come from a java.util.SplittableRandom seeded with it, so one token
						// always gives the same draw. The bound above hi is taken as a long, so
						// hi may be the largest Integer.
						final java.util.SplittableRandom source = new java.util.SplittableRandom(((Long)Util.demandIndex(stateArgs, 0)).longValue());
						// For lo = 0 and hi = 3, nextLong(0, 4) gives 0, 1, 2 or 3. Since every
						// result lies between lo and hi, the cast back to int never loses bits.
						final Integer value = Integer.valueOf((int)source.nextLong(((Integer)Util.demandIndex(args, 0)).longValue(), ((Integer)Util.demandIndex(args, 1)).longValue() + 1L));
						// The next token is drawn after the value from the same source, so
						// swapping the two draws would change every sequence that a given seed
						// produces.
						return new Ppair(false, value, Long.valueOf(source.nextLong()));
					}
					@Override public final common.TypeRep getType() {
						// Each step maps a RandomToken to a Pair of an Integer and the next
						// RandomToken.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:RandomToken")));
					}
					@Override public final String toString() {
						return "lambda at silver:util:random:Random.sv:50:13";
					}
				});
			}
			@Override public final common.TypeRep getType() {
				// randomRange takes two Integers and gives a RandomGen of Integer.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Integer")));
			}
			@Override public final String toString() {
				return "lambda at silver:util:random:Random.sv:48:16";
			}
		};
	}

}
