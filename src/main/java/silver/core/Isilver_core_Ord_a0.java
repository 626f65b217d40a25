/*
 * Supplies compare for a type whose values are decorable nodes that compute their own comparison.
 * The first argument is decorated with one inherited attribute holding the second argument, and
 * the result is read back as a synthesized Integer attribute. The three constructor ints are
 * attribute indices, and the Eq superclass is built from two of them.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Ord_a0 implements silver.core.COrd  {
	public final int d_silver_core_compareTo_a0;
	public final int d_silver_core_isEqual_a0;
	public final int d_silver_core_compare_a0;
	public Isilver_core_Ord_a0(final int d_silver_core_compareTo_a0, final int d_silver_core_isEqual_a0, final int d_silver_core_compare_a0) {
		this.d_silver_core_compareTo_a0 = d_silver_core_compareTo_a0;
		this.d_silver_core_isEqual_a0 = d_silver_core_isEqual_a0;
		this.d_silver_core_compare_a0 = d_silver_core_compare_a0;
	}

	@Override
	public final silver.core.CEq getSuper_silver_core_Eq() {
		// Passes on the compareTo and isEqual indices; the compare index is used only by compare
		// below.
		return new silver.core.Isilver_core_Eq_a0(d_silver_core_compareTo_a0, d_silver_core_isEqual_a0);
	}
	@Override
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotations) {return ((Integer)(((Decorable)(Util.demandIndex(args, 0))).decorate(Isilver_core_Ord_a0.context, Util.populateInh(d_silver_core_compareTo_a0+1, new int[] {d_silver_core_compareTo_a0}, new Lazy[] {new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The second argument is decorated in the first node's context with no inherited
			// attributes of its own, and only when the attribute is demanded.
			return ((Decorable)(Util.demandIndex(args, 1))).decorate(context, (Lazy[])null);
					
				}
			}}))).synthesized(d_silver_core_compare_a0));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep typeVar = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), typeVar), typeVar), new BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Ord.sv:49:12";
			}
		};
	}
	static final DecoratedNode context = TopNode.singleton;
}
