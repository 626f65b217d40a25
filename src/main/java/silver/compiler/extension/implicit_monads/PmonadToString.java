/*
 * Prints the monad part of a type. Given a Type, it drops the type's decoration and looks for a
 * type application, either the type itself or a type it forwards to. If it finds one, it prints
 * that application with its last argument replaced by a nonterminal named "_". Otherwise it raises
 * an error that names the type. The static invoke decorates a new node around the lazily held
 * child and then runs nested thunks that walk the forwarding chain. The static arrays describe the
 * single child and the local attributes to the runtime, and Factory exposes invoke to callers that
 * pass children as an array.
 */
package silver.compiler.extension.implicit_monads;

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
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Perror;

public final class PmonadToString extends FunctionNode {
  /**
   * Index of the only child, the Type whose monad part is printed. getChild and getChildLazy
   * switch on this same index 0.
   */
  public static final int i_ty = 0;
  /**
   * Sizes every local-attribute array below, so they can all be indexed by the same
   * local-attribute number.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadToString;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Slot for the child's inherited attributes, sized to hold every inherited attribute a Type
    // can carry. Its entries start null.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];

  }
  @SuppressWarnings("unchecked")
  public PmonadToString(final Object c_ty) {
    super();
    this.child_ty = c_ty;
  }
  private Object child_ty;
  /**
   * Forces the stored child once and writes the result back, so later calls and getChildLazy
   * return the evaluated NType instead of running the thunk again.
   */
  public final NType getChild_ty() {
    NType undecorated = (NType)Util.demand(child_ty);
    child_ty = undecorated;
    return undecorated;
  }
  
  /**
   * Any index other than 0 gives null rather than throwing.
   */
  public final Object getChild(final int i) {
    switch(i) {
      case 0: return this.getChild_ty();
      default: return null;
    }
  }
  
  public final Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_ty;
      default: return null;
    }
  }
  /**
   * No child has a declaration site here, so every index gives null.
   */
  public final Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public final Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }
  public final Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }
  public Lazy getLocal(int i) {
    return localAttributes[i];
  }
  public Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:extension:implicit_monads:monadToString";
  }
  /**
   * Each call builds and decorates a new node, so nothing is cached between calls. Any Throwable
   * raised during evaluation, including the error for a type with no application, is rethrown
   * wrapped in a TraceException that names this function.
   */
  public static StringCatter invoke(final OriginContext originCtx, final Object c_ty) {try {
    final DecoratedNode context = (new PmonadToString(c_ty)).decorate(originCtx);
    return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
      public final StringCatter eval() {
        // The match works on the child with its decoration dropped. The match below decorates it
        // again against this function's context.
        final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
          public final NType eval() {
            return PdropDecorated.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)));
          }
        });
        return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
          public final StringCatter eval() {
            // Evaluated only after the forwarding walk finds no type application. Its value comes
            // from Perror, so the cast to StringCatter never receives an ordinary string.
            final Thunk<StringCatter> matchFail = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
              public final StringCatter eval() {
                return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                  public final StringCatter eval() {
                    new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return (StringCatter)Util.<StringCatter>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:142:5\n")));
                      }
                    });
                    // The message is built from two String appends: the fixed prefix, then the
                    // pretty-printed offending type followed by ")".
                    return (StringCatter)Util.<StringCatter>uncheckedCast(Perror.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("Tried to get monadToString for a non-monadic type ("), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return PprettyType.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)));
                              }
                            }), new StringCatter(")")}, null);
                          }
                        })}, null);
                      }
                    })));
                  }
                }).eval();
              }
            });
            // Only an applied type (appType) matches; its constructor is printed applied to a "_" placeholder.
            return (new PatternLazy<DecoratedNode, StringCatter>() {
              public final StringCatter eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while(true) {
                  final DecoratedNode scrutinee = (DecoratedNode)scrutineeIter;
                  Node scrutineeNode = scrutinee.getNode();
                  if(scrutineeNode instanceof PappType) {
                    // Child 0 of the application is the part that is kept. It is read lazily, only
                    // when the replacement application is built.
                    final Thunk<DecoratedNode> pappChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return (DecoratedNode)scrutinee.childDecorated(0);
                      }
                    });
                    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return (DecoratedNode)scrutinee.childDecorated(1);
                      }
                    });
                    return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        final Thunk<StringCatter> innerMatchFail = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            return matchFail.eval();
                          }
                        });
                        return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                return innerMatchFail.eval();
                              }
                            });
                            return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                final Thunk<DecoratedNode> innerChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  public final DecoratedNode eval() {
                                    return (DecoratedNode)pappChild.eval();
                                  }
                                });
                                return PprettyType.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // Example: take an application whose constructor part is
                                    // itself Either applied to String, with Integer as the outer
                                    // argument. Child 0 keeps Either applied to String, and only
                                    // Integer is replaced by "_", so only the last argument is
                                    // hidden.
                                    return new PappType(false, Thunk.transformUndecorate(innerChild), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // The placeholder has an empty argument list, so it stands
                                        // alone as the name "_".
                                        return new PnonterminalType(false, new StringCatter("_"), ConsCell.nil, Boolean.valueOf(false), Boolean.valueOf(false));
                                      }
                                    }));
                                  }
                                }));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                  ;
                  // A node that is not an application but forwards is retried on its forward. The
                  // loop stops at the first application it finds, or at a node with no forward,
                  // which leads to the error.
                  if(!scrutineeIter.getNode().hasForward()) return matchFail.eval();
                  scrutineeIter = (DecoratedNode)scrutineeIter.forward();
                }
              }
            }).eval(context, (DecoratedNode)Util.<Object>uncheckedCast(((NType)matchExpr.eval()).decorate(context, null)));
          }
        }).eval();
      }
    }).eval();
  } catch (Throwable __t) { throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadToString", __t); }}
  /**
   * Adapts the function to the generic node-factory call, where children are passed by position.
   */
  public static final class Factory extends NodeFactory<StringCatter> {
    
    @SuppressWarnings("unchecked")
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only the first array entry is used, and annotations are ignored.
      return PmonadToString.invoke(originCtx, children[0]);
    }
    /**
     * Describes the function as taking one Type and returning String. The inner application gives
     * a one-parameter function type its Type argument, and the outer one adds String as the
     * result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, (String[])(new String[]{})), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String"));
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadToString";
    }
  }
  /**
   * One shared instance serves all callers, since Factory has no fields.
   */
  public static final NodeFactory<StringCatter> factory = new Factory();
}
