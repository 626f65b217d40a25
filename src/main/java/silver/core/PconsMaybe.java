/*
 * Prepends the value inside a Maybe to a list when the Maybe holds one, and otherwise returns the
 * list unchanged. invoke decorates a node over the head and the tail, then reads the head's isJust
 * synthesized attribute to choose the branch. In the Just case it calls Pcons with a thunk for
 * fromJust, leaving the tail lazy. A singleton Factory exposes invoke through the generic
 * NodeFactory interface.
 */
package silver.core;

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

public final class PconsMaybe extends FunctionNode {
	public static final int i_h = 0;
	public static final int i_t = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_consMaybe;
	public static final String[] occurs_local = new String[PconsMaybe.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PconsMaybe.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PconsMaybe.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PconsMaybe.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, };
	public static final int[] localInhContextTypeVars = new int[PconsMaybe.num_local_attrs];
	
	/**
	 * Each child is stored as passed and replaced by its demanded, cast value on the first call of
	 * its getter.
	 */
	private Object child_h;
	private Object child_t;
	public PconsMaybe(final Object c_h, final Object c_t) {
		super();
		
		this.child_h = c_h;
		
		this.child_t = c_t;
	}
	/**
	 * The demanded head is cast to NMaybe and the tail to ConsCell, so values of other classes
	 * fail with a ClassCastException.
	 */
	public final NMaybe getChild_h() {
		NMaybe undecorated = (NMaybe)Util.demand(this.child_h);
		this.child_h = undecorated;
		return undecorated;
	}
	public final ConsCell getChild_t() {
		ConsCell undecorated = (ConsCell)Util.demand(this.child_t);
		this.child_t = undecorated;
		return undecorated;
	}
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_h();
			case 1: return this.getChild_t();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_h;
			case 1: return this.child_t;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { 
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	@Override
	public final int getNumberOfLocalAttrs() { 
		return PconsMaybe.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PconsMaybe.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:consMaybe";
	}
	/**
	 * Example: a head holding 1 with tail [2, 3] yields [1, 2, 3], while an empty head returns the
	 * tail object [2, 3] itself, with no new cell. The head is demanded in every case to test
	 * isJust, but the tail is demanded here only in the empty case.
	 */
	public static ConsCell invoke(OriginContext originCtx, final Object c_h, final Object c_t) {
		try {
			// Construct the new tree
			final DecoratedNode context = new PconsMaybe(c_h, c_t).decorate(originCtx);
			// Access forward or return
			return ((Boolean)((NMaybe)context.childAsIs(0)).synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				/*
				 * <child 0>.fromJust
				 */
				@Override
				public final Object eval() {
					// Deferred until the new cell's head is needed. It passes the fromJust
					// attribute value through originCtx.attrAccessCopyPoly before returning it.
					return originCtx.attrAccessCopyPoly(((NMaybe)context.childAsIs(0)).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
				}
			}), context.childAsIsLazy(1)) : ((ConsCell)context.childAsIs(1));
		} catch (final Throwable t) {
			// Any failure while building the node, testing isJust or demanding the tail is
			// rethrown as a TraceException naming this function.
			throw new TraceException("Error while evaluating function silver:core:consMaybe", t);
		}
	}
	/**
	 * Factory holds no state, so one shared instance serves every caller.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {
			super();
			
		}
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicables) {
			return PconsMaybe.invoke(originCtx, args[0], args[1]);
		}
		@Override
		public final AppTypeRep getType() {
			VarTypeRep typeVar325 = new VarTypeRep();
			// The type reads Maybe a -> [a] -> [a], with one element variable shared by all three
			// positions.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeVar325)), new AppTypeRep(new BaseTypeRep("[]"), typeVar325)), new AppTypeRep(new BaseTypeRep("[]"), typeVar325));
		}
		@Override
		public final String toString() {
			return "silver:core:consMaybe";
		}
	}
}
