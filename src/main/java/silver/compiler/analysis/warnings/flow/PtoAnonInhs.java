/*
 * Picks out the inherited-attribute names of the anonymous inherited vertices in a list of flow
 * vertices whose fName equals a given string. invoke decorates a node holding the two arguments
 * and hands the list to filterMap with a lambda that pattern-matches each vertex. A PanonInhVertex
 * whose fName equals the vertex argument maps to just its attrName, and every other vertex maps to
 * nothing. The lambda reads the name through the decorated context, so each application within one
 * invoke compares against the same argument. The Factory exposes the function for generic calls
 * with an argument array.
 */
package silver.compiler.analysis.warnings.flow;

/**
 * Function 'toAnonInhs' for silver:compiler:analysis:warnings:flow
 */
public final class PtoAnonInhs extends common.FunctionNode {
  // Child indices
  public static final int i_vs = 0;
  public static final int i_vertex = 1;

  // Number of local RHS attributes
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_toAnonInhs;

  // Child and local attribute information arrays
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two slots, one per child, and none is filled here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Node Children
  private Object child_vs;
  private Object child_vertex;

  // Class constructor
  public PtoAnonInhs(final Object c_vs, final Object c_vertex) {
    this.child_vs = c_vs;
    this.child_vertex = c_vertex;
  }

  // Child accessor methods
    
  public final common.ConsCell getChild_vs() {
    // Forces and caches the list. The demanded value must be a ConsCell or the cast throws.
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_vs);
    this.child_vs = result;
    return result;
  }

  public final common.StringCatter getChild_vertex() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_vertex);
    this.child_vertex = result;
    return result;
  }

  // Child access by child index
  public Object getChild(final int i) {
    // An index other than 0 or 1 yields null.
    switch (i) {
      case i_vs: return getChild_vs();
      case i_vertex: return getChild_vertex();
      default: return null;
    }
  }

  // Access the child without demanding it
  public Object getChildLazy(final int i) {
    // Returns the field unforced, so it may still be a thunk.
    switch (i) {
      case i_vs: return child_vs;
      case i_vertex: return child_vertex;
      default: return null;
    }
  }

  // Child declaration site access by child index
  public common.Lazy getChildDecSite(final int i) {
    // No child has a declaration site, so null is returned for every index.
    switch (i) {
      default: return null;
    }
  }

  // Number of children
  public final int getNumberOfChildren() {
    return 2;
  }

  // Inherited attribute access by local or child index
  public common.Lazy[] getLocalInheritedAttributes(final int attrIndex) {
    // Indexes the shared static table directly, so an out-of-range index throws
    // ArrayIndexOutOfBoundsException.
    return PtoAnonInhs.localInheritedAttributes[attrIndex];
  }

  public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    return PtoAnonInhs.childInheritedAttributes[childIndex];
  }

  // Local RHS attribute access
  public common.Lazy getLocal(final int index) {
    return PtoAnonInhs.localAttributes[index];
  }

  public common.Lazy getLocalDecSite(final int index) {
    return PtoAnonInhs.localDecSites[index];
  }

  // Number of local RHS attributes
  public final int getNumberOfLocalAttrs() {
    return PtoAnonInhs.num_local_attrs;
  }

  // Local attribute name lookup
  public final String getNameOfLocalAttr(final int i) {
    return PtoAnonInhs.occurs_local[i];
  }

  public String getName() { return "silver:compiler:analysis:warnings:flow:toAnonInhs"; }

  /**
   * filterMap keeps the value inside each just and drops each nothing. For example, take vs
   * holding anonInhVertex(a, env), anonInhVertex(b, env) and anonInhVertex(a, frame), with vertex
   * set to a. The first and third entries match and yield env and frame, and the second is
   * dropped.
   */
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_vs, final Object c_vertex) {
    try {
      // Decorating gives the lambda a context through which it reads the vertex argument as child
      // 1.
      final common.DecoratedNode context = new PtoAnonInhs(c_vs, c_vertex).decorate(originCtx);
      // The list is passed as child 0 without being forced, so filterMap decides when vs is
      // demanded.
      return silver.core.PfilterMap.invoke(originCtx, (common.NodeFactory<silver.core.NMaybe>)(new common.NodeFactory<silver.core.NMaybe>() {
          public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            return (silver.core.NMaybe)new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
              @Override()
              public final silver.core.NMaybe eval() {
                common.Thunk<silver.compiler.definition.flow.ast.NFlowVertex> matchExpr = new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NFlowVertex>() {
                  @Override()
                  public final silver.compiler.definition.flow.ast.NFlowVertex eval() {
                    // Forces the single lambda argument, the vertex under test. A value that is
                    // not a FlowVertex fails the cast.
                    return (silver.compiler.definition.flow.ast.NFlowVertex)common.Util.demandIndex(lambdaArgs, 0);
                  }
                });
                return (silver.core.NMaybe)new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                  @Override()
                  public final silver.core.NMaybe eval() {
                    // Fallback for a vertex that does not match: the result is a Pnothing, so
                    // filterMap drops that vertex instead of raising an error.
                    common.Thunk<silver.core.NMaybe> matchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                      @Override()
                      public final silver.core.NMaybe eval() {
                        return (silver.core.NMaybe)new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                          @Override()
                          public final silver.core.NMaybe eval() {
                            new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                              @Override()
                              public final silver.core.NMaybe eval() {
                                return (silver.core.NMaybe)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow Inh.sv:982:4\n")));
                              }
                            });
                            return new silver.core.Pnothing(false);
                          }
                        }).eval();
                        
                      }
                    });
                    
                    return (new common.PatternLazy<silver.compiler.definition.flow.ast.NFlowVertex, silver.core.NMaybe>() {
                      @Override()
                      public final silver.core.NMaybe eval(final common.DecoratedNode context, silver.compiler.definition.flow.ast.NFlowVertex scrutineeIter) {
                        final silver.compiler.definition.flow.ast.NFlowVertex scrutineeNode = scrutineeIter;
                        // Only the PanonInhVertex case is matched, and any other FlowVertex falls
                        // through to matchFail and yields nothing.
                        if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PanonInhVertex) {
                          // fName and attrName are wrapped in thunks, so each child is read only
                          // when the guard or the result needs it.
                          final common.Thunk<common.StringCatter> pvName = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                            @Override()
                            public final common.StringCatter eval() {
                              return (common.StringCatter)((silver.compiler.definition.flow.ast.PanonInhVertex)scrutineeNode).getChild_fName();
                            }
                          });
                          final common.Thunk<common.StringCatter> pvInh = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                            @Override()
                            public final common.StringCatter eval() {
                              return (common.StringCatter)((silver.compiler.definition.flow.ast.PanonInhVertex)scrutineeNode).getChild_attrName();
                            }
                          });
                          return (silver.core.NMaybe)new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                            @Override()
                            public final silver.core.NMaybe eval() {
                              // Failure chain: a false guard goes to guardFail, then caseFail,
                              // then matchFail, and every step ends in nothing.
                              common.Thunk<silver.core.NMaybe> caseFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                @Override()
                                public final silver.core.NMaybe eval() {
                                  return (silver.core.NMaybe)matchFail.eval();
                                }
                              });
                              
                              return (silver.core.NMaybe)new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                @Override()
                                public final silver.core.NMaybe eval() {
                                  common.Thunk<silver.core.NMaybe> guardFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                    @Override()
                                    public final silver.core.NMaybe eval() {
                                      return (silver.core.NMaybe)caseFail.eval();
                                    }
                                  });
                                  // The guard compares the vertex's fName with the vertex argument
                                  // through the String Eq instance, passing both values lazily.
                                  boolean cond = (boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
                                      @Override()
                                      public final Boolean eval() {
                                        new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                                          @Override()
                                          public final common.StringCatter eval() {
                                            return (common.StringCatter)pvInh.eval();
                                          }
                                        });
                                        return (boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
                                            @Override()
                                            public final Boolean eval() {
                                              common.Thunk<common.StringCatter> n = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                                                @Override()
                                                public final common.StringCatter eval() {
                                                  return (common.StringCatter)pvName.eval();
                                                }
                                              });
                                              return (boolean)new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{n, context.childAsIsLazy(1)}, null);
                                            }
                                          })).eval();
                                      }
                                    })).eval();
                                  // When the names agree, the result is just the attrName. Pjust
                                  // holds the inh thunk, so attrName is forced only if the caller
                                  // reads the value.
                                  if (cond) {
                                    return (silver.core.NMaybe)new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                      @Override()
                                      public final silver.core.NMaybe eval() {
                                        final common.Thunk<common.StringCatter> inh = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                                          @Override()
                                          public final common.StringCatter eval() {
                                            return (common.StringCatter)pvInh.eval();
                                          }
                                        });
                                        return (silver.core.NMaybe)new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                          @Override()
                                          public final silver.core.NMaybe eval() {
                                            new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() {
                                              @Override()
                                              public final common.StringCatter eval() {
                                                return (common.StringCatter)pvName.eval();
                                              }
                                            });
                                            return new silver.core.Pjust(false, inh);
                                          }
                                        }).eval();
                                        
                                      }
                                    }).eval();
                                    
                                  }
                                  return (silver.core.NMaybe)guardFail.eval();
                                }
                              }).eval();
                              
                            }
                          }).eval();
                        }
                        return (silver.core.NMaybe)matchFail.eval();
                      }
                    }).eval(context, (silver.compiler.definition.flow.ast.NFlowVertex)matchExpr.eval());
                  }
                }).eval();
              }
            }).eval();
          }
        
          // Type of the lambda as filterMap sees it: a FlowVertex goes in and a Maybe String comes
          // out.
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")));
          }
          
          public final String toString() {
            // Label naming the source position of the lambda, returned when the lambda is printed.
            return "lambda at silver:compiler:analysis:warnings:flow:Inh.sv:981:19";
          }
        }), context.childAsIsLazy(0));
    } catch (Throwable t) {
      // Any Throwable raised while invoke runs is rethrown with the function's full name attached,
      // keeping the original as the cause.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:toAnonInhs", t);
    }
  }

  /**
   * Single shared instance that callers use to apply this function through the generic NodeFactory
   * interface.
   */
  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() {}
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes the array entries through by position, so children must hold vs and then vertex;
      // named arguments are ignored.
      return PtoAnonInhs.invoke(originCtx, children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Describes the curried type: a list of FlowVertex and a String go in, and a list of String
      // comes out.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
    }
    public final String toString() { return "silver:compiler:analysis:warnings:flow:toAnonInhs"; }
  }


}
