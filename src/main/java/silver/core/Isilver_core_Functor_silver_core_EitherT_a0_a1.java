/*
 * Maps a function over the value type of an EitherT by layering two maps and handing the result to
 * PmapEitherT. The constructor stores the Functor dictionary for the structure the EitherT wraps.
 * invoke partially applies that dictionary's map to the Either functor's map, which is itself
 * partially applied to f. As a result, each Either inside the structure has f applied to its right
 * side. Argument 1, the EitherT, goes to PmapEitherT unchanged.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.Thunk;

public class Isilver_core_Functor_silver_core_EitherT_a0_a1 implements CFunctor {
  static final DecoratedNode context = common.TopNode.singleton;
  /**
   * Outer Functor dictionary; it is dereferenced only when the mapping thunk passed to PmapEitherT
   * is evaluated, so it must be non-null by then.
   */
  public final CFunctor d_silver_core_Functor_a1;
  public Isilver_core_Functor_silver_core_EitherT_a0_a1(final CFunctor d_silver_core_Functor_a1) {
    super();
    this.d_silver_core_Functor_a1 = d_silver_core_Functor_a1;
  }
  
  
  public NodeFactory<NEitherT> getMember_map() {
    return new NodeFactory<NEitherT>() {
      public final NEitherT invoke(final common.OriginContext originCtx, final Object [] args, final Object [] namedArgs) { 
        return PmapEitherT.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          // invokePartial with positions {0} fixes only the first parameter, the function, leaving
          // the container argument open for PmapEitherT to supply.
          public final Object eval() { return ((NodeFactory<Object>)common.Util.<Object>uncheckedCast(d_silver_core_Functor_a1.getMember_map())).invokePartial(new int[]{0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() { return ((NodeFactory<Object>)common.Util.<Object>uncheckedCast(new Isilver_core_Functor_silver_core_Either_a0().getMember_map())).invokePartial(new int[]{0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() { return common.Util.<Object>demandIndex(args, 0);}
            })});}
          })});}
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() { return common.Util.<Object>demandIndex(args, 1);}
        }));
      }
      public final common.TypeRep getType() {
        // typeVar1 and typeVar2 are the value types before and after f; typeVar3 and typeVar4 are
        // the other two EitherT arguments, which stay the same on both sides.
        final common.VarTypeRep typeVar1 = new common.VarTypeRep();
        final common.VarTypeRep typeVar2 = new common.VarTypeRep();
        final common.VarTypeRep typeVar3 = new common.VarTypeRep();
        final common.VarTypeRep typeVar4 = new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), typeVar1), typeVar2)), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), typeVar3), typeVar4), typeVar1)), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), typeVar3), typeVar4), typeVar2));
      }
      @Override public final String toString() {
        return "lambda at silver:core:Either.sv:128:8";
      }
    };
  }
  
}
