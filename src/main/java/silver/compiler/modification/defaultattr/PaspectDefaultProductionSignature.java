/*
 * Models a default-production aspect signature of the form "lhs :: TypeExpr ::=" as an
 * attribute-grammar tree node with four children: a name, two terminal tokens and a type
 * expression. The child values are held lazily and forced by the typed getters. All instances
 * share the static attribute tables, which `initProductionAttributeDefinitions` fills once; these
 * tables hold `unparse`, `defs`, `namedSignature`, the `errors` collection and the lexical
 * type-variable collections, plus the inherited attributes copied down to the name and type
 * children. The nested `Prodleton` rebuilds a node from reflected ASTs, and `Factory` builds one
 * from positional arrays.
 */
package silver.compiler.modification.defaultattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;

import silver.compiler.definition.type.syntax.CAlexicalTyVarKinds;
import silver.compiler.definition.type.syntax.CAlexicalTypeVariables;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.core.NOriginInfo;

/**
 * Has no forward, so every attribute the node answers comes from its own static tables or from its
 * children.
 */
public final class PaspectDefaultProductionSignature extends NAspectDefaultProductionSignature {
	/**
	 * Child index constants: they match the positions used by `getChild`, `getChildLazy`, `reify`
	 * and `constructDirect`, where lhs is 0, the `::` token is 1, te is 2 and the `::=` token is
	 * 3.
	 */
	public static final int i_lhs = 0;
	public static final int i__G_2 = 1;
	public static final int i_te = 2;
	public static final int i__G_0 = 3;
	/**
	 * Nonterminal type name for each child position; the two terminal positions, 1 and 3, hold
	 * null.
	 */
	public static final String childTypes[] = {
			"silver:compiler:definition:core:Name",
			null,
			"silver:compiler:definition:type:syntax:TypeExpr",
			null
			};
	/**
	 * Number of production-local attributes; it sizes every local table below and is returned by
	 * `getNumberOfLocalAttrs`.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature;
	/**
	 * Local attribute names indexed by local key, read by `getNameOfLocalAttr`.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Synthesized equations indexed by the `Init` attribute keys; `getSynthesized` reads a slot
	 * directly, so the array must be filled before any node is decorated.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAspectDefaultProductionSignature.num_syn_attrs];
	/**
	 * One row per child; only rows 0 (lhs) and 2 (te) are allocated below, so
	 * `getChildInheritedAttributes(1)` and `(3)` return null for the terminal children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	static {
		// Row sizes come from each child nonterminal's inherited-attribute count, so a slot index
		// must be a key of that child's type, not of this production.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}
	/**
	 * Local equations and their decoration sites, indexed by local key and shared by all
	 * instances.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * Per-local tables of inherited attributes; the row for the checkNT local is assumed to exist
	 * when `initProductionAttributeDefinitions` writes into it.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Nothing in this class writes the forward inherited table; it is returned only because
	 * `hasForward` reports false.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAspectDefaultProductionSignature.num_inh_attrs];
	/**
	 * Left at its default of false for each local, so `getLocalIsForward` reports no local as a
	 * forward.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * -1 for each of the four children, marking that none of them takes its inherited context from
	 * a type variable.
	 */
	public static final int[] childInhContextTypeVars = {
			-1,
			-1,
			-1,
			-1};
	/**
	 * Left zero-filled by Java defaults.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a thunk or a value already forced; the getters replace the
	 * thunk with its result on first use.
	 */
	private Object child_lhs;
	private Object child__G_2;
	private Object child_te;
	private Object child__G_0;
	/**
	 * Full constructor; the location annotation and the uniqueness flag go to the superclass and
	 * the four children are stored unevaluated.
	 */
	public PaspectDefaultProductionSignature(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_2, final Object c_te, final Object c__G_0, final Object a_silver_core_location) {
		// `isUniqueInvocation` and the location are the only arguments handed on to the
		// superclass.
		super(isUniqueInvocation, a_silver_core_location);
		child_lhs = c_lhs;
		child__G_2 = c__G_2;
		child_te = c_te;
		child__G_0 = c__G_0;
	}
	/**
	 * Convenience constructors: these default `isUniqueInvocation` to false and `origin` to null,
	 * and each one ends in the full constructor.
	 */
	public PaspectDefaultProductionSignature(final NOriginInfo origin, final Object c_lhs, final Object c__G_2, final Object c_te, final Object c__G_0, final Object a_silver_core_location) {
		this(origin, false, c_lhs, c__G_2, c_te, c__G_0, a_silver_core_location);
	}
	public PaspectDefaultProductionSignature(final boolean isUniqueInvocation, final Object c_lhs, final Object c__G_2, final Object c_te, final Object c__G_0, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_lhs, c__G_2, c_te, c__G_0, a_silver_core_location);
	}
	public PaspectDefaultProductionSignature(final Object c_lhs, final Object c__G_2, final Object c_te, final Object c__G_0, final Object a_silver_core_location) {
		this(null, c_lhs, c__G_2, c_te, c__G_0, a_silver_core_location);
	}
	/**
	 * Forces the stored child with `common.Util.demand`, casts it and writes the result back, so
	 * later calls skip re-evaluation; a child of the wrong runtime class fails here with a
	 * ClassCastException.
	 */
	public final silver.compiler.definition.core.NName getChild_lhs() {
		final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_lhs);
		child_lhs = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the `::` terminal at index 1.
	 */
	public final silver.compiler.definition.core.TColonColon_t getChild__G_2() {
		final silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_te);
		child_te = result;
		return result;
	}
	public final silver.compiler.definition.core.TCCEQ_t getChild__G_0() {
		final silver.compiler.definition.core.TCCEQ_t result = (silver.compiler.definition.core.TCCEQ_t) common.Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Forced access by index: it goes through the caching getters, so it may evaluate a child, and
	 * it returns null for any index outside 0 to 3.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_lhs();
		case 1:
			return getChild__G_2();
		case 2:
			return getChild_te();
		case 3:
			return getChild__G_0();
		default:
			return null;
		}
	}
	/**
	 * Raw access: it returns the stored field without forcing it, so the caller may receive either
	 * a thunk or a value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_lhs;
		case 1:
			return child__G_2;
		case 2:
			return child_te;
		case 3:
			return child__G_0;
		default:
			return null;
		}
	}
	/**
	 * No child has a decoration site, so each index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * The three accessors below index the static tables directly; an out-of-range key throws
	 * ArrayIndexOutOfBoundsException rather than returning null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Rebuilds an undecorated copy: the nonterminal children 0 and 2 are undecorated through the
	 * decorated context, while the terminal tokens and the location are reused as they are stored.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PaspectDefaultProductionSignature(
			context.childUndecoratedLazy(0),
			this.child__G_2,
			context.childUndecoratedLazy(2),
			this.child__G_0,
			anno_silver_core_location
		);
	}
	/**
	 * Reports no forward, so the decorator is expected to use the local tables and never call
	 * `evalForward`.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Throws if it is reached anyway, because no forward tree is defined for this production.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature erroneously claimed to forward");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature";
	}
	/**
	 * Checks each child against its declared type in child order, before returning the
	 * production's result type; this forces all four children through their getters.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			// Unifies the expected `Name` base type with the runtime type of the lhs child; a
			// false result becomes an internal error, and any Silver exception is wrapped in a
			// TraceException that names the child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_lhs()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'lhs' of production 'silver:compiler:modification:defaultattr:aspectDefaultProductionSignature'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:defaultattr:aspectDefaultProductionSignature'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_te()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:modification:defaultattr:aspectDefaultProductionSignature'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:defaultattr:aspectDefaultProductionSignature'", e);
		}
		// This result is reached only if all four unifications succeed.
		return new common.BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature");
	}

	/**
	 * Runtime type information for the production, used by reflection to reify AST values into
	 * nodes and to construct them directly.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PaspectDefaultProductionSignature> {
		@Override
		public PaspectDefaultProductionSignature reify(final silver.core.NAST origAST, final ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The name and AST annotation arrays must pair up by index, because the location AST
			// is looked up by position.
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_core_location = 0;
			final BaseTypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature");
			// Rejects the call when the requested result type cannot unify with
			// `AspectDefaultProductionSignature`, before any child is examined.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature AST.");
			}
			// The arity must be exactly 4, because each child below is read by a fixed index.
			if(childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {
					"silver:core:location"};
			// `Arrays.equals` demands exactly one annotation, `silver:core:location`; an empty
			// array or any extra name is rejected with both name lists in the message.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_lhs = null;
			Object c__G_2 = null;
			Object c_te = null;
			Object c__G_0 = null;
			Object a_silver_core_location = null;
			// Each child is reified against its declared type in order; the first failure stops
			// the work and is reported with the production name, the child name, the arity 4 and
			// the child index.
			try {
				c_lhs = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "lhs", 4, 0, e);
			}
			try {
				c__G_2 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "_G_2", 4, 1, e);
			}
			try {
				c_te = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "te", 4, 2, e);
			}
			try {
				c__G_0 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "_G_0", 4, 3, e);
			}
			// The location is reified from the AST at index 0, the only expected annotation, and a
			// failure is reported through the annotation name.
			try {
				a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "silver:core:location", e);
			}
			// The reified values are passed positionally, with the location as the trailing
			// argument.
			return new PaspectDefaultProductionSignature(c_lhs, c__G_2, c_te, c__G_0, a_silver_core_location);
		}

		/**
		 * Takes children in declaration order; the counter restarts at 0 for the annotation array,
		 * whose single entry is the location.
		 */
		@Override
		public PaspectDefaultProductionSignature constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_lhs = children[counter++];
			final Object c__G_2 = children[counter++];
			final Object c_te = children[counter++];
			final Object c__G_0 = children[counter++];
			counter = 0;
			final Object a_silver_core_location = annos[counter++];
			return new PaspectDefaultProductionSignature(c_lhs, c__G_2, c_te, c__G_0, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature";
		}
		/**
		 * Links the production to its nonterminal's type information.
		 */
		@Override
		public common.RTTIManager.Nonterminalton<NAspectDefaultProductionSignature> getNonterminalton() {
			return NAspectDefaultProductionSignature.nonterminalton;
		}

		/**
		 * Human-readable signature showing the child names and the quoted terminals.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::AspectDefaultProductionSignature ::= lhs::Name '::' te::TypeExpr '::=' ";
		}

		@Override
		public int getChildCount() { return 4; }

		@Override
		public int getAnnoCount() { return 1; }

		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	}

	/**
	 * Singleton type information returned by `getProdleton` for every instance.
	 */
	public static final common.RTTIManager.Prodleton<PaspectDefaultProductionSignature> prodleton = new Prodleton();
	@Override
	public common.RTTIManager.Prodleton<PaspectDefaultProductionSignature> getProdleton() { return prodleton; }
	/**
	 * Shared factory used when the production is applied as a function value.
	 */
	public static final common.NodeFactory<NAspectDefaultProductionSignature> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NAspectDefaultProductionSignature> {
		@Override
		public final NAspectDefaultProductionSignature invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PaspectDefaultProductionSignature(children[0], children[1], children[2], children[3], annotations[0]);
		}
		/**
		 * Curried function type: it is declared with four positional parameters and one named
		 * parameter `location`, and is applied in turn to `Name`, `ColonColon_t`, `TypeExpr`,
		 * `CCEQ_t` and `Location`, returning `AspectDefaultProductionSignature`.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature";
		}
	}

	/**
	 * Fills the shared static tables with this production's equations. It must run once before
	 * decoration, because the getters read these arrays without checks. Each collection slot is
	 * created on first use and then extended with `setBase` or `addPiece`.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is built from nested lazy appends, in the form lhs.unparse ++ ("::" ++
		// (te.unparse ++ " ::=")); for an lhs unparsing to "top" and a te unparsing to "Expr", the
		// result is "top::Expr ::=".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("::"), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(" ::=") }, null); } }) }, null); } }) }, null); } };
		// Creates the `defs` collection only if the slot is still null, so a contribution
		// registered earlier is kept, and then sets its base value.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) { synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		// The base is a one-element list: it holds a `defaultLhsDef` built from the inherited
		// grammar name, the location of the term decorated as child 0, the lhs name, and the
		// typerep of te.
		return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return PdefaultLhsDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		// The location is read from the term that child 0 decorated, not from this node's own
		// annotation.
		return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location(); } }), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); } }), common.ConsCell.nil); } });
		// `namedSignature` builds a `PnamedSignature` whose first argument is the grammar name,
		// then ":default", then the type name of te's typerep; for example, the grammar name "g"
		// and the type name "T" give "g:defaultT".
		synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return new silver.compiler.definition.env.PnamedSignature(false, new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(":default"), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		// The te typerep is decorated with this node as parent and no inherited attributes before
		// `typeName` is read; this works only if that attribute needs no inherited input.
		return ((Decorable) context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); } }) }, null); } }) }, null); } }), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return new silver.compiler.definition.env.PnilContext(false); } }), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return new silver.compiler.definition.env.PnilNamedSignatureElement(false); } }), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		// The output element pairs the lhs name with te's typerep, the same pair that is passed to
		// `defaultLhsDef` in `defs`.
		return new silver.compiler.definition.env.PnamedSignatureElement(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); } }), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		// The last argument applies the global `foldNamedSignatureElements` function to the
		// annotations found for te's typerep in the inherited environment.
		return ((NodeFactory) common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldNamedSignatureElements.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return silver.compiler.definition.env.PannotationsForNonterminal.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature)); } }) }, null); } })); } };
		// Copies `config` from this node down to both nonterminal children; the terminal children
		// receive nothing.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); } };
		childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); } };
		// Copies the grammar name down to lhs and te, matching the value that `defs` and
		// `namedSignature` read from this node.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); } };
		childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); } };
		// Only te receives the environment; lhs does not, and it must be given no equation that
		// needs one.
		childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); } };
		// The `errors` collection starts from te's own errors; each later contribution checks for
		// null again, so the registration order does not matter.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr); } });
		// Both lexical type-variable collections take their base value straight from te.
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) { synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr); } });
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) { synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr); } });
		// Passes the flow environment down to te only.
		childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); } };
		// Local that checks whether te's typerep names a nonterminal in the inherited environment;
		// the two `false` arguments are passed as they stand.
		localAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return new silver.compiler.analysis.typechecking.core.PcheckNonterminal(false, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), false, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); } };
		// Both substitutions given to the check are empty, so it inspects te's typerep exactly as
		// written.
		localInheritedAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return silver.compiler.definition.type.PemptySubst.invoke(new OriginContext(context.getNode(), null)); } };
		localInheritedAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return silver.compiler.definition.type.PemptySubst.invoke(new OriginContext(context.getNode(), null)); } };
		// Adds one error when the check reports a type error, and an empty list otherwise.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).addPiece(new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		// `typeerror` is cast to Boolean and unboxed, so the local must supply it as a Boolean.
		return ((Boolean) context.localDecorated(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return new silver.langutil.Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		// The error is located at the location annotation of the term this node decorated, and its
		// message ends with the check's `leftpp` text for the offending type.
		return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Default production LHS type must be a nonterminal.  Instead it is of type "), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return context.localDecorated(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck); } }) }, null); } })); } }), common.ConsCell.nil) : common.ConsCell.nil; } });
		// Adds te's `errorsKindStar`, so a type expression whose kind is not star is reported here
		// as well.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).addPiece(new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr); } });
		// Adds the type-variable errors of an applied type expression, found by pattern matching
		// on te.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).addPiece(new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
		return new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		// The scrutinee is the decorated te child, and it is evaluated only when the piece is
		// demanded.
		Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { @Override public final DecoratedNode eval(){
		return context.childDecorated(2); } });
		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		// Match failure yields an empty list, so a te that never reaches an application form adds
		// nothing.
		Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		return (ConsCell) common.Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:defaultattr DefaultAttr.sv:76:4\n"))); } });
		return ConsCell.nil; } }).eval(); } });
		// Loop over the scrutinee and its forwards: when the node is `PappTypeExpr` it matches;
		// otherwise the loop follows `forward()` until a node that does not forward is reached,
		// and that node falls through to the failure case.
		return new PatternLazy<DecoratedNode, ConsCell>() { @Override public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) { while(true) { final DecoratedNode scrutinee = scrutineeIter;
		Node scrutineeNode = scrutinee.getNode(); if (scrutineeNode instanceof PappTypeExpr) { new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { @Override public final DecoratedNode eval(){
		return scrutinee.childDecorated(0); } });
		// `tl` is child 1 of the matched application node, its bracketed argument list.
		Thunk<DecoratedNode> tl = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { @Override public final DecoratedNode eval(){
		return scrutinee.childDecorated(1); } });
		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		Thunk<ConsCell> matchFailInner = new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		return (ConsCell) matchFail.eval(); } });
		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		return (ConsCell) matchFailInner.eval(); } });
		return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval(){
		Thunk<DecoratedNode> errorsTl = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { @Override public final DecoratedNode eval(){
		return (DecoratedNode) tl.eval(); } });
		// The result is the `errorsTyVars` attribute of that argument list, taken from the first
		// forward in the chain that is an application.
		return (ConsCell) errorsTl.eval().synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs); } }).eval(); } }).eval(); } }).eval(); } if (!scrutineeIter.getNode().hasForward()) return (ConsCell) matchFail.eval(); scrutineeIter = scrutineeIter.forward(); } } }.eval(context, (DecoratedNode) matchExpr.eval()); } }).eval(); } }).eval(); } });
	}

}
