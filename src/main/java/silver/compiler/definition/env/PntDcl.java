/*
 * Represents the declaration of a nonterminal as a node with five children and two annotations.
 * The children are a name, a list of kinds and three Booleans, and the annotations are
 * sourceGrammar and sourceLocation. The node connects to the runtime through static attribute
 * tables shared by every instance, a Prodleton for reflection and a Factory for direct
 * construction. A constructor stores the children as values or thunks, and the typed getters force
 * and cache them; getChild, getType and evalUndecorate all read that storage.
 * initProductionAttributeDefinitions installs the Lazy equations for fullName, isClosed,
 * typeScheme and isType into the shared table, so it must run before any of them is demanded.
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
 * Production ntDcl (top::TypeDclInfo ::= fn::String ks::[Kind] closed::Boolean tracked::Boolean
 * data::Boolean): the declaration of a nonterminal, with the kinds of its parameters.
 */
public final class PntDcl extends NTypeDclInfo {

	/**
	 * Child indices. These must match the order of the constructor parameters, the getChild
	 * switch, childTypes and the reify checks.
	 */
	public static final int i_fn = 0;
	public static final int i_ks = 1;
	public static final int i_closed = 2;
	public static final int i_tracked = 3;
	public static final int i_data = 4;

	/**
	 * Holds one entry per child in index order. Every entry is null here, which agrees with the
	 * other child tables: no row of childInheritedAttributes is allocated and
	 * childInhContextTypeVars is -1 for all five children.
	 */
	public static final String[] childTypes = {null, null, null, null, null};

	/**
	 * Init supplies the number of local attributes. Every array below is sized from it and is
	 * static, so it is filled once for the production rather than once per node.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_ntDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeDclInfo.num_syn_attrs];
	/**
	 * Holds five rows, one per child, and all of them stay null because no child gets a table of
	 * inherited attributes; getChildInheritedAttributes returns these rows unchanged.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each slot holds either the forced value or a thunk that has not run yet; the matching getter
	 * replaces a thunk with its value.
	 */
	private Object child_fn;
	private Object child_ks;
	private Object child_closed;
	private Object child_tracked;
	private Object child_data;

	/**
	 * Children are stored exactly as given, either as values or as thunks. Each is forced only
	 * when its getter runs.
	 */
	public PntDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ks, final Object c_closed, final Object c_tracked, final Object c_data, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// The two annotations go to the NTypeDclInfo superclass, which holds them as the anno_
		// fields that evalUndecorate reads back.
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_ks = c_ks;
		this.child_closed = c_closed;
		this.child_tracked = c_tracked;
		this.child_data = c_data;
	}
	public PntDcl(final NOriginInfo origin, final Object c_fn, final Object c_ks, final Object c_closed, final Object c_tracked, final Object c_data, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with isUniqueInvocation set to false.
		this(origin, false, c_fn, c_ks, c_closed, c_tracked, c_data, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PntDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ks, final Object c_closed, final Object c_tracked, final Object c_data, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with a null origin.
		this(null, isUniqueInvocation, c_fn, c_ks, c_closed, c_tracked, c_data, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PntDcl(final Object c_fn, final Object c_ks, final Object c_closed, final Object c_tracked, final Object c_data, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with a null origin, which in turn passes isUniqueInvocation as false.
		this((NOriginInfo) null, c_fn, c_ks, c_closed, c_tracked, c_data, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Util.demand forces a thunk or returns a plain value unchanged. The result is written back,
	 * so later calls and getChildLazy see the value and the thunk never runs twice. A child of the
	 * wrong runtime type fails here with a ClassCastException.
	 */
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	/**
	 * ks arrives as a ConsCell, which is the runtime form of the [Kind] list that getType checks.
	 */
	public final ConsCell getChild_ks() {
		final ConsCell result = (ConsCell) Util.demand(child_ks);
		child_ks = result;
		return result;
	}

	public final Boolean getChild_closed() {
		final Boolean result = (Boolean) Util.demand(child_closed);
		child_closed = result;
		return result;
	}

	public final Boolean getChild_tracked() {
		final Boolean result = (Boolean) Util.demand(child_tracked);
		child_tracked = result;
		return result;
	}

	public final Boolean getChild_data() {
		final Boolean result = (Boolean) Util.demand(child_data);
		child_data = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// The cases follow the i_ constants, so getChild(2) forces closed. Any index outside 0 to
		// 4 returns null and does not throw.
		switch (index) {
		case 0: return getChild_fn();
		case 1: return getChild_ks();
		case 2: return getChild_closed();
		case 3: return getChild_tracked();
		case 4: return getChild_data();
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
		case 1: return child_ks;
		case 2: return child_closed;
		case 3: return child_tracked;
		case 4: return child_data;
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
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the table that initProductionAttributeDefinitions fills. An index with no equation
		// returns null, which is the default for an array of Lazy.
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
		// Rebuilds the node from the stored children, forced or not, and from the annotations. The
		// context is not consulted, because no child of this production is decorated.
		return new PntDcl(child_fn, child_ks, child_closed, child_tracked, child_data, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public boolean hasForward() {
		// Returns false; the only thing evalForward does is throw.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:ntDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:ntDcl";
	}

	@Override
	public final TypeRep getType() {
		// Forces every child and checks its runtime type against the declared one.
		try {
			// Each check calls a getter and so forces its child, which means a child whose thunk
			// fails makes getType fail too. Any SilverException is wrapped in a TraceException
			// that names the child.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:ntDcl'", e);
		}
		try {
			// The expected type is [Kind], written as the list constructor "[]" applied to Kind.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind")), Reflection.getType(getChild_ks()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ks' of production 'silver:compiler:definition:env:ntDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_closed()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'closed' of production 'silver:compiler:definition:env:ntDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_tracked()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tracked' of production 'silver:compiler:definition:env:ntDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_data()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'data' of production 'silver:compiler:definition:env:ntDcl'", e);
		}
		// Reached only when all five children unify with their declared types.
		return new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// The full name is the fn child itself.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			// Returns the name child without wrapping it. A lookup by fullName therefore gets
			// exactly the string that was given as fn.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_fn);
			}
		};
		// A closed nonterminal may gain productions outside the ones known here.
		synthesizedAttributes[Init.silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			// Passes the closed child through unchanged as the value of isClosed.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_closed);
			}
		};
		// A nonterminal is a type: the nonterminal type of fn, whose kind is given by the kinds of
		// its parameters, so it binds no variables of its own.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Passes the children lazily, so building the scheme forces none of them. The
				// arguments are fn, ks, data and then tracked, which is not the child order:
				// tracked comes before data among the children.
				return new silver.compiler.definition.type.PmonoType(false, new silver.compiler.definition.type.PnonterminalType(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_ks), context.childAsIsLazy(i_data), context.childAsIsLazy(i_tracked)));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returns true for every ntDcl, since every nonterminal declaration declares a
				// type.
				return true;
			}
		};
	}

	/**
	 * Turns a generic reflected AST back into a PntDcl. It checks the shape of the AST before
	 * reifying any child.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PntDcl> {
		@Override
		public PntDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: the result type, the child count, and then the annotation
			// names; after that each child and then each annotation is reified with its declared
			// type. The first failure throws. For example, an AST with four children fails with
			// "expected 5 child(ren), but got 4."
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:ntDcl AST.");
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:definition:env:ntDcl expected 5 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals requires the same names in the same order, so sourceGrammar must come
			// first. This is why annotationASTs[0] and annotationASTs[1] can then be read by
			// position.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:ntDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_fn;
			Object c_ks;
			Object c_closed;
			Object c_tracked;
			Object c_data;
			Object a_silver_compiler_definition_env_sourceGrammar;
			Object a_silver_compiler_definition_env_sourceLocation;
			try {
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				// The exception records the production, the child name, the child count 5 and the
				// failing index 0, and it wraps the original error.
				throw new ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "fn", 5, 0, e);
			}
			try {
				c_ks = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind")), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "ks", 5, 1, e);
			}
			try {
				c_closed = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "closed", 5, 2, e);
			}
			try {
				c_tracked = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "tracked", 5, 3, e);
			}
			try {
				c_data = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[4]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "data", 5, 4, e);
			}
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:ntDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:ntDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Builds the node through the constructor without origin or uniqueness flag, so
			// isUniqueInvocation is false.
			return new PntDcl(c_fn, c_ks, c_closed, c_tracked, c_data, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PntDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads children and annos by position in index order, so they need at least five and
			// two entries; any extra entries are ignored.
			return new PntDcl(children[0], children[1], children[2], children[3], children[4], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:ntDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() {
			return NTypeDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::TypeDclInfo ::= fn::String ks::[Kind] closed::Boolean tracked::Boolean data::Boolean ";
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren.
			return 5;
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
	public RTTIManager.Prodleton<PntDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * One Prodleton serves the whole production, and every instance returns it from getProdleton.
	 */
	public static final RTTIManager.Prodleton<PntDcl> prodleton = new Prodleton();

	public static final common.NodeFactory<NTypeDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NTypeDclInfo> {
		@Override
		public final NTypeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from positional arrays, in the same way as constructDirect.
			return new PntDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}

		@Override
		public final TypeRep getType() {
			// Builds a curried function type. Starting from a FunctionTypeRep of arity 5 that
			// carries the two annotation names, it applies the five child types String, [Kind],
			// Boolean, Boolean and Boolean, then the annotation types String and Location, and
			// ends in TypeDclInfo. The order of nesting must follow the constructor's parameter
			// order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind"))), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:ntDcl";
		}
	}
}
