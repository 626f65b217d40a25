/*
 * Builds an empty TreeSet ordered by a caller-supplied comparator. The static invoke demands the
 * comparator and passes it to RawTreeSet.empty. The node form stores the comparator as its single
 * child, so it can be decorated and inspected like other nodes. The Factory lets the function be
 * called as a value: it routes its first argument to invoke and reports the polymorphic type.
 */
package silver.util.treeset;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;
import common.rawlib.RawTreeSet;

import java.util.TreeSet;

/** Function silver:util:treeset:emptyWith */
public final class PemptyWith extends FunctionNode {public static final int i_comparator = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_emptyWith;
	public static final String[] occurs_local = new String[PemptyWith.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PemptyWith.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PemptyWith.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PemptyWith.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,};
	public static final int[] localInhContextTypeVars = new int[PemptyWith.num_local_attrs];
	/**
	 * Holds either the comparator as passed or, once getChild_comparator has run, the demanded
	 * NodeFactory itself.
	 */
	private Object child_comparator;
	public PemptyWith(final Object c_comparator) {
		super();
		this.child_comparator = c_comparator;
	}
	public final NodeFactory<Integer> getChild_comparator() {
		// Writing the demanded value back means later calls skip the demand step, and getChildLazy
		// then returns the demanded value rather than the original.
		final NodeFactory<Integer> undecorated = (NodeFactory<Integer>)Util.demand(this.child_comparator);
		this.child_comparator = undecorated;
		return (NodeFactory<Integer>)this.child_comparator;
	}
	@Override
	public Object getChild(final int i) {
		// Index 0 is the only child; any other index, such as 1, yields null rather than throwing.
		switch(i) {
		case i_comparator: return getChild_comparator();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(int i) {
		switch(i) {
		case i_comparator: return this.child_comparator;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a declaration site here, so every index returns null.
		switch(i) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return PemptyWith.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PemptyWith.childInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return PemptyWith.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return PemptyWith.localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PemptyWith.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PemptyWith.occurs_local[index];
	}
	@Override
	public String getName() { return "silver:util:treeset:emptyWith"; }
	/**
	 * The comparator is demanded before the set is built, and any Throwable from demanding or
	 * building is rethrown as a TraceException naming this function.
	 */
	public static TreeSet<Object> invoke(final OriginContext originCtx, final Object c_comparator) {
		try {
			return RawTreeSet.empty((NodeFactory)Util.demand(c_comparator));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:util:treeset:emptyWith", t); }
	}
	public static final NodeFactory<TreeSet<Object>> factory = new Factory();
	public static final class Factory extends NodeFactory<TreeSet<Object>> {
		public final TreeSet<Object> invoke(final OriginContext originCtx, final Object[] c, final Object[] annotations) {
			// c[0] is the comparator; the annotations array is not read.
			return PemptyWith.invoke(originCtx, c[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A new type variable is made on each call, and that one instance is used for both
			// comparator arguments and the set element, tying them together: (a, a) -> Integer
			// gives Set a.
			final VarTypeRep freshTypeVar_68481 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), freshTypeVar_68481), freshTypeVar_68481), new BaseTypeRep("Integer"))), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_68481));
		}
		@Override
		public final String toString() {
			return "silver:util:treeset:emptyWith";
		}
	}
}
