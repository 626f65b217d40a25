/*
 * Wires the silver:rewrite grammar into the runtime. It numbers attribute slots, names them,
 * registers nonterminals and productions, and installs the equations that give silver:core's AST
 * nonterminals a generic traversal, a some-rewrite and annotation bindings. Work runs in three
 * guarded phases, initAllStatics, init and postInit, and each one runs the same phase of six
 * dependency grammars in one fixed order. Slot numbers come from static field initializers that
 * run when the class is first used. Some of them take the next free numbers from counters owned by
 * silver.core.Init, so the two classes share that numbering state. init writes name tables before
 * the dependencies' init and installs equation Lazies after them, and postInit ties each name to
 * its slot in RTTIManager.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;
import common.Util;

/**
 * All members are static, and no instance is ever made. The three boolean flags make each phase
 * run at most once for the loaded class, whatever order or number of calls reaches it.
 */
public class Init {
  /**
   * Nothing in this class ever sets this back to false, so the dependency cascade below runs once
   * at most for the loaded class.
   */
  private static boolean preInit = false;
  /**
   * Does no work of its own beyond the cascade. If this is the first use of the class, the JVM
   * first runs the static field initializers below, which number this grammar's slots and draw
   * numbers from silver.core.Init's counters, loading that class as well if it is not yet loaded.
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
    silver.core.Init.initAllStatics();
    // silver:langutil comes right after silver:core. The pp and pps attribute names that postInit
    // registers on this grammar's nonterminals carry silver:langutil's prefix.
    silver.langutil.Init.initAllStatics();
    silver.langutil.pp.Init.initAllStatics();
    silver.langutil.reflect.Init.initAllStatics();
    silver.reflect.Init.initAllStatics();
    // silver:reflect:util comes last. Its own cascade reaches only silver:core, which this list
    // has already visited first.
    silver.reflect.util.Init.initAllStatics();
  }
  /**
   * This flag is independent of preInit. Running initAllStatics does not mark init as done, and
   * running init does not mark initAllStatics as done.
   */
  private static boolean init = false;
  /**
   * setupInheritedAttributes runs before any dependency's init. It only stores name strings and
   * allocates local tables, at indices that the static field initializers have already fixed. Its
   * targets include tables on silver:core's NAST, NASTs, NNamedAST and NNamedASTs and on the
   * productions PconsAST and PnamedAST.
   */
  public static void init()
  {
    // This is guarded the same way as initAllStatics. A second call, including one reached through
    // a dependency cycle, does nothing.
    if (init) return;
    init = true;
    // This step writes into the occurs arrays of silver:core's nonterminals at slots drawn from
    // silver.core.Init's counters. Those arrays must therefore already be longer than every such
    // slot, or the store throws ArrayIndexOutOfBoundsException.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.langutil.pp.Init.init();
    silver.langutil.reflect.Init.init();
    silver.reflect.Init.init();
    silver.reflect.util.Init.init();
    // Attribute definitions are installed last, after every dependency's init, so the equations
    // this grammar adds to silver:core's AST productions land in tables that already exist.
    initProductionAttributeDefinitions();
  }
  
  /**
   * This is the third flag. postInit is the only phase in this class that calls
   * RTTIManager.registerOccurs.
   */
  private static boolean postInit = false;
  /**
   * The six dependencies finish their postInit in the same order as the other phases before any
   * registration here. Then fifty-one occurrences are registered: thirty-two on this grammar's
   * nine nonterminals and nineteen on silver:core's AST, ASTs, NamedAST and NamedASTs.
   */
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.langutil.pp.Init.postInit();
    silver.langutil.reflect.Init.postInit();
    silver.reflect.Init.postInit();
    silver.reflect.util.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:rewrite:ASTExpr", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_ASTExpr);
    // The slot passed does not say whether the attribute is synthesized or inherited. On ASTExpr,
    // value is synthesized slot 1 after pp at 0, while substitutionEnv is inherited slot 0, the
    // same number that pp has among the synthesized slots.
    RTTIManager.registerOccurs("silver:rewrite:ASTExpr", "silver:rewrite:value", silver_rewrite_value__ON__silver_rewrite_ASTExpr);
    RTTIManager.registerOccurs("silver:rewrite:ASTExpr", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
    // On ASTExprs the four synthesized slots run pps 0, astExprs 1, values 2 and appValues 3.
    // substitutionEnv again takes inherited slot 0.
    RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_ASTExprs);
    RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:astExprs", silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs);
    RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:values", silver_rewrite_values__ON__silver_rewrite_ASTExprs);
    RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:appValues", silver_rewrite_appValues__ON__silver_rewrite_ASTExprs);
    RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs);
    // On NamedASTExpr the synthesized slots are pp 0, namedValue 1 and namedAppValue 2, and
    // substitutionEnv is inherited slot 0.
    RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_NamedASTExpr);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:rewrite:namedValue", silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:rewrite:namedAppValue", silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr);
    // On NamedASTExprs the synthesized slots are pps 0, namedValues 1 and namedAppValues 2, and
    // substitutionEnv is inherited slot 0. So all four expression nonterminals carry
    // substitutionEnv at inherited slot 0.
    RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_NamedASTExprs);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:rewrite:namedValues", silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:rewrite:namedAppValues", silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs);
    // Each of the four pattern nonterminals has matchWith as its one inherited attribute, at slot
    // 0, and substitution among its synthesized ones. On ASTPattern, pp is 0 and substitution is
    // 1.
    RTTIManager.registerOccurs("silver:rewrite:ASTPattern", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_ASTPattern);
    RTTIManager.registerOccurs("silver:rewrite:ASTPattern", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_ASTPattern);
    RTTIManager.registerOccurs("silver:rewrite:ASTPattern", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
    // On ASTPatterns the synthesized slots are pps 0, astPatterns 1 and substitution 2, with
    // matchWith at inherited slot 0.
    RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_ASTPatterns);
    RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:rewrite:astPatterns", silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns);
    RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns);
    RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns);
    // On NamedASTPattern the synthesized slots are pp 0 and substitution 1. NamedASTPatterns below
    // has the same numbering, with pps in place of pp.
    RTTIManager.registerOccurs("silver:rewrite:NamedASTPattern", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_NamedASTPattern);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTPattern", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTPattern", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTPatterns", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTPatterns", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns);
    RTTIManager.registerOccurs("silver:rewrite:NamedASTPatterns", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns);
    // On Strategy, pp 0 and result 1 are synthesized and term 0 is inherited. Every Strategy-typed
    // local in this class is given its term through that inherited slot, and its rewrite is read
    // back through result.
    RTTIManager.registerOccurs("silver:rewrite:Strategy", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_Strategy);
    RTTIManager.registerOccurs("silver:rewrite:Strategy", "silver:rewrite:result", silver_rewrite_result__ON__silver_rewrite_Strategy);
    RTTIManager.registerOccurs("silver:rewrite:Strategy", "silver:rewrite:term", silver_rewrite_term__ON__silver_rewrite_Strategy);
    // From here on, this grammar's attribute names are registered under silver:core's nonterminal
    // names, with slot numbers taken from silver.core.Init's counters rather than from this
    // class's own.
    RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:productionName", silver_rewrite_productionName__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:childStrategies", silver_rewrite_childStrategies__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:annotationStrategies", silver_rewrite_annotationStrategies__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:someStrategy", silver_rewrite_someStrategy__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:traversalResult", silver_rewrite_traversalResult__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:someResult", silver_rewrite_someResult__ON__silver_core_AST);
    // ASTs carries neither productionName nor annotationStrategies. Its childStrategies list is
    // consumed one strategy per element by consAST's equations.
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:childStrategies", silver_rewrite_childStrategies__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:someStrategy", silver_rewrite_someStrategy__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:traversalResult", silver_rewrite_traversalResult__ON__silver_core_ASTs);
    RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:someResult", silver_rewrite_someResult__ON__silver_core_ASTs);
    // NamedAST takes annotationStrategies but not childStrategies, because annotations pick their
    // strategies by name rather than by position.
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:annotationStrategies", silver_rewrite_annotationStrategies__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:someStrategy", silver_rewrite_someStrategy__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:traversalResult", silver_rewrite_traversalResult__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:someResult", silver_rewrite_someResult__ON__silver_core_NamedAST);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:annotationStrategies", silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:someStrategy", silver_rewrite_someStrategy__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:traversalResult", silver_rewrite_traversalResult__ON__silver_core_NamedASTs);
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:someResult", silver_rewrite_someResult__ON__silver_core_NamedASTs);
    // bindings occurs only on NamedASTs. Its pairs are built by consNamedAST's equation straight
    // from each namedAST's children.
    RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:bindings", silver_rewrite_bindings__ON__silver_core_NamedASTs);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__ASTExpr = 0;
  /**
   * The index initializers below take this counter from 0 to 2 (pp, value) and the inherited
   * counter above it from 0 to 1 (substitutionEnv). Unlike the final index fields they feed, the
   * counters stay public and mutable.
   */
  public static int count_syn__ON__ASTExpr = 0;
  public static int count_inh__ON__ASTExprs = 0;
  /**
   * Within this class the initializers take ASTExprs to 4 synthesized slots and 1 inherited slot.
   */
  public static int count_syn__ON__ASTExprs = 0;
  public static int count_inh__ON__NamedASTExpr = 0;
  /**
   * NamedASTExpr reaches 3 synthesized slots and 1 inherited slot from the initializers below.
   */
  public static int count_syn__ON__NamedASTExpr = 0;
  public static int count_inh__ON__NamedASTExprs = 0;
  /**
   * NamedASTExprs also reaches 3 synthesized slots and 1 inherited slot.
   */
  public static int count_syn__ON__NamedASTExprs = 0;
  public static int count_inh__ON__ASTPattern = 0;
  /**
   * ASTPattern reaches 2 synthesized slots (pp, substitution) and 1 inherited slot (matchWith).
   */
  public static int count_syn__ON__ASTPattern = 0;
  public static int count_inh__ON__ASTPatterns = 0;
  /**
   * ASTPatterns reaches 3 synthesized slots and 1 inherited slot.
   */
  public static int count_syn__ON__ASTPatterns = 0;
  public static int count_inh__ON__NamedASTPattern = 0;
  /**
   * NamedASTPattern reaches 2 synthesized slots and 1 inherited slot. NamedASTPatterns below
   * reaches the same.
   */
  public static int count_syn__ON__NamedASTPattern = 0;
  public static int count_inh__ON__NamedASTPatterns = 0;
  public static int count_syn__ON__NamedASTPatterns = 0;
  public static int count_inh__ON__Strategy = 0;
  /**
   * Strategy reaches 2 synthesized slots (pp, result) and 1 inherited slot (term).
   */
  public static int count_syn__ON__Strategy = 0;
  /**
   * Per-production local counters. Only traversal, rewriteASTExpr and some are incremented in this
   * class, each to 1. The locals this grammar adds to silver:core's consAST and namedAST use
   * silver.core.Init's counters instead.
   */
  public static int count_local__ON__silver_rewrite_andASTExpr = 0;
  public static int count_local__ON__silver_rewrite_anyASTExpr = 0;
  public static int count_local__ON__silver_rewrite_appendASTExprs = 0;
  public static int count_local__ON__silver_rewrite_appendASTPatterns = 0;
  public static int count_local__ON__silver_rewrite_appendNamedASTExprs = 0;
  public static int count_local__ON__silver_rewrite_appendNamedASTPatterns = 0;
  public static int count_local__ON__silver_rewrite_applyASTExpr = 0;
  public static int count_local__ON__silver_rewrite_booleanASTPattern = 0;
  public static int count_local__ON__silver_rewrite_choice = 0;
  public static int count_local__ON__silver_rewrite_consASTExpr = 0;
  public static int count_local__ON__silver_rewrite_consASTPattern = 0;
  public static int count_local__ON__silver_rewrite_consListASTExpr = 0;
  public static int count_local__ON__silver_rewrite_consNamedASTExpr = 0;
  public static int count_local__ON__silver_rewrite_consNamedASTPattern = 0;
  public static int count_local__ON__silver_rewrite_divideASTExpr = 0;
  public static int count_local__ON__silver_rewrite_eqeqASTExpr = 0;
  public static int count_local__ON__silver_rewrite_fail = 0;
  public static int count_local__ON__silver_rewrite_floatASTPattern = 0;
  public static int count_local__ON__silver_rewrite_gtASTExpr = 0;
  public static int count_local__ON__silver_rewrite_gteqASTExpr = 0;
  public static int count_local__ON__silver_rewrite_id = 0;
  public static int count_local__ON__silver_rewrite_ifThenElseASTExpr = 0;
  public static int count_local__ON__silver_rewrite_integerASTPattern = 0;
  public static int count_local__ON__silver_rewrite_lengthASTExpr = 0;
  public static int count_local__ON__silver_rewrite_letASTExpr = 0;
  public static int count_local__ON__silver_rewrite_ltASTExpr = 0;
  public static int count_local__ON__silver_rewrite_lteqASTExpr = 0;
  public static int count_local__ON__silver_rewrite_minusASTExpr = 0;
  public static int count_local__ON__silver_rewrite_missingArgASTExpr = 0;
  public static int count_local__ON__silver_rewrite_multiplyASTExpr = 0;
  public static int count_local__ON__silver_rewrite_namedASTExpr = 0;
  public static int count_local__ON__silver_rewrite_namedASTPattern = 0;
  public static int count_local__ON__silver_rewrite_negASTExpr = 0;
  public static int count_local__ON__silver_rewrite_nilASTExpr = 0;
  public static int count_local__ON__silver_rewrite_nilASTPattern = 0;
  public static int count_local__ON__silver_rewrite_nilListASTPattern = 0;
  public static int count_local__ON__silver_rewrite_nilNamedASTExpr = 0;
  public static int count_local__ON__silver_rewrite_nilNamedASTPattern = 0;
  public static int count_local__ON__silver_rewrite_notASTExpr = 0;
  public static int count_local__ON__silver_rewrite_noteAttachmentASTExpr = 0;
  public static int count_local__ON__silver_rewrite_orASTExpr = 0;
  public static int count_local__ON__silver_rewrite_plusASTExpr = 0;
  public static int count_local__ON__silver_rewrite_prodCallASTPattern = 0;
  public static int count_local__ON__silver_rewrite_rec = 0;
  public static int count_local__ON__silver_rewrite_reduce = 0;
  public static int count_local__ON__silver_rewrite_repeat = 0;
  public static int count_local__ON__silver_rewrite_require = 0;
  public static int count_local__ON__silver_rewrite_requireType = 0;
  public static int count_local__ON__silver_rewrite_rewriteASTExpr = 0;
  public static int count_local__ON__silver_rewrite_rewriteRule = 0;
  public static int count_local__ON__silver_rewrite_sequence = 0;
  public static int count_local__ON__silver_rewrite_some = 0;
  public static int count_local__ON__silver_rewrite_stringASTPattern = 0;
  public static int count_local__ON__silver_rewrite_terminalASTExpr = 0;
  public static int count_local__ON__silver_rewrite_toBooleanASTExpr = 0;
  public static int count_local__ON__silver_rewrite_toIntegerASTExpr = 0;
  public static int count_local__ON__silver_rewrite_toStringASTExpr = 0;
  public static int count_local__ON__silver_rewrite_traversal = 0;
  public static int count_local__ON__silver_rewrite_varASTExpr = 0;
  public static int count_local__ON__silver_rewrite_varASTPattern = 0;
  public static int count_local__ON__silver_rewrite_wildASTPattern = 0;

  // Attribute indices
  /**
   * Synthesized and inherited attributes are numbered separately on each nonterminal of this
   * grammar, in the order they are declared.
   */
  public static final int silver_langutil_pp__ON__silver_rewrite_ASTExpr = count_syn__ON__ASTExpr++;
  /**
   * count++ yields the counter's value from before the increment, so pp got 0 and value gets 1.
   * Field initializers run in textual order, so moving a line renumbers the slots. The initializer
   * is not a constant expression, so Java does not inline it into other classes, and they read the
   * field at run time.
   */
  public static final int silver_rewrite_value__ON__silver_rewrite_ASTExpr = count_syn__ON__ASTExpr++;
  /**
   * substitutionEnv takes inherited slot 0 even though value has just taken synthesized slot 1.
   * The two counters advance independently.
   */
  public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr = count_inh__ON__ASTExpr++;
  public static final int silver_langutil_pps__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
  public static final int silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
  public static final int silver_rewrite_values__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
  public static final int silver_rewrite_appValues__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
  /**
   * The inherited counter of ASTExprs is still at 0 here, because only synthesized slots were
   * taken on it before.
   */
  public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs = count_inh__ON__ASTExprs++;
  public static final int silver_langutil_pp__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
  public static final int silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
  public static final int silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
  public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr = count_inh__ON__NamedASTExpr++;
  public static final int silver_langutil_pps__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
  public static final int silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
  public static final int silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
  public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs = count_inh__ON__NamedASTExprs++;
  public static final int silver_langutil_pp__ON__silver_rewrite_ASTPattern = count_syn__ON__ASTPattern++;
  public static final int silver_rewrite_substitution__ON__silver_rewrite_ASTPattern = count_syn__ON__ASTPattern++;
  /**
   * matchWith opens the inherited numbering of ASTPattern at 0, just as substitutionEnv does on
   * each expression nonterminal.
   */
  public static final int silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern = count_inh__ON__ASTPattern++;
  public static final int silver_langutil_pps__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
  public static final int silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
  public static final int silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
  public static final int silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns = count_inh__ON__ASTPatterns++;
  public static final int silver_langutil_pp__ON__silver_rewrite_NamedASTPattern = count_syn__ON__NamedASTPattern++;
  public static final int silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern = count_syn__ON__NamedASTPattern++;
  public static final int silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern = count_inh__ON__NamedASTPattern++;
  public static final int silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns = count_syn__ON__NamedASTPatterns++;
  public static final int silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns = count_syn__ON__NamedASTPatterns++;
  public static final int silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns = count_inh__ON__NamedASTPatterns++;
  public static final int silver_langutil_pp__ON__silver_rewrite_Strategy = count_syn__ON__Strategy++;
  public static final int silver_rewrite_result__ON__silver_rewrite_Strategy = count_syn__ON__Strategy++;
  /**
   * term is the only inherited attribute of Strategy. The equations for Strategy locals index it
   * when they hand a strategy its subject.
   */
  public static final int silver_rewrite_term__ON__silver_rewrite_Strategy = count_inh__ON__Strategy++;
  /**
   * These slots come from counters owned by silver:core's Init. Their values depend on how many
   * attributes were numbered before this class loaded, so they are fixed only for a single run.
   * They carry the generic traversals (traversal and some) and the annotation bindings that
   * patterns match against.
   */
  public static final int silver_rewrite_productionName__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
  /**
   * childStrategies takes the inherited slot right after productionName. Worked example: if
   * silver.core had already numbered k = 3 inherited attributes on AST, these four take 3, 4, 5
   * and 6. Anything that increments the same counter before this class loads shifts all four.
   */
  public static final int silver_rewrite_childStrategies__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
  public static final int silver_rewrite_annotationStrategies__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
  public static final int silver_rewrite_someStrategy__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
  /**
   * Synthesized slots come from silver.core's separate count_syn__ON__AST, so traversalResult and
   * someResult are consecutive there, whatever inherited slots were just taken.
   */
  public static final int silver_rewrite_traversalResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
  public static final int silver_rewrite_someResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
  /**
   * On ASTs only the strategies flow down and only the two results come up. Each side draws from
   * silver.core's counter for ASTs.
   */
  public static final int silver_rewrite_childStrategies__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
  public static final int silver_rewrite_someStrategy__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
  public static final int silver_rewrite_traversalResult__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
  public static final int silver_rewrite_someResult__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
  /**
   * NamedAST receives annotationStrategies and someStrategy as inherited slots and reports
   * traversalResult and someResult.
   */
  public static final int silver_rewrite_annotationStrategies__ON__silver_core_NamedAST = silver.core.Init.count_inh__ON__NamedAST++;
  public static final int silver_rewrite_someStrategy__ON__silver_core_NamedAST = silver.core.Init.count_inh__ON__NamedAST++;
  public static final int silver_rewrite_traversalResult__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
  public static final int silver_rewrite_someResult__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
  /**
   * NamedASTs has the same four occurrences as NamedAST, plus bindings below as a third
   * synthesized slot.
   */
  public static final int silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs = silver.core.Init.count_inh__ON__NamedASTs++;
  public static final int silver_rewrite_someStrategy__ON__silver_core_NamedASTs = silver.core.Init.count_inh__ON__NamedASTs++;
  public static final int silver_rewrite_traversalResult__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
  public static final int silver_rewrite_someResult__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
  /**
   * bindings takes the next synthesized slot on NamedASTs, right after someResult.
   */
  public static final int silver_rewrite_bindings__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
  /**
   * Locals of productions. Those on silver:core's consAST and namedAST are declared by this
   * grammar: each holds a strategy that is decorated with a child of the AST as its term.
   */
  public static final int silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal = count_local__ON__silver_rewrite_traversal++;
  /**
   * st is local slot 0 of rewriteASTExpr and is given a Strategy-sized inherited table in
   * setupInheritedAttributes.
   */
  public static final int silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr = count_local__ON__silver_rewrite_rewriteASTExpr++;
  public static final int silver_rewrite_term__ON__silver_rewrite_some = count_local__ON__silver_rewrite_some++;
  /**
   * childStrategy and someHead take consecutive local slots from silver.core's consAST counter.
   * Their numbers therefore depend on how many consAST locals were numbered before.
   */
  public static final int silver_rewrite_childStrategy__ON__silver_core_consAST = silver.core.Init.count_local__ON__silver_core_consAST++;
  public static final int silver_rewrite_someHead__ON__silver_core_consAST = silver.core.Init.count_local__ON__silver_core_consAST++;
  /**
   * annotationStrategy and someValue take consecutive local slots from silver.core's namedAST
   * counter, in this order.
   */
  public static final int silver_rewrite_annotationStrategy__ON__silver_core_namedAST = silver.core.Init.count_local__ON__silver_core_namedAST++;
  public static final int silver_rewrite_someValue__ON__silver_core_namedAST = silver.core.Init.count_local__ON__silver_core_namedAST++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * This method evaluates nothing and registers nothing. It stores name strings and allocates
   * tables, so it needs from the dependencies only that the arrays it writes into already exist.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:rewrite:ASTExpr
    NASTExpr.occurs_syn[silver_langutil_pp__ON__silver_rewrite_ASTExpr] = "silver:langutil:pp";
    NASTExpr.occurs_syn[silver_rewrite_value__ON__silver_rewrite_ASTExpr] = "silver:rewrite:value";
    // Inherited names go into occurs_inh and synthesized names into occurs_syn, each at its own
    // counter's slot. Writing substitutionEnv into occurs_syn would overwrite pp's entry at index
    // 0.
    NASTExpr.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = "silver:rewrite:substitutionEnv";
    
    // Initializing occurs_syn and occurs_inh for silver:rewrite:ASTExprs
    NASTExprs.occurs_syn[silver_langutil_pps__ON__silver_rewrite_ASTExprs] = "silver:langutil:pps";
    NASTExprs.occurs_syn[silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = "silver:rewrite:astExprs";
    NASTExprs.occurs_syn[silver_rewrite_values__ON__silver_rewrite_ASTExprs] = "silver:rewrite:values";
    NASTExprs.occurs_syn[silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = "silver:rewrite:appValues";
    NASTExprs.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = "silver:rewrite:substitutionEnv";
    
    // Initializing occurs_syn and occurs_inh for silver:rewrite:NamedASTExpr
    NNamedASTExpr.occurs_syn[silver_langutil_pp__ON__silver_rewrite_NamedASTExpr] = "silver:langutil:pp";
    NNamedASTExpr.occurs_syn[silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:namedValue";
    NNamedASTExpr.occurs_syn[silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:namedAppValue";
    NNamedASTExpr.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:substitutionEnv";
    
    // Initializing occurs_syn and occurs_inh for silver:rewrite:NamedASTExprs
    NNamedASTExprs.occurs_syn[silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = "silver:langutil:pps";
    NNamedASTExprs.occurs_syn[silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:namedValues";
    NNamedASTExprs.occurs_syn[silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:namedAppValues";
    NNamedASTExprs.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:substitutionEnv";
    
    // Initializing occurs_syn and occurs_inh for silver:rewrite:ASTPattern
    NASTPattern.occurs_syn[silver_langutil_pp__ON__silver_rewrite_ASTPattern] = "silver:langutil:pp";
    NASTPattern.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = "silver:rewrite:substitution";
    NASTPattern.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = "silver:rewrite:matchWith";
    
    // Initializing occurs_syn and occurs_inh for silver:rewrite:ASTPatterns
    NASTPatterns.occurs_syn[silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = "silver:langutil:pps";
    NASTPatterns.occurs_syn[silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:astPatterns";
    NASTPatterns.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:substitution";
    NASTPatterns.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:matchWith";
    
    // Initializing occurs_syn and occurs_inh for silver:rewrite:NamedASTPattern
    NNamedASTPattern.occurs_syn[silver_langutil_pp__ON__silver_rewrite_NamedASTPattern] = "silver:langutil:pp";
    NNamedASTPattern.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern] = "silver:rewrite:substitution";
    NNamedASTPattern.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern] = "silver:rewrite:matchWith";
    
    // Initializing occurs_syn and occurs_inh for silver:rewrite:NamedASTPatterns
    NNamedASTPatterns.occurs_syn[silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = "silver:langutil:pps";
    NNamedASTPatterns.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = "silver:rewrite:substitution";
    NNamedASTPatterns.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = "silver:rewrite:matchWith";
    
    // Initializing occurs_syn and occurs_inh for silver:rewrite:Strategy
    NStrategy.occurs_syn[silver_langutil_pp__ON__silver_rewrite_Strategy] = "silver:langutil:pp";
    NStrategy.occurs_syn[silver_rewrite_result__ON__silver_rewrite_Strategy] = "silver:rewrite:result";
    NStrategy.occurs_inh[silver_rewrite_term__ON__silver_rewrite_Strategy] = "silver:rewrite:term";
    
    // Initializing occurs_syn and occurs_inh for silver:core:AST
    silver.core.NAST.occurs_inh[silver_rewrite_productionName__ON__silver_core_AST] = "silver:rewrite:productionName";
    silver.core.NAST.occurs_inh[silver_rewrite_childStrategies__ON__silver_core_AST] = "silver:rewrite:childStrategies";
    silver.core.NAST.occurs_inh[silver_rewrite_annotationStrategies__ON__silver_core_AST] = "silver:rewrite:annotationStrategies";
    silver.core.NAST.occurs_inh[silver_rewrite_someStrategy__ON__silver_core_AST] = "silver:rewrite:someStrategy";
    silver.core.NAST.occurs_syn[silver_rewrite_traversalResult__ON__silver_core_AST] = "silver:rewrite:traversalResult";
    silver.core.NAST.occurs_syn[silver_rewrite_someResult__ON__silver_core_AST] = "silver:rewrite:someResult";
    
    // Initializing occurs_syn and occurs_inh for silver:core:ASTs
    silver.core.NASTs.occurs_inh[silver_rewrite_childStrategies__ON__silver_core_ASTs] = "silver:rewrite:childStrategies";
    silver.core.NASTs.occurs_inh[silver_rewrite_someStrategy__ON__silver_core_ASTs] = "silver:rewrite:someStrategy";
    silver.core.NASTs.occurs_syn[silver_rewrite_traversalResult__ON__silver_core_ASTs] = "silver:rewrite:traversalResult";
    silver.core.NASTs.occurs_syn[silver_rewrite_someResult__ON__silver_core_ASTs] = "silver:rewrite:someResult";
    
    // Initializing occurs_syn and occurs_inh for silver:core:NamedAST
    silver.core.NNamedAST.occurs_inh[silver_rewrite_annotationStrategies__ON__silver_core_NamedAST] = "silver:rewrite:annotationStrategies";
    silver.core.NNamedAST.occurs_inh[silver_rewrite_someStrategy__ON__silver_core_NamedAST] = "silver:rewrite:someStrategy";
    silver.core.NNamedAST.occurs_syn[silver_rewrite_traversalResult__ON__silver_core_NamedAST] = "silver:rewrite:traversalResult";
    silver.core.NNamedAST.occurs_syn[silver_rewrite_someResult__ON__silver_core_NamedAST] = "silver:rewrite:someResult";
    
    // Initializing occurs_syn and occurs_inh for silver:core:NamedASTs
    silver.core.NNamedASTs.occurs_inh[silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs] = "silver:rewrite:annotationStrategies";
    silver.core.NNamedASTs.occurs_inh[silver_rewrite_someStrategy__ON__silver_core_NamedASTs] = "silver:rewrite:someStrategy";
    silver.core.NNamedASTs.occurs_syn[silver_rewrite_traversalResult__ON__silver_core_NamedASTs] = "silver:rewrite:traversalResult";
    silver.core.NNamedASTs.occurs_syn[silver_rewrite_someResult__ON__silver_core_NamedASTs] = "silver:rewrite:someResult";
    silver.core.NNamedASTs.occurs_syn[silver_rewrite_bindings__ON__silver_core_NamedASTs] = "silver:rewrite:bindings";
    
    // Initializing occurs_local for silver:rewrite:traversal
    Ptraversal.localInheritedAttributes[silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal] = new Lazy[silver.core.NAST.num_inh_attrs];
    // The local's occurs name is the production's full name, then ":local:", then the local's full
    // name.
    Ptraversal.occurs_local[silver_rewrite_Strategy_sv_89_2_term__ON__silver_rewrite_traversal] = "silver:rewrite:traversal:local:silver:rewrite:Strategy_sv:89:2:term";
    // Initializing occurs_local for silver:rewrite:rewriteASTExpr
    PrewriteASTExpr.localInheritedAttributes[silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = new Lazy[NStrategy.num_inh_attrs];
    PrewriteASTExpr.occurs_local[silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = "silver:rewrite:rewriteASTExpr:local:silver:rewrite:st";
    // Initializing occurs_local for silver:rewrite:some
    Psome.localInheritedAttributes[silver_rewrite_term__ON__silver_rewrite_some] = new Lazy[silver.core.NAST.num_inh_attrs];
    Psome.occurs_local[silver_rewrite_term__ON__silver_rewrite_some] = "silver:rewrite:some:local:silver:rewrite:term";
    // Initializing occurs_local for silver:core:consAST
    silver.core.PconsAST.localInheritedAttributes[silver_rewrite_childStrategy__ON__silver_core_consAST] = new Lazy[NStrategy.num_inh_attrs];
    silver.core.PconsAST.occurs_local[silver_rewrite_childStrategy__ON__silver_core_consAST] = "silver:core:consAST:local:silver:rewrite:childStrategy";
    // Initializing occurs_local for silver:core:consAST
    silver.core.PconsAST.localInheritedAttributes[silver_rewrite_someHead__ON__silver_core_consAST] = new Lazy[NStrategy.num_inh_attrs];
    silver.core.PconsAST.occurs_local[silver_rewrite_someHead__ON__silver_core_consAST] = "silver:core:consAST:local:silver:rewrite:someHead";
    // Initializing occurs_local for silver:core:namedAST
    silver.core.PnamedAST.localInheritedAttributes[silver_rewrite_annotationStrategy__ON__silver_core_namedAST] = new Lazy[NStrategy.num_inh_attrs];
    silver.core.PnamedAST.occurs_local[silver_rewrite_annotationStrategy__ON__silver_core_namedAST] = "silver:core:namedAST:local:silver:rewrite:annotationStrategy";
    // Initializing occurs_local for silver:core:namedAST
    silver.core.PnamedAST.localInheritedAttributes[silver_rewrite_someValue__ON__silver_core_namedAST] = new Lazy[NStrategy.num_inh_attrs];
    silver.core.PnamedAST.occurs_local[silver_rewrite_someValue__ON__silver_core_namedAST] = "silver:core:namedAST:local:silver:rewrite:someValue";
  }

  /**
   * Registers the nine nonterminals, then runs each production's own equation setup and registers
   * its prodleton. After that it installs the substitutionEnv copy equations and the aspect
   * equations on silver:core's productions.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:rewrite:ASTExpr
    RTTIManager.registerNonterminal(NASTExpr.nonterminalton);
    // Initializing nonterminal silver:rewrite:ASTExprs
    RTTIManager.registerNonterminal(NASTExprs.nonterminalton);
    // Initializing nonterminal silver:rewrite:NamedASTExpr
    RTTIManager.registerNonterminal(NNamedASTExpr.nonterminalton);
    // Initializing nonterminal silver:rewrite:NamedASTExprs
    RTTIManager.registerNonterminal(NNamedASTExprs.nonterminalton);
    // Initializing nonterminal silver:rewrite:ASTPattern
    RTTIManager.registerNonterminal(NASTPattern.nonterminalton);
    // Initializing nonterminal silver:rewrite:ASTPatterns
    RTTIManager.registerNonterminal(NASTPatterns.nonterminalton);
    // Initializing nonterminal silver:rewrite:NamedASTPattern
    RTTIManager.registerNonterminal(NNamedASTPattern.nonterminalton);
    // Initializing nonterminal silver:rewrite:NamedASTPatterns
    RTTIManager.registerNonterminal(NNamedASTPatterns.nonterminalton);
    // Initializing nonterminal silver:rewrite:Strategy
    RTTIManager.registerNonterminal(NStrategy.nonterminalton);
    
    // Initializing production silver:rewrite:andASTExpr
    PandASTExpr.initProductionAttributeDefinitions();
    // Each production first fills its own equation tables through its
    // initProductionAttributeDefinitions, and only then is its prodleton handed to
    // RTTIManager.registerProduction.
    RTTIManager.registerProduction(PandASTExpr.prodleton);
    // Initializing production silver:rewrite:anyASTExpr
    PanyASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PanyASTExpr.prodleton);
    // Initializing production silver:rewrite:applyASTExpr
    PapplyASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PapplyASTExpr.prodleton);
    // Initializing production silver:rewrite:booleanASTPattern
    PbooleanASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PbooleanASTPattern.prodleton);
    // Initializing production silver:rewrite:choice
    Pchoice.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pchoice.prodleton);
    // Initializing production silver:rewrite:consASTExpr
    PconsASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsASTExpr.prodleton);
    // Initializing production silver:rewrite:consASTPattern
    PconsASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsASTPattern.prodleton);
    // Initializing production silver:rewrite:consListASTExpr
    PconsListASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsListASTExpr.prodleton);
    // Initializing production silver:rewrite:consNamedASTExpr
    PconsNamedASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsNamedASTExpr.prodleton);
    // Initializing production silver:rewrite:consNamedASTPattern
    PconsNamedASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsNamedASTPattern.prodleton);
    // Initializing production silver:rewrite:divideASTExpr
    PdivideASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdivideASTExpr.prodleton);
    // Initializing production silver:rewrite:eqeqASTExpr
    PeqeqASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PeqeqASTExpr.prodleton);
    // Initializing production silver:rewrite:fail
    Pfail.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pfail.prodleton);
    // Initializing production silver:rewrite:floatASTPattern
    PfloatASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfloatASTPattern.prodleton);
    // Initializing production silver:rewrite:gtASTExpr
    PgtASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgtASTExpr.prodleton);
    // Initializing production silver:rewrite:gteqASTExpr
    PgteqASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgteqASTExpr.prodleton);
    // Initializing production silver:rewrite:id
    Pid.initProductionAttributeDefinitions();
    // id is the strategy that namedAST falls back to in its annotationStrategy equation below,
    // built there with new Pid(false).
    RTTIManager.registerProduction(Pid.prodleton);
    // Initializing production silver:rewrite:ifThenElseASTExpr
    PifThenElseASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PifThenElseASTExpr.prodleton);
    // Initializing production silver:rewrite:integerASTPattern
    PintegerASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PintegerASTPattern.prodleton);
    // Initializing production silver:rewrite:lengthASTExpr
    PlengthASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlengthASTExpr.prodleton);
    // Initializing production silver:rewrite:letASTExpr
    PletASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PletASTExpr.prodleton);
    // Initializing production silver:rewrite:ltASTExpr
    PltASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PltASTExpr.prodleton);
    // Initializing production silver:rewrite:lteqASTExpr
    PlteqASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlteqASTExpr.prodleton);
    // Initializing production silver:rewrite:minusASTExpr
    PminusASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PminusASTExpr.prodleton);
    // Initializing production silver:rewrite:missingArgASTExpr
    PmissingArgASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmissingArgASTExpr.prodleton);
    // Initializing production silver:rewrite:multiplyASTExpr
    PmultiplyASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmultiplyASTExpr.prodleton);
    // Initializing production silver:rewrite:namedASTExpr
    PnamedASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnamedASTExpr.prodleton);
    // Initializing production silver:rewrite:namedASTPattern
    PnamedASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnamedASTPattern.prodleton);
    // Initializing production silver:rewrite:negASTExpr
    PnegASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnegASTExpr.prodleton);
    // Initializing production silver:rewrite:nilASTExpr
    PnilASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilASTExpr.prodleton);
    // Initializing production silver:rewrite:nilASTPattern
    PnilASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilASTPattern.prodleton);
    // Initializing production silver:rewrite:nilListASTPattern
    PnilListASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilListASTPattern.prodleton);
    // Initializing production silver:rewrite:nilNamedASTExpr
    PnilNamedASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilNamedASTExpr.prodleton);
    // Initializing production silver:rewrite:nilNamedASTPattern
    PnilNamedASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilNamedASTPattern.prodleton);
    // Initializing production silver:rewrite:notASTExpr
    PnotASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnotASTExpr.prodleton);
    // Initializing production silver:rewrite:noteAttachmentASTExpr
    PnoteAttachmentASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnoteAttachmentASTExpr.prodleton);
    // Initializing production silver:rewrite:orASTExpr
    PorASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PorASTExpr.prodleton);
    // Initializing production silver:rewrite:plusASTExpr
    PplusASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PplusASTExpr.prodleton);
    // Initializing production silver:rewrite:prodCallASTPattern
    PprodCallASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PprodCallASTPattern.prodleton);
    // Initializing production silver:rewrite:rec
    Prec.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Prec.prodleton);
    // Initializing production silver:rewrite:reduce
    Preduce.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Preduce.prodleton);
    // Initializing production silver:rewrite:repeat
    Prepeat.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Prepeat.prodleton);
    // Initializing production silver:rewrite:require
    Prequire.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Prequire.prodleton);
    // Initializing production silver:rewrite:requireType
    PrequireType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrequireType.prodleton);
    // Initializing production silver:rewrite:rewriteASTExpr
    PrewriteASTExpr.initProductionAttributeDefinitions();
    // rewriteASTExpr owns the local st, whose table setupInheritedAttributes allocated before this
    // call.
    RTTIManager.registerProduction(PrewriteASTExpr.prodleton);
    // Initializing production silver:rewrite:rewriteRule
    PrewriteRule.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrewriteRule.prodleton);
    // Initializing production silver:rewrite:sequence
    Psequence.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Psequence.prodleton);
    // Initializing production silver:rewrite:some
    Psome.initProductionAttributeDefinitions();
    // some owns the AST-typed local term allocated in setupInheritedAttributes.
    RTTIManager.registerProduction(Psome.prodleton);
    // Initializing production silver:rewrite:stringASTPattern
    PstringASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstringASTPattern.prodleton);
    // Initializing production silver:rewrite:terminalASTExpr
    PterminalASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PterminalASTExpr.prodleton);
    // Initializing production silver:rewrite:toBooleanASTExpr
    PtoBooleanASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtoBooleanASTExpr.prodleton);
    // Initializing production silver:rewrite:toIntegerASTExpr
    PtoIntegerASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtoIntegerASTExpr.prodleton);
    // Initializing production silver:rewrite:toStringASTExpr
    PtoStringASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtoStringASTExpr.prodleton);
    // Initializing production silver:rewrite:traversal
    Ptraversal.initProductionAttributeDefinitions();
    // traversal owns the AST-typed local whose table was allocated in setupInheritedAttributes.
    RTTIManager.registerProduction(Ptraversal.prodleton);
    // Initializing production silver:rewrite:varASTExpr
    PvarASTExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PvarASTExpr.prodleton);
    // Initializing production silver:rewrite:varASTPattern
    PvarASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PvarASTPattern.prodleton);
    // Initializing production silver:rewrite:wildASTPattern
    PwildASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwildASTPattern.prodleton);
    
    // Copies of the inherited attribute silver:rewrite:substitutionEnv: every child that is an
    // expression or a list of them is evaluated in the bindings its parent inherited, unless the
    // production gives it other bindings (letASTExpr's body, consNamedASTExpr's tail).
    final Lazy substitutionEnvFromASTExpr = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // A child's inherited equation is evaluated with the parent's decorated node as context,
        // so this reads the parent's own substitutionEnv. Which of the four Lazies is used depends
        // on the parent's nonterminal, while the table index is always the child's slot.
        return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
      }
    };
    // This one is used where the parent is an ASTExprs, that is, for consASTExpr's head and tail.
    final Lazy substitutionEnvFromASTExprs = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs);
      }
    };
    // This one is used where the parent is a NamedASTExpr, for namedASTExpr's value child.
    final Lazy substitutionEnvFromNamedASTExpr = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr);
      }
    };
    // This one is used where the parent is a NamedASTExprs, for consNamedASTExpr's head.
    final Lazy substitutionEnvFromNamedASTExprs = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs);
      }
    };
    // andASTExpr is an ASTExpr with two ASTExpr children, a and b. Both read the parent's
    // substitutionEnv unchanged, and one shared Lazy instance serves both slots.
    PandASTExpr.childInheritedAttributes[PandASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PandASTExpr.childInheritedAttributes[PandASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PapplyASTExpr.childInheritedAttributes[PapplyASTExpr.i_f][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    // The child args is an ASTExprs, so the table index is ASTExprs's substitutionEnv slot. The
    // parent is an ASTExpr, so the value comes from substitutionEnvFromASTExpr. Both slots are 0,
    // but only the named constants keep this right if either nonterminal gains an earlier
    // inherited attribute.
    PapplyASTExpr.childInheritedAttributes[PapplyASTExpr.i_args][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = substitutionEnvFromASTExpr;
    // namedArgs is a NamedASTExprs child of an ASTExpr, so it is indexed by the NamedASTExprs slot
    // and fed from the ASTExpr's bindings.
    PapplyASTExpr.childInheritedAttributes[PapplyASTExpr.i_namedArgs][silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = substitutionEnvFromASTExpr;
    // consASTExpr's parent is an ASTExprs. Its head, an ASTExpr, and its tail, an ASTExprs, both
    // take the list's bindings.
    PconsASTExpr.childInheritedAttributes[PconsASTExpr.i_h][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExprs;
    PconsASTExpr.childInheritedAttributes[PconsASTExpr.i_t][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = substitutionEnvFromASTExprs;
    // consListASTExpr is itself an ASTExpr, and both its head and its tail are indexed as ASTExpr
    // children.
    PconsListASTExpr.childInheritedAttributes[PconsListASTExpr.i_h][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PconsListASTExpr.childInheritedAttributes[PconsListASTExpr.i_t][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    // Only the head of consNamedASTExpr gets a copy here. It is a NamedASTExpr child fed from the
    // NamedASTExprs parent.
    PconsNamedASTExpr.childInheritedAttributes[PconsNamedASTExpr.i_h][silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr] = substitutionEnvFromNamedASTExprs;
    PdivideASTExpr.childInheritedAttributes[PdivideASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PdivideASTExpr.childInheritedAttributes[PdivideASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PeqeqASTExpr.childInheritedAttributes[PeqeqASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PeqeqASTExpr.childInheritedAttributes[PeqeqASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PgtASTExpr.childInheritedAttributes[PgtASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PgtASTExpr.childInheritedAttributes[PgtASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PgteqASTExpr.childInheritedAttributes[PgteqASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PgteqASTExpr.childInheritedAttributes[PgteqASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    // ifThenElseASTExpr gives its condition and both branches the same bindings, so a branch can
    // refer to variables bound outside the conditional.
    PifThenElseASTExpr.childInheritedAttributes[PifThenElseASTExpr.i_c][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PifThenElseASTExpr.childInheritedAttributes[PifThenElseASTExpr.i_t][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PifThenElseASTExpr.childInheritedAttributes[PifThenElseASTExpr.i_e][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PlengthASTExpr.childInheritedAttributes[PlengthASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PltASTExpr.childInheritedAttributes[PltASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PltASTExpr.childInheritedAttributes[PltASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PlteqASTExpr.childInheritedAttributes[PlteqASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PlteqASTExpr.childInheritedAttributes[PlteqASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PminusASTExpr.childInheritedAttributes[PminusASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PminusASTExpr.childInheritedAttributes[PminusASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PmultiplyASTExpr.childInheritedAttributes[PmultiplyASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PmultiplyASTExpr.childInheritedAttributes[PmultiplyASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    // namedASTExpr is a NamedASTExpr whose value child v is an ASTExpr, so v is indexed by
    // ASTExpr's slot and fed by substitutionEnvFromNamedASTExpr.
    PnamedASTExpr.childInheritedAttributes[PnamedASTExpr.i_v][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromNamedASTExpr;
    PnegASTExpr.childInheritedAttributes[PnegASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PnotASTExpr.childInheritedAttributes[PnotASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PnoteAttachmentASTExpr.childInheritedAttributes[PnoteAttachmentASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PnoteAttachmentASTExpr.childInheritedAttributes[PnoteAttachmentASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PorASTExpr.childInheritedAttributes[PorASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PorASTExpr.childInheritedAttributes[PorASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PplusASTExpr.childInheritedAttributes[PplusASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PplusASTExpr.childInheritedAttributes[PplusASTExpr.i_b][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    // rewriteASTExpr gives both children, s and e, the parent's bindings through the ASTExpr slot.
    PrewriteASTExpr.childInheritedAttributes[PrewriteASTExpr.i_s][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PrewriteASTExpr.childInheritedAttributes[PrewriteASTExpr.i_e][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    // terminalASTExpr gives its lexeme and location children the bindings through the ASTExpr slot
    // as well.
    PterminalASTExpr.childInheritedAttributes[PterminalASTExpr.i_lexeme][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PterminalASTExpr.childInheritedAttributes[PterminalASTExpr.i_location][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PtoBooleanASTExpr.childInheritedAttributes[PtoBooleanASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PtoIntegerASTExpr.childInheritedAttributes[PtoIntegerASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    PtoStringASTExpr.childInheritedAttributes[PtoStringASTExpr.i_a][silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = substitutionEnvFromASTExpr;
    
    // Defaults for nonterminal silver:core:AST
    // Only a nonterminalAST names a production, so traversal fails on every other AST.
    silver.core.NAST.defaultSynthesizedAttributes[silver_rewrite_traversalResult__ON__silver_core_AST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    // Primitive values and terminals have no subterms, so some fails on them.
    silver.core.NAST.defaultSynthesizedAttributes[silver_rewrite_someResult__ON__silver_core_AST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    
    // Aspect equations for prod silver:core:nonterminalAST
    silver.core.PnonterminalAST.childInheritedAttributes[1][silver_rewrite_childStrategies__ON__silver_core_ASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_childStrategies__ON__silver_core_AST);
      }
    };
    // The annotations receive the whole annotationStrategies list, and each namedAST then picks
    // its own strategy by name.
    silver.core.PnonterminalAST.childInheritedAttributes[2][silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_annotationStrategies__ON__silver_core_AST);
      }
    };
    // One someStrategy goes to both the children and the annotations, so some can rewrite a
    // subterm on either side.
    silver.core.PnonterminalAST.childInheritedAttributes[1][silver_rewrite_someStrategy__ON__silver_core_ASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_someStrategy__ON__silver_core_AST);
      }
    };
    // This is the annotation side of the same someStrategy copy. Its slot index is NamedASTs's,
    // and its value is AST's inherited someStrategy.
    silver.core.PnonterminalAST.childInheritedAttributes[2][silver_rewrite_someStrategy__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_someStrategy__ON__silver_core_AST);
      }
    };
    // The term is rebuilt only when its production is the one the traversal names. The children
    // and annotations are then rewritten by their strategies, and a failure of any fails the
    // traversal.
    silver.core.PnonterminalAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__silver_core_AST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Compares productionName with the name child using the String Eq instance. Only on a
        // match are the children's and annotations' traversal results demanded. map applies a
        // curried factory to the children's result, and ap then feeds it the annotations' result.
        // Example: just cs and just as give just nonterminalAST(name, cs, as); if either is
        // nothing, the result is nothing.
        return ((java.lang.Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_rewrite_productionName__ON__silver_core_AST), context.childAsIsLazy(0)}, null)).booleanValue() ? new silver.core.Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<common.NodeFactory<silver.core.NAST>>() {
              @Override
              public final common.NodeFactory<silver.core.NAST> invoke(final common.OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
                return new common.NodeFactory<silver.core.NAST>() {
                  @Override
                  public final silver.core.NAST invoke(final common.OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
                    // The rebuilt node keeps the name child as it was and takes the rewritten
                    // children as the outer argument and the rewritten annotations as the inner
                    // argument.
                    return new silver.core.PnonterminalAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), Util.demandIndex(outerArgs, 0), Util.demandIndex(innerArgs, 0));
                  }
                  @Override
                  public final common.TypeRep getType() {
                    // The inner factory reports the type NamedASTs to AST, since the children have
                    // already been applied when it is made.
                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:NamedASTs")), new common.BaseTypeRep("silver:core:AST"));
                  }
                  @Override
                  public final String toString() {
                    return "lambda at silver:rewrite:Strategy.sv:96:6";
                  }
                };
              }
              @Override
              public final common.TypeRep getType() {
                // The outer factory reports the type ASTs to (NamedASTs to AST), matching the
                // two-step application by map and then ap.
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:ASTs")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:NamedASTs")), new common.BaseTypeRep("silver:core:AST")));
              }
              @Override
              public final String toString() {
                return "lambda at silver:rewrite:Strategy.sv:96:6";
              }
            }, context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_traversalResult__ON__silver_core_ASTs)}, null);
          }
        }), context.childDecoratedSynthesizedLazy(2, Init.silver_rewrite_traversalResult__ON__silver_core_NamedASTs)}, null) : new silver.core.Pnothing(false);
      }
    };
    // Children and annotations that the strategy did not rewrite are kept as they were.
    silver.core.PnonterminalAST.synthesizedAttributes[silver_rewrite_someResult__ON__silver_core_AST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The || tests the children first and skips the annotations' test once the children have
        // changed, but the rebuild demands both results through fromMaybe. Example: children just
        // cs2 and annotations nothing give just nonterminalAST(name, cs2, original annotations).
        // Both nothing gives nothing, so some fails when no subterm changed.
        return (((java.lang.Boolean) ((silver.core.NMaybe) context.childDecorated(1).synthesized(Init.silver_rewrite_someResult__ON__silver_core_ASTs)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() || ((java.lang.Boolean) ((silver.core.NMaybe) context.childDecorated(2).synthesized(Init.silver_rewrite_someResult__ON__silver_core_NamedASTs)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) ? new silver.core.Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.PnonterminalAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // When the children's someResult is nothing, fromMaybe returns the original child
                // list, passed undecorated, so unchanged children survive as they were.
                return silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_someResult__ON__silver_core_ASTs));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childDecoratedSynthesizedLazy(2, Init.silver_rewrite_someResult__ON__silver_core_NamedASTs));
              }
            }));
          }
        })) : new silver.core.Pnothing(false);
      }
    };
    
    // Aspect equations for prod silver:core:listAST
    silver.core.PlistAST.childInheritedAttributes[0][silver_rewrite_someStrategy__ON__silver_core_ASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_someStrategy__ON__silver_core_AST);
      }
    };
    // The elements of a list are its subterms.
    silver.core.PlistAST.synthesizedAttributes[silver_rewrite_someResult__ON__silver_core_AST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.core.NAST>() {
          @Override
          public final silver.core.NAST invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return new silver.core.PlistAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Util.demandIndex(args, 0));
          }
          @Override
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:ASTs")), new common.BaseTypeRep("silver:core:AST"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:rewrite:Strategy.sv:213:6";
          }
        }, context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_someResult__ON__silver_core_ASTs)}, null);
      }
    };
    
    // Aspect equations for prod silver:core:consAST
    // The strategy for this child is the first of the remaining child strategies.
    silver.core.PconsAST.localAttributes[silver_rewrite_childStrategy__ON__silver_core_consAST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_rewrite_childStrategies__ON__silver_core_ASTs));
      }
    };
    // The head child, taken as is, becomes the strategy's term, so the local's result is the
    // rewrite of that one child.
    silver.core.PconsAST.localInheritedAttributes[silver_rewrite_childStrategy__ON__silver_core_consAST][silver_rewrite_term__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
    };
    // Unlike childStrategy, someHead is the whole someStrategy, and it is applied to every element
    // in turn.
    silver.core.PconsAST.localAttributes[silver_rewrite_someHead__ON__silver_core_consAST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_someStrategy__ON__silver_core_ASTs);
      }
    };
    // someHead is decorated with the same head child as childStrategy, each through its own local
    // table.
    silver.core.PconsAST.localInheritedAttributes[silver_rewrite_someHead__ON__silver_core_consAST][silver_rewrite_term__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
    };
    // The tail child gets the rest of the list, or nil when the list is already empty, instead of
    // calling tail on it. Example: children a, b, c with strategies [s1, s2] give a s1 and b s2,
    // and c's consAST sees an empty list.
    silver.core.PconsAST.childInheritedAttributes[1][silver_rewrite_childStrategies__ON__silver_core_ASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((java.lang.Boolean) silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_rewrite_childStrategies__ON__silver_core_ASTs))).booleanValue() ? common.ConsCell.nil : silver.core.Ptail.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_rewrite_childStrategies__ON__silver_core_ASTs));
      }
    };
    // The same someStrategy is handed on unchanged to the rest of the list.
    silver.core.PconsAST.childInheritedAttributes[1][silver_rewrite_someStrategy__ON__silver_core_ASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_someStrategy__ON__silver_core_ASTs);
      }
    };
    // More children than strategies fails the traversal.
    silver.core.PconsAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__silver_core_ASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Continuing the example, the list is null at c, so the result there is nothing, and ap
        // carries that nothing up through b and a, failing the whole list. Otherwise the head's
        // result and the tail's traversalResult must both be just for the cons to be rebuilt.
        return ((java.lang.Boolean) silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_rewrite_childStrategies__ON__silver_core_ASTs))).booleanValue() ? new silver.core.Pnothing(false) : new silver.core.Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<common.NodeFactory<silver.core.NASTs>>() {
              @Override
              public final common.NodeFactory<silver.core.NASTs> invoke(final common.OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
                return new common.NodeFactory<silver.core.NASTs>() {
                  @Override
                  public final silver.core.NASTs invoke(final common.OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
                    // outerArgs holds the rewritten head, from map, and innerArgs holds the
                    // rewritten tail, from ap.
                    return new silver.core.PconsAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Util.demandIndex(outerArgs, 0), Util.demandIndex(innerArgs, 0));
                  }
                  @Override
                  public final common.TypeRep getType() {
                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:ASTs")), new common.BaseTypeRep("silver:core:ASTs"));
                  }
                  @Override
                  public final String toString() {
                    return "lambda at silver:rewrite:Strategy.sv:225:6";
                  }
                };
              }
              @Override
              public final common.TypeRep getType() {
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:AST")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:ASTs")), new common.BaseTypeRep("silver:core:ASTs")));
              }
              @Override
              public final String toString() {
                return "lambda at silver:rewrite:Strategy.sv:225:6";
              }
            }, context.localDecorated(Init.silver_rewrite_childStrategy__ON__silver_core_consAST).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy)}, null);
          }
        }), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_traversalResult__ON__silver_core_ASTs)}, null);
      }
    };
    // Example: for elements [a, b], where the strategy fails on a and rewrites b to b2, the result
    // is just [a, b2]. When it fails on every element the result is nothing, because nilAST's
    // someResult is nothing and the || never sees a just.
    silver.core.PconsAST.synthesizedAttributes[silver_rewrite_someResult__ON__silver_core_ASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (((java.lang.Boolean) ((silver.core.NMaybe) context.localDecorated(Init.silver_rewrite_someHead__ON__silver_core_consAST).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() || ((java.lang.Boolean) ((silver.core.NMaybe) context.childDecorated(1).synthesized(Init.silver_rewrite_someResult__ON__silver_core_ASTs)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) ? new silver.core.Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.PconsAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The head falls back to the head child taken as is, while the tail falls back to
                // the undecorated tail child.
                return silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.localDecorated(Init.silver_rewrite_someHead__ON__silver_core_consAST).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_someResult__ON__silver_core_ASTs));
              }
            }));
          }
        })) : new silver.core.Pnothing(false);
      }
    };
    
    // Aspect equations for prod silver:core:nilAST
    // More strategies than children fails the traversal.
    silver.core.PnilAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__silver_core_ASTs] = new common.Lazy() {
      // Example: two children and three strategies reach nilAST with one strategy left, giving
      // nothing. Equal counts reach it with an empty list and give just nilAST.
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((java.lang.Boolean) silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_rewrite_childStrategies__ON__silver_core_ASTs))).booleanValue() ? new silver.core.Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.PnilAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
          }
        })) : new silver.core.Pnothing(false);
      }
    };
    // An empty list never reports a change, and this is what makes some fail on a list none of
    // whose elements the strategy rewrote.
    silver.core.PnilAST.synthesizedAttributes[silver_rewrite_someResult__ON__silver_core_ASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    
    // Aspect equations for prod silver:core:consNamedAST
    silver.core.PconsNamedAST.childInheritedAttributes[0][silver_rewrite_annotationStrategies__ON__silver_core_NamedAST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs);
      }
    };
    silver.core.PconsNamedAST.childInheritedAttributes[1][silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs);
      }
    };
    // someStrategy reaches every annotation unchanged, just as it reaches every element of an
    // ASTs.
    silver.core.PconsNamedAST.childInheritedAttributes[0][silver_rewrite_someStrategy__ON__silver_core_NamedAST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_someStrategy__ON__silver_core_NamedASTs);
      }
    };
    silver.core.PconsNamedAST.childInheritedAttributes[1][silver_rewrite_someStrategy__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_someStrategy__ON__silver_core_NamedASTs);
      }
    };
    // Rebuilds the annotation list only when every annotation's traversal succeeds. There is no
    // count check, and nilNamedAST always yields just. A strategy naming an annotation that is
    // absent is never looked up and causes no failure.
    silver.core.PconsNamedAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<common.NodeFactory<silver.core.NNamedASTs>>() {
              @Override
              public final common.NodeFactory<silver.core.NNamedASTs> invoke(final common.OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
                return new common.NodeFactory<silver.core.NNamedASTs>() {
                  @Override
                  public final silver.core.NNamedASTs invoke(final common.OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
                    // As in consAST, outerArgs is the rewritten head annotation and innerArgs is
                    // the rewritten tail.
                    return new silver.core.PconsNamedAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Util.demandIndex(outerArgs, 0), Util.demandIndex(innerArgs, 0));
                  }
                  @Override
                  public final common.TypeRep getType() {
                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:NamedASTs")), new common.BaseTypeRep("silver:core:NamedASTs"));
                  }
                  @Override
                  public final String toString() {
                    return "lambda at silver:rewrite:Strategy.sv:241:6";
                  }
                };
              }
              @Override
              public final common.TypeRep getType() {
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:NamedAST")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:NamedASTs")), new common.BaseTypeRep("silver:core:NamedASTs")));
              }
              @Override
              public final String toString() {
                return "lambda at silver:rewrite:Strategy.sv:241:6";
              }
            }, context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_traversalResult__ON__silver_core_NamedAST)}, null);
          }
        }), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_traversalResult__ON__silver_core_NamedASTs)}, null);
      }
    };
    // Same shape as consAST's someResult: the result is just when at least one annotation changed,
    // and unchanged ones fall back to their original undecorated form.
    silver.core.PconsNamedAST.synthesizedAttributes[silver_rewrite_someResult__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (((java.lang.Boolean) ((silver.core.NMaybe) context.childDecorated(0).synthesized(Init.silver_rewrite_someResult__ON__silver_core_NamedAST)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() || ((java.lang.Boolean) ((silver.core.NMaybe) context.childDecorated(1).synthesized(Init.silver_rewrite_someResult__ON__silver_core_NamedASTs)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) ? new silver.core.Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.PconsNamedAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_someResult__ON__silver_core_NamedAST));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_someResult__ON__silver_core_NamedASTs));
              }
            }));
          }
        })) : new silver.core.Pnothing(false);
      }
    };
    // The bindings are the (name, value) pairs of the annotations, in order. Annotation patterns
    // look their names up here.
    silver.core.PconsNamedAST.synthesizedAttributes[silver_rewrite_bindings__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Builds the list lazily: the head pair comes from a pattern match on the first
        // annotation, followed by the tail's bindings.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The scrutinee is the decorated head child, and it is demanded only when the pair
            // itself is.
            final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
              public final common.DecoratedNode eval() {
                return context.childDecorated(0);
              }
            });
            // The failure thunk is evaluated only when neither the head nor any node it forwards
            // to is a namedAST. It then raises an error with a fixed message instead of returning
            // a pair.
            final common.Thunk<silver.core.NPair> matchFail = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
              public final silver.core.NPair eval() {
                return common.Util.<silver.core.NPair>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:41:6\n")));
              }
            });
            return new common.PatternLazy<common.DecoratedNode, silver.core.NPair>() {
              public final silver.core.NPair eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                // Each pass tests the current node. A namedAST yields the pair; otherwise the loop
                // follows the node's forward and tests again. A head that forwards once to a
                // namedAST is matched on the second pass.
                while (true) {
                  final common.DecoratedNode scrutinee = scrutineeIter;
                  if (scrutinee.getNode() instanceof silver.core.PnamedAST) {
                    // The pair holds the annotation's name and its value undecorated.
                    return new silver.core.Ppair(false, scrutinee.childAsIsLazy(0), common.Thunk.transformUndecorate(scrutinee.childDecoratedLazy(1)));
                  }
                  // A node with no forward ends the search, so the loop cannot spin without making
                  // progress.
                  if (!scrutineeIter.getNode().hasForward()) {
                    return matchFail.eval();
                  }
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, matchExpr.eval());
          }
        }), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_bindings__ON__silver_core_NamedASTs));
      }
    };
    
    // Aspect equations for prod silver:core:nilNamedAST
    silver.core.PnilNamedAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // An empty annotation list always traverses to just an empty list, whatever strategies
        // remain unused.
        return new silver.core.Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.PnilNamedAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
          }
        }));
      }
    };
    silver.core.PnilNamedAST.synthesizedAttributes[silver_rewrite_someResult__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // As with nilAST, an empty annotation list never counts as changed.
        return new silver.core.Pnothing(false);
      }
    };
    silver.core.PnilNamedAST.synthesizedAttributes[silver_rewrite_bindings__ON__silver_core_NamedASTs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Here the bindings list ends, so a list of n annotations yields exactly n pairs.
        return common.ConsCell.nil;
      }
    };
    
    // Aspect equations for prod silver:core:namedAST
    // An annotation without a strategy of its own is kept by id.
    silver.core.PnamedAST.localAttributes[silver_rewrite_annotationStrategy__ON__silver_core_namedAST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Looks the annotation's name (child 0) up in annotationStrategies using String equality.
        // A missing name gives nothing, and fromMaybe then supplies a fresh id strategy. Example:
        // strategies [("location", s)] give s to an annotation named location and id to any other.
        return silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pid(false);
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.core.Plookup.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_rewrite_annotationStrategies__ON__silver_core_NamedAST));
          }
        }));
      }
    };
    // The chosen strategy is decorated with the annotation's value (child 1) as its term.
    silver.core.PnamedAST.localInheritedAttributes[silver_rewrite_annotationStrategy__ON__silver_core_namedAST][silver_rewrite_term__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(1);
      }
    };
    // someValue is the shared someStrategy, decorated with this annotation's value.
    silver.core.PnamedAST.localAttributes[silver_rewrite_someValue__ON__silver_core_namedAST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_rewrite_someStrategy__ON__silver_core_NamedAST);
      }
    };
    silver.core.PnamedAST.localInheritedAttributes[silver_rewrite_someValue__ON__silver_core_namedAST][silver_rewrite_term__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(1);
      }
    };
    // Maps the namedAST constructor, with the name kept, over the strategy's result: just v2
    // becomes just namedAST(name, v2). A nothing here makes consNamedAST's ap fail the whole
    // annotation list, and with it nonterminalAST's traversal.
    silver.core.PnamedAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__silver_core_NamedAST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.core.NNamedAST>() {
          @Override
          public final silver.core.NNamedAST invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return new silver.core.PnamedAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), Util.demandIndex(args, 0));
          }
          @Override
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:AST")), new common.BaseTypeRep("silver:core:NamedAST"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:rewrite:Strategy.sv:252:6";
          }
        }, context.localDecorated(Init.silver_rewrite_annotationStrategy__ON__silver_core_namedAST).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy)}, null);
      }
    };
    // Same shape, using someStrategy's result. Here a nothing only means that this annotation did
    // not change, and consNamedAST's fromMaybe then keeps the original.
    silver.core.PnamedAST.synthesizedAttributes[silver_rewrite_someResult__ON__silver_core_NamedAST] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.core.NNamedAST>() {
          @Override
          public final silver.core.NNamedAST invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return new silver.core.PnamedAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), Util.demandIndex(args, 0));
          }
          @Override
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:AST")), new common.BaseTypeRep("silver:core:NamedAST"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:rewrite:Strategy.sv:260:6";
          }
        }, context.localDecorated(Init.silver_rewrite_someValue__ON__silver_core_namedAST).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy)}, null);
      }
    };
    
  }
}
