/*
 * Renders an Either value as a Document: a left value becomes left(...) and a right value becomes
 * right(...). The inner text comes from the Show instance given for that side. The pp factory
 * forces argument 0 and matches it against Pleft, then Pright, and falls back to the error thunk
 * when neither matches. Both CShow fields are fixed at construction, and each is consulted only by
 * its own branch. getType describes this as a function from Either of two fresh type variables to
 * Document.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.core.NEither;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;

public class Isilver_langutil_pp_Show_silver_core_Either_a0_a1 extends Object implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Show instance for the payload of a Pleft; only the left branch reads it.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;
	/**
	 * Show instance for the payload of a Pright; only the right branch reads it.
	 */
	public final CShow d_silver_langutil_pp_Show_a1;
	public Isilver_langutil_pp_Show_silver_core_Either_a0_a1 (final CShow showLeft, final CShow showRight) {
		super();
		this.d_silver_langutil_pp_Show_a0 = showLeft;
		this.d_silver_langutil_pp_Show_a1 = showRight;
	}
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument> () {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
				// Each Thunk stacked here is forced at once by its trailing eval call, so invoke
				// returns a document right away. Only argument 0, the payload, and the children
				// handed to Pcat stay deferred.
				return (NDocument)new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
					@Override
					public final NDocument eval() {
						// Defers reading argument 0 until the match runs. There it is cast to
						// NEither, and an argument of another type fails at that cast with
						// ClassCastException.
						final Thunk<NEither> matchExpr = new Thunk<NEither> (new Thunk.Evaluable<NEither> () {
							@Override
							public final NEither eval() {
								return (NEither)Util.demandIndex(args, 0);
							}
						});
						return new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
							@Override
							public final NDocument eval() {
								// Built once per match and shared by both branches. Evaluating it
								// calls Perror with a message naming the failed match.
								final Thunk<NDocument> matchFail = new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
									@Override
									public final NDocument eval() {
										return (NDocument)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:langutil:pp Show.sv:99:4\n")));
									}
								});
								return new PatternLazy<NEither,NDocument> () {
									@Override
									public final NDocument eval(final DecoratedNode context, final NEither scrutineeIter) {
										final NEither scrutineeNode = scrutineeIter;
										// Left case: the payload is read through getChild_value,
										// and only when the rendering asks for leftValue.
										if (scrutineeNode instanceof Pleft) {
											final Thunk<Object> leftValue = new Thunk<Object> (new Thunk.Evaluable<Object> () {
												@Override
												public final Object eval() {
													return ((Pleft)scrutineeNode).getChild_value();
												}
											});
											return new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
												@Override
												public final NDocument eval() {
													@SuppressWarnings("unused")
													final Thunk<NDocument> unusedFail = new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
														@Override
														public final NDocument eval() {
															return (NDocument)matchFail.eval();
														}
													});
													return new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
														@Override
														public final NDocument eval() {
															final Thunk<Object> leftInner = new Thunk<Object> (new Thunk.Evaluable<Object> () {
																@Override
																public final Object eval() {
																	return leftValue.eval();
																}
															});
															// Result is Pcat(Pcat(text "left(", inner), text
															// ")"). For a left payload whose Show instance
															// renders 42, the document reads left(42).
															return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
																@Override
																public final Object eval() {
																	return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
																		@Override
																		public final Object eval() {
																			return new Ptext(false, new StringCatter("left("));
																		}
																	}), new Thunk(new Thunk.Evaluable<Object> () {
																		@Override
																		public final Object eval() {
																			// The payload document from
																			// d_silver_langutil_pp_Show_a0 is not placed
																			// directly. It is passed as the argument of the
																			// Document Show instance's pp, and that result
																			// becomes the middle piece.
																			return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object> () {
																				@Override
																				public final Object eval() {
																					return ((NodeFactory<Object>)(Util.uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp()))).invoke(originCtx, new Object[] {leftInner}, null);
																				}
																			})}, null);
																		}
																	}));
																}
															}), new Thunk(new Thunk.Evaluable<Object> () {
																@Override
																public final Object eval() {
																	return new Ptext(false, new StringCatter(")"));
																}
															}));
														}
													}).eval();
												}
											}).eval();
										}
										// Right case mirrors the left one, with the right( prefix,
										// getChild_value of Pright, and
										// d_silver_langutil_pp_Show_a1 as the renderer.
										if (scrutineeNode instanceof Pright) {
											final Thunk<Object> rightValue = new Thunk<Object> (new Thunk.Evaluable<Object> () {
												@Override
												public final Object eval() {
													return ((Pright)scrutineeNode).getChild_value();
												}
											});
											return new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
												@Override
												public final NDocument eval() {
													@SuppressWarnings("unused")
													final Thunk<NDocument> unusedFail = new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
														@Override
														public final NDocument eval() {
															return (NDocument)matchFail.eval();
														}
													});
													return new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
														@Override
														public final NDocument eval() {
															final Thunk<Object> rightInner = new Thunk<Object> (new Thunk.Evaluable<Object> () {
																@Override
																public final Object eval() {
																	return rightValue.eval();
																}
															});
															// Same layout as the left branch, so a right payload
															// rendering as x gives right(x).
															return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
																@Override
																public final Object eval() {
																	return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
																		@Override
																		public final Object eval() {
																			return new Ptext(false, new StringCatter("right("));
																		}
																	}), new Thunk(new Thunk.Evaluable<Object> () {
																		@Override
																		public final Object eval() {
																			return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object> () {
																				@Override
																				public final Object eval() {
																					return ((NodeFactory<Object>)(Util.uncheckedCast(d_silver_langutil_pp_Show_a1.getMember_pp()))).invoke(originCtx, new Object[] {rightInner}, null);
																				}
																			})}, null);
																		}
																	}));
																}
															}), new Thunk(new Thunk.Evaluable<Object> () {
																@Override
																public final Object eval() {
																	return new Ptext(false, new StringCatter(")"));
																}
															}));
														}
													}).eval();
												}
											}).eval();
										}
										// Reached only for an NEither that is neither Pleft nor
										// Pright; the error thunk is forced here.
										return (NDocument)matchFail.eval();
									}
								}.eval(context, (NEither)matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
			@Override
			public final TypeRep getType() {
				// New type variables are made on every call, so separate getType results hold
				// distinct variable objects.
				final VarTypeRep leftType = new VarTypeRep();
				final VarTypeRep rightType = new VarTypeRep();
				// Shape: a one-argument function taking Either applied to leftType and then
				// rightType, and returning Document.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), leftType), rightType)), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:98:7";
			}
		};
	}
}
