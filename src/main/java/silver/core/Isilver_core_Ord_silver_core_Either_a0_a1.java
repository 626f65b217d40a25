/*
 * Derived ordering on Either values in which every Left sorts before every Right. compare matches
 * the first argument's production and then the second's. Two Lefts go to the first type's
 * ordering, two Rights go to the second's, and mixed pairs return a fixed -1 or 1. Children are
 * wrapped in thunks, so a payload is read only when its pair needs comparing. Any other production
 * raises an error through Perror.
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

public class Isilver_core_Ord_silver_core_Either_a0_a1 implements silver.core.COrd  {
	/**
	 * Orderings for the Left payload type and the Right payload type, respectively.
	 */
	public final COrd d_silver_core_Ord_a0;
	public final COrd d_silver_core_Ord_a1;
	public Isilver_core_Ord_silver_core_Either_a0_a1(final COrd d_silver_core_Ord_a0, final COrd d_silver_core_Ord_a1) {
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		this.d_silver_core_Ord_a1 = d_silver_core_Ord_a1;
	}

	@Override
	public final silver.core.CEq getSuper_silver_core_Eq() {
		// Eq superclass built from the two payload Eq instances, in the same Left-then-Right
		// order.
		return new silver.core.Isilver_core_Eq_silver_core_Either_a0_a1(d_silver_core_Ord_a0.getSuper_silver_core_Eq(), d_silver_core_Ord_a1.getSuper_silver_core_Eq());
	}
	@Override
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotations) {return new PatternLazy<NEither, Integer>() {
			@Override
			public final Integer eval(final common.DecoratedNode context,final NEither scrutineeIter
				) {
				final NEither scrutineeNode;
				scrutineeNode = scrutineeIter;
				// The first argument is a Right, so the result now depends only on which
				// production the second argument is.
				if(scrutineeNode instanceof Pright) {
					final Thunk<Object> aRight = new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
									return ((Pright)scrutineeNode).getChild_value();
								
					}
					});
					return new PatternLazy<NEither, Integer>() {
					@Override
					public final Integer eval(final common.DecoratedNode context,final NEither scrutineeIter
						) {
						final NEither scrutineeNode;
						scrutineeNode = scrutineeIter;
						if(scrutineeNode instanceof Pright) {
							final Thunk<Object> bRight = new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
											return ((Pright)scrutineeNode).getChild_value();
										
							}
							});
							// Example: Right(5) vs Right(7) returns whatever the second type's
							// compare gives for 5 and 7.
							return ((Integer)(((NodeFactory<Integer>)(d_silver_core_Ord_a1.getMember_compare())).invoke(originCtx, new Object[] {aRight, bRight}, null)));
						}
						else if(scrutineeNode instanceof Pleft) {
							// Right vs Left: the first is greater, e.g. Right(0) vs Left(9) gives
							// 1 without comparing payloads.
							return 1;
						}
						return ((Integer)(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}.eval(context, ((NEither)(Util.demandIndex(args, 1))));
				}
				else if(scrutineeNode instanceof Pleft) {
					final Thunk<Object> aLeft = new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
									return ((Pleft)scrutineeNode).getChild_value();
								
					}
					});
					return new PatternLazy<NEither, Integer>() {
					@Override
					public final Integer eval(final common.DecoratedNode context,final NEither scrutineeIter
						) {
						final NEither scrutineeNode;
						scrutineeNode = scrutineeIter;
						if(scrutineeNode instanceof Pright) {
							// Left vs Right: the first is smaller, so the result is -1 whatever
							// the payloads are.
							return -1;
						}
						else if(scrutineeNode instanceof Pleft) {
							final Thunk<Object> bLeft = new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
											return ((Pleft)scrutineeNode).getChild_value();
										
							}
							});
							// Both are Left, so the payloads are compared with the first type
							// parameter's ordering.
							return ((Integer)(((NodeFactory<Integer>)(d_silver_core_Ord_a0.getMember_compare())).invoke(originCtx, new Object[] {aLeft, bLeft}, null)));
						}
						return ((Integer)(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
					}
				}.eval(context, ((NEither)(Util.demandIndex(args, 1))));
				}
				// Reached only for a first argument that is neither Pright nor Pleft.
				return ((Integer)(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
			}
		}.eval(Isilver_core_Ord_silver_core_Either_a0_a1.context, (((NEither)(Util.demandIndex(args, 0)))));
				
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep typeA = new VarTypeRep();
				final VarTypeRep typeB = new VarTypeRep();
				// Two-argument function from two Either values over the same two type variables to
				// Integer; typeA and typeB are shared by both arguments.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeA), typeB)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeA), typeB)), new BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Derive.sv:230:18";
			}
		};
	}
	static final DecoratedNode context = TopNode.singleton;
}
