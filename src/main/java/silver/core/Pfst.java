/*
 * Implements fst. invoke decorates a node holding a pair and reads the pair's fst synthesized
 * attribute, so the result comes from the Pair nonterminal's own equations and not from this
 * class. The static block gives the pair an inherited-attribute table with no entries before any
 * decoration happens. The Factory lets callers reach the same logic through NodeFactory and gives
 * its type.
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

// Signature: silver:core:fst
// Types   : a ::= p::Pair<a b>
/**
 * The first component of a pair.
 */
public final class Pfst extends FunctionNode {
	/**
	 * The only child position. Any other index falls to the null default in the switch methods.
	 */
	public static final int i_p = 0;
	/**
	 * Every local table is sized by this count, so a local key beyond it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fst;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// A nonterminal argument is decorated with no inherited attributes, so each gets an empty table of
	// its nonterminal's size.
	static {
		// The table has NPair's size, but nothing fills its entries, so the pair receives no
		// inherited values when childDecorated decorates it.
		childInheritedAttributes[i_p] = new Lazy[NPair.num_inh_attrs];
	}

	private Object child_p;

	public Pfst(final Object c_p) {
		super();
		this.child_p = c_p;
	}

	public final NPair getChild_p() {
		// A non-Pair argument fails this cast. Otherwise the demanded pair replaces the stored
		// argument.
		final NPair result = (NPair) Util.demand(this.child_p);
		this.child_p = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_p: return getChild_p();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Gives the argument without demanding it, or the demanded pair once getChild_p has
			// run.
			case i_p: return child_p;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// The pair has no decoration site, so null is returned for every index.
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
		return "silver:core:fst";
	}

	public static Object invoke(final OriginContext originCtx, final Object c_p) {
		try {
			final DecoratedNode context = new Pfst(c_p).decorate(originCtx);
			// childDecorated yields the pair decorated under this context. The attribute index
			// comes from Init, so the value is whatever the pair's fst equation produces.
			return context.childDecorated(i_p).synthesized(Init.silver_core_fst__ON__silver_core_Pair);
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:fst", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The single argument sits at children[0]. Named arguments are ignored.
			return Pfst.invoke(originCtx, children[0]);
		}

		@Override
		public final TypeRep getType() {
			final VarTypeRep freshTypeVar_a = new VarTypeRep();
			final VarTypeRep freshTypeVar_b = new VarTypeRep();
			// b is fresh but appears only inside Pair<a b>, so the result is a alone. The type
			// reads Pair<a b> to a.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_a), freshTypeVar_b)), freshTypeVar_a);
		}

		@Override
		public final String toString() {
			return "silver:core:fst";
		}
	}
}
