/*
 * Supplies the Alt instance for MaybeT over an inner monad whose dictionary is passed to the
 * constructor. alt builds a MaybeT whose run action binds the first argument's run result in the
 * inner monad. A Just result is returned through the inner monad's pure, and a Nothing result
 * switches to the second argument's run action. The bind is deferred in a thunk inside the new
 * MaybeT node. The Functor superclass is derived from the same dictionary.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.Thunk;
import common.VarTypeRep;

public class Isilver_core_Alt_silver_core_MaybeT_a0 implements CAlt {
	static final DecoratedNode context = common.TopNode.singleton;
	/**
	 * Inner monad dictionary. It supplies bind and pure for alt and the Functor used for the
	 * superclass, and both methods dereference it.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Alt_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0){
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
		// The MaybeT Functor is built from the inner monad's Functor, reached through Bind and
		// then Apply.
		return new Isilver_core_Functor_silver_core_MaybeT_a0(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
	}
	@Override
	public NodeFactory<NMaybeT> getMember_alt() {
		return new NodeFactory<NMaybeT>() {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// bind is not called here; it runs only when the thunk held by the new MaybeT node
				// is forced.
				return new PmaybeT(false,new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((NodeFactory)(common.Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())
							)).invoke(originCtx,new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									// First operand of bind: the first argument's run attribute,
									// read through originCtx.
									return originCtx.attrAccessCopyPoly(((NMaybeT)(common.Util.demandIndex(args,0))).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
								}
							
							}),new NodeFactory<Object>() {
							
								@Override
								public final Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedNodes) {
									return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											final Thunk<NMaybe> matchExpr = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
												public final NMaybe eval() {
													return (NMaybe)(common.Util.demandIndex(innerArgs,0));
												}
											});
											return (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													final Thunk<Object> matchFail = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return Perror.invoke(originCtx
															,new common.StringCatter("Error: pattern match failed at silver:core Maybe.sv:148:6\n"));
														}
													});
													return new PatternLazy<NMaybe, Object>() {
														@Override
														public final Object eval(final DecoratedNode context, final NMaybe scrutineeIter) {
															NMaybe scrutineeNode = scrutineeIter;
															// Just: the whole Maybe, not its contained value,
															// goes to pure, so the first run's Just is lifted
															// back unchanged into the inner monad.
															if (scrutineeNode instanceof Pjust) {
																new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return ((Pjust)scrutineeNode).getChild__G_0();
																	}
																});
																return (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return matchFail.eval();
																			}
																		});
																		return ((NodeFactory)(common.Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())
																			)).invoke(originCtx,new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return (Object)(common.Util.demandIndex(innerArgs,0));
																			}
																		})},null);
																	}
																}).eval();
															}
															 else 
																if (scrutineeNode instanceof Pnothing) {
																// Nothing: the result is the second argument's run
																// action, and only this branch reads the second
																// argument. Example: if the first run yields
																// nothing, alt yields whatever the second run
																// yields.
																return originCtx.attrAccessCopyPoly(((NMaybeT)(common.Util.demandIndex(args,1))).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
															}
															 else {
																// Neither Just nor Nothing: raises the pattern-match
																// error.
																return matchFail.eval();
															}
														}
													}.eval(context,matchExpr.eval());
												}
											}).eval();
										}
									}).eval();
								}
// Type of the continuation: a one-argument function from a Maybe to an application of a named base
// type to that same Maybe.
public final common.TypeRep getType(){
VarTypeRep freshTypeVar_1 = new VarTypeRep();
VarTypeRep freshTypeVar_2 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]),new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"),new common.BaseTypeRep("b71954"))),new common.AppTypeRep(new common.BaseTypeRep("b307"),new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"),new common.BaseTypeRep("b71954"))));}
public final String toString()
{
return "lambda at silver:core:Maybe.sv:147:6";
}
}}, null);
					}
				}));
			}
// Type of alt: two MaybeT values sharing two fresh type variables in, one such MaybeT out.
public final common.TypeRep getType(){
VarTypeRep freshTypeVar_307 = new VarTypeRep();
VarTypeRep freshTypeVar_71954 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"),freshTypeVar_307),freshTypeVar_71954)),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"),freshTypeVar_307),freshTypeVar_71954)),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"),freshTypeVar_307),freshTypeVar_71954));}
public final String toString()
{
return "lambda at silver:core:Maybe.sv:145:8";
}
};
	}
}
