/*
 * Represents a negation node over one ASTExpr child, with two synthesized attribute definitions
 * installed into shared static tables by initProductionAttributeDefinitions. The pp definition
 * renders a minus sign followed by the child's rendering. The value definition decorates the
 * child's value AST and matches it as a float or integer literal node, following forwards when
 * neither matches, then builds a fresh literal node holding the negated number. The attribute,
 * local and inherited-attribute tables are static arrays indexed by Init attribute numbers and
 * shared by every instance, and the synthesized slots stay null until
 * initProductionAttributeDefinitions fills them. The nested Prodleton rebuilds nodes from reified
 * ASTs or a child array, and Factory builds them from a child array.
 */
package silver.rewrite;

import common.NodeFactory;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;

/**
 * Instances hold only the child; everything else is reached through the static tables below, so
 * every node of this production shares one set of attribute definitions.
 */
public final class PnegASTExpr extends NASTExpr {
  /**
   * Position of the only child. getChild, getChildLazy and every childDecorated or
   * childUndecoratedLazy call below use it, and it must stay 0 to line up with childASTs[0] in
   * reify and children[0] in constructDirect and Factory.
   */
  public static final int i_a = 0;

  // Construct the Lazy[] arrays containing the attribute definitions.
  public static final String[] childTypes;

  static {
    // One entry per child, naming the declared nonterminal type of child 'a';
    // Prodleton.getChildTypes hands out this same array.
    childTypes = new String[] { "silver:rewrite:ASTExpr" };
  }

  /**
   * The local-attribute count comes from the Init counter for this production; it sizes every
   * local-attribute table below, and getNumberOfLocalAttrs reports it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_negASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by synthesized attribute number. getSynthesized returns entries from here, and only
   * the pp and value slots receive definitions, assigned in initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * The outer index is the child position, so there is exactly one row, allocated in the static
   * block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  /**
   * Rows are not allocated here, so getLocalInheritedAttributes returns null for a local whose row
   * is never set.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  /**
   * Because hasForward is false, this table is only handed out by getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Allocates the inherited-attribute slots for child 0, one per inherited attribute number;
    // without this the row would be null and lookups by attribute number would throw.
    childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
  }

  /**
   * Keeps the child exactly as given, which may be an unevaluated thunk. It is forced only when
   * getChild_a or getType first asks for it.
   */
  public PnegASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_a) {
    super(isUniqueInvocation);
    this.child_a = c_a;
  }

  /**
   * These overloads all route to the main constructor, filling in isUniqueInvocation false and/or
   * a null origin.
   */
  public PnegASTExpr(final NOriginInfo origin, Object c_a) {
    this(origin, false, c_a);
  }

  public PnegASTExpr(final boolean isUniqueInvocation, Object c_a) {
    this(null, isUniqueInvocation, c_a);
  }

  public PnegASTExpr(Object c_a) {
    this(null, c_a);
  }

  /**
   * Holds either the child as passed in or, after getChild_a has run, the forced NASTExpr, so
   * getChildLazy may see either form.
   */
  private Object child_a;

  /**
   * Forces the stored child through common.Util.demand, casts it to NASTExpr and writes it back,
   * so later calls skip the demand. A child that is not an NASTExpr raises ClassCastException
   * here.
   */
  public final NASTExpr getChild_a() {
    NASTExpr result = (NASTExpr) common.Util.demand(child_a);
    this.child_a = result;
    return result;
  }

  @Override
  public Object getChild(final int i) {
    // Only index i_a is valid; any other index yields null instead of throwing.
    switch (i) {
      case i_a:
        return getChild_a();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    // Unlike getChild, this returns the stored child without forcing it.
    switch (i) {
      case i_a:
        return child_a;
      default:
        return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int i) {
    // No child has a declaration site, so every index yields null.
    switch (i) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(int attrNum) {
    // Yields null for attribute numbers this production does not define.
    return synthesizedAttributes[attrNum];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(int attrNum) {
    return localInheritedAttributes[attrNum];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(int attrNum) {
    // The argument indexes a child position, not an attribute number, so only 0 is valid here.
    return childInheritedAttributes[attrNum];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an undecorated node from the child's undecorated lazy form taken from the
    // decoration context. Because the single-argument constructor is used, the rebuilt node gets a
    // null origin and isUniqueInvocation false.
    return new PnegASTExpr(context.childUndecoratedLazy(i_a));
  }

  @Override
  public boolean hasForward() {
    // This production defines its attributes itself instead of forwarding, so evalForward below
    // only throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError(
        "Production silver:rewrite:negASTExpr erroneously claimed to forward");
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(int attrNum) {
    return localIsForward[attrNum];
  }

  @Override
  public common.Lazy getLocal(int attrNum) {
    return localAttributes[attrNum];
  }

  @Override
  public common.Lazy getLocalDecSite(int attrNum) {
    return localDecSites[attrNum];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int attrNum) {
    return occurs_local[attrNum];
  }

  @Override
  public String getName() {
    return "silver:rewrite:negASTExpr";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces child 'a' and checks that its runtime type unifies with ASTExpr. A SilverException
      // raised while forcing or unifying is wrapped in a TraceException naming child 'a'. On
      // success the returned type is always plain ASTExpr, independent of the child beyond this
      // check.
      if (!common.TypeRep.unify(
          new common.BaseTypeRep("silver:rewrite:ASTExpr"),
          common.Reflection.getType(getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(
          "While constructing type of child 'a' of production 'silver:rewrite:negASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Installs the pp and value definitions into synthesizedAttributes; until this runs,
   * getSynthesized returns null for those slots. Each definition reads node data only through the
   * DecoratedNode context passed to eval.
   */
  static void initProductionAttributeDefinitions() {
    PnegASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] =
        new common.Lazy() {
          @Override
          public final Object eval(final common.DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            // Concatenates two lazily built documents, a literal minus sign and the child's own
            // pp, with no separator between them: a child rendering as x gives -x.
            return new silver.langutil.pp.Pcat(
                false,
                new common.Thunk<Object>(
                    new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new silver.langutil.pp.Ptext(false, new common.StringCatter("-"));
                      }
                    }),
                new common.Thunk<Object>(
                    new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Passes the child's pp synthesized attribute, still unevaluated, to the
                        // pp member of the Document Show instance, using an origin context built
                        // on this node.
                        return new silver.langutil.pp
                                .Isilver_langutil_pp_Show_silver_langutil_pp_Document()
                            .getMember_pp()
                            .invoke(
                                new common.OriginContext(context.getNode(), null),
                                new Object[] {
                                  context.childDecoratedSynthesizedLazy(
                                      i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
                                },
                                null);
                      }
                    }));
          }
        };
    // Negates a numeric literal: the child's value AST is decorated and matched, so a child whose
    // value is integerAST(5) gives integerAST(-5) and floatAST(2.5) gives floatAST(-2.5). Each
    // Thunk wrapper here is evaluated immediately, so the match runs as soon as this attribute is
    // demanded; only the negated number inside the new node stays lazy.
    PnegASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] =
        new common.Lazy() {
          @Override
          public final Object eval(final common.DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            return new common.Thunk<NAST>(
                new common.Thunk.Evaluable<NAST>() {
                  @Override
                  public final NAST eval() {
                    NAST match_expression;
                    // Deferred access to the child's value attribute, obtained through an origin
                    // context on this node; it is forced only when the match below decorates its
                    // result.
                    common.Thunk<NAST> matchExpr =
                        new common.Thunk<NAST>(
                            new common.Thunk.Evaluable<NAST>() {
                              @Override
                              public final NAST eval() {
                                return new common.OriginContext(context.getNode(), null)
                                    .attrAccessCopy(
                                        (NAST) context
                                            .childDecorated(i_a)
                                            .synthesized(
                                                Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                              }
                            });
                    match_expression =
                        new common.Thunk<NAST>(
                                new common.Thunk.Evaluable<NAST>() {
                                  @Override
                                  public final NAST eval() {
                                    // Fallback for when no pattern matches: evaluating it calls
                                    // Perror with the message Invalid values.
                                    common.Thunk<NAST> matchFail =
                                        new common.Thunk<NAST>(
                                            new common.Thunk.Evaluable<NAST>() {
                                              @Override
                                              public final NAST eval() {
                                                return new common.Thunk<NAST>(
                                                        new common.Thunk.Evaluable<NAST>() {
                                                          @Override
                                                          public final NAST eval() {
                                                            new common.Thunk<NAST>(
                                                                new common.Thunk.Evaluable<NAST>() {
                                                                  @Override
                                                                  public final NAST eval() {
                                                                    return (NAST)
                                                                        common.Util.<NAST>
                                                                            uncheckedCast(
                                                                                Perror.invoke(
                                                                                    new common
                                                                                        .OriginContext(
                                                                                        context
                                                                                            .getNode(),
                                                                                        null),
                                                                                    new common
                                                                                        .StringCatter(
                                                                                        "Error: pattern match failed at silver:rewrite ASTExpr.sv:328:4\n")));
                                                                  }
                                                                });
                                                            return (NAST)
                                                                common.Util.<NAST>uncheckedCast(
                                                                    Perror.invoke(
                                                                        new common.OriginContext(
                                                                            context.getNode(), null),
                                                                        new common.StringCatter(
                                                                            "Invalid values")));
                                                          }
                                                        })
                                                    .eval();
                                              }
                                            });
                                    // Matches on the scrutinee, which starts as the child's value
                                    // AST decorated with this node's context and a null
                                    // inherited-attribute array, so only its production and stored
                                    // children are inspected.
                                    return new common
                                        .PatternLazy<common.DecoratedNode, NAST>() {
                                      @Override
                                      public final NAST eval(
                                          common.DecoratedNode context,
                                          common.DecoratedNode scrutineeIter) {
                                        // Each pass tests the current node's production. If
                                        // neither pattern applies and the node forwards, the loop
                                        // retries on its forward, so a node forwarding to
                                        // integerAST(3) still yields integerAST(-3) on the second
                                        // pass.
                                        while (true) {
                                          final common.DecoratedNode scrutinee = scrutineeIter;
                                          final common.Node scrutineeNode = scrutinee.getNode();
                                          // Pattern: floatAST(x)
                                          if (scrutineeNode instanceof PfloatAST) {
                                            // Reads the literal's first child as stored, without
                                            // decorating it, and defers the Float cast until the
                                            // number is actually needed.
                                            final common.Thunk<Float> floatPv =
                                                new common.Thunk<Float>(
                                                    new common.Thunk.Evaluable<Float>() {
                                                      @Override
                                                      public final Float eval() {
                                                        return (Float) scrutinee.childAsIs(0);
                                                      }
                                                    });
                                            return new common.Thunk<NAST>(
                                                    new common.Thunk.Evaluable<NAST>() {
                                                      @Override
                                                      public final NAST eval() {
                                                        new common.Thunk<NAST>(
                                                            new common.Thunk.Evaluable<NAST>() {
                                                              @Override
                                                              public final NAST eval() {
                                                                return (NAST) matchFail.eval();
                                                              }
                                                            });
                                                        return new common.Thunk<NAST>(
                                                                new common.Thunk.Evaluable<NAST>() {
                                                                  @Override
                                                                  public final NAST eval() {
                                                                    final common.Thunk<Float> floatX =
                                                                        new common.Thunk<Float>(
                                                                            new common.Thunk
                                                                                    .Evaluable<
                                                                                Float>() {
                                                                              @Override
                                                                              public final Float
                                                                                  eval() {
                                                                                return (Float)
                                                                                    floatPv.eval();
                                                                              }
                                                                            });
                                                                    // Builds a fresh float literal whose construction
                                                                    // origin is taken from this node. Its child is a
                                                                    // thunk, so both reading the original number and
                                                                    // negating it happen only when that child is
                                                                    // demanded.
                                                                    return new PfloatAST(
                                                                        new common.OriginContext(
                                                                                context.getNode(),
                                                                                null)
                                                                            .makeNewConstructionOrigin(
                                                                                true),
                                                                        false,
                                                                        new common.Thunk<Object>(
                                                                            new common.Thunk
                                                                                    .Evaluable<
                                                                                Object>() {
                                                                              @Override
                                                                              public final Object
                                                                                  eval() {
                                                                                // Unboxes and negates the original number; the float
                                                                                // result is boxed back to Float when returned as
                                                                                // Object.
                                                                                return -floatX
                                                                                    .eval()
                                                                                    .floatValue();
                                                                              }
                                                                            }));
                                                                  }
                                                                })
                                                            .eval();
                                                      }
                                                    })
                                                .eval();
                                          }

                                          // Pattern: integerAST(x)
                                          if (scrutineeNode instanceof PintegerAST) {
                                            // Same handling as the float case, for integer
                                            // literals.
                                            final common.Thunk<Integer> intPv =
                                                new common.Thunk<Integer>(
                                                    new common.Thunk.Evaluable<Integer>() {
                                                      @Override
                                                      public final Integer eval() {
                                                        return (Integer) scrutinee.childAsIs(0);
                                                      }
                                                    });
                                            return new common.Thunk<NAST>(
                                                    new common.Thunk.Evaluable<NAST>() {
                                                      @Override
                                                      public final NAST eval() {
                                                        new common.Thunk<NAST>(
                                                            new common.Thunk.Evaluable<NAST>() {
                                                              @Override
                                                              public final NAST eval() {
                                                                return (NAST) matchFail.eval();
                                                              }
                                                            });
                                                        return new common.Thunk<NAST>(
                                                                new common.Thunk.Evaluable<NAST>() {
                                                                  @Override
                                                                  public final NAST eval() {
                                                                    final common.Thunk<Integer> intX =
                                                                        new common.Thunk<Integer>(
                                                                            new common.Thunk
                                                                                    .Evaluable<
                                                                                Integer>() {
                                                                              @Override
                                                                              public final Integer
                                                                                  eval() {
                                                                                return (Integer)
                                                                                    intPv.eval();
                                                                              }
                                                                            });
                                                                    // Fresh integer literal with its origin taken from
                                                                    // this node and a lazily negated value.
                                                                    return new PintegerAST(
                                                                        new common.OriginContext(
                                                                                context.getNode(),
                                                                                null)
                                                                            .makeNewConstructionOrigin(
                                                                                true),
                                                                        false,
                                                                        new common.Thunk<Object>(
                                                                            new common.Thunk
                                                                                    .Evaluable<
                                                                                Object>() {
                                                                              @Override
                                                                              public final Object
                                                                                  eval() {
                                                                                // Java int negation wraps, so an original value of
                                                                                // Integer.MIN_VALUE stays Integer.MIN_VALUE.
                                                                                return -intX.eval()
                                                                                    .intValue();
                                                                              }
                                                                            }));
                                                                  }
                                                                })
                                                            .eval();
                                                      }
                                                    })
                                                .eval();
                                          }

                                          // A node that does not forward ends the search, and
                                          // control falls through to matchFail.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            break;
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                        // Reached only after every node in the forwarding chain
                                        // failed both patterns, so the result comes from the
                                        // Invalid values error.
                                        return (NAST) matchFail.eval();
                                      }
                                    }.eval(
                                        context,
                                        ((NAST) matchExpr.eval())
                                            .decorate(context, (common.Lazy[]) null));
                                  }
                                })
                            .eval();
                    return (NAST) match_expression;
                  }
                })
                .eval();
          }
        };
  }

  /**
   * Runtime type information for this production. reify checks a reified AST against the
   * production's shape before building a node, and constructDirect builds one from a plain child
   * array.
   */
  public static final class Prodleton
      extends common.RTTIManager.Prodleton<PnegASTExpr> {
    @Override
    public PnegASTExpr reify(
        NAST origAST,
        common.ConsCell rules,
        common.TypeRep resultType,
        NAST[] childASTs,
        String[] annotationNames,
        NAST[] annotationASTs) {

      // The name and AST arrays must pair up; this is checked only when Java assertions are
      // enabled.
      assert (annotationNames.length == annotationASTs.length);

      // handle result type and unification
      common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // The requested result type must unify with ASTExpr; otherwise reify fails with a
      // SilverError naming both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError(
            "reify is constructing "
                + resultType.toString()
                + ", but found "
                + givenType.toString()
                + " production silver:rewrite:negASTExpr AST.");
      }

      // handle children ASTs
      if (childASTs.length != getChildCount()) {
        // Exactly one child AST is accepted, matching getChildCount.
        throw new common.exceptions.SilverError(
            "Production silver:rewrite:negASTExpr expected "
                + getChildCount()
                + " child(ren), but got "
                + childASTs.length
                + ".");
      }

      // handle annotation confusion
      String[] expectedAnnotationNames = new String[] {};
      // This production takes no annotations, so any non-empty annotationNames array fails this
      // comparison against the empty expected array.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError(
            "Production silver:rewrite:negASTExpr expected "
                + common.Util.namesToString(expectedAnnotationNames, "no")
                + " annotation(s), but got "
                + common.Util.namesToString(annotationNames, "none")
                + ".");
      }

      // child 'a'
      Object c_a = null;
      // Reifies the single child AST as an ASTExpr using the given rules. A failure is rethrown as
      // a ChildReifyTraceException carrying the production and child names.
      try {
        c_a =
            common.Reflection.reify(
                rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(
            "silver:rewrite:negASTExpr", "a", 1, 0, e);
      }

      // The reified child goes to the single-argument constructor, so the node gets a null origin.
      return new PnegASTExpr(c_a);
    }

    @Override
    public PnegASTExpr constructDirect(
        Object[] children, Object[] annos) {
      int counter;
      Object c_a;
      counter = 0;
      // Takes children[0] as child 'a' and does not read annos, since the production has no
      // annotations. An empty children array throws ArrayIndexOutOfBoundsException here.
      c_a = children[counter++];

      // Construct a direct production node
      counter = 0;
      return new PnegASTExpr(c_a);
    }

    @Override
    public String getName() {
      return "silver:rewrite:negASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text: one ASTExpr child named a, producing an ASTExpr named top.
      return "top::ASTExpr ::= a::ASTExpr ";
    }

    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren and childTypes; reify compares childASTs.length
      // against it.
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PnegASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PnegASTExpr.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      // Hands out the same shared static table that node instances use.
      return PnegASTExpr.childInheritedAttributes;
    }
  }

  /**
   * A single shared Prodleton, returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PnegASTExpr> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PnegASTExpr> getProdleton() {
    return prodleton;
  }

  /**
   * A shared factory for building this production from an argument array.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children,
        final Object[] annotations) {
      // Builds the node from children[0] alone, with a null origin.
      return new PnegASTExpr(children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The factory's type as a function: a function type constructor applied first to the ASTExpr
      // argument type, then to the ASTExpr result type, so it takes one ASTExpr and yields an
      // ASTExpr.
      return new common.AppTypeRep(
          new common.AppTypeRep(
              new common.FunctionTypeRep(1, new String[] {}),
              new common.BaseTypeRep("silver:rewrite:ASTExpr")),
          new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:negASTExpr";
    }
  }
}
