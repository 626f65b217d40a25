/*
 * Supplies the Apply instance for Either, with the Either Functor as its superclass. ap forces
 * only its first argument and matches on it with a PatternLazy. A Pleft is rebuilt as a new left
 * around a thunk of its value. A Pright hands its function, together with a thunk of the second
 * argument, to the Either Functor's map. Any other node falls through to an error naming the
 * failed match.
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
 * Apply for Either: a right function is mapped over the argument, and a left function is returned
 * as a left without looking at the argument.
 */
public class Isilver_core_Apply_silver_core_Either_a0 implements CApply {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Apply_silver_core_Either_a0(  ) {
	}
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			return new Isilver_core_Functor_silver_core_Either_a0();
		}
	@Override
	public NodeFactory<NEither> getMember_ap() {
		return new NodeFactory<NEither>() {
			@Override
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// This thunk is built and forced on the spot, so the whole match runs inside
				// invoke and ap returns a result that has already been matched.
				return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
					public final NEither eval() {
						// matchExpr forces args[0] when it is handed to the PatternLazy below;
						// args[1] stays untouched unless the right branch runs.
						final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
							public final NEither eval() {
								return (NEither)Util.demandIndex(args, 0);
							}
						});
						// matchFail is forced only when the node is neither Pleft nor Pright, and
						// Perror's result is cast to NEither unchecked.
						final Thunk<NEither> matchFail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
							public final NEither eval() {
								return (NEither)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Either.sv:104:4\n")));
							}
						});
						return new PatternLazy<NEither, NEither>() {
							@Override
							public final NEither eval(final DecoratedNode context, final NEither scrutineeIter) {
								final NEither scrutineeNode = scrutineeIter;
								// The first left wins: ap(left(e), x) is a fresh left(e) sharing
								// the same lazy value, whatever x is.
								if (scrutineeNode instanceof Pleft) {
									final Thunk<Object> e = new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((Pleft)scrutineeNode).getChild_value();
										}
									});
									return new Pleft(false, e);
								}
								if (scrutineeNode instanceof Pright) {
									final Thunk<Object> f = new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((Pright)scrutineeNode).getChild_value();
										}
									});
									// ap(right(f), x) returns map(f, x); both f and x go in as
									// thunks, so x is forced only when map demands it.
									return (NEither)new Isilver_core_Functor_silver_core_Either_a0().getMember_map().invoke(originCtx, new Object[] { f, new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return Util.demandIndex(args, 1);
										}
									}) }, null);
								}
								// Reached only when the node is neither Pleft nor Pright.
								return matchFail.eval();
							}
						}.eval(Isilver_core_Apply_silver_core_Either_a0.context, matchExpr.eval());
					}
				}).eval();
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_640 = new VarTypeRep();
				VarTypeRep freshTypeVar_73071 = new VarTypeRep();
				VarTypeRep freshTypeVar_73072 = new VarTypeRep();
				// Either e (a -> b) -> Either e a -> Either e b.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_640), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_73071), freshTypeVar_73072))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_640), freshTypeVar_73071)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_640), freshTypeVar_73072));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:Either.sv:103:8";
			}
		};
	}
		
}
