/*
 * Decides whether a missing pattern can be built for a list of primitive patterns. It reads three
 * list-valued locals (integers, floats and strings) from a node decorated over the patts child.
 * invoke decorates a fresh node and forces the ints list first. Nested match closures then inspect
 * the floats and strings lists, and each failed case falls back through a chain of failure thunks
 * that ends in a Pnothing. On success it returns a Pjust whose payload lazily calls the integer,
 * float or string generator with the matching local list. The nested Factory exposes invoke to
 * generic callers through a children array.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * Function node with one child. Its per-node state is only that child, while all attribute tables
 * are static and shared by every instance.
 */
public final class PgeneratePrimitiveMissingPattern extends FunctionNode {

	/**
	 * Child index of patts, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_patts = 0;
	/**
	 * Local attribute count taken from Init. It sizes every per-local array below, so indices from
	 * Init keys must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child. With one child, index 0 is the only valid key for
	 * getChildInheritedAttributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry for the single child. The -1 is kept as the runtime expects and is not used in
	 * this file.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
	/**
	 * Holds either the raw, possibly unevaluated argument or, after getChild_patts runs once, the
	 * forced ConsCell.
	 */
	private Object childPatts;
  
	/**
	 * Stores the argument without forcing it, so building a node costs nothing until patts is
	 * demanded.
	 */
	public PgeneratePrimitiveMissingPattern(final Object c_patts) {
		super();
		this.childPatts = c_patts;
	}
  
	/**
	 * Forces the child through Util.demand and writes the result back into childPatts, so later
	 * calls skip re-evaluation. A value that is not a ConsCell fails the cast here.
	 */
	public final ConsCell getChild_patts() {
		final ConsCell result = (ConsCell) Util.demand(childPatts);
		childPatts = result;
		return result;
	}

	/**
	 * Returns the forced child for index 0 and null for any other index, including negative ones.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_patts();
		default:
			return null;
		}
	}
	/**
	 * Same indexing as getChild, but returns the stored value as is, which may still be
	 * unevaluated if patts was never demanded.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.childPatts;
		default:
			return null;
		}
	}
	/**
	 * The child has no decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	/**
	 * Fixed at one to match the single patts child.
	 */
	public final int getNumberOfChildren() {
		return 1;
	}
  
	/**
	 * Plain array lookup, so a key outside 0..num_local_attrs-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	
	/**
	 * Returns the shared static entry for the key. Every node of this function sees the same Lazy
	 * table.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Reads occurs_local, which is allocated here but filled only through the static arrays, so an
	 * unset slot returns null.
	 */
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	/**
	 * Fully qualified function name, also used in the TraceException message and by
	 * Factory.toString.
	 */
	public String getName() {
		return "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern";
	}

	/**
	 * Builds the result by matching on ints, then flts, then strs. It returns Just only when
	 * exactly one list has elements. Example: ints=[1,2], flts=[], strs=[] gives Just(integer
	 * pattern). ints=[1], flts=[2.5] gives Nothing without ever forcing strs.
	 */
	public static NMaybe invoke(final OriginContext originCtx, final Object c_patts) {
		try {
			// Decoration must come first because every later step reads locals through this
			// context.
			final DecoratedNode context = new PgeneratePrimitiveMissingPattern(c_patts).decorate(originCtx);
			// Each wrapper closure scopes one thunk and is evaluated immediately. Forcing order
			// follows the match: ints first, then flts, then strs only where a branch needs it.
			return new Thunk.Evaluable<NMaybe>() {
				public final NMaybe eval() {
					// Memoizing thunk over the ints local, so the list is computed at most once
					// even if several branches read it.
					final Thunk<ConsCell> intsExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
							return (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
						}
					});
					return new Thunk.Evaluable<NMaybe>() {
						public final NMaybe eval() {
							// Thunk over the floats list. It is forced by the first-level match in
							// both the empty-ints and non-empty-ints paths.
							final Thunk<ConsCell> fltsExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
								public final ConsCell eval() {
									return (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
								}
							});
							return new Thunk.Evaluable<NMaybe>() {
								public final NMaybe eval() {
									// Thunk over the strings list. In the non-empty-ints path it
									// is forced only once flts has turned out empty.
									final Thunk<ConsCell> strsExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
											return (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
										}
									});
									return new Thunk.Evaluable<NMaybe>() {
										public final NMaybe eval() {
											// Final fallback shared by every failed case. Each
											// per-branch failure thunk below eventually delegates
											// here, so all non-matching combinations end in
											// Pnothing.
											final Thunk<NMaybe> failAll = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
												public final NMaybe eval() {
													return new Thunk.Evaluable<NMaybe>() {
														public final NMaybe eval() {
															final Thunk<NMaybe> failPerror = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																public final NMaybe eval() {
																	return (NMaybe) Util.<Object>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:707:9\n")));
																}
															});
															return new Thunk.Evaluable<NMaybe>() {
																public final NMaybe eval() {
																	final Thunk<NMaybe> failPerrorWrap = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																		public final NMaybe eval() {
																			return failPerror.eval();
																		}
																	});
																	return new Thunk.Evaluable<NMaybe>() {
																		public final NMaybe eval() {
																			new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																				public final NMaybe eval() {
																					return failPerrorWrap.eval();
																				}
																			});
																			// Result when no case applies, for example when two
																			// or more of the three lists are non-empty, or when
																			// all three are empty.
																			return new Pnothing(false);
																		}
																	}.eval();
																}
															}.eval();
														}
													}.eval();
												}
											});
											// A missing pattern is generated only when exactly one of ints, flts and strs is non-empty.
											return new PatternLazy<ConsCell, NMaybe>() {
												// Matches the forced ints list. An empty list leads
												// to the float and string checks, and a non-empty
												// list leads to the integer-only check.
												public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
													final ConsCell scrutinee = (ConsCell)scrutineeIter;
													if (scrutineeIter.nil()) {
														return new Thunk.Evaluable<NMaybe>() {
															public final NMaybe eval() {
																final Thunk<NMaybe> failNoInts = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																	public final NMaybe eval() {
																		return failAll.eval();
																	}
																});
																// With ints empty, this matches the floats list. A
																// non-empty flts needs an empty strs, while an empty
																// flts needs a non-empty strs.
																return new PatternLazy<ConsCell, NMaybe>() {
																	public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																		final ConsCell scrutinee = (ConsCell)scrutineeIter;
																		if (!scrutineeIter.nil()) {
																			// Head and tail are bound lazily for the cons case
																			// but are not needed to build the result, because
																			// the generator reads the whole local list.
																			final Thunk<java.lang.Float> fltsHead = new Thunk<java.lang.Float>(new Thunk.Evaluable<java.lang.Float>() {
																				public final java.lang.Float eval() {
																					return (java.lang.Float) scrutinee.head();
																				}
																			});
																			final Thunk<ConsCell> fltsTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																				public final ConsCell eval() {
																					return (ConsCell) scrutinee.tail();
																				}
																			});
																			return new Thunk.Evaluable<NMaybe>() {
																				public final NMaybe eval() {
																					final Thunk<NMaybe> failFltsA = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																						public final NMaybe eval() {
																							return failNoInts.eval();
																						}
																					});
																					return new Thunk.Evaluable<NMaybe>() {
																						public final NMaybe eval() {
																							final Thunk<NMaybe> failFltsB = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																								public final NMaybe eval() {
																									return failFltsA.eval();
																								}
																							});
																							return new Thunk.Evaluable<NMaybe>() {
																								public final NMaybe eval() {
																									final Thunk<NMaybe> failFltsC = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																										public final NMaybe eval() {
																											return failFltsB.eval();
																										}
																									});
																									// Third-level match on strs for the floats-only
																									// case. Example: ints=[], flts=[1.0], strs=[]
																									// matches. With strs=["a"] it falls through
																									// failFltsC to Nothing.
																									return new PatternLazy<ConsCell, NMaybe>() {
																										public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																											final ConsCell scrutinee = (ConsCell)scrutineeIter;
																											if (scrutinee.nil()) {
																												// The Pjust wraps a thunk, so the float generator
																												// runs only when the Maybe's payload is demanded.
																												// That happens after invoke has returned and outside
																												// its try block.
																												return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													public final Object eval() {
																														// Passes the flts local lazily through localAsIsLazy
																														// rather than the forced scrutinee, with 0.0F as the
																														// starting argument.
																														return PgenerateMissingFloatPattern.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern), 0.0F);
																													}
																												}));
																											} else {
																												// strs was non-empty, so floats and strings both had
																												// elements. The failure chain resolves to the shared
																												// Pnothing.
																												return failFltsC.eval();
																											}
																										}
																									}.eval(context, strsExpr.eval());
																								}
																							}.eval();
																						}
																					}.eval();
																				}
																			}.eval();
																		} else {
																			// Both ints and flts are empty here, so the only way
																			// left to match is a non-empty strs.
																			return new Thunk.Evaluable<NMaybe>() {
																				public final NMaybe eval() {
																					final Thunk<NMaybe> failNoFlts = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																						public final NMaybe eval() {
																							return failNoInts.eval();
																						}
																					});
																					// Match on strs. Example: ints=[], flts=[],
																					// strs=["x"] gives Just(string pattern), while all
																					// three empty gives Nothing.
																					return new PatternLazy<ConsCell, NMaybe>() {
																						public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																							final ConsCell scrutinee = (ConsCell)scrutineeIter;
																							if (!scrutineeIter.nil()) {
																								final Thunk<StringCatter> strsHead = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																									public final StringCatter eval() {
																										return (StringCatter) scrutinee.head();
																									}
																								});
																								final Thunk<ConsCell> strsTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									public final ConsCell eval() {
																										return (ConsCell) scrutinee.tail();
																									}
																								});
																								return new Thunk.Evaluable<NMaybe>() {
																									public final NMaybe eval() {
																										final Thunk<NMaybe> failStrsA = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																											public final NMaybe eval() {
																												return failNoFlts.eval();
																											}
																										});
																										return new Thunk.Evaluable<NMaybe>() {
																											public final NMaybe eval() {
																												new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																													public final NMaybe eval() {
																														return failStrsA.eval();
																													}
																												});
																												// Like the float case, the string generator call is
																												// deferred inside the thunk.
																												return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													public final Object eval() {
																														// Uses the strs local list and an empty StringCatter
																														// as the starting argument.
																														return PgenerateMissingStringPattern.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern), new StringCatter(""));
																													}
																												}));
																											}
																										}.eval();
																									}
																								}.eval();
																							} else {
																								// All three lists are empty, so there is nothing to
																								// generate and the fallback returns Pnothing.
																								return failNoFlts.eval();
																							}
																						}
																					}.eval(context, strsExpr.eval());
																				}
																			}.eval();
																		}
																	}
																}.eval(context, fltsExpr.eval());
															}
														}.eval();
													} else {
														
														// ints is non-empty. From here both flts and strs
														// must be empty for a match.
														final Thunk<java.lang.Integer> intsHead = new Thunk<java.lang.Integer>(new Thunk.Evaluable<java.lang.Integer>() {
															public final java.lang.Integer eval() {
																return (java.lang.Integer) scrutinee.head();
															}
														});
														final Thunk<ConsCell> intsTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																return (ConsCell) scrutinee.tail();
															}
														});
														return new Thunk.Evaluable<NMaybe>() {
															public final NMaybe eval() {
																final Thunk<NMaybe> failIntsA = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																	public final NMaybe eval() {
																		return failAll.eval();
																	}
																});
																return new Thunk.Evaluable<NMaybe>() {
																	public final NMaybe eval() {
																		final Thunk<NMaybe> failIntsB = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																			public final NMaybe eval() {
																				return failIntsA.eval();
																			}
																		});
																		return new Thunk.Evaluable<NMaybe>() {
																			public final NMaybe eval() {
																				final Thunk<NMaybe> failIntsC = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																					public final NMaybe eval() {
																						return failIntsB.eval();
																					}
																				});
																				// Second-level match on flts in the integer path. A
																				// non-empty flts fails immediately through
																				// failIntsC, which means strs is never forced.
																				return new PatternLazy<ConsCell, NMaybe>() {
																					public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																						final ConsCell scrutinee = (ConsCell)scrutineeIter;
																						if (scrutinee.nil()) {
																							return new Thunk.Evaluable<NMaybe>() {
																								public final NMaybe eval() {
																									final Thunk<NMaybe> failIntsD = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																										public final NMaybe eval() {
																											return failIntsC.eval();
																										}
																									});
																									// Third-level match on strs. Only ints=[..],
																									// flts=[], strs=[] reaches the Pjust below.
																									return new PatternLazy<ConsCell, NMaybe>() {
																										public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																											final ConsCell scrutinee = (ConsCell)scrutineeIter;
																											if (scrutinee.nil()) {
																												return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													public final Object eval() {
																														// Passes the ints local lazily with 0 as the
																														// starting argument. The integer generator runs only
																														// when the payload is forced.
																														return PgenerateMissingIntegerPattern.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern), 0);
																													}
																												}));
																											} else {
																												return failIntsD.eval();
																											}
																										}
																									}.eval(context, strsExpr.eval());
																								}
																							}.eval();
																						} else {
																							// Integers and floats were both present, so the
																							// result is Pnothing.
																							return failIntsC.eval();
																						}
																					}
																				}.eval(context, fltsExpr.eval());
																			}
																		}.eval();
																	}
																}.eval();
															}
														}.eval();
													}
												}
											}.eval(context, intsExpr.eval());
										}
									}.eval();
								}
							}.eval();
						}
					}.eval();
				}
			}.eval();
		} catch (final Throwable t) {
			// Wraps any error raised while decorating or matching with this function's name.
			// Errors raised later, when the deferred payload is forced, are not wrapped here.
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern", t);
		}
	}

	/**
	 * Shared factory instance used by callers that invoke this function generically.
	 */
	public static final NodeFactory<NMaybe> factory = new Factory();

	/**
	 * Adapter between the runtime's children/annotations calling style and the static invoke. It
	 * has no state of its own.
	 */
	public static final class Factory extends NodeFactory<NMaybe> {
		/**
		 * Uses only children[0] as patts, and annotations are ignored. An empty children array
		 * throws ArrayIndexOutOfBoundsException.
		 */
		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	  		return PgeneratePrimitiveMissingPattern.invoke(originCtx, children[0]);
    	}
    	/**
    	 * Builds a fresh type representation on each call, nesting type applications for the
    	 * argument and the result.
    	 */
    	public final AppTypeRep getType() {
			// Reads as a function taking a list of decorated Pattern and returning Maybe of
			// Pattern, matching invoke's ConsCell argument and NMaybe result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
		}
		/**
		 * Returns the same qualified name as getName, so the factory and its nodes print the same
		 * way.
		 */
		public final String toString() {
			return "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern";
		}
	}

}
