/*
 * Looks up a grammar title in a list of documentation settings, returning the title carried by the
 * first setting that is (or forwards to) a grammarTitleConfig, or the fallback string when no such
 * setting exists. A call to invoke wraps the two arguments in a PgetGrammarTitle node, decorates
 * it, and pattern-matches the list through nested Thunks so each step is only computed when
 * needed. For a non-empty list it decorates the head, follows its forward chain looking for
 * PgrammarTitleConfig, and otherwise recurses on the tail with the same fallback. The static
 * arrays and overrides describe the node's children and locals to the common runtime, and Factory
 * exposes the function with its type.
 */
package silver.compiler.extension.doc.core;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.exceptions.TraceException;

/**
 * Function node whose two children are the settings list and the fallback string; each child is
 * kept as a possibly unevaluated Object until first demanded.
 */
public final class PgetGrammarTitle extends FunctionNode {

/**
 * Child index of the settings list, used by getChild, getChildLazy and context.childAsIs(0) in
 * invoke.
 */
public static final int i_args = 0;
/**
 * Child index of the fallback string, read back in invoke through childAsIs(1) and
 * childAsIsLazy(1).
 */
public static final int i_fallback = 1;
/**
 * Array sizes below all depend on this count, so each lookup by key must stay below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getGrammarTitle;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child, matching the two children reported by getNumberOfChildren.
 */
public static final  Lazy[][] childInheritedAttributes = new  Lazy[2][];
public static final  Lazy[] localAttributes = new  Lazy[num_local_attrs];
public static final  Lazy[] localDecSites = new  Lazy[num_local_attrs];
public static final  Lazy[][] localInheritedAttributes = new  Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or the ConsCell it produced, once getChild_args has replaced
   * it.
   */
  private Object args;
  private Object fallback;

  public PgetGrammarTitle(final Object args, final Object fallback) {
    super();
    this.args = args;
    this.fallback = fallback;
  }

  /**
   * Forces the stored value with Util.demand and writes the result back into the field, so later
   * calls reuse it instead of evaluating it again.
   */
  public final common.ConsCell getChild_args() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(args);
    args = result;
    return result;
  }

  /**
   * Same force-and-cache step as getChild_args, for the fallback string.
   */
  public final common.StringCatter getChild_fallback() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(fallback);
    fallback = result;
    return result;
  }

  /**
   * Returns forced values, so asking for a child here evaluates it; any index other than the two
   * constants gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_args:
        return getChild_args();
      case i_fallback:
        return getChild_fallback();
      default:
        return null;
    }
  }


  /**
   * Unlike getChild, returns the field as it stands, which may still be unevaluated; invoke relies
   * on this to hand the fallback on to a recursive call without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_args:
        return this.args;
      case i_fallback:
        return this.fallback;
      default:
        return null;
    }
  }


  /**
   * Neither child has a declaration site, so every index yields null.
   */
  @Override
public Lazy getChildDecSite(final int index) {
  switch(index) {
    default: return null;
  }
}


  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:compiler:extension:doc:core:getGrammarTitle";
  }

  /**
   * Returns the title of the first matching setting, or the fallback. For example, with the list
   * [s, grammarTitleConfig("Core")] where s neither is nor forwards to a title config, s is
   * skipped, the recursive call on the tail matches, and the result is "Core"; an empty list
   * returns the fallback unchanged.
   */
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object args,final Object fallback) {
    try {
      // Decorating the node lets the match below read the arguments back as children of this
      // context.
      final common.DecoratedNode context = new PgetGrammarTitle(args,fallback).decorate(originCtx);
      return (common.StringCatter)
          new common.Thunk<common.StringCatter>(
          new common.Thunk.Evaluable<common.StringCatter>() {

          @Override
          public final common.StringCatter eval() {

              // Reads the settings list from child 0; the list is only fetched when the outer
              // match evaluates this thunk.
              final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(
                new common.Thunk.Evaluable<common.ConsCell>() {

                @Override
                public final common.ConsCell eval() {
                  return ((common.ConsCell) context.childAsIs(0));
                }
              });

              return (common.StringCatter)new common.Thunk<common.StringCatter>(
              new common.Thunk.Evaluable<common.StringCatter>() {

              @Override
              public final common.StringCatter eval() {
                // Error result for a list that is neither nil nor non-nil; it also ends the chain
                // of failure thunks built below, so an exhausted inner match falls through to it.
                final common.Thunk<common.StringCatter> failTitle = new common.Thunk<common.StringCatter>(
                  new common.Thunk.Evaluable<common.StringCatter>() {

                  @Override
                  public final common.StringCatter eval() {
                    return ((common.StringCatter)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:96:9\n"))));
                  }
                });

                // Matches the list: a non-empty list is handled through its head and tail, and nil
                // yields the fallback.
                return new common.PatternLazy<common.ConsCell, common.StringCatter>() {
                  @Override
                  public final common.StringCatter eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                    common.ConsCell scrutinee = scrutineeIter;
                    if (!scrutineeIter.nil()) {

                      // Head and tail are wrapped in thunks, so the tail is not touched unless the
                      // head fails to match.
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

                      return (common.StringCatter)new common.Thunk<common.StringCatter>(
                      new common.Thunk.Evaluable<common.StringCatter>() {

                      @Override
                      public final common.StringCatter eval() {
                        // Chosen when the head setting is not a title config: it evaluates to a
                        // recursive call on the tail, which makes the search go left to right and
                        // stop at the first match.
                        final common.Thunk<common.StringCatter> failSetting = new common.Thunk<common.StringCatter>(
                          new common.Thunk.Evaluable<common.StringCatter>() {

                          @Override
                          public final common.StringCatter eval() {
                            return ((common.StringCatter)new common.Thunk<common.StringCatter>(
                            new common.Thunk.Evaluable<common.StringCatter>() {

                            @Override
                            public final common.StringCatter eval() {
                              final common.Thunk<common.StringCatter> failInner = new common.Thunk<common.StringCatter>(
                                new common.Thunk.Evaluable<common.StringCatter>() {

                                @Override
                                public final common.StringCatter eval() {
                                  return ((common.StringCatter)failTitle.eval());
                                }
                              });
                              return (common.StringCatter)new common.Thunk<common.StringCatter>(
                              new common.Thunk.Evaluable<common.StringCatter>() {

                              @Override
                              public final common.StringCatter eval() {
                                new common.Thunk<common.StringCatter>(
                                new common.Thunk.Evaluable<common.StringCatter>() {

                                @Override
                                public final common.StringCatter eval() {
                                  return ((common.StringCatter)failInner.eval());
                                }
                                });
                                return (common.StringCatter)new common.Thunk<common.StringCatter>(
                                new common.Thunk.Evaluable<common.StringCatter>() {

                                @Override
                                public final common.StringCatter eval() {
                                  final common.Thunk<common.ConsCell> restArgs = new common.Thunk<common.ConsCell>(
                                    new common.Thunk.Evaluable<common.ConsCell>() {

                                    @Override
                                    public final common.ConsCell eval() {
                                      return ((common.ConsCell) rest.eval());
                                    }
                                  });
                                  // Passes the tail and the still-lazy fallback child, so the
                                  // fallback is evaluated at most once, at the end of the list,
                                  // and only if nothing matched.
                                  return (common.StringCatter)silver.compiler.extension.doc.core.PgetGrammarTitle.invoke(originCtx, restArgs, context.childAsIsLazy(1));
                                }
                                }).eval();
                              }
                              }).eval();
                            }
                            }).eval());
                          }
                        });
                        // Matches the single decorated setting; the loop retries the test on each
                        // forward until the chain ends.
                        return new common.PatternLazy<common.DecoratedNode, common.StringCatter>() {
                          @Override
                          public final common.StringCatter eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            for (;;) {
                              {
                                common.DecoratedNode scrutinee = scrutineeIter;
                                common.Node scrutineeNode = scrutinee.getNode();
                                // The test is on the concrete node class, so a setting matches
                                // either directly or after some number of forwards.
                                if (scrutineeNode instanceof silver.compiler.extension.doc.core.PgrammarTitleConfig) {

                                  final common.Thunk<common.StringCatter> titleValue = new common.Thunk<common.StringCatter>(
                                      new common.Thunk.Evaluable<common.StringCatter>() {

                                      @Override
                                      public final common.StringCatter eval() {
                                        // The title string is child 0 of the matched config node.
                                        return ((common.StringCatter)scrutinee.childAsIs(0));
                                      }
                                     });

                                  return (common.StringCatter)new common.Thunk<common.StringCatter>(
                                  new common.Thunk.Evaluable<common.StringCatter>() {

                                  @Override
                                  public final common.StringCatter eval() {
                                    final common.Thunk<common.StringCatter> failTitleConfig = new common.Thunk<common.StringCatter>(
                                      new common.Thunk.Evaluable<common.StringCatter>() {

                                      @Override
                                      public final common.StringCatter eval() {
                                        return ((common.StringCatter)failSetting.eval());
                                      }
                                    });
                                    return (common.StringCatter)new common.Thunk<common.StringCatter>(
                                    new common.Thunk.Evaluable<common.StringCatter>() {

                                    @Override
                                    public final common.StringCatter eval() {
                                      new common.Thunk<common.StringCatter>(
                                      new common.Thunk.Evaluable<common.StringCatter>() {

                                      @Override
                                      public final common.StringCatter eval() {
                                        return ((common.StringCatter)failTitleConfig.eval());
                                      }
                                      });
                                      return (common.StringCatter)new common.Thunk<common.StringCatter>(
                                      new common.Thunk.Evaluable<common.StringCatter>() {

                                      @Override
                                      public final common.StringCatter eval() {

                                        final common.Thunk<common.StringCatter> title = new common.Thunk<common.StringCatter>(
                                          new common.Thunk.Evaluable<common.StringCatter>() {

                                          @Override
                                          public final common.StringCatter eval() {
                                            return ((common.StringCatter) titleValue.eval());
                                          }
                                        });

                                        return (common.StringCatter) title.eval();
                                      }
                                      }).eval();
                                    }
                                    }).eval();
                                  }
                                  }).eval();
                                }

                                else if (scrutineeIter.getNode().hasForward()) {
                                  // Moves to the forwarded node and loops to repeat the class test
                                  // on it.
                                  scrutineeIter = scrutineeIter.forward();
                                }

                                else {
                                  // The chain ended without a title config, so the search
                                  // continues with the rest of the list.
                                  return (common.StringCatter)failSetting.eval();
                                }
                              }
                            }
                          }
                        }.eval(context, ((silver.compiler.extension.doc.core.NDocConfigSetting)setting.eval()).decorate(context, (common.Lazy[])null));
                      }
                      }).eval();
                    }

                    else if (scrutinee.nil()) {
                      // End of the list with no match: the fallback child is returned.
                      return (common.StringCatter)context.childAsIs(1);
                    }

                    else {
                      return (common.StringCatter)failTitle.eval();
                    }

                  }
                }
                .eval(context, matchExpr.eval());
              }
              }).eval();
            }
      }).eval();
    } catch (Throwable t) {
      // Any failure during evaluation, including the pattern-match error, is wrapped with the
      // function name, so nested recursive calls add one trace layer each.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getGrammarTitle", t);
    }
  }

  /**
   * Shared factory instance through which the function can be called with children given as an
   * array.
   */
  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {

    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Maps array positions 0 and 1 to the settings list and fallback; the named-argument array
      // is ignored.
      return silver.compiler.extension.doc.core.PgetGrammarTitle.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes the function's type: it takes a list of DocConfigSetting and a String, and
      // returns a String.
      return new common.AppTypeRep(
        new common.AppTypeRep(
          new common.AppTypeRep(
            new common.FunctionTypeRep(2, new String[]{}),
            new common.AppTypeRep(
              new common.BaseTypeRep("[]"),
              new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))),
          new common.BaseTypeRep("String")),
        new common.BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:getGrammarTitle";
    }

  }

}
