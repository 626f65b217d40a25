/*
 * Represents the type expression `Decorated! t`, which has no explicit reference set, as a node of
 * the attribute-grammar runtime. It holds a keyword child, an inner `NTypeExpr` child and a
 * location annotation. Static tables map attribute indexes to `Lazy` definitions.
 * `initProductionAttributeDefinitions` fills these tables, and the runtime reads them through
 * `getSynthesized`, `getChildInheritedAttributes` and the other getters. The three attributes it
 * defines are `unparse`, `typerep` (a unique decorated type whose inherited set comes from the
 * flow environment) and a piece of the shared `errors` collection. `Prodleton` rebuilds instances
 * from reflected ASTs or positional arrays, and `Factory` builds them from child and annotation
 * arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.flow.env.PgetInhsForNtRef;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinhSetType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PuniqueDecoratedType;
import silver.compiler.definition.type.PvarType;
import silver.core.Alocation;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Psort;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Production node for `Decorated! t`. Instances hold only their children and annotation; every
 * attribute definition lives in the static arrays shared by all instances.
 */
public final class PuniqueRefDefaultTypeExpr extends NTypeExpr {
	/**
	 * Child slot indexes. They are used by the `getChild` and `getChildLazy` switches and by the
	 * `childDecorated*` lookups in the attribute definitions.
	 */
	public static final int i__G_1 = 0;
	public static final int i_t = 1;
	/**
	 * One entry per child slot. Slot 0 is null, so the keyword child has no nonterminal type; slot
	 * 1 names the inner type expression's nonterminal.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:TypeExpr"};
	/**
	 * Count of local attributes, read from `Init`. It sizes every per-local table below, and
	 * `getNumberOfLocalAttrs` reports it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_uniqueRefDefaultTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the `Init` synthesized-attribute indexes of `TypeExpr`. Entries stay null until
	 * `initProductionAttributeDefinitions` assigns them, so `getSynthesized` returns null for any
	 * attribute it does not set.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];

	/**
	 * Outer index is the child slot. Only slot 1 gets an inner array below; slot 0 stays null
	 * because that child carries no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[1] = new Lazy[NTypeExpr.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Both children are marked -1 here, so neither child has an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or the forced value. The getter below replaces the thunk
	 * with its value on first access.
	 */
	private Object child__G_1;
	private Object child_t;

	/**
	 * Main constructor; the others delegate to it. The `origin` argument is accepted but not
	 * stored by this class, and the location goes to the superclass together with
	 * `isUniqueInvocation`.
	 */
	public PuniqueRefDefaultTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);

		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}

	/**
	 * Overload that defaults `isUniqueInvocation` to false.
	 */
	public PuniqueRefDefaultTypeExpr(final NOriginInfo origin, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
		this(origin, false, c__G_1, c_t, a_silver_core_location);
	}

	/**
	 * Overload that passes a null origin.
	 */
	public PuniqueRefDefaultTypeExpr(final boolean isUniqueInvocation, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c__G_1, c_t, a_silver_core_location);
	}

	/**
	 * Shortest overload: null origin and `isUniqueInvocation` false. It is used by
	 * `evalUndecorate`, `reify`, `constructDirect` and `Factory`.
	 */
	public PuniqueRefDefaultTypeExpr(final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
		this(null, c__G_1, c_t, a_silver_core_location);
	}

	/**
	 * `Util.demand` forces the stored thunk. The cast fails with a `ClassCastException` if the
	 * forced value is not the keyword type.
	 */
	public final TUniqueDecorated_tkwd getChild__G_1() {
		final TUniqueDecorated_tkwd result = (TUniqueDecorated_tkwd)Util.demand(child__G_1);
		child__G_1 = result; // Overwrite the Thunk; there's no reason to evaluate this again.
		return result;
	}

	/**
	 * Forces the inner type expression and caches it in place, the same way as the keyword getter.
	 */
	public final NTypeExpr getChild_t() {
		final NTypeExpr result = (NTypeExpr)Util.demand(child_t);
		child_t = result; // Overwrite the Thunk; there's no reason to evaluate this again.
		return result;
	}

	/**
	 * Forces the requested child. Any index other than 0 or 1 yields null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case i__G_1: return getChild__G_1();
			case i_t: return getChild_t();
			default: return null;
		}
	}

	/**
	 * Returns the stored field as is, which may still be a thunk, so reading a child here never
	 * triggers evaluation.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case i__G_1: return child__G_1;
			case i_t: return child_t;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy getSynthesized(final int attr) {
		return synthesizedAttributes[attr];
	}

	public Lazy[] getLocalInheritedAttributes(final int prod) {
		return localInheritedAttributes[prod];
	}

	public Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}

	/**
	 * Rebuilds an undecorated copy. The keyword child is reused as stored, while the inner child
	 * is taken undecorated from `dn` so attributes computed on it are not carried over. The origin
	 * and the unique flag fall back to the defaults of the three-argument constructor.
	 */
	public Node evalUndecorate(final DecoratedNode dn) {
		return new PuniqueRefDefaultTypeExpr(this.child__G_1, dn.childUndecoratedLazy(i_t), this.anno_silver_core_location);
	}

	/**
	 * Returns false, so the runtime never calls `evalForward`; that method only throws.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context__) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	public boolean getLocalIsForward(final int prod) {
		return localIsForward[prod];
	}

	public Lazy getLocal(final int attr) {
		return localAttributes[attr];
	}

	public Lazy getLocalDecSite(final int attr) {
		return localDecSites[attr];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr";
	}

	/**
	 * Forces both children and unifies each one's runtime type with its declared type. Any
	 * unification failure is rethrown as a `TraceException` naming the child. The result is always
	 * the `TypeExpr` base type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:UniqueDecorated_tkwd"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	/**
	 * Installs this production's attribute definitions into the static tables. Until it runs,
	 * lookups for these attributes find null entries.
	 */
	static void initProductionAttributeDefinitions() {
		// `unparse` prepends the literal keyword to the inner expression's `unparse` through the
		// String semigroup. For example, an inner unparse of `Foo` gives `Decorated! Foo`.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Decorated! "), context.childDecoratedSynthesizedLazy(PuniqueRefDefaultTypeExpr.i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) }, null);
		}};
		// `typerep` wraps the inner expression's typerep in `PuniqueDecoratedType`. The second
		// argument is an inherited-set type built lazily from the nested thunks below.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new PuniqueDecoratedType(false, context.childDecoratedSynthesizedLazy(PuniqueRefDefaultTypeExpr.i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new PinhSetType(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Sorts the attribute-name list with the String `Ord` instance, so the
					// inherited set does not depend on the order the flow environment returns.
					return Psort.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						// The List `concat` flattens the value returned by `PgetInhsForNtRef` into
						// a single list before the sort.
						return ((NodeFactory<ConsCell>)Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return PgetInhsForNtRef.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								// Decorates the inner typerep with no inherited attributes to read
								// its `typeName`. That name and this node's inherited `flowEnv`
								// are what `PgetInhsForNtRef` is asked about.
								return ((Decorable)context.childDecorated(PuniqueRefDefaultTypeExpr.i_t).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).<NType>decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
							}}), context.contextInheritedLazy(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr));
						}}) }, null);
					}}));
				}}));
			}}));
		}};
		// `errors` is a collection attribute shared by several productions. The `CAerrors` holder
		// is created only when absent, so pieces other code has already added are kept.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
				// Match subject: the `baseType` of the inner typerep, computed lazily and
				// decorated only when the pattern below runs.
				final Thunk<NType> __SV_LOCAL_31476___match_expr_31477 =/*__SV_LOCAL_31476___match_expr_31477*/new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
					return ((Decorable)context.childDecorated(PuniqueRefDefaultTypeExpr.i_t).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).<NType>decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
				}});
				return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					// Fallback when no pattern case applies. It yields a one-element error list at
					// the inner term's location, ending in "is not a nonterminal, and cannot be
					// Decorated!.".
					final Thunk<ConsCell> __SV_LOCAL_31489___match_fail_31490 =/*__SV_LOCAL_31489___match_fail_31490*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							return Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:404:4\n")));
							}});
							return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
									return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PuniqueRefDefaultTypeExpr.i_t))).getAnno_silver_core_location();
								}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(PuniqueRefDefaultTypeExpr.i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(" is not a nonterminal, and cannot be Decorated!.") }, null);
								}}));
							}}), ConsCell.nil);
						}}).eval();
					}});
					// Tries each case against the decorated base type. When none matches and the
					// node forwards, the loop follows the forward and tries again; if it does not
					// forward, the fallback error is returned.
					return new PatternLazy<DecoratedNode, ConsCell>() { public ConsCell eval(final DecoratedNode p, DecoratedNode p_i) {
						while (true) {
							DecoratedNode p0 = p_i;
							Node p0_n = p0.getNode();
							// Nonterminal case. Child 0 is the type's name as a string, and the
							// boolean at child 2 picks the outcome through the inner boolean
							// pattern.
							if (p0_n instanceof PnonterminalType) { /*p0_n*/
								final Thunk<StringCatter> __SV_LOCAL___pv31491___sv_pv_31492_fn =/*__SV_LOCAL___pv31491___sv_pv_31492_fn*/new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
									return (StringCatter)p0.childAsIs(0);
								}});
								new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return (ConsCell)p0.childAsIs(1);
								}});
								final Thunk<Boolean> __SV_LOCAL___pv31495___sv_tmp_pv_31496 =/*__SV_LOCAL___pv31495___sv_tmp_pv_31496*/new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
									return (Boolean)p0.childAsIs(2);
								}});
								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
									return (Boolean)p0.childAsIs(3);
								}});
								return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									// These fallback thunks only delegate outward, one level at a
									// time, to the outer fallback. The reached path never uses
									// them, because the false branch goes to the thunk defined
									// next.
									final Thunk<ConsCell> __SV_LOCAL_31500___match_fail_31499 =/*__SV_LOCAL_31500___match_fail_31499*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return __SV_LOCAL_31489___match_fail_31490.eval();
									}});
									return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										final Thunk<ConsCell> __SV_LOCAL_31502___match_fail_31501 =/*__SV_LOCAL_31502___match_fail_31501*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											return __SV_LOCAL_31500___match_fail_31499.eval();
										}});
										return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											// Reached when the boolean at child 2 is false. It
											// returns `ConsCell.nil`, so an ordinary nonterminal
											// adds no error.
											final Thunk<ConsCell> __SV_LOCAL_31507___match_fail_31508 =/*__SV_LOCAL_31507___match_fail_31508*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
													final Thunk<ConsCell> __SV_LOCAL_31504___match_fail_31503 =/*__SV_LOCAL_31504___match_fail_31503*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														return __SV_LOCAL_31502___match_fail_31501.eval();
													}});
													return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														return __SV_LOCAL_31504___match_fail_31503.eval();
														}});
														return ConsCell.nil;
													}}).eval();
												}}).eval();
											}});
											// Matches on the boolean read from child 2 of the
											// nonterminal type.
											return new PatternLazy<Boolean, ConsCell>() { public ConsCell eval(final DecoratedNode p, Boolean p_i) {
												Boolean p2 = p_i;
												// A true flag produces one error at the inner term's
												// location.
												if (p2)  { /*p2_b*/
													return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														return __SV_LOCAL_31507___match_fail_31508.eval();
														}});
														return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
															final Thunk<StringCatter> __SV_LOCAL_31511_fn =/*__SV_LOCAL_31511_fn*/new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
																return __SV_LOCAL___pv31491___sv_pv_31492_fn.eval();
															}});
															return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PuniqueRefDefaultTypeExpr.i_t))).getAnno_silver_core_location();
																}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
																	// The message is built from the name in child 0. For
																	// example, a name `Foo` gives `Foo is a data
																	// nonterminal and cannot be decorated`.
																	return new StringCatter(__SV_LOCAL_31511_fn.eval(), new StringCatter(" is a data nonterminal and cannot be decorated"));
																}}));
															}}), ConsCell.nil);
														}}).eval();
													}}).eval();
												} /*p2_b*/
												return __SV_LOCAL_31507___match_fail_31508.eval();
											}}.eval(context, __SV_LOCAL___pv31495___sv_tmp_pv_31496.eval());
										}}).eval();
									}}).eval();
								}}).eval();
							} /*p0_n*/
							// Skolem case. A rigid type variable cannot be given a default
							// reference set, so one error asks for an explicit set.
							if (p0_n instanceof PskolemType) { /*p0_n*/
								new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
									return p0.childDecorated(0);
								}});
								return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return __SV_LOCAL_31489___match_fail_31490.eval();
									}});
									return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
											return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PuniqueRefDefaultTypeExpr.i_t))).getAnno_silver_core_location();
										}}), new StringCatter("polymorphic Decorated! types must specify an explicit reference set"));
									}}), ConsCell.nil);
								}}).eval();
							} /*p0_n*/
							// Type-variable case. It gives the same single error as the skolem
							// case.
							if (p0_n instanceof PvarType) { /*p0_n*/
								new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
									return p0.childDecorated(0);
								}});
								return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return __SV_LOCAL_31489___match_fail_31490.eval();
									}});
									return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
											return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PuniqueRefDefaultTypeExpr.i_t))).getAnno_silver_core_location();
										}}), new StringCatter("polymorphic Decorated! types must specify an explicit reference set"));
									}}), ConsCell.nil);
								}}).eval();
							} /*p0_n*/
							// No case matched and there is no forward, so the outer fallback
							// supplies the "not a nonterminal" error.
							if (!p_i.getNode().hasForward()) return __SV_LOCAL_31489___match_fail_31490.eval();
							// Moves to the forwarded node and repeats the checks on it.
							p_i = p_i.forward();
						}
					}}.eval(context, __SV_LOCAL_31476___match_expr_31477.eval().<NType>decorate(context, (Lazy[])null));
				}}).eval();
			}}).eval();
		}});
	}

	/**
	 * Runtime type information for this production, used by reflection to rebuild nodes from ASTs
	 * or raw arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PuniqueRefDefaultTypeExpr> {
		public Prodleton() { }

		/**
		 * Validates in order: the result type must unify with `TypeExpr`, there must be exactly
		 * two child ASTs, and the annotation names must be exactly `silver:core:location`. Only
		 * then is each part reified, and any failure is wrapped with the production, the child or
		 * annotation name, and the index.
		 */
		public PuniqueRefDefaultTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final int ia_silver_core_location = 0;
			final TypeRep givenType__silver_compiler_definition_type_syntax_TypeExpr = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// If the caller expects a type that does not unify with `TypeExpr`, this throws a
			// `SilverError` before any child is touched.
			if (!TypeRep.unify(resultType, (TypeRep)givenType__silver_compiler_definition_type_syntax_TypeExpr)) {
				throw new SilverError( "reify is constructing " + resultType.toString() + ", but found " + givenType__silver_compiler_definition_type_syntax_TypeExpr.toString() + " production silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr AST." );
			}
			// Example: three child ASTs produce "expected 2 child(ren), but got 3.".
			if (childASTs.length != 2) {
				throw new SilverError(("Production silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr expected 2 child(ren), but got " + childASTs.length) + ".");
			}
			final String[] expectedAnnotationNames = {
				"silver:core:location"
			};
			// `Arrays.equals` compares length and order. Missing, extra or differently named
			// annotations all fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(("Production silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none")) + ".");
			}
			Object c__G_1 = null;
			Object c_t;
			{
				try {
					// Child 0 is reified as the keyword terminal type; a failure reports child
					// name `_G_1` at index 0 of 2.
					c__G_1 = Reflection.<TUniqueDecorated_tkwd>reify(rules, (TypeRep)new BaseTypeRep("silver:compiler:definition:type:syntax:UniqueDecorated_tkwd"), childASTs[0]);
					c_t = null;
				} catch (final SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr", "_G_1", 2, 0, e);
				}
			}
			Object a_silver_core_location;
			{
				try {
					// Child 1 is reified as a `TypeExpr`; a failure reports child `t` at index 1
					// of 2.
					c_t = Reflection.<NTypeExpr>reify(rules, (TypeRep)new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
					a_silver_core_location = null;
				} catch (final SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr", "t", 2, 1, e);
				}
			}
			{
				try {
					// Uses the position found above (0), which is valid because the names were
					// just checked to be exactly that one entry.
					a_silver_core_location = Reflection.<Alocation>reify(rules, (TypeRep)new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
				} catch (final SilverException e) {
					throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr", "silver:core:location", e);
				}
			}
			return new PuniqueRefDefaultTypeExpr(c__G_1, c_t, a_silver_core_location);
		}

		/**
		 * Reads children and annotations by position, with no type or length checks. `counter__`
		 * is reset so the annotation read starts at index 0.
		 */
		public PuniqueRefDefaultTypeExpr constructDirect(final Object[] children, final Object[] annotations) {
			int counter__ = 0;
			final Object c__G_1 = children[counter__++];
			final Object c_t = children[counter__++];
			counter__ = 0;
			final Object a_silver_core_location = annotations[counter__++];
			return new PuniqueRefDefaultTypeExpr(c__G_1, c_t, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr";
		}

		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}

		/**
		 * Signature text shown in reflection messages, written with the grammar's own syntax.
		 */
		public String getTypeUnparse() {
			return "top::TypeExpr ::= 'Decorated!' t::TypeExpr ";
		}

		/**
		 * Matches the two-child check in `reify` and `getNumberOfChildren`.
		 */
		public int getChildCount() {
			return 2;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PuniqueRefDefaultTypeExpr> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared instance, returned by every node's `getProdleton`.
	 */
	public static final RTTIManager.Prodleton<PuniqueRefDefaultTypeExpr> prodleton = new Prodleton();

	/**
	 * Constructs nodes from positional arrays. The runtime can call it as a function value.
	 */
	public static final class Factory extends NodeFactory<NTypeExpr> {
		public Factory() {}

		/**
		 * `children[0]` is the keyword and `children[1]` the inner expression; `annotations[0]` is
		 * the location. The origin context is not used.
		 */
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PuniqueRefDefaultTypeExpr(children[0], children[1], annotations[0]);
		}

		/**
		 * Curried function type that takes the keyword type, `TypeExpr` and `Location`, and
		 * returns `TypeExpr`. The arity 2 and the single name `location` mark the last argument as
		 * the named annotation.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:type:syntax:UniqueDecorated_tkwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}

		public final String toString() { return "silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr"; }
	}

	/**
	 * Shared factory instance for building this production as a function value.
	 */
	public static final NodeFactory<NTypeExpr> factory = new Factory();
}
