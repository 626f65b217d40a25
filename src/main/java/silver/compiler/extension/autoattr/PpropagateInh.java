/*
 * Defines the `propagate <attr>;` statement for inherited attributes. The statement computes
 * nothing itself: it forwards to one generated equation per production input that carries the
 * named attribute. The attrFullName local resolves the attribute's full name from the decorated
 * QName child. The inputsWithAttr local uses that name to filter the enclosing signature's input
 * elements. evalForward maps each kept input to an equation copying the attribute from the
 * production's output and joins them with statement append. The static Lazy tables are shared by
 * every instance and stay empty until initProductionAttributeDefinitions fills the unparse and
 * local slots.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PisDecorable;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.core.Pnull;

/**
 * The only child is the decorated QName at index 0. The location annotation is handed to the
 * NProductionStmt constructor and is not kept in a field here.
 */
public final class PpropagateInh extends NProductionStmt {
	public static final int i_attr = 0;

	public static final String[] childTypes = { null };

	/**
	 * Sizes every per-local table below. initProductionAttributeDefinitions writes the
	 * attrFullName and inputsWithAttr slots by their Init indexes.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_propagateInh;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by the ProductionStmt synthesized attribute keys. In this class only the unparse
	 * slot is assigned.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];

	/**
	 * One row per child. The row for the QName child is sized by QName's inherited attribute
	 * count, and no slot in it is assigned here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Shared by all instances and returned as is from getForwardInheritedAttributes. Nothing in
	 * this class writes to it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

	/**
	 * Consulted by getLocalIsForward per local index. No entry is set here, so each stays false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * One entry per child. The -1 is the only value for the QName child.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated thunk or the decorated QName. getChild_attr overwrites it with
	 * the demanded value, so later reads see the evaluated node.
	 */
	private Object child_attr;

	/**
	 * Every shorter constructor delegates here, with null origin and/or false for
	 * isUniqueInvocation when omitted. The child stays lazy until first demanded.
	 */
	public PpropagateInh(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __attr, final Object __location) {
		super(isUniqueInvocation, __location);
		this.child_attr = __attr;

	}

	public PpropagateInh(final NOriginInfo origin, final Object __attr, final Object __location) {
		this(origin, false, __attr, __location);
	}

	public PpropagateInh(final boolean isUniqueInvocation, final Object __attr, final Object __location) {
		this(null, isUniqueInvocation, __attr, __location);
	}

	public PpropagateInh(final Object __attr, final Object __location) {
		this(null, __attr, __location);
	}

	/**
	 * Forces the child and stores the result back into child_attr, so the field changes from thunk
	 * to value after the first call.
	 */
	public final DecoratedNode getChild_attr() {
		final DecoratedNode tmp = (DecoratedNode) Util.demand(this.child_attr);
		this.child_attr = tmp;
		return tmp;
	}
	/**
	 * Index 0 is the only child. Any other index yields null instead of throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild_attr();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, returns whatever child_attr currently holds without forcing it.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.child_attr;
		default: return null;
		}
	}
	/**
	 * No child of this production has a decoration site, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1; // attr
	}

	@Override
	public Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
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
	 * Undecorating does not rebuild this production. It yields a PpropagateOneAttr built from the
	 * undecorated QName child and the location of the term that was decorated.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PpropagateOneAttr(
			false,
			Thunk.transformUndecorate(context.childDecoratedLazy(0)),
			new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
				}
			})
		);
	}

	/**
	 * Always forwards, so every attribute this production does not define itself comes from the
	 * tree built in evalForward.
	 */
	@Override
	public boolean hasForward() { return true; }
	/**
	 * Computes foldr(append, errorStmt([]), map(makeEquation, inputsWithAttr)). For inputs a and b
	 * this traces to append(eq(a), append(eq(b), errorStmt([]))), and with no matching inputs the
	 * forward is just the empty error statement.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Appends one attribute definition per matching input, starting from an error statement with no errors
		return (Node) Util.uncheckedCast(
			Pfoldr.invoke(new OriginContext(context.getNode(), null),
				new Thunk<>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Fixes the named location argument (index 0) to this statement's
						// location. The foldr then supplies the two statements positionally.
						return PproductionStmtAppend.factory.invokeNamedPartial(
							null,
							new int[] { 0 },
							new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
								}
							}) }
						);
					}
				}),
				new Thunk<>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// An error statement with an empty message list acts as the neutral seed
						// of the fold: it adds no equations and reports nothing.
						return new PerrorProductionStmt(
							false,
							ConsCell.nil,
							new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
								}
							})
						);
					}
				}),
				new Thunk<>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Maps the equation builder over the inputsWithAttr local, read lazily so
						// the filter only runs when the forward is demanded.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),
							new Object[] {
								new NodeFactory<NProductionStmt>() {
									@Override
									public final NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
										// <input>.<attr> = <output>.<attr>;
										return new PattributeDef(
											false,
											new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new PconcreteDefLHS(
														false,
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return PqName.invoke(originCtx,
																	new Thunk<>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																		}
																	}),
																	new Thunk<>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			// The lambda's single argument is a
																			// NamedSignatureElement. Decorating it with no
																			// inherited attributes is enough to read its
																			// elementName, which becomes the left-hand-side
																			// name.
																			return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																		}
																	})
																);
															}
														}),
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
															}
														})
													);
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													// Generated tokens have no source text to point at,
													// so they get a bogus location while the enclosing
													// nodes use the statement's real location.
													return new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new PqNameAttrOccur(
														false,
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																// Pnew takes an undecorated copy of the child QName,
																// so each generated attribute occurrence is
																// decorated as a separate tree rather than sharing
																// the already-decorated child.
																return Util.uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(0)));
															}
														}),
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
															}
														})
													);
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(originCtx));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new Paccess(
														false,
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new PbaseExpr(
																	false,
																	new Thunk(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return PqName.invoke(originCtx,
																				new Thunk<>(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																					}
																				}),
																				new Thunk<>(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						// Walks frame, then signature, then outputElement,
																						// then elementName to get the production's
																						// left-hand-side name, which is the source of the
																						// copied attribute.
																						return ((Decorable) ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))
																							.decorate(context, (Lazy[]) null)
																							.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
																							.decorate(context, (Lazy[]) null)
																							.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
																							.decorate(context, (Lazy[]) null)
																							.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																					}
																				})
																			);
																		}
																	}),
																	new Thunk(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																		}
																	})
																);
															}
														}),
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx));
															}
														}),
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new PqNameAttrOccur(
																	false,
																	new Thunk(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return Util.uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(0)));
																		}
																	}),
																	new Thunk(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
																		}
																	})
																);
															}
														}),
														new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
															}
														})
													);
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(originCtx));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
												}
											})
										);
									}
									// Reports the lambda's runtime type as NamedSignatureElement
									// -> ProductionStmt, matching what map expects for the element
									// list.
									@Override
									public final TypeRep getType() {
										return new AppTypeRep(
											new AppTypeRep(
												new FunctionTypeRep(1, new String[0]),
												new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),
											new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")
										);
									}
									@Override
									public final String toString() {
										return "lambda at silver:compiler:extension:autoattr:Inherited.sv:22:8";
									}
								},
								context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Inherited_sv_10_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh)
							},
							null
						);
					}
				})
			)
		);
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateInh";
	}

	/**
	 * Checks that the child really is a Decorated QName before answering. A unification failure
	 * becomes an internal error wrapped in a trace naming child 'attr'.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateInh'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}



	/**
	 * Fills the shared static tables. Until it runs, the unparse and local slots hold null.
	 */
	static void initProductionAttributeDefinitions() {
		// Init unparse:
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unparses as "propagate " + the QName's own unparse + ";". For a child unparsing
				// to "env", this gives "propagate env;".
				return new StringCatter(new StringCatter("propagate "),
					new StringCatter((StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
						new StringCatter(";")));
			}
		};

		// Init silver_compiler_extension_autoattr_attrFullName:
		localAttributes[Init.silver_compiler_extension_autoattr_Inherited_sv_9_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Takes the declaration found by the QName's attribute lookup and reads its
				// fullName. The filter in inputsWithAttr compares occurs declarations against this
				// name.
				return ((Decorable) ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))
					.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))
					.decorate(context, (Lazy[]) null)
					.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
			}
		};

		// Init silver_compiler_extension_autoattr_inputsWithAttr:
		localAttributes[Init.silver_compiler_extension_autoattr_Inherited_sv_10_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Inputs that are decorable, not unique references, and have the attribute occurring on their type
				return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
					@Override
					public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// The first test is decorability of the input's type in the statement's
						// env. The second excludes types whose isUniqueDecorated is true. The
						// third requires a non-empty result from getOccursDcl for attrFullName on
						// the input's type name.
						return PisDecorable.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
								}
							}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))
							&& !(Boolean) ((Decorable) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))
								.decorate(context, (Lazy[]) null)
								.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type)
							&& !Pnull.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return PgetOccursDcl.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Inherited_sv_9_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh),
										new Thunk<>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((Decorable) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))
													.decorate(context, (Lazy[]) null)
													.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
											}
										}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
								}
							}));

					}

					@Override
					public final TypeRep getType() {
						return new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(1, new String[0]),
								new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),
							new BaseTypeRep("Boolean")
						);
					}

					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:autoattr:Inherited.sv:12:6";
					}
				}, new Thunk<>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The list being filtered is inputElements of the enclosing
							// production's signature, reached through the inherited frame.
							return ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))
								.decorate(context, (Lazy[]) null)
								.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
								.decorate(context, (Lazy[]) null)
								.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
						}
					}));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateInh> {
		@Override
		public PpropagateInh reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when Java assertions are enabled. The explicit name comparison
			// below catches mismatches regardless.
			assert annotationNames.length == annotationASTs.length;

			final int locationIndex;
			//location attribute
			locationIndex = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Fails when the requested result type cannot unify with ProductionStmt, for example
			// when reifying this AST at type Expr.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateInh AST.");
			}

			// Exactly one child AST is accepted. Both zero and two are rejected with the count in
			// the message.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateInh expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals needs the same names in the same order, so the list must be exactly
			// the single location name. An empty list or an extra annotation fails.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object attr;
			try {
				// The child is rebuilt at type Decorated QName, matching the declared child type.
				attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(final SilverException e){
				// Wraps the failure with the production name, child name 'attr', a total of 1
				// child and child index 0.
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateInh", "attr", 1, 0, e);
			}

			Object location;
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e){
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateInh", "silver:core:location", e);
			}

			return new PpropagateInh(attr, location);
		}



		@Override
		public PpropagateInh constructDirect(final Object[] children, final Object[] annotations) {
			// Children and annotations are indexed separately, which is why counter is reset to 0
			// before reading annotations.
			int counter = 0;
			final Object attr = children[counter];
			counter++;

			counter = 0;
			final Object location = annotations[counter];
			counter++;


			return new PpropagateInh(attr, location);
		}


		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:propagateInh";
		}

		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ProductionStmt ::= attr::Decorated! QName ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 1;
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
	 * Single shared instance used for runtime reflection on this production.
	 */
	public static final RTTIManager.Prodleton<PpropagateInh> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PpropagateInh> getProdleton() {
		return prodleton;
	}




	/**
	 * Builds the statement from positional and named argument arrays, as used when the production
	 * is applied as a function.
	 */
	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] NamedArg) {
			// children[0] is the QName and NamedArg[0] is the location. No other slots are read.
			return new PpropagateInh(children[0], NamedArg[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The function type has one positional parameter and one named parameter, "location".
			// It takes a Decorated QName and a Location and yields a ProductionStmt.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(1, new String[] { "location"}),
						new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))
					),
					new BaseTypeRep("silver:core:Location")
				),
				new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")
			);
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateInh";
		}
	}

	public final static NodeFactory<NProductionStmt> factory = new Factory();
}
