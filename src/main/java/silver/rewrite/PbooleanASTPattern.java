/*
 * Represents a pattern that matches a Boolean literal inside an AST. Its one child, b, is stored
 * lazily and forced on demand. Two synthesized attributes are installed by
 * initProductionAttributeDefinitions. The first, pp, renders b as text. The second, substitution,
 * decorates the inherited matchWith AST and searches it and its forwards for a booleanAST node. It
 * yields just(nil) when that node's Boolean equals b and nothing otherwise. The nested Prodleton
 * and Factory classes build instances either from reified ASTs or from plain child arrays.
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
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.core.Isilver_core_ConvertiblePrim_Boolean;
import silver.core.Isilver_core_Eq_Boolean;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

@SuppressWarnings("unused")
public final class PbooleanASTPattern extends silver.rewrite.NASTPattern {
	/**
	 * Index of child b, used by getChild and getChildLazy and reported in reify's
	 * ChildReifyTraceException.
	 */
	public static final int i_b = 0;

	/**
	 * One slot for the single child, so its length matches getNumberOfChildren.
	 */
	public static final String[] childTypes = {
		null
	};

	// Initialize attribute containers
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_booleanASTPattern;
	/**
	 * Each local-attribute array is static and sized by the same Init count, so all instances
	 * share them and index them with the same local keys.
	 */
	public static final String[] occurs_local = new String[PbooleanASTPattern.num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NASTPattern.num_syn_attrs];
	/**
	 * One row for the single child; rows are left null here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PbooleanASTPattern.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[PbooleanASTPattern.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PbooleanASTPattern.num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NASTPattern.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PbooleanASTPattern.num_local_attrs];
	/**
	 * One entry for the single child, set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PbooleanASTPattern.num_local_attrs];
	

	/**
	 * Holds either the unevaluated child as passed in or, once getChild_b has run, the demanded
	 * Boolean.
	 */
	private Object b;
	/**
	 * The origin argument is accepted but not stored; only isUniqueInvocation reaches the
	 * superclass.
	 */
	public PbooleanASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_b) {
		super(isUniqueInvocation);
		this.b = child_b;
	}

	public PbooleanASTPattern(final NOriginInfo origin, final Object child_b) {
		this(origin, false, child_b);
	}

	public PbooleanASTPattern(final boolean isUniqueInvocation, final Object child_b) {
		this(null, isUniqueInvocation, child_b);
	}

	public PbooleanASTPattern(final Object child_b) {
		this(null, child_b);
	}

	/**
	 * Demands b and writes the result back into the field, so later calls skip evaluation and
	 * getChildLazy afterwards returns the Boolean itself.
	 */
	public final Boolean getChild_b() {
		Boolean result = (Boolean) common.Util.demand(b);
		b = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 yields null rather than throwing.
		switch(index) {
			case 0: return getChild_b();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return b;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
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

	/**
	 * The node holds no decoration-dependent state, so undecorating returns the same instance.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward, which always reports false.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:booleanASTPattern erroneously claimed to forward");
	}

	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(int key) {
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
		return "silver:rewrite:booleanASTPattern";
	}

	@Override
	public final common.TypeRep getType() {
		// Unify children types to refine polymorphic type variables.
		try {
			// Forces b through getChild_b and checks that its runtime type unifies with Boolean. A
			// unification failure, or any SilverException raised while demanding b, is rethrown as
			// a TraceException naming child b.
			if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_b()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:booleanASTPattern'", ex);
		}
		// And then construct the type.
		return new common.BaseTypeRep("silver:rewrite:ASTPattern");
	}

	// Initialize the synthesized attribute definitions of this production.
	static void initProductionAttributeDefinitions() {
		
		// pp wraps the Boolean's toString in a Ptext and passes it to Show Document's pp. Every
		// step is a Thunk, so child 0 is read through childAsIsLazy and is not forced until the
		// text itself is needed.
		PbooleanASTPattern.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
			
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				final Isilver_langutil_pp_Show_silver_langutil_pp_Document sv_tmp1_Show = new Isilver_langutil_pp_Show_silver_langutil_pp_Document();
				OriginContext newCtx = new OriginContext(context.getNode(), null);
				
				return sv_tmp1_Show.getMember_pp().invoke(newCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return 
				
				new Ptext(false, new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {
				
				final Isilver_core_ConvertiblePrim_Boolean sv_tmp2_Conv = new Isilver_core_ConvertiblePrim_Boolean();
				
				return sv_tmp2_Conv.getMember_toString()
				.invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0)}, null);
				}}));
				}})}, null);
			}
		};
		
		// substitution is wrapped in nested thunks that are evaluated immediately once the
		// attribute is demanded. It first fetches the inherited matchWith AST as a copy, then runs
		// the pattern loop below on that AST after decorating it.
		PbooleanASTPattern.synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
			
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {
				
				// matchWith_sv_
				final Thunk<NAST> matchExpr = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {public final NAST eval() {return 
				new OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
				}});
				
				// matchFail is the shared fallback used both when no node in the forward chain is
				// a booleanAST and when the Booleans differ; it evaluates to nothing.
				return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {
				
				// matchFail_sv_: result when the pattern does not match
				final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {return 
				new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {
				
				new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {return 
				(NMaybe) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:104:4\n" )));
				}});
				
				return new Pnothing(false);
				}}).eval();
				}});
				
				// The scrutinee is matchWith decorated against this context with a null
				// inherited-attribute array, and the loop below starts from that decorated node.
				return new PatternLazy<DecoratedNode , NMaybe>() {
					public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Try the match on the node, then on each node it forwards to.
						while (true) {
							final DecoratedNode scrutinee = scrutineeIter;
							Node scrutineeNode = scrutinee.getNode();
							// Only a booleanAST node can match, and its child 0 is read lazily
							// through scrutineeB.
							if (scrutineeNode instanceof PbooleanAST) {
								
								final Thunk<Boolean> scrutineeB = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean) scrutinee.childAsIs(0);
								}});
								
								return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {
								
								final Thunk<NMaybe> caseFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {return 
								matchFail.eval();
								}});
								
								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
								
								// patternB merely re-reads scrutineeB; it is the scrutinee's
								// Boolean that gets compared below.
								final Thunk<Boolean> patternB = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return 
								(Boolean) scrutineeB.eval();
								}});
								
								final Isilver_core_Eq_Boolean sv_tmp_3_Eq = new Isilver_core_Eq_Boolean();
								
								// Compares this pattern's own child 0 with the scrutinee's Boolean
								// using Eq on Boolean. For example, pattern b=true against
								// booleanAST(true) reaches the true branch and yields just(nil),
								// while against booleanAST(false) it takes caseFail and yields
								// nothing.
								return (Boolean) sv_tmp_3_Eq.getMember_eq()
								.invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), patternB}, null);
								}}).eval().booleanValue()
								? new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {
								
								// right hand side can access pattern vars
								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return 
								(Boolean) scrutineeB.eval(); 
								}});
								
								// A literal pattern binds no variables, so a match carries an
								// empty substitution list.
								return new Pjust(false, ConsCell.nil);
								}}).eval()
								: caseFail.eval();
								}}).eval();
							}
							// A node that is neither a booleanAST nor forwarding ends the search
							// with nothing. Otherwise the loop retries on its forward, so a node
							// that forwards to booleanAST(x) is matched through that forward.
							if (!scrutineeIter.getNode().hasForward()) {
								return matchFail.eval();
							}
							scrutineeIter = scrutineeIter.forward();
						}
					}
				
				// evaluate the matchee.
				}.eval(context, matchExpr.eval().decorate(context, (Lazy[])null));
				}}).eval();
				}}).eval();
			}
		};
		
	}



	/**
	 * A single shared Prodleton instance serves every instance through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PbooleanASTPattern> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PbooleanASTPattern> {
		@Override
		public PbooleanASTPattern reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTPattern");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:booleanASTPattern AST.");
			}
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:rewrite:booleanASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[0];
			// Because expectedAnnotationNames is empty, any non-empty annotationNames array fails
			// this check.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:booleanASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object b = null;
			try {
				b = (Object) common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:booleanASTPattern", "b", 1, PbooleanASTPattern.i_b, ex);
			}
			return new PbooleanASTPattern(b);
		}
		@Override
		public PbooleanASTPattern constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] as b. The counter is reset and the annos array is ignored, since
			// the production has no annotations.
			int counter = 0;
			final Object b = children[counter];
			++counter;
			counter = 0;
			return new PbooleanASTPattern(b);
		}
		@Override
 		public String getName() { return "silver:rewrite:booleanASTPattern"; }
 		@Override
 		public RTTIManager.Nonterminalton<silver.rewrite.NASTPattern> getNonterminalton() { return silver.rewrite.NASTPattern.nonterminalton; }
		/**
		 * Unparsed signature: a Boolean child named b producing an ASTPattern.
		 */
		@Override
		public String getTypeUnparse() { return "top::ASTPattern ::= b::Boolean "; }
 		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PbooleanASTPattern.occurs_inh; }
		@Override
		public String[] getChildTypes() { return PbooleanASTPattern.childTypes; }
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return PbooleanASTPattern.childInheritedAttributes; }
	}
	@Override
	public common.RTTIManager.Prodleton<PbooleanASTPattern> getProdleton() { return prodleton; }

	// Factory for the production
	public static final NodeFactory<silver.rewrite.NASTPattern> factory = new Factory();

	/**
	 * invoke ignores originCtx and annotations and uses children[0] as b, so children must hold at
	 * least one element.
	 */
	public static final class Factory extends common.NodeFactory<silver.rewrite.NASTPattern> {
		public final silver.rewrite.NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PbooleanASTPattern(children[0]);
		}
		/**
		 * Describes a one-argument function type with no named parameters, mapping Boolean to
		 * ASTPattern.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
				
				}), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:rewrite:ASTPattern"));
		}
		public final String toString() { return "silver:rewrite:booleanASTPattern"; }
	}
}
