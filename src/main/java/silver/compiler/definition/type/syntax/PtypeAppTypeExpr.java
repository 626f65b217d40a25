/*
 * Represents a type expression made of a head type expression `ty` applied to a bracketed list of
 * type arguments `tl`, and supplies the attribute equations that decorating such a node evaluates.
 * The static tables (synthesized, local and child-inherited equations) are shared by every
 * instance and are filled once by initProductionAttributeDefinitions, indexed by slot numbers from
 * Init; the getters below hand these tables to the decoration machinery. The equations count the
 * supplied arguments, compare them against the argument kinds of the head's kind, and report a
 * kind error or build the applied type. The same node also passes the head's declared argument
 * kinds down to `tl` and contributes unparse text, errors, mentioned aliases and type-variable
 * kinds. Prodleton rebuilds nodes from reflective ASTs or flat arrays, and Factory builds them
 * from positional children plus a location annotation.
 */
package silver.compiler.definition.type.syntax;

import common.NodeFactory;

public final class PtypeAppTypeExpr extends NTypeExpr {
/**
 * Child slot numbers used by getChild and getChildLazy: slot 0 is the head `ty` and slot 1 is the
 * argument list `tl`.
 */
public static final int i_ty = 0;
public static final int i_tl = 1;
/**
 * Child type names by slot: slot 0 (`ty`, declared as Decorated TypeExpr per getTypeUnparse) has
 * null here, while slot 1 names the BracketedTypeExprs nonterminal.
 */
public static final String childTypes[] = {
	null,
	"silver:compiler:definition:type:syntax:BracketedTypeExprs",
};

/**
 * Number of local attribute slots for this production, taken from Init; it sizes every per-local
 * table below.
 */
public static final int num_local_attrs = silver.compiler.definition.type.syntax.Init.count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr;

/**
 * Local attribute names, indexed like localAttributes; getNameOfLocalAttr reads from this array.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Synthesized equations indexed by the Init slot of each attribute on TypeExpr; num_syn_attrs
 * comes from NTypeExpr, and slots this production never assigns stay null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * Outer index is the child slot; only child 1 (`tl`) receives an array, so child 0 gets no
 * inherited equations from this production.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
static { childInheritedAttributes[1] = new common.Lazy [NBracketedTypeExprs.num_inh_attrs]; }
/**
 * Equations for the locals tlCount, tlKinds and kindErrors are stored here by their Init slots.
 */
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Kept empty in practice because hasForward returns false, so no forward tree ever needs inherited
 * attributes.
 */
public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * One entry per child, both -1.
 */
public static final int[] childInhContextTypeVars = {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either an unevaluated thunk or the already-demanded decorated head; getChild_ty writes the
 * demanded value back so later calls skip evaluation.
 */
private Object child_ty;
public final common.DecoratedNode getChild_ty() {
	// Demands the stored value, caches it in the field, then casts to DecoratedNode, since this
	// child arrives already decorated.
	return (common.DecoratedNode)(child_ty = common.Util.demand(child_ty));
}
/**
 * Same lazy-then-cached scheme as child_ty, but the demanded value is an undecorated
 * BracketedTypeExprs node.
 */
private Object child_tl;
public final silver.compiler.definition.type.syntax.NBracketedTypeExprs getChild_tl() {
	return (silver.compiler.definition.type.syntax.NBracketedTypeExprs)(child_tl = common.Util.demand(child_tl));
}
/**
 * Stores both children unevaluated; nothing here forces them, so errors inside a child surface
 * only when its getter is first called.
 */
public PtypeAppTypeExpr(final silver.core.NOriginInfo origin, final boolean isStartingDecoration, final Object a_ty, final Object a_tl, final Object location) {
	super(isStartingDecoration, location);
	this.child_ty = a_ty;
	this.child_tl = a_tl;
}
/**
 * Defaults isStartingDecoration to false.
 */
public PtypeAppTypeExpr(final silver.core.NOriginInfo origin, final Object a_ty, final Object a_tl, final Object location) {
	this(origin, false, a_ty, a_tl, location);
}
/**
 * Defaults origin to null.
 */
public PtypeAppTypeExpr(final boolean isStartingDecoration, final Object a_ty, final Object a_tl, final Object location) {
	this(null, isStartingDecoration, a_ty, a_tl, location);
}
/**
 * Shortest form: no origin and isStartingDecoration false; used by Factory, reify and
 * constructDirect.
 */
public PtypeAppTypeExpr(final Object a_ty, final Object a_tl, final Object location) {
	this(null, a_ty, a_tl, location);
}

/**
 * Forces the child through its getter; any slot other than 0 or 1 returns null rather than
 * throwing.
 */
public final Object getChild(final int i) {
	switch(i) {
		case i_ty: {
			return getChild_ty();
		}
		case i_tl: {
			return getChild_tl();
		}
		default: return null;
	}
}
/**
 * Returns the raw field without forcing it, so the result may still be a thunk; unknown slots give
 * null.
 */
public final Object getChildLazy(final int i) {
	switch(i) {
		case i_ty: {
			return child_ty;
		}
		case i_tl: {
			return child_tl;
		}
		default: return null;
	}
}
/**
 * No child of this production has a declaration site, so every slot yields null.
 */
public final common.Lazy getChildDecSite(final int i) {
	switch(i) {
		default: return null;
	}
}
public final int getNumberOfChildren() { return 2; }
public final common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index];}
public final common.Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index];}
/**
 * Returns the array for a child slot; slot 0 gives null because only slot 1 was allocated in the
 * static block.
 */
public final common.Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index];}

/**
 * Rebuilds an undecorated copy: child 0 is kept as-is (it is a decorated value by type), child 1
 * is undecorated, and the location annotation is carried over from this node.
 */
public final common.Node evalUndecorate(final common.DecoratedNode context) {
	return new silver.compiler.definition.type.syntax.PtypeAppTypeExpr(context.childAsIsLazy(0), context.childUndecoratedLazy(1), this.anno_silver_core_location);
}
/**
 * This production never forwards, so decoration must not call evalForward.
 */
public final boolean hasForward() {
	return false;
}
public final common.Node evalForward(final common.DecoratedNode context) {
	// Reached only if a caller ignores hasForward; it reports an internal inconsistency instead of
	// producing a tree.
	throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr erroneously claimed to forward");
}
public final common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes;}
public final boolean getLocalIsForward(final int index) { return localIsForward[index]; }

public final common.Lazy getLocal(final int index) { return localAttributes[index];}
public final common.Lazy getLocalDecSite(final int index) { return localDecSites[index];}
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index];}

public final String getName() { return "silver:compiler:definition:type:syntax:typeAppTypeExpr";}

/**
 * Checks each child's runtime type against the declared one by unification, wrapping any failure
 * in a TraceException that names the child, and then returns TypeExpr as the node's type.
 */
public final common.TypeRep getType() {
try {
	if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), common.Reflection.getType(this.getChild_ty()))) { throw new common.exceptions.SilverInternalError("Unification failed.");}
} catch (common.exceptions.SilverException e) {
	throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:syntax:typeAppTypeExpr'", e);
}
try {
	if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), common.Reflection.getType(this.getChild_tl()))) { throw new common.exceptions.SilverInternalError("Unification failed.");}
} catch (common.exceptions.SilverException e) {
	throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:typeAppTypeExpr'", e);
}
	
	// The result type is fixed and does not depend on the children once both have unified.
	return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
}

/**
 * Fills the shared static tables; it must run before any node of this production is decorated,
 * because the getters above only read these arrays.
 */
static void initProductionAttributeDefinitions() {
	
	// unparse is the head's unparse followed directly by the argument list's unparse with no
	// separator; for example "Maybe" and "<Integer>" concatenate to "Maybe<Integer>".
	synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return
				(new silver.core.Isilver_core_Semigroup_String()).
					getMember_append().
					invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
		}
	};
	
	// typerep is the head's type applied to the argument types from tl via appTypes when
	// kindErrors is an empty list; any kind error instead yields an error type, so a mismatched
	// application never produces a partial type.
	synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return
				(silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_287_2_kindErrors__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)).booleanValue() ? 
				((common.NodeFactory)common.Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).
					invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null) :
				new silver.compiler.definition.type.PerrorType(false));
		}
	};
	// Collection attributes are created by whichever production equation first touches the slot;
	// the null check avoids replacing a collection that already holds pieces.
	if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.compiler.definition.type.syntax.CAmentionedAliases(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}
	((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return ((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
	});
	// Same create-if-absent step for the errors collection; this production adds two pieces to it,
	// this one and the kindErrors piece further down.
	if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}
	((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// First errors piece: just the head's own errors.
			return ((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
	});
	
	// tlCount is the number of supplied argument types plus tl's missingCount; for instance 2
	// types and 1 missing give 3, which is the figure the kind check compares with the head's
	// arity.
	localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_285_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return ((Integer)((common.NodeFactory)common.Util.uncheckedCast((new silver.core.Isilver_core_Length_List_a0()).
				getMember_length())).
				invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null)).intValue() + ((Integer)(context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs))).intValue();
		}
	}
	;
	
	// tlKinds maps each argument type from tl to its kind, so its length counts only the supplied
	// types and excludes missing ones.
	localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_286_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return
				(new silver.core.Isilver_core_Functor_List()).
					getMember_map().
					invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.compiler.definition.type.NKind>() {
						public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							// Each Type is decorated with this node as context and no inherited
							// attributes before its kindrep is read.
							return (silver.compiler.definition.type.NKind)(((common.Decorable)(common.Util.demandIndex(args, 0))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
						}
						public final common.TypeRep getType() {
							// Runtime type of the lambda: a one-argument function from Type to
							// Kind.
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:type:syntax:TypeExpr.sv:286:30";
						}
					}, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
		}
	}
	;
	
	// kindErrors holds at most one error. First it compares tlCount with the number of argument
	// kinds in the head's kind; on a mismatch it reports the count. Otherwise it compares the
	// supplied kinds with the same-length prefix of the expected argument kinds; on a mismatch it
	// lists the kinds. Otherwise it is the empty list.
	localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_287_2_kindErrors__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return ((Boolean)(new silver.core.Isilver_core_Eq_Integer()).
				getMember_neq().
				invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_285_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((common.NodeFactory)common.Util.uncheckedCast((new silver.core.Isilver_core_Length_List_a0()).
						getMember_length())).
						invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((common.Decorable)(((common.Decorable)(((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind); }})}, null);
				}
			})}, null)).booleanValue() ? 
				silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The error's location is the location annotation of the term that was
							// decorated into this context.
							return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
						}
					}),
						new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return (new silver.core.Isilver_core_Semigroup_String()).
								getMember_append().
								invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return (new silver.core.Isilver_core_Semigroup_String()).
										getMember_append().
										invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" has kind "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return (new silver.core.Isilver_core_Semigroup_String()).
												getMember_append().
												invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													// Pretty-prints the head's kind for the message
													// text.
													return silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return ((common.Decorable)(((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type); }}));
												}
											}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return (new silver.core.Isilver_core_Semigroup_String()).
														getMember_append().
														invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(", but there are "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return (new silver.core.Isilver_core_Semigroup_String()).
																getMember_append().
																invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																public final Object eval() {
																	// tlCount rendered as text for the message.
																	return (new silver.core.Isilver_core_ConvertiblePrim_Integer()).
																		getMember_toString().
																		invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_285_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null); }}), new common.StringCatter(" type arguments supplied here.")}, null);
														}
													})}, null);
												}
											})}, null);
										}
									})}, null);
								}
							})}, null);
						}
					}));
				}
			}),
				common.ConsCell.nil)
					: ((Boolean)((common.NodeFactory)common.Util.uncheckedCast((new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind))).
						getMember_neq())).
						invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						// Left side of the kind comparison: the expected argument kinds cut down
						// with take to as many entries as tlKinds holds; for example expected [k1,
						// k2, k3] with two supplied kinds compares [k1, k2] against them.
						public final Object eval() {
							return silver.core.Ptake.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((common.NodeFactory)common.Util.uncheckedCast((new silver.core.Isilver_core_Length_List_a0()).
									getMember_length())).
									invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_286_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((common.Decorable)(((common.Decorable)(((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind); }})); }}), context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_286_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null)).booleanValue() ? 
						silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Kind-mismatch error, reached only when the counts agreed but the
							// supplied kinds differ from the expected prefix.
							return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
								false,
								new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
								}
							}),
								new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return (new silver.core.Isilver_core_Semigroup_String()).
										getMember_append().
										invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return (new silver.core.Isilver_core_Semigroup_String()).
												getMember_append().
												invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" has kind "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return (new silver.core.Isilver_core_Semigroup_String()).
														getMember_append().
														invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return ((common.Decorable)(((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type); }}));
														}
													}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return (new silver.core.Isilver_core_Semigroup_String()).
																getMember_append().
																invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(", but argument(s) have kind(s) "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																public final Object eval() {
																	// Supplied kinds are pretty-printed and joined with
																	// ", " for the message.
																	return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return (new silver.core.Isilver_core_Functor_List()).
																			getMember_map().
																			invoke(new common.OriginContext(context.getNode(), null), new Object[]{silver.compiler.definition.type.PprettyKind.factory, context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_286_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null); }})); }})}, null);
														}
													})}, null);
												}
											})}, null);
										}
									})}, null);
								}
							}));
						}
					}),
						common.ConsCell.nil)
					:
					common.ConsCell.nil;
		}
	}
	;
	// Second errors piece; the null check runs again because the collection may not yet exist if
	// this is evaluated in a different order.
	if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}
	((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// Contributes the kindErrors list computed above into errors.
			return context.localAsIs(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_287_2_kindErrors__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr);
		}
	});
	
	// appArgKinds for tl comes from the head's declaration rather than its typerep. If the head
	// (or a node in its forward chain) is a nominal type whose name lookup succeeded, the value is
	// the argKinds of the declared kind; in any other case, including a failed lookup, it is the
	// empty list.
	childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// The whole pattern match is wrapped in a thunk and returned unevaluated, so the head
			// is only inspected when tl demands appArgKinds.
			return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
				public final common.ConsCell eval() {
					final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
						public final common.DecoratedNode eval() {
							return ((common.DecoratedNode)context.childAsIs(0));
						}});
					return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
								public final common.ConsCell eval() {
									return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
										public final common.ConsCell eval() {
											// The error thunk is never forced; a failed match yields the empty list.
											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													return ((common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:296:4\n"))));
												}});
											return common.ConsCell.nil;
										}}).eval();
								}});
							return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
								public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
									// Walks the head and then its forwards: each step tests for a
									// nominal type, and if the node does not forward the match
									// falls through to the empty-list result.
									while(true) {
										final common.DecoratedNode scrutinee = scrutineeIter;
										final common.Node scrutineeNode = scrutinee.getNode();
										if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PnominalTypeExpr) {
											final common.Thunk<common.DecoratedNode> tyQ = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
												public final common.DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}});
											return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															return (common.ConsCell)matchFail.eval();
														}});
													return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															final common.Thunk<common.DecoratedNode> qCopy1 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																public final common.DecoratedNode eval() {
																	return (common.DecoratedNode)tyQ.eval();
																}});
															// Guard: the pattern matches only when the type-name
															// lookup reports found; otherwise matchFail2 defers
															// to the outer failure, giving the empty list.
															return ((Boolean)(((common.DecoratedNode)(qCopy1.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))); }}).eval()).booleanValue()
														? (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																final common.Thunk<common.DecoratedNode> qCopy2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																	public final common.DecoratedNode eval() {
																		return (common.DecoratedNode)tyQ.eval();
																	}});
																// Reads the declaration found by the lookup,
																// decorates its kindrep and then that Kind, and
																// takes its argKinds list.
																return ((common.ConsCell)(((common.Decorable)(((common.Decorable)(((common.DecoratedNode)(qCopy2.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind)));
															}}).eval()
														: matchFail2.eval();
												}}).eval();
										}
										if(!scrutineeIter.getNode().hasForward()) {
											return (common.ConsCell)matchFail.eval();
										}
										// Moves to the forward tree and retries the same tests on
										// it.
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, (common.DecoratedNode)matchExpr.eval());
						}}).eval();
				}}).eval();
		}
	};
	// lexicalTyVarKinds piece: a head that is a found nominal type passes through tl's
	// appLexicalTyVarKinds; a head that is a type variable yields a single pair of its name and a
	// constructor kind of arity tlCount; anything else, including an unfound nominal, gives the
	// empty list.
	if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.compiler.definition.type.syntax.CAlexicalTyVarKinds(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}
	((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() { 
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
				public final common.ConsCell eval() {
					final common.Thunk<common.DecoratedNode> matchExpr2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
						public final common.DecoratedNode eval() {
							return ((common.DecoratedNode)context.childAsIs(0));
						}});
					return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
								public final common.ConsCell eval() {
									return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
										public final common.ConsCell eval() {
											// The error thunk is never forced; a failed match yields the empty list.
											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													return ((common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:301:4\n"))));
												}});
											return common.ConsCell.nil;
										}}).eval();
								}});
							return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
								public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
									while(true) {
										final common.DecoratedNode scrutinee = scrutineeIter;
										final common.Node scrutineeNode = scrutinee.getNode();
										if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PnominalTypeExpr) {
											final common.Thunk<common.DecoratedNode> tyQ2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
												public final common.DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}});
											return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													final common.Thunk<common.ConsCell> matchFail4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															return (common.ConsCell)matchFail3.eval();
														}});
													return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															final common.Thunk<common.DecoratedNode> qCopy3 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																public final common.DecoratedNode eval() {
																	return (common.DecoratedNode)tyQ2.eval();
																}});
															return ((Boolean)(((common.DecoratedNode)(qCopy3.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))); }}).eval()).booleanValue()
														? (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																	public final common.DecoratedNode eval() {
																		return (common.DecoratedNode)tyQ2.eval();
																	}});
																// For a resolved nominal head the kinds come
																// entirely from tl, which receives appArgKinds from
																// the equation above.
																return ((common.ConsCell)(context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)));
															}}).eval()
														: matchFail4.eval();
												}}).eval();
										}
										// Type-variable case; no guard is applied, so this branch
										// always produces exactly one entry.
										if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PtypeVariableTypeExpr) {
											final common.Thunk<silver.compiler.definition.core.TIdLower_t> tv = new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
												public final silver.compiler.definition.core.TIdLower_t eval() {
													return ((silver.compiler.definition.core.TIdLower_t)(scrutinee.childAsIs(0)));
												}});
											return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															return (common.ConsCell)matchFail3.eval();
														}});
													return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															final common.Thunk<silver.compiler.definition.core.TIdLower_t> tvCopy = new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
																public final silver.compiler.definition.core.TIdLower_t eval() {
																	return (silver.compiler.definition.core.TIdLower_t)tv.eval();
																}});
															return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
																new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																public final Object eval() {
																	// Pairs the variable's lexeme with
																	// constructorKind(tlCount); for example a variable
																	// applied to 2 arguments gets constructorKind(2).
																	return new silver.core.Ppair(false, ((silver.compiler.definition.core.TIdLower_t)(tvCopy.eval())).lexeme,
																		new common.Thunk(new common.Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return ((common.NodeFactory)common.Util.uncheckedCast(silver.compiler.definition.type.Init.global_constructorKind.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_TypeExpr_sv_285_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null); }})); }}),
																common.ConsCell.nil);
														}}).eval();
												}}).eval();
										}
										// Neither pattern matched and there is nothing to forward
										// to, so the result is the empty list.
										if(!scrutineeIter.getNode().hasForward()) {
											return (common.ConsCell)matchFail3.eval();
										}
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, (common.DecoratedNode)matchExpr2.eval());
						}}).eval();
				}}).eval();
		}
	});

}

/**
 * Runtime-type manager for this production, used to rebuild nodes from ASTs and to describe the
 * production's shape.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeAppTypeExpr> {
	/**
	 * Rebuilds a node after checking, in order, that the expected result type unifies with
	 * TypeExpr, that there are exactly 2 children, and that the annotations are exactly the
	 * location annotation. Each child and the location are then reified, with failures wrapped to
	 * name the child and its position.
	 */
	@Override public PtypeAppTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int locationIndex=0;
		final common.TypeRep givenType =new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +" production silver:compiler:definition:type:syntax:typeAppTypeExpr AST.");
		}
		java.lang.Object a_ty=null;
		java.lang.Object a_tl=null;
		if(childASTs.length != 2) {
			 throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:syntax:typeAppTypeExpr" + " expected " + 2 + " child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames =  new String[] {"silver:core:location"};
		// Arrays.equals requires the same length and order, so an extra, missing or renamed
		// annotation is rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
		 throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:syntax:typeAppTypeExpr" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + 
		".");
		}
		try {
			// Child 0 is reified as a Decorated TypeExpr, matching the declared child type.
			a_ty=common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "ty", 2, 0, e); }
		try {
			a_tl=common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "tl", 2, 1, e); }
		java.lang.Object location =null;
		try {
			// The only annotation sits at index 0, as guaranteed by the name check above.
			location =common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "silver:core:location", e);
		}
		return new silver.compiler.definition.type.syntax.PtypeAppTypeExpr(a_ty, a_tl, location);
	}
	/**
	 * Takes children from subnodeTree[0] and [1] and the location from annoTree[0]; the counter is
	 * reset because the two arrays are indexed independently.
	 */
	@Override public PtypeAppTypeExpr constructDirect(final java.lang.Object[] subnodeTree, final java.lang.Object[] annoTree) {
		int counter = 0;
		java.lang.Object a_ty = subnodeTree[counter];
		counter++;
		java.lang.Object a_tl = subnodeTree[counter];
		counter++;
		counter =0;
		java.lang.Object location = annoTree[counter];
		counter++;
		return new silver.compiler.definition.type.syntax.PtypeAppTypeExpr(a_ty, a_tl, location);
	}
	@Override
	public String getName() { return "silver:compiler:definition:type:syntax:typeAppTypeExpr"; }
	@Override
	public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return silver.compiler.definition.type.syntax.NTypeExpr.nonterminalton; }
	@Override
	public String getTypeUnparse() { return "top::TypeExpr ::= ty::Decorated TypeExpr tl::BracketedTypeExprs "; }
	@Override
	public int getChildCount() { return 2; }
	@Override
	public int getAnnoCount() { return 1; }
	/**
	 * occurs_inh is not declared in this class, so the reference resolves to the static inherited
	 * from NTypeExpr.
	 */
	public String[] getOccursInh() {
		return PtypeAppTypeExpr.occurs_inh;
	}
	@Override
	public String[] getChildTypes() { return childTypes; }
	@Override
	public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes ; } 
}
public final common.RTTIManager.Prodleton<PtypeAppTypeExpr> getProdleton() { return prodleton; }
/**
 * Single shared Prodleton instance returned by getProdleton.
 */
public static final common.RTTIManager.Prodleton<PtypeAppTypeExpr> prodleton = new Prodleton();

/**
 * Shared factory that builds nodes from positional arguments.
 */
public static final NodeFactory<NTypeExpr> factory = new Factory();
public static final class Factory extends common.NodeFactory<NTypeExpr> {
	/**
	 * Expects children[0] as ty, children[1] as tl and annotations[0] as location; the origin
	 * context is not passed on, so nodes built here have no origin.
	 */
	public final NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PtypeAppTypeExpr(children[0], children[1], annotations[0]);
	}
	public final common.AppTypeRep getType() {
		// Function type with 2 positional parameters and the named parameter "location": Decorated
		// TypeExpr, then BracketedTypeExprs, then Location, producing TypeExpr.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
	}
	public final String toString() {
		return "silver:compiler:definition:type:syntax:typeAppTypeExpr";
	}
}
}
