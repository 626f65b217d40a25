/*
 * Decides equality and inequality of two Maybe values by matching the first value's production,
 * then the second's. Two nothings are equal, and a nothing paired with a just is unequal. Two
 * justs defer to the element comparer given at construction, which receives lazily evaluated
 * thunks of the two payloads. A first value that is neither nothing nor just ends in Perror.
 */
package silver.core;

public class Isilver_core_Eq_silver_core_Maybe_a0 implements CEq {
  static final common.DecoratedNode context = common.TopNode.singleton;
  /**
   * Comparer for the payloads of just values; it is consulted only when both arguments are just.
   */
  public final silver.core.CEq d_silver_core_Eq_a0;

  /**
   * Stores the element comparer without checking it. A null comparer fails only when two justs are
   * compared.
   */
  public Isilver_core_Eq_silver_core_Maybe_a0(final silver.core.CEq d_silver_core_Eq_a0) {
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
  }

  /**
   * Builds a new factory per call whose invoke reads the two Maybe values from args[0] and
   * args[1]. Traced outcomes: nothing vs nothing is true, and nothing vs just(1) is false. Just(1)
   * vs nothing is false, and just(1) vs just(2) is whatever the element comparer's eq returns for
   * 1 and 2.
   */
  @Override
  public common.NodeFactory<java.lang.Boolean> getMember_eq() {
    return new common.NodeFactory<java.lang.Boolean>() {
      @Override
      public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (java.lang.Boolean) new common.PatternLazy<silver.core.NMaybe, java.lang.Boolean>() {
          @Override
          public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeParam) {
            silver.core.NMaybe scrutinee = scrutineeParam;
            if (scrutinee instanceof silver.core.Pnothing) {
              // The second argument is demanded only after the first has matched nothing. Then
              // only another nothing counts as equal.
              return (java.lang.Boolean) new common.PatternLazy<silver.core.NMaybe, java.lang.Boolean>() {
                @Override
                public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeParam) {
                  silver.core.NMaybe scrutinee = scrutineeParam;
                  if (scrutinee instanceof silver.core.Pnothing) {
                    return true;
                  }
                  return false;
                }
              }.eval(context, (silver.core.NMaybe) common.Util.demandIndex(args, 1));
            }
            if (scrutinee instanceof silver.core.Pjust) {
              // Captures the first argument's node. The inner eval's own scrutinee shadows the
              // name, so justA refers to the first value and justB to the second.
              final common.Thunk<Object> justA = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((silver.core.Pjust) scrutinee).getChild__G_0();
                }
              });
              return (java.lang.Boolean) new common.PatternLazy<silver.core.NMaybe, java.lang.Boolean>() {
                @Override
                public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeParam) {
                  silver.core.NMaybe scrutinee = scrutineeParam;
                  if (scrutinee instanceof silver.core.Pjust) {
                    final common.Thunk<Object> justB = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((silver.core.Pjust) scrutinee).getChild__G_0();
                      }
                    });
                    // Both values are just, so the element comparer's eq receives the payload
                    // thunks in argument order with no named arguments.
                    return (java.lang.Boolean) common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(d_silver_core_Eq_a0.getMember_eq()).invoke(originCtx, new Object[]{justA, justB}, null);
                  }
                  // The first value is just but the second is not, so they are unequal.
                  return false;
                }
              }.eval(context, (silver.core.NMaybe) common.Util.demandIndex(args, 1));
            }
            // Reached only when the first argument is neither nothing nor just. The value comes
            // from Perror, cast to Boolean.
            return (java.lang.Boolean) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Unexpected production in derived Eq instance!")));
          }
        }.eval(silver.core.Isilver_core_Eq_silver_core_Maybe_a0.context, (silver.core.NMaybe) common.Util.demandIndex(args, 0));
      }
      // Describes a function from Maybe a and Maybe a to Boolean. A single variable is shared by
      // both arguments so their element types agree.
      @Override
      public final common.TypeRep getType() {
        final common.VarTypeRep typeVarA = new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typeVarA)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typeVarA)), new common.BaseTypeRep("Boolean"));
      }
      @Override
      public final java.lang.String toString() {
        return "lambda at silver:core:Derive.sv:103:13";
      }
    };
  }

  /**
   * Mirrors eq with every outcome reversed. Nothing vs nothing is false, and mixed productions are
   * true. Two justs use the element comparer's neq rather than negating its eq.
   */
  @Override
  public common.NodeFactory<java.lang.Boolean> getMember_neq() {
    return new common.NodeFactory<java.lang.Boolean>() {
      @Override
      public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (java.lang.Boolean) new common.PatternLazy<silver.core.NMaybe, java.lang.Boolean>() {
          @Override
          public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeParam) {
            silver.core.NMaybe scrutinee = scrutineeParam;
            if (scrutinee instanceof silver.core.Pnothing) {
              return (java.lang.Boolean) new common.PatternLazy<silver.core.NMaybe, java.lang.Boolean>() {
                @Override
                public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeParam) {
                  silver.core.NMaybe scrutinee = scrutineeParam;
                  if (scrutinee instanceof silver.core.Pnothing) {
                    // Both values are nothing, so they are not unequal.
                    return false;
                  }
                  return true;
                }
              }.eval(context, (silver.core.NMaybe) common.Util.demandIndex(args, 1));
            }
            if (scrutinee instanceof silver.core.Pjust) {
              final common.Thunk<Object> justA = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((silver.core.Pjust) scrutinee).getChild__G_0();
                }
              });
              return (java.lang.Boolean) new common.PatternLazy<silver.core.NMaybe, java.lang.Boolean>() {
                @Override
                public final java.lang.Boolean eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeParam) {
                  silver.core.NMaybe scrutinee = scrutineeParam;
                  if (scrutinee instanceof silver.core.Pjust) {
                    final common.Thunk<Object> justB = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((silver.core.Pjust) scrutinee).getChild__G_0();
                      }
                    });
                    // Both values are just, so the element comparer's neq decides.
                    return (java.lang.Boolean) common.Util.<common.NodeFactory<java.lang.Boolean>>uncheckedCast(d_silver_core_Eq_a0.getMember_neq()).invoke(originCtx, new Object[]{justA, justB}, null);
                  }
                  return true;
                }
              }.eval(context, (silver.core.NMaybe) common.Util.demandIndex(args, 1));
            }
            // Same fallback as in eq for a first argument that is neither production.
            return (java.lang.Boolean) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Unexpected production in derived Eq instance!")));
          }
        }.eval(silver.core.Isilver_core_Eq_silver_core_Maybe_a0.context, (silver.core.NMaybe) common.Util.demandIndex(args, 0));
      }
      // Same type as the eq member: Maybe a and Maybe a to Boolean.
      @Override
      public final common.TypeRep getType() {
        final common.VarTypeRep typeVarA = new common.VarTypeRep();
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typeVarA)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typeVarA)), new common.BaseTypeRep("Boolean"));
      }
      @Override
      public final java.lang.String toString() {
        return "lambda at silver:core:Derive.sv:150:14";
      }
    };
  }


}
