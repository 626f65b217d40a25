/*
 * Defines a declaration node that expands into one propagate-aspect declaration for each
 * production of the named nonterminal. The only productions skipped are those that forward and
 * those named in the excluding list. The children are `attrs` (a NameList), `nt` (a QName) and
 * `ps` (a ProdNameList), and each child receives the same `env` value that this node inherits. The
 * local `includedProds` filters the productions that `getKnownProds` finds for nt's full name. The
 * local `dcl` maps `PpropagateAspectDcl` over that list and folds the results with `appendAGDcl`,
 * starting from `emptyAGDcl`. When the lookup of nt reports errors, the node forwards to
 * `PerrorAGDcl`; otherwise it forwards to `dcl`.
 */
package silver.compiler.extension.autoattr;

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
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PerrorAGDcl;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.env.PgetKnownProds;
import silver.compiler.definition.flow.env.CAspecDefs;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcontains;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;

/**
 * Per-production attribute tables are static and shared by every instance, while each instance
 * holds only its three children and the location annotation.
 */
public final class PpropagateOnOneNTDcl extends NAGDcl {
	/**
	 * The child indices must agree with the order of `childTypes`, with the `getChild` switches
	 * and with the order in which `reify` reads `childASTs`.
	 */
	public static final int i_attrs = 0;
	public static final int i_nt = 1;
	public static final int i_ps = 2;
	public static final String[] childTypes = {"silver:compiler:definition:core:NameList","silver:compiler:definition:core:QName","silver:compiler:extension:autoattr:ProdNameList",};
	/**
	 * The local-slot count comes from `Init`, so `occurs_local`, `localAttributes`,
	 * `localDecSites` and the other per-local arrays all have one slot per declared local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The array is indexed by the synthesized-attribute indices that `Init` classes define, and it
	 * stays all null until `initProductionAttributeDefinitions` fills the slots this production
	 * defines.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one row per child, and each row is sized to that child's nonterminal in the static block
	 * below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * The value -1 for every child means no child has an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an unevaluated thunk or the demanded node, and the getters
	 * replace the thunk with the node on first access.
	 */
	private Object child_attrs;
	private Object child_nt;
	private Object child_ps;

	static {
		// Rows are sized by each child's own inherited-attribute count, because the equations in
		// `initProductionAttributeDefinitions` index them with that nonterminal's attribute
		// indices.
		childInheritedAttributes[0] = new Lazy[NNameList.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NProdNameList.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PpropagateOnOneNTDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();
	/**
	 * The `origin` argument is accepted but not stored, and the location annotation `a0` goes to
	 * the superclass together with `isUniqueInvocation`.
	 */
	public PpropagateOnOneNTDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c1, final Object c2, final Object c3, final Object a0) {
		super(isUniqueInvocation, a0);
		this.child_attrs = c1;
		this.child_nt = c2;
		this.child_ps = c3;
	}
	/**
	 * The remaining constructors default `isUniqueInvocation` to false and `origin` to null, so
	 * the four-argument form builds a non-unique node.
	 */
	public PpropagateOnOneNTDcl(final NOriginInfo origin, final Object c1, final Object c2, final Object c3, final Object a0) {
		this(origin, false, c1, c2, c3, a0);
	}
	public PpropagateOnOneNTDcl(final boolean isUniqueInvocation, final Object c1, final Object c2, final Object c3, final Object a0) {
		this(null, isUniqueInvocation, c1, c2, c3, a0);
	}
	public PpropagateOnOneNTDcl(final Object c1, final Object c2, final Object c3, final Object a0) {
		this(null, c1, c2, c3, a0);
	}
	/**
	 * The cast requires the demanded value to be a NameList node, so a mismatched thunk fails with
	 * a ClassCastException here rather than later.
	 */
	public final NNameList getChild_attrs() {
		final NNameList undecChild = (NNameList)Util.demand(this.child_attrs);
		// Writing the demanded node back means later calls skip `Util.demand` and return the same
		// object.
		this.child_attrs = undecChild;
		return undecChild;
	}
	public final NQName getChild_nt() {
		final NQName undecChild = (NQName)Util.demand(this.child_nt);
		this.child_nt = undecChild;
		return undecChild;
	}
	public final NProdNameList getChild_ps() {
		final NProdNameList undecChild = (NProdNameList)Util.demand(this.child_ps);
		this.child_ps = undecChild;
		return undecChild;
	}
	/**
	 * Indices 0 to 2 are forced through the caching getters, and any other index yields null
	 * instead of throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_attrs();
			case 1: return this.getChild_nt();
			case 2: return this.getChild_ps();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so the result may still be a thunk if the child
	 * was never demanded.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.child_attrs;
			case 1: return this.child_nt;
			case 2: return this.child_ps;
			default: return null;
		}
	}

	/**
	 * No child of this production has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Indexes the shared static table, so a slot that the initializer never set yields null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}



	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}


	/**
	 * Rebuilds the node from the undecorated forms of the three decorated children and keeps the
	 * same location annotation; through the four-argument constructor it is not a unique
	 * invocation.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PpropagateOnOneNTDcl(
			context.childUndecoratedLazy(0),
			context.childUndecoratedLazy(1),
			context.childUndecoratedLazy(2),
			this.anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Chooses the forward tree from the result of nt's type lookup. Nonempty errors give an error
	 * declaration carrying those errors, and no errors give the undecorated `dcl` local.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The errors are read twice, once in this null test and once as the argument to
		// `PerrorAGDcl`, and each read is wrapped in a thunk.
		return !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override 
			public final Object eval() {
				return ((DecoratedNode)(Object)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
			
		})).booleanValue() ? new PerrorAGDcl(false, 
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override 
				public final Object eval() {
					return ((DecoratedNode)(Object)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
				}
				
			}),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override 
				public final Object eval() {
					// The location comes from the term that was decorated to form `context`, so
					// the error declaration reports this node's own location.
					return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
				
			})) : (NAGDcl)context.localDecorated(Init.silver_compiler_extension_autoattr_Propagate_sv_58_2_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl).undecorate();
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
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
		return "silver:compiler:extension:autoattr:propagateOnOneNTDcl";
	}
	/**
	 * Each child's runtime type is unified with its declared type, and a failure is wrapped in a
	 * TraceException that names the child before the fixed AGDcl type is returned.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(this.getChild_attrs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException silver__unification_fail) {
			throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnOneNTDcl'", silver__unification_fail);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_nt()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException silver__unification_fail) {
			throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:autoattr:propagateOnOneNTDcl'", silver__unification_fail);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), Reflection.getType(this.getChild_ps()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException silver__unification_fail) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:autoattr:propagateOnOneNTDcl'", silver__unification_fail);
		}

		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

/**
 * Installs every equation of this production into the static tables, and until it runs those slots
 * read as null.
 */
static void initProductionAttributeDefinitions() {
// The unparse of this node builds the text "propagate A on N excluding P;" from the unparses of
// the three children.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = 
         
new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

	// Nested `StringCatter` values chain the pieces in order, so for attrs "x, y", nt "Expr" and
	// ps "add" the result is "propagate x, y on Expr excluding add;".
	return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)(Object)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)(Object)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" excluding "), new StringCatter((StringCatter)(Object)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList), new StringCatter(";")))))));
}
};


// The attrs, nt and ps children each receive this node's inherited `env` unchanged, each under
// that child nonterminal's own env attribute index.
childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList] = 
         
new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

	return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
}
};


childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = 
         
new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

	return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
}
};


childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = 
         
new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

	return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
}
};


{
	// An existing collection attribute in this slot is reused and only its base is set, and the
	// base value for this production is the empty list.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
}


{
	// Like `defs`, the `occursDefs` collection gets an empty-list base for this production.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
}


{
	// Like `defs`, the `moduleNames` collection gets an empty-list base for this production.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
}


{
	// Like `defs`, the flow `specDefs` collection gets an empty-list base for this production.
	if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
		synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new CAspecDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
}



// The `includedProds` local keeps those productions of nt that do not forward and whose full name
// is absent from `ps`.
localAttributes[Init.silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = 
         
new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

	// `Pfilter` applies the lambda to each element of the known-production list that the thunk
	// further down computes.
	return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] anno) {
// Each ValueDclInfo is decorated with `context` and no inherited attributes to read `hasForward`.
// Because `&&` short-circuits, `fullName` is looked up in ps's names only for productions that do
// not forward. For example, known [a (forwarding), b, c] with ps naming c gives [b].
return (Boolean)(!(Boolean)(Object)((Decorable)(Object)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo) && !Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((Decorable)(Object)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
				}
			}),
			context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList)));
}
// Describes the lambda as a one-argument function from ValueDclInfo to Boolean.
public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean")); }
public final String toString() { return "lambda at silver:compiler:extension:autoattr:Propagate.sv:56:6"; }
}, 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Known productions are looked up by the full name from nt's type lookup, in
					// the `env` this node inherits.
					return PgetKnownProds.invoke(new OriginContext(context.getNode(), null), 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((DecoratedNode)(Object)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
				}
			}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
				}
			}));
}
};


// The `dcl` local joins one propagate-aspect declaration per included production into a single
// AGDcl through a right fold.
localAttributes[Init.silver_compiler_extension_autoattr_Propagate_sv_58_2_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = 
         
new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;

	// `Pfoldr` takes the combining function, then the starting value, then the list. For included
	// [p1, p2] the result is append(aspect(p1), append(aspect(p2), empty)), and an empty list
	// gives just the empty declaration.
	return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Only the location annotation of `PappendAGDcl` is bound here, which leaves
					// its two positional declaration arguments for the fold to supply.
					return PappendAGDcl.factory.invokeNamedPartial(null, new int[] { 0 },
			new Object[] { 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			})});
				}
			}),
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Serves as the fold's starting value, so `dcl` is still a valid declaration
					// when no production is included.
					return new PemptyAGDcl(false, 
			new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			}));
				}
			}),
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Maps over the list with the `Functor List` instance's `map`, and the list
					// argument is `includedProds` passed through `localAsIsLazy`.
					return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Binds attrs (undecorated) at argument position 1 and the location
					// annotation, so each mapped production fills the remaining positional
					// argument.
					return PpropagateAspectDcl.factory.invokePartial(new int[] { 1 },
			new Object[] { 
			Thunk.transformUndecorate(context.childDecoratedLazy(0))}).invokeNamedPartial(null, new int[] { 0 },
			new Object[] { 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Each generated aspect declaration takes its location from the nt child's
					// term rather than from this node.
					return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
				}
			})});
				}
			}), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl)}, null);
				}
			})));
}
};


}

	/**
	 * Lets the runtime build this production by name, either from an AST through `reify` or from
	 * raw children through `constructDirect`.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnOneNTDcl> {
			@Override
			public PpropagateOnOneNTDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
				// Before anything is built, `reify` checks the result type, then the child count,
				// then the exact annotation-name list, and each failure throws a SilverError with
				// a message.
				assert(annotationNames.length == annotationASTs.length);
				int ia_silver_core_location = 0;
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
				// Unification may bind type variables in `resultType`, so a caller asking for a
				// generic type still matches AGDcl here.
				if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnOneNTDcl AST."); }
				final int expectedChildCount = 3;
				if(childASTs.length != expectedChildCount) { throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnOneNTDcl expected " + expectedChildCount + " child(ren), but got " + childASTs.length + "."); }
				final String[] expectedAnnotationNames = { "silver:core:location"};
				// The annotation names must equal exactly the one-element list holding
				// "silver:core:location", so any extra, missing or renamed annotation is rejected.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnOneNTDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
				Object c_attrs = null;
				try {
					// Each child is reified against its declared type in index order, and a
					// failure is wrapped with the child's name and index.
					c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[0]);
				} catch(final SilverException silver__eq__18) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "attrs", expectedChildCount, i_attrs, silver__eq__18);
				}

				Object c_nt = null;
				try {
					c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
				} catch(final SilverException silver__eq__19) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "nt", expectedChildCount, i_nt, silver__eq__19);
				}

				Object c_ps = null;
				try {
					c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
				} catch(final SilverException silver__eq__20) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "ps", expectedChildCount, i_ps, silver__eq__20);
				}

				Object a_silver_core_location = null;
				try {
					// The `annotationASTs[0]` read is safe because the equality check above has
					// already forced exactly one annotation.
					a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
				} catch(final SilverException silver__eq__21) {
					throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "silver:core:location", silver__eq__21);
				}

				return new PpropagateOnOneNTDcl(c_attrs, c_nt, c_ps, a_silver_core_location);
			}

			/**
			 * Children are read in positional order with no length or type checks, so the caller
			 * must pass at least three children and one annotation in declared order.
			 */
			@Override
			public PpropagateOnOneNTDcl constructDirect(Object[] children, Object[] annotations) {
				int index = 0;
				Object c_attrs = children[index];
				index++;
				Object c_nt = children[index];
				index++;
				Object c_ps = children[index];
				index++;
				// The index restarts at zero because annotations come from their own array.
				index = 0;
				Object a_silver_core_location = annotations[index];
				index++;
				return new PpropagateOnOneNTDcl(c_attrs, c_nt, c_ps, a_silver_core_location);
			}

			@Override
			public String getName() {
				return "silver:compiler:extension:autoattr:propagateOnOneNTDcl";
			}

			@Override
			public int getChildCount() {
				return 3;
			}

			@Override
			public int getAnnoCount() {
				return 1;
			}

			@Override
			public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
				return NAGDcl.nonterminalton;
			}

			@Override
			public String getTypeUnparse() {
				return "top::AGDcl ::= attrs::NameList nt::QName ps::ProdNameList ";
			}

			public String[] getOccursInh() {
				return occurs_inh;
			}

			@Override
			public String[] getChildTypes() {
				return childTypes;
			}

			@Override
			public Lazy[][] getChildInheritedAttributes() {
				return childInheritedAttributes;
			}
	}

	@Override
	public RTTIManager.Prodleton<PpropagateOnOneNTDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds nodes from positional children and annotations, and the origin context it receives is
	 * not used.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateOnOneNTDcl(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * The curried function type reads NameList, then QName, then ProdNameList, then Location,
		 * then AGDcl, where the three counts the positional arguments and the annotation is named
		 * "location".
		 */
		public final AppTypeRep getType() { return (AppTypeRep)new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location", }), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		public final String toString() { return "silver:compiler:extension:autoattr:propagateOnOneNTDcl"; }
	}
}
