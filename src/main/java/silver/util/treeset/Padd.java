/*
 * Adds a list of elements to a tree set as a function node. Callers use invoke, directly or
 * through Factory; it forces the list and then the set and returns the result of RawTreeSet.add,
 * wrapping failures with the function's name. An instance holds its two children lazily, replacing
 * each with its forced value on first access, and reports empty local-attribute tables to the
 * runtime.
 */
package silver.util.treeset;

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
import common.rawlib.RawTreeSet;

import java.util.TreeSet;

/** Function silver:util:treeset:add */
public final class Padd extends FunctionNode {
	/**
	 * Child positions, also used as the case labels in getChild and getChildLazy, so both switches
	 * follow any change to them.
	 */
	public static final int i_es = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_add;
	public static final String[] occurs_local = new String[Padd.num_local_attrs];
	/**
	 * There is one row per child: es at index 0 and s at index 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[Padd.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Padd.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Padd.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,};
	public static final int[] localInhContextTypeVars = new int[Padd.num_local_attrs];
	private Object child_es;
	private Object child_s;
	public Padd(final Object c_es, final Object c_s) {
		super();
		this.child_es = c_es;
		this.child_s = c_s;
	}
	public final ConsCell getChild_es() {
		// The demanded list replaces the stored child, so repeated calls do not demand it again.
		final ConsCell undecorated = (ConsCell)Util.demand(this.child_es);
		this.child_es = undecorated;
		return (ConsCell)this.child_es;
	}
	public final TreeSet<Object> getChild_s() {
		// The cast to TreeSet is unchecked, so a set with another element type is not rejected
		// here.
		final TreeSet<Object> undecorated = (TreeSet<Object>)Util.demand(this.child_s);
		this.child_s = undecorated;
		return (TreeSet<Object>)this.child_s;
	}
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case i_es: return getChild_es();
		case i_s: return getChild_s();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(int i) {
		switch(i) {
		case i_es: return this.child_es;
		case i_s: return this.child_s;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a declaration site, so this always returns null.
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
		return Padd.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return Padd.childInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return Padd.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return Padd.localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return Padd.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Padd.occurs_local[index];
	}
	@Override
	public String getName() { return "silver:util:treeset:add"; }
	/**
	 * The list is demanded before the set. The set itself is left unchanged: RawTreeSet.add copies
	 * it and inserts each element, so a duplicate in the list, or one already in the set, is kept
	 * once.
	 */
	public static TreeSet<Object> invoke(final OriginContext originCtx, final Object c_es, final Object c_s) {
		try {
			return RawTreeSet.add((ConsCell)Util.demand(c_es), (TreeSet<Object>)Util.demand(c_s));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:util:treeset:add", t); }
	}
	public static final NodeFactory<TreeSet<Object>> factory = new Factory();
	public static final class Factory extends NodeFactory<TreeSet<Object>> {
		/**
		 * No named arguments apply, so the annotations array is ignored.
		 */
		public final TreeSet<Object> invoke(final OriginContext originCtx, final Object[] c, final Object[] annotations) {
			// c[0] is the list of elements and c[1] the set they are added to.
			return Padd.invoke(originCtx, c[0], c[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// One fresh variable serves the list elements, the input set and the result, so all
			// three must unify to the same element type.
			final VarTypeRep freshTypeVar_41187 = new VarTypeRep();
			// The type is [a] -> Set<a> -> Set<a>.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_41187)), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_41187)), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), freshTypeVar_41187));
		}
		@Override
		public final String toString() {
			return "silver:util:treeset:add";
		}
	}
}
