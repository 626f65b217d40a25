/*
 * Splits a list of decorated expressions, walked alongside a list of types, into a pair of lists.
 * The first list records each expression whose synthesized mtyperep is a monad matching the em
 * type: it holds that type, the expression's monadRewritten form and the name held in the newName
 * local. The second list holds replacement expressions: a name reference for an expression that
 * matched, otherwise a fresh undecorated copy of it. invoke decorates a node holding the eight
 * arguments as children, and all later steps read children and the locals subcall and newName from
 * that one shared context. The steps are nested pattern matches on elst and tylst, each with a
 * fallback thunk. Factory exposes the same call through the generic NodeFactory interface and
 * reports its curried runtime type.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Functor_List;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfst;
import silver.core.Pnew;
import silver.core.Ppair;

/**
 * Node form of the function: each instance keeps its eight arguments as children, possibly still
 * unforced, until a getter demands them or invoke decorates the node.
 */
@SuppressWarnings("unused")
public final class PmonadicMatchTypesNames extends FunctionNode {
  /**
   * Child slot indices follow the order of the constructor parameters, the Factory's children
   * array and the argument types in getType. invoke reads children by these raw positions: 0 for
   * elst, 3 for env, 4 for sub, 5 for em and 6 for loc.
   */
  public static final int i_elst = 0;
  public static final int i_tylst = 1;
  public static final int i_names = 2;
  public static final int i_env = 3;
  /**
   * sub and em are the two children that invoke reads in decorated form, which is why the static
   * block gives only their slots inherited-attribute arrays.
   */
  public static final int i_sub = 4;
  public static final int i_em = 5;
  public static final int i_loc = 6;
  public static final int i_index = 7;
  /**
   * Sizes every per-local table below, so one local attribute index from Init selects the same
   * entry in occurs_local, localAttributes, localDecSites, localInheritedAttributes and
   * localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames;
  /**
   * Holds local attribute names by index; getNameOfLocalAttr reads it with no bounds check beyond
   * Java's own array check.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child slot, eight in all. Only rows 4 and 5 are allocated in the static block; the
   * rest stay null, and getChildInheritedAttributes returns that null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  /**
   * Holds the definitions of locals such as subcall and newName. getLocal returns them by index,
   * and invoke reads them through context.localAsIs and localAsIsLazy.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Every child slot holds -1, one entry for each of the eight children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Shared instance for callers that build this function generically; the static block assigns it,
   * so it is set once the class is initialized.
   */
  public static final NodeFactory<NPair> factory;
  static {
    // sub and em get arrays sized to their nonterminals' inherited attribute counts because invoke
    // reads them through childDecoratedLazy. The other children are read as-is and need no such
    // array.
    childInheritedAttributes[4] = new Lazy[NSubstitution.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NType.num_inh_attrs];
    // Created after the arrays above, so the factory exists only once the class's tables are in
    // place.
    factory = new Factory();
  }

  /**
   * Stores each argument without evaluating it, so a child may stay a thunk until its getter or
   * the decorated context demands it.
   */
  public PmonadicMatchTypesNames(final Object c_elst, final Object c_tylst, final Object c_names, final Object c_env, final Object c_sub, final Object c_em, final Object c_loc, final Object c_index) {
    super();
    this.child_elst = c_elst;
    this.child_tylst = c_tylst;
    this.child_names = c_names;
    this.child_env = c_env;
    this.child_sub = c_sub;
    this.child_em = c_em;
    this.child_loc = c_loc;
    this.child_index = c_index;
  }

  /**
   * Holds either the raw argument or, after getChild_elst runs, the demanded list; the field is
   * not final so the getter can replace it.
   */
  private Object child_elst;
  /**
   * Demands the child and writes the result back into the field, so later calls and getChildLazy
   * see the demanded list rather than the original argument. The cast throws ClassCastException if
   * the demanded value is not a ConsCell.
   */
  public final ConsCell getChild_elst() {
    ConsCell undecorated = (ConsCell) Util.demand(child_elst);
    child_elst = undecorated;
    return undecorated;
  }
  private Object child_tylst;
  /**
   * Same demand-and-store pattern for tylst, the list walked in step with elst.
   */
  public final ConsCell getChild_tylst() {
    ConsCell undecorated = (ConsCell) Util.demand(child_tylst);
    child_tylst = undecorated;
    return undecorated;
  }
  private Object child_names;
  /**
   * Same demand-and-store pattern for names.
   */
  public final ConsCell getChild_names() {
    ConsCell undecorated = (ConsCell) Util.demand(child_names);
    child_names = undecorated;
    return undecorated;
  }
  private Object child_env;
  /**
   * Same demand-and-store pattern for env, which invoke passes lazily to isMonad.
   */
  public final NEnv getChild_env() {
    NEnv undecorated = (NEnv) Util.demand(child_env);
    child_env = undecorated;
    return undecorated;
  }
  private Object child_sub;
  /**
   * Same demand-and-store pattern for sub; invoke reads this child decorated and then undecorates
   * it for monadsMatch.
   */
  public final NSubstitution getChild_sub() {
    NSubstitution undecorated = (NSubstitution) Util.demand(child_sub);
    child_sub = undecorated;
    return undecorated;
  }
  private Object child_em;
  /**
   * Same demand-and-store pattern for em, the monad type each expression's type is compared
   * against in monadsMatch.
   */
  public final NType getChild_em() {
    NType undecorated = (NType) Util.demand(child_em);
    child_em = undecorated;
    return undecorated;
  }
  private Object child_loc;
  /**
   * Same demand-and-store pattern for loc, which invoke uses both to build the qName and as the
   * location of the baseExpr.
   */
  public final NLocation getChild_loc() {
    NLocation undecorated = (NLocation) Util.demand(child_loc);
    child_loc = undecorated;
    return undecorated;
  }
  private Object child_index;
  /**
   * Same demand-and-store pattern; the cast expects a boxed Integer and throws ClassCastException
   * on any other demanded value.
   */
  public final Integer getChild_index() {
    Integer undecorated = (Integer) Util.demand(child_index);
    child_index = undecorated;
    return undecorated;
  }

  /**
   * Forces the requested child through its typed getter, which also caches the demanded value in
   * the field.
   */
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case i_elst: return getChild_elst();
      case i_tylst: return getChild_tylst();
      case i_names: return getChild_names();
      case i_env: return getChild_env();
      case i_sub: return getChild_sub();
      case i_em: return getChild_em();
      case i_loc: return getChild_loc();
      case i_index: return getChild_index();
      // Any index outside 0 to 7 yields null instead of throwing.
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so the result may be an unevaluated thunk or,
   * after a getter ran, the demanded value.
   */
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case i_elst: return child_elst;
      case i_tylst: return child_tylst;
      case i_names: return child_names;
      case i_env: return child_env;
      case i_sub: return child_sub;
      case i_em: return child_em;
      case i_loc: return child_loc;
      case i_index: return child_index;
      default: return null;
    }
  }

  /**
   * No child has a decoration site: every index, valid or not, yields null.
   */
  @Override
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Eight matches the i_ constants, the getChild cases and the children read by Factory.invoke.
    return 8;
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    // Indexed by a local attribute number from Init; entries are shared by every instance because
    // the array is static.
    return localInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    // Only keys 4 and 5 give non-null arrays; see the static block.
    return childInheritedAttributes[key];
  }

  @Override
  public final common.Lazy getLocal(final int key) {
    // Shared static definitions, so every decorated instance uses the same code for a given local,
    // such as subcall or newName.
    return localAttributes[key];
  }

  @Override
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Taken from the Init counter, so it stays in step with the size of every per-local table.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // An index at or beyond num_local_attrs throws ArrayIndexOutOfBoundsException.
    return occurs_local[index];
  }

  @Override
  public final String getName() {
    // Same full name used in the TraceException message in invoke and in Factory.toString.
    return "silver:compiler:extension:implicit_monads:monadicMatchTypesNames";
  }

  /**
   * Returns a pair (bound, replaced), chosen as follows. If elst is empty, the result is (nil,
   * nil) whatever tylst holds. Otherwise, if tylst is empty, the result is (nil, every expression
   * of elst passed through new). Otherwise the head of elst is tested and its entries are
   * prepended to the fst and snd of the subcall local. For example, elst=[e1], tylst=[T], with e1
   * a matching monad: the result is ([(ety, (rewritten e1, newName))] ++ subcall.fst, [name ref]
   * ++ subcall.snd).
   */
  public static final NPair invoke(final OriginContext originCtx, final Object c_elst, final Object c_tylst, final Object c_names, final Object c_env, final Object c_sub, final Object c_em, final Object c_loc, final Object c_index) {
    try {
      // The single decorated context supplies the children and the locals subcall and newName to
      // every thunk below. Locals are resolved through this decoration, so the node must be
      // decorated before anything reads them.
      final DecoratedNode context = (new PmonadicMatchTypesNames(c_elst, c_tylst, c_names, c_env, c_sub, c_em, c_loc, c_index)).decorate(originCtx);
      // Each Thunk built in this chain is evaluated on the spot with eval(); the nesting only
      // scopes names such as elstExpr, tylstExpr and the fallback thunks, and it does not defer
      // the result.
      return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
        public final NPair eval() {
          // elstExpr reads child 0 as-is; both the outer nil test and the later cons match
          // scrutinize it.
          final Thunk<ConsCell> elstExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell)context.childAsIs(0);
            }
          });
          return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
            public final NPair eval() {
              // tylstExpr reads child 1 as-is; the nil test inside failInner and the cons match
              // inside failD's scope both evaluate it.
              final Thunk<ConsCell> tylstExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  return (ConsCell)context.childAsIs(1);
                }
              });
              return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                public final NPair eval() {
                  // Fallback taken when elst is not empty: it tests tylst next and, failing that,
                  // splits both lists.
                  final Thunk<NPair> failOuter = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                    public final NPair eval() {
                      return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                        public final NPair eval() {
                          // Fallback taken when elst is not empty and tylst is not empty either:
                          // it splits both lists into head and tail.
                          final Thunk<NPair> failInner = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                            public final NPair eval() {
                              return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                public final NPair eval() {
                                  // Reports a pattern-match failure through Perror if the cons
                                  // match finds elst or tylst empty. By the time failInner runs,
                                  // the earlier nil tests have already sent empty lists to other
                                  // results.
                                  final Thunk<NPair> failCase1 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                    public final NPair eval() {
                                      return (NPair)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:173:9\n")));
                                    }
                                  });
                                  // Splits elst into decE, its head as a decorated Expr, and etl,
                                  // its tail. Both are bound lazily, so a head is only cast when
                                  // it is used.
                                  return (new PatternLazy<ConsCell, NPair>() {
                                    public final NPair eval(DecoratedNode context, ConsCell scrutineeIter) {
                                      final ConsCell scrutinee = scrutineeIter;
                                      if(!scrutineeIter.nil()) {
                                        final Thunk<DecoratedNode> decE = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          public final DecoratedNode eval() {
                                            return (DecoratedNode)scrutinee.head();
                                          }
                                        });
                                        final Thunk<ConsCell> etl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell)scrutinee.tail();
                                          }
                                        });
                                        return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                          public final NPair eval() {
                                            // failB, failC and failD each just evaluate the
                                            // previous fallback, so any failure below ends in
                                            // failCase1.
                                            final Thunk<NPair> failB = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                              public final NPair eval() {
                                                return (NPair)failCase1.eval();
                                              }
                                            });
                                            return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                              public final NPair eval() {
                                                final Thunk<NPair> failC = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                  public final NPair eval() {
                                                    return (NPair)failB.eval();
                                                  }
                                                });
                                                return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                  public final NPair eval() {
                                                    final Thunk<NPair> failD = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                      public final NPair eval() {
                                                        return (NPair)failC.eval();
                                                      }
                                                    });
                                                    // Splits tylst into t, its head type, and ttl, its
                                                    // tail, in step with the elst split above.
                                                    return (new PatternLazy<ConsCell, NPair>() {
                                                      public final NPair eval(DecoratedNode context, ConsCell scrutineeIter) {
                                                        final ConsCell scrutinee = scrutineeIter;
                                                        if(!scrutineeIter.nil()) {
                                                          final Thunk<NType> t = new Thunk<NType>(new Thunk.Evaluable<NType>() {
                                                            public final NType eval() {
                                                              return (NType)scrutinee.head();
                                                            }
                                                          });
                                                          final Thunk<ConsCell> ttl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            public final ConsCell eval() {
                                                              return (ConsCell)scrutinee.tail();
                                                            }
                                                          });
                                                          return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                            public final NPair eval() {
                                                              final Thunk<NPair> failE = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                public final NPair eval() {
                                                                  return (NPair)failD.eval();
                                                                }
                                                              });
                                                              return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                public final NPair eval() {
                                                                  Object unusedFailE = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                    public final NPair eval() {
                                                                      return (NPair)failE.eval();
                                                                    }
                                                                  });
                                                                  return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                    public final NPair eval() {
                                                                      Object unusedTtl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                        public final ConsCell eval() {
                                                                          return (ConsCell)ttl.eval();
                                                                        }
                                                                      });
                                                                      return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                        public final NPair eval() {
                                                                          Object unusedT = new Thunk<NType>(new Thunk.Evaluable<NType>() {
                                                                            public final NType eval() {
                                                                              return (NType)t.eval();
                                                                            }
                                                                          });
                                                                          return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                            public final NPair eval() {
                                                                              Object unusedEtl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                public final ConsCell eval() {
                                                                                  return (ConsCell)etl.eval();
                                                                                }
                                                                              });
                                                                              return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                                public final NPair eval() {
                                                                                  // decorated is the head expression taken from elst.
                                                                                  // The ety test below and the monadRewritten read
                                                                                  // both go through it, and it is reused rather than
                                                                                  // decorated again.
                                                                                  final Thunk<DecoratedNode> decorated = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                    public final DecoratedNode eval() {
                                                                                      return (DecoratedNode)decE.eval();
                                                                                    }
                                                                                  });
                                                                                  return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                                    public final NPair eval() {
                                                                                      // ety is the mtyperep attribute synthesized by the
                                                                                      // head expression; the monad test below is computed
                                                                                      // from this type.
                                                                                      final Thunk<NType> ety = new Thunk<NType>(new Thunk.Evaluable<NType>() {
                                                                                        public final NType eval() {
                                                                                          return (NType)((DecoratedNode)decorated.eval()).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
                                                                                        }
                                                                                      });
                                                                                      // Java's && short-circuits, so monadsMatch runs only
                                                                                      // when isMonad accepts ety in env. monadsMatch gets
                                                                                      // ety, em and sub, with em and sub read decorated
                                                                                      // and then undecorated; only the fst of its pair,
                                                                                      // cast to Boolean, decides the branch.
                                                                                      return PisMonad.invoke(originCtx, ety, context.childAsIsLazy(3)).booleanValue() && ((Boolean)Util.uncheckedCast(Pfst.invoke(originCtx, (new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                        public final Object eval() {
                                                                                          return PmonadsMatch.invoke(originCtx, ety, Thunk.transformUndecorate(context.childDecoratedLazy(5)), Thunk.transformUndecorate(context.childDecoratedLazy(4)));
                                                                                        }
                                                                                      }))))).booleanValue() ? (new Ppair(false, (new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        public final Object eval() {
                                                                                          return Pcons.invoke(originCtx, (new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            public final Object eval() {
                                                                                              return (new Ppair(false, ety, (new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                public final Object eval() {
                                                                                                  return (new Ppair(false, (new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                    public final Object eval() {
                                                                                                      // The rewritten form comes from the head
                                                                                                      // expression's monadRewritten synthesized attribute,
                                                                                                      // not from the expression itself.
                                                                                                      return ((DecoratedNode)decorated.eval()).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
                                                                                                    }
                                                                                                  })), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_170_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames)));
                                                                                                }
                                                                                              }))));
                                                                                            }
                                                                                          })), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            public final Object eval() {
                                                                                              // The tail of the first result list is the fst of
                                                                                              // the subcall local; it is forced only if that
                                                                                              // list's tail is demanded.
                                                                                              return ((NPair)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_163_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                                            }
                                                                                          })));
                                                                                        }
                                                                                      })), (new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        // Matching case, second list: a baseExpr naming
                                                                                        // newName, built with qName at loc and carrying loc,
                                                                                        // takes the expression's place in front of subcall's
                                                                                        // snd.
                                                                                        public final Object eval() {
                                                                                          return Pcons.invoke(originCtx, (new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            public final Object eval() {
                                                                                              return (new PbaseExpr(false, (new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                public final Object eval() {
                                                                                                  // The qName is built from the same newName local
                                                                                                  // stored in the first list's entry, so the reference
                                                                                                  // and the recorded binding share one name.
                                                                                                  return PqName.invoke(originCtx, context.childAsIsLazy(6), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_170_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames));
                                                                                                }
                                                                                              })), context.childAsIsLazy(6)));
                                                                                            }
                                                                                          })), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            public final Object eval() {
                                                                                              return ((NPair)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_163_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                                                                                            }
                                                                                          })));
                                                                                        }
                                                                                      })))) : (new Ppair(false, (new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        public final Object eval() {
                                                                                          return ((NPair)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_163_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                                        }
                                                                                      })), (new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        public final Object eval() {
                                                                                          return Pcons.invoke(originCtx, (new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            public final Object eval() {
                                                                                              // new turns the decorated head expression back into
                                                                                              // an undecorated Expr, which is the element type
                                                                                              // that getType gives the second list.
                                                                                              return (Object)Util.uncheckedCast(Pnew.invoke(originCtx, decorated));
                                                                                            }
                                                                                          })), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            public final Object eval() {
                                                                                              // Both branches take the second list's tail from
                                                                                              // subcall's snd, so each branch prepends exactly one
                                                                                              // expression per head element.
                                                                                              return ((NPair)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_163_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                                                                                            }
                                                                                          })));
                                                                                        }
                                                                                      }))));
                                                                                    }
                                                                                  })).eval();
                                                                                }
                                                                              })).eval();
                                                                            }
                                                                          })).eval();
                                                                        }
                                                                      })).eval();
                                                                    }
                                                                  })).eval();
                                                                }
                                                              })).eval();
                                                            }
                                                          })).eval();
                                                        }
                                                        // Reached when the tylst split finds an empty list;
                                                        // it falls back through failC and failB to
                                                        // failCase1.
                                                        return (NPair)failD.eval();
                                                      }
                                                    }).eval(context, (ConsCell)tylstExpr.eval());
                                                  }
                                                })).eval();
                                              }
                                            })).eval();
                                          }
                                        })).eval();
                                      }
                                      // Reached when the elst split finds an empty list; it goes
                                      // straight to the pattern-match error.
                                      return (NPair)failCase1.eval();
                                    }
                                  }).eval(context, (ConsCell)elstExpr.eval());
                                }
                              })).eval();
                            }
                          });
                          // Checked before the cons/cons split. With elst non-empty and tylst
                          // empty, every remaining expression is copied and none is bound. For
                          // example, elst=[e1,e2] and tylst=[] give (nil, [new e1, new e2]).
                          return (new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                            public final NPair eval() {
                              final Thunk<NPair> failA = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                public final NPair eval() {
                                  return (NPair)failInner.eval();
                                }
                              });
                              return (new PatternLazy<ConsCell, NPair>() {
                                public final NPair eval(DecoratedNode context, ConsCell scrutineeIter) {
                                  final ConsCell scrutinee = scrutineeIter;
                                  if(scrutinee.nil()) {
                                    return (new Ppair(false, ConsCell.nil, (new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // Maps Pnew.factory over child 0 using the List functor
                                        // instance, which undecorates every expression in elst.
                                        return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {Pnew.factory, context.childAsIsLazy(0)}, null);
                                      }
                                    }))));
                                  }
                                  // tylst is non-empty, so control moves to failInner and the
                                  // head-by-head split.
                                  return (NPair)failA.eval();
                                }
                              }).eval(context, (ConsCell)tylstExpr.eval());
                            }
                          })).eval();
                        }
                      })).eval();
                    }
                  });
                  // Outermost match, run first on elst. Its nil case wins over all others, so
                  // elst=[] with tylst=[T] still gives (nil, nil).
                  return (new PatternLazy<ConsCell, NPair>() {
                    public final NPair eval(DecoratedNode context, ConsCell scrutineeIter) {
                      final ConsCell scrutinee = scrutineeIter;
                      if(scrutinee.nil()) {
                        return ((new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                          public final NPair eval() {
                            Object unusedFailOuter = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                              public final NPair eval() {
                                return (NPair)failOuter.eval();
                              }
                            });
                            // Both result lists are empty in this case, and neither subcall nor
                            // newName is read.
                            return (new Ppair(false, ConsCell.nil, ConsCell.nil));
                          }
                        }))).eval();
                      }
                      // elst has at least one element, so the tylst checks in failOuter decide the
                      // result.
                      return (NPair)failOuter.eval();
                    }
                  }).eval(context, (ConsCell)elstExpr.eval());
                }
              })).eval();
            }
          })).eval();
        }
      })).eval();
    }
    catch (final Throwable t) {
      // Any Throwable, including the pattern-match error from failCase1, is rethrown wrapped with
      // this function's full name as a TraceException.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadicMatchTypesNames", t);
    }
  }

  /**
   * Generic entry point: callers holding the arguments as an array reach invoke through this, and
   * getType gives the function's type for runtime type checks.
   */
  public static final class Factory extends NodeFactory<NPair> {
    @Override
    public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are passed by position 0 to 7 in the i_ constant order; the named-argument array
      // is ignored because the function has no named parameters.
      return PmonadicMatchTypesNames.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
    }
    @Override
    public final AppTypeRep getType() {
      // Builds the curried type: FunctionTypeRep with eight positional parameters and no named
      // ones, applied in turn to [Decorated Expr], [Type], [String], Env, Substitution, Type,
      // Location and Integer, then to the result type Pair<[Pair<Type, Pair<Expr, String>>],
      // [Expr]>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {}),
          new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")))),
          new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))),
          new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))),
          new BaseTypeRep("silver:compiler:definition:env:Env")),
          new BaseTypeRep("silver:compiler:definition:type:Substitution")),
          new BaseTypeRep("silver:compiler:definition:type:Type")),
          new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("Integer")),
          new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
              new AppTypeRep(new BaseTypeRep("[]"),
                  new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:Type")),
                      new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String"))))),
              new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))));
    }
    @Override
    public final String toString() {
      // Matches getName, so a printed factory and the decorated node show the same full name.
      return "silver:compiler:extension:implicit_monads:monadicMatchTypesNames";
    }
  }

}
