/*
 * Collects messages about overlapping rules in a case, given the scrutinee expressions and the
 * list of match rules, and returns them as a list of messages. The static invoke decorates a node
 * that holds both arguments, then splits the rules with initialSegmentPatternType into a pair.
 * checkOverlappingPatterns checks the first part of the pair, and a recursive call on the same
 * expressions handles the second part. The list append instance joins the two message lists. An
 * empty rule list returns nil, which is where the recursion stops.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NPair;
import silver.core.Pnull;

public final class PcheckOverlappingMixedCaseMatches extends FunctionNode {

	/**
	 * es sits in slot 0 and ml in slot 1, and the factory reads its argument array in the same
	 * order.
	 */
	public static final int i_es = 0;
	public static final int i_ml = 1;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingMixedCaseMatches;
	public static final String[] occurs_local = new String[PcheckOverlappingMixedCaseMatches.num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PcheckOverlappingMixedCaseMatches.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PcheckOverlappingMixedCaseMatches.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PcheckOverlappingMixedCaseMatches.num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PcheckOverlappingMixedCaseMatches.num_local_attrs];

	/**
	 * Each field holds the argument as given until the matching getChild_ forces it and stores the
	 * demanded list in its place.
	 */
	private Object es;
	private Object ml;
	public PcheckOverlappingMixedCaseMatches(final Object es, final Object ml) {
		super();
		this.es = es;
		this.ml = ml;
	}
	public final ConsCell getChild_es() {
		// A non-list value fails this cast; writing the result back means the thunk is demanded
		// once per node.
		ConsCell result = (ConsCell) Util.demand(this.es);
		this.es = result;
		return result;
	}
	public final ConsCell getChild_ml() {
		ConsCell result = (ConsCell) Util.demand(this.ml);
		this.ml = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i_es:
				return this.getChild_es();
			case i_ml:
				return this.getChild_ml();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns each stored field without forcing it, so the result may still be a thunk.
		switch(i) {
			case i_es:
				return this.es;
			case i_ml:
				return this.ml;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site here, so every index yields null.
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
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return PcheckOverlappingMixedCaseMatches.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PcheckOverlappingMixedCaseMatches.childInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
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
		return "silver:compiler:extension:patternmatching:checkOverlappingMixedCaseMatches";
	}

	/**
	 * ml is tested for emptiness first, so an empty list returns nil without calling
	 * initialSegmentPatternType. Otherwise both branches read the same segments thunk: fst goes to
	 * checkOverlappingPatterns and snd goes to the recursive call. The recursive messages come
	 * first, so a split into (A, B) yields invoke(es, B) followed by checkOverlappingPatterns(es,
	 * A).
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object es, final Object ml) {
		try {
			final DecoratedNode context = new PcheckOverlappingMixedCaseMatches(es, ml).decorate(originCtx);
			return ((Boolean)Pnull.invoke(originCtx, context.childAsIsLazy(1))).booleanValue() ? (ConsCell)(ConsCell.nil) : (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { final Thunk<NPair> segments = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { @Override public final NPair eval() { return PinitialSegmentPatternType.invoke(originCtx, context.childAsIsLazy(1)); }}); return (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PcheckOverlappingMixedCaseMatches.invoke(originCtx, context.childAsIsLazy(0), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((NPair) segments.eval()).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair); }}));}}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PcheckOverlappingPatterns.invoke(originCtx, context.childAsIsLazy(0), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((NPair) segments.eval()).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair); }}));}})}, null); }}).eval());
		} catch (Throwable t) {
			// Wraps any failure in a TraceException that names this function, so nested recursive
			// failures show up as a chain.
			throw new TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:checkOverlappingMixedCaseMatches", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {

		public Factory() { super(); }

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Arguments are positional, with children[0] as es and children[1] as ml; annotations
			// are ignored.
			return PcheckOverlappingMixedCaseMatches.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Type: a list of Expr, then a list of AbstractMatchRule, yielding a list of Message.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:checkOverlappingMixedCaseMatches";
		}
	}
}
