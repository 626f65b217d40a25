/*
 * Builds one line of a Java switch, "case i_<name>: return (context) -> <access>;", for a single
 * child of a production's signature. The line is built only when the flow environment records
 * exactly one unique reference and exactly one reference decoration site for that child; any other
 * combination yields the empty string. The static invoke wraps its five arguments in a node of
 * this class, decorates it, and reads the arguments back through that decorated context. Static
 * arrays describe the node's attribute layout to the runtime, the accessors serve children by
 * index, and Factory lets the runtime call the function with an argument array.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.StringCatter;

import silver.compiler.analysis.uniqueness.NUniqueRefSite;
import silver.compiler.definition.flow.ast.NVertexType;

/**
 * Function node whose five children are the call's arguments: env, flowEnv, lhsNtName, prodName
 * and n, in that order.
 */
@SuppressWarnings("unused")
public final class PmakeChildDecSiteAccessCase extends common.FunctionNode {

	/**
	 * Child indices; this order must match the constructor parameters, the getChild and
	 * getChildLazy switches, and the children array Factory unpacks.
	 */
	public static final int i_env = 0;
	public static final int i_flowEnv = 1;
	public static final int i_lhsNtName = 2;
	public static final int i_prodName = 3;
	public static final int i_n = 4;

	
	/**
	 * The local-attribute count comes from Init and sizes every per-local array below, so those
	 * arrays stay consistent with it.
	 */
	public static final int num_local_attrs = silver.compiler.translation.java.core.Init.count_local__ON__silver_compiler_translation_java_core_makeChildDecSiteAccessCase;
	public static final String[] occurs_local = new String[num_local_attrs];

	
	/**
	 * One slot per child (five), all null until filled.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	static {
		
		// Only child 4 (n) gets an inherited-attribute array, sized by NamedSignatureElement's
		// inherited-attribute count; getChildInheritedAttributes returns null for indices 0 to 3.
		childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_inh_attrs];
	}

	
	/**
	 * Each of the five children has -1 here.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	

	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk; the
	 * matching getter replaces it with the forced value.
	 */
	private Object child_env;
	private Object child_flowEnv;
	private Object child_lhsNtName;
	private Object child_prodName;
	private Object child_n;
	

	public PmakeChildDecSiteAccessCase(final Object c_env, final Object c_flowEnv, final Object c_lhsNtName, final Object c_prodName, final Object c_n) {
		super();
		this.child_env = c_env;
		this.child_flowEnv = c_flowEnv;
		this.child_lhsNtName = c_lhsNtName;
		this.child_prodName = c_prodName;
		this.child_n = c_n;
	}

	

	/**
	 * common.Util.demand forces the stored value, and writing it back into the field means later
	 * calls, and getChildLazy, see the evaluated value without forcing again.
	 */
	public final silver.compiler.definition.env.NEnv getChild_env() {
		silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv) common.Util.demand(child_env);
		child_env = result;
		return result;
	}

	public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
		silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv) common.Util.demand(child_flowEnv);
		child_flowEnv = result;
		return result;
	}

	public final StringCatter getChild_lhsNtName() {
		StringCatter result = (StringCatter) common.Util.demand(child_lhsNtName);
		child_lhsNtName = result;
		return result;
	}

	public final StringCatter getChild_prodName() {
		StringCatter result = (StringCatter) common.Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}

	public final silver.compiler.definition.env.NNamedSignatureElement getChild_n() {
		silver.compiler.definition.env.NNamedSignatureElement result = (silver.compiler.definition.env.NNamedSignatureElement) common.Util.demand(child_n);
		child_n = result;
		return result;
	}


	@Override
	public Object getChild(final int i) {
		// An index outside 0..4 yields null rather than an exception.
		switch (i) {
		case 0: return getChild_env();
		case 1: return getChild_flowEnv();
		case 2: return getChild_lhsNtName();
		case 3: return getChild_prodName();
		case 4: return getChild_n();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int i) {
		// Unlike getChild this forces nothing and returns the field as it stands, which is the
		// forced value only if a getter already ran.
		switch (i) {
		case 0: return child_env;
		case 1: return child_flowEnv;
		case 2: return child_lhsNtName;
		case 3: return child_prodName;
		case 4: return child_n;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int i) {
		// The switch has only a default branch, so every index yields null: no child here has a
		// declaration site.
		switch (i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with the five i_ constants and the size of childInheritedAttributes.
		return 5;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		// The index is not range-checked; a value outside 0..num_local_attrs-1 throws
		// ArrayIndexOutOfBoundsException, as in the other array lookups below.
		return localInheritedAttributes[i];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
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
		return "silver:compiler:translation:java:core:makeChildDecSiteAccessCase";
	}

	/**
	 * Evaluates the function body through nested thunks, so each intermediate value is computed
	 * only when the pattern match reaches it; the result is either one formatted case line or "".
	 */
	public static StringCatter invoke(final common.OriginContext originCtx, final Object c_env, final Object c_flowEnv, final Object c_lhsNtName, final Object c_prodName, final Object c_n) {
		try {
			// Decorating the fresh node lets the body read arguments through childAsIsLazy and
			// childDecorated, and reach synthesized attributes such as elementName on child 4.
			final common.DecoratedNode context = new PmakeChildDecSiteAccessCase(c_env, c_flowEnv, c_lhsNtName, c_prodName, c_n).decorate(originCtx);

			return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

				@Override
				public final StringCatter eval() {
					// Unique references for the child are looked up by production name (child 3),
					// the element's synthesized elementName (child 4) and the flow environment
					// (child 1).
					final common.Thunk<ConsCell> uniqueRefs = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

						@Override
						public final ConsCell eval() {
							ConsCell result = (ConsCell)silver.compiler.definition.flow.env.PlookupUniqueRefs.invoke(originCtx, /* flow:env:lookupUniqueRefs */ context.childAsIsLazy(3), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), /* flow:env:lookupUniqueRefs */ context.childAsIsLazy(1));
							return result;
						}

					});
					return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

						@Override
						public final StringCatter eval() {
							// Reference decoration sites are looked up with the same three keys as
							// uniqueRefs, so both lists describe the same child.
							final common.Thunk<ConsCell> refDecSites = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

								@Override
								public final ConsCell eval() {
									ConsCell result = (ConsCell)silver.compiler.definition.flow.env.PlookupRefDecSite.invoke(originCtx, /* flow:env:lookupRefDecSite */ context.childAsIsLazy(3), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), /* flow:env:lookupRefDecSite */ context.childAsIsLazy(1));
									return result;
								}

							});
							return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

								@Override
								public final StringCatter eval() {
									// Last link of the fallback chain: every failed match below
									// ends here and the function returns "".
									final common.Thunk<StringCatter> fallbackRefDecSite = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

										@Override
										public final StringCatter eval() {
											return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

												@Override
												public final StringCatter eval() {
													final common.Thunk<StringCatter> errorThunk = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

														@Override
														public final StringCatter eval() {
															return (StringCatter)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:translation:java:core NamedSignature.sv:332:4\n")));
														}

													});
													return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

														@Override
														public final StringCatter eval() {
															if (false) return errorThunk.eval();
															return new StringCatter("");
														}

													}).eval();
												}

											}).eval();
										}

									});
									// First match: uniqueRefs must be a non-empty list; its head
									// and tail are bound lazily below.
									return (StringCatter) new common.PatternLazy<ConsCell, StringCatter>() {

										@Override
										public final StringCatter eval(final common.DecoratedNode context, final ConsCell scrutinee) {
											if (!scrutinee.nil()) {

												final common.Thunk<NUniqueRefSite> uniqueRefSite = new common.Thunk<NUniqueRefSite>(new common.Thunk.Evaluable<NUniqueRefSite>() {

													@Override
													public final NUniqueRefSite eval() {
														return (NUniqueRefSite)scrutinee.head();
													}

												});
												final common.Thunk<ConsCell> uniqueRefRest = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

													@Override
													public final ConsCell eval() {
														return scrutinee.tail();
													}

												});

												return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

													@Override
													public final StringCatter eval() {
														// Each fallback thunk only delegates to the one
														// before it, so a failure at any depth resolves to
														// fallbackRefDecSite's "".
														final common.Thunk<StringCatter> fallbackUniqueRef = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

															@Override
															public final StringCatter eval() {
																return (StringCatter) fallbackRefDecSite.eval();
															}

														});
														return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

															@Override
															public final StringCatter eval() {
																final common.Thunk<StringCatter> fallbackUniqueRefRest = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																	@Override
																	public final StringCatter eval() {
																		return (StringCatter) fallbackUniqueRef.eval();
																	}

																});
																return (StringCatter) new common.PatternLazy<ConsCell, StringCatter>() {

																	@Override
																	public final StringCatter eval(final common.DecoratedNode context, final ConsCell scrutinee) {
																		// The tail of uniqueRefs must be empty, meaning
																		// exactly one unique reference; with two sites the
																		// tail is non-nil and control goes to the fallback,
																		// giving "".
																		if (scrutinee.nil()) {

																			return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																				@Override
																				public final StringCatter eval() {
																					final common.Thunk<StringCatter> fallbackNil = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																						@Override
																						public final StringCatter eval() {
																							return (StringCatter) fallbackUniqueRefRest.eval();
																						}

																					});
																					// Second match, on refDecSites, nested inside the
																					// first so it is forced only after the
																					// unique-reference checks pass.
																					return (StringCatter) new common.PatternLazy<ConsCell, StringCatter>() {

																						@Override
																						public final StringCatter eval(final common.DecoratedNode context, final ConsCell scrutinee) {
																							// refDecSites must be non-empty; its head is the
																							// vertex passed to refAccessTranslation.
																							if (!scrutinee.nil()) {

																								final common.Thunk<NVertexType> vertex = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {

																									@Override
																									public final NVertexType eval() {
																										return (NVertexType)scrutinee.head();
																									}

																								});
																								final common.Thunk<ConsCell> vertexRest = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

																									@Override
																									public final ConsCell eval() {
																										return scrutinee.tail();
																									}

																								});

																								return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																									@Override
																									public final StringCatter eval() {
																										final common.Thunk<StringCatter> fallbackVertex = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																											@Override
																											public final StringCatter eval() {
																												return (StringCatter) fallbackNil.eval();
																											}

																										});
																										return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																											@Override
																											public final StringCatter eval() {
																												final common.Thunk<StringCatter> fallbackVertexRest = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																													@Override
																													public final StringCatter eval() {
																														return (StringCatter) fallbackVertex.eval();
																													}

																												});
																												return (StringCatter) new common.PatternLazy<ConsCell, StringCatter>() {

																													@Override
																													public final StringCatter eval(final common.DecoratedNode context, final ConsCell scrutinee) {
																														// The tail of refDecSites must be empty, so exactly
																														// one decoration site exists; for example, one
																														// unique reference and two sites still yields "".
																														if (scrutinee.nil()) {

																															return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																																@Override
																																public final StringCatter eval() {
																																	// Binds the single vertex lazily; it is evaluated
																																	// only if refAccessTranslation demands it.
																																	final common.Thunk<NVertexType> vertexBinding = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {

																																		@Override
																																		public final NVertexType eval() {
																																			return (NVertexType) vertex.eval();
																																		}

																																	});
																																	return (StringCatter) new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																																		@Override
																																		public final StringCatter eval() {
																																			final common.Thunk<NUniqueRefSite> uniqueRefSiteBinding = new common.Thunk<NUniqueRefSite>(new common.Thunk.Evaluable<NUniqueRefSite>() {

																																				@Override
																																				public final NUniqueRefSite eval() {
																																					return (NUniqueRefSite) uniqueRefSite.eval();
																																				}

																																			});
																																			// Builds the case line from the element's name and
																																			// the access expression; for an element named "x"
																																			// the text is three tabs, "case i_x: return
																																			// (context) -> ", then refAccessTranslation of env,
																																			// flowEnv, lhsNtName and the vertex, then ";" and a
																																			// newline.
																																			return new StringCatter(new StringCatter("			case i_"), new StringCatter((StringCatter) context.childDecorated(4).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), new StringCatter(new StringCatter(": return (context) -> "), new StringCatter(PrefAccessTranslation.invoke(originCtx, /* prefAccessTranslation */ context.childAsIsLazy(0), /* prefAccessTranslation */ context.childAsIsLazy(1), /* prefAccessTranslation */ context.childAsIsLazy(2), vertexBinding), new StringCatter(";\n")))));
																																		}

																																	}).eval();
																																}

																															}).eval();
																														}

																														// vertexRest was non-empty, so more than one
																														// decoration site: falls back to "".
																														return (StringCatter) fallbackVertexRest.eval();
																													}

																												}.eval(context, (ConsCell) vertexRest.eval());
																											}

																										}).eval();
																									}

																								}).eval();
																							}

																							// refDecSites was empty: falls back to "".
																							return (StringCatter) fallbackNil.eval();
																						}

																					}.eval(context, (ConsCell) refDecSites.eval());
																				}

																			}).eval();
																		}

																		// uniqueRefRest was non-empty, so more than one
																		// unique reference: falls back to "".
																		return (StringCatter) fallbackUniqueRefRest.eval();
																	}

																}.eval(context, (ConsCell) uniqueRefRest.eval());
															}

														}).eval();
													}

												}).eval();
											}

											// uniqueRefs was empty: falls straight to "".
											return (StringCatter) fallbackRefDecSite.eval();
										}

									}.eval(context, (ConsCell) uniqueRefs.eval());
								}

							}).eval();
						}

					}).eval();
				}

			}).eval();
		} catch (final Throwable t) {
			// Any failure inside the body is rethrown wrapped with this function's full name, so
			// traces show which function was evaluating.
			throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:translation:java:core:makeChildDecSiteAccessCase", t);
		}
	}

	/**
	 * Lets the runtime call this function generically; one shared instance is published in the
	 * factory field.
	 */
	public static final class Factory extends common.NodeFactory<StringCatter> {

		public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Annotations are ignored; children must hold at least five entries, in the i_ order.
			return PmakeChildDecSiteAccessCase.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}

		public final AppTypeRep getType() {
			// Curried type: a five-argument function applied in turn to Env, FlowEnv, String,
			// String and NamedSignatureElement, with String as the final result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("String"));
		}

		public final String toString() {
			return "silver:compiler:translation:java:core:makeChildDecSiteAccessCase";
		}

	}

	/**
	 * One shared, stateless factory instance.
	 */
	public static final common.NodeFactory<StringCatter> factory = new Factory();
}
