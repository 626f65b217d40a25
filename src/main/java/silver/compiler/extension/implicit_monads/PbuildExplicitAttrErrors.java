/*
 * Turns a list of (attribute name, location) pairs into a list of error messages, one per pair,
 * each saying that an attribute accessed in a restricted equation is not restricted. The node
 * class holds the single list child and answers the generic child and local-attribute queries from
 * static tables. The static invoke decorates a fresh node and pattern-matches the list through
 * nested lazy thunks. Each result cell joins a lazily built error to a lazily built recursive call
 * on the tail, so pairs are only examined as the result is walked.
 */
package silver.compiler.extension.implicit_monads;

import silver.core.Isilver_core_Semigroup_String;

public final class PbuildExplicitAttrErrors extends common.FunctionNode {

	/**
	 * Index of the only child, the input list; getChild and getChildLazy switch on it.
	 */
	public static final int i_l = 0;
	/**
	 * Sizes all the per-local tables below, so they stay in step with the count registered in
	 * Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildExplicitAttrErrors;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer array has one slot, matching the single child; its inner array is not set here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the argument as passed, possibly an unevaluated thunk, until getChild_l forces it.
	 */
	private Object child_l;
	public PbuildExplicitAttrErrors(final Object c_l) {
		child_l = c_l;
		
	}

	public final common.ConsCell getChild_l(){
		// Forcing the value and then overwriting the field caches the evaluated list, so later
		// calls skip the demand and getChildLazy returns the forced value too.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_l: return this.getChild_l();
			// Any index but 0 gives null rather than an exception.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_l: return child_l;
			default: return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child carries a declaration site, so every index yields null.
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Keys index the static tables directly; a key outside 0 to num_local_attrs-1 throws
		// ArrayIndexOutOfBoundsException.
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
	
	@Override public String getName() { return "silver:compiler:extension:implicit_monads:buildExplicitAttrErrors"; }
	
	// Builds one error message per (name, location) pair in the list.
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_l){
		try {
			final common.DecoratedNode context;
			// Decorating a fresh node lets the body read the argument back through
			// context.childAsIs.
			context = (new PbuildExplicitAttrErrors(c_l)).decorate(originCtx);
			// The outer thunks are evaluated at once, so the first list cell is matched when
			// invoke runs, while later cells wait until the tail is read.
			return ((common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
				final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
					// childAsIs hands the child back undecorated, since a plain list is matched
					// here.
					return ((common.ConsCell)(context.childAsIs(PbuildExplicitAttrErrors.i_l)));
				}});
				return ((common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
					final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
						// Every failed match ends in this thunk, which calls silver.core.error
						// with a message naming the source position of the match.
						return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(((silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:184:9\n")))));
					}});
					return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
						@Override public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
							final common.ConsCell scrutinee = scrutineeIter;
							// A non-empty list is split lazily into head and tail; neither is
							// evaluated until a branch needs it.
							if (!scrutineeIter.nil()) {
								final common.Thunk<silver.core.NPair> tmpPair = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval(){
									return ((silver.core.NPair)(scrutinee.head()));
								}});
								final common.Thunk<common.ConsCell> tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
									return scrutinee.tail();
								}});
								return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
									final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
										// matchFail2, matchFail3 and matchFail4 each defer to the
										// previous one, so every fallback reaches the same error.
										return matchFail.eval();
									}});
									return new common.PatternLazy<silver.core.NPair, common.ConsCell>() {
										@Override public final common.ConsCell eval(final common.DecoratedNode context, final silver.core.NPair scrutineeIter) {
											final silver.core.NPair scrutineeNode = scrutineeIter;
											// Only a Ppair head matches; any other NPair falls
											// through to matchFail2 and the error.
											if (scrutineeNode instanceof silver.core.Ppair) {
												final common.Thunk<common.StringCatter> scrutName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval(){
													// getChild_f gives the name string and getChild_s
													// the location, each read lazily from the pair.
													return ((common.StringCatter)common.Util.<common.StringCatter>uncheckedCast(((silver.core.Ppair)scrutineeNode).getChild_f()));
												}});
												final common.Thunk<silver.core.NLocation> scrutLoc = new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() { public final silver.core.NLocation eval(){
													return ((silver.core.NLocation)common.Util.<silver.core.NLocation>uncheckedCast(((silver.core.Ppair)scrutineeNode).getChild_s()));
												}});
												return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
													final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
														return matchFail2.eval();
													}});
													return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
														final common.Thunk<common.ConsCell> matchFail4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
															return matchFail3.eval();
														}});
														return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
															new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
																return matchFail4.eval();
															}});
															return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
																final common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
																	// rest, errLoc and attrName re-bind the tail,
																	// location and name for the body below.
																	return tail.eval();
																}});
																return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
																	final common.Thunk<silver.core.NLocation> errLoc = new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() { public final silver.core.NLocation eval(){
																		return scrutLoc.eval();
																	}});
																	return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
																		final common.Thunk<common.StringCatter> attrName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval(){
																			return scrutName.eval();
																		}});
																		// Head and tail are both thunks, so each error is
																		// built only when its cell is read, and the
																		// recursion runs only when the tail is walked.
																		// Example: [("x", L)] yields one err at L reading
																		// "Attributes accessed in restricted equations must
																		// be restricted; x is not", followed by the empty
																		// list from the recursive call.
																		return silver.core.Pcons.invoke(originCtx, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval(){
																			return new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), false, errLoc, (new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval(){
																			// The two String appends nest right to left: the
																			// inner one joins the name to " is not", and the
																			// outer one puts the fixed prefix in front.
																			return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("Attributes accessed in restricted equations must be restricted; "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval(){
																			return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{attrName, new common.StringCatter(" is not")}, null);
																		}})}, null);
																		}})));
																		}})), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval(){
																			// Recursing on the tail keeps list order: the error
																			// for the n-th pair is the n-th message.
																			return PbuildExplicitAttrErrors.invoke(originCtx, rest);
																		}})));
																	}}).eval();
																}}).eval();
															}}).eval();
														}}).eval();
													}}).eval();
												}}).eval();
											}
											return matchFail2.eval();
										}
									}.eval(context, ((silver.core.NPair)tmpPair.eval()));
								}}).eval();
							}
							// Empty input gives the empty message list, which ends the recursion.
							if (scrutinee.nil()) {
								return common.ConsCell.nil;
							}
							return matchFail.eval();
						}
					}.eval(context, matchExpr.eval());
				}}).eval());
			}}).eval());
		} catch (final Throwable t) {
			// Any throwable from the body is wrapped with the function's name, adding a frame to
			// the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildExplicitAttrErrors", t);
		}
	}
	/**
	 * A shared factory lets callers apply this function generically through a children array.
	 */
	public static final common.NodeFactory<common.ConsCell> factory =
		new PbuildExplicitAttrErrors.Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		/**
		 * Only children[0] is used; annotations are ignored.
		 */
		@Override public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PbuildExplicitAttrErrors.invoke(originCtx, children[0]);
		}
		@Override public final common.AppTypeRep getType() {
			// Describes the type [Pair<String, Location>] -> [Message]: a one-argument function
			// type with no named parameters, applied first to the argument list type and then to
			// the result list type.
			return (new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1,new String[]{})),(new common.AppTypeRep((new common.BaseTypeRep("[]")),(new common.AppTypeRep((new common.AppTypeRep((new common.BaseTypeRep("silver:core:Pair")), (new common.BaseTypeRep("String")))),(new common.BaseTypeRep("silver:core:Location")))))))),(new common.AppTypeRep((new common.BaseTypeRep("[]")),(new common.BaseTypeRep("silver:langutil:Message"))))));
		}
		@Override public final String toString() { return "silver:compiler:extension:implicit_monads:buildExplicitAttrErrors"; }
	}
}
