/*
 * Defines a RootSpec production for a grammar read from source, with five children held lazily and
 * forced by caching getters. initProductionAttributeDefinitions fills static tables of Lazy
 * equations that the runtime looks up by attribute index. Its synthesized equations either return
 * a child as is or pass through a synthesized attribute of the decorated g. Its inherited
 * equations for g copy this node's own inherited config, flowEnv and compiledGrammars, or build
 * g's env from g's own outputs. serInterface combines several of this node's synthesized
 * attributes into a serialized interface. Until that method runs, the table slots are null and
 * getSynthesized returns null. Prodleton rebuilds the production from an AST for reflection, and
 * Factory builds it from an array of children.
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
 * Production silver:compiler:driver:util:grammarRootSpec
 * top::RootSpec ::= g::Grammar grammarName::String grammarSource::String grammarTime::Integer generateLocation::String
 *
 * A grammar read from its source files: g holds the files, grammarSource is their folder,
 * grammarTime the time of the newest and generateLocation the folder its generated files go
 * under. Every file parsed, so there is no parsing error.
 */
public final class PgrammarRootSpec extends NRootSpec {
	/**
	 * These positions must agree with getChild, getChildLazy, reify, constructDirect,
	 * Factory.invoke and the childTypes array.
	 */
	public static final int i_g = 0;
	public static final int i_grammarName = 1;
	public static final int i_grammarSource = 2;
	public static final int i_grammarTime = 3;
	public static final int i_generateLocation = 4;
	/**
	 * Only g is a nonterminal, so only its entry names a type; the null entries mark the plain
	 * String and Integer children.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:core:Grammar", null, null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_grammarRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * This table is sized by num_syn_attrs of the RootSpec nonterminal, so the RootSpec indexes
	 * from Init used in initProductionAttributeDefinitions must fall within it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * The production never forwards, but getForwardInheritedAttributes still hands out this table.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Every entry defaults to false, and no code in this class sets one.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Nonterminal children get a table of the inherited attributes given to them, sized by their
	// nonterminal; the other slots stay null.
	static {
		// The table is sized by Grammar's inherited-attribute count, so the core Init indexes used
		// for g's equations fit. Static initialization runs before
		// initProductionAttributeDefinitions can be called, so the inner array always exists by
		// the time it is filled.
		childInheritedAttributes[i_g] = new Lazy[silver.compiler.definition.core.NGrammar.num_inh_attrs];
	}

	/**
	 * Each field holds either the constructor argument, possibly a thunk, or its demanded value
	 * once its getter has run.
	 */
	private Object child_g;
	private Object child_grammarName;
	private Object child_grammarSource;
	private Object child_grammarTime;
	private Object child_generateLocation;

	/**
	 * The shorter constructors all reach this one; the two without isUniqueInvocation pass false.
	 */
	public PgrammarRootSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_g, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		super(isUniqueInvocation);
		this.child_g = c_g;
		this.child_grammarName = c_grammarName;
		this.child_grammarSource = c_grammarSource;
		this.child_grammarTime = c_grammarTime;
		this.child_generateLocation = c_generateLocation;
	}
	public PgrammarRootSpec(final NOriginInfo origin, final Object c_g, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this(origin, false, c_g, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
	}
	public PgrammarRootSpec(final boolean isUniqueInvocation, final Object c_g, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this(null, isUniqueInvocation, c_g, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
	}
	/**
	 * The cast selects the NOriginInfo overload, so this constructor yields a node with a null
	 * origin and isUniqueInvocation false.
	 */
	public PgrammarRootSpec(final Object c_g, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this((NOriginInfo) null, c_g, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
	}

	public final silver.compiler.definition.core.NGrammar getChild_g() {
		// The getter demands g once and stores the NGrammar in place of the thunk, so later
		// getChildLazy calls see the value.
		final silver.compiler.definition.core.NGrammar result = (silver.compiler.definition.core.NGrammar) Util.demand(this.child_g);
		this.child_g = result;
		return result;
	}
	public final StringCatter getChild_grammarName() {
		final StringCatter result = (StringCatter) Util.demand(this.child_grammarName);
		this.child_grammarName = result;
		return result;
	}
	public final StringCatter getChild_grammarSource() {
		final StringCatter result = (StringCatter) Util.demand(this.child_grammarSource);
		this.child_grammarSource = result;
		return result;
	}
	/**
	 * grammarTime is boxed as an Integer; a child of another type fails this cast.
	 */
	public final Integer getChild_grammarTime() {
		final Integer result = (Integer) Util.demand(this.child_grammarTime);
		this.child_grammarTime = result;
		return result;
	}
	public final StringCatter getChild_generateLocation() {
		final StringCatter result = (StringCatter) Util.demand(this.child_generateLocation);
		this.child_generateLocation = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// The cases use the i_ constants, and an unknown index yields null.
		switch(index) {
			case i_g: return getChild_g();
			case i_grammarName: return getChild_grammarName();
			case i_grammarSource: return getChild_grammarSource();
			case i_grammarTime: return getChild_grammarTime();
			case i_generateLocation: return getChild_generateLocation();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_g: return child_g;
			case i_grammarName: return child_grammarName;
			case i_grammarSource: return child_grammarSource;
			case i_grammarTime: return child_grammarTime;
			case i_generateLocation: return child_generateLocation;
			default: return null;
		}
	}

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
	 * The rebuilt node goes through the five-argument constructor, so it has a null origin and
	 * isUniqueInvocation false whatever the original had.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Nonterminal children are taken back undecorated from the context; the others are reused as
		// they are.
		return new PgrammarRootSpec(context.childUndecoratedLazy(i_g), context.childAsIsLazy(i_grammarName), context.childAsIsLazy(i_grammarSource), context.childAsIsLazy(i_grammarTime), context.childAsIsLazy(i_generateLocation));
	}

	@Override
	public boolean hasForward() {
		// Because this is false, the runtime should never call evalForward, and that method only
		// throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:grammarRootSpec erroneously claimed to forward");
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
		return "silver:compiler:driver:util:grammarRootSpec";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each check demands its child, so getType forces all five thunks in child order. The
			// first child whose runtime type does not unify with its declared type stops the
			// method, and a SilverException from that check is rethrown as a TraceException naming
			// the child.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Grammar"), Reflection.getType(getChild_g()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_grammarName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_grammarSource()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'grammarSource' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_grammarTime()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'grammarTime' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_generateLocation()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'generateLocation' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		// The result type is a fixed RootSpec because the production has no type variables to
		// resolve.
		return new BaseTypeRep("silver:compiler:driver:util:RootSpec");
	}

	static void initProductionAttributeDefinitions() {
		// The equations below are stored by RootSpec attribute index, and the runtime finds them
		// through getSynthesized.
		synthesizedAttributes[Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_grammarName);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_grammarSource);
			}
		};
		// parsingErrors is always the empty list for this production.
		synthesizedAttributes[Init.silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// The definitions and the exported grammars are those of the files of g.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childDecorated decorates g with the inherited equations set further down, so
				// env, compiledGrammars, grammarName, config and flowEnv must all be defined for
				// g's defs to evaluate.
				return context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Grammar);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
			}
		};
		// The files of g see what they declare, in one scope, with the occurrences they declare.
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The env is layered with occursEnv outermost, newScopeEnv holding g's defs inside
				// it, and emptyEnv innermost. Both of g's attributes are passed as lazy references
				// into g itself, so they are demanded only when the env is consulted.
				return new silver.compiler.definition.env.PoccursEnv(false, context.childDecoratedSynthesizedLazy(i_g, silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar), new silver.compiler.definition.env.PnewScopeEnv(false, context.childDecoratedSynthesizedLazy(i_g, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar), new silver.compiler.definition.env.PemptyEnv(false)));
			}
		};
		// The files of g look grammars up among the grammars of the build.
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// compiledGrammars is copied unchanged from this node's own inherited attribute of
				// the same name.
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
			}
		};
		// The files of g belong to the grammar this spec is read for.
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_grammarName);
			}
		};
		// The files of g are checked under the settings and in the flow environment of the build.
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec);
			}
		};
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_RootSpec);
			}
		};
		// The interface of a grammar read from source is the interfaceRootSpec of its name, folder,
		// exported grammars, definitions and occurrence declarations, serialized; an interface that
		// cannot be serialized is a fatal error.
		synthesizedAttributes[Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The PinterfaceRootSpec is built from this node's own synthesized attributes,
				// through contextSynthesizedLazy, so the interface carries exactly what
				// declaredName, grammarSource, exportedGrammars, defs and occursDefs give here.
				// nativeSerialize returns an Either.
				final silver.core.NEither ser = silver.reflect.nativeserialize.PnativeSerialize.invoke(new OriginContext(context.getNode(), null), new PinterfaceRootSpec(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), context.contextSynthesizedLazy(Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec), context.contextSynthesizedLazy(Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec), context.contextSynthesizedLazy(Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec), context.contextSynthesizedLazy(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec)));
				// A Left holds the serializer's message, which is appended to the fixed prefix
				// before Perror raises it; otherwise the cast to Pright holds and the Right value
				// is returned.
				if (ser instanceof silver.core.Pleft) {
					return silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Fatal internal error generating interface file: \n" + ((silver.core.Pleft) ser).getChild_value().toString()));
				}
				return ((silver.core.Pright) ser).getChild_value();
			}
		};
	}

	/**
	 * A single shared Prodleton serves all reflection over this production.
	 */
	public static final RTTIManager.Prodleton<PgrammarRootSpec> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PgrammarRootSpec> {
		public Prodleton() { }

		@Override
		public PgrammarRootSpec reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
			// The requested resultType must unify with RootSpec; otherwise reify stops before
			// looking at any child.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:grammarRootSpec AST.");
			}
			// Exactly five child ASTs are accepted, matching the production's arity.
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:driver:util:grammarRootSpec expected 5 child(ren), but got " + childASTs.length + ".");
			}
			// The production declares no annotations, so any annotation name at all makes the
			// comparison fail.
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:grammarRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_g = null;
			try {
				// Each child is reified against its declared type. A failure is wrapped with the
				// production name, the child name, the child count 5 and the child's position,
				// here 0.
				c_g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Grammar"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "g", 5, 0, e);
			}
			Object c_grammarName = null;
			try {
				c_grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarName", 5, 1, e);
			}
			Object c_grammarSource = null;
			try {
				c_grammarSource = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarSource", 5, 2, e);
			}
			Object c_grammarTime = null;
			try {
				c_grammarTime = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarTime", 5, 3, e);
			}
			Object c_generateLocation = null;
			try {
				c_generateLocation = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "generateLocation", 5, 4, e);
			}
			// The node comes from the five-argument constructor, so a reified node also has a null
			// origin and isUniqueInvocation false.
			return new PgrammarRootSpec(c_g, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
		}

		@Override
		public PgrammarRootSpec constructDirect(final Object[] children, final Object[] annos) {
			// children must hold at least five entries, in the order g, grammarName,
			// grammarSource, grammarTime, generateLocation; annos is not read.
			int counter = 0;
			final Object c_g = children[counter];
			counter++;
			final Object c_grammarName = children[counter];
			counter++;
			final Object c_grammarSource = children[counter];
			counter++;
			final Object c_grammarTime = children[counter];
			counter++;
			final Object c_generateLocation = children[counter];
			counter++;
			counter = 0;
			return new PgrammarRootSpec(c_g, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:util:grammarRootSpec";
		}

		@Override
		public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
			// The link back to NRootSpec's shared nonterminalton ties this production to the
			// RootSpec nonterminal for reflection.
			return NRootSpec.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The string keeps its trailing space.
			return "top::RootSpec ::= g::Grammar grammarName::String grammarSource::String grammarTime::Integer generateLocation::String ";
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
			// occurs_inh is not declared in this class, so it comes from NRootSpec.
			return PgrammarRootSpec.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PgrammarRootSpec.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			// This hands out the same static table the equations were stored in, not a copy, so
			// writes through it change what decoration uses.
			return PgrammarRootSpec.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PgrammarRootSpec> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NRootSpec> factory = new Factory();

	public static final class Factory extends NodeFactory<NRootSpec> {
		public Factory() { }

		@Override
		public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The children are read positionally, as in constructDirect; originCtx and annotations
			// are ignored.
			return new PgrammarRootSpec(children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final TypeRep getType() {
			// The type is curried: a five-argument FunctionTypeRep is applied to Grammar, String,
			// String, Integer and String, and then to the RootSpec result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Grammar")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:grammarRootSpec";
		}
	}
}
