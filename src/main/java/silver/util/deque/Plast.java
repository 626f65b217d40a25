/*
 * Implements silver:util:deque:last as a function node whose one child is a deque. The static
 * invoke wraps the argument in a Plast, decorates it, and pattern-matches the decorated child,
 * following forwards until it reaches a Pdeque node. The list children at indices 1 and 3 of that
 * Pdeque decide the result. If neither list yields a head, control falls through a chain of
 * failure thunks to Perror. Factory lets the runtime call the same logic from an argument array,
 * and the getters index the static tables by key.
 */
package silver.util.deque;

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
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Perror;

public final class Plast extends FunctionNode {

	/**
	 * Child index of the deque argument; getChild, getChildLazy and the match on
	 * context.childDecorated all use it, and it is the only index with a child.
	 */
	public static final int i_q = 0;
	/**
	 * Count of local attributes, taken from Init; it sizes every per-local table below, so valid
	 * local keys run from 0 to this value minus one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_last;
	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * One row per child; row 0 is filled in the static block with one slot per inherited attribute
	 * of NDeque.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public static final NodeFactory<? extends Object> factory;
	static {
		childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];
		factory = new Factory();
	}

	/**
	 * Holds either the unevaluated argument or, once getChild_q has run, the demanded NDeque.
	 */
	private Object child_q;

	public Plast(final Object child_q) {
		super();
		this.child_q = child_q;
	}

	public final NDeque getChild_q() {
		// Util.demand forces the stored value; writing it back means later calls, and
		// getChildLazy, see the forced deque instead of forcing again.
		NDeque tmp = (NDeque) Util.demand(this.child_q);
		this.child_q = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_q:
			return getChild_q();
		// Any index other than i_q has no child, so null is returned.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_q:
			return child_q;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// There are no declaration sites for children, so every index yields null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// Keys index the per-local tables directly; a key outside 0 to num_local_attrs minus one
		// throws ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Only key 0 exists, for the deque child; other keys throw ArrayIndexOutOfBoundsException.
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

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public final static class Factory extends NodeFactory<Object> {
		public Factory() { super(); }

		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used and annotations are ignored, matching the single child of
			// this node.
			return Plast.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The same fresh type variable fills the deque's element slot and the result, so the
			// element type and the return type are one type.
			VarTypeRep retType = new VarTypeRep();
			return new AppTypeRep(
					new AppTypeRep(
							new FunctionTypeRep(1, new String[0]),
							new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), retType)),
					retType);
		}

		@Override
		public final String toString() {
			return "silver:util:deque:last";
		}
	}

	@Override
	public String getName() {
		// Returns the same string as Factory.toString, so both name the function identically.
		return "silver:util:deque:last";
	}

	// Matches the deque's lists: with a non-empty left list and an empty right list the left head is returned,
	// otherwise the head of a non-empty right list; an empty deque raises an error.
	public static Object invoke(final OriginContext originCtx, final Object child_q) {
		// The thunks below are evaluated before invoke returns, so matching and Perror run inside
		// this try; any Throwable is rethrown as a TraceException naming this function.
		try {
		// Decorating the node lets the match read the child through context.childDecorated rather
		// than the raw argument.
		final DecoratedNode context = (new Plast(child_q)).decorate(originCtx);

		return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
		// The decorated child is computed only when the match below demands it.
		Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
			return context.childDecorated(i_q);
		}});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
		// Shared failure result, reached when no Pdeque is found or when neither list yields a
		// head; it evaluates Perror with the empty-deque message.
		Thunk<Object> matchFail10731 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
		return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:50:9\n"));
		}});
		return Perror.invoke(originCtx, new StringCatter("Requested last of empty deque"));
		}}).eval();
		}});
		return new PatternLazy<DecoratedNode,Object>() {public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
			// Loops along the forward chain: a Pdeque is matched directly, any other node is
			// replaced by its forward, and a node with no forward fails.
			while (true) {
				final DecoratedNode scrutinee = scrutineeIter;
				Node scrutineeNode = scrutinee.getNode();
				if (scrutineeNode instanceof Pdeque) {
					new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
						return (Integer) scrutinee.childAsIs(0);
					}});
					// Child 1 of the Pdeque, the list matched first.
					final Thunk<ConsCell> tmpPv11;
					tmpPv11 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
						return (ConsCell) scrutinee.childAsIs(1);
					}});
					new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
						return (Integer) scrutinee.childAsIs(2);
					}});
					// Child 3 of the Pdeque; both the head case and the nil check read it.
					final Thunk<ConsCell> tmpPv19;
					tmpPv19 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
						return (ConsCell) scrutinee.childAsIs(3);
					}});
					return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
					// Failure from this Pdeque case falls back to the outer empty-deque error.
					final Thunk<Object> matchFail10888 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return matchFail10731.eval();
					}});
					return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
					// Runs when child 1 is empty or child 3 is not; it takes the head of child 3
					// if child 3 has one.
					final Thunk<Object> matchFail10889 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
					// Each failure thunk in this chain only forwards to the previous one, ending
					// at matchFail10888 and so at the Perror result.
					final Thunk<Object> matchFail10891 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return matchFail10888.eval();
					}});
					return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
					final Thunk<Object> matchFail10893 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return matchFail10891.eval();
					}});
					return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
					final Thunk<Object> matchFail10895 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return matchFail10893.eval();
					}});
					return new PatternLazy<ConsCell,Object>() {public final Object eval(final DecoratedNode context, ConsCell scrutineeIter) {
						final ConsCell scrutinee = scrutineeIter;
						// Example: with child 1 = [a] and child 3 = [c, d], the nil check on child
						// 3 fails, control arrives here, and the result is c.
						if (!scrutineeIter.nil()) {
							final Thunk<Object> x1;
							x1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
								return scrutinee.head();
							}});
							new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
								return scrutinee.tail();
							}});
							return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
							final Thunk<Object> matchFail10897 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return matchFail10895.eval();
							}});
							return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return matchFail10897.eval();
							}});
							return new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
								final Thunk<Object> x3 = new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
									return x1.eval();
								}});
								return x3.eval();
							}}).eval();
							}}).eval();
							}}).eval();
						}
						// Child 3 is empty too, so the error is raised.
						return matchFail10895.eval();
					}}.eval(context, (ConsCell) tmpPv19.eval());
					}}).eval();
					}}).eval();
					}}).eval();
					}});
					// The first attempt matches on child 1.
					return new PatternLazy<ConsCell,Object>() {public final Object eval(final DecoratedNode context, ConsCell scrutineeIter) {
						final ConsCell scrutinee = scrutineeIter;
						// A non-empty child 1 is used only if child 3 turns out to be empty.
						if (!scrutineeIter.nil()) {
							final Thunk<Object> x6;
							x6 = new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
								return scrutinee.head();
							}});
							new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
								return scrutinee.tail();
							}});
							return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
							final Thunk<Object> matchFail10899 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return matchFail10889.eval();
							}});
							return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
							final Thunk<Object> matchFail10901 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return matchFail10899.eval();
							}});
							return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
							final Thunk<Object> matchFail10903 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return matchFail10901.eval();
							}});
							return new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
							final Thunk<Object> matchFail10905 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return matchFail10903.eval();
							}});
							return new PatternLazy<ConsCell,Object>() {public final Object eval(final DecoratedNode context, ConsCell scrutineeIter) {
								final ConsCell scrutinee = scrutineeIter;
								// Example: with child 1 = [a, b] and child 3 = [], this branch
								// returns a; the tail of child 1 is never inspected.
								if (scrutinee.nil()) {
									return new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval() {
										final Thunk<Object> x9 = new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
											return x6.eval();
										}});
										return x9.eval();
									}}).eval();
								}
								// Child 3 is not empty, so the result comes from matchFail10889,
								// the head of child 3.
								return matchFail10905.eval();
							}}.eval(context, (ConsCell) tmpPv19.eval());
							}}).eval();
							}}).eval();
							}}).eval();
							}}).eval();
						}
						// Child 1 is empty, so the answer depends only on child 3.
						return matchFail10889.eval();
					}}.eval(context, (ConsCell) tmpPv11.eval());
					}}).eval();
					}}).eval();
				}
				// A non-Pdeque node with no forward cannot be matched, so the match fails with the
				// empty-deque error.
				if (!scrutineeIter.getNode().hasForward()) {
					return matchFail10731.eval();
				}
				scrutineeIter = scrutineeIter.forward();
			}
		}}.eval(context, (DecoratedNode) matchExpr.eval());
		}}).eval();
		}}).eval();
		} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:util:deque:last", t); }
	}

}
