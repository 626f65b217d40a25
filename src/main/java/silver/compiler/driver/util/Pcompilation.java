/*
 * Builds and evaluates a whole build as the compilation production. Two Grammars children, one
 * built from source and one rechecked, are decorated with the same compiledGrammars tree, which is
 * made from the grammarList of both, and with the config of the compilation itself. The local
 * grammarsToTranslate keeps only the built list, and postOps starts from the empty list that
 * pieces extend. Children are stored lazily and forced on first read, and the Prodleton and
 * Factory rebuild the node from an AST or from an argument array.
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

import common.CollectionAttribute;

import silver.compiler.definition.env.PdirectBuildTree;
import silver.core.Ppair;

/**
 * Production silver:compiler:driver:util:compilation
 * top::Compilation ::= g::Grammars r::Grammars buildGrammars::[String] benv::BuildEnv
 *
 * A build: g holds the grammars built from their source files, r the grammars rechecked without
 * being rebuilt, buildGrammars the names of the grammars asked for, and benv the folders. Both
 * lists see every grammar of the build as compiledGrammars.
 */
public final class Pcompilation extends NCompilation {
	public static final int i_g = 0;
	public static final int i_r = 1;
	public static final int i_buildGrammars = 2;
	public static final int i_benv = 3;
	/**
	 * The non-null entries name the nonterminal of each decorated child, and buildGrammars, a list
	 * of Strings, has null.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:driver:util:Grammars", "silver:compiler:driver:util:Grammars", null, "silver:compiler:driver:util:BuildEnv"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_compilation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * This table is indexed by child position. The static block below decides which inner arrays
	 * exist, and initProductionAttributeDefinitions sets the entries in them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Nonterminal children get a table of the inherited attributes given to them, sized by their
	// nonterminal; the other slots stay null.
	static {
		childInheritedAttributes[i_g] = new Lazy[NGrammars.num_inh_attrs];
		childInheritedAttributes[i_r] = new Lazy[NGrammars.num_inh_attrs];
		childInheritedAttributes[i_benv] = new Lazy[NBuildEnv.num_inh_attrs];
	}

	/**
	 * Each field holds a thunk or a value, and the getters force it once and store the result.
	 */
	private Object child_g;
	private Object child_r;
	private Object child_buildGrammars;
	private Object child_benv;

	/**
	 * origin is accepted but not kept on the node.
	 */
	public Pcompilation(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_g, final Object c_r, final Object c_buildGrammars, final Object c_benv) {
		super(isUniqueInvocation);
		this.child_g = c_g;
		this.child_r = c_r;
		this.child_buildGrammars = c_buildGrammars;
		this.child_benv = c_benv;
	}
	/**
	 * The shorter forms pass false for isUniqueInvocation and null for origin.
	 */
	public Pcompilation(final NOriginInfo origin, final Object c_g, final Object c_r, final Object c_buildGrammars, final Object c_benv) {
		this(origin, false, c_g, c_r, c_buildGrammars, c_benv);
	}
	public Pcompilation(final boolean isUniqueInvocation, final Object c_g, final Object c_r, final Object c_buildGrammars, final Object c_benv) {
		this(null, isUniqueInvocation, c_g, c_r, c_buildGrammars, c_benv);
	}
	public Pcompilation(final Object c_g, final Object c_r, final Object c_buildGrammars, final Object c_benv) {
		this((NOriginInfo) null, c_g, c_r, c_buildGrammars, c_benv);
	}

	/**
	 * Forces the child and casts it to NGrammars. This is the undecorated node, and its attributes
	 * are read through the decorated context instead.
	 */
	public final NGrammars getChild_g() {
		final NGrammars result = (NGrammars) Util.demand(this.child_g);
		this.child_g = result;
		return result;
	}
	public final NGrammars getChild_r() {
		final NGrammars result = (NGrammars) Util.demand(this.child_r);
		this.child_r = result;
		return result;
	}
	/**
	 * The forced list of names replaces the stored thunk, as with the other getters.
	 */
	public final ConsCell getChild_buildGrammars() {
		final ConsCell result = (ConsCell) Util.demand(this.child_buildGrammars);
		this.child_buildGrammars = result;
		return result;
	}
	/**
	 * benv gets no inherited attributes from this production: its table is allocated, but no entry
	 * in it is set.
	 */
	public final NBuildEnv getChild_benv() {
		final NBuildEnv result = (NBuildEnv) Util.demand(this.child_benv);
		this.child_benv = result;
		return result;
	}

	/**
	 * Forces the child at the index, and any index other than zero to three gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_g: return getChild_g();
			case i_r: return getChild_r();
			case i_buildGrammars: return getChild_buildGrammars();
			case i_benv: return getChild_benv();
			default: return null;
		}
	}

	/**
	 * Gives the stored object without forcing it, so the result may still be a thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_g: return child_g;
			case i_r: return child_r;
			case i_buildGrammars: return child_buildGrammars;
			case i_benv: return child_benv;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so the result is null for every index.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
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
		// Nonterminal children are taken back undecorated from the context; the others are reused as
		// they are.
		return new Pcompilation(context.childUndecoratedLazy(i_g), context.childUndecoratedLazy(i_r), context.childAsIsLazy(i_buildGrammars), context.childUndecoratedLazy(i_benv));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * There is no forward, so evalForward throws if it is ever called.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:compilation erroneously claimed to forward");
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
		return "silver:compiler:driver:util:compilation";
	}

	/**
	 * Checks the four children against their declared types in order, forcing each one, and the
	 * first mismatch raises a TraceException that names the child. For example, a benv that is not
	 * a BuildEnv reports benv after g, r and buildGrammars have passed.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:Grammars"), Reflection.getType(getChild_g()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:driver:util:compilation'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:Grammars"), Reflection.getType(getChild_r()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'r' of production 'silver:compiler:driver:util:compilation'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_buildGrammars()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'buildGrammars' of production 'silver:compiler:driver:util:compilation'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), Reflection.getType(getChild_benv()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'benv' of production 'silver:compiler:driver:util:compilation'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:Compilation");
	}

	/**
	 * Installs the equations of this production into its static tables by slot, and until this
	 * runs those slots read as null.
	 */
	static void initProductionAttributeDefinitions() {
		// The base of postOps is the empty list; grammars that act after a build add their pieces.
		if (synthesizedAttributes[Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null) {
			synthesizedAttributes[Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new CApostOps(Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// With this empty base, a build that receives no pieces has an empty postOps.
				return ConsCell.nil;
			}
		});
		// Every grammar of the build, from source (g) and rechecked (r), under its name.
		localAttributes[Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_compilation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The pair list is passed to directBuildTree as a thunk and is built only when
				// that thunk is forced.
				return PdirectBuildTree.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						final java.util.List<Object> entries = new java.util.ArrayList<Object>();
						// g comes first, then r. If g holds A and B and r holds C, the list is (A,
						// A'), (B, B'), (C, C'), where each primed value is the decorated
						// RootSpec.
						for (final int child : new int[] {i_g, i_r}) {
							// grammarList must hold decorated RootSpecs, and any other element
							// makes the cast fail.
							for (final Object spec : ((ConsCell) context.childDecorated(child).synthesized(Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars)).toList()) {
								// The name is read lazily, so building the pairs computes no
								// declaredName. Each child's compiledGrammars is this same tree,
								// so producing the grammarList spine must not itself need
								// compiledGrammars, or the evaluation would depend on its own
								// result.
								entries.add(new Ppair(false, ((DecoratedNode) spec).contextSynthesizedLazy(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), spec));
							}
						}
						// A new Java list is filled on each evaluation and turned into a Silver
						// list in the same order.
						return ConsCell.fromList(entries);
					}
				}));
			}
		};
		// The grammars built from source in this build are the ones translated.
		localAttributes[Init.silver_compiler_driver_util_grammarsToTranslate__ON__silver_compiler_driver_util_compilation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Grammars in r are part of allGrammars but are left out of this list.
				return context.childDecorated(i_g).synthesized(Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars);
			}
		};
		childInheritedAttributes[i_g][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// g and r read the same local, so both see one tree that holds their own grammars
				// and those of the other list.
				return context.localAsIs(Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_compilation);
			}
		};
		childInheritedAttributes[i_r][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localAsIs(Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_compilation);
			}
		};
		// Both lists are checked under the settings of the build.
		childInheritedAttributes[i_g][Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The value is copied from the compilation's own inherited config, so the
				// Compilation must be given config before either child reads it.
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation);
			}
		};
		childInheritedAttributes[i_r][Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation);
			}
		};
	}

	public static final RTTIManager.Prodleton<Pcompilation> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pcompilation> {
		public Prodleton() { }

		@Override
		public Pcompilation reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This assertion runs only when JVM assertions are enabled, while the annotation check
			// below always runs.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:Compilation");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:compilation AST.");
			}
			// An AST with five children, for example, fails here with "expected 4 child(ren), but
			// got 5."
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:driver:util:compilation expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so a single annotation name is enough to fail, and the
			// message names the annotations found.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:compilation expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_g = null;
			try {
				c_g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:Grammars"), childASTs[0]);
			} catch(final SilverException e) {
				// The wrapper records the production, the child g, the count four and position 0,
				// so a failure deep inside the grammars still says which child it came from.
				throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "g", 4, 0, e);
			}
			Object c_r = null;
			try {
				c_r = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:Grammars"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "r", 4, 1, e);
			}
			Object c_buildGrammars = null;
			try {
				c_buildGrammars = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "buildGrammars", 4, 2, e);
			}
			Object c_benv = null;
			try {
				c_benv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:compilation", "benv", 4, 3, e);
			}
			// Built with no origin through the four-argument constructor.
			return new Pcompilation(c_g, c_r, c_buildGrammars, c_benv);
		}

		@Override
		public Pcompilation constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_g = children[counter];
			counter++;
			final Object c_r = children[counter];
			counter++;
			final Object c_buildGrammars = children[counter];
			counter++;
			final Object c_benv = children[counter];
			counter++;
			counter = 0;
			return new Pcompilation(c_g, c_r, c_buildGrammars, c_benv);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:util:compilation";
		}

		@Override
		public RTTIManager.Nonterminalton<NCompilation> getNonterminalton() {
			// Ties the production to Compilation, whose shared name tables it reports.
			return NCompilation.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Compilation ::= g::Grammars r::Grammars buildGrammars::[String] benv::BuildEnv ";
		}

		@Override
		public int getChildCount() {
			// These counts match what reify enforces: four children and no annotations.
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return Pcompilation.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pcompilation.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pcompilation.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pcompilation> getProdleton() {
		return prodleton;
	}

	/**
	 * One factory is shared. invoke reads the children array by position without checking its
	 * length and ignores originCtx and annotations.
	 */
	public static final NodeFactory<NCompilation> factory = new Factory();

	public static final class Factory extends NodeFactory<NCompilation> {
		public Factory() { }

		@Override
		public final NCompilation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pcompilation(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final TypeRep getType() {
			// The type is built curried: a four-parameter function type applied to Grammars,
			// Grammars, [String] and BuildEnv, and then to the result Compilation.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:driver:util:Grammars")), new BaseTypeRep("silver:compiler:driver:util:Grammars")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new BaseTypeRep("silver:compiler:driver:util:Compilation"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:compilation";
		}
	}
}
