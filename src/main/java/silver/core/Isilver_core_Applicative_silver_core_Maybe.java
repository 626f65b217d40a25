/*
 * Supplies the Applicative instance for Maybe, with the Maybe Apply instance as its superclass and
 * a pure that wraps its single argument in just. pure's factory also reports its polymorphic type
 * and a fixed label from toString.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Applicative for Maybe, where pure builds a just.
 */
public class Isilver_core_Applicative_silver_core_Maybe implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CApply getSuper_silver_core_Apply(){
			return new Isilver_core_Apply_silver_core_Maybe();
		}
	@Override
	public NodeFactory<NMaybe> getMember_pure() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// The value is stored as given, so pure(x) never forces x.
				return new Pjust(false, args[0]);
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_71801 = new VarTypeRep();
				// a -> Maybe a, with one fresh type variable shared by the argument and the
				// result.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_71801), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_71801));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:Maybe.sv:39:9";
			}
		};
	}
		
}
