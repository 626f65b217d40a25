/*
 * Lifts a Monoid's append to MPowerHelper values. append builds a new helper whose content, when
 * read, passes each operand through content and combines the two results with the Monoid's
 * Semigroup append. Everything sits behind thunks, so building the result does no work, and an
 * operand is opened only when the inner append asks for it. content raises a pattern-match error
 * for any helper not built by mPowerHelper.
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

/**
 * Semigroup for MPowerHelper over a Monoid: append opens both helpers and wraps the Monoid's append
 * of their contents.
 */
public class Isilver_core_Semigroup_silver_core_MPowerHelper_a0 implements CSemigroup {
  static final DecoratedNode context = TopNode.singleton;
  /**
   * The element type's Monoid; only its Semigroup superclass is used, for append.
   */
  public final CMonoid d_silver_core_Monoid_a0;

  public Isilver_core_Semigroup_silver_core_MPowerHelper_a0(final CMonoid d_silver_core_Monoid_a0) {
    this.d_silver_core_Monoid_a0 = d_silver_core_Monoid_a0;
  }

  @Override
  public NodeFactory<NMPowerHelper> getMember_append() {
    return new NodeFactory<NMPowerHelper>() {
      @Override
      public final NMPowerHelper invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // Neither operand is demanded here: the new helper's content is a thunk that opens both
        // operands only when it is read.
        return new PmPowerHelper(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The operands reach the inner append as thunks, so an operand the inner append
              // never demands is never opened. With a Monoid whose append concatenates strings,
              // helpers holding "ab" and "c" yield a helper whose content reads "abc".
              return (d_silver_core_Monoid_a0.getSuper_silver_core_Semigroup().getMember_append()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return Isilver_core_Semigroup_silver_core_MPowerHelper_a0.content(originCtx, Util.demandIndex(args, 0));
                    }
                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return Isilver_core_Semigroup_silver_core_MPowerHelper_a0.content(originCtx, Util.demandIndex(args, 1));
                    }
                  }) }, null);
            }
          }));
      }

      @Override
      public final TypeRep getType() {
        final VarTypeRep typeVar = new VarTypeRep();
        // One type variable fills all three places, so both operands and the result must share an
        // element type: MPowerHelper<a> -> MPowerHelper<a> -> MPowerHelper<a>.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), typeVar)), new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), typeVar)), new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), typeVar));
      }

      @Override
      public final String toString() {
        return "lambda at silver:core:Monoid.sv:45:11";
      }

    };
  }

  /**
   * The match mPowerHelper(y) -> y on one operand. The content is returned as stored, still lazy.
   */
  static Object content(final OriginContext originCtx, final Object helper) {
    // Made before the match but evaluated only on failure, when it raises the error through
    // Perror.
    final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Monoid.sv:46:6\n"));
        }
      });
    // The operand is cast to NMPowerHelper before matching, so a value of another type fails with
    // ClassCastException rather than the match error.
    return new PatternLazy<NMPowerHelper, Object>() {
        @Override
        public final Object eval(final DecoratedNode context, final NMPowerHelper scrutinee) {
          // mPowerHelper is the only case; any other NMPowerHelper production falls through to
          // matchFail.
          if (scrutinee instanceof PmPowerHelper) {
            return Util.demand(scrutinee.getChildLazy(0));
          }
          return matchFail.eval();
        }
      }.eval(Isilver_core_Semigroup_silver_core_MPowerHelper_a0.context, (NMPowerHelper) helper);
  }

}
