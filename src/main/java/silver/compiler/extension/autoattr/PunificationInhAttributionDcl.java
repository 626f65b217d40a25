/*
 * Defines a Silver production of the AGDcl nonterminal with four children plus a location
 * annotation: a decorated QName, an optional bracketed type list, a second QName and another
 * optional type list. Its meaning comes from forwarding to a default attribution declaration.
 * evalForward passes the decorated first child and the last two children through. It replaces the
 * first type list with one built from the second QName and its type list when the given list holds
 * no types. The static tables filled by initProductionAttributeDefinitions supply the unparse
 * string, an empty moduleNames base and inherited grammarName, env and flowEnv for the children.
 * Prodleton and Factory rebuild instances from ASTs or positional arrays, and evalUndecorate turns
 * a decorated instance back into a plain attribution declaration.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production: silver:compiler:extension:autoattr:unificationInhAttributionDcl
 * Type: silver:compiler:definition:core:AGDcl
 */
 @SuppressWarnings({"unused", "unchecked", "deprecation", "CanBeFinal", "RedundantSuppression"})
public final class PunificationInhAttributionDcl extends NAGDcl {
    // Child slot indices, in the same order as the constructor parameters, childTypes, the rows of
    // childInheritedAttributes and the positions read by constructDirect and Factory.invoke.
    public static final int i_at = 0;
    public static final int i_attl = 1;
    public static final int i_nt = 2;
    public static final int i_nttl = 3;
    // Slot i_at holds null while the other three name the nonterminal each child must be; at is
    // typed as a decorated QName in getType and reify instead.
    public static final String[] childTypes = {null,"silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
    		"silver:compiler:definition:core:QName",
    		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};

	// The local attribute count comes from the grammar's Init class; the per-local arrays below
	// are sized from it and share the same key.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationInhAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Shared by every instance and indexed by the AGDcl synthesized-attribute numbering; slots
	// that nothing assigns stay null, and getSynthesized returns them as they are.
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	// One row per child, indexed by i_at to i_nttl; the static block below sizes each row by the
	// inherited-attribute count of that child's nonterminal.
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Each child field first holds whatever the constructor received, which may be an unevaluated
	// thunk. Its getter then overwrites it with the demanded value.
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;

	public static final RTTIManager.Prodleton<PunificationInhAttributionDcl> prodleton;
	public static final NodeFactory<NAGDcl> factory;

	static {
		// at and nt rows use QName's inherited-attribute count, and attl and nttl rows use
		// BracketedOptTypeExprs', so the Init indices used in initProductionAttributeDefinitions
		// stay in range.
		childInheritedAttributes[i_at] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[i_attl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[i_nt] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[i_nttl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		prodleton = new Prodleton();
		factory = new Factory();
	}

	// Every shorter constructor ends here. origin and isUniqueInvocation are not stored by this
	// class; the flag is passed to super.
	public PunificationInhAttributionDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child_at = c_at;
		child_attl = c_attl;
		child_nt = c_nt;
		child_nttl = c_nttl;
	}

	// Same as the full constructor with isUniqueInvocation set to false.
	public PunificationInhAttributionDcl(final NOriginInfo origin, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
		this(origin, false, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
	}

	public PunificationInhAttributionDcl(final boolean isUniqueInvocation, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
		// For callers without an origin; passes null for it.
		this(null, isUniqueInvocation, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
	}

	// Shortest form, used by Prodleton and Factory: no origin and isUniqueInvocation false.
	public PunificationInhAttributionDcl(final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_silver_core_location) {
		this(null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
	}

	// Forces the at child with Util.demand and caches the result in the field, so later calls and
	// getChildLazy see the evaluated DecoratedNode; a value of another type fails the cast with
	// ClassCastException.
	public final DecoratedNode getChild_at() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_at);
		child_at = result;
		return result;
	}

	// Same demand-and-cache step as getChild_at, cast to the type-list nonterminal.
	public final NBracketedOptTypeExprs getChild_attl() {
		final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_attl);
		child_attl = result;
		return result;
	}

	// Same demand-and-cache step, cast to QName because nt is stored undecorated.
	public final NQName getChild_nt() {
		final NQName result = (NQName) Util.demand(child_nt);
		child_nt = result;
		return result;
	}

	public final NBracketedOptTypeExprs getChild_nttl() {
		final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_nttl);
		child_nttl = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the chosen child through its getter; an index outside 0 to 3 yields null rather
		// than an exception.
		switch (index) {
			case i_at: return getChild_at();
			case i_attl: return getChild_attl();
			case i_nt: return getChild_nt();
			case i_nttl: return getChild_nttl();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing it, so the result is a thunk until a getter has
		// run and the cached value afterwards.
		switch (index) {
			case i_at: return child_at;
			case i_attl: return child_attl;
			case i_nt: return child_nt;
			case i_nttl: return child_nttl;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Only at has a decoration site. evalForward creates the forward's first child with
		// createDecoratedChild(0), so both places must keep using index 0.
		switch (index) {
			// The decorated child is taken from the forward's first child
			case i_at: return context -> context.forward().childDecorated(0);
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must stay equal to the number of i_ constants and to the four-child checks in Prodleton.
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	// Rebuilds a plain attribution declaration from the decorated node. Keyword tokens are made
	// fresh with bogus locations, the four children are undecorated lazily from the context, and
	// the location is read from the term that was decorated. Each argument is a Thunk, so nothing
	// is computed until the result is examined.
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PattributionDcl(false, new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TAttribute_kwd(new StringCatter("attribute"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(0)), Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TOccurs_kwd(new StringCatter("occurs"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TOn_kwd(new StringCatter("on"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The location annotation is recovered through getTermThatWasDecorated rather than
				// from a stored field, so it is the location of the term this context decorated.
				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}));
	}

	@Override
	public boolean hasForward() {
		// Returning true makes the runtime build a forward with evalForward for this production.
		return true;
	}

	// Builds the forward PdefaultAttributionDcl. Its arguments are, in order: the uniqueness flag
	// true, a fresh decoration of child 0, a type list chosen below, the undecorated nt and nttl
	// children and the decorated term's location.
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PdefaultAttributionDcl(true, new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Decorates child 0 anew for the forward; getChildDecSite then reports the
				// forward's child 0 as the decoration site of at.
				return context.createDecoratedChild(0);
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Keep the given attribute type list if it is non-empty, otherwise build <nt nttl>
				return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Reads the types synthesized attribute of child 1 lazily and takes the
						// length of that list through the List Length instance.
						return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
					}
				}), Integer.valueOf(0)}, null)).booleanValue()
					? (NBracketedOptTypeExprs) context.childDecorated(1).undecorate()
					: new PbotlSome(false, new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new PbTypeList(false, new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new TLT_t(new StringCatter("<"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
								}
							}), new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new PtypeListSingle(false, new Thunk(new Thunk.Evaluable<NTypeExpr>() {
										@Override
										public final NTypeExpr eval() {
											// Child 3 (nttl) is wrapped once in this thunk and
											// evaluated by both pattern matches below, the
											// PbotlSome attempt first and then the PbotlNone
											// fallback.
											final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return context.childDecorated(3);
												}
											});
											return (NTypeExpr) new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
												@Override
												public final NTypeExpr eval() {
													// Fallback used when nttl is not a PbotlSome
													// anywhere along its forwarding chain. It tries the
													// PbotlNone case and, if that also fails, raises the
													// pattern-match error below.
													final Thunk<NTypeExpr> matchFailOuter = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
														@Override
														public final NTypeExpr eval() {
															return (NTypeExpr) new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
																@Override
																public final NTypeExpr eval() {
																	final Thunk<NTypeExpr> matchFailInner = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
																		@Override
																		public final NTypeExpr eval() {
																			// Reached only when nttl matches neither PbotlSome
																			// nor PbotlNone after following its forwards; Perror
																			// raises the failure with this message.
																			return (NTypeExpr) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Unification.sv:53:14\n")));
																		}
																	});
																	return new PatternLazy<DecoratedNode, NTypeExpr>() {
																		@Override
																		public final NTypeExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																			// Walks the scrutinee's forwarding chain. A node
																			// that is not PbotlNone but has a forward is
																			// replaced by that forward and checked again, so a
																			// production that forwards to PbotlNone still
																			// matches.
																			while (true) {
																				final DecoratedNode scrutinee = scrutineeIter;
																				final Node scrutineeNode = scrutinee.getNode();
																				if (scrutineeNode instanceof PbotlNone) {
																					// With no parameters after nt, the single type is
																					// just nt's nominal type, built from nt's qNameType
																					// attribute and this term's location. Example: nt
																					// Foo with an empty nttl gives the list <Foo>.
																					return new PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																						}
																					}));
																				}
																				// Neither a match nor a forward left: fail through
																				// matchFailInner.
																				if (!scrutineeIter.getNode().hasForward()) { return (NTypeExpr) matchFailInner.eval(); }
																				scrutineeIter = scrutineeIter.forward();
																			}
																		}
																	}.eval(context, (DecoratedNode) matchExpr.eval());
																}
															}).eval();
														}
													});
													// First attempt: looks for PbotlSome in nttl,
													// following forwards the same way the fallback does.
													return new PatternLazy<DecoratedNode, NTypeExpr>() {
														@Override
														public final NTypeExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															while (true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final Node scrutineeNode = scrutinee.getNode();
																if (scrutineeNode instanceof PbotlSome) {
																	// The first child is taken from the node that
																	// matched, not from nttl itself. This matters when
																	// the match succeeded only on a forward of nttl.
																	final Thunk<DecoratedNode> pvTail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																		@Override
																		public final DecoratedNode eval() {
																			return scrutinee.childDecorated(0);
																		}
																	});
																	return (NTypeExpr) new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
																		@Override
																		public final NTypeExpr eval() {
																			final Thunk<NTypeExpr> matchFailInner = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
																				@Override
																				public final NTypeExpr eval() {
																					return (NTypeExpr) matchFailOuter.eval();
																				}
																			});
																			return (NTypeExpr) new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
																				@Override
																				public final NTypeExpr eval() {
																					final Thunk<DecoratedNode> tailCopy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																						@Override
																						public final DecoratedNode eval() {
																							return (DecoratedNode) pvTail.eval();
																						}
																					});
																					// Applies nt's nominal type to the undecorated first
																					// child of the matched PbotlSome, so the parameters
																					// written after nt become arguments of nt's type
																					// inside the new list.
																					return new PappTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return new PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																								}
																							}));
																						}
																					}), Thunk.transformUndecorate(tailCopy), new Thunk(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																						}
																					}));
																				}
																			}).eval();
																		}
																	}).eval();
																}
																// Not a PbotlSome and nothing to forward to: switch
																// to the PbotlNone attempt in matchFailOuter.
																if (!scrutineeIter.getNode().hasForward()) { return (NTypeExpr) matchFailOuter.eval(); }
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context, (DecoratedNode) matchExpr.eval());
												}
											}).eval();
										}
									}), new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
										}
									}));
								}
							}), new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new TGT_t(new StringCatter(">"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
								}
							}), new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
								}
							}));
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
						}
					}));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}));
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		// Grammar-qualified production name; Prodleton.getName and Factory.toString return the
		// same string.
		return "silver:compiler:extension:autoattr:unificationInhAttributionDcl";
	}

	// Forces every child and checks each child's runtime type against the production signature, in
	// child order. A unification mismatch, or any SilverException raised while checking, is
	// rethrown as a TraceException naming the child. On success the result is the AGDcl base type.
	@Override
	public final TypeRep getType() {
		try {
			// at must unify with Decorated QName, while nt at index 2 is checked as a plain QName.
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_at()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_nt()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_nttl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nttl' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	// Fills the shared static attribute tables that the instance getters read directly. Until it
	// runs, the slots it assigns hold null.
	static void initProductionAttributeDefinitions() {
		// Unparse is a right-nested chain of String appends: 'attribute ', at's unparse, attl's
		// unparse, ' occurs on ', nt's unparse, nttl's unparse and ';'. Example: with at as a, nt
		// as Foo and both lists unparsing empty, the result is 'attribute a occurs on Foo;'.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
					new StringCatter("attribute "),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
								context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
											context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
														new StringCatter(" occurs on "),
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
																	context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
																				context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
																				new StringCatter(";")}, null);
																		}
																	})}, null);
															}
														})}, null);
												}
											})}, null);
									}
								})}, null);
						}
					})}, null);
			}
		};
		// The moduleNames slot may already hold a collection object; a CAmoduleNames is created
		// only when the slot is still null, and this production then sets its base value.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// grammarName, env and flowEnv of this AGDcl are copied to children below. attl and nttl
		// receive all three, nt receives grammarName and env but not flowEnv, and at receives none
		// here.
		childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[i_nt][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// env flows unchanged from this AGDcl into both type lists and nt, the same way
		// grammarName does above.
		childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[i_nt][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// flowEnv is given only to the two type lists; the nt row has no flowEnv slot set.
		childInheritedAttributes[i_attl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[i_nttl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			}
		};
	}

	// Runtime type handle for this production. reify rebuilds an instance from an AST with type
	// checks, and constructDirect rebuilds one from positional arrays without them.
	public static final class Prodleton extends RTTIManager.Prodleton<PunificationInhAttributionDcl> {
		@Override
		public PunificationInhAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			int locationIndex = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationInhAttributionDcl AST.");
			}
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:autoattr:unificationInhAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {
				"silver:core:location"
			};
			// Arrays.equals compares length and order, so an empty or longer annotation list is
			// rejected here before annotationASTs[0] is read.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:unificationInhAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			final Object term_at;
			try {
				// at is reified as a Decorated QName, the same type getType checks for it.
				term_at = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch (SilverException e) {
				// The wrapper records the production name, the child name, the child count 4 and
				// this child's index 0; the later children use indices 1 to 3.
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "at", 4, 0, e);
			}

			final Object term_attl;
			try {
				term_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "attl", 4, 1, e);
			}

			final Object term_nt;
			try {
				term_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "nt", 4, 2, e);
			}

			final Object term_nttl;
			try {
				term_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "nttl", 4, 3, e);
			}

			final Object term_location;
			try {
				term_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "silver:core:location", e);
			}

			// Uses the shortest constructor, so origin is null and isUniqueInvocation false.
			return new PunificationInhAttributionDcl(term_at, term_attl, term_nt, term_nttl, term_location);
		}

		@Override
		public PunificationInhAttributionDcl constructDirect(final Object[] children, final Object[] annotations) {
			// Reads children in i_at to i_nttl order, then resets counter to read annotations from
			// index 0. There is no length check, so arrays that are too short throw
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object term_at = children[counter];
			counter++;
			final Object term_attl = children[counter];
			counter++;
			final Object term_nt = children[counter];
			counter++;
			final Object term_nttl = children[counter];
			counter++;
			counter = 0;

			final Object term_location = annotations[counter];
			counter++;
			return new PunificationInhAttributionDcl(term_at, term_attl, term_nt, term_nttl, term_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:unificationInhAttributionDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override public String getTypeUnparse() { return "top::AGDcl ::= at::Decorated! QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs "; }
		/**
		 * These counts agree with reify's four-child check and its single location annotation.
		 */
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PunificationInhAttributionDcl.occurs_inh; }
		@Override public String[] getChildTypes() { return PunificationInhAttributionDcl.childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PunificationInhAttributionDcl.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PunificationInhAttributionDcl> getProdleton() {
		return prodleton;
	}

	// Function-value form of the production. invoke ignores originCtx and builds an instance from
	// the first four children and the first annotation.
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PunificationInhAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: FunctionTypeRep with four parameters and the named location
			// annotation, applied in turn to the four child types, the Location type and the AGDcl
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:unificationInhAttributionDcl";
		}
	}
}
