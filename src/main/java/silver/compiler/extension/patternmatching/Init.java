/*
 * Holds the startup tables of the pattern-matching grammar and the lazy bodies of the locals used
 * by its overlap and completeness checks. Each attribute or local gets a slot index from a counter
 * that starts at zero and goes up by one per declaration, so declaration order fixes every slot.
 * initAllStatics, init and postInit each run at most once, behind their own flag, and call the
 * dependency grammars' matching method in a fixed order. init fills the name tables by slot, then
 * registers nonterminals, terminals and productions and installs the locals. postInit tells
 * RTTIManager which attributes occur on which nonterminal.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.PatternLazy;
import silver.core.NMaybe;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.PflatMap;
import silver.core.Pfilter;
import silver.core.Phead;
import silver.core.Ptail;
import silver.core.Pnull;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.PgroupBy;
import silver.core.PsortBy;
import silver.core.Prepeat;
import silver.core.Pnub;
import silver.core.Pcontains;
import silver.core.Psubstring;
import silver.core.Pfoldr;
import silver.core.Ptake;
import silver.core.Pdrop;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Isilver_core_ConvertiblePrim_String;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TFloat_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PgetKnownProds;
import silver.langutil.Perr;

/**
 * Static setup of the grammar silver:compiler:extension:patternmatching: its attribute counters
 * and slot indices, the names of the attributes that occur on its nonterminals, the locals of its
 * functions, and the registration of its nonterminals, terminals and productions.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    preInit = true;
    // Each dependency's statics are set up here, in the order listed. This method touches nothing
    // of this grammar except its own flag.
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
  }
  private static boolean init = false;
  /**
   * Runs the second phase at most once. The flag is set before any work, so a call that comes back
   * here while the phase is running returns at once. This grammar's name tables are filled first.
   * Every dependency then runs its own init. Only after all of those calls have returned are this
   * grammar's productions and locals installed.
   */
  public static void init()
  {
    if (init) return;
    init = true;
    // This call only writes into arrays indexed by the final slot fields below. Java runs this
    // class's static initializers before any of its static methods, so those indices are already
    // assigned when it runs.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  /**
   * The third phase, also guarded so it runs at most once. Dependencies finish their postInit
   * first. Then each attribute occurrence of this grammar is registered with RTTIManager as a
   * nonterminal name, an attribute name and a slot index. That slot is the same one
   * setupInheritedAttributes uses for the occurs_inh and occurs_syn arrays.
   */
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();

    // Inherited and synthesized slots are numbered apart, so one number can name two attributes
    // here: on MRuleList, frame and freeVars are both slot 0. No kind is passed in these calls,
    // only the two names and the index.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:patternmatching:matchRuleList", silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:patternmatching:matchRulePatternSize", silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList);
    // Pattern gets ten registrations, matching its four inherited and six synthesized slots in the
    // index table below.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternVarEnv", silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternSortKey", silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternIsVariable", silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternSubPatternList", silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern);
    // The Pattern and PatternList calls are interleaved and do not follow slot order. Each call
    // carries its own index, so the order among these calls carries no meaning.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternList", silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternVars", silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternVars", silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
    // MatchRule gets the same eight attributes as MRuleList, each paired with MatchRule's own slot
    // constant, since the two nonterminals number their synthesized slots differently.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:patternmatching:matchRuleList", silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:patternmatching:matchRulePatternSize", silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule);
    // AbstractMatchRule has just these two synthesized occurrences and no inherited one, which
    // matches its counters below.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:AbstractMatchRule", "silver:compiler:extension:patternmatching:headPattern", silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:AbstractMatchRule", "silver:compiler:extension:patternmatching:isVarMatchRule", silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__Pattern = 0;
  /**
   * Each counter starts at zero and is raised by the initializers of the final index fields below,
   * in declaration order. After class setup it equals the number of slots of that kind; for
   * example count_syn__ON__Pattern ends at six and count_inh__ON__PatternList at one.
   */
  public static int count_syn__ON__Pattern = 0;
  public static int count_inh__ON__PatternList = 0;
  public static int count_syn__ON__PatternList = 0;
  public static int count_inh__ON__MatchRule = 0;
  public static int count_syn__ON__MatchRule = 0;
  public static int count_inh__ON__MRuleList = 0;
  public static int count_syn__ON__MRuleList = 0;
  public static int count_inh__ON__AbstractMatchRule = 0;
  public static int count_syn__ON__AbstractMatchRule = 0;
  /**
   * Local counters exist for each production and each function. A counter for which no index is
   * declared below, such as the caseExpr_c or matchRule one, stays at zero.
   */
  public static int count_local__ON__silver_compiler_extension_patternmatching_caseExpr_c = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_caseExpr = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_mRuleList_one = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_mRuleList_cons = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_matchRule_c = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_matchRuleWhen_c = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_matchRuleWhenMatches_c = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_matchRule = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_nil = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_one = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_more = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_snoc = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_varPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_wildcPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_intPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_fltPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_strPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_appendPatternList = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingMixedCaseMatches = 0;
  /**
   * Three of these function counters move. checkOverlappingPatterns ends with six locals,
   * checkNonterminalCompleteness with six and generatePrimitiveMissingPattern with three. Of the
   * productions, caseExpr ends with three locals and prodAppPattern with one.
   */
  public static int count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_dropHeadPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_generateMissingFloatPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_generateMissingIntegerPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_generateMissingStringPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_initialSegmentPatternType = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_generateWildcards = 0;
  public static int count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness = 0;

  // Attribute indices
  // MRuleList: the frame, config and env it is checked in, and what it gives back.
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
  /**
   * Each initializer reads the counter and then increments it, so MRuleList's inherited slots come
   * out as frame 0, config 1, env 2 and matchRulePatternSize 3. Moving a declaration renumbers
   * every later slot of the same kind. The name arrays, the registrations and the local tables all
   * use these constants, so they move with it.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
  /**
   * matchRulePatternSize is inherited on MRuleList and on MatchRule, so its value on a node is
   * supplied from that node's parent rather than computed by the node itself.
   */
  public static final int silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
  /**
   * The synthesized counter is separate, so freeVars starts again at 0, followed by matchRuleList
   * 1, errors 2 and unparse 3.
   */
  public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
  public static final int silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
  public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
  // Pattern: the context it is checked in, the pattern variables already bound, and what the checks
  // of case expressions read from it.
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
  /**
   * Pattern's inherited slots are frame 0, config 1, env 2 and patternVarEnv 3.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
  public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
  /**
   * Pattern's synthesized slots are patternSortKey 0, patternIsVariable 1, patternSubPatternList
   * 2, unparse 3, patternVars 4 and errors 5. The checks below read patternSortKey to compare and
   * sort rows, and patternSubPatternList to widen a column into its sub-patterns.
   */
  public static final int silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
  public static final int silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
  public static final int silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
  public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
  public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
  // PatternList: the environment its patterns are decorated in, and those patterns.
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
  /**
   * PatternList has env as its only inherited slot, 0. Its synthesized slots are patternList 0,
   * unparse 1, patternVars 2 and errors 3.
   */
  public static final int silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
  public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
  public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
  // MatchRule: the context a rule is checked in, and what it gives its rule list.
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
  /**
   * MatchRule's inherited slots are frame 0, config 1, env 2 and matchRulePatternSize 3. Its
   * synthesized slots are freeVars 0, matchRuleList 1, unparse 2 and errors 3, so unparse and
   * errors swap places compared with MRuleList.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
  public static final int silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
  public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
  public static final int silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
  public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
  // AbstractMatchRule: its first pattern, and whether that pattern matches anything.
  public static final int silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule = count_syn__ON__AbstractMatchRule++;
  /**
   * headPattern is slot 0 and isVarMatchRule is slot 1. No inherited slot is declared, so
   * count_inh__ON__AbstractMatchRule stays zero, which is why the checks below decorate rules with
   * a null inherited array.
   */
  public static final int silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule = count_syn__ON__AbstractMatchRule++;
  /**
   * The locals of generatePrimitiveMissingPattern are ints 0, flts 1 and strs 2. Each slot indexes
   * both that function's occurs_local array and its localAttributes array.
   */
  public static final int silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern++;
  /**
   * The locals of checkOverlappingPatterns, in slot order, are errors, varRules, prodRules,
   * allConCase, allVarCase and mixedCase. allConCase reads prodRules through its slot constant, so
   * the index and the localAttributes entry must stay paired.
   */
  public static final int silver_compiler_extension_patternmatching_Case_sv_450_2_errors__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns = count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_462_2_varRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns = count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_463_2_prodRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns = count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_468_2_allConCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns = count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_478_2_allVarCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns = count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_485_2_mixedCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns = count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns++;
  /**
   * The locals of checkNonterminalCompleteness are numPatts 0, builtTypes 1, allRepresented 2,
   * hasVar 3, subcallResult 4 and isClosed 5. allRepresented and isClosed read builtTypes, and
   * subcallResult reads hasVar, each through these constants.
   */
  public static final int silver_compiler_extension_patternmatching_Case_sv_901_2_numPatts__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_904_2_builtTypes__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_914_2_allRepresented__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_917_2_hasVar__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_927_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_947_2_isClosed__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness++;
  // caseExpr: its scrutinees, and the conditions and right-hand sides of its rules, decorated in
  // order.
  public static final int silver_compiler_extension_patternmatching_Case_sv_121_2_scrutinees__ON__silver_compiler_extension_patternmatching_caseExpr = count_local__ON__silver_compiler_extension_patternmatching_caseExpr++;
  /**
   * caseExpr's locals take slots 0 to 2 in the order scrutinees, ruleConds, ruleExprs. In this
   * class only their names are written, into occurs_local.
   */
  public static final int silver_compiler_extension_patternmatching_Case_sv_126_2_ruleConds__ON__silver_compiler_extension_patternmatching_caseExpr = count_local__ON__silver_compiler_extension_patternmatching_caseExpr++;
  public static final int silver_compiler_extension_patternmatching_Case_sv_131_2_ruleExprs__ON__silver_compiler_extension_patternmatching_caseExpr = count_local__ON__silver_compiler_extension_patternmatching_caseExpr++;
  // prodAppPattern: the production's type variables renamed afresh for this pattern.
  public static final int silver_compiler_extension_patternmatching_Case_sv_1012_2_freshSubst__ON__silver_compiler_extension_patternmatching_prodAppPattern = count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern++;

  /**
   * Holds TopNode.singleton as a static decorated node. Each Lazy body below declares its own
   * context parameter, which shadows this field inside that body.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Writes each attribute's full name into the occurs_inh or occurs_syn array of its nonterminal,
   * at the slot declared above, so a slot index found at run time can be turned back into a name.
   * Local names go into each function's occurs_local the same way. Each is built as the function
   * name, then ":local:", then the local's own qualified name.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_inh and occurs_syn for silver:compiler:extension:patternmatching:MRuleList
    NMRuleList.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:core:frame";
    NMRuleList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:env:config";
    NMRuleList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:env:env";
    // The pattern-size attribute goes into the inherited array, matching its index from
    // count_inh__ON__MRuleList.
    NMRuleList.occurs_inh[silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:patternmatching:matchRulePatternSize";
    NMRuleList.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:core:freeVars";
    NMRuleList.occurs_syn[silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:patternmatching:matchRuleList";
    NMRuleList.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:langutil:errors";
    NMRuleList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:langutil:unparse";

    // Initializing occurs_inh and occurs_syn for silver:compiler:extension:patternmatching:Pattern
    NPattern.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:core:frame";
    NPattern.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:env:config";
    NPattern.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:env:env";
    NPattern.occurs_inh[silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternVarEnv";
    NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternSortKey";
    NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternIsVariable";
    NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternSubPatternList";
    NPattern.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:langutil:unparse";
    NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternVars";
    NPattern.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:langutil:errors";

    // Initializing occurs_inh and occurs_syn for silver:compiler:extension:patternmatching:PatternList
    NPatternList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:definition:env:env";
    NPatternList.occurs_syn[silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternList";
    NPatternList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:langutil:unparse";
    NPatternList.occurs_syn[silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternVars";
    NPatternList.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:langutil:errors";

    // Initializing occurs_inh and occurs_syn for silver:compiler:extension:patternmatching:MatchRule
    NMatchRule.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:core:frame";
    NMatchRule.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:env:config";
    NMatchRule.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:env:env";
    NMatchRule.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:core:freeVars";
    NMatchRule.occurs_syn[silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:patternmatching:matchRuleList";
    NMatchRule.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:langutil:unparse";
    NMatchRule.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:langutil:errors";
    // This write comes after the synthesized entries but still fills inherited slot 3. The order
    // of these writes does not matter, because each one names its own index.
    NMatchRule.occurs_inh[silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:patternmatching:matchRulePatternSize";

    // Initializing occurs_inh and occurs_syn for silver:compiler:extension:patternmatching:AbstractMatchRule
    NAbstractMatchRule.occurs_syn[silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = "silver:compiler:extension:patternmatching:headPattern";
    NAbstractMatchRule.occurs_syn[silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = "silver:compiler:extension:patternmatching:isVarMatchRule";

    // Initializing occurs_local for silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern
    PgeneratePrimitiveMissingPattern.occurs_local[silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern:local:silver:compiler:extension:patternmatching:Case_sv:689:2:ints";
    PgeneratePrimitiveMissingPattern.occurs_local[silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern:local:silver:compiler:extension:patternmatching:Case_sv:695:2:flts";
    PgeneratePrimitiveMissingPattern.occurs_local[silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern:local:silver:compiler:extension:patternmatching:Case_sv:701:2:strs";

    // Initializing occurs_local for silver:compiler:extension:patternmatching:checkOverlappingPatterns
    PcheckOverlappingPatterns.occurs_local[silver_compiler_extension_patternmatching_Case_sv_450_2_errors__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = "silver:compiler:extension:patternmatching:checkOverlappingPatterns:local:silver:compiler:extension:patternmatching:Case_sv:450:2:errors";
    PcheckOverlappingPatterns.occurs_local[silver_compiler_extension_patternmatching_Case_sv_462_2_varRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = "silver:compiler:extension:patternmatching:checkOverlappingPatterns:local:silver:compiler:extension:patternmatching:Case_sv:462:2:varRules";
    PcheckOverlappingPatterns.occurs_local[silver_compiler_extension_patternmatching_Case_sv_463_2_prodRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = "silver:compiler:extension:patternmatching:checkOverlappingPatterns:local:silver:compiler:extension:patternmatching:Case_sv:463:2:prodRules";
    PcheckOverlappingPatterns.occurs_local[silver_compiler_extension_patternmatching_Case_sv_468_2_allConCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = "silver:compiler:extension:patternmatching:checkOverlappingPatterns:local:silver:compiler:extension:patternmatching:Case_sv:468:2:allConCase";
    PcheckOverlappingPatterns.occurs_local[silver_compiler_extension_patternmatching_Case_sv_478_2_allVarCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = "silver:compiler:extension:patternmatching:checkOverlappingPatterns:local:silver:compiler:extension:patternmatching:Case_sv:478:2:allVarCase";
    PcheckOverlappingPatterns.occurs_local[silver_compiler_extension_patternmatching_Case_sv_485_2_mixedCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = "silver:compiler:extension:patternmatching:checkOverlappingPatterns:local:silver:compiler:extension:patternmatching:Case_sv:485:2:mixedCase";

    // Initializing occurs_local for silver:compiler:extension:patternmatching:checkNonterminalCompleteness
    PcheckNonterminalCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_901_2_numPatts__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = "silver:compiler:extension:patternmatching:checkNonterminalCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:901:2:numPatts";
    PcheckNonterminalCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_904_2_builtTypes__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = "silver:compiler:extension:patternmatching:checkNonterminalCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:904:2:builtTypes";
    // allRepresented and subcallResult hold Maybe values. Each gets its own array of lazy
    // inherited-attribute definitions, sized NMaybe.num_inh_attrs. The other four locals of this
    // function get no such array.
    PcheckNonterminalCompleteness.localInheritedAttributes[silver_compiler_extension_patternmatching_Case_sv_914_2_allRepresented__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = new Lazy[NMaybe.num_inh_attrs];
    PcheckNonterminalCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_914_2_allRepresented__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = "silver:compiler:extension:patternmatching:checkNonterminalCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:914:2:allRepresented";
    PcheckNonterminalCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_917_2_hasVar__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = "silver:compiler:extension:patternmatching:checkNonterminalCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:917:2:hasVar";
    PcheckNonterminalCompleteness.localInheritedAttributes[silver_compiler_extension_patternmatching_Case_sv_927_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = new Lazy[NMaybe.num_inh_attrs];
    PcheckNonterminalCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_927_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = "silver:compiler:extension:patternmatching:checkNonterminalCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:927:2:subcallResult";
    PcheckNonterminalCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_947_2_isClosed__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = "silver:compiler:extension:patternmatching:checkNonterminalCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:947:2:isClosed";

    // Initializing occurs_local for silver:compiler:extension:patternmatching:caseExpr
    PcaseExpr.occurs_local[silver_compiler_extension_patternmatching_Case_sv_121_2_scrutinees__ON__silver_compiler_extension_patternmatching_caseExpr] = "silver:compiler:extension:patternmatching:caseExpr:local:silver:compiler:extension:patternmatching:Case_sv:121:2:scrutinees";
    PcaseExpr.occurs_local[silver_compiler_extension_patternmatching_Case_sv_126_2_ruleConds__ON__silver_compiler_extension_patternmatching_caseExpr] = "silver:compiler:extension:patternmatching:caseExpr:local:silver:compiler:extension:patternmatching:Case_sv:126:2:ruleConds";
    PcaseExpr.occurs_local[silver_compiler_extension_patternmatching_Case_sv_131_2_ruleExprs__ON__silver_compiler_extension_patternmatching_caseExpr] = "silver:compiler:extension:patternmatching:caseExpr:local:silver:compiler:extension:patternmatching:Case_sv:131:2:ruleExprs";

    // Initializing occurs_local for silver:compiler:extension:patternmatching:prodAppPattern
    PprodAppPattern.occurs_local[silver_compiler_extension_patternmatching_Case_sv_1012_2_freshSubst__ON__silver_compiler_extension_patternmatching_prodAppPattern] = "silver:compiler:extension:patternmatching:prodAppPattern:local:silver:compiler:extension:patternmatching:Case_sv:1012:2:freshSubst";
  }

  /**
   * Registers the five nonterminals and seven terminals with RTTIManager. Then, for each of the
   * eighteen productions, it sets up that production's attribute definitions before registering
   * its prodleton. Last, it stores the Lazy bodies of the function locals into their
   * localAttributes slots. None of those bodies runs here; each is evaluated later against the
   * decorated node of a call.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:extension:patternmatching:Pattern
    RTTIManager.registerNonterminal(NPattern.nonterminalton);

    // Initializing nonterminal silver:compiler:extension:patternmatching:PatternList
    RTTIManager.registerNonterminal(NPatternList.nonterminalton);

    // Initializing nonterminal silver:compiler:extension:patternmatching:MatchRule
    RTTIManager.registerNonterminal(NMatchRule.nonterminalton);

    // Initializing nonterminal silver:compiler:extension:patternmatching:MRuleList
    RTTIManager.registerNonterminal(NMRuleList.nonterminalton);

    // Initializing nonterminal silver:compiler:extension:patternmatching:AbstractMatchRule
    RTTIManager.registerNonterminal(NAbstractMatchRule.nonterminalton);

    // Initializing terminal silver:compiler:extension:patternmatching:Arrow_kwd
    RTTIManager.registerTerminal(TArrow_kwd.terminalton);

    // Initializing terminal silver:compiler:extension:patternmatching:Case_kwd
    RTTIManager.registerTerminal(TCase_kwd.terminalton);

    // Initializing terminal silver:compiler:extension:patternmatching:Matches_kwd
    RTTIManager.registerTerminal(TMatches_kwd.terminalton);

    // Initializing terminal silver:compiler:extension:patternmatching:Of_kwd
    RTTIManager.registerTerminal(TOf_kwd.terminalton);

    // Initializing terminal silver:compiler:extension:patternmatching:Opt_Vbar_t
    RTTIManager.registerTerminal(TOpt_Vbar_t.terminalton);

    // Initializing terminal silver:compiler:extension:patternmatching:Vbar_kwd
    RTTIManager.registerTerminal(TVbar_kwd.terminalton);

    // Initializing terminal silver:compiler:extension:patternmatching:When_kwd
    RTTIManager.registerTerminal(TWhen_kwd.terminalton);

    // Initializing production silver:compiler:extension:patternmatching:caseExpr_c
    PcaseExpr_c.initProductionAttributeDefinitions();
    // The production's own definitions are installed before it is registered, so a registered
    // production already has them in place.
    RTTIManager.registerProduction(PcaseExpr_c.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:caseExpr
    PcaseExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcaseExpr.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:mRuleList_one
    PmRuleList_one.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmRuleList_one.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:mRuleList_cons
    PmRuleList_cons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmRuleList_cons.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:matchRule_c
    PmatchRule_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmatchRule_c.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:matchRuleWhen_c
    PmatchRuleWhen_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmatchRuleWhen_c.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:matchRuleWhenMatches_c
    PmatchRuleWhenMatches_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmatchRuleWhenMatches_c.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:matchRule
    PmatchRule.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmatchRule.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:patternList_nil
    PpatternList_nil.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpatternList_nil.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:patternList_one
    PpatternList_one.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpatternList_one.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:patternList_more
    PpatternList_more.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpatternList_more.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:patternList_snoc
    PpatternList_snoc.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpatternList_snoc.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:prodAppPattern
    PprodAppPattern.initProductionAttributeDefinitions();
    // prodAppPattern is also the production that the completeness checks below build when they
    // report a missing row.
    RTTIManager.registerProduction(PprodAppPattern.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:varPattern
    PvarPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PvarPattern.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:wildcPattern
    PwildcPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwildcPattern.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:intPattern
    PintPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PintPattern.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:fltPattern
    PfltPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfltPattern.prodleton);

    // Initializing production silver:compiler:extension:patternmatching:strPattern
    PstrPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstrPattern.prodleton);


    // Initializing local ints of function silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern
    // The values of the integer literal patterns among patts, in order.
    PgeneratePrimitiveMissingPattern.localAttributes[silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = new Lazy() {
      // context is the decorated call of generatePrimitiveMissingPattern. Its origin context is
      // passed along to every helper call in this body.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // flatMap with the list monoid concatenates the lists of zero or one element that the
        // lambda returns, so non-integer patterns simply drop out. For patts [3, x, 5] the result
        // is [3, 5]; for an empty patts it is the empty list.
        return PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            DecoratedNode scrutinee = (DecoratedNode) Util.demandIndex(args, 0);
            // Follows the forwarding chain. A node that is not an intPattern but forwards is
            // tested again as its forward, so a pattern that forwards to an integer literal
            // pattern still counts. A node with no forward ends the walk with an empty list.
            while (true) {
              final DecoratedNode pattern = scrutinee;
              if (pattern.getNode() instanceof PintPattern) {
                return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The lexeme text becomes an Integer through the String ConvertiblePrim
                    // instance's toInteger. The thunk defers that conversion until the list
                    // element is demanded.
                    return new Isilver_core_ConvertiblePrim_String().getMember_toInteger().invoke(originCtx, new Object[] {((TInt_t) pattern.childAsIs(PintPattern.i_num)).lexeme}, null);
                  }
                }), ConsCell.nil);
              }
              if (!pattern.getNode().hasForward()) {
                return ConsCell.nil;
              }
              scrutinee = pattern.forward();
            }
          }
          public final TypeRep getType() {
            // The runtime type of the lambda: a function from a decorated Pattern to a list of
            // Integer.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer")));
          }
          public final String toString() {
            // A fixed label for the lambda, returned whenever it is printed.
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:689:30";
          }
        }, context.childAsIsLazy(PgeneratePrimitiveMissingPattern.i_patts));
      }
    };
    // Initializing local flts of function silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern
    // The values of the float literal patterns among patts, in order.
    PgeneratePrimitiveMissingPattern.localAttributes[silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // This is the same forwarding walk as for ints, keyed on fltPattern instead. The value
            // comes from Java's Float.valueOf applied to the lexeme string, and it is computed
            // only when the element is demanded. For patts [1.5, _, 2.0] the result is [1.5, 2.0].
            DecoratedNode scrutinee = (DecoratedNode) Util.demandIndex(args, 0);
            while (true) {
              final DecoratedNode pattern = scrutinee;
              if (pattern.getNode() instanceof PfltPattern) {
                return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return Float.valueOf(((TFloat_t) pattern.childAsIs(PfltPattern.i_num)).lexeme.toString());
                  }
                }), ConsCell.nil);
              }
              if (!pattern.getNode().hasForward()) {
                return ConsCell.nil;
              }
              scrutinee = pattern.forward();
            }
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Float")));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:695:30";
          }
        }, context.childAsIsLazy(PgeneratePrimitiveMissingPattern.i_patts));
      }
    };
    // Initializing local strs of function silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern
    // The texts of the string literal patterns among patts, in order and without their quotes.
    PgeneratePrimitiveMissingPattern.localAttributes[silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            DecoratedNode scrutinee = (DecoratedNode) Util.demandIndex(args, 0);
            while (true) {
              final DecoratedNode pattern = scrutinee;
              if (pattern.getNode() instanceof PstrPattern) {
                // The lexeme is read at once while the matched node is at hand; only the substring
                // is deferred.
                final StringCatter lexeme = ((TString_t) pattern.childAsIs(PstrPattern.i_str)).lexeme;
                return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Strips the first and last characters: a lexeme of length n keeps positions 1
                    // up to n-1. A four-character lexeme made of a quote, a, b and a quote
                    // therefore becomes ab. Characters between the quotes, escapes included, are
                    // kept exactly as written.
                    return Psubstring.invoke(originCtx, Integer.valueOf(1), Integer.valueOf(((Integer) new Isilver_core_Length_String().getMember_length().invoke(originCtx, new Object[] {lexeme}, null)).intValue() - 1), lexeme);
                  }
                }), ConsCell.nil);
              }
              if (!pattern.getNode().hasForward()) {
                return ConsCell.nil;
              }
              scrutinee = pattern.forward();
            }
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:701:30";
          }
        }, context.childAsIsLazy(PgeneratePrimitiveMissingPattern.i_patts));
      }
    };

    // Initializing local errors of function silver:compiler:extension:patternmatching:checkOverlappingPatterns
    // Read when the first rule has no patterns left to match: it matches whatever reaches it, so
    // every later rule in ml can never be chosen.
    PcheckOverlappingPatterns.localAttributes[silver_compiler_extension_patternmatching_Case_sv_450_2_errors__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = new Lazy() {
      // map turns each rule after the first into one error at that rule's location, and all the
      // errors share the same text. For an ml of three rules the result is two messages, placed at
      // the second and third rules.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<Object>() {
          public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // The location is read from the rule's annotation inside a thunk, so it is fetched
            // only when the message's location is demanded.
            return new Perr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NAbstractMatchRule) Util.demandIndex(args, 0)).getAnno_silver_core_location();
              }
            }), new StringCatter("Pattern has overlap with an earlier pattern"));
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:langutil:Message"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:451:6";
          }
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The first rule is skipped by taking the tail of ml. It is the rule that hides the
            // others, so it gets no message.
            return Ptail.invoke(originCtx, context.childAsIsLazy(PcheckOverlappingPatterns.i_ml));
          }
        })}, null);
      }
    };
    // Initializing local varRules of function silver:compiler:extension:patternmatching:checkOverlappingPatterns
    // The rules whose first pattern is a variable or a wildcard, in order.
    PcheckOverlappingPatterns.localAttributes[silver_compiler_extension_patternmatching_Case_sv_462_2_varRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Each rule is decorated in this call's context with a null inherited array, which is
        // enough because AbstractMatchRule declares no inherited slot. isVarMatchRule is then read
        // from it. The filter keeps list order.
        return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
          public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return (Boolean) ((NAbstractMatchRule) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:462:45";
          }
        }, context.childAsIsLazy(PcheckOverlappingPatterns.i_ml));
      }
    };
    // Initializing local prodRules of function silver:compiler:extension:patternmatching:checkOverlappingPatterns
    // The rules whose first pattern is a production application or a literal, in order.
    PcheckOverlappingPatterns.localAttributes[silver_compiler_extension_patternmatching_Case_sv_463_2_prodRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
          public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // This is the exact negation of the varRules test. varRules and prodRules therefore
            // split ml between them: no rule is in both and none is left out.
            return !((Boolean) ((NAbstractMatchRule) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).booleanValue();
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:463:46";
          }
        }, context.childAsIsLazy(PcheckOverlappingPatterns.i_ml));
      }
    };
    // Initializing local allConCase of function silver:compiler:extension:patternmatching:checkOverlappingPatterns
    // Every rule starts with a production or a literal. The rules are sorted and grouped by that
    // first pattern; within a group the first pattern is replaced by its sub-patterns, which stand
    // for as many copies of the first scrutinee, and each group is checked on its own.
    PcheckOverlappingPatterns.localAttributes[silver_compiler_extension_patternmatching_Case_sv_468_2_allConCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = new Lazy() {
      // flatMap runs the lambda on each group and concatenates the resulting message lists, so a
      // rule is only compared with rules in its own group.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // group is one run of rules that the AbstractMatchRule Eq instance counts as equal.
            final Object group = Util.demandIndex(args, 0);
            // A recursive call on the widened scrutinee list and the widened rules of this group.
            return PcheckOverlappingPatterns.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The new scrutinee list is the head scrutinee repeated once per sub-pattern,
                // followed by the remaining scrutinees. With es [e1, e2] and a group whose first
                // head pattern has two sub-patterns, this gives [e1, e1, e2]. A head pattern with
                // no sub-patterns gives [e2].
                return ((NodeFactory<ConsCell>) Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return Prepeat.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return Phead.invoke(originCtx, context.childAsIsLazy(PcheckOverlappingPatterns.i_es));
                      }
                    }), new Isilver_core_Length_List_a0().getMember_length().invoke(originCtx, new Object[] {((DecoratedNode) ((NAbstractMatchRule) Phead.invoke(originCtx, group)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern)}, null));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return Ptail.invoke(originCtx, context.childAsIsLazy(PcheckOverlappingPatterns.i_es));
                  }
                })}, null);
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Each rule in the group is rewritten so that its pattern list starts with the
                // head pattern's sub-patterns, followed by the rest of its patterns. Its guard and
                // body are kept. A rule c(a, b), y thus becomes a, b, y, which lines up with the
                // widened scrutinee list.
                return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NAbstractMatchRule>() {
                  public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] ruleArgs, final Object[] namedArgs) {
                    final NAbstractMatchRule rule = (NAbstractMatchRule) Util.demandIndex(ruleArgs, 0);
                    DecoratedNode scrutinee = rule.decorate(context, (Lazy[]) null);
                    // The decorated rule's forwarding chain is followed until a matchRule node is
                    // found. If the chain ends without one, the rule is returned unchanged.
                    while (true) {
                      final DecoratedNode r = scrutinee;
                      if (r.getNode() instanceof PmatchRule) {
                        return new PmatchRule(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((NodeFactory<ConsCell>) Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((DecoratedNode) r.synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern);
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // Takes the tail of the matched node's pattern-list child, so the
                                // head pattern is replaced by its sub-patterns rather than kept
                                // alongside them.
                                return Ptail.invoke(originCtx, r.childAsIsLazy(PmatchRule.i_pl));
                              }
                            })}, null);
                          }
                        }), r.childAsIsLazy(PmatchRule.i_cond), r.childAsIsLazy(PmatchRule.i_e), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // The location comes from the rule passed in, not from the node
                            // reached through forwarding.
                            return rule.getAnno_silver_core_location();
                          }
                        }));
                      }
                      if (!r.getNode().hasForward()) {
                        return rule;
                      }
                      scrutinee = r.forward();
                    }
                  }
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
                  }
                  public final String toString() {
                    return "lambda at silver:compiler:extension:patternmatching:Case.sv:472:10";
                  }
                }, group}, null);
              }
            }));
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:469:6";
          }
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // groupBy only joins equal neighbours, so prodRules is first sorted with the
            // AbstractMatchRule Ord instance's lte. Without the sort, two equal rules with another
            // rule between them would land in different groups and never be compared.
            return PgroupBy.invoke(originCtx, new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule().getMember_eq(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // prodRules is read through its local slot here, not filtered again.
                return PsortBy.invoke(originCtx, new Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule().getMember_lte(), context.localAsIsLazy(silver_compiler_extension_patternmatching_Case_sv_463_2_prodRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns));
              }
            }));
          }
        }));
      }
    };
    // Initializing local allVarCase of function silver:compiler:extension:patternmatching:checkOverlappingPatterns
    // Every rule starts with a variable or a wildcard, which all match the first scrutinee; the
    // rules are checked again without their first pattern.
    PcheckOverlappingPatterns.localAttributes[silver_compiler_extension_patternmatching_Case_sv_478_2_allVarCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Drops the first scrutinee, and through dropHeadPattern mapped over ml drops the first
        // pattern of each rule, then recurses. With es [e1, e2] and the rules x, 1 and _, 2, the
        // call becomes es [e2] with the rules 1 and 2, which are then compared on what was the
        // second column.
        return PcheckOverlappingPatterns.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Ptail.invoke(originCtx, context.childAsIsLazy(PcheckOverlappingPatterns.i_es));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {PdropHeadPattern.factory, context.childAsIsLazy(PcheckOverlappingPatterns.i_ml)}, null);
          }
        }));
      }
    };
    // Initializing local mixedCase of function silver:compiler:extension:patternmatching:checkOverlappingPatterns
    // Both kinds of rules are present; the rules are checked in runs of one kind.
    PcheckOverlappingPatterns.localAttributes[silver_compiler_extension_patternmatching_Case_sv_485_2_mixedCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // es and ml are handed on unchanged as lazy children; no other local of this function is
        // read here.
        return PcheckOverlappingMixedCaseMatches.invoke(originCtx, context.childAsIsLazy(PcheckOverlappingPatterns.i_es), context.childAsIsLazy(PcheckOverlappingPatterns.i_ml));
      }
    };

    // Initializing local numPatts of function silver:compiler:extension:patternmatching:checkNonterminalCompleteness
    // The number of columns: every row has one pattern per scrutinee.
    PcheckNonterminalCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_901_2_numPatts__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Only the first row of conPatts is measured. The result holds for every row only when the
        // rows are equally long, and conPatts needs at least one row.
        return new Isilver_core_Length_List_a0().getMember_length().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Phead.invoke(originCtx, context.childAsIsLazy(PcheckNonterminalCompleteness.i_conPatts));
          }
        })}, null);
      }
    };
    // Initializing local builtTypes of function silver:compiler:extension:patternmatching:checkNonterminalCompleteness
    // The names of the nonterminals that the productions in the first column build, each once.
    // A first pattern that names no production adds nothing.
    PcheckNonterminalCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_904_2_builtTypes__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // For each row, the head pattern's patternSortKey is looked up as a value name in env.
        // When a declaration is found, the type of its named signature's output element is taken
        // and that type's typeName kept. nub with String equality then removes repeats, so two
        // rows starting with different productions that both build T give [T].
        return Pnub.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
              public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // getValueDcl may return several declarations; only the first one is used.
                final ConsCell dcls = PgetValueDcl.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((DecoratedNode) Phead.invoke(originCtx, Util.demandIndex(args, 0))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
                  }
                }), context.childAsIsLazy(PcheckNonterminalCompleteness.i_env));
                // A row whose head sort key names no value contributes an empty list, so flatMap
                // simply skips it.
                if (dcls.nil()) {
                  return ConsCell.nil;
                }
                return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Each step of the chain ValueDclInfo, NamedSignature, NamedSignatureElement,
                    // Type is decorated in the call's context with no inherited attributes before
                    // its synthesized attribute is read.
                    return ((Node) ((Node) ((Node) ((NValueDclInfo) dcls.head()).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                  }
                }), ConsCell.nil);
              }
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
              }
              public final String toString() {
                return "lambda at silver:compiler:extension:patternmatching:Case.sv:905:6";
              }
            }, context.childAsIsLazy(PcheckNonterminalCompleteness.i_conPatts));
          }
        }));
      }
    };
    // Initializing local allRepresented of function silver:compiler:extension:patternmatching:checkNonterminalCompleteness
    // The first known production of the nonterminal that no row starts with, applied to wildcards,
    // or nothing when every known production has a row.
    PcheckNonterminalCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_914_2_allRepresented__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // present holds every row's head sort key. It is built once as a thunk and shared by each
        // contains test in the filter below.
        final Thunk<ConsCell> present = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<Object>() {
              public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                return ((DecoratedNode) Phead.invoke(originCtx, Util.demandIndex(args, 0))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
              }
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new BaseTypeRep("String"));
              }
              public final String toString() {
                return "lambda at silver:compiler:extension:patternmatching:Case.sv:910:22";
              }
            }, context.childAsIsLazy(PcheckNonterminalCompleteness.i_conPatts)}, null);
          }
        });
        // missing keeps each known production whose fullName is not among those keys, in the order
        // getKnownProds returns them. A row counts as covering a production only when its sort key
        // equals that production's full name as a string.
        final ConsCell missing = Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
          public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return !Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NValueDclInfo) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
              }
            }), present).booleanValue();
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:912:24";
          }
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The known productions are taken for the first name in builtTypes.
            return PgetKnownProds.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Phead.invoke(originCtx, context.localAsIsLazy(silver_compiler_extension_patternmatching_Case_sv_904_2_builtTypes__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness));
              }
            }), context.childAsIsLazy(PcheckNonterminalCompleteness.i_env));
          }
        }));
        // When nothing is missing the answer is nothing, and no pattern is built.
        if (missing.nil()) {
          return new Pnothing(false);
        }
        // Only the first missing production is used. Its declaration is decorated once, and that
        // result is shared by the name and arity thunks below.
        final DecoratedNode dcl = ((NValueDclInfo) missing.head()).decorate(context, (Lazy[]) null);
        return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The pattern built is the missing production applied to one wildcard per input
            // element of its signature. A missing production p with two children yields p(_, _).
            // Its name, parentheses, commas and every location come from bogusLoc, because this
            // pattern has no source text of its own.
            return new PprodAppPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PqName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PbogusLoc.invoke(originCtx);
                  }
                }), dcl.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(originCtx));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // foldr works from the right, nesting the wildcards into patternList_more nodes
                // that end in patternList_nil. Two wildcards w1 and w2 give more(w1, comma,
                // more(w2, comma, nil)), and an arity of zero leaves just the nil list.
                return (NPatternList) Pfoldr.invoke(originCtx, new NodeFactory<NPatternList>() {
                  public final NPatternList invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                    return new PpatternList_more(false, Util.demandIndex(args, 0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
                      }
                    }), Util.demandIndex(args, 1), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PbogusLoc.invoke(originCtx);
                      }
                    }));
                  }
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
                  }
                  public final String toString() {
                    return "lambda at silver:compiler:extension:patternmatching:Case.sv:920:20";
                  }
                }, new PpatternList_nil(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PbogusLoc.invoke(originCtx);
                  }
                })), PgenerateWildcards.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The arity is the length of the signature's inputElements.
                    return new Isilver_core_Length_List_a0().getMember_length().invoke(originCtx, new Object[] {((Node) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null).contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)}, null);
                  }
                })));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(originCtx));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PbogusLoc.invoke(originCtx);
              }
            }));
          }
        }));
      }
    };
    // Initializing local hasVar of function silver:compiler:extension:patternmatching:checkNonterminalCompleteness
    // Whether some row starts with a variable or a wildcard.
    PcheckNonterminalCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_917_2_hasVar__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // True exactly when varPatts has at least one row.
        return !Pnull.invoke(originCtx, context.childAsIsLazy(PcheckNonterminalCompleteness.i_varPatts)).booleanValue();
      }
    };
    // Initializing local subcallResult of function silver:compiler:extension:patternmatching:checkNonterminalCompleteness
    // The rows are split by the production they start with. For each production, its rows with
    // the first pattern replaced by its sub-patterns, and the variable rows with the first pattern
    // replaced by as many wildcards, must be complete; the first production for which they are
    // not gives the missing row. When there are variable rows, they alone must also be complete
    // for the productions no row names.
    PcheckNonterminalCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_927_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The result for the variable rows alone, used only when every production group is
        // complete. With no variable rows it is nothing. Otherwise the first column is dropped
        // from each variable row and the remaining columns are checked. A missing row found there
        // gets one wildcard put back in front: if varPatts is [[x, 1]] and that check reports [r],
        // the result is [_, r].
        final Thunk<Object> varResult = new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            if (!((Boolean) context.localAsIs(silver_compiler_extension_patternmatching_Case_sv_917_2_hasVar__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).booleanValue()) {
              return new Pnothing(false);
            }
            final NMaybe rest = PcheckCompleteness.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Ptail.factory, context.childAsIsLazy(PcheckNonterminalCompleteness.i_varPatts)}, null);
              }
            }), context.childAsIsLazy(PcheckNonterminalCompleteness.i_env), context.childAsIsLazy(PcheckNonterminalCompleteness.i_flowEnv));
            if (rest instanceof Pjust) {
              return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // generateWildcards of one gives a one-element list, and its head is the
                      // single wildcard that is put back in front.
                      return Phead.invoke(originCtx, PgenerateWildcards.invoke(originCtx, Integer.valueOf(1)));
                    }
                  }), ((Pjust) rest).getChild__G_0());
                }
              }));
            }
            return new Pnothing(false);
          }
        });
        // Two rows belong to the same group when their head patterns have equal sort keys.
        final NodeFactory<Boolean> sameProduction = new NodeFactory<Boolean>() {
          public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((DecoratedNode) Phead.invoke(originCtx, Util.demandIndex(args, 0))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((DecoratedNode) Phead.invoke(originCtx, Util.demandIndex(args, 1))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
              }
            })}, null);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:928:22";
          }
        };
        // Orders rows by head sort key, so that groupBy below sees all rows of one production next
        // to each other; groupBy only merges neighbours.
        final NodeFactory<Boolean> productionOrder = new NodeFactory<Boolean>() {
          public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return (Boolean) new Isilver_core_Ord_String().getMember_lte().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((DecoratedNode) Phead.invoke(originCtx, Util.demandIndex(args, 0))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((DecoratedNode) Phead.invoke(originCtx, Util.demandIndex(args, 1))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
              }
            })}, null);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:929:23";
          }
        };
        // foldr runs over the groups with varResult as the start value. Each step checks its own
        // group and returns the accumulated result only when that group is complete. The first
        // group in sort order that has a missing row therefore decides the answer, and varResult
        // is reached only when every group passes.
        return Pfoldr.invoke(originCtx, new NodeFactory<Object>() {
          public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            final ConsCell group = (ConsCell) Util.demandIndex(args, 0);
            final DecoratedNode first = (DecoratedNode) Phead.invoke(originCtx, group.head());
            // arity is the number of sub-patterns of the group's first head pattern. Every row of
            // the group is taken to widen by that same amount.
            final Thunk<Integer> arity = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
              public final Integer eval() {
                return (Integer) new Isilver_core_Length_List_a0().getMember_length().invoke(originCtx, new Object[] {first.contextSynthesizedLazy(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
              }
            });
            // The matrix checked for this group is its own rows with the head pattern replaced by
            // its sub-patterns, followed by every variable row with its head replaced by arity
            // wildcards. A variable row [x, 1] under a production with two arguments becomes [_,
            // _, 1].
            final NMaybe groupResult = PcheckCompleteness.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NodeFactory<ConsCell>) Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<ConsCell>() {
                      public final ConsCell invoke(final OriginContext originCtx, final Object[] rowArgs, final Object[] namedArgs) {
                        return ((NodeFactory<ConsCell>) Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((DecoratedNode) Phead.invoke(originCtx, Util.demandIndex(rowArgs, 0))).synthesized(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern);
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return Ptail.invoke(originCtx, Util.demandIndex(rowArgs, 0));
                          }
                        })}, null);
                      }
                      public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
                      }
                      public final String toString() {
                        return "lambda at silver:compiler:extension:patternmatching:Case.sv:933:12";
                      }
                    }, group}, null);
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<ConsCell>() {
                      public final ConsCell invoke(final OriginContext originCtx, final Object[] rowArgs, final Object[] namedArgs) {
                        return ((NodeFactory<ConsCell>) Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<DecoratedNode>() {
                              public final DecoratedNode invoke(final OriginContext originCtx, final Object[] wArgs, final Object[] namedArgs) {
                                // The fresh wildcards are decorated in this call's context with no
                                // inherited attributes, so they are decorated patterns like the
                                // entries of the other rows.
                                return ((NPattern) Util.demandIndex(wArgs, 0)).decorate(context, (Lazy[]) null);
                              }
                              public final TypeRep getType() {
                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
                              }
                              public final String toString() {
                                return "lambda at silver:compiler:extension:patternmatching:Case.sv:935:28";
                              }
                            }, PgenerateWildcards.invoke(originCtx, arity)}, null);
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return Ptail.invoke(originCtx, Util.demandIndex(rowArgs, 0));
                          }
                        })}, null);
                      }
                      public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
                      }
                      public final String toString() {
                        return "lambda at silver:compiler:extension:patternmatching:Case.sv:935:12";
                      }
                    }, context.childAsIsLazy(PcheckNonterminalCompleteness.i_varPatts)}, null);
                  }
                })}, null);
              }
            }), context.childAsIsLazy(PcheckNonterminalCompleteness.i_env), context.childAsIsLazy(PcheckNonterminalCompleteness.i_flowEnv));
            // A complete group defers to the accumulated result, which comes from the groups after
            // it and, in the end, from varResult.
            if (!(groupResult instanceof Pjust)) {
              return Util.demandIndex(args, 1);
            }
            // missingRow is in widened form: arity entries for the production's sub-patterns, then
            // one entry for each later column.
            final Object missingRow = ((Pjust) groupResult).getChild__G_0();
            return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The first arity entries are folded back under the production named by the
                    // group's head sort key, and the remaining entries follow unchanged. For arity
                    // 2 and missingRow [_, q, r], the result is [p(_, q), r], with p being that
                    // sort key.
                    return new PprodAppPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PqName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return PbogusLoc.invoke(originCtx);
                          }
                        }), first.contextSynthesizedLazy(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(originCtx));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // This is the same right fold as the one in allRepresented, applied here
                        // to the taken entries instead of fresh wildcards.
                        return (NPatternList) Pfoldr.invoke(originCtx, new NodeFactory<NPatternList>() {
                  public final NPatternList invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                    return new PpatternList_more(false, Util.demandIndex(args, 0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
                      }
                    }), Util.demandIndex(args, 1), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PbogusLoc.invoke(originCtx);
                      }
                    }));
                  }
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
                  }
                  public final String toString() {
                    return "lambda at silver:compiler:extension:patternmatching:Case.sv:920:20";
                  }
                }, new PpatternList_nil(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PbogusLoc.invoke(originCtx);
                  }
                })), Ptake.invoke(originCtx, arity, missingRow));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(originCtx));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PbogusLoc.invoke(originCtx);
                      }
                    }));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Pdrop with the same arity leaves the entries for the columns after the
                    // first, so no entry is used twice or lost.
                    return Pdrop.invoke(originCtx, arity, missingRow);
                  }
                }));
              }
            }));
          }
          public final TypeRep getType() {
            // The runtime type of the fold step: it takes a group of rows and a Maybe row and
            // gives a Maybe row.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:patternmatching:Case.sv:930:6";
          }
        }, varResult, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The rows of conPatts are sorted, then grouped, so each group holds all the rows for
            // one production.
            return PgroupBy.invoke(originCtx, sameProduction, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PsortBy.invoke(originCtx, productionOrder, context.childAsIsLazy(PcheckNonterminalCompleteness.i_conPatts));
              }
            }));
          }
        }));
      }
    };
    // Initializing local isClosed of function silver:compiler:extension:patternmatching:checkNonterminalCompleteness
    // Whether the nonterminal is declared closed, so that productions beyond the known ones may
    // exist and only a variable row can cover them.
    PcheckNonterminalCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_947_2_isClosed__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The type declaration of the first name in builtTypes is looked up in env. With no
        // declaration the result is false. Otherwise the isClosed attribute of the first
        // declaration found is returned.
        final ConsCell dcls = PgetTypeDcl.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Phead.invoke(originCtx, context.localAsIsLazy(silver_compiler_extension_patternmatching_Case_sv_904_2_builtTypes__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness));
          }
        }), context.childAsIsLazy(PcheckNonterminalCompleteness.i_env));
        return dcls.nil() ? Boolean.FALSE : (Boolean) ((NTypeDclInfo) dcls.head()).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo);
      }
    };
  }
}
