/*
 * Represents a declaration that has three children: a name list of attributes, a name list of
 * nonterminals (nts) and a production-name list (ps). Its meaning comes entirely from its forward,
 * which walks nts one name at a time. A list of n names unfolds into n single-nonterminal
 * declarations, joined by n−1 append declarations, and each one gets the same attrs and ps
 * children. Children are held as possibly-lazy Objects and are forced on first read. Equation
 * tables are static and shared by every instance, and initProductionAttributeDefinitions fills in
 * the unparse equation. Prodleton and Factory rebuild instances from a reflected AST or from
 * positional arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PpropagateOnNTListDcl extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child indexes used by getChild, getChildLazy and reify to pick the matching childASTs entry.
	 * The order attrs, nts, ps must match the constructor argument order and childTypes.
	 */
	public static final int i_attrs = 0;
	public static final int i_nts = 1;
	public static final int i_ps = 2;
	/**
	 * Declared nonterminal of each child, in child-index order, returned by
	 * Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:core:NameList","silver:compiler:definition:core:NameList","silver:compiler:extension:autoattr:ProdNameList"};

	/**
	 * Taken from Init and used to size every per-local array below, so any local index must be
	 * below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Synthesized equations shared by all instances, indexed by NAGDcl synthesized-attribute
	 * numbers. A slot nobody filled stays null, and getSynthesized then returns null for that
	 * index.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * One inherited-equation array per child, three in all, sized in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Inherited equations supplied to the forward tree, sized by NAGDcl's inherited-attribute
	 * count.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * Holds -1 for each of the three children, one entry per child index.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each array is sized by its child's declared nonterminal: NameList for children 0 and 1
		// and ProdNameList for child 2. Equations indexed by those nonterminals'
		// inherited-attribute numbers therefore fit.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
		
		
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
		
		
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.autoattr.NProdNameList.num_inh_attrs];
		
		
		
	}

	/**
	 * Each field holds either a built node or a lazy value. The getters overwrite it with the
	 * demanded result, so a later read gets the stored node without evaluating again.
	 */
	private Object attrs;	
	private Object nts;	
	private Object ps;	

	/**
	 * The origin argument is not stored here; only the uniqueness flag and the location annotation
	 * reach the superclass.
	 */
	public PpropagateOnNTListDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _attrs, final Object _nts, final Object _ps, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);
		this.attrs = _attrs;
		this.nts = _nts;
		this.ps = _ps;
	}
	/**
	 * The shorter constructors fill in defaults (false for isUniqueInvocation, null for origin)
	 * and all end in the six-argument constructor.
	 */
	public PpropagateOnNTListDcl(final NOriginInfo origin, final Object _attrs, final Object _nts, final Object _ps, final Object anno_silver_core_location) {
		this(origin, false, _attrs, _nts, _ps, anno_silver_core_location);
	}
	public PpropagateOnNTListDcl(final boolean isUniqueInvocation, final Object _attrs, final Object _nts, final Object _ps, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, _attrs, _nts, _ps, anno_silver_core_location);
	}
	public PpropagateOnNTListDcl(final Object _attrs, final Object _nts, final Object _ps, final Object anno_silver_core_location) {
		this(null, _attrs, _nts, _ps, anno_silver_core_location);
	}

	/**
	 * Util.demand forces the stored value and the result is written back to the field, so repeated
	 * calls reuse the same node.
	 */
	@SuppressWarnings("unchecked")
	public final silver.compiler.definition.core.NNameList getChild_attrs() {
		final Object undecorated = Util.demand(attrs);
		attrs = undecorated;
		return (silver.compiler.definition.core.NNameList)undecorated;
	}

	@SuppressWarnings("unchecked")
	public final silver.compiler.definition.core.NNameList getChild_nts() {
		final Object undecorated = Util.demand(nts);
		nts = undecorated;
		return (silver.compiler.definition.core.NNameList)undecorated;
	}

	@SuppressWarnings("unchecked")
	public final silver.compiler.extension.autoattr.NProdNameList getChild_ps() {
		final Object undecorated = Util.demand(ps);
		ps = undecorated;
		return (silver.compiler.extension.autoattr.NProdNameList)undecorated;
	}

	/**
	 * An index outside 0..2 returns null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_attrs();
		case 1: return getChild_nts();
		case 2: return getChild_ps();
		default: return null;
		}
	}

	/**
	 * Returns the field without forcing it. That is an unevaluated value before any getter has run
	 * for that child, and the forced node afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return attrs;
		case 1: return nts;
		case 2: return ps;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site in this production, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Reads the shared static table, so the same equation object serves every instance of this
	 * production.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Rebuilds an undecorated node from the context's undecorated children and keeps this node's
	 * location. The four-argument constructor it uses leaves origin null and isUniqueInvocation
	 * false.
	 */
	@Override
	public Node evalUndecorate(common.DecoratedNode context) {
		return new PpropagateOnNTListDcl(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), anno_silver_core_location);
	}

		/**
		 * Always true, because this production has no synthesized equations beyond unparse and
		 * relies on evalForward for its meaning.
		 */
		public boolean hasForward() {
		return true;
		}

		// Forwards to one propagateOnOneNTDcl per nonterminal name in nts, appended together.
		public Node evalForward(final common.DecoratedNode context) {

		// Each nested thunk is evaluated immediately with eval(), so the forward tree is built
		// when evalForward is called, not deferred.
		return
			new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
				// The scrutinee is child 1 (nts), decorated in this context, so the match sees the
				// node's inherited attributes.
				final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() { 
					return (common.DecoratedNode)context.childDecorated(1);
				 }});
				return new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
					// Fallback used only when nts matches neither a cons nor a single-element
					// list, even after following forwards. It raises an error through
					// silver.core.Perror carrying the pattern-match-failure message.
					final common.Thunk<silver.compiler.definition.core.NAGDcl> matchFail = new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() {
						return (silver.compiler.definition.core.NAGDcl)common.Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Propagate.sv:28:4\n")));
					}});
					// Each pass tries both cases on the current scrutinee. If neither matches, the
					// loop moves to the scrutinee's forward, so a NameList form that forwards to a
					// cons or single cell still matches.
					return new PatternLazy<common.DecoratedNode,silver.compiler.definition.core.NAGDcl>() {
						public final silver.compiler.definition.core.NAGDcl eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
							while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutinee.getNode();
								// In the cons case, child 0 of the cons production is the head
								// name and child 2 is the tail list.
								if(scrutineeNode instanceof PnameListCons) {
									final common.Thunk<common.DecoratedNode> consHead = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() { 
										return (common.DecoratedNode)scrutinee.childDecorated(0);
									 }});
									new common.Thunk<silver.compiler.definition.core.TComma_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TComma_t>() {public final silver.compiler.definition.core.TComma_t eval() { 
										return (silver.compiler.definition.core.TComma_t)scrutinee.childAsIs(1);
									 }});
									final common.Thunk<common.DecoratedNode> consTail = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() { 
										return (common.DecoratedNode)scrutinee.childDecorated(2);
									 }});
									return new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
										final common.Thunk<silver.compiler.definition.core.NAGDcl> matchFail2 = new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
											return (silver.compiler.definition.core.NAGDcl)matchFail.eval();
										 }});
										return new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
											final common.Thunk<silver.compiler.definition.core.NAGDcl> matchFail3 = new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
												return (silver.compiler.definition.core.NAGDcl)matchFail2.eval();
											 }});
											return new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
												new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
													return (silver.compiler.definition.core.NAGDcl)matchFail3.eval();
												 }});
												return new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
													final common.Thunk<common.DecoratedNode> rest = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() { 
														return (common.DecoratedNode)consTail.eval();
													 }});
													return new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
														final common.Thunk<common.DecoratedNode> n = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() { 
															return (common.DecoratedNode)consHead.eval();
														 }});
														// Worked example: with nts = A, B, C, the forward is
														// append(one(A), list(B, C)). That list node in turn
														// forwards to append(one(B), list(C)), and list(C)
														// takes the single-name case, giving one(C).
														// Children 0 and 2 of the context are undecorated
														// and passed unchanged to every piece.
														return new PappendAGDcl(false, new common.Thunk(new common.Thunk.Evaluable() {public final Object eval() { 
															// The single-nonterminal declaration takes its
															// location from the head name n.
															// PgetTermThatWasDecorated recovers the undecorated
															// term behind n, and its location annotation is read
															// from that term.
															return new PpropagateOnOneNTDcl(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), common.Thunk.transformUndecorate(n), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable() {public final Object eval() { 
																return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), n))).getAnno_silver_core_location();
															 }}));
														 }}), new common.Thunk(new common.Thunk.Evaluable() {public final Object eval() { 
															// Recursion on the tail: a new list declaration with
															// rest as its nts. It takes this declaration's own
															// location, not the tail's.
															return new PpropagateOnNTListDcl(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), common.Thunk.transformUndecorate(rest), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable() {public final Object eval() { 
																return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
															 }}));
														 }}), new common.Thunk(new common.Thunk.Evaluable() {public final Object eval() { 
															// The append node also takes this declaration's
															// location, recovered from the decorated context.
															return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
														 }}));
													 }}).eval();
												 }}).eval();
											 }}).eval();
										 }}).eval();
									 }}).eval();
								}
								// Single-name case: no append is built, and the result is just one
								// single-nonterminal declaration. This case ends the recursion
								// started by the cons case.
								if(scrutineeNode instanceof PnameListOne) {
									final common.Thunk<common.DecoratedNode> oneHead = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() { 
										return (common.DecoratedNode)scrutinee.childDecorated(0);
									 }});
									return new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
										new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
											return (silver.compiler.definition.core.NAGDcl)matchFail.eval();
										 }});
										return new common.Thunk<silver.compiler.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {public final silver.compiler.definition.core.NAGDcl eval() { 
											final common.Thunk<common.DecoratedNode> n = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() { 
												return (common.DecoratedNode)oneHead.eval();
											 }});
											return new PpropagateOnOneNTDcl(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), common.Thunk.transformUndecorate(n), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable() {public final Object eval() { 
												return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), n))).getAnno_silver_core_location();
											 }}));
										 }}).eval();
									 }}).eval();
								}
								// Neither case matched. With no forward to follow, the
								// pattern-match error is raised; otherwise the loop retries on the
								// forward.
								if(!scrutineeIter.getNode().hasForward()) {
									return (silver.compiler.definition.core.NAGDcl)matchFail.eval();
								}
								scrutineeIter = (common.DecoratedNode)scrutineeIter.forward();
							}
						}
					}.eval(context, (common.DecoratedNode)matchExpr.eval());
				 }}).eval();
			 }}).eval();
		}

	/**
	 * Shared static table, the same for every instance.
	 */
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}
	/**
	 * Index must be below num_local_attrs. Unfilled slots return null.
	 */
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	/**
	 * Full production name. It matches Prodleton.getName and Factory.toString, which return the
	 * same string.
	 */
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
	}

	
	/**
	 * Forces each child through its getter and checks that its runtime type unifies with the
	 * declared one. A mismatch throws SilverInternalError, which the catch wraps in a
	 * TraceException naming the child. The result is always AGDcl.
	 */
	public final TypeRep getType() {
		try { 
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_attrs()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl'", e); }
		try { 
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_nts()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl'", e); }
		try { 
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), Reflection.getType(getChild_ps()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl'", e); }
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Installs the unparse equation into the shared synthesizedAttributes table. It must run
	 * before unparse is demanded on any instance; otherwise getSynthesized returns null for that
	 * slot.
	 */
	static void initProductionAttributeDefinitions() {
		 {
			final int i_lhs = silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl;
			synthesizedAttributes[i_lhs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates each child's own unparse with fixed words between them. If the
				// children unparse to "a, b", "X" and "p", the result is "propagate a, b on X
				// excluding p;".
				return new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new common.StringCatter(new common.StringCatter(" on "), new common.StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new common.StringCatter(new common.StringCatter(" excluding "), new common.StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList), new common.StringCatter(";")))))));
			}};
		}; 
	}

	/**
	 * Reflection support for this production, reached through the static prodleton field.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnNTListDcl> {



		/**
		 * Rebuilds an instance from a reflected AST. It first checks that the result type unifies
		 * with AGDcl, that there are exactly three children, and that the annotation names are
		 * exactly silver:core:location. It then reifies the children and the location in that
		 * order. Each failure is wrapped in an exception naming the production and the failing
		 * child or annotation.
		 */
		@Override
		public PpropagateOnNTListDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// A Java assert, checked only when assertions are enabled at runtime.
			assert annotationNames.length == annotationASTs.length;
			
			// Location is the sole expected annotation, so its AST sits at index 0.
			final int locationIndex = 0;
			
			
			
			
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// A request for any other result type is rejected before any child is reified.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnNTListDcl AST.");
			}
			// Any child count but three is rejected here, before childASTs is indexed.
			if (childASTs.length != 3) { throw new SilverError("Production " + "silver:compiler:extension:autoattr:propagateOnNTListDcl" + " expected 3 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals compares length and order, so an extra, missing or differently named
			// annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production " + "silver:compiler:extension:autoattr:propagateOnNTListDcl" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object attrs = null;
			Object nts;
			try {
	attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[i_attrs]);
			nts = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "attrs", childASTs.length, i_attrs, e); }
			Object ps;
			try {
	nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[i_nts]);
			ps = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "nts", childASTs.length, i_nts, e); }
			Object location;
			try {
	ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[i_ps]);
			location = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "ps", childASTs.length, i_ps, e); }
			try { 
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "silver:core:location", e); }
			return new PpropagateOnNTListDcl(attrs, nts, ps, location);
		}

		/**
		 * Takes children and annotations positionally with no type checks. Arrays shorter than
		 * three children or one annotation throw ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PpropagateOnNTListDcl constructDirect(final Object[] children, final Object[] annotations) {
			
			int counter = 0;
			final Object attrs = children[counter]; counter++;
			final Object nts = children[counter]; counter++;
			final Object ps = children[counter]; counter++;
			// The counter is reset because annotations are indexed from 0 in their own array.
			counter = 0;
			final Object location = annotations[counter]; counter++;

			return new PpropagateOnNTListDcl(attrs, nts, ps, location);
		}

		public String getName() {
			return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
		}

		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		public String getTypeUnparse() {
			// Human-readable signature of the production: result AGDcl from two NameLists and a
			// ProdNameList.
			return "top::AGDcl ::= attrs::NameList nts::NameList ps::ProdNameList ";
		}

		public int getChildCount() {
			return 3;
		}


		public int getAnnoCount() {
			return 1;
		}
		/**
		 * Returns the occurs_inh array that this class inherits, since it does not declare its
		 * own.
		 */
		public String[] getOccursInh() {
			return PpropagateOnNTListDcl.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PpropagateOnNTListDcl.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PpropagateOnNTListDcl.childInheritedAttributes;
		}

	}
	public RTTIManager.Prodleton<PpropagateOnNTListDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared Prodleton instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PpropagateOnNTListDcl> prodleton = new PpropagateOnNTListDcl.Prodleton();

	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	/**
	 * Builds instances from positional arrays, as constructDirect does. The originCtx argument is
	 * not used, so built nodes have no origin.
	 */
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		public Factory() {}
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateOnNTListDcl(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type built from the inside out: a function of three positional parameters
			// and one named parameter, location. It is applied in turn to NameList, NameList,
			// ProdNameList and Location, and the final application gives the result type AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final java.lang.String toString() {
			return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
		}
	}

}
