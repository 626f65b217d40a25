/*
 * Combines two Maybe values for a Semigroup whose element type has its own Semigroup dictionary,
 * passed to the constructor. getMember_append returns a two-argument NodeFactory that matches the
 * first argument and then the second. Two Just values give a Just whose payload is the element
 * append of both payloads. A Nothing on either side yields the other argument as it is. A value
 * that is neither Just nor Nothing raises the pattern-match error held in a shared thunk, and
 * getType describes the function as Maybe a -> Maybe a -> Maybe a.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Semigroup_silver_core_Maybe_a0 implements CSemigroup {
  static final DecoratedNode context = TopNode.singleton;
  /**
   * Element dictionary; its append is called from inside the thunk given to the resulting Pjust,
   * not while matching the arguments.
   */
  public final CSemigroup d_silver_core_Semigroup_a0;

  public Isilver_core_Semigroup_silver_core_Maybe_a0(CSemigroup d_silver_core_Semigroup_a0) {
    this.d_silver_core_Semigroup_a0 = d_silver_core_Semigroup_a0;
  }

  @Override
  public NodeFactory<NMaybe> getMember_append() {
    return new NodeFactory<NMaybe>() {
      @Override
      public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // The thunk is built and evaluated at once, so invoke returns the finished match result
        // rather than a deferred value.
        return (NMaybe) new Thunk(new Thunk.Evaluable() {
            @Override
            public final Object eval() {
              // Built once per call and shared by both matches; the error is produced only when a
              // scrutinee is neither Pjust nor Pnothing.
              final Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                  @Override
                  public final NMaybe eval() {
                    return (NMaybe) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Semigroup.sv:30:4\n")));
                  }
                });
              
              return new PatternLazy<NMaybe, NMaybe>() {
                  @Override
                  public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                    final NMaybe scrutinee = scrutineeIter;
                    // Outer match on args[0], which is demanded before this point; args[1] is not
                    // touched until the outer constructor is known.
                    if (scrutinee instanceof Pjust) {
                      final Thunk justValueA;
                      
                      // Payload of the first Just, wrapped so it is fetched only if the element
                      // append reads it.
                      justValueA = new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return ((Pjust) scrutinee).getChild__G_0();
                          }
                        });
                      return (NMaybe) new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new PatternLazy<NMaybe, NMaybe>() {
                                @Override
                                public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                                  final NMaybe scrutinee = scrutineeIter;
                                  // Inner match on args[1]; it receives the same context that was
                                  // passed to the outer match.
                                  if (scrutinee instanceof Pjust) {
                                    final Thunk justValueB;
                                    
                                    justValueB = new Thunk(new Thunk.Evaluable() {
                                        @Override
                                        public final Object eval() {
                                          return ((Pjust) scrutinee).getChild__G_0();
                                        }
                                      });
                                    return (NMaybe) new Thunk(new Thunk.Evaluable() {
                                        @Override
                                        public final Object eval() {
                                          final Thunk valueA;
                                          final Thunk valueB;
                                          
                                          // valueA and valueB forward to the payload thunks, so
                                          // the element append receives lazy arguments in the
                                          // order first, second.
                                          valueA = new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Object eval() {
                                                return justValueA.eval();
                                              }
                                            });
                                          valueB = new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Object eval() {
                                                return justValueB.eval();
                                              }
                                            });
                                          // Builds the resulting Just, whose payload thunk defers
                                          // the element append; e.g. Just(x) with Just(y) gives
                                          // Just(append(x, y)) with x and y still unevaluated.
                                          return new Pjust(
                                            false,
                                            new Thunk(new Thunk.Evaluable() {
                                                @Override
                                                public final Object eval() {
                                                  return (d_silver_core_Semigroup_a0.getMember_append()).invoke(originCtx, new Object[] { valueA, valueB }, null);
                                                }
                                              }));
                                        }
                                      }).eval();
                                  }
                                  if (scrutinee instanceof Pnothing) {
                                    // Second is Nothing: the first argument itself is returned,
                                    // not rebuilt, so Just(x) with Nothing gives back that same
                                    // Just(x).
                                    return (NMaybe) Util.demandIndex(args, 0);
                                  }
                                  return (NMaybe) matchFail.eval();
                                }
                              }.eval(context, (NMaybe) new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return Util.demandIndex(args, 1);
                                  }
                                }).eval());
                          }
                        }).eval();
                    }
                    if (scrutinee instanceof Pnothing) {
                      // First is Nothing: the second argument is returned as is, so Nothing with
                      // Just(y) gives Just(y) and Nothing with Nothing gives Nothing.
                      return (NMaybe) Util.demandIndex(args, 1);
                    }
                    return (NMaybe) matchFail.eval();
                  }
                }.eval(Isilver_core_Semigroup_silver_core_Maybe_a0.context, (NMaybe) new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return Util.demandIndex(args, 0);
                    }
                  }).eval());
            }
          }).eval();
      }

      @Override
      public final TypeRep getType() {
        final VarTypeRep typeVar = new VarTypeRep();
        
        // One VarTypeRep is shared by all three positions, tying both arguments and the result to
        // the same element type a.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeVar)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeVar)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeVar));
      }

      @Override
      public final String toString() {
        // Label naming the source lambda, shown when the factory is printed.
        return "lambda at silver:core:Semigroup.sv:29:11";
      }

    };
  }

}
