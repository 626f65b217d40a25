/*
 * Sets up the let expression grammar in three phases, each guarded by its own flag so that it runs
 * at most once. Loading the class numbers the attribute slots of LetAssigns and AssignExpr from
 * per-nonterminal counters, so every phase sees the same numbering. init writes each slot's
 * attribute name into occurs_inh or occurs_syn, initializes the dependency grammars, and then
 * installs and registers the nonterminals, terminals and productions. postInit lets the
 * dependencies finish first and then registers each occurrence of an attribute on the two
 * nonterminals by name and slot index.
 */
package silver.compiler.modification.let_fix;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Static setup of the grammar silver:compiler:modification:let_fix: the counters of the
 * nonterminals and productions of let expressions, and their registration.
 */
public class Init {
  /**
   * preInit, init and postInit are independent flags: finishing one phase does not mark the others
   * done, so each phase must be called on its own.
   */
  private static boolean preInit = false;
  /**
   * Only the dependency grammars are touched here; this grammar's own tables are not written until
   * init.
   */
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    preInit = true;
    // Dependencies are visited in this order: silver.core, then type syntax, env, core,
    // typechecking and flow env. init and postInit repeat the same order.
    silver.core.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
  }
  /**
   * The flag is set before anything else, so a call that comes back through a dependency returns
   * at once.
   */
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // This runs before the dependencies' init. It only writes attribute names into this grammar's
    // own NLetAssigns and NAssignExpr arrays, at indices fixed when the class loaded, and it reads
    // nothing from the dependencies.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    // This runs last, once every dependency grammar has done its own init.
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    // A repeat call, or one that comes back through a dependency cycle, returns here, so no
    // occurrence is registered twice.
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();

    // Each call ties a nonterminal's full name and an attribute's full name to the slot index
    // chosen at class load; here env on LetAssigns maps to inherited slot 0. These calls come only
    // after every dependency's postInit.
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_LetAssigns);
    // downSubst and finalSubst are inherited slots 7 and 8, while upSubst below is synthesized
    // slot 1. The kind of slot is fixed by the counter the index field drew from, not by this
    // call.
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_LetAssigns);
    // errors is the first synthesized attribute, so its index is 0, the same number env has among
    // the inherited ones; the two are kept in separate tables.
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_LetAssigns);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns);
    // The AssignExpr block mirrors the LetAssigns one attribute for attribute, but with indices
    // from AssignExpr's own counters.
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_AssignExpr);
    RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__AssignExpr = 0;
  /**
   * The counters are declared above the index fields, so Java's textual initialization order sets
   * them to 0 before the first increment. If they were moved below those fields, they would be
   * reset to 0 after the increments, while the indices already taken would keep their values.
   */
  public static int count_syn__ON__AssignExpr = 0;
  public static int count_inh__ON__LetAssigns = 0;
  public static int count_syn__ON__LetAssigns = 0;
  /**
   * These local counters belong to three productions, and no field in this class increments them.
   */
  public static int count_local__ON__silver_compiler_modification_let_fix_letp_c = 0;
  public static int count_local__ON__silver_compiler_modification_let_fix_assignListSingle = 0;
  public static int count_local__ON__silver_compiler_modification_let_fix_assignExpr = 0;

  // Attribute indices
  /**
   * A let's bindings are checked in the context of the let: they take the expression's context and
   * the substitution threaded through them, and give back their errors, the substitution and the
   * definitions of the names they bind.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
  /**
   * Each index is the counter's value before the increment. The inherited slots on LetAssigns are
   * therefore env 0, frame 1, grammarName 2, originRules 3, compiledGrammars 4, config 5, flowEnv
   * 6, downSubst 7 and finalSubst 8, which leaves count_inh__ON__LetAssigns at 9.
   */
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
  /**
   * Synthesized slots count from their own counter: errors 0, upSubst 1, defs 2 and unparse 3,
   * which leaves count_syn__ON__LetAssigns at 4. Reordering these lines renumbers the slots, and
   * setupInheritedAttributes and postInit pick up the new numbers through the same fields.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_modification_let_fix_LetAssigns = count_syn__ON__LetAssigns++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_LetAssigns = count_syn__ON__LetAssigns++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_LetAssigns = count_syn__ON__LetAssigns++;
  public static final int silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns = count_syn__ON__LetAssigns++;
  /**
   * AssignExpr draws from separate counters, so its env slot is also 0. The two nonterminals share
   * each number only because their declarations run in the same order.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
  /**
   * downSubst and finalSubst take inherited slots 7 and 8 here too, which leaves
   * count_inh__ON__AssignExpr at 9.
   */
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
  /**
   * As on LetAssigns, the four synthesized slots run from 0 to 3, which leaves
   * count_syn__ON__AssignExpr at 4.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_modification_let_fix_AssignExpr = count_syn__ON__AssignExpr++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_AssignExpr = count_syn__ON__AssignExpr++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_AssignExpr = count_syn__ON__AssignExpr++;
  public static final int silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr = count_syn__ON__AssignExpr++;

  /**
   * The shared top node serves as the root context for evaluation that has no tree of its own.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Each attribute's full name is written into the slot named by its index, inherited names into
   * occurs_inh and synthesized ones into occurs_syn. An index taken from the wrong counter would
   * overwrite a different attribute's name.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for LetAssigns and AssignExpr
    NLetAssigns.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:env:env";
    NLetAssigns.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:core:frame";
    NLetAssigns.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:core:grammarName";
    NLetAssigns.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:core:originRules";
    NLetAssigns.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:env:compiledGrammars";
    NLetAssigns.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:env:config";
    NLetAssigns.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:flow:env:flowEnv";
    NLetAssigns.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:analysis:typechecking:core:downSubst";
    NLetAssigns.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:analysis:typechecking:core:finalSubst";
    // Synthesized names start again from index 0 in occurs_syn. errors at 0 sits in a different
    // array from env at 0, so neither overwrites the other.
    NLetAssigns.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:langutil:errors";
    NLetAssigns.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:analysis:typechecking:core:upSubst";
    NLetAssigns.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:env:defs";
    NLetAssigns.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:langutil:unparse";
    // AssignExpr's arrays are filled the same way, using its own indices.
    NAssignExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:env:env";
    NAssignExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:core:frame";
    NAssignExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:core:grammarName";
    NAssignExpr.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:core:originRules";
    NAssignExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:env:compiledGrammars";
    NAssignExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:env:config";
    NAssignExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:flow:env:flowEnv";
    NAssignExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:analysis:typechecking:core:downSubst";
    NAssignExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NAssignExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:langutil:errors";
    NAssignExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:analysis:typechecking:core:upSubst";
    NAssignExpr.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:env:defs";
    NAssignExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:langutil:unparse";
  }

  /**
   * Nonterminals and terminals are registered first, then each production. For every production,
   * the attribute definitions are installed before its prodleton is registered.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:modification:let_fix:AssignExpr
    RTTIManager.registerNonterminal(NAssignExpr.nonterminalton);

    // Initializing nonterminal silver:compiler:modification:let_fix:LetAssigns
    RTTIManager.registerNonterminal(NLetAssigns.nonterminalton);

    // Initializing terminal silver:compiler:modification:let_fix:Let_kwd
    RTTIManager.registerTerminal(TLet_kwd.terminalton);

    // Initializing terminal silver:compiler:modification:let_fix:In_kwd
    RTTIManager.registerTerminal(TIn_kwd.terminalton);

    // Initializing production silver:compiler:modification:let_fix:letp_c
    Pletp_c.initProductionAttributeDefinitions();
    // letp_c's prodleton is registered only after its attribute definitions have been installed on
    // the line above.
    RTTIManager.registerProduction(Pletp_c.prodleton);

    // Initializing production silver:compiler:modification:let_fix:assignListSingle
    PassignListSingle.initProductionAttributeDefinitions();
    // The same order holds for assignListSingle: definitions first, then registration.
    RTTIManager.registerProduction(PassignListSingle.prodleton);

    // Initializing production silver:compiler:modification:let_fix:assignExpr
    PassignExpr.initProductionAttributeDefinitions();
    // assignExpr is the last production registered. Nothing in this method depends on an order
    // among the three productions beyond each one's own install-then-register pair.
    RTTIManager.registerProduction(PassignExpr.prodleton);

  }
}
