/*
 * Builds a list from a one-argument function f by pattern matching on a local list x of the
 * decorated function node. When x is a cons cell, the result is a new cons cell. Its head is x's
 * head, left unevaluated, and its tail is a thunk that calls this function again with
 * Ptail.factory composed with f. When x is empty, the result is the empty list. The local is read
 * from the static localAttributes table through the decorated node, so that table must be filled
 * before the first call. Factory exposes the function as a value of type (a -> [a]) -> [a].
 */
package silver.core;

import common.VarTypeRep;

public final class PmfixList extends common.FunctionNode {

	/**
	 * Child index of f; the recursive step reads f lazily through it.
	 */
	public static final int i_f = 0;

	/**
	 * Holds f unevaluated until getChild_f forces it, then the forced factory.
	 */
	private Object child_f;
	/**
	 * Forces f with Util.demand and stores the result back, so later calls skip evaluation. A
	 * value that is not a NodeFactory fails the cast.
	 */
	public final common.NodeFactory<common.ConsCell> getChild_f() {
		common.NodeFactory<common.ConsCell> result = (common.NodeFactory<common.ConsCell>) common.Util.demand(child_f);
		child_f = result; // collect garbage
		return result;
	}

	public PmfixList(final Object f) {
		child_f = f;
	}

	@Override
	public final Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_f();
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_f;
			default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Shared length for occurs_local and every per-local table; the local read by invoke is looked
	 * up in them by an Init constant.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mfixList;
	public static final String[] occurs_local = new String[num_local_attrs];


	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One row, for the single child f.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int attrOccurring) {
		return localInheritedAttributes[attrOccurring];
	}

	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int attrOccurring) {
		return childInheritedAttributes[attrOccurring];
	}

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	@Override
	public final common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public final String getName() {
		return "silver:core:mfixList";
	}

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Decorates a fresh node holding f, then evaluates the match at once. The nested thunks here
	 * are built and immediately evaluated, so only the head and the recursive tail stay lazy. Any
	 * Throwable, including a failed cast or the Perror raised on a match failure, is rethrown as a
	 * TraceException naming mfixList.
	 */
	public static final common.ConsCell invoke(final common.OriginContext originCtx, final Object f) {
		try {
			final common.DecoratedNode context = new PmfixList(f).decorate(originCtx);

			return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
				public final common.ConsCell eval() {
					// Reading x is deferred until the match below evaluates this thunk as its
					// scrutinee.
					final common.Thunk<common.ConsCell> __SV_LOCAL_1123___match_expr_1120 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
						public final common.ConsCell eval() {
							return (common.ConsCell) (context.localAsIs(Init.silver_core_List_sv_68_2_x__ON__silver_core_mfixList));
						}
					});
					return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
						public final common.ConsCell eval() {
							// Calls Perror with a message naming the source position; it is
							// evaluated only when neither pattern matches.
							final common.Thunk<common.ConsCell> __SV_LOCAL_1121___match_fail_1122 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
								public final common.ConsCell eval() {
									return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core List.sv:70:4\n")));
								}
							});
							return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
								public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell __SV_LOCAL_1124_scrutinee) {
									final common.ConsCell scrutinee = __SV_LOCAL_1124_scrutinee;
									// The nil test forces only the first cell of x; the elements
									// themselves stay unevaluated.
									if (!__SV_LOCAL_1124_scrutinee.nil()) {
										// The head is wrapped rather than read, so an element that
										// fails or loops does not stop the cons cell from being
										// built.
										final common.Thunk<Object> __SV_LOCAL_1130___sv_pv_1131_h = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
											public final Object eval() {
												return scrutinee.head();
											}
										});
										new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
											public final common.ConsCell eval() {
												return scrutinee.tail();
											}
										});
										return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
											public final common.ConsCell eval() {
												final common.Thunk<common.ConsCell> __SV_LOCAL_1128___match_fail_1129 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
													public final common.ConsCell eval() {
														return (common.ConsCell)__SV_LOCAL_1121___match_fail_1122.eval();
													}
												});
												return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
													public final common.ConsCell eval() {
														new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
															public final common.ConsCell eval() {
																return (common.ConsCell) __SV_LOCAL_1128___match_fail_1129.eval();
															}
														});
														return (common.ConsCell) (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
															public final common.ConsCell eval() {
																final common.Thunk<Object> __SV_LOCAL_1125_h = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																	public final Object eval() {
																		return __SV_LOCAL_1130___sv_pv_1131_h.eval();
																	}
																});
																// Example: if x evaluates to [1, 2, 3], the result
																// is a cons cell with head 1. Its tail is a thunk
																// that, when forced, calls mfixList with
																// Ptail.factory composed with f. The tail is passed
																// as a thunk rather than evaluated here, so this
																// call does not recurse on its own.
																return silver.core.Pcons.invoke(originCtx, __SV_LOCAL_1125_h, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																	public final Object eval() {
																		return silver.core.PmfixList.invoke(originCtx, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																			public final Object eval() {
																				// childAsIsLazy hands f over without forcing it
																				// here.
																				return common.Util.<Object>uncheckedCast(silver.core.Pcompose.invoke(originCtx, silver.core.Ptail.factory, context.childAsIsLazy(silver.core.PmfixList.i_f)));
																			}
																		})));
																	}
																})));
															}
														}).eval());
													}
												}).eval());
											}
										}).eval());
									}
									// An empty x yields the empty list without using f.
									if (__SV_LOCAL_1124_scrutinee.nil()) {
										return common.ConsCell.nil;
									} else {
										return (common.ConsCell) __SV_LOCAL_1121___match_fail_1122.eval();
									}
								}
							}.eval(context, (((common.ConsCell) (__SV_LOCAL_1123___match_expr_1120.eval()))));
						}
					}).eval());
				}
			}).eval());
		} catch (final Throwable t) {
			// Attaches this function's name to any failure raised while this call evaluates.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:mfixList", t);
		}
	}

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		/**
		 * Ignores the third argument; only children[0] is used as f.
		 */
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmfixList.invoke(originCtx, children[0]);
		}
		public final common.AppTypeRep getType() {
			// A new type variable is made on each call. Within one result it is shared by the
			// argument function and the list it returns, so each request for the type gets an
			// unrelated a.
			final common.VarTypeRep freshTypeVar_370 = new VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), freshTypeVar_370), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_370))), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_370));
		}
		public final String toString() {
			return "silver:core:mfixList";
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
}
