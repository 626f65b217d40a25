/*
 * Intersects two TreeSets. The static invoke demands the left argument, then the right, and hands
 * both to RawTreeSet.intersect. The node form keeps the two arguments as children at indices 0 and
 * 1, and each is demanded at most once through its getter. The Factory maps the first two entries
 * of an argument array to those children. It describes the type as taking two sets of one element
 * type and returning a set of that type.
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

/** Function silver:util:treeset:intersect */
public final class Pintersect extends FunctionNode {
	public static final int i_l = 0;
	public static final int i_r = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_intersect;
	public static final String[] occurs_local = new String[Pintersect.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[Pintersect.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Pintersect.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pintersect.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,};
	public static final int[] localInhContextTypeVars = new int[Pintersect.num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed and is replaced by its demanded
	 * TreeSet the first time its getter runs.
	 */
	private Object child_l;
	private Object child_r;
	public Pintersect(final Object c_l, final Object c_r) {
		super();
		this.child_l = c_l;
		this.child_r = c_r;
	}
	public final TreeSet<Object> getChild_l() {
		// The cast is unchecked at the element level; only the TreeSet class itself is checked at
		// run time.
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
		// Indices follow i_l and i_r; for example, getChild(2) returns null because only 0 and 1
		// exist.
		switch(i) {
		case i_l: return getChild_l();
		case i_r: return getChild_r();
		default: return null;
		}
	}
	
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
		switch(i) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Must match the two child fields and the outer size of childInheritedAttributes.
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return Pintersect.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return Pintersect.childInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return Pintersect.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return Pintersect.localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return Pintersect.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pintersect.occurs_local[index];
	}
	@Override
	public String getName() { return "silver:util:treeset:intersect"; }
	public static TreeSet<Object> invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
		try {
			// Arguments are demanded left to right, and a failure in either, or in the
			// intersection, is rethrown as a TraceException naming this function.
			return RawTreeSet.intersect((TreeSet<Object>)Util.demand(c_l), (TreeSet<Object>)Util.demand(c_r));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:util:treeset:intersect", t); }
	}
	public static final NodeFactory<TreeSet<Object>> factory = new Factory();
	public static final class Factory extends NodeFactory<TreeSet<Object>> {
		public final TreeSet<Object> invoke(final OriginContext originCtx, final Object[] c, final Object[] annotations) {
			// c[0] becomes the left set and c[1] the right; the annotations are not used.
			return Pintersect.invoke(originCtx, c[0], c[1]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_49782 = new VarTypeRep();
			// Reads as AppTypeRep(AppTypeRep(AppTypeRep(fn of 2, Set a), Set a), Set a): each
			// application adds one argument, the last type is the result, and all three share the
			// same fresh variable.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_49782)), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_49782)), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_49782));
		}
		@Override
		public final String toString() {
			return "silver:util:treeset:intersect";
		}
	}
}
