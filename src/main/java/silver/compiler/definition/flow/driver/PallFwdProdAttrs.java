/*
 * Picks out, in order, the field names of local equations that are both nonterminal-typed and
 * forwarding from a list of flow definitions. invoke wraps the list as the single child of a fresh
 * node, decorates it, then pattern-matches on the list. For a non-empty list it inspects the head:
 * a PlocalEq whose isNT and isFwrd are both true puts its fName on the front of a lazily computed
 * result for the tail, and any other head is dropped by recursing on the tail. An empty list
 * yields nil, and Factory exposes the same call with a declared type of list of FlowDef to list of
 * String.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.PlocalEq;
import silver.core.Pcons;
import silver.core.Perror;

/**
 * For example, the input [localEq fName "a" isNT true isFwrd true, localEq fName "b" isNT true
 * isFwrd false, a non-local def] gives ["a"].
 */
public final class PallFwdProdAttrs extends FunctionNode {
  public static final int i_d = 0;
  /**
   * The local-attribute tables below are all sized by this count from Init, so their indexes line
   * up with each other.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_allFwdProdAttrs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds one entry per child, and the function has exactly one child, the input list.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either a not-yet-evaluated value or the list itself once getChild_d has demanded it.
   */
  private Object child_d;
  public PallFwdProdAttrs(final Object a0) {
    this.child_d = a0;
  }
  /**
   * Demands the child and stores the result back in the field, so later calls return the evaluated
   * list without evaluating it again.
   */
  public final ConsCell getChild_d() {
    final ConsCell undecorated = Util.<ConsCell>demand(this.child_d);
    this.child_d = undecorated;
    return undecorated;
  }
  /**
   * Only index 0 exists, so any other index returns null rather than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild_d();
    default: return null;
    }
  }
  /**
   * Returns the stored object as is, which may still be unevaluated if getChild_d has not yet run.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_d;
    default: return null;
    }
  }
  /**
   * No child has a declaration site here, so every index returns null.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() { return 1; }
  /**
   * This getter and the ones below index straight into the static tables, so an index outside
   * their bounds throws ArrayIndexOutOfBoundsException.
   */
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() { return "silver:compiler:definition:flow:driver:allFwdProdAttrs"; }
  /**
   * Each recursive step calls this method again on the tail, so every list cell gets its own
   * decorated node and its own error wrapper.
   */
  public static common.ConsCell invoke(final OriginContext originCtx, final Object a0) {
    try {
    // The node must be decorated before the match, because the scrutinee is read from the
    // decorated context as child 0.
    final DecoratedNode context = new PallFwdProdAttrs(a0).decorate(originCtx);
    return (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
      public final common.ConsCell eval() {
        final Thunk<common.ConsCell> matchExpr$Decl = (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
          public final common.ConsCell eval() {
            return ((ConsCell) context.childAsIs(0));
          }
        }));
        return (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
          public final common.ConsCell eval() {
            // The scrutinee is either a cons or nil, so this fallback runs only if neither test
            // holds, and it raises an error that names the source position of the match.
            final Thunk<common.ConsCell> matchFail$3 = (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
              public final common.ConsCell eval() {
                return ((ConsCell) Util.<common.ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver ProductionGraph.sv:412:9\n"))));
              }
            }));
            return (new PatternLazy<common.ConsCell, common.ConsCell>() {
              public final common.ConsCell eval(final DecoratedNode context, final common.ConsCell scrutinee) {
                common.ConsCell scrutinee_1 = scrutinee;
                // Head and tail are bound as thunks, so neither is forced unless a later test or
                // result needs it.
                if (!scrutinee_1.nil()) {
                  final Thunk<NFlowDef> x$Decl = (new Thunk<NFlowDef>(new Thunk.Evaluable<NFlowDef>() {
                    public final NFlowDef eval() {
                      return (NFlowDef) scrutinee.head();
                    }
                  }));
                  final Thunk<common.ConsCell> xs$Decl = (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      return scrutinee.tail();
                    }
                  }));
                  return ((new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      // Any head that is not a forwarding nonterminal local is skipped
                      final Thunk<common.ConsCell> matchFail$2 = (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          final Thunk<common.ConsCell> rest$Decl = (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              return (common.ConsCell) xs$Decl.eval();
                            }
                          }));
                          // A skipped head contributes nothing, so the result for this cell is
                          // just the result for the tail, computed right away rather than
                          // deferred.
                          return PallFwdProdAttrs.invoke(originCtx, rest$Decl);
                        }
                      }));
                      return (new PatternLazy<NFlowDef, common.ConsCell>() {
                        public final common.ConsCell eval(final DecoratedNode context, final NFlowDef scrutinee) {
                          NFlowDef scrutinee_1 = scrutinee;
                          // Any head that is not a PlocalEq goes straight to matchFail$2 at the
                          // end of this block.
                          if (scrutinee_1 instanceof PlocalEq) {
                            // The constructor fields are bound lazily, and only fName, isNT and
                            // isFwrd are ever forced below.
                            final Thunk<StringCatter> x_prod$Decl = (new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                return ((PlocalEq) scrutinee_1).getChild_prod();
                              }
                            }));
                            final Thunk<StringCatter> x_fName$Decl = (new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                return ((PlocalEq) scrutinee_1).getChild_fName();
                              }
                            }));
                            final Thunk<StringCatter> x_typeName$Decl = (new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                return ((PlocalEq) scrutinee_1).getChild_typeName();
                              }
                            }));
                            final Thunk<Boolean> x_isNT$Decl = (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return ((PlocalEq) scrutinee_1).getChild_isNT();
                              }
                            }));
                            final Thunk<Boolean> x_isFwrd$Decl = (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return ((PlocalEq) scrutinee_1).getChild_isFwrd();
                              }
                            }));
                            final Thunk<common.ConsCell> x_deps$Decl = (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                return ((PlocalEq) scrutinee_1).getChild_deps();
                              }
                            }));
                            return ((new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                // The failure thunks chain $0 to $1 to $2, so a false isNT or
                                // isFwrd ends in the same skip-the-head path as a non-local
                                // definition.
                                final Thunk<common.ConsCell> matchFail$1 = (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                                  public final common.ConsCell eval() {
                                    return (common.ConsCell) matchFail$2.eval();
                                  }
                                }));
                                return ((new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                                  public final common.ConsCell eval() {
                                    final Thunk<common.ConsCell> matchFail$0 = (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                                      public final common.ConsCell eval() {
                                        return (common.ConsCell) matchFail$1.eval();
                                      }
                                    }));
                                    // Match isNT, then isFwrd; both must be true
                                    return (new PatternLazy<Boolean, common.ConsCell>() {
                                      public final common.ConsCell eval(final DecoratedNode context, final Boolean scrutinee) {
                                        if (scrutinee) {
                                          return (new PatternLazy<Boolean, common.ConsCell>() {
                                            public final common.ConsCell eval(final DecoratedNode context, final Boolean scrutinee) {
                                              if (scrutinee) {
                                                final Thunk<common.ConsCell> rest$Decl = (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                                                  public final common.ConsCell eval() {
                                                    return (common.ConsCell) xs$Decl.eval();
                                                  }
                                                }));
                                                // fN stays an unevaluated reference to the
                                                // equation's field name until someone reads the head
                                                // of the result.
                                                final Thunk<StringCatter> fN$Decl = (new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                  public final StringCatter eval() {
                                                    return (StringCatter) x_fName$Decl.eval();
                                                  }
                                                }));
                                                // The tail is wrapped in a thunk, so the rest of the
                                                // filtered list is computed only when the caller
                                                // walks past this element.
                                                return Pcons.invoke(originCtx, fN$Decl, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return PallFwdProdAttrs.invoke(originCtx, rest$Decl);
                                                  }
                                                }));
                                              }
                                              // Here isNT held but isFwrd is false, so the head is
                                              // skipped through the shared failure chain.
                                              return (common.ConsCell) matchFail$0.eval();
                                            }
                                          }).eval(context, (Boolean) x_isFwrd$Decl.eval());
                                        }
                                        // isNT is false, so the equation is skipped in the same
                                        // way as any other non-matching head.
                                        return (common.ConsCell) matchFail$0.eval();
                                      }
                                    }).eval(context, (Boolean) x_isNT$Decl.eval());
                                  }
                                })).eval());
                              }
                            }))).eval();
                          }
                          return (common.ConsCell) matchFail$2.eval();
                        }
                      }).eval(context, (NFlowDef) x$Decl.eval());
                    }
                  })).eval());
                }
                // The empty input ends the recursion with the shared empty list.
                if (scrutinee_1.nil()) {
                  return ((common.ConsCell) common.ConsCell.nil);
                }
                // Reached only when the list is neither cons nor nil, which raises the
                // pattern-match error defined above.
                return ((common.ConsCell) matchFail$3.eval());
              }
            }).eval(context, (common.ConsCell) matchExpr$Decl.eval());
          }
        })).eval();
      }
    })).eval();
    } catch (Throwable t) {
      // Any Throwable raised while this call evaluates is rethrown with the function name
      // attached, so a failure deep in the list carries a trace of the calls that led to it.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:allFwdProdAttrs", t);
    }
  }
  /**
   * A single shared factory instance lets callers invoke the function generically, without naming
   * this class.
   */
  public static final NodeFactory<common.ConsCell> factory = new Factory();
  
  public static final class Factory extends NodeFactory<common.ConsCell> {
    /**
     * The first element of children is passed on as the list, and annotations are ignored since
     * the function declares none.
     */
    public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PallFwdProdAttrs.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      // Describes a function of one child and no annotations, from a list of FlowDef to a list of
      // String.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1 /* children */, new String[0 /* annotations */]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }
    /**
     * Returns the same qualified name as getName, so the factory and the node identify the
     * function identically.
     */
    public final String toString() { return "silver:compiler:definition:flow:driver:allFwdProdAttrs"; }
  }
}
