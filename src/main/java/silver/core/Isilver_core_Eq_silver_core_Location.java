/*
 * Compares two Location values by their filename, line and column synthesized attributes. The
 * filename uses the String comparer, and line and column use the Integer comparer. The three
 * results are joined with Java's short-circuit &&.
 */
package silver.core;

public class Isilver_core_Eq_silver_core_Location implements CEq {
  static final common.DecoratedNode context = common.TopNode.singleton;

  @Override
  public common.NodeFactory<java.lang.Boolean> getMember_eq() {
    return new common.NodeFactory<java.lang.Boolean>() {
      // Two locations are equal when filename, line and column all match.
      @Override
      public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (java.lang.Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.core.NLocation) common.Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.core.NLocation) common.Util.demandIndex(args, 1)).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
          }
        })}, null) && (java.lang.Boolean) new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.core.NLocation) common.Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.core.NLocation) common.Util.demandIndex(args, 1)).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
          }
        })}, null) && (java.lang.Boolean) new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.core.NLocation) common.Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.core.NLocation) common.Util.demandIndex(args, 1)).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
          }
        })}, null);
      }
      // Type of a function taking two Locations and returning Boolean. No type variables are
      // needed because Location has no parameters.
      @Override
      public final common.TypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("Boolean"));
      }
      // Returns a fixed label naming where this lambda is defined.
      @Override
      public final java.lang.String toString() {
        return "lambda at silver:core:Location.sv:19:7";
      }
    };
  }


}
