/*
 * Integer semiring instance: it adds and multiplies two Integer arguments, with 0 and 1 as the
 * identity values.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

public class Isilver_core_Semiring_Integer implements CSemiring {
  static final DecoratedNode context = TopNode.singleton;

  @Override
  public NodeFactory<Integer> getMember_add() {
    return new NodeFactory<Integer>() {
      @Override
      public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // Both arguments are demanded and unboxed, and the sum uses Java int arithmetic, so
        // overflow wraps; e.g. 2147483647 + 1 gives -2147483648.
        return (((Integer) Util.demandIndex(args, 0)).intValue()+((Integer) Util.demandIndex(args, 1)).intValue());
      }

      @Override
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
      }

      @Override
      public final String toString() {
        return "lambda at silver:core:Semiring.sv:34:8";
      }

    };
  }

  @Override
  public Integer getMember_zero() {
    // Additive identity: add(x, zero) returns x for any int x.
    return 0;
  }

  @Override
  public NodeFactory<Integer> getMember_mul() {
    return new NodeFactory<Integer>() {
      @Override
      public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // The product also wraps on overflow; e.g. 65536 * 65536 gives 0, since the true result
        // 2^32 is a multiple of 2^32.
        return (((Integer) Util.demandIndex(args, 0)).intValue()*((Integer) Util.demandIndex(args, 1)).intValue());
      }

      @Override
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
      }

      @Override
      public final String toString() {
        return "lambda at silver:core:Semiring.sv:36:8";
      }

    };
  }

  @Override
  public Integer getMember_one() {
    // Multiplicative identity: mul(x, one) returns x.
    return 1;
  }

}
