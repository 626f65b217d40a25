/*
 * Wires the rewriting grammar into the attribute-grammar runtime by writing into tables that other
 * grammars own. When this class loads, each index constant takes the next value of a counter in
 * the patternmatching, definition.core or let_fix grammar. init names those slots, then runs every
 * dependency's init, then stores Lazy equations in the productions' attribute arrays. postInit
 * registers each occurrence by name with RTTIManager. The equations compile match rules into a
 * rewrite-library strategy: boundVars carries pattern-bound names down into expressions, and
 * transform carries the built AST patterns and expressions back up.
 */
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
  /**
   * Only initAllStatics assigns this flag, and only to true, so every call after the first returns
   * at once.
   */
  private static boolean preInit = false;
  /**
   * A call to a static method of Init first runs Java class initialization of Init if it has not
   * run yet. So every index constant below is already assigned, and the counters it reads in the
   * other grammars already advanced, before this body starts. The body then walks the listed
   * grammars in the order written.
   */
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
  /**
   * Kept apart from preInit and postInit, so each of the three phases is guarded alone: one phase
   * having run says nothing about whether another has.
   */
  private static boolean init = false;
  /**
   * Second phase. It does not call initAllStatics itself, so any ordering between the phases is
   * left to whoever calls them. Within the phase, the name tables are filled first, then the
   * dependencies run, then the equations are stored.
   */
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

  /**
   * Like the other two flags, it is set before any dependency is called, so a dependency cycle
   * that leads back into postInit returns instead of recursing.
   */
  private static boolean postInit = false;
  /**
   * Third phase. Every dependency's own registrations happen before the ones below, because the
   * dependency calls come first.
   */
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
    // Each call gives the nonterminal's full name, the attribute's full name and the index
    // constant for that pair. An attribute is registered once per nonterminal it occurs on. For
    // example, transform has eleven registrations, on MRuleList, MatchRule, PatternList, Pattern,
    // Expr, AppExprs, AppExpr, AnnoAppExprs, AnnoExpr, LetAssigns and AssignExpr, and each one
    // passes its own constant.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:rewriting:isPolymorphic", silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:rewriting:isPolymorphic", silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:rewriting:isPolymorphic", silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:wrappedMatchRuleList", silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
    // boundVars is an inherited occurrence, so its constant came from Expr's inherited counter.
    // decRuleExprs and transform on Expr came from the synthesized counter. Two of these constants
    // can therefore hold the same number without naming the same slot.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:rewriting:boundVars", silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:ruleIndex", silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:decRuleExprsIn", silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:rewriting:decRuleExprs", silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:rewriting:wrappedMatchRuleList", silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:rewriting:ruleIndex", silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:rewriting:decRuleExprsIn", silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr);
    // The argument nonterminals of an application each carry the pair boundVars and transform.
    // This is the path a bound name takes down to an argument, and the path the argument's AST
    // expression takes back up.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:extension:rewriting:boundVars", silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:extension:rewriting:boundVars", silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:extension:rewriting:boundVars", silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:extension:rewriting:boundVars", silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoExpr);
    // The two let_fix nonterminals carry the same pair, which lets names bound by a rule's
    // patterns reach the values inside a let.
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:extension:rewriting:boundVars", silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:extension:rewriting:boundVars", silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_AssignExpr);
  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_extension_rewriting_antiquoteASTExpr = 0;
  /**
   * Local-slot counters for this grammar's four productions. In this class only ruleExpr's counter
   * is advanced, by the six local index constants below. The other three stay at zero here.
   */
  public static int count_local__ON__silver_compiler_extension_rewriting_decRuleExpr = 0;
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
  /**
   * Synthesized and inherited occurrences on one nonterminal draw from separate counters, and Java
   * assigns these fields in the order written. Say count_syn__ON__MRuleList is n and
   * count_inh__ON__MRuleList is m when this class loads. Then isPolymorphic gets n,
   * wrappedMatchRuleList n+1 and transform n+2, leaving the counter at n+3. ruleIndex gets m and
   * decRuleExprsIn m+1. Reordering these fields renumbers the slots, but every use reads the
   * constants.
   */
  public static final int silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
  public static final int silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
  public static final int silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
  /**
   * MatchRule follows the same scheme. isPolymorphic, transform and wrappedMatchRuleList take
   * increasing synthesized slots in that order, and ruleIndex then decRuleExprsIn take increasing
   * inherited slots.
   */
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MatchRule = silver.compiler.extension.patternmatching.Init.count_syn__ON__MatchRule++;
  public static final int silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule = silver.compiler.extension.patternmatching.Init.count_syn__ON__MatchRule++;
  public static final int silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule = silver.compiler.extension.patternmatching.Init.count_inh__ON__MatchRule++;
  public static final int silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MatchRule = silver.compiler.extension.patternmatching.Init.count_inh__ON__MatchRule++;
  /**
   * PatternList and Pattern each take two synthesized slots, isPolymorphic first and transform
   * second. They have no inherited occurrence from this grammar.
   */
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList = silver.compiler.extension.patternmatching.Init.count_syn__ON__PatternList++;
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern = silver.compiler.extension.patternmatching.Init.count_syn__ON__Pattern++;
  /**
   * The locals of silver:compiler:extension:rewriting:ruleExpr, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_rewriting_Rewriting_sv_258_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
  /**
   * The counter starts at zero. fwrd takes local slot 0, freeTyVars 1, checkExpr 2, localErrors 3,
   * finalRuleType 4 and transform 5, and the counter ends at 6. setupInheritedAttributes names
   * these same six slots in PruleExpr's tables.
   */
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
  /**
   * Expr gets one inherited slot from this grammar, boundVars, and two synthesized ones,
   * decRuleExprs and then transform, in increasing order of its synthesized counter.
   */
  public static final int silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  /**
   * AppExprs, AppExpr, AnnoAppExprs and AnnoExpr each get boundVars from their inherited counter
   * and transform from their synthesized counter. Each pair is declared inherited first, then
   * synthesized.
   */
  public static final int silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_inh__ON__AppExprs++;
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_syn__ON__AppExprs++;
  public static final int silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_inh__ON__AppExpr++;
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_syn__ON__AppExpr++;
  public static final int silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_syn__ON__AnnoAppExprs++;
  public static final int silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoExpr = silver.compiler.definition.core.Init.count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoExpr = silver.compiler.definition.core.Init.count_syn__ON__AnnoExpr++;
  /**
   * Occurrences on the nonterminals of silver:compiler:modification:let_fix take slots from that
   * grammar's counters.
   */
  public static final int silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_LetAssigns = silver.compiler.modification.let_fix.Init.count_inh__ON__LetAssigns++;
  /**
   * LetAssigns and AssignExpr take their slots from let_fix's counters, in the same
   * inherited-then-synthesized pairs as the core nonterminals.
   */
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_LetAssigns = silver.compiler.modification.let_fix.Init.count_syn__ON__LetAssigns++;
  public static final int silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_AssignExpr = silver.compiler.modification.let_fix.Init.count_inh__ON__AssignExpr++;
  public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_AssignExpr = silver.compiler.modification.let_fix.Init.count_syn__ON__AssignExpr++;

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

  /**
   * Each string stored here is the full name of what fills the slot. For a local, it is the
   * production's name, the word local and the local's qualified name. For an occurrence, it is
   * just the attribute's full name, the same string postInit registers. No equation is evaluated
   * or stored here.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:extension:rewriting:ruleExpr
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_258_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:258:2:fwrd";
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_202_2_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:202:2:freeTyVars";
    // checkExpr is the only one of the six locals given an inherited-attribute array, with one
    // entry per inherited attribute of Expr. Equations that supply the local's inherited values go
    // into that array's entries. The other five locals only get a name.
    PruleExpr.localInheritedAttributes[silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_208_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:208:2:checkExpr";
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_233_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:233:2:localErrors";
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_245_2_finalRuleType__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:245:2:finalRuleType";
    PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_249_2_transform__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:249:2:transform";

    // Synthesized occurrences are named in the N class's occurs_syn and inherited ones in its
    // occurs_inh, at the slot drawn from the matching counter. Putting a name in the other table
    // would attach it to an unrelated slot.
    silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:isPolymorphic";
    silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:rewriting:isPolymorphic";
    silver.compiler.extension.patternmatching.NPatternList.occurs_syn[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:rewriting:isPolymorphic";
    silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:rewriting:isPolymorphic";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:wrappedMatchRuleList";
    // boundVars is inherited on Expr, so its name goes into occurs_inh. decRuleExprs and transform
    // on Expr go into occurs_syn.
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:rewriting:boundVars";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:ruleIndex";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:decRuleExprsIn";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:rewriting:decRuleExprs";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:transform";
    silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:rewriting:transform";
    silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:rewriting:wrappedMatchRuleList";
    silver.compiler.extension.patternmatching.NMatchRule.occurs_inh[silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:rewriting:ruleIndex";
    silver.compiler.extension.patternmatching.NMatchRule.occurs_inh[silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:rewriting:decRuleExprsIn";
    silver.compiler.extension.patternmatching.NPatternList.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:rewriting:transform";
    silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:rewriting:transform";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:rewriting:transform";
    // For each argument nonterminal, boundVars is written into occurs_inh and transform into
    // occurs_syn, each at the index constant for that nonterminal.
    silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:extension:rewriting:boundVars";
    silver.compiler.definition.core.NAppExprs.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:extension:rewriting:transform";
    silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:extension:rewriting:boundVars";
    silver.compiler.definition.core.NAppExpr.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:extension:rewriting:transform";
    silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:extension:rewriting:boundVars";
    silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:extension:rewriting:transform";
    silver.compiler.definition.core.NAnnoExpr.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:extension:rewriting:boundVars";
    silver.compiler.definition.core.NAnnoExpr.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:extension:rewriting:transform";
    // The let_fix nonterminals get the same pair of entries, in their own N classes' tables.
    silver.compiler.modification.let_fix.NLetAssigns.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:extension:rewriting:boundVars";
    silver.compiler.modification.let_fix.NLetAssigns.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:extension:rewriting:transform";
    silver.compiler.modification.let_fix.NAssignExpr.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:extension:rewriting:boundVars";
    silver.compiler.modification.let_fix.NAssignExpr.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:extension:rewriting:transform";
  }

  /**
   * Stores equations straight into other grammars' production arrays. synthesizedAttributes[slot]
   * holds a production's own value. childInheritedAttributes[child][slot] holds what a parent
   * gives one child. NExpr.defaultSynthesizedAttributes[slot] holds the fallback for Expr. Each
   * Lazy is evaluated with the DecoratedNode being asked, reached as context. This grammar's
   * terminal and four productions are registered first.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing terminal silver:compiler:extension:rewriting:Rule_t
    RTTIManager.registerTerminal(TRule_t.terminalton);

    // Initializing production silver:compiler:extension:rewriting:antiquoteASTExpr
    PantiquoteASTExpr.initProductionAttributeDefinitions();
    // For each of the four productions, its own attribute definitions are set up before it is
    // registered with RTTIManager.
    RTTIManager.registerProduction(PantiquoteASTExpr.prodleton);

    // Initializing production silver:compiler:extension:rewriting:decRuleExpr
    PdecRuleExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdecRuleExpr.prodleton);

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
    // A variable pattern answers TRUE without reading its name, just as the wildcard does.
    silver.compiler.extension.patternmatching.PvarPattern.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.TRUE;
      }
    };
    // A production pattern matches terms of more than one type when the production's type has
    // variables, or when one of its sub-patterns does.
    silver.compiler.extension.patternmatching.PprodAppPattern.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      // Looks up the production's QName, decorates the type scheme found there with no inherited
      // attributes, and reads its boundVars list of type variables. null tests that list for
      // emptiness, so a non-empty list gives true.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Because || short-circuits, the sub-patterns are asked only when the production's scheme
        // binds no variables. A production whose scheme binds one variable gives true at once. One
        // whose scheme binds none gives whatever its PatternList answers.
        return !silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), ((common.Decorable) ((DecoratedNode) context.childDecorated(silver.compiler.extension.patternmatching.PprodAppPattern.i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType))
          || ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PprodAppPattern.i_ps).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue();
      }
    };
    // The empty pattern list gives FALSE, the identity of the OR computed by the next three
    // equations. So a list is polymorphic exactly when at least one of its patterns is.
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
    // For a list with more than one pattern, the head pattern is asked first, and the rest of the
    // list only when the head is not polymorphic.
    silver.compiler.extension.patternmatching.PpatternList_more.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PpatternList_more.i_p).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue() || ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PpatternList_more.i_ps).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue();
      }
    };
    // snoc holds the earlier patterns in ps and the last one in p. The OR asks ps before p, which
    // matches source order.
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
    // The condition plays no part here. Only the pattern list pt is read, exactly as for
    // matchRule_c.
    silver.compiler.extension.patternmatching.PmatchRuleWhen_c.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_pt).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue();
      }
    };
    // In the when-matches form, the pattern p that the condition is matched against is not read
    // either. Only pt decides.
    silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_pt).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_PatternList)).booleanValue();
      }
    };
    // A one-rule list gives its single rule's answer unchanged.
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

    // Rule numbers: a list's first rule has the list's number, and the rest of the list counts on
    // from the next. Every rule is handed the expressions the case expression decorated.
    silver.compiler.extension.patternmatching.PmRuleList_one.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_one.i_m][silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // Every rule receives the whole decorated right-hand-side list, not a part of it, and picks
    // its own entry by number.
    silver.compiler.extension.patternmatching.PmRuleList_one.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_one.i_m][silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    silver.compiler.extension.patternmatching.PmRuleList_cons.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_cons.i_h][silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // The tail counts on from the head's number. If a three-rule list receives 0, the head rule
    // gets 0 and the tail gets 1. The tail's head gets 1, and its tail, a one-rule list, gets 2
    // and hands 2 to the last rule. Rules are thus numbered upward from the list's value, in
    // source order.
    silver.compiler.extension.patternmatching.PmRuleList_cons.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_cons.i_t][silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Integer.valueOf(((Integer) context.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList)).intValue() + 1);
      }
    };
    silver.compiler.extension.patternmatching.PmRuleList_cons.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_cons.i_h][silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // The tail receives the list unchanged. Shortening it would not matter for correctness only if
    // entries were found by position, but here they are found by number, so the full list must
    // reach every rule.
    silver.compiler.extension.patternmatching.PmRuleList_cons.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_cons.i_t][silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };

    // The abstract rules with each right-hand side put in a decRuleExpr under its rule number, so
    // the case expression that checks them gives the decorated expressions back as decRuleExprs.
    silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_one.i_m).synthesized(silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // Appends the head rule's one-element list to the tail's list, using List's Semigroup append
    // and keeping source order. Three rules give [r0', r1', r2'], each a rebuilt matchRule.
    silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmRuleList_cons.i_h, silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmRuleList_cons.i_t, silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
      }
    };
    // Rebuilds the rule as an abstract matchRule with four parts: the pattern list from
    // patternList; nothing, since there is no condition; a decRuleExpr holding this rule's number,
    // the pattern variables and the original expression e at e's location; and this node's
    // location for the rule. The rule is wrapped in a one-cell list ending in nil.
    silver.compiler.extension.patternmatching.PmatchRule_c.synthesizedAttributes[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new ConsCell(new silver.compiler.extension.patternmatching.PmatchRule(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRule_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new silver.core.Pnothing(false),
          new PdecRuleExpr(false, context.contextInheritedLazy(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRule_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList), context.childAsIsLazy(silver.compiler.extension.patternmatching.PmatchRule_c.i_e), ((silver.compiler.definition.core.NExpr) context.childAsIs(silver.compiler.extension.patternmatching.PmatchRule_c.i_e)).getAnno_silver_core_location()),
          ((silver.compiler.extension.patternmatching.NMatchRule) context.getNode()).getAnno_silver_core_location()), ConsCell.nil);
      }
    };
    // Same as matchRule_c except for the condition slot, which is just(pair(cond, nothing)). The
    // condition is a plain boolean with no pattern to match its value against.
    silver.compiler.extension.patternmatching.PmatchRuleWhen_c.synthesizedAttributes[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new ConsCell(new silver.compiler.extension.patternmatching.PmatchRule(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new silver.core.Pjust(false, new silver.core.Ppair(false, context.childAsIsLazy(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_cond), new silver.core.Pnothing(false))),
          new PdecRuleExpr(false, context.contextInheritedLazy(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList), context.childAsIsLazy(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_e), ((silver.compiler.definition.core.NExpr) context.childAsIs(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_e)).getAnno_silver_core_location()),
          ((silver.compiler.extension.patternmatching.NMatchRule) context.getNode()).getAnno_silver_core_location()), ConsCell.nil);
      }
    };
    // The condition slot is just(pair(cond, just(p))), so cond's value is matched against p. The
    // variables handed to decRuleExpr are pt's, followed by p's, joined with List append. For
    // example, pattern variables [x] and condition-pattern variables [y] give [x, y].
    silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.synthesizedAttributes[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The variables the condition's pattern binds are bound in the expression too.
        return new ConsCell(new silver.compiler.extension.patternmatching.PmatchRule(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new silver.core.Pjust(false, new silver.core.Ppair(false, context.childAsIsLazy(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_cond), new silver.core.Pjust(false, context.childAsIsLazy(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_p)))),
          new PdecRuleExpr(false, context.contextInheritedLazy(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule),
            new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_p, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern)}, null); } }),
            context.childAsIsLazy(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_e), ((silver.compiler.definition.core.NExpr) context.childAsIs(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_e)).getAnno_silver_core_location()),
          ((silver.compiler.extension.patternmatching.NMatchRule) context.getNode()).getAnno_silver_core_location()), ConsCell.nil);
      }
    };

    // The strategy the rules compile to: each rule rewrites what its pattern matches to its
    // right-hand side, and a list tries its rules in order, the first that applies winning.
    silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_one.i_m).synthesized(silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // A cons list becomes choice(head, tail). Three rules give choice(r0, choice(r1, r2)), nested
    // to the right with the first rule outermost.
    silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.Pchoice(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmRuleList_cons.i_h, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmRuleList_cons.i_t, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList));
      }
    };
    // The right-hand side is the one the case expression decorated under this rule's number, where
    // the pattern variables are bound; the rule has one pattern.
    silver.compiler.extension.patternmatching.PmatchRule_c.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PrewriteRule(false,
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode) silver.core.Phead.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRule_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList))).synthesized(silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern); } }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode) silver.core.Plookup.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_Integer(), context.contextInheritedLazy(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule), context.contextInheritedLazy(silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MatchRule)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).synthesized(silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr); } }));
      }
    };

    // A rule with a condition first requires its pattern to match with the condition true, then
    // rewrites as a rule without one. The condition sees the names the pattern binds.
    silver.compiler.extension.patternmatching.PmatchRuleWhen_c.childInheritedAttributes[silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_cond][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_pt).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    // Gives sequence(require(p, c), rewriteRule(p, rhs)). The pattern p is built twice from the
    // head of patternList: once to test the condition c against the match, and once for the
    // rewrite. rhs is found by rule number exactly as for matchRule_c.
    silver.compiler.extension.patternmatching.PmatchRuleWhen_c.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.Psequence(false,
          new silver.rewrite.Prequire(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode) silver.core.Phead.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList))).synthesized(silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern); } }), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_cond, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr)),
          new silver.rewrite.PrewriteRule(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode) silver.core.Phead.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_pt, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList))).synthesized(silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern); } }),
            new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode) silver.core.Plookup.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_Integer(), context.contextInheritedLazy(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MatchRule), context.contextInheritedLazy(silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MatchRule)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).synthesized(silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr); } })));
      }
    };

    // Patterns as patterns of the rewriting library: a variable binds the term, a wildcard matches
    // it, and a production pattern matches a term built by that production.
    silver.compiler.extension.patternmatching.PvarPattern.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PvarASTPattern(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PvarPattern.i_v, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name));
      }
    };
    // A wildcard has no child, so its pattern is a bare wildASTPattern.
    silver.compiler.extension.patternmatching.PwildcPattern.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PwildASTPattern(false);
      }
    };
    // The production is identified by the fullName its QName looks up to, not by the text written,
    // so any name that resolves to the same production matches the same terms. Sub-patterns come
    // from the PatternList's transform in order. The named-argument part is nilNamedASTPattern in
    // this equation.
    silver.compiler.extension.patternmatching.PprodAppPattern.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PprodCallASTPattern(false,
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode) context.childDecorated(silver.compiler.extension.patternmatching.PprodAppPattern.i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup); } }),
          context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PprodAppPattern.i_ps, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList),
          new silver.rewrite.PnilNamedASTPattern(false));
      }
    };
    // A literal matches the constant it writes.
    silver.compiler.extension.patternmatching.PintPattern.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PintegerASTPattern(false, Integer.valueOf(((silver.compiler.definition.core.TInt_t) context.childAsIs(silver.compiler.extension.patternmatching.PintPattern.i_num)).lexeme.toString()));
      }
    };
    // The lexeme text is parsed with Float.valueOf into a 32-bit float, so the lexeme 1.5 gives
    // 1.5f.
    silver.compiler.extension.patternmatching.PfltPattern.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PfloatASTPattern(false, Float.valueOf(((silver.compiler.definition.core.TFloat_t) context.childAsIs(silver.compiler.extension.patternmatching.PfltPattern.i_num)).lexeme.toString()));
      }
    };
    // The string's lexeme without its quotes, its escapes undone.
    silver.compiler.extension.patternmatching.PstrPattern.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The lexeme is read when the equation runs, but substring and unescapeString run only
        // inside the Thunk. For the five-character lexeme made of a quote, abc and a quote,
        // substring(1, 4) gives abc. unescapeString then turns any backslash escape inside into
        // its character.
        final StringCatter lexeme = ((silver.compiler.definition.core.TString_t) context.childAsIs(silver.compiler.extension.patternmatching.PstrPattern.i_str)).lexeme;
        return new silver.rewrite.PstringASTPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PunescapeString.invoke(new OriginContext(context.getNode(), null), silver.core.Psubstring.invoke(new OriginContext(context.getNode(), null), Integer.valueOf(1), Integer.valueOf(lexeme.length() - 1), lexeme)); } }));
      }
    };
    // The empty pattern list becomes nilASTPattern, which ends every list built by the next three
    // equations.
    silver.compiler.extension.patternmatching.PpatternList_nil.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PnilASTPattern(false);
      }
    };
    // A single pattern becomes cons(p, nil).
    silver.compiler.extension.patternmatching.PpatternList_one.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PconsASTPattern(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_one.i_p, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern), new silver.rewrite.PnilASTPattern(false));
      }
    };
    // A head pattern and the rest become cons(p, ps), so longer lists nest to the right in source
    // order.
    silver.compiler.extension.patternmatching.PpatternList_more.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PconsASTPattern(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_more.i_p, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_more.i_ps, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList));
      }
    };
    // appendASTPatterns(ps, cons(p, nil)) puts the last pattern after the earlier ones. For
    // example, ps for a, b with p as c gives the pattern list a, b, c.
    silver.compiler.extension.patternmatching.PpatternList_snoc.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.rewrite.PappendASTPatterns.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_snoc.i_ps, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_PatternList), new silver.rewrite.PconsASTPattern(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_snoc.i_p, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_Pattern), new silver.rewrite.PnilASTPattern(false)));
      }
    };

    // Expressions as expressions of the rewriting library. A name bound by the rule's patterns
    // stands for the term bound to it; any other expression is evaluated where the rule is written
    // and its value taken as a term: silver:rewrite:anyASTExpr(e), anti-quoted.
    silver.compiler.definition.core.PbaseExpr.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.core.Pcontains.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PbaseExpr.i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr)) ?
          new silver.rewrite.PvarASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PbaseExpr.i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)) :
          new PantiquoteASTExpr(false, new silver.compiler.definition.core.PapplicationExpr(false, new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.definition.core.PqName.invoke(new OriginContext(context.getNode(), null), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location(), new StringCatter("silver:rewrite:anyASTExpr")), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
            new silver.compiler.definition.core.TLParen_t(new StringCatter("("), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
            new silver.compiler.definition.core.PoneAppExprs(false, new silver.compiler.definition.core.PpresentAppExpr(false, context.undecorate(), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
            new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
            ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()));
      }
    };
    // Fallback for any Expr production that has no transform equation of its own. It builds the
    // same anti-quoted anyASTExpr application as the unbound-name case in baseExpr, with this
    // expression, undecorated, as the argument. boundVars is not read here.
    silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PantiquoteASTExpr(false, new silver.compiler.definition.core.PapplicationExpr(false, new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.definition.core.PqName.invoke(new OriginContext(context.getNode(), null), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location(), new StringCatter("silver:rewrite:anyASTExpr")), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
          new silver.compiler.definition.core.TLParen_t(new StringCatter("("), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
          new silver.compiler.definition.core.PoneAppExprs(false, new silver.compiler.definition.core.PpresentAppExpr(false, context.undecorate(), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
          new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
          ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()));
      }
    };

    // A let binds its names where the rule rewrites: its values are given under their names and
    // its body is rewritten with those names bound as well as the patterns' names.
    silver.compiler.modification.let_fix.Pletp_c.childInheritedAttributes[silver.compiler.modification.let_fix.Pletp_c.i_la][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The body's boundVars are formed in two steps. First, the assignments' transform is decorated
    // with no inherited attributes and fst is mapped over its namedAppValues. That list is then
    // put in front of the let's own boundVars. A let binding a, reached with boundVars [x], gives
    // its body [a, x].
    silver.compiler.modification.let_fix.Pletp_c.childInheritedAttributes[silver.compiler.modification.let_fix.Pletp_c.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {silver.core.Pfst.factory,
            new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable) context.childDecorated(silver.compiler.modification.let_fix.Pletp_c.i_la).synthesized(silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_LetAssigns)).decorate(context, (Lazy[]) null).synthesized(silver.rewrite.Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs); } })}, null); } }),
          context.contextInheritedLazy(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr)}, null);
      }
    };
    // letASTExpr pairs the assignments' named AST expressions with the body's AST expression.
    silver.compiler.modification.let_fix.Pletp_c.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PletASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.modification.let_fix.Pletp_c.i_la, silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_LetAssigns), context.childDecoratedSynthesizedLazy(silver.compiler.modification.let_fix.Pletp_c.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr));
      }
    };
    // The single assignment receives the let's incoming boundVars. It does not receive the names
    // the let itself binds.
    silver.compiler.modification.let_fix.PassignListSingle.childInheritedAttributes[silver.compiler.modification.let_fix.PassignListSingle.i_ae][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    // One assignment becomes a one-element named list ending in nilNamedASTExpr.
    silver.compiler.modification.let_fix.PassignListSingle.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PconsNamedASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.modification.let_fix.PassignListSingle.i_ae, silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_AssignExpr), new silver.rewrite.PnilNamedASTExpr(false));
      }
    };
    // The assigned value sees the same names as the assignment. If [x] reaches the let, the value
    // x compiles to varASTExpr(x).
    silver.compiler.modification.let_fix.PassignExpr.childInheritedAttributes[silver.compiler.modification.let_fix.PassignExpr.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    // namedASTExpr pairs the assigned Name's string with the value's transform. a = x with x bound
    // gives namedASTExpr(a, varASTExpr(x)).
    silver.compiler.modification.let_fix.PassignExpr.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PnamedASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.modification.let_fix.PassignExpr.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(silver.compiler.modification.let_fix.PassignExpr.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr));
      }
    };

    // The decorated right-hand sides of a case expression's rules, each under its rule number, as
    // the rules' decRuleExprs give them.
    silver.compiler.extension.patternmatching.PcaseExpr.synthesizedAttributes[silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.core.PflatMap.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
            public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
              // Reads the lambda's single argument, a decorated Expr, and returns its own
              // decRuleExprs, cast to ConsCell.
              return (ConsCell) ((DecoratedNode) Util.demandIndex(lambdaArgs, 0)).synthesized(silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr);
            }
            public final common.TypeRep getType() {
              // Runtime type of the lambda: a one-argument function from Decorated Expr to a list
              // of Pair of Integer and Decorated Expr, built from nested AppTypeRep applications.
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("Decorated"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("Decorated"), new common.BaseTypeRep("silver:compiler:definition:core:Expr")))));
            }
            public final String toString() {
              // Text used when the lambda value itself is printed.
              return "lambda at silver:compiler:extension:rewriting:Rewriting.sv";
            }
          },
          context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_131_2_ruleExprs__ON__silver_compiler_extension_patternmatching_caseExpr));
      }
    };

    // Translating a reflected term to the expression that builds it: an antiquoteASTExpr node is
    // the expression it holds, put back in place.
    if (silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] == null) {
      silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = new silver.compiler.metatranslation.CAantiquoteTranslation(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST);
    }
    ((common.CollectionAttribute) silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // case children of consAST(e, nilAST()) when prodName is antiquoteASTExpr -> just(reify(e))
        final common.Node children = (common.Node) context.childAsIs(silver.core.PnonterminalAST.i_children);
        // Two tests must both pass: the production name must equal this grammar's antiquoteASTExpr
        // exactly, and children must be a consAST so that its head can be read. Only the head
        // child is used. It is reified by reifyUnchecked with Expr as the type, inside a Thunk, so
        // this happens only on demand.
        return context.childAsIs(silver.core.PnonterminalAST.i_prodName).toString().equals("silver:compiler:extension:rewriting:antiquoteASTExpr") && children instanceof silver.core.PconsAST ?
          new silver.core.Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.reflect.util.PreifyUnchecked.invoke(new OriginContext(context.getNode(), null), new common.BaseTypeRep("silver:compiler:definition:core:Expr"), children.getChildLazy(silver.core.PconsAST.i_h)); } })) :
          new silver.core.Pnothing(false);
      }
    });

    // An application is applied where the rule rewrites, to its arguments as terms, so names bound
    // by the patterns may stand among its arguments. The bound names are handed down to them.
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[silver.compiler.definition.core.PapplicationExpr.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The argument list is typed AppExprs but reads this node's Expr-typed boundVars slot, because
    // the application itself is an Expr.
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[silver.compiler.definition.core.PapplicationExpr.i_es][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // An application with no arguments still passes boundVars to its function expression.
    silver.compiler.definition.core.PapplicationEmpty.childInheritedAttributes[silver.compiler.definition.core.PapplicationEmpty.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // snoc hands the same names to the earlier arguments and to the last one, so every argument
    // sees the same boundVars.
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[silver.compiler.definition.core.PsnocAppExprs.i_es][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[silver.compiler.definition.core.PsnocAppExprs.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    // A one-argument list hands its names to that argument.
    silver.compiler.definition.core.PoneAppExprs.childInheritedAttributes[silver.compiler.definition.core.PoneAppExprs.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    // A present argument passes its names on to the Expr it wraps, where baseExpr's test against
    // them is made.
    silver.compiler.definition.core.PpresentAppExpr.childInheritedAttributes[silver.compiler.definition.core.PpresentAppExpr.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExpr);
      }
    };
    // Builds applyASTExpr(function, arguments, no named arguments). Take f(x, 1) with x bound. f
    // is an unbound name and is anti-quoted, x becomes varASTExpr(x), and 1, with no equation of
    // its own, is anti-quoted by the Expr fallback. The result is applyASTExpr(f', [var x, 1'],
    // nilNamed).
    silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PapplyASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationExpr.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationExpr.i_es, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs), new silver.rewrite.PnilNamedASTExpr(false));
      }
    };
    // With no arguments, the positional list is nilASTExpr and the named list nilNamedASTExpr.
    silver.compiler.definition.core.PapplicationEmpty.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PapplyASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationEmpty.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr), new silver.rewrite.PnilASTExpr(false), new silver.rewrite.PnilNamedASTExpr(false));
      }
    };
    // The empty argument list becomes nilASTExpr.
    silver.compiler.definition.core.PemptyAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PnilASTExpr(false);
      }
    };
    // One argument becomes cons(argument, nil).
    silver.compiler.definition.core.PoneAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PconsASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PoneAppExprs.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExpr), new silver.rewrite.PnilASTExpr(false));
      }
    };
    // appendASTExprs(es, cons(e, nil)) keeps the arguments in source order: es for a, b with e as
    // c gives a, b, c.
    silver.compiler.definition.core.PsnocAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.rewrite.PappendASTExprs.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PsnocAppExprs.i_es, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs), new silver.rewrite.PconsASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PsnocAppExprs.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExpr), new silver.rewrite.PnilASTExpr(false)));
      }
    };
    // A present argument contributes its Expr's AST expression directly, adding no node of its
    // own.
    silver.compiler.definition.core.PpresentAppExpr.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PpresentAppExpr.i_e).synthesized(silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr);
      }
    };

    // Equality, the boolean operators and conditionals are evaluated where the rule rewrites, by
    // the rewriting library's own, so their operands may be names the patterns bind.
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[silver.compiler.definition.core.PeqOp.i_e1][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[silver.compiler.definition.core.PeqOp.i_e2][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // eqeqASTExpr takes the operands in source order. x == 1 with x bound gives
    // eqeqASTExpr(varASTExpr(x), 1 anti-quoted).
    silver.compiler.definition.core.PeqOp.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PeqeqASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PeqOp.i_e1, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PeqOp.i_e2, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr));
      }
    };
    // && hands the same boundVars to both of its operands.
    silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e1][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e2][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // andASTExpr takes both operands' AST expressions in source order. x && y with only x bound
    // gives andASTExpr(varASTExpr(x), y anti-quoted).
    silver.compiler.definition.core.Pand.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PandASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.Pand.i_e1, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.Pand.i_e2, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr));
      }
    };
    // || hands the same boundVars to both of its operands.
    silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e1][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e2][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // orASTExpr takes both operands' AST expressions in source order, as the && equation does.
    silver.compiler.definition.core.Por.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PorASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.Por.i_e1, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.Por.i_e2, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr));
      }
    };
    // The condition and both branches of a conditional receive the same boundVars.
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e1][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e2][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e3][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // ifThenElseASTExpr takes the condition, then-branch and else-branch in that order.
    silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PifThenElseASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PifThenElse.i_e1, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PifThenElse.i_e2, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PifThenElse.i_e3, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr));
      }
    };

    // A list literal is built where the rule rewrites, element by element onto the empty list, so
    // its elements may be names the patterns bind. The empty list at its end is taken as a term.
    silver.compiler.modification.list.PfullList.childInheritedAttributes[silver.compiler.modification.list.PfullList.i_es][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.modification.list.PfullList.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // foldr applies consListASTExpr over the elements' astExprs, starting from an anti-quoted
        // anyASTExpr of the empty list. The elements' astExprs come from decorating their
        // transform with no inherited attributes. [x, 1] with x bound gives consListASTExpr(var x,
        // consListASTExpr(1', []')). The empty list is a new emptyList node whose brackets and
        // location come from this list.
        return silver.core.Pfoldr.invoke(new OriginContext(context.getNode(), null), silver.rewrite.PconsListASTExpr.factory,
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PantiquoteASTExpr(false, new silver.compiler.definition.core.PapplicationExpr(false, new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.definition.core.PqName.invoke(new OriginContext(context.getNode(), null), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location(), new StringCatter("silver:rewrite:anyASTExpr")), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
            new silver.compiler.definition.core.TLParen_t(new StringCatter("("), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
            new silver.compiler.definition.core.PoneAppExprs(false, new silver.compiler.definition.core.PpresentAppExpr(false, new silver.compiler.modification.list.PemptyList(false, new silver.compiler.modification.list.TLSqr_t(new StringCatter("["), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()), new silver.compiler.modification.list.TRSqr_t(new StringCatter("]"), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
            new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location()),
            ((silver.compiler.definition.core.NExpr) context.getNode()).getAnno_silver_core_location())); } }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable) context.childDecorated(silver.compiler.modification.list.PfullList.i_es).synthesized(silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs)).decorate(context, (Lazy[]) null).synthesized(silver.rewrite.Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs); } }));
      }
    };

    // Named arguments are given where the rule rewrites, each under its name, so their values may be
    // names the patterns bind. The bound names are handed down to them.
    silver.compiler.definition.core.PapplicationFull.childInheritedAttributes[silver.compiler.definition.core.PapplicationFull.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PapplicationFull.childInheritedAttributes[silver.compiler.definition.core.PapplicationFull.i_es][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PapplicationFull.childInheritedAttributes[silver.compiler.definition.core.PapplicationFull.i_anns][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // An application with only named arguments passes the same names to its function and to those
    // arguments.
    silver.compiler.definition.core.PapplicationAnno.childInheritedAttributes[silver.compiler.definition.core.PapplicationAnno.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PapplicationAnno.childInheritedAttributes[silver.compiler.definition.core.PapplicationAnno.i_anns][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
      }
    };
    // One named argument hands its list's names to that argument.
    silver.compiler.definition.core.PoneAnnoAppExprs.childInheritedAttributes[silver.compiler.definition.core.PoneAnnoAppExprs.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    // snoc hands the same names to the earlier named arguments and to the last one.
    silver.compiler.definition.core.PsnocAnnoAppExprs.childInheritedAttributes[silver.compiler.definition.core.PsnocAnnoAppExprs.i_es][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    silver.compiler.definition.core.PsnocAnnoAppExprs.childInheritedAttributes[silver.compiler.definition.core.PsnocAnnoAppExprs.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoAppExprs);
      }
    };
    // A named argument passes its names on to its value, which is an AppExpr.
    silver.compiler.definition.core.PannoExpr.childInheritedAttributes[silver.compiler.definition.core.PannoExpr.i_e][silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    // Builds applyASTExpr(function, positional arguments, named arguments). f(x, y=z) with x and z
    // bound gives f anti-quoted, [varASTExpr(x)], and [namedASTExpr(y, varASTExpr(z))].
    silver.compiler.definition.core.PapplicationFull.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PapplyASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationFull.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationFull.i_es, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationFull.i_anns, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoAppExprs));
      }
    };
    // With only named arguments, the positional list is nilASTExpr.
    silver.compiler.definition.core.PapplicationAnno.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PapplyASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationAnno.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_Expr), new silver.rewrite.PnilASTExpr(false), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationAnno.i_anns, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoAppExprs));
      }
    };
    // One named argument becomes a one-element named list ending in nilNamedASTExpr.
    silver.compiler.definition.core.PoneAnnoAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PconsNamedASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PoneAnnoAppExprs.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoExpr), new silver.rewrite.PnilNamedASTExpr(false));
      }
    };
    // appendNamedASTExprs(es, cons(e, nil)) keeps named arguments in source order, as
    // appendASTExprs does for positional ones.
    silver.compiler.definition.core.PsnocAnnoAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.rewrite.PappendNamedASTExprs.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PsnocAnnoAppExprs.i_es, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoAppExprs), new silver.rewrite.PconsNamedASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PsnocAnnoAppExprs.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoExpr), new silver.rewrite.PnilNamedASTExpr(false)));
      }
    };
    // namedASTExpr pairs the QName's name string with the value's AST expression. y=z with z bound
    // gives namedASTExpr(y, varASTExpr(z)).
    silver.compiler.definition.core.PannoExpr.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AnnoExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.rewrite.PnamedASTExpr(false, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PannoExpr.i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PannoExpr.i_e, silver_compiler_extension_rewriting_transform__ON__silver_compiler_definition_core_AppExpr));
      }
    };

  }
}
