/*
 * Models a subset constraint between two types as an InstDclInfo tree node: two Type children, sub
 * and sup, plus sourceGrammar and sourceLocation annotations handed to the NInstDclInfo
 * superclass. initProductionAttributeDefinitions installs three synthesized attributes into the
 * shared static table: a fixed fullName, a typeScheme built from sub, and superType taken from
 * sup. It must have run before a decorated node asks for any of them. Both children are decorated
 * and are turned back into undecorated Types when these attributes or evalUndecorate read them.
 * Prodleton reifies a node from an AST after checking type, child count and annotation names;
 * Factory and constructDirect build one from positional arrays.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production inhSubsetDcl (top::InstDclInfo ::= sub::Type sup::Type): the constraint that the set of
 * inherited attributes sub is a subset of sup. These entries are kept in the instance tree under
 * the name "subset".
 */
public final class PinhSubsetDcl extends NInstDclInfo {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_sub = 0;
	public static final int i_sup = 1;

	/**
	 * Both children are nonterminals of type Type, so both entries name it, and reify checks each
	 * child against that same type.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};

	/**
	 * The local count comes from Init; every local table below has that length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_inhSubsetDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per InstDclInfo synthesized attribute, indexed by Init numbers; getSynthesized
	 * returns null for any slot initProductionAttributeDefinitions left empty.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NInstDclInfo.num_syn_attrs];
	/**
	 * Indexed by child position, i_sub then i_sup.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_sub] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[i_sup] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Returned by getForwardInheritedAttributes even though hasForward is false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds its child as given until the getter replaces it with the forced value.
	 */
	private Object child_sub;
	private Object child_sup;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PinhSubsetDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sub, final Object c_sup, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_sub = c_sub;
		this.child_sup = c_sup;
	}
	public PinhSubsetDcl(final NOriginInfo origin, final Object c_sub, final Object c_sup, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with isUniqueInvocation false.
		this(origin, false, c_sub, c_sup, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PinhSubsetDcl(final boolean isUniqueInvocation, final Object c_sub, final Object c_sup, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with a null origin.
		this(null, isUniqueInvocation, c_sub, c_sup, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PinhSubsetDcl(final Object c_sub, final Object c_sup, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Resolves to the origin-taking constructor above, so both origin and isUniqueInvocation
		// take their defaults of null and false.
		this((NOriginInfo) null, c_sub, c_sup, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public final silver.compiler.definition.type.NType getChild_sub() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_sub);
		// Caching the forced value means the thunk runs once; later getChild and getChildLazy
		// calls see the Type itself.
		child_sub = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_sup() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_sup);
		child_sup = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_sub();
		case 1: return getChild_sup();
		// Indices other than 0 and 1 give null.
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_sub;
		case 1: return child_sup;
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
		return 2;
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
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PinhSubsetDcl(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public boolean hasForward() {
		// Never forwards; evalForward throws an internal error if it is reached anyway.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:inhSubsetDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:inhSubsetDcl";
	}

	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// A false result from unify becomes an internal error, which the catch wraps in a
			// TraceException naming the child; sub is checked before sup, so a bad sub hides any
			// problem with sup.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_sub()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sub' of production 'silver:compiler:definition:env:inhSubsetDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_sup()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sup' of production 'silver:compiler:definition:env:inhSubsetDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// fullName ignores both children, so every inhSubsetDcl node reports the same name.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.StringCatter("subset");
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// typeScheme holds only sub, undecorated and wrapped in monoType; sup is not part
				// of it and is reached through superType instead.
				return new silver.compiler.definition.type.PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_sub)));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_superType__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// superType yields sup itself, undecorated, as a plain Type rather than a type
				// scheme.
				return Thunk.transformUndecorate(context.childDecoratedLazy(i_sup));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PinhSubsetDcl> {
		@Override
		public PinhSubsetDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
			// resultType must unify with InstDclInfo before the child count or annotations are
			// looked at.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:inhSubsetDcl AST.");
			// Example: an AST with 3 children fails with "expected 2 child(ren), but got 3."
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:inhSubsetDcl expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			// The names must match in this exact order because annotationASTs[0] and
			// annotationASTs[1] are read positionally below.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:inhSubsetDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_sub;
			Object c_sup;
			Object a_silver_compiler_definition_env_sourceGrammar;
			Object a_silver_compiler_definition_env_sourceLocation;
			try {
				// A child that fails to reify is reported with the production, the child name, the
				// total child count and its index.
				c_sub = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetDcl", "sub", 2, 0, e);
			}
			try {
				c_sup = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetDcl", "sup", 2, 1, e);
			}
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhSubsetDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				// sourceLocation is reified as silver:core:Location and sourceGrammar above as a
				// String.
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhSubsetDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Uses the four-argument constructor, so the reified node has no origin and
			// isUniqueInvocation false.
			return new PinhSubsetDcl(c_sub, c_sup, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PinhSubsetDcl constructDirect(final Object[] children, final Object[] annos) {
			// Positional: children[0] is sub, children[1] is sup, annos[0] is sourceGrammar and
			// annos[1] is sourceLocation; shorter arrays throw ArrayIndexOutOfBoundsException.
			return new PinhSubsetDcl(children[0], children[1], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:inhSubsetDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
			return NInstDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::InstDclInfo ::= sub::Type sup::Type ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		@Override
		public String[] getOccursInh() {
			// occurs_inh is not declared in PinhSubsetDcl, so it comes from the NInstDclInfo
			// superclass.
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
	public RTTIManager.Prodleton<PinhSubsetDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * One shared Prodleton for every PinhSubsetDcl node, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PinhSubsetDcl> prodleton = new Prodleton();

	/**
	 * Shared factory; its invoke builds nodes without the type and count checks that reify
	 * performs.
	 */
	public static final common.NodeFactory<NInstDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NInstDclInfo> {
		@Override
		public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional layout as constructDirect; originCtx is not read.
			return new PinhSubsetDcl(children[0], children[1], annotations[0], annotations[1]);
		}

		@Override
		public final TypeRep getType() {
			// Curried type: a two-child function type naming the annotations sourceGrammar and
			// sourceLocation, applied to Type, Type, String and Location, ending in InstDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:inhSubsetDcl";
		}
	}
}
