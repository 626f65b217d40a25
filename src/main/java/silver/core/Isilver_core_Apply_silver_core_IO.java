/*
 * Supplies the Apply instance for IO, with the IO Functor as its superclass. ap builds a PstateIO
 * whose step decorates both IO arguments and threads the token through their stateIn and stateOut
 * attributes. The first node gets the incoming token, and the second gets the first node's
 * stateOut. The result pairs the second node's stateOut with the first node's stateVal function
 * applied to the second node's stateVal. All attribute reads happen inside thunks, so none is made
 * until the IOVal's parts are demanded.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Apply for IO: ap(iof, iox) runs iof, then iox, and gives iof's function applied to iox's result.
 */
public class Isilver_core_Apply_silver_core_IO implements CApply {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			return new Isilver_core_Functor_silver_core_IO();
		}


	@Override
	public NodeFactory<NIO> getMember_ap() {
		return new NodeFactory<NIO>() {
			@Override
			public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PstateIO(false, new NodeFactory<NIOVal>() {
					@Override
					public final NIOVal invoke(final OriginContext originCtx, final Object[] stateArgs, final Object[] namedArgs) {
						// The function's action runs on the incoming token and the argument's
						// action on the token the first one leaves, so effects happen function
						// first.
						final Lazy[] rfInhs = new Lazy[NIO.num_inh_attrs];
						// The function action's stateIn is the incoming token, read from stateArgs
						// through demandIndex only when the attribute is asked for.
						rfInhs[Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
							public final Object eval(final DecoratedNode context) {
								return Util.demandIndex(stateArgs, 0);
							}
						};
						// demandIndex forces args[0] here, when the step runs, before any of its
						// attributes is read.
						final DecoratedNode rf = ((NIO)Util.demandIndex(args, 0)).decorate(Isilver_core_Apply_silver_core_IO.context, rfInhs);
						final Lazy[] rxInhs = new Lazy[NIO.num_inh_attrs];
						rxInhs[Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
							public final Object eval(final DecoratedNode context) {
								// This link orders the effects: the argument action's stateIn is
								// the function action's stateOut, so asking for rx's token first
								// demands rf's.
								return rf.synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
							}
						};
						final DecoratedNode rx = ((NIO)Util.demandIndex(args, 1)).decorate(Isilver_core_Apply_silver_core_IO.context, rxInhs);
						// The IOVal holds the final token first and the result value second, the
						// same order pure uses.
						return new Pioval(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The final token is rx's stateOut, which pulls rf's stateOut
								// through rxInhs, so demanding it runs both actions in order.
								return rx.synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// rf's stateVal is the function, invoked with a thunk of rx's
								// stateVal, so the argument's value is read only if the function
								// uses it.
								return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(rf.synthesized(Init.silver_core_stateVal__ON__silver_core_IO))).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return rx.synthesized(Init.silver_core_stateVal__ON__silver_core_IO);
									}
								}) }, null);
							}
						}));
					}
					@Override
					public final TypeRep getType() {
						final VarTypeRep t1 = new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), t1));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:IO.sv:86:30";
					}
				});
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep t1 = new VarTypeRep();
				final VarTypeRep t2 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), t1), t2))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), t1)), new AppTypeRep(new BaseTypeRep("silver:core:IO"), t2));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:IO.sv:86:8";
			}
		};
	}

}
