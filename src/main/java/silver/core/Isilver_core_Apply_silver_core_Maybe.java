/*
 * Supplies the Apply instance for Maybe, with the Maybe Functor as its superclass. ap forces only
 * its first argument and matches it with a PatternLazy. A Pjust hands its contained function,
 * together with a thunk of the second argument, to the Maybe Functor's map. A Pnothing returns a
 * fresh Pnothing, and any other node falls to an error naming the failed match.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Apply for Maybe: a just function is mapped over the argument, and a nothing function gives
 * nothing without looking at the argument.
 */
public class Isilver_core_Apply_silver_core_Maybe implements CApply {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Apply_silver_core_Maybe(  ) {
	}
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			return new Isilver_core_Functor_silver_core_Maybe();
		}
	@Override
	public NodeFactory<NMaybe> getMember_ap() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// This thunk is built and forced immediately, so the pattern match runs as part of
				// invoke rather than later.
				return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
					public final NMaybe eval() {
						final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
							public final NMaybe eval() {
								// This is the only forcing done before the match: args[0] must
								// evaluate to an NMaybe, or the cast throws a ClassCastException.
								return (NMaybe)Util.demandIndex(args, 0);
							}
						});
						final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
							public final NMaybe eval() {
								// Forced only when the node is neither Pjust nor Pnothing, and
								// Perror's result is cast to NMaybe unchecked.
								return (NMaybe)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:34:4\n")));
							}
						});
						return new PatternLazy<NMaybe, NMaybe>() {
							@Override
							public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
								final NMaybe scrutineeNode = scrutineeIter;
								if (scrutineeNode instanceof Pjust) {
									final Thunk<Object> f = new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											// getChild__G_0 is read inside a thunk, so the
											// function is not taken out of the just until map
											// forces it.
											return ((Pjust)scrutineeNode).getChild__G_0();
										}
									});
									// ap(just(f), x) is map(f, x), so the result is nothing
									// when x is nothing.
									return (NMaybe)new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(originCtx, new Object[] { f, new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return Util.demandIndex(args, 1);
										}
									}) }, null);
								}
								if (scrutineeNode instanceof Pnothing) {
									// args[1] is never forced on this path: ap(nothing, x) gives
									// nothing for any x, even an x whose evaluation would fail.
									return new Pnothing(false);
								}
								// Reached only for a node that is neither Pjust nor Pnothing.
								return matchFail.eval();
							}
						}.eval(Isilver_core_Apply_silver_core_Maybe.context, matchExpr.eval());
					}
				}).eval();
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_71808 = new VarTypeRep();
				VarTypeRep freshTypeVar_71809 = new VarTypeRep();
				// Maybe (a -> b) -> Maybe a -> Maybe b.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_71808), freshTypeVar_71809))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_71808)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_71809));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:Maybe.sv:33:8";
			}
		};
	}
		
}
