/*
 * Sequences two values of an applicative type and keeps the second one's contents. invoke
 * decorates a node that holds the Apply instance and both lazy children, then calls that
 * instance's ap member with two arguments. The first argument is a thunk that runs the instance's
 * Functor map over child a, using a two-level function that drops its first argument and returns
 * its second. So map turns each element of a into an identity function, and ap applies those
 * functions to the values of b. The second argument is child b, passed unevaluated. The nested
 * Factory carries the instance, so the function can be called through the generic NodeFactory
 * interface with a two-element argument array.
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

public final class PapplySecond extends FunctionNode {
	/**
	 * Positions of the two children; they match the order of the constructor arguments and the
	 * indices that getChild and getChildLazy switch on.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
/**
 * Every static table below is sized from this count and shared by all instances, so none of them
 * holds data for a single node.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_applySecond;
	public static final String[] occurs_local = new String[PapplySecond.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PapplySecond.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PapplySecond.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PapplySecond.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, };
	public static final int[] localInhContextTypeVars = new int[PapplySecond.num_local_attrs];
	
	/**
	 * Each child starts as whatever the caller passed, possibly unevaluated, and is overwritten
	 * with its demanded value the first time its getter runs.
	 */
	private Object child_a;
	private Object child_b;
	/**
	 * invoke reads both ap and, through the Functor superclass, map from this one dictionary, so
	 * both operations come from the same instance.
	 */
	public final CApply d_silver_core_Apply_a0;
	public PapplySecond(final CApply d_silver_core_Apply_a0, final Object c_a, final Object c_b) {
		super();
		
		this.child_a = c_a;
		
		this.child_b = c_b;
		this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
	}
	/**
	 * Writing the demanded value back into the field means later calls return the stored result
	 * instead of demanding again.
	 */
	public final Object getChild_a() {
		Object undecorated = Util.demand(this.child_a);
		this.child_a = undecorated;
		return undecorated;
	}
	public final Object getChild_b() {
		Object undecorated = Util.demand(this.child_b);
		this.child_b = undecorated;
		return undecorated;
	}
	/**
	 * Indices other than 0 and 1 give null rather than an exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_b();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, without demanding it; before the matching getter has run, this
	 * may still be unevaluated.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_a;
			case 1: return this.child_b;
			default: return null;
		}
	}
	/**
	 * No index has a case, so every child reports a null decoration site.
	 */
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
		return PapplySecond.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PapplySecond.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:applySecond";
	}
	/**
	 * Any Throwable raised while building the node or during the ap call is rethrown as a
	 * TraceException naming this function. A thunk that ap leaves unforced and that is forced
	 * later is outside this try.
	 */
	public static Object invoke(OriginContext originCtx, final CApply d_silver_core_Apply_a0, final Object c_a, final Object c_b) {
		try {
			// Construct the new tree
			final DecoratedNode context = new PapplySecond(d_silver_core_Apply_a0, c_a, c_b).decorate(originCtx);
			// Access forward or return
			return ((NodeFactory<Object>)Util.<NodeFactory<? extends Object>>uncheckedCast(((PapplySecond)context.getNode()).d_silver_core_Apply_a0.getMember_ap())).invoke(originCtx, new Object[] {
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
										/*
										 * <remote_value_0>.<super-fn 1> map <lambda at silver:core:Apply.sv:22:16>(<child 0>)
										 */
										@Override
										public final Object eval() {
											// Runs only when ap forces its first argument. It
											// looks up map on the Functor superclass of the same
											// instance and maps the lambda over child a, which is
											// passed lazily.
											return ((NodeFactory<Object>)Util.<NodeFactory<? extends Object>>uncheckedCast(((PapplySecond)context.getNode()).d_silver_core_Apply_a0.getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[] {
												/*
												 * <lambda at silver:core:Apply.sv:22:16>
												 */
												new NodeFactory<NodeFactory<? extends Object>>() {
														// The outer level ignores its argument and returns
														// the inner function. For example, mapping over an a
														// that holds 3 gives one that holds a function
														// sending any y to y.
														@Override
														public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object [] localArgs, final Object[] namedArgs) {
															return new NodeFactory<Object>() {
																@Override
																public final Object invoke(final OriginContext originCtx, final Object [] localArgs, final Object[] namedArgs) {
																	// Here localArgs is the inner function's own
																	// parameter array, which shadows the outer one, so
																	// this returns the second argument of the curried
																	// lambda.
																	return Util.demandIndex(localArgs, 0);
																}
																@Override
																public final TypeRep getType() {
																	VarTypeRep typeVar22 = new VarTypeRep();
																	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b22")), new BaseTypeRep("b22"));
																}
																@Override
																public final String toString() {
																	return "lambda at silver:core:Apply.sv:22:25";
																}
															};
														}
														@Override
														public final TypeRep getType() {
															VarTypeRep typeVar22 = new VarTypeRep();
															VarTypeRep typeVar21 = new VarTypeRep();
															return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b21")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b22")), new BaseTypeRep("b22")));
														}
														@Override
														public final String toString() {
															return "lambda at silver:core:Apply.sv:22:16";
														}
													},
												
												/*
												 * <child 0>
												 */
												context.childAsIsLazy(0)}, null);
										}
									}),
				
				/*
				 * <child 1>
				 */
				context.childAsIsLazy(1)}, null);
			
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:applySecond", t);
		}
	}
	public static final NodeFactory<? extends Object> getFactory(final CApply d_silver_core_Apply_a0) {
		return new Factory(d_silver_core_Apply_a0);
	}
	/**
	 * Holds a fixed Apply instance and forwards the first two positional arguments to invoke;
	 * named arguments are not read.
	 */
	public static final class Factory extends NodeFactory<Object> {
		public final CApply d_silver_core_Apply_a0;
		public Factory(final CApply d_silver_core_Apply_a0) {
			super();
			this.d_silver_core_Apply_a0 = d_silver_core_Apply_a0;
		}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicables) {
			return PapplySecond.invoke(originCtx, this.d_silver_core_Apply_a0, args[0], args[1]);
		}
		@Override
		public final AppTypeRep getType() {
			VarTypeRep typeVar20 = new VarTypeRep();
			VarTypeRep typeVar21 = new VarTypeRep();
			VarTypeRep typeVar22 = new VarTypeRep();
			// The type reads f x -> f y -> f y. One variable stands for the applicative and one
			// for each element type, and fresh variables are made on every call.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(typeVar20, typeVar21)), new AppTypeRep(typeVar20, typeVar22)), new AppTypeRep(typeVar20, typeVar22));
		}
		@Override
		public final String toString() {
			return "silver:core:applySecond";
		}
	}
}
