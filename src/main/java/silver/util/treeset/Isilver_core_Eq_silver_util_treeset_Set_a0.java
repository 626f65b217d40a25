/*
 * Gives tree sets an equality instance: the eq member is a two-argument function object that
 * decides equality by running the subset function in both directions. It also reports its own type
 * and the source location it came from.
 */
package silver.util.treeset;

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
import common.VarTypeRep;

import silver.core.CEq;

public class Isilver_core_Eq_silver_util_treeset_Set_a0 implements CEq {

static final DecoratedNode context = TopNode.singleton;

// Two sets are equal when each is a subset of the other
@Override
public NodeFactory<Boolean> getMember_eq() {
return new NodeFactory<Boolean>() {
  @Override
  public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
    // Each argument is wrapped in a fresh thunk, so the subset function gets it unevaluated. The
    // && short-circuits: if the first set is not a subset of the second, the reverse check never
    // runs.
    return Psubset.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return (Object) Util.demandIndex(args, 0); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return (Object) Util.demandIndex(args, 1); } })) && Psubset.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return (Object) Util.demandIndex(args, 1); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return (Object) Util.demandIndex(args, 0); } }));
  }

  @Override
  public final TypeRep getType() {
    VarTypeRep type$0 = new VarTypeRep();
    // The type is Set a -> Set a -> Boolean, with one shared type variable, so both sets must hold
    // the same element type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"),type$0)),new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"),type$0)),new BaseTypeRep("Boolean"));
  }

  @Override
  public final String toString() { return "lambda at silver:util:treeset:TreeSet.sv:174:7"; }
};
}

}
