/*
 * Implements join for any type with a Bind instance by binding the argument to an identity
 * function, so an x of type m<m<b>> yields an m<b>. invoke builds and decorates a node that holds
 * the instance a0 and the child x. It then fetches bind from a0 and calls it with x still lazy and
 * with a lambda that demands its first argument. Factory captures a0 so that the function can be
 * applied later to a child array.
 */
package silver.core;

import common.BaseTypeRep;
import common.Lazy;
import common.Util;
import common.VarTypeRep;

public final class Pjoin extends common.FunctionNode {
	public static final int i_x = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_core_join;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = { -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the child as given until getChild_x demands it, then stores the demanded value back
	 * for later calls.
	 */
	private Object child_x;
	public final Object getChild_x() {
		Object undecorated_child_x = common.Util.demand(child_x);
		child_x = undecorated_child_x;
		return undecorated_child_x;
	}

	/**
	 * The Bind instance whose bind member drives invoke.
	 */
	public final CBind d_silver_core_Bind_a0;

	public Pjoin(final CBind a0, final Object c_x) {
		super();


		child_x = c_x;
		d_silver_core_Bind_a0 = a0;
	}


	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_x();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return child_x;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch (i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}


	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(int i) {
		return localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}


	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:core:join";
	}

	public static Object invoke(final common.OriginContext originCtx, CBind a0, final Object c_x) {
		try {
			final Pjoin node = new Pjoin(a0, c_x);
			// Decorating the node gives the context from which the child is read lazily, so x is
			// not forced before bind needs it.
			final common.DecoratedNode context = node.decorate(originCtx);
		return (	((common.NodeFactory<Object>)	(Util.<common.NodeFactory<Object>>uncheckedCast(		node.d_silver_core_Bind_a0.getMember_bind()))
	).invoke(originCtx, new Object[] { context.childAsIsLazy(Pjoin.i_x),
			(new common.NodeFactory<Object>() {
				@Override
				public final Object invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
					// Identity: returns the inner value that bind passes in, forcing it.
					return 	common.Util.demandIndex(lambdaArgs, 0);
				}
				@Override
				public final common.TypeRep getType() {
					common.TypeRep ma = new VarTypeRep(); common.TypeRep mb = new VarTypeRep(); 
					return (new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[] {})), (new common.AppTypeRep(new BaseTypeRep("b771"),(new BaseTypeRep("b772")))))), (new common.AppTypeRep(new BaseTypeRep("b771"),(new BaseTypeRep("b772"))))));
				}
				@Override
				public final String toString() {
					return "lambda at silver:core:Bind.sv:22:17";
				}
			}) }, null) );
		} catch (Throwable t) {
			// Any Throwable, including errors raised inside bind, is rethrown wrapped with the
			// function name as trace context.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:join", t);
		}
	}

	public static final common.NodeFactory<? extends Object> getFactory(final CBind a0) {
		return new Factory(a0);
	}

	public static final class Factory extends common.NodeFactory<Object> {
		public final CBind d_silver_core_Bind_a0;

		public Factory(final CBind a0) {
			super();
			d_silver_core_Bind_a0 = a0;
		}

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes the captured instance and children[0]; any other entries and the named
			// arguments are ignored.
			return Pjoin.invoke(originCtx, d_silver_core_Bind_a0, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Builds the type ma<ma<mb>> -> ma<mb>, with fresh type variables on each call.
			common.VarTypeRep ma = new VarTypeRep(); common.VarTypeRep mb = new VarTypeRep(); 
			return new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[] {})), (new common.AppTypeRep(ma,(new common.AppTypeRep(ma,mb)))))), (new common.AppTypeRep(ma,mb)));
		}

		@Override
		public final String toString() {
			return "silver:core:join";
		}
	}
}
