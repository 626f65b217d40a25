/*
 * Builds and reflects the AST node that wraps a value of any type a. The one child is stored
 * lazily and demanded on first read. getType checks that the child's type can be found, then
 * reports plain AST. The Prodleton lets reflection rebuild the node: reify checks the expected
 * type, child count and annotations before reifying the child at a fresh type variable, while
 * constructDirect and the Factory build the node straight from an array of children. The static
 * tables are shared by every instance and sized from Init counts.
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
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production silver:core:anyAST
 * top::AST ::= x::a
 *
 * The AST of a value that has no structure of its own to reflect, such as a function or a
 * decorated node. The value is kept as it is, and reify gives it back when its type fits.
 */
public final class PanyAST extends NAST {
	public static final int i_x = 0;
	/**
	 * The child's type is the type variable a, not a nonterminal name, so its entry is null.
	 */
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_anyAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_x;

	public PanyAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_x) {
		super(isUniqueInvocation);
		this.child_x = c_x;
	}
	public PanyAST(final NOriginInfo origin, final Object c_x) {
		this(origin, false, c_x);
	}
	public PanyAST(final boolean isUniqueInvocation, final Object c_x) {
		this(null, isUniqueInvocation, c_x);
	}
	public PanyAST(final Object c_x) {
		this((NOriginInfo) null, c_x);
	}

	/**
	 * Demands the stored child and writes the result back, so the field holds the demanded value
	 * after the first call; the cast is to Object, as a is unconstrained.
	 */
	public final Object getChild_x() {
		final Object result = (Object) Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; every other index gives null rather than an exception.
		switch(index) {
			case i_x: return getChild_x();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field as stored, without demanding it; once getChild_x has run this is
			// already the demanded value.
			case i_x: return child_x;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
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

	/**
	 * hasForward returns false, so this is reached only if a caller skips that check.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:anyAST erroneously claimed to forward");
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
		return "silver:core:anyAST";
	}

	@Override
	public final TypeRep getType() {
		// The fresh variable stands for a. A SilverException raised while demanding the child or
		// reading its type is rethrown with the child and production named. The result is AST
		// whatever the child's type.
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			if(!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_x()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'x' of production 'silver:core:anyAST'", e);
		}
		return new BaseTypeRep("silver:core:AST");
	}

	static void initProductionAttributeDefinitions() {
		// silver:core defines no attribute on AST; reflect and rewrite install their equations here.
	}

	public static final RTTIManager.Prodleton<PanyAST> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PanyAST> {
		public Prodleton() { }

		@Override
		public PanyAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The check runs only when Java assertions are enabled; with them off, mismatched
			// arrays reach the name comparison below.
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			// resultType is what the caller wants back. If it does not unify with AST, for example
			// when a caller expects an Integer, reify stops here before touching any child.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:anyAST AST.");
			}
			// An AST with two children fails here with the message expected 1 child(ren), but got
			// 2.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:anyAST expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Arrays.equals against an empty array accepts only a zero-length names array, so any
			// annotation name is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:anyAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_x = null;
			try {
				// Reifying at a fresh type variable lets the child's AST produce a value of
				// whatever type it describes. A failure is rethrown as ChildReifyTraceException
				// naming the production and child x.
				c_x = Reflection.reify(rules, freshTypeVar_a, childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:anyAST", "x", 1, 0, e);
			}
			return new PanyAST(c_x);
		}

		@Override
		public PanyAST constructDirect(final Object[] children, final Object[] annos) {
			// Reads children in order through counter. annos is ignored because the production
			// takes no annotations. Only children[0] is read, so extra entries are ignored and an
			// empty array throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_x = children[counter];
			counter++;
			counter = 0;
			return new PanyAST(c_x);
		}

		@Override
		public String getName() {
			return "silver:core:anyAST";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AST ::= x::a ";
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
			return PanyAST.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PanyAST.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PanyAST.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PanyAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		public Factory() { }

		@Override
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are not used; children[0] becomes the child, left
			// undemanded.
			return new PanyAST(children[0]);
		}

		@Override
		public final TypeRep getType() {
			// Describes a one-parameter function from a to AST. A new variable is made on each
			// call, so separate calls never share it.
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_a), new BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {
			return "silver:core:anyAST";
		}
	}
}
