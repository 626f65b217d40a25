/*
 * Gives pairs a lexicographic comparison, built from two ordering instances, one per component
 * type, that are supplied at construction. compare matches both arguments as pair productions and
 * binds their first and second components as lazy thunks. It compares the first components, and
 * only when that result equals 0 does it compare the second components. A non-pair production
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

public class Isilver_core_Ord_silver_core_Pair_a0_a1 implements COrd {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Ordering dictionary for the first component type; it is always consulted first during
	 * compare.
	 */
	public final COrd d_silver_core_Ord_a0;
	/**
	 * Ordering dictionary for the second component type; it is used only to break ties on the
	 * first component.
	 */
	public final COrd d_silver_core_Ord_a1;

	public Isilver_core_Ord_silver_core_Pair_a0_a1(final COrd _d_silver_core_Ord_a0,
		final COrd _d_silver_core_Ord_a1) {
		this.d_silver_core_Ord_a0 = _d_silver_core_Ord_a0;
		this.d_silver_core_Ord_a1 = _d_silver_core_Ord_a1;
	}

	public final CEq getSuper_silver_core_Eq() {
		// The pair equality instance is built from each component Ord's Eq superclass, so equality
		// follows the same component instances as ordering.
		return new Isilver_core_Eq_silver_core_Pair_a0_a1(d_silver_core_Ord_a0.getSuper_silver_core_Eq(),
			d_silver_core_Ord_a1.getSuper_silver_core_Eq());
	}

	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {

			public final TypeRep getType() {
				// Two distinct type variables, each reused in both argument types, force the two
				// pairs to share component types while letting the components differ from each
				// other.
				final VarTypeRep freshTypeVar_869 = new VarTypeRep();
				final VarTypeRep freshTypeVar_870 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[0]),
					new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),freshTypeVar_869),
						freshTypeVar_870)),
						new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),freshTypeVar_869),
							freshTypeVar_870)),new BaseTypeRep("Integer"));
			}

			public final String toString() { return "lambda at silver:core:Derive.sv:230:18"; }

			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PatternLazy<NPair, Integer>() {

					@SuppressWarnings("unchecked")
					public final Integer eval(final DecoratedNode context, final NPair scrutineeIter) {
						NPair scrutineeNode = (NPair)scrutineeIter;
						if (scrutineeNode instanceof Ppair) {
							// Component thunks defer evaluation: a second component is never
							// forced when the first components already differ.
							Thunk<Object> a0 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override public final Object eval() {
									return ((Ppair)scrutineeNode).getChild_f();
								}
							});
							Thunk<Object> a1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override public final Object eval() {
									return ((Ppair)scrutineeNode).getChild_s();
								}
							});
							return new PatternLazy<NPair, Integer>() {

								@SuppressWarnings("unchecked")
								public final Integer eval(final DecoratedNode context, final NPair scrutineeIter) {
									NPair scrutineeNode = (NPair)scrutineeIter;
									if (scrutineeNode instanceof Ppair) {
										Thunk<Object> b0 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override public final Object eval() {
												return ((Ppair)scrutineeNode).getChild_f();
											}
										});
										Thunk<Object> b1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override public final Object eval() {
												return ((Ppair)scrutineeNode).getChild_s();
											}
										});
										// The outer thunk is evaluated immediately; it only gives
										// the first-component result a local name so that result
										// can be tested and also returned.
										return (Integer)new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
											@Override public final Integer eval() {
												// Holds compare(a0, b0) so the zero test and the
												// fallback return both read from this one thunk.
												Thunk<Integer> res = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
													@Override public final Integer eval() {
														return (Integer)((NodeFactory)Util.uncheckedCast(d_silver_core_Ord_a0.getMember_compare())).invoke(originCtx, new Object[]{a0,
															b0},null);
													}
												});
												// Example: (1, "b") against (1, "a") gives 0 on the
												// first components, so the result is the
												// second-component comparison of "b" with "a". For
												// (0, x) against (2, y) the first result is nonzero
												// and is returned directly, leaving x and y
												// unevaluated.
												return (((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx,
														new Object[]{res,Integer.valueOf(0)},null)).booleanValue() ? (Integer)((NodeFactory)Util.uncheckedCast(d_silver_core_Ord_a1.getMember_compare())).invoke(originCtx, new Object[]{a1,
																b1},null) : res.eval());
											}
										}).eval();
									}
									else
									return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")));
								}

							}.eval(context,(NPair)Util.demandIndex(args, 1));
						}
						else
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")));
					}

				}.eval(Isilver_core_Ord_silver_core_Pair_a0_a1.context,(NPair)Util.demandIndex(args, 0));
			}

		};
	}

}
