/*
 * Represents a division node in an ASTExpr tree, with two ASTExpr children a and b that may arrive
 * unevaluated and are forced and cached on first access. Two synthesized attributes are defined in
 * initProductionAttributeDefinitions and stored in the static synthesizedAttributes table that all
 * instances share: a pretty-printed document of the form "(a / b)", and a value found by matching
 * both children's values and dividing two floatAST or two integerAST operands. Because every
 * instance reads those static tables, the initializer must have filled them before any node's
 * attributes are demanded. The nested Prodleton and Factory classes build nodes from reflected
 * ASTs or from plain child arrays; reification also checks for exactly two ASTExpr children and no
 * annotations.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * A production node with no forward. Per-node state is only the two child slots; the attribute
 * tables are static and indexed by attribute number.
 */
public final class PdivideASTExpr extends NASTExpr {

  /**
   * Positions of the children, used by getChild, getChildLazy, the reification error reports and
   * the child indices passed to context lookups.
   */
  public static final int i_a = 0;
public static final int i_b = 1;
  /**
   * Declared type of each child, in child-index order; the Prodleton returns this array from
   * getChildTypes.
   */
  public static final String[] childTypes = { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"}; 
  
  /**
   * Size of every local-attribute table below. It comes from Init, so changing the count there
   * resizes all of them together.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_divideASTExpr;
  /**
   * Names of local attributes by index, read by getNameOfLocalAttr; its length matches
   * num_local_attrs.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  // We override the following fields:
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, indexed by i_a and i_b. Each row is filled in by the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][]; 
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Parallel to localAttributes: entry k says whether local k is a forward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Each child row holds one slot per inherited attribute of ASTExpr, so any inherited attribute
    // number can index it.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	  childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  }

  /**
   * Holds either a deferred value or, after getChild_a has run once, the forced NASTExpr that
   * replaced it.
   */
  private Object child_a; // may not be decorated
private Object child_b; // may not be decorated
  
  /**
   * Single shared runtime-type descriptor for this production, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PdivideASTExpr> prodleton = new Prodleton();
  
  /**
   * The origin argument is accepted but not stored here; only the uniqueness flag goes to the
   * superclass and the children are kept as given, without being forced.
   */
  public PdivideASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    super(isUniqueInvocation);
    child_a = c_a;
child_b = c_b;
    
  }

  // Normal constructor
  public PdivideASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    // Delegates with isUniqueInvocation false.
    this(origin, false, c_a, c_b);
    
    
  }
  
  // Constructs with no origin information.
  public PdivideASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    // The cast picks the constructor taking an NOriginInfo, so the call resolves without
    // ambiguity.
    this((NOriginInfo) null, isUniqueInvocation, c_a, c_b);
  }
  
  // Constructs with no origin information, as used by reification and the factory.
  public PdivideASTExpr(final Object c_a, final Object c_b) {
    this((NOriginInfo) null, c_a, c_b);
  }

  /**
   * Util.demand forces child_a if it is still deferred, and the result is written back so later
   * calls skip the evaluation. A child that is not an NASTExpr fails at the cast.
   */
  public final NASTExpr getChild_a() {
    NASTExpr result = (NASTExpr) Util.demand(child_a);
    child_a = result;
    return result;
  }
  /**
   * Same force-and-cache step as getChild_a, applied to child_b.
   */
  public final NASTExpr getChild_b() {
    NASTExpr result = (NASTExpr) Util.demand(child_b);
    child_b = result;
    return result;
  }

  /**
   * Forces the child at the given index; any index other than 0 or 1 yields null rather than an
   * exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_a: return getChild_a();
case i_b: return getChild_b();
    default: return null;
    }
  }
  /**
   * Returns the raw slot without forcing it, so the result is a deferred value until getChild has
   * run for that index, and the forced node after it has.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_a: return child_a;
case i_b: return child_b;
    default: return null;
    }
  }
  /**
   * Neither child has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(int index) {
    switch (index) {
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
  /**
   * Looks the index up in the shared table; an index outside num_syn_attrs throws
   * ArrayIndexOutOfBoundsException, and an attribute this production does not define yields null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }   
  
  /**
   * The key indexes localInheritedAttributes, whose rows are not allocated in this class, so an
   * unfilled row comes back as null.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
	  return localInheritedAttributes[key];
  }
  
  /**
   * Key 0 or 1 selects a child's row from the static block; any other key is out of bounds.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
	  return childInheritedAttributes[key];
  }
  
  /**
   * Rebuilds an undecorated copy from the context's undecorated children, keeping them lazy; the
   * origin-free constructor is used, so the copy carries no origin.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PdivideASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
  }
  
  /**
   * Always false, and this is what keeps evalForward below from being reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Reaching this means the forwarding flag and the runtime disagree, so it fails at once instead
   * of returning a node.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:divideASTExpr erroneously claimed to forward");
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
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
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
    return "silver:rewrite:divideASTExpr";
  }

  /**
   * Forces both children and checks that each one's runtime type unifies with ASTExpr, in the
   * order a then b. A failed check is wrapped in a TraceException naming the child, and the result
   * is always the base type ASTExpr.
   */
  @Override
  public final TypeRep getType() {
    try {
      // Unify returning false is turned into an internal error so that the catch below can attach
      // the child name.
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:divideASTExpr'", ex);
    }
    try {
      // Same check as for child a, at index 1.
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:divideASTExpr'", ex);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Fills the pretty-print and value slots of the shared synthesizedAttributes table. Both are
   * Lazy objects evaluated against each node's DecoratedNode context, so a single definition
   * serves every instance.
   */
  static void initProductionAttributeDefinitions() {
    
    
    // The document is built as cat(cat("(", pp a), cat(cat(" / ", pp b), ")")). Each piece sits in
    // its own Thunk, so nothing is printed until the document is rendered. For children printing
    // "x" and "2" this yields "(x / 2)".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

          public final Object eval() {
            return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

              public final Object eval() {
                return new Ptext(false, new common.StringCatter("("));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {

              public final Object eval() {
                // Converts child 0's pretty-print attribute, passed lazily through
                // childDecoratedSynthesizedLazy, into a Document through the Show instance's pp
                // member.
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                  (Object) context.childDecoratedSynthesizedLazy((int) 0, (int) Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
                }, null);
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {

          public final Object eval() {
            return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

              public final Object eval() {
                return new Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

                  public final Object eval() {
                    // Spaces on both sides of the slash separate the operands in the output.
                    return new Ptext(false, new common.StringCatter(" / "));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {

                  public final Object eval() {
                    // Same conversion as for the left operand, but for child 1 at index 1.
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                      (Object) context.childDecoratedSynthesizedLazy((int) 1, (int) Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
                    }, null);
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {

              public final Object eval() {
                return new Ptext(false, new common.StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
    
    // Computes the node's numeric value. Child a's value is decorated and matched first: a
    // floatAST or integerAST left operand then selects a matching match on child b's value. The
    // operands are divided and wrapped in a new node of the same kind; any other combination ends
    // in the error path.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

          public final NAST eval() {
            // Left operand: child 0's value attribute, read through attrAccessCopy. The thunk
            // delays the read until the match below decorates it.
            final common.Thunk<NAST> matchExprA = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

              public final NAST eval() {
                return (NAST) new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated((int) 0).synthesized((int) Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

              public final NAST eval() {
                // Right operand, read the same way from child 1. Each inner match forces it only
                // after the left operand has matched a number kind.
                final common.Thunk<NAST> matchExprB = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                  public final NAST eval() {
                    return (NAST) new common.OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.childDecorated((int) 1).synthesized((int) Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                  }
                });
                return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                  public final NAST eval() {
                    // Shared failure result for every branch, since each inner failure thunk
                    // chains back here. Evaluating it calls Perror with "Invalid values", so a
                    // float divided by an integer, or a non-numeric operand, ends here.
                    final common.Thunk<NAST> matchFailA = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                      public final NAST eval() {
                        return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                          public final NAST eval() {
                            final common.Thunk<NAST> matchFailInner = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                              public final NAST eval() {
                                return (NAST) Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:304:4\n")));
                              }
                            });
                            return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                              public final NAST eval() {
                                new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                  public final NAST eval() {
                                    return (NAST) matchFailInner.eval();
                                  }
                                });
                                return (NAST) Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Invalid values")));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    });
                    // Matches the decorated left value. The loop tests the node against floatAST,
                    // then integerAST, and if neither fits it follows the node's forward and tests
                    // again. A node with no forward left to follow takes matchFailA.
                    return new common.PatternLazy<DecoratedNode, NAST>() {

                      public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                        for(;;) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final common.Node scrutineeNode = scrutinee.getNode();
                          if(scrutineeNode instanceof PfloatAST) {
                            // Reads the float payload from child 0 of the matched floatAST, and
                            // only when the division needs it.
                            final common.Thunk<Float> floatX = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {

                              public final Float eval() {
                                return (Float) scrutinee.childAsIs((int) 0);
                              }
                            });
                            return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                              public final NAST eval() {
                                // Failure of the right-hand match for the float case just falls
                                // through to the shared matchFailA.
                                final common.Thunk<NAST> matchFailFloat = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                  public final NAST eval() {
                                    return (NAST) matchFailA.eval();
                                  }
                                });
                                return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                  public final NAST eval() {
                                    final common.Thunk<NAST> matchFailFloatY = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                      public final NAST eval() {
                                        return (NAST) matchFailFloat.eval();
                                      }
                                    });
                                    // Inner match on the right value, which must also be a
                                    // floatAST, either directly or after following forwards. An
                                    // integerAST right operand does not match here and takes the
                                    // failure chain.
                                    return new common.PatternLazy<DecoratedNode, NAST>() {

                                      public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                        for(;;) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final common.Node scrutineeNode = scrutinee.getNode();
                                          if(scrutineeNode instanceof PfloatAST) {
                                            final common.Thunk<Float> floatY = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {

                                              public final Float eval() {
                                                return (Float) scrutinee.childAsIs((int) 0);
                                              }
                                            });
                                            return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                              public final NAST eval() {
                                                new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                                  public final NAST eval() {
                                                    return (NAST) matchFailFloatY.eval();
                                                  }
                                                });
                                                return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                                  public final NAST eval() {
                                                    final common.Thunk<Float> yFloat = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {

                                                      public final Float eval() {
                                                        return (Float) floatY.eval();
                                                      }
                                                    });
                                                    return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                                      public final NAST eval() {
                                                        final common.Thunk<Float> xFloat = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {

                                                          public final Float eval() {
                                                            return (Float) floatX.eval();
                                                          }
                                                        });
                                                        // Builds the result as a new floatAST whose origin
                                                        // comes from this node's context; the quotient
                                                        // itself stays deferred inside a Thunk.
                                                        return new PfloatAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

                                                          public final Object eval() {
                                                            // Float division follows IEEE rules, so a zero
                                                            // divisor gives infinity or NaN instead of throwing;
                                                            // for example, 7.0 / 2.0 gives 3.5.
                                                            return xFloat.eval() / yFloat.eval();
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // Without a forward there is no other node to test, so
                                          // the float branch's right-hand match fails.
                                          if(!scrutineeIter.getNode().hasForward()) {
                                            return (NAST) matchFailFloatY.eval();
                                          }
                                          // Moves to the forwarded node and repeats the floatAST
                                          // test on it.
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }.eval(context, ((NAST) matchExprB.eval()).decorate(context, (common.Lazy[]) null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // Reached only when the left node is not a floatAST, which makes the two
                          // branches exclusive for a given node in the forward chain.
                          if(scrutineeNode instanceof PintegerAST) {
                            final common.Thunk<Integer> intX = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {

                              public final Integer eval() {
                                return (Integer) scrutinee.childAsIs((int) 0);
                              }
                            });
                            return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                              public final NAST eval() {
                                // As in the float case, a failed right-hand match falls back to
                                // the shared matchFailA.
                                final common.Thunk<NAST> matchFailInt = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                  public final NAST eval() {
                                    return (NAST) matchFailA.eval();
                                  }
                                });
                                return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                  public final NAST eval() {
                                    final common.Thunk<NAST> matchFailIntY = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                      public final NAST eval() {
                                        return (NAST) matchFailInt.eval();
                                      }
                                    });
                                    // Inner match on the right value, which must be an integerAST;
                                    // a floatAST right operand fails, since types are not mixed.
                                    return new common.PatternLazy<DecoratedNode, NAST>() {

                                      public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                        for(;;) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final common.Node scrutineeNode = scrutinee.getNode();
                                          if(scrutineeNode instanceof PintegerAST) {
                                            final common.Thunk<Integer> intY = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {

                                              public final Integer eval() {
                                                return (Integer) scrutinee.childAsIs((int) 0);
                                              }
                                            });
                                            return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                              public final NAST eval() {
                                                new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                                  public final NAST eval() {
                                                    return (NAST) matchFailIntY.eval();
                                                  }
                                                });
                                                return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                                  public final NAST eval() {
                                                    final common.Thunk<Integer> yInt = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {

                                                      public final Integer eval() {
                                                        return (Integer) intY.eval();
                                                      }
                                                    });
                                                    return (NAST) new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {

                                                      public final NAST eval() {
                                                        final common.Thunk<Integer> xInt = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {

                                                          public final Integer eval() {
                                                            return (Integer) intX.eval();
                                                          }
                                                        });
                                                        // Wraps the quotient in a new integerAST with a
                                                        // construction origin taken from this node's
                                                        // context.
                                                        return new PintegerAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

                                                          public final Object eval() {
                                                            // Integer division truncates toward zero, so 7 / 2
                                                            // gives 3 and -7 / 2 gives -3. A zero divisor throws
                                                            // ArithmeticException when the thunk is forced, not
                                                            // when the node is built.
                                                            return xInt.eval() / yInt.eval();
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // At the end of the right operand's forward chain with
                                          // no integerAST found, the integer branch fails.
                                          if(!scrutineeIter.getNode().hasForward()) {
                                            return (NAST) matchFailIntY.eval();
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }.eval(context, ((NAST) matchExprB.eval()).decorate(context, (common.Lazy[]) null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // Neither number kind matched at this point in the left operand's
                          // forward chain; with no forward to follow, matching gives up.
                          if(!scrutineeIter.getNode().hasForward()) {
                            return (NAST) matchFailA.eval();
                          }
                          // Retries both the float and integer tests on the forwarded left node.
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, ((NAST) matchExprA.eval()).decorate(context, (common.Lazy[]) null));
                  }
                }).eval();
              }
            }).eval();
          }
        }).eval();
      }
    };
  }

  /**
   * Runtime descriptor that reconstructs this production from ASTs for reflection and reports its
   * shape, meaning child types, counts and signature, to the runtime.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdivideASTExpr> {
    @Override
    public PdivideASTExpr reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The two arrays are parallel, and the check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      
      TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      // The requested result type must unify with ASTExpr, or the reify call is rejected with both
      // types in the message.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:divideASTExpr AST.");
      }
      
      // Exactly two child ASTs are required; for example, three children fail here before any
      // child is reified.
      if (childASTs.length != 2)
        throw new SilverError("Production silver:rewrite:divideASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      
      // This production takes no annotations, so any non-empty annotationNames fails the equality
      // check.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:rewrite:divideASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      final Object c_a;
      final Object c_b;
      
      try {
        // Reifies each child as an ASTExpr in order a then b. A failure is rethrown with the
        // production name, child name, child count and index, so the report points at the faulty
        // child.
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_a]);
      }
      catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:divideASTExpr", "a", 2, i_a, e);
      }
      
      try {
        c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_b]);
      }
      catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:divideASTExpr", "b", 2, i_b, e);
      }
      
      // Children are passed in already reified, and the new node has no origin information.
      return new PdivideASTExpr(c_a, c_b);
    }

    /**
     * Takes children in order from index 0. The annos argument is not read, and an array with
     * fewer than two entries throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public PdivideASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter++];
      final Object c_b = children[counter++];
      
      counter = 0;
      return new PdivideASTExpr(c_a, c_b);
    }

    @Override
    public String getName() {
      return "silver:rewrite:divideASTExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Signature text shown to users: one ASTExpr result built from two ASTExpr children, a and
      // b.
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }
  
    @Override
    public int getChildCount() {
      return 2;
    }
  
    @Override
    public int getAnnoCount() {
      return 0;
    }
    
    /**
     * Returns the inherited-attribute names declared on the superclass side, since occurs_inh is
     * not defined in this class.
     */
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
  
  @Override
  public RTTIManager.Prodleton<PdivideASTExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory for building this production as a function value over child arrays.
   */
  public static final common.NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdivideASTExpr(children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a two-argument function type with no named parameters, applied to ASTExpr for
      // each child and for the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {
}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:divideASTExpr";
    }
  }
}
