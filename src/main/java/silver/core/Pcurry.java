/*
 * Turns a two-argument function into a chain of one-argument functions. invoke decorates a node
 * over the function child and returns a lambda that takes the first argument and returns a second
 * lambda. When the second lambda is called, it passes both arguments to the child as thunks. The
 * child is not demanded until the innermost lambda runs, and neither argument is demanded unless
 * the child forces it. A singleton Factory exposes invoke through the generic NodeFactory
 * interface.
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

public final class Pcurry extends FunctionNode {
	public static final int i_f = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_core_curry;
	public static final String[] occurs_local = new String[Pcurry.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[Pcurry.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Pcurry.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pcurry.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, };
	public static final int[] localInhContextTypeVars = new int[Pcurry.num_local_attrs];
	
	/**
	 * Stored as passed, possibly unevaluated, and replaced by the demanded function on the first
	 * call of getChild_f.
	 */
	private Object child_f;
	public Pcurry(final Object c_f) {
		super();
		
		this.child_f = c_f;
	}
	/**
	 * The demanded value is cast to NodeFactory and written back, so later calls skip the demand.
	 */
	public final NodeFactory<? extends Object> getChild_f() {
		NodeFactory<? extends Object> undecorated = (NodeFactory<? extends Object>)Util.demand(this.child_f);
		this.child_f = undecorated;
		return undecorated;
	}
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_f();
			default: return null;
		}
	}
	/**
	 * Returns the field without demanding it; before getChild_f has run, this may still be
	 * unevaluated.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_f;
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
		return 1;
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
		return Pcurry.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pcurry.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:curry";
	}
	/**
	 * Example: curry(f) applied to 2 and then to 5 calls f with thunks for 2 and 5, giving f(2,
	 * 5). Applying it to 2 alone calls nothing and only returns the inner lambda. Every returned
	 * lambda reads the child from the one decorated context, so all partial applications share it.
	 */
	public static NodeFactory<? extends NodeFactory<? extends Object>> invoke(OriginContext originCtx, final Object c_f) {
		try {
			// Construct the new tree
			final DecoratedNode context = new Pcurry(c_f).decorate(originCtx);
			// Access forward or return
			return
				/*
				 * <lambda at silver:core:Function.sv:15:9>
				 */
				new NodeFactory<NodeFactory<? extends Object>>() {
						// The outer lambda's localArgs array is captured by the inner lambda and
						// read only when the first thunk is forced.
						@Override
						public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object [] localArgs, final Object[] namedArgs) {
							return
								/*
								 * <lambda at silver:core:Function.sv:15:18>
								 */
								new NodeFactory<Object>() {
										@Override
										public final Object invoke(final OriginContext originCtx, final Object [] localArgs1, final Object[] namedArgs1) {
											// The child is looked up on every call of the inner
											// lambda. The order of the two-element array fixes
											// which value becomes f's first parameter.
											return ((NodeFactory<Object>)context.childAsIs(0)).invoke(originCtx, new Object[] {
												/*
												 * <args>(0)
												 */
												new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			// Element 0 of the outer lambda's argument array, as
																			// passed when that lambda was called.
																			return Util.demandIndex(localArgs, 0);
																		}
																	}),
												
												/*
												 * <args1>(0)
												 */
												new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			// Element 0 of the inner lambda's own argument
																			// array.
																			return Util.demandIndex(localArgs1, 0);
																		}
																	})}, null);
										}
										@Override
										public final TypeRep getType() {
											new VarTypeRep();
											new VarTypeRep();
											return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b141")), new BaseTypeRep("b142"));
										}
										@Override
										public final String toString() {
											return "lambda at silver:core:Function.sv:15:18";
										}
									};
						}
						@Override
						public final TypeRep getType() {
							new VarTypeRep();
							new VarTypeRep();
							new VarTypeRep();
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b140")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b141")), new BaseTypeRep("b142")));
						}
						@Override
						public final String toString() {
							return "lambda at silver:core:Function.sv:15:9";
						}
					};
		} catch (final Throwable t) {
			// Only failures while decorating the node are caught here; calls to the returned
			// lambdas run later, outside this try.
			throw new TraceException("Error while evaluating function silver:core:curry", t);
		}
	}
	/**
	 * Factory holds no state, so one shared instance serves every caller.
	 */
	public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> factory = new Factory();
	public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>> {
		public Factory() {
			super();
			
		}
		@Override
		public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicables) {
			// Only args[0] is read; any further positional arguments are ignored.
			return Pcurry.invoke(originCtx, args[0]);
		}
		@Override
		public final AppTypeRep getType() {
			VarTypeRep typeVar140 = new VarTypeRep();
			VarTypeRep typeVar141 = new VarTypeRep();
			VarTypeRep typeVar142 = new VarTypeRep();
			// The type reads (a, b -> c) -> (a -> (b -> c)): the child takes two arguments, and
			// the result takes one and returns a function of the other.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), typeVar140), typeVar141), typeVar142)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), typeVar140), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), typeVar141), typeVar142)));
		}
		@Override
		public final String toString() {
			return "silver:core:curry";
		}
	}
}
