/*
 * Records that an attribute occurs on a nonterminal. The node has two String children holding the
 * names, two Type children and the same two annotations as ntDcl. Like ntDcl it is wired into the
 * runtime through shared static tables, a Prodleton for reflection and a Factory. The typed
 * getters force the children and cache the results. Unlike the String children, the Type children
 * get tables of inherited attributes and are undecorated through the decorated context.
 * initProductionAttributeDefinitions installs fullName, attrOccurring, attrFor and typeScheme into
 * a table shared by all instances, so it must run before any of them is demanded.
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
 * Production occursDcl (top::OccursDclInfo ::= fnnt::String fnat::String ntty::Type atty::Type): the
 * attribute fnat occurs on the nonterminal fnnt, for the nonterminal type ntty with attribute type
 * atty.
 */
public final class PoccursDcl extends NOccursDclInfo {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_fnnt = 0;
	public static final int i_fnat = 1;
	public static final int i_ntty = 2;
	public static final int i_atty = 3;

	/**
	 * Holds one entry per child in index order. The two String children are null, and the two Type
	 * children name their nonterminal type.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};

	/**
	 * Init supplies the number of local attributes. The static arrays below are sized from it and
	 * shared by every occursDcl node.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NOccursDclInfo.num_syn_attrs];
	/**
	 * Has one row per child. The rows for fnnt and fnat stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_ntty] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// Each Type row has one slot per inherited attribute of Type, and every slot starts as
		// null.
		childInheritedAttributes[i_atty] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NOccursDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Is -1 for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each slot holds either the forced value or a thunk that has not run yet; the matching getter
	 * replaces a thunk with its value.
	 */
	private Object child_fnnt;
	private Object child_fnat;
	private Object child_ntty;
	private Object child_atty;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PoccursDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fnnt, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// The annotations go to the NOccursDclInfo superclass, which holds them as the anno_
		// fields read back by evalUndecorate.
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fnnt = c_fnnt;
		this.child_fnat = c_fnat;
		this.child_ntty = c_ntty;
		this.child_atty = c_atty;
	}
	public PoccursDcl(final NOriginInfo origin, final Object c_fnnt, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with isUniqueInvocation set to false.
		this(origin, false, c_fnnt, c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PoccursDcl(final boolean isUniqueInvocation, final Object c_fnnt, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with a null origin.
		this(null, isUniqueInvocation, c_fnnt, c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PoccursDcl(final Object c_fnnt, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with a null origin, which in turn passes isUniqueInvocation as false.
		this((NOriginInfo) null, c_fnnt, c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Util.demand forces a thunk or returns a plain value unchanged. The result is written back,
	 * so the thunk runs at most once and getChildLazy then returns the value.
	 */
	public final common.StringCatter getChild_fnnt() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_fnnt);
		child_fnnt = result;
		return result;
	}

	public final common.StringCatter getChild_fnat() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_fnat);
		child_fnat = result;
		return result;
	}

	/**
	 * Returns the undecorated Type node as it is stored. A value that is not an NType fails here
	 * with a ClassCastException.
	 */
	public final silver.compiler.definition.type.NType getChild_ntty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_ntty);
		child_ntty = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_atty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_atty);
		child_atty = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// The cases follow the i_ constants. Any index outside 0 to 3 returns null and does not
		// throw.
		switch (index) {
		case 0: return getChild_fnnt();
		case 1: return getChild_fnat();
		case 2: return getChild_ntty();
		case 3: return getChild_atty();
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_fnnt;
		case 1: return child_fnat;
		case 2: return child_ntty;
		case 3: return child_atty;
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
		// Must equal the length of childTypes, childInheritedAttributes and
		// childInhContextTypeVars, and the value of getChildCount in the Prodleton.
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the table that initProductionAttributeDefinitions fills. An index with no equation
		// returns null.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Returns null for index 0 or 1 and returns the Type-sized row for index 2 or 3.
		return childInheritedAttributes[key];
	}

	/**
	 * Indices 2 and 3 passed to childUndecoratedLazy are i_ntty and i_atty. If those indices
	 * change, these literals must change with them.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PoccursDcl(child_fnnt, child_fnat, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public boolean hasForward() {
		// Returns false; the only thing evalForward does is throw.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:occursDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:occursDcl";
	}

	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// Each check calls a getter and so forces its child. Any SilverException is wrapped in
			// a TraceException that names the child.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fnnt()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fnnt' of production 'silver:compiler:definition:env:occursDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fnat()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:occursDcl'", e);
		}
		try {
			// Both Type children are checked against the same base type,
			// silver:compiler:definition:type:Type.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ntty()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:env:occursDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_atty()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:occursDcl'", e);
		}
		// Reached only when all four children unify with their declared types.
		return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// The occurrences of an attribute are kept in the environment under the name of the nonterminal.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_fnnt);
			}
		};
		// Returns the name of the attribute, fnat, without wrapping it. fullName returns the
		// nonterminal's name instead.
		synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_fnat);
			}
		};
		// Returns ntty without wrapping it, as the nonterminal type that atty is written against.
		synthesizedAttributes[Init.silver_compiler_definition_env_attrFor__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_ntty);
			}
		};
		// The attribute type is given in the variables of ntty, so it binds none: a reader unifies attrFor
		// with its own type and substitutes into it.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Passes atty lazily inside the mono type, so building the scheme does not force
				// that child.
				return new silver.compiler.definition.type.PmonoType(false, context.childAsIsLazy(i_atty));
			}
		};
	}

	/**
	 * Turns a generic reflected AST back into a PoccursDcl. It checks the shape of the AST before
	 * reifying any child.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PoccursDcl> {
		@Override
		public PoccursDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: the result type, the child count, and then the annotation
			// names in order; after that each child and then each annotation is reified. The first
			// failure throws.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursDcl AST.");
			// Exactly four child ASTs are required. For example, an AST with five children fails
			// with "expected 4 child(ren), but got 5."
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:definition:env:occursDcl expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals requires the same names in the same order, so annotationASTs[0] is the
			// grammar and annotationASTs[1] is the location.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:occursDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_fnnt;
			Object c_fnat;
			Object c_ntty;
			Object c_atty;
			Object a_silver_compiler_definition_env_sourceGrammar;
			Object a_silver_compiler_definition_env_sourceLocation;
			try {
				c_fnnt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:occursDcl", "fnnt", 4, 0, e);
			}
			try {
				c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:occursDcl", "fnat", 4, 1, e);
			}
			try {
				// Reifies the two Type children as values of silver:compiler:definition:type:Type
				// rather than as strings.
				c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:occursDcl", "ntty", 4, 2, e);
			}
			try {
				c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:occursDcl", "atty", 4, 3, e);
			}
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:occursDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:occursDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Builds the node through the constructor without origin or uniqueness flag, so
			// isUniqueInvocation is false.
			return new PoccursDcl(c_fnnt, c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PoccursDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads children and annos by position, so they need at least four and two entries;
			// any extra entries are ignored.
			return new PoccursDcl(children[0], children[1], children[2], children[3], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:occursDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
			return NOccursDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::OccursDclInfo ::= fnnt::String fnat::String ntty::Type atty::Type ";
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren.
			return 4;
		}

		@Override
		public int getAnnoCount() {
			// Counts the two annotations, sourceGrammar and sourceLocation.
			return 2;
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
	public RTTIManager.Prodleton<PoccursDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * One Prodleton serves the whole production, and every instance returns it from getProdleton.
	 */
	public static final RTTIManager.Prodleton<PoccursDcl> prodleton = new Prodleton();

	public static final common.NodeFactory<NOccursDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NOccursDclInfo> {
		@Override
		public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from positional arrays, in the same way as constructDirect.
			return new PoccursDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}

		@Override
		public final TypeRep getType() {
			// Builds a curried function type. Starting from a FunctionTypeRep of arity 4 that
			// carries the two annotation names, it applies String, String, Type and Type for the
			// children, then String and Location for the annotations, and ends in OccursDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:occursDcl";
		}
	}
}
