/*
 * Splits a list of match rules into a leading segment and the remainder, cutting where a rule's
 * isVarMatchRule value first differs from that of the rule before it. Pairs of neighbouring rules
 * are compared from the front, so every rule in the leading segment has the same isVarMatchRule
 * value as the first rule. The static invoke decorates a fresh node that holds the list and
 * matches it as empty, one rule or two or more. For two or more it recurses lazily on the list
 * without its first rule. For example, with [v1, v2, c, v3], where only c is not a var rule, the
 * result is ([v1, v2], [c, v3]).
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
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_Boolean;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Ppair;

@SuppressWarnings({ "unchecked", "unused" })
public final class PinitialSegmentPatternType extends FunctionNode {

	// Index of the only child, the rule list; invoke reads it back through childAsIs with this
	// index.
	public static final int i_lst = 0;

	// These static tables are sized from the Init count and shared by every instance, so they hold
	// per-production data rather than per-call state.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_initialSegmentPatternType ;
	public static final String[] occurs_local = new String[num_local_attrs] ;
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][] ;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs] ;
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs] ;
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][] ;
	// One entry per child; the single -1 is the value kept for the rule-list child.
	public static final int[] childInhContextTypeVars = new int[] { -1 } ;
	public static final int[] localInhContextTypeVars = new int[num_local_attrs] ;

	private Object child_lst;

	// The argument may still be an unevaluated thunk; it is kept as given until a getter forces
	// it.
	public PinitialSegmentPatternType(final Object c_lst) {
		super();
		this.child_lst = c_lst;
	}

	// Util.demand forces the stored value, and the result overwrites the field, so later calls
	// return the evaluated list without forcing again.
	public final ConsCell getChild_lst() {
		ConsCell result = (ConsCell) Util.demand(child_lst);
		child_lst = result;
		return result;
	}

	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_lst();
			default: return null;
		}
	}

	// Unlike getChild, this returns the child as stored, which may still be unevaluated.
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_lst;
			default: return null;
		}
	}

	// No index has a declaration site, so every index gives null.
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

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
		return "silver:compiler:extension:patternmatching:initialSegmentPatternType";
	}

	// Splits off the leading run of rules whose isVarMatchRule agrees with the first rule's.
	public static NPair invoke(final OriginContext originCtx, final Object c_lst) {
		try {
			// The decorated node serves two purposes: reading the list child and acting as the
			// context in which each rule is decorated for isVarMatchRule.
			final DecoratedNode context = (DecoratedNode) new PinitialSegmentPatternType(c_lst).decorate(originCtx);
			return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return ((ConsCell)context.childAsIs(PinitialSegmentPatternType.i_lst));
}
});
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NPair> matchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return ((NPair)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:188:9\n"))));
}
});
// This outer match is applied at once to the list and takes it apart into first rule and tail. The
// inner match below then takes the tail apart in the same way.
return new PatternLazy<ConsCell, NPair>(){
public final NPair eval(DecoratedNode context, ConsCell scrutineeIter){
ConsCell scrutinee = scrutineeIter;
if(!scrutineeIter.nil()) {
final Thunk<NAbstractMatchRule> headRule = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
public final NAbstractMatchRule eval() {
return ((NAbstractMatchRule)scrutinee.head());
}
});
final Thunk<ConsCell> tailTmp = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return scrutinee.tail();
}
});
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// Each failure thunk defers to the one above it, so any unmatched shape ends in matchFail, which
// raises an error through Perror.
final Thunk<NPair> headMatchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return ((NPair)matchFail.eval());
}
});
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NPair> tailMatchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return ((NPair)headMatchFail.eval());
}
});
// This second-level match decides between a tail with at least one more rule, an empty tail and
// the failure fallback.
return new PatternLazy<ConsCell, NPair>(){
public final NPair eval(DecoratedNode context, ConsCell scrutineeIter){
ConsCell scrutinee = scrutineeIter;
if(!scrutineeIter.nil()) {
final Thunk<NAbstractMatchRule> secondRule = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
public final NAbstractMatchRule eval() {
return ((NAbstractMatchRule)scrutinee.head());
}
});
final Thunk<ConsCell> restList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return scrutinee.tail();
}
});
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NPair> secondMatchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return ((NPair)tailMatchFail.eval());
}
});
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return ((NPair)secondMatchFail.eval());
}
});
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return ((ConsCell)restList.eval());
}
});
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NAbstractMatchRule> mr2 = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
public final NAbstractMatchRule eval() {
return ((NAbstractMatchRule)secondRule.eval());
}
});
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NAbstractMatchRule> mr1 = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
public final NAbstractMatchRule eval() {
return ((NAbstractMatchRule)headRule.eval());
}
});
// Each rule is decorated in the node's context with no inherited attributes, and the two
// isVarMatchRule values are compared with the Boolean Eq instance. For v1 and v2, both var rules,
// the result is true and the segment grows. For v2 and c it is false and the segment ends.
return (((Boolean)new Isilver_core_Eq_Boolean().getMember_eq().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NAbstractMatchRule)mr1.eval()).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NAbstractMatchRule)mr2.eval()).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
}
})}, null)).booleanValue())?(NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// The recursion takes mr2 consed back onto rest, not rest alone, so that mr2 becomes the first
// rule compared in the next step. The call sits inside a thunk and only runs when a component of
// the pair is demanded.
final Thunk<NPair> sub = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return (((NPair)PinitialSegmentPatternType.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return (((Object)Pcons.invoke(originCtx, (Object)(mr2), (Object)(rest))));
}
}))));
}
});
// mr1 is prepended to the sub-result's leading segment, and the sub-result's remainder is passed
// through unchanged. For [v1, v2, c, v3], sub gives ([v2], [c, v3]), so the result is ([v1, v2],
// [c, v3]).
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return (((Object)Pcons.invoke(originCtx, (Object)(mr1), (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NPair)sub.eval()).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
}
})))));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NPair)sub.eval()).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
}
}));
}
}).eval():new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return (((Object)Pcons.invoke(originCtx, (Object)(mr1), (Object)(ConsCell.nil))));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return (((Object)Pcons.invoke(originCtx, (Object)(mr2), (Object)(rest))));
}
}));
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
// A one-rule list forms a segment on its own and leaves an empty remainder: [r] gives ([r], []).
if(scrutinee.nil()) {
return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NAbstractMatchRule> mr = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
public final NAbstractMatchRule eval() {
return ((NAbstractMatchRule)headRule.eval());
}
});
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return (((Object)Pcons.invoke(originCtx, (Object)(mr), (Object)(ConsCell.nil))));
}
}), ConsCell.nil);
}
}).eval();
}
// This is reached only if the tail is neither nil nor a cons.
return tailMatchFail.eval();
}
}.eval(context, tailTmp.eval());
}
}).eval();
}
}).eval();
}
// An empty input gives two empty lists, ([], []).
if(scrutinee.nil()) {
return new Ppair(false, ConsCell.nil, ConsCell.nil);
}
return matchFail.eval();
}
}.eval(context, matchExpr.eval());
}
}).eval();
}
}).eval();
} catch (final Throwable t) {
// Every throwable, including a pattern-match error raised through Perror, is wrapped so that the
// trace names this function.
throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:initialSegmentPatternType", t);
}
}

public static final NodeFactory<NPair> factory = new Factory();

public static final class Factory extends NodeFactory<NPair> {

/**
 * children[0] is the rule list, and annotations are not used.
 */
public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        return PinitialSegmentPatternType.invoke(originCtx, children[0]);
}
/**
 * The type is built from the list-of-AbstractMatchRule parameter and a Pair result whose two
 * components are both lists of AbstractMatchRule.
 */
public final AppTypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { } ), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))));
}

/**
 * Returns the same qualified name as getName.
 */
public final String toString() {
        return "silver:compiler:extension:patternmatching:initialSegmentPatternType";
}

}

}
