/*
 * Maps a function over the right side of an Either and leaves a left value as it is. invoke wraps
 * a pattern match in nested Thunks, each evaluated at once, so the match runs when invoke is
 * called. matchExpr yields argument 1, and PatternLazy tests it against Pleft and then Pright. If
 * neither constructor matches, matchFail raises an error through Perror. The function from
 * argument 0 is applied only inside a Thunk stored in the new Pright.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.PatternLazy;
import common.Thunk;

public class Isilver_core_Functor_silver_core_Either_a0 implements CFunctor {
  /**
   * Top decoration context handed to the PatternLazy match as its context argument.
   */
  static final DecoratedNode context = common.TopNode.singleton;
  public Isilver_core_Functor_silver_core_Either_a0() {
    super();
  }
  
  
  public NodeFactory<NEither> getMember_map() {
    return new NodeFactory<NEither>() {
      public final NEither invoke(final common.OriginContext originCtx, final Object [] args, final Object [] namedArgs) { 
        return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
          // Evaluated once, when its value is passed into the PatternLazy eval call at the end of
          // this block.
          final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
            public final NEither eval() { return (NEither)common.Util.<Object>demandIndex(args, 1);}
          });
          
          return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
            // Reached only when the scrutinee is neither Pleft nor Pright; Perror receives a
            // message naming the match location.
            final Thunk<NEither> matchFail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
              public final NEither eval() { return (NEither)common.Util.<Object>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Either.sv:48:4\n")));}
            });
            
            return new PatternLazy<NEither, NEither>() { public final NEither eval(common.DecoratedNode context, NEither scrutineeIter) {
              final NEither scrutineeNode = scrutineeIter;
              if(scrutineeNode instanceof Pleft) {
                final Thunk<Object> pvX = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  // Reads the left child lazily, so the match itself does not force the carried
                  // value.
                  public final Object eval() { return ((Pleft)scrutineeNode).getChild_value();}
                });
                return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                  new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                    public final NEither eval() { return (NEither)matchFail.eval();}
                  });
                  return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                    final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() { return pvX.eval();}
                    });
                    
                    // map(f, left(e)) yields a new Pleft holding e, and f is never called.
                    return new Pleft(false, x);
                  }}).eval();
                }}).eval();
              }
              if(scrutineeNode instanceof Pright) {
                final Thunk<Object> pvX = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() { return ((Pright)scrutineeNode).getChild_value();}
                });
                return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                  new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                    public final NEither eval() { return (NEither)matchFail.eval();}
                  });
                  return new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                    final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() { return pvX.eval();}
                    });
                    
                    // The call f(x) is deferred: map(f, right(3)) with f adding one returns a
                    // Pright whose child becomes 4 only when that thunk is evaluated.
                    return new Pright(false, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() { return ((NodeFactory<Object>)common.Util.<Object>demandIndex(args, 0)).invoke(originCtx, new Object[] {x}, null);}
                    }));
                  }}).eval();
                }}).eval();
              }
              // Fallback for any other NEither subtype.
              return (NEither)matchFail.eval();
            }}.eval(Isilver_core_Functor_silver_core_Either_a0.context, matchExpr.eval());
          }}).eval();
        }}).eval();
      }
      public final common.TypeRep getType() {
        // Gives (a -> b) -> Either c a -> Either c b, with typeVar3 as the left type kept
        // unchanged on both sides.
        final common.VarTypeRep typeVar1 = new common.VarTypeRep();
        final common.VarTypeRep typeVar2 = new common.VarTypeRep();
        final common.VarTypeRep typeVar3 = new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), typeVar1), typeVar2)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVar3), typeVar1)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVar3), typeVar2));
      }
      @Override public final String toString() {
        return "lambda at silver:core:Either.sv:47:8";
      }
    };
  }
  
}
