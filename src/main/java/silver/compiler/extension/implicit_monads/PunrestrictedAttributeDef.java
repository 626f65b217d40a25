/*
 * Runtime node for the statement form "unrestricted dl.attr = e;". It computes no equation of its
 * own and always forwards to another statement. evalForward asks attr whether its name was found.
 * If it was, it decorates the attribute's declaration and walks that node and its forwards,
 * looking for an implicit or restricted declaration. A match selects an error statement carrying
 * the matching message; anything else falls back to the default attribute-definition factory.
 * initProductionAttributeDefinitions fills the shared static tables that supply unparse, inherited
 * attributes, collection bases and the two error locals, while Prodleton and Factory rebuild the
 * node from ASTs or argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.CAforwardExpr;
import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.CAreturnExpr;
import silver.compiler.definition.core.CAundecorateExpr;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.Perr;

/**
 * Holds seven children in grammar order: terminals at positions 0, 2, 4 and 6, and the DefLHS,
 * QNameAttrOccur and Expr children at 1, 3 and 5. Every attribute table is static, so all
 * instances share it and index it by the attribute numbers defined in the Init classes.
 */
public final class PunrestrictedAttributeDef extends NProductionStmt {

	/**
	 * Child positions used by getChild, getChildLazy and the row index of
	 * childInheritedAttributes. The even positions hold terminals, and the odd positions 1, 3 and
	 * 5 hold dl, attr and e.
	 */
	public static final int i__G_6 = 0;
	public static final int i_dl = 1;
	public static final int i__G_4 = 2;
	public static final int i_attr = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;
	/**
	 * Nonterminal type name for each child position. Null marks the four terminal positions, which
	 * take no attributes.
	 */
	public static final String[] childTypes = new String[]{null, "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:Expr", null};
	/**
	 * Size of every local table below. The restrictedErr and implicitErr locals take their slots
	 * from Init constants, so those constants must stay below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child position. Only rows 1, 3 and 5 get an inner array in the static
	 * block, so the terminal rows stay null and any equation written to them would throw
	 * NullPointerException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One -1 entry for each child position. The length must stay equal to the child count of 7.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
	// Each inner array is sized by that child's own nonterminal inherited count. This is needed
	// because the Init indices are numbered per nonterminal; for example, grammarName has separate
	// indices on DefLHS, QNameAttrOccur and Expr.
	childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
	childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
	childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
}

	/**
	 * Main constructor. It stores each child exactly as given, which may be a Thunk not yet
	 * evaluated or an already computed value. Uniqueness and the location annotation are passed to
	 * the NProductionStmt constructor.
	 */
	public PunrestrictedAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_unrestrictedKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
		super(isUniqueInvocation, location);
		this.childUnrestrictedKwd = c_unrestrictedKwd;
		this.child_dl = c_dl;
		this.childDot = c_dot;
		this.child_attr = c_attr;
		this.childEqual = c_equal;
		this.child_e = c_e;
		this.childSemi = c_semi;
	}
	/**
	 * Convenience form with isUniqueInvocation set to false.
	 */
	public PunrestrictedAttributeDef(final NOriginInfo origin, final Object c_unrestrictedKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
		this(origin, false, c_unrestrictedKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
	}
	/**
	 * Convenience form with origin set to null.
	 */
	public PunrestrictedAttributeDef(final boolean isUniqueInvocation, final Object c_unrestrictedKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
		this(null, isUniqueInvocation, c_unrestrictedKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
	}
	/**
	 * Shortest form, with a null origin and isUniqueInvocation false. evalUndecorate,
	 * Prodleton.reify, constructDirect and Factory.invoke all build nodes through it.
	 */
	public PunrestrictedAttributeDef(final Object c_unrestrictedKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
		this(null, c_unrestrictedKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
	}

	private Object childUnrestrictedKwd;
	/**
	 * Forces the stored keyword child with Util.demand and writes the forced value back into the
	 * field, so later calls skip any thunk. The cast throws ClassCastException if the stored child
	 * is some other type.
	 */
	public final TUnrestricted_kwd getChild__G_6() {
		TUnrestricted_kwd undecorated = (TUnrestricted_kwd)Util.demand(childUnrestrictedKwd);
		childUnrestrictedKwd = undecorated;
		return undecorated;
	}

	private Object child_dl;
	/**
	 * Same demand-and-cache pattern for the DefLHS child at position 1.
	 */
	public final NDefLHS getChild_dl() {
		NDefLHS undecorated = (NDefLHS)Util.demand(child_dl);
		child_dl = undecorated;
		return undecorated;
	}

	private Object childDot;
	public final TDot_t getChild__G_4() {
		TDot_t undecorated = (TDot_t)Util.demand(childDot);
		childDot = undecorated;
		return undecorated;
	}

	private Object child_attr;
	/**
	 * Same pattern for the attribute-occurrence child at position 3, which evalForward queries for
	 * found and attrDcl.
	 */
	public final NQNameAttrOccur getChild_attr() {
		NQNameAttrOccur undecorated = (NQNameAttrOccur)Util.demand(child_attr);
		child_attr = undecorated;
		return undecorated;
	}

	private Object childEqual;
	public final TEqual_t getChild__G_2() {
		TEqual_t undecorated = (TEqual_t)Util.demand(childEqual);
		childEqual = undecorated;
		return undecorated;
	}

	private Object child_e;
	/**
	 * Same pattern for the expression child at position 5.
	 */
	public final NExpr getChild_e() {
		NExpr undecorated = (NExpr)Util.demand(child_e);
		child_e = undecorated;
		return undecorated;
	}

	private Object childSemi;
	public final TSemi_t getChild__G_0() {
		TSemi_t undecorated = (TSemi_t)Util.demand(childSemi);
		childSemi = undecorated;
		return undecorated;
	}

	/**
	 * Maps a position to the forced child through the caching getters. An index outside 0 to 6
	 * returns null rather than throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild__G_6();
		case 1: return getChild_dl();
		case 2: return getChild__G_4();
		case 3: return getChild_attr();
		case 4: return getChild__G_2();
		case 5: return getChild_e();
		case 6: return getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the raw field without forcing it. A child still held as a thunk comes back as the
	 * thunk itself, and after a getter has run it comes back as the cached value.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return childUnrestrictedKwd;
		case 1: return child_dl;
		case 2: return childDot;
		case 3: return child_attr;
		case 4: return childEqual;
		case 5: return child_e;
		case 6: return childSemi;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index, valid or not, returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}

	/**
	 * Fixed at 7, the same figure used by childTypes, the Prodleton child count, the reify check
	 * and the constructor arity.
	 */
	public final int getNumberOfChildren() {
		return 7;
	}

	/**
	 * Plain lookup in the shared table. A slot that initProductionAttributeDefinitions never
	 * assigned returns null.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	/**
	 * Row for child i. Rows 1, 3 and 5 hold equations; rows 0, 2, 4 and 6 are null.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * Builds an undecorated copy. The nonterminal children at 1, 3 and 5 are taken lazily from the
	 * decorated context, so they reflect that context's undecorated children. The terminal
	 * children and the location annotation are reused from this node unchanged.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PunrestrictedAttributeDef(childUnrestrictedKwd, context.childUndecoratedLazy(1), childDot, context.childUndecoratedLazy(3), childEqual, context.childUndecoratedLazy(5), childSemi, anno_silver_core_location);
	}

	/**
	 * Always true: every attribute not defined here is answered by the node built in evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * First selects a NodeFactory, then invokes it once with four arguments: dl and attr
	 * decorated, e undecorated, and a lazy location. For example, if attr was not found, the
	 * default partial factory is chosen without reading attrDcl at all. If attr names a restricted
	 * synthesized attribute, the error factory bound to restrictedErr is chosen.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The found attribute of child 3 chooses the branch. attrDcl is demanded only in the true
		// branch, so an unresolved name never forces a declaration lookup.
		return (Node)(((Boolean)(context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur))).booleanValue() ? (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
			public final NodeFactory<NProductionStmt> eval() {
				// Declaration info for the named attribute. It is decorated below with this
				// context and a null inherited array, and the result becomes the first scrutinee
				// of the match.
				final Thunk<NAttributeDclInfo> matchExpr = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
					public final NAttributeDclInfo eval() {
						return (NAttributeDclInfo)(context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur));
					}
				});
				return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
					public final NodeFactory<NProductionStmt> eval() {
						// Fallback when the attribute is neither restricted nor implicit
						final Thunk<NodeFactory<NProductionStmt>> matchFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
							public final NodeFactory<NProductionStmt> eval() {
								return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
									public final NodeFactory<NProductionStmt> eval() {
										new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
											public final NodeFactory<NProductionStmt> eval() {
												return (NodeFactory)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:164:18\n")));
											}
										});
										// The fallback returns the same default partial factory
										// used when attr is not found. A declaration that matches
										// none of the four cases, even after following every
										// forward, is therefore treated like any other attribute
										// definition.
										return (NodeFactory)Util.uncheckedCast(Init.global_partialDefaultAttributeDef.eval());
									}
								}).eval();
							}
						});
						// Matches the decorated declaration against four declaration productions
						// by their Java class. It starts from the node passed in as the second
						// eval argument and follows forwards one step per pass.
						return new PatternLazy<DecoratedNode, NodeFactory<NProductionStmt>>() {
							public final NodeFactory<NProductionStmt> eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Each pass tests the current node only. The loop leaves through a
								// return, either on a class match or when the current node has no
								// forward.
								while(true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.getNode();
									// Implicit inherited declaration: the statement becomes an
									// error statement that carries the implicitErr list.
									if(scrutineeNode instanceof PimplicitInhDcl) {
										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(0);
											}
										});
										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												return (ConsCell)scrutinee.childAsIs(1);
											}
										});
										new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
										});
										return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
											public final NodeFactory<NProductionStmt> eval() {
												final Thunk<NodeFactory<NProductionStmt>> branchFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
													public final NodeFactory<NProductionStmt> eval() {
														return (NodeFactory)matchFail.eval();
													}
												});
												return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
													public final NodeFactory<NProductionStmt> eval() {
														final Thunk<NodeFactory<NProductionStmt>> ruleFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
															public final NodeFactory<NProductionStmt> eval() {
																return (NodeFactory)branchFail.eval();
															}
														});
														return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
															public final NodeFactory<NProductionStmt> eval() {
																new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
																	public final NodeFactory<NProductionStmt> eval() {
																		return (NodeFactory)ruleFail.eval();
																	}
																});
																// Partially applies the error-statement factory,
																// binding its argument 0 to the implicitErr local of
																// this node, read lazily. The outer invoke at the
																// end of evalForward then supplies the dl, attr, e
																// and location arguments to this partial result.
																return PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null);
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Implicit synthesized declaration: handled exactly like the
									// implicit inherited case, with implicitErr.
									if(scrutineeNode instanceof PimplicitSynDcl) {
										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(0);
											}
										});
										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												return (ConsCell)scrutinee.childAsIs(1);
											}
										});
										new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
										});
										return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
											public final NodeFactory<NProductionStmt> eval() {
												final Thunk<NodeFactory<NProductionStmt>> branchFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
													public final NodeFactory<NProductionStmt> eval() {
														return (NodeFactory)matchFail.eval();
													}
												});
												return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
													public final NodeFactory<NProductionStmt> eval() {
														final Thunk<NodeFactory<NProductionStmt>> ruleFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
															public final NodeFactory<NProductionStmt> eval() {
																return (NodeFactory)branchFail.eval();
															}
														});
														return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
															public final NodeFactory<NProductionStmt> eval() {
																new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
																	public final NodeFactory<NProductionStmt> eval() {
																		return (NodeFactory)ruleFail.eval();
																	}
																});
																// Same partial application as the inherited case,
																// again binding implicitErr.
																return PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null);
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Restricted inherited declaration: the statement becomes an
									// error statement carrying the restrictedErr list instead.
									if(scrutineeNode instanceof PrestrictedInhDcl) {
										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(0);
											}
										});
										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												return (ConsCell)scrutinee.childAsIs(1);
											}
										});
										new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
										});
										return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
											public final NodeFactory<NProductionStmt> eval() {
												final Thunk<NodeFactory<NProductionStmt>> branchFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
													public final NodeFactory<NProductionStmt> eval() {
														return (NodeFactory)matchFail.eval();
													}
												});
												return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
													public final NodeFactory<NProductionStmt> eval() {
														final Thunk<NodeFactory<NProductionStmt>> ruleFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
															public final NodeFactory<NProductionStmt> eval() {
																return (NodeFactory)branchFail.eval();
															}
														});
														return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
															public final NodeFactory<NProductionStmt> eval() {
																new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
																	public final NodeFactory<NProductionStmt> eval() {
																		return (NodeFactory)ruleFail.eval();
																	}
																});
																// Binds the restrictedErr local as argument 0 of the
																// error factory, leaving the remaining arguments to
																// the outer invoke.
																return PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null);
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Restricted synthesized declaration: same handling as the
									// restricted inherited case, with restrictedErr.
									if(scrutineeNode instanceof PrestrictedSynDcl) {
										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(0);
											}
										});
										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												return (ConsCell)scrutinee.childAsIs(1);
											}
										});
										new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
										});
										return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
											public final NodeFactory<NProductionStmt> eval() {
												final Thunk<NodeFactory<NProductionStmt>> branchFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
													public final NodeFactory<NProductionStmt> eval() {
														return (NodeFactory)matchFail.eval();
													}
												});
												return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
													public final NodeFactory<NProductionStmt> eval() {
														final Thunk<NodeFactory<NProductionStmt>> ruleFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
															public final NodeFactory<NProductionStmt> eval() {
																return (NodeFactory)branchFail.eval();
															}
														});
														return (NodeFactory)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
															public final NodeFactory<NProductionStmt> eval() {
																new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
																	public final NodeFactory<NProductionStmt> eval() {
																		return (NodeFactory)ruleFail.eval();
																	}
																});
																// Same restrictedErr binding as the restricted
																// inherited case.
																return PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null);
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// None of the four classes matched this node. If it cannot
									// forward, the search ends with the fallback factory.
									if(!scrutineeIter.getNode().hasForward()) {
										return (NodeFactory)matchFail.eval();
									}
									// Otherwise the next pass tests the forwarded declaration. For
									// example, a declaration production that forwards to a
									// restricted synthesized declaration fails all four tests on
									// the first pass and matches on the second.
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, ((NAttributeDclInfo)matchExpr.eval()).decorate(context, (Lazy[])null));
					}
				}).eval();
			}
		}).eval() : (NodeFactory)Util.uncheckedCast(Init.global_partialDefaultAttributeDef.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(1), context.childDecoratedLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable<Object>() {
		// Location argument for the chosen factory. It reads the location annotation of the term
		// that was decorated to make this context, and it is evaluated only when the forwarded
		// statement demands it. The cast to Alocation assumes that term carries a location
		// annotation.
		public final Object eval() {
		return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}
	})}, null);
	}

	/**
	 * Returns the shared table. This class assigns none of its entries.
	 */
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	/**
	 * Reads the shared flag table. Every entry starts false and this class sets none of them.
	 */
	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}

	/**
	 * Local equation for slot i. For example, the Init index of restrictedErr returns the Lazy
	 * defined in initProductionAttributeDefinitions, and unassigned slots return null.
	 */
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	/**
	 * This class puts no entries in localDecSites, so this returns null for every slot.
	 */
	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * Name of local slot i, indexed the same way as localAttributes. This class puts no names into
	 * occurs_local.
	 */
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	/**
	 * Fully qualified production name. Prodleton.getName and Factory.toString return the same
	 * string.
	 */
	public String getName() {
		return "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef";
	}

	/**
	 * Checks the seven children in position order against their declared types, then returns
	 * ProductionStmt as the node type. The first child that fails stops the check, and the
	 * exception names that child and this production.
	 */
	public final TypeRep getType() {
		try {
			// Uses the caching getter, so calling getType forces every child thunk in turn.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"),Reflection.getType(getChild__G_6()))) {
				// A false result from unify is reported as an internal error.
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			// A SilverException raised for this child is rethrown as a TraceException naming child
			// _G_6, so the failing position can be found from the trace.
			throw new TraceException("While constructing type of child \'_G_6\' of production \'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"),Reflection.getType(getChild_dl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'dl\' of production \'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"),Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'_G_4\' of production \'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"),Reflection.getType(getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'attr\' of production \'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"),Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"),Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'e\' of production \'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"),Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef\'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * Fills the shared static tables. It must run before any node of this production is decorated,
	 * because the getters return whatever the tables hold at that point and unset slots read as
	 * null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is built by right-nested String semigroup appends of five pieces: a tab and the
		// keyword, dl's unparse, a dot, attr's unparse, and the literal " = ;". Each tail is a
		// Thunk, so a later piece is computed only when the append demands it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("\tunrestricted"), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("."), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" = ;")}, null);
		}})}, null);
		}})}, null);
		}})}, null);
			}
		};
		// grammarName passes unchanged from this statement to dl, attr and e. The equations that
		// follow copy compiledGrammars, config, frame, env, flowEnv and originRules in the same
		// way, but each one only to the children it lists.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// compiledGrammars goes to dl and e only; attr gets no equation for it from this
		// production.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// config goes to all three nonterminal children, like grammarName.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// frame goes to dl and e only.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// env goes to all three nonterminal children.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// flowEnv goes to dl and e only.
		childInheritedAttributes[1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[5][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// finalSubst is given to e alone.
		childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// originRules goes to dl and e only.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// Creates the productionAttributes collection object only when the slot is empty, so an
		// object already stored there, along with anything attached to it, is kept. Its base is
		// then set to the empty list.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// Same create-if-absent pattern for defs, with an empty-list base.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// forwardExpr follows the same pattern, and so do returnExpr and undecorateExpr below,
		// each with an empty-list base.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// dl's defLHSattr is the decorated attr child, so dl can inspect the attribute being
		// defined.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(3);
			}
		};
		// attr's attrFor is dl's typerep. Together with the previous equation, each of the two
		// children reads a value from the other, and both values are demanded lazily through the
		// context.
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
			}
		};
		// containsPluck is the constant false for this statement.
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// restrictedErr is a one-element list holding a single err at the location of the
		// decorated term. Its message is "Unrestricted equations can only be used for attributes
		// not declared to be restricted or implicit; X is restricted", where X is attr's unparse.
		localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The list head is a Thunk, so the err value and its message are built only when
				// something reads the head.
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}
}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The message is assembled from three right-nested appends, so the attr unparse is
		// computed only when the full text is demanded.
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Unrestricted equations can only be used for attributes "), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("not declared to be restricted or implicit; "), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is restricted")}, null);
		}})}, null);
		}})}, null);
		}}));
		}
}), ConsCell.nil);
			}
		};
		// implicitErr is built the same way as restrictedErr, except that its message ends with "
		// is implicit".
		localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}
}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Unrestricted equations can only be used for attributes "), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("not declared to be restricted or implicit; "), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is implicit")}, null);
		}})}, null);
		}})}, null);
		}}));
		}
}), ConsCell.nil);
			}
		};
	}

	/**
	 * Shared runtime-type handler that rebuilds this production from ASTs or from raw arrays.
	 */
	public static final RTTIManager.Prodleton<PunrestrictedAttributeDef> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PunrestrictedAttributeDef> {

		@Override
		public PunrestrictedAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			TypeRep givenType;
			givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Fails when the requested type cannot unify with ProductionStmt. The message shows
			// both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef AST.");
			}
			if(childASTs.length != 7) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef expected 7 child(ren), but got "+childASTs.length+".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same length and order, so a missing annotation, an extra
			// one or a different name all fail here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
				Object c_unrestrictedKwd = null, 
				c_dl = null, 
				c_dot = null, 
				c_attr = null, 
				c_equal = null, 
				c_e = null, 
				c_semi = null, 
				location = null;
				// Children are reified in position order. A failure is rethrown with the child
				// name, the count 7 and its index, so the first bad child stops reification.
				try {c_unrestrictedKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), childASTs[0]);
				} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_6", 7, 0, e);
		}
				try {c_dl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]);
				} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "dl", 7, 1, e);
		}
				try {c_dot = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]);
				} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_4", 7, 2, e);
		}
				try {c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]);
				} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "attr", 7, 3, e);
		}
				try {c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
				} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_2", 7, 4, e);
		}
				try {c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
				} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "e", 7, 5, e);
		}
				try {c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
				} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_0", 7, 6, e);
		}
				// The single annotation, location, is reified as a Location value, and a failure
				// is reported under its annotation name.
				try {location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "silver:core:location", e);
		}
			return new PunrestrictedAttributeDef(c_unrestrictedKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
		}

		@Override
		public PunrestrictedAttributeDef constructDirect(final Object[] children, final Object[] annos) {
			int c = 0;
			Object c_unrestrictedKwd = children[c];
			c++;
			Object c_dl = children[c];
			c++;
			Object c_dot = children[c];
			c++;
			Object c_attr = children[c];
			c++;
			Object c_equal = children[c];
			c++;
			Object c_e = children[c];
			c++;
			Object c_semi = children[c];
			c++;
			// The counter restarts at 0 because annotations are read from their own array.
			c = 0;
			Object location = annos[c];
			c++;
			return new PunrestrictedAttributeDef(c_unrestrictedKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef";
		}

		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text of the production. Its seven child symbols match getChildCount.
			return "top::ProductionStmt ::= 'unrestricted' dl::DefLHS '.' attr::QNameAttrOccur '=' e::Expr ';' ";
		}

		@Override
		public int getChildCount() {
			return 7;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, location, matching the reify check and the named parameter in
			// Factory.getType.
			return 1;
		}

		/**
		 * Returns occurs_inh, which is not declared in this class.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		/**
		 * Exposes the same shared table that initProductionAttributeDefinitions fills, with null
		 * rows at the terminal positions.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PunrestrictedAttributeDef> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory used when the production is called as a function value.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken in grammar order, and the location comes from annotations[0].
			return new PunrestrictedAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// Curried type made of nine applications. FunctionTypeRep(7, with one named parameter
			// "location") is applied to the seven child types, then to Location for the named
			// parameter, then to ProductionStmt as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd")), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		
		@Override
		public final String toString() {
			// Same production name as getName.
			return "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef";
		}
	}

}
