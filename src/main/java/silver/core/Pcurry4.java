/*
 * Wraps a four-argument function value so it can be applied one argument at a time. invoke
 * decorates a node that holds the function as its single child, then returns four nested
 * one-argument factories. Each level captures the argument array it was given, and the fourth
 * level calls the stored function with four thunks, each reading one captured array on demand.
 * Factory offers the same operation as a function value, and the static attribute tables are
 * shared by all instances and indexed by local-attribute key.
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
 * Turns a four-argument function into nested one-argument functions.<br/>
 * <br/>
 * Full name: <code>silver:core:curry4</code>
*/
public final class Pcurry4 extends FunctionNode {

	/**
	 * Position of the only child, the wrapped function; getChild, getChildLazy and the innermost
	 * lambda all use it.
	 */
	public static final int i_f = 0;

	/**
	 * Length of every per-local table below; the local accessors index those tables directly, so a
	 * key outside zero to this count minus one throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_curry4;

	public static final String[] occurs_local = new String[Pcurry4.num_local_attrs];

	/**
	 * Holds one entry for the single child, in line with getNumberOfChildren returning 1; the
	 * inner arrays are null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[Pcurry4.num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[Pcurry4.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[Pcurry4.num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1 };

	public static final int[] localInhContextTypeVars = new int[Pcurry4.num_local_attrs];

	/**
	 * Stores the function as passed in, and is replaced by its demanded value the first time
	 * getChild_f runs.
	 */
	private Object child_f;

	public Pcurry4(final Object f) {
		super();
		this.child_f = f;
	}

	/**
	 * Demands the stored value and caches it in child_f, so repeated calls do not re-evaluate it
	 * and getChildLazy afterwards returns the evaluated factory.
	 */
	public final NodeFactory<? extends Object> getChild_f() {
		final NodeFactory<? extends Object> result;
		result = (NodeFactory<? extends Object>) Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only i_f maps to a child; every other index returns null.
		switch (index) {
		case i_f:
			return this.getChild_f();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Hands back child_f unforced, which is the constructor's argument until getChild_f has
		// replaced it.
		switch (index) {
		case i_f:
			return this.child_f;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// With no case besides default, this returns null for every index.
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
		return Pcurry4.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return Pcurry4.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return Pcurry4.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return Pcurry4.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pcurry4.num_local_attrs;
	}

	@Override
	public final java.lang.String getNameOfLocalAttr(final int index) {
		return Pcurry4.occurs_local[index];
	}

	@Override
	public java.lang.String getName() {
		return "silver:core:curry4";
	}

	public static common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>>> invoke(
			final common.OriginContext originCtx, final Object f) {
		try {
			// The node is decorated once, and all four closures below share it; the innermost
			// reads the function from it with childAsIs.
			final common.DecoratedNode context = new Pcurry4(f).decorate(originCtx);
			// Applying the result to a, b, c and d in turn builds one factory per argument. With
			// f(a,b,c,d)=a*b-c*d and arguments 2, 3, 4 and 1, the fourth application calls f with
			// thunks yielding 2, 3, 4 and 1, giving 6-4=2.
			return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>>>() {
				@Override
				public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>> invoke(
						final common.OriginContext originCtx, final Object[] firstArgs, final Object[] namedargs) {
					return new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>>() {
						@Override
						public final common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>> invoke(
								final common.OriginContext originCtx, final Object[] secondArgs, final Object[] namedargs) {
							return new common.NodeFactory<common.NodeFactory<? extends java.lang.Object>>() {
								@Override
								public final common.NodeFactory<? extends java.lang.Object> invoke(
										final common.OriginContext originCtx, final Object[] thirdArgs, final Object[] namedargs) {
									return new common.NodeFactory<java.lang.Object>() {
										@Override
										public final java.lang.Object invoke(final common.OriginContext originCtx,
												final Object[] fourthArgs, final Object[] namedargs) {
											// The four thunks each read element 0 of their
											// captured array only when f demands that argument, so
											// unused arguments stay unevaluated; named arguments
											// go through as null.
											return ((NodeFactory<? extends Object>) context.childAsIs(Pcurry4.i_f)).
													invoke(originCtx, new Object[] {
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(firstArgs, 0); } }),
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(secondArgs, 0); } }),
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(thirdArgs, 0); } }),
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(fourthArgs, 0); } })
											}, null);
										}

										@Override
										public final common.TypeRep getType() {
											new common.VarTypeRep();
											new common.VarTypeRep();
											// Types this final stage as a one-argument function
											// from its argument type to its result type.
											return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
													new java.lang.String[] {}), new common.BaseTypeRep("b157")),
													new common.BaseTypeRep("b158"));
										}

										@Override
										public final java.lang.String toString() {
											return "lambda at silver:core:Function.sv:23:36";
										}
									};
								}

								@Override
								public final common.TypeRep getType() {
									new common.VarTypeRep();
									new common.VarTypeRep();
									new common.VarTypeRep();
									// Types this stage as a one-argument function whose result is
									// the final stage's function type, mirroring the nesting of
									// the factories.
									return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
											new java.lang.String[] {}), new common.BaseTypeRep("b156")), new common.AppTypeRep(
											new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] {}),
													new common.BaseTypeRep("b157")), new common.BaseTypeRep("b158")));
								}

								@Override
								public final java.lang.String toString() {
									return "lambda at silver:core:Function.sv:23:27";
								}
							};
						}

						@Override
						public final common.TypeRep getType() {
							new common.VarTypeRep();
							new common.VarTypeRep();
							new common.VarTypeRep();
							new common.VarTypeRep();
							// Types the second stage as a one-argument function that returns the
							// two remaining stages.
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
									new java.lang.String[] {}), new common.BaseTypeRep("b155")), new common.AppTypeRep(
									new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] {}),
											new common.BaseTypeRep("b156")),
									new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
											new java.lang.String[] {}), new common.BaseTypeRep("b157")),
											new common.BaseTypeRep("b158"))));
						}

						@Override
						public final java.lang.String toString() {
							return "lambda at silver:core:Function.sv:23:18";
						}
					};
				}

				@Override
				public final common.TypeRep getType() {
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();
					// Types the outermost returned factory as four nested one-argument functions,
					// one per remaining application.
					return new common.AppTypeRep(new common.AppTypeRep(
							new common.FunctionTypeRep(1, new java.lang.String[] {}), new common.BaseTypeRep("b154")),
							new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
									new java.lang.String[] {}), new common.BaseTypeRep("b155")),
									new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
											new java.lang.String[] {}), new common.BaseTypeRep("b156")),
											new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,
													new java.lang.String[] {}), new common.BaseTypeRep("b157")),
													new common.BaseTypeRep("b158")))));
				}

				@Override
				public final java.lang.String toString() {
					return "lambda at silver:core:Function.sv:23:9";
				}
			};
		} catch (final Throwable t) {
			// This catch covers only decoration and construction of the outer factory; exceptions
			// thrown later while the returned factories are applied are not wrapped here.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry4", t);
		}
	}

	/**
	 * Shared instance through which curry4 can be passed around and applied as a function value.
	 */
	public static final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>>>> factory = new Factory();

	public static final class Factory
			extends
							common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>>>> {
		@Override
		public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends java.lang.Object>>>> invoke(
				final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads the function from children[0] alone and ignores annotations, so the array
			// needs at least one element.
			return Pcurry4.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// New variables are created on each call, so distinct uses of the type get distinct
			// variables.
			final VarTypeRep typeVar154 = new VarTypeRep();
			final VarTypeRep typeVar155 = new VarTypeRep();
			final VarTypeRep typeVar156 = new VarTypeRep();
			final VarTypeRep typeVar157 = new VarTypeRep();
			final VarTypeRep typeVar158 = new VarTypeRep();
			// Describes a one-argument function whose argument is a four-argument function from
			// the first four variables to the fifth. It returns the curried chain first to second
			// to third to fourth to fifth.
			return new AppTypeRep(
					new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}),
							new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
									new FunctionTypeRep(4, new java.lang.String[] {}), typeVar154), typeVar155),
									typeVar156), typeVar157), typeVar158)),
					new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}), typeVar154),
							new AppTypeRep(
									new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}),
											typeVar155),
									new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}), typeVar156),
											new AppTypeRep(
													new AppTypeRep(new FunctionTypeRep(1, new java.lang.String[] {}), typeVar157),
											typeVar158)))));
		}

		@Override
		public final java.lang.String toString() {
			// Returns the full name so that printed function values and traces identify curry4.
			return "silver:core:curry4";
		}
	}

}
