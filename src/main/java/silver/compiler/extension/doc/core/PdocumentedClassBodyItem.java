/*
 * Builds the tree node for a class body item that has a doc comment in front of it. The node holds
 * two children, the comment token and the wrapped item, plus a location annotation, and it
 * forwards to the undecorated item, so any attribute without an equation here is answered by the
 * item. The static tables of attribute equations are shared by every instance and are filled by
 * initProductionAttributeDefinitions. That method parses the comment into a local and adds the
 * local's errors and config to the collections. It also makes the docs list, which is either one
 * declaration entry for the item or the comment as a standalone entry followed by the item's own
 * non-stub docs. In that second case it also adds a warning to docErrors.
 */
package silver.compiler.extension.doc.core;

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

import silver.compiler.definition.core.NClassBodyItem;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnothing;
import silver.langutil.Pwrn;

/**
 * Both children and the location stay unforced until the getters or attribute equations demand
 * them.
 */
public final class PdocumentedClassBodyItem extends silver.compiler.definition.core.NClassBodyItem {

	/**
	 * Child positions used by getChild, getChildLazy, the Factory and every equation that reads a
	 * child through the context.
	 */
	public static final int i_comment = 0,
		i_item = 1;
	/**
	 * Number of locals, taken from Init; it sizes every per-local static table below.
	 */
	public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem;
	/**
	 * Indexed by child position: the comment slot is null and the item slot names its nonterminal.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:definition:core:ClassBodyItem"
		};
	
	
	/**
	 * One entry per child; -1 for both children.
	 */
	public static final int[] childInhContextTypeVars = { 
		-1, -1 };
	public static final int[] localInhContextTypeVars = new int[PdocumentedClassBodyItem.num_local_attrs];
	
	/**
	 * Holds either a thunk or the already demanded comment; getChild_comment swaps in the demanded
	 * value.
	 */
	private Object child_comment;
	private Object child_item;
	/**
	 * Static, so the equations are shared by all instances; filled by
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] localAttributes = new Lazy[PdocumentedClassBodyItem.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PdocumentedClassBodyItem.num_local_attrs];
	/**
	 * Stores the children as given without forcing them; only isUniqueInvocation and the location
	 * go to the superclass, and origin is not stored.
	 */
	public PdocumentedClassBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_comment, final Object c_item, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child_comment = c_comment;
		child_item = c_item;
		
		
	}
	
	/**
	 * Same as the main constructor with isUniqueInvocation set to false.
	 */
	public PdocumentedClassBodyItem(final NOriginInfo origin, final Object c_comment, final Object c_item, final Object a_silver_core_location) {
		this(origin, false, c_comment, c_item, a_silver_core_location);
	}
	
	/**
	 * Same as the main constructor with a null origin.
	 */
	public PdocumentedClassBodyItem(final boolean isUniqueInvocation, final Object c_comment, final Object c_item, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_comment, c_item, a_silver_core_location);
	}
	
	/**
	 * Chains through the constructor above, so origin is null and isUniqueInvocation is false.
	 */
	public PdocumentedClassBodyItem(final Object c_comment, final Object c_item, final Object a_silver_core_location) {
		this(null, c_comment, c_item, a_silver_core_location);
	}
	
	/**
	 * Util.demand forces the child if it is still lazy, and the field is then overwritten so later
	 * calls skip the forcing; a value of another type fails the cast here.
	 */
	public final TDocComment_t getChild_comment() {
		final TDocComment_t tmp_child_comment = (TDocComment_t) Util.demand(child_comment);
		child_comment = tmp_child_comment;
		return tmp_child_comment;
	}
	
	/**
	 * Same demand-and-cache step as getChild_comment, for the wrapped item.
	 */
	public final silver.compiler.definition.core.NClassBodyItem getChild_item() {
		final silver.compiler.definition.core.NClassBodyItem tmp_child_item = (silver.compiler.definition.core.NClassBodyItem) Util.demand(child_item);
		child_item = tmp_child_item;
		return tmp_child_item;
	}
	
	/**
	 * Forces the child; an index other than 0 or 1 gives null, not an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_comment: return this.getChild_comment();
			case i_item: return this.getChild_item();
			default: return null;
		}
	}
	
	/**
	 * Returns the raw field, which may still be a thunk or may already hold the demanded value,
	 * depending on whether a getter ran first.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_comment: return child_comment;
			case i_item: return child_item;
			default: return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	/**
	 * Looks up the shared table; a slot stays null unless initProductionAttributeDefinitions put
	 * an equation there.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	/**
	 * Sized by the nonterminal's count of synthesized attributes, so every attribute of
	 * ClassBodyItem has a slot.
	 */
	public final static Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NClassBodyItem.num_syn_attrs];
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * Indexed first by local key, then by inherited attribute key; rows are not allocated here.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PdocumentedClassBodyItem.num_local_attrs][];
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * One row per child, and only the item's row is allocated below, so the comment child gets no
	 * inherited attribute equations.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	
	static {
		// The item is decorated as a ClassBodyItem, so its row has one slot per inherited
		// attribute of that nonterminal.
		childInheritedAttributes[i_item] = new Lazy[silver.compiler.definition.core.NClassBodyItem.num_inh_attrs];
	}
	
	/**
	 * Rebuilds the node with the comment as is and the item taken back to its undecorated form
	 * from the context; the location annotation is reused.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PdocumentedClassBodyItem(child_comment, context.childUndecoratedLazy(PdocumentedClassBodyItem.i_item), anno_silver_core_location);
	}
	
	/**
	 * Every instance forwards, so attributes with no equation in these tables are looked up on the
	 * forward.
	 */
	@Override
	public boolean hasForward() { return true; }
	
	/**
	 * The forward is the wrapped item, undecorated and so decorated afresh as the forward; the doc
	 * comment disappears from the forwarded tree.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return (silver.compiler.definition.core.NClassBodyItem) context.childDecorated(PdocumentedClassBodyItem.i_item).undecorate();
	}
	
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	/**
	 * Shared table of inherited attribute equations for the forward; this class puts nothing in
	 * it.
	 */
	public final static Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NClassBodyItem.num_inh_attrs];
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	/**
	 * All entries default to false, so no local is marked as a forward.
	 */
	public static final boolean[] localIsForward = new boolean[PdocumentedClassBodyItem.num_local_attrs];
	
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
		return PdocumentedClassBodyItem.num_local_attrs;
	}
	
	/**
	 * Index into occurs_local; this class allocates the array but writes no names into it.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PdocumentedClassBodyItem.occurs_local[index];
	}
	public static final String[] occurs_local = new String[PdocumentedClassBodyItem.num_local_attrs];
	
	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:documentedClassBodyItem";
	}
	
	/**
	 * Forces both children and unifies each runtime type with the declared child type. A failure
	 * is wrapped in a TraceException that names the child, and the result is always ClassBodyItem.
	 */
	@Override
	public final TypeRep getType() {
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t") /* silver:compiler:extension:doc:core:DocComment_t */, Reflection.getType(getChild_comment())))
				throw new SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:documentedClassBodyItem'", e);
		}
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem") /* silver:compiler:definition:core:ClassBodyItem */, Reflection.getType(getChild_item())))
				throw new SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'item' of production 'silver:compiler:extension:doc:core:documentedClassBodyItem'", e);
		}
		
		return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem") /* silver:compiler:definition:core:ClassBodyItem */;
	}
	
	/**
	 * Builds a node from positional arrays: children[0] is the comment, children[1] is the item
	 * and annotations[0] is the location; the origin context is not passed on.
	 */
	public final static class Factory extends NodeFactory<silver.compiler.definition.core.NClassBodyItem> {
		@Override
		public final silver.compiler.definition.core.NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdocumentedClassBodyItem(children[0], children[1], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Curried type comment -> item -> location -> ClassBodyItem, where FunctionTypeRep(2,
			// {"location"}) gives two positional parameters plus the named location annotation.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
		}
		
		public final String toString() {
			return "silver:compiler:extension:doc:core:documentedClassBodyItem";
		}
	}
	public static final NodeFactory<silver.compiler.definition.core.NClassBodyItem> factory = new Factory();
	
	/**
	 * One Prodleton per production, used for runtime type information and reification.
	 */
	public static final RTTIManager.Prodleton<silver.compiler.extension.doc.core.PdocumentedClassBodyItem> prodleton = new Prodleton();
	
	@Override
	public RTTIManager.Prodleton<silver.compiler.extension.doc.core.PdocumentedClassBodyItem> getProdleton() {
		return prodleton;
	}
	
	public final static class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.doc.core.PdocumentedClassBodyItem> {
		@Override
		public PdocumentedClassBodyItem reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			// The location is the only annotation, so its AST is at position 0.
			final int ia_silver_core_location = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem") /* silver:compiler:definition:core:ClassBodyItem */;
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:documentedClassBodyItem AST.");
			
			if(childASTs.length != 2) throw new SilverError("Production silver:compiler:extension:doc:core:documentedClassBodyItem expected 2 child(ren), but got " + childASTs.length + ".");
			
			// Arrays.equals needs the same length and order, so a missing or extra annotation is
			// rejected.
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:doc:core:documentedClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			Object c_comment = null;
			Object c_item = null;
			
			Object a_silver_core_location = null;
			
			try {
				c_comment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t") /* silver:compiler:extension:doc:core:DocComment_t */, childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "comment", 2, 0, e);
			}
			
			try {
				c_item = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem") /* silver:compiler:definition:core:ClassBodyItem */, childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "item", 2, 1, e);
			}
			
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location") /* silver:core:Location */, annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "silver:core:location", e);
			}
			
			return new PdocumentedClassBodyItem(c_comment, c_item, a_silver_core_location);
		}
		
		@Override
		public PdocumentedClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_comment = children[counter];
			counter += 1;
			final Object c_item = children[counter];
			counter += 1;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter += 1;
			return new PdocumentedClassBodyItem(c_comment, c_item, a_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:documentedClassBodyItem";
		}
		
		@Override
		public String getTypeUnparse() {
			// Signature text for the production: a ClassBodyItem built from a DocComment_t and a
			// ClassBodyItem.
			return "top::ClassBodyItem ::= comment::DocComment_t item::ClassBodyItem ";
		}
		
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NClassBodyItem> getNonterminalton() {
			return silver.compiler.definition.core.NClassBodyItem.nonterminalton;
		}
		
		public java.lang.String[] getOccursInh() {
			return PdocumentedClassBodyItem.occurs_inh;
		}
		
		@Override
		public int getChildCount() {
			return 2;
		}
		
		@Override
		public int getAnnoCount() { return 1; }
		
		@Override
		public String[] getChildTypes() {
			return PdocumentedClassBodyItem.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PdocumentedClassBodyItem.childInheritedAttributes;
		}
	}
	
	/**
	 * Fills the shared static tables, so it must run before any instance is decorated. The
	 * collection attributes are created only when their slot is still null, so the two docErrors
	 * pieces below go into the same collection.
	 */
	static void initProductionAttributeDefinitions() {
		// The parsed local: PparseComment gets the config inherited by this node and the raw
		// comment child, passed lazily, and its result is decorated with the inherited equations
		// that follow.
		localAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PparseComment.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem), context.childAsIsLazy(silver.compiler.extension.doc.core.PdocumentedClassBodyItem.i_comment));
			}
		};
		
		// A class body item has no parameter names to check in its comment, so nothing is passed.
		localInheritedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pnothing(false);
			}
		};
		
		// Tells the parsed comment what kind of declaration it documents.
		localInheritedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("classBodyItem");
			}
		};
		
		// Passes this node's downDocConfig straight through to the parsed comment.
		localInheritedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
			}
		};
		
		// Passes this node's docEnv straight through to the parsed comment.
		localInheritedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem);
			}
		};
		
		// The offset location is the comment token's own location, taken from the child as is.
		localInheritedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((TDocComment_t) context.childAsIs(silver.compiler.extension.doc.core.PdocumentedClassBodyItem.i_comment)).location;
			}
		};
		
		// Indent marker given to the parsed comment as ">".
		localInheritedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(">");
			}
		};
		
		// Contributes the parsed comment's upDocConfig to this node's upDocConfig collection.
		if(synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] == null)
			synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = new silver.compiler.extension.doc.core.CAupDocConfig(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		((CollectionAttribute) synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}
		});
		
		// First docErrors piece: the errors the parsed comment reports.
		if(synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] == null)
			synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new silver.compiler.extension.doc.core.CAdocErrors(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
		((CollectionAttribute) synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}
		});
		
		// realDclDocs keeps the forward's docs whose stub attribute is false. For example, docs
		// [stub, real] becomes [real], and a list of only stubs becomes empty.
		localAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
					@Override
					public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_100939_args, final Object[] namedArgs) {
						// Each CommentItem is decorated with this node's context and no extra
						// inherited equations, only to read its stub flag.
						final Decorable lambda_body_100957 = (Decorable) Util.demandIndex(lambda_100939_args, 0);
						return !((Boolean) lambda_body_100957.decorate(context, (Lazy[]) null).synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem));
					}
					
					@Override
					public final AppTypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new BaseTypeRep("Boolean"));
					}
					
					public final String toString() { return "lambda at silver:compiler:extension:doc:core:TypeClassDcls.sv:77:45"; }
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return context.forward().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
					}
				}));
			}
		};
		
		// true when the wrapped item already carries doc comments of its own
		localAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Compares the length of realDclDocs with 0: a length of 1 gives true, and an
				// empty list gives false.
				return (new Isilver_core_Eq_Integer().getMember_neq()).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)}, null);
					}
					}), Integer.valueOf(0)}, null);
			}
		};
		
		// The docs base is set with setBase rather than added as a piece, and it picks one of two
		// lists by isDoubleComment.
		if(synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] == null)
			synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new silver.compiler.extension.doc.core.CAdocs(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
		((CollectionAttribute) synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// When isDoubleComment is true, the result is a one-element list with the parsed
				// comment as a standalone item, followed by realDclDocs. For example, realDclDocs
				// [d1] gives [standalone(parsed), d1], so the item keeps its own docs and this
				// comment is not attached to it.
				return (((Boolean) context.localAsIs(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem))).booleanValue() ? ((NodeFactory) Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return (new PstandaloneDclCommentItem(false, context.localDecoratedLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)));
								}
									}), ConsCell.nil));
						}
				}), context.localAsIsLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)}, null) : (Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Otherwise the single entry is a declaration comment item built from the
						// full name, the forward's docUnparse, the grammar name, the item's
						// location and the parsed comment.
						return (new PdclCommentItem(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The full name is scopeName followed by "." and the forward's
								// docForName; for example, scope "Foo" and name "bar" give
								// "Foo.bar".
								return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return (context.forward().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem));
											}
												})}, null);
									}
								})}, null);
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return (context.forward().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The grammar name is read as an inherited attribute of the
									// forward, so it is the value the forwarded tree was decorated
									// with.
									return (context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem));
								}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The location comes from the item's term before decoration, read
								// from its location annotation.
								return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(silver.compiler.extension.doc.core.PdocumentedClassBodyItem.i_item)))).getAnno_silver_core_location();
							}
						}), context.localDecoratedLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)));
					}
					}), ConsCell.nil));
			}
		});
		
		// Second docErrors piece; the slot was filled by the first piece, so this one joins the
		// same collection.
		if(synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] == null)
			synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new silver.compiler.extension.doc.core.CAdocErrors(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
		((CollectionAttribute) synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Adds a warning when isDoubleComment is true, matching the docs case that treats
				// the comment as standalone; otherwise it adds the empty list.
				return (((Boolean) context.localAsIs(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem))).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The warning is placed at the parsed comment's location, taken from
							// its undecorated term, so it points at the comment rather than at the
							// item.
							return (new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return (((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)))).getAnno_silver_core_location());
								}
							}), new StringCatter("Doc comment not immediately preceding ClassBodyItem, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning.")));
						}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
}
