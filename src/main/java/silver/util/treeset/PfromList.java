/*
 * Builds a TreeSet from a list under an Ord dictionary. invoke first constructs and decorates a
 * PfromList node that holds the list child and the dictionary. It then calls Padd.invoke with the
 * list still lazy, plus a Thunk that calls Pempty.invoke with the dictionary read back from the
 * decorated node. The dictionary is not a child, so the Factory carries it itself, and getFactory
 * builds a new Factory for each dictionary.
 */
package silver.util.treeset;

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

import java.util.TreeSet;

import silver.core.COrd;

/** Function silver:util:treeset:fromList */
public final class PfromList extends FunctionNode {
	public static final int i_lst = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_fromList;
	public static final String[] occurs_local = new String[PfromList.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PfromList.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PfromList.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PfromList.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,};
	public static final int[] localInhContextTypeVars = new int[PfromList.num_local_attrs];
	private Object child_lst;
	/**
	 * The Ord dictionary given at construction; unlike child_lst it is not counted by
	 * getNumberOfChildren and is never demanded.
	 */
	public final COrd d_silver_core_Ord_a0;
	public PfromList(final COrd d_silver_core_Ord_a0, final Object c_lst) {
		super();
		this.child_lst = c_lst;
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}
	public final ConsCell getChild_lst() {
		// The demanded list is cached in child_lst, so repeat calls return the same ConsCell
		// without demanding again.
		final ConsCell undecorated = (ConsCell)Util.demand(this.child_lst);
		this.child_lst = undecorated;
		return (ConsCell)this.child_lst;
	}
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case i_lst: return getChild_lst();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(int i) {
		switch(i) {
		case i_lst: return this.child_lst;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// Always null, since the switch has no case for any child.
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
		return PfromList.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PfromList.childInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return PfromList.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return PfromList.localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PfromList.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PfromList.occurs_local[index];
	}
	@Override
	public String getName() { return "silver:util:treeset:fromList"; }
	public static TreeSet<Object> invoke(final OriginContext originCtx, final COrd d_silver_core_Ord_a0, final Object c_lst) {
		try {
			// Decorating before the call is required because the thunk below reads the dictionary
			// through context.getNode().
			final DecoratedNode context = new PfromList(d_silver_core_Ord_a0, c_lst).decorate(originCtx);
			// childAsIsLazy passes the list child without demanding it, and the Thunk defers
			// Pempty.invoke until something evaluates it.
			return Padd.invoke(originCtx, context.childAsIsLazy(PfromList.i_lst), new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
				return Pempty.invoke(originCtx, ((PfromList)context.getNode()).d_silver_core_Ord_a0);
			}}));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:util:treeset:fromList", t); }
	}
	/**
	 * Returns a fresh Factory per call, bound to the given dictionary; there is no shared static
	 * factory as in the dictionary-free functions.
	 */
	public static final NodeFactory<TreeSet<Object>> getFactory(final COrd d_silver_core_Ord_a0) {
		return new Factory(d_silver_core_Ord_a0);
	}
	public static final class Factory extends NodeFactory<TreeSet<Object>> {
		public final COrd d_silver_core_Ord_a0;
		public Factory(final COrd d_silver_core_Ord_a0) {
			super();
			this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		}
		public final TreeSet<Object> invoke(final OriginContext originCtx, final Object[] c, final Object[] annotations) {
			return PfromList.invoke(originCtx, this.d_silver_core_Ord_a0, c[0]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_41223 = new VarTypeRep();
			// The type is [a] -> Set a with one shared type variable; the Ord dictionary does not
			// appear in it.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_41223)), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_41223));
		}
		@Override
		public final String toString() {
			return "silver:util:treeset:fromList";
		}
	}
}
