/*
 * Implements liftM1 for a Monad instance as bind(x, a -> pure(f(a))). The instance's Bind
 * superclass supplies bind and its Applicative superclass supplies pure. invoke builds and
 * decorates a node that holds the instance and the children f and x. It then calls bind with x
 * kept lazy and with a lambda that wraps the application of f in thunks. Nothing is forced until
 * bind calls the lambda and the value given to pure is demanded, so f is applied only if its
 * result is needed. Factory captures the instance so that the function can be called later with a
 * two-element child array.
 */
package silver.core;

import common.BaseTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.Util;
import common.VarTypeRep;

public final class PliftM1 extends common.FunctionNode {
	/**
	 * Child indices: f is child 0 and x is child 1, matching the two-slot child tables.
	 */
	public static final int i_f = 0;
	public static final int i_x = 1;

	public static final int num_local_attrs = Init.count_local__ON__silver_core_liftM1;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = { -1,-1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the function child until getChild_f demands it; the demanded value must be a
	 * NodeFactory or the cast fails.
	 */
	private Object child_f;
	public final NodeFactory<? extends Object> getChild_f() {
		NodeFactory<? extends Object> undecorated_child_f = (NodeFactory<? extends Object>) common.Util.demand(child_f);
		child_f = undecorated_child_f;
		return undecorated_child_f;
	}

	private Object child_x;
	public final Object getChild_x() {
		Object undecorated_child_x = common.Util.demand(child_x);
		child_x = undecorated_child_x;
		return undecorated_child_x;
	}

	/**
	 * The Monad instance from which both bind and pure are reached through its superclass members.
	 */
	public final CMonad d_silver_core_Monad_a0;

	public PliftM1(final CMonad a0, final Object c_f, final Object c_x) {
		super();


		child_f = c_f;
		child_x = c_x;
		d_silver_core_Monad_a0 = a0;
	}


	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_f();
		case 1: return getChild_x();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return child_f;
		case 1: return child_x;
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
		return 2;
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
		return "silver:core:liftM1";
	}

	public static Object invoke(final common.OriginContext originCtx, CMonad a0, final Object c_f, final Object c_x) {
		try {
			final PliftM1 node = new PliftM1(a0, c_f, c_x);
			final common.DecoratedNode context = node.decorate(originCtx);
		// bind receives x as a lazy child reference, so x is forced only if bind demands it.
		return (	((common.NodeFactory<Object>)	(Util.<common.NodeFactory<Object>>uncheckedCast(		node.d_silver_core_Monad_a0.getSuper_silver_core_Bind()
	.getMember_bind()))
	).invoke(originCtx, new Object[] { context.childAsIsLazy(PliftM1.i_x),
			(new common.NodeFactory<Object>() {
				@Override
				public final Object invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
					// The lambda returns pure applied to a thunk; that thunk, when evaluated,
					// invokes f on a second thunk that holds the lambda's first argument.
					return 	((common.NodeFactory<Object>)	(Util.<common.NodeFactory<Object>>uncheckedCast(	node.d_silver_core_Monad_a0.getSuper_silver_core_Applicative()
	.getMember_pure()))
	).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// f is read from the decorated context and cast to NodeFactory at the moment the
				// thunk runs, not when the lambda is created.
				return 	((common.NodeFactory<Object>) context.childAsIs(PliftM1.i_f)).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Demands the value that bind passed in only when f asks for its argument.
						return 	common.Util.demandIndex(lambdaArgs, 0);
					}
				}) }, null);
			}
		}) }, null);
				}
				@Override
				public final common.TypeRep getType() {
					common.TypeRep ma = new VarTypeRep(); common.TypeRep mb = new VarTypeRep(); common.TypeRep m = new VarTypeRep(); 
					return (new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[] {})), (new BaseTypeRep("b213")))), (new common.AppTypeRep(new BaseTypeRep("b215"),(new BaseTypeRep("b214"))))));
				}
				@Override
				public final String toString() {
					return "lambda at silver:core:Monad.sv:19:17";
				}
			}) }, null) );
		} catch (Throwable t) {
			// Any Throwable thrown while building the call is rethrown with the function name;
			// thunks evaluated after invoke has returned fall outside this handler.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:liftM1", t);
		}
	}

	public static final common.NodeFactory<? extends Object> getFactory(final CMonad a0) {
		return new Factory(a0);
	}

	public static final class Factory extends common.NodeFactory<Object> {
		public final CMonad d_silver_core_Monad_a0;

		public Factory(final CMonad a0) {
			super();
			d_silver_core_Monad_a0 = a0;
		}

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Maps children[0] to f and children[1] to x; the named arguments are ignored.
			return PliftM1.invoke(originCtx, d_silver_core_Monad_a0, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep ma = new VarTypeRep(); common.VarTypeRep mb = new VarTypeRep(); common.VarTypeRep m = new VarTypeRep(); 
			// Describes a two-argument function that takes an ma -> mb function and an m<ma> and
			// returns an m<mb>, with fresh type variables on each call.
			return new common.AppTypeRep((new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(2, new String[] {})), (new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[] {})), (ma))), (mb))))), (new common.AppTypeRep(m,(ma))))), (new common.AppTypeRep(m,(mb))));
		}

		@Override
		public final String toString() {
			return "silver:core:liftM1";
		}
	}
}
