/*
 * Checks that a type can be decorated, for a type-checking node whose two children are an
 * environment (e) and a type (l). A local "refined" value is l after the inherited downSubst is
 * applied. upSubst composes downSubst, passed through ignoreFailure, with the substitution from
 * refined's unifyInstanceDecorable. typeerror applies upSubst to refined again: a skolem type is
 * an error when its type name is not found in e's occurs tree, and any other type is an error when
 * upSubst failed and refined is not an error type. leftpp prints l under finalSubst, and rightpp
 * is fixed text. Prodleton and Factory build instances from an AST or from a children array.
 */
package silver.compiler.analysis.typechecking.core;

import silver.core.Perror;

/**
 * Each instance keeps only its two child values. All attribute equations live in static tables
 * that are filled once by initProductionAttributeDefinitions and shared by every instance.
 */
public final class PcheckDecorable extends silver.compiler.analysis.typechecking.core.NTypeCheck {
	/**
	 * Index of the environment child, the same index used by the getChild, getChildLazy and
	 * childTypes lookups.
	 */
	public static final int i_e = 0;

	/**
	 * Holds either the environment or a thunk that has not been forced yet, and becomes the forced
	 * value after the first getChild_e call.
	 */
	private Object child_e;

	public final silver.compiler.definition.env.NEnv getChild_e() {
		// demand forces a possible thunk. Storing the result back means later calls return the
		// cached NEnv instead of evaluating again.
		silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	/**
	 * Index of the type child, which is the only child given an inherited-attribute table below.
	 */
	public static final int i_l = 1;

	private Object child_l;

	public final silver.compiler.definition.type.NType getChild_l() {
		// Same force-and-cache step as getChild_e, here for the Type child.
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child before returning it. Any index other than 0 or 1 yields null; for
		// example, getChild(2) returns null and does not throw.
		switch (index) {
		case 0: return getChild_e();
		case 1: return getChild_l();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child as it is, which may be an unforced thunk, so calling it never
		// triggers evaluation.
		switch (index) {
		case 0: return child_e;
		case 1: return child_l;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must stay in step with childTypes, the i_ indices and the Prodleton checks, which all
		// assume exactly two children.
		return 2;
	}

	/**
	 * Child type names in child-index order: entry 0 is e and entry 1 is l.
	 */
	public static final String[] childTypes = {
		"silver:compiler:definition:env:Env", // Env
		"silver:compiler:definition:type:Type", // Type
	};

	/**
	 * Local-attribute count taken from Init. It sizes all of the local tables below, which are
	 * indexed by the keys Init defines.
	 */
	public static final int num_local_attrs = silver.compiler.analysis.typechecking.core.Init.count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by NTypeCheck's synthesized-attribute indices. Only the slots assigned in
	 * initProductionAttributeDefinitions are non-null.
	 */
	public static final common.Lazy synthesizedAttributes[] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_syn_attrs];

	/**
	 * One row per child. Row 0 stays null, so no inherited equations for e are held here; row 1 is
	 * sized to NType's inherited attributes.
	 */
	public static final common.Lazy childInheritedAttributes[][] = new common.Lazy[2][];
	static {
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	public static final common.Lazy localAttributes[] = new common.Lazy[num_local_attrs];

	public static final common.Lazy localDecSites[] = new common.Lazy[num_local_attrs];

	public static final common.Lazy localInheritedAttributes[][] = new common.Lazy[num_local_attrs][];

	/**
	 * The production never forwards (hasForward is false), so no entries are placed in this table.
	 */
	public static final common.Lazy forwardInheritedAttributes[] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Stores both children exactly as passed, forced or not. Forcing happens later through the
	 * getters or the DecoratedNode.
	 */
	public PcheckDecorable(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_l) {
		super(isUniqueInvocation);
		this.child_e = c_e;
		this.child_l = c_l;
	}

	/**
	 * Passes isUniqueInvocation as false.
	 */
	public PcheckDecorable(final silver.core.NOriginInfo origin, final Object c_e, final Object c_l) {
		this(origin, false, c_e, c_l);
	}

	/**
	 * Passes a null origin.
	 */
	public PcheckDecorable(final boolean isUniqueInvocation, final Object c_e, final Object c_l) {
		this(null, isUniqueInvocation, c_e, c_l);
	}

	public PcheckDecorable(final Object c_e, final Object c_l) {
		this(null, c_e, c_l);
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Builds a fresh node that reuses e's stored value unchanged but takes l's undecorated
		// form from the decorated context.
		return new silver.compiler.analysis.typechecking.core.PcheckDecorable(this.child_e, context.childUndecoratedLazy(1));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Only reached if a caller ignores hasForward returning false. It throws instead of
		// producing a forward.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:analysis:typechecking:core:checkDecorable erroneously claimed to forward");
	}

	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		// Each of the local lookups below indexes its static table directly, so an out-of-range
		// key throws ArrayIndexOutOfBoundsException.
		return localIsForward[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key){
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
		return "silver:compiler:analysis:typechecking:core:checkDecorable";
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
	public final common.TypeRep getType() {
		try {
			// Forces each child and unifies its runtime type with the declared one. A mismatch, or
			// any SilverException from forcing, is wrapped in a TraceException that names the
			// child.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:Env"), common.Reflection.getType(getChild_e())))
				throw new common.exceptions.SilverInternalError("Unification failed.");;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:analysis:typechecking:core:checkDecorable'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_l())))
				throw new common.exceptions.SilverInternalError("Unification failed.");;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:analysis:typechecking:core:checkDecorable'", e);
		}
		// The result type is returned only after both child checks succeed.
		return new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
	}

	static void initProductionAttributeDefinitions() {
		// The local "refined": type child l after downSubst is applied. upSubst, typeerror and the
		// skolem lookup all read this one value.
		localAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// The decorated child 1 is undecorated lazily before substitution, so l is not
				// forced until refined is demanded.
				return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
			}
		};
		// The first operand of composeSubst is downSubst passed through ignoreFailure. The second
		// is refined's unifyInstanceDecorable substitution. Both are thunks, so neither is built
		// until composeSubst needs it.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.type.PcomposeSubst.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
				return silver.compiler.definition.type.PignoreFailure.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
				return context.localDecorated(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type);
					}
				}));
			}
		};
		// typeerror is a Boolean. It is true when the refined type cannot be shown to be
		// decorable, as decided by the pattern match below.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
				// The scrutinee is refined with this node's own upSubst applied, so the match sees
				// bindings added by unifyInstanceDecorable and not only those from downSubst.
				common.Thunk<silver.compiler.definition.type.NType> __SV_LOCAL_34087___match_expr_34088 = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
					@Override
					public final silver.compiler.definition.type.NType eval() {
						return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable)), context.contextSynthesizedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
					}
				});
				return (Boolean)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
				// Fallback for any scrutinee that is not a skolem type, even after following
				// forwards. It is true only when upSubst's failure flag is set and refined is not
				// an error type, so an error-typed refined never yields true here.
				common.Thunk<Boolean> __SV_LOCAL_34096___match_fail_34097 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
						return (Boolean)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
						new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								return (Boolean)common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:typechecking:core Checking.sv:68:4\n")));
							}
						});
						// upSubst is decorated with a null inherited-attribute array before its
						// failure attribute is read. Because of &&, isError on refined is read
						// only when failure is true.
						return (Boolean)((common.Decorable)context.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution) && !(Boolean)context.localDecorated(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
					}
						}).eval();
					}
				});
				// The match runs as a loop over the decorated scrutinee. Each pass tests for a
				// skolem type, then either steps to the forward or falls back to the failure case.
				return new common.PatternLazy<common.DecoratedNode, Boolean>() {
					@Override
	public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
					while (true) {
						final common.DecoratedNode scrutinee = scrutineeIter;
						common.Node scrutineeNode = scrutinee.getNode();
						// Skolem case: the type cannot be decided through unification, so the
						// environment is searched instead.
						if(scrutineeNode instanceof silver.compiler.definition.type.PskolemType) {
					common.Thunk<common.DecoratedNode> __SV_LOCAL_34101_tyvar_5057_34104 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
						@Override
						public final common.DecoratedNode eval() {
						return scrutinee.childDecorated(0);
						}
					});
				return (Boolean)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
							new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
									return (Boolean)__SV_LOCAL_34096___match_fail_34097.eval();
								}
							});
							// True when the search result is null (empty), meaning refined's
							// typeName has no entry in e's occursTree.
							return (Boolean)silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
							return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
								return context.localDecorated(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
								// Reads occursTree from e as stored (childAsIs) instead of through
								// a decorated child, since no inherited equations for e exist
								// here.
								return ((silver.compiler.definition.env.NEnv)context.childAsIs(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
									}
								}));
							}
						}));
						}
					}).eval();
				}
						// A forwarding scrutinee is re-tested through its forward. For example, a
						// type that forwards to a skolem type takes the skolem case on the second
						// pass.
						if (scrutineeIter.getNode().hasForward()) {
							scrutineeIter = scrutineeIter.forward(); continue;
						}
						return (Boolean)__SV_LOCAL_34096___match_fail_34097.eval();
					}
					}
				}.eval(context, ((silver.compiler.definition.type.NType)__SV_LOCAL_34087___match_expr_34088.eval()).decorate(context, (common.Lazy[])null));
					}
				}).eval();
					}
				}).eval();
			}
		};
		// Uses finalSubst, not downSubst or upSubst, so the printed type of l reflects every
		// substitution in effect once checking is complete.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
				return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
					}
				}));
			}
		};
		// Fixed counterpart to leftpp. This text does not depend on either child.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter("a decorable type");
			}
		};
	}

	/**
	 * Runtime type information for this production: rebuilds nodes from ASTs or raw arrays and
	 * reports arity, child types and names.
	 */
	public final static class Prodleton extends common.RTTIManager.Prodleton<PcheckDecorable> {
		@Override
		public silver.compiler.analysis.typechecking.core.PcheckDecorable reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Name and AST arrays must pair one to one; this is checked only when Java assertions
			// are enabled.
			assert(annotationNames.length == annotationASTs.length);
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
			// The requested result type must unify with TypeCheck, or reify throws a SilverError
			// naming both types.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:compiler:analysis:typechecking:core:checkDecorable AST.");
			// Exactly two child ASTs are accepted. For example, three gives "expected 2
			// child(ren), but got 3."
			if (childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:checkDecorable expected " +
					2 + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {};
			// This production takes no annotations, so any non-empty name array is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:checkDecorable expected " +
					common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
					common.Util.namesToString(annotationNames, "none") + ".");
			Object c_e = null;
			Object c_l = null;
			try {
				// Each child is reified against its declared type. A failure is rethrown with the
				// child's name, the total of 2 children and that child's index (0 for e, 1 for l).
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:Env"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkDecorable", "e", 2, 0, e);
			}
			try {
				c_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkDecorable", "l", 2, 1, e);
			}
			// The origin is null and isUniqueInvocation is false for reified nodes.
			return new silver.compiler.analysis.typechecking.core.PcheckDecorable(c_e, c_l);
		}
		
		@Override
		public silver.compiler.analysis.typechecking.core.PcheckDecorable constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read positionally: index 0 is e and index 1 is l. The annos argument is
			// not read.
			Object c_e = children[counter++];
			Object c_l = children[counter++];
			counter = 0;
			return new silver.compiler.analysis.typechecking.core.PcheckDecorable(c_e, c_l);
		}

		@Override
		public String getName() {
			return "silver:compiler:analysis:typechecking:core:checkDecorable";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.analysis.typechecking.core.NTypeCheck> getNonterminalton() {
			return silver.compiler.analysis.typechecking.core.NTypeCheck.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text showing the result nonterminal and the two named children in order.
			return "top::TypeCheck ::= e::Env l::Type ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			// Zero annotations, matching the empty expectedAnnotationNames check in reify.
			return 0;
		}

		public String[] getOccursInh() {
			return PcheckDecorable.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			// Returns the same shared static table used by every instance.
			return childInheritedAttributes;
		}
	}
	/**
	 * Single shared Prodleton, returned by every instance through getProdleton.
	 */
	public final static common.RTTIManager.Prodleton<PcheckDecorable> prodleton = new Prodleton();

	@Override
	public common.RTTIManager.Prodleton<silver.compiler.analysis.typechecking.core.PcheckDecorable> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds nodes from a positional children array: element 0 becomes e and element 1 becomes l.
	 */
	public final static class Factory extends common.NodeFactory<silver.compiler.analysis.typechecking.core.NTypeCheck> {
		public Factory() {}

		@Override
		public final silver.compiler.analysis.typechecking.core.NTypeCheck invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.analysis.typechecking.core.PcheckDecorable(children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried function type of arity 2 with no named parameters, Env to Type to TypeCheck,
			// built by applying the function type to each argument in turn.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]),
				new common.BaseTypeRep("silver:compiler:definition:env:Env")),
				new common.BaseTypeRep("silver:compiler:definition:type:Type")),
				new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:analysis:typechecking:core:checkDecorable";
		}
	}
	/**
	 * Shared factory instance. It is stateless, so one object serves all callers.
	 */
	public final static common.NodeFactory<silver.compiler.analysis.typechecking.core.NTypeCheck> factory = new Factory();
}
