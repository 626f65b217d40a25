/*
 * Builds function composition without evaluating anything up front. invoke decorates a node over
 * the two function children and returns a one-argument function. When that function is called with
 * x, it calls the first child with a thunk for the second child applied to x. The first child is
 * demanded only when the returned function is invoked, and the second child and x are demanded
 * only if the first child forces its argument. A singleton Factory exposes invoke through the
 * generic NodeFactory interface.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcompose extends FunctionNode {
	/**
	 * Child positions; invoke reads index 0 as the outer function and index 1 as the inner one.
	 */
	public static final int i_f1 = 0;
	public static final int i_f2 = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_core_compose;
	public static final String[] occurs_local = new String[Pcompose.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[Pcompose.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Pcompose.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pcompose.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, };
	public static final int[] localInhContextTypeVars = new int[Pcompose.num_local_attrs];
	
	/**
	 * Stored as passed, possibly unevaluated, and replaced by the demanded function on the first
	 * call of its getter.
	 */
	private Object child_f1;
	private Object child_f2;
	public Pcompose(final Object c_f1, final Object c_f2) {
		super();
		
		this.child_f1 = c_f1;
		
		this.child_f2 = c_f2;
	}
	/**
	 * The demanded value is cast to NodeFactory, so a child that does not evaluate to a function
	 * fails here with a ClassCastException.
	 */
	public final NodeFactory<? extends Object> getChild_f1() {
		NodeFactory<? extends Object> undecorated = (NodeFactory<? extends Object>)Util.demand(this.child_f1);
		this.child_f1 = undecorated;
		return undecorated;
	}
	public final NodeFactory<? extends Object> getChild_f2() {
		NodeFactory<? extends Object> undecorated = (NodeFactory<? extends Object>)Util.demand(this.child_f2);
		this.child_f2 = undecorated;
		return undecorated;
	}
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_f1();
			case 1: return this.getChild_f2();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_f1;
			case 1: return this.child_f2;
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
		return Pcompose.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pcompose.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:compose";
	}
	/**
	 * The returned lambda captures the decorated context, so every call of it reads its children
	 * from the same node. Example: if f2 adds one and f1 doubles, calling compose(f1, f2) with 3
	 * evaluates f1 on a thunk of f2(3), giving 8.
	 */
	public static NodeFactory<? extends Object> invoke(OriginContext originCtx, final Object c_f1, final Object c_f2) {
		try {
			// Construct the new tree
			final DecoratedNode context = new Pcompose(c_f1, c_f2).decorate(originCtx);
			// Access forward or return
			return
				/*
				 * <lambda at silver:core:Function.sv:10:9>
				 */
				new NodeFactory<Object>() {
						@Override
						public final Object invoke(final OriginContext originCtx, final Object [] args, final Object[] namedArgs) {
							// args is the lambda's own argument array; only its first element is
							// used, and only inside the nested thunk.
							return ((NodeFactory<Object>)context.childAsIs(0)).invoke(originCtx, new Object[] {
								/*
								 * <child 1>(<args>(0))
								 */
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// Evaluated only when f1 demands its argument, so if
															// f1 ignores that argument, f2 is never called.
															return ((NodeFactory<Object>)context.childAsIs(1)).invoke(originCtx, new Object[] {
																/*
																 * <args>(0)
																 */
																new Thunk<Object>(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return Util.demandIndex(args, 0);
																						}
																					})}, null);
														}
													})}, null);
						}
						@Override
						public final TypeRep getType() {
							new VarTypeRep();
							new VarTypeRep();
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b136")), new BaseTypeRep("b135"));
						}
						@Override
						public final String toString() {
							return "lambda at silver:core:Function.sv:10:9";
						}
					};
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:compose", t);
		}
	}
	/**
	 * Factory holds no state, so this one shared instance serves every caller.
	 */
	public static final NodeFactory<? extends NodeFactory<? extends Object>> factory = new Factory();
	public static final class Factory extends NodeFactory<NodeFactory<? extends Object>> {
		public Factory() {
			super();
			
		}
		@Override
		public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicables) {
			return Pcompose.invoke(originCtx, args[0], args[1]);
		}
		@Override
		public final AppTypeRep getType() {
			VarTypeRep typeVar134 = new VarTypeRep();
			VarTypeRep typeVar135 = new VarTypeRep();
			VarTypeRep typeVar136 = new VarTypeRep();
			// The type reads (b -> c) -> (a -> b) -> (a -> c): the input variable of the first
			// argument is the output variable of the second.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), typeVar134), typeVar135)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), typeVar136), typeVar134)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), typeVar136), typeVar135));
		}
		@Override
		public final String toString() {
			return "silver:core:compose";
		}
	}
}
