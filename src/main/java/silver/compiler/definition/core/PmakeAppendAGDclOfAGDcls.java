/*
 * Turns an AGDcls list into a single AGDcl by matching on its shape and rebuilding it as nested
 * appendAGDcl nodes that end in emptyAGDcl. invoke wraps its argument in a node of this class and
 * decorates it to match on the decorated child. When neither list production matches it follows
 * forwards, and it raises an error when no forward is left. The tail is converted by a recursive
 * call inside a thunk, so each level is built only when demanded. Factory exposes the same call to
 * code that builds nodes from argument arrays.
 */
package silver.compiler.definition.core;

public final class PmakeAppendAGDclOfAGDcls extends common.FunctionNode {

	/**
	 * Index of the single dcls child.
	 */
	public static final int i_dcls = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_makeAppendAGDclOfAGDcls;
	public static final String[] occurs_local =  new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	static { childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NAGDcls.num_inh_attrs]; }
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Keeps the argument as given, possibly an unevaluated thunk, until getChild_dcls forces it.
	 */
	public PmakeAppendAGDclOfAGDcls(final Object c_dcls) {
		super();

		child_dcls = c_dcls;
		
	}


	private Object child_dcls;
	public final silver.compiler.definition.core.NAGDcls getChild_dcls() {
		// Forces the child and caches the result in child_dcls; a value that is not an NAGDcl
		// fails the cast.
		silver.compiler.definition.core.NAGDcls result = (silver.compiler.definition.core.NAGDcls) common.Util.demand(child_dcls);
		child_dcls = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_dcls();
		}
		return null;
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_dcls;
		}
		return null;
	}
	
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No cases, so every index returns null.
		switch(index) {
		}
		return null;
	}

	public final int getNumberOfChildren() {
		return 1;
	}
	

	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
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
	public String getName() {
		return "silver:compiler:definition:core:makeAppendAGDclOfAGDcls";
	}

	/**
	 * Returns the combined AGDcl. The node of this class exists only so the argument can be
	 * decorated and matched.
	 */
	public static silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object c_dcls) {
		try {
			// Decorated with the caller's originCtx, which is also the context for the error and
			// the recursive call.
			final common.DecoratedNode context = (new PmakeAppendAGDclOfAGDcls(c_dcls)).decorate(originCtx);
			// consAGDcls(dcl, rest) becomes appendAGDcl(dcl, makeAppendAGDclOfAGDcls(rest)), nilAGDcls becomes emptyAGDcl,
			// both at the location of the matched dcls
			return (silver.compiler.definition.core.NAGDcl)(new common.Thunk<silver.compiler.definition.core.NAGDcl>(
			new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
			final common.Thunk<common.DecoratedNode> 			matchExpr = (new common.Thunk<common.DecoratedNode>(
			new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
			// The decorated dcls child is the scrutinee, and it is also the term whose location is
			// read in both cases.
			return context.childDecorated(0);
			}})	) ;
			return (silver.compiler.definition.core.NAGDcl)(new common.Thunk<silver.compiler.definition.core.NAGDcl>(
			new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
			final common.Thunk<silver.compiler.definition.core.NAGDcl> 				matchFail1 = (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
				new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
				// Fallback when no case applies: it raises an error naming the pattern's source
				// position, and it runs only when reached.
				return (silver.compiler.definition.core.NAGDcl)(common.Util.<silver.compiler.definition.core.NAGDcl>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core AGDcl.sv:77:9\n"))));
				}})	) ;
			return (new common.PatternLazy<common.DecoratedNode,silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
			// scrutineeIter starts at the decorated dcls. Each pass tries consAGDcls and then
			// nilAGDcls on the current node, and otherwise moves to its forward.
			while(true) {
			final common.DecoratedNode scrutinee = scrutineeIter;
			common.Node scrutineeNode = scrutinee.getNode();
			
			if(scrutineeNode instanceof silver.compiler.definition.core.PconsAGDcls) {
				
				// Head and tail are bound as decorated children 0 and 1, each inside a thunk, so
				// neither is decorated unless the result needs it.
				final common.Thunk<common.DecoratedNode> 					headDcl = (new common.Thunk<common.DecoratedNode>(
					new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
					return scrutinee.childDecorated(0);
					}})	) ;
				final common.Thunk<common.DecoratedNode> 					tailRest = (new common.Thunk<common.DecoratedNode>(
					new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
					return scrutinee.childDecorated(1);
					}})	) ;
				
				return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
				new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
				// matchFail2, 3 and 4 each delegate to the one before, so a failure anywhere in
				// this case ends in matchFail1's error.
				final common.Thunk<silver.compiler.definition.core.NAGDcl> 						matchFail2 = (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
					new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
					return matchFail1.eval();
					}})	) ;
				return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
				new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
				final common.Thunk<silver.compiler.definition.core.NAGDcl> 						matchFail3 = (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
					new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
					return matchFail2.eval();
					}})	) ;
				return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
				new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
				final common.Thunk<silver.compiler.definition.core.NAGDcl> 						matchFail4 = (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
					new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
					return matchFail3.eval();
					}})	) ;
				return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
				new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
				final common.Thunk<silver.core.NLocation> 					l = (new common.Thunk<silver.core.NLocation>(
					new common.Thunk.Evaluable<silver.core.NLocation>() { public final silver.core.NLocation eval() {
					// l is the location annotation of the undecorated term behind matchExpr, the
					// whole dcls argument, not the head declaration; the cast assumes that term
					// carries a location.
					return (common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, matchExpr))).getAnno_silver_core_location();
					}})	) ;
				return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
				new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
				final common.Thunk<common.DecoratedNode> 					restDecorated = (new common.Thunk<common.DecoratedNode>(
					new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
					return tailRest.eval();
					}})	) ;
				return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
				new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
				final common.Thunk<common.DecoratedNode> 					dclDecorated = (new common.Thunk<common.DecoratedNode>(
					new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
					return headDcl.eval();
					}})	) ;
				// The head passes through Thunk.transformUndecorate while still a thunk. The tail
				// becomes a thunk that calls invoke again, so the rest of the list is converted
				// only when this node's second child is demanded. For example, cons(a, cons(b,
				// nil)) gives appendAGDcl(a, appendAGDcl(b, emptyAGDcl)), and each inner level is
				// built on demand.
				return new silver.compiler.definition.core.PappendAGDcl(false
				,
				common.Thunk.<silver.compiler.definition.core.NAGDcl>transformUndecorate(
				dclDecorated)
				,
				(new common.Thunk(
				new common.Thunk.Evaluable() { public final Object eval() {
				// The recursive call has its own try, so errors in the tail surface there, wrapped
				// in that call's TraceException.
				return PmakeAppendAGDclOfAGDcls.invoke(originCtx, 
				common.Thunk.transformUndecorate(
				restDecorated)
				);
				}})	)
				, l);
				}})	).eval();
				}})	).eval();
				}})	).eval();
				}})	).eval();
				}})	).eval();
				}})	).eval();
			}
			
			// The nil case binds no children and only needs the list's location.
			if(scrutineeNode instanceof silver.compiler.definition.core.PnilAGDcls) {
				
				return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
				new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
				final common.Thunk<silver.compiler.definition.core.NAGDcl> 						matchFail2 = (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
					new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
					return matchFail1.eval();
					}})	) ;
				return (new common.Thunk<silver.compiler.definition.core.NAGDcl>(
				new common.Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() { public final silver.compiler.definition.core.NAGDcl eval() {
				final common.Thunk<silver.core.NLocation> 					l = (new common.Thunk<silver.core.NLocation>(
					new common.Thunk.Evaluable<silver.core.NLocation>() { public final silver.core.NLocation eval() {
					return (common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, matchExpr))).getAnno_silver_core_location();
					}})	) ;
				// The empty declaration carries the location of the whole dcls argument.
				return new silver.compiler.definition.core.PemptyAGDcl(false, l);
				}})	).eval();
				}})	).eval();
			}

			// A node that matched neither production and has no forward ends the loop with
			// matchFail1's error. Otherwise the loop repeats on its forward, so a forward that
			// leads to cons or nil still matches.
			if(!scrutineeIter.getNode().hasForward()) {
				return matchFail1.eval();
			}
			scrutineeIter = scrutineeIter.forward();
			}
			}
			 }.eval(context, 			matchExpr.eval()));
			}})	).eval();
			}})	).eval();
		} catch(Throwable t) {
			// Any Throwable raised while building the result, including the pattern-failure error,
			// is wrapped with this function's name. Work left inside thunks on the returned node
			// runs later, outside this try.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:core:makeAppendAGDclOfAGDcls", t);
		}
	}

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Only children[0] is used; named arguments are ignored.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmakeAppendAGDclOfAGDcls.invoke(originCtx, children[0]);
		}
		/**
		 * A one-argument function from AGDcls to AGDcl with no named parameters and no type
		 * variables.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(
			new common.AppTypeRep(
			new common.FunctionTypeRep(1, new String[]{  }),
			new common.BaseTypeRep("silver:compiler:definition:core:AGDcls")
			)
						,
			new common.BaseTypeRep("silver:compiler:definition:core:AGDcl")
			);
		}
		public final String toString() {
			return "silver:compiler:definition:core:makeAppendAGDclOfAGDcls";
		}
	}

	/**
	 * Shared factory instance through which callers reach invoke.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
}
