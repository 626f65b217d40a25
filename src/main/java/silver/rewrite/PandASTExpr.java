/*
 * Represents a logical "and" of two ASTExpr children as a tree node. Each child is held as an
 * Object that may still be unevaluated, and the typed getters demand it and cache the result. The
 * attribute tables are static arrays shared by every instance, and
 * initProductionAttributeDefinitions fills the pp and value entries. Pretty-printing yields "(a &&
 * b)". The value attribute matches child a's value against booleanAST: false gives a booleanAST
 * built from false without touching b, true gives b's value, and anything else raises an error.
 * Prodleton rebuilds the node from an AST after checking its type, child count and annotations,
 * and Factory builds it directly from a child array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;

public final class PandASTExpr extends silver.rewrite.NASTExpr {

	/**
	 * Each shorter constructor below funnels into this one, passing null for origin and false for
	 * isUniqueInvocation when they are omitted. The children are stored exactly as given, so they
	 * may be thunks that are forced later.
	 */
	public PandASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
		super(isUniqueInvocation);
		this.child_a = c_a;
		this.child_b = c_b;
	}
	public PandASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
		this(origin, false, c_a, c_b);
	}
	public PandASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
		this(null, isUniqueInvocation, c_a, c_b);
	}
	public PandASTExpr(final Object c_a, final Object c_b) {
		this(null, c_a, c_b);
	}

	private Object child_a;
	/**
	 * Demands the stored child and writes the result back into the field, so the field holds the
	 * evaluated ASTExpr from then on and later calls skip re-evaluation. A child whose value is
	 * not an ASTExpr fails here with a ClassCastException.
	 */
	public final silver.rewrite.NASTExpr getChild_a() {
		final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_a);
		child_a = result;
		return result;
	}

	private Object child_b;
	public final silver.rewrite.NASTExpr getChild_b() {
		final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_b);
		child_b = result;
		return result;
	}

	/**
	 * Forces the child at the index through the typed getters. Any index other than i_a (0) or i_b
	 * (1) returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_a: return getChild_a();
		case i_b: return getChild_b();
		default: return null;
		}
	}

	/**
	 * Unlike getChild, this returns the field as currently stored, which may be an unforced thunk
	 * or an already demanded value, depending on whether a getter ran first.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_a: return child_a;
		case i_b: return child_b;
		default: return null;
		}
	}

	public final static String[] childTypes = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};
	public final static int i_a = 0;
	public final static int i_b = 1;

	/**
	 * No index has a declaration site here, so every call returns null.
	 */
	public common.Lazy getChildDecSite(final int index) { 
		switch(index) {
		default: return null;
		}
	}



	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Reads from the static table shared by all instances. Entries stay null until
	 * initProductionAttributeDefinitions assigns them, and an index outside num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public final static int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_andASTExpr;
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One row per child, 0 for a and 1 for b, each sized to the nonterminal's inherited-attribute
	 * count.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[2][silver.rewrite.NASTExpr.num_inh_attrs];



	/**
	 * Rebuilds the node from the context's undecorated views of both children, using the
	 * constructor that passes no origin.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PandASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
	}
	public boolean hasForward() {
		return false;
	}



	/**
	 * hasForward returns false, so callers must check it before calling this; otherwise the call
	 * always throws.
	 */
	public common.Node evalForward(final common.DecoratedNode context) { 
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	public common.Lazy[] getForwardInheritedAttributes() { 
		return forwardInheritedAttributes;
	}
	public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];


	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final static boolean[] localIsForward = new boolean[num_local_attrs];
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:rewrite:andASTExpr"; }


	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Calling the getters forces both children. A child whose runtime type does not unify with
	 * ASTExpr causes a TraceException naming that child, for example "child 'b'" when only the
	 * second child is wrong.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException __se) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:andASTExpr'", __se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException __se) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:andASTExpr'", __se);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Must run before pp or value is read from synthesizedAttributes. Until then those slots are
	 * null.
	 */
	static void initProductionAttributeDefinitions()  {
	// Builds cat(cat(text "(", pp a), cat(cat(text " && ", pp b), text ")")). If the children
	// print as x and y, the result renders as "(x && y)". Each piece sits in a Thunk, so a part is
	// only built when the surrounding document forces it.
	synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context)  {
		final common.OriginContext originCtx = context.originCtx;
		return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.langutil.pp.Ptext(false, new StringCatter("("));
			}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// Passes child a's pp attribute, still lazy, through the pp member of the Show
				// instance for Document.
				return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()
					.invoke(new OriginContext(context.getNode(), null),
					new Object[] {
						context.childDecoratedSynthesizedLazy(i_a, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
			}}));
		}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.langutil.pp.Ptext(false, new StringCatter(" && "));
				}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()
						.invoke(new OriginContext(context.getNode(), null),
						new Object[] {
							context.childDecoratedSynthesizedLazy(i_b, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
				}}));
			}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.langutil.pp.Ptext(false, new StringCatter(")"));
			}}));
		}}));
		}};
	// Evaluates to an AST. Child a must yield a booleanAST, possibly reached through forwarding,
	// and only a true value causes child b's value to be requested.
	synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context)  {
		final common.OriginContext originCtx = context.originCtx;
		return (new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
			// Child a's value attribute is copied through an origin context tied to this node
			// before it is matched.
			final common.Thunk<silver.core.NAST> matchExpr =  (new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
				return new common.OriginContext(context.getNode(), null).attrAccessCopy(
					(silver.core.NAST) context.childDecorated(i_a).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
			}}));
			return (silver.core.NAST) (new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
				// Forcing this raises the "Invalid values" error. It is used both when no
				// booleanAST is found and as the inner fallback.
				final common.Thunk<silver.core.NAST> matchFail =  (new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
					return (silver.core.NAST) (new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
						// The generic pattern-failure thunk is built but never forced; the explicit error below is raised instead.
						new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
							return (silver.core.NAST) common.Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null),
								(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:131:4\n"))));
						}});
						return (silver.core.NAST) common.Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null),
							(new StringCatter("Invalid values"))));
					}})).eval();
				}}));
				return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
					public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
						// If the scrutinee is not a booleanAST, the loop steps along its forward
						// chain one node at a time. matchFail is reached only when a node with no
						// forward is found.
						while (true) {
							final common.DecoratedNode scrutinee = scrutineeIter;
							final common.Node scrutineeNode = scrutinee.getNode();
							if (scrutineeNode instanceof silver.core.PbooleanAST) {
								// The booleanAST's first child is read without decoration and
								// treated as a Boolean.
								final common.Thunk<Boolean> pv = (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
									return (Boolean)(scrutinee.childAsIs(0));
								}}));
								return (silver.core.NAST) (new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
									final common.Thunk<silver.core.NAST> matchFailInner =  (new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() {
										return (silver.core.NAST) matchFail.eval();
									}}));
									return new common.PatternLazy<Boolean, silver.core.NAST>() {
										public final silver.core.NAST eval(final common.DecoratedNode context, final Boolean scrutineeIter) {
											final Boolean scrutinee = scrutineeIter;
											// When a is false, a fresh booleanAST is built from
											// false with a new construction origin. Child b is
											// never decorated, so any error in b's value is not
											// triggered.
											if (!scrutinee) {
												return new PbooleanAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, false);
											}
											// When a is true, the result is b's value attribute,
											// copied through an origin context the same way as a's
											// value.
											if (scrutinee) {
												return new common.OriginContext(context.getNode(), null).attrAccessCopy(
													(silver.core.NAST) context.childDecorated(i_b).synthesized(
														silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
											}
											return (silver.core.NAST) matchFailInner.eval();
										}
								      }.eval(context, (Boolean) pv.eval());
								}})).eval();
							} else {
								if(!scrutineeIter.getNode().hasForward()) {
									return (silver.core.NAST) matchFail.eval();
								}
								scrutineeIter = scrutineeIter.forward();
							}
						}
					}
				}.eval(context, ((silver.core.NAST) matchExpr.eval()).decorate(context, (common.Lazy[]) null));
			}})).eval();
		}})).eval();
		}};
	}

	// The following block defines the Prodleton for this production.
	public static final RTTIManager.Prodleton<PandASTExpr> prodleton = new Prodleton();
	/**
	 * Checks run in a fixed order before any child is reified: the result type must unify with
	 * ASTExpr, then there must be exactly two children, then there must be no annotations. For
	 * example, three child ASTs fail with "expected 2 child(ren), but got 3."
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PandASTExpr> {
		public PandASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Evaluated only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);

			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:andASTExpr AST.");
			}

			if(childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:andASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[0];
			// The expected list is empty, so any annotation name at all fails this check.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:andASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			final Object c_a;
			final Object c_b;

			// Each child is reified as an ASTExpr under the same rules. A failure is rethrown with
			// the production name, the child's name, the total child count 2 and the child's
			// index, 0 for a or 1 for b.
			try {
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(SilverException __se) {
				throw new ChildReifyTraceException("silver:rewrite:andASTExpr", "a", 2, 0, __se);
			}
			try {
				c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch(SilverException __se) {
				throw new ChildReifyTraceException("silver:rewrite:andASTExpr", "b", 2, 1, __se);
			}

			return new PandASTExpr(c_a, c_b);
		}
		/**
		 * Reads children[0] as a and children[1] as b, so the array needs at least two entries.
		 */
		public PandASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_a = (children[counter]);
			counter++;
			final Object c_b = (children[counter]);
			counter++;
			counter = 0;

			return new PandASTExpr(c_a, c_b);
		}
		public String getName() { return "silver:rewrite:andASTExpr"; }
		public final String getTypeUnparse() { return "top::ASTExpr ::= a::ASTExpr b::ASTExpr "; }
		public final RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
		public final int getChildCount() { return 2; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return PandASTExpr.occurs_inh; }
		public final String[] getChildTypes() { return PandASTExpr.childTypes; }
		public final common.Lazy[][] getChildInheritedAttributes() { return PandASTExpr.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PandASTExpr> getProdleton() {
		return prodleton;
	}

	public final static NodeFactory<NASTExpr> factory = new Factory();
	public final static class Factory extends NodeFactory<NASTExpr> {
		/**
		 * Describes a two-argument function whose arguments are both ASTExpr and whose result is
		 * ASTExpr, matching the production signature given in getTypeUnparse.
		 */
		public final AppTypeRep getType() {
			return
			new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new common.FunctionTypeRep(2, new String[0])
						,
						new BaseTypeRep("silver:rewrite:ASTExpr")
					)
					,
					new BaseTypeRep("silver:rewrite:ASTExpr")
				)
				,
				new BaseTypeRep("silver:rewrite:ASTExpr")
			);
		}
		/**
		 * Constructs the node directly from the first two array entries.
		 */
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PandASTExpr(children[0], children[1]);
		}
		public final String toString() { return "silver:rewrite:andASTExpr"; }
	}
		
}
