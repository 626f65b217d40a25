/*
 * Defines the cons node of a list of AST patterns: a head pattern and a tail pattern list, each
 * held lazily and forced and cached on first read. The equations for the node's attributes live in
 * static tables that initProductionAttributeDefinitions fills, and the instance getters only index
 * into them. pps and astPatterns cons the head's value onto the tail's. The head's and tail's
 * matchWith each come from matching this node's own matchWith against consAST, following forwards,
 * and handing down child 0 or child 1. substitution joins the head's and tail's lists through
 * Maybe's ap and map. Prodleton and Factory rebuild the node from reflected ASTs or from child
 * arrays.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PconsAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Punit;

/**
 * Has exactly two children and no annotations, and never forwards, so every attribute must come
 * from the equations in the static tables below.
 */
public final class PconsASTPattern extends NASTPatterns {

	// Child indices
	public static final int i_h = 0;
	public static final int i_t = 1;

	/**
	 * Nonterminal names of the children in index order; Prodleton.getChildTypes returns this array
	 * as it stands.
	 */
	public static final String[] childTypes = {"silver:rewrite:ASTPattern", "silver:rewrite:ASTPatterns"};
	/**
	 * Local attribute count comes from the package's Init, so all the local tables below are sized
	 * by it and share its indexing.
	 */
	public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_consASTPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per synthesized attribute of ASTPatterns, indexed by the Init constants; slots with
	 * no equation here stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTPatterns.num_syn_attrs];
	/**
	 * Outer index is the child index (i_h, i_t); each inner array is sized by that child's own
	 * nonterminal, filled in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized for ASTPatterns' inherited attributes but never written in this class, since the node
	 * never forwards.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTPatterns.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];


	static {
		// Head is an ASTPattern and the tail an ASTPatterns, so the two inner arrays can differ in
		// length.
		childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTPatterns.num_inh_attrs];
		
	}

	/**
	 * A value of -1 for each of the two children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	/**
	 * Holds either a not-yet-forced value or the forced one; the getters below replace it with the
	 * forced value on first access.
	 */
	private Object child_h;
	private Object child_t;

	/**
	 * The origin argument is accepted but not stored, so every constructor overload builds the
	 * same node from the same children.
	 */
	public PconsASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		super(isUniqueInvocation);
		
		this.child_h = c_h;
		this.child_t = c_t;

	}

	public PconsASTPattern(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}

	public PconsASTPattern(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}

	public PconsASTPattern(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}

	/**
	 * Forces the head through Util.demand and writes the result back, so later reads skip the
	 * forcing; the cast fails if the forced value is not an ASTPattern.
	 */
	public final NASTPattern getChild_h() {
		final Object tmp = Util.demand(child_h);
		child_h = tmp;
		return (NASTPattern) child_h;
	}
	/**
	 * Same force-and-cache step as getChild_h, for the tail list.
	 */
	public final NASTPatterns getChild_t() {
		final Object tmp = Util.demand(child_t);
		child_t = tmp;
		return (NASTPatterns) child_t;
	}

	/**
	 * Forces the child; any index other than 0 or 1 yields null instead of an exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i_h: return getChild_h();
			case i_t: return getChild_t();
			default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, which is a thunk or an already forced value
	 * depending on earlier getter calls.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_h: return child_h;
			case i_t: return child_t;
			default: return null;
		}
	}

	/**
	 * No child of this production has a declaration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Index must be a synthesized-attribute index of ASTPatterns from Init; the result is null
	 * where no equation was installed.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * Rebuilds an undecorated copy from the children's undecorated lazies taken from the decorated
	 * context; the copy is built with no origin and as a non-unique invocation.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PconsASTPattern(
			context.childUndecoratedLazy(i_h),
			context.childUndecoratedLazy(i_t)
		);
	}

	/**
	 * Returning false makes evalForward unreachable in normal use and tells the forward-following
	 * loops in match code to stop at this node.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Called only if a caller ignores hasForward; it always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:consASTPattern erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(int index) {
		return localIsForward[index];
	}

	@Override
	public Lazy getLocal(int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(int index) {
		return localDecSites[index];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:rewrite:consASTPattern";
	}

	/**
	 * Forces both children and checks each against its declared nonterminal before returning the
	 * fixed result type; a failed check is wrapped in a TraceException naming the child.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consASTPattern'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns"), Reflection.getType(getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consASTPattern'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTPatterns");
	}

	/**
	 * Must run before any node of this production is decorated, because until then every equation
	 * slot in the static tables is null.
	 */
	static void initProductionAttributeDefinitions() {
		// pps is the cons of the head's pp and the tail's pps, both read lazily from the decorated
		// children.
		synthesizedAttributes[silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null),
						context.childDecoratedSynthesizedLazy(i_h, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern),
						context.childDecoratedSynthesizedLazy(i_t, silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns));
			}
		};
		// Conses the undecorated head onto the tail's astPatterns, so the result keeps the order
		// of the pattern list.
		synthesizedAttributes[silver.rewrite.Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null),
						Thunk.transformUndecorate(
							context.childDecoratedLazy(i_h)),
						context.childDecoratedSynthesizedLazy(i_t, silver.rewrite.Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns));
			}
		};

		// The head's matchWith is found by matching this node's inherited matchWith against
		// consAST and taking its first child; any other shape ends in an error.
		childInheritedAttributes[i_h][silver.rewrite.Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
					@Override
					public final NAST eval() {
						// Reads this node's matchWith lazily, so nothing is forced unless the head
						// actually asks for its matchWith.
						final Thunk<NASTs> matchExpr = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
							@Override
							public final NASTs eval() {
								return new OriginContext(context.getNode(), null)
										.attrAccessCopy((NASTs) context.inherited(silver.rewrite.Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
							}
						});
						return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
							@Override
							public final NAST eval() {
								// The failure continuation.
								final Thunk<NAST> matchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
									@Override
									public final NAST eval() {
										return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
											@Override
											public final NAST eval() {
												new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
													@Override
													public final NAST eval() {
														return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
																new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:135:16\n")));
													}
												});
												return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
														new StringCatter("not consAST")));
											}
										}).eval();
									}
								});
								// The scrutinee is the matchWith value decorated with this node as
								// parent and no inherited attributes, given as the second argument
								// of eval below.
								return new PatternLazy<DecoratedNode, NAST>() {
									@Override
									public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
										// Follow forwards until a consAST is found or nothing is left to forward to.
										while (true) {
											// Example: if the value is a consAST, the first pass
											// returns its head; if it forwards to a consAST, the
											// loop steps once through forward() and matches on the
											// second pass.
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// Only the exact node class is tested, which is why
											// nodes that only forward to a consAST need the loop.
											if (scrutineeNode instanceof PconsAST) {
												// Child 0 of the consAST, decorated lazily; only
												// this binding is used by the head's result.
												final Thunk<DecoratedNode> headVar = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												});
												new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(1);
													}
												});
												return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
													@Override
													public final NAST eval() {
														final Thunk<NAST> innerMatchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																return (NAST) matchFail.eval();
															}
														});
														return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
															@Override
															public final NAST eval() {
																new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																	@Override
																	public final NAST eval() {
																		return (NAST) innerMatchFail.eval();
																	}
																});
																return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																	@Override
																	public final NAST eval() {
																		final Thunk<DecoratedNode> h = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				return (DecoratedNode) headVar.eval();
																			}
																		});
																		// The head receives its part of the matched value
																		// undecorated, as the NAST type of this attribute
																		// needs.
																		return (NAST) h.eval().undecorate();
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
											// When neither a match nor a forward remains, for
											// example with an empty list that does not forward,
											// the failure continuation raises its error.
											if (!scrutineeIter.getNode().hasForward()) {
												return (NAST) matchFail.eval();
											}
											// Moves to the decorated forward and retries the
											// consAST test on it.
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((NASTs) matchExpr.eval()).decorate(context, (Lazy[]) null));
							}
						}).eval();
					}
				}).eval();
			}
		};
		// Mirrors the head's equation but takes child 1 of the matched consAST, so the tail
		// pattern list is matched against the rest of the AST list.
		childInheritedAttributes[i_t][silver.rewrite.Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
					@Override
					public final NASTs eval() {
						final Thunk<NASTs> matchExpr = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
							@Override
							public final NASTs eval() {
								return new OriginContext(context.getNode(), null)
										.attrAccessCopy((NASTs) context.inherited(silver.rewrite.Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
							}
						});
						return (NASTs) new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
							@Override
							public final NASTs eval() {
								// The failure continuation.
								final Thunk<NASTs> matchFail = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
									@Override
									public final NASTs eval() {
										return (NASTs) new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
											@Override
											public final NASTs eval() {
												new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
													@Override
													public final NASTs eval() {
														return (NASTs) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
																new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:136:16\n")));
													}
												});
												return (NASTs) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
														new StringCatter("not consAST")));
											}
										}).eval();
									}
								});
								return new PatternLazy<DecoratedNode, NASTs>() {
									@Override
									public final NASTs eval(DecoratedNode context, DecoratedNode scrutineeIter) {
										// Follow forwards until a consAST is found or nothing is left to forward to.
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PconsAST) {
												new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												});
												// Child 1 of the consAST; the tail's result is built
												// only from this binding.
												final Thunk<DecoratedNode> tailVar = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(1);
													}
												});
												return (NASTs) new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
													@Override
													public final NASTs eval() {
														final Thunk<NASTs> innerMatchFail = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
															@Override
															public final NASTs eval() {
																return (NASTs) matchFail.eval();
															}
														});
														return (NASTs) new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
															@Override
															public final NASTs eval() {
																new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
																	@Override
																	public final NASTs eval() {
																		return (NASTs) innerMatchFail.eval();
																	}
																});
																return (NASTs) new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
																	@Override
																	public final NASTs eval() {
																		final Thunk<DecoratedNode> t = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				return (DecoratedNode) tailVar.eval();
																			}
																		});
																		// Undecorated so the tail list gets a plain ASTs
																		// value as its matchWith.
																		return (NASTs) t.eval().undecorate();
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
											// Same stopping rule as the head: no forward left
											// means the match has failed.
											if (!scrutineeIter.getNode().hasForward()) {
												return (NASTs) matchFail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((NASTs) matchExpr.eval()).decorate(context, (Lazy[]) null));
							}
						}).eval();
					}
				}).eval();
			}
		};

		// substitution is ap(ap(map(lambda, shapeCheck), headSubst), tailSubst) over Maybe, where
		// shapeCheck is just(unit) when matchWith is a consAST and the lambda appends the head's
		// list to the tail's.
		synthesizedAttributes[silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Outer ap applies the partly applied function, from the inner ap, to the tail's
				// substitution.
				return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(
					new OriginContext(context.getNode(), null),
					new Object[] {
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Inner ap applies the mapped function to the head's substitution,
								// which is the next argument of this call.
								return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(
									new OriginContext(context.getNode(), null),
									new Object[] {
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Maps the three-argument lambda over the result of
												// the shape check below.
												return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(
													new OriginContext(context.getNode(), null),
													new Object[] {
														new NodeFactory<NodeFactory<? extends NodeFactory<ConsCell>>>() {
															@Override
															public final NodeFactory<? extends NodeFactory<ConsCell>> invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
																return new NodeFactory<NodeFactory<ConsCell>>() {
																	@Override
																	public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] lambdaFn3Args, final Object[] namedArgs) {
																		return new NodeFactory<ConsCell>() {
																			@Override
																			public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaFn4Args, final Object[] namedArgs) {
																				// Appends two lists through the Semigroup append
																				// member built on the list Alt instance, with the
																				// head's entries first.
																				return (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
																						.getMember_append()))
																						.invoke(originCtx,
																						new Object[] {
																							new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									// The head's substitution list, captured from the
																									// middle layer's arguments.
																									return Util.demandIndex(lambdaFn3Args, 0);
																								}
																							}),
																							new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									// The tail's substitution list, passed to the
																									// innermost layer.
																									return Util.demandIndex(lambdaFn4Args, 0);
																								}
																							})
																						}, null);
																			}

																			@Override
																			public final TypeRep getType() {
																				// Type of the innermost layer: from a list of
																				// String–AST pairs to a list of the same type.
																				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
																						new String[] { }),
																						new AppTypeRep(new BaseTypeRep("[]"),
																						new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
																						new BaseTypeRep("String")),
																						new BaseTypeRep("silver:core:AST")))),
																						new AppTypeRep(new BaseTypeRep("[]"),
																						new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
																						new BaseTypeRep("String")),
																						new BaseTypeRep("silver:core:AST"))));
																			}

																			@Override
																			public final String toString() {
																				return "lambda at silver:rewrite:ASTPattern.sv:139:6";
																			}
																		};
																	}

																	@Override
																	public final TypeRep getType() {
																		// Type of the middle layer: it takes one list and
																		// returns the innermost layer.
																		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
																				new String[] { }),
																				new AppTypeRep(new BaseTypeRep("[]"),
																				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
																				new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))),
																				new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
																				new String[] { }),
																				new AppTypeRep(new BaseTypeRep("[]"),
																				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
																				new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))),
																				new AppTypeRep(new BaseTypeRep("[]"),
																				new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
																				new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))));
																	}

																	@Override
																	public final String toString() {
																		return "lambda at silver:rewrite:ASTPattern.sv:139:6";
																	}
																};
															}

															@Override
															public final TypeRep getType() {
																// Type of the whole lambda: Unit, then two lists of
																// String–AST pairs, then the appended list.
																return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }),
																		new BaseTypeRep("silver:core:Unit")),
																		new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }),
																		new AppTypeRep(new BaseTypeRep("[]"),
																		new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
																		new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))),
																		new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }),
																		new AppTypeRep(new BaseTypeRep("[]"),
																		new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
																		new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))),
																		new AppTypeRep(new BaseTypeRep("[]"),
																		new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
																		new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))))));
															}

															@Override
															public final String toString() {
																return "lambda at silver:rewrite:ASTPattern.sv:139:6";
															}
														},
														new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
															@Override
															public final NMaybe eval() {
																// Reads this node's matchWith again, lazily, for the
																// shape check that gates substitution.
																final Thunk<NASTs> matchExpr = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
																	@Override
																	public final NASTs eval() {
																		return new OriginContext(context.getNode(), null)
																				.attrAccessCopy((NASTs) context.inherited(silver.rewrite.Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
																	}
																});
																return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																	@Override
																	public final NMaybe eval() {
																		// The failure continuation.
																		final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																			@Override
																			public final NMaybe eval() {
																				return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																					@Override
																					public final NMaybe eval() {
																						new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																							@Override
																							public final NMaybe eval() {
																								return (NMaybe) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
																										new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:139:6\n")));
																							}
																						});
																						// A non-consAST value therefore gives nothing as the
																						// mapped value, before any list is appended.
																						return new Pnothing(false);
																					}
																				}).eval();
																			}
																		});
																		return new PatternLazy<DecoratedNode, NMaybe>() {
																			@Override
																			public final NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																				// Follow forwards until a consAST is found or nothing is left to forward to.
																				while (true) {
																					final DecoratedNode scrutinee = scrutineeIter;
																					final Node scrutineeNode = scrutinee.getNode();
																					// Only the node shape matters here; neither child
																					// binding is used.
																					if (scrutineeNode instanceof PconsAST) {
																						new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																							@Override
																							public final DecoratedNode eval() {
																								return scrutinee.childDecorated(0);
																							}
																						});
																						new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																							@Override
																							public final DecoratedNode eval() {
																								return scrutinee.childDecorated(1);
																							}
																						});
																						return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																							@Override
																							public final NMaybe eval() {
																								final Thunk<NMaybe> innerMatchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																									@Override
																									public final NMaybe eval() {
																										return (NMaybe) matchFail.eval();
																									}
																								});
																								return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																									@Override
																									public final NMaybe eval() {
																										new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																											@Override
																											public final NMaybe eval() {
																												return (NMaybe) innerMatchFail.eval();
																											}
																										});
																										// A consAST match yields just(unit), which carries
																										// no data and only lets the mapped lambda go on to
																										// the head's and tail's lists.
																										return new Pjust(false,
																												new Thunk<Object>(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new Punit(false);
																											}
																										}));
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																					// With no forward left, the shape check ends in
																					// nothing instead of an error.
																					if (!scrutineeIter.getNode().hasForward()) {
																						return (NMaybe) matchFail.eval();
																					}
																					scrutineeIter = scrutineeIter.forward();
																				}
																			}
																		}.eval(context, ((NASTs) matchExpr.eval()).decorate(context, (Lazy[]) null));
																	}
																}).eval();
															}
														})
													}, null);
											}
										}),
										context.childDecoratedSynthesizedLazy(i_h, silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)
									}, null);
							}
						}),
						context.childDecoratedSynthesizedLazy(i_t, silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns)
					}, null);
			}
		};
	}

/**
 * Runtime type information for this production, used to rebuild nodes from AST values and to list
 * its children and inherited attributes.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PconsASTPattern> {

	/**
	 * Checks the result type, the child count and the annotation names, then reifies each child
	 * against its declared nonterminal and builds the node.
	 */
	@Override
	public PconsASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Assert that parallel arrays indexed together are the same length
		assert(annotationNames.length == annotationASTs.length);

		// The production always builds an ASTPatterns, so a requested result type that does not
		// unify with it is rejected.
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPatterns");
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() +
				", but found " + givenType.toString() + " production silver:rewrite:consASTPattern AST.");
		// Example: a consASTPattern AST with 3 children fails here with "expected 2 child(ren),
		// but got 3."
		if (childASTs.length != 2)
			throw new SilverError("Production silver:rewrite:consASTPattern expected 2 child(ren), but got " +
				childASTs.length + ".");
		
		// The production takes no annotations, so only an empty name array passes the comparison
		// below.
		final String[] expectedAnnotationNames = new String[] { };
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:rewrite:consASTPattern expected " +
				Util.namesToString(expectedAnnotationNames, "no") +
				" annotation(s), but got " +
				Util.namesToString(annotationNames, "none") +
				".");

		// Reify children
		Object c_h = null; Object c_t = null;
			
		try {		
			// A failure while reifying the head is wrapped with the production name, the child
			// name "h", the child count 2 and index 0.
			c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "h", 2, 0, e);
		}
			
		try {		
			// Same as the head, for the tail at index 1 and against the ASTPatterns type.
			c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "t", 2, 1, e);
		}

		// Construct the node
		return new PconsASTPattern(

			

			c_h,
			

			

			c_t);
		
		
		
	}
	/**
	 * Reads the children in declaration order, head then tail; annos is ignored since the
	 * production has none.
	 */
	@Override
	public PconsASTPattern constructDirect(final Object[] children, final Object[] annos) {
		
		// Keep a counter, so that order never gets messed up.
		int counter = 0;
		
		// The array must hold at least two entries; extra entries are ignored.
		final Object c_h = children[counter];
		counter++;
		final Object c_t = children[counter];
		counter++;

		// The counter is reset after the children are read and is not used again.
		counter = 0;

		// Construct node
		return new PconsASTPattern(

			c_h,
			

			

			c_t
		);
		
	}

	@Override
	public String getName() {
		return "silver:rewrite:consASTPattern";
	}

	/**
	 * Links this production to the ASTPatterns nonterminal it builds.
	 */
	@Override
	public RTTIManager.Nonterminalton<NASTPatterns> getNonterminalton() {
		return NASTPatterns.nonterminalton;

	}

	@Override
	public String getTypeUnparse(){
		return "top::ASTPatterns ::= h::ASTPattern t::ASTPatterns ";
	}

	@Override
	public int getChildCount() {
		return 2;
	}

	@Override
	public int getAnnoCount() {
		return 0;
	}

	/**
	 * The occurs_inh array comes from the nonterminal class, not from this production.
	 */
	public String[] getOccursInh() {
		return occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return childTypes;
	}

	/**
	 * Exposes the same per-child equation tables that the decorated node reads.
	 */
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}

}

/**
 * Every instance shares the single static Prodleton.
 */
@Override
public RTTIManager.Prodleton<PconsASTPattern> getProdleton() {
	return prodleton;
}

public static final RTTIManager.Prodleton<PconsASTPattern> prodleton = new Prodleton();

/** Factory to construct nodes of this type. */
public static final NodeFactory<NASTPatterns> factory = new Factory();

/**
 * Function-like factory that builds the node from positional children, head at index 0 and tail at
 * index 1; the origin context and annotations are ignored.
 */
public static final class Factory extends NodeFactory<NASTPatterns> {
	@Override
	public final NASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PconsASTPattern(
			

			children[0]
			, 

			

			children[1]
			);
	}
	@Override
	public final AppTypeRep getType() {
		// Type of the constructor seen as a function: two arguments, ASTPattern then ASTPatterns,
		// returning ASTPatterns.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,
		new String[] { } ),
		
		new BaseTypeRep("silver:rewrite:ASTPattern")), 
		
		new BaseTypeRep("silver:rewrite:ASTPatterns")), 
		
		new BaseTypeRep("silver:rewrite:ASTPatterns"));
	}
	@Override
	public final String toString() { return "silver:rewrite:consASTPattern"; }
}

}
