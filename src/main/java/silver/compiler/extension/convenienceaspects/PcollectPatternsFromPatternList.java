/*
 * Flattens a pattern-list syntax tree into an ordinary list of its patterns, in left-to-right
 * order, placed in front of an accumulator list. invoke decorates a node holding the two children
 * and then tries three matches on the decorated list, in a fixed order. The first looks for a
 * single pattern, the second for a snoc of an initial list and a last pattern, and the third for
 * the more/nil pair. Each match follows forwarding until it finds its constructor or runs out, and
 * only then hands over to the next. The snoc and more cases recurse through invoke, and Factory
 * exposes the function as a callable two-argument value.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TComma_t;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcons;
import silver.core.Perror;

/**
 * Function node whose child 0 is the pattern list and child 1 the accumulator; both children start
 * as possibly-unevaluated objects and are replaced by their values when first demanded.
 */
public final class PcollectPatternsFromPatternList extends FunctionNode {

	public static final int i_l = 0;
	public static final int i_accum = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_collectPatternsFromPatternList;
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
	// Only the pattern-list child gets an inherited-attribute slot array, sized to what
	// NPatternList declares; the accumulator's entry is left null.
	childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
	}

	public static final int[] childInhContextTypeVars = { -1, -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_l;
	private Object child_accum;

	public PcollectPatternsFromPatternList(final Object c_l, final Object c_accum) {
		this.child_l = c_l;
		this.child_accum = c_accum;
	}

	public final NPatternList getChild_l() {
		// Forces the stored child and writes the value back so later calls skip evaluation;
		// getChildLazy returns whatever is stored at that moment, forced or not.
		final NPatternList u = (NPatternList) Util.demand(this.child_l);
		this.child_l = u;
		return u;
	}

	public final ConsCell getChild_accum() {
		final ConsCell u = (ConsCell) Util.demand(this.child_accum);
		this.child_accum = u;
		return u;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
	case 0: return this.getChild_l();
	case 1: return this.getChild_accum();
	default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
	case 0: return this.child_l;
	case 1: return this.child_accum;
	default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
	// No child has a declaration site, so every index yields null.
	default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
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
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList";
	}

	// Tries patternList_one, then patternList_snoc, then patternList_more / patternList_nil,
	// collecting the patterns of the list in front of accum.
	public static ConsCell invoke(final common.OriginContext originCtx, final Object c_l, final Object c_accum) {
		final DecoratedNode context;
		try {
			// Decorating first gives the context through which the matches read child 0 decorated
			// and child 1, the accumulator, as-is or lazily.
			context = new PcollectPatternsFromPatternList(c_l, c_accum).decorate(originCtx);
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			// The pattern list decorated once through context; each of the three matches starts
			// its scrutiny from this same value.
			final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return context.childDecorated(0); }});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			// Fallbacks chain outward: matchFail1 runs the snoc match, that match's failure
			// matchFail2 runs the more/nil match, and its failure matchFail3 raises the error.
			final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			// Reached only when none of the three matches finds its constructor, even after
			// forwarding; the error raised here is wrapped by the catch at the end of invoke.
			return (ConsCell)common.Util.<common.ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:33:9\n")));
			}});
			// Third match, run only by matchFail2 once the list is neither a single pattern nor a
			// snoc.
			return new PatternLazy<DecoratedNode, common.ConsCell>() { public ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
			while (true) {
			final DecoratedNode scrutinee = scrutineeIter;
			final Node scrutineeNode = scrutinee.getNode();
			// more case: the result is a one-element list of the head appended to the result of
			// collecting the tail with the unchanged accumulator. Example: more(p1, ',', one(p2))
			// with accum [q] gives [p1] ++ [p2, q] = [p1, p2, q].
			if (scrutineeNode instanceof PpatternList_more){
			final Thunk<DecoratedNode> headP = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});
			new Thunk<TComma_t>(new common.Thunk.Evaluable<TComma_t>() { public final TComma_t eval() { return (TComma_t)scrutinee.childAsIs(1); }});
			final Thunk<DecoratedNode> headPs = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(2); }});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			return (ConsCell)matchFail3.eval();
			}});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<ConsCell> matchFail5 = new Thunk<ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			return (ConsCell)matchFail4.eval();
			}});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			return (ConsCell)matchFail5.eval();
			}});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<DecoratedNode> headPsRest = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode)headPs.eval(); }});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<DecoratedNode> headPat = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode)headP.eval(); }});
			// Append comes from the Semigroup instance built over the list Alt instance; both
			// operands are passed as thunks, the second holding the recursive call on the tail.
			return (ConsCell)((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(
					new Isilver_core_Semigroup_a0_a1(
							new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {
					new Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Pcons.invoke(originCtx, common.Thunk.<DecoratedNode>transformUndecorate(headPat), common.ConsCell.nil); } })
					,
					new Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PcollectPatternsFromPatternList.invoke(originCtx, common.Thunk.<DecoratedNode>transformUndecorate(headPsRest), context.childAsIsLazy(1)); } })
					}, null);
			}}).eval();
			}}).eval();
			}}).eval();
			}}).eval();
			}}).eval();
			}
			
			// nil case: there is nothing to add, so the accumulator is returned exactly as given.
			if (scrutineeNode instanceof PpatternList_nil){
			return (ConsCell)context.childAsIs(1);
			}
			{
				// Neither more nor nil matched: if the node does not forward, fall to the error;
				// otherwise retry both checks on the forwarded tree.
				if (!scrutineeIter.getNode().hasForward()) {
				return (ConsCell)matchFail3.eval();
				}
				
				scrutineeIter = scrutineeIter.forward();
			}
			}
			}
			}.eval(context, matchExpr.eval());
			}}).eval();
			}});
			// Second match, run only by matchFail1 when the list is not a single pattern.
			return new PatternLazy<DecoratedNode, common.ConsCell>() { public ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
			while (true) {
			final DecoratedNode scrutinee = scrutineeIter;
			final Node scrutineeNode = scrutinee.getNode();
			// snoc case: the last pattern is pushed onto the accumulator before recursing into the
			// initial list, which keeps left-to-right order. Example: snoc(one(p1), ',', p2) with
			// accum [q] becomes collect(one(p1), [p2, q]) = [p1, p2, q].
			if (scrutineeNode instanceof PpatternList_snoc){
			final Thunk<DecoratedNode> initPs = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});
			new Thunk<TComma_t>(new common.Thunk.Evaluable<TComma_t>() { public final TComma_t eval() { return (TComma_t)scrutinee.childAsIs(1); }});
			final Thunk<DecoratedNode> lastP = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(2); }});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<ConsCell> matchFail6 = new Thunk<ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			return (ConsCell)matchFail2.eval();
			}});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<ConsCell> matchFail7 = new Thunk<ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			return (ConsCell)matchFail6.eval();
			}});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			return (ConsCell)matchFail7.eval();
			}});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<DecoratedNode> lastPat = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode)lastP.eval(); }});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<DecoratedNode> initPsRest = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode)initPs.eval(); }});
			// The new accumulator is itself a thunk, so the cons of the last pattern is built only
			// when the recursive call reads its accumulator.
			return PcollectPatternsFromPatternList.invoke(originCtx, common.Thunk.<DecoratedNode>transformUndecorate(initPsRest), new Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Pcons.invoke(originCtx, common.Thunk.<DecoratedNode>transformUndecorate(lastPat), context.childAsIsLazy(1)); }}));
			}}).eval();
			}}).eval();
			}}).eval();
			}}).eval();
			}}).eval();
			}
			
			{
				// Not a snoc even after following forwards: hand over to the more/nil match
				// through matchFail2.
				if (!scrutineeIter.getNode().hasForward()) {
				return (ConsCell)matchFail2.eval();
				}
				
				scrutineeIter = scrutineeIter.forward();
			}
			}
			}
			}.eval(context, matchExpr.eval());
			}}).eval();
			}});
			// First match tried, evaluated directly on matchExpr; the other two run only through
			// matchFail1.
			return new PatternLazy<DecoratedNode, common.ConsCell>() { public ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
			while (true) {
			final DecoratedNode scrutinee = scrutineeIter;
			final Node scrutineeNode = scrutinee.getNode();
			// one case: the lone pattern is consed onto the accumulator, so one(p) with accum [q]
			// gives [p, q].
			if (scrutineeNode instanceof PpatternList_one){
			final Thunk<DecoratedNode> oneP = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			return (ConsCell)matchFail1.eval();
			}});
			return (ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final ConsCell eval() {
			final Thunk<DecoratedNode> onePat = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode)oneP.eval(); }});
			return Pcons.invoke(originCtx, common.Thunk.<DecoratedNode>transformUndecorate(onePat), context.childAsIsLazy(1));
			}}).eval();
			}}).eval();
			}
			
			{
				// Not a single pattern and nothing left to forward to: try the snoc match next.
				if (!scrutineeIter.getNode().hasForward()) {
				return (ConsCell)matchFail1.eval();
				}
				
				scrutineeIter = scrutineeIter.forward();
			}
			}
			}
			}.eval(context, matchExpr.eval());
			}}).eval();
			}}).eval();
		} catch (final Throwable t) {
			// Any failure, including the pattern-match error above, is rethrown wrapped with this
			// function's full name for tracing.
			throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList", t);
		}
	}

	public static final class Factory extends NodeFactory<ConsCell> {

		public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are positional, index 0 the pattern list and index 1 the accumulator;
			// annotations are ignored.
			return PcollectPatternsFromPatternList.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Describes PatternList -> [Pattern] -> [Pattern] as a two-argument function type
			// applied to each argument type in turn and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String [] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
		}

		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList";
		}

	}
	/**
	 * Single shared factory through which the function is passed around as a value.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();

}
