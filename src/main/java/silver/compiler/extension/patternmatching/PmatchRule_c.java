/*
 * Defines an unguarded pattern-matching rule ("patterns -> expression") as a node for the
 * attribute-grammar runtime, with three children and a location annotation. Its equations sit in
 * shared static Lazy tables filled by initProductionAttributeDefinitions, and the instance methods
 * only index into those tables. Decoration copies the rule's env down to the patterns, and its
 * env, config and frame down to the expression. It synthesizes the source text, the free names,
 * the pattern errors and a one-element list holding a PmatchRule with no condition. Prodleton
 * rebuilds the node from a reflected AST, and Factory builds it from positional arrays.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:matchRule_c
 * top::MatchRule ::= pt::PatternList arr::Arrow_kwd e::Expr
 *
 * A rule as written: patterns '->' expression.
 */
public final class PmatchRule_c extends NMatchRule {
  /**
   * Child positions. The constructors, getChild, getChildLazy, reify's childASTs and the arrays
   * read by constructDirect and Factory all rely on this order.
   */
  public static final int i_pt = 0;
  public static final int i_arr = 1;
  public static final int i_e = 2;
  /**
   * The arrow keyword at position 1 has no type-name entry.
   */
  public static final String[] childTypes = {"silver:compiler:extension:patternmatching:PatternList", null, "silver:compiler:definition:core:Expr"};
  /**
   * Taken from Init, so the local tables below are empty when the production declares no locals.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRule_c;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Static and shared by every node of this production; each Lazy computes a node's value from the
   * DecoratedNode it is given.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Never filled here, since the production does not forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the pattern list and the expression get inherited-attribute arrays; slot 1, for the
    // keyword, stays null.
    childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each child may be a thunk until its getter forces it.
   */
  private Object child_pt;
  private Object child_arr;
  private Object child_e;

  /**
   * Only isUniqueInvocation and the location reach NMatchRule; the children are stored here.
   */
  public PmatchRule_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pt, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_pt = c_pt;
    this.child_arr = c_arr;
    this.child_e = c_e;
  }
  public PmatchRule_c(final NOriginInfo origin, final Object c_pt, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_pt, c_arr, c_e, a_silver_core_location);
  }
  public PmatchRule_c(final boolean isUniqueInvocation, final Object c_pt, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_pt, c_arr, c_e, a_silver_core_location);
  }
  /**
   * The cast selects the NOriginInfo overload, which defaults isUniqueInvocation to false.
   */
  public PmatchRule_c(final Object c_pt, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_pt, c_arr, c_e, a_silver_core_location);
  }

  /**
   * Forces the stored child and caches the result in the field, so getChildLazy returns the value
   * from then on; a child of the wrong class fails with a ClassCastException.
   */
  public final NPatternList getChild_pt() {
    final NPatternList result = (NPatternList) Util.demand(this.child_pt);
    this.child_pt = result;
    return result;
  }

  public final TArrow_kwd getChild_arr() {
    final TArrow_kwd result = (TArrow_kwd) Util.demand(this.child_arr);
    this.child_arr = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  /**
   * An index outside 0 to 2 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_pt: return getChild_pt();
      case i_arr: return getChild_arr();
      case i_e: return getChild_e();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_pt: return child_pt;
      case i_arr: return child_arr;
      case i_e: return child_e;
      default: return null;
    }
  }

  /**
   * No child has a declaration site.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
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

  /**
   * The indices 0 and 2 passed to childUndecoratedLazy are i_pt and i_e.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PmatchRule_c(context.childUndecoratedLazy(0), child_arr, context.childUndecoratedLazy(2), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward returning false.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:matchRule_c erroneously claimed to forward");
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
    return "silver:compiler:extension:patternmatching:matchRule_c";
  }

  /**
   * Forces each child in order and unifies its runtime type with the declared type; a failure on a
   * child becomes a TraceException naming it. The result is always the plain MatchRule type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), Reflection.getType(getChild_pt()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'pt' of production 'silver:compiler:extension:patternmatching:matchRule_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), Reflection.getType(getChild_arr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'arr' of production 'silver:compiler:extension:patternmatching:matchRule_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:patternmatching:matchRule_c'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
  }

  /**
   * Must run before nodes of this production are decorated, or attribute lookups find null slots.
   */
  static void initProductionAttributeDefinitions() {
    // The rule as written: "x, _ -> e".
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // For a pattern list that unparses as "p" and an expression "r" it yields "p -> r".
        return new common.StringCatter((common.StringCatter) context.childDecorated(i_pt).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList), new common.StringCatter(new common.StringCatter(" -> "), (common.StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)));
      }
    };
    // The one abstract rule it stands for: its patterns, no condition, and its expression.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The condition slot of PmatchRule is nothing here, where the guarded rule passes
        // just(pair(cond, nothing)). The expression goes through childAsIsLazy rather than being
        // decorated by this rule, and the location is copied from this node.
        return new common.ConsCell(new PmatchRule(false, context.childDecoratedSynthesizedLazy(i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new silver.core.Pnothing(false), context.childAsIsLazy(i_e), ((NMatchRule) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    };
    // The names the expression uses that the patterns do not bind.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Keeps the names in freeVars(e) that are not among the patterns' patternVars, comparing
        // with String equality. For example, if the expression uses x, y and x, and the patterns
        // bind y, the result is [x, x]: order and duplicates are kept.
        return silver.core.Pfilter.invoke(originCtx, new common.NodeFactory<Boolean>() {
          public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return !silver.core.Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), common.Util.demandIndex(args, 0), context.childDecoratedSynthesizedLazy(i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList));
          }
          public final common.TypeRep getType() {
            // The predicate's runtime type is String -> Boolean.
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda in the freeVars of silver:compiler:extension:patternmatching:matchRule_c";
          }
        }, context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
      }
    };
    // The patterns and the expression are checked in the rule's environment.
    childInheritedAttributes[i_pt][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // The expression sees exactly the rule's env; this equation adds no pattern-bound names.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // config and frame are copied unchanged from the rule to the expression; the pattern list
    // receives only env.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // The patterns are checked here; the expressions are checked later, in the case expression
    // the rules become.
    if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) {
      // Creates the errors collection only if no earlier equation did, so that setBase and
      // addPiece attach to one shared object.
      synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The pattern list's own errors form the base of the collection.
        return context.childDecorated(i_pt).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    });
    // A rule has one pattern for each expression matched.
    if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] == null) {
      synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Gives an empty list when the pattern count equals the inherited matchRulePatternSize.
        // Otherwise it reports one error at the pattern list's location; for example, three
        // patterns where 1 is expected give "This pattern has 3 patterns, but 1 were expected."
        return ((common.ConsCell) context.childDecorated(i_pt).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)).length() == ((Integer) context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule)).intValue() ? common.ConsCell.nil
          : new common.ConsCell(new silver.langutil.Perr(false, ((NPatternList) context.childAsIs(i_pt)).getAnno_silver_core_location(), new common.StringCatter("This pattern has " + ((common.ConsCell) context.childDecorated(i_pt).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)).length() + " patterns, but " + context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule) + " were expected.")), common.ConsCell.nil);
      }
    });
  }

  /**
   * A single shared instance used by the runtime for reflective lookup, reification and direct
   * construction.
   */
  public static final RTTIManager.Prodleton<PmatchRule_c> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PmatchRule_c> {
    @Override
    public PmatchRule_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Evaluated only when assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRule_c AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule_c expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_pt = null;
      try {
        c_pt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "pt", 3, 0, e);
      }
      Object c_arr = null;
      try {
        // The arrow keyword is reified against its terminal type like the other children.
        c_arr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "arr", 3, 1, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "e", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // annotationASTs[0] is known to be the location, because the name check allowed nothing
        // else.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRule_c", "silver:core:location", e);
      }
      return new PmatchRule_c(c_pt, c_arr, c_e, a_silver_core_location);
    }

    @Override
    public PmatchRule_c constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_pt = children[counter];
      counter++;
      final Object c_arr = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PmatchRule_c(c_pt, c_arr, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:matchRule_c";
    }

    @Override
    public RTTIManager.Nonterminalton<NMatchRule> getNonterminalton() {
      return NMatchRule.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::MatchRule ::= pt::PatternList arr::Arrow_kwd e::Expr ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      // occurs_inh is not declared here; it lists the inherited attributes of the MatchRule
      // nonterminal.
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
  public RTTIManager.Prodleton<PmatchRule_c> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NMatchRule> factory = new Factory();

  public static final class Factory extends NodeFactory<NMatchRule> {
    @Override
    public final NMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children come positionally as pattern list, arrow and expression, and annotations[0] is
      // the location.
      return new PmatchRule_c(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // The curried function type FunctionTypeRep(3, {"location"}) applied to the three child
      // types and Location, returning MatchRule.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:matchRule_c";
    }
  }
}
