/*
 * Represents one cons cell of a list of ASTExpr nodes, holding a head expression child and a tail
 * list child that are stored lazily and forced on first use. Attribute tables are static arrays
 * shared by every instance and indexed by attribute or local key.
 * initProductionAttributeDefinitions fills the synthesized table, and until it runs those entries
 * are null. Each of its four list attributes (pps, astExprs, values, appValues) is built by
 * consing the head's contribution onto the tail's same attribute. The nested Prodleton rebuilds a
 * node from an AST or from a child array, and Factory builds one from a child array.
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
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

public final class PconsASTExpr extends silver.rewrite.NASTExprs {



	/**
	 * Child positions used by getChild, getChildLazy and the inherited tables. h is 0 and t is 1,
	 * matching the order of childTypes and the childASTs indices read in reify.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childTypes = {"silver:rewrite:ASTExpr","silver:rewrite:ASTExprs",};
	

	/**
	 * Size of every local-attribute table below. The tables are indexed by local key and shared by
	 * all instances.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExprs.num_syn_attrs];
	/**
	 * The outer index is the child index. The static block sizes row 0 for ASTExpr inherited
	 * attributes and row 1 for ASTExprs inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];


	public static final Lazy[][] localInheritedAttributes = new Lazy[PconsASTExpr.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExprs.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final int[] childInhContextTypeVars = new int[]{-1,-1,};
	public static final int[] localInhContextTypeVars = new int[PconsASTExpr.num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExprs.num_inh_attrs];
	}
	
	/**
	 * Holds either an unevaluated value or the forced node, because getChild_h writes the forced
	 * result back here.
	 */
	private Object child_h;
	private Object child_t;
	

	
	/**
	 * The other three constructors funnel into this one, passing null for origin and/or false for
	 * isUniqueInvocation.
	 */
	public PconsASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		

		super(isUniqueInvocation)
;











		this.child_h = c_h;
		this.child_t = c_t;
		
	}

	public PconsASTExpr(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}

	public PconsASTExpr(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}		
			
	public PconsASTExpr(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}
	

	/**
	 * Forces the stored child through Util.demand and caches the result in the field, so later
	 * calls skip the forcing. A child of another type fails at the cast.
	 */
	public final NASTExpr getChild_h() {
		final NASTExpr result = (NASTExpr) Util.demand(this.child_h);
		this.child_h = result;
		return result;
	}
	public final NASTExprs getChild_t() {
		final NASTExprs result = (NASTExprs) Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_h:
			return getChild_h();
		case i_t:
			return getChild_t();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_h:
			return this.child_h ;
		case i_t:
			return this.child_t ;
		default:
			return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PconsASTExpr(
				context.childUndecoratedLazy(i_h),
				context.childUndecoratedLazy(i_t));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:consASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:consASTExpr";
	}
	
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consASTExpr'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs"), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consASTExpr'", s);
		}
		return new BaseTypeRep("silver:rewrite:ASTExprs");
	}

	/**
	 * Each entry conses the head's value onto the tail's same attribute, giving a list parallel to
	 * the expression list. For heads a then b, values is cons(a.value, cons(b.value, the next
	 * tail's values)).
	 */
	static void initProductionAttributeDefinitions() {
		
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs));
			}
		};
		
		synthesizedAttributes[Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unlike the other entries, astExprs takes the head's undecorated tree instead of
				// a synthesized attribute of it.
				return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_h)), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs));
			}
		};
		
		synthesizedAttributes[Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs));
			}
		};
		
		// Each element is a Maybe. It is nothing when the head is a missing-argument placeholder
		// and just the head's value otherwise.
		synthesizedAttributes[Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
					public final NMaybe eval() {
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return context.childDecorated(i_h);
							}
						});
						return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
							public final NMaybe eval() {
								final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
									public final NMaybe eval() {
										return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
											public final NMaybe eval() {
												new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
													public final NMaybe eval() {
														return (NMaybe)Util.<NMaybe>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:467:4\n")));
													}
												});
												// The head's value is passed lazily, so it is only
												// computed if the Maybe's contents are demanded.
												return new Pjust(false, context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
											}
										}).eval();
									}
								});
							return new PatternLazy<DecoratedNode, NMaybe>() {
								public NMaybe eval(final DecoratedNode context, DecoratedNode matchExpr) {
									// Follows the head's forwarding chain until it reaches
									// PmissingArgASTExpr or a node with no forward. A head that
									// forwards to a missing argument therefore also yields
									// nothing.
									while(true) {
										final DecoratedNode scrutinee = matchExpr;
										final Node scrutineeNode = scrutinee.getNode();
										if(scrutineeNode instanceof PmissingArgASTExpr) {
											return new Pnothing(false);
										}
										if(matchExpr.getNode().hasForward()) {
											matchExpr = matchExpr.forward();
											continue;
										}
										break;
									}
									// Reached when the chain ends on anything other than a missing
									// argument, giving just the head's value.
									return matchFail.eval();
								}
							}
							.eval(context, matchExpr.eval());
						}
					}).eval();
					}
				}), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs));
			}
		};
		
		
	}

	/** Implementation of Prodleton for silver:rewrite:consASTExpr productions. **/
	public static final class Prodleton extends RTTIManager.Prodleton<PconsASTExpr> {
		public Prodleton() {}
	

		@Override
		public PconsASTExpr reify(final NAST origAST,
		                       final ConsCell rules,
		                       final TypeRep resultType,
		                       final NAST[] childASTs,
		                       final String[] annotationNames,
		                       final NAST[] annotationASTs) {
			// Only checked when assertions are enabled; the later annotation check still rejects
			// mismatched names.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExprs");
			// The requested result type must unify with ASTExprs before any child is touched,
			// otherwise a SilverError names both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consASTExpr AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:consASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any annotation name at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:consASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			// Each child is reified against its declared type with the same rules. A failure is
			// wrapped with the production, child name, arity 2 and child index, so nested errors
			// show their path.
			try { 
				c_h = Reflection.<NASTExpr>reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:rewrite:consASTExpr", "h", 2, 0, s);
			}
			Object c_t = null;
			try { 
				c_t = Reflection.<NASTExprs>reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:rewrite:consASTExpr", "t", 2, 1, s);
			}
			return new PconsASTExpr(c_h, c_t);
		}

		@Override
		public PconsASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_h = children[counter++];
			final Object c_t = children[counter++];
			counter = 0;
			return new PconsASTExpr(c_h, c_t);
		}

		@Override
		public String getName() {
			return "silver:rewrite:consASTExpr";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTExprs> getNonterminalton() {
			return NASTExprs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ASTExprs ::= h::ASTExpr t::ASTExprs ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PconsASTExpr.occurs_inh;
		}

				
		@Override
		public String[] getChildTypes() {
			return PconsASTExpr.childTypes;
		}
		
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PconsASTExpr.childInheritedAttributes;
		}

	}
	/**
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PconsASTExpr> prodleton = new Prodleton();
	
	@Override
	public RTTIManager.Prodleton<PconsASTExpr> getProdleton() {
		return prodleton;
	}
	
	
	/** A factory that will construct instances of PconsASTExpr. **/
	public static final class Factory extends NodeFactory<NASTExprs> {
		public Factory() {}
		/**
		 * originCtx and annotations are ignored, and the children are taken by position as in
		 * constructDirect.
		 */
		public final NASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsASTExpr(children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Curried type: a two-argument function type applied first to ASTExpr, then to
			// ASTExprs, and finally to the ASTExprs result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs"));
		}

		public final String toString() {
			return "silver:rewrite:consASTExpr";
		}
	}
	public static final NodeFactory<NASTExprs> factory = new Factory();

}
