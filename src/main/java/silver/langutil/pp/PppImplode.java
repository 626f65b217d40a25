/*
 * Joins a list of documents with a separator document. The static invoke wraps the two arguments
 * in a PppImplode node and decorates it, so the pattern-match body reads them back through the
 * decorated context. It then matches the list and builds a right-nested chain of cat nodes whose
 * later parts are deferred inside Thunks. Factory adapts array-style calls to invoke.
 */
package silver.langutil.pp;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function silver:langutil:pp:ppImplode, the documents of a list joined by a separator document.
 */
public final class PppImplode extends FunctionNode {

	/**
	 * Index of the separator argument, read back with childAsIsLazy on every step.
	 */
	public static final int i_sep = 0;
	/**
	 * Index of the document list, matched by invoke.
	 */
	public static final int i_ds = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_ppImplode;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only the separator row is allocated in the static block, because the list child is not a
	 * Document.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[i_sep] = new Lazy[NDocument.num_inh_attrs];
	}

	/**
	 * The argument as given, without forcing it; the recursion passes it on through childAsIsLazy.
	 */
	private Object child_sep;
	private Object child_ds;

	public PppImplode(final Object c_sep, final Object c_ds) {
		super();
		this.child_sep = c_sep;
		this.child_ds = c_ds;
	}

	/**
	 * Writes the demanded separator back into the field so it is forced at most once; invoke reads
	 * the separator through the context instead of this getter.
	 */
	public final NDocument getChild_sep() {
		final NDocument result = (NDocument) Util.demand(this.child_sep);
		this.child_sep = result;
		return result;
	}

	/**
	 * The list must be a ConsCell; the demanded value replaces the stored one.
	 */
	public final ConsCell getChild_ds() {
		final ConsCell result = (ConsCell) Util.demand(this.child_ds);
		this.child_ds = result;
		return result;
	}

	/**
	 * Forces the requested argument; other indices give null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_sep: return getChild_sep();
		case i_ds: return getChild_ds();
		default: return null;
		}
	}

	/**
	 * Gives the stored argument without forcing it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_sep: return child_sep;
		case i_ds: return child_ds;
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
		return "silver:langutil:pp:ppImplode";
	}

	/**
	 * The separator stands between the documents only: [] gives the empty text, [d] gives d, and
	 * d :: rest gives cat(d, cat(sep, ppImplode(sep, rest))). The rest is joined only when its part
	 * of the layout is read.
	 */
	public static NDocument invoke(final OriginContext originCtx, final Object c_sep, final Object c_ds) {
		try {
			// Decorating the node is what lets the match body below read sep and ds through
			// context.
			final DecoratedNode context = new PppImplode(c_sep, c_ds).decorate(originCtx);
			// The wrapping Thunk is evaluated at once, so invoke forces the list's first cell and,
			// in the cons case, the tail's first cell before it returns.
			return (NDocument) new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
				@Override
				public final NDocument eval() {
					final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						@Override
						public final ConsCell eval() {
							// Reads the list as stored on the node, so the match sees the caller's
							// argument.
							return (ConsCell) context.childAsIs(i_ds);
						}
					});
					return new PatternLazy<ConsCell, NDocument>() {
						@Override
						public final NDocument eval(final DecoratedNode context, final ConsCell scrutineeIter) {
							final ConsCell scrutinee = scrutineeIter;
							// Empty list: the result is an empty text document, and the separator
							// is never used.
							if (scrutinee.nil()) {
								return new Ptext(false, new StringCatter(""));
							}
							// The head is deferred; in the cons case the cat node forces it only
							// when its result is read.
							final Thunk<NDocument> h = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
								@Override
								public final NDocument eval() {
									return (NDocument) scrutinee.head();
								}
							});
							final Thunk<ConsCell> t = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
								@Override
								public final ConsCell eval() {
									return scrutinee.tail();
								}
							});
							// A last element takes no separator after it.
							if (t.eval().nil()) {
								// Single element: the document is returned as is, so
								// ppImplode(sep, [d]) is d itself.
								return h.eval();
							}
							// For [a, b, c] with separator s this gives cat(a, cat(s, ppImplode(s,
							// [b, c]))), which unfolds to a s b s c, with no s at either end.
							return new Pcat(false, h, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The inner cat and the recursive call are built only when the
									// outer cat's second child is demanded.
									return new Pcat(false, context.childAsIsLazy(i_sep), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// Recurses with the same origin context and passes the
											// tail as the unevaluated Thunk t.
											return PppImplode.invoke(originCtx, context.childAsIsLazy(i_sep), t);
										}
									}));
								}
							}));
						}
					}.eval(context, matchExpr.eval());
				}
			}).eval();
		} catch (final Throwable t) {
			// Catches only failures raised while invoke runs; deferred parts that fail later, when
			// a cat child is forced, are not wrapped here.
			throw new TraceException("Error while evaluating function silver:langutil:pp:ppImplode", t);
		}
	}

	public static final NodeFactory<NDocument> factory = new Factory();

	public static final class Factory extends NodeFactory<NDocument> {
		@Override
		public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Takes the separator and the list positionally and ignores named arguments.
			return PppImplode.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The type is (Document, [Document]) -> Document.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:langutil:pp:Document")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:pp:Document"))), new BaseTypeRep("silver:langutil:pp:Document"));
		}

		@Override
		public final String toString() {
			return "silver:langutil:pp:ppImplode";
		}
	}
}
