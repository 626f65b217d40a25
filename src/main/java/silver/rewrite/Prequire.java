/*
 * Defines the rewrite-strategy node for "require", which has a pattern child and a condition
 * child. Its attribute rules are static and shared by every instance. The pattern is matched
 * against the inherited term. The bindings that the match produces become the condition's
 * environment. The result combines the match's substitution with the condition's boolean value,
 * yielding Just of the term only when the condition evaluates to a true boolean AST. It also
 * pretty-prints itself, reports its type, and can be rebuilt from an AST through reify or from a
 * child array through the factory and prodleton.
 */
package silver.rewrite;

import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class  Prequire extends NStrategy {
  /**
   * Child slot indices, used for the getChild switches, for childInheritedAttributes rows, and for
   * childDecorated(0/1) calls in the attribute rules below.
   */
  public static final int i_pattern = 0;
  public static final int i_cond = 1;
  /**
   * Declared child types in slot order; reify and getType check against the same two types.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTPattern", "silver:rewrite:ASTExpr"};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_require;

  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Indexed by Init's synthesized-attribute numbers for Strategy. Slots stay null unless
   * initProductionAttributeDefinitions fills them; only pp and result are set here.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
  
  /**
   * One row per child, indexed by the child's inherited-attribute number. Rows are allocated in
   * the static block before any rule is written into them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
  
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  /**
   * Set to -1 for both children, meaning no inherited-context type variable is tied to either
   * child.
   */
  public static final int[] childInhContextTypeVars = {
    -1, 
    -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either an unevaluated thunk or the evaluated node. The getChild_ accessors replace it
   * with the forced value on first use, so later reads skip the demand.
   */
  private  Object  child_pattern;
  private  Object  child_cond;
  
  static {
    // Row sizes come from each child nonterminal's inherited-attribute count, so index by that
    // nonterminal's Init constants only.
    childInheritedAttributes[0] = new common.Lazy[NASTPattern.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
  }
  
  /**
   * The origin argument is accepted but not stored or passed on. The children may be thunks and
   * are not forced here.
   */
  public Prequire(final NOriginInfo origin, final boolean isUniqueInvocation, final  Object c_pattern, final  Object c_cond) {
    super(isUniqueInvocation);
    child_pattern = c_pattern;
    child_cond = c_cond;
  }
  /**
   * Convenience overloads default isUniqueInvocation to false and origin to null.
   */
  public Prequire(final NOriginInfo origin, final  Object c_pattern, final  Object c_cond) {
    this(origin, false, c_pattern, c_cond);
  }
  public Prequire(final boolean isUniqueInvocation, final  Object c_pattern, final  Object c_cond) {
    this(null, isUniqueInvocation, c_pattern, c_cond);
  }
  public Prequire(final  Object c_pattern, final  Object c_cond) {
    this(null, c_pattern, c_cond);
  }
  
  /**
   * Forces the pattern child with Util.demand and caches the result in the field. A thunk
   * therefore runs at most once through this path.
   */
  public final NASTPattern getChild_pattern() {
    NASTPattern result = (NASTPattern) common.Util.demand(child_pattern);
    child_pattern = result;
    return result;
  }
  public final NASTExpr getChild_cond() {
    NASTExpr result = (NASTExpr) common.Util.demand(child_cond);
    child_cond = result;
    return result;
  }
  
  /**
   * Slot 0 is the pattern and slot 1 is the condition, both forced. Any other index yields null
   * rather than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
    case 0:
      return getChild_pattern();
    case 1:
      return getChild_cond();
    default: return null;
    }
  }
  /**
   * Same mapping as getChild but returns the field as stored, which may still be a thunk.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0:
      return child_pattern;
    case 1:
      return child_cond;
    default: return null;
    }
  }
  /**
   * No child has a declaration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  
  @SuppressWarnings("unchecked")
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  /**
   * Rebuilds a fresh node from the decorated node's undecorated children. Origin and the
   * unique-invocation flag are dropped, giving null and false.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new Prequire(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }
  
  /**
   * Returns false, so evalForward is never expected to run; the decoration machinery should check
   * this first.
   */
  public boolean hasForward() {
    return false;
  }
  
  @SuppressWarnings("unchecked")
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:require erroneously claimed to forward");
  }
  
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  public common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  public String getName() {
    return "silver:rewrite:require";
  }
  
  /**
   * Forces both children and unifies each child's runtime type with its declared type. Any failure
   * is rewrapped with the child's name. The result is always the base type Strategy.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTPattern"), common.Reflection.getType(getChild_pattern()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'pattern' of production 'silver:rewrite:require'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_cond()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'cond' of production 'silver:rewrite:require'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }
  
  @SuppressWarnings("unchecked")
  static void initProductionAttributeDefinitions() { 
    // Builds the document as nested concatenations: "require(" + pp(pattern) + " -> when " +
    // pp(cond) + ")". For example, pattern p and condition c print as require(p -> when c). Each
    // piece is a thunk, so a child is only pretty-printed when that part of the document is
    // demanded.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // The left side holds "require(" plus the pattern. The right side holds the " -> when "
      // text, the condition and the closing parenthesis.
      return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.langutil.pp.Ptext(false, new common.StringCatter("require("));
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(),null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
            }
          }));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new silver.langutil.pp.Ptext(false, new common.StringCatter(" -> when "));
                }
              }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(),null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                }
              }));
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
            }
          }));
        }
      }));
    }};
    
    // childInheritedAttributes
    childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new common.Lazy() {public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.OriginContext(context.getNode(),null).attrAccessCopy((silver.core.NAST)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
    }};
        
    // The condition sees the bindings from the pattern match as its substitution environment.
    // fromJust is applied lazily, so it is only evaluated when the condition reads a bound
    // variable.
    childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new common.Lazy() {public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return ((silver.core.NMaybe)context.childDecorated(0).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
    }};
    
    
    // Computes ap(map(f, pattern.substitution), condResult). Under the usual Maybe apply,
    // Just(bindings) with condResult Just(unit) gives Just(term). A condition that evaluates to
    // false gives Nothing in the second argument. Both arguments are thunks, so neither side is
    // evaluated until ap demands it.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new common.OriginContext(context.getNode(),null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Takes the bindings list and returns a function from Unit to AST. Both ignore their
          // arguments and return a copy of the inherited term, so the output equals the input term
          // whenever the result is Just.
          return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext(context.getNode(),null), new Object[]{new common.NodeFactory<common.NodeFactory<NAST>>() {public final common.NodeFactory<NAST> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new common.NodeFactory<NAST>() {public final NAST invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
              return originCtx.attrAccessCopy((silver.core.NAST)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
            }public final common.TypeRep getType() {
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("silver:core:AST"));
            }public final String toString() {
              return "lambda at silver:rewrite:Strategy.sv:132:6";
            }};
          }public final common.TypeRep getType() {
            // Type of the outer lambda: a list of (String, AST) pairs to a function from Unit to
            // AST. It matches the shape of the substitution list that is mapped over.
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST")))), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:Unit")), new common.BaseTypeRep("silver:core:AST")));
          }public final String toString() {
            return "lambda at silver:rewrite:Strategy.sv:132:6";
          }}, context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)}, null);
        }
      }), new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
        public final silver.core.NMaybe eval() {
          {
            // The condition's computed value as an AST, copied in this node's origin context. It
            // is decorated with no inherited attributes at the point of the match.
            common.Thunk<silver.core.NAST > __SV_LOCAL_38481___match_expr_38482 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
              public final silver.core.NAST eval() {
                return new common.OriginContext(context.getNode(),null).attrAccessCopy((silver.core.NAST)context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return (silver.core.NMaybe) new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                {
                  // Shared failure path used when the value is not a boolean AST. Evaluating it
                  // raises an error saying the require condition should return a boolean.
                  common.Thunk<silver.core.NMaybe> __SV_LOCAL_38485___match_fail_38486 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                    public final silver.core.NMaybe eval() {
                      return (silver.core.NMaybe) new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (silver.core.NMaybe)common.Util.uncheckedCast((silver.core.Perror.invoke(new common.OriginContext(context.getNode(),null), new common.StringCatter("Error: pattern match failed at silver:rewrite Strategy.sv:133:6\n"))));
                            }
                          });
                          return (silver.core.NMaybe)common.Util.uncheckedCast((silver.core.Perror.invoke(new common.OriginContext(context.getNode(),null), new common.StringCatter("require condition should return a boolean"))));
                        }
                      }).eval();
                    }
                  });
                  // Walks the decorated scrutinee. If the current node is a booleanAST, it
                  // branches on its boolean child. Otherwise it follows the forward chain and
                  // retries, failing only when a non-boolean node has no forward.
                  return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() { public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    while (true) {
                      final common.DecoratedNode scrutinee = (common.DecoratedNode) scrutineeIter;
                      common.Node scrutineeNode = scrutinee.getNode();
                      // Only this constructor is matched, so any other AST shape ends in
                      // match_fail once forwarding runs out.
                      if (scrutineeNode instanceof silver.core.PbooleanAST) {
                        common.Thunk<Boolean > __SV_LOCAL___pv38488___sv_pv_38489_b = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            // The booleanAST's first child is read as-is, without decoration, as a
                            // Java Boolean.
                            return (Boolean)scrutinee.childAsIs(0);
                          }
                        });
                        return (silver.core.NMaybe) new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return __SV_LOCAL_38485___match_fail_38486.eval();
                              }
                            });
                            return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                {
                                  common.Thunk<Boolean> __SV_LOCAL_38492_b = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                    public final Boolean eval() {
                                      return __SV_LOCAL___pv38488___sv_pv_38489_b.eval();
                                    }
                                  });
                                  // A true value gives Just(unit), letting ap produce Just(term).
                                  // A false value gives Nothing, so the strategy fails without
                                  // error.
                                  return (__SV_LOCAL_38492_b.eval()).booleanValue() ? new silver.core.Pjust(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new silver.core.Punit(false);
                                    }
                                  })) : new silver.core.Pnothing(false);
                                }
                              }
                            }).eval();
                          }
                        }).eval();
                      } 
                      // Uses forwarding to check whether a node that forwards to a booleanAST
                      // still matches. Reassigning scrutineeIter makes the loop re-test the
                      // forwarded node.
                      if (scrutineeIter.getNode().hasForward()) {
                        scrutineeIter = scrutineeIter.forward();
                      } else {
                        return __SV_LOCAL_38485___match_fail_38486.eval();
                      }
                    }
                  }
                  }.eval(context, __SV_LOCAL_38481___match_expr_38482.eval().decorate(context,(common.Lazy[])null));
                }
                
              }
            }).eval();
          }
          
        }
      })}, null);
    }};

  }
  /**
   * Builds require nodes from a positional child array. This supports function-style application,
   * where the production is used as a value.
   */
  public static final class Factory extends common.NodeFactory<NStrategy> {
    public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects children[0] as the pattern and children[1] as the condition. Annotations and
      // origin context are ignored.
      return new Prequire(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // A two-argument function type, ASTPattern then ASTExpr, returning Strategy. It is built as
      // nested applications of the function constructor.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:ASTPattern")), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }
    public final String toString() {
      return "silver:rewrite:require";
    }
  }

  /**
   * Single shared reflection helper for this production, returned by getProdleton on every
   * instance.
   */
  public static final common.RTTIManager.Prodleton<Prequire> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<Prequire> {
    /**
     * Reconstructs a require node from AST form. It checks, in order, that the requested result
     * type unifies with Strategy, that exactly two child ASTs are given, and that no annotations
     * are present. It then reifies each child against its declared type. A failure in either child
     * is wrapped with the production name, the child name, the child count and the slot index.
     */
    public Prequire reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs)
    {
        assert annotationNames.length == annotationASTs.length;

        // Unification may bind type variables in resultType, so a caller passing a variable
        // receives Strategy here.
        TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
        if (!common.TypeRep.unify(resultType, givenType))
            throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:require AST.");

        if (childASTs.length != 2)
            throw new common.exceptions.SilverError("Production silver:rewrite:require expected 2 child(ren), but got " + childASTs.length + ".");

        // Annotation names must match this empty list exactly; any annotation supplied causes an
        // error.
        String[] expectedAnnotationNames = new String[] { };
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
            throw new common.exceptions.SilverError("Production silver:rewrite:require expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

        Object c_pattern = null;
        Object c_cond = null;

        try {
            // The pattern is reified first. If it fails, the condition is never attempted.
            c_pattern = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]);
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:rewrite:require", "pattern", 2, 0, e);
        }
        try {
            c_cond = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:rewrite:require", "cond", 2, 1, e);
        }

        return new Prequire(
            c_pattern,
            c_cond
        );
    }

    /**
     * Reads children positionally with a running counter: the pattern first, then the condition.
     * The annotations array is not read.
     */
    public Prequire constructDirect(final Object[] children, final Object[] annos) {
        int counter = 0;
        Object c_pattern = children[counter];
        counter ++;
        Object c_cond = children[counter];
        counter ++;

        counter = 0;
        return new Prequire(
            c_pattern,
            c_cond
        );
    }

    public String getName() {
      return "silver:rewrite:require";
    }

    public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature used for reflective display: the top is a Strategy built from a
      // pattern and a condition.
      return "top::Strategy ::= pattern::ASTPattern cond::ASTExpr ";
    }

    /**
     * Both counts must stay consistent with getNumberOfChildren and the empty annotation list
     * checked in reify.
     */
    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
        return occurs_inh;
    }

    public String[] getChildTypes() {
        return childTypes;
    }

    /**
     * Exposes the same static table that initProductionAttributeDefinitions fills, not a copy.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
        return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<Prequire> getProdleton() {
    return prodleton;
  }
  /**
   * Shared factory instance, so every use of the production as a function value goes through the
   * same Factory.
   */
  public static final common.NodeFactory<NStrategy> factory = new Factory();

}
