/*
 * Supplies the Arbitrary generator for Location values, which always yields one fixed location
 * whose text records the requested depth. The factory returned by genArb takes the depth as its
 * single argument and wraps the location in the RandomGen applicative's pure. Every step is
 * wrapped in a Thunk, so the depth and the text are only computed when the location's contents are
 * demanded.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.Util;

public class Isilver_util_random_Arbitrary_silver_core_Location implements CArbitrary {

	static final DecoratedNode context = TopNode.singleton;

	@Override
	public common.NodeFactory<silver.core.NRandomGen> getMember_genArb(){
		return new common.NodeFactory<silver.core.NRandomGen>() {
			@Override public final silver.core.NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
				// For a depth of 3 the location text becomes "arbitrary at depth 3", built by
				// appending the Integer's string form to the fixed prefix.
				return (silver.core.NRandomGen)new silver.core.Isilver_core_Applicative_silver_core_RandomGen().getMember_pure().invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return new silver.core.PtxtLoc(false, new Thunk(new Evaluable() {
							@Override public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new StringCatter("arbitrary at depth "), new Thunk(new Evaluable() {
										@Override public final Object eval() {
											return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] { new Thunk(new Evaluable() {
													@Override public final Object eval() {
														return Util.demandIndex(args, 0);
													}
												}) }, null);
										}
									}) }, null);
							}
						}));
					}
				}) }, null);
			}
			@Override public final common.TypeRep getType() {
				// Type of the factory: a one-argument function from Integer to RandomGen Location.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("silver:core:Location")));
			}
			@Override public final String toString() {
				return "lambda at silver:util:random:Arbitrary.sv:36:11";
			}
		};
	}

}
