/*
 * Models a pattern node that matches a floating-point AST value, with one child, f, held lazily
 * and cached once forced. The static tables of attribute definitions are shared by every instance
 * and are filled by initProductionAttributeDefinitions. After that, a decorated node can compute
 * pp, which renders f as a text document. It can also compute substitution, which decorates the
 * inherited matchWith AST and follows its forwards until it reaches a floatAST, then compares
 * values. Prodleton rebuilds instances from reflected ASTs or raw child arrays, and Factory builds
 * them from a child array.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;

public final class PfloatASTPattern extends NASTPattern {
/**
 * Index of the only child; getChild, getChildLazy and the childAsIsLazy(0) calls in the attribute
 * definitions all use slot 0.
 */
public static final int i_f = 0;
public static final String[] childTypes = {null};
/**
 * Sizes every per-local table below, so they all share the same index range of local attributes.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_floatASTPattern;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by the nonterminal's synthesized-attribute numbers; slots not set in
 * initProductionAttributeDefinitions stay null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTPattern.num_syn_attrs];
/**
 * One row per child, so its length matches getNumberOfChildren; rows are left null here.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTPattern.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either a not-yet-evaluated value or, after getChild_f has run, the forced Float itself.
 */
private Object f;

public PfloatASTPattern(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object f) {
	super(isUniqueInvocation);
	this.f = f;
}
public PfloatASTPattern(final silver.core.NOriginInfo origin, final Object f) {
	this(origin, false, f);
}
public PfloatASTPattern(final boolean isUniqueInvocation, final Object f) {
	this(null, isUniqueInvocation, f);
}
/**
 * Shortest form: origin defaults to null and isUniqueInvocation to false through the chained
 * constructors.
 */
public PfloatASTPattern(final Object f) {
	this(null, f);
}
/**
 * Forces f, casts the result to Float and stores it back, so later calls and getChildLazy see the
 * plain value instead of re-evaluating.
 */
public final Float getChild_f() {
	final Float result = (Float) common.Util.demand(f);
	f = result;
	return result;
}
@Override
public final Object getChild(final int index) {
	switch(index) {
		case 0: {
			return getChild_f();
		}
		default: {
			return null;
		}
	}
}
@Override
public final Object getChildLazy(final int index) {
	switch(index) {
		case 0: {
			return f;
		}
		default: {
			return null;
		}
	}
}
@Override
public final common.Lazy getChildDecSite(final int index) {
	switch(index) {
		default: {
			return null;
		}
	}
}
@Override
public final int getNumberOfChildren() {
	return 1;
}
@Override
public final common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
@Override
public final common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public final common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public final common.Node evalUndecorate(final common.DecoratedNode context) {
	return this;
}
@Override
public final boolean hasForward() {
	return false;
}
@Override
public final common.Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:rewrite:floatASTPattern erroneously claimed to forward");
}
@Override
public final common.Lazy[] getForwardInheritedAttributes() {
	return forwardInheritedAttributes;
}
@Override
public final boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}
@Override
public final common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public final common.Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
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
public final String getName() {
	return "silver:rewrite:floatASTPattern";
}
@Override
public final common.TypeRep getType() {
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("Float") , common.Reflection.getType(getChild_f()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:rewrite:floatASTPattern'", e);
	}
	return new common.BaseTypeRep("silver:rewrite:ASTPattern");
}
/**
 * Until this runs, getSynthesized returns null for pp and substitution.
 */
static void initProductionAttributeDefinitions() {
	// pp wraps the Float toString of child 0 in a text document and passes it to the Document Show
	// instance. The child is read lazily, so f is forced only when the string is actually needed.
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.langutil.pp.Ptext(false ,
							new common.Thunk(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
										context.childAsIsLazy(0 )
									}, null);
								}
							})
						)
						;
					}
				})
			}, null);
		}
	};
	// Matches only a floatAST (or something forwarding to one) holding an equal value.
	synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The outer thunk is evaluated at once, so the attribute's value is the computed Maybe
			// and not a deferred wrapper.
			return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
				@Override
				public final silver.core.NMaybe eval() {
					// Reads the inherited matchWith AST and copies it with attrAccessCopy; nothing
					// happens until the decorate call at the end forces this thunk.
					final common.Thunk<silver.core.NAST> matchExpr = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
						@Override
						public final silver.core.NAST eval() {
							return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
						}
					});
					return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
						@Override
						public final silver.core.NMaybe eval() {
							// Yields nothing() for any scrutinee that neither is nor forwards to a
							// floatAST holding an equal value.
							final common.Thunk<silver.core.NMaybe> matchFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
								@Override
								public final silver.core.NMaybe eval() {
									return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
										@Override
										public final silver.core.NMaybe eval() {
											new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
												@Override
												public final silver.core.NMaybe eval() {
													return (silver.core.NMaybe) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:93:4\n")));
												}
											})
											;
											return new silver.core.Pnothing(false )
											;
										}
									})
									.eval();
								}
							})
							;
							// Loops over the scrutinee and its forwards. For example, if the
							// pattern holds 2.0 and the scrutinee forwards to floatAST(2.0), the
							// first pass fails the instanceof test and, since hasForward is true,
							// moves to the forward. The second pass matches and returns just(nil).
							return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {
								@Override
								public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
									while(true) {
										final common.DecoratedNode scrutinee = scrutineeIter;
										final common.Node scrutineeNode = scrutinee.getNode();
										if(scrutineeNode instanceof silver.core.PfloatAST) {
											// Reads the scrutinee's float child only when the
											// comparison below demands it.
											final common.Thunk<Float> floatValue = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
												@Override
												public final Float eval() {
													return (Float) scrutinee.childAsIs(0);
												}
											});
											return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
												@Override
												public final silver.core.NMaybe eval() {
													// Once a floatAST is reached, an unequal value ends
													// the search here; the loop does not go on to any
													// further forwards of that node.
													final common.Thunk<silver.core.NMaybe> innerMatchFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
														@Override
														public final silver.core.NMaybe eval() {
															return matchFail.eval();
														}
													})
													;
													return (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															final common.Thunk<Float> pvF = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
																@Override
																public final Float eval() {
																	return floatValue.eval();
																}
															});
															// Compares this pattern's child with the scrutinee's
															// value through the Float Eq instance, passing both
															// lazily. With 1.5 against 1.5 the result is true
															// and the match succeeds; with 1.5 against 2.5 it is
															// false and innerMatchFail yields nothing().
															return (Boolean) new silver.core.Isilver_core_Eq_Float().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
																context.childAsIsLazy(0 ), pvF}, null);
														}
													})
													.eval())
													.booleanValue() ? new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
														@Override
														public final silver.core.NMaybe eval() {
															new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
																@Override
																public final Float eval() {
																	return floatValue.eval();
																}
															})
															;
															// A successful match carries an empty list.
															return new silver.core.Pjust(false ,
																common.ConsCell.nil
															)
															;
														}
													})
													.eval() : innerMatchFail.eval();
												}
											})
											.eval();
										}
										// Only non-floatAST nodes reach this point; a node with no
										// forward ends the search with nothing().
										if(!scrutineeIter.getNode().hasForward()) {
											return matchFail.eval();
										}
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}
							.eval(context, ((silver.core.NAST) matchExpr.eval()).decorate(context, (common.Lazy[]) null));
						}
					})
					.eval();
				}
			})
			.eval();
		}
	};
}
public static final RTTIManager.Prodleton<PfloatASTPattern> prodleton = new PfloatASTPattern.Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PfloatASTPattern> {
@Override
public PfloatASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	// Checked only when assertions are enabled; the pairing of names with ASTs is assumed below.
	assert annotationNames.length == annotationASTs.length;
	final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
	// The requested result type must unify with ASTPattern, otherwise reification fails with a
	// SilverError that names both types.
	if(!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:floatASTPattern AST.");
	}
	// Exactly one child AST is accepted; any other count is rejected before the child is reified.
	if (childASTs.length != 1) {
		throw new SilverError("Production silver:rewrite:floatASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
	}
	final String[] expectedAnnotationNames = {};
	// The expected annotation list is empty, so any annotation name at all causes a SilverError.
	if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:rewrite:floatASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	}
	Object f = null;
	try {
		// The single child is reified as a Float; a failure is rewrapped as a
		// ChildReifyTraceException that names this production and child f.
		f = common.Reflection.reify(rules, new common.BaseTypeRep("Float"), childASTs[0]);
	} catch (SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:rewrite:floatASTPattern", "f", 1, 0, e);
	}
	return new PfloatASTPattern(f);
}
@Override
public final PfloatASTPattern constructDirect(final Object[] children, final Object[] annos) {
	int counter = 0;
	// Only children[0] is read; counter is reset to 0 before annotation reading, and since there
	// are none nothing follows.
	final Object f = children[counter];
	counter++;
	counter = 0;
	return new PfloatASTPattern(f);
}
@Override
public final String getName() {
	return "silver:rewrite:floatASTPattern";
}
@Override
public final common.RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
	return NASTPattern.nonterminalton;
}
@Override
public final String getTypeUnparse() {
	return "top::ASTPattern ::= f::Float " ;
}
@Override
public final int getChildCount() {
	return 1;
}
@Override
public final int getAnnoCount() {
	return 0;
}
public final String[] getOccursInh() {
	return occurs_inh;
}
@Override
public final String[] getChildTypes() {
	return childTypes;
}
@Override
public final common.Lazy[][] getChildInheritedAttributes() {
	return childInheritedAttributes;
}
}
/**
 * Every instance returns the same shared static prodleton.
 */
@Override
public final common.RTTIManager.Prodleton<PfloatASTPattern> getProdleton() {
	return prodleton;
}
public static final common.NodeFactory<NASTPattern> factory = new PfloatASTPattern.Factory();

public static final class Factory extends common.NodeFactory<NASTPattern> {
	@Override
	public final NASTPattern invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Takes the child from slot 0 of the array; the array must therefore hold at least one
		// element.
		return new PfloatASTPattern(children[0]);
	}
	@Override
	public final common.AppTypeRep getType() {
		// Describes a function of one Float argument with no named annotation parameters,
		// returning ASTPattern.
		return new common.AppTypeRep( new common.AppTypeRep( new common.FunctionTypeRep( 1, new String[] {} ), new common.BaseTypeRep("Float") ), new common.BaseTypeRep("silver:rewrite:ASTPattern") );
	}
	@Override
	public final String toString() { return "silver:rewrite:floatASTPattern"; }
}
}
