/*
 * Appends two Unit values: getMember_append matches args[0] and then args[1] against Punit, and
 * returns a new Punit when both match. Any other value in either position evaluates the shared
 * matchFail thunk, which raises the pattern-match error. getType describes the function as Unit ->
 * Unit -> Unit.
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

public class Isilver_core_Semigroup_silver_core_Unit implements CSemigroup {
  static final DecoratedNode context = TopNode.singleton;

  @Override
  public NodeFactory<NUnit> getMember_append() {
    return new NodeFactory<NUnit>() {
      @Override
      public final NUnit invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        return (NUnit) new Thunk(new Thunk.Evaluable() {
            @Override
            public final Object eval() {
              // Evaluated only from a branch where a scrutinee is not Punit; both nested matches
              // share this one thunk.
              final Thunk<NUnit> matchFail = new Thunk<>(new Thunk.Evaluable<NUnit>() {
                  @Override
                  public final NUnit eval() {
                    return (NUnit) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Semigroup.sv:39:4\n")));
                  }
                });
              
              return new PatternLazy<NUnit, NUnit>() {
                  @Override
                  public final NUnit eval(final DecoratedNode context, final NUnit scrutineeIter) {
                    final NUnit scrutinee = scrutineeIter;
                    if (scrutinee instanceof Punit) {
                      return (NUnit) new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            // args[1] is demanded only after args[0] has matched Punit, so a
                            // failing first argument stops before the second is read.
                            return new PatternLazy<NUnit, NUnit>() {
                                @Override
                                public final NUnit eval(final DecoratedNode context, final NUnit scrutineeIter) {
                                  final NUnit scrutinee = scrutineeIter;
                                  if (scrutinee instanceof Punit) {
                                    // A fresh Punit is returned rather than either argument, so
                                    // the result does not share identity with the inputs.
                                    return new Punit(false);
                                  }
                                  return (NUnit) matchFail.eval();
                                }
                              }.eval(context, (NUnit) new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return Util.demandIndex(args, 1);
                                  }
                                }).eval());
                          }
                        }).eval();
                    }
                    // Reached when args[0] is not Punit; args[1] is never demanded on this path.
                    return (NUnit) matchFail.eval();
                  }
                }.eval(Isilver_core_Semigroup_silver_core_Unit.context, (NUnit) new Thunk(new Thunk.Evaluable() {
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
        // Unit has no type parameters, so the type is built from three plain BaseTypeRep values.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:core:Unit"));
      }

      @Override
      public final String toString() {
        return "lambda at silver:core:Semigroup.sv:38:11";
      }

    };
  }

}
