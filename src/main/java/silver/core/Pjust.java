/*
 * Represents the present case of a Maybe: a node holding one child of any type. Its isJust
 * equation yields true and its fromJust equation returns that child. The node can be built through
 * its constructors, through Factory when it is used as a function value, or through Prodleton.
 * Prodleton either reifies the node from an AST after checking the requested type, the child count
 * and the annotations, or builds it from a children array. The equations live in static tables
 * shared by all Pjust nodes and are installed by initProductionAttributeDefinitions, which must
 * run before isJust or fromJust is asked for.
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
 * Production silver:core:just
 * top::Maybe<a> ::= _G_0::a
 *
 * A present value. isJust is true and fromJust gives the child as it is.
 */
public final class Pjust extends NMaybe {
	public static final int i__G_0 = 0;
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_just;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_syn_attrs. Entries stay null until initProductionAttributeDefinitions fills
	 * them, so getSynthesized returns null for any slot that method does not set.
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

	/**
	 * Holds the child as passed, possibly undemanded, until getChild__G_0 replaces it with the
	 * demanded value.
	 */
	private Object child__G_0;

	/**
	 * The other three constructors all end here. isUniqueInvocation goes to the superclass and the
	 * child goes to the field.
	 */
	public Pjust(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0) {
		super(isUniqueInvocation);
		this.child__G_0 = c__G_0;
	}
	public Pjust(final NOriginInfo origin, final Object c__G_0) {
		this(origin, false, c__G_0);
	}
	public Pjust(final boolean isUniqueInvocation, final Object c__G_0) {
		this(null, isUniqueInvocation, c__G_0);
	}
	public Pjust(final Object c__G_0) {
		this((NOriginInfo) null, c__G_0);
	}

	public final Object getChild__G_0() {
		// The demanded value is written back, so later reads return it without demanding again. No
		// cast is needed because the child's type is the free variable a.
		final Object result = (Object) Util.demand(this.child__G_0);
		this.child__G_0 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored field unchanged, which may still be undemanded if getChild__G_0
			// has not run.
			case i__G_0: return child__G_0;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// The switch has only a default, so every index gives null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared table by index. An index at or beyond num_syn_attrs throws
		// ArrayIndexOutOfBoundsException.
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
		// Callers that honour this false do not reach evalForward, which throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:just erroneously claimed to forward");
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
		// Indexes the shared table directly. If num_local_attrs is zero, any key throws
		// ArrayIndexOutOfBoundsException.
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
		return "silver:core:just";
	}

	@Override
	public final TypeRep getType() {
		// A fresh variable is unified with the runtime type of the child. A child of type Integer
		// binds a to Integer, and the result is Maybe<Integer>. This step demands the child.
		final VarTypeRep freshTypeVar_a = new VarTypeRep();
		try {
			if(!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// Wraps the failure with the child and production names, so the trace shows where type
			// construction failed.
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:core:just'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a);
	}

	static void initProductionAttributeDefinitions() {
		// Slots are addressed by Init indices. isJust is a constant and does not read the child.
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.TRUE;
			}
		};
		synthesizedAttributes[Init.silver_core_fromJust__ON__silver_core_Maybe] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returns the child without decorating it, so fromJust gives back exactly the
				// stored value.
				return context.childAsIs(i__G_0);
			}
		};
	}

	public static final RTTIManager.Prodleton<Pjust> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pjust> {
		public Prodleton() { }

		@Override
		public Pjust reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are paired by position, so their lengths must match.
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a);
			// Unifying first binds a from the requested type. For example, resultType
			// Maybe<Integer> makes a Integer, so the child below is reified at Integer. A
			// requested type that is not a Maybe is rejected before any child AST is read.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:just AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:just expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// just takes no annotations, so any non-empty name list fails this comparison.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:just expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c__G_0 = null;
			try {
				// The child is reified at the a bound by the unification above. A failure is
				// rewrapped with the production and child names.
				c__G_0 = Reflection.reify(rules, freshTypeVar_a, childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:just", "_G_0", 1, 0, e);
			}
			return new Pjust(c__G_0);
		}

		@Override
		public Pjust constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] and does not read annos. An empty children array throws
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c__G_0 = children[counter];
			counter++;
			counter = 0;
			return new Pjust(c__G_0);
		}

		@Override
		public String getName() {
			return "silver:core:just";
		}

		@Override
		public RTTIManager.Nonterminalton<NMaybe> getNonterminalton() {
			return NMaybe.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Maybe<a> ::= _G_0::a ";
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
			return Pjust.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pjust.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pjust.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pjust> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybe> {
		public Factory() { }

		@Override
		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Constructs the node without demanding the argument; originCtx and annotations are
			// not read.
			return new Pjust(children[0]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// Describes a -> Maybe<a>. Using one fresh variable on both sides ties the argument
			// type to the element type of the result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a));
		}

		@Override
		public final String toString() {
			return "silver:core:just";
		}
	}
}
