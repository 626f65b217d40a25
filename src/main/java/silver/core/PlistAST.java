/*
 * Represents one list value inside the AST type used for reflection. The node has a single child,
 * the ASTs of the elements, and holds it unevaluated until it is first demanded. The static tables
 * are shared by every instance and hold attribute equations by slot, while the instance methods
 * only look those slots up. Prodleton rebuilds a node from reflected child ASTs after checking the
 * result type, child count and annotations, and Factory builds one directly from a child array.
 * getType and reify both pin the child to ASTs and the node to AST.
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production silver:core:listAST
 * top::AST ::= vals::ASTs
 *
 * The AST of a list: the ASTs of its elements in order.
 */
public final class PlistAST extends NAST {
	/**
	 * Position of the only child in the child arrays and in childInheritedAttributes.
	 */
	public static final int i_vals = 0;
	/**
	 * Type name per child, by child index; the one child is a nonterminal, so its name is given
	 * here.
	 */
	public static final String[] childTypes = new String[] {"silver:core:ASTs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One equation per synthesized attribute, indexed by attribute; a slot nobody fills stays null
	 * and getSynthesized hands that null back.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Nonterminal children get a table of the inherited attributes given to them, sized by their
	// nonterminal; the other slots stay null.
	static {
		childInheritedAttributes[i_vals] = new Lazy[NASTs.num_inh_attrs];
	}

	/**
	 * Holds a thunk, or the demanded NASTs value once getChild_vals has run.
	 */
	private Object child_vals;

	public PlistAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_vals) {
		super(isUniqueInvocation);
		this.child_vals = c_vals;
	}
	public PlistAST(final NOriginInfo origin, final Object c_vals) {
		this(origin, false, c_vals);
	}
	public PlistAST(final boolean isUniqueInvocation, final Object c_vals) {
		this(null, isUniqueInvocation, c_vals);
	}
	public PlistAST(final Object c_vals) {
		this((NOriginInfo) null, c_vals);
	}

	/**
	 * Demands the child, casts it to NASTs and writes the value back over the thunk, so later
	 * calls reuse it without evaluating again; a child of another type fails the cast here.
	 */
	public final NASTs getChild_vals() {
		final NASTs result = (NASTs) Util.demand(this.child_vals);
		this.child_vals = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_vals: return getChild_vals();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Hands out the field as stored, so the caller may get an unforced thunk or, if
			// getChild_vals already ran, the value itself.
			case i_vals: return child_vals;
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
		return 1;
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
		return new PlistAST(context.childUndecoratedLazy(i_vals));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:listAST erroneously claimed to forward");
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
		return "silver:core:listAST";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Demands the child to find its runtime type; a mismatch with ASTs, or any
			// SilverException raised on the way, is rethrown as a TraceException that names the
			// child.
			if(!TypeRep.unify(new BaseTypeRep("silver:core:ASTs"), Reflection.getType(getChild_vals()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'vals' of production 'silver:core:listAST'", e);
		}
		return new BaseTypeRep("silver:core:AST");
	}

	static void initProductionAttributeDefinitions() {
		// silver:core defines no attribute on AST; reflect and rewrite install their equations here.
	}

	public static final RTTIManager.Prodleton<PlistAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PlistAST> {
		public Prodleton() { }

		@Override
		public PlistAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in order: the requested type must unify with AST, there must be exactly
			// one child AST and no annotations, and only then is the child reified as ASTs. For
			// example, a call with two child ASTs fails with "expected 1 child(ren), but got 2"
			// before anything is reified.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:listAST AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:listAST expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:listAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_vals = null;
			try {
				c_vals = Reflection.reify(rules, new BaseTypeRep("silver:core:ASTs"), childASTs[0]);
			} catch(final SilverException e) {
				// Passes the production, the child's name, the child count 1 and the child's
				// position 0, so the trace points at vals.
				throw new ChildReifyTraceException("silver:core:listAST", "vals", 1, 0, e);
			}
			return new PlistAST(c_vals);
		}

		@Override
		public PlistAST constructDirect(final Object[] children, final Object[] annos) {
			// Takes the child from position 0; annos has nothing to supply because the production
			// has no annotations.
			int counter = 0;
			final Object c_vals = children[counter];
			counter++;
			counter = 0;
			return new PlistAST(c_vals);
		}

		@Override
		public String getName() {
			return "silver:core:listAST";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AST ::= vals::ASTs ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PlistAST.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PlistAST.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PlistAST.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PlistAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		public Factory() { }

		@Override
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is stored as given, so it may still be a thunk when the node is built.
			return new PlistAST(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// A one-argument function type applied first to ASTs and then to AST, which reads as
			// ASTs -> AST.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {
			return "silver:core:listAST";
		}
	}
}
