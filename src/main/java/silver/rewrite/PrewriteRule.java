/*
 * Represents a rewrite rule node with two children: an AST pattern and an AST expression. It
 * defines its behaviour directly instead of forwarding. The term being rewritten arrives as the
 * inherited term attribute and is passed to the pattern as matchWith. The pattern's synthesized
 * substitution, a Maybe, then drives result: mapping over it yields nothing when matching failed
 * and otherwise the expression's value. The expression sees the bindings through substitutionEnv,
 * which unwraps the same Maybe. Every definition lives in static tables that
 * initProductionAttributeDefinitions fills once and every instance shares.
 */
package silver.rewrite;

import common.Lazy;
import common.NodeFactory;

import silver.core.NOriginInfo;

/**
 * A rewrite rule: when pattern matches the term, the result is the value of result evaluated with
 * the pattern's bindings as its substitutionEnv. It fails when the pattern does not match.
 */
public final class PrewriteRule extends NStrategy {
  /**
   * Index of the pattern child; the table rows and getChild use the same numbering.
   */
  public static final int i_pattern = 0;
  /**
   * Index of the result expression child.
   */
  public static final int i_result = 1;
  /**
   * Order must match i_pattern and i_result.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTPattern", "silver:rewrite:ASTExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rewriteRule;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
  /**
   * Two rows, one per child, each sized for that child's own nonterminal in the static block.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each nonterminal child gets a slot array sized for the inherited attributes of its own
    // nonterminal.
    childInheritedAttributes[0] = new common.Lazy[NASTPattern.num_inh_attrs];
    // Row 1 is sized for ASTExpr's inherited attributes, not ASTPattern's. Indexes from one
    // nonterminal are not valid in the other's row.
    childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
  }

  /**
   * Like child_result, this holds a thunk until its getter forces it and stores the value back.
   */
  private Object child_pattern;
  private Object child_result;

  /**
   * Children may be thunks or values. They are stored as given and forced by the getters. The
   * origin argument is not stored.
   */
  public PrewriteRule(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pattern, final Object c_result) {
    // Only the uniqueness flag reaches the superclass.
    super(isUniqueInvocation);
    this.child_pattern = c_pattern;
    this.child_result = c_result;
  }
  public PrewriteRule(final NOriginInfo origin, final Object c_pattern, final Object c_result) {
    this(origin, false, c_pattern, c_result);
  }
  public PrewriteRule(final boolean isUniqueInvocation, final Object c_pattern, final Object c_result) {
    this(null, isUniqueInvocation, c_pattern, c_result);
  }
  public PrewriteRule(final Object c_pattern, final Object c_result) {
    this((NOriginInfo) null, c_pattern, c_result);
  }

  public final silver.rewrite.NASTPattern getChild_pattern() {
    // Forces the pattern child and caches it; the cast fails if the value is not an ASTPattern.
    final silver.rewrite.NASTPattern result = (silver.rewrite.NASTPattern) common.Util.demand(child_pattern);
    this.child_pattern = result; // collapse the thunk
    return result;
  }

  public final silver.rewrite.NASTExpr getChild_result() {
    // Same forcing and caching for the expression child; the cast requires an ASTExpr.
    final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_result);
    this.child_result = result; // collapse the thunk
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indexes outside 0 and 1 yield null.
    switch (index) {
      case 0:
        return this.getChild_pattern();
      case 1:
        return this.getChild_result();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        // Unforced, so callers can see a pending thunk.
        return child_pattern;
      case 1:
        return child_result;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // Neither child has a declaration site, so this always returns null.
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
    // Rebuilds the rule from both children's undecorated forms, taken lazily, with uniqueness
    // reset to false.
    return new PrewriteRule(context.childUndecoratedLazy(0),context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    // Because this returns false, every attribute the rule needs must be defined in the tables
    // below.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Throws whenever it is called, because this production does not forward.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:rewriteRule erroneously claimed to forward");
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
    return occurs_local[index];
  }

  @Override
  public java.lang.String getName() {
    return "silver:rewrite:rewriteRule";
  }

  @Override
  public final common.TypeRep getType() {
    // Construct type of child pattern
    try {
      // Checks the pattern before the result; the first mismatch ends the method with a
      // TraceException that names that child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTPattern"), common.Reflection.getType(getChild_pattern()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'pattern' of production 'silver:rewrite:rewriteRule'", e);
    }
    // Construct type of child result
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_result()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'result' of production 'silver:rewrite:rewriteRule'", e);
    }
    // The rule itself is always typed Strategy.
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }

  /**
   * Must run before any attribute of a rule node is demanded, because all four definitions here
   * live in static slots that start out null.
   */
  static void initProductionAttributeDefinitions() {
    // Prints "rule on p -> e end".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Ptext(false, new common.StringCatter("rule on "));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Shows the pattern's pp, passed lazily.
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.langutil.pp.Ptext(false, new common.StringCatter(" -> "));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Shows the result expression's pp, passed lazily, between the arrow and "
                        // end".
                        return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.langutil.pp.Ptext(false, new common.StringCatter(" end"));
                      }
                    }));
                  }
                }));
              }
            }));
          }
        }));
      }
    };
    // Gives the pattern the term being rewritten. It reads the inherited term from this Strategy
    // node and passes it through attrAccessCopy with an origin context naming this node.
    childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
      }
    };
    // Only demanded through result, that is after the pattern matched.
    childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Reads the pattern's substitution, a Maybe, and applies fromJust. The value is the list
        // of name and AST pairs from which the expression looks up its bindings.
        return ((silver.core.NMaybe) context.childDecorated(0).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
      }
    };
    // The substitution itself reaches result through its substitutionEnv, so the lambda ignores
    // its argument.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Maps over the pattern's substitution with Functor Maybe. A nothing stays nothing, so the
        // rule fails. A just of bindings becomes a just of the expression's value. Example: if the
        // pattern binds one name x to a term t, substitution is just([(x, t)]) and result is just
        // of the expression evaluated with x bound to t.
        return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.core.NAST>() {
          @Override
          public final silver.core.NAST invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Forces the expression's value attribute; the cast assumes it is an AST.
            return (silver.core.NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
          }
          @Override
          public final common.TypeRep getType() {
            // Declared as [Pair String AST] -> AST, matching the element type of the substitution
            // Maybe.
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST")))), new common.BaseTypeRep("silver:core:AST"));
          }
          @Override
          public final String toString() {
            // Label shown when the function value is printed.
            return "lambda at silver:rewrite:Strategy.sv:117:6";
          }
        }, context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)}, null);
      }
    };
  }

  /**
   * Reflection entry point for rewrite rules, mirroring repeat's but with two children in pattern,
   * result order.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PrewriteRule> {
    /**
     * Validates the result type, the child count of exactly 2 and the absence of annotations
     * before reifying any child.
     */
    @Override
    public PrewriteRule reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:rewriteRule AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:rewriteRule expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:rewriteRule expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      java.lang.Object c_pattern;
      try {
        // The pattern is reified first, so a bad pattern reports index 0 and the result child is
        // never attempted.
        c_pattern = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteRule", "pattern", 2, 0, e);
      }
      java.lang.Object c_result;
      try {
        // Reified as an ASTExpr under the same rules; a failure reports index 1 of 2.
        c_result = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteRule", "result", 2, 1, e);
      }
      return new PrewriteRule(c_pattern, c_result);
    }

    @Override
    public PrewriteRule constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Reads children[0] as the pattern and children[1] as the result; an array shorter than 2
      // throws ArrayIndexOutOfBoundsException.
      final java.lang.Object c_pattern = children[counter];
      counter++;
      final java.lang.Object c_result = children[counter];
      counter++;
      counter = 0;
      return new PrewriteRule(c_pattern, c_result);
    }

    @Override
    public java.lang.String getName() {
      return "silver:rewrite:rewriteRule";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return silver.rewrite.NStrategy.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      return "top::Strategy ::= pattern::ASTPattern result::ASTExpr ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return silver.rewrite.PrewriteRule.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return silver.rewrite.PrewriteRule.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.rewrite.PrewriteRule.childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PrewriteRule> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PrewriteRule> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NStrategy> {
    @Override
    public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations; the child order must be pattern first, then result.
      return new silver.rewrite.PrewriteRule(children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried function type ASTPattern -> ASTExpr -> Strategy, built from a two-parameter
      // function constructor.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:ASTPattern")), new common.BaseTypeRep("silver:rewrite:ASTExpr")), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:rewrite:rewriteRule";
    }
  }

  /**
   * Single shared factory for building rewrite rules as a function value.
   */
  public static final NodeFactory<NStrategy> factory = new Factory();
}
