/*
 * Function node that rebuilds a silver:core:Location with a new file path. invoke wraps both
 * arguments in a PupdateLocPath, decorates it in the caller's origin context, then builds a Ploc.
 * The Ploc's filename is the path child as given, and its six position fields read the line,
 * column, endLine, endColumn, index and endIndex synthesized attributes off the decorated l child.
 * The static tables describe the node to the runtime: two children, an empty row for each, and as
 * many locals as Init counts for this function. Factory exposes invoke and the function's type so
 * the function can be used as a value.
 */
package silver.compiler.langserver;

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

import silver.core.NLocation;
import silver.core.Ploc;

// Signature: silver:compiler:langserver:updateLocPath
// Types   : String -> silver:core:Location -> silver:core:Location
/**
 * The location l in the file path: the same lines, columns and indices, with path as its file
 * name.
 */
public final class PupdateLocPath extends FunctionNode {

	// index of the path child
	public static final int i_path = 0;
	// index of the l child
	public static final int i_l = 1;

	/**
	 * Every per-local array below is sized by this count, so a key passed to getLocal and the like
	 * must be below it or the array access throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_updateLocPath;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child; neither row is filled here, so both stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_path;
	private Object child_l;

	public PupdateLocPath(final Object c_path, final Object c_l) {
		super();
		this.child_path = c_path;
		this.child_l = c_l;
	}

	/**
	 * Each getter demands its child once and keeps the value in place of the thunk.
	 */
	public final StringCatter getChild_path() {
		final StringCatter result = (StringCatter) Util.demand(this.child_path);
		this.child_path = result;
		return result;
	}
	public final NLocation getChild_l() {
		final NLocation result = (NLocation) Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is path and 1 is l, matching i_path and i_l; any other index gives null rather
		// than an error. Unlike getChildLazy, this forces the child.
		switch(index) {
			case 0 : return this.getChild_path();
			case 1 : return this.getChild_l();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored field, which is still a thunk if the child has not been demanded
			// yet, or the value once a getter has run.
			case 0 : return this.child_path;
			case 1 : return this.child_l;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a declaration site, so every index gives null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:compiler:langserver:updateLocPath";
	}

	public static NLocation invoke(final OriginContext originCtx, final Object c_path, final Object c_l) {
		// Any failure in decoration or in building the Ploc is wrapped in a TraceException naming
		// this function, so a deep evaluation error carries this frame.
		try {
			final DecoratedNode context = new PupdateLocPath(c_path, c_l).decorate(originCtx);
			// Every position of l is kept; only the file is replaced.
			return new Ploc(false, context.childAsIsLazy(i_path), context.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_line__ON__silver_core_Location), context.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_column__ON__silver_core_Location), context.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_endLine__ON__silver_core_Location), context.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_endColumn__ON__silver_core_Location), context.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_index__ON__silver_core_Location), context.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_endIndex__ON__silver_core_Location));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:langserver:updateLocPath", t);
		}
	}

	/**
	 * A single shared factory, so the function can be passed around as a value.
	 */
	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		@Override
		public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is path and children[1] is l; the named-argument array is ignored, as
			// the function takes none.
			return PupdateLocPath.invoke(originCtx, children[0], children[1]);
		}

		/**
		 * Built anew on each call; the arity 2 given to FunctionTypeRep matches the two children.
		 */
		@Override
		public final TypeRep getType() {
			// String -> silver:core:Location -> silver:core:Location
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:langserver:updateLocPath";
		}
	}
}
