/*
 * Decides equality of two NamedSignature values. First their fullName attributes are compared with
 * String equality, then their typeScheme attributes with a PolyType equality built from compareTo
 * and isEqual. Each argument is decorated against the shared top-node context only inside a thunk,
 * so a signature is decorated only when the comparison it feeds actually runs.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;

import silver.core.CEq;

public class Isilver_core_Eq_silver_compiler_definition_env_NamedSignature implements CEq {

  /**
   * Every decoration here uses this single top node and passes a null inherited-attribute array,
   * so only attributes that need no inherited input can be read.
   */
  static final DecoratedNode context = common.TopNode.singleton;

	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The && short-circuits: for names "a:f" and "a:g" the String comparison yields
				// false and the typeScheme invoke, with its thunks, is never evaluated.
				return Boolean.valueOf(new silver.core.Isilver_core_Eq_String().getMember_eq().
													invoke(originCtx, new Object[] {
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
																// Deferred until the String equality demands it;
																// index 0 is the left operand, and index 1 below is
																// the right.
																public final Object eval() {
																	return (
																		(common.Decorable)common.Util.demandIndex(args, 0))
																		.decorate(context, (Lazy[])null)
																		.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
																}
															}),
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return (
																		(common.Decorable)common.Util.demandIndex(args, 1))
																		.decorate(context, (Lazy[])null)
																		.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
																}
															})
													}, (common.Lazy[])null)).booleanValue()&&
															common.Util.<Boolean> uncheckedCast(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq().
													invoke(originCtx, new Object[] {
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
																// Reached only when the full names are equal, so the
																// type schemes of differently named signatures are
																// never decorated.
																public final Object eval() {
																	return (
																		(common.Decorable)common.Util.demandIndex(args, 0))
																		.decorate(context, (Lazy[])null)
																		.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
																}
															}),
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return (
																		(common.Decorable)common.Util.demandIndex(args, 1))
																		.decorate(context, (Lazy[])null)
																		.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
																}
															})
													}, (common.Lazy[])null)).booleanValue();
			}

			// Describes a two-argument function from two NamedSignature values to Boolean,
			// matching the args indices read above.
			public final TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("Boolean")); }


			public final String toString() {
				// A fixed label naming the source lambda, used only for display.
				return "lambda at silver:compiler:definition:env:NamedSignature.sv:199:7";
			}
		};
	}

}
