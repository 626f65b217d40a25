/*
 * Defines the greater-or-equal node of the rewrite expression tree, which has two expression
 * children and no annotations. The children are stored unforced. The getters force them and keep
 * the forced node, and the decorated-node machinery reads them back through the index-based
 * accessors. Static per-production tables hold the attribute equations, but this class fills only
 * two of them, pretty-printing and value, in initProductionAttributeDefinitions; until that runs,
 * getSynthesized returns null for those keys. The value equation evaluates both operands and
 * compares them only when both are literals of the same kind (float, integer or string), yielding
 * a boolean literal. Factory and Prodleton build instances from child arrays or from reified ASTs.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;

/**
 * Passes only isUniqueInvocation to the NASTExpr superclass. Every other table and accessor here
 * is static, so all instances of this production share the same attribute equations.
 */
public final class PgteqASTExpr extends NASTExpr {
  /**
   * Child slot indices. They match the case labels in getChild and getChildLazy and index the
   * outer array of childInheritedAttributes.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Declared type of each child, in child-slot order; Prodleton.getChildTypes returns this same
   * array.
   */
  public static final String[] childTypes = {
    "silver:rewrite:ASTExpr",
    "silver:rewrite:ASTExpr"
  };
  /**
   * Sizes every local-attribute table below, so each key passed to getLocal, getLocalDecSite,
   * getLocalIsForward or getNameOfLocalAttr must lie in [0, num_local_attrs).
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_gteqASTExpr;
  /**
   * Local attribute names by index, read by getNameOfLocalAttr; this class never stores into it,
   * so its entries stay null here.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations indexed by synthesized-attribute key from Init. Only the pp and value slots are
   * assigned, in initProductionAttributeDefinitions, and every other slot stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child (length 2). Each row is allocated in the static block with room for every
   * inherited attribute.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  
  public static final common.Lazy[] localAttributes = new common.Lazy[PgteqASTExpr.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PgteqASTExpr.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PgteqASTExpr.num_local_attrs][];
  /**
   * Shared forward-inherited table. It is returned as-is, although hasForward reports that this
   * production never forwards.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PgteqASTExpr.num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PgteqASTExpr.num_local_attrs];
  
  /**
   * Holds either an unevaluated value or, once a getter has run, the forced NASTExpr that replaced
   * it.
   */
  private Object child_a;
  private Object child_b;
  
  static {
    // Allocates each child's inherited-attribute row at class load, so
    // getChildInheritedAttributes(i_a or i_b) never returns a null row.
    childInheritedAttributes[i_a] = new common.Lazy[num_inh_attrs];
    childInheritedAttributes[i_b] = new common.Lazy[num_inh_attrs];
  }
  
  /**
   * Single shared reflection descriptor, returned by getProdleton on every instance.
   */
  public static final common.RTTIManager.Prodleton<PgteqASTExpr> prodleton = new Prodleton();
  
  
  public static final class Factory extends common.NodeFactory<NASTExpr>
  {public Factory(){}
    /**
     * Reads only children[0] and children[1]; originCtx and annotations are not used. An array
     * shorter than 2 throws ArrayIndexOutOfBoundsException.
     */
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations){
      return new PgteqASTExpr(children[0], children[1]);
    }
    /**
     * Builds the curried function type ASTExpr -> ASTExpr -> ASTExpr: a two-argument
     * FunctionTypeRep is applied first to the two parameter types and then to the result type.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.FunctionTypeRep(2, new String[]{}),
                new common.BaseTypeRep("silver:rewrite:ASTExpr")),
                new common.BaseTypeRep("silver:rewrite:ASTExpr")),
                new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {
      return "silver:rewrite:gteqASTExpr";
    }
  }
  
  /**
   * Target of the whole constructor chain. The other three delegate here, defaulting origin to
   * null and isUniqueInvocation to false when omitted.
   */
  public PgteqASTExpr(final NOriginInfo origin,final boolean isUniqueInvocation, final Object child_a, final Object child_b){
    super(isUniqueInvocation);
    this.child_a = child_a;
    this.child_b = child_b;
  }
  
  public PgteqASTExpr(final NOriginInfo origin, final Object child_a, final Object child_b){
    this(origin, false, child_a, child_b);
  }
  
  public PgteqASTExpr(final boolean isUniqueInvocation, final Object child_a, final Object child_b){
    this(null, isUniqueInvocation, child_a, child_b);
  }
  
  public PgteqASTExpr(final Object child_a, final Object child_b){
    this(null, child_a, child_b);
  }
  
  /**
   * common.Util.demand forces the stored value, and writing the result back makes later calls
   * return the same node without re-evaluating it. A value that is not an NASTExpr fails at the
   * cast.
   */
  public final NASTExpr getChild_a() {
    NASTExpr result = (NASTExpr) common.Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }
  
  public final NASTExpr getChild_b() {
    NASTExpr result = (NASTExpr) common.Util.demand(this.child_b);
    this.child_b = result;
    return result;
  }
  
  /**
   * Forcing accessor. Indices 0 and 1 go through the caching getters; any other index yields null
   * rather than throwing.
   */
  public Object getChild(final int index){
    switch(index){
      case 0: return this.getChild_a();
      case 1: return this.getChild_b();
      default: return null;
    }
  }
  
  /**
   * Non-forcing accessor. It returns whatever the field holds now, which is a forced node only if
   * the matching getter has already run.
   */
  public Object getChildLazy(final int index){
    switch(index){
      case 0: return this.child_a;
      case 1: return this.child_b;
      default: return null;
    }
  }
  
  /**
   * No child has a declaration site here, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index){
      default: return null;
    }
  }
  
  public final int getNumberOfChildren(){ return 2; }
  
  /**
   * Direct table lookup. An unassigned key gives null, and a key outside the table throws
   * ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int key) {
    return PgteqASTExpr.synthesizedAttributes[key];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PgteqASTExpr.localInheritedAttributes[key];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PgteqASTExpr.childInheritedAttributes[key];
  }
  
  /**
   * Rebuilds a plain node from the context's undecorated children, lazily. It uses the
   * two-argument constructor, so the new node carries no origin and is not a unique invocation.
   */
  public common.Node evalUndecorate(common.DecoratedNode context){
    return new PgteqASTExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }
  
  /**
   * This production defines all its attributes directly, which is why evalForward is never meant
   * to run and throws if reached.
   */
  public boolean hasForward() {
    return false;
  }
  
  public common.Node evalForward(final common.DecoratedNode context){
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:gteqASTExpr erroneously claimed to forward");
  }
  
  public common.Lazy[] getForwardInheritedAttributes() {
    return PgteqASTExpr.forwardInheritedAttributes;
  }
  
  public boolean getLocalIsForward(final int key){return PgteqASTExpr.localIsForward[key];}
  
  public common.Lazy getLocal(final int key) {
    return PgteqASTExpr.localAttributes[key];
  }
  
  public common.Lazy getLocalDecSite(final int key) {
    return PgteqASTExpr.localDecSites[key];
  }
  
  public final int getNumberOfLocalAttrs(){
    return PgteqASTExpr.num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index){
    return PgteqASTExpr.occurs_local[index];
  }
  
  public String getName(){
    return "silver:rewrite:gteqASTExpr";
  }
  
  /**
   * Forces both children through their getters and checks that each one's runtime type unifies
   * with ASTExpr. Any SilverException raised while checking a child is rethrown as a
   * TraceException naming that child. When both checks pass, the node's type is ASTExpr.
   */
  public final common.TypeRep getType(){
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(this.getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of " + "child 'a' of production 'silver:rewrite:gteqASTExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(this.getChild_b()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of " + "child 'b' of production 'silver:rewrite:gteqASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }
  
  
  /**
   * Must run before any decorated instance demands pp or value, because it is the only place that
   * stores these equations into synthesizedAttributes.
   */
  static void initProductionAttributeDefinitions() {
    // The pretty-print equation builds cat(cat(text "(", pp of a), cat(cat(text " >= ", pp of b),
    // text ")")). For children printing as x and y the document reads "(x >= y)". Each piece sits
    // in a thunk, so a child's pp is computed only when that part of the document is forced.
    synthesizedAttributes[(int) Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context){
        common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Renders child 0's pp attribute through the Show instance for Document, passing
                // it as a lazy child attribute so it is not forced here.
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.langutil.pp.Ptext(false, new common.StringCatter(" >= "));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The same rendering for child 1, placed after the " >= " separator.
                    return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
    // The value equation builds a chain of thunks, each evaluated at once with .eval(). The result
    // is therefore computed as soon as the attribute is demanded, while aValue and bValue stay
    // unforced until the pattern match needs them.
    synthesizedAttributes[(int) Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context){
        common.OriginContext originCtx = context.originCtx;
        return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
          public final NAST eval() {
            // Child 0's value attribute, read through attrAccessCopy and memoised by the thunk, so
            // the left operand is evaluated at most once even if several branches reach it.
            final common.Thunk<NAST> aValue = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                return new common.OriginContext(context.getNode(), null).<NAST>attrAccessCopy(context.childDecorated(0).<NAST>synthesized((int)Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                // Child 1's value attribute, held the same way. It is forced only inside a literal
                // branch of the left-operand match, so an unmatched left operand never evaluates
                // the right one.
                final common.Thunk<NAST> bValue = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    return new common.OriginContext(context.getNode(), null).<NAST>attrAccessCopy(context.childDecorated(1).<NAST>synthesized((int)Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                  }
                });
                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    // Result when the operands are not two literals of the same kind
                    final common.Thunk<NAST> fallback = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                          public final NAST eval() {
                            final common.Thunk<NAST> errorResult = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                return common.Util.<NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:192:4\n")));
                              }
                            });
                            return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return errorResult.eval();
                                  }
                                });
                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return bValue.eval();
                                      }
                                    });
                                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                          public final NAST eval() {
                                            return aValue.eval();
                                          }
                                        });
                                        return common.Util.<NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("TODO: overloaded operator")));
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    });
                    // Match on the left operand, following forwards until a literal is found
                    return (new common.PatternLazy<common.DecoratedNode, NAST>() {
                      // Each pass rebinds scrutinee as a final local so that the branch thunks
                      // capture the node being tested on that pass. The kinds are tested in the
                      // fixed order float, integer, string, and the first hit returns.
                      public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                        while (true) {
                          final common.DecoratedNode scrutinee = scrutineeIter;
                          common.Node scrutineeNode = scrutinee.getNode();
                          if (scrutineeNode instanceof PfloatAST) {
                            // Reads the literal's payload, child 0, unforced as a Float, and
                            // evaluates it only when the comparison needs x.
                            final common.Thunk<Float> floatX = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
                              public final Float eval() {
                                return (Float)scrutinee.childAsIs(0);
                              }
                            });
                            return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                // Ties the float branch's failure to the shared fallback, so a
                                // non-float right operand does not fall through to the integer or
                                // string branches.
                                final common.Thunk<NAST> floatFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return fallback.eval();
                                  }
                                });
                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final common.Thunk<NAST> floatYFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return floatFail.eval();
                                      }
                                    });
                                    // Runs the same forwarding loop on the right operand but
                                    // accepts only PfloatAST. For example, 2.5 against integer 1
                                    // reaches floatYFail and then the fallback, because no numeric
                                    // conversion is attempted.
                                    return (new common.PatternLazy<common.DecoratedNode, NAST>() {
                                      public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final common.DecoratedNode scrutinee = scrutineeIter;
                                          common.Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof PfloatAST) {
                                            final common.Thunk<Float> floatY = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
                                              public final Float eval() {
                                                return (Float)scrutinee.childAsIs(0);
                                              }
                                            });
                                            return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return floatYFail.eval();
                                                  }
                                                });
                                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final common.Thunk<Float> floatYVal = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
                                                      public final Float eval() {
                                                        return floatY.eval();
                                                      }
                                                    });
                                                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final common.Thunk<Float> floatXVal = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
                                                          public final Float eval() {
                                                            return floatX.eval();
                                                          }
                                                        });
                                                        // Wraps the comparison in a new boolean literal
                                                        // whose child is computed lazily by Ord Float gte(x,
                                                        // y), with x first. For example, 2.5 and 1.0 give a
                                                        // boolean AST holding true, and 1.0 and 2.5 give
                                                        // false.
                                                        return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new silver.core.Isilver_core_Ord_Float().getMember_gte().invoke(new common.OriginContext(context.getNode(), null), new Object[]{floatXVal, floatYVal}, null);
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // A right operand that neither is a float literal nor
                                          // forwards ends the search.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return floatYFail.eval();
                                          }
                                          // Steps to the forwarded node and retests. The loop
                                          // stops only when the forward chain reaches a float
                                          // literal or a node that does not forward.
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }).eval(context, (bValue.eval()).decorate(context, (common.Lazy[])null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // The integer branch has the same shape as the float branch. Payload
                          // child 0 is read as Integer, and a mismatch routes through intFail to
                          // the shared fallback.
                          if (scrutineeNode instanceof PintegerAST) {
                            final common.Thunk<Integer> intX = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                              public final Integer eval() {
                                return (Integer)scrutinee.childAsIs(0);
                              }
                            });
                            return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                final common.Thunk<NAST> intFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return fallback.eval();
                                  }
                                });
                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final common.Thunk<NAST> intYFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return intFail.eval();
                                      }
                                    });
                                    // Right-operand match for the integer case; only PintegerAST
                                    // is accepted, so integer 3 against float 3.0 goes to the
                                    // fallback.
                                    return (new common.PatternLazy<common.DecoratedNode, NAST>() {
                                      public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final common.DecoratedNode scrutinee = scrutineeIter;
                                          common.Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof PintegerAST) {
                                            final common.Thunk<Integer> intY = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                                              public final Integer eval() {
                                                return (Integer)scrutinee.childAsIs(0);
                                              }
                                            });
                                            return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return intYFail.eval();
                                                  }
                                                });
                                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final common.Thunk<Integer> intYVal = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                                                      public final Integer eval() {
                                                        return intY.eval();
                                                      }
                                                    });
                                                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final common.Thunk<Integer> intXVal = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
                                                          public final Integer eval() {
                                                            return intX.eval();
                                                          }
                                                        });
                                                        // The boolean child is Ord Integer gte(x, y). Since
                                                        // gte includes equality, 3 and 3 give true and 2 and
                                                        // 3 give false.
                                                        return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new silver.core.Isilver_core_Ord_Integer().getMember_gte().invoke(new common.OriginContext(context.getNode(), null), new Object[]{intXVal, intYVal}, null);
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // Right operand exhausted its forward chain without
                                          // reaching an integer literal.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return intYFail.eval();
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }).eval(context, (bValue.eval()).decorate(context, (common.Lazy[])null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // The string branch has the same shape again, with payload child 0 read
                          // as a StringCatter.
                          if (scrutineeNode instanceof PstringAST) {
                            final common.Thunk<common.StringCatter> strX = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                              public final common.StringCatter eval() {
                                return (common.StringCatter)scrutinee.childAsIs(0);
                              }
                            });
                            return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                final common.Thunk<NAST> strFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return fallback.eval();
                                  }
                                });
                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final common.Thunk<NAST> strYFail = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return strFail.eval();
                                      }
                                    });
                                    // Right-operand match for the string case; only PstringAST is
                                    // accepted.
                                    return (new common.PatternLazy<common.DecoratedNode, NAST>() {
                                      public final NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final common.DecoratedNode scrutinee = scrutineeIter;
                                          common.Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof PstringAST) {
                                            final common.Thunk<common.StringCatter> strY = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                              public final common.StringCatter eval() {
                                                return (common.StringCatter)scrutinee.childAsIs(0);
                                              }
                                            });
                                            return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return strYFail.eval();
                                                  }
                                                });
                                                return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final common.Thunk<common.StringCatter> strYVal = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                                      public final common.StringCatter eval() {
                                                        return strY.eval();
                                                      }
                                                    });
                                                    return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final common.Thunk<common.StringCatter> strXVal = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                                          public final common.StringCatter eval() {
                                                            return strX.eval();
                                                          }
                                                        });
                                                        // The boolean child is Ord String gte(x, y), so the
                                                        // result follows that instance's ordering, with
                                                        // equal strings giving true.
                                                        return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new silver.core.Isilver_core_Ord_String().getMember_gte().invoke(new common.OriginContext(context.getNode(), null), new Object[]{strXVal, strYVal}, null);
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // Right operand exhausted its forward chain without
                                          // reaching a string literal.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return strYFail.eval();
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }).eval(context, (bValue.eval()).decorate(context, (common.Lazy[])null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // The left operand is not a float, integer or string literal and has no
                          // further forward, so the shared fallback is used.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return fallback.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }).eval(context, (aValue.eval()).decorate(context, (common.Lazy[])null));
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
   * Reflective descriptor used to rebuild this production from an AST or from a raw child array,
   * and to report its signature and child metadata.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PgteqASTExpr> {
    
    public Prodleton() {}
    
    /**
     * Checks, in order, that the requested type unifies with ASTExpr, that exactly 2 children were
     * given and that no annotations were given. It then reifies each child as ASTExpr under the
     * supplied rules. The first failing check throws a SilverError.
     */
    public PgteqASTExpr reify(final NAST origAST,
        final common.ConsCell rules, final common.TypeRep resultType,
        final NAST[] childASTs,
        final String[] annotationNames, final NAST[] annotationASTs) {
      // Enforced only when the JVM runs with assertions enabled; otherwise mismatched lengths pass
      // through this line.
      assert(annotationNames.length == annotationASTs.length);
      common.BaseTypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:gteqASTExpr AST.");
      if (childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:rewrite:gteqASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = {};
      // Comparing with an empty array means any annotation name at all, even one, is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:gteqASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object child_a = null;
      Object child_b = null;
      try {
        // A failure here is wrapped with the production name, the child name "a", the child count
        // 2 and the index 0, so the trace points at the failing operand.
        child_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:gteqASTExpr", "a", 2, 0, e);
      }
      try {
        // Same as for child a, with the name "b" and index 1.
        child_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:gteqASTExpr", "b", 2, 1, e);
      }
      return new PgteqASTExpr(child_a, child_b);
    }
    
    /**
     * Takes the first two elements of children in order and ignores annos. An array with fewer
     * than 2 elements throws ArrayIndexOutOfBoundsException.
     */
    public PgteqASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object child_a = children[counter++];
      Object child_b = children[counter++];
      counter = 0;
      return new PgteqASTExpr(child_a, child_b);
    }
    
    public String getName() {
      return "silver:rewrite:gteqASTExpr";
    }
    
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    /**
     * Human-readable signature of the production, naming the result and both children with their
     * types.
     */
    public String getTypeUnparse() {
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }
    
    public int getChildCount() {
      return 2;
    }
    
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return PgteqASTExpr.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PgteqASTExpr.childTypes;
    }
    
    /**
     * Returns the shared per-child table that the static block allocates, not a copy.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return PgteqASTExpr.childInheritedAttributes;
    }
    
  }
  
  public common.RTTIManager.Prodleton<PgteqASTExpr> getProdleton() {
    return prodleton;
  }
  
  
  /**
   * Shared factory instance; each invoke creates a new node from the first two entries of the
   * child array.
   */
  public static final common.NodeFactory<NASTExpr> factory = new Factory();}
