/*
 * Supplies the Apply instance for lists, with the list Functor as its superclass. ap recurses on
 * the function list, and an empty function list ends the recursion. For a cons, it uses the list
 * Alt instance's alt to append two parts: the mapping of the head function over the argument list,
 * and ap of the tail over the same list. The recursive call is reached through currentInstance(),
 * and every step shares the same unforced argument list.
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
 * Apply for lists: every function is applied to every argument, functions in the outer order. For
 * example, ap([f, g], [1, 2]) is [f(1), f(2), g(1), g(2)].
 */
public class Isilver_core_Apply_List implements CApply {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public final CFunctor getSuper_silver_core_Functor(){
			return new Isilver_core_Functor_List();
		}
	@Override
	public NodeFactory<ConsCell> getMember_ap() {
		return new NodeFactory<ConsCell>() {
			@Override
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// No functions, no results; the argument list is then never demanded.
				final ConsCell fs = (ConsCell)Util.demandIndex(args, 0);
				if (fs.nil()) {
					return ConsCell.nil;
				}
				// map(head, xs) appended to ap(tail, xs). Both sides are thunks, so results are
				// produced only as the list is read.
				return (ConsCell)new Isilver_core_Alt_List().getMember_alt().invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// fs.headLazy() and args[1] are passed as given, so map receives the head
						// function and the argument list unforced.
						return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { fs.headLazy(), args[1] }, null);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Each step peels off one function. Tracing ap([f, g], xs): it gives
						// alt(map(f, xs), ap([g], xs)), then alt(map(g, xs), ap([], xs)), and the
						// last call stops at the nil check with ConsCell.nil.
						return ((NodeFactory<ConsCell>)Util.<NodeFactory<ConsCell>>uncheckedCast(Isilver_core_Apply_List.this.currentInstance().getMember_ap())).invoke(originCtx, new Object[] { fs.tailLazy(), args[1] }, null);
					}
				}) }, null);
			}
			@Override
			public final TypeRep getType(){
				VarTypeRep freshTypeVar_72220 = new VarTypeRep();
				VarTypeRep freshTypeVar_72221 = new VarTypeRep();
				// [a -> b] -> [a] -> [b].
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_72220), freshTypeVar_72221))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_72220)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_72221));
			}
			@Override
			public final String toString()
			{
				return "lambda at silver:core:List.sv:34:8";
			}
		};
	}
		
}
