/*
 * Maps a function over the contents of a Maybe: a just value gets the function applied, and
 * nothing stays nothing. invoke builds its pattern match inside nested Thunks that are evaluated
 * immediately, so matching happens on each call. matchExpr supplies argument 1 as the scrutinee,
 * and PatternLazy checks Pjust and then Pnothing. Any other value falls to matchFail, which raises
 * an error through Perror. Argument 0, the function, is applied lazily inside the new Pjust.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.PatternLazy;
import common.Thunk;

public class Isilver_core_Functor_silver_core_Maybe implements CFunctor {
  static final DecoratedNode context = common.TopNode.singleton;
  public Isilver_core_Functor_silver_core_Maybe() {
    super();
  }
  
  
  public NodeFactory<NMaybe> getMember_map() {
    return new NodeFactory<NMaybe>() {
      public final NMaybe invoke(final common.OriginContext originCtx, final Object [] args, final Object [] namedArgs) { 
        return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
          final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
            public final NMaybe eval() { return (NMaybe)common.Util.<Object>demandIndex(args, 1);}
          });
          
          return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
            final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
              // Evaluated only for a scrutinee that is neither Pjust nor Pnothing.
              public final NMaybe eval() { return (NMaybe)common.Util.<Object>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Maybe.sv:24:4\n")));}
            });
            
            return new PatternLazy<NMaybe, NMaybe>() { public final NMaybe eval(common.DecoratedNode context, NMaybe scrutineeIter) {
              final NMaybe scrutineeNode = scrutineeIter;
              if(scrutineeNode instanceof Pjust) {
                final Thunk<Object> pvX = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  // getChild__G_0 reads the single child of the just node; wrapping it in a Thunk
                  // keeps the match from forcing it.
                  public final Object eval() { return ((Pjust)scrutineeNode).getChild__G_0();}
                });
                return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                  new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                    public final NMaybe eval() { return (NMaybe)matchFail.eval();}
                  });
                  return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                    final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() { return pvX.eval();}
                    });
                    
                    // map(f, just(3)) with f doubling returns a new Pjust whose child evaluates to
                    // 6 when first demanded; f does not run before then.
                    return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() { return ((NodeFactory<Object>)common.Util.<Object>demandIndex(args, 0)).invoke(originCtx, new Object[] {x}, null);}
                    }));
                  }}).eval();
                }}).eval();
              }
              if(scrutineeNode instanceof Pnothing) {
              
                // A nothing input yields a fresh Pnothing, and the function is never called.
                return new Pnothing(false);
              }
              return (NMaybe)matchFail.eval();
            }}.eval(Isilver_core_Functor_silver_core_Maybe.context, matchExpr.eval());
          }}).eval();
        }}).eval();
      }
      public final common.TypeRep getType() {
        // Builds (a -> b) -> Maybe a -> Maybe b from two fresh type variables.
        final common.VarTypeRep typeVar1 = new common.VarTypeRep();
        final common.VarTypeRep typeVar2 = new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), typeVar1), typeVar2)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typeVar1)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typeVar2));
      }
      @Override public final String toString() {
        return "lambda at silver:core:Maybe.sv:23:8";
      }
    };
  }
  
}
