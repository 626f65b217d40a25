/*
 * Length for lists. invoke demands the argument, casts it to ConsCell, lets ConsCell.length count
 * the cells and boxes the count as an Integer.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Length for lists: the number of cells. The spine is forced, the elements are not.
 */
public class Isilver_core_Length_List_a0 implements CLength {

	static final DecoratedNode context =  TopNode.singleton;


	@Override
	public NodeFactory<Integer> getMember_length() {
		// Each call builds a new factory. The count is an int boxed with Integer.valueOf.
		return new NodeFactory<Integer>() { 
		
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Walks every tail, so an infinite list never returns. Heads stay unevaluated, so
				// length([error("x"), 1]) is 2.
				return Integer.valueOf(((ConsCell)Util.demandIndex(args, 0)).length());
			}
		
			@Override
			public final TypeRep getType() {
				VarTypeRep t1 = new VarTypeRep();
				// The list constructor "[]" over any element type, mapped to Integer.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), t1)), new BaseTypeRep("Integer"));
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:core:List.sv:74:11";
			}
		};
	}
}
