/*
 * Looks up a documentation title in a list of DocConfigSetting values. The result is the string
 * child of the first setting whose decorated node is a titleConfig or forwards to one, and the
 * fallback string when the list runs out. invoke wraps both arguments in a fresh PgetFileTitle
 * node and decorates it, so the body reads them back as children 0 and 1. The body walks the list
 * one cell at a time. It decorates the head with no inherited attributes, follows its forward
 * chain looking for a titleConfig, and if none is found recurses on the tail with the same
 * fallback.
 */
package silver.compiler.extension.doc.core;

/**
 * Each instance holds only the two arguments of one call; the accessors below let the runtime read
 * them as indexed children of the decorated node.
 */
public final class PgetFileTitle extends common.FunctionNode {
  /**
   * args is child 0 and fallback is child 1, matching the switch cases in getChild and
   * getChildLazy and the childAsIs indices used in invoke.
   */
  public static final int i_args = 0;
  public static final int i_fallback = 1;
  /**
   * The local attribute count comes from Init; the arrays below sized by it share the keys passed
   * to getLocal, getLocalDecSite and getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFileTitle;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, two here, matching getNumberOfChildren.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PgetFileTitle.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PgetFileTitle.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PgetFileTitle.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, };
  public static final int[] localInhContextTypeVars = new int[PgetFileTitle.num_local_attrs];

  /**
   * Holds the argument as passed, possibly unevaluated, until getChild_args first runs; after that
   * it holds the forced ConsCell.
   */
  private Object child_args;
  private Object child_fallback;
  public PgetFileTitle(final Object a_args, final Object a_fallback) {
    super();
    this.child_args = a_args;
    this.child_fallback = a_fallback;
  }

  /**
   * Forces the args child through Util.demand and casts it; a value that is not a ConsCell fails
   * here with a ClassCastException.
   */
  public final common.ConsCell getChild_args() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_args);
    child_args = result; // for GC, and to ensure the right type
    return result;
  }

  /**
   * Same forcing and write-back as getChild_args, applied to the fallback string.
   */
  public final common.StringCatter getChild_fallback() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fallback);
    child_fallback = result; // for GC, and to ensure the right type
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0:  return this.getChild_args();
    case 1:  return this.getChild_fallback();
    default:  return null;
    }
  }

  /**
   * Returns the stored object without forcing it; an index other than 0 or 1 gives null rather
   * than an exception.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:  return child_args;
    case 1:  return child_fallback;
    default:  return null;
    }
  }

  /**
   * Neither child has a declaration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:  return null;
    }
  }

  public final int getNumberOfChildren()       { return 2; }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PgetFileTitle.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PgetFileTitle.childInheritedAttributes[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[ key ];
  }

  public final int getNumberOfLocalAttrs()     { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:doc:core:getFileTitle";
  }

  @SuppressWarnings("unchecked")
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object args, final Object fallback) {
    try {
      // Decorating the node built from the two arguments gives context, through which every later
      // step reads the list and the fallback.
      final common.DecoratedNode context = new PgetFileTitle(args, fallback).decorate(originCtx);
      return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
        public final common.StringCatter eval() {
          // Deferred read of the list, forced once just before the match below.
          final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              return (common.ConsCell) context.childAsIs(0);
            }
          });
          return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
            public final common.StringCatter eval() {
              final common.Thunk<common.StringCatter> listMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                public final common.StringCatter eval() {
                  return (common.StringCatter) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx,
                      new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:86:9\n")));
                }
              });
              // Match on the settings list: empty yields the fallback, otherwise inspect the head
              return new common.PatternLazy<common.ConsCell, common.StringCatter>() {
                // For a non-empty list, the head and tail are wrapped in thunks, so neither is
                // read until the match needs it.
                public final common.StringCatter eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                  final common.ConsCell scrutinee = scrutineeIter;
                  if (!scrutineeIter.nil()) {
                    // Forced only when the head is decorated for the inner match.
                    final common.Thunk<NDocConfigSetting> headSetting = new common.Thunk<>(new common.Thunk.Evaluable<NDocConfigSetting>() {
                      public final NDocConfigSetting eval() {
                        return (NDocConfigSetting) scrutinee.head();
                      }
                    });
                    // Forced only if the head turns out not to be a title setting.
                    final common.Thunk<common.ConsCell> tailSettings = new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                      public final common.StringCatter eval() {
                        // Head is not a title setting: continue with the rest of the list
                        final common.Thunk<common.StringCatter> settingMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                          public final common.StringCatter eval() {
                            return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                              public final common.StringCatter eval() {
                                final common.Thunk<common.StringCatter> tailMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                  public final common.StringCatter eval() {
                                    return (common.StringCatter) listMatchFail.eval();
                                  }
                                });
                                return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                  public final common.StringCatter eval() {
                                    new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                      public final common.StringCatter eval() {
                                        return (common.StringCatter) tailMatchFail.eval();
                                      }
                                    });
                                    return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                      public final common.StringCatter eval() {
                                        final common.Thunk<common.ConsCell> rest = new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() {
                                          public final common.ConsCell eval() {
                                            return (common.ConsCell) tailSettings.eval();
                                          }
                                        });
                                        // Passes this call's fallback child on to the call for the
                                        // tail, so the same fallback is returned at whichever
                                        // level reaches the empty list.
                                        return PgetFileTitle.invoke(originCtx, rest, context.childAsIsLazy(1));
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        });
                        // Follow forwards of the head setting until a titleConfig is found
                        return new common.PatternLazy<common.DecoratedNode, common.StringCatter>() {
                          // Loops over the decorated head and then each forward target, stopping
                          // at the first PtitleConfig; a node with no forward ends the search for
                          // this head.
                          public final common.StringCatter eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            while (true) {
                              final common.DecoratedNode scrutinee = scrutineeIter;
                              final common.Node scrutineeNode = scrutinee.getNode();
                              // The test is on the node behind the decorated value, so a setting
                              // that only forwards to a titleConfig is caught on a later turn of
                              // the loop.
                              if (scrutineeNode instanceof PtitleConfig) {
                                // The title is child 0 of the titleConfig node and is returned
                                // without change.
                                final common.Thunk<common.StringCatter> titleChild = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                  public final common.StringCatter eval() {
                                    return (common.StringCatter) scrutinee.childAsIs(0);
                                  }
                                });
                                return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                  public final common.StringCatter eval() {
                                    final common.Thunk<common.StringCatter> titleMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                      public final common.StringCatter eval() {
                                        return (common.StringCatter) settingMatchFail.eval();
                                      }
                                    });
                                    return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                      public final common.StringCatter eval() {
                                        new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                          public final common.StringCatter eval() {
                                            return (common.StringCatter) titleMatchFail.eval();
                                          }
                                        });
                                        return (common.StringCatter) new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                          public final common.StringCatter eval() {
                                            final common.Thunk<common.StringCatter> title = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                              public final common.StringCatter eval() {
                                                return (common.StringCatter) titleChild.eval();
                                              }
                                            });
                                            return title.eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                              // When the head and all its forwards have been checked without a
                              // match, the search moves on to the tail through settingMatchFail.
                              if (!scrutineeIter.getNode().hasForward()) {
                                return (common.StringCatter) settingMatchFail.eval();
                              }
                              // Reassigning the loop variable follows the forward chain without
                              // growing the stack per forward step.
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((NDocConfigSetting) headSetting.eval()).decorate(context, (common.Lazy[]) null));
                      }
                    }).eval();
                  }
                  // This branch is reached for an empty list, given directly or after recursing
                  // past every setting, and returns the fallback, e.g. "Doc" for args [] and
                  // fallback "Doc".
                  if (scrutinee.nil()) {
                    return (common.StringCatter) context.childAsIs(1);
                  }
                  return (common.StringCatter) listMatchFail.eval();
                }
              }.eval(context, (common.ConsCell) matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // Any failure in the body, including failures inside recursive calls on the tail, is
      // rethrown wrapped with this function's name, giving one wrapper per nested level.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFileTitle", t);
    }
  }

  /**
   * Shared factory through which the function is called from an argument array.
   */
  public static final common.NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    /**
     * Arguments are taken by position, children[0] as the list and children[1] as the fallback;
     * annotations are not read.
     */
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PgetFileTitle.invoke(originCtx, children[0], children[1]);
    }

    /**
     * Builds the function's type as nested applications: a two-argument function constructor
     * applied to the list of DocConfigSetting, then to String, with the whole applied to the
     * String result.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(
          new common.AppTypeRep(
              new common.AppTypeRep(
                  new common.FunctionTypeRep(2, new String[]{

                  }),
                  new common.AppTypeRep(
                      new common.BaseTypeRep("[]"),
                      new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))),
              new common.BaseTypeRep("String")),
          new common.BaseTypeRep("String"));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:getFileTitle";
    }
  }
}
