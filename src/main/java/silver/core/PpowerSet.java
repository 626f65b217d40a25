/*
 * Computes the power set of a list, meaning every order-preserving sublist, and returns it as a
 * list of lists. invoke decorates a one-child node that holds the list and matches on it. An empty
 * list gives a list holding only the empty list. A cons cell recurses on its tail through invoke,
 * then appends a copy of that result in which the head is consed onto each subset. The result
 * length doubles with each element, so n elements give 2^n subsets, and failures are rewrapped
 * with the function name.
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
 * Holds the single list argument as child 0; the static tables below are shared by all instances.
 */
public final class PpowerSet extends common.FunctionNode
{

	public final static int i_xs = 0;
	/**
	 * Every per-local static array below is sized from this count, so any local key must be below
	 * it.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_core_powerSet;
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[]{-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_xs;

	public PpowerSet(final Object c_xs) {
		this.child_xs = c_xs;
	}

	public final ConsCell getChild_xs()	{
		// Util.demand forces the stored value, and writing it back caches the list so later calls
		// skip evaluation.
		ConsCell result = (ConsCell)Util.demand(child_xs);
		child_xs = result;
		return result;
	}

	@Override
	public Object getChild(final int index)	{
		switch (index) {
		case 0: return getChild_xs();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index)	{
		switch (index) {
		// Returns the field as it is, which is either the original thunk or, once getChild_xs has
		// run, the forced list.
		case 0: return this.child_xs;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index)	{
		switch (index) {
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
		return "silver:core:powerSet";
	}


	public static ConsCell invoke(final OriginContext originCtx, final Object c_xs) {
		try {
			// Decorating first lets childAsIs below read the argument list from the node.
			final DecoratedNode context = new PpowerSet(c_xs).decorate(originCtx);
			return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { 
				final Thunk<common.ConsCell> matchExpr = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
					public final common.ConsCell eval() {
						return (common.ConsCell)context.childAsIs(0);
					}
				});
				return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						return (ConsCell)Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter ("Error: pattern match failed at silver:core List.sv:605:4\n")));
					}});
					return new PatternLazy<common.ConsCell, ConsCell>() { public final ConsCell eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
						ConsCell scrutinee = scrutineeIter;
						// The cons case is checked first; a nil list falls through to the base
						// case below.
						if(!scrutineeIter.nil()) {
							final Thunk<Object> head = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return scrutinee.head();
							}});
							final Thunk<common.ConsCell> tail = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
								return scrutinee.tail();
							}});
							// These nested thunks are each forced immediately, so only h, t and
							// rest remain deferred.
							return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								final Thunk<ConsCell> consMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return (ConsCell)matchFail.eval();
								}});
								return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return (ConsCell)consMatchFail.eval();
									}});
									return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										final Thunk<common.ConsCell> t = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
											return (common.ConsCell)tail.eval();
										}});
										return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											final Thunk<Object> h = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
												return head.eval();
											}});
											return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												// rest ++ map(cons(h, _), rest)
												final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
													// Example: for [1, 2] this yields powerSet([2]) =
													// [[], [2]], and the step below turns it into [[],
													// [2]] ++ [[1], [1, 2]].
													return PpowerSet.invoke(originCtx, t);
												}});
												// The append comes from the Semigroup instance built
												// over the list Alt instance, and the same rest
												// thunk feeds both the append and the map instead of
												// recursing twice; subsets without h come first,
												// followed by those with it.
												return (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1 (new Isilver_core_Alt_List ()).getMember_append())).invoke(originCtx, new Object[]{ rest, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													return (new Isilver_core_Functor_List ()).getMember_map().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
														// Partial application fixes child 0 of cons to h and
														// leaves the tail open, so map prepends h to each
														// subset in rest.
														return Pcons.factory.invokePartial(new int[]{0}, new Object[]{h});
													}}),rest}, null);
												}})}, null);
											}}).eval();
										}}).eval();
									}}).eval();
								}}).eval();
							}}).eval();
						}
						if(scrutinee.nil()) {
							// Base case: the empty list has exactly one subset, itself, so the
							// result is a one-element list holding nil.
							return Pcons.invoke(originCtx, ConsCell.nil,ConsCell.nil);
						}
						return (ConsCell)matchFail.eval();
					}}.eval(context, (common.ConsCell)matchExpr.eval());
				}}).eval();
			}}).eval();
		} catch (Throwable t) {
			// Rewraps any throwable, including the pattern-match error, so the trace names this
			// function.
			throw new common.exceptions.TraceException (
				"Error while evaluating function silver:core:powerSet", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is passed on; annotations are ignored.
			return PpowerSet.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A single fresh variable is shared by the argument and the result, giving the type
			// list of a to list of list of a.
			final VarTypeRep freshTypeVar_490 = new VarTypeRep();
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[0]),
					new AppTypeRep(
						new BaseTypeRep("[]"),
						freshTypeVar_490
					)
				),
				new AppTypeRep(
					new BaseTypeRep("[]"),
					new AppTypeRep(
						new BaseTypeRep("[]"),
						freshTypeVar_490
					)
				)
			);
		}
		@Override
		public final String toString() {
			return "silver:core:powerSet";
		}
	}
}
