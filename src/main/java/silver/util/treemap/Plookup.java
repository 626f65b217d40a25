/*
 * Looks up a key in a tree map as a function node. invoke forces the key and then the map, hands
 * them to RawTreeMap.lookup and returns its list of values. Errors from forcing or from the lookup
 * are rethrown wrapped with the function's name. The instance side only stores the two children
 * lazily and answers the runtime's questions about children and locals; Factory lets lookup be
 * passed as a value and reports its type.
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

/**
 * Function node for lookup. Its children are a key and a map; the result is every value held
 * under the key, the latest added first, or the empty list.
 */
public final class Plookup extends FunctionNode {

	/**
	 * Positions of the key and map children, matching the constructor and Factory order.
	 */
	public static final int i_x = 0;
	public static final int i_mp = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_lookup;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * Neither row is filled in, so both children report null inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_x;
	private Object child_mp;
	public Plookup(final Object c_x, final Object c_mp) {
		super();
		this.child_x = c_x;
		this.child_mp = c_mp;
	}
	public final Object getChild_x() {
		// The key may be any object, so it is forced and stored without a cast.
		final Object result = Util.demand(this.child_x); 
		this.child_x = result; 
		return result; 
	}
	public final TreeMap<Object, ConsCell> getChild_mp() {
		// The cast to TreeMap is unchecked, so a map with other entry types is not rejected here.
		final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) Util.demand(this.child_mp); 
		this.child_mp = result; 
		return result; 
	}


	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_x();
		case 1: return getChild_mp();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored child unforced, or its forced value once a getter has run.
		switch (i) {
		case 0: return this.child_x;
		case 1: return this.child_mp;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index gives null.
		switch (index) {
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
		return "silver:util:treemap:lookup";
	}
/**
 * The key is forced before the map; both are handed straight to RawTreeMap, whose comparator
 * decides which stored key matches.
 */
public static  ConsCell invoke(final OriginContext originCtx, final Object c_x, final Object c_mp) {
	try {
		// The raw TreeMap cast means the map's entry types are not checked before the lookup runs.
		return RawTreeMap.lookup(Util.demand(c_x), (TreeMap)Util.demand(c_mp));
	} catch (Throwable t) {
		// Wraps any failure with the function name and keeps the original as cause.
		throw new TraceException("Error while evaluating function silver:util:treemap:lookup", t);
	}
}


	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {

		public Factory() {
			super();
		}


	@Override
	public final ConsCell invoke(final OriginContext originContext, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the key and children[1] the map.
		return Plookup.invoke(originContext, children[0], children[1]);
	}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep k = new VarTypeRep();
			final VarTypeRep v = new VarTypeRep();
			// Type is k -> Map<k, v> -> [v], with fresh k and v on every call.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), k), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), k), v)), new AppTypeRep(new BaseTypeRep("[]"), v));
		}
		@Override
		public final String toString() {
			return "silver:util:treemap:lookup";
		}
	}
}
