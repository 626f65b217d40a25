/*
 * Represents a regular-expression alternation node with two Regex children, r1 and r2, and
 * computes its three pretty-printing attributes. Children are held as given, possibly unevaluated,
 * and each getter forces its child once and caches the result in place. The static tables are
 * shared by every instance and stay empty until initProductionAttributeDefinitions fills them.
 * After that, classPP combines the children's classPP results, and basePP and altPP both branch on
 * this node's own classPP. Prodleton rebuilds nodes from ASTs or raw child arrays, and Factory
 * builds them from an argument array.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Applicative_silver_core_Maybe;
import silver.core.Isilver_core_Bind_silver_core_Maybe;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Final production class, so every alternation node shares the static attribute tables below and
 * differs only in its two child slots.
 */
public final class Palt extends NRegex {
  /**
   * Child index of the left alternative; getChild, getChildLazy and the attribute code all use 0
   * for r1.
   */
  public static final int i_r1 = 0;

  /**
   * Child index of the right alternative, used for r2 in the same way.
   */
  public static final int i_r2 = 1;

  /**
   * Nonterminal names of the children, in child-index order; Prodleton.getChildTypes returns this
   * same array.
   */
  public static final String[] childTypes = {
    "silver:regex:Regex",
    "silver:regex:Regex"
  };

  /**
   * Number of local attributes, taken from Init; every local-attribute table below is sized by it,
   * so all their keys must fall below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_alt;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Synthesized-attribute equations indexed by the Init attribute ids; every slot is null until
   * initProductionAttributeDefinitions runs, so getSynthesized returns null before then.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];

  /**
   * One row per child, indexed by i_r1 and i_r2; the static block below allocates both rows.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Equations for inherited attributes given to a forward; hasForward is false, so nothing here is
   * used to build a forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];

  /**
   * Per-local flag returned by getLocalIsForward; the array is created all false and nothing in
   * this class sets it.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, both -1, giving neither child a context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds r1 either as passed in (possibly a thunk) or, after getChild_r1 has run once, as the
   * forced NRegex.
   */
  private Object child_r1;

  private Object child_r2;

  static {
    // Each child row is sized to the nonterminal's inherited-attribute count, so inherited ids
    // index it directly and unset entries stay null.
    childInheritedAttributes[i_r1] = new Lazy[NRegex.num_inh_attrs];
    childInheritedAttributes[i_r2] = new Lazy[NRegex.num_inh_attrs];
  }

  /**
   * Stores the two children without evaluating them and passes only the uniqueness flag to NRegex;
   * the origin argument is not stored by this constructor.
   */
  public Palt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_r1, final Object c_r2) {
    super(isUniqueInvocation);

    child_r1 = c_r1;
    child_r2 = c_r2;
  }

  /**
   * Non-unique construction with an origin; delegates to the four-argument constructor with false.
   */
  public Palt(final NOriginInfo origin, final Object c_r1, final Object c_r2) { this(origin, false, c_r1, c_r2); }

  /**
   * Construction without an origin; passes null for it.
   */
  public Palt(final boolean isUniqueInvocation, final Object c_r1, final Object c_r2) { this(null, isUniqueInvocation, c_r1, c_r2); }

  /**
   * Plainest form, used by the factory, the Prodleton and evalUndecorate: null origin and
   * non-unique.
   */
  public Palt(final Object c_r1, final Object c_r2) { this(null, c_r1, c_r2); }

  /**
   * Util.demand evaluates a thunk, and the result is written back so later calls and getChildLazy
   * see the value rather than re-running it; the cast throws ClassCastException if the child is
   * not an NRegex.
   */
  public final NRegex getChild_r1() {
    final NRegex result = (NRegex)Util.demand(child_r1);
    child_r1 = result;
    return result;
  }

  public final NRegex getChild_r2() {
    final NRegex result = (NRegex)Util.demand(child_r2);
    child_r2 = result;
    return result;
  }

  /**
   * Forcing accessor by index; 0 and 1 map to r1 and r2, and any other index returns null instead
   * of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_r1();
    case 1:
      return this.getChild_r2();
    default:
      return null;
    }
  }

  /**
   * Returns the stored child object without forcing it, so it can be a thunk or, once its getter
   * has run, the cached node; out-of-range indices give null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_r1;
    case 1:
      return child_r2;
    default:
      return null;
    }
  }

  /**
   * Every index falls to the default branch, so no child has a decoration site.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }

  /**
   * Fixed arity that matches childTypes, the Prodleton child count and the Factory's two
   * arguments.
   */
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Looks the equation up in the shared table; an index with no definition returns null rather
   * than failing here.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Rebuilds a plain node from the decorated context's undecorated children at indices 0 and 1;
   * the copy has no origin and is not marked unique.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Palt(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  /**
   * False tells the runtime to look up attributes in this class's own tables instead of evaluating
   * a forward.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reaching this means a caller ignored hasForward; it always fails with an internal error.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:regex:alt erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
    return "silver:regex:alt";
  }

  /**
   * Checks that each child's runtime type unifies with Regex and then returns Regex; calling this
   * forces both children through their getters.
   */
  @Override
  public final TypeRep getType() {
    try {
      // A failed unification becomes a SilverInternalError, and the catch wraps that, or any
      // SilverException raised while forcing or typing the child, in a TraceException that names
      // child r1.
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'r1' of production 'silver:regex:alt'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'r2' of production 'silver:regex:alt'", e);
    }
    // A fresh Regex type is returned on every call; nothing is cached.
    return new BaseTypeRep("silver:regex:Regex");
  }

  /**
   * Installs the three synthesized equations into the shared table; it must run before any basePP,
   * altPP or classPP is demanded on an alternation node, or the lookups return null.
   */
  static void initProductionAttributeDefinitions() {
    // basePP returns the bracketed class form when this node's classPP holds a document, and
    // otherwise the parenthesised alternation built from both children's altPP.
    synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
            @Override
            public final NDocument eval() {
              // The scrutinee is this node's own classPP, read lazily through the context and
              // evaluated only when the pattern match runs.
              final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                @Override
                public final NMaybe eval() {
                  return (NMaybe)context.synthesized(silver.regex.Init.silver_regex_classPP__ON__silver_regex_Regex);
                }});
              return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                @Override
                public final NDocument eval() {
                  // Raises an error through Perror only if forced, and it is forced only when the
                  // scrutinee is neither a just nor a nothing.
                  final Thunk<NDocument> matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                    @Override
                    public final NDocument eval() {
                      return (NDocument)Util.<NDocument>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:77:4\n")));
                    }});
                  return new PatternLazy<NMaybe, NDocument>() {
                    @Override
                    public final NDocument eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                      NMaybe scrutineeNode = scrutineeIter;
                      // For just(d) the result is "[" followed by pp of d, then "]"; pvCpp lazily
                      // pulls d out of the Pjust, and cpp defers to it.
                      if (scrutineeNode instanceof Pjust) {
                        final Thunk<NDocument> pvCpp = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                          @Override
                          public final NDocument eval() {
                            return Util.<NDocument>uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
                          }});
                        return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                          @Override
                          public final NDocument eval() {
                            new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                              @Override
                              public final NDocument eval() {
                                return matchFail.eval();
                              }});
                            return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                              @Override
                              public final NDocument eval() {
                                final Thunk<NDocument> cpp = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                                  @Override
                                  public final NDocument eval() {
                                    return pvCpp.eval();
                                  }});
                                // Builds cat(cat("[", pp(d)), "]"), left-nested, with every part a
                                // thunk so nothing is printed until the Document is consumed.
                                return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Ptext(false, new StringCatter("["));
                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {cpp}, null);
                                      }}));
                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ptext(false, new StringCatter("]"));
                                  }}));
                              }}).eval();
                          }}).eval();
                      }
                      // For nothing the result is "(" r1.altPP "|" r2.altPP ")". Because altPP
                      // adds no parentheses, an r1 that is itself an alternation of x and y whose
                      // classPP is nothing contributes "x|y", so alternating it with z prints
                      // "(x|y|z)" instead of "((x|y)|z)".
                      if(scrutineeNode instanceof Pnothing) {
                        return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Ptext(false, new StringCatter("("));
                              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // Reads r1's altPP from its decorated child lazily, so the child
                                // is only decorated and evaluated if this part of the document is
                                // demanded.
                                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(Palt.i_r1, silver.regex.Init.silver_regex_altPP__ON__silver_regex_Regex)}, null);
                              }}));
                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ptext(false, new StringCatter("|"));
                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(Palt.i_r2, silver.regex.Init.silver_regex_altPP__ON__silver_regex_Regex)}, null);
                                  }}));
                              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Ptext(false, new StringCatter(")"));
                              }}));
                          }}));
                      }
                      // Reached only when the scrutinee matches neither constructor; evaluating
                      // matchFail raises the error.
                      return matchFail.eval();
                    }
                  }.eval(context, matchExpr.eval()
                );
                }}).eval();
            }}).eval();
        }};
    // altPP follows the same match as basePP: the just branch produces the same "[...]" form, and
    // the nothing branch drops the outer parentheses. Child alternations can therefore be spliced
    // into a parent's parenthesised list.
    synthesizedAttributes[Init.silver_regex_altPP__ON__silver_regex_Regex] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
            @Override
            public final NDocument eval() {
              final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                @Override
                public final NMaybe eval() {
                  return (NMaybe)context.synthesized(silver.regex.Init.silver_regex_classPP__ON__silver_regex_Regex);
                }});
              return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                @Override
                public final NDocument eval() {
                  final Thunk<NDocument> matchFail = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                    @Override
                    public final NDocument eval() {
                      return (NDocument)Util.<NDocument>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:82:4\n")));
                    }});
                  return new PatternLazy<NMaybe, NDocument>() {
                    @Override
                    public final NDocument eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                      NMaybe scrutineeNode = scrutineeIter;
                      if (scrutineeNode instanceof Pjust) {
                        final Thunk<NDocument> pvCpp = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                          @Override
                          public final NDocument eval() {
                            return Util.<NDocument>uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
                          }});
                        return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                          @Override
                          public final NDocument eval() {
                            new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                              @Override
                              public final NDocument eval() {
                                return matchFail.eval();
                              }});
                            return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                              @Override
                              public final NDocument eval() {
                                final Thunk<NDocument> cpp = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
                                  @Override
                                  public final NDocument eval() {
                                    return pvCpp.eval();
                                  }});
                                return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Ptext(false, new StringCatter("["));
                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {cpp}, null);
                                      }}));
                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ptext(false, new StringCatter("]"));
                                  }}));
                              }}).eval();
                          }}).eval();
                      }
                      // Builds cat(r1.altPP, cat("|", r2.altPP)), right-nested, so for children
                      // printing "a" and "b" the result reads "a|b".
                      if(scrutineeNode instanceof Pnothing) {
                        return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(Palt.i_r1, silver.regex.Init.silver_regex_altPP__ON__silver_regex_Regex)}, null);
                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Ptext(false, new StringCatter("|"));
                              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(Palt.i_r2, silver.regex.Init.silver_regex_altPP__ON__silver_regex_Regex)}, null);
                              }}));
                          }}));
                      }
                      // Same fallback as in basePP: the error is raised only for a scrutinee that
                      // is neither just nor nothing.
                      return matchFail.eval();
                    }
                  }.eval(context, matchExpr.eval()
                );
                }}).eval();
            }}).eval();
        }};
    // classPP is a three-argument function applied at once to r1.classPP, r2.classPP and
    // Pcat.factory. It binds over both Maybe values and wraps the combined document with pure.
    synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new NodeFactory<NMaybe>() {
            @Override
            public final NMaybe invoke(final OriginContext originCtx, final Object[] argsOuter, final Object[] namedArgs) {
              // The outer bind takes argsOuter[0], the left child's classPP; if it is nothing, the
              // Maybe bind yields nothing and the inner lambdas are never called.
              return (NMaybe)new Isilver_core_Bind_silver_core_Maybe().getMember_bind().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.<Object>demandIndex(argsOuter, 0);
                }}), new NodeFactory<NMaybe>() {
                @Override
                public final NMaybe invoke(final OriginContext originCtx, final Object[] argsMid, final Object[] namedArgs) {
                  // The second bind takes argsOuter[1], the right child's classPP, so both
                  // children must give just for the result to be just.
                  return (NMaybe)new Isilver_core_Bind_silver_core_Maybe().getMember_bind().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return Util.<Object>demandIndex(argsOuter, 1);
                    }}), new NodeFactory<NMaybe>() {
                    @Override
                    public final NMaybe invoke(final OriginContext originCtx, final Object[] argsInner, final Object[] namedArgs) {
                      // pure wraps the combined document. With r1 giving just(a) and r2 giving
                      // just(b), argsMid[0] is a, argsInner[0] is b, and the result is just(cat(a,
                      // b)).
                      return (NMaybe)new Isilver_core_Applicative_silver_core_Maybe().getMember_pure().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // argsOuter[2] is the combining function, here Pcat.factory, invoked
                          // with the left document first and the right second, so the order of the
                          // two alternatives is kept.
                          return ((NodeFactory<NDocument>)(Util.<NodeFactory<NDocument>>demandIndex(argsOuter, 2))).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return Util.<Object>demandIndex(argsMid, 0);
                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return Util.<Object>demandIndex(argsInner, 0);
                            }})}, null);
                        }})}, null);
                    }
                    @Override
                    public final TypeRep getType() {
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:langutil:pp:Document")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:langutil:pp:Document")));
                    }
                    @Override
                    public final String toString() {
                      return "lambda at silver:regex:AbstractSyntax.sv:86:16";
                    }}
                }, null);
                }
                @Override
                public final TypeRep getType() {
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:langutil:pp:Document")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:langutil:pp:Document")));
                }
                @Override
                public final String toString() {
                  return "lambda at silver:regex:AbstractSyntax.sv:86:16";
                }}
            }, null);
            }
            @Override
            public final TypeRep getType() {
              // Describes the outer lambda as a function of two Maybe Document values and a
              // Document-combining function, returning Maybe Document.
              return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:langutil:pp:Document"))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:langutil:pp:Document"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("silver:langutil:pp:Document"))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:langutil:pp:Document")));
            }
            @Override
            public final String toString() {
              return "lambda at silver:regex:AbstractSyntax.sv:86:16";
            }}.invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(Palt.i_r1, silver.regex.Init.silver_regex_classPP__ON__silver_regex_Regex), context.childDecoratedSynthesizedLazy(Palt.i_r2, silver.regex.Init.silver_regex_classPP__ON__silver_regex_Regex), Pcat.factory}, null);
        }};
  }

  /**
   * Runtime type-information handle for this production, used to build nodes from ASTs or from raw
   * child arrays without going through the constructors directly.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Palt> {
    @Override
    public Palt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assertion is checked only when Java assertions are enabled; the real annotation check
      // is the exact-match test further down.
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
      // The requested type must unify with Regex; a mismatch fails before any child AST is
      // touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:alt AST.");
      }
      // Exactly two child ASTs are accepted; one or three fails with the count in the message.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:regex:alt expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // The expected list is empty, so any annotation name at all makes the match fail and raises
      // an error listing the names found.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:regex:alt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_r1 = null;
      try {
        // Each child is reified against the Regex type with the same rules, left child first, so
        // an error in r1 is reported before r2 is examined.
        c_r1 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
      } catch (final SilverException e) {
        // Wraps the failure with the production name, child name, child count and index 0, so the
        // trace shows which child failed.
        throw new ChildReifyTraceException("silver:regex:alt", "r1", 2, 0, e);
      }
      Object c_r2 = null;
      try {
        c_r2 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:regex:alt", "r2", 2, 1, e);
      }

      return new Palt(c_r1, c_r2);
    }

    @Override
    public Palt constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_r1 = children[counter]; counter++;
      final Object c_r2 = children[counter]; counter++;

      counter = 0;
      return new Palt(c_r1, c_r2);
    }

    @Override
    public String getName() {
      return "silver:regex:alt";
    }

    @Override
    public RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Regex ::= r1::Regex r2::Regex ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  /**
   * Single shared Prodleton returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<Palt> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<Palt> getProdleton() { return prodleton; }

  /**
   * Function-value view of the production, so it can be passed and called like any other node
   * constructor.
   */
  public static final class Factory extends NodeFactory<NRegex> {
    @Override
    public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      return new Palt(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Type of a two-argument function from Regex and Regex to Regex, matching getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
    }

    @Override
    public final String toString() {
      return "silver:regex:alt";
    }
  }

  /**
   * One shared factory instance.
   */
  public static final NodeFactory<NRegex> factory = new Factory();
}
