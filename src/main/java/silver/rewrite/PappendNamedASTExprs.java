/*
 * Concatenates two NamedASTExprs lists in the same lazy way as the pattern-list append. invoke
 * decorates a node over both arguments and matches the first one, following forwards until a cons
 * or a nil appears. A cons produces a cons that keeps the head and defers a recursive invoke on
 * the old tail and the second list. A nil hands back the second list as it is. Anything else
 * without a forward ends in a Perror failure, and any exception leaves wrapped in a
 * TraceException; Factory maps a children array onto invoke.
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

public final class PappendNamedASTExprs extends FunctionNode {

/**
 * Child indexes: i_a is the list that gets matched and copied, i_b the list appended after it;
 * Factory.invoke reads its children array at these positions.
 */
public static final int i_a = 0;
public static final int i_b = 1;

  /**
   * Sizes the static local-attribute tables below, so every local index used by the accessors must
   * stay under this Init-provided count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendNamedASTExprs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static per-child inherited-attribute tables shared across all calls; the static block gives
   * each of the two children an array sized to NNamedASTExprs' inherited attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[0] = new Lazy[NNamedASTExprs.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NNamedASTExprs.num_inh_attrs];
  }

  /**
   * Holds the argument as passed in until getChild_a demands it and writes back the evaluated
   * NNamedASTExprs.
   */
  private Object child_a;
  public final NNamedASTExprs getChild_a() {
    NNamedASTExprs tmp = (NNamedASTExprs) Util.demand(child_a);
    child_a = tmp;
    return tmp;
  }

  private Object child_b;
  public final NNamedASTExprs getChild_b() {
    NNamedASTExprs tmp = (NNamedASTExprs) Util.demand(child_b);
    child_b = tmp;
    return tmp;
  }

  /**
   * Returns evaluated children for indexes 0 and 1 and null for any other index; getChildLazy
   * below returns the stored, possibly unevaluated values instead.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild_a();
    case 1: return getChild_b();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_a;
    case 1: return child_b;
    default: return null;
    }
  }

  /**
   * With only a default branch, this reports no declaration site for any child.
   */
  @Override
  public Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * Keeps both arguments unevaluated; they are demanded only by the match in invoke or by the
   * getters.
   */
  public PappendNamedASTExprs(final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }

  @Override
  public String getName() {
    return "silver:rewrite:appendNamedASTExprs";
  }

  /**
   * Evaluates eagerly down to the first cons cell and defers the rest. With a = [p, q] and b = M,
   * the result is cons(p, U1); forcing U1 yields cons(q, U2), and forcing U2 matches nil and
   * returns M, giving p, q, then the entries of M. An empty a returns M directly.
   */
  public static NNamedASTExprs invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
    try {
      final DecoratedNode context = new PappendNamedASTExprs(c_a, c_b).decorate(originCtx);
      return (NNamedASTExprs) new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {

        @Override
        public final NNamedASTExprs eval() {
          // The first argument is decorated from the shared context only when the match below asks
          // for its scrutinee.
          final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

            @Override
            public final DecoratedNode eval() {
              return context.childDecorated(0);
            }});
          return (NNamedASTExprs) new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {

            @Override
            public final NNamedASTExprs eval() {
              // Failure value built by calling Perror with a pattern-match message. It is used
              // when a node is neither cons nor nil and cannot forward, and is also reachable
              // through matchFail2 in the cons branch.
              final Thunk<NNamedASTExprs> matchFail = new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {

                @Override
                public final NNamedASTExprs eval() {
                  return Util.<NNamedASTExprs>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:518:4\n")));
                }});
              return (NNamedASTExprs) new PatternLazy<DecoratedNode, NNamedASTExprs>() {

                @Override
                public final NNamedASTExprs eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Loops over a node and its forwards: cons is tried first, then nil, then the
                  // node's forward becomes the new scrutinee. This lets a list form that forwards
                  // to cons or nil match like them.
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PconsNamedASTExpr) {
                      // The head and tail children of the matched cons are decorated only on
                      // demand; the tail is forced only when the deferred recursive append runs.
                      final Thunk<DecoratedNode> pvHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }});
                      final Thunk<DecoratedNode> pvTail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(1);
                        }});
                      return (NNamedASTExprs) new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {

                        @Override
                        public final NNamedASTExprs eval() {
                          final Thunk<NNamedASTExprs> matchFail2 = new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {

                            @Override
                            public final NNamedASTExprs eval() {
                              return matchFail.eval();
                            }});
                          return (NNamedASTExprs) new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {

                            @Override
                            public final NNamedASTExprs eval() {
                              new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {

                                @Override
                                public final NNamedASTExprs eval() {
                                  return matchFail2.eval();
                                }});
                              return (NNamedASTExprs) new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {

                                @Override
                                public final NNamedASTExprs eval() {
                                  final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

                                    @Override
                                    public final DecoratedNode eval() {
                                      return pvTail.eval();
                                    }});
                                  return (NNamedASTExprs) new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {

                                    @Override
                                    public final NNamedASTExprs eval() {
                                      final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

                                        @Override
                                        public final DecoratedNode eval() {
                                          return pvHead.eval();
                                        }});
                                      // Builds the output cell from the undecorated original head
                                      // and a thunk for the recursive append of the old tail with
                                      // the second argument, which is taken lazily through
                                      // childDecoratedLazy(1). Each result cell is therefore built
                                      // only when the cell before it is read.
                                      return new PconsNamedASTExpr(false, Thunk.transformUndecorate(head), new Thunk<Object>(new Thunk.Evaluable<Object>() {

                                        @Override
                                        public final Object eval() {
                                          return PappendNamedASTExprs.invoke(originCtx, Thunk.<NNamedASTExprs>transformUndecorate(tail), Thunk.<NNamedASTExprs>transformUndecorate(context.childDecoratedLazy(1)));
                                        }}));
                                    }}).eval();
                                }}).eval();
                            }}).eval();
                        }}).eval();
                    }
                    if (scrutineeNode instanceof PnilNamedASTExpr) {
                      // Base case: an empty first list makes the second argument itself,
                      // undecorated, the rest of the result.
                      return (NNamedASTExprs) context.childDecorated(1).undecorate();
                    }
                    // A node with no forward cannot be matched any further, so the loop ends in
                    // the match failure instead of calling forward.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return matchFail.eval();
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }}.eval(context, matchExpr.eval());
            }}).eval();
        }}).eval();
    } catch (Throwable t) {
      // Wraps any Throwable thrown while the result is built, including the Perror failure, in a
      // TraceException carrying this function's name.
      throw new TraceException("Error while evaluating function silver:rewrite:appendNamedASTExprs", t);
    }
  }

  /**
   * Maps the generic NodeFactory call onto invoke, using the children array at i_a and i_b and
   * ignoring named arguments.
   */
  public static final class Factory extends NodeFactory<NNamedASTExprs> {

    @Override
    public final NNamedASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PappendNamedASTExprs.invoke(originCtx, children[i_a], children[i_b]);
    }

    @Override
    public final AppTypeRep getType() {
      // Type of this function: NamedASTExprs and NamedASTExprs to NamedASTExprs, built by applying
      // a two-argument function constructor to each argument type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:NamedASTExprs")), new BaseTypeRep("silver:rewrite:NamedASTExprs")), new BaseTypeRep("silver:rewrite:NamedASTExprs"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:appendNamedASTExprs";
    }

  }

  /**
   * Single static factory used to refer to this function as a value.
   */
  public static final NodeFactory<NNamedASTExprs> factory = new Factory();
}
