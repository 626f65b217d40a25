/*
 * Decides equality and inequality of two Either values by matching the first value's production,
 * then the second's. When both are left, or both are right, it hands their payloads to the
 * comparer supplied for that side. Payloads are passed as thunks that call getChild_value only
 * when forced, so the side's comparer decides whether to read them. A production mismatch settles
 * the answer at once without consulting either comparer. A first value that is neither left nor
 * right ends in Perror.
 */
package silver.core;

public class Isilver_core_Eq_silver_core_Either_a0_a1 implements CEq {
  /**
   * Top-level decoration context passed to the outer pattern match of both members; each nested
   * match receives whatever context the enclosing eval was given.
   */
  static final common.DecoratedNode context = common.TopNode.singleton;
  /**
   * Comparer for payloads of left values; it is consulted only when both arguments are left.
   */
  public final silver.core.CEq d_silver_core_Eq_a0;
  /**
   * Comparer for payloads of right values; it is consulted only when both arguments are right.
   */
  public final silver.core.CEq d_silver_core_Eq_a1;

  /**
   * Stores both comparers without checking them. A null comparer fails only when a same-side pair
   * for that side is compared.
   */
  public Isilver_core_Eq_silver_core_Either_a0_a1(final silver.core.CEq d_silver_core_Eq_a0, final silver.core.CEq d_silver_core_Eq_a1) {
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
    this.d_silver_core_Eq_a1 = d_silver_core_Eq_a1;
  }

  /**
   * Builds a new factory on each call. Its invoke expects the two Either values at args[0] and
   * args[1]. For example, left(3) against left(3) asks the left comparer whether 3 equals 3.
   * Left(3) against right(3) returns false without consulting either comparer.
   */
  @Override
  public common.NodeFactory<java.lang.Boolean> getMember_eq() {
    return new common.NodeFactory<java.lang.Boolean>() {
      @Override
      public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (java.lang.Boolean) new common.PatternLazy<silver.core.NEither, java.lang.Boolean>() {
          @Override
          public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NEither scrutineeParam) {
            silver.core.NEither scrutinee = scrutineeParam;
            if (scrutinee instanceof silver.core.Pright) {
              // This thunk captures the outer scrutinee, which is the first argument. The inner
              // eval below declares its own scrutinee that shadows it, so rightA and rightB stay
              // tied to the first and second values respectively.
              final common.Thunk<Object> rightA = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((silver.core.Pright) scrutinee).getChild_value();
                }
              });
              // The second argument is demanded only here, after the first has matched right. It
              // is then matched on its own.
              return (java.lang.Boolean) new common.PatternLazy<silver.core.NEither, java.lang.Boolean>() {
                @Override
                public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NEither scrutineeParam) {
                  silver.core.NEither scrutinee = scrutineeParam;
                  if (scrutinee instanceof silver.core.Pright) {
                    final common.Thunk<Object> rightB = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((silver.core.Pright) scrutinee).getChild_value();
                      }
                    });
                    // Passes the payloads in argument order, first then second, to the right-side
                    // comparer's eq with no named arguments. Its Boolean becomes the overall
                    // result.
                    return (java.lang.Boolean) common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(d_silver_core_Eq_a1.getMember_eq()).invoke(originCtx, new Object[]{rightA, rightB}, null);
                  }
                  // The first value is right but the second is not, so the values differ.
                  return false;
                }
              }.eval(context, (silver.core.NEither) common.Util.demandIndex(args, 1));
            }
            if (scrutinee instanceof silver.core.Pleft) {
              final common.Thunk<Object> leftA = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((silver.core.Pleft) scrutinee).getChild_value();
                }
              });
              return (java.lang.Boolean) new common.PatternLazy<silver.core.NEither, java.lang.Boolean>() {
                @Override
                public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NEither scrutineeParam) {
                  silver.core.NEither scrutinee = scrutineeParam;
                  if (scrutinee instanceof silver.core.Pleft) {
                    final common.Thunk<Object> leftB = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((silver.core.Pleft) scrutinee).getChild_value();
                      }
                    });
                    // Both values are left, so the left-side comparer's eq decides on the two
                    // payload thunks.
                    return (java.lang.Boolean) common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(d_silver_core_Eq_a0.getMember_eq()).invoke(originCtx, new Object[]{leftA, leftB}, null);
                  }
                  return false;
                }
              }.eval(context, (silver.core.NEither) common.Util.demandIndex(args, 1));
            }
            // Reached only when the first argument's production is neither right nor left. The
            // result is whatever Perror produces for this message, cast to Boolean.
            return (java.lang.Boolean) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Unexpected production in derived Eq instance!")));
          }
        }.eval(silver.core.Isilver_core_Eq_silver_core_Either_a0_a1.context, (silver.core.NEither) common.Util.demandIndex(args, 0));
      }
      // Describes a two-argument function from Either a b and Either a b to Boolean. The same two
      // type variables appear in both argument types, so both arguments share their type
      // parameters. New variables are created on every call.
      @Override
      public final common.TypeRep getType() {
        final common.VarTypeRep typeVarA = new common.VarTypeRep();
        final common.VarTypeRep typeVarB = new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVarA), typeVarB)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVarA), typeVarB)), new common.BaseTypeRep("Boolean"));
      }
      // Returns a fixed label naming where this lambda is defined, rather than describing its
      // value.
      @Override
      public final java.lang.String toString() {
        return "lambda at silver:core:Derive.sv:103:13";
      }
    };
  }

  /**
   * Mirrors eq with the outcomes reversed. A production mismatch yields true. A same-side pair
   * calls the element comparer's own neq rather than negating its eq.
   */
  @Override
  public common.NodeFactory<java.lang.Boolean> getMember_neq() {
    return new common.NodeFactory<java.lang.Boolean>() {
      @Override
      public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (java.lang.Boolean) new common.PatternLazy<silver.core.NEither, java.lang.Boolean>() {
          @Override
          public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NEither scrutineeParam) {
            silver.core.NEither scrutinee = scrutineeParam;
            if (scrutinee instanceof silver.core.Pright) {
              final common.Thunk<Object> rightA = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((silver.core.Pright) scrutinee).getChild_value();
                }
              });
              return (java.lang.Boolean) new common.PatternLazy<silver.core.NEither, java.lang.Boolean>() {
                @Override
                public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NEither scrutineeParam) {
                  silver.core.NEither scrutinee = scrutineeParam;
                  if (scrutinee instanceof silver.core.Pright) {
                    final common.Thunk<Object> rightB = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((silver.core.Pright) scrutinee).getChild_value();
                      }
                    });
                    // Both values are right, so the right-side comparer's neq gives the answer.
                    return (java.lang.Boolean) common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(d_silver_core_Eq_a1.getMember_neq()).invoke(originCtx, new Object[]{rightA, rightB}, null);
                  }
                  // One value is right and the other is not, so they differ.
                  return true;
                }
              }.eval(context, (silver.core.NEither) common.Util.demandIndex(args, 1));
            }
            if (scrutinee instanceof silver.core.Pleft) {
              final common.Thunk<Object> leftA = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((silver.core.Pleft) scrutinee).getChild_value();
                }
              });
              return (java.lang.Boolean) new common.PatternLazy<silver.core.NEither, java.lang.Boolean>() {
                @Override
                public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NEither scrutineeParam) {
                  silver.core.NEither scrutinee = scrutineeParam;
                  if (scrutinee instanceof silver.core.Pleft) {
                    final common.Thunk<Object> leftB = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((silver.core.Pleft) scrutinee).getChild_value();
                      }
                    });
                    // Both values are left, so the left-side comparer's neq gives the answer.
                    return (java.lang.Boolean) common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(d_silver_core_Eq_a0.getMember_neq()).invoke(originCtx, new Object[]{leftA, leftB}, null);
                  }
                  return true;
                }
              }.eval(context, (silver.core.NEither) common.Util.demandIndex(args, 1));
            }
            // Same fallback as in eq: a first argument that is neither right nor left goes to
            // Perror.
            return (java.lang.Boolean) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Unexpected production in derived Eq instance!")));
          }
        }.eval(silver.core.Isilver_core_Eq_silver_core_Either_a0_a1.context, (silver.core.NEither) common.Util.demandIndex(args, 0));
      }
      // Same type as the eq member: Either a b, Either a b to Boolean, with the two variables
      // shared across both arguments.
      @Override
      public final common.TypeRep getType() {
        final common.VarTypeRep typeVarA = new common.VarTypeRep();
        final common.VarTypeRep typeVarB = new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVarA), typeVarB)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVarA), typeVarB)), new common.BaseTypeRep("Boolean"));
      }
      @Override
      public final java.lang.String toString() {
        return "lambda at silver:core:Derive.sv:150:14";
      }
    };
  }


}
