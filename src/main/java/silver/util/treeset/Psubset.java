/*
 * Tests whether one tree set is a subset of another as a function node. invoke forces l and then
 * r, passes both to RawTreeSet.subset and returns its Boolean; failures are rethrown wrapped with
 * the function's name. Instances only hold the two children lazily and answer the runtime's
 * queries about children and locals; Factory lets subset be passed as a value with the type it
 * reports.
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

/** Function silver:util:treeset:subset */
public final class Psubset extends FunctionNode {
	/**
	 * Positions of the two sets; they are also the case labels in the child switches.
	 */
	public static final int i_l = 0;
	public static final int i_r = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_subset;
	public static final String[] occurs_local = new String[Psubset.num_local_attrs];
	/**
	 * Neither row is filled in, so both children report null inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[Psubset.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Psubset.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Psubset.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,};
	public static final int[] localInhContextTypeVars = new int[Psubset.num_local_attrs];
	private Object child_l;
	private Object child_r;
	public Psubset(final Object c_l, final Object c_r) {
		super();
		this.child_l = c_l;
		this.child_r = c_r;
	}
	public final TreeSet<Object> getChild_l() {
		// The forced set replaces the stored child, so later reads do not force it again; the cast
		// is unchecked.
		final TreeSet<Object> undecorated = (TreeSet<Object>)Util.demand(this.child_l);
		this.child_l = undecorated;
		return (TreeSet<Object>)this.child_l;
	}
	public final TreeSet<Object> getChild_r() {
		final TreeSet<Object> undecorated = (TreeSet<Object>)Util.demand(this.child_r);
		this.child_r = undecorated;
		return (TreeSet<Object>)this.child_r;
	}
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case i_l: return getChild_l();
		case i_r: return getChild_r();
		default: return null;
		}
	}
	
	/**
	 * Returns the stored child unforced, or its forced value once a getter has run.
	 */
	@Override
	public Object getChildLazy(int i) {
		switch(i) {
		case i_l: return this.child_l;
		case i_r: return this.child_r;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a declaration site, so every index gives null.
		switch(i) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return Psubset.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return Psubset.childInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return Psubset.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return Psubset.localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return Psubset.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Psubset.occurs_local[index];
	}
	@Override
	public String getName() { return "silver:util:treeset:subset"; }
	/**
	 * True when every element of l is in r. Membership is decided by r's ordering, so l and r are
	 * expected to share one comparator.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
		try {
			// l is forced before r, so if both would fail, the error from l is the one wrapped.
			return RawTreeSet.subset((TreeSet<Object>)Util.demand(c_l), (TreeSet<Object>)Util.demand(c_r));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:util:treeset:subset", t); }
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		/**
		 * No named arguments apply, so the annotations array is ignored.
		 */
		public final Boolean invoke(final OriginContext originCtx, final Object[] c, final Object[] annotations) {
			// c[0] is the candidate subset and c[1] the set it is tested against.
			return Psubset.invoke(originCtx, c[0], c[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// A single fresh variable is shared by both sets, so their element types must unify.
			final VarTypeRep freshTypeVar_50313 = new VarTypeRep();
			// The type is Set<a> -> Set<a> -> Boolean.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_50313)), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_50313)), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:util:treeset:subset";
		}
	}
}
