/*
 * Decides equality of two FlowVertex values by running the FlowVertex Ord instance's compare on
 * them and testing the result against zero, so the two instances always agree.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

/**
 * Two flow vertices are equal when they are of the same kind and their children are equal, which
 * is exactly when the Ord instance of FlowVertex compares them as 0: that instance orders by kind,
 * then by every child in turn.
 */
public class Isilver_core_Eq_silver_compiler_definition_flow_ast_FlowVertex implements CEq {

	/**
	 * The context of this instance is the top node singleton, because the instance belongs to no
	 * decorated tree.
	 */
	static final DecoratedNode context = TopNode.singleton;

	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {

			// args holds the two vertices in order, and a new Ord instance is built on every call.
			// Example: compare giving -1 or 1 yields false, and 0 yields true.
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both vertices are passed on unforced; compare forces only as much of each as it needs.
				return ((Integer) new Isilver_core_Ord_silver_compiler_definition_flow_ast_FlowVertex().getMember_compare().invoke(originCtx, new Object[] {
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(args, 0); } }),
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(args, 1); } })
				}, null)).intValue() == 0;
			}

			@Override
			public final TypeRep getType() {
				// The type is the two-argument function FlowVertex -> FlowVertex -> Boolean, built
				// by applying the function constructor to each argument type and then to the
				// result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("Boolean"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:compiler:definition:flow:ast:FlowVertex.sv:Eq";
			}
		};
	}
}
