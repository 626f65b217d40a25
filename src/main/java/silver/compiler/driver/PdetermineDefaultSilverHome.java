/*
 * Returns the folder two levels above wherever the program's own classes were loaded from, as one
 * step in the IO chain. invoke builds and decorates a node whose only child is the IO token. It
 * forces that token first, then turns the code source location into an absolute path and walks up
 * two parents. It returns the same token together with the path text. The node class itself only
 * stores its single child and demands it lazily. Any failure, including a location that is not a
 * valid URI, is rethrown wrapped with the function's name.
 */
package silver.compiler.driver;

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

import java.nio.file.Path;
import java.nio.file.Paths;

import silver.core.NIOVal;
import silver.core.Pioval;

// Signature: silver:compiler:driver:determineDefaultSilverHome
// Types   : silver:core:IOToken -> silver:core:IOVal<String>
/**
 * The Silver home folder when SILVER_HOME is not set: the folder two levels above the jar or the
 * class folder the program runs from, which is the project folder for target/silver.jar and
 * target/classes. fromArgsAndEnv, its one reader, ends it with a slash.
 */
public final class PdetermineDefaultSilverHome extends FunctionNode {

	// index of the i child
	public static final int i_i = 0;

	/**
	 * Every local-attribute table below is sized by this count from Init, so any key passed to
	 * getLocal, getLocalDecSite, getLocalInheritedAttributes or getNameOfLocalAttr must be below
	 * it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_determineDefaultSilverHome;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, matching the single child at index i_i.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the unevaluated child until getChild_i runs, and the demanded value after that.
	 */
	private Object child_i;

	public PdetermineDefaultSilverHome(final Object c_i) {
		super();
		this.child_i = c_i;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final Object getChild_i() {
		final Object result = (Object) Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 gives null rather than an error.
		switch(index) {
			case 0 : return this.getChild_i();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field as it stands, which may be the thunk or the value that getChild_i
			// has already put back.
			case 0 : return this.child_i;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a declaration site, so every index gives null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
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
		return "silver:compiler:driver:determineDefaultSilverHome";
	}

	public static NIOVal invoke(final OriginContext originCtx, final Object c_i) {
		try {
			final DecoratedNode context = new PdetermineDefaultSilverHome(c_i).decorate(originCtx);
			// The token is demanded before anything else, so every action threaded ahead of this one
			// has already run.
			final Object token = Util.demand(context.childAsIsLazy(i_i));
			// The program's classes are a jar or a folder of classes, in a folder (target/) of the
			// home: the home is two levels above them.
			final Path code = Paths.get(PdetermineDefaultSilverHome.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toAbsolutePath();
			// Falls back to the location itself when it has fewer than two parents. For example,
			// /opt/silver/target/silver.jar gives /opt/silver, but /silver.jar has parent / and no
			// grandparent, so /silver.jar itself is returned.
			final Path home = code.getParent() != null && code.getParent().getParent() != null ? code.getParent().getParent() : code;
			// Passes the demanded token on unchanged and wraps the path text as a StringCatter.
			return new Pioval(false, token, new StringCatter(home.toString()));
		} catch(final Throwable t) {
			// Any failure is rethrown wrapped with the function's name, for example a code source
			// that is missing or a location that is not a valid URI.
			throw new TraceException("Error while evaluating function silver:compiler:driver:determineDefaultSilverHome", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first entry of the array is used, as the token.
			return PdetermineDefaultSilverHome.invoke(originCtx, children[0]);
		}

		@Override
		public final TypeRep getType() {
			// silver:core:IOToken -> silver:core:IOVal<String>
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("String")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:determineDefaultSilverHome";
		}
	}
}
