/*
 * Computes, for a type, a pair of an optional list of strings and a list of type variables. It
 * builds a function node over the children seen, t and e, decorates it, and matches the decorated
 * t against PinhSetType, PskolemType and PvarType, following forwards until a case fits. A
 * PinhSetType yields just its own string list, a PvarType yields just an empty list, and a
 * PskolemType already in seen yields nothing; each of these returns an empty variable list. Any
 * other shape, including a skolem absent from seen, falls back to combining the pairs held in the
 * local recurse. Most steps are wrapped in thunks, and the static tables give the runtime the
 * child and local attribute layout it reads through the overridden accessors.
 */
package silver.compiler.definition.env;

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
import common.Thunk.Evaluable;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinhSetType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Alt_silver_core_Maybe;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Plus_silver_core_Maybe;
import silver.core.NMaybe;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.Pfst;
import silver.core.Pintersect;
import silver.core.Pjust;
import silver.core.Plift2;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.Psnd;
import silver.core.Psort;
import silver.core.Punions;

/**
 * One instance holds the three arguments of a single call; invoke creates and decorates it, so an
 * instance lives only for that call's evaluation.
 */
public final class PgetMaxInhSetMembers extends FunctionNode {
  /**
   * Child indexes follow the constructor's argument order (seen, t, e), and getChild, getChildLazy
   * and the Factory all rely on it.
   */
  public static final int i_seen = 0;

  public static final int i_t = 1;

  public static final int i_e = 2;

  /**
   * The count comes from the package Init, so occurs_local and the local arrays are sized to match
   * the locals registered there, among them the recurse local read by the fallback.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers;

  public static final String[] occurs_local = new String[PgetMaxInhSetMembers.num_local_attrs];

  /**
   * Only slot 1 (child t) gets an array, filled in the static block; slots 0 and 2 stay null, so
   * seen and e carry no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  public static final Lazy[] localAttributes = new Lazy[PgetMaxInhSetMembers.num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[PgetMaxInhSetMembers.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[PgetMaxInhSetMembers.num_local_attrs][];

  /**
   * -1 for every child: none of the three children takes an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };

  public static final int[] localInhContextTypeVars = new int[PgetMaxInhSetMembers.num_local_attrs];

  /**
   * Each child field first holds whatever was passed in, possibly a thunk, and is overwritten with
   * the demanded value by its getter.
   */
  private Object child_seen;

  private Object child_t;

  private Object child_e;

  /**
   * Only the references are stored; nothing is demanded here, so an argument that is never used is
   * never evaluated.
   */
  public PgetMaxInhSetMembers(final Object c_seen, final Object c_t, final Object c_e) {
    super();
    this.child_seen = c_seen;
    this.child_t = c_t;
    this.child_e = c_e;
  }

  /**
   * Util.demand forces the stored object, and the result is written back so later calls skip the
   * forcing. The three getters share this pattern; the casts fail if a child evaluates to the
   * wrong type.
   */
  public final ConsCell getChild_seen() {
    final ConsCell result = (ConsCell) Util.demand(this.child_seen);
    this.child_seen = result;
    return result;
  }

  public final NType getChild_t() {
    final NType result = (NType) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  public final NEnv getChild_e() {
    final NEnv result = (NEnv) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  /**
   * Forces the child through its typed getter; any index outside 0..2 gives null rather than an
   * exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_seen();
    case 1:
      return this.getChild_t();
    case 2:
      return this.getChild_e();
    default:
      return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so a caller may receive either a thunk or a
   * value already cached by a getter.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_seen;
    case 1:
      return this.child_t;
    case 2:
      return this.child_e;
    default:
      return null;
    }
  }

  /**
   * No child has a declaration site, so every index, valid or not, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * These accessors index straight into the shared static tables, so an out-of-range key throws
   * ArrayIndexOutOfBoundsException; for childInheritedAttributes, key 0 or 2 returns null.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PgetMaxInhSetMembers.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PgetMaxInhSetMembers.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PgetMaxInhSetMembers.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PgetMaxInhSetMembers.localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PgetMaxInhSetMembers.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PgetMaxInhSetMembers.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:getMaxInhSetMembers";
  }

  /**
   * Arguments may be thunks. The outer thunks are evaluated at once with eval(), so the returned
   * pair is built before invoke returns, though its two components stay lazy.
   */
  public static NPair invoke(final OriginContext originCtx, final Object c_seen, final Object c_t, final Object c_e) {
    try {
      // Decoration gives access to childDecorated and the recurse local; context is captured by
      // every closure below.
      final PgetMaxInhSetMembers node = new PgetMaxInhSetMembers(c_seen, c_t, c_e);
      // The pattern loop later inspects the decorated form of t, which is why t is the only child
      // with an inherited-attribute slot.
      final DecoratedNode context = node.decorate(originCtx);
      return new Thunk<NPair>(new Evaluable<NPair>() {
        @Override
        public final NPair eval() {
          // Deferred so that t is decorated only when the match starts, just before the
          // PatternLazy eval is called.
          final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
            @Override
            public final DecoratedNode eval() {
              return context.childDecorated(PgetMaxInhSetMembers.i_t);
            }
          });

          // Sets up the fallback first, then runs the case loop on the decorated t.
          return new Thunk<NPair>(new Evaluable<NPair>() {
            @Override
            public final NPair eval() {
              // Fallback when no case applies: combine the results of the recursive calls
              final Thunk<NPair> matchFail = new Thunk<NPair>(new Evaluable<NPair>() {
                @Override
                public final NPair eval() {
                  return new Thunk<NPair>(new Evaluable<NPair>() {
                    @Override
                    public final NPair eval() {

                      @SuppressWarnings("unused")
                      final Thunk<NPair> result = new Thunk<NPair>(new Evaluable<NPair>() {
                        @Override
                        public final NPair eval() {

                          return (NPair) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env Env.sv:377:4\n")));
                        }
                      });
                      // The fallback pair's first part maps sort over the folded Maybe, so a Just
                      // list comes back sorted and Nothing stays Nothing.
                      return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {

                          // Functor map over Maybe applies sort only inside a Just; sorting uses
                          // the String Ord instance.
                          return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(originCtx, new Object[] {
                            Psort.getFactory(new Isilver_core_Ord_String()), new Thunk<Object>(new Evaluable<Object>() {
                              @Override
                              public final Object eval() {

                                // foldr runs from the right, starting at the Maybe empty value
                                // (Nothing). Example with fst values [Just ["a","b"], Nothing,
                                // Just ["b","c"]]: Nothing and Just ["b","c"] give Just ["b","c"];
                                // Nothing with that keeps Just ["b","c"]; then Just ["a","b"] with
                                // it gives Just ["b"], and sort leaves Just ["b"].
                                return Util.uncheckedCast(Pfoldr.invoke(originCtx, new NodeFactory<NMaybe>() {
                                  @Override
                                  public final NMaybe invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                                    // Maybe alt picks the first Just. This gives the intersection
                                    // when both sides are Just, and otherwise whichever side is
                                    // Just, or Nothing if neither is.
                                    return (NMaybe) new Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(originCtx, new Object[] {
                                      new Thunk<Object>(new Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {

                                          // lift2 over Maybe applies intersect only when both
                                          // arguments are Just, otherwise it yields Nothing;
                                          // string equality comes from the String Eq instance.
                                          return Util.uncheckedCast(Plift2.invoke(originCtx, new Isilver_core_Apply_silver_core_Maybe(), Pintersect.getFactory(new Isilver_core_Eq_String()), new Thunk<Object>(new Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {

                                              return Util.demandIndex(lambdaArgs, 0);
                                            }
                                          }), new Thunk<Object>(new Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {

                                              return Util.demandIndex(lambdaArgs, 1);
                                            }
                                          })));
                                        }
                                      }), new Thunk<Object>(new Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {

                                          // Second choice: the left accumulator if it is Just,
                                          // else the right one, so a Nothing side drops out
                                          // instead of emptying the result.
                                          return new Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(originCtx, new Object[] {
                                            new Thunk<Object>(new Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {

                                                return Util.demandIndex(lambdaArgs, 0);
                                              }
                                            }), new Thunk<Object>(new Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {

                                                return Util.demandIndex(lambdaArgs, 1);
                                              }
                                            })
                                          }, null);
                                        }
                                      })
                                    }, null);
                                  }

                                  @Override
                                  public final TypeRep getType() {
                                    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {

                                    }), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
                                  }

                                  @Override
                                  public final String toString() {
                                    return "lambda at silver:compiler:definition:env:Env.sv:382:8";
                                  }
                                }, new Thunk<Object>(new Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {

                                    // The fold's seed is Nothing, so when recurse has no elements
                                    // or every fst is Nothing, the fallback's first component is
                                    // Nothing.
                                    return new Isilver_core_Plus_silver_core_Maybe().getMember_empty();
                                  }
                                }), new Thunk<Object>(new Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {

                                    // Takes the first component of each pair in the recurse local;
                                    // this local is shared with the variable-list step below and
                                    // evaluated on demand.
                                    return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
                                      Pfst.factory,
                                      context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_371_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers)
                                    }, null);
                                  }
                                })));
                              }
                            })
                          }, null);
                        }
                      }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {

                          // unions merges the lists, comparing type variables with the TyVar Eq
                          // instance built from the type package's compareTo and isEqual.
                          return Punions.invoke(originCtx, new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), new Thunk<Object>(new Evaluable<Object>() {
                            @Override
                            public final Object eval() {

                              // The list put in front is t's own freeVariables synthesized
                              // attribute, so the result contains t's variables together with
                              // those of every recursive pair.
                              return Pcons.invoke(originCtx, context.childDecoratedSynthesizedLazy(PgetMaxInhSetMembers.i_t, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), new Thunk<Object>(new Evaluable<Object>() {
                                @Override
                                public final Object eval() {

                                  // Second components of the recurse pairs, one variable list per
                                  // element.
                                  return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
                                    Psnd.factory,
                                    context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_371_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers)
                                  }, null);
                                }
                              }));
                            }
                          }));
                        }
                      }));
                    }
                  }).eval();
                }
              });

              // The loop gets the outer context and the decorated t as its starting scrutinee.
              // Each iteration either returns or moves to the forward of the current node.
              return new PatternLazy<DecoratedNode, NPair>() {
                @Override
                public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Try each case, following forwards until one of them matches
                  for (;;) {
                    // Rebinding per iteration gives the case closures a final reference to the
                    // node being tested now, not to the iterator that may advance.
                    @SuppressWarnings("hiding") final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    // Cases are tried in this order: inhSetType, then skolemType, then varType.
                    // Any other node is forwarded or sent to the fallback.
                    if (scrutineeNode instanceof PinhSetType) {
                      final Thunk<ConsCell> inhs = new Thunk<ConsCell>(new Evaluable<ConsCell>() {
                        @Override
                        public final ConsCell eval() {
                          return (ConsCell) scrutinee.childAsIs(0);
                        }
                      });
                      // For an inhSetType the child list is returned unforced inside Just, with an
                      // empty variable list.
                      return new Thunk<NPair>(new Evaluable<NPair>() {
                        @Override
                        public final NPair eval() {
                          @SuppressWarnings("unused")
                          final Thunk<NPair> result = new Thunk<NPair>(new Evaluable<NPair>() {
                            @Override
                            public final NPair eval() {
                              return matchFail.eval();
                            }
                          });
                          return new Thunk<NPair>(new Evaluable<NPair>() {
                            @Override
                            public final NPair eval() {
                              final Thunk<ConsCell> inhsBound = new Thunk<ConsCell>(new Evaluable<ConsCell>() {
                                @Override
                                public final ConsCell eval() {
                                  return inhs.eval();
                                }
                              });
                              // The first component is Just of the matched list as-is: it is not
                              // sorted, unlike the fallback result.
                              return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new Pjust(false, inhsBound);
                                }
                              }), ConsCell.nil);
                            }
                          }).eval();
                        }
                      }).eval();
                    } else {
                      // A skolem matches only if its variable is in seen; otherwise control goes
                      // to matchFailSkolem, which runs the shared fallback.
                      if (scrutineeNode instanceof PskolemType) {
                        final Thunk<DecoratedNode> tv = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        return new Thunk<NPair>(new Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            final Thunk<NPair> matchFailSkolem = new Thunk<NPair>(new Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return matchFail.eval();
                              }
                            });
                            // The membership test is a thunk forced on the spot to pick one of the
                            // two branches below.
                            return new Thunk<Boolean>(new Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                final Thunk<DecoratedNode> tvBound = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    return (DecoratedNode) tv.eval();
                                  }
                                });
                                // tv is undecorated before the search because seen holds plain
                                // TyVar values; equality uses the same TyVar Eq instance as the
                                // fallback's unions.
                                return (Pcontains.invoke(originCtx, new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), Thunk.transformUndecorate(tvBound), context.childAsIsLazy(PgetMaxInhSetMembers.i_seen)));
                              }
                            }).eval() ? new Thunk<NPair>(new Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    return (DecoratedNode) tv.eval();
                                  }
                                });
                                // Seen skolem: Nothing with an empty variable list. In the
                                // fallback fold this element then drops out through alt instead of
                                // narrowing the intersection.
                                return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Pnothing(false);
                                  }
                                }), ConsCell.nil);
                              }
                            }).eval() : matchFailSkolem.eval();
                          }
                        }).eval();
                      } else {
                        // Any varType gives Just of an empty list whatever its variable is. In the
                        // fallback fold this empties the whole intersection once it meets another
                        // Just.
                        if (scrutineeNode instanceof PvarType) {
                          new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                            @Override
                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(0);
                            }
                          });
                          return new Thunk<NPair>(new Evaluable<NPair>() {
                            @Override
                            public final NPair eval() {
                              @SuppressWarnings("unused")
                              final Thunk<NPair> result = new Thunk<NPair>(new Evaluable<NPair>() {
                                @Override
                                public final NPair eval() {
                                  return matchFail.eval();
                                }
                              });
                              // An empty variable list is returned here too; the fallback path is
                              // the only one that gathers free variables.
                              return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new Pjust(false, ConsCell.nil);
                                }
                              }), ConsCell.nil);
                            }
                          }).eval();
                        } else {
                          // A node with no forward that matched no case ends the loop with the
                          // fallback pair, not an error.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return matchFail.eval();
                          }
                          // Moving to the forward lets a type that forwards to one of the matched
                          // shapes be handled as that shape.
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }
                  }
                }
              }.eval(context, matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (final Throwable t) {
      // Every throwable, including errors raised while building the pair, is wrapped with this
      // function's name, so traces show the nesting of calls.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getMaxInhSetMembers", t);
    }
  }

  /**
   * Lets the function be passed as a value; the children array must hold at least three entries in
   * the order seen, t, e.
   */
  public static final class Factory extends NodeFactory<NPair> {
    @Override
    public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Named arguments are ignored because the function declares none.
      return PgetMaxInhSetMembers.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes the signature ([TyVar], Type, Env) -> Pair<Maybe<[String]>, [TyVar]>, matching
      // the pair invoke builds.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {

      }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:env:getMaxInhSetMembers";
    }
  }

  /**
   * Shared stateless instance; every invoke through it creates a new node.
   */
  public final static NodeFactory<NPair> factory = new Factory();
  static {
    // Sized to the number of inherited attributes NType declares, so child t can hold an entry for
    // each of them when decorated.
    PgetMaxInhSetMembers.childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  }
}
