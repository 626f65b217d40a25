/*
 * Implements getTermThatWasDecorated. invoke decorates a wrapper around an argument that is
 * already decorated, then returns the node that argument wraps through getNode. No
 * inherited-attribute table is set up, because the argument is used only for the node it holds.
 * The Factory exposes the call and reports the type Decorated a to a.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

// Signature: silver:core:getTermThatWasDecorated
// Types   : a ::= t::Decorated a
/**
 * The node that a decorated node was made from, as it was given, annotations included.
 */
public final class PgetTermThatWasDecorated extends FunctionNode {
	/**
	 * The only child position. Any other index returns null.
	 */
	public static final int i_t = 0;
	/**
	 * Every local table is sized by this count, so a local key beyond it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getTermThatWasDecorated;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_t;

	public PgetTermThatWasDecorated(final Object c_t) {
		super();
		this.child_t = c_t;
	}

	public final DecoratedNode getChild_t() {
		// The argument must already be a DecoratedNode, or this cast throws. The demanded value
		// replaces the stored argument.
		final DecoratedNode result = (DecoratedNode) Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_t: return getChild_t();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the argument without demanding it.
			case i_t: return child_t;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// The child has no decoration site, so null is returned for every index.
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
		return "silver:core:getTermThatWasDecorated";
	}

	public static Object invoke(final OriginContext originCtx, final Object c_t) {
		try {
			final DecoratedNode context = new PgetTermThatWasDecorated(c_t).decorate(originCtx);
			// The cast needs t to already be a DecoratedNode. Any failure, including a failed
			// cast, becomes a TraceException naming this function.
			return ((DecoratedNode) context.childAsIs(i_t)).getNode();
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:getTermThatWasDecorated", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The single argument is children[0]. Named arguments are ignored.
			return PgetTermThatWasDecorated.invoke(originCtx, children[0]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			// The same variable is wrapped in DecoratedTypeRep for the argument and left bare for
			// the result, which gives Decorated a to a.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(freshTypeVar_a)), freshTypeVar_a);
		}

		@Override
		public final String toString() {
			return "silver:core:getTermThatWasDecorated";
		}
	}
}
