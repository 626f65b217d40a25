/*
 * Maps a function over a list element by element, returning a new list. invoke tests the list with
 * Pnull and returns ConsCell.nil when it is empty. Otherwise it conses f applied to Phead of the
 * list onto the mapping of Ptail. Both the new head and the recursive call are wrapped in Thunks,
 * so neither runs until its value is demanded.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.Thunk;

public class Isilver_core_Functor_List implements CFunctor {
  static final DecoratedNode context = common.TopNode.singleton;
  public Isilver_core_Functor_List() {
    super();
  }
  
  
  public NodeFactory<ConsCell> getMember_map() {
    return new NodeFactory<ConsCell>() {
      public final ConsCell invoke(final common.OriginContext originCtx, final Object [] args, final Object [] namedArgs) { 
        // Worked case: map(f, [1, 2]) becomes cons(f(1), map(f, [2])), then cons(f(2), map(f,
        // [])), which ends at nil; an empty input returns nil without calling f.
        return Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() { return common.Util.<Object>demandIndex(args, 1);}
        })).booleanValue() ? ConsCell.nil : Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() { return ((NodeFactory<Object>)common.Util.<Object>demandIndex(args, 0)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() { return Phead.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() { return common.Util.<Object>demandIndex(args, 1);}
            }));}
          })}, null);}
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          // Recursion goes through currentInstance().getMember_map() instead of reusing this
          // factory object, and argument 0, the function, is passed on unchanged.
          public final Object eval() { return ((NodeFactory<Object>)common.Util.<Object>uncheckedCast(Isilver_core_Functor_List.this.currentInstance().getMember_map())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() { return common.Util.<Object>demandIndex(args, 0);}
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() { return Ptail.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() { return common.Util.<Object>demandIndex(args, 1);}
            }));}
          })}, null);}
        }));
      }
      public final common.TypeRep getType() {
        // Fresh type variables on each call give the polymorphic type (a -> b) -> [a] -> [b], with
        // typeVar1 as a and typeVar2 as b.
        final common.VarTypeRep typeVar1 = new common.VarTypeRep();
        final common.VarTypeRep typeVar2 = new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), typeVar1), typeVar2)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar1)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar2));
      }
      @Override public final String toString() {
        return "lambda at silver:core:List.sv:28:8";
      }
    };
  }
  
}
