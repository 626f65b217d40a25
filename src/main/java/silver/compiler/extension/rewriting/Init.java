package silver.compiler.extension.rewriting;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.core.Ploc;

/**
 * Grammar silver:compiler:extension:rewriting: rule expressions, which turn a list of pattern-
 * matching rules into a rewriting strategy over reflected terms.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    preInit = true;
    // Dependencies are initialized first and in this fixed order, so their attribute counters and
    // tables exist before this grammar adds to them. The same order is repeated in init and
    // postInit.
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.rewrite.Init.initAllStatics();
    silver.reflect.util.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.compiler.extension.patternmatching.Init.initAllStatics();
    silver.compiler.extension.implicit_monads.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
    silver.compiler.metatranslation.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    // Guarded the same way as initAllStatics; a second call, including one reached through a
    // dependency cycle, does nothing.
    if (init) return;
    init = true;
    // This runs before the dependencies' init. It only fills name and local-inherited slots at
    // indices that were already fixed when this class loaded.
    setupInheritedAttributes();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.rewrite.Init.init();
    silver.reflect.util.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.extension.patternmatching.Init.init();
    silver.compiler.extension.implicit_monads.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    silver.compiler.metatranslation.Init.init();
    // Attribute definitions are installed last, after every dependency's init, so contributions
    // can extend tables that other grammars have already set up.
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.rewrite.Init.postInit();
    silver.reflect.util.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.extension.patternmatching.Init.postInit();
    silver.compiler.extension.implicit_monads.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();
    silver.compiler.metatranslation.Init.postInit();

    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:isPolymorphic", silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:rewriting:isPolymorphic", silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:rewriting:isPolymorphic", silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:rewriting:isPolymorphic", silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:wrappedMatchRuleList", silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:rewriting:boundVars", silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:ruleIndex", silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:decRuleExprsIn", silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:rewriting:decRuleExprs", silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList);
  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_extension_rewriting_antiquoteASTExpr = 0;
  public static int count_local__ON__silver_compiler_extension_rewriting_hackExprType = 0;
  public static int count_local__ON__silver_compiler_extension_rewriting_ruleExpr = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:extension:patternmatching:MRuleList take slots from the
   * counters of silver:compiler:extension:patternmatching, so their values depend on how many
   * attributes were numbered before this class loaded.
   */
  public static final int silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
  public static final int silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule = silver.compiler.extension.patternmatching.Init.count_syn__ON__MatchRule++;
  public static final int silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList = silver.compiler.extension.patternmatching.Init.count_syn__ON__PatternList++;
  public static final int silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern = silver.compiler.extension.patternmatching.Init.count_syn__ON__Pattern++;
  public static final int silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
  public static final int silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
  public static final int silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
  /**
   * The locals of silver:compiler:extension:rewriting:ruleExpr, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_rewriting_Rewriting_sv_258_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
  public static final int silver_compiler_extension_rewriting_Rewriting_sv_202_2_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
  public static final int silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
  public static final int silver_compiler_extension_rewriting_Rewriting_sv_233_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
  public static final int silver_compiler_extension_rewriting_Rewriting_sv_245_2_finalRuleType__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
  public static final int silver_compiler_extension_rewriting_Rewriting_sv_249_2_transform__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
  /**
   * Occurrences on silver:compiler:definition:core:Expr take slots from the counters of
   * silver:compiler:definition:core, so their values depend on how many attributes were numbered
   * before this class loaded.
   */
  public static final int silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  public static final int silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;

  /**
   * The location given to the syntax this grammar builds itself: it names the grammar and has no
   * line or column.
   */
  public static final Thunk<Object> global_builtin = new Thunk<Object>(new Thunk.Evaluable<Object>() {
    public final Object eval() {
      return new Ploc(false, new StringCatter("silver:compiler:extension:rewriting"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1));
    }
  });

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:extension:rewriting:ruleExpr
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_258_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:258:2:fwrd";
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_202_2_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:202:2:freeTyVars";
    PruleExpr.localInheritedAttributes[silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:208:2:checkExpr";
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_233_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:233:2:localErrors";
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_245_2_finalRuleType__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:245:2:finalRuleType";
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_249_2_transform__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:249:2:transform";

    silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:isPolymorphic";
    silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:rewriting:isPolymorphic";
    silver.compiler.extension.patternmatching.NPatternList.occurs_syn[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:rewriting:isPolymorphic";
    silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:rewriting:isPolymorphic";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:wrappedMatchRuleList";
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:rewriting:boundVars";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:ruleIndex";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:decRuleExprsIn";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:rewriting:decRuleExprs";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:transform";
  }

  private static void initProductionAttributeDefinitions() {
    // Initializing terminal silver:compiler:extension:rewriting:Rule_t
    RTTIManager.registerTerminal(TRule_t.terminalton);

    // Initializing production silver:compiler:extension:rewriting:antiquoteASTExpr
    PantiquoteASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PantiquoteASTExpr.prodleton);

    // Initializing production silver:compiler:extension:rewriting:hackExprType
    PhackExprType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PhackExprType.prodleton);

    // Initializing production silver:compiler:extension:rewriting:ruleExpr
    PruleExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PruleExpr.prodleton);

    // Equations of the patterns, rules and rule lists of silver:compiler:extension:patternmatching
    // A literal only matches terms of its own type.
    silver.compiler.extension.patternmatching.PintPattern.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.FALSE;
      }
    };
    silver.compiler.extension.patternmatching.PfltPattern.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.FALSE;
      }
    };
    silver.compiler.extension.patternmatching.PstrPattern.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.FALSE;
      }
    };
    // A wildcard or a variable matches a term of any type.
    silver.compiler.extension.patternmatching.PwildcPattern.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.TRUE;
      }
    };
    silver.compiler.extension.patternmatching.PvarPattern.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.TRUE;
      }
    };
    // A production pattern matches terms of more than one type when the production's type has
    // variables, or when one of its sub-patterns does.
    silver.compiler.extension.patternmatching.PprodAppPattern.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return !silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), ((common.Decorable) ((DecoratedNode) context.childDecorated(silver.compiler.extension.patternmatching.PprodAppPattern.i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType))
          || ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PprodAppPattern.i_ps).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue();
      }
    };
    silver.compiler.extension.patternmatching.PpatternList_nil.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.FALSE;
      }
    };
    silver.compiler.extension.patternmatching.PpatternList_one.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PpatternList_one.i_p).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue();
      }
    };
    silver.compiler.extension.patternmatching.PpatternList_more.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PpatternList_more.i_p).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue() || ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PpatternList_more.i_ps).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue();
      }
    };
    silver.compiler.extension.patternmatching.PpatternList_snoc.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PpatternList_snoc.i_ps).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue() || ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PpatternList_snoc.i_p).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue();
      }
    };
    // A rule is polymorphic when its patterns are.
    silver.compiler.extension.patternmatching.PmatchRule_c.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PmatchRule_c.i_pt).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue();
      }
    };
    silver.compiler.extension.patternmatching.PmatchRuleWhen_c.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_pt).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue();
      }
    };
    silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_pt).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue();
      }
    };
    silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_one.i_m).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule)).booleanValue();
      }
    };
    // A list of rules is polymorphic when one of its rules is.
    silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_cons.i_h).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule)).booleanValue() || ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_cons.i_t).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList)).booleanValue();
      }
    };

  }
}
