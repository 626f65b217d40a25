/*
 * Supplies the List Applicative instance: pure wraps one value in a single-element list, and the
 * Apply superclass is the List Apply instance.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.VarTypeRep;

public class Isilver_core_Applicative_List implements CApplicative {
	static final DecoratedNode context = common.TopNode.singleton;
	@Override
	public final CApply getSuper_silver_core_Apply(){
			return new Isilver_core_Apply_List();
		}
	@Override
	public NodeFactory<ConsCell> getMember_pure() {
		return new NodeFactory<ConsCell>() {
			@Override
			public final common.ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNodes) {
				// Builds cons(value, nil), so pure(x) is the one-element list [x]. The value is
				// passed on as a thunk rather than forced here.
				return (ConsCell)(Pcons.invoke(originCtx,new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return (Object)(common.Util.demandIndex(args,0));
					}
				
				})
				,ConsCell.nil));
			}
// Type a -> [a], with one fresh variable shared by the argument and the list element.
public final common.TypeRep getType(){
VarTypeRep freshTypeVar_72226 = new VarTypeRep();
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]),freshTypeVar_72226),new common.AppTypeRep(new common.BaseTypeRep("[]"),freshTypeVar_72226));}
public final String toString()
{
return "lambda at silver:core:List.sv:39:9";
}
};
		}
		
}
