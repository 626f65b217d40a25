/*
 * Builds a childless Defs node. initProductionAttributeDefinitions sets six list attributes in the
 * shared static table, each to ConsCell.nil. Undecorating, reifying, constructDirect and the
 * factory each build a fresh node with isUniqueInvocation false, and nothing passed in beyond
 * reify's checks affects the result. The node never forwards. Child lookups give null, except the
 * inherited-attribute table, which has no rows and so throws.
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
 * Production nilDefs (top::Defs ::=), the end of a list of definitions. Every list it gives is
 * empty.
 */
public final class PnilDefs extends NDefs {

	/**
	 * Empty because there are no children; it must agree with getNumberOfChildren and with the
	 * count of 0 checked in reify.
	 */
	public static final String[] childTypes = {};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_nilDefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per synthesized attribute of Defs; only the six list slots set below are non-null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDefs.num_syn_attrs];
	/**
	 * Zero rows, so any key passed to getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDefs.num_inh_attrs];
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
	public PnilDefs(final NOriginInfo origin, final boolean isUniqueInvocation) {
		// origin is accepted but not stored; only isUniqueInvocation is passed on.
		super(isUniqueInvocation);
	}
	public PnilDefs(final NOriginInfo origin) {
		this(origin, false);
	}
	/**
	 * This form gives a null origin.
	 */
	public PnilDefs(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		// No children, so every index gives null.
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
		// No children means nothing to carry over from the decorated context, so a new node is
		// built.
		return new PnilDefs(false);
	}

	@Override
	public boolean hasForward() {
		// False, so evalForward is not taken; it throws an internal error if it is reached.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:nilDefs erroneously claimed to forward");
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
		return "silver:compiler:definition:env:nilDefs";
	}

	@Override
	public final TypeRep getType() {
		// Fixed, as there is no child to check.
		return new BaseTypeRep("silver:compiler:definition:env:Defs");
	}

	/**
	 * Fills six slots of the shared static table; the slot numbers come from Init and must be
	 * distinct, or a later assignment would replace an earlier one.
	 */
	static void initProductionAttributeDefinitions() {
		// typeList is the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// valueList is the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// attrList is the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// instList is the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// prodOccursList is the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// prodDclList is the empty list; no other synthesized slot is set.
		synthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PnilDefs> {
		@Override
		public PnilDefs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Defs");
			// A resultType that does not unify with Defs is a SilverError.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:nilDefs AST.");
			// Any child AST is an error, since the production takes none.
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:env:nilDefs expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any annotation name is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:nilDefs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// origAST and rules are not consulted; every reified node is fresh and not unique.
			return new PnilDefs(false);
		}

		@Override
		public PnilDefs constructDirect(final Object[] children, final Object[] annos) {
			// Both arrays are ignored, even if they are not empty.
			return new PnilDefs(false);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:nilDefs";
		}

		@Override
		public RTTIManager.Nonterminalton<NDefs> getNonterminalton() {
			return NDefs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Defs ::= ";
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
	public RTTIManager.Prodleton<PnilDefs> getProdleton() {
		return prodleton;
	}

	/**
	 * One Prodleton shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnilDefs> prodleton = new Prodleton();

	public static final common.NodeFactory<NDefs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDefs> {
		@Override
		public final NDefs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx, children and annotations are not read.
			return new PnilDefs(false);
		}

		@Override
		public final TypeRep getType() {
			// Zero-argument function type applied directly to Defs.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:Defs"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:nilDefs";
		}
	}
}
