/*
 * Splits a list of Either values into a pair of lists, with left payloads going to the first list
 * and right payloads to the second. invoke decorates a one-child node that holds the list, then
 * pattern-matches on it. An empty list yields a pair of two empty lists. For a cons cell, the head
 * is matched again as Pleft or Pright, and its value is consed onto one side of a local NPair read
 * from the decorated node through fst and snd. Any other shape reaches Perror, and every throwable
 * is rewrapped with the function's name.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;

/**
 * Holds the single list argument as child 0 and exposes it through the child-access methods used
 * during decoration; the static tables below are shared by all instances rather than held per
 * node.
 */
public final class PpartitionEithers extends common.FunctionNode
{

	public final static int i_l = 0;
	/**
	 * Every per-local static array below is sized from this count, so any key given to getLocal,
	 * getLocalDecSite, getNameOfLocalAttr or getLocalInheritedAttributes must be below it.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_core_partitionEithers;
	public final static String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot, matching the single child; the slot starts out null.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[]{-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Starts as whatever the caller passed, possibly an unevaluated thunk, and is replaced by the
	 * forced ConsCell on first access.
	 */
	private Object child_l;

	public PpartitionEithers(final Object c_l) {
		this.child_l = c_l;
	}

	public final ConsCell getChild_l()	{
		// Util.demand forces the stored value, and writing the result back means later calls
		// return the cached list without evaluating it again.
		ConsCell result = (ConsCell)Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index)	{
		switch (index) {
		case 0: return getChild_l();
		// Any index other than 0 gives null rather than throwing, since the node has only one
		// child.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index)	{
		switch (index) {
		// Returns the field as it is, so the caller sees the original thunk if getChild_l has not
		// run yet, or the forced list if it has.
		case 0: return this.child_l;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index)	{
		switch (index) {
		// No child has a declaration site here, so every index yields null.
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren()	{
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
	public common.Lazy getLocal(final int key)	{
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key)	{
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index)	{
		return occurs_local[index];
	}

	@Override
	public String getName()	{
		return "silver:core:partitionEithers";
	}


	public static NPair invoke(final OriginContext originCtx, final Object c_l) {
		try {
			// The node is decorated before any matching so that childAsIs and localAsIs below can
			// read its child and its local pair.
			final DecoratedNode context = new PpartitionEithers(c_l).decorate(originCtx);
			// Each thunk in this chain is evaluated at once with eval(), so the match runs during
			// invoke; only the two components of the returned pair stay lazy.
			return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
				final Thunk<common.ConsCell> matchExpr = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
					public final common.ConsCell eval() {
						return (common.ConsCell)context.childAsIs(0);
					}
				});
				return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
					// Built lazily, so the error call runs only if a branch falls through to it.
					final Thunk<NPair> matchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
						return (NPair)Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter ("Error: pattern match failed at silver:core Either.sv:199:9\n")));
					}});
					return new PatternLazy<common.ConsCell, NPair>() { public final NPair eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
						ConsCell scrutinee = scrutineeIter;
						// The cons case is tried first; a nil list skips past it to the check
						// below, which returns the pair of empty lists.
						if(!scrutineeIter.nil()) {
							final Thunk<silver.core.NEither> scrutineeNode = new Thunk<silver.core.NEither>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
								return (silver.core.NEither)scrutinee.head();
							}});
							new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
								return scrutinee.tail();
							}});
							return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
								final Thunk<NPair> matchFailOuter = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
									return (NPair)matchFail.eval();
								}});
								return new PatternLazy<silver.core.NEither, NPair>() { public final NPair eval(final DecoratedNode context, final silver.core.NEither scrutineeIter) {
									silver.core.NEither scrutineeNode = scrutineeIter;
									// Example: for a head of left(3), this branch returns a pair
									// whose first list is 3 consed onto the local pair's fst and
									// whose second list is that pair's snd, passed through
									// unchanged.
									if(scrutineeNode instanceof Pleft) {
										final Thunk<Object> leftValueRaw = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
											return ((Pleft)scrutineeNode).getChild_value();
										}});
										return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
											final Thunk<NPair> leftMatchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
												return (NPair)matchFailOuter.eval();
											}});
											return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
												new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
													return (NPair)leftMatchFail.eval();
												}});
												return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
													final Thunk<Object> leftValue = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
														return leftValueRaw.eval();
													}});
													// Both components are thunks, so neither the cons
													// nor the local pair is evaluated until a consumer
													// reads fst or snd.
													return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
														return Pcons.invoke(originCtx, leftValue, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
															return ((silver.core.NPair)context.localAsIs(Init.silver_core_Either_sv_197_2_recurse__ON__silver_core_partitionEithers)).synthesized(Init.silver_core_fst__ON__silver_core_Pair);
														}}));
													}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
														return ((silver.core.NPair)context.localAsIs(Init.silver_core_Either_sv_197_2_recurse__ON__silver_core_partitionEithers)).synthesized(Init.silver_core_snd__ON__silver_core_Pair);
													}}));
												}}).eval();
											}}).eval();
										}}).eval();
									}
									// Mirror of the Pleft case: the value goes onto the front of
									// the second list, while the first list is passed through from
									// the local pair's fst.
									if(scrutineeNode instanceof Pright) {
										final Thunk<Object> rightValueRaw = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
											return ((Pright)scrutineeNode).getChild_value();
										}});
										return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
											final Thunk<NPair> rightMatchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
												return (NPair)matchFailOuter.eval();
											}});
											return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
												new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
													return (NPair)rightMatchFail.eval();
												}});
												return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
													final Thunk<Object> rightValue = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
														return rightValueRaw.eval();
													}});
													return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
														return ((silver.core.NPair)context.localAsIs(Init.silver_core_Either_sv_197_2_recurse__ON__silver_core_partitionEithers)).synthesized(Init.silver_core_fst__ON__silver_core_Pair);
													}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
														return Pcons.invoke(originCtx, rightValue, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
															return ((silver.core.NPair)context.localAsIs(Init.silver_core_Either_sv_197_2_recurse__ON__silver_core_partitionEithers)).synthesized(Init.silver_core_snd__ON__silver_core_Pair);
														}}));
													}}));
												}}).eval();
											}}).eval();
										}}).eval();
									}
									// Reached when the head is neither Pleft nor Pright; it defers
									// to matchFail, which raises the error.
									return (NPair)matchFailOuter.eval();
								}}.eval(context, (silver.core.NEither)scrutineeNode.eval());
							}}).eval();
						}
						if(scrutinee.nil()) {
							// Base case where both halves start empty, so an input of [] gives a
							// pair of [] and [].
							return new Ppair(false, ConsCell.nil, ConsCell.nil);
						}
						return (NPair)matchFail.eval();
					}}.eval(context, (common.ConsCell)matchExpr.eval());
				}}).eval();
			}}).eval();
		} catch (Throwable t) {
			// Wraps any failure, including the pattern-match error, so the reported trace names
			// this function.
			throw new common.exceptions.TraceException (
				"Error while evaluating function silver:core:partitionEithers", t);
		}
	}

	/**
	 * Lets callers apply the function generically through an argument array instead of calling
	 * invoke directly.
	 */
	public static final NodeFactory<NPair> factory = new Factory();
	public static final class Factory extends NodeFactory<NPair> {
		@Override
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; annotations are ignored.
			return PpartitionEithers.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// New variables are created on each call, so separate uses of the type stay
			// independent; the first is the Either's first parameter and the second its other, and
			// they reappear as the element types of the two result lists.
			final VarTypeRep freshTypeVar_674 = new VarTypeRep();
			final VarTypeRep freshTypeVar_675 = new VarTypeRep();
			// Reads as a one-argument function from a list of Either a b to a Pair of a list of a
			// and a list of b.
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[0]),
					new AppTypeRep(
						new BaseTypeRep("[]"),
						new AppTypeRep(
							new AppTypeRep(
								new BaseTypeRep("silver:core:Either"), 
								freshTypeVar_674
							),
							freshTypeVar_675
						)
					)
				),
				new AppTypeRep(
					new AppTypeRep(
						new BaseTypeRep("silver:core:Pair"),
						new AppTypeRep(
							new BaseTypeRep("[]"),
							freshTypeVar_674
						)
					),
					new AppTypeRep(
						new BaseTypeRep("[]"),
						freshTypeVar_675
					)
				)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:partitionEithers";
		}
	}
}
