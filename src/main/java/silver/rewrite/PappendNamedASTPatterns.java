/*
 * Appends one NamedASTPatterns list onto another, as a function node. invoke decorates a node
 * holding both arguments and pattern-matches its first child. A cons cell is rebuilt with the same
 * head and a lazily computed append of its tail onto the second list; nil yields the second list.
 * A node matching neither case is followed through its forwards until one matches, and an error is
 * raised through Perror if no forward remains.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.core.Perror;

public final class PappendNamedASTPatterns extends FunctionNode {
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * The local-attribute arrays below are all sized by this count and are static, so every
	 * instance shares the same slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendNamedASTPatterns;

	public static final String [] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Each child gets one inherited-attribute slot per inherited attribute of
		// NNamedASTPatterns.
		childInheritedAttributes[i_a] = new Lazy[NNamedASTPatterns.num_inh_attrs]; 
		childInheritedAttributes[i_b] = new Lazy[NNamedASTPatterns.num_inh_attrs]; 
	}
	public static final int[] childInhContextTypeVars = new int[]{
		/* i_a */ -1,
		/* i_b */ -1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_a;
	private Object child_b;
	/**
	 * Arguments are stored as given, possibly unevaluated, and are forced only when a getter
	 * demands them.
	 */
	public PappendNamedASTPatterns(final Object c_a, final Object c_b) {
		super();
		this.child_a = c_a;
		this.child_b = c_b;
	}
	/**
	 * Util.demand forces the stored value and writes the result back, so later calls reuse it
	 * instead of re-evaluating.
	 */
	public final NNamedASTPatterns getChild_a() {
		final Object u = Util.demand(this.child_a);
		this.child_a = u;
		return (NNamedASTPatterns)u;
	}
	
	public final NNamedASTPatterns getChild_b() {
		final Object u = Util.demand(this.child_b);
		this.child_b = u;
		return (NNamedASTPatterns)u;
	}
	/**
	 * Indices other than i_a and i_b return null rather than throwing.
	 */
	public final Object getChild(final int index) {
		switch (index) {
			case i_a:
				return this.getChild_a();
			case i_b:
				return this.getChild_b();
			default:
				return null;
		}
	}
	/**
	 * Returns the stored field without forcing it. It is a thunk or a value depending on whether
	 * getChild already ran for that index.
	 */
	public final Object getChildLazy(final int index) {
		switch (index) {
			case i_a:
				return this.child_a;
			case i_b:
				return this.child_b;
			default:
				return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}
	public static final NodeFactory<NNamedASTPatterns> factory = new Factory();
	public static final class Factory extends NodeFactory<NNamedASTPatterns> {
		public Factory() {}
		/**
		 * Only the first two positional children are read, and named arguments are ignored. An
		 * array shorter than two throws ArrayIndexOutOfBoundsException.
		 */
		public final NNamedASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PappendNamedASTPatterns.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// A two-argument function type, applied in turn to three NamedASTPatterns base types.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep ("silver:rewrite:NamedASTPatterns")), new BaseTypeRep ("silver:rewrite:NamedASTPatterns")), new BaseTypeRep ("silver:rewrite:NamedASTPatterns"));
		}
		public final String toString() {
			return "silver:rewrite:appendNamedASTPatterns";
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Keys index the shared static arrays directly, so an out-of-range key throws.
	 */
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public final String getName() {
		return "silver:rewrite:appendNamedASTPatterns";
	}

	/**
	 * The outer thunks are evaluated immediately, so the caller gets a node, not a thunk. Only the
	 * tail of a rebuilt cons stays lazy. Any Throwable raised while matching is wrapped.
	 */
	public static NNamedASTPatterns invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
		final DecoratedNode context;
		try {
			context = new PappendNamedASTPatterns(c_a, c_b).decorate(originCtx);
			return new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
			// The first argument is decorated inside this thunk and is forced only when it is
			// handed to the pattern matcher below.
			final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
			return context.childDecorated(0);
		}});
		return new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
			final Thunk<NNamedASTPatterns> matchFail = new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
				// Evaluated only when no case matches. It reports the failure through Perror.
				return Util.<NNamedASTPatterns>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:199:4\n")));
			}});
			return new PatternLazy<DecoratedNode,NNamedASTPatterns>(){ public final NNamedASTPatterns eval(final DecoratedNode context_, DecoratedNode scrutineeIter) {
				// Each pass tries cons, then nil, then steps to the node's forward and retries.
				while(true){
					final DecoratedNode scrutinee = scrutineeIter; // find a designated non-forward node
					final Node scrutineeNode = scrutinee.getNode();
					// Cons case: head and tail are decorated lazily from the matched node's two
					// children.
					if (scrutineeNode instanceof PconsNamedASTPattern) {
						final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
						return scrutinee.childDecorated(0);
					}});
					final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
						return scrutinee.childDecorated(1);
					}});
					return new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
						final Thunk<NNamedASTPatterns> matchFailCons = new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
							return matchFail.eval();
						}});
						return new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
							final Thunk<NNamedASTPatterns> matchFailCons_1 = new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
								return matchFailCons.eval();
							}});
							return new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
								final Thunk<DecoratedNode> tailDec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
									return tail.eval();
								}});
								return new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
									final Thunk<DecoratedNode> headDec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
										return head.eval();
									}});
									// The new cell keeps the original head. Its tail is a thunk
									// calling invoke on the old tail and the second argument, so
									// recursion runs only as the result is traversed. Example:
									// [x,y] onto [z] gives cons(x, append([y],[z])), which unfolds
									// to cons(y, append([],[z])) and then to [z], giving [x,y,z].
									return new PconsNamedASTPattern(false, Thunk.transformUndecorate(headDec), new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() { public final NNamedASTPatterns eval() {
									return invoke(originCtx, Thunk.transformUndecorate(tailDec), Thunk.transformUndecorate(context_.childDecoratedLazy(1)));
								}}));
								}}).eval();
								}}).eval();
								}}).eval();
								}}).eval();
							}
							if (scrutineeNode instanceof PnilNamedASTPattern) {
								// Nil case: the second argument is returned undecorated, which
								// ends the recursion.
								return Util.<NNamedASTPatterns>uncheckedCast(context_.childDecorated(1).undecorate());
							}
							// A node with no forward that matched neither case fails. Otherwise
							// matching retries on what it forwards to.
							if (!scrutineeIter.getNode().hasForward()) return matchFail.eval();
							scrutineeIter = scrutineeIter.forward();
						}
					}
					}.eval(context, (DecoratedNode)matchExpr.eval());
					}}).eval();
					}}).eval();
				} catch(Throwable t) {
					// The original throwable is kept as the cause, under a message naming this
					// function.
					throw new TraceException("Error while evaluating function silver:rewrite:appendNamedASTPatterns", t);
				}
			}
		}
