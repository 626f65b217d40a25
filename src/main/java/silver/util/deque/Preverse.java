/*
 * Reverses a deque by swapping its two halves: invoke decorates a node for its single argument,
 * matches the decorated child against the Pdeque constructor (following forwards until one is
 * found) and builds a new Pdeque with its two count/list pairs exchanged. The matched fields are
 * wrapped in thunks, so each one is read only when that thunk is evaluated. The static tables and
 * overrides describe the single child and the local attributes to the runtime. Factory lets the
 * function be called by reference, with its polymorphic type. Any throwable raised during
 * evaluation is rethrown as a TraceException naming the function.
 */
package silver.util.deque;

public final class Preverse extends common.FunctionNode {
	/**
	 * Index of the only child; getChild, getChildLazy and the childInheritedAttributes table all
	 * key on it.
	 */
	public static final int i_q = 0;
	/**
	 * Count of local attributes, taken from Init; it sizes every per-local array below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_reverse;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child; the static block fills slot i_q with an array sized by the
	 * inherited-attribute count of NDeque.
	 */
	public static final common.Lazy[][] childInheritedAttributes = {null};
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * The single entry, -1, belongs to the one child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[i_q] = new common.Lazy[silver.util.deque.NDeque.num_inh_attrs];
	}
	/**
	 * Holds the argument as passed, which may be unevaluated; getChild_q overwrites it with the
	 * demanded value, so later calls reuse that value.
	 */
	private Object child_q;
	public Preverse(final Object c_q) {
		super();
		this.child_q = c_q;
	}
	public final silver.util.deque.NDeque getChild_q() {
		// The demand runs on every call, but after the first call it receives the value stored by
		// the previous call.
		final Object tmp_child_q = common.Util.demand(child_q);
		this.child_q = tmp_child_q;
		return (silver.util.deque.NDeque)tmp_child_q;
	}
	@Override public Object getChild(final int i) {
		switch(i) {
			case i_q: return getChild_q();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without demanding it, so the result is the raw argument before
	 * getChild_q runs and the demanded value after it.
	 */
	@Override public Object getChildLazy(final int i) {
		switch(i) {
			case i_q: return child_q;
			default: return null;
		}
	}
	/**
	 * The switch has no cases, so this method returns null for every index.
	 */
	@Override public common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	@Override public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * The index is not range-checked; an out-of-range value throws ArrayIndexOutOfBoundsException
	 * from the array access.
	 */
	@Override public common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	@Override public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	@Override public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	@Override public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	@Override public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override public String getName() {
		return "silver:util:deque:reverse";
	}
	
	/**
	 * The nested Thunk objects are built and evaluated immediately, so this method returns a fully
	 * matched NDeque instead of a deferred one.
	 */
	public static silver.util.deque.NDeque invoke(final common.OriginContext originCtx, final Object c_q) {
		try {
			// Decorating a fresh node lets the argument be read as a decorated child through
			// context.
			final common.DecoratedNode context = (new Preverse(c_q)).decorate(originCtx);
			return new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
				final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
					return context.childDecorated(Preverse.i_q);
				}});
				return new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
					final common.Thunk<silver.util.deque.NDeque> matchFail = new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
						return common.Util.<silver.util.deque.NDeque>uncheckedCast(silver.core.Perror.invoke(
							originCtx,
							new common.StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:73:9\n")));
					}});
					// Each pass tests the current node for the Pdeque constructor; if it is not
					// one, the loop moves to its forward and tries again.
					return (new common.PatternLazy<common.DecoratedNode,silver.util.deque.NDeque>() { public silver.util.deque.NDeque eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
						for(;;) {
							// scrutineeIter changes on each iteration, so the thunks below capture this fixed copy.
							final common.DecoratedNode scrutinee = scrutineeIter;
							final common.Node scrutineeNode = scrutinee.getNode();
							if(scrutineeNode instanceof silver.util.deque.Pdeque) {
								final common.Thunk<Integer> pvLn = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() {
									// Child 0 and child 2 are the counts, and child 1 and child 3
									// are the lists, of the matched Pdeque.
									return (Integer)scrutinee.childAsIs(0);
								}});
								final common.Thunk<common.ConsCell> pvL = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
									return (common.ConsCell)scrutinee.childAsIs(1);
								}});
								final common.Thunk<Integer> pvRn = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() {
									return (Integer)scrutinee.childAsIs(2);
								}});
								final common.Thunk<common.ConsCell> pvR = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
									return (common.ConsCell)scrutinee.childAsIs(3);
								}});
								return new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
									final common.Thunk<silver.util.deque.NDeque> matchFail2 = new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
										return matchFail.eval();
									}});
									return new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
										final common.Thunk<silver.util.deque.NDeque> matchFail3 = new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
											return matchFail2.eval();
										}});
										return new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
											final common.Thunk<silver.util.deque.NDeque> matchFail4 = new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
												return matchFail3.eval();
											}});
											return new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
												final common.Thunk<silver.util.deque.NDeque> matchFail5 = new common.Thunk<silver.util.deque.NDeque>(new common.Thunk.Evaluable<silver.util.deque.NDeque>() { public final silver.util.deque.NDeque eval() {
													return matchFail4.eval();
												}});
												if(true) {
													final common.Thunk<common.ConsCell> r = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
														return pvR.eval();
													}});
													final common.Thunk<Integer> rn = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() {
														return pvRn.eval();
													}});
													final common.Thunk<common.ConsCell> l = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
														return pvL.eval();
													}});
													final common.Thunk<Integer> ln = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() {
														return pvLn.eval();
													}});
													// The pairs are passed in swapped order after the
													// leading false. For example, children (2, [a,b], 1,
													// [c]) produce (1, [c], 2, [a,b]).
													return (silver.util.deque.Pdeque)(new silver.util.deque.Pdeque(false, rn, r, ln, l));
												} else {
													return matchFail5.eval();
												}
											}}).eval();
										}}).eval();
									}}).eval();
								}}).eval();
							}
							// A node that is not a Pdeque and has no forward ends the search;
							// Perror is then called with the match-failure message.
							if(!scrutineeIter.getNode().hasForward()) {
								return matchFail.eval();
							}
							// Moves on to the forwarded tree for the next pass.
							scrutineeIter = scrutineeIter.forward();
						}
					}}).eval(context, matchExpr.eval());
				}}).eval();
			}}).eval();
		} catch(final Throwable t) {
			// Wraps any throwable, including the Perror raised on a failed match, with the
			// function name, keeping the cause chain.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:reverse", t);
		}
	}
	
	/**
	 * Lets the runtime apply reverse generically, through an array of children.
	 */
	public static final class Factory extends common.NodeFactory<silver.util.deque.NDeque> {
		public Factory() { super(); }
		@Override
		public final silver.util.deque.NDeque invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The annotations array is not used; only the child at i_q is passed to invoke.
			return Preverse.invoke(originCtx, children[i_q]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// One type variable is shared by the argument and the result, so the type is Deque of
			// a to Deque of the same a.
			final common.VarTypeRep freshTypeVar_14299 = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_14299)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_14299));
		}
		@Override
		public final String toString() {
			return "silver:util:deque:reverse";
		}
	}
	/**
	 * A shared Factory instance for callers that pass the function as a value.
	 */
	public static final common.NodeFactory<silver.util.deque.NDeque> factory = new Factory();
}
