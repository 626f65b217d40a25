/*
 * Works out which extra pattern row, if any, a match on a nonterminal-typed column needs, and
 * returns it as a Maybe of a pattern list. The static invoke decorates a fresh node that holds the
 * constructor-pattern rows, the variable-pattern rows, the environment and the flow environment.
 * It then reads that node's local attributes (builtTypes, isClosed, hasVar, allRepresented,
 * subcallResult, numPatts) through the decorated context to choose a result. The local and
 * inherited-attribute tables are static, so every instance shares them, and they are indexed by
 * the local slot constants from Init. Factory lets callers invoke the same function generically
 * with an argument array.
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

import silver.compiler.definition.core.Pname;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.NMaybe;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

public final class PcheckNonterminalCompleteness extends FunctionNode {

	/**
	 * Child slot indices, from conPatts at 0 up to flowEnv at 3; getChild, getChildLazy and the
	 * factory's argument array all use this order.
	 */
	public static final int i_conPatts = 0;
	public static final int i_varPatts = 1;
	public static final int i_env = 2;
	public static final int i_flowEnv = 3;

	/**
	 * Local slot count comes from Init and sizes every local table below, so each local is
	 * addressed by one of Init's index constants.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness;
	public static final String[] occurs_local = new String[PcheckNonterminalCompleteness.num_local_attrs];

	/**
	 * One inherited-attribute table per child, hence four entries to match the four children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PcheckNonterminalCompleteness.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PcheckNonterminalCompleteness.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PcheckNonterminalCompleteness.num_local_attrs][];

	/**
	 * Holds one -1 entry per child slot, four in all.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PcheckNonterminalCompleteness.num_local_attrs];

	/**
	 * Each field starts as the value passed in, which may be an unevaluated thunk, and is
	 * overwritten with its demanded value on the first strict read.
	 */
	private Object conPatts;
	private Object varPatts;
	private Object env;
	private Object flowEnv;
	public PcheckNonterminalCompleteness(final Object conPatts, final Object varPatts, final Object env, final Object flowEnv) {
		super();
		this.conPatts = conPatts;
		this.varPatts = varPatts;
		this.env = env;
		this.flowEnv = flowEnv;
	}
	/**
	 * Demands the child, casts it to a list cell and writes it back to the field so later calls
	 * skip evaluation; a value that is not a list fails the cast.
	 */
	public final ConsCell getChild_conPatts() {
		ConsCell result = (ConsCell) Util.demand(this.conPatts);
		this.conPatts = result;
		return result;
	}
	public final ConsCell getChild_varPatts() {
		ConsCell result = (ConsCell) Util.demand(this.varPatts);
		this.varPatts = result;
		return result;
	}
	public final NEnv getChild_env() {
		NEnv result = (NEnv) Util.demand(this.env);
		this.env = result;
		return result;
	}
	public final NFlowEnv getChild_flowEnv() {
		NFlowEnv result = (NFlowEnv) Util.demand(this.flowEnv);
		this.flowEnv = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i_conPatts:
				return this.getChild_conPatts();
			case i_varPatts:
				return this.getChild_varPatts();
			case i_env:
				return this.getChild_env();
			case i_flowEnv:
				return this.getChild_flowEnv();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_conPatts:
				return this.conPatts;
			case i_varPatts:
				return this.varPatts;
			case i_env:
				return this.env;
			case i_flowEnv:
				return this.flowEnv;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return PcheckNonterminalCompleteness.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PcheckNonterminalCompleteness.childInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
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
		return "silver:compiler:extension:patternmatching:checkNonterminalCompleteness";
	}

	/**
	 * Decorates a fresh node so the locals are computed against these arguments, then tests four
	 * outcomes in order: Pnothing when builtTypes does not have length 1; a variable pattern plus
	 * wildcards when isClosed holds and hasVar does not; subcallResult when hasVar holds;
	 * otherwise a case on allRepresented.
	 */
	public static NMaybe invoke(final OriginContext originCtx, final Object conPatts, final Object varPatts, final Object env, final Object flowEnv) {
		try {
			final DecoratedNode context = new PcheckNonterminalCompleteness(conPatts, varPatts, env, flowEnv).decorate(originCtx);
			// The length of builtTypes sits in a thunk and is compared with 1 through the Integer
			// Eq instance's neq, so lengths 0 or 2 give Pnothing and only length 1 goes on to the
			// later tests.
			return ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx,
							new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_904_2_builtTypes__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)},
							null);
				}
			}), Integer.valueOf(1)}, null)).booleanValue() ? new Pnothing(false)
					: ((Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_947_2_isClosed__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).booleanValue()
					&& !((Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_917_2_hasVar__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).booleanValue()
					? new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Closed type with no variable row: the result is Just a row headed by one
					// variable pattern with a fixed placeholder name, followed by
					// generateWildcards(numPatts - 1); with numPatts 3, generateWildcards gets 2.
					return Pcons.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new PvarPattern(false, new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The name and the pattern both get PbogusLoc locations
									// because this pattern is built here rather than taken from a
									// written rule.
									return Pname.invoke(originCtx, new StringCatter("<default case for closed nonterminal>"), new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return PbogusLoc.invoke(originCtx);
										}
									}));
								}
							}), new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return PbogusLoc.invoke(originCtx);
								}
							}));
						}
					}), new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return PgenerateWildcards.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// One less than numPatts, because the head of the row is
									// already the variable pattern.
									return ((Integer) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_901_2_numPatts__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).intValue() - 1;
								}
							}));
						}
					}));
				}
			}))
					: ((Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_917_2_hasVar__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).booleanValue()
					? (NMaybe) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_927_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)
					: (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
				@Override
				public final NMaybe eval() {
					// Reached only when builtTypes has length 1 and both hasVar and isClosed are
					// false; the allRepresented local is the value that gets matched.
					final Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
						@Override
						public final NMaybe eval() {
							return (NMaybe) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_914_2_allRepresented__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness);
						}
					});
					return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
						@Override
						public final NMaybe eval() {
							// Built lazily and forced only when the matched value is neither Pjust
							// nor Pnothing, in which case Perror raises the failure.
							final Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
								@Override
								public final NMaybe eval() {
									return (NMaybe) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:965:20\n")));
								}
							});
							return new PatternLazy<NMaybe, NMaybe>() {
								@Override
								public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
									final NMaybe scrutineeNode = scrutineeIter;
									// Pjust case: the contained pattern becomes the head of the
									// row, padded with generateWildcards(numPatts - 1) and wrapped
									// in Just; numPatts 2 gives the pattern followed by
									// generateWildcards(1).
									if (scrutineeNode instanceof Pjust) {
										final Thunk<NPattern> patternVar = new Thunk<>(new Thunk.Evaluable<NPattern>() {
											@Override
											public final NPattern eval() {
												return (NPattern) Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
											}
										});
										return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
											@Override
											public final NMaybe eval() {
												new Thunk<>(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														return (NMaybe) matchFail.eval();
													}
												});
												return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														final Thunk<NPattern> p = new Thunk<>(new Thunk.Evaluable<NPattern>() {
															@Override
															public final NPattern eval() {
																return (NPattern) patternVar.eval();
															}
														});
														return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Pcons.invoke(originCtx, p, new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PgenerateWildcards.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((Integer) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_901_2_numPatts__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).intValue() - 1;
																			}
																		}));
																	}
																}));
															}
														}));
													}
												}).eval();
											}
										}).eval();
									}
									// Pnothing case: returns subcallResult, the same local used on
									// the hasVar path.
									if (scrutineeNode instanceof Pnothing) {
										return (NMaybe) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_927_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness);
									}
									return (NMaybe) matchFail.eval();
								}
							}.eval(context, (NMaybe) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Wraps any failure, including a bad cast, in a TraceException that names this
			// function, so the trace shows which evaluation broke.
			throw new TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:checkNonterminalCompleteness", t);
		}
	}

	/**
	 * Shared instance for calling this function through the generic NodeFactory interface.
	 */
	public static final NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybe> {

		public Factory() { super(); }

		@Override
		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Arguments are positional, so the array must hold at least four entries in conPatts,
			// varPatts, env, flowEnv order.
			return PcheckNonterminalCompleteness.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final AppTypeRep getType() {
			// Type: two lists of lists of decorated Pattern, then an Env and a FlowEnv, yielding
			// Maybe of a list of Pattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:checkNonterminalCompleteness";
		}
	}
}
