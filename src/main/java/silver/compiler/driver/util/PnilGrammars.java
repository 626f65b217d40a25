/*
 * Defines the Silver production for an empty Grammars list: it has no children, and its
 * grammarList attribute is always the empty list. The node accessors that take a child index
 * return null, because there is nothing to index. reify accepts only an AST with no children and
 * no annotations, while constructDirect and the Factory ignore their arrays and build a new empty
 * node. The static tables are shared by every instance, and initProductionAttributeDefinitions
 * must run before the attribute is asked for.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NOriginInfo;

/**
 * Production silver:compiler:driver:util:nilGrammars
 * top::Grammars ::=
 *
 * The empty list of RootSpecs.
 */
public final class PnilGrammars extends NGrammars {
	/**
	 * There are no children, so the child tables are empty and any index into them throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] childTypes = new String[] {};
	/**
	 * A count from Init that sizes every per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_nilGrammars;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the attribute numbers in Init; only grammarList is filled, by
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * The other constructors delegate here, using null for a missing origin and false for a
	 * missing isUniqueInvocation.
	 */
	public PnilGrammars(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	public PnilGrammars(final NOriginInfo origin) {
		this(origin, false);
	}
	public PnilGrammars(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public PnilGrammars() {
		this((NOriginInfo) null);
	}


	/**
	 * With no children, every index yields null; getChildLazy and getChildDecSite behave the same
	 * way.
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

	/**
	 * Zero, matching the empty childTypes and the zero count required by reify.
	 */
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

	/**
	 * The table has zero rows, so any key throws rather than returning null.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// No child is a nonterminal, so the node itself is its undecorated form.
		return this;
	}

	/**
	 * Reports false, so evalForward is not expected to run; if reached, it throws an internal
	 * error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:nilGrammars erroneously claimed to forward");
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
		return "silver:compiler:driver:util:nilGrammars";
	}

	/**
	 * There are no children to unify, so the type is always the bare Grammars type.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:Grammars");
	}

	/**
	 * Must run before a decorated nilGrammars is asked for grammarList; until then, getSynthesized
	 * returns null for that index.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The shared empty list, whatever the context holds.
				return ConsCell.nil;
			}
		};
	}

	public static final RTTIManager.Prodleton<PnilGrammars> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PnilGrammars> {
		public Prodleton() { }

		/**
		 * Checks run in order: result type, then zero children, then no annotations. For example,
		 * one childAST fails with "expected 0 child(ren), but got 1."
		 */
		@Override
		public PnilGrammars reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This assertion is checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:Grammars");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:nilGrammars AST.");
			}
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:driver:util:nilGrammars expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:nilGrammars expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			return new PnilGrammars();
		}

		@Override
		public PnilGrammars constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PnilGrammars();
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:util:nilGrammars";
		}

		@Override
		public RTTIManager.Nonterminalton<NGrammars> getNonterminalton() {
			return NGrammars.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Grammars ::= ";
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
			// occurs_inh is not declared in the code shown here, so it must come from an enclosing
			// type.
			return PnilGrammars.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PnilGrammars.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PnilGrammars.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PnilGrammars> getProdleton() {
		return prodleton;
	}

	/**
	 * invoke ignores its context and arrays and always builds a new empty node.
	 */
	public static final NodeFactory<NGrammars> factory = new Factory();

	public static final class Factory extends NodeFactory<NGrammars> {
		public Factory() { }

		@Override
		public final NGrammars invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilGrammars();
		}

		@Override
		public final TypeRep getType() {
			// A zero-argument function type applied to the Grammars result type.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:driver:util:Grammars"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:nilGrammars";
		}
	}
}
