/*
 * Flattens a pattern list into the sub-patterns of its production-application patterns. For
 * example [p(a,b), x, q(c)] gives [a,b,c]. invoke decorates the argument, collects its top-level
 * patterns and maps each through the anonymous lambda. A production application, or a pattern that
 * forwards to one, contributes the patterns inside its parentheses, and any other pattern
 * contributes nothing. foldr with append concatenates the per-pattern lists in order, and
 * makePatternListFromListofPatterns rebuilds a PatternList that carries the location of the
 * original argument.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;

public final class PextractSubPatternListsFromProdPatterns extends FunctionNode {
  /**
   * Index of the only child, pl, as used by getChild, getChildLazy and childInheritedAttributes.
   */
  public static final int i_pl = 0;
  // silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns pl::NPatternList  ==>  NPatternList 
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns;
  /**
   * Every local-attribute table is sized by the same Init count for this function and is indexed
   * by the local key in getLocal, getLocalDecSite, getNameOfLocalAttr and
   * getLocalInheritedAttributes.
   */
  public static final String[] occurs_local = new String[Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns];
  /**
   * One slot per child. The static block fills slot 0 with room for every inherited attribute of
   * PatternList, so decorating pl has a table to read from.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns];
  public static final common.Lazy[] localDecSites = new common.Lazy[Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns];;
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns][];
  /**
   * One entry per child, matching the child count of one reported by getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};;
  public static final int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns];
  static {
    childInheritedAttributes[0] = new common.Lazy[NPatternList.num_inh_attrs];
  }

  /**
   * Stores the argument as given, which may be an unevaluated thunk; nothing is forced here.
   */
  public PextractSubPatternListsFromProdPatterns(final Object c_pl) {
    super();
    child_pl = c_pl;
  }

  private Object child_pl;
  public final NPatternList getChild_pl() {
    // demand forces the stored value if it is still lazy. Writing the result back into child_pl
    // means later calls reuse the forced NPatternList instead of evaluating again.
    NPatternList tmp_pl = (NPatternList) common.Util.demand(child_pl);
    child_pl = tmp_pl;
    return tmp_pl;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists and is returned forced; any other index yields null.
    switch (index) {
    case 0: return getChild_pl();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored value without forcing it, so it is still a thunk until getChild_pl has
    // run once.
    case 0: return child_pl;
    default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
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
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns";
  }

  public static NPatternList invoke(final OriginContext originCtx, final Object c_pl)  {
    // Any Throwable raised while building or evaluating the result is rethrown as a TraceException
    // that names this function, which adds a frame to the evaluation trace.
    try {
      // Wrapping the argument in a node and decorating it gives context. Its childDecoratedLazy(0)
      // supplies the decorated pl, both for collecting patterns and for recovering the location
      // used below.
      common.DecoratedNode context = (new PextractSubPatternListsFromProdPatterns(c_pl)).decorate(originCtx);
      // The outer call receives the flattened list of patterns plus a location thunk, and returns
      // the new PatternList. Everything inside is lazy until that function demands it.
      return (NPatternList)PmakePatternListFromListofPatterns.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The seed is nil and the step is List append, so the per-pattern lists are joined left
          // to right; [[a,b],[],[c]] becomes [a,b,c], and an empty pl yields nil.
          return common.Util.uncheckedCast(Pfoldr.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
            }
          }), ConsCell.nil, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // map applies the lambda below to each top-level pattern collected from pl, giving a
              // list of lists.
              return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
                new NodeFactory<ConsCell>() {
                  @Override
                  public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                    return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        // Lazily takes the lambda's single argument, the pattern being examined.
                        final common.Thunk<NPattern> matchExpr = new common.Thunk<NPattern>(new common.Thunk.Evaluable<NPattern>() {
                          public final NPattern eval() {
                            return (NPattern) common.Util.demandIndex(lambdaArgs, 0);
                          }
                        });
                        return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            // Any pattern other than a production application contributes no sub-patterns
                            final common.Thunk<ConsCell> matchFail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        return (ConsCell)common.Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:56:25\n")));
                                      }
                                    });
                                    return ConsCell.nil;
                                  }
                                })
                                .eval();
                              }
                            });
                            // Matches on the decorated pattern. Each pass tests the current node
                            // for a production application and otherwise follows its forward, so
                            // the loop ends either in a match or at a node without a forward. The
                            // pattern is decorated with context and no inherited attributes before
                            // the first pass.
                            return new PatternLazy<common.DecoratedNode, ConsCell>() {
                              @Override
                              public final ConsCell eval(final common.DecoratedNode context,
                                                         common.DecoratedNode scrutineeIter) {
                                while (true) {
                                  final common.DecoratedNode scrutinee = scrutineeIter;
                                  final Node scrutineeNode = scrutinee.getNode();
                                  // A production application has four children. Child 2 is the
                                  // parenthesised sub-pattern list; children 1 and 3 are the
                                  // parenthesis tokens.
                                  if (scrutineeNode instanceof PprodAppPattern) {
                                    new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                      public final common.DecoratedNode eval() {
                                        return scrutinee.childDecorated(0);
                                      }
                                    });
                                    new common.Thunk<TLParen_t>(new common.Thunk.Evaluable<TLParen_t>() {
                                      public final TLParen_t eval() {
                                        return (TLParen_t)scrutinee.childAsIs(1);
                                      }
                                    });
                                    // Lazily decorated child 2, the sub-pattern list whose
                                    // patterns become this lambda's result.
                                    final common.Thunk<common.DecoratedNode> pvPs = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                      public final common.DecoratedNode eval() {
                                        return scrutinee.childDecorated(2);
                                      }
                                    });
                                    new common.Thunk<TRParen_t>(new common.Thunk.Evaluable<TRParen_t>() {
                                      public final TRParen_t eval() {
                                        return (TRParen_t)scrutinee.childAsIs(3);
                                      }
                                    });
                                    return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        // matchFail2, matchFail3 and matchFail4 each delegate to
                                        // the one before. A failure at any nesting level therefore
                                        // ends in matchFail, which yields nil.
                                        final common.Thunk<ConsCell> matchFail2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell)matchFail.eval();
                                          }
                                        });
                                        return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            final common.Thunk<ConsCell> matchFail3 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                              public final ConsCell eval() {
                                                return (ConsCell)matchFail2.eval();
                                              }
                                            });
                                            return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                              public final ConsCell eval() {
                                                final common.Thunk<ConsCell> matchFail4 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                                  public final ConsCell eval() {
                                                    return (ConsCell)matchFail3.eval();
                                                  }
                                                });
                                                return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                                  public final ConsCell eval() {
                                                    new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                                      public final ConsCell eval() {
                                                        return (ConsCell)matchFail4.eval();
                                                      }
                                                    });
                                                    return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                                      public final ConsCell eval() {
                                                        final common.Thunk<common.DecoratedNode> ps = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                                          public final common.DecoratedNode eval() {
                                                            return (common.DecoratedNode)pvPs.eval();
                                                          }
                                                        });
                                                        // Undecorates the sub-pattern list and collects its
                                                        // patterns onto nil, so p(a,b) yields [a,b] and p()
                                                        // yields nil.
                                                        return PcollectPatternsFromPatternList.invoke(originCtx, common.Thunk.transformUndecorate(ps), ConsCell.nil);
                                                      }
                                                    })
                                                    .eval();
                                                  }
                                                })
                                                .eval();
                                              }
                                            })
                                            .eval();
                                          }
                                        })
                                        .eval();
                                      }
                                    })
                                    .eval();
                                  }
                                  // A non-matching node with no forward means the pattern is not a
                                  // production application, and it yields nil through matchFail.
                                  // Otherwise the loop retries on the forwarded node, so a pattern
                                  // that forwards to a production application is still unpacked.
                                  if (!scrutineeIter.getNode().hasForward()) {
                                    return (ConsCell)matchFail.eval();
                                  }
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }.eval(context, ((NPattern)matchExpr.eval()).decorate(context, (Lazy[]) null));
                          }
                        })
                        .eval();
                      }
                    })
                    .eval();
                  }
                  // Describes the lambda as a one-argument function from Pattern to a list of
                  // Pattern.
                  public final common.TypeRep getType() {
                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
                  }
                  @Override
                  public final String toString() {
                   // Names the lambda by its source position in place of a generated class name.
                   return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:56:8";
                  }
                }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object> () {
                  public final Object eval() {
                    // The list being mapped: patterns collected from the undecorated pl,
                    // accumulated onto nil.
                    return (ConsCell)common.Util.uncheckedCast(PcollectPatternsFromPatternList.invoke(originCtx, common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), ConsCell.nil));
                  }
                })
              }, null);
            }
          })
          ));
        }
      })
      , new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The new PatternList takes the location of the term that was decorated as pl, so the
          // result points at the same source span as the input.
          return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(0)))).getAnno_silver_core_location();
        }
      })
      );
    } catch (final Throwable t) {throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns", t);
    }
  }

  /**
   * Adapts the generic children-array call form to invoke, passing children[0] as pl; named
   * arguments are not used.
   */
  public static final class Factory extends NodeFactory<NPatternList> {
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PextractSubPatternListsFromProdPatterns.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Reports the function type PatternList to PatternList.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }

    @Override
    public final String toString() {
     return "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns";
    }
  }

  /**
   * A single shared factory instance for callers that need this function as a value.
   */
  @SuppressWarnings("unused")
  public static final NodeFactory<NPatternList> factory = new Factory();
}
