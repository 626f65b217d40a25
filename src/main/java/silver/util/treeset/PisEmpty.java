/*
 * Tests whether a TreeSet has no elements, returning a Boolean from RawTreeSet.isEmpty after
 * demanding the argument. The node form holds that argument as its only child, and the Factory
 * exposes the function as a value of type Set a -> Boolean.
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

/** Function silver:util:treeset:isEmpty */
public final class PisEmpty extends FunctionNode {
	public static final int i_s = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_isEmpty;
	public static final String[] occurs_local = new String[PisEmpty.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PisEmpty.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PisEmpty.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PisEmpty.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,};
	public static final int[] localInhContextTypeVars = new int[PisEmpty.num_local_attrs];
	/**
	 * Starts as the argument as passed and becomes the demanded TreeSet after getChild_s runs;
	 * getChildLazy returns whichever is currently stored.
	 */
	private Object child_s;
	public PisEmpty(final Object c_s) {
		super();
		this.child_s = c_s;
	}
	public final TreeSet<Object> getChild_s() {
		final TreeSet<Object> undecorated = (TreeSet<Object>)Util.demand(this.child_s);
		this.child_s = undecorated;
		return (TreeSet<Object>)this.child_s;
	}
	@Override
	public Object getChild(final int i) {
		switch(i) {
		// Only index 0 is valid; any other index returns null.
		case i_s: return getChild_s();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(int i) {
		switch(i) {
		case i_s: return this.child_s;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a declaration site, so this returns null for every index.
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
		return PisEmpty.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PisEmpty.childInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return PisEmpty.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return PisEmpty.localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PisEmpty.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PisEmpty.occurs_local[index];
	}
	@Override
	public String getName() { return "silver:util:treeset:isEmpty"; }
	public static Boolean invoke(final OriginContext originCtx, final Object c_s) {
		try {
			// The result is the boxed Boolean, and any Throwable from demanding the set or testing
			// it is rethrown as a TraceException naming this function.
			return RawTreeSet.isEmpty((TreeSet<Object>)Util.demand(c_s));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:util:treeset:isEmpty", t); }
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final OriginContext originCtx, final Object[] c, final Object[] annotations) {
			// Only c[0] is read; the annotations are ignored.
			return PisEmpty.invoke(originCtx, c[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A fresh variable is made on each call, so separate type requests do not share an
			// element type.
			final VarTypeRep freshTypeVar_52879 = new VarTypeRep();
			// Nested as AppTypeRep(AppTypeRep(fn of 1, Set a), Boolean): one argument, then the
			// result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_52879)), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:util:treeset:isEmpty";
		}
	}
}
