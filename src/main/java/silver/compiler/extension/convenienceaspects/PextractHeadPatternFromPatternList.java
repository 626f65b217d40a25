/*
 * Extracts the first pattern from a pattern list, built as a function node whose single child is
 * the list. The static invoke decorates a fresh node, then matches the decorated list through a
 * chain of lazy fallbacks. A more or one list yields its first pattern undecorated; failing that,
 * a snoc list recurses on its initial sublist; failing that, a nil list raises an error, and
 * anything else ends in a pattern-match-failure error. Each stage follows the node's forward chain
 * until a production matches or no forward remains, and only then falls to the next stage.
 */
package silver.compiler.extension.convenienceaspects;

import silver.compiler.definition.core.TComma_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.core.Perror;

public final class PextractHeadPatternFromPatternList extends common.FunctionNode {

	/**
	 * Index of the sole child; getChild, getChildLazy and the childInheritedAttributes table all
	 * key on it.
	 */
	public static final int i_pList = 0;
	/**
	 * Count of local attributes, taken from the shared Init counters; it sizes every per-local
	 * array below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromPatternList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row, for the one child; the row itself is allocated in the static block once the child's
	 * inherited-attribute count is known.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][]; // Don't access directly, use getLocalInheritedAttributes
	/**
	 * One entry per child; the -1 value is kept for the single list child.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Gives the list child one slot per inherited attribute that a PatternList declares.
		childInheritedAttributes[i_pList] = new common.Lazy[NPatternList.num_inh_attrs];
	}

	/**
	 * Holds either an unevaluated value or, after getChild_pList has run once, the forced
	 * NPatternList itself.
	 */
	private Object child_pList;

	public PextractHeadPatternFromPatternList(final Object _child_pList) {
		child_pList = _child_pList;
	}

	/**
	 * Forces the child with Util.demand and overwrites the field with the result, so later calls
	 * and getChildLazy see the evaluated list.
	 */
	public final NPatternList getChild_pList() {
		final NPatternList o = (NPatternList) common.Util.demand(child_pList);
		child_pList = o; // Remove the indirection after it has been evaluated once
		return o;
	}

	/**
	 * Returns the forced child for index 0 and null for any other index.
	 */
	@Override
	public final Object getChild(final int i) {
		switch (i) {
		case i_pList:
			return getChild_pList();
		default:
			return null;
		}
	}

	/**
	 * Returns the child as stored, which may still be unevaluated unless getChild_pList has
	 * already replaced it.
	 */
	@Override
	public final Object getChildLazy(final int i) {
		switch (i) {
		case i_pList:
			return child_pList;
		default:
			return null;
		}
	}

	/**
	 * The switch has only a default branch, so every index yields null.
	 */
	@Override
	public final common.Lazy getChildDecSite(final int i) {
		switch (i) {
		default:
			return null;
		}
	}


	
	
	
	public final int getNumberOfChildren() { return 1; }

	/**
	 * Reads the static table directly; the existing field comment asks callers to go through this
	 * method.
	 */
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public final common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	
	
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	
	
	@Override
	public final String getName() {
		return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList";
	}

	
	
	/**
	 * Runs the function: builds a node over the given list, decorates it under originCtx, and
	 * evaluates the match cascade. Any Throwable raised along the way, including the error calls
	 * below, is rethrown wrapped in a TraceException naming this function.
	 */
	public static NPattern invoke(final common.OriginContext originCtx, final Object child_pList) {
		try {

		final common.DecoratedNode context = (new PextractHeadPatternFromPatternList(child_pList)).decorate(originCtx);

return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
// Lazily decorated list child; each of the three matchers scrutinises this same decorated node.
common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
	public final common.DecoratedNode eval() {
		return (common.DecoratedNode) context.childDecorated(0);
	}
});

return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
// Fallback taken when the more/one matcher finds no match; it runs the snoc matcher.
common.Thunk<NPattern> matchFailMain = new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
// Fallback taken when the snoc matcher finds no match; it runs the nil matcher.
common.Thunk<NPattern> matchFailList = new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
// Last fallback, reached only when no stage has matched, raising a generic pattern-match-failure
// error.
common.Thunk<NPattern> matchFailNil = new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
return (NPattern) common.Util.uncheckedCast(
		Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:459:9\n"))
	);
	}
});
return new common.PatternLazy<common.DecoratedNode, NPattern>() {
	@Override
	public final NPattern eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
		// Walks the forward chain: on each pass the current node is tested, and if it is not a nil
		// list the loop moves to its forward, stopping at the first node without one.
		while (true) {
			final common.DecoratedNode scrutinee = scrutineeIter;
			final common.Node scrutineeNode = scrutinee.getNode();
			// An empty list has no head pattern, so the result is an error call.
			if (scrutineeNode instanceof PpatternList_nil) {
return (NPattern)common.Util.uncheckedCast(
	Perror.invoke(originCtx, new common.StringCatter("No head pattern in patternList_nil()"))
);
			}
			else {
				if (!scrutineeIter.getNode().hasForward()) return (NPattern) matchFailNil.eval();
				scrutineeIter = scrutineeIter.forward();
			}
		}
	}
}.eval(context, ((common.DecoratedNode)((matchExpr.eval()))));
	}
}).eval();
	}
});
// Second stage, tried after the more/one stage fails: handles lists built by appending at the end.
return new common.PatternLazy<common.DecoratedNode, NPattern>() {
	@Override
	public final NPattern eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
		while (true) {
			final common.DecoratedNode scrutinee = scrutineeIter;
			final common.Node scrutineeNode = scrutinee.getNode();
			if (scrutineeNode instanceof PpatternList_snoc) {
// Only the initial sublist (child 0) is used; the comma and last element are bound lazily and
// never forced here.
final common.Thunk<common.DecoratedNode> snocInit = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
	public final common.DecoratedNode eval() {
		return (common.DecoratedNode) scrutinee.childDecorated(0);
	}
});
final common.Thunk<TComma_t> snocCom = new common.Thunk<TComma_t>(new common.Thunk.Evaluable<TComma_t>() {
	public final TComma_t eval() {
		return (TComma_t) scrutinee.childAsIs(1);
	}
});
final common.Thunk<common.DecoratedNode> snocTail = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
	public final common.DecoratedNode eval() {
		return (common.DecoratedNode) scrutinee.childDecorated(2);
	}
});
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
// matchFailSnoc and matchFailSnocInner both delegate to matchFailList, so a failure inside this
// branch falls through to the nil stage.
common.Thunk<NPattern> matchFailSnoc = new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
return (NPattern) matchFailList.eval();
	}
});

return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
common.Thunk<NPattern> matchFailSnocInner = new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
return (NPattern) matchFailSnoc.eval();
	}
});

return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		return (NPattern) matchFailSnocInner.eval();
	}
});
		
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
final common.Thunk<common.DecoratedNode> ps = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
	public final common.DecoratedNode eval() {
		return (common.DecoratedNode) snocInit.eval();
	}
});

// Recurses on the initial sublist, handing it through transformUndecorate to a fresh invoke that
// builds and decorates its own node. For example, snoc(one(p), comma, q) recurses on one(p) and
// returns p, so the head is found by peeling off trailing elements until a more or one list
// remains.
return PextractHeadPatternFromPatternList.invoke(originCtx, common.Thunk.transformUndecorate(ps));
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
}).eval();
			}
			else {
				// No forward left and no snoc match, so control passes to the nil stage.
				if (!scrutineeIter.getNode().hasForward()) return (NPattern) matchFailList.eval();
				scrutineeIter = scrutineeIter.forward();
			}
		}
	}
}.eval(context, ((common.DecoratedNode)((matchExpr.eval()))));
	}
}).eval();
	}
});
// First stage actually evaluated: the outermost thunk runs this matcher before the others.
return new common.PatternLazy<common.DecoratedNode, NPattern>() {
	@Override
	public final NPattern eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
		while (true) {
			final common.DecoratedNode scrutinee = scrutineeIter;
			final common.Node scrutineeNode = scrutinee.getNode();
			// A more list carries its head as child 0; its comma and tail are bound lazily but not
			// needed for the result.
			if (scrutineeNode instanceof PpatternList_more) {
final common.Thunk<common.DecoratedNode> morePatHead = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
	public final common.DecoratedNode eval() {
		return (common.DecoratedNode) scrutinee.childDecorated(0);
	}
});
final common.Thunk<TComma_t> moreCom = new common.Thunk<TComma_t>(new common.Thunk.Evaluable<TComma_t>() {
	public final TComma_t eval() {
		return (TComma_t) scrutinee.childAsIs(1);
	}
});
final common.Thunk<common.DecoratedNode> moreTail = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
	public final common.DecoratedNode eval() {
		return (common.DecoratedNode) scrutinee.childDecorated(2);
	}
});
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
// Failure inside this branch chains back to matchFailMain, the snoc stage.
common.Thunk<NPattern> matchFailMore = new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
return (NPattern) matchFailMain.eval();
	}
});
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
common.Thunk<NPattern> matchFailMoreInner = new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
return (NPattern) matchFailMore.eval();
	}
});
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		return (NPattern) matchFailMoreInner.eval();
	}
});
		
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
final common.Thunk<common.DecoratedNode> patHead = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
	public final common.DecoratedNode eval() {
		return (common.DecoratedNode) morePatHead.eval();
	}
});
// Returns the head pattern as a plain undecorated tree, dropping the decoration context it
// received as a child of the list.
return (NPattern) patHead.eval().undecorate();
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
}).eval();
			}
			else {
				// A one-element list holds its only pattern as child 0, which is also its head.
				if (scrutineeNode instanceof PpatternList_one) {
final common.Thunk<common.DecoratedNode> onePatHead = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
	public final common.DecoratedNode eval() {
		return (common.DecoratedNode) scrutinee.childDecorated(0);
	}
});
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		return (NPattern) matchFailMain.eval();
	}
});
		
return (NPattern) new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
	public final NPattern eval() {
		
final common.Thunk<common.DecoratedNode> patHeadOne = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
	public final common.DecoratedNode eval() {
		return (common.DecoratedNode) onePatHead.eval();
	}
});
// Same as the more case: the single pattern is returned undecorated.
return (NPattern) patHeadOne.eval().undecorate();
	}
}).eval();
	}
}).eval();
				}
				else {
					// Neither more nor one matched on this node; continue down its forward chain,
					// or, with none left, hand over to the snoc stage.
					if (!scrutineeIter.getNode().hasForward()) return (NPattern) matchFailMain.eval();
					scrutineeIter = scrutineeIter.forward();
				}
			}
		}
	}
}.eval(context, ((common.DecoratedNode)((matchExpr.eval()))));
	}
}).eval();
	}
}).eval();
	} catch(final Throwable __t) {
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList", __t);
	}
}

	/**
	 * Lets generic code call this function with a children array, passing only children[0] as the
	 * list; the annotations array is ignored.
	 */
	public static final class Factory extends common.NodeFactory<NPattern> {
		public final NPattern invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PextractHeadPatternFromPatternList.invoke(originCtx, children[0]);
		}

		/**
		 * Describes the type as a one-argument function from PatternList to Pattern, built by
		 * applying the function type to the argument type and then to the result type.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}

		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList";
		}
	}
	/**
	 * Shared factory instance used to call this function through the NodeFactory interface.
	 */
	public static final common.NodeFactory<NPattern> factory = new Factory();

}
