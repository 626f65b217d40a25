/*
 * Models one `@link[id]` piece of a documentation comment as a tree node with four token children
 * and a location annotation. Its attribute definitions look the id's lexeme up in the inherited
 * docEnv and store the result list in a local. From that local, `body` renders either a pointer to
 * the one matching declaration or a broken-link marker, and `errors` adds a warning unless the
 * lookup found exactly one match. The per-production static tables are shared by every instance
 * and are filled by initProductionAttributeDefinitions. Prodleton and Factory build instances from
 * ASTs or from plain child arrays.
 */
package silver.compiler.extension.doc.core.doclang;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node class for the `linkCommentPart` production. Per-node state is only the four children; every
 * attribute equation lives in the static tables below and is shared by all instances.
 */
public final class PlinkCommentPart extends NDclCommentPart {
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_id = 2;
public static final int i__G_0 = 3;
/**
 * One entry per child. Each entry is null because no child here is a nonterminal whose type needs
 * recording.
 */
public static final String[] childTypes = {null,null,null,null};
/**
 * Number of locals on this production, taken from the Init registry; the local tables below are
 * sized by it.
 */
public static final int num_local_attrs = silver.compiler.extension.doc.core.doclang.Init.count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart;
public static final String[] occurs_local = new String[PlinkCommentPart.num_local_attrs];
/**
 * Synthesized equations, indexed by the nonterminal's attribute numbering. A slot this production
 * does not define stays null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentPart.num_syn_attrs];
/**
 * One row per child, four in all. Nothing in this class fills them, so every row stays null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[PlinkCommentPart.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PlinkCommentPart.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PlinkCommentPart.num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentPart.num_inh_attrs];
	/**
	 * Per local, whether it is a forward; entries keep Java's default of false.
	 */
	public static final boolean[] localIsForward = new boolean[PlinkCommentPart.num_local_attrs];
/**
 * -1 for each of the four children, meaning no inherited-context type variable is tied to that
 * child.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,};
public static final int[] localInhContextTypeVars = new int[PlinkCommentPart.num_local_attrs];
/**
 * Children are held as Object so they can start out as unevaluated thunks. The typed getters
 * replace each one with its forced value on first use.
 */
private Object child__G_3;
private Object child__G_2;
private Object child_id;
private Object child__G_0;

/**
 * Stores the children without forcing them. Evaluation is deferred until a getter or an attribute
 * equation asks for a child.
 */
public PlinkCommentPart(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_3, final Object c__G_2, final Object c_id, final Object c__G_0, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	this.child__G_3 = c__G_3;
	this.child__G_2 = c__G_2;
	this.child_id = c_id;
	this.child__G_0 = c__G_0;
}
/**
 * Defaults isUniqueInvocation to false.
 */
public PlinkCommentPart(final NOriginInfo origin, final Object c__G_3, final Object c__G_2, final Object c_id, final Object c__G_0, final Object a_silver_core_location) {
	this(origin,false,c__G_3,c__G_2,c_id,c__G_0,a_silver_core_location);
}
/**
 * Defaults origin to null.
 */
public PlinkCommentPart(final boolean isUniqueInvocation, final Object c__G_3, final Object c__G_2, final Object c_id, final Object c__G_0, final Object a_silver_core_location) {
	this(null,isUniqueInvocation,c__G_3,c__G_2,c_id,c__G_0,a_silver_core_location);
}
/**
 * Defaults both origin and isUniqueInvocation, using null and false. Factory, reify and
 * constructDirect all go through this constructor.
 */
public PlinkCommentPart(final Object c__G_3, final Object c__G_2, final Object c_id, final Object c__G_0, final Object a_silver_core_location) {
	this(null,c__G_3,c__G_2,c_id,c__G_0,a_silver_core_location);
}


	/**
	 * Util.demand forces a possible thunk, and the cast checks that the result is a Link_t token.
	 * The result is then written back so later calls skip forcing. A value of the wrong type fails
	 * here with a ClassCastException.
	 */
	public final silver.compiler.extension.doc.core.doclang.TLink_t getChild__G_3() {
		final Object logicalChild = Util.demand(this.child__G_3);
		final silver.compiler.extension.doc.core.doclang.TLink_t result = (silver.compiler.extension.doc.core.doclang.TLink_t) logicalChild;
		this.child__G_3 = result;
		return result;
	}

	/**
	 * Same force, cast and cache steps as getChild__G_3, for the '[' token.
	 */
	public final silver.compiler.extension.doc.core.doclang.TOpenBracket_t getChild__G_2() {
		final Object logicalChild = Util.demand(this.child__G_2);
		final silver.compiler.extension.doc.core.doclang.TOpenBracket_t result = (silver.compiler.extension.doc.core.doclang.TOpenBracket_t) logicalChild;
		this.child__G_2 = result;
		return result;
	}

	/**
	 * Same force, cast and cache steps, for the id token. Its lexeme is the key that the attribute
	 * equations look up.
	 */
	public final silver.compiler.extension.doc.core.doclang.TId_t getChild_id() {
		final Object logicalChild = Util.demand(this.child_id);
		final silver.compiler.extension.doc.core.doclang.TId_t result = (silver.compiler.extension.doc.core.doclang.TId_t) logicalChild;
		this.child_id = result;
		return result;
	}

	/**
	 * Same force, cast and cache steps, for the ']' token.
	 */
	public final silver.compiler.extension.doc.core.doclang.TCloseBracket_t getChild__G_0() {
		final Object logicalChild = Util.demand(this.child__G_0);
		final silver.compiler.extension.doc.core.doclang.TCloseBracket_t result = (silver.compiler.extension.doc.core.doclang.TCloseBracket_t) logicalChild;
		this.child__G_0 = result;
		return result;
	}





/**
 * Forces and returns the child at a slot index, for example 2 gives the id token. Any index
 * outside 0..3 yields null instead of throwing.
 */
@Override
public Object getChild(final int index)
{
	switch (index)
		{
		case 0:
			return this.getChild__G_3();
		case 1:
			return this.getChild__G_2();
		case 2:
			return this.getChild_id();
		case 3:
			return this.getChild__G_0();
		default:
			return null;
		}
}

/**
 * Returns the stored child as is, without forcing it. This can be a thunk before the first
 * typed-getter call and the forced value afterwards.
 */
@Override
public Object getChildLazy(final int index)
{
	switch (index)
		{
		case 0:
			return this.child__G_3;
		case 1:
			return this.child__G_2;
		case 2:
			return this.child_id;
		case 3:
			return this.child__G_0;
		default:
			return null;
		}
}

/**
 * No child of this production has a declaration site, so every index yields null.
 */
@Override
public common.Lazy getChildDecSite(final int index)
{
	switch (index)
		{
		default:
			return null;
		}
}

@Override
public final int getNumberOfChildren() {
	return 4;
}

 /**
  * Reads the shared static table. It returns null for an attribute this production leaves
  * undefined, and throws if the index is beyond the table size.
  */
 @Override
 public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
 }

 @Override
 public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
 }

 @Override
 public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
 }

/**
 * The node holds no decoration state of its own, so undecorating gives back the same object.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
	return this;
}

/**
 * The production never forwards. Callers are expected to check this before calling evalForward.
 */
@Override
public boolean hasForward() {
	return false;
}

/**
 * Reached only if a caller ignores hasForward. It always throws.
 */
@Override
public common.Node evalForward(final common.DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart erroneously claimed to forward");
}

	/**
	 * Shared empty-by-default table, sized by the nonterminal's inherited-attribute count.
	 */
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return PlinkCommentPart.forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key)
	{
		return PlinkCommentPart.localIsForward[key];
	}

/**
 * Returns the equation for a local. Here, the local filled in initProductionAttributeDefinitions
 * holds the lookup result list.
 */
@Override
public common.Lazy getLocal(final int key)
{
	return localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key)
{
	return localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs()
{
	return num_local_attrs;
}
/**
 * Names come from occurs_local. Nothing in this class fills that array, so entries stay null.
 */
@Override
public final String getNameOfLocalAttr(final int index)
{
	return occurs_local[index];
}

@Override
public String getName() {
	return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
}

/**
 * Checks each child's runtime type against its declared token type by unification, in slot order.
 * Any failure is rethrown as a TraceException naming the failing child. When all four pass, the
 * result is the nonterminal type DclCommentPart.
 */
@Override
public final common.TypeRep getType() {
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t"), common.Reflection.getType(this.getChild__G_3()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:linkCommentPart'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), common.Reflection.getType(this.getChild__G_2()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:linkCommentPart'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), common.Reflection.getType(this.getChild_id()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:doclang:linkCommentPart'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), common.Reflection.getType(this.getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:linkCommentPart'", e);
	}
	return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
}

/**
 * Installs this production's equations into the shared static tables. It must run before any node
 * of this production is decorated, or getLocal and getSynthesized will return null for these
 * slots.
 */
static void initProductionAttributeDefinitions() {
		// Local equation: a treemap lookup keyed by the id token's lexeme in the inherited docEnv.
		// The result is a list of matching declarations, and both body and errors decide their
		// output from its length.
		PlinkCommentPart.localAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.util.treemap.Plookup.invoke(new common.OriginContext(context.getNode(), null), ((silver.compiler.extension.doc.core.doclang.TId_t)context.childAsIs(PlinkCommentPart.i_id)).lexeme, context.contextInheritedLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart));
			}
		};
		// Equation for `body`. It matches on the lookup list and treats exactly one element as a
		// resolved link; an empty list or one with two or more elements falls through to the
		// broken-link text.
		PlinkCommentPart.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
					// Lazily reads the lookup-result local. It is forced only when the outer
					// pattern match runs.
					final common.Thunk<common.ConsCell> __SV_LOCAL_71350___match_expr_71347 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
						return (common.ConsCell)(context.localAsIs(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart));
					} });
					return (common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
								// Fallback result for every non-matching case. The inner failure
								// thunks all chain back to this one.
								final common.Thunk<common.StringCatter> __SV_LOCAL_71348___match_fail_71349 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
									return (common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
												new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
													return (common.StringCatter)(Util.<common.StringCatter>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), (new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:404:15\n")))));
												} });
												// Broken-link text. For example, a lexeme of `foo`
												// yields "foo (**BROKEN LINK**)".
												return new common.StringCatter(((silver.compiler.extension.doc.core.doclang.TId_t)context.childAsIs(PlinkCommentPart.i_id)).lexeme, new common.StringCatter(" (**BROKEN LINK**)"));
											} }).eval());
								} });
								// Outer match: the list must be non-empty. Its head and tail are
								// bound lazily below.
								return new common.PatternLazy<common.ConsCell,common.StringCatter>() {
									public final common.StringCatter eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
										final common.ConsCell scrutinee = scrutineeIter;
										if (!scrutineeIter.nil()) {
											// Head of the list, the candidate declaration. It is
											// forced only on the exactly-one path.
											final common.Thunk<silver.compiler.extension.doc.core.NDocDclInfo> __SV_LOCAL_71357___sv_pv_71358_dcl = new common.Thunk<silver.compiler.extension.doc.core.NDocDclInfo>(new common.Thunk.Evaluable<silver.compiler.extension.doc.core.NDocDclInfo>() { public final silver.compiler.extension.doc.core.NDocDclInfo eval() {
												return (silver.compiler.extension.doc.core.NDocDclInfo)(scrutinee.head());
											} });
											// Tail of the list. The inner match needs it to be
											// empty for the link to count as resolved.
											final common.Thunk<common.ConsCell> __SV_LOCAL_71359___sv_tmp_pv_71352 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
												return (common.ConsCell)(scrutinee.tail());
											} });
											return (common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
														// Both inner failure thunks forward to the outer
														// fallback, so every mismatch yields the same
														// broken-link text.
														final common.Thunk<common.StringCatter> __SV_LOCAL_71355___match_fail_71356 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
															return (common.StringCatter)(__SV_LOCAL_71348___match_fail_71349.eval());
														} });
														return (common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
																	final common.Thunk<common.StringCatter> __SV_LOCAL_71353___match_fail_71354 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
																		return (common.StringCatter)(__SV_LOCAL_71355___match_fail_71356.eval());
																	} });
																	return new common.PatternLazy<common.ConsCell,common.StringCatter>() {
																		public final common.StringCatter eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter2) {
																			final common.ConsCell scrutinee2 = scrutineeIter2;
																			// An empty tail means exactly one declaration
																			// matched, so the link is rendered from that
																			// declaration.
																			if (scrutinee2.nil()) {
																				return (common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
																							final common.Thunk<silver.compiler.extension.doc.core.NDocDclInfo> __SV_LOCAL_71360_dcl = new common.Thunk<silver.compiler.extension.doc.core.NDocDclInfo>(new common.Thunk.Evaluable<silver.compiler.extension.doc.core.NDocDclInfo>() { public final silver.compiler.extension.doc.core.NDocDclInfo eval() {
																								return (silver.compiler.extension.doc.core.NDocDclInfo)(__SV_LOCAL_71357___sv_pv_71358_dcl.eval());
																							} });
																							return (common.StringCatter)(new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{((silver.compiler.extension.doc.core.doclang.TId_t)context.childAsIs(PlinkCommentPart.i_id)).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(new common.StringCatter(" at ")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																									return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																										return ((silver.compiler.extension.doc.core.NDocDclInfo)(__SV_LOCAL_71360_dcl.eval())).getAnno_silver_compiler_definition_env_sourceGrammar();
																									} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(new common.StringCatter("/")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																											return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																												return ((silver.compiler.extension.doc.core.NDocDclInfo)(__SV_LOCAL_71360_dcl.eval())).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
																											} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(new common.StringCatter("#")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																													return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																														return ((silver.compiler.extension.doc.core.NDocDclInfo)(__SV_LOCAL_71360_dcl.eval())).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
																													} })}, null);
																												} })}, null);
																											} })}, null);
																										} })}, null);
																									} })}, null);
																								} })}, null);
																							} })}, null));
																						} }).eval());
																			}
																			// A non-empty tail means two or more matches, which
																			// are treated as broken.
																			return (common.StringCatter)(__SV_LOCAL_71353___match_fail_71354.eval());
																		}
																	}.eval(context, (common.ConsCell)(__SV_LOCAL_71359___sv_tmp_pv_71352.eval()));
																} }).eval());
													} }).eval());
										}
										// An empty lookup list means no declaration matched, which
										// is treated as broken.
										return (common.StringCatter)(__SV_LOCAL_71348___match_fail_71349.eval());
									}
								}.eval(context, (common.ConsCell)(__SV_LOCAL_71350___match_expr_71347.eval()));
							} }).eval());
				} }).eval();
			}
		};
		// The errors attribute is a collection. The slot is created only when it is still empty,
		// so that addPiece appends this production's contribution instead of replacing an existing
		// collection.
		if (PlinkCommentPart.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] == null) {
			PlinkCommentPart.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new silver.langutil.CAerrors(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		}
		((common.CollectionAttribute)PlinkCommentPart.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart]).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Contributed piece: no messages when the lookup found exactly one declaration,
				// and one warning otherwise. This mirrors the cases used by `body`.
				return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
					final common.Thunk<common.ConsCell> __SV_LOCAL_71371___match_expr_71368 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
						return (common.ConsCell)(context.localAsIs(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart));
					} });
					return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
								// Fallback list: a single warning, used for both the empty and the
								// two-or-more cases.
								final common.Thunk<common.ConsCell> __SV_LOCAL_71369___match_fail_71370 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
									return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
													return (common.ConsCell)(Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), (new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:408:18\n")))));
												} });
												return (common.ConsCell)(silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																	// The warning's location comes from childParserLoc,
																	// which combines the inherited offsetLocation with
																	// the location annotation of the decorated term. The
																	// four trailing zeros are passed through unchanged.
																	return new silver.langutil.Pwrn(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																			return silver.core.PchildParserLoc.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																															return ((silver.core.Alocation)(Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
																														} }), 0, 0, 0, 0);
																		} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																			// Message text. For example, lexeme `foo` gives
																			// "Broken doc link to `foo`".
																			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(new common.StringCatter("Broken doc link to `")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{((silver.compiler.extension.doc.core.doclang.TId_t)context.childAsIs(PlinkCommentPart.i_id)).lexeme, (new common.StringCatter("`"))}, null);
																									} })}, null);
																		} }));
																} }), common.ConsCell.nil));
											} }).eval());
								} });
								// Outer match on the lookup list: a non-empty list continues to
								// the tail check, and an empty one takes the fallback.
								return new common.PatternLazy<common.ConsCell,common.ConsCell>() {
									public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
										final common.ConsCell scrutinee = scrutineeIter;
										if (!scrutineeIter.nil()) {
											new common.Thunk<silver.compiler.extension.doc.core.NDocDclInfo>(new common.Thunk.Evaluable<silver.compiler.extension.doc.core.NDocDclInfo>() { public final silver.compiler.extension.doc.core.NDocDclInfo eval() {
												return (silver.compiler.extension.doc.core.NDocDclInfo)(scrutinee.head());
											} });
											final common.Thunk<common.ConsCell> __SV_LOCAL_71380___sv_tmp_pv_71373 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
												return (common.ConsCell)(scrutinee.tail());
											} });
											return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
														final common.Thunk<common.ConsCell> __SV_LOCAL_71376___match_fail_71377 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
															return (common.ConsCell)(__SV_LOCAL_71369___match_fail_71370.eval());
														} });
														return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
																	final common.Thunk<common.ConsCell> __SV_LOCAL_71374___match_fail_71375 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
																		return (common.ConsCell)(__SV_LOCAL_71376___match_fail_71377.eval());
																	} });
																	return new common.PatternLazy<common.ConsCell,common.ConsCell>() {
																		public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter2) {
																			final common.ConsCell scrutinee2 = scrutineeIter2;
																			// Exactly one match, so no warnings are contributed.
																			if (scrutinee2.nil()) {
																				return common.ConsCell.nil;
																			}
																			// Two or more matches, so the warning fallback is
																			// used.
																			return (common.ConsCell)(__SV_LOCAL_71374___match_fail_71375.eval());
																		}
																	}.eval(context, (common.ConsCell)(__SV_LOCAL_71380___sv_tmp_pv_71373.eval()));
																} }).eval());
													} }).eval());
										}
										// No match, so the warning fallback is used.
										return (common.ConsCell)(__SV_LOCAL_71369___match_fail_71370.eval());
									}
								}.eval(context, (common.ConsCell)(__SV_LOCAL_71371___match_expr_71368.eval()));
							} }).eval());
				} }).eval();
			}
		});
}

/**
 * Single shared Prodleton used for reflective reconstruction of this production.
 */
public static final RTTIManager.Prodleton<PlinkCommentPart> prodleton = new PlinkCommentPart.Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PlinkCommentPart> {
	public Prodleton() {}

	/**
	 * Rebuilds a node from an AST, doing the checks before any reification: the result type must
	 * unify with DclCommentPart, there must be exactly four children, and the annotation names
	 * must equal ["silver:core:location"]. Arrays.equals makes that last comparison
	 * order-sensitive and exact. Each child is then reified against its expected token type, and
	 * the annotation against Location.
	 */
	@Override
	public PlinkCommentPart reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		Object c__G_3 = null;
		Object c__G_2 = null;
		Object c_id = null;
		Object c__G_0 = null;
		final Object a_silver_core_location;

		// First, check the return type is what we expect,
		// and that the expected number of annotations and children were passed.
		final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
		// A type mismatch is reported before any child work is done.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:linkCommentPart AST.");
		}
		// Checking the count first keeps the fixed indices 0..3 below in range.
		if (childASTs.length != 4) {
			throw new SilverError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// An extra, missing or renamed annotation fails here, before annotationASTs[0] is read.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Then, reify children and annotations.
		try {
			// A failure is wrapped with the child name, the child count of 4 and the index, so the
			// error points at the offending child. The same applies to the next three children.
			c__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_3", 4, 0, e);
		}
		try {
			c__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_2", 4, 1, e);
		}
		try {
			c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "id", 4, 2, e);
		}
		try {
			c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_0", 4, 3, e);
		}

		try {
			// Reifies the single annotation. The name check above guarantees that index 0 is the
			// location.
			a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "silver:core:location", e);
		}
		
		// Children go to the constructor in slot order, so the arguments and the i_ constants stay
		// aligned.
		return new PlinkCommentPart(c__G_3, c__G_2, c_id, c__G_0, a_silver_core_location);
	}

	/**
	 * Reads children 0..3 and annotation 0 positionally, without length checks. Shorter arrays
	 * fail with ArrayIndexOutOfBoundsException, and extra entries are ignored.
	 */
	@Override
	public PlinkCommentPart constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c__G_3 = children[counter];
		counter += 1;
		final Object c__G_2 = children[counter];
		counter += 1;
		final Object c_id = children[counter];
		counter += 1;
		final Object c__G_0 = children[counter];
		counter += 1;
		// The counter is reset because annotations are numbered separately from children.
		counter = 0;
		final Object a_silver_core_location = annos[counter];
		counter += 1;
		return new PlinkCommentPart(c__G_3, c__G_2, c_id, c__G_0, a_silver_core_location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
	}

	@Override
	public common.RTTIManager.Nonterminalton<NDclCommentPart> getNonterminalton() {
		return NDclCommentPart.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		return "top::DclCommentPart ::= '@link' '[' id::Id_t ']' ";
	}

	/**
	 * Must agree with getNumberOfChildren and the four checks in reify.
	 */
	@Override
	public int getChildCount() {
		return 4;
	}

	@Override
	public int getAnnoCount() {
		return 1;
	}

	public String[] getOccursInh() {
		return PlinkCommentPart.occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return PlinkCommentPart.childTypes;
	}

	@Override
	public common.Lazy[][] getChildInheritedAttributes() {
		return PlinkCommentPart.childInheritedAttributes;
	}
}

/**
 * Lets a node instance reach the shared Prodleton.
 */
@Override
public common.RTTIManager.Prodleton<PlinkCommentPart> getProdleton() {
	return PlinkCommentPart.prodleton;
}

/**
 * Shared factory that builds nodes from positional child and annotation arrays.
 */
public static final common.NodeFactory<NDclCommentPart> factory = new Factory();

public static final class Factory extends common.NodeFactory<NDclCommentPart> {
	public Factory() {}

	/**
	 * Maps children[0..3] to the four token slots and annotations[0] to the location. Short arrays
	 * throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final NDclCommentPart invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PlinkCommentPart(children[0], children[1], children[2], children[3], annotations[0]);
	}

	/**
	 * Curried type, built as a function of arity 4 with one named parameter, "location". It is
	 * applied in turn to Link_t, OpenBracket_t, Id_t, CloseBracket_t and Location, with
	 * DclCommentPart as the result.
	 */
	@Override
	public final common.AppTypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
	}

	/**
	 * Identifies the factory by the production's full name, the same string as getName.
	 */
	@Override
	public final String toString() {
		return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
	}
}
}
