/*
 * Supplies the Ord type-class instance for flow-graph vertices: the compare member takes two
 * FlowVertex values and returns a negative, zero or positive Integer. It matches the left argument
 * by production first, and a nested matcher then tests the right argument. When both sides share a
 * production their children are compared field by field; otherwise a fixed -1 or 1 encodes the
 * rank of the two productions. The twelve ranks, from lowest, are anonEq, anonInh, anonSyn,
 * lhsInh, lhsSyn, localEq, localInh, localSyn, rhsInh, rhsSyn, subtermInh, subtermSyn, which is
 * the alphabetical order of the production names. Child reads and nested comparisons sit in
 * thunks, so a field is only demanded when an earlier key has tied.
 */
package silver.compiler.definition.flow.ast;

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

import silver.core.CEq;
import silver.core.COrd;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Ord_String;
import silver.core.Perror;

/**
 * The instance holds no per-object state; each call to its members builds fresh Eq and compare
 * objects, so instances can be created as often as callers like.
 */
public class Isilver_core_Ord_silver_compiler_definition_flow_ast_FlowVertex implements COrd {

	/**
	 * Shared top-level node used as the decoration context for the outer match. Every nested match
	 * receives it unchanged through its own context parameter.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Superclass accessor required by COrd. It returns a new Eq instance for FlowVertex on each
	 * call rather than a cached one.
	 */
	public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_silver_compiler_definition_flow_ast_FlowVertex();
	}
	/**
	 * Builds the compare closure. The caller passes the two vertices positionally in args, with
	 * index 0 as the left vertex and index 1 as the right; namedArgs is not read. The same
	 * originCtx is threaded into every nested field comparison and into each error call, so all of
	 * them carry the caller's origin.
	 */
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
		// Vertices of different kinds are ordered by kind; vertices of the same kind compare their children in order.
		public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return new PatternLazy<NFlowVertex, Integer>() {
		// Outer dispatch on the left vertex. Each branch first wraps that vertex's children in
		// thunks and then runs a second match on the right vertex, so the result depends on the
		// pair of productions.
		public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
			final NFlowVertex scrutineeNode = scrutinee;
			// Left is subtermInh, rank 10 of 0 to 11. It sorts above every kind except subtermSyn,
			// and ties are broken by parent, then prodName, then sigName, then attrName.
			if(scrutineeNode instanceof PsubtermInhVertex) {
				// The left children are captured lazily. When the right vertex turns out to be a
				// different production, none of these four thunks is forced, so a kind mismatch
				// costs no child access.
				final Thunk<NVertexType> leftParent = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
					public final NVertexType eval() {
						return ((PsubtermInhVertex)scrutineeNode).getChild_parent();
					}
				});
				final Thunk<StringCatter> leftProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PsubtermInhVertex)scrutineeNode).getChild_prodName();
					}
				});
				final Thunk<StringCatter> leftSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PsubtermInhVertex)scrutineeNode).getChild_sigName();
					}
				});
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PsubtermInhVertex)scrutineeNode).getChild_attrName();
					}
				});
				// Inner match on args[1]. It shadows scrutinee and scrutineeNode, so inside it
				// scrutineeNode means the right vertex; the left vertex's fields are reached only
				// through the leftX thunks captured above.
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					// Same production on both sides. The right vertex's children are wrapped the
					// same way, so each pair of thunks can be handed to a field comparator.
					if(scrutineeNode instanceof PsubtermInhVertex) {
						final Thunk<NVertexType> rightParent = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
							public final NVertexType eval() {
								return ((PsubtermInhVertex)scrutineeNode).getChild_parent();
							}
						});
						final Thunk<StringCatter> rightProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PsubtermInhVertex)scrutineeNode).getChild_prodName();
							}
						});
						final Thunk<StringCatter> rightSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PsubtermInhVertex)scrutineeNode).getChild_sigName();
							}
						});
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PsubtermInhVertex)scrutineeNode).getChild_attrName();
							}
						});
						// Lexicographic chain. Each step computes one field comparison and asks
						// Isilver_core_Eq_Integer whether it equals 0. Only then is the next field
						// compared; otherwise that comparison value is returned. Example: with
						// equal parents and prodName "a" versus "b", prodNameCmp is below 0 and is
						// returned, and sigName and attrName are never read.
						return new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
							public final Integer eval() {
								// Parents are of type VertexType, so they are ordered by that
								// type's own Ord instance. That instance receives the two thunks
								// rather than forced values.
								final Thunk<Integer> parentCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
									public final Integer eval() {
										return new Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType().getMember_compare().invoke(originCtx, (new Object[]{leftParent, rightParent}), null);
									}
								});
								// The eq check demands parentCmp; when the value is non-zero, the
								// else branch calls parentCmp.eval() to return that same value.
								return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{parentCmp, Integer.valueOf(0)}), null)).booleanValue() ?
									new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
										public final Integer eval() {
											final Thunk<Integer> prodNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
												public final Integer eval() {
													// prodName is compared with the String Ord instance.
													// This step is reached only when the parents compare
													// equal.
													return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftProdName, rightProdName}), null);
												}
											});
											return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{prodNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
												new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
													public final Integer eval() {
														final Thunk<Integer> sigNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
															public final Integer eval() {
																// sigName is the third key. When it also ties, the
																// attrName comparison on the next line is the final
																// answer, so two subtermInh vertices compare 0 only
																// when all four fields tie.
																return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftSigName, rightSigName}), null);
															}
														});
														return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{sigNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
															new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null) : sigNameCmp.eval();
													}
												}).eval() : prodNameCmp.eval();
										}
									}).eval() : parentCmp.eval();
							}
						}).eval();
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						// subtermSyn ranks 11, just above subtermInh, so a subtermInh on the left
						// sorts before it.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// Every remaining kind ranks below 10, so subtermInh sorts after all of
						// them without reading any field.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(1);
					} else
					{
						// The right vertex is none of the twelve tested productions. Perror is
						// called with a fixed message, and the unchecked cast only lets that call
						// stand where an Integer is returned.
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PsubtermSynVertex) {
				// Left is subtermSyn, rank 11, the highest. compare is positive against every
				// other production, and only another subtermSyn reaches the field chain, which
				// uses the same four keys as subtermInh.
				final Thunk<NVertexType> leftParent = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
					public final NVertexType eval() {
						return ((PsubtermSynVertex)scrutineeNode).getChild_parent();
					}
				});
				final Thunk<StringCatter> leftProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PsubtermSynVertex)scrutineeNode).getChild_prodName();
					}
				});
				final Thunk<StringCatter> leftSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PsubtermSynVertex)scrutineeNode).getChild_sigName();
					}
				});
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PsubtermSynVertex)scrutineeNode).getChild_attrName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// Mirror of the subtermInh-versus-subtermSyn case: returning 1 here and -1
						// there keeps compare(a,b) and compare(b,a) of opposite sign.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						// Right children are read from the subtermSyn accessors. The field chain
						// that follows is the same as the subtermInh one, with parent first.
						final Thunk<NVertexType> rightParent = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
							public final NVertexType eval() {
								return ((PsubtermSynVertex)scrutineeNode).getChild_parent();
							}
						});
						final Thunk<StringCatter> rightProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PsubtermSynVertex)scrutineeNode).getChild_prodName();
							}
						});
						final Thunk<StringCatter> rightSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PsubtermSynVertex)scrutineeNode).getChild_sigName();
							}
						});
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PsubtermSynVertex)scrutineeNode).getChild_attrName();
							}
						});
						// Example: with equal parents, equal prodName "p" and sigName "x" versus
						// "y", the sigName comparison is returned with a value below 0, and
						// attrName is never consulted.
						return new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
							public final Integer eval() {
								final Thunk<Integer> parentCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
									public final Integer eval() {
										return new Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType().getMember_compare().invoke(originCtx, (new Object[]{leftParent, rightParent}), null);
									}
								});
								return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{parentCmp, Integer.valueOf(0)}), null)).booleanValue() ?
									new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
										public final Integer eval() {
											final Thunk<Integer> prodNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
												public final Integer eval() {
													return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftProdName, rightProdName}), null);
												}
											});
											return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{prodNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
												new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
													public final Integer eval() {
														final Thunk<Integer> sigNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
															public final Integer eval() {
																return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftSigName, rightSigName}), null);
															}
														});
														return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{sigNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
															new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null) : sigNameCmp.eval();
													}
												}).eval() : prodNameCmp.eval();
										}
									}).eval() : parentCmp.eval();
							}
						}).eval();
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// All further kinds rank lower than subtermSyn, so each returns 1 without
						// forcing any left child.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(1);
					} else
					{
						// Fallback for an unknown right production. It takes the same error path
						// as every other branch.
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PanonInhVertex) {
				// Left is anonInh, rank 1, so only anonEq (rank 0) is below it. Same-kind ties are
				// broken by fName, then attrName.
				final Thunk<StringCatter> leftFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PanonInhVertex)scrutineeNode).getChild_fName();
					}
				});
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PanonInhVertex)scrutineeNode).getChild_attrName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// Both subterm kinds rank 10 and 11, above anonInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// Right anonInh: these fName and attrName thunks mirror the left pair
						// captured in the outer branch.
						final Thunk<StringCatter> rightFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PanonInhVertex)scrutineeNode).getChild_fName();
							}
						});
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PanonInhVertex)scrutineeNode).getChild_attrName();
							}
						});
						// Two-key chain: fName decides unless it compares 0, in which case the
						// attrName comparison is the result. Example: with fName "f" on both sides
						// and attrName "b" versus "a", the second key gives a positive value.
						return new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
							public final Integer eval() {
								final Thunk<Integer> fNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
									public final Integer eval() {
										return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftFName, rightFName}), null);
									}
								});
								return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{fNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
									new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null) : fNameCmp.eval();
							}
						}).eval();
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						// anonSyn ranks 2, one above anonInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						// anonEq ranks 0, the lowest, so anonInh is greater.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						// The local, rhs and lhs kinds rank between 3 and 9, all above anonInh, so
						// this case and the rest of the ladder return -1.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PanonSynVertex) {
				// Left is anonSyn, rank 2. It is above anonEq and anonInh and below every lhs,
				// local, rhs and subterm kind. Same-kind ties use fName, then attrName.
				final Thunk<StringCatter> leftFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PanonSynVertex)scrutineeNode).getChild_fName();
					}
				});
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PanonSynVertex)scrutineeNode).getChild_attrName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// anonInh ranks 1, below anonSyn.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						// Right anonSyn: its children are wrapped for the two-key chain below.
						final Thunk<StringCatter> rightFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PanonSynVertex)scrutineeNode).getChild_fName();
							}
						});
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PanonSynVertex)scrutineeNode).getChild_attrName();
							}
						});
						// This is the same fName-then-attrName chain as for anonInh, so a zero
						// result needs both names to compare 0.
						return new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
							public final Integer eval() {
								final Thunk<Integer> fNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
									public final Integer eval() {
										return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftFName, rightFName}), null);
									}
								});
								return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{fNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
									new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null) : fNameCmp.eval();
							}
						}).eval();
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						// anonEq ranks 0 and sorts below anonSyn as well.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						// From here on every kind ranks 3 or higher, so anonSyn is less than each
						// of them.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PanonEqVertex) {
				// Left is anonEq, rank 0, the smallest kind, so every other right production
				// yields -1. It has a single key, fName, captured here.
				final Thunk<StringCatter> leftFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PanonEqVertex)scrutineeNode).getChild_fName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// Every production except anonEq returns -1 in this ladder, because no
						// kind ranks below anonEq.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						final Thunk<StringCatter> rightFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PanonEqVertex)scrutineeNode).getChild_fName();
							}
						});
						// Only fName is compared, so two anonEq vertices with equal fName compare
						// 0 with no further tie-breaker. The String comparison result is returned
						// directly.
						return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftFName, rightFName}), null);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PlocalInhVertex) {
				// Left is localInh, rank 6. It is above the anon kinds, the lhs kinds and localEq,
				// and below localSyn, the rhs kinds and the subterm kinds. Ties use fName, then
				// attrName.
				final Thunk<StringCatter> leftFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PlocalInhVertex)scrutineeNode).getChild_fName();
					}
				});
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PlocalInhVertex)scrutineeNode).getChild_attrName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// The subterm kinds rank 10 and 11, above localInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// The anon kinds rank 0 to 2, below localInh.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						// Right localInh: its fName and attrName thunks feed the two-key chain.
						final Thunk<StringCatter> rightFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PlocalInhVertex)scrutineeNode).getChild_fName();
							}
						});
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PlocalInhVertex)scrutineeNode).getChild_attrName();
							}
						});
						// This is the same two-key chain as for the anon kinds: attrName is
						// consulted only when fName compares 0.
						return new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
							public final Integer eval() {
								final Thunk<Integer> fNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
									public final Integer eval() {
										return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftFName, rightFName}), null);
									}
								});
								return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{fNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
									new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null) : fNameCmp.eval();
							}
						}).eval();
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						// localSyn ranks 7, one above localInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						// localEq ranks 5, just below localInh, so localEq vertices sort first
						// among the local kinds.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						// rhsInh and rhsSyn rank 8 and 9, above localInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						// lhsInh and lhsSyn rank 3 and 4, below every local kind.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(1);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PlocalSynVertex) {
				// Left is localSyn, rank 7. It is greater than all anon, lhs and other local
				// kinds, and less than the rhs and subterm kinds. Ties use fName, then attrName.
				final Thunk<StringCatter> leftFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PlocalSynVertex)scrutineeNode).getChild_fName();
					}
				});
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PlocalSynVertex)scrutineeNode).getChild_attrName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// The subterm kinds are above localSyn.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// The anon kinds sit at the bottom of the order, below localSyn.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						// localInh ranks 6, below localSyn; the mirror case in the localInh branch
						// returns -1.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						// Right localSyn: its children are captured for the chain.
						final Thunk<StringCatter> rightFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PlocalSynVertex)scrutineeNode).getChild_fName();
							}
						});
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PlocalSynVertex)scrutineeNode).getChild_attrName();
							}
						});
						// fName is compared first and attrName only on a tie; the returned Integer
						// is whatever the String comparison yields.
						return new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
							public final Integer eval() {
								final Thunk<Integer> fNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
									public final Integer eval() {
										return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftFName, rightFName}), null);
									}
								});
								return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{fNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
									new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null) : fNameCmp.eval();
							}
						}).eval();
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						// localEq ranks 5, the lowest of the three local kinds.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						// The rhs kinds rank 8 and 9, above localSyn.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						// The lhs kinds rank 3 and 4, below localSyn.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(1);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PlocalEqVertex) {
				// Left is localEq, rank 5. It is above the anon and lhs kinds and below localInh,
				// localSyn, the rhs kinds and the subterm kinds. Like anonEq, its only key is
				// fName.
				final Thunk<StringCatter> leftFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PlocalEqVertex)scrutineeNode).getChild_fName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// The subterm kinds are above localEq.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// The anon kinds rank 0 to 2, below localEq.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						// localInh and localSyn rank 6 and 7, above localEq.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						final Thunk<StringCatter> rightFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PlocalEqVertex)scrutineeNode).getChild_fName();
							}
						});
						// Single-key comparison on fName, so equal names give 0 with no further
						// check.
						return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftFName, rightFName}), null);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						// The rhs kinds are above localEq.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						// The lhs kinds rank 3 and 4; besides the anon kinds, they are the only
						// kinds below localEq.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(1);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PrhsInhVertex) {
				// Left is rhsInh, rank 8. It is above the anon, lhs and local kinds and below
				// rhsSyn and the subterm kinds. Same-kind ties use sigName, then attrName.
				final Thunk<StringCatter> leftSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PrhsInhVertex)scrutineeNode).getChild_sigName();
					}
				});
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PrhsInhVertex)scrutineeNode).getChild_attrName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// The subterm kinds rank 10 and 11, above rhsInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// The anon kinds are below rhsInh.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						// All three local kinds rank 5 to 7, below rhsInh.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						// Right rhsInh: these are the sigName and attrName thunks for the chain.
						final Thunk<StringCatter> rightSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PrhsInhVertex)scrutineeNode).getChild_sigName();
							}
						});
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PrhsInhVertex)scrutineeNode).getChild_attrName();
							}
						});
						// Two-key chain keyed on sigName first, with attrName breaking ties.
						// Example: with sigName "e" on both sides and attrName "a" on both sides,
						// both keys give 0, so the vertices compare equal.
						return new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
							public final Integer eval() {
								final Thunk<Integer> sigNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
									public final Integer eval() {
										return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftSigName, rightSigName}), null);
									}
								});
								return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{sigNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
									new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null) : sigNameCmp.eval();
							}
						}).eval();
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						// rhsSyn ranks 9, one above rhsInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						// The lhs kinds rank 3 and 4, below rhsInh.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(1);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PrhsSynVertex) {
				// Left is rhsSyn, rank 9, above every kind except the two subterm kinds. Ties use
				// sigName, then attrName, as for rhsInh.
				final Thunk<StringCatter> leftSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PrhsSynVertex)scrutineeNode).getChild_sigName();
					}
				});
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PrhsSynVertex)scrutineeNode).getChild_attrName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// Only the subterm kinds outrank rhsSyn.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// The anon kinds are below rhsSyn.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						// The local kinds rank 5 to 7, below rhsSyn.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						// rhsInh ranks 8, below rhsSyn, which matches the -1 in the rhsInh branch.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						// Right rhsSyn: its children are captured for the sigName-then-attrName
						// chain.
						final Thunk<StringCatter> rightSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PrhsSynVertex)scrutineeNode).getChild_sigName();
							}
						});
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PrhsSynVertex)scrutineeNode).getChild_attrName();
							}
						});
						// This is the same chain as for rhsInh, so the result is 0 only when both
						// names compare 0.
						return new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
							public final Integer eval() {
								final Thunk<Integer> sigNameCmp = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
									public final Integer eval() {
										return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftSigName, rightSigName}), null);
									}
								});
								return ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, (new Object[]{sigNameCmp, Integer.valueOf(0)}), null)).booleanValue() ?
									new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null) : sigNameCmp.eval();
							}
						}).eval();
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						// The lhs kinds rank 3 and 4, below rhsSyn.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						return Integer.valueOf(1);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PlhsInhVertex) {
				// Left is lhsInh, rank 3. It is above the three anon kinds and below every other
				// kind, and its only key is attrName.
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PlhsInhVertex)scrutineeNode).getChild_attrName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// The subterm kinds are above lhsInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// The anon kinds rank 0 to 2 and are the only kinds below lhsInh.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						// The local kinds rank 5 to 7, above lhsInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						// The rhs kinds rank 8 and 9, above lhsInh.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PlhsInhVertex)scrutineeNode).getChild_attrName();
							}
						});
						// Single-key comparison on attrName; the String comparison is returned as
						// the result.
						return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						// lhsSyn ranks 4, one above lhsInh.
						return Integer.valueOf(-1);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			if(scrutineeNode instanceof PlhsSynVertex) {
				// Left is lhsSyn, rank 4. It is above the anon kinds and lhsInh and below localEq
				// and every higher kind, and its only key is attrName.
				final Thunk<StringCatter> leftAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						return ((PlhsSynVertex)scrutineeNode).getChild_attrName();
					}
				});
				return new PatternLazy<NFlowVertex, Integer>() {
				public final Integer eval(final DecoratedNode context, final NFlowVertex scrutinee) {
					final NFlowVertex scrutineeNode = scrutinee;
					if(scrutineeNode instanceof PsubtermInhVertex) {
						// The subterm kinds are above lhsSyn.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PsubtermSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PanonInhVertex) {
						// The anon kinds are below lhsSyn.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonSynVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PanonEqVertex) {
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlocalInhVertex) {
						// The local kinds start at rank 5, above lhsSyn. Example: lhsSyn versus
						// localInh gives -1 here, and localInh versus lhsSyn gives 1 in the
						// localInh branch.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlocalEqVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsInhVertex) {
						// The rhs kinds are above lhsSyn.
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PrhsSynVertex) {
						return Integer.valueOf(-1);
					} else
					if(scrutineeNode instanceof PlhsInhVertex) {
						// lhsInh ranks 3, below lhsSyn.
						return Integer.valueOf(1);
					} else
					if(scrutineeNode instanceof PlhsSynVertex) {
						final Thunk<StringCatter> rightAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
							public final StringCatter eval() {
								return ((PlhsSynVertex)scrutineeNode).getChild_attrName();
							}
						});
						// attrName alone decides between two lhsSyn vertices.
						return new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, (new Object[]{leftAttrName, rightAttrName}), null);
					} else
					{
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}
				}.eval(context,  (NFlowVertex) Util.demandIndex(args, 1));
			} else
			{
				// The left vertex is none of the twelve tested productions, so the right argument
				// is never examined and the error path is taken.
				return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Unexpected production in derived Ord instance!"))));
			}
		}
		}.eval(Isilver_core_Ord_silver_compiler_definition_flow_ast_FlowVertex.context,  (NFlowVertex) Util.demandIndex(args, 0)); }

					// Runtime type of the closure: a two-argument function type applied to
					// FlowVertex, FlowVertex and the result Integer, built fresh on each call.
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("Integer"));
					}

					// Fixed label naming the Silver source location of this lambda, returned
					// whenever the closure is turned into a string.
					public final String toString() { return "lambda at silver:compiler:definition:flow:ast:Derive.sv:230:18"; }
				};
					}
				}
