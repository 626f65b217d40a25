/*
 * Removes the first pattern from a match rule: given an AbstractMatchRule, it returns a new
 * matchRule whose pattern list is the old list's tail, with the same condition and right-hand
 * expression. invoke decorates a fresh PdropHeadPattern around the argument. It then follows the
 * decorated argument through its forwards until it reaches a PmatchRule. Every step is wrapped in
 * a Thunk, so each value is computed only when it is demanded. If no PmatchRule is reached, or the
 * pattern list is empty, the argument comes back undecorated and unchanged. The nested Factory
 * exposes the same call as a first-class function value.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Alocation;
import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

public final class PdropHeadPattern extends FunctionNode {
	public static final int i_absRule = 0;
	/**
	 * Sizes every per-local array below, so any attrKey given to the local accessors must lie
	 * between 0 and num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_dropHeadPattern;
	public static final String [] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per child; the static block fills the only one, for absRule, with room for
	 * each inherited attribute of AbstractMatchRule.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the argument as passed or, once getChild_absRule has run, its demanded value;
	 * getChildLazy returns whichever is stored.
	 */
	private Object absRule;

	static {
			childInheritedAttributes[0] = new Lazy[NAbstractMatchRule.num_inh_attrs];
	}

	public PdropHeadPattern(final Object absRule) {
		super();
		this.absRule = absRule;
	}

	/**
	 * Forces the child with Util.demand and writes the result back into the field, so later calls
	 * skip re-evaluation; the cast fails if the demanded value is not an NAbstractMatchRule.
	 */
	public final NAbstractMatchRule getChild_absRule() {
		final Object tmp = Util.demand(this.absRule);
		this.absRule = tmp;
		return (NAbstractMatchRule)tmp;
	}

	/**
	 * Index 0 is the only child; any other index yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_absRule();
			default: return null;
		}
	}

	/**
	 * Unlike getChild, returns the stored field without forcing it, so the result may still be a
	 * thunk.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.absRule;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int attrKey) { return localInheritedAttributes[attrKey]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int attrKey) { return childInheritedAttributes[attrKey]; }

	@Override
	public Lazy getLocal(final int attrKey) { return localAttributes[attrKey]; }

	@Override
	public Lazy getLocalDecSite(final int attrKey) { return localDecSites[attrKey]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int attrKey) {
		return occurs_local[attrKey];
	}

	@Override public String getName() { return "silver:compiler:extension:patternmatching:dropHeadPattern"; }
	/**
	 * Decorating first gives the body a DecoratedNode context whose child 0 is the argument; every
	 * later step reads the rule through it. Example: a rule with patterns [p, q], condition c and
	 * expression e becomes a rule with patterns [q], c and e, while a rule with no patterns comes
	 * back as given.
	 */
	public static NAbstractMatchRule invoke(final OriginContext originCtx, final Object absRule) {
		try {
			final DecoratedNode context = (DecoratedNode)new PdropHeadPattern(absRule).decorate(originCtx);
			final Thunk<NAbstractMatchRule> result$0 = (Thunk<NAbstractMatchRule>)(new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
				public final NAbstractMatchRule eval() {
					// The decorated argument is both the value matched against and the source of
					// the fallback result.
					final Thunk<DecoratedNode> matchExpr$0 = (Thunk<DecoratedNode>)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() {
							return context.childDecorated(0);
						}
					}));
					final Thunk<NAbstractMatchRule> result$1 = (Thunk<NAbstractMatchRule>)(new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
						public final NAbstractMatchRule eval() {
							// Every failure path in the match chains down to this fallback, which
							// returns the undecorated term of the argument, so input that does not
							// match passes through unchanged.
							final Thunk<NAbstractMatchRule> matchFail$1 = (Thunk<NAbstractMatchRule>)(new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
								public final NAbstractMatchRule eval() {
									return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
										public final NAbstractMatchRule eval() {
											final Thunk<NAbstractMatchRule> result$2 = (Thunk<NAbstractMatchRule>)(new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
												public final NAbstractMatchRule eval() {
													return (NAbstractMatchRule)Util.<NAbstractMatchRule>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:1277:9\n")));
												}
											}));
											return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
												public final NAbstractMatchRule eval() {
													final Thunk<DecoratedNode> r = (Thunk<DecoratedNode>)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return matchExpr$0.eval();
														}
													}));
													return (NAbstractMatchRule)r.eval().undecorate();
												}
											}).eval();
										}
									}).eval();
								}
							}));
							// Matches the decorated rule against the matchRule production,
							// starting from matchExpr$0 as the first scrutinee.
							return (new PatternLazy<DecoratedNode, NAbstractMatchRule>() {
								public final NAbstractMatchRule eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									// Each pass tests the current node. If it is not a matchRule
									// but has a forward, the forward is tried next, so productions
									// that forward to matchRule are handled as well.
									ITERATION: while(true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.getNode();
										// On a match, the three children are bound lazily: child 0
										// as the raw pattern list, child 1 as the optional
										// condition and child 2 as the decorated right-hand
										// expression.
										if (scrutineeNode instanceof PmatchRule) {
											final Thunk<ConsCell> tmpPv = (Thunk<ConsCell>)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return (ConsCell)scrutinee.childAsIs(0);
												}
											}));
											final Thunk<NMaybe> pvCond = (Thunk<NMaybe>)(new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
												public final NMaybe eval() {
													return (NMaybe)scrutinee.childAsIs(1);
												}
											}));
											final Thunk<DecoratedNode> pvE = (Thunk<DecoratedNode>)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(2);
												}
											}));
											return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
												public final NAbstractMatchRule eval() {
													final Thunk<NAbstractMatchRule> matchFail$2 = (Thunk<NAbstractMatchRule>)(new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
														public final NAbstractMatchRule eval() {
															return matchFail$1.eval();
														}
													}));
													// A second match on the pattern list tells an empty
													// list apart from a cons cell.
													return (new PatternLazy<ConsCell, NAbstractMatchRule>() {
														public final NAbstractMatchRule eval(final DecoratedNode context, final ConsCell scrutineeIter) {
															final ConsCell scrutinee = scrutineeIter;
															// A non-empty list binds its head and tail; only the
															// tail is used to build the result.
															if (!scrutineeIter.nil()) {
																final Thunk<DecoratedNode> headPat = (Thunk<DecoratedNode>)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	public final DecoratedNode eval() {
																		return (DecoratedNode)scrutinee.head();
																	}
																}));
																final Thunk<ConsCell> restPat = (Thunk<ConsCell>)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		return scrutinee.tail();
																	}
																}));
																return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																	public final NAbstractMatchRule eval() {
																		final Thunk<NAbstractMatchRule> matchFail$3 = (Thunk<NAbstractMatchRule>)(new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																			public final NAbstractMatchRule eval() {
																				return matchFail$2.eval();
																			}
																		}));
																		return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																			public final NAbstractMatchRule eval() {
																				final Thunk<NAbstractMatchRule> matchFail$4 = (Thunk<NAbstractMatchRule>)(new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																					public final NAbstractMatchRule eval() {
																						return matchFail$3.eval();
																					}
																				}));
																				return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																					public final NAbstractMatchRule eval() {
																						final Thunk<NAbstractMatchRule> matchFail$5 = (Thunk<NAbstractMatchRule>)(new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																							public final NAbstractMatchRule eval() {
																								return matchFail$4.eval();
																							}
																						}));
																						return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																							public final NAbstractMatchRule eval() {
																								new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																									public final NAbstractMatchRule eval() {
																										return matchFail$5.eval();
																									}
																								});
																								return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																									public final NAbstractMatchRule eval() {
																										final Thunk<DecoratedNode> e = (Thunk<DecoratedNode>)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																											public final DecoratedNode eval() {
																												return pvE.eval();
																											}
																										}));
																										return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																											public final NAbstractMatchRule eval() {
																												final Thunk<NMaybe> cond = (Thunk<NMaybe>)(new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																													public final NMaybe eval() {
																														return pvCond.eval();
																													}
																												}));
																												return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																													public final NAbstractMatchRule eval() {
																														final Thunk<ConsCell> rest = (Thunk<ConsCell>)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																															public final ConsCell eval() {
																																return restPat.eval();
																															}
																														}));
																														// The new rule takes the tail list and the condition
																														// as they are. It takes the expression through
																														// Thunk.transformUndecorate, so e is forced and
																														// undecorated only when the new rule needs it.
																														return (NAbstractMatchRule)new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																															public final NAbstractMatchRule eval() {
																																new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																																	public final DecoratedNode eval() {
																																		return headPat.eval();
																																	}
																																});
																																// Rebuild the rule without its head pattern
																																return new PmatchRule(false, rest, cond, Thunk.transformUndecorate(e), new Thunk(new Thunk.Evaluable<Object>() {
																																	// The location is read from the term that was
																																	// decorated as child 0, which is the input rule; the
																																	// cast requires that term to be an Alocation.
																																	public final Object eval() {
																																		return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(0)))).getAnno_silver_core_location();
																																	}
																																}));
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
																		}).eval();
																	}
																}).eval();
															}
															// An empty pattern list falls back at once, without
															// trying this node's forward, and the rule is
															// returned unchanged.
															return matchFail$2.eval();
														}
													}).eval(context, (ConsCell)tmpPv.eval());
												}
											}).eval();
										}
										// With no forward left, nothing further can match, so the
										// loop stops and the fallback runs.
										if (!scrutineeIter.getNode().hasForward()) {
											break;
										}
										{
											// The scrutinee becomes the node's forward, and the
											// match is retried on it.
											scrutineeIter = (DecoratedNode)scrutineeIter.forward();
										}
									}
									// Reached only when no node in the forward chain is a
									// matchRule.
									return matchFail$1.eval();
								}
							}).eval(context, matchExpr$0.eval());
						}
					}));
					return result$1.eval();
				}
			}));
			// Forcing result$0 here means invoke returns a value rather than a thunk; any
			// Throwable raised during evaluation is wrapped in a TraceException that names this
			// function.
			return result$0.eval();
		}
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:dropHeadPattern", t); }
	}
	/**
	 * Lets the function be passed as a value; invoke reads only children[0] and ignores named
	 * arguments.
	 */
	public static final class Factory extends NodeFactory<NAbstractMatchRule> {
		public Factory() {}
		@Override
		public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PdropHeadPattern.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function from AbstractMatchRule to AbstractMatchRule, built
			// by applying the function type to the argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:dropHeadPattern"; }
	}
	/**
	 * Shared instance, so callers need not construct a Factory.
	 */
	public static final NodeFactory<NAbstractMatchRule> factory = new Factory();
}
