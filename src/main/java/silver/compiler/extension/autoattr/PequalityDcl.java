/*
 * Defines a runtime node for an attribute declaration that has two string children, inh and syn,
 * and no forward. Its attribute equations live in static tables that every instance shares, and
 * initProductionAttributeDefinitions fills those tables. The equations answer name, comparison,
 * equality, type and dispatcher queries; the isEqual equation checks the inherited compareTo node
 * against this node's two strings. The nested Prodleton builds instances from a reflective AST or
 * from positional arrays, and the Factory builds them from curried invocation. Each child is
 * stored lazily and forced once, the first time it is read.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDataAccessHandler;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PequalityDcl extends silver.compiler.definition.env.NAttributeDclInfo {

  /**
   * Child positions: getChild, getChildLazy and childAsIs all use 0 for inh and 1 for syn, and
   * reify and the factories read children in this order.
   */
  public static final int i_inh = 0;
  public static final int i_syn = 1;
  // 2 children
  public static final String[] childTypes = { null, null, };

  /**
   * The local attribute count comes from the grammar's Init, so every local table below is sized
   * by it.
   */
  public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_equalityDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so all instances share the same equations; entries are indexed by
   * attribute ids, and slots that are never assigned stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Both children hold -1, so neither child has an inherited context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];



	/**
	 * Each child field holds either an unevaluated value or, after its getter has run once, the
	 * forced StringCatter.
	 */
	private Object child_inh;
	private Object child_syn;



/**
 * Stores the children unforced; the other three constructors all delegate here, using false for
 * isUniqueInvocation and null for origin when these are not given.
 */
public PequalityDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object sourceGrammar, final Object sourceLocation) {
	super(isUniqueInvocation, sourceGrammar, sourceLocation);

	this.child_inh = c_inh;
	this.child_syn = c_syn;
}

public PequalityDcl(final NOriginInfo origin, final Object c_inh, final Object c_syn, final Object sourceGrammar, final Object sourceLocation) {
	this(origin, false, c_inh, c_syn, sourceGrammar, sourceLocation);
}

public PequalityDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object sourceGrammar, final Object sourceLocation) {
	this(null, isUniqueInvocation, c_inh, c_syn, sourceGrammar, sourceLocation);
}

public PequalityDcl(final Object c_inh, final Object c_syn, final Object sourceGrammar, final Object sourceLocation) {
	this(null, c_inh, c_syn, sourceGrammar, sourceLocation);
}

/**
 * Forces the child with Util.demand and writes the result back into the field, so later calls find
 * a StringCatter and skip the work of forcing it again.
 */
public final StringCatter getChild_inh() {
	StringCatter result = (StringCatter) Util.demand(child_inh);
	child_inh = result;
	return result;
}

public final StringCatter getChild_syn() {
	StringCatter result = (StringCatter) Util.demand(child_syn);
	child_syn = result;
	return result;
}

/**
 * Forces the requested child; any index other than 0 or 1 returns null and does not throw.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
	case i_inh:
		return getChild_inh();
	case i_syn:
		return getChild_syn();
	default:
		return null;
	}
}

/**
 * Returns the stored child without forcing it, so the caller may get a thunk rather than a
 * StringCatter.
 */
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_inh:
		return child_inh;
	case i_syn:
		return child_syn;
	default:
		return null;
	}
}

/**
 * Neither child has a decoration site, so this returns null for every index.
 */
@Override
public Lazy getChildDecSite(final int index) {
	switch (index) {
	default:
		return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 2;
}

/**
 * Looks up the shared static table; it returns null until initProductionAttributeDefinitions has
 * set that slot.
 */
@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

/**
 * The node has no undecorated form of its own, so undecorating returns this same instance.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
	return this;}

@Override
public boolean hasForward() {
	return false;
}

/**
 * Because hasForward returns false, callers should not reach this method; if they do, it throws at
 * once instead of building a forward.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:autoattr:equalityDcl erroneously claimed to forward");
}

@Override
public Lazy[] getForwardInheritedAttributes() {
	return forwardInheritedAttributes;
}


@Override
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}

@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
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
	return "silver:compiler:extension:autoattr:equalityDcl";
}

/**
 * Forces both children and checks that each unifies with String. A failure is rethrown as a
 * TraceException that names the child. The result is always the AttributeDclInfo base type.
 */
@Override
public final TypeRep getType() {
	try {
		if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:equalityDcl'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:equalityDcl'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}

/**
 * Fills the shared synthesized table with this production's equations; until it runs,
 * getSynthesized returns null for these slots. Each equation receives the DecoratedNode of a
 * particular instance as its context.
 */
static void initProductionAttributeDefinitions() {
	// The full name is the syn child, returned as is without copying.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			return context.childAsIs(i_syn);
		}
	};
	
	
	// Every instance has the same compare key, the production name, so a key comparison only
	// separates productions, not instances.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			return new StringCatter("silver:compiler:extension:autoattr:equalityDcl");
		}
	};
	
	// Gives true only when compareTo resolves to an equalityDcl whose inh and syn strings both
	// equal this node's own strings; any other shape gives false.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			// equal when compareTo is also an equalityDcl with the same inh and syn names
			return new Thunk<>(new Thunk.Evaluable() {
				public final Boolean eval() {
					// Fetches the inherited compareTo node only when the match below first needs
					// it.
					final Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable() {
						public final DecoratedNode eval() {
							return (DecoratedNode) context
								.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
						}
					});
					return
						( Boolean)new Thunk<>(new Thunk.Evaluable() {
							public final Boolean eval() {
								// This is the fallback for a failed match, and its result is
								// always false.
								final Thunk<Boolean> matchFail1 = new Thunk<>( new Thunk.Evaluable(){
									public final Boolean eval(){
										return ( Boolean)
											new Thunk<>(new Thunk.Evaluable() {
												public final Boolean eval() {
													new Thunk<>(new Thunk.Evaluable() {
														public final Boolean eval() {
																return ( Boolean) Util.<Boolean>uncheckedCast(
																	Perror.invoke(
																		new OriginContext(context.getNode(), null),
																		new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")
																	)
																);
														}
													});
													return false;
												}
											}).eval();
									}
								});
								return new PatternLazy<DecoratedNode, Boolean>() {
									@Override public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// Walks the forward chain of the scrutinee. If the node is
										// an equalityDcl it compares at once; otherwise it moves
										// to the forward. For example, a node of another
										// production that forwards to an equalityDcl is compared
										// using that forward.
										for (;; scrutineeIter = scrutineeIter.forward()) {
											final DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PequalityDcl) {
												// These read the scrutinee's children lazily, so a
												// string that is never needed is never forced.
												final Thunk<StringCatter> pvInh2 = new Thunk<>( new Thunk.Evaluable(){
													public final StringCatter eval(){
														return  (StringCatter)scrutinee.childAsIs(i_inh);
													}
												});
												final Thunk<StringCatter> pvSyn2 = new Thunk<>( new Thunk.Evaluable(){
													public final StringCatter eval(){
														return  (StringCatter)scrutinee.childAsIs(i_syn);
													}
												});
												return ( Boolean)
													new Thunk<>(new Thunk.Evaluable() {
														public final Boolean eval() {
															final Thunk<Boolean> matchFail2 = new Thunk<>( new Thunk.Evaluable(){
																public final Boolean eval(){
																	return ( Boolean)matchFail1.eval();
																}
															});
															return ( Boolean)
																new Thunk<>(new Thunk.Evaluable() {
																	public final Boolean eval() {
																		new Thunk<>(new Thunk.Evaluable() {
																			public final Boolean eval() {
																				return ( Boolean)matchFail2.eval();
																			}
																		});
																		return ( Boolean)
																			new Thunk<>(new Thunk.Evaluable() {
																				public final Boolean eval() {
																					final Thunk<StringCatter> syn2 = new Thunk<>( new Thunk.Evaluable(){
																						public final StringCatter eval(){
																							return  (StringCatter)pvSyn2.eval();
																						}
																					});
																					return ( Boolean)
																						new Thunk<>(new Thunk.Evaluable() {
																							public final Boolean eval() {
																								final Thunk<StringCatter> inh2 = new Thunk<>( new Thunk.Evaluable(){
																									public final StringCatter eval(){
																										return  (StringCatter)pvInh2.eval();
																									}
																								});
																								// Uses the String Eq instance. The &&
																								// short-circuits, so syn is compared only when the
																								// inh values match. For example, this ("a","b")
																								// against ("a","c") gives true for inh, then false
																								// for syn, so the result is false.
																								return ( Boolean)
																									new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_inh), inh2}, null)
																									&& ( Boolean)
																									new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_syn), syn2}, null);
																							}
																						}).eval();
																				}
																			}).eval();
																	}
																}).eval();
														}
													}).eval();
											}
											// Once a non-matching node has no forward, the chain
											// is exhausted and the result is false.
											if (!scrutineeIter.getNode().hasForward()) return ( Boolean)matchFail1.eval();
										}
									}
								}.eval(
									context, (DecoratedNode)
									matchExpr.eval()
								);
							}
						}).eval();
				}
			}).eval();
		}
	};
	
	// The type scheme is a monotype with no type variables: Bool.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			// eq has boolean as its type.
			return new PmonoType(false, new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					return new PboolType(false);
				}
			})
			);
		}
	};
	
	// Marks this declaration as synthesized; the handlers below use the synthesized variants that
	// match it.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			return true;
		}
	};
	
	// Each handler is returned as a function value built from a production factory through a
	// partial application, not as a node, so the caller applies it later to the access or
	// definition it handles.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			return PsynDecoratedAccessHandler.factory
				.invokeNamedPartial(new int[] {i_inh}, null, null /*endpartial*/);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			// The undecorated access handler is accessBounceDecorate partially applied. The
			// supplied argument is a thunk that builds the same decorated handler as the equation
			// above, so it is only created if the bounce actually uses it.
			return PaccessBounceDecorate.factory.invokePartial(new int[] {i_inh}, new Object[]{new Thunk<>(new Thunk.Evaluable() {
				public final Object eval(){
					return PsynDecoratedAccessHandler.factory
						.invokeNamedPartial(new int[] {i_inh}, null, null /*endpartial*/);
				}
			})});/*endpartial*/
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			return PsynDataAccessHandler.factory
				.invokeNamedPartial(new int[] {i_inh}, null, null /*endpartial*/);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			return PsynthesizedAttributeDef.factory
				.invokeNamedPartial(new int[] {i_inh}, null, null /*endpartial*/);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			return PdefaultAttributionDcl.factory
				.invokeNamedPartial(new int[] {i_inh}, null, null /*endpartial*/);
		}
	};
	
	// Propagation is handled by propagateEquality, partially applied with this node's inh child
	// (passed lazily), and then given to invokeNamedPartial like the other handlers.
	synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			
			return silver.compiler.extension.autoattr.PpropagateEquality.factory
				.invokePartial(new int[] {i_inh}, new Object[]{context.childAsIsLazy(i_inh)})
				.invokeNamedPartial(new int[] {i_inh}, null, null /*endpartial*/);
		}
	};
	
	
}

	/**
	 * This is the single shared Prodleton, which getProdleton returns for every instance.
	 */
	public static final RTTIManager.Prodleton<PequalityDcl> prodleton = new PequalityDcl.Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PequalityDcl> {
		@Override
		public PequalityDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// These indices follow the order of expectedAnnotationNames, which the Arrays.equals
			// check has already enforced.
			final int iaSourceGrammar = 0;
			final int iaSourceLocation = 1;

			// Get the type of the node being constructed from the type signature
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " +
									resultType.toString() + ", but found " + givenType.toString() +
									" production silver:compiler:extension:autoattr:equalityDcl AST.");
			}

			// Check the number of children
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:autoattr:equalityDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}

			// Check the annotation names that are present
			final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			// Arrays.equals compares position by position, so the correct two names given in the
			// opposite order still fail this check.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:equalityDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Construct each child from the reflective AST and its type
			Object c_inh = null;
			try {
				c_inh = Reflection.reify(rules,
					new BaseTypeRep("String"), childASTs[i_inh]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "inh", 2, i_inh, e);
			}
			Object c_syn = null;
			try {
				c_syn = Reflection.reify(rules,
					new BaseTypeRep("String"), childASTs[i_syn]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "syn", 2, i_syn, e);
			}
			// Fetch annotation values reflectively
			Object sourceGrammar = null;
			try {
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[iaSourceGrammar]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object sourceLocation = null;
			try {
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[iaSourceLocation]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "silver:compiler:definition:env:sourceLocation", e);
			}

			// Construct and return the node
			return new PequalityDcl(c_inh, c_syn,
				sourceGrammar, sourceLocation);
		}

		@Override
		public PequalityDcl constructDirect(final Object[] children, final Object[] annos) {
			// Get each child object in the order they are specified
			int counter = 0;
			final Object c_inh = children[counter];
			counter += 1;

			final Object c_syn = children[counter];
			counter += 1;


			// Get each annotation value in the order the run-time system has
			// been generating them into the annotation value array.
			counter = 0;

			// The counter is reset because annotations are numbered separately from children.
			final Object sourceGrammar = annos[counter];
			counter += 1;

			final Object sourceLocation = annos[counter];
			counter += 1;

			// Return the new object using the data generated above
			return new PequalityDcl(c_inh, c_syn,
				sourceGrammar, sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:equalityDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// This is the signature text: an AttributeDclInfo built from two String children.
			return "top::AttributeDclInfo ::= inh::String syn::String ";
		}

		@Override
		public int getChildCount() {
			// The child count matches getNumberOfChildren, the array length check in reify, and
			// the two reads in constructDirect.
			return 2;
		}

		@Override
		public int getAnnoCount() {
			// The two annotations are sourceGrammar and sourceLocation, in that order.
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
	public RTTIManager.Prodleton<PequalityDcl> getProdleton() { return prodleton; }

	/**
	 * The shared Factory builds nodes from positional children and annotations when the production
	 * is called as a function.
	 */
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		@Override
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PequalityDcl(children[0], children[1],
				annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// This is a curried function type with two positional parameters and the named
			// annotations sourceGrammar and sourceLocation. It is applied in turn to String and
			// String (the children), then String and Location (the annotations), and the final
			// type is AttributeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,
				new String[] { "sourceGrammar", "sourceLocation" }
			), new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:equalityDcl";
		}
	}
}
