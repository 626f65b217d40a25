/*
 * Builds a BuildEnv eagerly from seven arguments that may still be unevaluated thunks. invoke
 * wraps them in a node, decorates it and reads each child back through childAsIs. It then works
 * out the home folder first, because both the generated-folder default and the last grammar-path
 * entry are built from it. The node has no attributes of its own: its getters replace a child's
 * thunk with the demanded value, and its static tables only let the runtime treat it like any
 * other node. Factory exposes the same call to code that passes the children as an array.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

// Signature: silver:compiler:driver:util:fromArgsAndEnv
// Types   : String -> String -> [String] -> [String] -> [String] -> [String] -> [String] -> silver:compiler:driver:util:BuildEnv
/**
 * The BuildEnv of a build from the environment (the home folder, SILVER_GEN, GRAMMAR_PATH and
 * SILVER_HOST_GEN, the last two already split into folders) and the command-line options
 * (--silver-home, -G and -I). An option wins over its variable; the generated folder defaults to
 * generated/ in the home, and the grammar path is the -I folders, then GRAMMAR_PATH, then
 * grammars/ in the home. Empty entries are dropped and every folder ends with a slash.
 */
public final class PfromArgsAndEnv extends FunctionNode {

	// index of the silverHome child
	public static final int i_silverHome = 0;
	// index of the silverGen child
	public static final int i_silverGen = 1;
	// index of the grammarPath child
	public static final int i_grammarPath = 2;
	// index of the silverHostGen child
	public static final int i_silverHostGen = 3;
	// index of the homeOption child
	public static final int i_homeOption = 4;
	// index of the genOption child
	public static final int i_genOption = 5;
	// index of the searchPathOption child
	public static final int i_searchPathOption = 6;

	/**
	 * The count comes from Init, and every local-attribute table below is sized by it, so the
	 * tables always agree in length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_fromArgsAndEnv;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Holds one slot per child, seven in all, matching getNumberOfChildren; no code in this class
	 * fills any slot.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Has one entry per child, so its length must stay in step with the seven child indexes.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either the argument as passed, possibly a thunk, or the demanded
	 * value once its getter has run.
	 */
	private Object child_silverHome;
	private Object child_silverGen;
	private Object child_grammarPath;
	private Object child_silverHostGen;
	private Object child_homeOption;
	private Object child_genOption;
	private Object child_searchPathOption;

	public PfromArgsAndEnv(final Object c_silverHome, final Object c_silverGen, final Object c_grammarPath, final Object c_silverHostGen, final Object c_homeOption, final Object c_genOption, final Object c_searchPathOption) {
		super();
		this.child_silverHome = c_silverHome;
		this.child_silverGen = c_silverGen;
		this.child_grammarPath = c_grammarPath;
		this.child_silverHostGen = c_silverHostGen;
		this.child_homeOption = c_homeOption;
		this.child_genOption = c_genOption;
		this.child_searchPathOption = c_searchPathOption;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final StringCatter getChild_silverHome() {
		// Writing the demanded value back means later getChildLazy calls return the value rather
		// than the thunk; a child of the wrong type fails here with a ClassCastException.
		final StringCatter result = (StringCatter) Util.demand(this.child_silverHome);
		this.child_silverHome = result;
		return result;
	}
	public final StringCatter getChild_silverGen() {
		final StringCatter result = (StringCatter) Util.demand(this.child_silverGen);
		this.child_silverGen = result;
		return result;
	}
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
	public final ConsCell getChild_homeOption() {
		final ConsCell result = (ConsCell) Util.demand(this.child_homeOption);
		this.child_homeOption = result;
		return result;
	}
	public final ConsCell getChild_genOption() {
		final ConsCell result = (ConsCell) Util.demand(this.child_genOption);
		this.child_genOption = result;
		return result;
	}
	public final ConsCell getChild_searchPathOption() {
		final ConsCell result = (ConsCell) Util.demand(this.child_searchPathOption);
		this.child_searchPathOption = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// The cases follow the i_ constants; an index outside 0 to 6 returns null rather than
		// throwing.
		switch(index) {
			case 0 : return this.getChild_silverHome();
			case 1 : return this.getChild_silverGen();
			case 2 : return this.getChild_grammarPath();
			case 3 : return this.getChild_silverHostGen();
			case 4 : return this.getChild_homeOption();
			case 5 : return this.getChild_genOption();
			case 6 : return this.getChild_searchPathOption();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Nothing is forced here, so the result is a thunk or a value depending on whether the
		// matching getter has already run.
		switch(index) {
			case 0 : return this.child_silverHome;
			case 1 : return this.child_silverGen;
			case 2 : return this.child_grammarPath;
			case 3 : return this.child_silverHostGen;
			case 4 : return this.child_homeOption;
			case 5 : return this.child_genOption;
			case 6 : return this.child_searchPathOption;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index yields null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 7;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// The key indexes the table directly, so a key at or beyond num_local_attrs throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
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
		return "silver:compiler:driver:util:fromArgsAndEnv";
	}

	/**
	 * The folder name with a slash at its end, added when it has none.
	 */
	private static String withSlash(final String folder) {
		// For example, "/opt/silver" becomes "/opt/silver/", while "/opt/silver/" is returned
		// unchanged.
		return folder.endsWith("/") ? folder : folder + "/";
	}

	public static NBuildEnv invoke(final OriginContext originCtx, final Object c_silverHome, final Object c_silverGen, final Object c_grammarPath, final Object c_silverHostGen, final Object c_homeOption, final Object c_genOption, final Object c_searchPathOption) {
		try {
			// The node is decorated only so that its children can be read through childAsIs; any
			// exception from here on is wrapped by the catch below.
			final DecoratedNode context = new PfromArgsAndEnv(c_silverHome, c_silverGen, c_grammarPath, c_silverHostGen, c_homeOption, c_genOption, c_searchPathOption).decorate(originCtx);
			final ConsCell homeOption = (ConsCell) context.childAsIs(i_homeOption);
			final ConsCell genOption = (ConsCell) context.childAsIs(i_genOption);
			// The option wins over the environment; a home that is given nowhere is the one found
			// for the running program.
			final String home = withSlash(homeOption.nil() ? context.childAsIs(i_silverHome).toString() : homeOption.head().toString());
			// The environment's generated folder counts as unset when it is the empty string.
			final String envGen = context.childAsIs(i_silverGen).toString();
			// The choice is the -G head, then SILVER_GEN, then the home default: with no -G, an
			// empty SILVER_GEN and a home of "/opt/silver/", the result is
			// "/opt/silver/generated/". Only the first -G entry is read.
			final String gen = withSlash(!genOption.nil() ? genOption.head().toString() : !envGen.isEmpty() ? envGen : home + "generated/");
			// -I folders first, in the order given, then GRAMMAR_PATH, then the grammars of the home.
			final java.util.List<Object> path = new java.util.ArrayList<Object>();
			// List elements may themselves be thunks, so each one is demanded before toString.
			// Each is wrapped in a StringCatter because the resulting list holds string values.
			for (final Object p : ((ConsCell) context.childAsIs(i_searchPathOption)).toList()) {
				path.add(new StringCatter(withSlash(Util.demand(p).toString())));
			}
			for (final Object p : ((ConsCell) context.childAsIs(i_grammarPath)).toList()) {
				if (!Util.demand(p).toString().isEmpty()) {
					path.add(new StringCatter(withSlash(Util.demand(p).toString())));
				}
			}
			// The home grammars folder is always appended last, so the path is never empty and a
			// same-named grammar in an earlier folder wins.
			path.add(new StringCatter(home + "grammars/"));
			// Host-generated folders come only from the environment; no option overrides them, so
			// this list can be empty.
			final java.util.List<Object> hostGen = new java.util.ArrayList<Object>();
			for (final Object p : ((ConsCell) context.childAsIs(i_silverHostGen)).toList()) {
				if (!Util.demand(p).toString().isEmpty()) {
					hostGen.add(new StringCatter(withSlash(Util.demand(p).toString())));
				}
			}
			// ConsCell.fromList keeps the ArrayList order, so the search-order rules above carry
			// into the BuildEnv.
			return new PbuildEnv(false, new StringCatter(home), new StringCatter(gen), ConsCell.fromList(path), ConsCell.fromList(hostGen));
		} catch(final Throwable t) {
			// Any Throwable, including a ClassCastException from a child of the wrong type, is
			// rethrown as a TraceException that names this function.
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:fromArgsAndEnv", t);
		}
	}

	public static final NodeFactory<NBuildEnv> factory = new Factory();

	public static final class Factory extends NodeFactory<NBuildEnv> {
		@Override
		public final NBuildEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children must hold at least seven entries, in the same order as the i_ constants;
			// the second array is not read.
			return PfromArgsAndEnv.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}

		/**
		 * The type is curried: a seven-argument FunctionTypeRep is applied to each parameter type
		 * in order and then to the BuildEnv result.
		 */
		@Override
		public final TypeRep getType() {
			// String -> String -> [String] -> [String] -> [String] -> [String] -> [String] -> silver:compiler:driver:util:BuildEnv
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:fromArgsAndEnv";
		}
	}
}
