/*
 * Defines one Silver production node: a grammar's root spec with five children, which are its
 * name, source, exported grammars, definitions and occurrence declarations. Each child is held as
 * a thunk or a value, and its getter forces it once and caches it. The synthesized attributes
 * mostly return a child as it is, report no parsing errors, and serialize the undecorated node to
 * produce the interface bytes. The nested Prodleton rebuilds the node from a reflected AST,
 * checking the type, the child count and the annotations first. The Factory builds the node from a
 * positional child array.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NOriginInfo;

/**
 * Production silver:compiler:driver:util:interfaceRootSpec
 * top::RootSpec ::= declaredName::String grammarSource::String exportedGrammars::[String] defs::[silver:compiler:definition:env:Def] occursDefs::[silver:compiler:definition:env:OccursDclInfo]
 *
 * A grammar as its interface file holds it: its name, the folder of its files, the grammars it
 * exports, its definitions and its occurrence declarations. Its interface file is this
 * production itself, serialized.
 */
public final class PinterfaceRootSpec extends NRootSpec {
	/**
	 * Child indices are used by getChild, getChildLazy and the childAsIs calls in the attribute
	 * definitions. They must match the constructor's argument order and the childASTs positions
	 * read by reify.
	 */
	public static final int i_declaredName = 0;
	public static final int i_grammarSource = 1;
	public static final int i_exportedGrammars = 2;
	public static final int i_defs = 3;
	public static final int i_occursDefs = 4;
	/**
	 * One null entry per child, five in all, handed out by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = new String[] {null, null, null, null, null};
	/**
	 * The count comes from Init and sizes every per-local table below; all of these static arrays
	 * are shared by every instance of the production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_interfaceRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the attribute numbers in Init and filled by initProductionAttributeDefinitions; a
	 * slot that method never sets stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Five rows, one per child, in the order of the child indices.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds -1 for each of the five children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either an unevaluated thunk or its value; the matching getter
	 * replaces the thunk with the value on the first call.
	 */
	private Object child_declaredName;
	private Object child_grammarSource;
	private Object child_exportedGrammars;
	private Object child_defs;
	private Object child_occursDefs;

	/**
	 * The other three constructors all delegate here: the two-argument forms pass false for
	 * isUniqueInvocation, and the origin-less forms pass a null origin.
	 */
	public PinterfaceRootSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_declaredName, final Object c_grammarSource, final Object c_exportedGrammars, final Object c_defs, final Object c_occursDefs) {
		super(isUniqueInvocation);
		this.child_declaredName = c_declaredName;
		this.child_grammarSource = c_grammarSource;
		this.child_exportedGrammars = c_exportedGrammars;
		this.child_defs = c_defs;
		this.child_occursDefs = c_occursDefs;
	}
	public PinterfaceRootSpec(final NOriginInfo origin, final Object c_declaredName, final Object c_grammarSource, final Object c_exportedGrammars, final Object c_defs, final Object c_occursDefs) {
		this(origin, false, c_declaredName, c_grammarSource, c_exportedGrammars, c_defs, c_occursDefs);
	}
	public PinterfaceRootSpec(final boolean isUniqueInvocation, final Object c_declaredName, final Object c_grammarSource, final Object c_exportedGrammars, final Object c_defs, final Object c_occursDefs) {
		this(null, isUniqueInvocation, c_declaredName, c_grammarSource, c_exportedGrammars, c_defs, c_occursDefs);
	}
	public PinterfaceRootSpec(final Object c_declaredName, final Object c_grammarSource, final Object c_exportedGrammars, final Object c_defs, final Object c_occursDefs) {
		this((NOriginInfo) null, c_declaredName, c_grammarSource, c_exportedGrammars, c_defs, c_occursDefs);
	}

	/**
	 * Util.demand forces the thunk, and the cast throws ClassCastException if the value is not a
	 * StringCatter. Storing the result back means later calls skip evaluation entirely.
	 */
	public final StringCatter getChild_declaredName() {
		final StringCatter result = (StringCatter) Util.demand(this.child_declaredName);
		this.child_declaredName = result;
		return result;
	}
	public final StringCatter getChild_grammarSource() {
		final StringCatter result = (StringCatter) Util.demand(this.child_grammarSource);
		this.child_grammarSource = result;
		return result;
	}
	/**
	 * The three list getters work like the string getters, but cast to ConsCell because each of
	 * these children is a Silver list.
	 */
	public final ConsCell getChild_exportedGrammars() {
		final ConsCell result = (ConsCell) Util.demand(this.child_exportedGrammars);
		this.child_exportedGrammars = result;
		return result;
	}
	public final ConsCell getChild_defs() {
		final ConsCell result = (ConsCell) Util.demand(this.child_defs);
		this.child_defs = result;
		return result;
	}
	public final ConsCell getChild_occursDefs() {
		final ConsCell result = (ConsCell) Util.demand(this.child_occursDefs);
		this.child_occursDefs = result;
		return result;
	}

	/**
	 * Forces the requested child through its getter; an index outside 0..4 yields null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_declaredName: return getChild_declaredName();
			case i_grammarSource: return getChild_grammarSource();
			case i_exportedGrammars: return getChild_exportedGrammars();
			case i_defs: return getChild_defs();
			case i_occursDefs: return getChild_occursDefs();
			default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing it, so the caller may receive a thunk or an already
	 * cached value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_declaredName: return child_declaredName;
			case i_grammarSource: return child_grammarSource;
			case i_exportedGrammars: return child_exportedGrammars;
			case i_defs: return child_defs;
			case i_occursDefs: return child_occursDefs;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * Reads the shared static table, so the answer depends only on the index and not on this
	 * instance's children.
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// No child is a nonterminal, so the node itself is its undecorated form.
		return this;
	}

	/**
	 * Reports false, so evalForward is not expected to run; if it is reached, it throws an
	 * internal error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:interfaceRootSpec erroneously claimed to forward");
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
		return "silver:compiler:driver:util:interfaceRootSpec";
	}

	/**
	 * Forces every child in order and unifies its runtime type with the declared one. The first
	 * mismatch or failure is wrapped in a TraceException that names that child, and later children
	 * are not checked.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_declaredName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'declaredName' of production 'silver:compiler:driver:util:interfaceRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_grammarSource()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'grammarSource' of production 'silver:compiler:driver:util:interfaceRootSpec'", e);
		}
		try {
			// List types are built as AppTypeRep of the "[]" constructor applied to the element
			// type, here String.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_exportedGrammars()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'exportedGrammars' of production 'silver:compiler:driver:util:interfaceRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")), Reflection.getType(getChild_defs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'defs' of production 'silver:compiler:driver:util:interfaceRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), Reflection.getType(getChild_occursDefs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'occursDefs' of production 'silver:compiler:driver:util:interfaceRootSpec'", e);
		}
		// Once all five children unify, the result is always the plain RootSpec type.
		return new BaseTypeRep("silver:compiler:driver:util:RootSpec");
	}

	/**
	 * Installs the attribute definitions into the static table. It must run before any decorated
	 * RootSpec of this production asks for these attributes; otherwise getSynthesized returns null
	 * for them.
	 */
	static void initProductionAttributeDefinitions() {
		// declaredName, grammarSource, exportedGrammars, occursDefs and defs all pass the
		// corresponding child through undecorated via childAsIs.
		synthesizedAttributes[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_declaredName);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_grammarSource);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_exportedGrammars);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_occursDefs);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_defs);
			}
		};
		// Always the empty list, whatever the children hold.
		synthesizedAttributes[Init.silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// The bytes of this RootSpec undecorated; an interface that cannot be serialized is a fatal error.
		synthesizedAttributes[Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// undecorate yields this node itself, as evalUndecorate shows, so all five
				// children are what get serialized. The result is an Either value: left carries an
				// error, right carries the bytes.
				final silver.core.NEither ser = silver.reflect.nativeserialize.PnativeSerialize.invoke(new OriginContext(context.getNode(), null), context.undecorate());
				if (ser instanceof silver.core.Pleft) {
					// On a left result, this raises a Silver error whose message is the fixed
					// prefix followed by the error value's text.
					return silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Fatal internal error generating interface file: \n" + ((silver.core.Pleft) ser).getChild_value().toString()));
				}
				// Any result that is not left is cast to right, and its value, the serialized
				// bytes, becomes the attribute.
				return ((silver.core.Pright) ser).getChild_value();
			}
		};
	}

	/**
	 * A single shared instance, returned by getProdleton, that reflection uses to rebuild or
	 * construct this production.
	 */
	public static final RTTIManager.Prodleton<PinterfaceRootSpec> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PinterfaceRootSpec> {
		public Prodleton() { }

		@Override
		public PinterfaceRootSpec reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This assertion is checked only when Java assertions are enabled; otherwise
			// mismatched array lengths pass through to the name comparison.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:interfaceRootSpec AST.");
			}
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:driver:util:interfaceRootSpec expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation name at all is an error; namesToString
			// renders the empty sides as "no" and "none".
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:interfaceRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_declaredName = null;
			try {
				c_declaredName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				// The child-level exception records the production, the child name, the total of 5
				// and the failing index, so the trace shows which child broke.
				throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "declaredName", 5, 0, e);
			}
			Object c_grammarSource = null;
			try {
				c_grammarSource = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "grammarSource", 5, 1, e);
			}
			Object c_exportedGrammars = null;
			try {
				c_exportedGrammars = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "exportedGrammars", 5, 2, e);
			}
			Object c_defs = null;
			try {
				c_defs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "defs", 5, 3, e);
			}
			Object c_occursDefs = null;
			try {
				c_occursDefs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), childASTs[4]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:interfaceRootSpec", "occursDefs", 5, 4, e);
			}
			// The reified values go straight to the origin-less constructor and are stored as they
			// are.
			return new PinterfaceRootSpec(c_declaredName, c_grammarSource, c_exportedGrammars, c_defs, c_occursDefs);
		}

		@Override
		public PinterfaceRootSpec constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_declaredName = children[counter];
			counter++;
			final Object c_grammarSource = children[counter];
			counter++;
			final Object c_exportedGrammars = children[counter];
			counter++;
			final Object c_defs = children[counter];
			counter++;
			final Object c_occursDefs = children[counter];
			counter++;
			counter = 0;
			return new PinterfaceRootSpec(c_declaredName, c_grammarSource, c_exportedGrammars, c_defs, c_occursDefs);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:util:interfaceRootSpec";
		}

		@Override
		public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
			return NRootSpec.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::RootSpec ::= declaredName::String grammarSource::String exportedGrammars::[String] defs::[silver:compiler:definition:env:Def] occursDefs::[silver:compiler:definition:env:OccursDclInfo] ";
		}

		@Override
		public int getChildCount() {
			return 5;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PinterfaceRootSpec.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PinterfaceRootSpec.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PinterfaceRootSpec.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PinterfaceRootSpec> getProdleton() {
		return prodleton;
	}

	/**
	 * invoke passes children 0 through 4 in order to the origin-less constructor; originCtx and
	 * annotations are not passed along.
	 */
	public static final NodeFactory<NRootSpec> factory = new Factory();

	public static final class Factory extends NodeFactory<NRootSpec> {
		public Factory() { }

		@Override
		public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinterfaceRootSpec(children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final TypeRep getType() {
			// A curried type: a five-argument function type applied one parameter at a time,
			// String, String, [String], [Def] and [OccursDclInfo], and finally to the RootSpec
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:interfaceRootSpec";
		}
	}
}
