/*
 * Looks up an integer weight in a list of DocConfigSetting values. The result is the integer child
 * of the first setting whose decorated node is a weightConfig or forwards to one, and 0 when the
 * list has none. invoke wraps the list in a fresh PgetFileWeight node and decorates it, and the
 * body reads the list back as child 0. Each step decorates the head with no inherited attributes
 * and follows its forward chain. If no weightConfig turns up, it calls invoke again on the tail.
 */
package silver.compiler.extension.doc.core;

/**
 * Node for one call, holding only the list argument so it can be read as child 0 of the decorated
 * node.
 */
public final class PgetFileWeight extends common.FunctionNode {
  public static final int i_args = 0;
  /**
   * The local attribute count from Init sizes the per-local arrays below, which share the keys
   * used by getLocal, getLocalDecSite and getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFileWeight;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * A single slot for the single child, matching getNumberOfChildren.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PgetFileWeight.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PgetFileWeight.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PgetFileWeight.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, };
  public static final int[] localInhContextTypeVars = new int[PgetFileWeight.num_local_attrs];

  /**
   * Holds the argument as passed until getChild_args first runs, and the ConsCell it produced
   * afterwards.
   */
  private Object child_args;
  public PgetFileWeight(final Object a_args) {
    super();
    this.child_args = a_args;
  }

  /**
   * Forces the list through Util.demand; anything other than a ConsCell fails at the cast.
   */
  public final common.ConsCell getChild_args() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_args);
    child_args = result; // for GC, and to ensure the right type
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0:  return this.getChild_args();
    default:  return null;
    }
  }

  /**
   * Hands back the stored object without forcing it; any index other than 0 gives null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:  return child_args;
    default:  return null;
    }
  }

  /**
   * The child has no declaration site, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:  return null;
    }
  }

  public final int getNumberOfChildren()       { return 1; }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PgetFileWeight.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PgetFileWeight.childInheritedAttributes[key];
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
    return "silver:compiler:extension:doc:core:getFileWeight";
  }

  @SuppressWarnings("unchecked")
  public static Integer invoke(final common.OriginContext originCtx, final Object args) {
    try {
      // The decorated node is the context through which the list is read as child 0.
      final common.DecoratedNode context = new PgetFileWeight(args).decorate(originCtx);
      return (Integer) new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
        public final Integer eval() {
          final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              return (common.ConsCell) context.childAsIs(0);
            }
          });
          return (Integer) new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
            public final Integer eval() {
              final common.Thunk<Integer> listMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                public final Integer eval() {
                  return (Integer) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx,
                      new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:106:9\n")));
                }
              });
              // Match on the settings list: empty yields 0, otherwise inspect the head
              return new common.PatternLazy<common.ConsCell, Integer>() {
                // A non-empty list splits into head and tail thunks, so neither is read before the
                // match needs it.
                public final Integer eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                  final common.ConsCell scrutinee = scrutineeIter;
                  if (!scrutineeIter.nil()) {
                    final common.Thunk<NDocConfigSetting> headSetting = new common.Thunk<>(new common.Thunk.Evaluable<NDocConfigSetting>() {
                      public final NDocConfigSetting eval() {
                        return (NDocConfigSetting) scrutinee.head();
                      }
                    });
                    final common.Thunk<common.ConsCell> tailSettings = new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    return (Integer) new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                      public final Integer eval() {
                        // Head is not a weight setting: continue with the rest of the list
                        final common.Thunk<Integer> settingMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                          public final Integer eval() {
                            return (Integer) new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                              public final Integer eval() {
                                final common.Thunk<Integer> tailMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                  public final Integer eval() {
                                    return (Integer) listMatchFail.eval();
                                  }
                                });
                                return (Integer) new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                  public final Integer eval() {
                                    new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                      public final Integer eval() {
                                        return (Integer) tailMatchFail.eval();
                                      }
                                    });
                                    return (Integer) new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                      public final Integer eval() {
                                        final common.Thunk<common.ConsCell> rest = new common.Thunk<>(new common.Thunk.Evaluable<common.ConsCell>() {
                                          public final common.ConsCell eval() {
                                            return (common.ConsCell) tailSettings.eval();
                                          }
                                        });
                                        // There is no fallback to carry along; the tail alone
                                        // decides the result of this level.
                                        return PgetFileWeight.invoke(originCtx, rest);
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        });
                        // Follow forwards of the head setting until a weightConfig is found
                        return new common.PatternLazy<common.DecoratedNode, Integer>() {
                          // Walks the decorated head and then each forward target, stopping at the
                          // first PweightConfig; a node with no forward ends the search for this
                          // head.
                          public final Integer eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            while (true) {
                              final common.DecoratedNode scrutinee = scrutineeIter;
                              final common.Node scrutineeNode = scrutinee.getNode();
                              // The test is on the node itself, so a setting that only forwards to
                              // a weightConfig is caught on a later turn of the loop.
                              if (scrutineeNode instanceof PweightConfig) {
                                // The weight is child 0 of the weightConfig and is returned
                                // without change.
                                final common.Thunk<Integer> weightChild = new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                  public final Integer eval() {
                                    return (Integer) scrutinee.childAsIs(0);
                                  }
                                });
                                return (Integer) new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                  public final Integer eval() {
                                    final common.Thunk<Integer> weightMatchFail = new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                      public final Integer eval() {
                                        return (Integer) settingMatchFail.eval();
                                      }
                                    });
                                    return (Integer) new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                      public final Integer eval() {
                                        new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                          public final Integer eval() {
                                            return (Integer) weightMatchFail.eval();
                                          }
                                        });
                                        return (Integer) new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                          public final Integer eval() {
                                            final common.Thunk<Integer> weight = new common.Thunk<>(new common.Thunk.Evaluable<Integer>() {
                                              public final Integer eval() {
                                                return (Integer) weightChild.eval();
                                              }
                                            });
                                            return weight.eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                              // Once the head and all its forwards have been checked without a
                              // match, the search moves on to the tail.
                              if (!scrutineeIter.getNode().hasForward()) {
                                return (Integer) settingMatchFail.eval();
                              }
                              // Following the forward by reassignment keeps a long forward chain
                              // from deepening the stack.
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((NDocConfigSetting) headSetting.eval()).decorate(context, (common.Lazy[]) null));
                      }
                    }).eval();
                  }
                  // An empty list, given directly or reached after every setting was skipped,
                  // yields 0. So [] gives 0, and so does [titleConfig("X")] when that setting does
                  // not forward to a weightConfig.
                  if (scrutinee.nil()) {
                    return 0;
                  }
                  return (Integer) listMatchFail.eval();
                }
              }.eval(context, (common.ConsCell) matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // Failures anywhere in the body, including in recursive calls on the tail, are rethrown
      // wrapped with this function's name, one wrapper per nested level.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFileWeight", t);
    }
  }

  /**
   * Shared factory for calling the function from an argument array.
   */
  public static final common.NodeFactory<Integer> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Integer> {
    /**
     * Only children[0] is read, as the settings list; annotations are not read.
     */
    public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PgetFileWeight.invoke(originCtx, children[0]);
    }

    /**
     * Builds the type as a one-argument function constructor applied to the list of
     * DocConfigSetting and then to the Integer result.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(
          new common.AppTypeRep(
              new common.FunctionTypeRep(1, new String[]{

              }),
              new common.AppTypeRep(
                  new common.BaseTypeRep("[]"),
                  new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))),
          new common.BaseTypeRep("Integer"));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:getFileWeight";
    }
  }
}
