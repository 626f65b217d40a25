/*
 * Represents a pattern that matches an AST node by production name, with sub-patterns for its
 * positional children and its named annotations, as a node of the attribute-grammar runtime. Each
 * instance holds three possibly unevaluated children. The nested Prodleton and Factory let the
 * runtime rebuild or create instances reflectively, while static attribute tables filled by
 * initProductionAttributeDefinitions are shared by every instance. During decoration, the AST
 * under test arrives through the matchWith inherited attribute and is unpacked as a
 * nonterminalAST, whose children and annotation bindings are passed down to the two child pattern
 * lists. The pp attribute prints the pattern as a call, and substitution is nothing unless the
 * production names agree and both child substitutions are present.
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
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Punit;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

/**
 * A single node of the ASTPattern nonterminal. Its only per-instance state is the three child
 * fields, and all attribute behaviour is looked up in the static tables below.
 */
public final class PprodCallASTPattern extends NASTPattern {

	/**
	 * Child positions; these must agree with the order used by reify, constructDirect,
	 * Factory.invoke, getChild and getChildLazy, which all assume prodName, children, annotations
	 * in that order.
	 */
	public static final int i_prodName = 0;
	public static final int i_children = 1;
	public static final int i_annotations = 2;
	/**
	 * Nonterminal type names per child position; the String child prodName has no nonterminal
	 * type, so its slot is null.
	 */
	public static final String[] childTypes = {
		null,
		"silver:rewrite:ASTPatterns",
		"silver:rewrite:NamedASTPatterns"
	};

	/**
	 * Number of local attributes; every local-attribute array below is sized by it, so a local key
	 * must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_prodCallASTPattern;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Synthesized attribute definitions indexed by attribute number, shared by every instance;
	 * each Lazy computes its value from the DecoratedNode passed to eval.
	 */
	public static final Lazy[] synthesizedAttributes   = new Lazy  [num_syn_attrs];
	/**
	 * One row per child position, each holding the inherited-attribute definitions given to that
	 * child; only the rows for children and annotations are allocated below, so the prodName row
	 * stays null.
	 */
	public static final Lazy[][] childInheritedAttributes   = new Lazy  [3][];

	/**
	 * Local-attribute tables are sized by num_local_attrs and accessed by key through the getters
	 * further down.
	 */
	public static final Lazy[] localAttributes          = new Lazy  [num_local_attrs];
	public static final Lazy[] localDecSites          = new Lazy  [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final int[] childInhContextTypeVars = { -1, -1, -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		{
			// The children row is sized by the inherited-attribute count of ASTPatterns so that
			// any of that nonterminal's inherited attribute numbers can index it.
			childInheritedAttributes[i_children] = new Lazy[NASTPatterns.num_inh_attrs];
		}
	}
	static {
		{
			// Same for the annotations row, sized by the inherited-attribute count of
			// NamedASTPatterns.
			childInheritedAttributes[i_annotations] = new Lazy[NNamedASTPatterns.num_inh_attrs];
		}
	}

	/**
	 * Reflective descriptor for this production, exposing its name, signature, child count (3) and
	 * annotation count (0), and building instances from ASTs or from raw arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprodCallASTPattern> {
		@Override
		public String getName() { return "silver:rewrite:prodCallASTPattern"; }
		@Override
		public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return NASTPattern.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::ASTPattern ::= prodName::String children::ASTPatterns annotations::NamedASTPatterns "; }
		@Override
		public int getChildCount() { return 3; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		@Override
		public PprodCallASTPattern reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// The two annotation arrays are parallel, so a mismatch in their lengths is a caller
			// error rather than bad input.
			assert (annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
			// resultType may hold type variables, and unification both checks it against
			// ASTPattern and binds those variables.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:prodCallASTPattern AST.");
			// Exactly three child ASTs are needed; any other count is reported with the count
			// actually received.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:rewrite:prodCallASTPattern expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {
 			};
			// The expected list is empty, so any annotation name at all makes reify fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:prodCallASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_prodName = null;
			Object c_children = null;
			Object c_annotations = null;
			// Each child is reified separately so that a failure can be rethrown naming the
			// production, the child, the child count and the failing index, for example index 1
			// for children.
			try {
c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException  ("silver:rewrite:prodCallASTPattern", "prodName", 3, 0, e); }
try {
c_children = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException  ("silver:rewrite:prodCallASTPattern", "children", 3, 1, e); }
try {
c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTPatterns"), childASTs[2]); } catch (SilverException e) { throw new ChildReifyTraceException  ("silver:rewrite:prodCallASTPattern", "annotations", 3, 2, e); }
			// The reified values are already evaluated, but they go through the same constructor
			// as lazily supplied children.
			return new PprodCallASTPattern(c_prodName, c_children, c_annotations);
		}
		@Override
		public PprodCallASTPattern constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_prodName = children[counter];
			counter++;

			Object c_children = children[counter];
			counter++;

			Object c_annotations = children[counter];
			counter++;

			counter = 0;
			return new PprodCallASTPattern(c_prodName, c_children, c_annotations );
		}
	}
	/**
	 * Single shared descriptor returned by getProdleton for every instance.
	 */
	public static final Prodleton prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PprodCallASTPattern> getProdleton() { return prodleton; }

	private Object child_prodName;
	/**
	 * Forces the stored child, which may be a thunk, and writes the forced value back, so later
	 * calls skip evaluation; a value that is not a StringCatter fails with ClassCastException.
	 */
	public final StringCatter getChild_prodName() {
		StringCatter undec = (StringCatter) common.Util.demand(child_prodName);
		child_prodName = undec;
		return undec;
	}
	private Object child_children;
	/**
	 * Same force-and-cache scheme for the ASTPatterns child.
	 */
	public final NASTPatterns getChild_children() {
		NASTPatterns undec = (NASTPatterns) common.Util.demand(child_children);
		child_children = undec;
		return undec;
	}
	private Object child_annotations;
	/**
	 * Same force-and-cache scheme for the NamedASTPatterns child.
	 */
	public final NNamedASTPatterns getChild_annotations() {
		NNamedASTPatterns undec = (NNamedASTPatterns) common.Util.demand(child_annotations);
		child_annotations = undec;
		return undec;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0: return getChild_prodName();
			case 1: return getChild_children();
			case 2: return getChild_annotations();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case 0: return child_prodName;
			case 1: return child_children;
			case 2: return child_annotations;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy getSynthesized(int index) {
		// Reads the shared static table, so the definition is the same for every instance of this
		// production.
		return synthesizedAttributes[index];
	}

	@Override
	public final common.Lazy[] getLocalInheritedAttributes(int key) {
		// Inherited attributes of local key; key must be below num_local_attrs.
		return localInheritedAttributes[key];
	}

	@Override
	public final common.Lazy[] getChildInheritedAttributes(int key) {
		// Row for child key; for i_prodName this is null because that row is never allocated.
		return childInheritedAttributes[key];
	}

	@Override
	public final Node evalUndecorate(DecoratedNode context) {
		return new PprodCallASTPattern(child_prodName, context.childUndecoratedLazy(i_children), context.childUndecoratedLazy(i_annotations));
	}
	@Override
	public final boolean hasForward() {
		return false;
	}
	@Override
	public final Node evalForward(DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:prodCallASTPattern erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

	@Override
	public final boolean getLocalIsForward(int key) { return localIsForward[key]; }
	/**
	 * Local lookups index static arrays directly; a key at or above num_local_attrs raises
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final Lazy getLocal(int key) { return localAttributes[key]; }
	@Override
	public final Lazy getLocalDecSite(int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:rewrite:prodCallASTPattern"; }

	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prodName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:rewrite:prodCallASTPattern'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns"), Reflection.getType(getChild_children()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'children' of production 'silver:rewrite:prodCallASTPattern'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTPatterns"), Reflection.getType(getChild_annotations()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:rewrite:prodCallASTPattern'", e);
		}
		// With all three children consistent, the result is always the plain ASTPattern type.
		return new BaseTypeRep("silver:rewrite:ASTPattern");
	}

	/**
	 * Primary constructor that all the others delegate to. isUniqueInvocation goes to the
	 * superclass, and the children are stored as given, possibly as unevaluated thunks that the
	 * getters force later.
	 */
	public PprodCallASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(isUniqueInvocation);

		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PprodCallASTPattern(final NOriginInfo origin, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(origin, false, c_prodName, c_children, c_annotations);
	}
	/**
	 * Passes a null origin.
	 */
	public PprodCallASTPattern(final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(null, isUniqueInvocation, c_prodName, c_children, c_annotations);
	}
	/**
	 * Shortest form, with a null origin and isUniqueInvocation false.
	 */
	public PprodCallASTPattern(final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(null, c_prodName, c_children, c_annotations);
	}

	/**
	 * Shared factory that lets the production be applied as a function value.
	 */
	public static final NodeFactory<NASTPattern> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTPattern> {
		@Override
		public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the first three entries of children in positional order and ignores originCtx
			// and annotations.
			return new PprodCallASTPattern(children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() { 
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {
			}), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:NamedASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPattern"));
		}
		@Override
		public final String toString() { return "silver:rewrite:prodCallASTPattern"; }
	}

	/**
	 * Fills the shared attribute tables. It must run before any instance is decorated, because
	 * getSynthesized and getChildInheritedAttributes only return what is stored here.
	 */
	static void initProductionAttributeDefinitions() {
		// pp prints the pattern as a call. The production name is followed by the parenthesized,
		// comma-separated pps of the children and then those of the annotations. For example,
		// prodName add with child pps [x, y] and no annotation pps prints add(x, y).
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				// First part: the prodName text, passed through the Show instance for Document so
				// the text becomes a document.
				return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ptext(false, context.childAsIsLazy(i_prodName));
							}
						})}, null);
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Second part: an open parenthesis, the imploded arguments, then a close
						// parenthesis, built with nested cats.
						return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ptext(false, new StringCatter("("));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Implodes with a comma and space between items, so
												// a list of length 0 gives add() and a list of
												// length 1 has no separator.
												return PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Ptext(false, new StringCatter(", "));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// Appends the children pps list before the
														// annotations pps list, which places all positional
														// sub-patterns ahead of all named ones.
														return ((NodeFactory)(Object)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns) }, null);
													}
												}));
											}
										})}, null);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ptext(false, new StringCatter(")"));
							}
						}));
					}
				}));
			}
		};
		// Gives the children pattern list the AST to match against. It takes this node's own
		// matchWith, requires it to be a nonterminalAST and passes down that AST's children list
		// in undecorated form.
		childInheritedAttributes[i_children][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return new Thunk(new Thunk.Evaluable<NASTs>() {
					@Override
					public final NASTs eval() {
						// Copies the inherited AST through attrAccessCopy before it is decorated
						// locally for matching.
						final Thunk<NAST> matchExpr = new Thunk(new Thunk.Evaluable<NAST>() {
							@Override
							public final NAST eval() {
								return (NAST)new OriginContext(context.getNode(), null).attrAccessCopy(((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern)));
							}
						});
						return (NASTs) new Thunk(new Thunk.Evaluable<NASTs>() {
							@Override
							public final NASTs eval() {
								// Fallback when the AST is not a nonterminalAST even after
								// following forwards; it raises an error reading not
								// nonterminalAST.
								final Thunk<NASTs> matchFail = new Thunk(new Thunk.Evaluable<NASTs>() {
									@Override
									public final NASTs eval() {
										return (NASTs) new Thunk(new Thunk.Evaluable<NASTs>() {
											@Override
											public final NASTs eval() {
												new Thunk(new Thunk.Evaluable<NASTs>() {
													@Override
													public final NASTs eval() {
														return (NASTs)common.Util.<NASTs>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:14:23\n")));
													}
												});
												return (NASTs)common.Util.<NASTs>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("not nonterminalAST")));
											}
										}).eval();
									}
								});
								// Matches one decorated scrutinee. A nonterminalAST is unpacked.
								// Any other node that forwards is retried on its forward, possibly
								// several times, and otherwise the match fails.
								return new PatternLazy<DecoratedNode, NASTs>() {
									@Override
									public final NASTs eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
										DecoratedNode scrutinee = scrutineeIter;
										Node scrutineeNode = scrutinee.getNode();
										// The three pattern variables are thunks, so only the
										// child actually used (index 1 here) is decorated.
										if (scrutineeNode instanceof PnonterminalAST) {
											final Thunk<StringCatter> pvProdName = new Thunk(new Thunk.Evaluable<StringCatter>() {
												@Override
												public final StringCatter eval() {
													return (StringCatter)scrutinee.childAsIs(0);
												}
											});
											final Thunk<DecoratedNode> pvC = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return (DecoratedNode)scrutinee.childDecorated(1);
												}
											});
											final Thunk<DecoratedNode> pvA = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return (DecoratedNode)scrutinee.childDecorated(2);
												}
											});
											return (NASTs) new Thunk(new Thunk.Evaluable<NASTs>() {
												@Override
												public final NASTs eval() {
													// The nested fallbacks each delegate to the one
													// outside them, so every failure ends in the
													// outermost matchFail.
													final Thunk<NASTs> matchFail_4 = new Thunk(new Thunk.Evaluable<NASTs>() {
														@Override
														public final NASTs eval() {
															return (NASTs)matchFail.eval();
														}
													});
													return (NASTs) new Thunk(new Thunk.Evaluable<NASTs>() {
														@Override
														public final NASTs eval() {
															final Thunk<NASTs> matchFail_5 = new Thunk(new Thunk.Evaluable<NASTs>() {
																@Override
																public final NASTs eval() {
																	return (NASTs)matchFail_4.eval();
																}
															});
															return (NASTs) new Thunk(new Thunk.Evaluable<NASTs>() {
																@Override
																public final NASTs eval() {
																	new Thunk(new Thunk.Evaluable<NASTs>() {
																		@Override
																		public final NASTs eval() {
																			return (NASTs)matchFail_5.eval();
																		}
																	});
																	return (NASTs) new Thunk(new Thunk.Evaluable<NASTs>() {
																		@Override
																		public final NASTs eval() {
																			final Thunk<DecoratedNode> cDec = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																				@Override
																				public final DecoratedNode eval() {
																					return (DecoratedNode)pvC.eval();
																				}
																			});
																			// Undecorates the matched AST's child list so the
																			// child pattern list receives a plain ASTs value to
																			// match against.
																			return (NASTs)cDec.eval().undecorate();
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										} else if (scrutineeIter.getNode().hasForward())
											{ return eval(context, scrutineeIter.forward()); }
										else { return (NASTs)matchFail.eval(); }
									}
								}.eval(context, ((NAST)(Object)matchExpr.eval()).decorate(context, (Lazy[]) null));
							}
						}).eval();
					}
				}).eval();
			}
		};
		// Gives the annotations pattern list its matchWith by the same unpacking as for the
		// children, but passes the bindings list synthesized by the matched AST's annotation part
		// (index 2) instead of an undecorated node.
		childInheritedAttributes[i_annotations][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return new Thunk(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						// Same attrAccessCopy of the inherited AST as in the children definition.
						final Thunk<NAST> matchExpr = new Thunk(new Thunk.Evaluable<NAST>() {
							@Override
							public final NAST eval() {
								return (NAST)new OriginContext(context.getNode(), null).attrAccessCopy(((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern)));
							}
						});
						return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								// Fallback that raises not nonterminalAST when no forward leads to
								// a nonterminalAST.
								final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												new Thunk(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell)common.Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:15:26\n")));
													}
												});
												return (ConsCell)common.Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("not nonterminalAST")));
											}
										}).eval();
									}
								});
								return new PatternLazy<DecoratedNode, ConsCell>() {
									@Override
									public final ConsCell eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
										DecoratedNode scrutinee = scrutineeIter;
										Node scrutineeNode = scrutinee.getNode();
										// Only the annotations variable (pvA) is forced below, so
										// the production name and child list of the matched AST
										// are never decorated here.
										if (scrutineeNode instanceof PnonterminalAST) {
											final Thunk<StringCatter> pvProdName_2 = new Thunk(new Thunk.Evaluable<StringCatter>() {
												@Override
												public final StringCatter eval() {
													return (StringCatter)scrutinee.childAsIs(0);
												}
											});
											final Thunk<DecoratedNode> pvC_2 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return (DecoratedNode)scrutinee.childDecorated(1);
												}
											});
											final Thunk<DecoratedNode> pvA = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return (DecoratedNode)scrutinee.childDecorated(2);
												}
											});
											return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
												@Override
												public final ConsCell eval() {
													final Thunk<ConsCell> matchFail_4 = new Thunk(new Thunk.Evaluable<ConsCell>() {
														@Override
														public final ConsCell eval() {
															return (ConsCell)matchFail.eval();
														}
													});
													return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
														@Override
														public final ConsCell eval() {
															final Thunk<ConsCell> matchFail_5 = new Thunk(new Thunk.Evaluable<ConsCell>() {
																@Override
																public final ConsCell eval() {
																	return (ConsCell)matchFail_4.eval();
																}
															});
															return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
																@Override
																public final ConsCell eval() {
																	new Thunk(new Thunk.Evaluable<ConsCell>() {
																		@Override
																		public final ConsCell eval() {
																			return (ConsCell)matchFail_5.eval();
																		}
																	});
																	return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() {
																		@Override
																		public final ConsCell eval() {
																			final Thunk<DecoratedNode> aDec = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																				@Override
																				public final DecoratedNode eval() {
																					return (DecoratedNode)pvA.eval();
																				}
																			});
																			// Demands the bindings synthesized attribute on the
																			// decorated annotation part; its value is a ConsCell
																			// list.
																			return (ConsCell)aDec.eval().synthesized(Init.silver_rewrite_bindings__ON__silver_core_NamedASTs);
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										} else if (scrutineeIter.getNode().hasForward())
											{ return eval(context, scrutineeIter.forward()); }
										else { return (ConsCell)matchFail.eval(); }
									}
								}.eval(context, ((NAST)(Object)matchExpr.eval()).decorate(context, (Lazy[]) null));
							}
						}).eval();
					}
				}).eval();
			}
		};
		// The substitution is computed as ap(ap(map(f, check), children.substitution),
		// annotations.substitution) over Maybe. The check yields just(unit) only when the
		// production names match. f ignores that unit and appends the two lists. A nothing from
		// the check or from either child makes the whole result nothing.
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				// Outer ap applies the partially applied function to the annotations substitution,
				// which is the second list in the append.
				return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Inner ap applies the mapped function to the children substitution, which
						// is the first list in the append.
						return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Maps a curried three-argument lambda over the name check. The
								// first argument (the unit) is never read, and the next two are
								// the children and annotations lists.
								return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NodeFactory<? extends NodeFactory<ConsCell>>>() {
									@Override
									public final NodeFactory<? extends NodeFactory<ConsCell>> invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
										return new NodeFactory<NodeFactory<ConsCell>>() {
											@Override
											public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
												return new NodeFactory<ConsCell>() {
													@Override
													public final ConsCell invoke(final OriginContext originCtx, final Object[] innermostArgs, final Object[] namedArgs) {
														// Appends innerArgs[0], the children substitution
														// list, before innermostArgs[0], the annotations
														// list. For example, [(x, e1)] and [(y, e2)] give
														// [(x, e1), (y, e2)].
														return ((NodeFactory<ConsCell>)common.Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Util.demandIndex(innerArgs, 0);
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Util.demandIndex(innermostArgs, 0);
															}
														}) }, null);
													}
													@Override
													public final TypeRep getType() {
														return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
														}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))));
													}
													@Override
													public final String toString() {
														return "lambda at silver:rewrite:ASTPattern.sv:18:6";
													}
												};
											}
											@Override
											public final TypeRep getType() {
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
												}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
												}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))));
											}
											@Override
											public final String toString() {
												return "lambda at silver:rewrite:ASTPattern.sv:18:6";
											}
										};
									}
									@Override
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
										}), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
										}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
										}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))))));
									}
									@Override
									public final String toString() {
										return "lambda at silver:rewrite:ASTPattern.sv:18:6";
									}
								}, new Thunk(new Thunk.Evaluable<NMaybe>() {
									@Override
									public final NMaybe eval() {
										// Reads this node's matchWith again, separately from the
										// child definitions, to test the production name.
										final Thunk<NAST> matchExpr_2 = new Thunk(new Thunk.Evaluable<NAST>() {
											@Override
											public final NAST eval() {
												return (NAST)new OriginContext(context.getNode(), null).attrAccessCopy(((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern)));
											}
										});
										return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
											@Override
											public final NMaybe eval() {
												// Fallback for a failed name check; it yields
												// nothing rather than raising an error, so a
												// mismatch makes substitution nothing instead of
												// aborting.
												final Thunk<NMaybe> matchFail_6 = new Thunk(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
															@Override
															public final NMaybe eval() {
																new Thunk(new Thunk.Evaluable<NMaybe>() {
																	@Override
																	public final NMaybe eval() {
																		return (NMaybe)common.Util.<NMaybe>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:18:6\n")));
																	}
																});
																return (NMaybe)new Pnothing(false);
															}
														}).eval();
													}
												});
												return new PatternLazy<DecoratedNode, NMaybe>() {
													@Override
													public final NMaybe eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
														DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.getNode();
														// Only the production name (index 0) of the matched
														// nonterminalAST is used here; the other two pattern
														// variables are never forced.
														if (scrutineeNode instanceof PnonterminalAST) {
															final Thunk<StringCatter> pvOtherProdName = new Thunk(new Thunk.Evaluable<StringCatter>() {
																@Override
																public final StringCatter eval() {
																	return (StringCatter)scrutinee.childAsIs(0);
																}
															});
															final Thunk<DecoratedNode> pvC = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public final DecoratedNode eval() {
																	return (DecoratedNode)scrutinee.childDecorated(1);
																}
															});
															final Thunk<DecoratedNode> pvA = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public final DecoratedNode eval() {
																	return (DecoratedNode)scrutinee.childDecorated(2);
																}
															});
															return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	// Each nested fallback defers to the one outside it,
																	// so a name mismatch reaches matchFail_6 and yields
																	// nothing.
																	final Thunk<NMaybe> matchFail_8 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																		@Override
																		public final NMaybe eval() {
																			return (NMaybe)matchFail_6.eval();
																		}
																	});
																	return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
																		@Override
																		public final NMaybe eval() {
																			final Thunk<NMaybe> matchFail_9 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																				@Override
																				public final NMaybe eval() {
																					return (NMaybe)matchFail_8.eval();
																				}
																			});
																			return (NMaybe) new Thunk(new Thunk.Evaluable<NMaybe>() {
																				@Override
																				public final NMaybe eval() {
																					final Thunk<NMaybe> matchFail_10 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																						@Override
																						public final NMaybe eval() {
																							return (NMaybe)matchFail_9.eval();
																						}
																					});
																					// Chooses between just(unit) and the fallback by
																					// comparing this pattern's prodName with the matched
																					// AST's production name.
																					return ((Boolean)(Object)new Thunk(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																							final Thunk<StringCatter> otherProdName = new Thunk(new Thunk.Evaluable<StringCatter>() {
																								@Override
																								public final StringCatter eval() {
																									return (StringCatter)pvOtherProdName.eval();
																								}
																							});
																							// Compares with the String Eq instance, so the match
																							// needs exact string equality. For example, add and
																							// add give true, and add and sub give false.
																							return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(i_prodName), otherProdName}, null);
																						}
																					}).eval()).booleanValue() ? (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																						@Override
																						public final NMaybe eval() {
																							new Thunk(new Thunk.Evaluable<StringCatter>() {
																								@Override
																								public final StringCatter eval() {
																									return (StringCatter)pvOtherProdName.eval();
																								}
																							});
																							// On a match, wraps unit in just; the content
																							// carries no information and only marks success for
																							// the map and ap chain.
																							return (NMaybe)new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return (Punit)new Punit(false);
																								}
																							}));
																						}
																					}).eval() : matchFail_10.eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														} else if (scrutineeIter.getNode().hasForward())
															{ return eval(context, scrutineeIter.forward()); }
														else { return (NMaybe)matchFail_6.eval(); }
													}
												}.eval(context, ((NAST)(Object)matchExpr_2.eval()).decorate(context, (Lazy[]) null));
											}
										}).eval();
									}
								})}, null);
							}
						}), context.childDecoratedSynthesizedLazy(i_children, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns)}, null);
					}
				}), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns)}, null);
			}
		};
	}
}
