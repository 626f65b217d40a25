/*
 * Builds a tree map from a lazily supplied list of key/value pairs by passing that list to Padd
 * along with a deferred empty map ordered by the supplied Ord dictionary. The static invoke builds
 * and decorates a one-child node holding the list and the dictionary, then hands the still-lazy
 * child and the deferred map to Padd. The node class answers FunctionNode's generic child and
 * local-attribute queries. The nested Factory carries the dictionary, so the function can be
 * called through NodeFactory with only an array of children.
 */
package silver.util.treemap;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.core.COrd;

public final class PfromList extends FunctionNode {

	public static final int i_l = 0;
	/**
	 * Every local-attribute table below is sized by this count from Init, and their getters index
	 * them directly, so a key outside 0 to num_local_attrs-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_fromList;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * One slot per child, matching getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_l;
	/**
	 * Ord dictionary for the key type; invoke reads it back from the decorated node when the empty
	 * map is finally built.
	 */
	public final COrd d_silver_core_Ord_a0;
	public PfromList(final COrd d_silver_core_Ord_a0, final Object c_l) {
		super();
		this.child_l = c_l;
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}
	/**
	 * Forces the list and stores the forced value back into child_l, so getChildLazy afterwards
	 * returns the forced list rather than the original thunk.
	 */
	public final ConsCell getChild_l() {
		final ConsCell result = (ConsCell) Util.demand(this.child_l); 
		this.child_l = result; 
		return result; 
	}


	@Override
	public Object getChild(final int i) {
		// Only index 0 exists; any other index yields null rather than an exception.
		switch (i) {
		case 0: return getChild_l();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return this.child_l;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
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
		return "silver:util:treemap:fromList";
	}
public static  TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final COrd d_silver_core_Ord_a0, final Object c_l) {
	try {
		// Decorating the node gives access to the child through childAsIsLazy, so Padd receives
		// the list without it being forced here.
		final DecoratedNode context = new PfromList(d_silver_core_Ord_a0, c_l).decorate(originCtx);
		// The empty map is wrapped in a Thunk, so Pempty only runs if Padd demands its second
		// argument.
		return Padd.invoke(originCtx, context.childAsIsLazy(i_l), new Thunk<Object>(new Thunk.Evaluable<Object>(){
	
		@Override
		public final Object eval() {
			return Pempty.invoke(originCtx, ((PfromList) context.getNode()).d_silver_core_Ord_a0);
		}
	
	}));
	} catch (Throwable t) {
		// Any failure raised during the call to Padd is rewrapped with this function's name to
		// give a readable evaluation trace.
		throw new TraceException("Error while evaluating function silver:util:treemap:fromList", t);
	}
}


	/**
	 * Each call makes a new Factory bound to the given dictionary, because the dictionary cannot
	 * come from the children array.
	 */
	public static final NodeFactory<TreeMap<Object,ConsCell>> getFactory(final COrd d_silver_core_Ord_a0) {
		return new Factory(d_silver_core_Ord_a0);
	}
	public static final class Factory extends NodeFactory<TreeMap<Object,ConsCell>> {

		public final COrd d_silver_core_Ord_a0;
		public Factory(final COrd d_silver_core_Ord_a0) {
			this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		}


	@Override
	public final TreeMap<Object,ConsCell> invoke(final OriginContext originContext, final Object[] children, final Object[] namedNotApplicable) {
		// Only the first child is used; named arguments are ignored.
		return PfromList.invoke(originContext, this.d_silver_core_Ord_a0, children[0]);
	}
		@Override
		public final AppTypeRep getType() {
			// Fresh type variables per call; sharing k and v between the argument and the result
			// ties the map's types to the pair list, giving [Pair<k, v>] -> Map<k, v>.
			final VarTypeRep k = new VarTypeRep();
			final VarTypeRep v = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), k), v))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), k), v));
		}
		@Override
		public final String toString() {
			return "silver:util:treemap:fromList";
		}
	}
}
