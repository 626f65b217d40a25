/*
 * Concatenates two pattern lists into one by walking the first list and rebuilding its elements in
 * front of the second. The first list is decorated and matched: a list with more elements keeps
 * its head and recurses on its tail, a single-element list becomes a head followed by the whole
 * second list, and an empty list simply yields the second list. Each rebuilt node gets a fresh
 * comma token with a placeholder location and takes the location of the first argument. The
 * recursive call sits inside a thunk, so the rest of the result is only built when it is demanded.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

public final class PappendPatternList extends FunctionNode {

  /**
   * Child indices used by getChild, getChildLazy and by the match code when it reads
   * childDecorated(0) and (1).
   */
  public static final int i_p1 = 0;
  public static final int i_p2 = 1;

  /**
   * The local attribute count and the arrays sized from it are static, so every instance of this
   * function shares the same slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_appendPatternList;
  public static final String[] occurs_local = new String[num_local_attrs];


  /**
   * One array per child, each sized for the inherited attributes of a pattern list; the static
   * block fills both before any instance runs.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


  /**
   * Both children use -1, meaning neither carries an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child starts as whatever was passed in, possibly a thunk, and is replaced by its forced
   * value the first time its getter is called.
   */
  private Object child_p1;
  private Object child_p2;
  static {
    childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NPatternList.num_inh_attrs];
  }

  public PappendPatternList(final Object c_p1, final Object c_p2) {
    super();
    this.child_p1 = c_p1;
    this.child_p2 = c_p2;
  }

  /**
   * Forces the stored value, casts it to a pattern list and writes it back, so later calls skip
   * the demand; a non-list value fails the cast here.
   */
  public final NPatternList getChild_p1() {
    NPatternList undecChild = (NPatternList)Util.demand(child_p1);
    child_p1 = undecChild;
    return undecChild;
  }

  public final NPatternList getChild_p2() {
    NPatternList undecChild = (NPatternList)Util.demand(child_p2);
    child_p2 = undecChild;
    return undecChild;
  }

  /**
   * Any index other than 0 or 1 returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_p1();
      case 1: return getChild_p2();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_p1;
      case 1: return child_p2;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so this returns null for any index.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * The key indexes the shared static array directly, so a key outside 0 to num_local_attrs minus
   * one throws.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:extension:patternmatching:appendPatternList";
  }


  /**
   * Builds a node for the two arguments, decorates it, and matches on the first list. Worked case:
   * p1 = more(a, one(b)) and p2 = one(c) gives more(a, append(one(b), one(c))), which becomes
   * more(a, more(b, one(c))), so the elements come out as a, b, c.
   */
  public static NPatternList invoke(final OriginContext originCtx, final Object c_p1, final Object c_p2) {
    try {
      // Decorating here lets the match read both children as decorated nodes through the same
      // context.
      final DecoratedNode context = (DecoratedNode)(new PappendPatternList(c_p1, c_p2)).decorate(originCtx);
      return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
        public final NPatternList eval() {
          // The scrutinee is the decorated first list, child 0; it is only decorated when the
          // match below asks for it.
          final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              return context.childDecorated(0);
            }
          });
          return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
            public final NPatternList eval() {
              // Raised when the first list, even after following all forwards, is none of the
              // three list shapes; Perror stops evaluation with that message.
              final Thunk<NPatternList> matchFail = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                public final NPatternList eval() {
                  return (NPatternList)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:1201:4\n"))));
                }
              });
              return new PatternLazy<DecoratedNode, NPatternList>() {
                public final NPatternList eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Tries the shapes on the current node; if none fits and the node forwards, the
                  // loop retries on the forwarded node, so a list form that forwards to one of
                  // these shapes is still handled.
                  for (;;) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    {
                      Node scrutineeNode = scrutinee.getNode();
                      // A list of two or more: head at child 0, comma token at child 1, tail at
                      // child 2, each read lazily.
                      if (scrutineeNode instanceof PpatternList_more) {
                        final Thunk<DecoratedNode> headMore = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        final Thunk<TComma_t> commaMore = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
                          public final TComma_t eval() {
                            return (TComma_t)scrutinee.childAsIs(1);
                          }
                        });
                        final Thunk<DecoratedNode> tailMore = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(2);
                          }
                        });
                        return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                          public final NPatternList eval() {
                            final Thunk<NPatternList> matchFail2 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                              public final NPatternList eval() {
                                return (NPatternList)(matchFail.eval());
                              }
                            });
                            return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                              public final NPatternList eval() {
                                final Thunk<NPatternList> matchFail3 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                                  public final NPatternList eval() {
                                    return (NPatternList)(matchFail2.eval());
                                  }
                                });
                                return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                                  public final NPatternList eval() {
                                    final Thunk<NPatternList> matchFail4 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                                      public final NPatternList eval() {
                                        return (NPatternList)(matchFail3.eval());
                                      }
                                    });
                                    return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                                      public final NPatternList eval() {
                                        final Thunk<DecoratedNode> tailCopy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          public final DecoratedNode eval() {
                                            return (DecoratedNode)(tailMore.eval());
                                          }
                                        });
                                        return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                                          public final NPatternList eval() {
                                            final Thunk<DecoratedNode> headCopy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                              public final DecoratedNode eval() {
                                                return (DecoratedNode)(headMore.eval());
                                              }
                                            });
                                            // Rebuilds the node with the same head and a new
                                            // comma; the tail becomes append(tail, p2), so the
                                            // recursion shrinks the first list by one element per
                                            // step and ends at the nil or one case.
                                            return new PpatternList_more(false, Thunk.transformUndecorate(headCopy), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            public final Object eval(){
                                              // The comma is rebuilt rather than copied, with a
                                              // placeholder location from PbogusLoc.
                                              return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            public final Object eval(){
                                              // The second argument is passed on unchanged at each
                                              // step, so it is attached once, after the last
                                              // element of the first list.
                                              return PappendPatternList.invoke(originCtx, Thunk.transformUndecorate(tailCopy), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            public final Object eval(){
                                              // The new node's location is that of the original
                                              // first argument, found through the term that was
                                              // decorated as child 0.
                                              return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(0))))).getAnno_silver_core_location();
                                            }}));
                                          }
                                        }
                                        ).eval();
                                      }
                                    }
                                    ).eval();
                                  }
                                }
                                ).eval();
                              }
                            }
                            ).eval();
                          }
                        }
                        ).eval();
                      }
                      // An empty first list returns the second list as is, undecorated, so
                      // append(nil, p2) is p2.
                      if (scrutineeNode instanceof PpatternList_nil) {
                        return (NPatternList)(context.childDecorated(1).undecorate());
                      }
                      // A single element becomes a more node whose tail is the whole second list,
                      // with no further recursion.
                      if (scrutineeNode instanceof PpatternList_one) {
                        final Thunk<DecoratedNode> headOne = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                          public final NPatternList eval() {
                            final Thunk<NPatternList> matchFail5 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                              public final NPatternList eval() {
                                return (NPatternList)(matchFail.eval());
                              }
                            });
                            return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                              public final NPatternList eval() {
                                final Thunk<DecoratedNode> headOneCopy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  public final DecoratedNode eval() {
                                    return (DecoratedNode)(headOne.eval());
                                  }
                                });
                                // Same shape as the more case, but the undecorated second list is
                                // used directly as the tail.
                                return new PpatternList_more(false, Thunk.transformUndecorate(headOneCopy), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval(){
                                  return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
                                }}), Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval(){
                                  return ((Alocation)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(0))))).getAnno_silver_core_location();
                                }}));
                              }
                            }
                            ).eval();
                          }
                        }
                        ).eval();
                      }
                    }
                    // With no forward left, the node matched none of the shapes and the match
                    // error is raised.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (NPatternList)(matchFail.eval());
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (DecoratedNode)(matchExpr.eval()));
            }
          }
          ).eval();
        }
      }
      ).eval();
    } catch (Throwable t) {
      // Any failure, including the match error above, is wrapped in a TraceException that names
      // this function, so the cause is kept in the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:appendPatternList", t);
    }
  }

  /**
   * Lets the function be called through the generic node-factory interface with a positional
   * argument array.
   */
  public static final class Factory extends NodeFactory<NPatternList> {
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first two positional children are used; named arguments are ignored.
      return PappendPatternList.invoke(originCtx, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // The type is a function from two pattern lists to a pattern list.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }

    public final String toString() {
      return "silver:compiler:extension:patternmatching:appendPatternList";
    }
  }

  /**
   * One shared factory instance is enough because the factory holds no state.
   */
  public static final NodeFactory<NPatternList> factory = new Factory();

}
