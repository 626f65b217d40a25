/*
 * Supplies the Applicative instance for IO, with the IO Apply instance as its superclass. Its pure
 * member wraps a value in a state-passing action: a PstateIO holding a one-argument function from
 * an IOToken to an IOVal. When that action runs, it hands back the token it received together with
 * the value. Sequencing pure with other IO actions therefore adds no effect.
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
 * Applicative for IO: pure(x) is the action that does nothing and gives x.
 */
public class Isilver_core_Applicative_silver_core_IO implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CApply getSuper_silver_core_Apply(){
			// A new Apply instance is built on every call, and it carries no fields of its own, so
			// any two are interchangeable.
			return new Isilver_core_Apply_silver_core_IO();
		}


	@Override
	public NodeFactory<NIO> getMember_pure() {
		return new NodeFactory<NIO>() {
			@Override
			public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[0] is passed on as given, without demandIndex, so building pure(x) does not
				// force x here.
				return new PstateIO(false, new NodeFactory<NIOVal>() {
					@Override
					public final NIOVal invoke(final OriginContext originCtx, final Object[] stateArgs, final Object[] namedArgs) {
						// No effect: the incoming token is passed on as it is, with the value
						// beside it.
						return new Pioval(false, stateArgs[0], args[0]);
					}
					@Override
					public final TypeRep getType() {
						final VarTypeRep t1 = new VarTypeRep();
						// Type of the inner step: IOToken -> IOVal t1, with a fresh variable for
						// the value.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), t1));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:IO.sv:93:24";
					}
				});
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep t1 = new VarTypeRep();
				final VarTypeRep t2 = new VarTypeRep();
				// pure's type is t1 -> IO t1.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), t1), new AppTypeRep(new BaseTypeRep("silver:core:IO"), t1));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:IO.sv:93:9";
			}
		};
	}

}
