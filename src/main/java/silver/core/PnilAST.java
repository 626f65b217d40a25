/*
 * Defines nilAST, the childless production that ends a list of ASTs. With no children, every
 * per-child table has zero length and every child lookup yields null. The local and synthesized
 * tables are still sized from Init and the NASTs counts, so code that indexes them by attribute id
 * works as it does for other productions. Nodes come from the constructors, the Factory, or reify,
 * which accepts only a type that unifies with ASTs, no child ASTs and no annotations.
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
 * Production silver:core:nilAST
 * top::ASTs ::=
 *
 * The empty list of ASTs.
 */
public final class PnilAST extends NASTs {
	/**
	 * Empty because there are no children; getChildTypes hands out this same array.
	 */
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_nilAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero slots: with no children there is no valid index into this table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Every other constructor ends here, supplying null for origin and false for
	 * isUniqueInvocation where the caller gives none.
	 */
	public PnilAST(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	public PnilAST(final NOriginInfo origin) {
		this(origin, false);
	}
	public PnilAST(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public PnilAST() {
		this((NOriginInfo) null);
	}

	/**
	 * There is no child index, so every index yields null instead of an error.
	 */
	@Override
	public Object getChild(final int index) {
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

	/**
	 * With no children there is nothing to undecorate, so the node serves as its own undecorated
	 * form.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:nilAST erroneously claimed to forward");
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
		return "silver:core:nilAST";
	}

	/**
	 * The type is fixed and there are no children to check, so nothing is demanded or unified.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:ASTs");
	}

	static void initProductionAttributeDefinitions() {
		// silver:core defines no attribute on ASTs; reflect and rewrite install their equations here.
	}

	public static final RTTIManager.Prodleton<PnilAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PnilAST> {
		public Prodleton() { }

		@Override
		public PnilAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:ASTs");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nilAST AST.");
			}
			// Any child AST at all is rejected; one child, for example, gives "expected 0
			// child(ren), but got 1".
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:core:nilAST expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:nilAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			return new PnilAST();
		}

		@Override
		public PnilAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PnilAST();
		}

		@Override
		public String getName() {
			return "silver:core:nilAST";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTs> getNonterminalton() {
			return NASTs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ASTs ::=  ";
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
			return PnilAST.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PnilAST.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PnilAST.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PnilAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NASTs> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTs> {
		public Factory() { }

		@Override
		public final NASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Every argument is ignored, and each call builds a new node.
			return new PnilAST();
		}

		@Override
		public final TypeRep getType() {
			// A zero-argument function type whose result is ASTs.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:core:ASTs"));
		}

		@Override
		public final String toString() {
			return "silver:core:nilAST";
		}
	}
}
