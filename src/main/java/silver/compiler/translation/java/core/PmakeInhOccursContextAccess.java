/*
 * Generates one branch of Java source text: an if-block that runs when the type-variable array's
 * entry at [key] equals the type name of t, and that either returns null or builds and returns an
 * array of lazy entries. The five children are stored as given, possibly unevaluated, and each
 * getter forces its child on first use. invoke decorates a fresh node so that the local inhs list,
 * the child strings and t's synthesized transTypeName can be read from it. The inhs list drives
 * both the array length, through a Math.max fold over constraint dictionary names, and the
 * assignment lines, through flatMap. Factory exposes invoke as a five-argument function value.
 */
package silver.compiler.translation.java.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.type.NType;
import silver.compiler.translation.java.type.PmakeConstraintDictName;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_String;
import silver.core.PflatMap;
import silver.core.Pfoldr1;
import silver.core.Pnull;

public final class PmakeInhOccursContextAccess extends common.FunctionNode {

	/**
	 * Child positions used by getChild and getChildLazy; they match invoke's parameter order and
	 * the order of the Factory's children array.
	 */
	public static final int i_bv = 0;
	public static final int i_sigInhOccurs = 1;
	public static final int i_typeVarArray = 2;
	public static final int i_inhArray = 3;
	public static final int i_t = 4;
	/**
	 * The local attribute count comes from Init, and the name, value, declaration-site and
	 * inherited-attribute tables below are sized by it. Because they are static, every instance
	 * shares them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess;
	public static final java.lang.String occurs_local [] = new java.lang.String [num_local_attrs];
	/**
	 * Only the slot for t gets an inherited-attribute table, which the static block allocates; the
	 * other four slots stay null.
	 */
	public static final common.Lazy childInheritedAttributes [][] = new common.Lazy[5][];
	public static final common.Lazy localAttributes [] = new common.Lazy[num_local_attrs];
	public static final common.Lazy localDecSites [] = new common.Lazy[num_local_attrs];
	public static final common.Lazy localInheritedAttributes [][] = new common.Lazy[num_local_attrs][];
	public static final int childInhContextTypeVars [] = { -1, -1, -1, -1, -1 };
	public static final int localInhContextTypeVars [] = new int[num_local_attrs];

	static {
		// Sized by NType's inherited attribute count, since t is the one child that invoke
		// decorates (childDecorated(4)).
		childInheritedAttributes[i_t] = new common.Lazy[NType.num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever was passed in, possibly a thunk, and its getter
	 * overwrites it with the demanded value.
	 */
	private java.lang.Object child_bv;
	private java.lang.Object child_sigInhOccurs;
	private java.lang.Object child_typeVarArray;
	private java.lang.Object child_inhArray;
	private java.lang.Object child_t;

	public PmakeInhOccursContextAccess(final java.lang.Object c_bv, final java.lang.Object c_sigInhOccurs, final java.lang.Object c_typeVarArray, final java.lang.Object c_inhArray, final java.lang.Object c_t) {
		super();
		this.child_bv = c_bv;
		this.child_sigInhOccurs = c_sigInhOccurs;
		this.child_typeVarArray = c_typeVarArray;
		this.child_inhArray = c_inhArray;
		this.child_t = c_t;
	}

	/**
	 * Forces bv and stores the result back in the field, so a later getChildLazy returns the value
	 * instead of the thunk; the cast fails if the demanded value is not a ConsCell.
	 */
	public final common.ConsCell getChild_bv() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_bv);
		this.child_bv = result;
		return result;
	}

	public final common.ConsCell getChild_sigInhOccurs() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_sigInhOccurs);
		this.child_sigInhOccurs = result;
		return result;
	}

	public final common.StringCatter getChild_typeVarArray() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_typeVarArray);
		this.child_typeVarArray = result;
		return result;
	}

	public final common.StringCatter getChild_inhArray() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_inhArray);
		this.child_inhArray = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_t() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}

	@Override
	public final java.lang.Object getChild(final int index) {
		// An index outside 0..4 yields null rather than an exception.
		switch (index) {
			case i_bv:
				return this.getChild_bv();
			case i_sigInhOccurs:
				return this.getChild_sigInhOccurs();
			case i_typeVarArray:
				return this.getChild_typeVarArray();
			case i_inhArray:
				return this.getChild_inhArray();
			case i_t:
				return this.getChild_t();
			default:
				return null;
		}
	}

	@Override
	public final java.lang.Object getChildLazy(final int index) {
		// Returns the stored field without forcing it: a thunk before the matching getter has run,
		// and the value after.
		switch (index) {
			case i_bv:
				return this.child_bv;
			case i_sigInhOccurs:
				return this.child_sigInhOccurs;
			case i_typeVarArray:
				return this.child_typeVarArray;
			case i_inhArray:
				return this.child_inhArray;
			case i_t:
				return this.child_t;
			default:
				return null;
		}
	}

	/**
	 * No child has a declaration site, so every index gives null.
	 */
	@Override
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	
	/**
	 * These accessors index the shared static tables directly, so an index at or beyond
	 * num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int attrIndex) {
		return localInheritedAttributes[attrIndex];
	}
	
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}
	
	@Override
	public final common.Lazy getLocal(final int attrIndex) {
		return localAttributes[attrIndex];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int attrIndex) {
		return localDecSites[attrIndex];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final java.lang.String getNameOfLocalAttr(final int attrIndex) {
		return occurs_local[attrIndex];
	}

	@Override
	public final java.lang.String getName() {
		return "silver:compiler:translation:java:core:makeInhOccursContextAccess";
	}

	/**
	 * The five arguments may be thunks and are forced only when the decorated node reads them.
	 */
	public static common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object c_bv, final java.lang.Object c_sigInhOccurs, final java.lang.Object c_typeVarArray, final java.lang.Object c_inhArray, final java.lang.Object c_t) {
	try {
		// context is the node that every later lambda and thunk reads from: childAsIs(2) and
		// childAsIs(3) give the two array-name strings, childDecorated(4) gives t's transTypeName,
		// and childAsIsLazy(0) passes bv along. If inhs is empty the body is just return null;, so
		// the fold, which needs at least one element, runs only on a non-empty list. Example: if
		// inhs holds one element with dict name d, the body is common.Lazy[] res = new
		// common.Lazy[d + 1]; then one res[d] assignment, then return res;.
		final DecoratedNode context = new PmakeInhOccursContextAccess(c_bv, c_sigInhOccurs, c_typeVarArray, c_inhArray, c_t).decorate(originCtx);
		// The array is sized to the largest constraint dictionary index, then each slot is filled in.
		return new StringCatter(new StringCatter("\t\tif ("),
			new StringCatter((StringCatter) context.childAsIs(2),
			new StringCatter(new StringCatter("[key] == type_"),
			new StringCatter((StringCatter) context.childDecorated(4).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type),
			new StringCatter(new StringCatter(") {\n\t\t\t"),
			new StringCatter(Pnull.invoke(originCtx,
				context.localAsIsLazy(Init.silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess))
				.booleanValue() ? new StringCatter("return null;")
				: new StringCatter(new StringCatter("common.Lazy[] res = new common.Lazy["),
				new StringCatter((StringCatter) Util.uncheckedCast(Pfoldr1.invoke(originCtx,
					new NodeFactory<StringCatter>() {
						@Override
						public final common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object[] lambdaArgs, final java.lang.Object[] namedArgs) {
							// Joins two index expressions into one Math.max call. Folded right
							// over [a, b, c] it gives Math.max(a, Math.max(b, c)), and a single
							// element passes through unchanged, so the array length is the largest
							// index plus one.
							return new StringCatter(new StringCatter("Math.max("),
								new StringCatter((StringCatter) Util.demandIndex(lambdaArgs, 0),
								new StringCatter(new StringCatter(", "),
								new StringCatter((StringCatter) Util.demandIndex(lambdaArgs, 1),
								new StringCatter(")")))));
						}
					
						@Override
						public final common.TypeRep getType() {
							// Describes the lambda as a function of two Strings returning a
							// String.
							return new common.AppTypeRep(
								new common.AppTypeRep(
									new common.AppTypeRep(
										new common.FunctionTypeRep(2, new String[] {}),
										new common.BaseTypeRep(
											"String"
										)
									),
									new common.BaseTypeRep(
										"String"
									)
								),
								new common.BaseTypeRep(
									"String"
								)
							);
						}
					
						@Override
						public final String toString() {
							// Label shown when the lambda is printed.
							return "lambda at silver:compiler:translation:java:core:NamedSignature.sv:380:49";
						}
					},
					new Thunk<>(new Thunk.Evaluable<java.lang.Object>() {
						@Override
						public final java.lang.Object eval() {
							// Maps each element of inhs to its constraint dictionary name, giving
							// the index expressions that the fold reduces.
							return new Isilver_core_Functor_List().getMember_map().invoke(
								originCtx,
								new java.lang.Object[] {
									new Thunk<>(new Thunk.Evaluable<java.lang.Object>() {
										@Override
										public final java.lang.Object eval() {
											// Partial application fixes parameter positions 1 and
											// 2 to the undecorated t and to bv, leaving position 0
											// for each list element. These arguments must match
											// the direct makeConstraintDictName call in the
											// flatMap lambda, so that the array size covers every
											// index that gets assigned.
											return PmakeConstraintDictName.factory.invokePartial(
												new int[] {1, 2},
												new Object[] {
													Thunk.transformUndecorate(context.childDecoratedLazy(4)),
													context.childAsIsLazy(0)
												}
											);
										}
									}),
									context.localAsIsLazy(Init.silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess)
								},
								null
							);
						}
					}))),
				new StringCatter(new StringCatter(" + 1];\n"),
				new StringCatter((StringCatter) Util.uncheckedCast(PflatMap.invoke(originCtx,
					new Isilver_core_Monoid_String(),
					new NodeFactory<StringCatter>() {
						@Override
						public final common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object[] lambdaArgs, final java.lang.Object[] namedArgs) {
							// Emits one line per element: res[<dict name>] = <inhArray>[key][<id
							// name>__ON__<t's type name>];. flatMap under the String monoid
							// concatenates the lines, each ending in a newline.
							return new StringCatter(new StringCatter("\t\t\tres["),
								new StringCatter(PmakeConstraintDictName.invoke(originCtx,
									new Thunk<>(new Thunk.Evaluable<java.lang.Object>() {
										@Override
										public final java.lang.Object eval() {
											// The element is demanded only when
											// makeConstraintDictName reads it.
											return Util.demandIndex(lambdaArgs, 0);
										}
									}),
									Thunk.transformUndecorate(context.childDecoratedLazy(4)),
									context.childAsIsLazy(0)),
								new StringCatter(new StringCatter("] = "),
								new StringCatter((StringCatter) context.childAsIs(3),
								new StringCatter(new StringCatter("[key]["),
								new StringCatter(PmakeIdName.invoke(originCtx,
									new Thunk<>(new Thunk.Evaluable<java.lang.Object>() {
										@Override
										public final java.lang.Object eval() {
											return Util.demandIndex(lambdaArgs, 0);
										}
									})),
								new StringCatter(new StringCatter("__ON__"),
								new StringCatter((StringCatter) context.childDecorated(4).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type),
								new StringCatter("];\n")))))))));
						}
					
						@Override
						public final common.TypeRep getType() {
							// Describes this lambda as a one-argument function from String to
							// String.
							return new common.AppTypeRep(
								new common.AppTypeRep(
									new common.FunctionTypeRep(1, new String[] {}),
									new common.BaseTypeRep(
										"String"
									)
								),
								new common.BaseTypeRep(
									"String"
								)
							);
						}
					
						@Override
						public final String toString() {
							return "lambda at silver:compiler:translation:java:core:NamedSignature.sv:381:10";
						}
					},
					context.localAsIsLazy(Init.silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess))),
				new StringCatter("\n\t\t\treturn res;"))))),
			new StringCatter("\n\t\t}\n")))))));
	} catch (final Throwable t) {
		// Any failure raised while the text is built is rethrown with this function's name
		// attached and the original as cause.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:makeInhOccursContextAccess", t);
	}
	}

	/**
	 * Shared instance that lets this function be passed around and applied as a value.
	 */
	public static final NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends NodeFactory<common.StringCatter> {
		public Factory() { super(); }
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, Object[] children, final Object[] namedNotApplicable) {
			// Children are taken by position in the same order as the i_ constants; the
			// named-argument array is ignored.
			return PmakeInhOccursContextAccess.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// Curried signature: [TyVar], [Pair<Type, String>], String, String and Type, returning
			// String. FunctionTypeRep(5) is applied to each parameter in order and finally to the
			// result type.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.FunctionTypeRep(5, new String[] {}),
									new common.AppTypeRep(
										new common.BaseTypeRep(
											"[]"
										),
										new common.BaseTypeRep(
											"silver:compiler:definition:type:TyVar"
										)
									)
								),
								new common.AppTypeRep(
									new common.BaseTypeRep(
										"[]"
									),
									new common.AppTypeRep(
										new common.AppTypeRep(
											new common.BaseTypeRep(
												"silver:core:Pair"
											),
											new common.BaseTypeRep(
												"silver:compiler:definition:type:Type"
											)
										),
										new common.BaseTypeRep(
											"String"
										)
									)
								)
							),
							new common.BaseTypeRep(
								"String"
							)
						),
						new common.BaseTypeRep(
							"String"
						)
					),
					new common.BaseTypeRep(
						"silver:compiler:definition:type:Type"
					)
				),
				new common.BaseTypeRep(
					"String"
				)
			);
		}

		@Override
		public final String toString() {
			return "silver:compiler:translation:java:core:makeInhOccursContextAccess";
		}
	}
}
