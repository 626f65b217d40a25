/*
 * Compares two Unit values. Unit has a single production, so the only successful outcome is 0. Any
 * other production on either side raises an error through Perror.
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
import common.TopNode;
import common.TypeRep;
import common.Util;

public class Isilver_core_Ord_silver_core_Unit implements COrd {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Carries no dictionaries, because Unit has no type parameters to order.
	 */
	public Isilver_core_Ord_silver_core_Unit() {
	}

	public final CEq getSuper_silver_core_Eq() {
		// A new Unit equality instance is returned on each call as the Ord superclass.
		return new Isilver_core_Eq_silver_core_Unit();
	}

	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {

			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[0]),
					new BaseTypeRep("silver:core:Unit")),new BaseTypeRep("silver:core:Unit")),new BaseTypeRep("Integer"));
			}

			public final String toString() { return "lambda at silver:core:Derive.sv:230:18"; }

			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// First matches args[0], then args[1]; the comparison succeeds only when both are
				// unit productions.
				return new PatternLazy<NUnit, Integer>() {

					@SuppressWarnings("unchecked")
					public final Integer eval(final DecoratedNode context, final NUnit scrutineeIter) {
						NUnit scrutineeNode = (NUnit)scrutineeIter;
						if (scrutineeNode instanceof Punit) {
							return new PatternLazy<NUnit, Integer>() {

								@SuppressWarnings("unchecked")
								public final Integer eval(final DecoratedNode context, final NUnit scrutineeIter) {
									NUnit scrutineeNode = (NUnit)scrutineeIter;
									if (scrutineeNode instanceof Punit) {
										// Both arguments are unit, so they can only be equal and
										// the comparison returns 0.
										return 0;
									}
									else
									return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")));
								}

							}.eval(context,(NUnit)Util.demandIndex(args, 1));
						}
						else
						return (Integer)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!")));
					}

				}.eval(Isilver_core_Ord_silver_core_Unit.context,(NUnit)Util.demandIndex(args, 0));
			}

		};
	}

}
