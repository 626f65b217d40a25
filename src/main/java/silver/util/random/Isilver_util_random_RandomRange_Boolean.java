/*
 * Draws a random Boolean between two Boolean bounds, treating false as below true. The first bound
 * is matched first, then the second. Equal bounds give a constant generator built with pure. The
 * bounds false and true defer to the plain Random Boolean generator, and the bounds true and false
 * raise an "Empty Boolean range" error. Each nested PatternLazy match gets a fallback thunk that
 * raises a pattern-match error if none of its branches applies.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.Util;

public class Isilver_util_random_RandomRange_Boolean implements CRandomRange {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * The Random superclass dictionary is a new Random Boolean instance on each call.
	 */
	@Override
	public final CRandom getSuper_silver_util_random_Random() {
		return new Isilver_util_random_Random_Boolean();
	}

	@Override
	public common.NodeFactory<silver.core.NRandomGen> getMember_randomRange(){
		return new common.NodeFactory<silver.core.NRandomGen>() {
			@Override public final silver.core.NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
				// Each of these nested Thunks is evaluated immediately, so they only bind the two
				// bound expressions and the generator is still chosen while invoke runs.
				return (silver.core.NRandomGen)new Thunk(new Evaluable() {
					@Override public final Object eval() {
						final Thunk firstExpr = new Thunk(new Evaluable() {
							@Override public final Object eval() {
								return (Boolean)Util.demandIndex(args, 0);
							}
						});
						return (silver.core.NRandomGen)new Thunk(new Evaluable() {
							@Override public final Object eval() {
								final Thunk secondExpr = new Thunk(new Evaluable() {
									@Override public final Object eval() {
										return (Boolean)Util.demandIndex(args, 1);
									}
								});
								return (silver.core.NRandomGen)new Thunk(new Evaluable() {
									@Override public final Object eval() {
										// Shared fallback for the outer match. The inner fallbacks
										// failFalse and failTrue delegate to it, so every
										// unmatched case reports the same error.
										final Thunk failOuter = new Thunk(new Evaluable() {
											@Override public final Object eval() {
												return (silver.core.NRandomGen)Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:random Random.sv:62:4\n")));
											}
										});
										return new PatternLazy<Boolean, silver.core.NRandomGen>() { @Override public final silver.core.NRandomGen eval(final DecoratedNode context, final Boolean scrutineeIter) {
											final Boolean scrutinee = (Boolean)scrutineeIter;
											// Lower bound false: the upper bound decides between a
											// constant false and a full random draw.
											if(!(scrutinee).booleanValue()) {
												return (silver.core.NRandomGen)new Thunk(new Evaluable() {
													@Override public final Object eval() {
														final Thunk failFalse = new Thunk(new Evaluable() {
															@Override public final Object eval() {
																return (silver.core.NRandomGen)failOuter.eval();
															}
														});
														return new PatternLazy<Boolean, silver.core.NRandomGen>() { @Override public final silver.core.NRandomGen eval(final DecoratedNode context, final Boolean scrutineeIter) {
															final Boolean scrutinee = (Boolean)scrutineeIter;
															if(!(scrutinee).booleanValue()) {
																return (silver.core.NRandomGen)new silver.core.Isilver_core_Applicative_silver_core_RandomGen().getMember_pure().invoke(originCtx, new Object[] { false }, null);
															}
															if((scrutinee).booleanValue()) {
																// The range false to true covers both values, so the
																// unrestricted Random Boolean generator is returned
																// as is.
																return new Isilver_util_random_Random_Boolean().getMember_random();
															}
															return (silver.core.NRandomGen)failFalse.eval();
														}}.eval(context, (Boolean)secondExpr.eval());
													}
												}).eval();
											}
											// Lower bound true: only an upper bound of true gives
											// a non-empty range.
											if((scrutinee).booleanValue()) {
												return (silver.core.NRandomGen)new Thunk(new Evaluable() {
													@Override public final Object eval() {
														final Thunk failTrue = new Thunk(new Evaluable() {
															@Override public final Object eval() {
																return (silver.core.NRandomGen)failOuter.eval();
															}
														});
														return new PatternLazy<Boolean, silver.core.NRandomGen>() { @Override public final silver.core.NRandomGen eval(final DecoratedNode context, final Boolean scrutineeIter) {
															final Boolean scrutinee = (Boolean)scrutineeIter;
															if(!(scrutinee).booleanValue()) {
																// randomRange(true, false) lands here: the lower
																// bound is above the upper, so the range holds no
																// values and an error is raised.
																return (silver.core.NRandomGen)Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Empty Boolean range")));
															}
															if((scrutinee).booleanValue()) {
																// randomRange(true, true) holds a single value, so
																// pure(true) is returned.
																return (silver.core.NRandomGen)new silver.core.Isilver_core_Applicative_silver_core_RandomGen().getMember_pure().invoke(originCtx, new Object[] { true }, null);
															}
															return (silver.core.NRandomGen)failTrue.eval();
														}}.eval(context, (Boolean)secondExpr.eval());
													}
												}).eval();
											}
											return (silver.core.NRandomGen)failOuter.eval();
										}}.eval(Isilver_util_random_RandomRange_Boolean.context, (Boolean)firstExpr.eval());
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}
			@Override public final common.TypeRep getType() {
				// Type: a two-argument function from Boolean and Boolean to RandomGen Boolean.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Boolean")));
			}
			@Override public final String toString() {
				return "lambda at silver:util:random:Random.sv:61:16";
			}
		};
	}

}
