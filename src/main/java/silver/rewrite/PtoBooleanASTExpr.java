/*
 * Defines the ASTExpr production that converts its single child expression to a boolean AST value.
 * It also holds the runtime tables and singletons used to build, reify and decorate that
 * production. The static tables are indexed by Init's attribute indices.
 * initProductionAttributeDefinitions fills the pp and value entries, so it must run before an
 * instance is decorated and asked for either attribute. The value attribute evaluates the child's
 * value and matches it against boolean, float, integer and string ASTs, following forwards as it
 * goes. On a match it wraps that type's toBoolean conversion in a new booleanAST; if nothing
 * matches, the result is an "Invalid values" error.
 */
package silver.rewrite;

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

import java.util.Arrays;

import silver.core.Isilver_core_ConvertiblePrim_Boolean;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_ConvertiblePrim_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;

/**
 * Holds one child, a, which is either a pending thunk or its evaluated node. Every attribute table
 * is static and shared by all instances; only the child differs per node.
 */
public final class PtoBooleanASTExpr extends NASTExpr {

	/**
	 * The child is at position 0. The same index selects its row in childInheritedAttributes and
	 * its case in getChild and getChildLazy.
	 */
	public static final int i_a = 0;

	// Types of children, including forwards, if any
	public static final String[] childTypes = { "silver:rewrite:ASTExpr" };

	// Occurs on information for local attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toBooleanASTExpr;
	/**
	 * Names of local attributes, indexed by the same local key as localAttributes. Its length
	 * comes from Init's count for this production.
	 */
	public static final String[] occurs_local = new String[PtoBooleanASTExpr.num_local_attrs];

    // Dispatch vectors for production attributes
    public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
    /**
     * Holds one row per child. The single row is allocated in the static block with one slot per
     * ASTExpr inherited attribute, so equations can be stored by attribute index.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
    public static final Lazy[] localAttributes = new Lazy[PtoBooleanASTExpr.num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[PtoBooleanASTExpr.num_local_attrs];

    // Empty branches when not in use (forwarding, and all productions in general)
    public static final Lazy[][] localInheritedAttributes = new Lazy[PtoBooleanASTExpr.num_local_attrs][];
    /**
     * Left unfilled in the shown code; hasForward returns false, so no forward is decorated with
     * these.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
    public static final boolean[] localIsForward = new boolean[PtoBooleanASTExpr.num_local_attrs];

    public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Child storage
	private Object child_a;

	/**
	 * Both singletons are created once in the static block below and returned from getProdleton
	 * and used for function-style construction.
	 */
	public static final RTTIManager.Prodleton<PtoBooleanASTExpr> prodleton;
	public static final NodeFactory<NASTExpr> factory;

	static {
		// The row for child a must exist before any inherited-attribute equation for that child is
		// written into it by index.
		childInheritedAttributes[i_a] = new Lazy[NASTExpr.num_inh_attrs];
		prodleton = new Prodleton();
		factory = new Factory();
	}

	/**
	 * The child is stored exactly as passed, possibly as an unevaluated thunk. isUniqueInvocation
	 * goes to the superclass; origin is not stored by this constructor.
	 */
	public PtoBooleanASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a) {
		super(isUniqueInvocation);

		this.child_a = a;
	}

	/**
	 * The shorter constructors default isUniqueInvocation to false and origin to null, then
	 * delegate here.
	 */
	public PtoBooleanASTExpr(final NOriginInfo origin, final Object a) {
		this(origin, false, a);
	}

	public PtoBooleanASTExpr(final boolean isUniqueInvocation, final Object a) {
		this(null, isUniqueInvocation, a);
	}

	public PtoBooleanASTExpr(final Object a) {
		this(null, a);
	}

	/**
	 * Forces child_a and writes the result back into the field. Later calls, and getChildLazy,
	 * then see the evaluated node instead of re-running the thunk.
	 */
	public final NASTExpr getChild_a() {
		NASTExpr result = (NASTExpr)Util.demand(child_a);
		child_a = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_a: return getChild_a();
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing it. This is the original thunk until getChild_a
	 * has run once, and the evaluated node after that.
	 */
	@Override
    public Object getChildLazy(final int index) {
        switch(index) {
        case i_a: return child_a;
        default: return null;
        }
    }
	
	/**
	 * The child has no declaration site, so every index yields null.
	 */
	@Override
    public Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * index is an Init synthesized-attribute index. Slots not assigned in
	 * initProductionAttributeDefinitions stay null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return PtoBooleanASTExpr.synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PtoBooleanASTExpr.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PtoBooleanASTExpr.childInheritedAttributes[key];
	}

	/**
	 * Builds a fresh, undecorated copy from the context's undecorated child; no decoration state
	 * carries over.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
	    return new PtoBooleanASTExpr(context.childUndecoratedLazy(i_a));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Only reached if a caller ignores hasForward returning false, so it reports an internal error
	 * instead of producing a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return PtoBooleanASTExpr.forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(int key) {
		return PtoBooleanASTExpr.localIsForward[key];
	}
	
	@Override
	public Lazy getLocal(int key) {
		return PtoBooleanASTExpr.localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(int key) {
		return PtoBooleanASTExpr.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PtoBooleanASTExpr.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PtoBooleanASTExpr.occurs_local[index];
	}
	

	@Override
	public String getName() {
		return "silver:rewrite:toBooleanASTExpr";
	}

	/**
	 * Forces child a and unifies its runtime type with ASTExpr. A unification failure, or any
	 * other SilverException raised while computing it, is rethrown as a TraceException naming
	 * child 'a'. When the check passes, the result is ASTExpr.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(this.getChild_a()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:toBooleanASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}
	

	/**
	 * The reflection entry used to rebuild this production from a generic AST, to construct it
	 * from an array of children, and to describe its shape.
	 */
	public final static class Prodleton extends common.RTTIManager.Prodleton<PtoBooleanASTExpr> {
		@Override
		public PtoBooleanASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toBooleanASTExpr AST.");
			}

			if(childASTs.length!=1) {
				throw new common.exceptions.SilverError("Production " + "silver:rewrite:toBooleanASTExpr" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}

			String[] expectedAnnotationNames = new String[] {  };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production " + "silver:rewrite:toBooleanASTExpr" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object a;
			try { a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]); } catch(final common.exceptions.SilverException ex) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:toBooleanASTExpr", "a", 1, 0, ex); }

			return new PtoBooleanASTExpr(a);
		}

		/**
		 * Takes children[0] as the child. annos is not read, in line with getAnnoCount returning
		 * 0.
		 */
		@Override
		public PtoBooleanASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object a = children[counter];
			counter++;
			counter = 0;

			return new PtoBooleanASTExpr(a);
		}

		@Override
		public String getName() {
			return "silver:rewrite:toBooleanASTExpr";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Matches the shape that the reify checks enforce: one ASTExpr child producing an
			// ASTExpr.
			return "top::ASTExpr ::= a::ASTExpr ";
		}

        @Override
        public int getChildCount() {
            return 1;
        }

        @Override
        public int getAnnoCount() {
            return 0;
        }

        public String[] getOccursInh() {
			return PtoBooleanASTExpr.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PtoBooleanASTExpr.childTypes;
		}
		
		@Override
        public Lazy[][] getChildInheritedAttributes() {
            return PtoBooleanASTExpr.childInheritedAttributes;
        }
	}

	@Override
	public RTTIManager.Prodleton<PtoBooleanASTExpr> getProdleton() {
		return prodleton;
	}

	/**
	 * Function-style constructor: invoke reads only children[i_a] and ignores originCtx and
	 * annotations.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtoBooleanASTExpr(children[i_a]);
		}

		@Override
		public final AppTypeRep getType() {
			// A one-argument function type with no named parameters, applied first to the ASTExpr
			// argument and then to the ASTExpr result. That is ASTExpr ::= ASTExpr.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{  }), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:toBooleanASTExpr";
		}
	}
	/**
	 * Assigns exactly two synthesized slots, pp and value. It must be called before either
	 * attribute is demanded, or getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds cat(cat(text("toBoolean("), pp of child), text(")")). Every piece sits in a
		// thunk, so the child's pp is computed only when the document is rendered. For example, a
		// child that prints as x gives toBoolean(x).
		PtoBooleanASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] =
			new common.Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return new silver.langutil.pp.Pcat(false,
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() { return new silver.langutil.pp.Pcat(false,
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.StringCatter("toBoolean(")); }}
								),
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }}
								)
							);}}
						),
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.StringCatter(")")); }}
						)
					);
				}
			};
		// Produces a NAST by decorating the child's value and matching it by production type. The
		// whole computation is wrapped in thunks that are evaluated immediately.
		PtoBooleanASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] =
			new common.Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
						@Override
						public final NAST eval() {
							// Reads the child's value attribute through attrAccessCopy. The thunk
							// means this happens only once matching starts.
							final Thunk<NAST> matchExpr = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
								@Override
								public final NAST eval() { return new OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)); }}
							);
							return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
								@Override
								public final NAST eval() {
									// Result when the value is not a primitive AST
									final Thunk<NAST> matchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
										@Override
										public final NAST eval() {
											// Used both when the loop finds no primitive AST and
											// when no forward remains. It evaluates to an error
											// carrying "Invalid values".
											return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
												@Override
												public final NAST eval() {
													// Unused generic match-failure thunk
													new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
														@Override
														public final NAST eval() { return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:388:4\n"))); }}
													);
													return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Invalid values")));
												}
											}).eval();
										}
									});
									// The scrutinee is the child's value, decorated with no
									// inherited attributes. Each pass tests boolean, float,
									// integer and string ASTs in that order, and the first match
									// returns. If none match, the loop either stops or moves to
									// the forward.
									return new PatternLazy<DecoratedNode, NAST>() {
										@Override
										public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while(true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												// The boolean payload is child 0, read without
												// decoration. It is passed through the Boolean
												// instance's toBoolean, so the wrapped value comes
												// out as a boolean again.
												if(scrutineeNode instanceof PbooleanAST) {
													final Thunk<Boolean> boolChild = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() { return (Boolean) scrutinee.childAsIs(0); }}
													);
													return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
														@Override
														public final NAST eval() {
															new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() { return (NAST) matchFail.eval(); }}
															);
															return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	final Thunk<Boolean> b = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		@Override
																		public final Boolean eval() { return (Boolean) boolChild.eval(); }}
																	);
																	// The new booleanAST gets a construction origin from
																	// this node. Its payload is a thunk, so the
																	// conversion runs only when the payload is demanded.
																	return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																		new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() { return new Isilver_core_ConvertiblePrim_Boolean().getMember_toBoolean().invoke(new OriginContext(context.getNode(), null), new Object[]{b}, null); }}
																		));
																}
															}).eval();
														}
													}).eval();
												}
												// The float payload is child 0. How a float maps to
												// a boolean is decided entirely by the Float
												// instance's toBoolean.
												if(scrutineeNode instanceof PfloatAST) {
													final Thunk<Float> floatChild = new Thunk<Float>(new Thunk.Evaluable<Float>() {
														@Override
														public final Float eval() { return (Float) scrutinee.childAsIs(0); }}
													);
													return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
														@Override
														public final NAST eval() {
															new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() { return (NAST) matchFail.eval(); }}
															);
															return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	final Thunk<Float> f = new Thunk<Float>(new Thunk.Evaluable<Float>() {
																		@Override
																		public final Float eval() { return (Float) floatChild.eval(); }}
																	);
																	// Same construction as the boolean case; only the
																	// conversion instance differs.
																	return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																		new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() { return new Isilver_core_ConvertiblePrim_Float().getMember_toBoolean().invoke(new OriginContext(context.getNode(), null), new Object[]{f}, null); }}
																		));
																}
															}).eval();
														}
													}).eval();
												}
												// The integer payload is child 0 and is converted by
												// the Integer instance's toBoolean.
												if(scrutineeNode instanceof PintegerAST) {
													final Thunk<Integer> intChild = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
														@Override
														public final Integer eval() { return (Integer) scrutinee.childAsIs(0); }}
													);
													return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
														@Override
														public final NAST eval() {
															new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() { return (NAST) matchFail.eval(); }}
															);
															return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	final Thunk<Integer> i = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																		@Override
																		public final Integer eval() { return (Integer) intChild.eval(); }}
																	);
																	return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																		new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toBoolean().invoke(new OriginContext(context.getNode(), null), new Object[]{i}, null); }}
																		));
																}
															}).eval();
														}
													}).eval();
												}
												// The string payload is child 0, held as a
												// StringCatter and converted by the String
												// instance's toBoolean.
												if(scrutineeNode instanceof PstringAST) {
													final Thunk<StringCatter> stringChild = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
														@Override
														public final StringCatter eval() { return (StringCatter) scrutinee.childAsIs(0); }}
													);
													return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
														@Override
														public final NAST eval() {
															new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() { return (NAST) matchFail.eval(); }}
															);
															return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	final Thunk<StringCatter> s = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																		@Override
																		public final StringCatter eval() { return (StringCatter) stringChild.eval(); }}
																	);
																	return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																		new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() { return new Isilver_core_ConvertiblePrim_String().getMember_toBoolean().invoke(new OriginContext(context.getNode(), null), new Object[]{s}, null); }}
																		));
																}
															}).eval();
														}
													}).eval();
												}
												// Try again on the forward, if there is one
												if(!scrutineeIter.getNode().hasForward()) {
													// None of the four primitive productions matched and
													// there is nothing left to forward to, so the result
													// is the "Invalid values" error.
													return (NAST) matchFail.eval();
												}
												// Replaces the scrutinee with its forward and
												// retries. A production that forwards to, say, an
												// integerAST is therefore still converted.
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, ((NAST) matchExpr.eval()).decorate(context, (Lazy[]) null));
								}
							}).eval();
						}
					}).eval();
				}
			};
	}
}
