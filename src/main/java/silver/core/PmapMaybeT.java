/*
 * Builds a MaybeT whose run comes from applying the function f to the run of x. invoke decorates a
 * node over the raw arguments and returns a PmaybeT holding a thunk. The thunk alone demands f and
 * calls it with the lazily taken run attribute of the decorated x. Every evaluation of that thunk
 * shares the one captured decorated context. Factory adapts invoke to an argument array and
 * describes the polymorphic type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

// Signature: silver:core:mapMaybeT
// Types   : MaybeT<n b> ::= f::(n<Maybe<b>> ::= m<Maybe<a>>) x::MaybeT<m a>
/**
 * Changes the computation inside a MaybeT: the result wraps f applied to the run of x. Neither f
 * nor x is demanded until the run of the result is.
 */
public final class PmapMaybeT extends FunctionNode {
	public static final int i_f = 0;
	public static final int i_x = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mapMaybeT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The f slot stays null since f is a function, not a nonterminal; the static block below fills
	 * the x slot.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// A nonterminal argument is decorated with no inherited attributes, so each gets an empty table of
	// its nonterminal's size.
	static {
		childInheritedAttributes[i_x] = new Lazy[NMaybeT.num_inh_attrs];
	}

	private Object child_f;
	private Object child_x;

	public PmapMaybeT(final Object c_f, final Object c_x) {
		super();
		this.child_f = c_f;
		this.child_x = c_x;
	}

	public final NodeFactory<?> getChild_f() {
		// The demanded value replaces the stored child; anything that is not a NodeFactory fails
		// the cast.
		final NodeFactory<?> result = (NodeFactory<?>) Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	public final NMaybeT getChild_x() {
		// After this runs, getChildLazy returns the evaluated MaybeT instead of the original
		// argument.
		final NMaybeT result = (NMaybeT) Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_f: return getChild_f();
			case i_x: return getChild_x();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_f: return child_f;
			case i_x: return child_x;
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
		return "silver:core:mapMaybeT";
	}

	public static NMaybeT invoke(final OriginContext originCtx, final Object c_f, final Object c_x) {
		try {
			final DecoratedNode context = new PmapMaybeT(c_f, c_x).decorate(originCtx);
			// The catch below covers only decorating and building the wrapper. Errors raised when
			// the thunk is evaluated later surface from that evaluation, not from here.
			return new PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// f receives one argument, the run attribute of x decorated as this node's
					// child, taken lazily, along with an origin context on this function's node
					// and no named arguments. An f from m<Maybe<a>> to n<Maybe<b>> thus turns the
					// run of a MaybeT<m a> into that of a MaybeT<n b>.
					return ((NodeFactory<?>) context.childAsIs(i_f)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_x, Init.silver_core_run__ON__silver_core_MaybeT)}, null);
				}
			}));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:mapMaybeT", t);
		}
	}

	public static final NodeFactory<NMaybeT> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybeT> {
		@Override
		public final NMaybeT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Reads children[0] as f and children[1] as x; a shorter array fails before invoke's
			// try.
			return PmapMaybeT.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// m ties f's input to x's type, and n and b tie f's output to the result, so
			// unification rejects an f whose input does not match the run of x.
			final VarTypeRep freshTypeVar_m = new VarTypeRep();
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final VarTypeRep freshTypeVar_n = new VarTypeRep();
			final VarTypeRep freshTypeVar_b = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(freshTypeVar_m, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a))), new AppTypeRep(freshTypeVar_n, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_b)))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_m), freshTypeVar_a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_n), freshTypeVar_b));
		}

		@Override
		public final String toString() {
			return "silver:core:mapMaybeT";
		}
	}
}
