/*
 * Represents a value declaration whose only child, fn, is a String, carrying sourceGrammar and
 * sourceLocation annotations. Its synthesized attributes give fn itself as the full name, a
 * monotype of the terminal id type as the type scheme, and a partially applied
 * PpluckTerminalReference constructor for references. Definition dispatchers are partially applied
 * PerrorValueDef, PerrorDefLHS and PerrorTransAttrDefLHS factories. Equality matches the compareTo
 * inherited attribute against this production, following forwards, and compares fn strings. The
 * static tables are filled only by initProductionAttributeDefinitions, so until it runs,
 * getSynthesized returns null. Prodleton and Factory rebuild instances from reflected ASTs or
 * plain arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import silver.compiler.definition.core.PerrorDefLHS;
import silver.compiler.definition.core.PerrorTransAttrDefLHS;
import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PterminalIdType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PpluckTermDcl extends NValueDclInfo {
/**
 * Position of fn among the children; getChild, getChildLazy and the reflection code all use 0 for
 * it.
 */
public static final int i_fn = 0;
public static final String[] childTypes;
static {
	// One entry per child; the entry for fn is left null.
	childTypes = new String[] {null};
}
/**
 * Size of every per-local table below, taken from the grammar-wide count for this production.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_pluckTermDcl;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by the attribute numbers from the env and core Init classes; only the slots set in
 * initProductionAttributeDefinitions are non-null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One row for the single child fn; no inherited equations are set here, so the row stays null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * -1 for fn, the only child.
 */
public static final int[] childInhContextTypeVars = new int[] { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either a value still to be demanded or, after getChild_fn runs, the forced StringCatter.
 */
private Object child_fn;
/**
 * isUniqueInvocation and both annotations go to NValueDclInfo; only fn is stored in this class.
 */
public PpluckTermDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object sourceGrammar, final Object sourceLocation) {
	super(isUniqueInvocation, sourceGrammar, sourceLocation);
	this.child_fn = c_fn;
}
/**
 * Overloads below default isUniqueInvocation to false and origin to null.
 */
public PpluckTermDcl(final NOriginInfo origin, final Object c_fn, final Object sourceGrammar, final Object sourceLocation) {
	this(origin, false, c_fn, sourceGrammar, sourceLocation);
}
public PpluckTermDcl(final boolean isUniqueInvocation, final Object c_fn, final Object sourceGrammar, final Object sourceLocation) {
	this(null, isUniqueInvocation, c_fn, sourceGrammar, sourceLocation);
}
public PpluckTermDcl(final Object c_fn, final Object sourceGrammar, final Object sourceLocation) {
	this(null, c_fn, sourceGrammar, sourceLocation);
}
/**
 * Forces the stored child and writes the result back, so later calls and getChildLazy see the
 * already evaluated StringCatter. A non-StringCatter value fails the cast with ClassCastException.
 */
public final StringCatter getChild_fn() {
	final StringCatter result = (StringCatter)common.Util.demand(child_fn);
	child_fn = result;
	return result;
}
@Override
public Object getChild(final int index) {
	switch(index) {
	case 0: return this.getChild_fn();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return child_fn;
	default: return null;
	}
}
@Override
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
	default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 1;
}
@Override
public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
	return this;
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public common.Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:pluckTermDcl erroneously claimed to forward");
}
@Override
public common.Lazy[] getForwardInheritedAttributes() {
	return forwardInheritedAttributes;
}
@Override
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}
@Override
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) {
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
public String getName() {
	return "silver:compiler:modification:copper:pluckTermDcl";
}
@Override
public final TypeRep getType() {
	try {
		if(!common.TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (final SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:pluckTermDcl'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
}
/**
 * Installs the lazy equations into synthesizedAttributes; this must run before any decorated node
 * of this production asks for these attributes.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
		@SuppressWarnings("unused")
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The full name is the raw fn child, taken without decoration.
			return context.childAsIs(0);
		}
	};
	// isEqual pattern-matches the compareTo inherited attribute against this production and
	// compares the two fn strings.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
		@SuppressWarnings("unused")
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new Thunk<Boolean>(
				new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
						// Fetches compareTo lazily, so it is only demanded when the match is
						// evaluated.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(
							new Thunk.Evaluable<DecoratedNode>() {
								@Override
								public final DecoratedNode eval() {
									return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
								}
							}
						);
						return new Thunk<Boolean>(
							new Thunk.Evaluable<Boolean>() {
								@SuppressWarnings("unused")
								@Override
								public final Boolean eval() {
									// Result used when no case matches: the inner error thunk is
									// built but never evaluated, and the value returned is false.
									final Thunk<Boolean> matchFail = new Thunk<Boolean>(
										new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
												return new Thunk<Boolean>(
													new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															new Thunk<Boolean>(
																new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		return (Boolean) Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));
																	}
																}
															);
															return false;
														}
													}
												).eval();
											}
										}
									);
									return new PatternLazy<DecoratedNode, Boolean>() {
										@Override
										public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											// Checks the scrutinee, and if it is not a
											// pluckTermDcl, steps to its forward and tries again.
											// Example: compareTo forwarding once to
											// pluckTermDcl("x") matches on the second pass. A
											// non-forwarding node of another production gives
											// false.
											while(true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												if(scrutineeNode instanceof PpluckTermDcl) {
													final Thunk<StringCatter> fnPv = new Thunk<StringCatter>(
														new Thunk.Evaluable<StringCatter>() {
															@Override
															public final StringCatter eval() {
																// Reads the other node's fn lazily, so it is
																// demanded only if the comparison runs.
																return (StringCatter) scrutinee.childAsIs(0);
															}
														}
													);
													return new Thunk<Boolean>(
														new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																new Thunk<Boolean>(
																	new Thunk.Evaluable<Boolean>() {
																		@Override
																		public final Boolean eval() {
																			return (Boolean) matchFail.eval();
																		}
																	}
																);
																return new Thunk<Boolean>(
																	new Thunk.Evaluable<Boolean>() {
																		@SuppressWarnings("unused")
																		@Override
																		public final Boolean eval() {
																			final Thunk<StringCatter> fnLocal = new Thunk<StringCatter>(
																				new Thunk.Evaluable<StringCatter>() {
																					@Override
																					public final StringCatter eval() {
																						return (StringCatter) fnPv.eval();
																					}
																				}
																			);
																			// Compares this node's fn with the other's using the
																			// String Eq instance, so fn "a" against fn "a"
																			// yields true and "a" against "b" yields false.
																			return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(0), fnLocal}, null)).booleanValue();
																		}
																	}
																).eval();
															}
														}
													).eval();
												}
												if(scrutineeIter.getNode().hasForward()) {
													scrutineeIter = scrutineeIter.forward();
												} else {
													return matchFail.eval();
												}
											}
										}
									}.eval(context, (DecoratedNode) matchExpr.eval());
								}
							}
						).eval();
					}
				}
			).eval();
		}
	};
	// The type scheme does not depend on fn: it is always a monotype wrapping a fresh terminal id
	// type.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
		@SuppressWarnings("unused")
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new PmonoType(false, new Thunk<Object>(
				new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PterminalIdType(false);
					}
				}
			));
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
		@SuppressWarnings("unused")
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// References to this value are built by a partially applied PpluckTerminalReference
			// constructor that the caller completes.
			return PpluckTerminalReference.factory.invokeNamedPartial(new int[] { 0 }, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
		@SuppressWarnings("unused")
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Value definitions, plain LHS definitions and translation-attribute LHS definitions
			// go to partially applied error-production factories, here and in the next two
			// equations.
			return PerrorValueDef.factory.invokeNamedPartial(new int[] { 0 }, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
		@SuppressWarnings("unused")
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PerrorDefLHS.factory.invokeNamedPartial(new int[] { 0 }, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
		@SuppressWarnings("unused")
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PerrorTransAttrDefLHS.factory.invokeNamedPartial(new int[] { 0 }, null, null);
		}
	};
}
/**
 * Shared instance through which reflection reifies and constructs this production.
 */
public static final common.RTTIManager.Prodleton<PpluckTermDcl> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PpluckTermDcl> {
	@Override
	public PpluckTermDcl reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final Object sourceGrammar, sourceLocation;
		final int iaSourceGrammar = 0, iaSourceLocation = 1;
		{
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// A resultType that cannot unify with ValueDclInfo is reported before any child is
			// touched.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:pluckTermDcl AST.");
		}
		// Exactly one child is accepted; zero or two raises SilverError.
		if (childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:pluckTermDcl expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
		// Arrays.equals is order-sensitive, so sourceLocation listed before sourceGrammar is
		// rejected even though both names are present.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:pluckTermDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_fn;
		try {
			// fn must reify as String; a failure is rethrown naming child fn at position 0 of 1.
			c_fn = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch(final SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:pluckTermDcl", "fn", 1, 0, ex);
		}
		try {
			sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[iaSourceGrammar]);
		} catch(final SilverException ex) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:pluckTermDcl", "silver:compiler:definition:env:sourceGrammar", ex);
		}
		try {
			// The location annotation reifies as a silver:core:Location, the grammar annotation as
			// a String.
			sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[iaSourceLocation]);
		} catch(final SilverException ex) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:pluckTermDcl", "silver:compiler:definition:env:sourceLocation", ex);
		}
		return new PpluckTermDcl(c_fn, sourceGrammar, sourceLocation);
	}
	@Override
	public PpluckTermDcl constructDirect(final Object[] children, final Object[] annos) {
		final Object sourceGrammar, sourceLocation;
		int counter = 0;
		final Object c_fn = children[counter];
		counter++;
		counter = 0;
		sourceGrammar = annos[counter];
		counter++;
		sourceLocation = annos[counter];
		counter++;
		return new PpluckTermDcl(c_fn, sourceGrammar, sourceLocation);
	}
	@Override
	public String getName() {
		return "silver:compiler:modification:copper:pluckTermDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
		return NValueDclInfo.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Signature text shown for this production; it lists only the positional child, not the
		// annotations.
		return "top::ValueDclInfo ::= fn::String ";
	}
	@Override
	public int getChildCount() {
		return 1;
	}
	@Override
	public int getAnnoCount() {
		return 2;
	}
	public String[] getOccursInh() {
		return occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
@Override
public RTTIManager.Prodleton<PpluckTermDcl> getProdleton() {
	return prodleton;
}
/**
 * Shared factory by which other code builds this production from argument arrays.
 */
public static final NodeFactory<NValueDclInfo> factory = new Factory();

public static final class Factory extends NodeFactory<NValueDclInfo> {
	@Override
	public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is not used; children[0] is fn, and annotations must come in the order
		// sourceGrammar, sourceLocation.
		return new PpluckTermDcl(children[0], annotations[0], annotations[1]);
	}
	@Override
	public final AppTypeRep getType() {
		return new AppTypeRep(
			new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(
							1,
							new String[] {
								"sourceGrammar",
								"sourceLocation"
							}
						),
						new BaseTypeRep("String")
					),
					new BaseTypeRep("String")
				),
				new BaseTypeRep("silver:core:Location")
			),
			new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")
		);
	}
	@Override
	public final String toString() {
		return "silver:compiler:modification:copper:pluckTermDcl";
	}
}
}
