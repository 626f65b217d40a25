/*
 * Implements the abstract case production on Expr. It keeps its five children lazily, and its
 * equations unparse the case, give its type, decorate the scrutinees and each rule's condition and
 * right-hand side, and report type, overlap and completeness errors. The type substitution runs as
 * one chain: downSubst through the scrutinees in order, then through each rule in order. Within a
 * rule, the patterns unify with the scrutinee types, the condition is checked, and the right-hand
 * side's type unifies with the result type. The local lists have thunk tails, so rule k can read
 * what rule k-1 leaves from the same list.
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:caseExpr
 * top::Expr ::= es::[Expr] ml::[AbstractMatchRule] complete::Boolean failExpr::Expr retType::Type
 *
 * The abstract case expression: the scrutinees, the rules still to match against them, whether the
 * rules are known to be complete, the expression used when no rule matches, and the type of the
 * result.
 */
public final class PcaseExpr extends NExpr {
  /**
   * Child positions, in the order used by the constructors, getChild, getChildLazy, reify,
   * constructDirect and the factory; all of them must change together.
   */
  public static final int i_es = 0;
  public static final int i_ml = 1;
  public static final int i_complete = 2;
  public static final int i_failExpr = 3;
  public static final int i_retType = 4;
  /**
   * Only failExpr and retType get a nonterminal type name; the two lists and the Boolean get null.
   * Matching this, the static block below allocates inherited-attribute slots for positions 3 and
   * 4 only.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:Expr", "silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so the equations belong to the production and every PcaseExpr node
   * shares them; initProductionAttributeDefinitions fills the ones this production defines.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
  }

  /**
   * Each child field holds either a thunk or its value; the typed getters force it once and store
   * the result back in the field.
   */
  private Object child_es;
  private Object child_ml;
  private Object child_complete;
  private Object child_failExpr;
  private Object child_retType;

  public PcaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_es = c_es;
    this.child_ml = c_ml;
    this.child_complete = c_complete;
    this.child_failExpr = c_failExpr;
    this.child_retType = c_retType;
  }
  /**
   * The shorter constructors default isUniqueInvocation to false and origin to null.
   */
  public PcaseExpr(final NOriginInfo origin, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
    this(origin, false, c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
  }
  public PcaseExpr(final boolean isUniqueInvocation, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
  }
  public PcaseExpr(final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
  }

  /**
   * This getter and the four after it force their child, cache the value in the field and cast it;
   * a child of another type fails with ClassCastException.
   */
  public final ConsCell getChild_es() {
    final ConsCell result = (ConsCell) Util.demand(this.child_es);
    this.child_es = result;
    return result;
  }

  public final ConsCell getChild_ml() {
    final ConsCell result = (ConsCell) Util.demand(this.child_ml);
    this.child_ml = result;
    return result;
  }

  public final Boolean getChild_complete() {
    final Boolean result = (Boolean) Util.demand(this.child_complete);
    this.child_complete = result;
    return result;
  }

  public final NExpr getChild_failExpr() {
    final NExpr result = (NExpr) Util.demand(this.child_failExpr);
    this.child_failExpr = result;
    return result;
  }

  public final NType getChild_retType() {
    final NType result = (NType) Util.demand(this.child_retType);
    this.child_retType = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child; an index outside 0 to 4 yields null rather than throwing.
    switch(index) {
      case i_es: return getChild_es();
      case i_ml: return getChild_ml();
      case i_complete: return getChild_complete();
      case i_failExpr: return getChild_failExpr();
      case i_retType: return getChild_retType();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field untouched, which may still be an unevaluated thunk.
    switch(index) {
      case i_es: return child_es;
      case i_ml: return child_ml;
      case i_complete: return child_complete;
      case i_failExpr: return child_failExpr;
      case i_retType: return child_retType;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration-site equation, so every index, valid or not, gives null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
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
   * The copy is built with the short constructor, so it gets a null origin and isUniqueInvocation
   * false.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PcaseExpr(child_es, child_ml, child_complete, context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), anno_silver_core_location);
  }

  /**
   * The case never forwards, so evalForward below is reached only if a caller skips checking
   * hasForward, and it then throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:caseExpr erroneously claimed to forward");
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
    return "silver:compiler:extension:patternmatching:caseExpr";
  }

  /**
   * Forces all five children and unifies each one's runtime type with its declared type, wrapping
   * a failure in a TraceException naming that child. The result is the Expr type whenever every
   * check passes.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_es()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), Reflection.getType(getChild_ml()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_complete()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'complete' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_failExpr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'failExpr' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_retType()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'retType' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Installs this production's equations into the static tables. It must run before any PcaseExpr
   * is decorated, because getSynthesized and getLocal read these arrays and would otherwise find
   * nulls.
   */
  static void initProductionAttributeDefinitions() {
    // The case as it reads, with the patterns each rule still has to match:
    // "case x, y of 1, _ -> 2 | _, z when z > 0 -> 3 end".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final java.util.List<String> es = new java.util.ArrayList<String>();
        // Each scrutinee is decorated here with a null inherited-attribute array just to read its
        // unparse text.
        for (final Object e : ((ConsCell) context.childAsIs(i_es)).toList()) {
          es.add(((NExpr) e).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
        }
        final java.util.List<String> rules = new java.util.ArrayList<String>();
        for (final Object r : ((ConsCell) context.childAsIs(i_ml)).toList()) {
          // abstractRule follows forwards down to the matchRule, so its pattern list, condition
          // and right-hand side can be read by PmatchRule's child indices.
          final DecoratedNode rule = abstractRule(context, (NAbstractMatchRule) r);
          final java.util.List<String> ps = new java.util.ArrayList<String>();
          // The matchRule's pattern list already holds decorated patterns, so they are cast to
          // DecoratedNode and read directly.
          for (final Object pat : ((ConsCell) rule.childAsIs(PmatchRule.i_pl)).toList()) {
            ps.add(((DecoratedNode) pat).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern).toString());
          }
          String cond = "";
          // A condition is a Maybe of a pair: the expression, then an optional pattern its value
          // must match. Without a Pjust the rule shows no when part, and without a pattern no
          // matches part.
          if (rule.childAsIs(PmatchRule.i_cond) instanceof silver.core.Pjust) {
            final silver.core.Ppair c = (silver.core.Ppair) ((silver.core.Pjust) rule.childAsIs(PmatchRule.i_cond)).getChild__G_0();
            cond = " when " + ((NExpr) c.getChild_f()).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
            if (c.getChild_s() instanceof silver.core.Pjust) {
              cond += " matches " + ((NPattern) ((silver.core.Pjust) c.getChild_s()).getChild__G_0()).decorate(context, (Lazy[]) null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern);
            }
          }
          rules.add(String.join(", ", ps) + cond + " -> " + rule.childDecorated(PmatchRule.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
        }
        // With no scrutinees and no rules the joins are empty strings, so the text is case, two
        // spaces, of, two spaces, end.
        return new common.StringCatter("case " + String.join(", ", es) + " of " + String.join(" | ", rules) + " end");
      }
    };
    // The case has the result type it was built with, whichever rule gives its value.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The retType child is handed back as stored, with no substitution applied to it.
        return context.childAsIs(i_retType);
      }
    };
    // The scrutinees, decorated in this expression's context. The substitution is threaded through
    // them in order: the first starts from this expression's downSubst, each next one from the
    // upSubst of the one before.
    localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_121_2_scrutinees__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // downSubst is passed lazily, so it is read only when the first scrutinee's own downSubst
        // is demanded.
        return decorateScrutinees(context, context.childAsIs(i_es), context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr));
      }
    };
    // The condition of each rule that has one, in rule order: the condition decorated in this
    // expression's environment with the variables the rule's patterns bind, starting from the
    // substitution those patterns leave, and the pattern its value must match, if any, decorated
    // in the same environment.
    localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_126_2_ruleConds__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Numbering starts at 0 because ruleInSubst treats rule 0 as the one that starts from the
        // scrutinees' substitution.
        return decorateRuleConds(context, context.childAsIs(i_ml), 0);
      }
    };
    // The right-hand side of each rule, in rule order, decorated in this expression's environment
    // with the variables its patterns (and its condition's pattern) bind added in a new scope. Each
    // starts from the substitution the rules before it leave, with its patterns' types unified with
    // the scrutinees' types and its condition checked.
    localAttributes[Init.silver_compiler_extension_patternmatching_Case_sv_131_2_ruleExprs__ON__silver_compiler_extension_patternmatching_caseExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // This list is defined in terms of itself: rule k's starting substitution reads element
        // k-1 of this same local. That works because each cell's tail and each downSubst is a
        // thunk, and rule k never reads itself or a later rule.
        return decorateRuleExprs(context, context.childAsIs(i_ml), 0);
      }
    };
    // The substitution after the scrutinees, every rule's patterns and every rule's right-hand side,
    // with each right-hand side's type unified with the result type.
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final ConsCell ruleExprs = (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_131_2_ruleExprs__ON__silver_compiler_extension_patternmatching_caseExpr);
        // Each rule starts where the one before ends, so the last rule's substitution holds every
        // earlier step. Example: with three rules the result is afterRuleSubst of the third
        // right-hand side; with none it is the scrutinees' substitution.
        return ruleExprs.nil() ? scrutineesUpSubst(context) : afterRuleSubst(context, (DecoratedNode) silver.core.Plast.invoke(originCtx, ruleExprs));
      }
    };
    // The errors of the scrutinees; each pattern whose type does not unify with its scrutinee's;
    // the errors of the conditions, and each condition that is not Boolean or whose value's type is
    // not its pattern's; the errors of the right-hand sides, and each right-hand side whose type is
    // not the result type; the rules without a condition that an earlier one keeps from ever
    // matching; and, when the rules must be complete, a row of patterns that no rule without a
    // condition matches.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      // A new collection attribute is created only when the slot is still null, so an existing one
      // is kept; setBase below then gives it this production's base equation.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final java.util.List<Object> errors = new java.util.ArrayList<Object>();
        final ConsCell scrutinees = (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_121_2_scrutinees__ON__silver_compiler_extension_patternmatching_caseExpr);
        for (final Object e : scrutinees.toList()) {
          // Every scrutinee's own errors come first, in scrutinee order.
          errors.addAll(((ConsCell) ((DecoratedNode) e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList());
        }
        // The checks below apply finalSubst to both types rather than reading the chained
        // substitution, so each error sees the types as finally solved.
        final Object finalSubst = context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
        // ruleExprs and ruleConds each have one entry per rule of ml, in the same order, so they
        // are walked in step with ml and their heads are read within their length.
        ConsCell ruleExprs = (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_131_2_ruleExprs__ON__silver_compiler_extension_patternmatching_caseExpr);
        ConsCell ruleConds = (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_126_2_ruleConds__ON__silver_compiler_extension_patternmatching_caseExpr);
        for (final Object r : ((ConsCell) context.childAsIs(i_ml)).toList()) {
          final NAbstractMatchRule rule = (NAbstractMatchRule) r;
          ConsCell types = scrutineeTypes(context);
          for (final Object p : ((ConsCell) abstractRule(context, rule).childAsIs(PmatchRule.i_pl)).toList()) {
            // Patterns past the last scrutinee are not checked. Example: with two scrutinees and
            // three patterns, the third pattern is skipped; with fewer patterns than scrutinees,
            // the remaining scrutinees have nothing to check.
            if (types.nil()) {
              break;
            }
            patternTypeErrors(context, (DecoratedNode) p, types.head(), finalSubst, errors);
            types = types.tail();
          }
          final silver.core.NMaybe cond = (silver.core.NMaybe) ruleConds.head();
          ruleConds = ruleConds.tail();
          if (cond instanceof silver.core.Pjust) {
            final silver.core.NPair condPair = (silver.core.NPair) ((silver.core.Pjust) cond).getChild__G_0();
            // Position 0 is the condition as decorateRuleConds decorated it; position 1 is its
            // decorated pattern or nothing.
            final DecoratedNode c = (DecoratedNode) condPair.getChild(0);
            final silver.core.NMaybe condPattern = (silver.core.NMaybe) condPair.getChild(1);
            errors.addAll(((ConsCell) c.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList());
            final Object condType = c.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
            // When the condition has a pattern, its value need not be Boolean; its type is checked
            // against the pattern instead.
            if (condPattern instanceof silver.core.Pjust) {
              // The pattern's own errors are the rule's.
              patternTypeErrors(context, (DecoratedNode) ((silver.core.Pjust) condPattern).getChild__G_0(), condType, finalSubst, errors);
            } else if (unifyFails(context, condType, new silver.compiler.definition.type.PboolType(false), finalSubst)) {
              // This error points at the condition itself, not at the rule.
              errors.add(new silver.langutil.Perr(false, ((NExpr) c.getNode()).getAnno_silver_core_location(), new common.StringCatter("The condition has type " + prettyType(context, condType, finalSubst) + ", but a condition must be Boolean")));
            }
          }
          final DecoratedNode e = (DecoratedNode) ruleExprs.head();
          ruleExprs = ruleExprs.tail();
          errors.addAll(((ConsCell) e.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList());
          final Object ruleType = e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
          // The right-hand side's type is compared with the declared result type under finalSubst;
          // a mismatch is reported at the whole rule's location.
          if (unifyFails(context, ruleType, context.childAsIs(i_retType), finalSubst)) {
            errors.add(new silver.langutil.Perr(false, rule.getAnno_silver_core_location(), new common.StringCatter("This rule gives a value of type " + prettyType(context, ruleType, finalSubst) + ", but the case expression gives values of type " + prettyType(context, context.childAsIs(i_retType), finalSubst))));
          }
        }
        // A rule with a condition may not match where its patterns do, so it neither hides a later
        // rule nor covers its patterns; only the rules without one are checked for overlap and
        // completeness.
        final java.util.List<Object> unconditional = new java.util.ArrayList<Object>();
        for (final Object r : ((ConsCell) context.childAsIs(i_ml)).toList()) {
          if (!(abstractRule(context, (NAbstractMatchRule) r).childAsIs(PmatchRule.i_cond) instanceof silver.core.Pjust)) {
            unconditional.add(r);
          }
        }
        // Overlap is checked among the unconditional rules, with the scrutinee list passed lazily
        // as the child thunk.
        errors.addAll(PcheckOverlappingPatterns.invoke(originCtx, context.childAsIsLazy(i_es), ConsCell.fromList(unconditional)).toList());
        // Completeness is checked only when the complete child is true; each row is one
        // unconditional rule's pattern list.
        if (((Boolean) context.childAsIs(i_complete)).booleanValue()) {
          final java.util.List<Object> rows = new java.util.ArrayList<Object>();
          for (final Object r : unconditional) {
            rows.add(abstractRule(context, (NAbstractMatchRule) r).childAsIs(PmatchRule.i_pl));
          }
          final silver.core.NMaybe missing = PcheckCompleteness.invoke(originCtx, ConsCell.fromList(rows), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr));
          // A Pjust result is one row of patterns that no row covers. Each of its patterns is
          // decorated without inherited attributes just to unparse it, and the error points at the
          // whole case expression.
          if (missing instanceof silver.core.Pjust) {
            final java.util.List<String> row = new java.util.ArrayList<String>();
            for (final Object p : ((ConsCell) ((silver.core.Pjust) missing).getChild__G_0()).toList()) {
              row.add(((NPattern) p).decorate(context, (Lazy[]) null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern).toString());
            }
            errors.add(new silver.langutil.Perr(false, ((NExpr) context.getNode()).getAnno_silver_core_location(), new common.StringCatter("Not every value is matched: no rule matches " + String.join(", ", row))));
          }
        }
        // The order is scrutinee errors, then for each rule its pattern types, condition and
        // right-hand side, then overlap, then completeness.
        return ConsCell.fromList(errors);
      }
    });
  }

  /**
   * The inherited attributes a scrutinee or a right-hand side is decorated with: this expression's
   * own, with the given environment and incoming substitution. It is not the root, is not always
   * decorated, and has no decoration-site vertex.
   */
  private static Lazy[] exprInhs(final Object env, final Object downSubst) {
    // The twelve attribute indices and the twelve Lazies pair by position, so adding or moving one
    // means moving its partner. env and downSubst are returned as given, possibly still thunks.
    // isRoot and alwaysDecorated are false and decSiteVertexInfo is nothing, while the others read
    // the same attribute from the evaluating context.
    return Util.populateInh(NExpr.num_inh_attrs, new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr}, new Lazy[] {new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return env;
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Boolean.FALSE;
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Boolean.FALSE;
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new silver.core.Pnothing(false);
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return downSubst;
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    }});
  }

  /**
   * The scrutinees es decorated in order, the first starting from the substitution downSubst.
   */
  private static ConsCell decorateScrutinees(final DecoratedNode context, final Object es, final Object downSubst) {
    // es may still be a thunk and is forced here; an empty list ends the recursion with nil.
    final ConsCell list = (ConsCell) Util.demand(es);
    if (list.nil()) {
      return ConsCell.nil;
    }
    final DecoratedNode e = ((NExpr) list.head()).decorate(context, exprInhs(context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr), downSubst));
    // The tail is a thunk, so the next scrutinee is decorated only when reached, starting from the
    // previous one's upSubst passed lazily. Example: for [x, y], x starts from downSubst and y
    // from x's upSubst.
    return new ConsCell(e, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return decorateScrutinees(context, list.tail(), e.contextSynthesizedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
      }
    }));
  }

  /**
   * The substitution the scrutinees leave: the last one's upSubst, or this expression's downSubst
   * when there are none.
   */
  private static Object scrutineesUpSubst(final DecoratedNode context) {
    final ConsCell scrutinees = (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_121_2_scrutinees__ON__silver_compiler_extension_patternmatching_caseExpr);
    // Reaching the last cell forces each tail thunk, so every scrutinee gets decorated on the way.
    return scrutinees.nil() ? context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr) : ((DecoratedNode) silver.core.Plast.invoke(context.originCtx, scrutinees)).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
  }

  /**
   * The types of the scrutinees, in order.
   */
  private static ConsCell scrutineeTypes(final DecoratedNode context) {
    // Rebuilt on each call, reading every scrutinee's typerep; callers walk it in step with a
    // rule's patterns and stop when it runs out.
    final java.util.List<Object> types = new java.util.ArrayList<Object>();
    for (final Object e : ((ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_121_2_scrutinees__ON__silver_compiler_extension_patternmatching_caseExpr)).toList()) {
      types.add(((DecoratedNode) e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
    }
    return ConsCell.fromList(types);
  }

  /**
   * The rule decorated, followed along its forwards to the matchRule it stands for.
   */
  private static DecoratedNode abstractRule(final DecoratedNode context, final NAbstractMatchRule rule) {
    DecoratedNode r = rule.decorate(context, (Lazy[]) null);
    // Stops at the first PmatchRule or at a node that does not forward; the rule is decorated with
    // no inherited attributes.
    while (!(r.getNode() instanceof PmatchRule) && r.getNode().hasForward()) {
      r = r.forward();
    }
    return r;
  }

  /**
   * s followed by the unification of t1 and t2, each with s applied.
   */
  private static Object unifyAfter(final OriginContext originCtx, final Object s, final Object t1, final Object t2) {
    // Applies s to both types before unifying, then composes s with the result. Example: if s maps
    // a to Integer, unifying a with b becomes unifying Integer with b, giving b as Integer,
    // composed after s.
    return silver.compiler.definition.type.PcomposeSubst.invoke(originCtx, s, silver.compiler.definition.type.Punify.invoke(originCtx, silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, t1, s), silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, t2, s)));
  }

  /**
   * Whether t1 and t2, with the final substitution applied, cannot be unified.
   */
  private static boolean unifyFails(final DecoratedNode context, final Object t1, final Object t2, final Object finalSubst) {
    final OriginContext originCtx = context.originCtx;
    // The unification result is a Substitution, decorated without inherited attributes so that its
    // failure attribute can be read.
    return ((Boolean) silver.compiler.definition.type.Punify.invoke(originCtx, silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, t1, finalSubst), silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, t2, finalSubst)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue();
  }

  /**
   * The type t, with the final substitution applied, as written.
   */
  private static String prettyType(final DecoratedNode context, final Object t, final Object finalSubst) {
    return silver.compiler.definition.type.PprettyType.invoke(context.originCtx, silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, t, finalSubst)).toString();
  }

  /**
   * The substitution a decorated right-hand side leaves, with its type unified with the result type.
   */
  private static Object afterRuleSubst(final DecoratedNode context, final DecoratedNode e) {
    // The right-hand side's type is passed as a lazy synthesized value and retType as the lazy
    // child, so neither is forced by building the call.
    return unifyAfter(context.originCtx, e.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), e.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childAsIsLazy(i_retType));
  }

  /**
   * The substitution rule k of the rules starts from: the one the scrutinees leave for the first
   * rule, the one the right-hand side of the rule before leaves for the others.
   */
  private static Object ruleInSubst(final DecoratedNode context, final int k) {
    if (k == 0) {
      return scrutineesUpSubst(context);
    }
    // For k above 0, the loop takes k-1 tails to reach element k-1. Example: k = 2 runs the loop
    // once and reaches the second element, the right-hand side of rule 1. k must name an existing
    // rule, and rule 0 never reads this local.
    ConsCell ruleExprs = (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_131_2_ruleExprs__ON__silver_compiler_extension_patternmatching_caseExpr);
    for (int i = 1; i < k; i++) {
      ruleExprs = ruleExprs.tail();
    }
    return afterRuleSubst(context, (DecoratedNode) ruleExprs.head());
  }

  /**
   * subst followed by the unification of the type of each pattern of the decorated rule with the
   * type of its scrutinee.
   */
  private static Object patternSubst(final DecoratedNode context, final DecoratedNode rule, final Object subst) {
    Object s = subst;
    ConsCell types = scrutineeTypes(context);
    // Example: patterns [p1, p2] against scrutinee types [Integer, String] give patternUnify of p2
    // with String, starting from patternUnify of p1 with Integer from subst. A pattern with no
    // scrutinee left is ignored.
    for (final Object p : ((ConsCell) rule.childAsIs(PmatchRule.i_pl)).toList()) {
      if (types.nil()) {
        break;
      }
      s = patternUnify(context, (DecoratedNode) p, types.head(), s);
      types = types.tail();
    }
    return s;
  }

  /**
   * This expression's environment with a new scope holding the variables the patterns of the
   * decorated rule bind.
   */
  private static Object patternEnv(final DecoratedNode context, final DecoratedNode rule) {
    final java.util.List<Object> defs = new java.util.ArrayList<Object>();
    ConsCell types = scrutineeTypes(context);
    for (final Object p : ((ConsCell) rule.childAsIs(PmatchRule.i_pl)).toList()) {
      if (types.nil()) {
        break;
      }
      // Every rule uses the scrutinees' substitution here, not its own chained one, to decide
      // whether a production pattern matches a decorated value.
      patternVarDefs(context, (DecoratedNode) p, types.head(), scrutineesUpSubst(context), defs);
      types = types.tail();
    }
    // The new scope sits over the case's own env, passed lazily.
    return new silver.compiler.definition.env.PnewScopeEnv(false, ConsCell.fromList(defs), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
  }

  /**
   * The conditions of the rules from rule k on: nothing for a rule without one, else the decorated
   * condition paired with its decorated pattern, if any.
   */
  private static ConsCell decorateRuleConds(final DecoratedNode context, final Object rules, final int k) {
    final ConsCell list = (ConsCell) Util.demand(rules);
    if (list.nil()) {
      return ConsCell.nil;
    }
    // The head is a thunk, so a rule's condition is decorated only when its element is first read.
    return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        final DecoratedNode rule = abstractRule(context, (NAbstractMatchRule) list.head());
        final silver.core.NMaybe cond = (silver.core.NMaybe) rule.childAsIs(PmatchRule.i_cond);
        if (!(cond instanceof silver.core.Pjust)) {
          return new silver.core.Pnothing(false);
        }
        final silver.core.NPair condPair = (silver.core.NPair) ((silver.core.Pjust) cond).getChild__G_0();
        // The condition and its pattern share one env thunk holding the rule's pattern variables;
        // variables bound by the condition's own pattern are not in it.
        final Thunk<Object> env = new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return patternEnv(context, rule);
          }
        });
        final DecoratedNode c = ((NExpr) condPair.getChild(0)).decorate(context, exprInhs(env, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The condition starts from the substitution rule k inherits, with the rule's patterns
            // already unified against the scrutinee types.
            return patternSubst(context, rule, ruleInSubst(context, k));
          }
        })));
        final silver.core.NMaybe condPattern = (silver.core.NMaybe) condPair.getChild(1);
        // The result is nothing for a rule without a condition. Otherwise it is just a pair of the
        // decorated condition and just its decorated pattern or nothing. decorateRuleExprs and the
        // errors equation take it apart by these positions.
        return new silver.core.Pjust(false, new silver.core.Ppair(false, c, condPattern instanceof silver.core.Pjust ? new silver.core.Pjust(false, ((NPattern) ((silver.core.Pjust) condPattern).getChild__G_0()).decorate(context, patternInhs(env))) : new silver.core.Pnothing(false)));
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return decorateRuleConds(context, list.tail(), k + 1);
      }
    }));
  }

  /**
   * The inherited attributes the pattern of a condition is decorated with: the given environment,
   * this expression's config and frame, and no pattern variables bound before it.
   */
  private static Lazy[] patternInhs(final Object env) {
    // The four indices and four Lazies pair by position; config and frame are read through Expr's
    // attribute indices from the evaluating context.
    return Util.populateInh(NPattern.num_inh_attrs, new int[] {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern}, new Lazy[] {new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return env;
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    }, new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    }});
  }

  /**
   * The right-hand sides of the rules from rule k on, decorated in order.
   */
  private static ConsCell decorateRuleExprs(final DecoratedNode context, final Object rules, final int k) {
    final OriginContext originCtx = context.originCtx;
    final ConsCell list = (ConsCell) Util.demand(rules);
    if (list.nil()) {
      return ConsCell.nil;
    }
    // The rule is decorated as soon as this cell is built; its condition, substitution and
    // environment below are thunks that wait until needed.
    final DecoratedNode rule = abstractRule(context, (NAbstractMatchRule) list.head());
    final Thunk<silver.core.NMaybe> cond = new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
      public final silver.core.NMaybe eval() {
        ConsCell ruleConds = (ConsCell) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_126_2_ruleConds__ON__silver_compiler_extension_patternmatching_caseExpr);
        // Takes k tails of the ruleConds local to reach this rule's condition; that list also has
        // one entry per rule, so position k is the same rule.
        for (int i = 0; i < k; i++) {
          ruleConds = ruleConds.tail();
        }
        return (silver.core.NMaybe) ruleConds.head();
      }
    });
    // A condition's value is Boolean, or of the type of the pattern it must match.
    final Thunk<Object> condSubst = new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        if (!(cond.eval() instanceof silver.core.Pjust)) {
          // With no condition, the right-hand side starts straight from the rule's pattern
          // substitution.
          return patternSubst(context, rule, ruleInSubst(context, k));
        }
        final silver.core.NPair condPair = (silver.core.NPair) ((silver.core.Pjust) cond.eval()).getChild__G_0();
        final DecoratedNode c = (DecoratedNode) condPair.getChild(0);
        final silver.core.NMaybe condPattern = (silver.core.NMaybe) condPair.getChild(1);
        // The condition's upSubst already includes this rule's pattern unifications, because
        // decorateRuleConds started the condition from them.
        final Object cUpSubst = c.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
        if (!(condPattern instanceof silver.core.Pjust)) {
          // Example: a condition z > 0 with no pattern has its type unified with Boolean, applied
          // after its own upSubst.
          return unifyAfter(originCtx, cUpSubst, c.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PboolType(false));
        }
        // With a pattern, the condition's type is unified with that pattern's type instead; if the
        // pattern has errors, cUpSubst passes through unchanged.
        return patternUnify(context, (DecoratedNode) ((silver.core.Pjust) condPattern).getChild__G_0(), c.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), cUpSubst);
      }
    });
    // The variables the condition's pattern binds are in a scope inside that of the rule's patterns.
    final Thunk<Object> env = new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        final Object env = patternEnv(context, rule);
        if (!(cond.eval() instanceof silver.core.Pjust)) {
          return env;
        }
        final silver.core.NPair condPair = (silver.core.NPair) ((silver.core.Pjust) cond.eval()).getChild__G_0();
        final silver.core.NMaybe condPattern = (silver.core.NMaybe) condPair.getChild(1);
        if (!(condPattern instanceof silver.core.Pjust)) {
          return env;
        }
        final java.util.List<Object> defs = new java.util.ArrayList<Object>();
        // The condition pattern's variables are typed from the condition's type, with the
        // condition's upSubst deciding whether a production pattern sees a decorated value.
        patternVarDefs(context, (DecoratedNode) ((silver.core.Pjust) condPattern).getChild__G_0(), ((DecoratedNode) condPair.getChild(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), ((DecoratedNode) condPair.getChild(0)).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), defs);
        return new silver.compiler.definition.env.PnewScopeEnv(false, ConsCell.fromList(defs), env);
      }
    });
    // The right-hand side is decorated here, but the env and condSubst thunks run only when it
    // asks for env or downSubst.
    final DecoratedNode e = ((NExpr) rule.childAsIs(PmatchRule.i_e)).decorate(context, exprInhs(env, condSubst));
    // The tail thunk builds rule k+1 only when reached, which also lets rule k+1's ruleInSubst
    // read this cell.
    return new ConsCell(e, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return decorateRuleExprs(context, list.tail(), k + 1);
      }
    }));
  }

  /**
   * The types of the children of the production the decorated production pattern names, renamed as
   * its patternType is; none when the name is not found. The children of a decorated tree are
   * decorated: a child of a nonterminal type (not data) is then a decorated tree of that type, with
   * inherited attributes its uses decide.
   */
  private static ConsCell prodInputTypes(final DecoratedNode context, final DecoratedNode pattern, final boolean decorated) {
    // Looks up the production the pattern names. If it is not found, the empty result makes
    // callers stop before the first sub-pattern, or give each sub-pattern a fresh type.
    final DecoratedNode lookup = (DecoratedNode) pattern.childDecorated(PprodAppPattern.i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
    if (!((Boolean) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
      return ConsCell.nil;
    }
    final DecoratedNode signature = ((Node) ((Node) lookup.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null);
    final java.util.List<Object> types = new java.util.ArrayList<Object>();
    for (final Object element : ((ConsCell) signature.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
      // Each declared input type is renamed by the pattern's freshSubst, so its type variables are
      // this pattern's own.
      final Node type = silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, ((Node) element).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), pattern.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_1012_2_freshSubst__ON__silver_compiler_extension_patternmatching_prodAppPattern));
      final DecoratedNode t = type.decorate(context, (Lazy[]) null);
      // Example: a child declared Expr becomes Decorated Expr with a fresh inherited-set variable
      // when the pattern matches a decorated value. A data nonterminal or a non-nonterminal type
      // keeps its declared type, as does every type when decorated is false.
      types.add(decorated && ((Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue() && !((Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type)).booleanValue() ? new silver.compiler.definition.type.PdecoratedType(false, type, new silver.compiler.definition.type.PvarType(false, silver.compiler.definition.type.PfreshTyVar.invoke(context.originCtx, new silver.compiler.definition.type.PinhSetKind(false)))) : type);
    }
    return ConsCell.fromList(types);
  }

  /**
   * When the decorated pattern is a production pattern and ty, with subst applied, is the type of a
   * decorated tree, the nonterminal type of that tree: the type the pattern matches; else null.
   */
  private static Object decoratedNonterminal(final DecoratedNode context, final DecoratedNode pattern, final Object ty, final Object subst) {
    if (!(pattern.getNode() instanceof PprodAppPattern)) {
      return null;
    }
    final DecoratedNode t = silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, ty, subst).decorate(context, (Lazy[]) null);
    // Example: if ty under subst is Decorated Expr, the result is Expr, the te child of the
    // decorated type; any other type gives null.
    return ((Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() ? t.childAsIs(silver.compiler.definition.type.PdecoratedType.i_te) : null;
  }

  /**
   * subst followed by the unification of the type of the decorated pattern with ty, and of each of
   * its sub-patterns' types with the type of the production's child it matches. A pattern with
   * errors of its own adds nothing.
   */
  private static Object patternUnify(final DecoratedNode context, final DecoratedNode pattern, final Object ty, final Object subst) {
    if (!((ConsCell) pattern.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern)).nil()) {
      return subst;
    }
    final Object nt = decoratedNonterminal(context, pattern, ty, subst);
    // The pattern's type is unified with the nonterminal inside a decorated type when there is
    // one, else with ty itself.
    Object s = unifyAfter(context.originCtx, subst, nt == null ? ty : nt, pattern.synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern));
    if (pattern.getNode() instanceof PprodAppPattern) {
      // Child types are wrapped as decorated when the matched value is decorated; sub-patterns
      // beyond the declared children are skipped.
      ConsCell childTypes = prodInputTypes(context, pattern, nt != null);
      for (final Object sub : ((ConsCell) pattern.synthesized(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern)).toList()) {
        if (childTypes.nil()) {
          break;
        }
        s = patternUnify(context, (DecoratedNode) sub, childTypes.head(), s);
        childTypes = childTypes.tail();
      }
    }
    return s;
  }

  /**
   * Adds to errors the pattern whose type, with the final substitution applied, does not unify
   * with ty, or else the first such among its sub-patterns and the types of the production's
   * children they match. A pattern with errors of its own has no type to compare.
   */
  private static void patternTypeErrors(final DecoratedNode context, final DecoratedNode pattern, final Object ty, final Object finalSubst, final java.util.List<Object> errors) {
    if (!((ConsCell) pattern.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern)).nil()) {
      return;
    }
    final Object patternType = pattern.synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern);
    final Object nt = decoratedNonterminal(context, pattern, ty, finalSubst);
    // Stops at the first mismatch: once a pattern is reported its sub-patterns are not checked, so
    // one bad pattern gives one error.
    if (unifyFails(context, patternType, nt == null ? ty : nt, finalSubst)) {
      // The message prints ty as given, so for a decorated value it shows the decorated type even
      // though the comparison used its nonterminal.
      errors.add(new silver.langutil.Perr(false, ((NPattern) pattern.getNode()).getAnno_silver_core_location(), new common.StringCatter("The pattern " + pattern.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern) + " matches values of type " + prettyType(context, patternType, finalSubst) + ", but the value it is matched against has type " + prettyType(context, ty, finalSubst))));
      return;
    }
    if (pattern.getNode() instanceof PprodAppPattern) {
      ConsCell childTypes = prodInputTypes(context, pattern, nt != null);
      for (final Object sub : ((ConsCell) pattern.synthesized(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern)).toList()) {
        if (childTypes.nil()) {
          break;
        }
        patternTypeErrors(context, (DecoratedNode) sub, childTypes.head(), finalSubst, errors);
        childTypes = childTypes.tail();
      }
    }
  }

  /**
   * Adds to defs a value definition for each variable the decorated pattern binds, when it matches a
   * value of type ty (under subst): a variable has that type, and the sub-patterns of a production
   * pattern have the types of the production's children.
   */
  private static void patternVarDefs(final DecoratedNode context, final DecoratedNode pattern, final Object ty, final Object subst, final java.util.List<Object> defs) {
    final OriginContext originCtx = context.originCtx;
    final Node p = pattern.getNode();
    // A variable pattern adds one value definition named after the variable, with type ty, in the
    // case's grammar, located at the pattern. Patterns that are neither variables nor production
    // patterns add nothing.
    if (p instanceof PvarPattern) {
      defs.add(new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new silver.compiler.definition.env.PglobalValueDcl(false, pattern.childDecorated(PvarPattern.i_v).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil, ConsCell.nil, ty, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr), ((NPattern) p).getAnno_silver_core_location()))));
    } else if (p instanceof PprodAppPattern) {
      // Unlike patternUnify, extra sub-patterns are not skipped here; each is still visited, so
      // every variable gets a definition.
      ConsCell childTypes = prodInputTypes(context, pattern, decoratedNonterminal(context, pattern, ty, subst) != null);
      for (final Object sub : ((ConsCell) pattern.synthesized(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern)).toList()) {
        // Without a declaration the sub-patterns' values have types yet to be found.
        final Object childType;
        if (childTypes.nil()) {
          childType = silver.compiler.definition.type.PfreshType.invoke(originCtx);
        } else {
          childType = childTypes.head();
          childTypes = childTypes.tail();
        }
        patternVarDefs(context, (DecoratedNode) sub, childType, subst, defs);
      }
    }
  }

  public static final RTTIManager.Prodleton<PcaseExpr> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr> {
    @Override
    public PcaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks, in order, that the requested type unifies with Expr, that there are exactly five
      // child ASTs, and that the annotation names are exactly the location; each failure throws
      // SilverError.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr AST.");
      }
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_es = null;
      try {
        // Each child is reified with its declared type; a failure is wrapped with the production
        // name, child name, child count and position.
        c_es = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "es", 5, 0, e);
      }
      Object c_ml = null;
      try {
        c_ml = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "ml", 5, 1, e);
      }
      Object c_complete = null;
      try {
        c_complete = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "complete", 5, 2, e);
      }
      Object c_failExpr = null;
      try {
        c_failExpr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "failExpr", 5, 3, e);
      }
      Object c_retType = null;
      try {
        c_retType = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "retType", 5, 4, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "silver:core:location", e);
      }
      // The reified children and location go through the short constructor, so the node has no
      // origin.
      return new PcaseExpr(c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
    }

    @Override
    public PcaseExpr constructDirect(final Object[] children, final Object[] annos) {
      // Reads the children in position order, then resets counter to read annotations from index
      // 0; both arrays must follow that order.
      int counter = 0;
      final Object c_es = children[counter];
      counter++;
      final Object c_ml = children[counter];
      counter++;
      final Object c_complete = children[counter];
      counter++;
      final Object c_failExpr = children[counter];
      counter++;
      final Object c_retType = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PcaseExpr(c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:caseExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= es::[Expr] ml::[AbstractMatchRule] complete::Boolean failExpr::Expr retType::Type ";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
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
  public RTTIManager.Prodleton<PcaseExpr> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Array positions follow the i_ constants for children and the single location annotation
      // for annotations.
      return new PcaseExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // A curried function type: the five child types, then Location, ending in Expr;
      // FunctionTypeRep is built with 5 and the name location.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:caseExpr";
    }
  }
}
