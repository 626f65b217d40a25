/*
 * Converts a tree map into a list of key/value pairs by forcing the map argument and delegating to
 * RawTreeMap.toList. The static invoke does the whole job without building a node. The node class,
 * with its one lazily forced child, answers FunctionNode's generic queries. A single stateless
 * Factory lets the function be called from an array of children.
 */
package silver.util.treemap;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;
import common.rawlib.RawTreeMap;

import java.util.TreeMap;

public final class PtoList extends FunctionNode {

	public static final int i_mp = 0;
	/**
	 * Count from Init that fixes the length of every local-attribute table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_toList;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * One entry, for the single map child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Starts as whatever the caller passed and becomes the forced map after the first getChild_mp.
	 */
	private Object child_mp;
	public PtoList(final Object c_mp) {
		super();
		this.child_mp = c_mp;
	}
	public final TreeMap<Object, ConsCell> getChild_mp() {
		// Caching the forced map in child_mp means getChildLazy later returns the map itself.
		final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) Util.demand(this.child_mp); 
		this.child_mp = result; 
		return result; 
	}


	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_mp();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored value without forcing it; other indexes give null.
		switch (i) {
		case 0: return this.child_mp;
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
		return 1;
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
		return "silver:util:treemap:toList";
	}
public static  ConsCell invoke(final OriginContext originCtx, final Object c_mp) {
	try {
		// Forcing happens inside the try, so a failure while computing the map is also wrapped in
		// the TraceException below.
		return RawTreeMap.toList((TreeMap)Util.demand(c_mp));
	} catch (Throwable t) {
		throw new TraceException("Error while evaluating function silver:util:treemap:toList", t);
	}
}


	/**
	 * Shared because Factory keeps no fields.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {

		public Factory() {
			super();
		}


	@Override
	public final ConsCell invoke(final OriginContext originContext, final Object[] children, final Object[] namedNotApplicable) {
		// namedNotApplicable is ignored and only children[0] is read, so an empty children array
		// throws ArrayIndexOutOfBoundsException.
		return PtoList.invoke(originContext, children[0]);
	}
		@Override
		public final AppTypeRep getType() {
			// Fresh k and v per call appear in both argument and result, giving Map<k, v> ->
			// [Pair<k, v>].
			final VarTypeRep k = new VarTypeRep();
			final VarTypeRep v = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), k), v)), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), k), v)));
		}
		@Override
		public final String toString() {
			return "silver:util:treemap:toList";
		}
	}
}
