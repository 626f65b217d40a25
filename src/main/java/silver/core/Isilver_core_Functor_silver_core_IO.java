/*
 * Functor for IO. map wraps f and io in a new stateIO action. Its step decorates io with the
 * incoming token, then builds an IOVal whose state is io's stateOut and whose value is f applied
 * to io's stateVal. Both parts are thunks over the one decoration.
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
 * Functor for IO: map(f, io) is the action that runs io and gives f of its result.
 */
public class Isilver_core_Functor_silver_core_IO implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;


	@Override
	public NodeFactory<NIO> getMember_map() {
		return new NodeFactory<NIO>() {
			@Override
			public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A new stateIO action: given the incoming token it runs io on that token.
				return new PstateIO(false, new NodeFactory<NIOVal>() {
					@Override
					public final NIOVal invoke(final OriginContext originCtx, final Object[] stateArgs, final Object[] namedArgs) {
						// The array is sized for every IO inherited attribute. Only stateIn is
						// set, so the other slots stay null.
						final Lazy[] rInhs = new Lazy[NIO.num_inh_attrs];
						rInhs[Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
							public final Object eval(final DecoratedNode context) {
								// The token is demanded only when io reads stateIn.
								return Util.demandIndex(stateArgs, 0);
							}
						};
						// io is decorated as soon as the step is invoked. r is shared by both
						// thunks below, so the state and the value come from the same decoration
						// of io.
						final DecoratedNode r = ((NIO)Util.demandIndex(args, 1)).decorate(Isilver_core_Functor_silver_core_IO.context, rInhs);
						// The token after the action is the action's own stateOut; only the value
						// is changed, and f runs only when that value is demanded.
						return new Pioval(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return r.synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// f is args[0]. It is called with a single thunk argument and no
								// named arguments.
								return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(Util.demandIndex(args, 0))).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return r.synthesized(Init.silver_core_stateVal__ON__silver_core_IO);
									}
								}) }, null);
							}
						}));
					}
					@Override
					public final TypeRep getType() {
						final VarTypeRep t1 = new VarTypeRep();
						// The step's type: IOToken -> IOVal of a fresh variable.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), t1));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:IO.sv:80:31";
					}
				});
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep t1 = new VarTypeRep();
				final VarTypeRep t2 = new VarTypeRep();
				// map's type: (t1 -> t2, IO t1) -> IO t2.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), t1), t2)), new AppTypeRep(new BaseTypeRep("silver:core:IO"), t1)), new AppTypeRep(new BaseTypeRep("silver:core:IO"), t2));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:IO.sv:80:8";
			}
		};
	}

}
