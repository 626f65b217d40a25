/*
 * Models one localDcl tree node: three children (a name string, a declared type node and a forward
 * flag) plus two annotations. It plugs into the attribute-grammar runtime through static
 * per-production tables that the runtime indexes by attribute number. Children arrive as values or
 * thunks, and each getter forces its child and keeps the result. getType forces all three children
 * to check their runtime types. initProductionAttributeDefinitions fills the fullName and
 * typeScheme slots of the shared table, so it has to run before those attributes are demanded.
 * Prodleton rebuilds nodes from reflected ASTs, and Factory builds them from positional argument
 * arrays.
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
 * Production localDcl (top::ValueDclInfo ::= fn::String ty::Type isForward::Boolean): the declaration
 * of a local attribute of a production, and whether it is the production's forward.
 */
public final class PlocalDcl extends NValueDclInfo {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	public static final int i_isForward = 2;

	/**
	 * Gives, for each child, the name of its nonterminal type, or null for a child that is not a
	 * nonterminal. Only ty, at index 1, is a nonterminal, which matches the single
	 * inherited-attribute table allocated below.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:Type", null};

	/**
	 * Every table indexed by local attribute number has this length, and the count comes from
	 * Init. All nodes of this production share these tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_localDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	/**
	 * Indexed by child number. Every entry stays null except ty's, so getChildInheritedAttributes
	 * returns null for fn and isForward.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Only the children of a nonterminal type get a table of inherited attributes.
		childInheritedAttributes[i_ty] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each slot holds either the raw value or a thunk until its getter replaces it with the forced
	 * value.
	 */
	private Object child_fn;
	private Object child_ty;
	private Object child_isForward;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PlocalDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object c_isForward, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_ty = c_ty;
		this.child_isForward = c_isForward;
	}
	/**
	 * The shorter constructors pass a null origin, false for isUniqueInvocation, or both, and then
	 * delegate to the full constructor.
	 */
	public PlocalDcl(final NOriginInfo origin, final Object c_fn, final Object c_ty, final Object c_isForward, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fn, c_ty, c_isForward, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PlocalDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object c_isForward, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_fn, c_ty, c_isForward, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PlocalDcl(final Object c_fn, final Object c_ty, final Object c_isForward, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((NOriginInfo) null, c_fn, c_ty, c_isForward, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Forces the stored child through Util.demand and writes the result back. Later calls
	 * therefore do not evaluate the thunk again, and getChildLazy returns the plain value from
	 * then on.
	 */
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	/**
	 * Uses the same force-and-cache pattern. The cast throws ClassCastException if the child does
	 * not evaluate to an NType.
	 */
	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	public final Boolean getChild_isForward() {
		final Boolean result = (Boolean) Util.demand(child_isForward);
		child_isForward = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indices follow the i_ constants, and any other index yields null instead of throwing.
		switch (index) {
		case 0: return getChild_fn();
		case 1: return getChild_ty();
		case 2: return getChild_isForward();
		default: return null;
		}
	}

	/**
	 * The stored child, not forced. After its getter has run this is the value itself.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_fn;
		case 1: return child_ty;
		case 2: return child_isForward;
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
		return 3;
	}

	/**
	 * The index is a synthesized-attribute number on ValueDclInfo. The call returns whatever Lazy
	 * is stored in that slot, or null if none is.
	 */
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
	 * Builds a fresh node with the same annotations. Index 1 is i_ty, the only child that may have
	 * been decorated, so it is taken back in undecorated form. fn and isForward are passed on as
	 * stored, whether they have been forced or not.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Decorated children are rebuilt from the decorated context; the others are reused as stored.
		return new PlocalDcl(child_fn, context.childUndecoratedLazy(1), child_isForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * A localDcl has no forward: hasForward always returns false, and evalForward only throws an
	 * internal error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:localDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:localDcl";
	}

	/**
	 * Each check catches a SilverException, whether it comes from forcing the child or from the
	 * mismatch error, and rethrows it as a TraceException naming that child. The checks run in
	 * child order, so the first bad child stops the rest.
	 */
	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:localDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:localDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isForward()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'isForward' of production 'silver:compiler:definition:env:localDcl'", e);
		}
		// The result type is fixed because the production has no type variables.
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Fills two slots of the shared static table. Every localDcl node reads the same Lazy objects,
	 * so each eval may work only through the DecoratedNode it is given.
	 */
	static void initProductionAttributeDefinitions() {
		// A local is known by its own name, the fn child.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAsIs returns the fn string without decorating it; a String carries no
				// attributes.
				return context.childAsIs(i_fn);
			}
		};
		// The type is the one it is declared with, with no type variables to generalise.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Takes ty lazily in decorated form and undecorates it only when the thunk is
				// forced. It then wraps the type in a monoType node without forcing it.
				return new silver.compiler.definition.type.PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
			}
		};
	}

	/**
	 * Checks the requested type, the child count and the annotation names before reifying
	 * anything. It then reifies the children in order and the annotations by position.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PlocalDcl> {
		@Override
		public PlocalDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// Unification may bind type variables inside resultType. If it fails, the error
			// message names both types.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:localDcl AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:env:localDcl expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals requires the same names in the same order. That is what lets
			// annotationASTs[0] and [1] be read below as sourceGrammar and sourceLocation without
			// a lookup by name. Missing or extra annotations fail here too.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:localDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_fn;
			Object c_ty;
			Object c_isForward;
			Object a_silver_compiler_definition_env_sourceGrammar;
			Object a_silver_compiler_definition_env_sourceLocation;
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				// The 3 and 0 are the child count and this child's index, so the trace can say
				// which of the three children failed to reify.
				throw new ChildReifyTraceException("silver:compiler:definition:env:localDcl", "fn", 3, 0, e);
			}
			try {
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:localDcl", "ty", 3, 1, e);
			}
			try {
				c_isForward = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:localDcl", "isForward", 3, 2, e);
			}
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:localDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:localDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PlocalDcl(c_fn, c_ty, c_isForward, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PlocalDcl constructDirect(final Object[] children, final Object[] annos) {
			// Arguments are positional: children in fn, ty, isForward order and annotations in
			// sourceGrammar, sourceLocation order, matching the constructor.
			return new PlocalDcl(children[0], children[1], children[2], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:localDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ValueDclInfo ::= fn::String ty::Type isForward::Boolean ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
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
	public RTTIManager.Prodleton<PlocalDcl> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PlocalDcl> prodleton = new Prodleton();

	public static final common.NodeFactory<NValueDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NValueDclInfo> {
		@Override
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlocalDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}

		@Override
		public final TypeRep getType() {
			// Builds a curried type: a 3-ary function with the two named arguments, applied in
			// turn to String, Type and Boolean for the children, then String and Location for the
			// annotations. The sixth application supplies ValueDclInfo as the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:localDcl";
		}
	}
}
