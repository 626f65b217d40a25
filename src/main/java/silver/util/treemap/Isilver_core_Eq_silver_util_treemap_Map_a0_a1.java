/*
 * Implements equality on tree maps by turning each map into its list of key/value pairs and
 * comparing those lists. The key and value Eq instances given to the constructor are combined into
 * an Eq on pairs, which is wrapped in an Eq on lists. The factory from getMember_eq takes two map
 * arguments and wraps each in a thunk that calls PtoList on it. It then hands both thunks to the
 * list Eq, so a map is only forced when the list comparison needs it.
 */
package silver.util.treemap;

public class Isilver_core_Eq_silver_util_treemap_Map_a0_a1 implements silver.core.CEq {

	static final common.DecoratedNode context = common.TopNode.singleton;

	/**
	 * Key equality; together with d_silver_core_Eq_a1 it builds the pair Eq for the list elements.
	 */
	public final silver.core.CEq d_silver_core_Eq_a0;

	public final silver.core.CEq d_silver_core_Eq_a1;

	public Isilver_core_Eq_silver_util_treemap_Map_a0_a1(final silver.core.CEq keyEq, final silver.core.CEq valueEq) {
		super();
		this.d_silver_core_Eq_a0 = keyEq;
		this.d_silver_core_Eq_a1 = valueEq;
	}

	public common.NodeFactory<java.lang.Boolean> getMember_eq() {
		return new common.NodeFactory<java.lang.Boolean>() {

			public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {

				// Two maps are equal when their lists of key/value pairs are equal
				return ((common.NodeFactory<java.lang.Boolean>)(common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1(Isilver_core_Eq_silver_util_treemap_Map_a0_a1.this.d_silver_core_Eq_a0, Isilver_core_Eq_silver_util_treemap_Map_a0_a1.this.d_silver_core_Eq_a1)).getMember_eq()))).invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					public final Object eval() {
						// Converts the first map to a list only when the list comparison demands
						// this argument.
						return silver.util.treemap.PtoList.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							public final Object eval() {
								// Forces the caller's first argument lazily, inside the thunk,
								// rather than when invoke is entered.
								return common.Util.demandIndex(args, 0);
							}

						}));
					}

				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					public final Object eval() {
						return silver.util.treemap.PtoList.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							public final Object eval() {
								return common.Util.demandIndex(args, 1);
							}

						}));
					}

				}) }, null);
			}

			public final common.TypeRep getType() {

				common.VarTypeRep keyType = new common.VarTypeRep();

				common.VarTypeRep valueType = new common.VarTypeRep();

				// Reports a two-argument function from Map k v and Map k v to Boolean; both maps
				// share the same fresh key and value type variables, so they must have equal
				// types.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep((new common.FunctionTypeRep(2, new String[] {})), (new common.AppTypeRep(new common.AppTypeRep((new common.BaseTypeRep("silver:util:treemap:Map")), keyType), valueType))), (new common.AppTypeRep(new common.AppTypeRep((new common.BaseTypeRep("silver:util:treemap:Map")), keyType), valueType))), (new common.BaseTypeRep("Boolean")));
			}

			public final String toString() {
				return "lambda at silver:util:treemap:TreeMap.sv:98:7";
			}

		};
	}

}
