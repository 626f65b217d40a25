/*
 * Computes the first element of a deque as a lazily evaluated function node. `invoke` wraps the
 * argument in a new `Phead`, decorates it, and pattern-matches the decorated child. It follows
 * forwards until it reaches a `Pdeque` node. It then returns the head of that node's first list,
 * or the head of its second list when the first is empty. Failed matches pass through a chain of
 * fallback thunks that end in `Perror`, and any `Throwable` raised on the way is rethrown as a
 * `TraceException` naming the function.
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

/**
 * Function node with exactly one child, the deque argument, stored in `child_q` and read through
 * the generic child accessors that the runtime uses.
 */
public final class Phead extends FunctionNode {

  /**
   * Stores the argument as given, forced or not; it is only demanded when `getChild_q` is called.
   */
  public Phead(final Object c_q) {
    super();
    this.child_q = c_q;
  }
  /**
   * Index of the single child, matching case 0 in `getChild` and `getChildLazy`.
   */
  public static final int i_q = 0;
  /**
   * The local attribute count comes from `Init`, and it sizes every per-local array below, so they
   * must agree with it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_head;
  public static final String[] occurs_local = new String [Phead.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    Phead.childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];

  }
  public static final Lazy[] localAttributes = new Lazy[Phead.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Phead.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Phead.num_local_attrs][];
  /**
   * Holds one entry, for the single child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[Phead.num_local_attrs];

  /**
   * Holds the argument either as a lazy value or, after `getChild_q` has run, as the forced
   * `NDeque`.
   */
  private Object child_q;
  public final NDeque getChild_q() {
    // `Util.demand` forces the stored value, and writing it back caches the result, so later calls
    // skip the forcing step.
    final NDeque tmp = (NDeque) Util.demand(this.child_q);
    this.child_q = tmp;
    return tmp;
  }
  /**
   * Index 0 returns the forced child; any other index returns null because the node has only one
   * child.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild_q();
      default: return null;
    }
  }
  /**
   * Unlike `getChild`, this returns the field as it stands, so it may be the unevaluated value.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_q;
      default: return null;
    }
  }
  /**
   * Returns null for every index, because no child here has a decoration site.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * Each of these lookups reads the shared static tables, so every `Phead` instance sees the same
   * attribute entries.
   */
  public Lazy[] getLocalInheritedAttributes(final int localIndex) {
    return Phead.localInheritedAttributes[localIndex];
  }
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return Phead.childInheritedAttributes[childIndex];
  }
  public Lazy getLocal(final int childIndex) {
    return Phead.localAttributes[childIndex];
  }
  public Lazy getLocalDecSite(final int i) {
    return Phead.localDecSites[i];
  }
  /**
   * Reads the static count through the instance, so it equals `Phead.num_local_attrs`.
   */
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int attrIndex) {
    return Phead.occurs_local[attrIndex];
  }
  public String getName() {
    return "silver:util:deque:head";
  }
  /**
   * Builds and decorates the node first, then evaluates the returned thunk right away, so the
   * result is computed at call time rather than left lazy.
   */
  public static Object invoke(final OriginContext originCtx, final Object c_q) {
    try {
    final DecoratedNode context = new Phead(c_q).decorate(originCtx);
    return new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Lazily decorates child 0, the deque argument, which is the scrutinee for the whole
        // match.
        final Thunk<DecoratedNode> x = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode) context.childDecorated(0);
          }
        });
        // This is the final fallback for every nested match: evaluating it raises the error
        // through `Perror`.
        final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return (Object) new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                {
                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      final StringCatter str = (StringCatter) new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:27:9\n");
                      return Perror.invoke(originCtx, str);
                    }
                  });
                  // This is the message a caller sees when both lists are empty or no `Pdeque` is
                  // reached.
                  final StringCatter message = (StringCatter) new StringCatter("Requested head of empty deque");
                  return Perror.invoke(originCtx, message);
                }
              }
            }).eval();
          }
        });
        // Loops over the scrutinee. A `Pdeque` returns from inside the match, a node with a
        // forward is replaced by its forward, and any other node falls to `matchFail`.
        return new PatternLazy<DecoratedNode, Object>() {
          public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while (true) {
              {
                final DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.getNode();
                // Children 1 and 3 of a `Pdeque` are the two lists used below; children 0 and 2
                // are only wrapped, never evaluated.
                if ((scrutineeNode instanceof Pdeque)) {
                  new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                    public final Integer eval() {
                      return (Integer) ((DecoratedNode)scrutinee).childAsIs(0);
                    }
                  });
                  // This is the first list, matched before the second.
                  final Thunk<ConsCell> listTmp = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      return (ConsCell) ((DecoratedNode)scrutinee).childAsIs(1);
                    }
                  });
                  new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                    public final Integer eval() {
                      return (Integer) ((DecoratedNode)scrutinee).childAsIs(2);
                    }
                  });
                  // This is the second list, matched only when the first list is empty.
                  final Thunk<ConsCell> listTmp2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      return (ConsCell) ((DecoratedNode)scrutinee).childAsIs(3);
                    }
                  });
                  // `matchFail2` and `matchFail3` each delegate one level outward, so any failure
                  // inside the list matches ends at `matchFail`.
                  final Thunk<Object> matchFail2 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (Object) matchFail.eval();
                    }
                  });
                  final Thunk<Object> matchFail3 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (Object) matchFail2.eval();
                    }
                  });
                  // The head is taken from the first list, or from the second list when the first is empty
                  return new PatternLazy<ConsCell, Object>() {
                    public final Object eval(final DecoratedNode context, ConsCell scrutinee) {
                      {
                        // A non-empty first list gives its head. For first list [3, 4] and second
                        // list [7, 8], the result is 3, and the second list is never evaluated.
                        if ((scrutinee.nil()) == false) {
                          final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (Object) scrutinee.head();
                            }
                          });
                          new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell) scrutinee.tail();
                            }
                          });
                          // Each of these fallbacks delegates to the previous one, so the chain
                          // ends at `matchFail` through `matchFail3`.
                          final Thunk<Object> matchFail4 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (Object) matchFail3.eval();
                            }
                          });
                          final Thunk<Object> matchFail5 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (Object) matchFail4.eval();
                            }
                          });
                          final Thunk<Object> matchFail6 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (Object) matchFail5.eval();
                            }
                          });
                          return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              {
                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return matchFail6.eval();
                                  }
                                });
                                final Thunk<Object> x2 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return x.eval();
                                  }
                                });
                                return x2.eval();
                              }
                            }
                          }).eval();
                        }
                        // The first list is empty here, so the result depends on the second list.
                        if (scrutinee.nil()) {
                          final Thunk<Object> matchFail7 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (Object) matchFail3.eval();
                            }
                          });
                          return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              {
                                final Thunk<Object> matchFail8 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return (Object) matchFail7.eval();
                                  }
                                });
                                // Matches the second list. For first list [] and second list [7,
                                // 8], this returns 7; if both are empty, it falls through to
                                // `matchFail8`.
                                return new PatternLazy<ConsCell, Object>() {
                                  public final Object eval(final DecoratedNode context, ConsCell scrutinee) {
                                    {
                                      if ((scrutinee.nil()) == false) {
                                        final Thunk<Object> x3 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return (Object) scrutinee.head();
                                          }
                                        });
                                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell) scrutinee.tail();
                                          }
                                        });
                                        final Thunk<Object> matchFail9 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return (Object) matchFail8.eval();
                                          }
                                        });
                                        return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            {
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  return matchFail9.eval();
                                                }
                                              });
                                              final Thunk<Object> x4 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  return x3.eval();
                                                }
                                              });
                                              return x4.eval();
                                            }
                                          }
                                        }).eval();
                                      }
                                      // Second list empty: `matchFail8` goes to `matchFail7`, then
                                      // `matchFail3`, and so on to `matchFail`, which raises
                                      // "Requested head of empty deque".
                                      return matchFail8.eval();
                                    }
                                  }
                                }.eval(context, (ConsCell) (listTmp2.eval()));
                              }
                            }
                          }).eval();
                        }
                        return matchFail3.eval();
                      }
                    }
                  }.eval(context, (ConsCell) (listTmp.eval()));
                }
                // A node that is neither a `Pdeque` nor forwarding cannot supply a head, so the
                // match fails.
                if (scrutineeNode.hasForward() == false) {
                  return matchFail.eval();
                }
                // Moves to the forwarded tree and repeats the `Pdeque` test on it.
                scrutineeIter = scrutineeIter.forward();
              }
            }
          }
        }.eval(context, (DecoratedNode) (x.eval()));
      }
    }).eval();
    } catch (Throwable t) {
      // Wraps every failure, including the `Perror` from an empty deque, with this function's name
      // so that nested call traces show where it happened.
      throw new TraceException("Error while evaluating function silver:util:deque:head",t);
    }
  }
  // Factory representing the function node
  public static final NodeFactory<? extends Object> factory = new Factory();

  // Final class for the factory
  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes positional child 0 as the deque argument and ignores the named-argument array.
      return Phead.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // One fresh type variable is shared by the parameter and the result, which makes the type
      // Deque of a to a.
      VarTypeRep freshTypeVar = new VarTypeRep();
      // `FunctionTypeRep(1, {})` declares one positional parameter and no named ones; the inner
      // application supplies the parameter type and the outer one the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar)), freshTypeVar);
    }
    @Override
    public final String toString() {
      // Matches `getName`, so the factory and its nodes report the same function name.
      return "silver:util:deque:head";
    }
  }
}
