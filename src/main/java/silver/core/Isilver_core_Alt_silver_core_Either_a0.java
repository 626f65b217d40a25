/*
 * Supplies the Alt instance for Either: a superclass accessor that builds the Either Functor
 * instance, and an alt function that chooses between two Either values. The alt factory reads its
 * two arguments lazily through thunks and tests them in order. A Right first argument wins.
 * Otherwise a Right second argument wins. Otherwise the first, non-Right argument is returned as
 * is. Each test is a PatternLazy whose failure branch is a thunk, so the second argument is forced
 * only when the first is not a Right.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.Thunk;
import common.VarTypeRep;

public class Isilver_core_Alt_silver_core_Either_a0 implements CAlt {
	/**
	 * Top-level decoration context, handed as the context argument to the outer pattern match and
	 * to the fallback match on the second argument.
	 */
	static final DecoratedNode context = common.TopNode.singleton;
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			return new Isilver_core_Functor_silver_core_Either_a0();
		}
	@Override
	public NodeFactory<NEither> getMember_alt() {
		return new NodeFactory<NEither>() {
			@Override
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
					public final NEither eval() {
						// Deferred read of the first argument, forced when the outer match at the
						// end of this method is applied to it.
						final Thunk<NEither> matchExpr0 = new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
							public final NEither eval() {
								return (NEither)(common.Util.demandIndex(args,0));
							}
						});
						return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
							public final NEither eval() {
								// Deferred read of the second argument, forced only from the
								// fallback path matchFail0, that is, when the first argument is
								// not a Right. Example: with a Right holding 1 as the first
								// argument, the result is a Right holding 1 and the second slot is
								// never demanded.
								final Thunk<NEither> matchExpr1 = new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
									public final NEither eval() {
										return (NEither)(common.Util.demandIndex(args,1));
									}
								});
								return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
									public final NEither eval() {
										// Fallback for a non-Right first argument: matches the
										// second argument and, if that is not a Right either,
										// returns the first argument.
										final Thunk<NEither> matchFail0 = new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
											public final NEither eval() {
												return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
													public final NEither eval() {
														final Thunk<NEither> matchFail1 = new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
															public final NEither eval() {
																return (NEither)(common.Util.uncheckedCast(Perror.invoke(originCtx
																	,new common.StringCatter("Error: pattern match failed at silver:core Either.sv:93:4\n"))));
															}
														});
														return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
															public final NEither eval() {
																// Last resort, reached when neither argument is a
																// Right: the first argument is returned unchanged,
																// so a pair of non-Right inputs (p, q) yields p.
																final Thunk<NEither> matchFail2 = new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																	public final NEither eval() {
																		return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																			public final NEither eval() {
																				new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																					public final NEither eval() {
																						return matchFail1.eval();
																					}
																				});
																				return (NEither)(common.Util.demandIndex(args,0));
																			}
																		}).eval();
																	}
																});
																return new PatternLazy<NEither, NEither>() {
																	@Override
																	public final NEither eval(final DecoratedNode context, final NEither scrutineeIter) {
																		NEither scrutineeNode = scrutineeIter;
																		// Second argument is a Right: its child value is
																		// taken lazily and placed in a new Right node,
																		// rather than the matched node being returned.
																		if (scrutineeNode instanceof Pright) {
																			final common.Thunk<Object> value0 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																				public final Object eval() {
																					return ((Pright)scrutineeNode).getChild_value();
																				}
																			});
																			return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																				public final NEither eval() {
																					new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																						public final NEither eval() {
																							return matchFail2.eval();
																						}
																					});
																					return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																						public final NEither eval() {
																							common.Thunk<Object> x0 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																								public final Object eval() {
																								return value0.eval();
																								}
																							});
																							// New Right over the deferred value, so building the
																							// result does not evaluate the contained value.
																							return new Pright(false,x0);
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																		 else {
																			// Second argument is not a Right either, so control
																			// falls through to returning the first argument.
																			return matchFail2.eval();
																		}
																	}
																}.eval(context,matchExpr1.eval());
															}
														}).eval();
													}
												}).eval();
											}
										});
										// Outer match on the first argument; evaluating the
										// factory starts here.
										return new PatternLazy<NEither, NEither>() {
											@Override
											public final NEither eval(final DecoratedNode context, final NEither scrutineeIter) {
												NEither scrutineeNode = scrutineeIter;
												// First argument is a Right: its value is carried
												// into a new Right, and the second argument is never
												// read on this path.
												if (scrutineeNode instanceof Pright) {
													final common.Thunk<Object> value1 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return ((Pright)scrutineeNode).getChild_value();
														}
													});
													return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
														public final NEither eval() {
															final Thunk<NEither> matchFail3 = new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																public final NEither eval() {
																	return matchFail0.eval();
																}
															});
															return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																public final NEither eval() {
																	new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																		public final NEither eval() {
																			return matchFail3.eval();
																		}
																	});
																	return (NEither)new common.Thunk<NEither>(new common.Thunk.Evaluable<NEither>() {
																		public final NEither eval() {
																			common.Thunk<Object> x1 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																				public final Object eval() {
																					return value1.eval();
																				}
																			});
																			return new Pright(false,x1);
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
												 else {
													// First argument is not a Right: try the second
													// argument.
													return matchFail0.eval();
												}
											}
										}.eval(context,matchExpr0.eval());
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}
// Describes the factory as a two-argument function that takes two Either values and returns one.
// All three share the same two type variables, so both inputs and the result must agree in both
// parameters. Fresh variables are made on each call.
public final common.TypeRep getType(){
VarTypeRep freshTypeVar_620 = new VarTypeRep();
VarTypeRep freshTypeVar_73052 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"),freshTypeVar_620),freshTypeVar_73052)),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"),freshTypeVar_620),freshTypeVar_73052)),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"),freshTypeVar_620),freshTypeVar_73052));}
public final String toString()
{
return "lambda at silver:core:Either.sv:92:8";
}
};
		}
		
}
