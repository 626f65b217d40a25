/*
 * Represents an attribute occurrence that follows from an instance declaration. fnat names the
 * attribute, the attrFor child holds the attribute's type, and baseDcl is the InstDclInfo it comes
 * from. The synthesized equations use these children crosswise: the node's attrFor attribute comes
 * from baseDcl's type scheme rather than from the attrFor child. The child instead becomes
 * typeScheme, and fullName is the typeName of that attrFor attribute. Children are stored as given
 * and forced once by their getters, and the sourceGrammar and sourceLocation annotations go to the
 * superclass. Prodleton and Factory rebuild the node from an AST or from positional arguments.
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
 * Production occursSuperDcl (top::OccursDclInfo ::= fnat::String attrFor::Type baseDcl::InstDclInfo):
 * the occurrence of fnat that follows from the instance baseDcl.
 */
public final class PoccursSuperDcl extends NOccursDclInfo {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_fnat = 0;
	public static final int i_attrFor = 1;
	public static final int i_baseDcl = 2;

	/**
	 * Indexed by child. fnat is a String, so its slot is null, while attrFor is a Type and baseDcl
	 * an InstDclInfo.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:Type", "silver:compiler:definition:env:InstDclInfo"};

	/**
	 * Sizes every per-local array below, so a local key is valid in all of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursSuperDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per OccursDclInfo synthesized attribute, shared by all instances. Only fullName,
	 * attrOccurring, attrFor and typeScheme are filled by initProductionAttributeDefinitions;
	 * getSynthesized returns null for the rest.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NOccursDclInfo.num_syn_attrs];
	/**
	 * Three entries, one per child; slot i_fnat stays null, so getChildInheritedAttributes(i_fnat)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_attrFor] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// Each table is sized by the inherited attribute count of that child's own nonterminal:
		// Type for attrFor and InstDclInfo for baseDcl.
		childInheritedAttributes[i_baseDcl] = new Lazy[NInstDclInfo.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NOccursDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds a value or a thunk until its getter forces it and stores the result
	 * back.
	 */
	private Object child_fnat;
	private Object child_attrFor;
	private Object child_baseDcl;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PoccursSuperDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fnat, final Object c_attrFor, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// The two annotations are handed to the superclass, and evalUndecorate reads them back as
		// anno_ fields to copy them into the rebuilt node.
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fnat = c_fnat;
		this.child_attrFor = c_attrFor;
		this.child_baseDcl = c_baseDcl;
	}
	public PoccursSuperDcl(final NOriginInfo origin, final Object c_fnat, final Object c_attrFor, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fnat, c_attrFor, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PoccursSuperDcl(final boolean isUniqueInvocation, final Object c_fnat, final Object c_attrFor, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_fnat, c_attrFor, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PoccursSuperDcl(final Object c_fnat, final Object c_attrFor, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((NOriginInfo) null, c_fnat, c_attrFor, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Forces the child once and writes the value back, so later getter calls and getChildLazy see
	 * a StringCatter; a value of another class fails the cast.
	 */
	public final common.StringCatter getChild_fnat() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_fnat);
		child_fnat = result;
		return result;
	}

	/**
	 * Same force-and-store pattern, cast to the NType class of the type grammar.
	 */
	public final silver.compiler.definition.type.NType getChild_attrFor() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_attrFor);
		child_attrFor = result;
		return result;
	}

	public final NInstDclInfo getChild_baseDcl() {
		final NInstDclInfo result = (NInstDclInfo) Util.demand(child_baseDcl);
		child_baseDcl = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indices follow i_fnat, i_attrFor and i_baseDcl; any other index returns null.
		switch (index) {
		case 0: return getChild_fnat();
		case 1: return getChild_attrFor();
		case 2: return getChild_baseDcl();
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_fnat;
		case 1: return child_attrFor;
		case 2: return child_baseDcl;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site.
		return null;
	}

	/**
	 * Must equal childTypes.length, the outer size of childInheritedAttributes and getChildCount
	 * in Prodleton.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 3;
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

	/**
	 * Indices 1 and 2 are attrFor and baseDcl. fnat, a String, and both annotations go into the
	 * new node as stored.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PoccursSuperDcl(child_fnat, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Always false; evalForward only throws if it is reached.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:occursSuperDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:occursSuperDcl";
	}

	/**
	 * Children are checked in index order, each in its own try. A SilverException from forcing or
	 * unifying one child is reported under that child's name, and later children are not forced.
	 */
	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// fnat must be a String, the same type reify expects for the first child.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fnat()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:occursSuperDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_attrFor()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attrFor' of production 'silver:compiler:definition:env:occursSuperDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), Reflection.getType(getChild_baseDcl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'baseDcl' of production 'silver:compiler:definition:env:occursSuperDcl'", e);
		}
		// Returned only after all three children pass.
		return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// Kept under the name of the type the instance baseDcl is for, as occurrences on a nonterminal are.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// context.synthesized here reads this node's own attrFor attribute, defined below
				// from baseDcl, not the attrFor child. That value is decorated with this context
				// and no inherited attributes only to read its typeName.
				return ((common.Decorable)context.synthesized(Init.silver_compiler_definition_env_attrFor__ON__silver_compiler_definition_env_OccursDclInfo)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Read as-is because fnat is a String and is never decorated.
				return context.childAsIs(i_fnat);
			}
		};
		// The attribute occurs on the type of the instance baseDcl (its type scheme taken without freshening,
		// so it shares its variables with the attribute type).
		synthesizedAttributes[Init.silver_compiler_definition_env_attrFor__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// baseDcl is decorated as a child so its typeScheme can be read. That PolyType is
				// decorated with no inherited attributes, and its monoType becomes attrFor.
				return ((common.Decorable)context.childDecorated(i_baseDcl).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
			}
		};
		// The attrFor child is the attribute's type, as classPos and transitiveSuperOccursDefs hand it over,
		// given in the variables of the instance type.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The attrFor child is passed through childAsIsLazy, so it is neither forced nor
				// decorated until the type scheme is used.
				return new silver.compiler.definition.type.PmonoType(false, context.childAsIsLazy(i_attrFor));
			}
		};
	}

	/**
	 * Rebuilds the production from a reflected AST. It first checks that the result type unifies
	 * with OccursDclInfo, that there are exactly three children, and that the annotations are
	 * sourceGrammar then sourceLocation.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PoccursSuperDcl> {
		@Override
		public PoccursSuperDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursSuperDcl AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:env:occursSuperDcl expected 3 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals compares in order, so the two annotations given the other way round
			// are rejected, as are missing or extra ones.
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:occursSuperDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_fnat;
			Object c_attrFor;
			Object c_baseDcl;
			Object a_silver_compiler_definition_env_sourceGrammar;
			Object a_silver_compiler_definition_env_sourceLocation;
			try {
				// Children are reified in index order against the types in getTypeUnparse. The
				// first failure is rewrapped with the child name, the count 3 and its index, and
				// later children are not tried.
				c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "fnat", 3, 0, e);
			}
			try {
				c_attrFor = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "attrFor", 3, 1, e);
			}
			try {
				c_baseDcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "baseDcl", 3, 2, e);
			}
			try {
				// annotationASTs lines up with expectedAnnotationNames: index 0 is sourceGrammar
				// as a String, and index 1 is sourceLocation as a Location.
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// All parts are already reified values, so the getters have nothing left to force.
			return new PoccursSuperDcl(c_fnat, c_attrFor, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PoccursSuperDcl constructDirect(final Object[] children, final Object[] annos) {
			// children and annos are positional: annos[0] is sourceGrammar and annos[1] is
			// sourceLocation, the same order the constructor takes.
			return new PoccursSuperDcl(children[0], children[1], children[2], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:occursSuperDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
			return NOccursDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::OccursDclInfo ::= fnat::String attrFor::Type baseDcl::InstDclInfo ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			// The two annotations, sourceGrammar and sourceLocation.
			return 2;
		}

		@Override
		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so this is the field inherited from
			// NOccursDclInfo.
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
	public RTTIManager.Prodleton<PoccursSuperDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * A single shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PoccursSuperDcl> prodleton = new Prodleton();

	public static final common.NodeFactory<NOccursDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NOccursDclInfo> {
		@Override
		public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// annotations are read in the same sourceGrammar, sourceLocation order as
			// constructDirect; originCtx is not used.
			return new PoccursSuperDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}

		@Override
		public final TypeRep getType() {
			// Curried type built inside out. The three-parameter function type, whose named
			// parameters are sourceGrammar and sourceLocation, is applied to String, Type and
			// InstDclInfo for the children. It is then applied to String and Location for the
			// annotations, and finally to OccursDclInfo as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:occursSuperDcl";
		}
	}
}
