/*
 * Orders lists lexicographically, given an ordering for their elements held in the constructor
 * argument. The lte function takes two lists from its argument array. It matches the first list
 * and then the second lazily, through nested Thunks and PatternLazy objects. It compares heads
 * with the element instance: heads that are equal by the element Eq send the tails back through
 * lte, and different heads are settled by the element lt. An empty first list gives true, and a
 * non-empty first list against an empty second list falls through a chain of fallback thunks that
 * ends in false. The equality superclass is built the same way, from the element's Eq.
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

public class Isilver_core_Ord_List_a0 implements silver.core.COrd  {
	/**
	 * Element ordering; its eq, reached via getSuper_silver_core_Eq, and its lt decide each pair
	 * of heads.
	 */
	public final COrd d_silver_core_Ord_a0;
	public Isilver_core_Ord_List_a0(final COrd d_silver_core_Ord_a0) {
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}

	@Override
	public final silver.core.CEq getSuper_silver_core_Eq() {
		// Builds a fresh list Eq instance on each call, wrapping the element Eq so both list
		// instances use the same test for equal heads.
		return new silver.core.Isilver_core_Eq_List_a0(d_silver_core_Ord_a0.getSuper_silver_core_Eq());
	}
	@Override
	public NodeFactory<Boolean> getMember_lte() {
		// Returns a new function object on each call; args[0] and args[1] are the two lists, and
		// namedNotations is not read.
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotations) {return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
			@Override
			public final Boolean eval() {
			// Wraps the first list so it is taken from args only when the outer match starts.
			final Thunk<ConsCell> firstMatch = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
				@Override
				public final ConsCell eval() {
					return ((ConsCell)(Util.demandIndex(args, 0)));

				}
			});
			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
			@Override
			public final Boolean eval() {
			final Thunk<ConsCell> secondMatch = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
				@Override
				public final ConsCell eval() {
					return ((ConsCell)(Util.demandIndex(args, 1)));

				}
			});
			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
			@Override
			public final Boolean eval() {
			// Shared failure result for both matches; evaluating it builds the error thunk but
			// returns false without forcing it, so no error is raised here.
			final Thunk<Boolean> outerFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
						final Thunk<Boolean> errorFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
											return ((Boolean)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core List.sv:20:4\n")))));

										}
									});
						return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										return errorFail.eval();
									}
								});
								return false;
							}
						}).eval();
					
									}
								}).eval();
				}
			});
			// Matches the first list: a cons cell leads into the match on the second list, and nil
			// returns true.
			return new PatternLazy<ConsCell, Boolean>() {
			@Override
			public final Boolean eval(final common.DecoratedNode context,final ConsCell scrutineeIter
				) {
				final ConsCell scrutinee;
				scrutinee = scrutineeIter;
				// Head and tail are wrapped in thunks so only the parts that the comparison
				// actually needs are read from the cell.
				if(!scrutineeIter.nil()) {
					final Thunk<Object> head1Pv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
									return scrutinee.head();
								
					}
					});
					final Thunk<ConsCell> tail1Pv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
									return scrutinee.tail();
								
					}
					});
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
					// fallback1 to fallback3 each just forward to the next one out and finally to
					// outerFail, so any failing branch below ends in false.
					final Thunk<Boolean> fallback1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
									return outerFail.eval();
								
					}
					});
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
					final Thunk<Boolean> fallback2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
									return fallback1.eval();
								
					}
					});
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
					final Thunk<Boolean> fallback3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
									return fallback2.eval();
								
					}
					});
					// Matches the second list; this is reached only when the first list is
					// non-empty.
					return new PatternLazy<ConsCell, Boolean>() {
					@Override
					public final Boolean eval(final common.DecoratedNode context,final ConsCell scrutineeIter
						) {
						final ConsCell scrutinee;
						scrutinee = scrutineeIter;
						if(!scrutineeIter.nil()) {
							final Thunk<Object> head2Pv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
											return scrutinee.head();
										
							}
							});
							final Thunk<ConsCell> tail2Pv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
											return scrutinee.tail();
										
							}
							});
							return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
							final Thunk<Boolean> fallback4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
												return fallback3.eval();
											
								}
							});
							return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
							new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
												return fallback4.eval();
											
								}
							});
							return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								final Thunk<ConsCell> tail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										return tail2Pv.eval();
									}
								});
								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
									final Thunk<Object> head2 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return head2Pv.eval();
										}
									});
									return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										final Thunk<ConsCell> tail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return tail1Pv.eval();
											}
										});
										return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
											// Example: [1,2] vs [1,3] has equal heads 1 and 1, so
											// lte recurses on [2] vs [3]; there 2 and 3 differ and
											// lt(2,3) gives true. [2] vs [1,5] gives lt(2,1),
											// which is false, without looking at the tails.
											final Thunk<Object> head1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return head1Pv.eval();
												}
											});
											// Equal heads defer to the tails; otherwise the heads decide.
											return (((Boolean)(((NodeFactory<Boolean>)(d_silver_core_Ord_a0.getSuper_silver_core_Eq().getMember_eq())).invoke(originCtx, new Object[] {head1, head2}, null))) ? ((Boolean)(((NodeFactory<Boolean>)(Isilver_core_Ord_List_a0.this.currentInstance().getMember_lte())).invoke(originCtx, new Object[] {tail1, tail2}, null))) : ((Boolean)(((NodeFactory<Boolean>)(d_silver_core_Ord_a0.getMember_lt())).invoke(originCtx, new Object[] {head1, head2}, null))));
										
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
						// The second list is empty while the first is not, e.g. [1] vs [], so the
						// fallback chain yields false.
						return fallback3.eval();
					}
				}.eval(context,((ConsCell)(secondMatch.eval())));
					}
				}).eval();
					}
				}).eval();
					}
				}).eval();
				}
				// An empty first list is lte any list, including another empty one, so [] vs []
				// and [] vs [4] both give true.
				if(scrutinee.nil()) {
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
															return outerFail.eval();
														
											}
										});
										return true;
									}
								}).eval();
				}
				return outerFail.eval();
			}
		}.eval(Isilver_core_Ord_List_a0.context, ((ConsCell)(firstMatch.eval())));
				
			}
		}).eval();
		
			}
		}).eval();
		
			}
		}).eval();
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep typeVar = new VarTypeRep();
				// Describes a two-argument function from two lists to Boolean; one VarTypeRep is
				// shared so both lists have the same element type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), typeVar)), new AppTypeRep(new BaseTypeRep("[]"), typeVar)), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:List.sv:19:8";
			}
		};
	}
	/**
	 * Root decoration context handed to the outer pattern match; the inner match reuses whichever
	 * context it is given.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
