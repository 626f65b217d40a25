/*
 * Wraps a three-argument function value so it can be applied one argument at a time. invoke
 * decorates a node that holds the function as its only child, then returns a chain of three
 * one-argument factories. Each factory captures its argument array in a closure, and only the
 * innermost one calls the stored function, passing three thunks that read those captured arrays
 * lazily. The static Factory exposes the same entry point as a first-class function value, and
 * every instance shares the static attribute tables, indexed by local-attribute key.
 */
package silver.core;

import common.AppTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.VarTypeRep;

/**
 * Turns a three-argument function into nested one-argument functions.<br/>
 * <br/>
 * Full name: <code>silver:core:curry3</code>
*/
public final class Pcurry3 extends FunctionNode {

	/**
	 * Index of the single child, the wrapped function; getChild and getChildLazy switch on it, and
	 * the innermost lambda reads the child through it.
	 */
	public static final int i_f = 0;

	/**
	 * Sizes every per-local table below, so any key given to the local accessors must lie from
	 * zero to this count minus one, or the array access throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_curry3;

	public static final String[] occurs_local = new String[Pcurry3.num_local_attrs];

	/**
	 * One slot per child, matching getNumberOfChildren; the inner arrays start out null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[Pcurry3.num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[Pcurry3.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[Pcurry3.num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1 };

	public static final int[] localInhContextTypeVars = new int[Pcurry3.num_local_attrs];

	/**
	 * Holds the function either as received or, once getChild_f has run, as its demanded value.
	 */
	private Object child_f;

	public Pcurry3(final Object f) {
		super();
		this.child_f = f;
	}

	/**
	 * Forces the child and writes the result back, so later calls and getChildLazy see the
	 * evaluated factory and the original value is not demanded again.
	 */
	public final NodeFactory<? extends Object> getChild_f() {
		final NodeFactory<? extends Object> result;
		result = (NodeFactory<? extends Object>) Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index i_f has a child; any other index yields null instead of throwing.
		switch (index) {
		case i_f:
			return this.getChild_f();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it, so before getChild_f runs this is exactly
		// what the constructor received.
		switch (index) {
		case i_f:
			return this.child_f;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index gets null.
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return Pcurry3.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return Pcurry3.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return Pcurry3.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return Pcurry3.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pcurry3.num_local_attrs;
	}

	@Override
	public final java.lang.String getNameOfLocalAttr(final int index) {
		return Pcurry3.occurs_local[index];
	}

	@Override
	public java.lang.String getName() {
		return "silver:core:curry3";
	}

	public static common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>> invoke(
			final common.OriginContext originCtx, final Object f) {
		try {
			// Decorating once here lets every later application of the returned chain share this
			// node and fetch the function from it with childAsIs.
			final common.DecoratedNode context = new Pcurry3(f).decorate(originCtx);
			// The first factory keeps firstArgs and the second keeps secondArgs, while the third
			// makes the call. For example, with f(x,y,z)=x+y+z, applying the result to 1, then 2,
			// then 3 ends with f receiving thunks that yield 1, 2 and 3, giving 6.
			return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>>() {
				@Override
				public final common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>> invoke(
						final common.OriginContext originCtx, final Object[] firstArgs, final Object[] namedargs) {
					return new common.NodeFactory<common.NodeFactory<? extends java.lang.Object>>() {
						@Override
						public final common.NodeFactory<? extends java.lang.Object> invoke(
								final common.OriginContext originCtx, final Object[] secondArgs, final Object[] namedargs) {
							return new common.NodeFactory<java.lang.Object>() {
								@Override
								public final java.lang.Object invoke(final common.OriginContext originCtx, final Object[] thirdArgs,
										final Object[] namedargs) {
									// Each thunk reads element 0 of its captured array only when
									// the function demands it, so an argument the function never
									// uses is never evaluated; named arguments are passed as null.
									return ((NodeFactory<? extends Object>) context.childAsIs(Pcurry3.i_f)).
											invoke(originCtx, new Object[] {
								            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(firstArgs, 0); }}),
								            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(secondArgs, 0); }}),
								            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(thirdArgs, 0); }})
										}, null);
								}

								@Override
								public final common.TypeRep getType() {
									new common.VarTypeRep();
									new common.VarTypeRep();
									// Describes this last stage as a one-argument function type
									// applied to its argument type and then its result type.
									return new common.AppTypeRep(new common.AppTypeRep(
											new common.FunctionTypeRep(1, new java.lang.String[] {}), new common.BaseTypeRep("b148")),
											new common.BaseTypeRep("b149"));
								}

								@Override
								public final java.lang.String toString() {
									return "lambda at silver:core:Function.sv:19:27";
								}
							};
						}

						@Override
						public final common.TypeRep getType() {
							new common.VarTypeRep();
							new common.VarTypeRep();
							new common.VarTypeRep();
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
									new java.lang.String[] {}), new common.BaseTypeRep("b147")), new common.AppTypeRep(
									new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] {}),
											new common.BaseTypeRep("b148")), new common.BaseTypeRep("b149")));
						}

						@Override
						public final java.lang.String toString() {
							return "lambda at silver:core:Function.sv:19:18";
						}
					};
				}

				@Override
				public final common.TypeRep getType() {
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();
					return new common.AppTypeRep(new common.AppTypeRep(
							new common.FunctionTypeRep(1, new java.lang.String[] {}), new common.BaseTypeRep("b146")),
							new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
									new java.lang.String[] {}), new common.BaseTypeRep("b147")),
									new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
											new java.lang.String[] {}), new common.BaseTypeRep("b148")),
											new common.BaseTypeRep("b149"))));
				}

				@Override
				public final java.lang.String toString() {
					return "lambda at silver:core:Function.sv:19:9";
				}
			};
		} catch (final Throwable t) {
			// Only failures while decorating and building the outer factory reach this wrapper;
			// errors raised later, when the returned factories are applied, happen outside this
			// try.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry3", t);
		}
	}

	/**
	 * Shared instance through which curry3 can be passed around and applied as a function value.
	 */
	public static final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>>> factory = new Factory();

	public static final class Factory
			extends
							common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>>> {
		@Override
		public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>> invoke(
				final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes only children[0] as the function and ignores annotations; the array must hold
			// at least one element.
			return Pcurry3.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Fresh variables are made on every call, so separate uses of this type never share
			// them.
			final VarTypeRep typeVar146 = new VarTypeRep();
			final VarTypeRep typeVar147 = new VarTypeRep();
			final VarTypeRep typeVar148 = new VarTypeRep();
			final VarTypeRep typeVar149 = new VarTypeRep();
			// The result is a one-argument function. Its argument is a three-argument function
			// from the first three variables to the fourth, and it returns the curried chain first
			// to second to third to fourth.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}),
					new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
							new FunctionTypeRep(3, new java.lang.String[] {}), typeVar146), typeVar147), typeVar148),
							typeVar149)),
					new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}), typeVar146),
							new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}), typeVar147),
									new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}),
											typeVar148), typeVar149))));
		}

		@Override
		public final java.lang.String toString() {
			return "silver:core:curry3";
		}
	}

}
