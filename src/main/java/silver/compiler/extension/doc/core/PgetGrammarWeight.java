/*
 * Finds a grammar's weight in a list of documentation settings, returning the Integer held by the
 * first setting that is, or forwards to, a grammarWeightConfig, or 0 when none does. A call to
 * invoke wraps the list in a PgetGrammarWeight node, decorates it, and matches the list lazily
 * through nested Thunks. For a non-empty list it decorates the head and follows its forward chain
 * looking for PgrammarWeightConfig; if the chain ends without one, it recurses on the tail. The
 * static arrays and overrides describe the single child and the locals to the common runtime, and
 * Factory exposes the function along with its type.
 */
package silver.compiler.extension.doc.core;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.exceptions.TraceException;

/**
 * Function node with one child, the settings list, stored as a possibly unevaluated Object until
 * demanded.
 */
public final class PgetGrammarWeight extends FunctionNode {

/**
 * Index of the only child, used by getChild, getChildLazy and context.childAsIs(0) in invoke.
 */
public static final int i_args = 0;
/**
 * Sizes the local-attribute arrays below, so each key passed to the lookup methods must stay under
 * this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getGrammarWeight;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * A single slot, matching the one child reported by getNumberOfChildren.
 */
public static final  Lazy[][] childInheritedAttributes = new  Lazy[1][];
public static final  Lazy[] localAttributes = new  Lazy[num_local_attrs];
public static final  Lazy[] localDecSites = new  Lazy[num_local_attrs];
public static final  Lazy[][] localInheritedAttributes = new  Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, after getChild_args, the ConsCell it produced.
   */
  private Object args;

  public PgetGrammarWeight(final Object args) {
    super();
    this.args = args;
  }

  /**
   * Forces the stored value and caches it in the field, so repeated calls do not evaluate it
   * again.
   */
  public final common.ConsCell getChild_args() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(args);
    args = result;
    return result;
  }

  /**
   * Returns the forced list for index 0 and null for any other index.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_args:
        return getChild_args();
      default:
        return null;
    }
  }


  /**
   * Returns the field without forcing it, so the caller may receive an unevaluated value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_args:
        return this.args;
      default:
        return null;
    }
  }


  /**
   * The child has no declaration site, so every index yields null.
   */
  @Override
public Lazy getChildDecSite(final int index) {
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
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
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

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:getGrammarWeight";
  }

  /**
   * Returns the weight of the first matching setting, or 0. For example, [s,
   * grammarWeightConfig(5), grammarWeightConfig(9)], where s does not match, skips s, matches the
   * second element and returns 5, and the third element is never examined; an empty list gives 0.
   */
  public static Integer invoke(final common.OriginContext originCtx, final Object args) {
    try {
      // Decoration makes the list readable as child 0 of this context inside the match.
      final common.DecoratedNode context = new PgetGrammarWeight(args).decorate(originCtx);
      return (Integer)
          new common.Thunk<Integer>(
          new common.Thunk.Evaluable<Integer>() {

          @Override
          public final Integer eval() {

              // Fetches the list only once the outer match evaluates this thunk.
              final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(
                new common.Thunk.Evaluable<common.ConsCell>() {

                @Override
                public final common.ConsCell eval() {
                  return ((common.ConsCell) context.childAsIs(0));
                }
              });

              return (Integer)new common.Thunk<Integer>(
              new common.Thunk.Evaluable<Integer>() {

              @Override
              public final Integer eval() {
                // Error result for a list that is neither nil nor non-nil, and the final step of
                // the failure chain built below.
                final common.Thunk<Integer> failWeight = new common.Thunk<Integer>(
                  new common.Thunk.Evaluable<Integer>() {

                  @Override
                  public final Integer eval() {
                    return ((Integer)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:116:9\n"))));
                  }
                });

                // Matches the list: a non-empty list goes through head and tail, and nil gives 0.
                return new common.PatternLazy<common.ConsCell, Integer>() {
                  @Override
                  public final Integer eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                    common.ConsCell scrutinee = scrutineeIter;
                    if (!scrutineeIter.nil()) {

                      // Head and tail are deferred, so the tail is only read if the head is not a
                      // weight config.
                      final common.Thunk<silver.compiler.extension.doc.core.NDocConfigSetting> setting = new common.Thunk<silver.compiler.extension.doc.core.NDocConfigSetting>(
                          new common.Thunk.Evaluable<silver.compiler.extension.doc.core.NDocConfigSetting>() {

                          @Override
                          public final silver.compiler.extension.doc.core.NDocConfigSetting eval() {
                            return ((silver.compiler.extension.doc.core.NDocConfigSetting) scrutinee.head());
                          }
                         });

                      final common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(
                          new common.Thunk.Evaluable<common.ConsCell>() {

                          @Override
                          public final common.ConsCell eval() {
                            return ((common.ConsCell) scrutinee.tail());
                          }
                         });

                      return (Integer)new common.Thunk<Integer>(
                      new common.Thunk.Evaluable<Integer>() {

                      @Override
                      public final Integer eval() {
                        // Used when the head does not match: evaluates to the weight found in the
                        // tail, which keeps the search in list order.
                        final common.Thunk<Integer> failSetting = new common.Thunk<Integer>(
                          new common.Thunk.Evaluable<Integer>() {

                          @Override
                          public final Integer eval() {
                            return ((Integer)new common.Thunk<Integer>(
                            new common.Thunk.Evaluable<Integer>() {

                            @Override
                            public final Integer eval() {
                              final common.Thunk<Integer> failInner = new common.Thunk<Integer>(
                                new common.Thunk.Evaluable<Integer>() {

                                @Override
                                public final Integer eval() {
                                  return ((Integer)failWeight.eval());
                                }
                              });
                              return (Integer)new common.Thunk<Integer>(
                              new common.Thunk.Evaluable<Integer>() {

                              @Override
                              public final Integer eval() {
                                new common.Thunk<Integer>(
                                new common.Thunk.Evaluable<Integer>() {

                                @Override
                                public final Integer eval() {
                                  return ((Integer)failInner.eval());
                                }
                                });
                                return (Integer)new common.Thunk<Integer>(
                                new common.Thunk.Evaluable<Integer>() {

                                @Override
                                public final Integer eval() {
                                  final common.Thunk<common.ConsCell> restArgs = new common.Thunk<common.ConsCell>(
                                    new common.Thunk.Evaluable<common.ConsCell>() {

                                    @Override
                                    public final common.ConsCell eval() {
                                      return ((common.ConsCell) rest.eval());
                                    }
                                  });
                                  // Recursive call on the tail only; unlike the title lookup,
                                  // there is no fallback argument, because the empty case is the
                                  // constant 0.
                                  return (Integer)silver.compiler.extension.doc.core.PgetGrammarWeight.invoke(originCtx, restArgs);
                                }
                                }).eval();
                              }
                              }).eval();
                            }
                            }).eval());
                          }
                        });
                        // Matches one decorated setting, looping over its forwards until a weight
                        // config is found or the chain ends.
                        return new common.PatternLazy<common.DecoratedNode, Integer>() {
                          @Override
                          public final Integer eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            for (;;) {
                              {
                                common.DecoratedNode scrutinee = scrutineeIter;
                                common.Node scrutineeNode = scrutinee.getNode();
                                // Tests the concrete node class, so a setting counts when it
                                // matches directly or after forwarding.
                                if (scrutineeNode instanceof silver.compiler.extension.doc.core.PgrammarWeightConfig) {

                                  final common.Thunk<Integer> weightValue = new common.Thunk<Integer>(
                                      new common.Thunk.Evaluable<Integer>() {

                                      @Override
                                      public final Integer eval() {
                                        // The weight is child 0 of the matched config node.
                                        return ((Integer)scrutinee.childAsIs(0));
                                      }
                                     });

                                  return (Integer)new common.Thunk<Integer>(
                                  new common.Thunk.Evaluable<Integer>() {

                                  @Override
                                  public final Integer eval() {
                                    final common.Thunk<Integer> failWeightConfig = new common.Thunk<Integer>(
                                      new common.Thunk.Evaluable<Integer>() {

                                      @Override
                                      public final Integer eval() {
                                        return ((Integer)failSetting.eval());
                                      }
                                    });
                                    return (Integer)new common.Thunk<Integer>(
                                    new common.Thunk.Evaluable<Integer>() {

                                    @Override
                                    public final Integer eval() {
                                      new common.Thunk<Integer>(
                                      new common.Thunk.Evaluable<Integer>() {

                                      @Override
                                      public final Integer eval() {
                                        return ((Integer)failWeightConfig.eval());
                                      }
                                      });
                                      return (Integer)new common.Thunk<Integer>(
                                      new common.Thunk.Evaluable<Integer>() {

                                      @Override
                                      public final Integer eval() {

                                        final common.Thunk<Integer> weight = new common.Thunk<Integer>(
                                          new common.Thunk.Evaluable<Integer>() {

                                          @Override
                                          public final Integer eval() {
                                            return ((Integer) weightValue.eval());
                                          }
                                        });

                                        return (Integer) weight.eval();
                                      }
                                      }).eval();
                                    }
                                    }).eval();
                                  }
                                  }).eval();
                                }

                                else if (scrutineeIter.getNode().hasForward()) {
                                  // Replaces the node under test with its forward and repeats the
                                  // class check.
                                  scrutineeIter = scrutineeIter.forward();
                                }

                                else {
                                  // No weight config on the forward chain, so the search moves on
                                  // to the rest of the list.
                                  return (Integer)failSetting.eval();
                                }
                              }
                            }
                          }
                        }.eval(context, ((silver.compiler.extension.doc.core.NDocConfigSetting)setting.eval()).decorate(context, (common.Lazy[])null));
                      }
                      }).eval();
                    }

                    else if (scrutinee.nil()) {
                      // With no matching setting the weight defaults to 0, so callers cannot tell
                      // "absent" apart from an explicit weight of 0.
                      return 0;
                    }

                    else {
                      // Reached only when the list is neither non-empty nor nil; it raises the
                      // pattern-match error.
                      return (Integer)failWeight.eval();
                    }

                  }
                }
                .eval(context, matchExpr.eval());
              }
              }).eval();
            }
      }).eval();
    } catch (Throwable t) {
      // Wraps any failure with the function name; each recursive level that fails adds its own
      // wrapper.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getGrammarWeight", t);
    }
  }

  /**
   * Shared factory through which the function is called with an array of children.
   */
  public static final NodeFactory<Integer> factory = new Factory();

  public static final class Factory extends NodeFactory<Integer> {

    @Override
    public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Position 0 of the children array is the settings list; the named-argument array is not
      // read.
      return silver.compiler.extension.doc.core.PgetGrammarWeight.invoke(originCtx, children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes the function's type: it takes a list of DocConfigSetting and returns an Integer.
      return new common.AppTypeRep(
        new common.AppTypeRep(
          new common.FunctionTypeRep(1, new String[]{}),
          new common.AppTypeRep(
            new common.BaseTypeRep("[]"),
            new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))),
        new common.BaseTypeRep("Integer"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:getGrammarWeight";
    }

  }

}
