/*
 * Supplies the ordering instance for Location values, exposing only a less-than-or-equal test plus
 * the matching equality instance as its superclass. The lte factory reads the filename, line and
 * column attributes of both arguments through lazy thunks and hands them to the String and Integer
 * ordering and equality instances. Java's short-circuiting of || and && means later fields are
 * compared only when earlier ones are equal.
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

public class Isilver_core_Ord_silver_core_Location implements COrd {

	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ord_silver_core_Location() {
	}

	/**
	 * Ord requires an Eq superclass, so each call builds a fresh Location equality instance for
	 * callers that need equality through this dictionary.
	 */
	public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_silver_core_Location();
	}

	/**
	 * Each call returns a new factory object; no state is kept between calls, so repeated calls
	 * are interchangeable.
	 */
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {

			public final TypeRep getType() {
				// Builds the curried type Location -> Location -> Boolean: a two-argument function
				// type with no named parameters, applied to both argument types and then to the
				// result type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[0]),
					new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("Boolean"));
			}

			public final String toString() { return "lambda at silver:core:Location.sv:28:8"; }

			// args[0] is the left location and args[1] the right; namedArgs is ignored. Example:
			// a.sv:3:5 against a.sv:3:7 gives filename-lt false, filename-eq true, line-lt false,
			// line-eq true, then column 5 <= 7 true, so the result is true. Two identical
			// locations also give true, since the last step is lte rather than lt.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Ordered by filename, then line, then column
				return (((Boolean) new Isilver_core_Ord_String().getMember_lt().invoke(originCtx,
						new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// Wrapping the attribute read in a thunk means the argument is
								// demanded and its filename computed only if the String comparison
								// actually forces it.
								return (((NLocation)Util.demandIndex(args, 0)).synthesized(Init.silver_core_filename__ON__silver_core_Location));
							}
						}),new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return (((NLocation)Util.demandIndex(args, 1)).synthesized(Init.silver_core_filename__ON__silver_core_Location));
							}
						})},null)).booleanValue() || ((Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx,
									new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return (((NLocation)Util.demandIndex(args, 0)).synthesized(Init.silver_core_filename__ON__silver_core_Location));
										}
									}),new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return (((NLocation)Util.demandIndex(args, 1)).synthesized(Init.silver_core_filename__ON__silver_core_Location));
										}
									})},null)).booleanValue() && (((Boolean) new Isilver_core_Ord_Integer().getMember_lt().invoke(originCtx,
												new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override public final Object eval() {
														return (((NLocation)Util.demandIndex(args, 0)).synthesized(Init.silver_core_line__ON__silver_core_Location));
													}
												}),new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override public final Object eval() {
														return (((NLocation)Util.demandIndex(args, 1)).synthesized(Init.silver_core_line__ON__silver_core_Location));
													}
												})},null)).booleanValue() || ((Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx,
															new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override public final Object eval() {
																	return (((NLocation)Util.demandIndex(args, 0)).synthesized(Init.silver_core_line__ON__silver_core_Location));
																}
															}),new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override public final Object eval() {
																	return (((NLocation)Util.demandIndex(args, 1)).synthesized(Init.silver_core_line__ON__silver_core_Location));
																}
															})},null)
																).booleanValue() && ((Boolean) new Isilver_core_Ord_Integer().getMember_lte().invoke(originCtx,
																			new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				@Override public final Object eval() {
																					return (((NLocation)Util.demandIndex(args, 0)).synthesized(Init.silver_core_column__ON__silver_core_Location));
																				}
																			}),new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				@Override public final Object eval() {
																					return (((NLocation)Util.demandIndex(args, 1)).synthesized(Init.silver_core_column__ON__silver_core_Location));
																				}
																			})},null)).booleanValue()));
			}

		};
	}

}
