/*
 * Defines the functionOperation node of the Operation nonterminal, which holds an Expr child, a
 * String child and a Boolean child; each child may be stored unevaluated and is forced the first
 * time its typed getter is called. The attribute tables are static, so every instance shares them,
 * and the instance accessors only index into them. initProductionAttributeDefinitions fills in the
 * isEqual slot, which stays null until that method runs. Nodes are built in three ways: through
 * the constructors, by position through Factory, or from an AST through Prodleton.reify, which
 * first checks the result type, the child count and the annotations.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PfunctionOperation extends NOperation {

	/**
	 * Positions of the three children. getChild, getChildLazy, the matcher in isEqual and
	 * Factory.invoke all index children by these values, so they must match the constructor's
	 * argument order.
	 */
	public final static int i_e = 0;
	public final static int i_eTrans = 1;
	public final static int i_trackConstruction = 2;
	/**
	 * Only the Expr child has a nonterminal type name here; the String and Boolean children are
	 * primitive values, so their entries are null.
	 */
	public static final String[] childTypes= new String[] {"silver:compiler:definition:core:Expr", null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_functionOperation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row per child, but the static block below allocates only the row for e. The
	 * rows for eTrans and trackConstruction stay null, because those children are not nodes and
	 * take no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds -1 for all three children, so none of them is tied to an inherited-context type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * The child fields are plain Object fields, so each can hold either an unevaluated value or a
	 * forced one. The getters replace the field with the forced result.
	 */
	private Object e;
	private Object eTrans;
	private Object trackConstruction;
	/**
	 * The other three constructors delegate here, with origin defaulting to null and
	 * isUniqueInvocation to false. Only isUniqueInvocation reaches the superclass.
	 */
	public PfunctionOperation(final NOriginInfo origin, final boolean isUniqueInvocation, Object e, Object eTrans, Object trackConstruction) {
		super(isUniqueInvocation);
		this.e = e;
		this.eTrans = eTrans;
		this.trackConstruction = trackConstruction;
	}
	public PfunctionOperation(final NOriginInfo origin, final Object e, final Object eTrans, final Object trackConstruction) {
		this(origin, false, e, eTrans, trackConstruction);
	}
	public PfunctionOperation(final boolean isUniqueInvocation, final Object e, final Object eTrans, final Object trackConstruction) {
		this(null, isUniqueInvocation, e, eTrans, trackConstruction);
	}
	public PfunctionOperation(final Object e, final Object eTrans, final Object trackConstruction) {
		this(null, e, eTrans, trackConstruction);
	}
	/**
	 * Demands the stored value, casts it to NExpr and writes it back to the field. Later calls and
	 * getChildLazy(0) then see the forced node. A value of the wrong type fails here with a
	 * ClassCastException.
	 */
	public final NExpr getChild_e() {
		NExpr e$tmp = (NExpr)common.Util.demand(e);
		this.e = e$tmp;
		return e$tmp;
	}
	/**
	 * Same force-and-store pattern as getChild_e, applied to the String child, which is held as a
	 * StringCatter.
	 */
	public final StringCatter getChild_eTrans() {
		StringCatter eTrans$tmp = (StringCatter)common.Util.demand(eTrans);
		this.eTrans = eTrans$tmp;
		return eTrans$tmp;
	}
	public final Boolean getChild_trackConstruction() {
		Boolean trackConstruction$tmp = (Boolean)common.Util.demand(trackConstruction);
		this.trackConstruction = trackConstruction$tmp;
		return trackConstruction$tmp;
	}
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0:
				return this.getChild_e();
			case 1:
				return this.getChild_eTrans();
			case 2:
				return this.getChild_trackConstruction();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0:
				return this.e;
			case 1:
				return this.eTrans;
			case 2:
				return this.trackConstruction;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds an equivalent node from the context: e becomes the undecorated form taken from
		// the decorated child, while eTrans and trackConstruction are passed through unchanged.
		return new PfunctionOperation(context.childUndecoratedLazy(i_e), eTrans, trackConstruction);
	}
	@Override
	public final boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// hasForward always returns false, so reaching this method means a caller ignored that
		// answer. It throws rather than returning a node.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:functionOperation erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public final boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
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
		return "silver:compiler:modification:collection:functionOperation";
	}
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:functionOperation'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(this.getChild_eTrans()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'eTrans' of production 'silver:compiler:modification:collection:functionOperation'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_trackConstruction()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'trackConstruction' of production 'silver:compiler:modification:collection:functionOperation'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:collection:Operation");
	}

	/**
	 * Must run before isEqual is read, because until then its slot in synthesizedAttributes is
	 * null. The attribute compares this node with the inherited compareTo node, using only eTrans
	 * and trackConstruction; the Expr child plays no part in the result.
	 */
	static void initProductionAttributeDefinitions() {
		
		// isEqual: compareTo must be a functionOperation with equal eTrans and trackConstruction
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Each layer below wraps work in a Thunk and evaluates it at once, so the result
				// is computed when the attribute's thunk is demanded, not when it is defined.
				common.OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
							// compareTo is read from the inherited attributes of this decorated
							// node. The attribute cannot be computed unless compareTo has been
							// supplied.
							final Thunk<common.DecoratedNode> matchExpr = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>() {
									@Override
									public final common.DecoratedNode eval() {
										return (common.DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
									}
								});
							return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
									// The fallback shared by every failed match path. Whatever
									// else it builds, it returns false, so a compareTo of another
									// production yields false rather than an error.
									final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
											return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												@Override
												public final Boolean eval() {
													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															return common.Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection Collection.sv:125:4\n")));
														}
													});
													return false;
												}
											}).eval();
										}
									});
									// The loop walks the scrutinee's forward chain. If the current
									// node is a functionOperation its children are compared;
									// otherwise the matcher moves to its forward, and it stops
									// with the fallback once a node does not forward.
									return new PatternLazy<common.DecoratedNode, Boolean>() {
										@Override
										public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
											while (true) {
												final common.DecoratedNode scrutinee = scrutineeIter;
												common.Node scrutineeNode = scrutinee.getNode();
												// Matches on the undecorated node's class, so a
												// compareTo that only forwards to a
												// functionOperation still matches once the loop
												// reaches that forward.
												if (scrutineeNode instanceof PfunctionOperation) {
													new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>() {
														@Override
														public final common.DecoratedNode eval() {
															return scrutinee.childDecorated(i_e);
														}
													});
													// The scrutinee's children are read as-is, since
													// they are plain String and Boolean values that need
													// no decoration.
													final Thunk<StringCatter> pvEt = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
														@Override
														public final StringCatter eval() {
															return (StringCatter)scrutinee.childAsIs(i_eTrans);
														}
													});
													final Thunk<Boolean> pvTc = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															return (Boolean)scrutinee.childAsIs(i_trackConstruction);
														}
													});
													return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																	return (Boolean)matchFail.eval();
																}
															});
															return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																	final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		@Override
																		public final Boolean eval() {
																			return (Boolean)matchFail1.eval();
																		}
																	});
																	return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		@Override
																		public final Boolean eval() {
																			new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				@Override
																				public final Boolean eval() {
																					return (Boolean)matchFail2.eval();
																				}
																			});
																			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				@Override
																				public final Boolean eval() {
																					// tc and et alias the scrutinee's trackConstruction
																					// and eTrans so they can be handed lazily to the Eq
																					// instances below.
																					final Thunk<Boolean> tc = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																							return (Boolean)pvTc.eval();
																						}
																					});
																					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																							final Thunk<StringCatter> et = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																								@Override
																								public final StringCatter eval() {
																									return (StringCatter)pvEt.eval();
																								}
																							});
																							// Compares eTrans strings first, then
																							// trackConstruction booleans; && skips the Boolean
																							// check when the strings differ. For example, with
																							// this node holding "x" and true, a compareTo
																							// holding "x" and false gives true && false, which
																							// is false, while "y" and true stops at the String
																							// check.
																							return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{et, context.childAsIsLazy(i_eTrans)}, null) && (Boolean)new Isilver_core_Eq_Boolean().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{tc, context.childAsIsLazy(i_trackConstruction)}, null);
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
												// The end of the forward chain has been reached
												// without a match, so the fallback's false is
												// returned.
												if (!scrutineeIter.getNode().hasForward()) {
													return matchFail.eval();
												}
												// Moves one step along the forward chain and retries
												// the class test on that node.
												scrutineeIter = ((common.DecoratedNode)scrutineeIter.forward());
											}
										}
									}.eval(context, (common.DecoratedNode)matchExpr.eval());
								}
							}).eval();
						}
				}).eval();
			}
		};
	}
	/**
	 * Run-time reflection support for this production: it rebuilds a node from an AST or from an
	 * array of children, and it reports the production's name, signature and child tables.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionOperation> {
		@Override
		public PfunctionOperation reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:collection:Operation");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:functionOperation AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:collection:functionOperation expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// The production declares no annotations, so any non-empty annotationNames array fails
			// the Arrays.equals test.
			String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:collection:functionOperation expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object e = null;
			try {
				e = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "e", 3, i_e, ex);
			}
			Object eTrans = null;
			try {
				eTrans = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "eTrans", 3, i_eTrans, ex);
			}
			Object trackConstruction = null;
			try {
				trackConstruction = common.Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:functionOperation", "trackConstruction", 3, i_trackConstruction, ex);
			}
			return new PfunctionOperation(e, eTrans, trackConstruction);
		}
		@Override
		public PfunctionOperation constructDirect(final Object[] children, final Object[] annos) {
			int i = 0;
			final Object e = children[i];
			i++;
			final Object eTrans = children[i];
			i++;
			final Object trackConstruction = children[i];
			i++;
			i = 0;
			return new PfunctionOperation(e, eTrans, trackConstruction);
		}
		@Override
		public final String getName() {
			return "silver:compiler:modification:collection:functionOperation";
		}
		@Override
		public final common.RTTIManager.Nonterminalton<NOperation> getNonterminalton() {
			return NOperation.nonterminalton;
		}
		@Override
		public final String getTypeUnparse() {
			// Describes the production's signature as text, matching the three child types and the
			// Operation result reported elsewhere in this class.
			return "top::Operation ::= e::Expr eTrans::String trackConstruction::Boolean ";
		}
		@Override
		public final int getChildCount() {
			return 3;
		}
		@Override
		public final int getAnnoCount() {
			return 0;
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

	/**
	 * A single shared instance returned by getProdleton for every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<PfunctionOperation> prodleton = new Prodleton();

	@Override
	public final common.RTTIManager.Prodleton<PfunctionOperation> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that builds nodes from an array of children indexed by the i_ constants.
	 */
	public static final NodeFactory<NOperation> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NOperation> {
		@Override
		public final NOperation invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only the children are used; originCtx and annotations do not reach the new node.
			return new PfunctionOperation(children[i_e], children[i_eTrans], children[i_trackConstruction]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds a curried function type by applying a three-argument function constructor,
			// with no named parameters, to Expr, String, Boolean and then the Operation result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:modification:collection:Operation"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:collection:functionOperation";
		}
	}
}
