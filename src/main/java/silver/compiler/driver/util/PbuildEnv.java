/*
 * Builds and describes BuildEnv values made by the buildEnv production. Its four children are
 * plain values: a String for each of the two folders and a String list for each of the two folder
 * lists, stored lazily and forced on first read. Each synthesized attribute of the same name
 * returns its child unchanged once initProductionAttributeDefinitions has filled the table. The
 * Prodleton rebuilds the node from an AST after checking its type, child count and annotations,
 * and the Factory builds it from an argument array.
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
 * Production silver:compiler:driver:util:buildEnv
 * top::BuildEnv ::= silverHome::String silverGen::String grammarPath::[String] silverHostGen::[String]
 *
 * The folders of a build, each as given.
 */
public final class PbuildEnv extends NBuildEnv {
	/**
	 * These child positions are used by getChild and by the equations below, and they follow the
	 * order of the constructor arguments and of the AST children.
	 */
	public static final int i_silverHome = 0;
	public static final int i_silverGen = 1;
	public static final int i_grammarPath = 2;
	public static final int i_silverHostGen = 3;
	/**
	 * A null entry marks a child that is not a nonterminal, so no child of this production is
	 * decorated.
	 */
	public static final String[] childTypes = new String[] {null, null, null, null};
	/**
	 * The local tables are sized from Init, and every slot holds null, since no equation in this
	 * production sets a local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_buildEnv;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The inner arrays stay null because no child takes inherited attributes, so
	 * getChildInheritedAttributes returns null for every key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds either a value or an unevaluated thunk, and the getters below replace it
	 * with the forced value.
	 */
	private Object child_silverHome;
	private Object child_silverGen;
	private Object child_grammarPath;
	private Object child_silverHostGen;

	/**
	 * origin is taken by this constructor but not stored on the node.
	 */
	public PbuildEnv(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_silverHome, final Object c_silverGen, final Object c_grammarPath, final Object c_silverHostGen) {
		super(isUniqueInvocation);
		this.child_silverHome = c_silverHome;
		this.child_silverGen = c_silverGen;
		this.child_grammarPath = c_grammarPath;
		this.child_silverHostGen = c_silverHostGen;
	}
	/**
	 * The shorter constructors fill in false for isUniqueInvocation and null for origin, then
	 * reach the full one.
	 */
	public PbuildEnv(final NOriginInfo origin, final Object c_silverHome, final Object c_silverGen, final Object c_grammarPath, final Object c_silverHostGen) {
		this(origin, false, c_silverHome, c_silverGen, c_grammarPath, c_silverHostGen);
	}
	public PbuildEnv(final boolean isUniqueInvocation, final Object c_silverHome, final Object c_silverGen, final Object c_grammarPath, final Object c_silverHostGen) {
		this(null, isUniqueInvocation, c_silverHome, c_silverGen, c_grammarPath, c_silverHostGen);
	}
	public PbuildEnv(final Object c_silverHome, final Object c_silverGen, final Object c_grammarPath, final Object c_silverHostGen) {
		this((NOriginInfo) null, c_silverHome, c_silverGen, c_grammarPath, c_silverHostGen);
	}

	/**
	 * Util.demand forces the child if it is still a thunk. Writing the result back means later
	 * reads skip the force, and the cast fails with ClassCastException if the child is not a
	 * StringCatter.
	 */
	public final StringCatter getChild_silverHome() {
		final StringCatter result = (StringCatter) Util.demand(this.child_silverHome);
		this.child_silverHome = result;
		return result;
	}
	public final StringCatter getChild_silverGen() {
		final StringCatter result = (StringCatter) Util.demand(this.child_silverGen);
		this.child_silverGen = result;
		return result;
	}
	/**
	 * As with the String getters, the forced list replaces the stored thunk, so it is evaluated at
	 * most once through this getter.
	 */
	public final ConsCell getChild_grammarPath() {
		final ConsCell result = (ConsCell) Util.demand(this.child_grammarPath);
		this.child_grammarPath = result;
		return result;
	}
	public final ConsCell getChild_silverHostGen() {
		final ConsCell result = (ConsCell) Util.demand(this.child_silverHostGen);
		this.child_silverHostGen = result;
		return result;
	}

	/**
	 * Forces the child, and an index outside zero to three returns null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_silverHome: return getChild_silverHome();
			case i_silverGen: return getChild_silverGen();
			case i_grammarPath: return getChild_grammarPath();
			case i_silverHostGen: return getChild_silverHostGen();
			default: return null;
		}
	}

	/**
	 * Returns whatever is stored, so the result is a thunk before the first getChild for that
	 * index and the forced value after it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_silverHome: return child_silverHome;
			case i_silverGen: return child_silverGen;
			case i_grammarPath: return child_grammarPath;
			case i_silverHostGen: return child_silverHostGen;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index gives null.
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
		// No child is a nonterminal, so the node itself is its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * This production has no forward, so evalForward throws whenever it is called.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:buildEnv erroneously claimed to forward");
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
		return "silver:compiler:driver:util:buildEnv";
	}

	/**
	 * Forces all four children in order and checks each against its declared type. The first
	 * failure is wrapped in a TraceException naming that child, so a bad silverGen reports
	 * silverGen even when silverHome passed.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_silverHome()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'silverHome' of production 'silver:compiler:driver:util:buildEnv'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_silverGen()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'silverGen' of production 'silver:compiler:driver:util:buildEnv'", e);
		}
		try {
			// A list of Strings is written as the type constructor [] applied to String.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_grammarPath()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'grammarPath' of production 'silver:compiler:driver:util:buildEnv'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_silverHostGen()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'silverHostGen' of production 'silver:compiler:driver:util:buildEnv'", e);
		}
		// The result is the nonterminal type, not the function type of the production.
		return new BaseTypeRep("silver:compiler:driver:util:BuildEnv");
	}

	/**
	 * Fills the synthesized table by slot, and until this runs those slots are null, so
	 * getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAsIs gives the child as it was passed in, undecorated, so for a node built
				// as buildEnv(h, ...) the attribute silverHome is h itself.
				return context.childAsIs(i_silverHome);
			}
		};
		synthesizedAttributes[Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_silverGen);
			}
		};
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_grammarPath);
			}
		};
		synthesizedAttributes[Init.silver_compiler_driver_util_silverHostGen__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_silverHostGen);
			}
		};
	}

	public static final RTTIManager.Prodleton<PbuildEnv> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PbuildEnv> {
		public Prodleton() { }

		@Override
		public PbuildEnv reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This assertion is checked only when assertions are enabled in the JVM.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:BuildEnv");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:buildEnv AST.");
			}
			// For example, an AST with three children fails here with "expected 4 child(ren), but
			// got 3." before any child is reified.
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:driver:util:buildEnv expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation name at all makes the arrays differ
			// and reify throws.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:buildEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_silverHome = null;
			try {
				c_silverHome = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				// The wrapper records the production, the child name, the child count and the
				// failing position, which is 0 here.
				throw new ChildReifyTraceException("silver:compiler:driver:util:buildEnv", "silverHome", 4, 0, e);
			}
			Object c_silverGen = null;
			try {
				c_silverGen = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:buildEnv", "silverGen", 4, 1, e);
			}
			Object c_grammarPath = null;
			try {
				c_grammarPath = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:buildEnv", "grammarPath", 4, 2, e);
			}
			Object c_silverHostGen = null;
			try {
				c_silverHostGen = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:util:buildEnv", "silverHostGen", 4, 3, e);
			}
			// The node is built without an origin through the four-argument constructor.
			return new PbuildEnv(c_silverHome, c_silverGen, c_grammarPath, c_silverHostGen);
		}

		@Override
		public PbuildEnv constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_silverHome = children[counter];
			counter++;
			final Object c_silverGen = children[counter];
			counter++;
			final Object c_grammarPath = children[counter];
			counter++;
			final Object c_silverHostGen = children[counter];
			counter++;
			counter = 0;
			return new PbuildEnv(c_silverHome, c_silverGen, c_grammarPath, c_silverHostGen);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:util:buildEnv";
		}

		@Override
		public RTTIManager.Nonterminalton<NBuildEnv> getNonterminalton() {
			// Links the production to the nonterminal it builds, whose shared tables it reports.
			return NBuildEnv.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::BuildEnv ::= silverHome::String silverGen::String grammarPath::[String] silverHostGen::[String] ";
		}

		@Override
		public int getChildCount() {
			// getChildCount and getAnnoCount agree with what reify enforces: four children and no
			// annotations.
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PbuildEnv.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PbuildEnv.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PbuildEnv.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PbuildEnv> getProdleton() {
		return prodleton;
	}

	/**
	 * One factory is shared. invoke does not read originCtx or annotations and does not check the
	 * array length, so fewer than four children throws ArrayIndexOutOfBoundsException.
	 */
	public static final NodeFactory<NBuildEnv> factory = new Factory();

	public static final class Factory extends NodeFactory<NBuildEnv> {
		public Factory() { }

		@Override
		public final NBuildEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PbuildEnv(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final TypeRep getType() {
			// This is the curried type of the production: a FunctionTypeRep with four parameters
			// and no named ones, applied in turn to String, String, [String] and [String], and
			// then to the result BuildEnv.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:buildEnv";
		}
	}
}
