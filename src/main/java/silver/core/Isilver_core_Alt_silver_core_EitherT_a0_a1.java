/*
 * Gives EitherT an alternative-choice operation over an inner monad supplied at construction. alt
 * builds a new EitherT whose computation binds the run result of the first operand and
 * pattern-matches on the Either it produces. On that match it either substitutes the run result of
 * the second operand or re-wraps the first result with pure. The functor superclass is obtained by
 * walking the monad's Bind, Apply and Functor superclasses. Both bind and pure come from the same
 * monad instance, so every step runs in that one monad.
 */
package silver.core;

@SuppressWarnings({"unchecked", "unused"})
public class Isilver_core_Alt_silver_core_EitherT_a0_a1 implements silver.core.CAlt {
	static final common.DecoratedNode context = common.TopNode.singleton;
	
	// Instance member storage
	public final CMonad d_silver_core_Monad_a1;

  // Each instance has a constructor taking its parameter members
	public Isilver_core_Alt_silver_core_EitherT_a0_a1(CMonad d_silver_core_Monad_a1) {
		this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
	}

	public final silver.core.CFunctor getSuper_silver_core_Functor() {
		// A new EitherT functor instance is built on each call from the functor reached through
		// the monad's superclass chain.
		return new silver.core.Isilver_core_Functor_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
	}
	// Runs the first computation and falls back to the second one when it yields a left
	public common.NodeFactory<silver.core.NEitherT> getMember_alt() {
		return new common.NodeFactory<silver.core.NEitherT>() {
			public final silver.core.NEitherT invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedNargs) {
				// The whole bind pipeline sits inside a thunk given to PeitherT, so neither
				// operand's run attribute is accessed until the resulting EitherT's computation is
				// demanded.
				return new silver.core.PeitherT(false, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
					public final java.lang.Object eval() {
						// bind receives the first operand's run attribute, read through
						// attrAccessCopyPoly, and a one-argument continuation. That continuation
						// is handed the Either produced by the computation as bindArgs[0].
						return ((common.NodeFactory<java.lang.Object>)common.Util.<common.NodeFactory<java.lang.Object>>uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return originCtx.attrAccessCopyPoly(((silver.core.NEitherT)common.Util.<silver.core.NEitherT>demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT)); } }), new common.NodeFactory<java.lang.Object>() {
							public final java.lang.Object invoke(final common.OriginContext originCtx, final java.lang.Object[] bindArgs, final java.lang.Object[] namedNargs) {
								return new common.PatternLazy<silver.core.NEither, java.lang.Object>() {
									public final java.lang.Object eval(final common.DecoratedNode context, final silver.core.NEither scrutineeIter) {
										final silver.core.NEither scrutineeNode = scrutineeIter;
										if (scrutineeNode instanceof silver.core.Pleft) {
											final common.Thunk<java.lang.Object> child_value = new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
												public final java.lang.Object eval() {
													return ((silver.core.Pleft)scrutineeNode).getChild_value();
												}
											});
											return new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
												public final java.lang.Object eval() {
													{
														// On a left the carried value is not consulted, and
														// the result is the second operand's run
														// computation. For example, alt(failing, fallback)
														// yields whatever fallback produces, left or right.
														return originCtx.attrAccessCopyPoly(((silver.core.NEitherT)common.Util.<silver.core.NEitherT>demandIndex(args, 1)).synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT));
													}
												}
											}).eval();
										} else if (scrutineeNode instanceof silver.core.Pright) {
											final common.Thunk<java.lang.Object> child_value = new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
												public final java.lang.Object eval() {
													return ((silver.core.Pright)scrutineeNode).getChild_value();
												}
											});
											return new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
												public final java.lang.Object eval() {
													{
														// On a right, the whole matched Either in
														// bindArgs[0], not just its child, is passed to
														// pure. The first operand's successful result is
														// therefore returned unchanged, and the second
														// operand is never run.
														return ((common.NodeFactory<java.lang.Object>)common.Util.<common.NodeFactory<java.lang.Object>>uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.<java.lang.Object>demandIndex(bindArgs, 0); } })}, null);
													}
												}
											}).eval();
										} else {
											// Any constructor other than left or right ends in
											// matchFail, which calls Perror with the
											// pattern-failure message.
											return matchFail.eval();
										}
									}
									final common.Thunk<java.lang.Object> matchFail = new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
										public final java.lang.Object eval() {
											return silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Either.sv:179:6\n"));
										}
									});
								}.eval(Isilver_core_Alt_silver_core_EitherT_a0_a1.context, ((silver.core.NEither)(common.Util.demandIndex(bindArgs, 0))));
							}
							@Override
							public final common.TypeRep getType() {
								common.TypeRep f = new common.VarTypeRep();
								common.TypeRep b = new common.VarTypeRep();
								common.TypeRep a = new common.VarTypeRep();
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), new common.BaseTypeRep("b670")), new common.BaseTypeRep("b73214"))), new common.AppTypeRep(new common.BaseTypeRep("b668"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), new common.BaseTypeRep("b670")), new common.BaseTypeRep("b73214"))));
							}
							@Override
							public final java.lang.String toString() { return "lambda at silver:core:Either.sv:178:6"; }
						}}, null);
					}
				}));
			}
			@Override
			public final common.TypeRep getType() {
				common.TypeRep a0 = new common.VarTypeRep();
				common.TypeRep a1 = new common.VarTypeRep();
				common.TypeRep a2 = new common.VarTypeRep();
				// Three type variables are shared across both parameters and the result, giving
				// EitherT a0 a1 a2 -> EitherT a0 a1 a2 -> EitherT a0 a1 a2.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), a0), a1), a2)), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), a0), a1), a2)), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), a0), a1), a2));
			}
			@Override
			public final java.lang.String toString() { return "lambda at silver:core:Either.sv:176:8"; }
		};
	}

}
