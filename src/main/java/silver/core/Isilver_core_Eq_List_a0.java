/*
 * Compares lists for equality and inequality, using an element comparison dictionary given to the
 * constructor. Each member returns a NodeFactory whose invoke takes the two lists as args[0] and
 * args[1], pattern matches on the first list and then on the second, and wraps each step in a
 * Thunk. When both lists are cons cells, the heads are compared with the element dictionary and
 * the tails with this list dictionary's own member, reached through currentInstance(), so both
 * lists are walked in step. A length mismatch falls through a chain of fail thunks to a constant
 * result. getType describes each member as a function from two lists with one shared element type
 * to Boolean.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * List instance of CEq, parameterised by the CEq of the element type, so nested lists are handled
 * by passing another instance of this class as the element dictionary.
 */
public class Isilver_core_Eq_List_a0 implements CEq  {
	/**
	 * Fixed DecoratedNode handed to the outer pattern match; the inner matches reuse whatever
	 * context they are given, so every match in this class runs against this one node.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Element-type dictionary; only head comparisons use it, while tail comparisons go back
	 * through this list instance.
	 */
	public final CEq d_silver_core_Eq_a0;
	public Isilver_core_Eq_List_a0(final CEq d_silver_core_Eq_a0) {
		super();
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}

	/**
	 * Structural equality: true only when both lists have the same length and every pair of heads
	 * at the same position is equal under the element dictionary.
	 */
	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
				// Each nested Thunk is built and forced at once with eval(), so invoke returns a
				// finished Boolean rather than a deferred value.
				return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
					@Override
					public final Boolean eval() {
						// The first argument is fetched only when the outer pattern match needs
						// its scrutinee.
						final Thunk<ConsCell> listExpr0 = new Thunk<ConsCell>(new Thunk.Evaluable() {
							@Override
							public final ConsCell eval() {
								return (ConsCell)Util.demandIndex(args, 0);
							}
						});
						return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
							@Override
							public final Boolean eval() {
								// The second argument is fetched only after the first list has
								// been matched, so a first list that is neither nil nor non-nil
								// never demands args[1].
								final Thunk<ConsCell> listExpr1 = new Thunk<ConsCell>(new Thunk.Evaluable() {
									@Override
									public final ConsCell eval() {
										return (ConsCell)Util.demandIndex(args, 1);
									}
								});
								return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
									@Override
									public final Boolean eval() {
										// Base case: fail, no match arms matched
										final Thunk<Boolean> matchFail0 = new Thunk<Boolean>(new Thunk.Evaluable() {
											@Override
											public final Boolean eval() {
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
													@Override
													public final Boolean eval() {
														// Builds a call to Perror for an unmatched pattern,
														// but the surrounding code returns a constant
														// without forcing this thunk, so a length mismatch
														// yields a Boolean and raises no error.
														final Thunk<Boolean> errorFail = new Thunk(new Thunk.Evaluable() {
															@Override
															public final Boolean eval() {
																return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core List.sv:5:4\n")));
															}
														});
														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
															@Override
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable() {
																	@Override
																	public final Boolean eval() {
																		return (Boolean)errorFail.eval();
																	}
																});
																// Lists of different lengths are unequal; the error thunk is never forced
																return false;
															}
														}).eval();
													}
												}).eval();
											}
										});
										// Outer match on the first list. Its result is either the
										// cons-cell branch, the empty branch, or the shared fail
										// thunk, tried in that order.
										return new PatternLazy<ConsCell,Boolean>() {
											@Override
											public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
												// The parameter is copied to a final local so the
												// head and tail thunks below can capture it.
												final ConsCell scrutinee = scrutineeIter;
												// First list non-empty: h1::t1
												if(!scrutineeIter.nil()) {
													// Head and tail are read from the cell only on
													// demand; if the heads differ, the tail thunk is
													// never forced because of the short-circuit further
													// down.
													final Thunk<Object> h1Thunk = new Thunk(new Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return scrutinee.head();
														}});
													final Thunk<ConsCell> t1Thunk = new Thunk(new Thunk.Evaluable() {
														@Override
														public final ConsCell eval() {
															return scrutinee.tail();
														}});
													return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
														@Override
														public final Boolean eval() {
															// Each matchFail level only forwards to the one
															// above, so any failure deep in the cons-cell branch
															// ends at matchFail0 and its constant result.
															final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable() {
																@Override
																public final Boolean eval() {
																	return (Boolean)matchFail0.eval();
																}
															});
															return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																@Override
																public final Boolean eval() {
																	final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable() {
																		@Override
																		public final Boolean eval() {
																			return (Boolean)matchFail1.eval();
																		}
																	});
																	return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																		@Override
																		public final Boolean eval() {
																			final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable() {
																				@Override
																				public final Boolean eval() {
																					return (Boolean)matchFail2.eval();
																				}
																			});
																			// Inner match on the second list, entered only when
																			// the first list is a cons cell.
																			return new PatternLazy<ConsCell,Boolean>() {
																				@Override
																				public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																					final ConsCell scrutinee = scrutineeIter;
																					// Second list non-empty: h2::t2
																					if(!scrutineeIter.nil()) {
																						// Same on-demand access as for the first list,
																						// applied to the second list's head and tail.
																						final Thunk<Object> h2Thunk = new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return scrutinee.head();
																							}});
																						final Thunk<ConsCell> t2Thunk = new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final ConsCell eval() {
																								return scrutinee.tail();
																							}});
																						return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																							@Override
																							public final Boolean eval() {
																								final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable() {
																									@Override
																									public final Boolean eval() {
																										return (Boolean)matchFail3.eval();
																									}
																								});
																								return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																									@Override
																									public final Boolean eval() {
																										new Thunk<Boolean>(new Thunk.Evaluable() {
																											@Override
																											public final Boolean eval() {
																												return (Boolean)matchFail4.eval();
																											}
																										});
																										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																											@Override
																											public final Boolean eval() {
																												// The pattern variables t2, h2, t1 and h1 are each
																												// rebound as a thunk over the matching head or tail
																												// thunk, so the element factory receives unevaluated
																												// thunks, not values.
																												final Thunk<ConsCell> t2 = new Thunk(new Thunk.Evaluable() {
																													@Override
																													public final ConsCell eval() {
																														return (ConsCell)t2Thunk.eval();
																													}
																												});
																												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																													@Override
																													public final Boolean eval() {
																														final Thunk<Object> h2 = new Thunk(new Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return h2Thunk.eval();
																															}
																														});
																														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																															@Override
																															public final Boolean eval() {
																																final Thunk<ConsCell> t1 = new Thunk(new Thunk.Evaluable() {
																																	@Override
																																	public final ConsCell eval() {
																																		return (ConsCell)t1Thunk.eval();
																																	}
																																});
																																return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																																	@Override
																																	public final Boolean eval() {
																																		final Thunk<Object> h1 = new Thunk(new Thunk.Evaluable() {
																																			@Override
																																			public final Object eval() {
																																				return h1Thunk.eval();
																																			}
																																		});
																																		// Compares heads first and tails second with Java's
																																		// short-circuit &&, so a head mismatch stops the
																																		// walk. Example: [1,2] vs [1,2] gives 1==1, then [2]
																																		// vs [2] gives 2==2, then [] vs [] gives true. [1,3]
																																		// vs [2,3] stops after 1 vs 2 without touching the
																																		// tails.
																																		return 	((Boolean)((NodeFactory)Util.uncheckedCast(d_silver_core_Eq_a0.getMember_eq())).invoke(originCtx, new Object[]{ h1, h2 }, null)) &&

((Boolean)((NodeFactory)Util.uncheckedCast(Isilver_core_Eq_List_a0.this.currentInstance().getMember_eq())).invoke(originCtx, new Object[]{ t1, t2 }, null));


																																	}
																																}).eval();
																															}
																														}).eval();
																													}
																												}).eval();
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																					// Second list empty while the first is a cons cell.
																					// The call goes up matchFail3 to matchFail0, so [1]
																					// vs [] gives false.
																					return (Boolean)matchFail3.eval();
																				}
																			}.eval(context, (ConsCell)listExpr1.eval());
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
												// First list empty
												if(scrutinee.nil()) {
													// First list empty. The second list is then examined
													// on its own with a one-arm match.
													return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
														@Override
														public final Boolean eval() {
															// Base case: fail, no match arms matched
															final Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable() {
																@Override
																public final Boolean eval() {
																	return (Boolean)matchFail0.eval();
																}
															});
															// A nil second list is the only outcome here that
															// returns true directly; any other shape goes to
															// matchFail5.
															return new PatternLazy<ConsCell,Boolean>() {
																@Override
																public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																	final ConsCell scrutinee = scrutineeIter;
																	// Second list empty
																	if(scrutinee.nil()) {
																		return true;
																	}
																	// First list empty but second not, e.g. [] vs [5].
																	// matchFail5 forwards to matchFail0, which gives
																	// false.
																	return (Boolean)matchFail5.eval();
																}
															}.eval(context, (ConsCell)listExpr1.eval());
														}
													}).eval();
												}
												// Reached only if the first list reports neither nil
												// nor non-nil, which the two tests above rule out
												// for a consistent ConsCell.
												return (Boolean)matchFail0.eval();
											}
										}.eval(Isilver_core_Eq_List_a0.context, (ConsCell)listExpr0.eval());
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}

			// Each call builds the function type from two lists of a to Boolean.
			@Override
			public final common.TypeRep getType() {
				// A new type variable is created on each call and used for both list arguments, so
				// the two inputs must share one element type.
				VarTypeRep freshTypeVar_366 = new VarTypeRep();
				// A FunctionTypeRep of arity 2 is applied in turn to the first list type, the
				// second list type and then the Boolean result, matching the two entries read from
				// args.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_366)), new AppTypeRep(new BaseTypeRep("[]") , freshTypeVar_366)), new BaseTypeRep("Boolean"));
			}

			@Override
			public final String toString() {
				// A fixed label naming the source location of the lambda, used as its printed
				// form.
				return "lambda at silver:core:List.sv:4:7";
			}
		};
	}

	/**
	 * Inequality built with the same match structure as eq, but with every result inverted and the
	 * recursion combined by || instead of &&.
	 */
	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
				return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
					@Override
					public final Boolean eval() {
						// Same lazy fetch of the first list as in eq, so the order in which
						// arguments are demanded is the same for both members.
						final Thunk<ConsCell> listExpr0 = new Thunk<ConsCell>(new Thunk.Evaluable() {
							@Override
							public final ConsCell eval() {
								return (ConsCell)Util.demandIndex(args, 0);
							}
						});
						return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
							@Override
							public final Boolean eval() {
								final Thunk<ConsCell> listExpr1 = new Thunk<ConsCell>(new Thunk.Evaluable() {
									@Override
									public final ConsCell eval() {
										return (ConsCell)Util.demandIndex(args, 1);
									}
								});
								return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
									@Override
									public final Boolean eval() {
										// Base case: fail, no match arms matched
										final Thunk<Boolean> matchFail0 = new Thunk<Boolean>(new Thunk.Evaluable() {
											@Override
											public final Boolean eval() {
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
													@Override
													public final Boolean eval() {
														// Same unforced Perror thunk as in eq. The fallback
														// here returns true, since lists of different
														// lengths are not equal.
														final Thunk<Boolean> errorFail = new Thunk(new Thunk.Evaluable() {
															@Override
															public final Boolean eval() {
																return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core List.sv:11:4\n")));
															}
														});
														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
															@Override
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable() {
																	@Override
																	public final Boolean eval() {
																		return (Boolean)errorFail.eval();
																	}
																});
																// Lists of different lengths are unequal; the error thunk is never forced
																return true;
															}
														}).eval();
													}
												}).eval();
											}
										});
										// The outer match has the same three-way order as eq:
										// cons-cell branch, then empty branch, then matchFail0.
										return new PatternLazy<ConsCell,Boolean>() {
											@Override
											public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
												final ConsCell scrutinee = scrutineeIter;
												// First list non-empty: h1::t1
												if(!scrutineeIter.nil()) {
													final Thunk<Object> h1Thunk = new Thunk(new Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return scrutinee.head();
														}});
													final Thunk<ConsCell> t1Thunk = new Thunk(new Thunk.Evaluable() {
														@Override
														public final ConsCell eval() {
															return scrutinee.tail();
														}});
													return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
														@Override
														public final Boolean eval() {
															// The fail chain up to matchFail0 again ends in the
															// constant for mismatched lengths, here true.
															final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable() {
																@Override
																public final Boolean eval() {
																	return (Boolean)matchFail0.eval();
																}
															});
															return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																@Override
																public final Boolean eval() {
																	final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable() {
																		@Override
																		public final Boolean eval() {
																			return (Boolean)matchFail1.eval();
																		}
																	});
																	return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																		@Override
																		public final Boolean eval() {
																			final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable() {
																				@Override
																				public final Boolean eval() {
																					return (Boolean)matchFail2.eval();
																				}
																			});
																			// Inner match on the second list, entered only when
																			// the first list is a cons cell.
																			return new PatternLazy<ConsCell,Boolean>() {
																				@Override
																				public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																					final ConsCell scrutinee = scrutineeIter;
																					// Second list non-empty: h2::t2
																					if(!scrutineeIter.nil()) {
																						final Thunk<Object> h2Thunk = new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return scrutinee.head();
																							}});
																						final Thunk<ConsCell> t2Thunk = new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final ConsCell eval() {
																								return scrutinee.tail();
																							}});
																						return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																							@Override
																							public final Boolean eval() {
																								final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable() {
																									@Override
																									public final Boolean eval() {
																										return (Boolean)matchFail3.eval();
																									}
																								});
																								return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																									@Override
																									public final Boolean eval() {
																										new Thunk<Boolean>(new Thunk.Evaluable() {
																											@Override
																											public final Boolean eval() {
																												return (Boolean)matchFail4.eval();
																											}
																										});
																										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																											@Override
																											public final Boolean eval() {
																												final Thunk<ConsCell> t2 = new Thunk(new Thunk.Evaluable() {
																													@Override
																													public final ConsCell eval() {
																														return (ConsCell)t2Thunk.eval();
																													}
																												});
																												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																													@Override
																													public final Boolean eval() {
																														final Thunk<Object> h2 = new Thunk(new Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return h2Thunk.eval();
																															}
																														});
																														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																															@Override
																															public final Boolean eval() {
																																final Thunk<ConsCell> t1 = new Thunk(new Thunk.Evaluable() {
																																	@Override
																																	public final ConsCell eval() {
																																		return (ConsCell)t1Thunk.eval();
																																	}
																																});
																																return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
																																	@Override
																																	public final Boolean eval() {
																																		final Thunk<Object> h1 = new Thunk(new Thunk.Evaluable() {
																																			@Override
																																			public final Object eval() {
																																				return h1Thunk.eval();
																																			}
																																		});
																																		// Any differing pair of heads makes the result true
																																		// at once through ||, and the tails are compared
																																		// only when the heads are equal. Example: [1,2] vs
																																		// [1,3] gives neq(1,1) false, then [2] vs [3] gives
																																		// neq(2,3) true, so the result is true. [1,2] vs
																																		// [1,2] ends at [] vs [], which gives false.
																																		return 	((Boolean)((NodeFactory)Util.uncheckedCast(d_silver_core_Eq_a0.getMember_neq())).invoke(originCtx, new Object[]{ h1, h2 }, null)) ||

((Boolean)((NodeFactory)Util.uncheckedCast(Isilver_core_Eq_List_a0.this.currentInstance().getMember_neq())).invoke(originCtx, new Object[]{ t1, t2 }, null));


																																	}
																																}).eval();
																															}
																														}).eval();
																													}
																												}).eval();
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																					// First list non-empty and second empty, e.g. [1] vs
																					// []. The chain reaches matchFail0, which gives
																					// true.
																					return (Boolean)matchFail3.eval();
																				}
																			}.eval(context, (ConsCell)listExpr1.eval());
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
												// First list empty
												if(scrutinee.nil()) {
													// First list empty. The second list decides the
													// result alone.
													return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable() {
														@Override
														public final Boolean eval() {
															// Base case: fail, no match arms matched
															final Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable() {
																@Override
																public final Boolean eval() {
																	return (Boolean)matchFail0.eval();
																}
															});
															return new PatternLazy<ConsCell,Boolean>() {
																@Override
																public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																	final ConsCell scrutinee = scrutineeIter;
																	// Second list empty
																	if(scrutinee.nil()) {
																		// Two empty lists are equal, so inequality is false.
																		// This is where a recursion over equal lists stops.
																		return false;
																	}
																	// [] vs a non-empty list goes to matchFail5 and then
																	// matchFail0, which gives true.
																	return (Boolean)matchFail5.eval();
																}
															}.eval(context, (ConsCell)listExpr1.eval());
														}
													}).eval();
												}
												// Reached only if the first list is neither nil nor
												// non-nil, which the two tests above rule out for a
												// consistent ConsCell.
												return (Boolean)matchFail0.eval();
											}
										}.eval(Isilver_core_Eq_List_a0.context, (ConsCell)listExpr0.eval());
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}

			// Same type as eq: two lists with one shared fresh element variable, returning
			// Boolean.
			@Override
			public final common.TypeRep getType() {
				VarTypeRep freshTypeVar_366 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_366)), new AppTypeRep(new BaseTypeRep("[]") , freshTypeVar_366)), new BaseTypeRep("Boolean"));
			}

			@Override
			public final String toString() {
				// A fixed label naming the source location of this lambda, distinct from the one
				// used by eq.
				return "lambda at silver:core:List.sv:10:8";
			}
		};
	}

}
