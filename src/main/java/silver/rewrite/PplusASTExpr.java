/*
 * Defines the addition node of the ASTExpr tree. The node has two ASTExpr children, a and b, and
 * its behaviour comes from two synthesized attributes held in static tables. The pp attribute
 * renders the pair as a parenthesized document. The value attribute evaluates both children and
 * folds them into one float or integer AST holding their sum. Children are stored unevaluated and
 * forced on first access, and every attribute body is wrapped in thunks, so work happens only when
 * a result is demanded. Nested Prodleton and Factory classes let the runtime rebuild the node from
 * a reflected AST or from a plain array of two children.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * Concrete production of NASTExpr that never forwards, so every attribute it answers must come
 * from the static tables filled by initProductionAttributeDefinitions.
 */
public final class PplusASTExpr extends NASTExpr {
  /**
   * Child indices used by getChild, getChildLazy and the per-child tables: a is slot 0 and b is
   * slot 1.
   */
  public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Type names of the two children in index order; the Prodleton's getChildTypes returns this same
 * array.
 */
public static final String childTypes[] = {"silver:rewrite:ASTExpr","silver:rewrite:ASTExpr"};
/**
 * The count of locals comes from Init and sizes all the local tables below; with a count of zero
 * they are empty arrays and any key passed to getLocal throws ArrayIndexOutOfBoundsException.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_plusASTExpr;
public static final String occurs_local[] = new String[num_local_attrs];
/**
 * One slot per synthesized attribute of NASTExpr, indexed by Init constants and shared by every
 * instance; slots with no equation stay null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
/**
 * The outer index is the child number; the static block allocates each inner array with one slot
 * per inherited attribute.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Sized for every inherited attribute although the node never forwards;
 * getForwardInheritedAttributes hands it out unchanged.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    {
// Each child gets its own table, so an inherited equation set for a does not land on b.
childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
}
    
  }

  /**
   * Holds the child exactly as passed in, possibly a thunk, until getChild_a replaces it with the
   * forced NASTExpr.
   */
  private Object child_a;
private Object child_b;

  /**
   * The other three constructors funnel into this one, supplying false for isUniqueInvocation and
   * null for origin when those are omitted.
   */
  public PplusASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    super(isUniqueInvocation);
    
    this.child_a = c_a;
this.child_b = c_b;
  }
  public PplusASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    this(origin, false, c_a, c_b);

  }
  public PplusASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    this(null, isUniqueInvocation, c_a, c_b);

  }
  public PplusASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);

  }

  public final silver.rewrite.NASTExpr getChild_a() {
    // common.Util.demand forces the stored child, and the cast means a child of another type fails
    // here with ClassCastException rather than at construction.
    final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_a);
    this.child_a = result; // collapse the thunk
    return result;
  }
public final silver.rewrite.NASTExpr getChild_b() {
    final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_b);
    this.child_b = result; // collapse the thunk
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    // Forces the requested child; any index other than 0 or 1 yields null rather than an
    // exception.
    switch (index) {
      case 0:
        return this.getChild_a();
      case 1:
        return this.getChild_b();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the stored object without forcing it, so it is still a thunk
    // if getChild_a or getChild_b has not run yet.
    switch (index) {
      case 0:
        return child_a;
      case 1:
        return child_b;
      default:
        return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a declaration site here, so every index, 0 and 1 included, yields null.
    switch (index) {
      
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table with an Init constant as index; an attribute with no equation
    // on this production comes back as null.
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

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Builds a fresh node from the undecorated children of the decorated context, keeping them
    // lazy; origin and uniqueness fall back to null and false through the two-argument
    // constructor.
    return new PplusASTExpr(context.childUndecoratedLazy(0),context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    // Returning false tells callers that check hasForward, as the match loops in this file do, not
    // to call evalForward.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward; it raises an internal error instead of
    // producing a node.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:plusASTExpr erroneously claimed to forward");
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
  public common.Lazy getLocal(final int key) {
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
  public final java.lang.String getNameOfLocalAttr(final int index) {
    // The index must be below num_local_attrs, since the name array is sized to match.
    return occurs_local[index];
  }

  @Override
  public java.lang.String getName() {
    return "silver:rewrite:plusASTExpr";
  }

  @Override
  public final common.TypeRep getType() {
    // Construct type of child a
    
          try {
            // Forcing and unifying child a comes first, so if both children are bad, the error
            // reported names a.
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a()))) {
              throw new common.exceptions.SilverInternalError("Unification failed.");
            }
          } catch (common.exceptions.SilverException e) {
            // Any SilverException from forcing the child or from unification, including the
            // internal error above, is wrapped so that the trace names child a.
            throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:plusASTExpr'", e);
          }
        
    // Construct type of child b
    
          try {
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_b()))) {
              throw new common.exceptions.SilverInternalError("Unification failed.");
            }
          } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:plusASTExpr'", e);
          }
        
    // Every child and the result are the fixed base type ASTExpr, so after the checks the answer
    // does not depend on the children.
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Fills the shared synthesizedAttributes table with the pp and value equations. Until it runs,
   * those slots are null, so it must be called before any node of this production is asked for
   * either attribute.
   */
  static void initProductionAttributeDefinitions() {
    
    // Builds cat(cat(text "(", pp of a), cat(cat(text " + ", pp of b), text ")")); if a prints 1
    // and b prints 2, the document reads (1 + 2).
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
            return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
          }
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
            // Child a's pp attribute is passed still lazy to the pp member of the Document Show
            // instance, with an origin context for this node.
            return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
          }
}));
          }
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
            return new silver.langutil.pp.Ptext(false, new common.StringCatter(" + "));
          }
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
            // Same step for child b, placed after the plus sign so the operands keep their order.
            return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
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
// Matches child a's value first and then child b's, building an AST of the matching kind. Integer
// ASTs 2 and 3 give an integer AST holding 5; float ASTs 1.5 and 2.0 give a float AST holding 3.5.
synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
            // Child a's value is read through attrAccessCopy of an origin context for this node;
            // the thunk defers that until the outer match decorates it.
            final common.Thunk<silver.core.NAST> childAValue = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
});
            return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                final common.Thunk<silver.core.NAST> childBValue = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                    return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                  }
});
                return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                    // Final fallback for every failed branch: it raises an error with the message
                    // Invalid values, so a float paired with an integer, or any non-numeric value,
                    // ends here.
                    final common.Thunk<silver.core.NAST> failOuter = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                        return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                            final common.Thunk<silver.core.NAST> errorFail = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                return (silver.core.NAST) common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:268:4\n")));
                              }
});
                            return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                    return (silver.core.NAST) errorFail.eval();
                                  }
});
                                return (silver.core.NAST) common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Invalid values")));
                              }
}).eval();
                          }
}).eval();
                      }
});
                    // Match loop on child a's decorated value. It tests for a float AST and then
                    // an integer AST; if neither matches, it follows the forward chain and
                    // retries, and a node with no forward sends control to failOuter.
                    final common.PatternLazy<common.DecoratedNode, silver.core.NAST> matchMatch = new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                      // match loop
                      while (true) {
                        final common.DecoratedNode scrutinee = scrutineeIter;
                        final common.Node scrutineeNode = scrutinee.getNode();
                        // Once a is a float, the match commits: a mismatch in b goes to failFloatX
                        // and from there straight to failOuter, never to the integer case below.
                        if (scrutineeNode instanceof silver.core.PfloatAST) {
                          final common.Thunk<java.lang.Float> floatXBox = new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() {

public final Float eval() {
                              // Child 0 of the float AST is read as is, without decoration, and
                              // only when x is finally demanded.
                              return (Float) scrutinee.childAsIs(0);
                            }
});
                          return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                              final common.Thunk<silver.core.NAST> failFloatX = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                  return (silver.core.NAST) failOuter.eval();
                                }
});
                              return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                  final common.Thunk<silver.core.NAST> failFloatXY = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                      return (silver.core.NAST) failFloatX.eval();
                                    }
});
                                  // Inner loop on child b's value with the same shape as the outer
                                  // one, but it accepts only a float AST.
                                  final common.PatternLazy<common.DecoratedNode, silver.core.NAST> matchMatch = new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                      // match loop
                                      while (true) {
                                        final common.DecoratedNode scrutinee = scrutineeIter;
                                        final common.Node scrutineeNode = scrutinee.getNode();
                                        if (scrutineeNode instanceof silver.core.PfloatAST) {
                                          final common.Thunk<java.lang.Float> floatYBox = new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() {

public final Float eval() {
                                              return (Float) scrutinee.childAsIs(0);
                                            }
});
                                          return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                              new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                                  return (silver.core.NAST) failFloatXY.eval();
                                                }
});
                                              return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                                  final common.Thunk<java.lang.Float> y = new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() {

public final Float eval() {
                                                      return (Float) floatYBox.eval();
                                                    }
});
                                                  return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                                      final common.Thunk<java.lang.Float> x = new common.Thunk<java.lang.Float>(new common.Thunk.Evaluable<java.lang.Float>() {

public final Float eval() {
                                                          return (Float) floatXBox.eval();
                                                        }
});
                                                      // The new float AST gets a construction origin for
                                                      // this node, and its child stays a thunk, so the
                                                      // addition runs only when that child is read.
                                                      return new silver.core.PfloatAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
                                                          // Uses Java float addition, so the sum is rounded to
                                                          // single precision.
                                                          return ((Float)x.eval()) + ((Float)y.eval());
                                                        }
}));
                                                    }
}).eval();
                                                }
}).eval();
                                            }
}).eval();
                                        }
                                        // With no forward left, b is not a float AST in any form,
                                        // so the pair is rejected through failFloatXY.
                                        if (!scrutineeIter.getNode().hasForward()) {
                                          return (silver.core.NAST) failFloatXY.eval();
                                        }
                                        // Moves to the forward of the current node and runs the
                                        // same check on it.
                                        scrutineeIter = scrutineeIter.forward();
                                      }
                                    }
};
                                  // Decorates b's value with this context and no inherited
                                  // attributes before matching; forcing childBValue here is the
                                  // first point at which child b's value is computed.
                                  return (silver.core.NAST) matchMatch.eval(context, ((silver.core.NAST)childBValue.eval()).decorate(context, (common.Lazy[]) null));
                                }
}).eval();
                            }
}).eval();
                        }
                        // Reached only when a's node is not a float AST; from here a mismatch in b
                        // goes through failIntX to failOuter.
                        if (scrutineeNode instanceof silver.core.PintegerAST) {
                          final common.Thunk<java.lang.Integer> intXBox = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() {

public final Integer eval() {
                              return (Integer) scrutinee.childAsIs(0);
                            }
});
                          return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                              final common.Thunk<silver.core.NAST> failIntX = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                  return (silver.core.NAST) failOuter.eval();
                                }
});
                              return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                  final common.Thunk<silver.core.NAST> failIntXY = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                      return (silver.core.NAST) failIntX.eval();
                                    }
});
                                  // Integer counterpart of the inner float loop; it accepts only
                                  // an integer AST for b.
                                  final common.PatternLazy<common.DecoratedNode, silver.core.NAST> matchMatch = new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                      // match loop
                                      while (true) {
                                        final common.DecoratedNode scrutinee = scrutineeIter;
                                        final common.Node scrutineeNode = scrutinee.getNode();
                                        if (scrutineeNode instanceof silver.core.PintegerAST) {
                                          final common.Thunk<java.lang.Integer> intYBox = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() {

public final Integer eval() {
                                              return (Integer) scrutinee.childAsIs(0);
                                            }
});
                                          return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                              new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                                  return (silver.core.NAST) failIntXY.eval();
                                                }
});
                                              return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                                  final common.Thunk<java.lang.Integer> y = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() {

public final Integer eval() {
                                                      return (Integer) intYBox.eval();
                                                    }
});
                                                  return (silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {

public final silver.core.NAST eval() {
                                                      final common.Thunk<java.lang.Integer> x = new common.Thunk<java.lang.Integer>(new common.Thunk.Evaluable<java.lang.Integer>() {

public final Integer eval() {
                                                          return (Integer) intXBox.eval();
                                                        }
});
                                                      return new silver.core.PintegerAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
                                                          // Java int addition wraps on overflow:
                                                          // Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE,
                                                          // and no error is raised.
                                                          return ((Integer)x.eval()) + ((Integer)y.eval());
                                                        }
}));
                                                    }
}).eval();
                                                }
}).eval();
                                            }
}).eval();
                                        }
                                        if (!scrutineeIter.getNode().hasForward()) {
                                          return (silver.core.NAST) failIntXY.eval();
                                        }
                                        scrutineeIter = scrutineeIter.forward();
                                      }
                                    }
};
                                  return (silver.core.NAST) matchMatch.eval(context, ((silver.core.NAST)childBValue.eval()).decorate(context, (common.Lazy[]) null));
                                }
}).eval();
                            }
}).eval();
                        }
                        // Neither a float nor an integer AST anywhere along a's forward chain, so
                        // the whole match fails through failOuter.
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (silver.core.NAST) failOuter.eval();
                        }
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
};
                    // The chain starts here: child a's value is decorated with this context and no
                    // inherited attributes, then matched, and only this call forces child a's
                    // value.
                    return (silver.core.NAST) matchMatch.eval(context, ((silver.core.NAST)childAValue.eval()).decorate(context, (common.Lazy[]) null));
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
   * Runtime type information for this production. It checks and rebuilds nodes from reflected
   * ASTs, builds nodes from child arrays, and reports names, types and counts.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PplusASTExpr> {
    @Override
    public PplusASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays, and this check runs only when Java
      // assertions are enabled.
      assert (annotationNames.length == annotationASTs.length);
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // Unifying first means a caller expecting another type gets an error naming both types
      // before any child is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:plusASTExpr AST.");
      }
      // Exactly two child ASTs are accepted; with 3, the message reads expected 2 child(ren), but
      // got 3.
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:plusASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      // The production declares no annotations, so only an empty name array passes this
      // comparison.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:plusASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      java.lang.Object c_a;
c_a = null;
try {
            // Child a is reified as ASTExpr with the same rules; a failure is rethrown with the
            // production name, child name a, child count 2 and index 0, so the trace points to the
            // bad child.
            c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
          } catch (final common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:rewrite:plusASTExpr", "a", 2, 0, e);
          }
java.lang.Object c_b;
c_b = null;
try {
            // Same for child b, reported with index 1.
            c_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
          } catch (final common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:rewrite:plusASTExpr", "b", 2, 1, e);
          }
    // The rebuilt node takes the reified children directly, with a null origin and the uniqueness
    // flag false.
    return new PplusASTExpr(c_a, c_b);
    }

    @Override
    public PplusASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // Children are taken in declaration order, a from slot 0 and b from slot 1; an array shorter
      // than 2 throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final java.lang.Object c_a;
            c_a = children[counter];
            counter++;
      final java.lang.Object c_b;
            c_b = children[counter];
            counter++;
      
      counter = 0;
            
      return new PplusASTExpr(c_a, c_b);
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:plusASTExpr";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return silver.rewrite.NASTExpr.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      // Signature text of the production: the result is named top and the children a and b, all of
      // type ASTExpr.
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

    public String[] getOccursInh() {
      return silver.rewrite.PplusASTExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.PplusASTExpr.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.PplusASTExpr.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PplusASTExpr> getProdleton() {
    // Every node returns the single static Prodleton instance.
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PplusASTExpr> prodleton = new Prodleton();

  /**
   * Builds nodes of this production when it is called as a function value.
   */
  public static final class Factory extends common.NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes a and children[1] becomes b, both kept lazy as passed.
      return new silver.rewrite.PplusASTExpr(children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
        // The curried type ASTExpr -> ASTExpr -> ASTExpr: a two-argument function type with no
        // named parameters, applied to the two child types and then to the result type.
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr")),new common.BaseTypeRep("silver:rewrite:ASTExpr"));
      }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:plusASTExpr";
    }
  }

  /**
   * Single shared factory instance for this production.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();
}
