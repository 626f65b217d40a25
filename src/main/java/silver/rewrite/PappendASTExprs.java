/*
 * Implements the function appendASTExprs, which concatenates two ASTExprs lists. It returns `b`
 * when `a` is nil, and otherwise conses the head of `a` onto an append of the tail of `a` with
 * `b`. invoke decorates a temporary node holding both arguments so it can reach them as decorated
 * children, then pattern matches on child `a`. If that node is neither a cons nor a nil, the match
 * is retried on its forward, and a node with no forward raises an error via Perror. The recursive
 * call sits inside a Thunk, so the rest of the result list is built only when something demands
 * it.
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

public final class PappendASTExprs extends FunctionNode {
  /**
   * Positions of the two list arguments, used when fetching decorated children in invoke.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendASTExprs;

  public static final String occurs_local[] = new String[PappendASTExprs.num_local_attrs];

  /**
   * One row per argument; the static block sizes each row to the ASTExprs inherited-attribute
   * count, and no entries are set in this class.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy[PappendASTExprs.num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[PappendASTExprs.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[PappendASTExprs.num_local_attrs][];
  static {
    PappendASTExprs.childInheritedAttributes[0] = new Lazy[silver.rewrite.NASTExprs.num_inh_attrs];
    PappendASTExprs.childInheritedAttributes[1] = new Lazy[silver.rewrite.NASTExprs.num_inh_attrs];
  }

  /**
   * The entries for both children are -1.
   */
  public static final int childInhContextTypeVars[] = new int[] { -1, -1 };
  public static final int localInhContextTypeVars[] = new int[PappendASTExprs.num_local_attrs];

  private Object child_a;
  private Object child_b;

  public PappendASTExprs(final Object c_a, final Object c_b) {
    this.child_a = c_a;
    this.child_b = c_b;
  }

  /**
   * Forces the stored argument and casts it to NASTExprs, caching the result so it is evaluated at
   * most once.
   */
  public final NASTExprs getChild_a() {
    final NASTExprs result = (NASTExprs)common.Util.<common.Node>demand(this.child_a);
    this.child_a = result;
    return result;
  }

  public final NASTExprs getChild_b() {
    final NASTExprs result = (NASTExprs)common.Util.<common.Node>demand(this.child_b);
    this.child_b = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case PappendASTExprs.i_a:
      return this.getChild_a();
    case PappendASTExprs.i_b:
      return this.getChild_b();
    default:
      return null;
    }
  }

  /**
   * Returns the stored argument unforced, which may be a pending computation.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case PappendASTExprs.i_a:
      return this.child_a;
    case PappendASTExprs.i_b:
      return this.child_b;
    default:
      return null;
    }
  }

  /**
   * No child has a declaration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PappendASTExprs.localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return PappendASTExprs.childInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return PappendASTExprs.localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return PappendASTExprs.localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PappendASTExprs.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PappendASTExprs.occurs_local[index];
  }

  public String getName() {
    return "silver:rewrite:appendASTExprs";
  }

  /**
   * Runs the match on `a` and wraps any failure, including the Perror raised on a failed match, in
   * a TraceException naming this function.
   */
  public static NASTExprs invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
    try {
      // Decorating gives access to childDecorated and childDecoratedLazy for `a` and `b`.
      final DecoratedNode context = new PappendASTExprs(c_a, c_b).decorate(originCtx);
      return (NASTExprs)(new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
        public final NASTExprs eval() {
          // Child `a` is decorated only when the match actually starts.
          final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              return context.childDecorated(PappendASTExprs.i_a);
            }
          });
          return ((NASTExprs)((new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
            public final NASTExprs eval() {
              // Built lazily, so the Perror call fires only if no case matches.
              final Thunk<NASTExprs> matchFail = new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
                public final NASTExprs eval() {
                  return ((NASTExprs)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:486:4\n")))));
                }
              });
              return new PatternLazy<DecoratedNode, NASTExprs>() {
                public final NASTExprs eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    // Cons case: the head and tail are child 0 and child 1 of the matched node,
                    // each decorated only on demand.
                    if (scrutineeNode instanceof PconsASTExpr) {
                      final Thunk<DecoratedNode> headSrc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      final Thunk<DecoratedNode> tailSrc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(1);
                        }
                      });
                      return ((NASTExprs)((new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
                        public final NASTExprs eval() {
                          // The inner failure path delegates to the outer matchFail.
                          final Thunk<NASTExprs> matchFailInner = new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
                            public final NASTExprs eval() {
                              return ((NASTExprs)(matchFail.eval()));
                            }
                          });
                          return ((NASTExprs)((new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
                            public final NASTExprs eval() {
                              new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
                                public final NASTExprs eval() {
                                  return ((NASTExprs)(matchFailInner.eval()));
                                }
                              });
                              return ((NASTExprs)((new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
                                public final NASTExprs eval() {
                                  final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return ((DecoratedNode)(tailSrc.eval()));
                                    }
                                  });
                                  return ((NASTExprs)((new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
                                    public final NASTExprs eval() {
                                      final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                        public final DecoratedNode eval() {
                                          return ((DecoratedNode)(headSrc.eval()));
                                        }
                                      });
                                      // head :: appendASTExprs(tail, b)
                                      return new PconsASTExpr(false, Thunk.transformUndecorate(head), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        // Undecorates the tail and passes `b` lazily through
                                        // childDecoratedLazy, so neither is decorated until the
                                        // recursive match needs it. For example, with a = [x, y]
                                        // and b = [z], the result is cons(x, pending). Forcing
                                        // that gives cons(y, pending), and forcing again reaches
                                        // the nil case and yields [z].
                                        public final Object eval() {
                                          return PappendASTExprs.invoke(originCtx, Thunk.transformUndecorate(tail), Thunk.transformUndecorate(context.childDecoratedLazy(PappendASTExprs.i_b)));
                                        }
                                      }));
                                    }
                                  })).eval()));
                                }
                              })).eval()));
                            }
                          })).eval()));
                        }
                      })).eval()));
                    }
                    // Nil case: returns `b` undecorated, so appending nil to `b` yields the node
                    // of `b` itself.
                    if (scrutineeNode instanceof PnilASTExpr) {
                      return ((NASTExprs)(context.childDecorated(PappendASTExprs.i_b).undecorate()));
                    }
                    // Reached only when the node matched neither production. Without a forward the
                    // match fails; otherwise the loop repeats the two production tests on the
                    // forwarded node.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return ((NASTExprs)(matchFail.eval()));
                    }
                    // retry the match on the forward
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, ((DecoratedNode)(matchExpr.eval())));
            }
          })).eval()));
        }
      })).eval();
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:rewrite:appendASTExprs", t);
    }
  }

  /**
   * Shared factory instance for the function.
   */
  public static final NodeFactory<NASTExprs> factory = new PappendASTExprs.Factory();

  public static final class Factory extends NodeFactory<NASTExprs> {
    /**
     * Passes children[0] as `a` and children[1] as `b`; the named-argument array is not read.
     */
    public final NASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PappendASTExprs.invoke(originCtx, children[0], children[1]);
    }
    /**
     * Curried type ASTExprs -> ASTExprs -> ASTExprs; the empty array means no named parameters.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String [] {
    }), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs"));
    }
    public final String toString() { return "silver:rewrite:appendASTExprs"; }
  }
}
