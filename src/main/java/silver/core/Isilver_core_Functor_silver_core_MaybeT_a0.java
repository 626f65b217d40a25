/*
 * Maps a function over the value type of a MaybeT by nesting two maps and passing the result to
 * PmapMaybeT. The constructor keeps the Functor dictionary for the structure the MaybeT wraps.
 * invoke partially applies that dictionary's map to the Maybe functor's map, which is in turn
 * partially applied to f, so every Maybe inside the structure is mapped. Argument 1, the MaybeT,
 * goes to PmapMaybeT as it is.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.Thunk;

public class Isilver_core_Functor_silver_core_MaybeT_a0 implements CFunctor {
  static final DecoratedNode context = common.TopNode.singleton;
  /**
   * Outer Functor dictionary; it is dereferenced only when the mapping thunk passed to PmapMaybeT
   * is evaluated.
   */
  public final CFunctor d_silver_core_Functor_a0;
  public Isilver_core_Functor_silver_core_MaybeT_a0(final CFunctor d_silver_core_Functor_a0) {
    super();
    this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
  }
  
  
  public NodeFactory<NMaybeT> getMember_map() {
    return new NodeFactory<NMaybeT>() {
      public final NMaybeT invoke(final common.OriginContext originCtx, final Object [] args, final Object [] namedArgs) { 
        return PmapMaybeT.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() { return ((NodeFactory<Object>)common.Util.<Object>uncheckedCast(d_silver_core_Functor_a0.getMember_map())).invokePartial(new int[]{0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
            // A new Maybe functor instance is created each time this thunk is evaluated;
            // invokePartial at position {0} fixes f and leaves the Maybe argument open.
            public final Object eval() { return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invokePartial(new int[]{0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() { return common.Util.<Object>demandIndex(args, 0);}
            })});}
          })});}
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() { return common.Util.<Object>demandIndex(args, 1);}
        }));
      }
      public final common.TypeRep getType() {
        // typeVar1 and typeVar2 are the value types before and after f; typeVar3 is the MaybeT's
        // first argument, which is the same on both sides.
        final common.VarTypeRep typeVar1 = new common.VarTypeRep();
        final common.VarTypeRep typeVar2 = new common.VarTypeRep();
        final common.VarTypeRep typeVar3 = new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), typeVar1), typeVar2)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), typeVar3), typeVar1)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), typeVar3), typeVar2));
      }
      @Override public final String toString() {
        return "lambda at silver:core:Maybe.sv:103:8";
      }
    };
  }
  
}
