/*
 * Implements a function from a list of String-keyed pairs to a list that pairs each key with a
 * list of values, as a node whose one child is the input list. The static invoke decorates a fresh
 * PunList with that list. It then reads both the list and a local attribute defined in Init
 * through the decorated node, and builds the result from the local and the list's head. Almost
 * every step sits inside a Thunk, so heads, keys and values are evaluated only when a consumer
 * demands them. The nested Factory lets callers use the same function through the generic
 * NodeFactory interface and reports its polymorphic type.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_String;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Ptail;

/**
 * Node form of the function, used only so that invoke has a decorated context to read its child
 * and locals from.
 */
public final class PunList extends common.FunctionNode {

	public static final int i_l = 0;

	/**
	 * Count of local attributes, taken from Init; it sets the length of every per-local static
	 * array below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_unList;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * One slot, for the single child l; its inner array is not filled in by this line.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Stores the child as given, possibly an unevaluated thunk; nothing is forced until getChild_l
	 * runs.
	 */
	public PunList(final Object c_l) {
		super();
		this.child_l = c_l;
	}

	private Object child_l;

	public final ConsCell getChild_l() {
		// Forces the child if still lazy and writes the result back, so later calls skip
		// evaluation; a non-ConsCell value fails here with ClassCastException.
		final ConsCell result = (common.ConsCell) common.Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i_l:
			return this.getChild_l();
		default:
			// Any index other than i_l (0) yields null rather than throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i_l:
			// Returns the stored object unforced; after getChild_l has run, this is the cached
			// ConsCell.
			return this.child_l;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a declaration site, so every index gives null.
		switch (i) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		// Indexes are not range-checked here; an index outside 0..num_local_attrs-1 throws
		// ArrayIndexOutOfBoundsException, and the same holds for the child array below, which has
		// length 1.
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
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

	public String getName() {
		return "silver:compiler:definition:flow:driver:unList";
	}

	// Groups adjacent pairs sharing the same key into one pair holding the list of their values.
	public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
		try {
			// Decorating gives a context from which the thunks below read the child and the
			// Init-defined local.
			final DecoratedNode context = new PunList(c_l).decorate(originCtx);

			// Empty input gives nil. Otherwise the && short-circuits: if the local list is empty,
			// the key comparison never runs, Phead is never applied to it, and the new-group
			// branch is taken. For example, with local [("a",[2])] and input head ("a",1), the
			// result is [("a",[1,2])]; with head ("b",1), it is [("b",[1]),("a",[2])].
			return Pnull.invoke(originCtx, context.childAsIsLazy(i_l)).booleanValue()
					? ConsCell.nil
					: !Pnull.invoke(originCtx,
							context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_DumpGraph_sv_50_2_recurse__ON__silver_compiler_definition_flow_driver_unList))
							.booleanValue()
							&& ((Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx,
									new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

										@Override
										public final Object eval() {
											// Key of the local list's head, compared through the
											// String Eq instance with the input head's key.
											return ((NPair) Util.uncheckedCast(Phead.invoke(originCtx,
													context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_DumpGraph_sv_50_2_recurse__ON__silver_compiler_definition_flow_driver_unList))))
													.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
										}

									}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

										@Override
										public final Object eval() {
											return ((NPair) Util.uncheckedCast(Phead.invoke(originCtx,
													context.childAsIsLazy(i_l))))
													.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
										}

									}) }, null)).booleanValue()
									// same key as the grouped head: merge the value into it
									? Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

										@Override
										public final Object eval() {
											// Merged group keeps the input head's key, which
											// equals the local head's key by the test above.
											return new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

												@Override
												public final Object eval() {
													return ((NPair) Util.uncheckedCast(Phead.invoke(originCtx,
															context.childAsIsLazy(i_l))))
															.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
												}

											}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

												@Override
												public final Object eval() {
													// The input head's value goes in front of the values
													// already held by the local's head group, so the
													// input order is kept.
													return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

														@Override
														public final Object eval() {
															return originCtx.attrAccessCopyPoly(((NPair) Util.uncheckedCast(Phead.invoke(originCtx,
																	context.childAsIsLazy(i_l))))
																	.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
														}

													}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

														@Override
														public final Object eval() {
															return ((NPair) Util.uncheckedCast(Phead.invoke(originCtx,
																	context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_DumpGraph_sv_50_2_recurse__ON__silver_compiler_definition_flow_driver_unList))))
																	.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
														}

													}));
												}

											}));
										}

									}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

										@Override
										public final Object eval() {
											// Rest of the local list without its head group, which
											// the merged pair replaces.
											return Ptail.invoke(originCtx,
													context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_DumpGraph_sv_50_2_recurse__ON__silver_compiler_definition_flow_driver_unList));
										}

									}))
									// new key: start a new group in front of the rest
									: Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

										@Override
										public final Object eval() {
											// New group: the input head's key with a one-element
											// value list, placed before the whole local list.
											return new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

												@Override
												public final Object eval() {
													return ((NPair) Util.uncheckedCast(Phead.invoke(originCtx,
															context.childAsIsLazy(i_l))))
															.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
												}

											}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

												@Override
												public final Object eval() {
													return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

														@Override
														public final Object eval() {
															return originCtx.attrAccessCopyPoly(((NPair) Util.uncheckedCast(Phead.invoke(originCtx,
																	context.childAsIsLazy(i_l))))
																	.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
														}

													}), ConsCell.nil);
												}

											}));
										}

									}), context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_DumpGraph_sv_50_2_recurse__ON__silver_compiler_definition_flow_driver_unList));
		} catch (final Throwable t) {
			// Failures raised while this call runs are wrapped with the function name. Thunks that
			// callers force after the return are outside this try.
			throw new TraceException(
					"Error while evaluating function " + "silver:compiler:definition:flow:driver:unList", t);
		}
	}

	/**
	 * Shared factory instance for calling the function through the generic node interface.
	 */
	public static final NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {

		public Factory() {
			super();
		}

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] annotations) {
			// Uses only children[0]; annotations and any further children are ignored.
			return PunList.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {

			// One fresh type variable is shared by argument and result, so the value type a in
			// [Pair<String, a>] matches the element type of each [a] list in the result.
			VarTypeRep freshTypeVar_36707 = new VarTypeRep();

			return new AppTypeRep(
					new AppTypeRep(
							new FunctionTypeRep(
									1,
									new String[] {}),

							new AppTypeRep(
									new BaseTypeRep("[]"),

									new AppTypeRep(
											new AppTypeRep(
													new BaseTypeRep("silver:core:Pair"),
													new BaseTypeRep("String")),

											freshTypeVar_36707

									))),

					new AppTypeRep(
							new BaseTypeRep("[]"),

							new AppTypeRep(
									new AppTypeRep(
											new BaseTypeRep("silver:core:Pair"),
											new BaseTypeRep("String")),

									(
											new AppTypeRep(
													new BaseTypeRep("[]"),

													freshTypeVar_36707

													)

									))

					)

			);
		}

		/**
		 * Same name as getName, so a printed factory identifies the function.
		 */
		public final String toString() {
			return "silver:compiler:definition:flow:driver:unList";
		}
	}

}
