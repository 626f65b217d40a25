/*
 * Represents one parsed declaration doc comment, made of an initial terminal, a DclCommentBlocks
 * child and a final terminal, and defines its attribute equations for the attribute-grammar
 * runtime. Children arrive as possibly unevaluated values and are forced and cached the first time
 * they are read. The attribute equations live in static Lazy tables shared by every instance, and
 * initProductionAttributeDefinitions must fill those tables before any node is decorated. Local
 * attributes sort the blocks child's entries by kind, reorder parameter blocks to follow the
 * inherited parameter names, and gather warning strings. Synthesized attributes then expose the
 * joined body text, the errors, the upward documentation configuration and whether the comment is
 * emitted. The nested Prodleton rebuilds nodes from ASTs for reflection, and Factory builds them
 * from positional argument arrays.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.extension.doc.core.CAupDocConfig;
import silver.compiler.extension.doc.core.PdoesExcludeFile;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.PfromMaybe;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.Plookup;
import silver.core.PpositionOf;
import silver.core.Psnd;
import silver.core.PsortBy;
import silver.langutil.CAerrors;
import silver.langutil.NMessage;
import silver.langutil.Pwrn;

public final class PnormalDclComment extends NDclComment {
	/**
	 * Child slot indices: slot 0 holds initialIgnore, slot 1 holds blocks and slot 2 holds
	 * finalIgnore. getChild, getChildLazy, getType, reify, constructDirect and Factory.invoke all
	 * assume this order, so any change to it must be made in every one of them together.
	 */
	public static final int i__G_2 = 0;
	public static final int i_blocks = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only the blocks slot names a nonterminal type. The two terminal slots are null here, which
	 * matches childInheritedAttributes below: it allocates an inherited table only for index 1.
	 */
	public static final String[] childTypes = new String[] { null, "silver:compiler:extension:doc:core:doclang:DclCommentBlocks", null };

	/**
	 * Number of local attribute slots, taken from Init. occurs_local and the local tables below
	 * are sized by it and indexed with Init constants, never with literal numbers.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Equation table indexed by the nonterminal's synthesized-attribute numbers. Because it is
	 * static, one table serves every node of this production, and it is filled once by
	 * initProductionAttributeDefinitions. Entries that are never assigned stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDclComment.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static { childInheritedAttributes[i_blocks] = new common.Lazy[NDclCommentBlocks.num_inh_attrs]; }
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * One row per local attribute, for inherited equations supplied to locals. The shown
	 * initializer sets none of them, so every row here remains null.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Returned by getForwardInheritedAttributes. This production does not forward, because
	 * hasForward returns false.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDclComment.num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field first holds whatever the constructor received, which may be an unevaluated
	 * thunk. Its getter overwrites the field with the forced value, so evaluation happens at most
	 * once per node.
	 */
	private Object child_initialIgnore;
	private Object child_blocks;
	private Object child_finalIgnore;
	/**
	 * Primary constructor; the other three delegate to it, with isUniqueInvocation defaulting to
	 * false and origin defaulting to null. The location annotation and the uniqueness flag go to
	 * the superclass, and the children are stored without being evaluated.
	 */
	public PnormalDclComment(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_initialIgnore, final Object c_blocks, final Object c_finalIgnore, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_initialIgnore = c_initialIgnore;
		this.child_blocks = c_blocks;
		this.child_finalIgnore = c_finalIgnore;
	}
	public PnormalDclComment(final NOriginInfo origin, final Object c_initialIgnore, final Object c_blocks, final Object c_finalIgnore, final Object a_silver_core_location) {
		this(origin, false, c_initialIgnore, c_blocks, c_finalIgnore, a_silver_core_location);
	}
	public PnormalDclComment(final boolean isUniqueInvocation, final Object c_initialIgnore, final Object c_blocks, final Object c_finalIgnore, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_initialIgnore, c_blocks, c_finalIgnore, a_silver_core_location);
	}
	public PnormalDclComment(final Object c_initialIgnore, final Object c_blocks, final Object c_finalIgnore, final Object a_silver_core_location) {
		this(null, c_initialIgnore, c_blocks, c_finalIgnore, a_silver_core_location);
	}
	/**
	 * Forces child 0 with Util.demand, casts it to the initial terminal type and stores the result
	 * back, so later calls skip re-evaluation. If the stored value has a different type, the cast
	 * fails here with a ClassCastException.
	 */
	public final TInitialIgnore_t getChild__G_2() {
		final TInitialIgnore_t result = (TInitialIgnore_t)(common.Util.demand(child_initialIgnore));
		child_initialIgnore = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern as the other child getters, applied to slot 1. Equations reach
	 * this child through the decorated context, while getType and getChild come through here.
	 */
	public final NDclCommentBlocks getChild_blocks() {
		final NDclCommentBlocks result = (NDclCommentBlocks)(common.Util.demand(child_blocks));
		child_blocks = result;
		return result;
	}
	/**
	 * Force-and-cache for slot 2, the final terminal.
	 */
	public final TFinalIgnore_t getChild__G_0() {
		final TFinalIgnore_t result = (TFinalIgnore_t)(common.Util.demand(child_finalIgnore));
		child_finalIgnore = result;
		return result;
	}
	/**
	 * Returns the forced child for indices 0 to 2 and null for any other index. Calling it
	 * therefore triggers evaluation of the requested child.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i__G_2:
			return getChild__G_2();
		case i_blocks:
			return getChild_blocks();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}
	/**
	 * Unlike getChild, returns the stored field as it is. The value may still be an unevaluated
	 * thunk if the child has not been demanded yet.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i__G_2:
			return child_initialIgnore;
		case i_blocks:
			return child_blocks;
		case i__G_0:
			return child_finalIgnore;
		default:
			return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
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
	 * Rebuilds an undecorated node. The two terminals and the location annotation are reused as
	 * stored, and blocks is taken from the decorated context's undecorated view of child 1. The
	 * four-argument constructor gives the copy a null origin and a false uniqueness flag.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PnormalDclComment(child_initialIgnore, context.childUndecoratedLazy(PnormalDclComment.i_blocks), child_finalIgnore, anno_silver_core_location);
	}
	/**
	 * Fixed at false, so the runtime never calls evalForward on this production.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward; it always throws an internal error.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:normalDclComment erroneously claimed to forward");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:normalDclComment";
	}
	/**
	 * Checks each child in slot order by unifying its runtime type with the declared base type. A
	 * false unification result becomes an internal error, and that error, like any other
	 * SilverException raised by the check, is rethrown as a TraceException naming the child. As a
	 * side effect this forces all three children. The node's own type is always DclComment.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:InitialIgnore_t"), Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:normalDclComment'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"), Reflection.getType(getChild_blocks()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'blocks' of production 'silver:compiler:extension:doc:core:doclang:normalDclComment'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FinalIgnore_t"), Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:normalDclComment'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
	}
	/**
	 * Reflection descriptor for this production: reify rebuilds a node from an AST, and
	 * constructDirect builds one from ready values.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnormalDclComment> {
		/**
		 * Validates the input before building anything. The requested result type must unify with
		 * DclComment, there must be exactly 3 child ASTs, and the annotation names must equal the
		 * single location annotation in that order. Each child is then reified against its
		 * declared type in slot order. The first failure is wrapped with the child's name, the
		 * child count 3 and the child's index.
		 */
		@Override public PnormalDclComment reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// Location is the only annotation, so after the names check above its AST sits at
			// index 0 of annotationASTs.
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:normalDclComment AST.");
			}
			// Checked before any child is reified, so a wrong arity fails without doing partial
			// work.
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:normalDclComment expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals compares order as well as content, so the names must list exactly the
			// location annotation.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:normalDclComment expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_initialIgnore = null;
			try {
				c_initialIgnore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:InitialIgnore_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "_G_2", 3, 0, e);
			}
			Object c_blocks = null;
			try {
				c_blocks = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "blocks", 3, 1, e);
			}
			Object c_finalIgnore = null;
			try {
				c_finalIgnore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FinalIgnore_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "_G_0", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "silver:core:location", e);
			}
			// The node is built without origin information, using the four-argument constructor.
			return new PnormalDclComment(c_initialIgnore, c_blocks, c_finalIgnore, a_silver_core_location);
		}
		/**
		 * Takes the children in slot order 0, 1, 2, then resets the counter to 0 for the
		 * annotations array, whose first entry is the location. Neither array's length or element
		 * types are checked here.
		 */
		@Override public PnormalDclComment constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_initialIgnore = children[counter];
			counter++;
			final Object c_blocks = children[counter];
			counter++;
			final Object c_finalIgnore = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PnormalDclComment(c_initialIgnore, c_blocks, c_finalIgnore, a_silver_core_location);
		}
		@Override public String getName() {
			return "silver:compiler:extension:doc:core:doclang:normalDclComment";
		}
		@Override public RTTIManager.Nonterminalton<NDclComment> getNonterminalton() {
			return NDclComment.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			// Signature text of the production as reflection reports it. The two terminal children
			// appear there without names.
			return "top::DclComment ::= InitialIgnore_t blocks::DclCommentBlocks FinalIgnore_t ";
		}
		@Override public int getChildCount() {
			return 3;
		}
		@Override public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override public String[] getChildTypes() {
			return childTypes;
		}
		@Override public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PnormalDclComment> getProdleton() {
		return prodleton;
	}
	/**
	 * Installs every equation into the static tables; it must run before decoration, because the
	 * Lazy slots are null until it does. Equations read each other only through the DecoratedNode
	 * context at evaluation time, so the order of installation does not affect results. The
	 * exception is the collection attributes, which are created before their base or pieces are
	 * attached.
	 */
	static void initProductionAttributeDefinitions() {
		// warningBlocks: passes the blocks child's otherBlocks, lazily, to getBlocksNamed together
		// with the name "warning". The next four locals repeat this call with the names
		// "prodAttr", "return", "forward" and "normal".
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_82_4_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return PgetBlocksNamed.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new common.StringCatter("warning"));

		}};// top.warningBlocks
		// prodAttrBlocks, looked up under "prodAttr". Its length drives the @prodattr placement
		// check in errs, and its content forms the third group in body.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return PgetBlocksNamed.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new common.StringCatter("prodAttr"));

		}};// top.prodAttrBlocks
		// returnBlocks, looked up under "return". It is used twice in errs: once to allow at most
		// one block and once to allow blocks only in a function comment.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return PgetBlocksNamed.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new common.StringCatter("return"));

		}};// top.returnBlocks
		// forwardBlocks, looked up under "forward". It is likewise checked both for a count above
		// 1 and for use outside a production comment.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return PgetBlocksNamed.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new common.StringCatter("forward"));

		}};// top.forwardBlocks
		// normalBlocks, looked up under "normal". It is used only as the last group in body.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_86_4_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return PgetBlocksNamed.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new common.StringCatter("normal"));

		}};// top.normalBlocks
		// paramNamesOrEmpty: the inherited paramNames Maybe, with nil as the default. A comment
		// whose context supplies no parameter names therefore behaves as if the name list were
		// empty.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return ((Object)(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), common.ConsCell.nil, context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment))));

		}};// top.paramNamesOrEmpty
		// paramBlocks: sorts the blocks child's (name, text) parameter pairs by each name's
		// positionOf index in paramNamesOrEmpty, using lt as the comparator, then keeps the second
		// component of each pair. For example, names ["a","b"] with pairs ("b",x),("a",y) give
		// positions 1 and 0, so the result is [y, x]. The sort runs inside a Thunk, only when
		// paramBlocks is demanded.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { Psnd.factory, new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return PsortBy.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() { public final Boolean invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) { return (Boolean)(new Isilver_core_Ord_Integer().getMember_lt().invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((NPair)(common.Util.demandIndex(lambdaArgs, 0))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)); }}), new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((NPair)(common.Util.demandIndex(lambdaArgs, 1))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)); }}) }, null)); } public final common.TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new BaseTypeRep("Boolean")); } public final String toString() { return "lambda at silver:compiler:extension:doc:core:doclang:DclComment.sv:92:13"; } }, context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)); }}) }, null);

		}};// top.paramBlocks
		// errs: a list of warning strings appended in this order. First an arity or parameter
		// check. Then more than one forward block; more than one return block; a return block when
		// isForWhat is not "function"; a forward block when it is not "production"; and a prodAttr
		// block when it is neither. Next comes any param block when paramNames is nothing. Last is
		// the first component of confResult. Each check contributes either a one-element list or
		// nil.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_96_4_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			// Arity check: if the count of sorted param blocks differs from the name count and is
			// not zero, only the arity message is produced and checkParams is skipped. Otherwise
			// checkParams compares the names against the first components of the blocks child's
			// unsorted param pairs. For example, 2 names with 1 block gives 1 != 2 and 1 != 0, so
			// the arity message. With 2 names and 0 blocks the check fails and checkParams runs
			// instead.
			return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
				new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((Boolean)(new Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null); }}), new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null); }}) }, null))).booleanValue() && ((Boolean)(new Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null); }}), Integer.valueOf(0) }, null))).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Arity doesn't match in doc-comment"), common.ConsCell.nil) : PcheckParams.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { Pfst.factory, context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks) }, null); }})); }}),
				new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
					new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((Boolean)(new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null); }}), Integer.valueOf(1) }, null))).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("More than one forward block in doc-comment"), common.ConsCell.nil) : common.ConsCell.nil; }}),
					new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
						new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((Boolean)(new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null); }}), Integer.valueOf(1) }, null))).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("More than one return block in doc-comment"), common.ConsCell.nil) : common.ConsCell.nil; }}),
						new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
							new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((Boolean)(new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null); }}), Integer.valueOf(0) }, null))).booleanValue() && ((Boolean)(new Isilver_core_Eq_String().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment), new common.StringCatter("function")}, null))).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("@return in non-function doc-comment"), common.ConsCell.nil) : common.ConsCell.nil; }}),
							new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
								new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((Boolean)(new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null); }}), Integer.valueOf(0) }, null))).booleanValue() && ((Boolean)(new Isilver_core_Eq_String().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment), new common.StringCatter("production")}, null))).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("@forward in non-production doc-comment"), common.ConsCell.nil) : common.ConsCell.nil; }}),
								new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
									new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((Boolean)(new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null); }}), Integer.valueOf(0) }, null))).booleanValue() && !((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment), new common.StringCatter("function")}, null))).booleanValue() && !((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment), new common.StringCatter("production")}, null))).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("@prodattr in non function-or-production doc comment"), common.ConsCell.nil) : common.ConsCell.nil; }}),
									new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
										new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((Boolean)(new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null); }}), Integer.valueOf(0) }, null))).booleanValue() && !((Boolean)(((NMaybe)(context.inherited(Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment))).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe))).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("@param does not belong in this doc comment"), common.ConsCell.nil) : common.ConsCell.nil; }}),
										new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((NPair)(context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }})
									}, null); }})
								}, null); }})
							}, null); }})
						}, null); }})
					}, null); }})
				}, null); }})
			}, null);

		}};// top.errs
		// errors is a collection attribute. Its slot is created by whichever definition runs
		// first, and both the base below and the later piece attach to that same CAerrors object.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment])).setBase(new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			// Base value: each string in errs becomes a Pwrn warning placed at the inherited
			// offsetLocation. So every check in errs, including those from confResult, is reported
			// as a warning rather than an error.
			return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<NMessage>() { public final NMessage invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) { return new Pwrn(originCtx.makeNewConstructionOrigin(true), false, context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment), new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return common.Util.demandIndex(lambdaArgs, 0); }})); } public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message")); } public final String toString() { return "lambda at silver:compiler:extension:doc:core:doclang:DclComment.sv:108:23"; } }, context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_96_4_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment) }, null);

		}});
		// Repeats the same null guard before adding a piece, so this step does not depend on the
		// earlier guard having run.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment])).addPiece(new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			// Piece: the blocks child's own errors, which CAerrors combines with the base above.
			return context.childDecorated(PnormalDclComment.i_blocks).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);

		}});
		// body: the six block lists appended in a fixed order: warning, param (already sorted),
		// prodAttr, return, forward, normal. implode then joins them with "\n\n" between entries.
		// For example, one warning text W and one normal text N give W, a blank line, then N. With
		// no blocks at all, implode receives an empty list.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("\n\n"), new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
				context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_82_4_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment),
				new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
					context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment),
					new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
						context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment),
						new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
							context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment),
							new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
								context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment),
								context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_86_4_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)
							}, null); }})
						}, null); }})
					}, null); }})
				}, null); }})
			}, null); }}));

		}};
		// confResult: the Pair returned by processConfigOptions for nil, the blocks child's
		// configArgs and nil. Its first component is appended to errs and its second becomes the
		// upDocConfig base. Because it is a single local, the options are processed once for both
		// uses.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return PprocessConfigOptions.invoke(new common.OriginContext(context.getNode(), null), common.ConsCell.nil, context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), common.ConsCell.nil);

		}};// top.confResult
		// upDocConfig is another collection attribute, created on first contribution. This
		// production supplies only its base, the second component of confResult.
		if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment])).setBase(new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return ((NPair)(context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);

		}});
		// doEmit is true only when three tests all pass. First, otherBlocks length plus
		// paramBlocks length must not be 0. Second, doesExcludeFile on the inherited downDocConfig
		// must be false. Third, the hide option must not read as true. The hide value is looked up
		// in configArgs and, when absent, defaults to a keyword value "off" at this node's
		// location. That ConfigValue is decorated here, and its Maybe asBool defaults to false.
		// Java && short-circuits, so the hide lookup runs only after the first two tests pass.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() { public Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return ((Boolean)(new Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((Integer)(((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)}, null))).intValue() + ((Integer)(((common.NodeFactory)(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null))).intValue(); }}), Integer.valueOf(0) }, null))).booleanValue() && !((Boolean)(
				PdoesExcludeFile.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment))
				)).booleanValue() && !((Boolean)(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), false, new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((common.Decorable)(
							PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return new PkwdValue(false, new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return new TConfigValueKeyword_t(new common.StringCatter("off"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))); }}), new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return ((Alocation)(
										PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)
										)).getAnno_silver_core_location(); }})
									);}}),
							new common.Thunk(new common.Thunk.Evaluable() { public Object eval() { return
										   Plookup.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), new common.StringCatter("hide"), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)); }})
						)
						)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue); }})))).booleanValue();

		}};
	}

	/**
	 * Single shared reflection descriptor, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PnormalDclComment> prodleton = new Prodleton();
	/**
	 * Builds nodes when the production is invoked as a function: children come from indices 0 to 2
	 * and the location from annotations[0]. originCtx is not passed on, so the node gets a null
	 * origin.
	 */
	public static final class Factory extends NodeFactory<NDclComment> {
		public final NDclComment invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnormalDclComment(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * Curried function type with three positional children followed by the named location
		 * argument, returning DclComment.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:InitialIgnore_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FinalIgnore_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:normalDclComment";
		}
	}
	/**
	 * Shared factory instance. Its argument order must match the slot constants at the top of the
	 * class.
	 */
	public static final common.NodeFactory<NDclComment> factory = new Factory();
}
