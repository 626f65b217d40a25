/*
 * Builds an empty Contexts node with no children. Its only synthesized equation, contexts, always
 * yields the empty list ConsCell.nil. Undecorating, reifying, constructDirect and the factory each
 * create a fresh node with isUniqueInvocation false. Apart from the checks made in reify, none of
 * their arguments affects the node that results. All attribute tables are static and shared by
 * every instance.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production nilContext (top::Contexts ::=): no constraint.
 */
public final class PnilContext extends NContexts {

	/**
	 * Empty because the production has no children; it must agree with getNumberOfChildren and
	 * with the count of 0 checked in reify.
	 */
	public static final String[] childTypes = {};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_nilContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NContexts.num_syn_attrs];
	/**
	 * Zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for every
	 * key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NContexts.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Empty, matching the zero children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PnilContext(final NOriginInfo origin, final boolean isUniqueInvocation) {
		// Both origin and isUniqueInvocation arrive here, but only isUniqueInvocation is passed
		// on.
		super(isUniqueInvocation);
	}
	public PnilContext(final NOriginInfo origin) {
		this(origin, false);
	}
	/**
	 * This form gives a null origin.
	 */
	public PnilContext(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		// With no children, every index, 0 included, gives null.
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Nothing is stored, so every index gives null.
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site.
		return null;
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
		// Every key throws, because the table has no rows.
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// With no children there is nothing to rebuild from the decorated context, so a fresh node
		// is made.
		return new PnilContext(false);
	}

	@Override
	public boolean hasForward() {
		// False, so evalForward is not taken; it throws if it is reached.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:nilContext erroneously claimed to forward");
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
		return "silver:compiler:definition:env:nilContext";
	}

	@Override
	public final TypeRep getType() {
		// Fixed, as there is no child type to check.
		return new BaseTypeRep("silver:compiler:definition:env:Contexts");
	}

	static void initProductionAttributeDefinitions() {
		// Sets only the contexts slot of the shared table; every other slot stays null.
		synthesizedAttributes[Init.silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The empty list, the same for every node.
				return ConsCell.nil;
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PnilContext> {
		@Override
		public PnilContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Contexts");
			// A resultType that does not unify with Contexts is a SilverError.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:nilContext AST.");
			// Any child AST is an error, since this production takes none.
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:env:nilContext expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any annotation name is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:nilContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// origAST and rules are not consulted; the node is always fresh and not unique.
			return new PnilContext(false);
		}

		@Override
		public PnilContext constructDirect(final Object[] children, final Object[] annos) {
			// Both arrays are ignored, even when they are not empty.
			return new PnilContext(false);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:nilContext";
		}

		@Override
		public RTTIManager.Nonterminalton<NContexts> getNonterminalton() {
			return NContexts.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Contexts ::= ";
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
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PnilContext> getProdleton() {
		return prodleton;
	}

	/**
	 * One Prodleton shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnilContext> prodleton = new Prodleton();

	public static final common.NodeFactory<NContexts> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NContexts> {
		@Override
		public final NContexts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx, children and annotations are not read.
			return new PnilContext(false);
		}

		@Override
		public final TypeRep getType() {
			// A function of zero arguments applied straight to the result type, because the
			// production takes no children.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:Contexts"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:nilContext";
		}
	}
}
