/*
 * Wraps an Integer value as a node of the AST nonterminal. The single child is stored as given,
 * possibly unevaluated, and is forced on first access by getChild_i, which then keeps the forced
 * value. The node never forwards and installs no equations of its own, so its static attribute
 * tables only hold what other code puts there. The nested Prodleton rebuilds the node from a child
 * AST during reify. Factory builds the node straight from an argument array and reports its
 * function type, Integer -> AST.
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
 * Production silver:core:integerAST
 * top::AST ::= i::Integer
 *
 * The AST of an Integer.
 */
public final class PintegerAST extends NAST {
	/**
	 * Position of the i child. It is the switch label in getChild and getChildLazy and lines up
	 * with slot 0 of childTypes and childInhContextTypeVars.
	 */
	public static final int i_i = 0;
	/**
	 * Holds one entry per child and is returned by Prodleton.getChildTypes; the single slot is
	 * null.
	 */
	public static final String[] childTypes = new String[] {null};
	/**
	 * Gives the size of every per-local table below; the value is taken from Init, so all those
	 * arrays have this many slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_integerAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * This table is static, so every PintegerAST shares one copy indexed by synthesized attribute
	 * number; getSynthesized reads from it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one row per child, looked up by getChildInheritedAttributes with the child index; the
	 * row for child 0 starts as null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the inherited attribute count and returned as is by getForwardInheritedAttributes,
	 * although hasForward is false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds -1 for the single child, one entry per child as in childTypes.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the child exactly as passed in until getChild_i replaces it with the forced Integer.
	 */
	private Object child_i;

	/**
	 * Stores the child without forcing it, so building the node never evaluates the Integer; the
	 * flag is passed to the superclass.
	 */
	public PintegerAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_i) {
		super(isUniqueInvocation);
		this.child_i = c_i;
	}
	/**
	 * The shorter constructors supply false for the flag and null for origin, and all of them end
	 * in the four-argument one.
	 */
	public PintegerAST(final NOriginInfo origin, final Object c_i) {
		this(origin, false, c_i);
	}
	public PintegerAST(final boolean isUniqueInvocation, final Object c_i) {
		this(null, isUniqueInvocation, c_i);
	}
	public PintegerAST(final Object c_i) {
		this((NOriginInfo) null, c_i);
	}

	/**
	 * Forces the child and writes the result back over the field, so later calls and getChildLazy
	 * see the plain Integer. A value of any other type fails the cast with ClassCastException.
	 */
	public final Integer getChild_i() {
		final Integer result = (Integer) Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_i: return getChild_i();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_i: return child_i;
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
		// No child is a nonterminal, so the node itself is its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:integerAST erroneously claimed to forward");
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
		return "silver:core:integerAST";
	}

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_i()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:core:integerAST'", e);
		}
		return new BaseTypeRep("silver:core:AST");
	}

	static void initProductionAttributeDefinitions() {
		// silver:core defines no attribute on AST; reflect and rewrite install their equations here.
	}

	public static final RTTIManager.Prodleton<PintegerAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PintegerAST> {
		public Prodleton() { }

		@Override
		public PintegerAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when the JVM has assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:integerAST AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:integerAST expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Arrays.equals compares both length and order, so any annotation at all fails against
			// the empty array.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:integerAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_i = null;
			try {
				c_i = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:integerAST", "i", 1, 0, e);
			}
			return new PintegerAST(c_i);
		}

		@Override
		public PintegerAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_i = children[counter];
			counter++;
			counter = 0;
			return new PintegerAST(c_i);
		}

		@Override
		public String getName() {
			return "silver:core:integerAST";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AST ::= i::Integer ";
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
			return PintegerAST.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PintegerAST.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PintegerAST.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PintegerAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		public Factory() { }

		@Override
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PintegerAST(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// Builds the curried type Integer -> AST: the function constructor with 1 parameter,
			// applied to Integer and then to the result type AST.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {
			return "silver:core:integerAST";
		}
	}
}
