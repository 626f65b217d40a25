/*
 * Generates Java declaration lines, one for each type variable in vars, each creating a fresh
 * common.VarTypeRep named after the variable's integer representation and indented by indent tabs.
 * invoke decorates a node holding the two children and maps a lambda over vars. The lambda
 * decorates each TyVar to read its extractTyVarRep. The resulting lines are joined with newlines.
 * Factory exposes invoke as a two-argument function value.
 */
package silver.compiler.translation.java.core;

import common.Decorable;
import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_String;
import silver.core.Pimplode;
import silver.core.Prepeat;

public final class PmakeTyVarDecls extends common.FunctionNode {

	/**
	 * Child positions, matching invoke's parameter order and the Factory's children array.
	 */
	public static final int i_indent = 0;
	public static final int i_vars = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeTyVarDecls;
	public static final java.lang.String occurs_local [] = new java.lang.String [num_local_attrs];
	/**
	 * Neither child has an inherited-attribute table allocated, so both slots stay null.
	 */
	public static final common.Lazy childInheritedAttributes [][] = new common.Lazy[2][];
	public static final common.Lazy localAttributes [] = new common.Lazy[num_local_attrs];
	public static final common.Lazy localDecSites [] = new common.Lazy[num_local_attrs];
	public static final common.Lazy localInheritedAttributes [][] = new common.Lazy[num_local_attrs][];
	public static final int childInhContextTypeVars [] = { -1, -1 };
	public static final int localInhContextTypeVars [] = new int[num_local_attrs];

	/**
	 * Each holds the passed argument, possibly a thunk, until its getter replaces it with the
	 * demanded value.
	 */
	private java.lang.Object child_indent;
	private java.lang.Object child_vars;

	public PmakeTyVarDecls(final java.lang.Object c_indent, final java.lang.Object c_vars) {
		super();
		this.child_indent = c_indent;
		this.child_vars = c_vars;
	}

	/**
	 * The cast requires indent to demand to an Integer.
	 */
	public final java.lang.Integer getChild_indent() {
		final java.lang.Integer result = (java.lang.Integer) common.Util.demand(this.child_indent);
		this.child_indent = result;
		return result;
	}

	public final common.ConsCell getChild_vars() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_vars);
		this.child_vars = result;
		return result;
	}

	@Override
	public final java.lang.Object getChild(final int index) {
		// Indices other than 0 and 1 give null.
		switch (index) {
			case i_indent:
				return this.getChild_indent();
			case i_vars:
				return this.getChild_vars();
			default:
				return null;
		}
	}

	@Override
	public final java.lang.Object getChildLazy(final int index) {
		switch (index) {
			case i_indent:
				return this.child_indent;
			case i_vars:
				return this.child_vars;
			default:
				return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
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
		return "silver:compiler:translation:java:core:makeTyVarDecls";
	}

	/**
	 * The separator goes only between lines, so the result has no trailing newline and an empty
	 * vars list gives no declarations.
	 */
	public static common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object c_indent, final java.lang.Object c_vars) {
	try {
		final DecoratedNode context = new PmakeTyVarDecls(c_indent, c_vars).decorate(originCtx);
		final common.StringCatter separator = new common.StringCatter("\n");
		// One indented fresh type variable declaration per type variable, joined by newlines.
		return Pimplode.invoke(originCtx, 
			separator,
			new Thunk<>(new Thunk.Evaluable<java.lang.Object>() {
				@Override
				public final java.lang.Object eval() {
					// The mapping sits inside a thunk, so the list of lines is built only when
					// implode demands it.
					return new Isilver_core_Functor_List().getMember_map().invoke(
						originCtx,
						new java.lang.Object[] {
							new NodeFactory<StringCatter>() {
								@Override
								public final common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object[] lambdaArgs, final java.lang.Object[] namedArgs) {
									// Example: indent 2 and a variable whose extractTyVarRep is 5
									// give two tabs followed by common.VarTypeRep freshTypeVar_5 =
									// new common.VarTypeRep(); while indent 0 adds no tabs.
									return new StringCatter(
										(StringCatter) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Monoid_String().getMember_concat()))
										.invoke(originCtx, new java.lang.Object[] {
											new Thunk<>(new Thunk.Evaluable<java.lang.Object>() {
												@Override
												public final java.lang.Object eval() {
													// repeat produces a list of indent tab strings,
													// which the String monoid's concat flattens into a
													// single prefix.
													return Prepeat.invoke(originCtx, new StringCatter(
														"\t"
													), context.childAsIsLazy(0));
												}
											})
										}, null),
										new StringCatter(new StringCatter(
											"common.VarTypeRep freshTypeVar_"
										),
										new StringCatter(
											(StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new java.lang.Object[] {
												new Thunk<>(new Thunk.Evaluable<java.lang.Object>() {
													@Override
													public final java.lang.Object eval() {
														// Each TyVar is decorated with this node as parent
														// and no inherited attributes so that
														// extractTyVarRep can be read. The Integer toString
														// member then turns that integer into the name
														// suffix.
														return ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar);
													}
												})
											}, null),
										new StringCatter(
											" = new common.VarTypeRep();"
										))));
								}
							
								@Override
								public final common.TypeRep getType() {
									// Describes the lambda as a one-argument function from TyVar
									// to String.
									return new common.AppTypeRep(
										new common.AppTypeRep(
											new common.FunctionTypeRep(1, new String[] {}),
											new common.BaseTypeRep(
												"silver:compiler:definition:type:TyVar"
											)
										),
										new common.BaseTypeRep(
											"String"
										)
									);
								}
							
								@Override
								public final java.lang.String toString() {
									// Label shown when the lambda is printed.
									return "lambda at silver:compiler:translation:java:core:NamedSignature.sv:394:8";
								}
							},
							context.childAsIsLazy(1)
						}, null
					);
				}
			})
		);
	} catch (final Throwable t) {
		// Any failure raised while the text is built is rethrown with this function's name
		// attached and the original as cause.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:makeTyVarDecls", t);
	}
	}

	public static final NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends NodeFactory<common.StringCatter> {
		public Factory() { super(); }
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, Object[] children, final Object[] namedNotApplicable) {
			// Passes children 0 and 1 as indent and vars; the named-argument array is ignored.
			return PmakeTyVarDecls.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// Curried signature Integer -> [TyVar] -> String, with FunctionTypeRep(2) applied to
			// each parameter and then to the result type.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.FunctionTypeRep(2, new String[] {}),
						new common.BaseTypeRep(
							"Integer"
						)
					),
					new common.AppTypeRep(
						new common.BaseTypeRep(
							"[]"
						),
						new common.BaseTypeRep(
							"silver:compiler:definition:type:TyVar"
						)
					)
				),
				new common.BaseTypeRep(
					"String"
				)
			);
		}

		@Override
		public final String toString() {
			return "silver:compiler:translation:java:core:makeTyVarDecls";
		}
	}
}
