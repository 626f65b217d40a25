/*
 * Appends two NamedASTExprs lists as a function node. invoke decorates a node holding both lists,
 * then matches the first list, following forwards until it reaches a cons or a nil. A cons gives a
 * new cons with the same head and a deferred tail that calls invoke again on the old tail and the
 * second list. A nil gives the second list unchanged. A node that is neither and cannot forward
 * raises an error through Perror, and any exception is wrapped in a TraceException naming the
 * function; Factory routes generic calls to invoke.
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

public final class PappendASTPatterns extends FunctionNode {

/**
 * Positions of the two arguments in the children array that Factory.invoke reads and in getChild's
 * index: i_a is the list being matched, i_b the list placed after it.
 */
public static final int i_a = 0;
public static final int i_b = 1;

  /**
   * The local attribute count comes from Init, and the per-local arrays below are sized from it,
   * so any index given to getLocal, getLocalDecSite, getNameOfLocalAttr or
   * getLocalInheritedAttributes must be below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendASTPatterns;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child; the static block fills both with arrays sized to the inherited attribute
   * count of NASTPatterns, and these tables are static, so every instance shares them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[0] = new Lazy[NASTPatterns.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NASTPatterns.num_inh_attrs];
  }

  /**
   * Starts as whatever value the constructor received; getChild_a replaces it with the demanded
   * NASTPatterns, so later reads see the evaluated list.
   */
  private Object child_a;
  public final NASTPatterns getChild_a() {
    NASTPatterns tmp = (NASTPatterns) Util.demand(child_a);
    child_a = tmp;
    return tmp;
  }

  private Object child_b;
  public final NASTPatterns getChild_b() {
    NASTPatterns tmp = (NASTPatterns) Util.demand(child_b);
    child_b = tmp;
    return tmp;
  }

  /**
   * Evaluates the child through its getter, unlike getChildLazy, which returns the stored value as
   * it is; any index other than 0 or 1 gives null.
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
   * The switch has only a default branch, so every index yields null.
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
   * Stores both arguments as given; nothing is demanded until the match or a getter needs it.
   */
  public PappendASTPatterns(final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }

  @Override
  public String getName() {
    return "silver:rewrite:appendASTPatterns";
  }

  /**
   * Builds the result up to its first cons cell at once, because each nested thunk is evaluated as
   * soon as it is made; only the recursive tail stays deferred. For a = [x, y] and b = L, the call
   * returns cons(x, T1). Forcing T1 gives cons(y, T2), and forcing T2 matches nil and returns L,
   * so the list reads x, y, then L.
   */
  public static NASTPatterns invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
    try {
      final DecoratedNode context = new PappendASTPatterns(c_a, c_b).decorate(originCtx);
      return (NASTPatterns) new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {

        @Override
        public final NASTPatterns eval() {
          // Decorates the first argument when the pattern below is run, giving the scrutinee the
          // match starts from.
          final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

            @Override
            public final DecoratedNode eval() {
              return context.childDecorated(0);
            }});
          return (NASTPatterns) new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {

            @Override
            public final NASTPatterns eval() {
              // Shared failure result that calls Perror with a pattern-match message. It is
              // reached when a node that is neither cons nor nil has no forward, and it is also
              // wired through matchFail2 in the cons branch.
              final Thunk<NASTPatterns> matchFail = new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {

                @Override
                public final NASTPatterns eval() {
                  return Util.<NASTPatterns>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:165:4\n")));
                }});
              return (NASTPatterns) new PatternLazy<DecoratedNode, NASTPatterns>() {

                @Override
                public final NASTPatterns eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Each pass tests the current node for cons, then nil; if neither matches, the
                  // node's forward becomes the new scrutinee, so a form that forwards to cons or
                  // nil is handled like them.
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PconsASTPattern) {
                      // The head and tail children are decorated only when these thunks are
                      // forced; the tail is forced only once the deferred recursive call runs.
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
                      return (NASTPatterns) new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {

                        @Override
                        public final NASTPatterns eval() {
                          final Thunk<NASTPatterns> matchFail2 = new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {

                            @Override
                            public final NASTPatterns eval() {
                              return matchFail.eval();
                            }});
                          return (NASTPatterns) new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {

                            @Override
                            public final NASTPatterns eval() {
                              new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {

                                @Override
                                public final NASTPatterns eval() {
                                  return matchFail2.eval();
                                }});
                              return (NASTPatterns) new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {

                                @Override
                                public final NASTPatterns eval() {
                                  final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

                                    @Override
                                    public final DecoratedNode eval() {
                                      return pvTail.eval();
                                    }});
                                  return (NASTPatterns) new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {

                                    @Override
                                    public final NASTPatterns eval() {
                                      final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

                                        @Override
                                        public final DecoratedNode eval() {
                                          return pvHead.eval();
                                        }});
                                      // The new cell reuses the original head undecorated and
                                      // wraps the recursive append in a thunk, so the first list
                                      // is copied only as far as the result is read; the second
                                      // list is passed on lazily through childDecoratedLazy(1).
                                      return new PconsASTPattern(false, Thunk.transformUndecorate(head), new Thunk<Object>(new Thunk.Evaluable<Object>() {

                                        @Override
                                        public final Object eval() {
                                          return PappendASTPatterns.invoke(originCtx, Thunk.<NASTPatterns>transformUndecorate(tail), Thunk.<NASTPatterns>transformUndecorate(context.childDecoratedLazy(1)));
                                        }}));
                                    }}).eval();
                                }}).eval();
                            }}).eval();
                        }}).eval();
                    }
                    if (scrutineeNode instanceof PnilASTPattern) {
                      // An empty first list returns the second argument itself, undecorated, which
                      // ends the recursion without copying anything.
                      return (NASTPatterns) context.childDecorated(1).undecorate();
                    }
                    // Stops the loop before it asks for a forward that does not exist, and ends in
                    // the match failure instead.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return matchFail.eval();
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }}.eval(context, matchExpr.eval());
            }}).eval();
        }}).eval();
    } catch (Throwable t) {
      // Any Throwable raised while building the result, including the Perror failure, is rethrown
      // wrapped with this function's name.
      throw new TraceException("Error while evaluating function silver:rewrite:appendASTPatterns", t);
    }
  }

  /**
   * Adapts the generic NodeFactory call to invoke, taking the two arguments from the children
   * array at i_a and i_b and ignoring named arguments.
   */
  public static final class Factory extends NodeFactory<NASTPatterns> {

    @Override
    public final NASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PappendASTPatterns.invoke(originCtx, children[i_a], children[i_b]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a two-argument function from ASTPatterns and ASTPatterns to ASTPatterns: a
      // function constructor applied to the two argument types and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPatterns"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:appendASTPatterns";
    }

  }

  /**
   * Shared factory instance through which this function can be called as a value.
   */
  public static final NodeFactory<NASTPatterns> factory = new Factory();
}
