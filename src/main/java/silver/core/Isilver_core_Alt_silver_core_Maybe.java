/*
 * Gives Maybe an Alt dictionary whose alt picks between two Maybe values by matching on the first
 * one. invoke builds its answer through a chain of thunks that are each evaluated straight away.
 * So the first operand is always demanded during the call, while the second is demanded only on
 * nothing.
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
 * Alt for Maybe: the first operand when it is a just, the second operand otherwise. For example,
 * alt(nothing(), just(2)) is just(2) and alt(just(1), just(2)) is just(1).
 */
public class Isilver_core_Alt_silver_core_Maybe implements CAlt {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			// A new Maybe Functor dictionary is made on each call rather than kept in a field.
			return new Isilver_core_Functor_silver_core_Maybe();
		}
	@Override
	public NodeFactory<NMaybe> getMember_alt() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// The outer thunk is evaluated at once by the trailing eval, so invoke returns a
				// value, not a pending thunk.
				return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
					public final NMaybe eval() {
						final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
							public final NMaybe eval() {
								// This is the scrutinee: the first operand, forced here when the
								// pattern match evaluates matchExpr.
								return (NMaybe)Util.demandIndex(args, 0);
							}
						});
						final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
							// Reached only for an NMaybe that is neither just nor nothing.
							public final NMaybe eval() {
								return (NMaybe)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:32:4\n")));
							}
						});
						// The match runs against the shared TopNode context held in the static
						// field, not against a node of its own.
						return new PatternLazy<NMaybe, NMaybe>() {
							@Override
							public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
								final NMaybe scrutineeNode = scrutineeIter;
								// A just is returned unchanged and args[1] is never demanded.
								if (scrutineeNode instanceof Pjust) {
									return scrutineeNode;
								}
								// On nothing, the second operand is the result, whatever it is.
								if (scrutineeNode instanceof Pnothing) {
									return (NMaybe)Util.demandIndex(args, 1);
								}
								return matchFail.eval();
							}
						}.eval(Isilver_core_Alt_silver_core_Maybe.context, matchExpr.eval());
					}
				}).eval();
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_71842 = new VarTypeRep();
				// Maybe a -> Maybe a -> Maybe a, with one fresh variable shared by both operands
				// and the result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_71842)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_71842)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_71842));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:Maybe.sv:31:8";
			}
		};
	}
		
}
