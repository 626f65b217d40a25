/*
 * Turns one environment definition into a list holding at most one parser-local definition. invoke
 * decorates a PhackTransformLocals node around the Def argument, matches it as a valueDef, then
 * decorates that item's dcl and matches it as a localDcl whose boolean child is false. On that
 * path it returns a one-element list built by PparserLocalDef from the declaration's source
 * grammar and location annotations, the local's name and its undecorated type. A failed match
 * first follows the forwarding chain, and every unmatched path ends in the empty list. The static
 * tables and overridden accessors expose the single child and the local-attribute slots to the
 * runtime, and Factory lets the function be called generically.
 */
package silver.compiler.modification.copper;

/**
 * Function: silver:compiler:modification:copper:hackTransformLocals
 */
public final class PhackTransformLocals extends common.FunctionNode {
	/**
	 * Index of the Def child; invoke passes it to childDecorated to reach the decorated argument.
	 */
	public static final int i_d = 0;
	/**
	 * Local attribute count taken from Init; it sizes every per-local table below, so those tables
	 * and getNumberOfLocalAttrs always agree.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_hackTransformLocals;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row, for child 0; the static block sizes it to the Def nonterminal's inherited-attribute
	 * count.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.env.NDef.num_inh_attrs];
	}
	/**
	 * One entry, matching the single child reported by getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the argument as passed, possibly unevaluated; getChild_d replaces it with the demanded
	 * Def.
	 */
	private Object child_d;

	public PhackTransformLocals(final Object c_d) {
		super();
		this.child_d = c_d;
		
	}

	/**
	 * Forces the child with Util.demand and stores the result back in child_d, so later calls and
	 * getChildLazy see the evaluated Def rather than the original thunk.
	 */
	public final silver.compiler.definition.env.NDef getChild_d() {
		final silver.compiler.definition.env.NDef result = (silver.compiler.definition.env.NDef) common.Util.demand(child_d);
		child_d = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_d();
			default: return null;
		}
	}
	
	/**
	 * Returns child_d without forcing it; before getChild_d has run this may still be the
	 * unevaluated argument.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_d;
			default: return null;
		}
	}
	
	/**
	 * No child has a declaration site here, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	/**
	 * key indexes a local attribute; these arrays are static, so every instance of this function
	 * shares the same tables.
	 */
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public final common.Lazy getLocalDecSite(final int key) {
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
	
	/**
	 * The same full name appears in Factory.toString and in the TraceException message of invoke.
	 */
	@Override
	public final String getName() {
		return "silver:compiler:modification:copper:hackTransformLocals";
	}
	
	/**
	 * Builds and decorates the node, then calls eval on the nested thunks straight away, so the
	 * list is fully computed before invoke returns. Any Throwable raised on the way is wrapped in
	 * a TraceException naming the function.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_d) {
		try {
			final common.DecoratedNode context = new silver.compiler.modification.copper.PhackTransformLocals(c_d).decorate(originCtx);
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		// Yields the decorated Def argument, which is the scrutinee of the outer match.
		final common.Thunk<common.DecoratedNode> defNode = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
		@Override
		public final common.DecoratedNode eval() {
		return context.childDecorated(i_d);
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		// Outermost fallback: evaluating it yields the empty list, and every inner fallback chain
		// ends here.
		final common.Thunk<common.ConsCell> matchFail1 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper ActionCode.sv:116:4\n")));
		}});
		return common.ConsCell.nil;
		}}).eval();
		}});
		// Outer match: tests the Def for valueDef and otherwise steps to its forward, so a Def
		// that forwards to a valueDef still matches on the second pass of the loop.
		return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
		@Override
		public final common.ConsCell eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
		for(;;) {
		final common.DecoratedNode scrutinee = scrutineeIter;
		final common.Node scrutineeNode = scrutinee.getNode();
		if (scrutineeNode instanceof silver.compiler.definition.env.PvalueDef) {
		// The valueDef's child 0 is the env item whose dcl synthesized attribute carries the
		// declaration info.
		final common.Thunk<common.DecoratedNode> valueItem = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
			@Override
			public final common.DecoratedNode eval() {
				return scrutinee.childDecorated(0);
			}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) matchFail1.eval();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		// Reads the dcl attribute from the item; the result is used both as the next scrutinee and
		// as the source of the annotations placed in the result.
		final common.Thunk<silver.compiler.definition.env.NValueDclInfo> dclInfo = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>() {
		@Override
		public final silver.compiler.definition.env.NValueDclInfo eval() {
		return (silver.compiler.definition.env.NValueDclInfo) new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>() {
		@Override
		public final silver.compiler.definition.env.NValueDclInfo eval() {
		final common.Thunk<common.DecoratedNode> item = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
		@Override
		public final common.DecoratedNode eval() {
		return (common.DecoratedNode) valueItem.eval();
		}});
		return (silver.compiler.definition.env.NValueDclInfo) item.eval().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
		}}).eval();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		// Fallback for a declaration that is not a local; it defers through matchFail2 to
		// matchFail1 and so gives the empty list.
		final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper Case.sv:314:21\n")));
		}});
		return (common.ConsCell) matchFail2.eval();
		}}).eval();
		}});
		// Inner match over the decorated declaration: only localDcl matches, with forwarding
		// followed as in the outer match.
		return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
		@Override
		public final common.ConsCell eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
		for(;;) {
		final common.DecoratedNode scrutinee = scrutineeIter;
		final common.Node scrutineeNode = scrutinee.getNode();
		if (scrutineeNode instanceof silver.compiler.definition.env.PlocalDcl) {
		// localDcl children are read as: 0 the name, kept as is; 1 the type, decorated; 2 a
		// boolean flag, kept as is.
		final common.Thunk<common.StringCatter> localName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
			@Override
			public final common.StringCatter eval() {
				return (common.StringCatter) scrutinee.childAsIs(0);
			}});
		final common.Thunk<common.DecoratedNode> localType = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
			@Override
			public final common.DecoratedNode eval() {
				return scrutinee.childDecorated(1);
			}});
		final common.Thunk<Boolean> flag = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
			@Override
			public final Boolean eval() {
				return (Boolean) scrutinee.childAsIs(2);
			}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		// matchFail4, matchFail5 and matchFail6 each defer to the previous one, so a failure at
		// the flag test reaches matchFail3 and from there the empty list.
		final common.Thunk<common.ConsCell> matchFail4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) matchFail3.eval();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		final common.Thunk<common.ConsCell> matchFail5 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) matchFail4.eval();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		final common.Thunk<common.ConsCell> matchFail6 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) matchFail5.eval();
		}});
		// Match on the flag: only false proceeds to build the result; true breaks out of the loop
		// and takes matchFail6, giving the empty list.
		return new common.PatternLazy<Boolean, common.ConsCell>() {
		@Override
		public final common.ConsCell eval(common.DecoratedNode context, Boolean scrutineeIter) {
		for(;;) {
		final Boolean scrutinee = scrutineeIter;
		if (!scrutinee) {
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		final common.Thunk<common.ConsCell> matchFail7 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) matchFail6.eval();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		return (common.ConsCell) matchFail7.eval();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		// Location and grammar come from the declaration's sourceLocation and sourceGrammar
		// annotations, not from the valueDef node.
		final common.Thunk<silver.core.NLocation> location = new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() {
		@Override
		public final silver.core.NLocation eval() {
		return dclInfo.eval().getAnno_silver_compiler_definition_env_sourceLocation();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		final common.Thunk<common.StringCatter> grammar = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
		@Override
		public final common.StringCatter eval() {
		return dclInfo.eval().getAnno_silver_compiler_definition_env_sourceGrammar();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		final common.Thunk<common.DecoratedNode> typeNode = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
		@Override
		public final common.DecoratedNode eval() {
		return (common.DecoratedNode) localType.eval();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		final common.Thunk<common.StringCatter> name = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
		@Override
		public final common.StringCatter eval() {
		return (common.StringCatter) localName.eval();
		}});
		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
		new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
		@Override
		public final common.DecoratedNode eval() {
		return (common.DecoratedNode) valueItem.eval();
		}});
		// Result is a one-element list; the type thunk goes through Thunk.transformUndecorate, so
		// the decorated type from child 1 is handed to PparserLocalDef undecorated.
		return silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
		return PparserLocalDef.invoke(originCtx, grammar, location, name, common.Thunk.transformUndecorate(typeNode));
		}}), common.ConsCell.nil);
		}}).eval();
		}}).eval();
		}}).eval();
		}}).eval();
		}}).eval();
		}}).eval();
		}}).eval();
		}
		// Reached only when the flag is true.
		break;
		} /* end while */
		return (common.ConsCell) matchFail6.eval();
		}}.eval(context, (Boolean) flag.eval());
		}}).eval();
		}}).eval();
		}}).eval();
		}
		// follow the forwarding chain until a match or no further forward
		if (!scrutineeIter.getNode().hasForward()) {
		// The declaration has no forward left, so the match falls back and ends in the empty list.
		return (common.ConsCell) matchFail3.eval();
		}
		// Advance to the forwarded declaration and retry the localDcl test.
		scrutineeIter = scrutineeIter.forward();
		} /* end while */
		}}.eval(context, dclInfo.eval().decorate(context, (common.Lazy[]) null));
		}}).eval();
		}}).eval();
		}}).eval();
		}
		// follow the forwarding chain until a match or no further forward
		if (!scrutineeIter.getNode().hasForward()) {
		// The Def matched nothing along its whole forward chain, so the result is the empty list.
		return (common.ConsCell) matchFail1.eval();
		}
		scrutineeIter = scrutineeIter.forward();
		} /* end while */
		}}.eval(context, defNode.eval());
		}}).eval();
		}}).eval();
		
		} catch (Throwable t) {
			// Wraps any failure, including errors thrown from inside nested thunks, with the
			// function's name for tracing.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper:hackTransformLocals", t);
		}
	}
	
	/**
	 * Generic entry point: invoke takes the single argument from children[0] and ignores
	 * namedNotApplicable.
	 */
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PhackTransformLocals.invoke(originCtx, children[0]);
		}
			/**
			 * Describes a function of one Def argument with no named parameters, returning a list
			 * of Def.
			 */
			@Override
			public final common.AppTypeRep getType() {
				return new common.AppTypeRep(
						new common.AppTypeRep(
								new common.FunctionTypeRep(1, new String[] { }),
								new common.BaseTypeRep("silver:compiler:definition:env:Def")
							),
						new common.AppTypeRep(
								new common.BaseTypeRep("[]"),
								new common.BaseTypeRep("silver:compiler:definition:env:Def")
							)
					);
			}
			
			@Override
			public final String toString() {
				return "silver:compiler:modification:copper:hackTransformLocals";
			}
		}
		
		/**
		 * Shared instance for callers that reach the function through a NodeFactory.
		 */
		public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	}
