/*
 * Defines the IO production listContents, a node with one String child s whose value types as
 * IO<[String]>. A local attribute calls PlistContentsT.invoke with the child, still lazy, and the
 * inherited stateIn. The synthesized stateOut and stateVal then read the io and iovalue attributes
 * of that IOVal result. Attribute behaviour lives in static tables shared by every instance and
 * filled by initProductionAttributeDefinitions, so that method must run before any node is
 * decorated. The nested Prodleton rebuilds nodes from an AST after checking type, child count and
 * annotations, and Factory builds them from an argument array.
 */
package silver.core;

import common.StringCatter;
import common.Util;
import common.exceptions.SilverException;

public final class PlistContents extends silver.core.NIO {

	/**
	 * Child index of s; getChild, getChildLazy and the local attribute's childAsIsLazy call all
	 * use it.
	 */
	public static final int i_s = 0;

	public static final String[] childTypes = {null};

	/**
	 * Holds either the unevaluated child or, once getChild_s has run, the forced StringCatter.
	 */
	private Object child_s;
	/**
	 * Forces the child through Util.demand and writes the result back, so later calls return the
	 * stored value without evaluating again and the lazy value can be released. A value that is
	 * not a StringCatter fails the cast here.
	 */
	public final StringCatter getChild_s() {
		StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result; // collect garbage
		return result;
	}

	/**
	 * The origin argument is not stored or passed to the superclass. The other three constructors
	 * all funnel into this one, defaulting isUniqueInvocation to false and origin to null.
	 */
	public PlistContents(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
		super(isUniqueInvocation);
		child_s = s;
	}
	public PlistContents(final NOriginInfo origin, final Object s) {
		this(origin, false, s);
	}
	public PlistContents(final boolean isUniqueInvocation, final Object s) {
		this(null, isUniqueInvocation, s);
	}
	public PlistContents(final Object s) {
		this(null, s);
	}

	@Override
	public final Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_s();
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_s;
			default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Sizes every per-local table below; they are all indexed by the same Init constants.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listContents;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NIO synthesized-attribute numbers; only stateOut and stateVal get entries in
	 * initProductionAttributeDefinitions, so the other slots stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];


	@Override
	public final common.Lazy getSynthesized(final int attrOccurring) {
		return synthesizedAttributes[attrOccurring];
	}

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One row per child, so only index 0 (s) is valid in getChildInheritedAttributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int attrOccurring) {
		return localInheritedAttributes[attrOccurring];
	}

	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int attrOccurring) {
		return childInheritedAttributes[attrOccurring];
	}

	/**
	 * The node holds no decoration-only state, so undecorating returns the node itself.
	 */
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	public final boolean hasForward() {
		return false;
	}

	/**
	 * Only reached if a caller ignores hasForward returning false.
	 */
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	/**
	 * Sized by NIO's inherited-attribute count, although this production never forwards.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NIO.num_inh_attrs];

	@Override
	public final common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	@Override
	public final boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}

	@Override
	public final common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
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
	public final String getName() {
		return "silver:core:listContents";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces s and unifies its runtime type with String before returning the fixed result
		// type. A SilverException raised by that check is rewrapped in a TraceException naming
		// child s.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:core:listContents'", e);
		}

		// The result is always IO<[String]>, whatever the child's value.
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
	}

	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
		// Both synthesized attributes below read this local through localAsIs instead of calling
		// PlistContentsT themselves.
		localAttributes[Init.silver_core_IO_sv_268_2_res__ON__silver_core_listContents] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Passes a fresh OriginContext built from the current node. The child and the
				// inherited stateIn are handed over lazily, so neither is forced here.
				return silver.core.PlistContentsT.invoke(new common.OriginContext(context.getNode(),null), context.childAsIsLazy(silver.core.PlistContents.i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};

		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Casts the res local to NIOVal and reads its io attribute as the outgoing state;
				// a res of any other type fails this cast.
				return ((silver.core.NIOVal) context.localAsIs(Init.silver_core_IO_sv_268_2_res__ON__silver_core_listContents)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};

		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Reads the same local, but takes its iovalue attribute as the value of this IO
				// action.
				return ((silver.core.NIOVal) context.localAsIs(Init.silver_core_IO_sv_268_2_res__ON__silver_core_listContents)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};

	}

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlistContents> {
		public Prodleton() {}

		/**
		 * Rejects, in order, a result type that does not unify with IO<[String]>, a child count
		 * other than 1, and any annotation. For example, two child ASTs raise a SilverError ending
		 * "but got 2." Only after these checks is the single child reified as a String.
		 */
		public final PlistContents reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));

			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:listContents AST.");
			}

			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:listContents expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {};
			// The expected list is empty, so even one annotation name fails this comparison.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:listContents expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object s = null;
			try {
				s = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				// A failure while reifying the child is rewrapped with the production name, child
				// name s, child count 1 and index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:core:listContents", "s", 1, 0, e);
			}

			return new PlistContents(s);
		}

		/**
		 * Takes children[0] as s and ignores anns, so the array needs at least one element.
		 */
		public final PlistContents constructDirect(final Object[] children, final Object[] anns) {
			int counter = 0;
			final Object s = children[counter]; counter++;
			counter = 0;

			return new PlistContents(s);
		}

		public final String getName() {
			return "silver:core:listContents";
		}

		public final common.RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() {
			return silver.core.NIO.nonterminalton;
		}

		public final String getTypeUnparse() {
			return "top::IO<[String]> ::= s::String ";
		}

		public final int getChildCount() {
			return 1;
		}

		public final int getAnnoCount() {
			return 0;
		}

		public final String[] getOccursInh() { return occurs_inh; }

		public final String[] getChildTypes() {
			return childTypes;
		}



		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	/**
	 * Shared by every instance through getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PlistContents> prodleton = new Prodleton();

	@Override
	public final common.RTTIManager.Prodleton<PlistContents> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends common.NodeFactory<silver.core.NIO> {
		/**
		 * Uses only children[0]; the origin context and annotations are ignored.
		 */
		public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.core.PlistContents(children[0]);
		}

		public final common.AppTypeRep getType() {
			// Describes the constructor as a one-argument function from String to IO<[String]>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
		}

		public final String toString() {
			return "silver:core:listContents";
		}
	}

	public static final common.NodeFactory<silver.core.NIO> factory = new Factory();

}
