/*
 * Implements the Strategy production named silver:rewrite:traversal. It has three children: a
 * production-name string, a list of child strategies and a list of (name, strategy) pairs.
 * Children are stored as possibly unevaluated objects, and the typed getters force and cache them.
 * initProductionAttributeDefinitions fills the shared static tables with two synthesized
 * equations. One is a pretty-print of the form "traverse name(...)". The other is a result that
 * decorates a local copy of the inherited term with the three children and reads its
 * traversalResult. Prodleton rebuilds instances from reflected AST values, and Factory builds them
 * from a positional argument array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Ptext;

/**
 * Abstract the structure of traversing children (and perhaps other data)
 * 
 * top::Strategy ::= prodName::String childStrategies::[Strategy] annotationStrategies::[Pair<String Strategy>]
 * 
 * The term is decorated with the production name and the child and annotation strategies;
 * the result is the term's traversalResult.
 */
public final class Ptraversal extends NStrategy {
	/**
	 * Child positions used by getChild, getChildLazy and the childAsIs/childAsIsLazy calls (0, 1,
	 * 2) in the attribute equations.
	 */
	public static final int i_prodName = 0;
	public static final int i_childStrategies = 1;
	public static final int i_annotationStrategies = 2;
	/**
	 * One entry per child, all null.
	 */
	public static final String[] childTypes = new String[] {null, null, null};
	/**
	 * Size shared by every per-local table below, so a local key is valid in all of them at once.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_traversal;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by synthesized-attribute index and shared by every instance; slots stay null until
	 * initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[Ptraversal.num_syn_attrs];
	/**
	 * Three rows, one per child; nothing in this class assigns them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Indexed first by local key, then by inherited-attribute index; the row for the term local
	 * receives three equations in initProductionAttributeDefinitions.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[Ptraversal.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either a pending thunk or, after the getter runs, the forced StringCatter.
	 */
	private Object child_prodName;
	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip
	 * re-evaluation; a non-StringCatter value fails the cast with ClassCastException.
	 */
	public final StringCatter getChild_prodName() {
		StringCatter undecChild = (StringCatter) Util.demand(this.child_prodName);
		this.child_prodName = undecChild;
		return undecChild;
	}
	private Object child_childStrategies;
	/**
	 * Same force-and-cache pattern as getChild_prodName, cast to a cons-list of strategies.
	 */
	public final ConsCell getChild_childStrategies() {
		ConsCell undecChild = (ConsCell) Util.demand(this.child_childStrategies);
		this.child_childStrategies = undecChild;
		return undecChild;
	}
	private Object child_annotationStrategies;
	/**
	 * Same force-and-cache pattern, cast to a cons-list of pairs.
	 */
	public final ConsCell getChild_annotationStrategies() {
		ConsCell undecChild = (ConsCell) Util.demand(this.child_annotationStrategies);
		this.child_annotationStrategies = undecChild;
		return undecChild;
	}
	/**
	 * Forces the requested child; an index outside 0..2 yields null rather than an exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i_prodName: return getChild_prodName();
		case i_childStrategies: return getChild_childStrategies();
		case i_annotationStrategies: return getChild_annotationStrategies();
		default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the caller may receive a thunk or an
	 * already forced value depending on whether a getter ran first.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_prodName: return this.child_prodName;
		case i_childStrategies: return this.child_childStrategies;
		case i_annotationStrategies: return this.child_annotationStrategies;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * The other constructors all end here; children are stored exactly as passed, so nothing is
	 * evaluated at construction.
	 */
	public Ptraversal(final NOriginInfo origin1, final boolean isUniqueDecorated1, final Object child_prodName1, final Object child_childStrategies1, final Object child_annotationStrategies1) {
		super(isUniqueDecorated1);
		this.child_prodName = child_prodName1;
		this.child_childStrategies = child_childStrategies1;
		this.child_annotationStrategies = child_annotationStrategies1;
	}
	/**
	 * Defaults isUniqueDecorated to false.
	 */
	public Ptraversal(final NOriginInfo origin1, final Object child_prodName1, final Object child_childStrategies1, final Object child_annotationStrategies1) {
		this(origin1, false, child_prodName1, child_childStrategies1, child_annotationStrategies1);
	}

	/**
	 * Defaults the origin to null.
	 */
	public Ptraversal(final boolean isUniqueDecorated1, final Object child_prodName1, final Object child_childStrategies1, final Object child_annotationStrategies1) {
		this((NOriginInfo)null, isUniqueDecorated1, child_prodName1, child_childStrategies1, child_annotationStrategies1);
	}
	/**
	 * Chains through the origin constructor with null origin and false, the form used by reify,
	 * constructDirect and Factory.
	 */
	public Ptraversal(final Object child_prodName1, final Object child_childStrategies1, final Object child_annotationStrategies1) {
		this((NOriginInfo)null, child_prodName1, child_childStrategies1, child_annotationStrategies1);
	}
	/**
	 * Returns the shared static slot, which is null until initProductionAttributeDefinitions has
	 * run.
	 */
	public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public Lazy[] getLocalInheritedAttributes(final int localKey) { return localInheritedAttributes[localKey]; }
	public Lazy[] getChildInheritedAttributes(final int child) { return childInheritedAttributes[child]; }
	/**
	 * The node is already undecorated, so undecorating returns it unchanged.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	/**
	 * Returns false, so callers consulting this should never reach evalForward.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if something calls it despite hasForward returning false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {
		return Ptraversal.forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int i) {
		return Ptraversal.localIsForward[i];
	}
	/**
	 * Lookups by local key read the static tables shared by all instances.
	 */
	public Lazy getLocal(final int key) {
		return Ptraversal.localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return Ptraversal.localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return Ptraversal.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return Ptraversal.occurs_local[i];
	}
	/**
	 * Must match the name used in Prodleton, Factory.toString and the error messages.
	 */
	public String getName() {
		return "silver:rewrite:traversal";
	}
	/**
	 * Forces each child in turn and unifies its runtime type with the declared child type,
	 * wrapping any failure in a TraceException that names the child. The result is always Strategy
	 * once all three checks pass. Example: a prodName whose runtime type is not String fails the
	 * first unify and reports child 'prodName'.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prodName())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:rewrite:traversal'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:rewrite:Strategy")), Reflection.getType(getChild_childStrategies())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'childStrategies' of production 'silver:rewrite:traversal'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:Strategy"))), Reflection.getType(getChild_annotationStrategies())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'annotationStrategies' of production 'silver:rewrite:traversal'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}
	/**
	 * Registers the equations into the static tables; it must run before any instance is
	 * decorated, since getSynthesized and getLocal read these slots directly.
	 */
	static void initProductionAttributeDefinitions() {
		// Renders "traverse " plus the name, then "(" plus the comma-joined documents plus ")".
		// Every part is a Thunk, so nothing is rendered until the Document is demanded. Example:
		// name "f", children [s1, s2] and annotations [("a", s3)] give traverse f(pp1, pp2,
		// a=pp3).
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.langutil.pp.Pcat(false, new Thunk<Object>(new Thunk.Evaluable() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(false, new Thunk<Object>(new Thunk.Evaluable() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(false, new StringCatter("traverse "));
							}
						}), new Thunk<Object>(new Thunk.Evaluable() {
							public final Object eval() {
								return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
										.getMember_pp()
										.invoke(new OriginContext(context.getNode(), null), new Object[] {
										new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												// childAsIsLazy passes the name child to Ptext
												// without forcing it.
												return new Ptext(false, context.childAsIsLazy(0));
											}
										})},
										null);
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(false, new Thunk<Object>(new Thunk.Evaluable() {
							public final Object eval() {
								return new silver.langutil.pp.Pcat(false, new Thunk<Object>(new Thunk.Evaluable() {
									public final Object eval() {
										return new silver.langutil.pp.Ptext(false, new StringCatter("("));
									}
								}), new Thunk<Object>(new Thunk.Evaluable() {
									public final Object eval() {
										return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
												.getMember_pp()
												.invoke(new OriginContext(context.getNode(), null), new Object[] {
												new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														// ppImplode inserts the ", " document between
														// consecutive elements of the combined list.
														return silver.langutil.pp.PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return new Ptext(false, new StringCatter(", "));
															}
														}), new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																// List append places every child-strategy document
																// before every annotation document, so annotations
																// always print after children.
																return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
																		.getMember_append()))
																		.invoke(new OriginContext(context.getNode(), null), new Object[] {
																		new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new Isilver_core_Functor_List()
																						.getMember_map()
																						.invoke(new OriginContext(context.getNode(), null), new Object[] {
																						new NodeFactory<NDocument>() {
																							public final NDocument invoke(final OriginContext originCtx, final Object[] item_args, final Object[] namedArgs) {
																								// Decorates each child strategy with this node as
																								// parent and no inherited attributes, then reads its
																								// pp attribute.
																								return (NDocument)((Decorable)Util.demandIndex(item_args, 0))
																										.decorate(context, (Lazy[]) null)
																										.synthesized(Init.silver_langutil_pp__ON__silver_rewrite_Strategy);
																							}
																							public final TypeRep getType() {
																								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:langutil:pp:Document"));
																							}
																							public final String toString() {
																								return "lambda at silver:rewrite:Strategy.sv:87:12";
																							}
																						}, context.childAsIsLazy(1)},
																						null);
																			}
																		}),
																		new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new Isilver_core_Functor_List()
																						.getMember_map()
																						.invoke(new OriginContext(context.getNode(), null), new Object[] {
																						new NodeFactory<NDocument>() {
																							// Turns one (name, strategy) pair into
																							// name=strategy-pp.
																							public final NDocument invoke(final OriginContext originCtx, final Object[] pair_args, final Object[] namedArgs) {
																								return new silver.langutil.pp.Pcat(false, new Thunk<Object>(new Thunk.Evaluable() {
																									public final Object eval() {
																										return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
																												.getMember_pp()
																												.invoke(originCtx, new Object[] {
																												new Thunk(new Thunk.Evaluable() {
																													public final Object eval() {
																														return new Ptext(false, new Thunk<Object>(new Thunk.Evaluable() {
																															public final Object eval() {
																																// The pair's fst is the annotation name, wrapped
																																// lazily in Ptext.
																																return ((NPair)Util.demandIndex(pair_args, 0))
																																		.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
																															}
																														}));
																													}
																												})},
																												null);
																									}
																								}), new Thunk<Object>(new Thunk.Evaluable() {
																									public final Object eval() {
																										return new silver.langutil.pp.Pcat(false, new Thunk<Object>(new Thunk.Evaluable() {
																											public final Object eval() {
																												return new silver.langutil.pp.Ptext(false, new StringCatter("="));
																											}
																										}), new Thunk<Object>(new Thunk.Evaluable() {
																											public final Object eval() {
																												return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
																														.getMember_pp()
																														.invoke(originCtx, new Object[] {
																														new Thunk(new Thunk.Evaluable() {
																															public final Object eval() {
																																// The pair's snd is decorated with this node as
																																// parent and no inherited attributes before its pp
																																// is read.
																																return ((Decorable)((NPair)Util.demandIndex(pair_args, 0))
																																		.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))
																																		.decorate(context, (Lazy[]) null)
																																		.synthesized(Init.silver_langutil_pp__ON__silver_rewrite_Strategy);
																															}
																														})},
																														null);
																											}
																										}));
																									}
																								}));
																							}
																							public final TypeRep getType() {
																								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:Strategy"))), new BaseTypeRep("silver:langutil:pp:Document"));
																							}
																							public final String toString() {
																								return "lambda at silver:rewrite:Strategy.sv:88:12";
																							}
																						}, context.childAsIsLazy(2)},
																						null);
																			}
																		})},
																		null);
															}
														}));
													}
												})},
												null);
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(false, new StringCatter(")"));
							}
						}));
					}
				}));
			}
		};
		// The term local is the inherited term, passed through attrAccessCopy on a fresh origin
		// context built from this node, so it can carry its own inherited attributes below.
		localAttributes[Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy(((NAST)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy)));
			}
		};
		// The term's productionName comes from child 0 as-is.
		localInheritedAttributes[Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal][Init.silver_rewrite_productionName__ON__silver_core_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// The term's childStrategies comes from child 1 as-is.
		localInheritedAttributes[Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal][Init.silver_rewrite_childStrategies__ON__silver_core_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
		};
		// The term's annotationStrategies comes from child 2 as-is.
		localInheritedAttributes[Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal][Init.silver_rewrite_annotationStrategies__ON__silver_core_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(2);
			}
		};
		// localDecorated applies the three inherited equations above to the term local, and result
		// is that decorated term's traversalResult. The traversal work is done on the term side;
		// this production only supplies its arguments.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal).synthesized(Init.silver_rewrite_traversalResult__ON__silver_core_AST);
			}
		};
	}
	/**
	 * Single shared instance, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Ptraversal> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Ptraversal> {
		public Prodleton() { }
		/**
		 * Checks, in order, that the requested type unifies with Strategy, that there are exactly
		 * 3 child ASTs and that there are no annotations. It then reifies each child against its
		 * declared type. A child failure is wrapped in a ChildReifyTraceException with the child's
		 * name, the count 3 and its index. Example: 2 child ASTs raise "expected 3 child(ren), but
		 * got 2."
		 */
		public Ptraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when JVM assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() +  ", but found " + givenType.toString() + " production silver:rewrite:traversal AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:rewrite:traversal expected 3 child(ren), but got " + childASTs.length + ".");
			// Comparing with an empty array means any annotation name at all is rejected.
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:traversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object cReified_prodName = null;
			Object cReified_childStrategies = null;
			Object cReified_annotationStrategies = null;

			try {
				cReified_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:traversal", "prodName", 3, 0, e);
			}
			try {
				cReified_childStrategies = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:rewrite:Strategy")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:traversal", "childStrategies", 3, 1, e);
			}
			try {
				cReified_annotationStrategies = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:Strategy"))), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:traversal", "annotationStrategies", 3, 2, e);
			}
			// The no-origin constructor leaves origin null and isUniqueDecorated false.
			return new Ptraversal(cReified_prodName, cReified_childStrategies, cReified_annotationStrategies);
		}
		/**
		 * Takes children 0, 1 and 2 in order and ignores annos; an array shorter than 3 raises
		 * ArrayIndexOutOfBoundsException.
		 */
		public Ptraversal constructDirect(final java.lang.Object[] children, final java.lang.Object[] annos) {
			int counter = 0;
			final Object c_prodName = children[counter];
			counter++;
			final Object c_childStrategies = children[counter];
			counter++;
			final Object c_annotationStrategies = children[counter];
			counter++;

			counter = 0;
			return new Ptraversal(c_prodName, c_childStrategies, c_annotationStrategies);
		}
		public String getName() {
			return "silver:rewrite:traversal";
		}
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::Strategy ::= prodName::String childStrategies::[Strategy] annotationStrategies::[Pair<String Strategy>] ";
		}
		/**
		 * Matches the 3-child check in reify.
		 */
		public int getChildCount() {
			return 3;
		}
		/**
		 * Matches the empty annotation list enforced in reify.
		 */
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return Ptraversal.occurs_inh;
		}
		public String[] getChildTypes() {
			return Ptraversal.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return Ptraversal.childInheritedAttributes;
		}
	}
	/**
	 * Every instance returns the same static prodleton.
	 */
	public RTTIManager.Prodleton<Ptraversal> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategy> {
		public Factory() {}
		/**
		 * Ignores originCtx and annotations and builds the node from the first three array
		 * entries, unevaluated.
		 */
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Ptraversal(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Curried function type of arity 3, from String, [Strategy] and [Pair<String
			// Strategy>] to Strategy, built by applying FunctionTypeRep to each argument type in
			// turn.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:rewrite:Strategy"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:Strategy")))), new BaseTypeRep("silver:rewrite:Strategy"));
		}
		public final String toString() {
			return "silver:rewrite:traversal";
		}
	}
}
