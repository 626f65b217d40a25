/*
 * Computes a document's layout text. The static invoke wraps its two arguments in a PshowDoc node
 * and decorates it. It then reads the result attribute of the decorated document child, so the
 * whole computation happens through that attribute, such as Pcat's concatenation. Factory adapts
 * array-style calls to invoke, and the width is stored but not read.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function silver:langutil:pp:showDoc, the text a document lays out to within width columns.
 */
public final class PshowDoc extends FunctionNode {

	/**
	 * Index of the width argument; invoke never reads it.
	 */
	public static final int i_width = 0;
	/**
	 * Index of the document whose result attribute is returned.
	 */
	public static final int i_d = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_showDoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only the document row is allocated in the static block; the width is an Integer and takes no
	 * inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[i_d] = new Lazy[NDocument.num_inh_attrs];
	}

	/**
	 * Holds the width as passed; only getChild_width or getChild(i_width) would demand it.
	 */
	private Object child_width;
	private Object child_d;

	public PshowDoc(final Object c_width, final Object c_d) {
		super();
		this.child_width = c_width;
		this.child_d = c_d;
	}

	/**
	 * The cast fails if the demanded width is not an Integer; the result replaces the stored
	 * value.
	 */
	public final Integer getChild_width() {
		final Integer result = (Integer) Util.demand(this.child_width);
		this.child_width = result;
		return result;
	}

	/**
	 * The demanded document replaces the stored value; a non-Document throws ClassCastException.
	 */
	public final NDocument getChild_d() {
		final NDocument result = (NDocument) Util.demand(this.child_d);
		this.child_d = result;
		return result;
	}

	/**
	 * Forces the requested argument; an index outside 0 to 1 gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_width: return getChild_width();
		case i_d: return getChild_d();
		default: return null;
		}
	}

	/**
	 * Gives the stored argument without forcing it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_width: return child_width;
		case i_d: return child_d;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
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
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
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
		return "silver:langutil:pp:showDoc";
	}

	/**
	 * The layout of d. Documents are made of text and cat, neither of which offers a place to
	 * break a line, so every width gives the same layout: the texts of d in order. The width is
	 * never forced.
	 */
	public static StringCatter invoke(final OriginContext originCtx, final Object c_width, final Object c_d) {
		try {
			// Decoration must come first, because result is read from the decorated child and the
			// node alone has no attribute values.
			final DecoratedNode context = new PshowDoc(c_width, c_d).decorate(originCtx);
			// For example, a document built by ppImplode from documents that lay out to "a" and
			// "b" with separator "," yields "a,b"; the cast fails if result is not a StringCatter.
			return (StringCatter) context.childDecorated(i_d).synthesized(silver.langutil.pp.Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document);
		} catch (final Throwable t) {
			// Every failure, including one raised while the document's result is computed, is
			// wrapped with this function's name.
			throw new TraceException("Error while evaluating function silver:langutil:pp:showDoc", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Takes the width and the document positionally and ignores named arguments.
			return PshowDoc.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The type is (Integer, Document) -> String.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:langutil:pp:showDoc";
		}
	}
}
