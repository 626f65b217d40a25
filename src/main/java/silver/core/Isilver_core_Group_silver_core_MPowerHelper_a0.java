/*
 * Holds the inner Monoid and passes it to the Monoid superclass. inverse is the only member given
 * here, and it fails on every call, so power works only for exponents that never need it.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Group for MPowerHelper over a Monoid, so that power can serve mpower. A Monoid has no inverses,
 * so inverse is an error: power reaches it only for a negative exponent.
 */
public class Isilver_core_Group_silver_core_MPowerHelper_a0 implements CGroup {

	static final DecoratedNode context =  TopNode.singleton;

	/**
	 * The Monoid whose values MPowerHelper wraps. It is fixed at construction.
	 */
	public final CMonoid d_silver_core_Monoid_a0;
	public Isilver_core_Group_silver_core_MPowerHelper_a0(final CMonoid d_silver_core_Monoid_a0) {
		this.d_silver_core_Monoid_a0 = d_silver_core_Monoid_a0;
	}

	@Override
	public final CMonoid getSuper_silver_core_Monoid() {
		// Builds a new superclass instance on each call, over this same inner Monoid.
		return new Isilver_core_Monoid_silver_core_MPowerHelper_a0(d_silver_core_Monoid_a0);
	}


	@Override
	public NodeFactory<NMPowerHelper> getMember_inverse() {
		return new NodeFactory<NMPowerHelper>() { 
		
			@Override
			public final NMPowerHelper invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The argument is never demanded; the error is raised as soon as an inverse is
				// asked for.
				return (NMPowerHelper)common.Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("mpower: negative exponent")));
			}
		
			@Override
			public final TypeRep getType() {
				VarTypeRep t1 = new VarTypeRep();
				// MPowerHelper t1 -> MPowerHelper t1. Using one variable means inverse keeps the
				// element type.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), t1)), new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), t1));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:Monoid.sv:55:12";
			}
		};
	}
}
