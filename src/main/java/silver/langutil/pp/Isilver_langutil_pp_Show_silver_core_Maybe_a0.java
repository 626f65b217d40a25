/*
 * Renders a Maybe value as a Document. A Pjust becomes just(...) with its content drawn by the
 * stored Show instance, and a Pnothing becomes the fixed text nothing(). The pp factory forces
 * argument 0 as an NMaybe and tests the two constructors in turn. When neither applies, it calls
 * Perror with a match-failure message. getType reports a one-argument function from Maybe of a
 * fresh type variable to Document.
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

import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

public class Isilver_langutil_pp_Show_silver_core_Maybe_a0 extends Object implements CShow {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Show instance for the content of a Pjust; the Pnothing case never consults it.
	 */
	public final CShow d_silver_langutil_pp_Show_a0;
	public Isilver_langutil_pp_Show_silver_core_Maybe_a0 (final CShow showJust) {
		super();
		this.d_silver_langutil_pp_Show_a0 = showJust;
	}
	@Override
	public NodeFactory<NDocument> getMember_pp() {
		return new NodeFactory<NDocument> () {
			@Override
			public final NDocument invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
				// The stacked thunks are each forced at once, so invoke returns a document
				// immediately. Only argument 0 and the Pjust content are read on demand.
				return (NDocument)new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
					@Override
					public final NDocument eval() {
						final Thunk<NMaybe> matchExpr = new Thunk<NMaybe> (new Thunk.Evaluable<NMaybe> () {
							@Override
							public final NMaybe eval() {
								// A non-Maybe argument fails at this cast with ClassCastException.
								return (NMaybe)Util.demandIndex(args, 0);
							}
						});
						return new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
							@Override
							public final NDocument eval() {
								// Error fallback for the match; evaluating it calls Perror with
								// the failure message.
								final Thunk<NDocument> matchFail = new Thunk<NDocument> (new Thunk.Evaluable<NDocument> () {
									@Override
									public final NDocument eval() {
										return (NDocument)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:langutil:pp Show.sv:91:4\n")));
									}
								});
								return new PatternLazy<NMaybe,NDocument> () {
									@Override
									public final NDocument eval(final DecoratedNode context, final NMaybe scrutineeIter) {
										final NMaybe scrutineeNode = scrutineeIter;
										// Pjust's content comes from getChild__G_0 and is deferred
										// until the rendering needs it.
										if (scrutineeNode instanceof Pjust) {
											final Thunk<Object> justValue = new Thunk<Object> (new Thunk.Evaluable<Object> () {
												@Override
												public final Object eval() {
													return ((Pjust)scrutineeNode).getChild__G_0();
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
															final Thunk<Object> justInner = new Thunk<Object> (new Thunk.Evaluable<Object> () {
																@Override
																public final Object eval() {
																	return justValue.eval();
																}
															});
															// Builds Pcat(Pcat(text "just(", inner), text ")"),
															// so content that renders as x gives just(x).
															return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
																@Override
																public final Object eval() {
																	return new Pcat(false, new Thunk(new Thunk.Evaluable<Object> () {
																		@Override
																		public final Object eval() {
																			return new Ptext(false, new StringCatter("just("));
																		}
																	}), new Thunk(new Thunk.Evaluable<Object> () {
																		@Override
																		public final Object eval() {
																			// The content's own pp result is wrapped again by
																			// the Document Show instance's pp before it is
																			// concatenated.
																			return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object> () {
																				@Override
																				public final Object eval() {
																					return ((NodeFactory<Object>)(Util.uncheckedCast(d_silver_langutil_pp_Show_a0.getMember_pp()))).invoke(originCtx, new Object[] {justInner}, null);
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
										// Pnothing needs no content or nested instance, so it
										// returns a single text node directly.
										if (scrutineeNode instanceof Pnothing) {
											return new Ptext(false, new StringCatter("nothing()"));
										}
										// Only reached for an NMaybe that matches neither
										// constructor.
										return (NDocument)matchFail.eval();
									}
								}.eval(context, (NMaybe)matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
			@Override
			public final TypeRep getType() {
				// A new type variable per call stands for the Maybe's element type.
				final VarTypeRep elemType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), elemType)), new BaseTypeRep("silver:langutil:pp:Document"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:langutil:pp:Show.sv:90:7";
			}
		};
	}
}
