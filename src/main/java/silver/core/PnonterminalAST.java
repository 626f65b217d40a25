/*
 * Holds one node's reflected shape: the production's name, the ASTs of its children and those of
 * its annotations. The three children are stored as plain Objects that may still be unevaluated.
 * The getChild_ accessors force them on first use and write the forced value back, so each child
 * is evaluated at most once through them. Prodleton.reify turns a generic AST back into this node:
 * it checks the requested type, the child count and the empty annotation list, then reifies each
 * of the three child ASTs at its fixed type and wraps any failure with that child's name and
 * position. Factory and constructDirect build the node positionally from a children array in the
 * order prodName, children, annotations. getType forces all three children so it can check their
 * types.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production silver:core:nonterminalAST
 * top::AST ::= prodName::String children::ASTs annotations::NamedASTs
 *
 * The AST of a node: the full name of its production, the ASTs of its children and those of its
 * annotations.
 */
public final class PnonterminalAST extends NAST {
	/**
	 * Child indices. The same order is used by childTypes, childInhContextTypeVars, getChild,
	 * getChildLazy, constructDirect, Factory.invoke and the childASTs positions in reify.
	 */
	public static final int i_prodName = 0;
	public static final int i_children = 1;
	public static final int i_annotations = 2;
	/**
	 * prodName's slot is null because String is not a nonterminal; the other two slots name the
	 * nonterminal types of the list children.
	 */
	public static final String[] childTypes = new String[] {null, "silver:core:ASTs", "silver:core:NamedASTs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_nonterminalAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child index. The static block fills only the two nonterminal rows, so row
	 * i_prodName stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Nonterminal children get a table of the inherited attributes given to them, sized by their
	// nonterminal; the other slots stay null.
	static {
		childInheritedAttributes[i_children] = new Lazy[NASTs.num_inh_attrs];
		childInheritedAttributes[i_annotations] = new Lazy[NNamedASTs.num_inh_attrs];
	}

	/**
	 * Each field holds either a finished value or a thunk until its accessor forces it; from then
	 * on it holds the value.
	 */
	private Object child_prodName;
	private Object child_children;
	private Object child_annotations;

	public PnonterminalAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(isUniqueInvocation);
		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;
	}
	public PnonterminalAST(final NOriginInfo origin, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(origin, false, c_prodName, c_children, c_annotations);
	}
	public PnonterminalAST(final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(null, isUniqueInvocation, c_prodName, c_children, c_annotations);
	}
	public PnonterminalAST(final Object c_prodName, final Object c_children, final Object c_annotations) {
		this((NOriginInfo) null, c_prodName, c_children, c_annotations);
	}

	public final StringCatter getChild_prodName() {
		// Util.demand yields the evaluated child. The cast throws ClassCastException if the child
		// is not a StringCatter. Storing the result back makes later calls skip evaluation, and
		// makes getChildLazy return the forced value too.
		final StringCatter result = (StringCatter) Util.demand(this.child_prodName);
		this.child_prodName = result;
		return result;
	}
	public final NASTs getChild_children() {
		final NASTs result = (NASTs) Util.demand(this.child_children);
		this.child_children = result;
		return result;
	}
	public final NNamedASTs getChild_annotations() {
		final NNamedASTs result = (NNamedASTs) Util.demand(this.child_annotations);
		this.child_annotations = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// getChild forces the child through its accessor, while getChildLazy below returns the
			// raw field, which may still be unevaluated.
			case i_prodName: return getChild_prodName();
			case i_children: return getChild_children();
			case i_annotations: return getChild_annotations();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_prodName: return child_prodName;
			case i_children: return child_children;
			case i_annotations: return child_annotations;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site here, so every index yields null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with Prodleton.getChildCount and with the three index constants above.
		return 3;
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Nonterminal children are taken back undecorated from the context; the others, and the
		// annotations, are reused as they are.
		return new PnonterminalAST(this.child_prodName, context.childUndecoratedLazy(i_children), context.childUndecoratedLazy(i_annotations));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:nonterminalAST erroneously claimed to forward");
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
		return "silver:core:nonterminalAST";
	}

	@Override
	public final TypeRep getType() {
		try {
			// getType forces each child in turn. Any SilverException while forcing or typing a
			// child is rewrapped in a TraceException naming that child. The checks run in the
			// order prodName, children, annotations, so that order decides which failure is
			// reported first.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prodName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:core:nonterminalAST'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:ASTs"), Reflection.getType(getChild_children()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'children' of production 'silver:core:nonterminalAST'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:NamedASTs"), Reflection.getType(getChild_annotations()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:core:nonterminalAST'", e);
		}
		// The result type is fixed; the three checks above only validate the children and bind
		// nothing in it.
		return new BaseTypeRep("silver:core:AST");
	}

	static void initProductionAttributeDefinitions() {
		// silver:core defines no attribute on AST; reflect and rewrite install their equations here.
	}

	public static final RTTIManager.Prodleton<PnonterminalAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalAST> {
		public Prodleton() { }

		@Override
		public PnonterminalAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			// AST has no parameters, so this passes only when resultType is AST or a variable that
			// can become it.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nonterminalAST AST.");
			}
			// Checked before childASTs[0] to childASTs[2] are read, so the indexing below stays in
			// bounds.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:core:nonterminalAST expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Passes only when no annotation names are given, because the expected list is empty.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:nonterminalAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child AST is reified against its declared type, and rules is passed through
			// unchanged. A failure is wrapped with the production name, the child's name, the
			// total child count and the child's index. For example, a bad children AST gives
			// "children", 3, 1.
			Object c_prodName = null;
			try {
				c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:nonterminalAST", "prodName", 3, 0, e);
			}
			Object c_children = null;
			try {
				c_children = Reflection.reify(rules, new BaseTypeRep("silver:core:ASTs"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:nonterminalAST", "children", 3, 1, e);
			}
			Object c_annotations = null;
			try {
				c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:core:NamedASTs"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:nonterminalAST", "annotations", 3, 2, e);
			}
			// The reified values are stored as they are; they are forced later through the
			// accessors.
			return new PnonterminalAST(c_prodName, c_children, c_annotations);
		}

		@Override
		public PnonterminalAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// The children are read in order from indices 0, 1 and 2, so the array needs at least
			// three entries; annos is not read.
			final Object c_prodName = children[counter];
			counter++;
			final Object c_children = children[counter];
			counter++;
			final Object c_annotations = children[counter];
			counter++;
			counter = 0;
			return new PnonterminalAST(c_prodName, c_children, c_annotations);
		}

		@Override
		public String getName() {
			return "silver:core:nonterminalAST";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AST ::= prodName::String children::ASTs annotations::NamedASTs ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PnonterminalAST.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PnonterminalAST.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PnonterminalAST.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PnonterminalAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		public Factory() { }

		@Override
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional: children[0] is prodName, children[1] is the child list and children[2]
			// is the annotation list, the same order as the index constants.
			return new PnonterminalAST(children[0], children[1], children[2]);
		}

		@Override
		public final TypeRep getType() {
			// A curried type: a three-argument function type applied in turn to String, ASTs and
			// NamedASTs, then to the result AST. There is one AppTypeRep per argument plus one for
			// the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:NamedASTs")), new BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {
			return "silver:core:nonterminalAST";
		}
	}
}
