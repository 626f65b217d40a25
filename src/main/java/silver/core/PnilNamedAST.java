/*
 * Represents the empty NamedASTs value as a node with no children, no annotations and no forward.
 * The static tables below hold the synthesized, local and inherited attribute slots for this
 * production. Every instance shares them, and the instance methods only index into them. The
 * nested Prodleton rebuilds the node from an AST during reification, after checking the requested
 * type, a zero child count and an empty annotation list. Factory builds the node when the
 * production is used as a function value. Since nothing is stored per instance, every construction
 * path ends in a plain new PnilNamedAST().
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

/**
 * Production silver:core:nilNamedAST
 * top::NamedASTs ::=
 *
 * The empty list of annotations.
 */
public final class PnilNamedAST extends NNamedASTs {
	/**
	 * Empty because the production has no children; Prodleton.getChildTypes hands out this same
	 * shared array rather than a copy.
	 */
	public static final String[] childTypes = new String[] {};
	/**
	 * The local-attribute count comes from Init, so every local table below is sized before any
	 * equation is installed; all of them are indexed by the same local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_nilNamedAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_syn_attrs from NNamedASTs and indexed by the attribute's number; a null slot
	 * means this production has no equation for that attribute.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero rows: with no children there is no valid key, so any call to
	 * getChildInheritedAttributes indexes out of bounds.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public PnilNamedAST(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	public PnilNamedAST(final NOriginInfo origin) {
		this(origin, false);
	}
	public PnilNamedAST(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public PnilNamedAST() {
		this((NOriginInfo) null);
	}

	@Override
	public Object getChild(final int index) {
		// There are no children, so every index, including negative ones, reaches the default and
		// yields null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index is the synthesized attribute's number; a value outside 0 to num_syn_attrs - 1
		// throws ArrayIndexOutOfBoundsException.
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
		// With no children there is nothing to strip decorations from, so the node itself serves
		// as its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so this is reached only by a caller that ignores that answer.
		throw new SilverInternalError("Production silver:core:nilNamedAST erroneously claimed to forward");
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
		return "silver:core:nilNamedAST";
	}

	@Override
	public final TypeRep getType() {
		// Builds a fresh BaseTypeRep on each call; the type has no parameters, so no type variable
		// is involved.
		return new BaseTypeRep("silver:core:NamedASTs");
	}

	static void initProductionAttributeDefinitions() {
		// silver:core defines no attribute on NamedASTs; reflect and rewrite install their equations
		// here.
	}

	/**
	 * One shared instance, which getProdleton returns for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PnilNamedAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PnilNamedAST> {
		public Prodleton() { }

		@Override
		public PnilNamedAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:NamedASTs");
			// unify may bind type variables inside resultType. NamedASTs has no parameters, so
			// this passes only when resultType already is NamedASTs or is a variable that can
			// become it.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nilNamedAST AST.");
			}
			// Checked before anything is built, so a malformed AST fails with a count in the
			// message instead of producing a node.
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:core:nilNamedAST expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so this passes only for an empty annotationNames. For
			// example, a single name "x" fails, with both lists rendered by Util.namesToString.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:nilNamedAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// The checks above only validate the input; no child or annotation value is carried
			// into the node.
			return new PnilNamedAST();
		}

		/**
		 * The production takes no children and no annotations, so neither array is read.
		 */
		@Override
		public PnilNamedAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PnilNamedAST();
		}

		@Override
		public String getName() {
			return "silver:core:nilNamedAST";
		}

		@Override
		public RTTIManager.Nonterminalton<NNamedASTs> getNonterminalton() {
			return NNamedASTs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NamedASTs ::=  ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			// occurs_inh is not declared here; it is inherited from NNamedASTs.
			return PnilNamedAST.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PnilNamedAST.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PnilNamedAST.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PnilNamedAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NNamedASTs> factory = new Factory();

	public static final class Factory extends NodeFactory<NNamedASTs> {
		public Factory() { }

		@Override
		public final NNamedASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Returns a fresh node on each call, whatever arrays are passed.
			return new PnilNamedAST();
		}

		@Override
		public final TypeRep getType() {
			// A zero-argument function type applied only to its result type, NamedASTs; there are
			// no argument positions to fill.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:core:NamedASTs"));
		}

		@Override
		public final String toString() {
			return "silver:core:nilNamedAST";
		}
	}
}
