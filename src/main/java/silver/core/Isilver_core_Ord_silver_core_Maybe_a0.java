/*
 * Provides a comparison for Maybe values, built from an ordering instance for the element type
 * that is supplied at construction. compare matches the first argument's production, then the
 * second's, and returns a three-way Integer. Two nothing values give 0, nothing against just gives
 * 1, just against nothing gives -1, so nothing sorts after every just. Two just values defer
 * entirely to the element instance. Any other production raises an error through Perror.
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

public class Isilver_core_Ord_silver_core_Maybe_a0 implements COrd {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Element-type ordering dictionary; it decides the result when both sides are just, and its Eq
	 * superclass feeds this instance's Eq superclass.
	 */
	public final COrd d_silver_core_Ord_a0;

	public Isilver_core_Ord_silver_core_Maybe_a0(final COrd _d_silver_core_Ord_a0) {
		this.d_silver_core_Ord_a0 = _d_silver_core_Ord_a0;
	}

	public final CEq getSuper_silver_core_Eq() {
		// Deriving the Maybe equality from the element Ord's own Eq superclass keeps equality and
		// ordering consistent for the same element type.
		return new Isilver_core_Eq_silver_core_Maybe_a0(d_silver_core_Ord_a0.getSuper_silver_core_Eq());
	}

	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {

			public final TypeRep getType() {
				// One type variable is shared by both argument types, so the two Maybe arguments
				// must carry the same element type.
				final VarTypeRep freshTypeVar_279 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[0]),
					new AppTypeRep(new BaseTypeRep("silver:core:Maybe"),freshTypeVar_279)),
						new AppTypeRep(new BaseTypeRep("silver:core:Maybe"),freshTypeVar_279)),new BaseTypeRep("Integer"));
			}

			public final String toString() { return "lambda at silver:core:Derive.sv:230:18"; }

			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The outer match inspects args[0] in the shared top-level context; each branch
				// then runs a second match on args[1].
				return new PatternLazy<NMaybe, Integer>() {

					@SuppressWarnings("unchecked")
					public final Integer eval(final DecoratedNode context, final NMaybe scrutineeIter) {
						NMaybe scrutineeNode = (NMaybe)scrutineeIter;
						if (scrutineeNode instanceof Pnothing) {
							return new PatternLazy<NMaybe, Integer>() {

								@SuppressWarnings("unchecked")
								public final Integer eval(final DecoratedNode context, final NMaybe scrutineeIter) {
									NMaybe scrutineeNode = (NMaybe)scrutineeIter;
									if (scrutineeNode instanceof Pnothing) {
										return 0;
									}
									else if (scrutineeNode instanceof Pjust) {
										// Example: compare(nothing, just(x)) lands here and yields
										// 1 without ever touching x.
										return 1;
									}
									else
									return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")));
								}

							}.eval(context,(NMaybe)Util.demandIndex(args, 1));
						}
						else if (scrutineeNode instanceof Pjust) {
							// The payload is held lazily, so it is evaluated only if the element
							// comparison forces it.
							Thunk<Object> a0 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override public final Object eval() {
									return ((Pjust)scrutineeNode).getChild__G_0();
								}
							});
							return new PatternLazy<NMaybe, Integer>() {

								@SuppressWarnings("unchecked")
								public final Integer eval(final DecoratedNode context, final NMaybe scrutineeIter) {
									NMaybe scrutineeNode = (NMaybe)scrutineeIter;
									if (scrutineeNode instanceof Pnothing) {
										// Mirror of the case above: compare(just(x), nothing)
										// yields -1, again leaving x unevaluated.
										return -1;
									}
									else if (scrutineeNode instanceof Pjust) {
										Thunk<Object> b0 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override public final Object eval() {
												return ((Pjust)scrutineeNode).getChild__G_0();
											}
										});
										// Both payloads are passed as thunks, and the returned
										// sign comes straight from the element instance, for
										// example compare(just(2), just(5)) returns whatever
										// Integer compare gives for 2 and 5.
										return (Integer)((NodeFactory)Util.uncheckedCast(d_silver_core_Ord_a0.getMember_compare())).invoke(originCtx, new Object[]{a0,
											b0},null);
									}
									else
									return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")));
								}

							}.eval(context,(NMaybe)Util.demandIndex(args, 1));
						}
						else
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")));
					}

				}.eval(Isilver_core_Ord_silver_core_Maybe_a0.context,(NMaybe)Util.demandIndex(args, 0));
			}

		};
	}

}
