/*
 * Provides the Eq instance for Type values. Its eq member is a two-argument function: it runs
 * PunifyDirectional on both arguments, decorates the resulting Substitution, and answers true
 * exactly when that Substitution's failure attribute is false.
 */
package silver.compiler.definition.type;

import common.NodeFactory;

import silver.core.CEq;

public class Isilver_core_Eq_silver_compiler_definition_type_Type implements CEq {
  public NodeFactory<Boolean> getMember_eq() {
    return new common.NodeFactory<Boolean>() {
    public final Boolean invoke(final common.OriginContext originCtx, final Object[] args,
        final Object[] namedargs) {
      // Each argument is wrapped in a thunk, so PunifyDirectional forces it only when needed. The
      // result is decorated under the shared top-node context with no inherited attributes before
      // failure is read.
      return !((Boolean) PunifyDirectional.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return common.Util.demandIndex(args, 0);
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return common.Util.demandIndex(args, 1);
        }
      })).decorate(context, (common.Lazy[]) null)
          .synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution));

    }

    // Curried function type Type -> Type -> Boolean, built as FunctionTypeRep(2) applied to each
    // argument type and then the result type.
    public final common.TypeRep getType() {
      return (common.TypeRep) new common.AppTypeRep(
          new common.AppTypeRep(
              new common.AppTypeRep(
                  new common.FunctionTypeRep(2, new String[0]),
                  new common.BaseTypeRep(
                      "silver:compiler:definition:type:Type")),
              new common.BaseTypeRep("silver:compiler:definition:type:Type")),
          new common.BaseTypeRep("Boolean"));
    }

    public final String toString() {
      return "lambda at silver:compiler:definition:type:Util.sv:281:7";
    }};

  }
  

/**
 * Parent used when decorating the unification result, so no inherited attributes reach it from an
 * enclosing tree.
 */
static final common.DecoratedNode context = common.TopNode.singleton;


}
