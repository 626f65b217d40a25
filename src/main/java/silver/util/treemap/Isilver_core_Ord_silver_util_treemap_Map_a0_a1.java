package silver.util.treemap;

public class Isilver_core_Ord_silver_util_treemap_Map_a0_a1 implements silver.core.COrd {

	static final common.DecoratedNode context = common.TopNode.singleton;

	public final silver.core.COrd d_silver_core_Ord_a0;

	public final silver.core.COrd d_silver_core_Ord_a1;

	public Isilver_core_Ord_silver_util_treemap_Map_a0_a1(final silver.core.COrd keyOrd, final silver.core.COrd valueOrd) {
		super();
		this.d_silver_core_Ord_a0 = keyOrd;
		this.d_silver_core_Ord_a1 = valueOrd;
	}

	/**
	 * Builds a fresh map Eq on each call from the Eq supers of the key and value Ord instances, so
	 * equality and ordering of maps use the same key and value instances.
	 */
	public final silver.core.CEq getSuper_silver_core_Eq() {
		return
			new silver.util.treemap.Isilver_core_Eq_silver_util_treemap_Map_a0_a1(this.d_silver_core_Ord_a0.getSuper_silver_core_Eq(), this.d_silver_core_Ord_a1.getSuper_silver_core_Eq())
			;
	}

	public common.NodeFactory<java.lang.Integer> getMember_compare() {
		return new common.NodeFactory<java.lang.Integer>() {

			public final java.lang.Integer invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {

				// Maps are ordered by their lists of key/value pairs

				return ((common.NodeFactory<java.lang.Integer>)(common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(new silver.core.Isilver_core_Ord_List_a0(new silver.core.Isilver_core_Ord_silver_core_Pair_a0_a1(Isilver_core_Ord_silver_util_treemap_Map_a0_a1.this.d_silver_core_Ord_a0, Isilver_core_Ord_silver_util_treemap_Map_a0_a1.this.d_silver_core_Ord_a1)).getMember_compare()))).invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					public final Object eval() {
						// Lazily turns the first map into its pair list; it is evaluated only when
						// the list compare needs it.
						return silver.util.treemap.PtoList.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

							public final Object eval() {
								return common.Util.demandIndex(args, 0);
							}

						}));
					}

				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					public final Object eval() {
						// Same conversion for the second map, reading argument index 1.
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

				// Same shape as the Eq type but with an Integer result: a two-argument function
				// over two Map values with shared key and value type variables.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep((new common.FunctionTypeRep(2, new String[] {})), (new common.AppTypeRep(new common.AppTypeRep((new common.BaseTypeRep("silver:util:treemap:Map")), keyType), valueType))), (new common.AppTypeRep(new common.AppTypeRep((new common.BaseTypeRep("silver:util:treemap:Map")), keyType), valueType))), (new common.BaseTypeRep("Integer")));
			}

			public final String toString() {
				return "lambda at silver:util:treemap:TreeMap.sv:103:12";
			}

		};
	}

}
