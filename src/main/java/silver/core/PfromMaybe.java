/*
 * Implements fromMaybe as a function node. invoke wraps the two arguments in a node, decorates it,
 * and asks the Maybe argument for its isJust and fromJust attributes to choose the result.
 * Arguments stay as given until a getter or the decorated context reads them, so the default is
 * not touched when a value is present. The nested Factory lets the function be called through the
 * generic NodeFactory interface and reports its polymorphic type.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

// Signature: silver:core:fromMaybe
// Types   : a ::= dval::a ma::Maybe<a>
/**
 * The value held by ma, or dval when ma is nothing. dval is demanded only in that case.
 */
public final class PfromMaybe extends FunctionNode {
	/**
	 * Child positions. getChild, getChildLazy and the factory's argument order all follow them,
	 * with dval first and the Maybe second.
	 */
	public static final int i_dval = 0;
	public static final int i_ma = 1;
	/**
	 * Every local table below is sized by this count, so a local key must lie below it or the
	 * lookups throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fromMaybe;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// A nonterminal argument is decorated with no inherited attributes, so each gets an empty table of
	// its nonterminal's size.
	static {
		// Only the Maybe slot is filled. Slot i_dval stays null, so
		// getChildInheritedAttributes(i_dval) returns null.
		childInheritedAttributes[i_ma] = new Lazy[NMaybe.num_inh_attrs];
	}

	private Object child_dval;
	private Object child_ma;

	public PfromMaybe(final Object c_dval, final Object c_ma) {
		super();
		this.child_dval = c_dval;
		this.child_ma = c_ma;
	}

	/**
	 * The demanded value is written back over the stored argument, so later reads start from the
	 * demanded value and not from the original.
	 */
	public final Object getChild_dval() {
		final Object result = (Object) Util.demand(this.child_dval);
		this.child_dval = result;
		return result;
	}
	public final NMaybe getChild_ma() {
		final NMaybe result = (NMaybe) Util.demand(this.child_ma);
		this.child_ma = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_dval: return getChild_dval();
			case i_ma: return getChild_ma();
			// An index other than 0 or 1 gives null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored object without demanding it. Once a getter has run, this is the
			// value that getter wrote back.
			case i_dval: return child_dval;
			case i_ma: return child_ma;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a decoration site, so every index gives null.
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
		return "silver:core:fromMaybe";
	}

	public static Object invoke(final OriginContext originCtx, final Object c_dval, final Object c_ma) {
		try {
			// Decoration gives the context that the children are read through. The try turns any
			// failure, including a failed cast, into a TraceException that names this function.
			final DecoratedNode context = new PfromMaybe(c_dval, c_ma).decorate(originCtx);
			// isJust decides; only the chosen value is demanded.
			if (((Boolean) context.childDecorated(i_ma).synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) {
				// Reached only when isJust is true, so fromJust is never asked of an empty Maybe.
				// For example, fromMaybe(0, just(5)) returns 5 and never reads the 0.
				return context.childDecorated(i_ma).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe);
			}
			return context.childAsIs(i_dval);
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:fromMaybe", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is dval and children[1] is ma, matching i_dval and i_ma. Named arguments
			// are ignored.
			return PfromMaybe.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			// One fresh variable fills all three positions. FunctionTypeRep(2) is applied to a,
			// then to Maybe applied to a, then to the result a, which gives a and Maybe<a> to a.
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar_a), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_a)), freshTypeVar_a);
		}

		@Override
		public final String toString() {
			return "silver:core:fromMaybe";
		}
	}
}
