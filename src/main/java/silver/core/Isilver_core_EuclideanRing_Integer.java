/*
 * Supplies the Euclidean-ring operations for Java Integer values as NodeFactory function objects:
 * degree is the absolute value, and div and mod are Java's truncating / and %. Each getter builds
 * a new anonymous factory. Its invoke reads arguments by position from args and ignores namedArgs,
 * and its getType describes the matching Integer signature. getSuper hands out the
 * commutative-ring instance for Integer that these operations extend.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.Thunk;

public class Isilver_core_EuclideanRing_Integer implements CEuclideanRing {
  static final DecoratedNode context = common.TopNode.singleton;
  public Isilver_core_EuclideanRing_Integer() {
    super();
  }
  /**
   * Returns a new commutative-ring Integer instance on every call; nothing is cached here.
   */
  public final CCommutativeRing getSuper_silver_core_CommutativeRing() {
    return new Isilver_core_CommutativeRing_Integer();
  }
  
  public NodeFactory<java.lang.Integer> getMember_degree() {
    return new NodeFactory<java.lang.Integer>() {
      public final java.lang.Integer invoke(final common.OriginContext originCtx, final Object [] args, final Object [] namedArgs) { 
        // Compares argument 0 against 0 using the Integer ordering's lt, then negates if it is
        // below zero, so -7 gives 7 and 5 stays 5; Integer.MIN_VALUE negates to itself by
        // two's-complement wrap.
        return new Isilver_core_Ord_Integer().getMember_lt().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() { return common.Util.<Object>demandIndex(args, 0);}
        }), Integer.valueOf(0)}, null).booleanValue() ? -((Integer)common.Util.<Object>demandIndex(args, 0)) : ((Integer)common.Util.<Object>demandIndex(args, 0));
      }
      public final common.TypeRep getType() {
        // Encodes Integer -> Integer as a one-argument FunctionTypeRep applied to the parameter
        // type and then to the result type.
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer"));
      }
      @Override public final String toString() {
        return "lambda at silver:core:EuclideanRing.sv:22:11";
      }
    };
  }
  
  public NodeFactory<java.lang.Integer> getMember_div() {
    return new NodeFactory<java.lang.Integer>() {
      public final java.lang.Integer invoke(final common.OriginContext originCtx, final Object [] args, final Object [] namedArgs) { 
        // Java division truncates toward zero, so -7 div 2 is -3, and a zero divisor throws
        // ArithmeticException.
        return ((Integer)common.Util.<Object>demandIndex(args, 0)) / ((Integer)common.Util.<Object>demandIndex(args, 1));
      }
      public final common.TypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer"));
      }
      @Override public final String toString() {
        return "lambda at silver:core:EuclideanRing.sv:23:8";
      }
    };
  }
  
  public NodeFactory<java.lang.Integer> getMember_mod() {
    return new NodeFactory<java.lang.Integer>() {
      public final java.lang.Integer invoke(final common.OriginContext originCtx, final Object [] args, final Object [] namedArgs) { 
        // The result takes the dividend's sign, so -7 mod 2 is -1 and 7 mod -2 is 1; with div, a
        // equals (a div b) * b + (a mod b), e.g. -3 * 2 + -1 = -7. A zero divisor throws
        // ArithmeticException.
        return ((Integer)common.Util.<Object>demandIndex(args, 0)) % ((Integer)common.Util.<Object>demandIndex(args, 1));
      }
      public final common.TypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer"));
      }
      @Override public final String toString() {
        return "lambda at silver:core:EuclideanRing.sv:24:8";
      }
    };
  }
  
}
