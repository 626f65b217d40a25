/*
 * Implements fromRight. invoke decorates a node holding an Either and a default, then checks which
 * production built the Either instead of asking it for an attribute. A right value gives the value
 * stored in Pright, and any other production falls back to the default. Children are stored as
 * given and demanded only on read. The Factory exposes the same call and its two-variable type
 * through NodeFactory.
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

// Signature: silver:core:fromRight
// Types   : b ::= e::Either<a b> dval::b
/**
 * The value held by e when it is right, or dval when it is left. dval is demanded only in that
 * case.
 */
public final class PfromRight extends FunctionNode {
	/**
	 * The Either comes first and the default second, the reverse of fromMaybe's order. The
	 * factory's children array uses the same positions.
	 */
	public static final int i_e = 0;
	public static final int i_dval = 1;
	/**
	 * Sizes every local table below. A local key at or above it makes the lookups throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fromRight;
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
		// Only the Either slot gets a table. The i_dval slot is never set and stays null.
		childInheritedAttributes[i_e] = new Lazy[NEither.num_inh_attrs];
	}

	private Object child_e;
	private Object child_dval;

	public PfromRight(final Object c_e, final Object c_dval) {
		super();
		this.child_e = c_e;
		this.child_dval = c_dval;
	}

	public final NEither getChild_e() {
		// A value that is not an NEither fails this cast with ClassCastException. Otherwise the
		// demanded value replaces the stored argument.
		final NEither result = (NEither) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	public final Object getChild_dval() {
		final Object result = (Object) Util.demand(this.child_dval);
		this.child_dval = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_e: return getChild_e();
			case i_dval: return getChild_dval();
			// Any index but 0 or 1 yields null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_e: return child_e;
			case i_dval: return child_dval;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// Neither child has a decoration site, so null is returned for every index.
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
		return "silver:core:fromRight";
	}

	public static Object invoke(final OriginContext originCtx, final Object c_e, final Object c_dval) {
		try {
			// The try wraps any failure here, including a ClassCastException from the casts below,
			// in a TraceException carrying this function's name.
			final DecoratedNode context = new PfromRight(c_e, c_dval).decorate(originCtx);
			// childAsIs reads e in the form it was passed, which lets the instanceof test see its
			// production class.
			final NEither scrutinee = (NEither) context.childAsIs(i_e);
			// Either has no forwarding productions, so the production built is the one matched.
			if (scrutinee instanceof Pright) {
				// For example, fromRight(right(3), 0) returns 3. fromRight(left(x), 0) skips this
				// branch and returns 0.
				return ((Pright) scrutinee).getChild_value();
			}
			// Reached for every Either that is not a Pright, and the only path that reads dval.
			return context.childAsIs(i_dval);
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:fromRight", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is e and children[1] is dval. The named-argument array is not read.
			return PfromRight.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final VarTypeRep freshTypeVar_b = new VarTypeRep();
			// a appears only inside Either<a b>, while b is shared by the default and the result.
			// The nesting therefore reads Either<a b> and b to b.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_a), freshTypeVar_b)), freshTypeVar_b), freshTypeVar_b);
		}

		@Override
		public final String toString() {
			return "silver:core:fromRight";
		}
	}
}
