/*
 * Defines the declaration that derives a list of type classes (tcs) on a list of nonterminal names
 * (nts), with both children as NameLists plus a location annotation. The only attribute equation
 * given here is the unparse string. The real meaning comes from forwarding: nts is split into its
 * first name and the rest, giving one single-nonterminal derive for the first name appended to a
 * new instance of this production on the rest, until one name is left. Static tables hold
 * attribute definitions shared by every instance, while each instance keeps only its two children,
 * which start lazy and are cached once forced. The nested Prodleton and Factory rebuild the
 * production from ASTs or from plain argument arrays.
 */
package silver.compiler.extension.deriving;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

public final class PderiveTCsOnNTListDcl extends NAGDcl {
  /**
   * Child indices used by getChild, getChildLazy, the inherited-attribute tables and the forward,
   * which reads tcs through i_tcs and nts through i_nts; they must match the constructor argument
   * order and childTypes.
   */
  public static final int i_tcs = 0;

  public static final int i_nts = 1;

  /**
   * Declared child types in child-index order; both are NameList, which getType and reify also
   * check.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:NameList", "silver:compiler:definition:core:NameList"};

  /**
   * The local attribute count comes from the grammar's Init class, and every local-attribute array
   * below is sized by it and shared by all instances.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveTCsOnNTListDcl;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by AGDcl synthesized-attribute number; initProductionAttributeDefinitions fills the
   * unparse slot and getSynthesized reads the array by index.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * One inherited-attribute table per child, allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Inherited attributes supplied to the tree built by evalForward, sized by the AGDcl
   * inherited-attribute count.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Both children are NameLists, so both tables use NNameList's inherited-attribute count, and
    // the slots must match i_tcs and i_nts.
    childInheritedAttributes[i_tcs] = new Lazy[NNameList.num_inh_attrs];
    childInheritedAttributes[i_nts] = new Lazy[NNameList.num_inh_attrs];
  }

  /**
   * Holds either an unevaluated child or, once getChild_tcs has run, the demanded NameList itself.
   */
  private Object tcs;

  private Object nts;

  /**
   * Only the two children are kept in this class; the location goes to the superclass as the
   * annotation value.
   */
  public PderiveTCsOnNTListDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object tcs, final Object nts, final Object location) {
    super(isUniqueInvocation, location);
    this.tcs = tcs;
    this.nts = nts;
  }

  /**
   * The shorter constructors all lead here, defaulting isUniqueInvocation to false and origin to
   * null.
   */
  public PderiveTCsOnNTListDcl(final NOriginInfo origin, final Object tcs, final Object nts, final Object location) {
    this(origin, false, tcs, nts, location);
  }

  public PderiveTCsOnNTListDcl(final boolean isUniqueInvocation, final Object tcs, final Object nts, final Object location) {
    this(null, isUniqueInvocation, tcs, nts, location);
  }

  public PderiveTCsOnNTListDcl(final Object tcs, final Object nts, final Object location) {
    this(null, tcs, nts, location);
  }

  /**
   * Util.demand forces the child and the result is written back to the field, so later calls skip
   * evaluation and getChildLazy then returns the evaluated NameList.
   */
  public final NNameList getChild_tcs() {
    NNameList result = (NNameList) Util.demand(tcs);
    tcs = result;
    return result;
  }

  public final NNameList getChild_nts() {
    NNameList result = (NNameList) Util.demand(nts);
    nts = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_tcs:
        return getChild_tcs();
      case i_nts:
        return getChild_nts();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_tcs:
        return tcs;
      case i_nts:
        return nts;
    }
    return null;
  }

  /**
   * There are no cases, so every index yields null and neither child reports a decoration site.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * The table is static, so all instances share one set of equations; an index with no equation
   * returns null.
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
   * Rebuilds an undecorated copy from the context's undecorated children and this node's location,
   * through the constructor that sets isUniqueInvocation to false and origin to null.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PderiveTCsOnNTListDcl(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_core_location);
  }

  /**
   * Returning true makes the runtime take attributes without an equation here from the tree built
   * by evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  // Forwards to one deriveTCsOnOneNTDcl for the head of nts, appended to this production on the rest of nts.
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Each nested Thunk is evaluated at once, so the forward is built when evalForward runs; the
    // layers only scope the pieces that stay lazy, which are the decorated nts, its head and tail,
    // and the locations.
    return new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
      @Override
      public final NAGDcl eval() {
        // Decorates child nts on demand, and the pattern match below uses it as its first
        // scrutinee.
        Thunk<DecoratedNode> matchExpr =
            new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return context.childDecorated(i_nts);
              }
            });
        return new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
          @Override
          public final NAGDcl eval() {
            // Shared failure result: raises a Silver error through Perror when nts matches neither
            // NameList production and has no forward left to try.
            Thunk<NAGDcl> matchFail =
            new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
              @Override
              public final NAGDcl eval() {
                return (NAGDcl) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
                new StringCatter("Error: pattern match failed at silver:compiler:extension:deriving Derive.sv:21:4\n")));
              }
            });
            // Matches on the node's class; if the scrutinee is neither a cons nor a one, the loop
            // moves to its forward and tries again, so a NameList production that forwards to one
            // of these still matches.
            return new PatternLazy<DecoratedNode, NAGDcl>() {
              @Override
              public final NAGDcl eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                final DecoratedNode scrutinee = scrutineeIter;
                Node scrutineeNode = scrutinee.getNode();
                // Cons case: child 0 is the head name, child 1 the comma terminal and child 2 the
                // tail list.
                if (scrutineeNode instanceof PnameListCons) {
                  Thunk<DecoratedNode> consHead =
                    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      @Override
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }
                    });
                  new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
                    @Override
                    public final TComma_t eval() {
                      return (TComma_t) scrutinee.childAsIs(1);
                    }
                  });
                  Thunk<DecoratedNode> consTail =
                    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      @Override
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(2);
                      }
                    });
                  return new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                    @Override
                    public final NAGDcl eval() {
                      Thunk<NAGDcl> matchFailInner = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                        @Override
                        public final NAGDcl eval() {
                          return (NAGDcl) matchFail.eval();
                        }
                      });
                      return new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                        @Override
                        public final NAGDcl eval() {
                          Thunk<NAGDcl> matchFailInnermost = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                            @Override
                            public final NAGDcl eval() {
                              return (NAGDcl) matchFailInner.eval();
                            }
                          });
                          return new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                            @Override
                            public final NAGDcl eval() {
                              new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                                @Override
                                public final NAGDcl eval() {
                                  return (NAGDcl) matchFailInnermost.eval();
                                }
                              });
                              // The tail list becomes the nts of the recursive production built
                              // below, so each step is one name shorter.
                              Thunk<DecoratedNode> rest =
                                new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    return consTail.eval();
                                  }
                                });
                              return new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                                @Override
                                public final NAGDcl eval() {
                                  return new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                                    @Override
                                    public final NAGDcl eval() {
                                      Thunk<DecoratedNode> n =
                                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public final DecoratedNode eval() {
                                            return consHead.eval();
                                          }
                                        });
                                      // Example: for nts A, B, C this builds append(one-NT derive
                                      // for A, this production on B, C). That forwards to
                                      // append(one-NT derive for B, this production on C), and the
                                      // single name C reaches the one case, so each name gets one
                                      // deriveTCsOnOneNTDcl with the same tcs.
                                      return (NAGDcl) new PappendAGDcl(false, new Thunk(new Thunk.Evaluable() {
                                        @Override
                                        public final Object eval() {
                                          DecoratedNode d = context;
                                          // Both tcs and the head name are undecorated before
                                          // reuse, and the single-nonterminal derive takes its
                                          // location from the original term of the head name.
                                          return new PderiveTCsOnOneNTDcl(false, Thunk.transformUndecorate(d.childDecoratedLazy(i_tcs)), Thunk.transformUndecorate(n), new Thunk(new Thunk.Evaluable() {
                                            @Override
                                            public final Object eval() {
                                              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), n))).getAnno_silver_core_location();
                                            }
                                          }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable() {
                                        @Override
                                        public final Object eval() {
                                          DecoratedNode d = context;
                                          // The recursive production reuses the same tcs and takes
                                          // the location of this production's own term, as the
                                          // append node does below.
                                          return new PderiveTCsOnNTListDcl(false, Thunk.transformUndecorate(d.childDecoratedLazy(i_tcs)), Thunk.transformUndecorate(rest), new Thunk(new Thunk.Evaluable() {
                                            @Override
                                            public final Object eval() {
                                              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                            }
                                          }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable() {
                                        @Override
                                        public final Object eval() {
                                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                        }
                                      }));
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                  }).eval();
                }
                // One case: the list holds a single name, so the forward is just the
                // single-nonterminal derive for it, with no append and no further recursion.
                if (scrutineeNode instanceof PnameListOne) {
                  Thunk<DecoratedNode> oneHead =
                    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      @Override
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }
                    });
                  return (NAGDcl) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                    @Override
                    public final NAGDcl eval() {
                      new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                        @Override
                        public final NAGDcl eval() {
                          return (NAGDcl) matchFail.eval();
                        }
                      });
                      return new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                        @Override
                        public final NAGDcl eval() {
                          Thunk<DecoratedNode> n =
                            new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return oneHead.eval();
                              }
                            });
                          return new PderiveTCsOnOneNTDcl(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_tcs)), Thunk.transformUndecorate(n), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), n))).getAnno_silver_core_location();
                            }
                          }));
                        }
                      }).eval();
                    }
                  }).eval();
                }
                // Neither pattern matched here. A node with no forward cannot match later, so the
                // error is raised; otherwise the loop tries again on the forward.
                if (!scrutineeIter.getNode().hasForward()) {
                  return (NAGDcl) matchFail.eval();
                }
                scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, (DecoratedNode)matchExpr.eval());
          }
        }).eval();
      }
    }).eval();
  }

  /**
   * Shared table of inherited attributes given to the forward tree.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * The local-attribute lookups below index static arrays sized by num_local_attrs, so a key
   * outside 0 to num_local_attrs - 1 throws ArrayIndexOutOfBoundsException.
   */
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

  /**
   * Full grammar-qualified production name, the same string the Prodleton and Factory return.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:deriving:deriveTCsOnNTListDcl";
  }

  /**
   * Forces both children and unifies each runtime type with NameList. A failed unification, or any
   * Silver exception while reading a type, is rethrown as a TraceException naming the child. On
   * success the fixed result type AGDcl is returned.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_tcs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tcs' of production 'silver:compiler:extension:deriving:deriveTCsOnNTListDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_nts()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:deriving:deriveTCsOnNTListDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Installs the shared unparse equation; it must run before any instance's unparse is demanded,
   * since until then that slot of synthesizedAttributes is empty.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Joins the two children's unparses, so when tcs unparses to X and nts to Y the result is
        // "derive X on Y;".
        return new StringCatter(new StringCatter("derive "), new StringCatter((StringCatter)
        context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)
        context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(";")))));
      }
    };
  }

  /**
   * A single shared runtime-type descriptor, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PderiveTCsOnNTListDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PderiveTCsOnNTListDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Reflection support: rebuilds this production from ASTs and reports its name, signature and
   * child layout.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PderiveTCsOnNTListDcl> {
    @Override 
    public PderiveTCsOnNTListDcl reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Checks run before any child is reified: the result type must unify with AGDcl, there must
      // be exactly two child ASTs, and the annotation names must equal exactly the single location
      // annotation.
      assert(annotationNames.length == annotationASTs.length);
      int locationIdx = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveTCsOnNTListDcl AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:deriving:deriveTCsOnNTListDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:deriving:deriveTCsOnNTListDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object tcs_childReified = null;
      Object nts_childReified = null;
      Object anno_silver_core_location_childReified = null;
      // Each child is reified as a NameList, and a failure is wrapped with the child's name, the
      // child count 2 and its index, so the trace points at the failing child.
      try {
        tcs_childReified = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnNTListDcl", "tcs", 2, 0, e);
      }
      try {
        nts_childReified = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnNTListDcl", "nts", 2, 1, e);
      }
      try {
        // Index 0 is the location, because the name check above allowed exactly one annotation.
        anno_silver_core_location_childReified = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnNTListDcl", "silver:core:location", e);
      }
      // Uses the three-argument constructor, so origin is null and isUniqueInvocation is false.
      return new PderiveTCsOnNTListDcl(tcs_childReified, nts_childReified, anno_silver_core_location_childReified);
    }
  
    @Override
    public PderiveTCsOnNTListDcl constructDirect(Object[] children, Object[] annos) {
      // Arguments are read by position with no length check: children must hold tcs then nts, and
      // annos must hold the location first.
      int i = 0;
      Object tcs_childTree = children[i]; i++;
      Object nts_childTree = children[i]; i++;
  
      // The counter restarts because annotations are indexed apart from children.
      i = 0;
      Object anno_silver_core_location_childTree = annos[i]; i++;
  
      return new PderiveTCsOnNTListDcl(tcs_childTree, nts_childTree, anno_silver_core_location_childTree);
    }
  
    @Override
    public String getName() {
      return "silver:compiler:extension:deriving:deriveTCsOnNTListDcl";
    }
  
    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
  
    /**
     * Signature text lists the two NameList children and the AGDcl result; the location annotation
     * is not part of it.
     */
    @Override
    public String getTypeUnparse() {
      return "top::AGDcl ::= tcs::NameList nts::NameList ";
    }
  
    @Override
    public int getChildCount() {
      return 2;
    }
  
    @Override
    public int getAnnoCount() {
      return 1;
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
  } // Prodleton
  


  /**
   * Lets the production be applied as a function to argument arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() {}
    @Override 
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not passed on; children must be ordered tcs, nts, and the location must be at
      // annotation index 0.
      return new PderiveTCsOnNTListDcl(children[0], children[1], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type read from the inside out: a function of two positional arguments and a named
      // location argument, applied to NameList, NameList and Location, giving AGDcl.
      return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(2, new String[]{"location"}),
              new BaseTypeRep("silver:compiler:definition:core:NameList")
            ),
            new BaseTypeRep("silver:compiler:definition:core:NameList")
          ),
          new BaseTypeRep("silver:core:Location")
        ),
        new BaseTypeRep("silver:compiler:definition:core:AGDcl")
      );
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:deriving:deriveTCsOnNTListDcl";
    }
  }

}
