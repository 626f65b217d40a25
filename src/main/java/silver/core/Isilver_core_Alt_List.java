/*
 * Gives lists an Alt dictionary whose alt copies the first list lazily, cell by cell, and then
 * ends in the second list. Each copied cell's tail is a thunk that calls alt again through
 * currentInstance, so the copy grows only as far as someone reads it.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Alt for lists: alt is list append, the first list's elements followed by the second's.
 */
public class Isilver_core_Alt_List implements CAlt {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			// A fresh list Functor dictionary is made on every call rather than kept in a field.
			return new Isilver_core_Functor_List();
		}
	@Override
	public NodeFactory<ConsCell> getMember_alt() {
		return new NodeFactory<ConsCell>() {
			@Override
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// Only the first cell of args[0] is examined. The rest of the copy is a thunk, so
				// append([1, 2], ys) builds one cell now and demands ys only once a reader walks
				// past the 2. An empty first list gives args[1] itself, not a copy.
				final ConsCell first = (ConsCell)Util.demandIndex(args, 0);
				if (first.nil()) {
					// Because the second list is returned as is, the result of alt([1, 2], [3])
					// ends in the very cells of [3]: the cells for 1 and 2 are new, and then
					// alt([], [3]) returns [3].
					return (ConsCell)Util.demandIndex(args, 1);
				}
				// args[1] is captured but not demanded, so the second list stays unevaluated until
				// the copy reaches its end.
				return new ConsCell(first.headLazy(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The head is shared, not re-evaluated: the new cell holds the same thunk
						// or value as the old one.
						return ((NodeFactory<ConsCell>)Util.<NodeFactory<ConsCell>>uncheckedCast(Isilver_core_Alt_List.this.currentInstance().getMember_alt())).invoke(originCtx, new Object[] { first.tailLazy(), args[1] }, null);
					}
				}));
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_71990 = new VarTypeRep();
				// [a] -> [a] -> [a], one variable for all three lists.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_71990)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_71990)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_71990));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:List.sv:56:8";
			}
		};
	}
		
}
