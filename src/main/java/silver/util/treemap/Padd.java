/*
 * Adds a list of key/value pairs to a tree map as a function node. invoke does the real work: it
 * forces both arguments, delegates to RawTreeMap.add and wraps any failure with the function's
 * name. An instance only stores its two children lazily and reports them, along with empty
 * local-attribute tables, to the runtime. Factory lets add be called as a value and reports its
 * polymorphic type.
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
 * Function node for add. Its children are a list of key/value Pairs and the map they are added
 * to; it needs no dictionary, because the map already carries its key ordering.
 */
public final class Padd extends FunctionNode {

	/**
	 * Positions of the children in getChild and getChildLazy, matching the constructor and Factory
	 * argument order.
	 */
	public static final int i_lst = 0;
	public static final int i_mp = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_add;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * No row is ever filled in, so getChildInheritedAttributes returns null for both children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_lst;
	private Object child_mp;
	public Padd(final Object c_lst, final Object c_mp) {
		super();
		this.child_lst = c_lst;
		this.child_mp = c_mp;
	}
	public final ConsCell getChild_lst() {
		// The forced value must be a ConsCell or the cast fails; it replaces the stored child so
		// later reads do not go back to the thunk.
		final ConsCell result = (ConsCell) Util.demand(this.child_lst); 
		this.child_lst = result; 
		return result; 
	}
	public final TreeMap<Object, ConsCell> getChild_mp() {
		// The cast to TreeMap is unchecked, so a map whose entries have other types is not caught
		// here.
		final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) Util.demand(this.child_mp); 
		this.child_mp = result; 
		return result; 
	}


	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_lst();
		case 1: return getChild_mp();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored child unforced; after a getter has run, this is the forced value.
		switch (i) {
		case 0: return this.child_lst;
		case 1: return this.child_mp;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so this is always null.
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
		return "silver:util:treemap:add";
	}
/**
 * The list is forced before the map. The map given is not changed: RawTreeMap.add returns a new
 * map, where a key added again keeps its earlier values behind the newest one.
 */
public static  TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object c_lst, final Object c_mp) {
	try {
		// The raw TreeMap cast drops the generic types before the call; if both arguments would
		// fail, the list's error is the one raised, since it is forced first.
		return RawTreeMap.add((ConsCell)Util.demand(c_lst), (TreeMap)Util.demand(c_mp));
	} catch (Throwable t) {
		// The original exception stays as the cause, so the chain shows where inside add the
		// failure started.
		throw new TraceException("Error while evaluating function silver:util:treemap:add", t);
	}
}


	public static final NodeFactory<TreeMap<Object,ConsCell>> factory = new Factory();
	public static final class Factory extends NodeFactory<TreeMap<Object,ConsCell>> {

		public Factory() {
			super();
		}


	/**
	 * Children are positional and the named-argument array is ignored.
	 */
	@Override
	public final TreeMap<Object,ConsCell> invoke(final OriginContext originContext, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the pair list and children[1] the map, both passed on unforced.
		return Padd.invoke(originContext, children[0], children[1]);
	}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep k = new VarTypeRep();
			final VarTypeRep v = new VarTypeRep();
			// Type is [Pair<k, v>] -> Map<k, v> -> Map<k, v>, with fresh k and v on every call.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), k), v))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), k), v)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), k), v));
		}
		@Override
		public final String toString() {
			return "silver:util:treemap:add";
		}
	}
}
