/*
 * Represents a less-than-or-equal expression node in the rewrite expression tree, with two child
 * expressions a and b. The node defines two synthesized attributes in static tables: a
 * pretty-printed document of the form "(a <= b)", and a value that matches the values of both
 * children against float, integer and string AST literals and wraps the comparison in a boolean
 * AST. Children are stored lazily and replaced by the forced node on first access through the
 * typed getters. initProductionAttributeDefinitions fills the attribute table; until it runs,
 * getSynthesized returns null entries. The nested Prodleton and Factory let the runtime build,
 * reify and type-check instances by reflection, and the node never forwards.
 */
package silver.rewrite;

/**
 * Production of NASTExpr with exactly two ASTExpr children and no annotations or locals of its own
 * beyond those counted in Init.
 */
public final class PlteqASTExpr extends NASTExpr {
  /**
   * Index of child a; getChild, getChildLazy and the attribute code all address the first child
   * through this constant.
   */
  public static final int i_a = 0;
  /**
   * Index of child b; it must stay distinct from i_a because both index the same child slots and
   * per-child tables.
   */
  public static final int i_b = 1;
  /**
   * Declared type of each child in index order (a, then b); Prodleton.getChildTypes hands this
   * array to the runtime.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};
  /**
   * Local-attribute count taken from the Init registry; it sizes every local table below, so all
   * of them share one key range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_lteqASTExpr;
  /**
   * Name of each local attribute by key; getNameOfLocalAttr reads it directly, so a key at or
   * beyond num_local_attrs throws.
   */
  public static final String [] occurs_local = new String[num_local_attrs];
  /**
   * Synthesized-attribute equations indexed by the Init slot numbers of NASTExpr; only the pp and
   * value slots are filled here, and all other slots stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
  /**
   * One row of inherited-attribute equations per child (two rows); the rows themselves are
   * allocated in the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes        = new common.Lazy[num_local_attrs];
  /**
   * Declaration sites for locals, indexed like localAttributes and returned by getLocalDecSite.
   */
  public static final common.Lazy[] localDecSites          = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Kept and returned by getForwardInheritedAttributes even though hasForward reports false for
   * this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes= new common.Lazy[NASTExpr.num_inh_attrs];
  /**
   * Per-local flag read by getLocalIsForward; entries default to false because nothing here sets
   * them.
   */
  public static final boolean[] localIsForward               = new boolean[num_local_attrs];
  /**
   * One entry per child; -1 for both a and b.
   */
  public static final int[] childInhContextTypeVars = {
    -1, -1
  };
  /**
   * Same role as childInhContextTypeVars but for locals; all entries keep Java's default of 0.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Each child row is sized to NASTExpr.num_inh_attrs so that equations can be stored by child
    // index and then attribute slot; without these rows, any write through
    // childInheritedAttributes[i] would hit a null row.
    childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
  }
  
  /**
   * Holds either an unevaluated thunk or, once getChild_a has run, the demanded NASTExpr itself.
   */
  private Object child_a;
  /**
   * Same lazy-then-cached role as child_a, for the second child.
   */
  private Object child_b;
  
  /**
   * Installs the two synthesized-attribute equations into the static table; each is a Lazy that
   * receives the decorated node as context and builds its result from the children's attributes.
   */
  static void initProductionAttributeDefinitions() {
    // Pretty-print equation: builds Pcat(Pcat("(", pp a), Pcat(Pcat(" <= ", pp b), ")")), so
    // children that print as x and y give "(x <= y)". Every piece is a Thunk, so a child's pp is
    // only computed when the document is forced.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable() {
        
          @Override
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable() {
            
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
            
              @Override
              public final Object eval() {
                // Fetches child a's pp attribute lazily from the decorated child and passes it
                // through the Show Document instance's pp member, with an origin context built
                // from this node.
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
        
          @Override
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable() {
            
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable() {
                
                  @Override
                  public final Object eval() {
                    return new silver.langutil.pp.Ptext(false, new common.StringCatter(" <= "));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                
                  @Override
                  public final Object eval() {
                    // Same as the left operand, but reads child b, so the right side's document
                    // sits between " <= " and ")".
                    return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
            
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
    // Compares two float, integer or string literals; any other operands end in an error.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      // Value equation: evaluates the value of each child, matches the left one first and then the
      // right one, and produces a boolean AST only when both sides are the same literal kind.
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.Thunk(new common.Thunk.Evaluable() {
        
          @Override
          public final Object eval() {
            // Thunk for child a's value attribute, cast to NAST and passed through attrAccessCopy
            // under an origin context for this node; it is forced only when the outer pattern
            // match decorates it.
            final common.Thunk leftValue = new common.Thunk(new common.Thunk.Evaluable() {
            
              @Override
              public final Object eval() {
                return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return new common.Thunk(new common.Thunk.Evaluable() {
            
              @Override
              public final Object eval() {
                // Thunk for child b's value; it is forced only inside a branch where the left side
                // already matched one of the three literal kinds. A left value that matches none
                // of them therefore never evaluates b.
                final common.Thunk rightValue = new common.Thunk(new common.Thunk.Evaluable() {
                
                  @Override
                  public final Object eval() {
                    return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST)context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                  }
                });
                return new common.Thunk(new common.Thunk.Evaluable() {
                
                  @Override
                  public final Object eval() {
                    // Fallback for any mismatch between the operand kinds; every branch-level
                    // failure thunk chains back to this one, so all failures end in the same
                    // Perror call.
                    final common.Thunk failOuter = new common.Thunk(new common.Thunk.Evaluable() {
                    
                      @Override
                      public final Object eval() {
                        return new common.Thunk(new common.Thunk.Evaluable() {
                        
                          @Override
                          public final Object eval() {
                            final common.Thunk failInner = new common.Thunk(new common.Thunk.Evaluable() {
                            
                              @Override
                              public final Object eval() {
                                return silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:205:4\n"));
                              }
                            });
                            return new common.Thunk(new common.Thunk.Evaluable() {
                            
                              @Override
                              public final Object eval() {
                                new common.Thunk(new common.Thunk.Evaluable() {
                                
                                  @Override
                                  public final Object eval() {
                                    return failInner.eval();
                                  }
                                });
                                return new common.Thunk(new common.Thunk.Evaluable() {
                                
                                  @Override
                                  public final Object eval() {
                                    new common.Thunk(new common.Thunk.Evaluable() {
                                    
                                      @Override
                                      public final Object eval() {
                                        return rightValue.eval();
                                      }
                                    });
                                    return new common.Thunk(new common.Thunk.Evaluable() {
                                    
                                      @Override
                                      public final Object eval() {
                                        new common.Thunk(new common.Thunk.Evaluable() {
                                        
                                          @Override
                                          public final Object eval() {
                                            return leftValue.eval();
                                          }
                                        });
                                        return silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("TODO: overloaded operator"));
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
                    // Matches on the left value. In each loop pass the current node is tested
                    // against the float, integer and string productions; if none matches and the
                    // node forwards, matching retries on its forward. A value that forwards to an
                    // integerAST therefore still takes the integer branch.
                    return (new common.PatternLazy<common.DecoratedNode,Object>() {
                      @Override
                      public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                        for (;;) {
                          final common.DecoratedNode scrutinee = scrutineeIter;
                          final common.Node scrutineeNode = scrutinee.getNode();
                          // Float branch: the right operand must also reach a PfloatAST, because
                          // the inner match accepts nothing else. For example, 1.5 <= 2 with an
                          // integer on the right falls through to the failure chain, and no
                          // numeric promotion takes place.
                          if (scrutineeNode instanceof silver.core.PfloatAST) {
                            final common.Thunk floatLeft = new common.Thunk(new common.Thunk.Evaluable() {
                            
                              @Override
                              public final Object eval() {
                                // Takes the literal payload of the matched left node as child 0
                                // without decorating it.
                                return scrutinee.childAsIs(0);
                              }
                            });
                            return new common.Thunk(new common.Thunk.Evaluable() {
                            
                              @Override
                              public final Object eval() {
                                // Failure for the float branch; it simply delegates to failOuter,
                                // so an inner miss gives the same error as an outer one.
                                final common.Thunk failFloatLeft = new common.Thunk(new common.Thunk.Evaluable() {
                                
                                  @Override
                                  public final Object eval() {
                                    return failOuter.eval();
                                  }
                                });
                                return new common.Thunk(new common.Thunk.Evaluable() {
                                
                                  @Override
                                  public final Object eval() {
                                    // Second link in the chain for the right-hand match; it is
                                    // evaluated when the right value runs out of forwards without
                                    // reaching a PfloatAST.
                                    final common.Thunk failFloatRight = new common.Thunk(new common.Thunk.Evaluable() {
                                    
                                      @Override
                                      public final Object eval() {
                                        return failFloatLeft.eval();
                                      }
                                    });
                                    // Inner match on the right value, which is decorated with this
                                    // node's context and no inherited attributes. It walks
                                    // forwards the same way as the outer loop but accepts only
                                    // PfloatAST.
                                    return (new common.PatternLazy<common.DecoratedNode,Object>() {
                                      @Override
                                      public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                        for (;;) {
                                          final common.DecoratedNode scrutinee = scrutineeIter;
                                          final common.Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof silver.core.PfloatAST) {
                                            final common.Thunk floatRight = new common.Thunk(new common.Thunk.Evaluable() {
                                            
                                              @Override
                                              public final Object eval() {
                                                // Payload of the right float node, child 0, taken
                                                // as-is just like the left one.
                                                return scrutinee.childAsIs(0);
                                              }
                                            });
                                            return new common.Thunk(new common.Thunk.Evaluable() {
                                            
                                              @Override
                                              public final Object eval() {
                                                new common.Thunk(new common.Thunk.Evaluable() {
                                                
                                                  @Override
                                                  public final Object eval() {
                                                    return failFloatRight.eval();
                                                  }
                                                });
                                                return new common.Thunk(new common.Thunk.Evaluable() {
                                                
                                                  @Override
                                                  public final Object eval() {
                                                    final common.Thunk floatY = new common.Thunk(new common.Thunk.Evaluable() {
                                                    
                                                      @Override
                                                      public final Object eval() {
                                                        return floatRight.eval();
                                                      }
                                                    });
                                                    return new common.Thunk(new common.Thunk.Evaluable() {
                                                    
                                                      @Override
                                                      public final Object eval() {
                                                        final common.Thunk floatX = new common.Thunk(new common.Thunk.Evaluable() {
                                                        
                                                          @Override
                                                          public final Object eval() {
                                                            return floatLeft.eval();
                                                          }
                                                        });
                                                        // Builds the result as a PbooleanAST with a new
                                                        // construction origin derived from this node. Its
                                                        // payload is a thunk, so the comparison itself runs
                                                        // only when the boolean is demanded.
                                                        return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
                                                        
                                                          @Override
                                                          public final Object eval() {
                                                            // Calls the Float Ord instance's lte with floatX
                                                            // (left) first and floatY (right) second, so the
                                                            // result means a <= b. For example, left 1.5 and
                                                            // right 2.0 give true, and left 2.0 and right 1.5
                                                            // give false.
                                                            return new silver.core.Isilver_core_Ord_Float().getMember_lte().invoke(new common.OriginContext(context.getNode(), null), new Object[] {floatX, floatY}, null);
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // The right node is not a float and has no forward, so
                                          // the match fails into the float failure chain.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return failFloatRight.eval();
                                          }
                                          // Moves to the forward of the current right node and
                                          // retests it, so that values which forward to a float
                                          // literal still compare.
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }).eval(context, ((silver.core.NAST)rightValue.eval()).decorate(context, (common.Lazy[])null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // Integer branch: mirrors the float branch and requires the right value
                          // to reach a PintegerAST as well.
                          if (scrutineeNode instanceof silver.core.PintegerAST) {
                            final common.Thunk integerLeft = new common.Thunk(new common.Thunk.Evaluable() {
                            
                              @Override
                              public final Object eval() {
                                return scrutinee.childAsIs(0);
                              }
                            });
                            return new common.Thunk(new common.Thunk.Evaluable() {
                            
                              @Override
                              public final Object eval() {
                                // Integer-branch failure; like the float one, it ends in
                                // failOuter.
                                final common.Thunk failIntegerLeft = new common.Thunk(new common.Thunk.Evaluable() {
                                
                                  @Override
                                  public final Object eval() {
                                    return failOuter.eval();
                                  }
                                });
                                return new common.Thunk(new common.Thunk.Evaluable() {
                                
                                  @Override
                                  public final Object eval() {
                                    final common.Thunk failIntegerRight = new common.Thunk(new common.Thunk.Evaluable() {
                                    
                                      @Override
                                      public final Object eval() {
                                        return failIntegerLeft.eval();
                                      }
                                    });
                                    // Inner integer match on the decorated right value; a float or
                                    // string on the right exhausts the forwards and fails.
                                    return (new common.PatternLazy<common.DecoratedNode,Object>() {
                                      @Override
                                      public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                        for (;;) {
                                          final common.DecoratedNode scrutinee = scrutineeIter;
                                          final common.Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof silver.core.PintegerAST) {
                                            final common.Thunk integerRight = new common.Thunk(new common.Thunk.Evaluable() {
                                            
                                              @Override
                                              public final Object eval() {
                                                return scrutinee.childAsIs(0);
                                              }
                                            });
                                            return new common.Thunk(new common.Thunk.Evaluable() {
                                            
                                              @Override
                                              public final Object eval() {
                                                new common.Thunk(new common.Thunk.Evaluable() {
                                                
                                                  @Override
                                                  public final Object eval() {
                                                    return failIntegerRight.eval();
                                                  }
                                                });
                                                return new common.Thunk(new common.Thunk.Evaluable() {
                                                
                                                  @Override
                                                  public final Object eval() {
                                                    final common.Thunk integerY = new common.Thunk(new common.Thunk.Evaluable() {
                                                    
                                                      @Override
                                                      public final Object eval() {
                                                        return integerRight.eval();
                                                      }
                                                    });
                                                    return new common.Thunk(new common.Thunk.Evaluable() {
                                                    
                                                      @Override
                                                      public final Object eval() {
                                                        final common.Thunk integerX = new common.Thunk(new common.Thunk.Evaluable() {
                                                        
                                                          @Override
                                                          public final Object eval() {
                                                            return integerLeft.eval();
                                                          }
                                                        });
                                                        return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
                                                        
                                                          @Override
                                                          public final Object eval() {
                                                            // Integer Ord lte with the left payload first. For
                                                            // example, 3 <= 3 gives true, 4 <= 3 gives false,
                                                            // and the value is wrapped in a PbooleanAST.
                                                            return new silver.core.Isilver_core_Ord_Integer().getMember_lte().invoke(new common.OriginContext(context.getNode(), null), new Object[] {integerX, integerY}, null);
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // The right node is not an integer and has no forward
                                          // left, so the match takes the integer failure chain.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return failIntegerRight.eval();
                                          }
                                          // Retries the right-hand match on the forward of the
                                          // current node.
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }).eval(context, ((silver.core.NAST)rightValue.eval()).decorate(context, (common.Lazy[])null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // String branch: compares two string literals with the String Ord
                          // instance; the right side must also reach a PstringAST.
                          if (scrutineeNode instanceof silver.core.PstringAST) {
                            final common.Thunk stringLeft = new common.Thunk(new common.Thunk.Evaluable() {
                            
                              @Override
                              public final Object eval() {
                                return scrutinee.childAsIs(0);
                              }
                            });
                            return new common.Thunk(new common.Thunk.Evaluable() {
                            
                              @Override
                              public final Object eval() {
                                // String-branch failure; it chains to failOuter like the other two
                                // branches.
                                final common.Thunk failStringLeft = new common.Thunk(new common.Thunk.Evaluable() {
                                
                                  @Override
                                  public final Object eval() {
                                    return failOuter.eval();
                                  }
                                });
                                return new common.Thunk(new common.Thunk.Evaluable() {
                                
                                  @Override
                                  public final Object eval() {
                                    final common.Thunk failStringRight = new common.Thunk(new common.Thunk.Evaluable() {
                                    
                                      @Override
                                      public final Object eval() {
                                        return failStringLeft.eval();
                                      }
                                    });
                                    // Inner string match on the decorated right value, walking
                                    // forwards until it reaches a PstringAST or runs out.
                                    return (new common.PatternLazy<common.DecoratedNode,Object>() {
                                      @Override
                                      public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                        for (;;) {
                                          final common.DecoratedNode scrutinee = scrutineeIter;
                                          final common.Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof silver.core.PstringAST) {
                                            final common.Thunk stringRight = new common.Thunk(new common.Thunk.Evaluable() {
                                            
                                              @Override
                                              public final Object eval() {
                                                return scrutinee.childAsIs(0);
                                              }
                                            });
                                            return new common.Thunk(new common.Thunk.Evaluable() {
                                            
                                              @Override
                                              public final Object eval() {
                                                new common.Thunk(new common.Thunk.Evaluable() {
                                                
                                                  @Override
                                                  public final Object eval() {
                                                    return failStringRight.eval();
                                                  }
                                                });
                                                return new common.Thunk(new common.Thunk.Evaluable() {
                                                
                                                  @Override
                                                  public final Object eval() {
                                                    final common.Thunk stringY = new common.Thunk(new common.Thunk.Evaluable() {
                                                    
                                                      @Override
                                                      public final Object eval() {
                                                        return stringRight.eval();
                                                      }
                                                    });
                                                    return new common.Thunk(new common.Thunk.Evaluable() {
                                                    
                                                      @Override
                                                      public final Object eval() {
                                                        final common.Thunk stringX = new common.Thunk(new common.Thunk.Evaluable() {
                                                        
                                                          @Override
                                                          public final Object eval() {
                                                            return stringLeft.eval();
                                                          }
                                                        });
                                                        return new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
                                                        
                                                          @Override
                                                          public final Object eval() {
                                                            // String Ord lte with stringX (left) before stringY
                                                            // (right), so the boolean answers left <= right
                                                            // under that instance's ordering.
                                                            return new silver.core.Isilver_core_Ord_String().getMember_lte().invoke(new common.OriginContext(context.getNode(), null), new Object[] {stringX, stringY}, null);
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // The right node is not a string and has no forward, so
                                          // the match ends in the string failure chain.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return failStringRight.eval();
                                          }
                                          // Steps the right-hand scrutinee to its forward before
                                          // testing it again.
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }).eval(context, ((silver.core.NAST)rightValue.eval()).decorate(context, (common.Lazy[])null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // The left node matched no literal kind and cannot forward further, so
                          // the whole value attribute resolves through failOuter.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return failOuter.eval();
                          }
                          // Follows the forward of the left value and loops; the loop ends only by
                          // a match or by reaching a node without a forward.
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }).eval(context, ((silver.core.NAST)leftValue.eval()).decorate(context, (common.Lazy[])null));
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
   * Stores both children exactly as given, thunk or value, without forcing them, and passes
   * isUniqueInvocation to the superclass.
   */
  public PlteqASTExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    super(isUniqueInvocation);
    this.child_a = c_a;
    this.child_b = c_b;
  }
  
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PlteqASTExpr(final silver.core.NOriginInfo origin, final Object c_a, final Object c_b) {
    this(origin, false, c_a, c_b);
  }
  
  /**
   * Delegates with a null origin.
   */
  public PlteqASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
    this(null, isUniqueInvocation, c_a, c_b);
  }
  
  /**
   * Delegates with a null origin and isUniqueInvocation false; evalUndecorate, reify,
   * constructDirect and the factory all build nodes through this form.
   */
  public PlteqASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }
  
  /**
   * Forces child a through Util.demand and writes the result back into the field, so later calls
   * and getChildLazy see the node rather than the thunk. The cast throws if the demanded value is
   * not an NASTExpr.
   */
  public final NASTExpr getChild_a() {
    final NASTExpr undecorated = (NASTExpr)common.Util.demand(this.child_a);
    this.child_a = undecorated;
    return undecorated;
  }
  
  /**
   * Same force-and-cache step as getChild_a, applied to the second child.
   */
  public final NASTExpr getChild_b() {
    final NASTExpr undecorated = (NASTExpr)common.Util.demand(this.child_b);
    this.child_b = undecorated;
    return undecorated;
  }
  
  /**
   * Returns the forced child for index 0 or 1; any other index yields null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_a: return this.getChild_a();
      case i_b: return this.getChild_b();
      default: return null;
    }
  }
  
  /**
   * Returns the raw field, which is a thunk before the first typed get and the cached node
   * afterwards; like getChild, it returns null for other indices.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_a: return this.child_a;
      case i_b: return this.child_b;
      default: return null;
    }
  }
  
  /**
   * Every index returns null, because no child of this production has a decoration site.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
  
      default: return null;
    }
  }
  
  /**
   * Fixed at 2, matching i_a and i_b and the sizes of childTypes and childInheritedAttributes.
   */
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
  /**
   * Looks up the equation by Init slot; any slot other than pp and value gives null.
   */
  @Override
  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  
  /**
   * Indexed by local key, within 0 to num_local_attrs - 1.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  
  /**
   * Key is the child index, 0 or 1; returns that child's row allocated in the static block.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  
  /**
   * Rebuilds an undecorated copy from the context's lazy undecorated children through the
   * two-argument constructor, so the copy has a null origin and isUniqueInvocation false.
   */
  @Override
  public common.Node evalUndecorate(common.DecoratedNode context) {
    return new PlteqASTExpr(
      context.childUndecoratedLazy(0),
      context.childUndecoratedLazy(1));
  
  }
  
  /**
   * Reports no forward, which makes the pattern loops stop at this node; evalForward must
   * therefore never be reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Throws unconditionally, since hasForward reports false and there is no forward to build.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:lteqASTExpr erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  
  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  
  @Override
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  
  @Override
  public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  
  /**
   * Taken from Init, so it matches the length of every local table.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  /**
   * Throws for an index outside the occurs_local range.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  /**
   * Fully qualified production name; Prodleton.getName and Factory.toString return the same
   * string.
   */
  @Override
  public String getName() {
    return "silver:rewrite:lteqASTExpr";
  }
  
  /**
   * Forces both children, which caches them, and unifies each child's runtime type with ASTExpr. A
   * failed unification, or any SilverException along the way, is rethrown as a TraceException
   * naming child a or b; if both succeed, the result is the plain ASTExpr type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");	
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:lteqASTExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_b()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");	
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:lteqASTExpr'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }
  
  /**
   * Runtime type information for this production: its name, signature text, arity, child types and
   * a way to rebuild a node from an AST.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlteqASTExpr> {
    @Override
    public String getName() {
      return "silver:rewrite:lteqASTExpr";
    }
    
    @Override
    public String getTypeUnparse() {
      // Signature text for the production, with the result type followed by the two named child
      // types.
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }
    
    @Override
    public int getChildCount() {
      // Two children, matching getNumberOfChildren.
      return 2;
    }
    
    @Override
    public int getAnnoCount() {
      // No annotations, which reify enforces by comparing the names with an empty array.
      return 0;
    }
    
    /**
     * Checks run in this order: result type, child count, annotation names, then each child in
     * turn. For example, three child ASTs fail with "expected 2 child(ren), but got 3." before any
     * child is reified. Each child is reified as ASTExpr, and a failure is wrapped in a
     * ChildReifyTraceException carrying the child name, the arity 2 and the child index.
     */
    @Override
    public PlteqASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The assert checks only when Java assertions are enabled; the annotation-name check below
      // runs in every case.
      assert(annotationNames.length == annotationASTs.length);
      final Object c_a;
      final Object c_b;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // The requested result type must unify with ASTExpr, or a SilverError reports both types.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:lteqASTExpr AST.");
      }
      
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:lteqASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[0];
      // Arrays.equals against an empty array, so any annotation name at all is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:lteqASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      try {
        // Failures while reifying child a are rethrown with index 0, so the trace points at the
        // first child.
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:lteqASTExpr", "a", 2, 0, e);
      }
      try {
        // Same handling for child b, with index 1.
        c_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:lteqASTExpr", "b", 2, 1, e);
      }
      return new PlteqASTExpr(c_a, c_b);
    }
    
    /**
     * Reads children[0] and children[1] in order and ignores annos; an array shorter than two
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public  PlteqASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter];
      counter++;
      final Object c_b = children[counter];
      counter++;
      counter = 0;
      return new PlteqASTExpr(c_a, c_b);
    }
    
    /**
     * Exposes the occurs_inh array reached through this class.
     */
    public String[] getOccursInh() { return PlteqASTExpr.occurs_inh; }
    
    @Override
    public String[] getChildTypes() { return PlteqASTExpr.childTypes; }
    
    /**
     * Returns the same static per-child table that the production itself uses, not a copy.
     */
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return PlteqASTExpr.childInheritedAttributes; }
    
    /**
     * Links the production to its nonterminal's runtime descriptor, NASTExpr.nonterminalton.
     */
    @Override
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
  }
  
  /**
   * Single shared instance, returned by getProdleton for every node.
   */
  public static final Prodleton prodleton = new Prodleton();
  @Override
  public common.RTTIManager.Prodleton<PlteqASTExpr> getProdleton() { return prodleton; }
  
  /**
   * Shared factory for building nodes of this production from an argument array.
   */
  public static final common.NodeFactory<NASTExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses only the first two entries of children and ignores originCtx and annotations.
      return new PlteqASTExpr(children[0], children[1]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // Describes the constructor's function type, ASTExpr ::= ASTExpr ASTExpr, as nested
      // AppTypeRep applications over a two-argument FunctionTypeRep.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    
    @Override
    public final String toString() {
      // Same production name as getName, so the factory prints as the production it builds.
      return "silver:rewrite:lteqASTExpr";
    }
  }
  
}
