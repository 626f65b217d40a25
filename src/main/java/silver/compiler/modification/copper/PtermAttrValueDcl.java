/*
 * Represents one value declaration in the environment, built from a name string (fn) and a type
 * (ty), with a source grammar and a source location passed to the superclass as annotations.
 * Children are stored unforced and are forced and cached by their getters on first use. Static
 * tables indexed by Init constants hold the attribute evaluators, and these slots stay null until
 * initProductionAttributeDefinitions fills them. Equality matches the inherited compareTo node
 * against this production, following that node's forwards, and then compares names and types.
 * Factory and Prodleton build instances either from plain child and annotation arrays or from
 * reified ASTs.
 */
package silver.compiler.modification.copper;

import common.Lazy;
import common.NodeFactory;

import silver.compiler.definition.env.NValueDclInfo;
import silver.core.NOriginInfo;

public final class PtermAttrValueDcl extends silver.compiler.definition.env.NValueDclInfo {

	/**
	 * Child positions shared by getChild, getChildLazy and the attribute evaluators; fn is slot 0
	 * and ty is slot 1.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	/**
	 * Index-aligned with i_fn and i_ty. The fn slot holds null and the ty slot names the Type
	 * nonterminal; Prodleton.getChildTypes returns this array.
	 */
	public static final String[] childTypes = new String[] { null, "silver:compiler:definition:type:Type" };

	/**
	 * Sizes every local-attribute table below, so all of them share one index space taken from
	 * Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termAttrValueDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the ValueDclInfo nonterminal's synthesized count, so Init indices for that
	 * nonterminal address it directly; slots not set in initProductionAttributeDefinitions remain
	 * null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs];
	/**
	 * One row per child. Only row 1 (ty) gets an array in the static block, so row 0 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Both children get -1, matching the two child positions.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The ty child can receive Type's inherited attributes, so its row is sized by
		// NType.num_inh_attrs.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}

	/**
	 * Holds either the value as passed in or, after getChild_fn, the forced StringCatter that
	 * replaces it.
	 */
	private Object child_fn;
	private Object child_ty;

	/**
	 * Sends both annotations to the superclass and keeps the children exactly as given, without
	 * forcing them; the origin parameter is not stored here.
	 */
	public PtermAttrValueDcl(NOriginInfo origin, boolean isUniqueInvocation, final Object c_fn , final Object c_ty , final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		child_fn = c_fn; child_ty = c_ty; 
	}
	// Constructor for non-unique nodes
	public PtermAttrValueDcl(NOriginInfo origin, final Object c_fn , final Object c_ty , final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with isUniqueInvocation set to false.
		this(origin, false, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	// Constructors with annotations instead of origins
	public PtermAttrValueDcl(boolean isUniqueInvocation, final Object c_fn , final Object c_ty , final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with a null origin.
		this(null, isUniqueInvocation, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Chains through the origin-less constructor, so the node ends up neither unique nor with an
	 * origin.
	 */
	public PtermAttrValueDcl(final Object c_fn , final Object c_ty , final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Util.demand forces a possibly lazy child. Writing the result back means later calls, and
	 * getChildLazy, see the forced StringCatter instead of re-evaluating. A demanded value of
	 * another type fails at the cast.
	 */
	public final common.StringCatter getChild_fn() {
		common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_ty() {
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	/**
	 * Forces the child through its getter; any index other than 0 or 1 yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_fn: return getChild_fn();
		case i_ty: return getChild_ty();
		default: return null;
		}
	}
	
	/**
	 * Returns the stored child unforced, so the caller gets either the original lazy value or the
	 * cached forced one, depending on whether the getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_fn: return child_fn;
		case i_ty: return child_ty;
		default: return null;
		}
	}
	
	/**
	 * No child has a declaration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}	

	/**
	 * The index is an Init constant. The result is null before initialization or for attributes
	 * this production does not define.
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
	 * Rebuilds the node with fn kept raw and ty taken from the context's undecorated child 1,
	 * copying both annotations. The four-argument constructor leaves origin null.
	 */
	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) {
		return new PtermAttrValueDcl(child_fn, context.childUndecoratedLazy(1), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Must run before any node of this production evaluates its synthesized attributes, because
	 * getSynthesized only reads the slots written here.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the fn child itself, unforced and undecorated.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return context.childAsIs(silver.compiler.modification.copper.PtermAttrValueDcl.i_fn);
		}};
		// isEqual is computed lazily against the inherited compareTo node.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
				// The compareTo node is fetched only when the pattern match below starts scanning.
				final common.Thunk<common.DecoratedNode> __SV_LOCAL_5269___match_expr_5266 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
					return (common.DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
				}});
				return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
					// Match-failure value: the whole comparison becomes false when compareTo
					// neither is nor forwards to this production.
					final common.Thunk<Boolean> __SV_LOCAL_5267___match_fail_5268 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
						return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
							new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
								return (Boolean) common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), (String) null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));
							}});
							return false;
						}}).eval();
					}});
					return (Boolean) new common.PatternLazy<common.DecoratedNode, Boolean>() {
						public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
							// Walks the forwarding chain. A node of this production stops the loop
							// with a comparison, a node with no forward stops it with the failure
							// value, and any other node is replaced by its forward.
							while(true) {
								final common.DecoratedNode scrutinee = scrutineeIter;
								common.Node scrutineeNode = scrutinee.getNode();
								// On a match, the other node's name and decorated type are
								// captured lazily, so neither is evaluated unless the comparison
								// below needs it.
								if (scrutineeNode instanceof silver.compiler.modification.copper.PtermAttrValueDcl) {
									final common.Thunk<common.StringCatter> __SV_LOCAL___pv5281___sv_pv_5282_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
										return (common.StringCatter) scrutinee.childAsIs(silver.compiler.modification.copper.PtermAttrValueDcl.i_fn);
									}});
									final common.Thunk<common.DecoratedNode> __SV_LOCAL___pv5283___sv_pv_5284_ty2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
										return scrutinee.childDecorated(silver.compiler.modification.copper.PtermAttrValueDcl.i_ty);
									}});
									return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
										final common.Thunk<Boolean> __SV_LOCAL_5279___match_fail_5280 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
											return (Boolean) __SV_LOCAL_5267___match_fail_5268.eval();
										}});
										return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
											new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
												return (Boolean) __SV_LOCAL_5279___match_fail_5280.eval();
											}});
											return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
												final common.Thunk<common.DecoratedNode> __SV_LOCAL_5276_ty2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
													return (common.DecoratedNode) __SV_LOCAL___pv5283___sv_pv_5284_ty2.eval();
												}});
												return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
													final common.Thunk<common.StringCatter> __SV_LOCAL_5275_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
														return (common.StringCatter) __SV_LOCAL___pv5281___sv_pv_5282_fn2.eval();
													}});
													// Both equalities run in an origin context built
													// from this node, and the types are compared
													// undecorated. The && short-circuits, so for names
													// "a" and "b" the result is false and neither type
													// is examined; the Type equality runs only when the
													// names match.
													return (Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), (String) null), new Object[]{context.childAsIsLazy(silver.compiler.modification.copper.PtermAttrValueDcl.i_fn), __SV_LOCAL_5275_fn2}, null) && (Boolean) new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new common.OriginContext(context.getNode(), (String) null), new Object[]{common.Thunk.<common.Node>transformUndecorate(context.childDecoratedLazy(silver.compiler.modification.copper.PtermAttrValueDcl.i_ty)), common.Thunk.<common.Node>transformUndecorate(__SV_LOCAL_5276_ty2)}, null);
												}}).eval();
											}}).eval();
										}}).eval();
									}}).eval();
								} else {
									// With no match and nowhere left to forward, the result is
									// false.
									if(!scrutineeIter.getNode().hasForward()) {
										return (Boolean) __SV_LOCAL_5267___match_fail_5268.eval();
									} else {
										// Re-checks the forwarded node on the next pass of the
										// loop.
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}
						}
					}.eval(context, __SV_LOCAL_5269___match_expr_5266.eval());
				}}).eval();
			}}).eval();
		}};
		// The type scheme is a monomorphic wrapper around the undecorated ty child, so it has no
		// bound type variables.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new silver.compiler.definition.type.PmonoType(false, common.Thunk.<common.Node>transformUndecorate(context.childDecoratedLazy(silver.compiler.modification.copper.PtermAttrValueDcl.i_ty)));
		}};
		// References to this declaration are routed to the PtermAttrValueReference production
		// through a partial application of its factory.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return silver.compiler.modification.copper.PtermAttrValueReference.factory.invokeNamedPartial(new int[] {0}, null, null);
		}};
		// Value definitions are routed to the PtermAttrValueValueDef production, using the same
		// partial-application call shape.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return silver.compiler.modification.copper.PtermAttrValueValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
		}};
		// Attribute definitions on a left-hand side of this kind resolve to the PerrorDefLHS
		// production, not to a working definition.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return silver.compiler.definition.core.PerrorDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
		}};
		// Translation-attribute left-hand sides are likewise routed to the PerrorTransAttrDefLHS
		// production.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return silver.compiler.definition.core.PerrorTransAttrDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
		}};
	}
	/**
	 * This production never forwards. The equality loop and other forwarding walkers rely on this
	 * to stop at a node of this production.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reaching this call means a caller ignored hasForward, so it raises an internal error instead
	 * of building a forward.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:termAttrValueDcl erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Indexed by the same local-attribute keys as localAttributes.
	 */
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	/**
	 * Comes from the Init count that sizes every local table in this class.
	 */
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:termAttrValueDcl";
	}
	
	/**
	 * Forces both children and unifies their runtime types with String and Type. A failed
	 * unification throws an internal error, and SilverExceptions are wrapped in a TraceException
	 * that names the child being checked.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:termAttrValueDcl'", e);
		}
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:copper:termAttrValueDcl'", e);
		}
		// Both checks passed, so the node reports the ValueDclInfo nonterminal as its type.
		return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Builds nodes from positional arrays: children[0] is fn, children[1] is ty, annotations[0] is
	 * sourceGrammar and annotations[1] is sourceLocation. The origin context is not used, and each
	 * array must hold at least two entries.
	 */
	public static final class Factory extends common.NodeFactory<NValueDclInfo> {
		@Override
		public final NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.modification.copper.PtermAttrValueDcl(children[0], children[1], annotations[0], annotations[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Nested applications describe a two-argument function type with named annotations
			// sourceGrammar and sourceLocation. It is applied in turn to String, Type, String and
			// Location and yields ValueDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:termAttrValueDcl";
		}
	}
	/**
	 * Shared factory used to build instances of this production.
	 */
	public static final NodeFactory<NValueDclInfo> factory = new Factory();

	/**
	 * Runtime descriptor that rebuilds instances from ASTs or raw arrays and reports their shape.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtermAttrValueDcl> {
		@Override
		public PtermAttrValueDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_compiler_definition_env_sourceGrammar = 0;
			int ia_silver_compiler_definition_env_sourceLocation = 1;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// Unification can bind variables in resultType. Any mismatch with ValueDclInfo is
			// reported before children are touched.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termAttrValueDcl AST.");
			}
			// Exactly two children are required, one each for fn and ty.
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termAttrValueDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so the names must arrive exactly as sourceGrammar
			// then sourceLocation. The fixed indices 0 and 1 used below depend on this order.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termAttrValueDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fn = null;
			Object c_ty = null;
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			Object a_silver_compiler_definition_env_sourceLocation = null;
			// Each child is reified against its declared type. A failure is wrapped with the
			// child's name, the child count 2 and its position, so the trace shows which part of
			// the AST failed.
			try {
				c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "fn", 2, 0, e);
			}
			try {
				c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "ty", 2, 1, e);
			}
			// Annotations use separate trace exceptions that name the full annotation.
			try {
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "silver:compiler:definition:env:sourceLocation", e);
			}

			// Builds the node with no origin and not unique, as the four-argument constructor
			// does.
			return new PtermAttrValueDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public PtermAttrValueDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_fn = children[counter]; counter++;
			final Object c_ty = children[counter]; counter++;
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter]; counter++;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter]; counter++;
			return new PtermAttrValueDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:termAttrValueDcl";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NValueDclInfo> getNonterminalton() {
			return silver.compiler.definition.env.NValueDclInfo.nonterminalton;
		}
		@Override
		public String getTypeUnparse() { return "top::ValueDclInfo ::= fn::String ty::Type "; }
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 2;
		}
		public String[] getOccursInh() { return silver.compiler.modification.copper.PtermAttrValueDcl.occurs_inh; }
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
	 * Single descriptor instance, returned by getProdleton for every node.
	 */
	public static final common.RTTIManager.Prodleton<PtermAttrValueDcl> prodleton = new Prodleton();
	@Override
	public common.RTTIManager.Prodleton<PtermAttrValueDcl> getProdleton() { return prodleton; }
}
