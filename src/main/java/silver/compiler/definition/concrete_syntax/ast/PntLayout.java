/*
 * Models one layout clause on a nonterminal as a node with a single child: the list of terminal
 * names given in the clause. The static tables hold its attribute equations and are filled by
 * initProductionAttributeDefinitions, which must run before any decorated instance reads them
 * through getSynthesized or getLocal. The local termRefs looks each name up in the inherited
 * cstEnv. The cstErrors base zips each name with its lookup result and yields one message per name
 * that found nothing. The customLayout base wraps the name list in just. Prodleton rebuilds
 * instances from reflected ASTs after checking their shape, and Factory builds them from a plain
 * child array.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.PflatMap;
import silver.core.Pjust;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.PzipWith;

public final class PntLayout extends NSyntaxNonterminalModifier {
/**
 * Index of the only child, the list of terminal names; getChild and getChildLazy accept only this
 * index.
 */
public static final int i_terms = 0;
public static final String[] childTypes = {null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxNonterminalModifier.num_syn_attrs];
/**
 * Has one row because there is exactly one child, so valid keys are 0 only.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxNonterminalModifier.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * The single entry -1 matches the single child.
 */
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either an unevaluated thunk or the forced list; getChild_terms replaces it with the forced
 * value so the list is evaluated at most once.
 */
private Object child_terms;
public PntLayout(final NOriginInfo origin, boolean isUniqueInvocation, Object terms) {
	super(isUniqueInvocation);
	this.child_terms = terms;
}

/**
 * Chains to the full constructor with isUniqueInvocation set to false.
 */
public PntLayout(final NOriginInfo origin, Object terms) {
	this(origin, false, terms);
}

public PntLayout(boolean isUniqueInvocation, Object terms) {
	this(null, isUniqueInvocation, terms);
}

/**
 * Chains with a null origin and isUniqueInvocation false.
 */
public PntLayout(Object terms) {
	this(null, terms);
}

public final ConsCell getChild_terms() {
	// The cast requires the forced value to be a list cell, nil for an empty clause; any other
	// value throws ClassCastException.
	final ConsCell result = (ConsCell) Util.demand(this.child_terms);
	this.child_terms = result;
	return result;
}

@Override
public Object getChild(final int index) {
	switch (index) {
	// Returns the forced list; any index other than 0 yields null instead of throwing.
	case 0: return this.getChild_terms();
	default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns the stored value without forcing it, so callers that pass the child on lazily avoid
	// evaluating it.
	case 0: return this.child_terms;
	default: return null;
	}
}

@Override
public Lazy getChildDecSite(final int index) {
	switch (index) {
	// The child has no decoration site, so every index yields null.
	default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 1;
}

@Override
public Lazy getSynthesized(final int index) {
	// Reads the shared static table, so an attribute with no equation in this class returns null.
	return PntLayout.synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return PntLayout.localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return PntLayout.childInheritedAttributes[key];
}

@Override
public Node evalUndecorate(final DecoratedNode context) {
	// The node holds nothing but its child, so undecorating it returns the same instance.
	return this;
}

@Override
public boolean hasForward() {
	return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
	// Reached only if a caller ignores hasForward returning false.
	throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout erroneously claimed to forward");
}

@Override
public Lazy[] getForwardInheritedAttributes() {
	return this.forwardInheritedAttributes;
}

@Override
public boolean getLocalIsForward(final int key) {
	return this.localIsForward[key];
}

@Override
public Lazy getLocal(final int key) {
	return this.localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
	return this.localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

@Override
public String getName() {
	return "silver:compiler:definition:concrete_syntax:ast:ntLayout";
}

@Override
public final TypeRep getType() {
	try {
		// Forcing the child here means getType evaluates the whole name list; a child whose
		// runtime type is not a list of strings fails unification.
		if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_terms()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		// Wraps any failure with the child and production name so the trace shows where type
		// construction broke.
		throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:definition:concrete_syntax:ast:ntLayout'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier");
}

/**
 * Fills the static tables once per class, not once per instance, so every PntLayout shares the
 * same equations.
 */
static void initProductionAttributeDefinitions() {
		// termRefs passes the child and the inherited cstEnv to lookupStrings, both lazily; the
		// lambda type below expects one list of declarations per name.
		PntLayout.localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_2_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout] = new Lazy() {

		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PlookupStrings
				.invoke(new OriginContext(context.getNode(), null),
						context.childAsIsLazy(0),
						context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier));
		}

};
	// Creates the collection object only when the slot is empty, so an object already placed there
	// is kept and only its base value is set.
	if(PntLayout.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] == null) {
		PntLayout.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
	}
	((CollectionAttribute)PntLayout.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier]).setBase(new Lazy() {

		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The monoid instance is built over the list Plus instance, so flatMap concatenates
			// the per-pair message lists.
			return Util.uncheckedCast(PflatMap
				.invoke(new OriginContext(context.getNode(), null),
						new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
						new NodeFactory<ConsCell>() {

					public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// When the lookup list in the pair is non-empty the name resolved and
						// contributes nothing; when it is empty the name contributes exactly one
						// message.
						return !Pnull
							.invoke(originCtx,
									new Thunk<Object>(new Thunk.Evaluable<Object>() {

									public final Object eval() {
										// The second component of each pair is the lookup result
										// for that name.
										return ((NPair)Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
									}

							})).booleanValue() ? ConsCell.nil : Pcons
						.invoke(originCtx,
								new Thunk<Object>(new Thunk.Evaluable<Object>() {

								public final Object eval() {
									// The message is assembled right to left by nested appends.
									// For terms ["A","B"] with lookups [[d],[]] on nonterminal N,
									// only B yields "Terminal B was referenced but this grammar
									// was not included in this parser. (Referenced from layout
									// clause on nonterminal N)".
									return new Isilver_core_Semigroup_String()
									.getMember_append()
								.invoke(originCtx,
									new Object[] { new StringCatter("Terminal "), new Thunk<Object>(new Thunk.Evaluable<Object>() {

										public final Object eval() {
											return new Isilver_core_Semigroup_String()
											.getMember_append()
										.invoke(originCtx,
											new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

												public final Object eval() {
													// The first component of each pair is the terminal
													// name itself.
													return ((NPair)Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
												}

											}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

												public final Object eval() {
													return new Isilver_core_Semigroup_String()
													.getMember_append()
												.invoke(originCtx,
													new Object[] { new StringCatter(" was referenced but "), new Thunk<Object>(new Thunk.Evaluable<Object>() {

														public final Object eval() {
															return new Isilver_core_Semigroup_String()
															.getMember_append()
														.invoke(originCtx,
															new Object[] { new StringCatter("this grammar was not included in this parser. (Referenced from layout clause on nonterminal "), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																public final Object eval() {
																	// The nonterminal name comes from an inherited
																	// attribute, so decorating without supplying it
																	// fails only when an error message is actually
																	// forced.
																	return new Isilver_core_Semigroup_String()
																	.getMember_append()
																.invoke(originCtx,
																	new Object[] { context.contextInheritedLazy(Init.silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier), new StringCatter(")") },
																	null);
																}

															}) },
															null);
														}

													}) },
													null);
												}

											}) },
											null);
										}

								}) },
								null);
								}

						}), ConsCell.nil);
					}

				public final TypeRep getType() {
		// The lambda is typed as taking a Pair of String and a list of decorated SyntaxDcl and
		// returning a list of String.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
	}

	public final String toString() {
		return "lambda at silver:compiler:definition:concrete_syntax:ast:NonterminalModifiers.sv:44:27";
	}

},
					new Thunk<Object>(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						// Pairs the i-th name with the i-th lookup result from termRefs, giving
						// the pairs the lambda above consumes.
						return PzipWith
							.invoke(new OriginContext(context.getNode(), null),
								Ppair.factory,
								context.childAsIsLazy(0),
								context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_2_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout));
					}

				})));
		}

	});
	// As with cstErrors, an existing collection object is reused and only its base is replaced.
	if(PntLayout.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] == null) {
		PntLayout.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = new CAcustomLayout(Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
	}
	((CollectionAttribute)PntLayout.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier]).setBase(new Lazy() {

		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Wraps the lazy child list in just without forcing it; the false argument is the
			// isUniqueInvocation flag of Pjust.
			return new Pjust(false, context.childAsIsLazy(0));
		}

	});
}
public static final RTTIManager.Prodleton<PntLayout> prodleton
 = new Prodleton();
/**
 * Reflection support for this production: rebuilds nodes from ASTs and reports arity, annotations
 * and type text.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PntLayout> {
	/**
	 * Validates the AST before building anything. It checks that the requested type unifies with
	 * SyntaxNonterminalModifier, that there is exactly one child and that there are no
	 * annotations, then reifies the child as a list of String.
	 */
	public PntLayout reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length==annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier");
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:ntLayout AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout expected 1 child(ren), but got " + childASTs.length + ".");
		}
		// An empty expected list, so any annotation name at all makes Arrays.equals fail.
		final String[] expectedAnnotationNames = {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Reification failures are rethrown with the production name, the child name, the child
		// count and the child index for tracing.
		Object terms = null; try {
			terms = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:ntLayout",
				"terms",
				1,
				0,
				e);
		}
		return new PntLayout(terms);
	}
	/**
	 * Takes children[0] as the name list; annotations are not read because the production declares
	 * none.
	 */
	public PntLayout constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object terms = children[counter]; counter++;
		counter = 0;
		return new PntLayout(terms);
	}
	public String getName() { return "silver:compiler:definition:concrete_syntax:ast:ntLayout"; }
	public RTTIManager.Nonterminalton<NSyntaxNonterminalModifier> getNonterminalton() { return NSyntaxNonterminalModifier.nonterminalton; }
/**
 * The signature text reported by reflection: one child, terms, of type list of String.
 */
public String getTypeUnparse() { return "top::SyntaxNonterminalModifier ::= terms::[String] "; }
public int getChildCount() { return 1; }
public int getAnnoCount() { return 0; }
public String[] getOccursInh() { return occurs_inh; }
public String[] getChildTypes() { return childTypes; }
public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<PntLayout> getProdleton() { return prodleton; }
/**
 * Shared factory used where the production is passed as a function value.
 */
public static final NodeFactory<NSyntaxNonterminalModifier> factory = new Factory();
public static final class Factory extends NodeFactory<NSyntaxNonterminalModifier> {
	public final NSyntaxNonterminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Ignores the origin context and the annotations and passes children[0] on without forcing
		// it.
		return new PntLayout(children[0]);
	}
	public final AppTypeRep getType() {
		// The factory is typed as a one-argument function from a list of String to
		// SyntaxNonterminalModifier.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier"));
	}
	public final String toString() {
		return "silver:compiler:definition:concrete_syntax:ast:ntLayout";
	}
}}
