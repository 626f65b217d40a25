/*
 * Combines two Pair values component by component, using one Semigroup dictionary for the first
 * components and another for the second, both supplied to the constructor. getMember_append
 * returns a NodeFactory that immediately builds a new Ppair whose two children are thunks. When
 * demanded, each thunk reads the matching component of both arguments and passes the two values to
 * the corresponding dictionary's append.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Semigroup_silver_core_Pair_a0_a1 implements CSemigroup {
  static final DecoratedNode context = TopNode.singleton;
  /**
   * Dictionary for the first component type; d_silver_core_Semigroup_a1 below serves the second.
   */
  public final CSemigroup d_silver_core_Semigroup_a0;
  public final CSemigroup d_silver_core_Semigroup_a1;

  public Isilver_core_Semigroup_silver_core_Pair_a0_a1(CSemigroup d_silver_core_Semigroup_a0, CSemigroup d_silver_core_Semigroup_a1) {
    this.d_silver_core_Semigroup_a0 = d_silver_core_Semigroup_a0;
    this.d_silver_core_Semigroup_a1 = d_silver_core_Semigroup_a1;
  }

  @Override
  public NodeFactory<NPair> getMember_append() {
    return new NodeFactory<NPair>() {
      @Override
      public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // Neither argument is demanded while the pair is built; e.g. Pair(x1, y1) with Pair(x2,
        // y2) gives Pair(append(x1, x2), append(y1, y2)), and each part is computed only when its
        // thunk is evaluated.
        return new Ppair(
          false,
          new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return (d_silver_core_Semigroup_a0.getMember_append()).invoke(originCtx, new Object[] { new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          // The fst attribute of each argument is wrapped in its own thunk, so the
                          // first component's append decides whether it is read.
                          return originCtx.attrAccessCopyPoly(((NPair) Util.demandIndex(args, 0)).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return originCtx.attrAccessCopyPoly(((NPair) Util.demandIndex(args, 1)).synthesized(Init.silver_core_fst__ON__silver_core_Pair));
                        }
                      }) }, null);
              }
            }),
          new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return (d_silver_core_Semigroup_a1.getMember_append()).invoke(originCtx, new Object[] { new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return originCtx.attrAccessCopyPoly(((NPair) Util.demandIndex(args, 0)).synthesized(Init.silver_core_snd__ON__silver_core_Pair));
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return originCtx.attrAccessCopyPoly(((NPair) Util.demandIndex(args, 1)).synthesized(Init.silver_core_snd__ON__silver_core_Pair));
                        }
                      }) }, null);
              }
            }));
      }

      @Override
      public final TypeRep getType() {
        // Two separate type variables let the components differ in type, while each one is reused
        // across both arguments and the result.
        final VarTypeRep firstTypeVar = new VarTypeRep();
        final VarTypeRep secondTypeVar = new VarTypeRep();
        
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), firstTypeVar), secondTypeVar)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), firstTypeVar), secondTypeVar)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), firstTypeVar), secondTypeVar));
      }

      @Override
      public final String toString() {
        return "lambda at silver:core:Semigroup.sv:21:11";
      }

    };
  }

}
