/*
 * Models a let expression in the rewrite term language: child `a` holds named bindings and child
 * `body` holds the expression they scope over. Construction, child access, reflection (`reify`,
 * `constructDirect`) and the factory all create or read the same two-child node. The attribute
 * equations live in shared static `Lazy` tables that `initProductionAttributeDefinitions` fills.
 * Decoration reads those tables to print the expression, to take its value from `body`, and to
 * pass `substitutionEnv` down. `body` receives the bindings from `a` placed ahead of the enclosing
 * environment.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NNamedAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.PnamedAST;
import silver.core.Ppair;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

/**
 * A production of `NASTExpr` that never forwards; all its behaviour comes from the equations
 * installed in the static tables below.
 */
public final class PletASTExpr extends NASTExpr  {


	/**
	 * Child indices; `getChild`, `getChildLazy`, `childTypes` and the `childInheritedAttributes`
	 * rows all use this same order.
	 */
	public static final int i_a = 0;
	public static final int i_body = 1;
	/**
	 * The local attribute count comes from `Init`, and every per-local array below is sized by it,
	 * so they stay aligned index for index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_letASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, each indexed by that child's own inherited-attribute numbering, so row 0
	 * and row 1 differ in length.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final String childTypes[] = new String[]{"silver:rewrite:NamedASTExprs", "silver:rewrite:ASTExpr"};
	static {
		// The rows must be allocated here, at class load, because
		// `initProductionAttributeDefinitions` later writes equations straight into them.
		childInheritedAttributes[0] = new Lazy[NNamedASTExprs.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}

	public static final boolean[] localIsForward = new boolean[PletASTExpr.num_local_attrs];

	/**
	 * Each child holds either an unevaluated thunk or an already forced value; the getters replace
	 * the thunk with its result.
	 */
	private Object  childa;
	private Object  childbody;

	/**
	 * The origin argument is accepted so all constructor overloads share one shape, but it is not
	 * stored on the node.
	 */
	@SuppressWarnings("unchecked")
	public PletASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a, final Object body) {
		super(isUniqueInvocation);
		this.childa = a;
		this.childbody = body;

	}

	/**
	 * Each shorter overload fills in defaults (not unique, no origin) and delegates down to the
	 * four-argument constructor.
	 */
	public PletASTExpr(final NOriginInfo origin, final Object a, final Object body) {
		this(origin, false, a, body);
	}

	public PletASTExpr(final boolean isUniqueInvocation, final Object a, final Object body) {
		this(null, isUniqueInvocation, a, body);
	}

	public PletASTExpr(final Object a, final Object body) {
		this(null, a, body);
	}


	/**
	 * `Util.demand` forces the stored child, and the result is written back so later calls skip
	 * re-evaluation; the cast fails if the thunk yields a different node type.
	 */
	public final NNamedASTExprs getChild_a() {
		final NNamedASTExprs forced = (NNamedASTExprs) Util.demand(this.childa);
		this.childa = forced;
		return forced;
	}

	public final NASTExpr getChild_body() {
		final NASTExpr forced = (NASTExpr) Util.demand(this.childbody);
		this.childbody = forced;
		return forced;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 yields null instead of throwing.
		switch (index) {
		case 0: return this.getChild_a();
		case 1: return this.getChild_body();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the child exactly as stored, possibly still an unforced thunk, so callers can
		// pass it on without evaluating it.
		switch (index) {
		case 0: return this.childa;
		case 1: return this.childbody;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site, so every index yields null.
		switch (index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared table; a slot with no equation installed stays null.
		return synthesizedAttributes[index];
	}

	@Override public Lazy[] getLocalInheritedAttributes(final int key) {
		  return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		  return childInheritedAttributes[key];
	}

	/**
	 * These tables are static, shared by every `PletASTExpr` instance; per-node state lives in the
	 * `DecoratedNode` passed to each equation.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	public static final Lazy[] localAttributes = new Lazy[PletASTExpr.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PletASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PletASTExpr.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds a fresh node from the undecorated forms of both children, taken lazily so
		// neither is forced here.
		return (Node) new PletASTExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}

	public boolean hasForward() {
		return false;
	}

	/**
	 * Unreachable while `hasForward` returns false; reaching it means the forwarding contract was
	 * violated.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:letASTExpr erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return PletASTExpr.localIsForward[key];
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
		return PletASTExpr.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:letASTExpr";
	}

	@Override
	public final TypeRep getType() {
		// Forces both children and checks their types against `NamedASTExprs` and `ASTExpr`; a
		// mismatch is rethrown as a `TraceException` naming the offending child.
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs"), Reflection.getType(getChild_a())) ) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:letASTExpr'", e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_body())) ) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:rewrite:letASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * A single shared runtime descriptor that reflection uses to build this production by name.
	 */
	public static final RTTIManager.Prodleton<PletASTExpr> prodleton = new Prodleton();
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[PletASTExpr.num_local_attrs];
	@Override
	public RTTIManager.Prodleton<PletASTExpr> getProdleton() {
		return PletASTExpr.prodleton;
	}

	/**
	 * Rebuilds the production from a reflected AST after validating the result type, the child
	 * count and the (empty) annotation list.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PletASTExpr> {
		@Override
		public PletASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			// check that this is the right kind of AST
			final TypeRep expectedFrom = new BaseTypeRep("silver:rewrite:ASTExpr");
			// `unify` is called with the caller's requested type first, so a type variable in
			// `resultType` can be bound to `ASTExpr` here.
			if (!TypeRep.unify(resultType, expectedFrom))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + expectedFrom.toString() + " production silver:rewrite:letASTExpr AST.");
			// check to see if we got the correct number of children
			if (childASTs.length != 2)
				throw new SilverError("Production silver:rewrite:letASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			// check to see if we got the correct annotations
			final String[] expectedAnnotationNames = new String[]{};
			// An empty expected array means any annotation name at all, even one, makes the arrays
			// unequal and raises an error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:letASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Reify each child
			Object a = null;
			Object body = null;

			// Each child is reified against its declared type; a failure is wrapped with the
			// production name, child name, arity 2 and the child's index (0 or 1).
			try {
			a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:letASTExpr", "a", 2, 0, e);
			}

			try {
			body = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:letASTExpr", "body", 2, 1, e);
			}

			// Instantiate!
			return new PletASTExpr(a, body);
		}

		@Override
		public PletASTExpr constructDirect(final Object[] children, final Object[] annos) {
		  // Reads `children` positionally in declaration order; `annos` is not read because the
		  // production declares no annotations.
		  int i = 0;
		  final Object a = children[i++];
		  final Object body = children[i++];
		  i = 0;
		  return new PletASTExpr(a, body);
		}

		@Override public String getName() { return "silver:rewrite:letASTExpr"; }
		@Override public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "top::ASTExpr ::= a::NamedASTExprs body::ASTExpr "; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PletASTExpr.occurs_inh; }
		@Override public String[] getChildTypes() { return PletASTExpr.childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return PletASTExpr.childInheritedAttributes; }

	}

	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from `children[0]` and `children[1]`; the origin context and
			// annotations are not used.
			return new PletASTExpr(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() { 
			// Encodes a two-argument function type, `NamedASTExprs` then `ASTExpr`, returning
			// `ASTExpr`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[]{}), new BaseTypeRep("silver:rewrite:NamedASTExprs")), new BaseTypeRep("silver:rewrite:ASTExpr")), /*silver:rewrite:ASTExpr*/new BaseTypeRep("silver:rewrite:ASTExpr"));
        }

		public final String toString() {
			return "silver:rewrite:letASTExpr";
		}
	}

	/**
	 * Installs every equation into the static tables; it must run before any instance is
	 * decorated, or attribute lookups find null slots.
	 */
	static void initProductionAttributeDefinitions() {
  		// `pp` concatenates four pieces: "let ", child 0's `pps` imploded with ", ", then " in ",
  		// child 1's `pp`, and " end". If `ppImplode` places the separator between items, bindings
  		// printing as `x = 1` and `y = 2` with a body printing `x` give `let x = 1, y = 2 in x
  		// end`.
  		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
  			public final Object eval(final DecoratedNode context) {
  				final OriginContext originCtx = context.originCtx;
  				return (Object)new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
  					public final Object eval() {
  						return (Object)new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
  							public final Object eval() {
  								return (Object)new Ptext(false, new StringCatter("let "));
  							}
  						}), new Thunk(new Thunk.Evaluable<Object>() {
  							public final Object eval() {
  								return (Object)new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {
  									new Thunk<Object>(new Thunk.Evaluable<Object>() {
  										public final Object eval() {
  											return (Object)PppImplode.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  												public final Object eval() {
  													return (Object)new Ptext(false, new StringCatter(", "));
  												}
  											}), (Object)context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));
  										}
  									})}, null);
  							}
  						}));
  					}
  				}), new Thunk(new Thunk.Evaluable<Object>() {
  					public final Object eval() {
  						return (Object)new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
  							public final Object eval() {
  								return (Object)new Pcat(false, new Thunk(new Thunk.Evaluable<Object>() {
  									public final Object eval() {
  										return (Object)new Ptext(false, new StringCatter(" in "));
  									}
  								}), new Thunk(new Thunk.Evaluable<Object>() {
  									public final Object eval() {
  										return (Object)new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {
  											context.childDecoratedSynthesizedLazy(1, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
  									}
  								}));
  							}
  						}), new Thunk(new Thunk.Evaluable<Object>() {
  							public final Object eval() {
  								return (Object)new Ptext(false, new StringCatter(" end"));
  							}
  						}));
  					}
  				}));
  			}
  		};
  		// The let's value is simply the value of `body`; `attrAccessCopy` is applied to the AST
  		// read from the decorated child.
  		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
  			public final Object eval(final DecoratedNode context) {
  				final OriginContext originCtx = context.originCtx;
  				return (Object)new OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.childDecorated(1).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
  			}
  		};
  		// The bindings child sees the enclosing `substitutionEnv` unchanged, so its expressions
  		// cannot refer to names bound in the same let.
  		childInheritedAttributes[0][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
  			public final Object eval(final DecoratedNode context) {
  				final OriginContext originCtx = context.originCtx;
  				return (Object)context.inherited(silver.rewrite.Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
  			}
  		};
  		// `body`'s `substitutionEnv` is child 0's `namedValues`, each turned into a (name, AST)
  		// pair, appended in front of the enclosing environment. Example: bindings x and y with
  		// outer entry z give `[(x,…),(y,…),(z,…)]`, so the let's names precede the outer ones.
  		childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() {
  			public final Object eval(final DecoratedNode context) {
  				final OriginContext originCtx = context.originCtx;
  				return (Object)((NodeFactory<Object>) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {
  					new Thunk<Object>(new Thunk.Evaluable<Object>() {
  						public final Object eval() {
  							return (Object)new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
  								new NodeFactory<NPair>() {
  									// The lambda is applied once per `NamedAST` element of the
  									// list and produces the pair for that element.
  									@Override
  									public final NPair invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
  										return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
  											public final NPair eval() {
  												// The element argument is read lazily from
  												// `lambdaArgs`, so the list element is only forced
  												// when the match runs.
  												final Thunk<NNamedAST> __SV_LOCAL___pattern_vars_2_matchExpr = new Thunk<NNamedAST>(new Thunk.Evaluable<NNamedAST>() {
  													public final NNamedAST eval() {
  														return (NNamedAST) Util.demandIndex(lambdaArgs, 0);
  													}
  												});
  												return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
  													public final NPair eval() {
  														// Evaluated only when neither the scrutinee nor
  														// anything it forwards to is a `namedAST` node; it
  														// raises a runtime error carrying the match
  														// location.
  														final Thunk<NPair> __SV_LOCAL___pattern_vars_0_matchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
  															public final NPair eval() {
  																return (NPair) Util.<NPair>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:354:25\n")));
  															}
  														});
  														// The element is decorated with no inherited
  														// attributes, and the loop then walks the forwarding
  														// chain until it finds a `namedAST` node or runs
  														// out.
  														return new PatternLazy<DecoratedNode,NPair>(){
  															public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter){
  																while(true){
  																	final DecoratedNode scrutinee = scrutineeIter;
  																	// On a `namedAST` node, child 0 is taken as-is as
  																	// the name string and child 1 decorated as the AST;
  																	// both are bound lazily.
  																	if(scrutinee.getNode() instanceof PnamedAST){
  																		final Thunk<StringCatter> name = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
  																			public final StringCatter eval() {
  																				return (StringCatter) scrutinee.childAsIs(0);
  																			}
  																		});
  																		final Thunk<DecoratedNode> ast = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
  																			public final DecoratedNode eval() {
  																				return (DecoratedNode) scrutinee.childDecorated(1);
  																			}
  																		});
  																		final Thunk<StringCatter> p_nameBinding = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
  																			public final StringCatter eval() {
  																				return (StringCatter)name.eval();
  																			}
  																		});
  																		final Thunk<DecoratedNode> p_astBinding = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
  																			public final DecoratedNode eval() {
  																				return (DecoratedNode)ast.eval();
  																			}
  																		});
  																		// The AST half is undecorated again before storing,
  																		// so the pair holds a plain `AST` rather than the
  																		// decorated node used for matching.
  																		return (NPair) new Ppair(false, p_nameBinding, Thunk.transformUndecorate(p_astBinding));
  																	}
  																	// no production matched here; retry on the forward, if any
  																	if(!scrutineeIter.getNode().hasForward()) {
  																		// A node with no forward ends the search, so a
  																		// non-matching element always reaches the failure
  																		// thunk rather than looping forever.
  																		return (NPair) __SV_LOCAL___pattern_vars_0_matchFail.eval();
  																	}
  																	// Moving to the forward and retrying lets
  																	// productions that forward to `namedAST` still
  																	// match.
  																	scrutineeIter = scrutineeIter.forward();
  																}
  															}
  														}.eval(context, ((NNamedAST) __SV_LOCAL___pattern_vars_2_matchExpr.eval()).decorate(context, (Lazy[]) null));
  													}
  												}).eval();
  											}
  										}).eval();
  									}

  									@Override
  									public final TypeRep getType() {
  										// Type of the lambda: one `NamedAST` argument to a `Pair`
  										// of `String` and `AST`, matching the pairs built above.
  										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:NamedAST")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")));
  									}

  									@Override
  									public final String toString() {
  										return "lambda at silver:rewrite:ASTExpr.sv:354:8";
  									}
  								},
  								context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs)}, null);
  						}
  					}),
  					context.contextInheritedLazy(Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr)}, null);
  			}
  		};
    }

}
