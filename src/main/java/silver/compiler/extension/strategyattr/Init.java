/*
 * Numbers, names and registers the attributes of the strategy grammar, and installs the equations
 * it owns for StrategyExpr productions and for core's qNameAttrOccur. Slot numbers come from
 * static field initializers that increment counters: this class's own counters for StrategyExpr
 * and for production locals, plus the counters of core's QNameAttrOccur and env's
 * AttributeDclInfo. They are therefore fixed as soon as the class loads. Each of initAllStatics,
 * init and postInit has its own flag and calls the same eleven dependencies in the same order.
 * init writes the name tables before its dependencies' init and the equations after it.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NMaybe;
import silver.core.Pnothing;
import silver.langutil.CAerrors;

/**
 * Grammar silver:compiler:extension:strategyattr: strategy attributes, declared by a strategy
 * expression and translated into partial and total attributes with their equations.
 */
public class Init {
  /**
   * Stays true once set and is never cleared. The dependency calls in initAllStatics therefore
   * happen at most once while this class stays loaded, and any later call, from any caller,
   * returns before touching a dependency.
   */
  private static boolean preInit = false;
  /**
   * Computes no statics of its own. Every slot number in this class is set by a static field
   * initializer, and Java runs those when the class is first used, so they are final before this
   * body starts. The method only passes the same call on to each dependency.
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
    silver.compiler.definition.type.Init.initAllStatics();
    // env owns the AttributeDclInfo counter that eight index fields of this class advance. It also
    // owns getAttrDcl, which the dcls local of attrIsTotal calls, and the NamedSignature
    // attributes that the default totalTranslation reads.
    silver.compiler.definition.env.Init.initAllStatics();
    // definition.core owns QNameAttrOccur and its synthesized counter, which the matchesFrame
    // index field advances. It also owns the lookupAttribute, found and fullName attributes that
    // the qNameAttrOccur equation at the end of this class reads, and the signature attribute of
    // BlockContext.
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    // flow.env supplies flowEnv, which is inherited slot 9 on StrategyExpr. The sequence, both
    // traversals and the s1Opt local copy it down unchanged.
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.extension.patternmatching.Init.initAllStatics();
    silver.compiler.extension.autoattr.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
    silver.compiler.metatranslation.Init.initAllStatics();
  }
  /**
   * Kept separate from preInit. A finished initAllStatics therefore does not mark init as done,
   * and each phase runs its dependencies at most once on its own account.
   */
  private static boolean init = false;
  /**
   * Fills the occurs name tables, runs each dependency's init, then installs equations. It never
   * calls initAllStatics. The slot indices it writes at are already fixed by the static
   * initializers, which Java runs before any static method of this class can start, so calling
   * init first still finds every index in place.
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
    // If a dependency calls back into this init, it hits the guard above and returns at once. The
    // equations at the end are still installed exactly once, when the outer call reaches them
    // after the last dependency returns.
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.extension.patternmatching.Init.init();
    silver.compiler.extension.autoattr.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    silver.compiler.metatranslation.Init.init();
    // Attribute definitions are installed last, after every dependency's init, so contributions
    // can extend tables that other grammars have already set up.
    initProductionAttributeDefinitions();
  }

  /**
   * Its own flag, like preInit and init. Calling postInit twice therefore registers each
   * occurrence once.
   */
  private static boolean postInit = false;
  /**
   * Registers, for each occurrence this grammar numbers, the nonterminal it occurs on and its
   * slot. It reads only final index fields. The numbers it registers are therefore the same ones
   * that setupInheritedAttributes wrote names at, whichever of the phases ran first.
   */
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    // The flag is set before the first dependency call, as in the other phases. A dependency that
    // calls back into postInit returns at once instead of repeating the registrations below.
    postInit = true;
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.extension.patternmatching.Init.postInit();
    silver.compiler.extension.autoattr.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();
    silver.compiler.metatranslation.Init.postInit();

    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:attrRefName", silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:liftedStrategies", silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    // containsTraversal is synthesized slot 3. Its equations below combine parts with ||, or give
    // a constant false for a reference.
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:containsTraversal", silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isOutermost", silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    // frame is inherited slot 2 on StrategyExpr. The default totalTranslation reads it, and the
    // sequence, traversal and s1Opt equations copy it down.
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:partialTranslation", silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:totalTranslation", silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    // matchesFrame is synthesized slot 7 on StrategyExpr. The very next line registers the same
    // attribute name on QNameAttrOccur at an index from core's counter, so one attribute name has
    // two unrelated indices.
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:matchesFrame", silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    // This is the only registration on QNameAttrOccur. Its index is not a small fixed number. It
    // is whatever core's synthesized counter held when this class's initializers ran.
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:extension:strategyattr:matchesFrame", silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotal", silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:partialRefs", silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    // The first of eight registrations on AttributeDclInfo. They are interleaved with the
    // StrategyExpr entries rather than grouped. Their indices are consecutive values taken from
    // env's counter in the order of the index fields.
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:isTotal", silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:strategyExpr", silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarNameEnv", silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:givenRecVarNameEnv", silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarTotalEnv", silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:givenRecVarTotalEnv", silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:outerAttr", silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    // inlinedStrategies is inherited slot 8. Like outerAttr, slot 7, it reaches each part of a
    // sequence or traversal only through the copies below.
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:inlinedStrategies", silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:optimize", silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:containsErrors", silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:partialRefs", silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:totalRefs", silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:liftedStrategyNames", silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotalNoEnv", silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarTotalNoEnvEnv", silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    // totalRefs is registered twice under one name: once for StrategyExpr at synthesized slot 12,
    // and once for AttributeDclInfo at its env-derived slot. partialRefs and isTotal are paired
    // across the two nonterminals in the same way.
    RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:totalRefs", silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__StrategyExpr = 0;
  /**
   * Synthesized slots on StrategyExpr. The thirteen index fields that increment this counter take
   * 0 to 12, leaving it at 13. The inherited twin above ends at 12 after twelve increments. Both
   * are declared above every index field, so each holds 0 when the first increment reads it.
   */
  public static int count_syn__ON__StrategyExpr = 0;
  /**
   * Counters of locals, one per production. With the index fields below, oneTraversal's ends at 5,
   * partialRef's at 3, propagateStrategy's at 4, sequence's at 5, someTraversal's at 4,
   * strategyAttributeDcl's at 2 and attrIsTotal's at 1.
   */
  public static int count_local__ON__silver_compiler_extension_strategyattr_oneTraversal = 0;
  public static int count_local__ON__silver_compiler_extension_strategyattr_partialRef = 0;
  public static int count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy = 0;
  public static int count_local__ON__silver_compiler_extension_strategyattr_sequence = 0;
  public static int count_local__ON__silver_compiler_extension_strategyattr_someTraversal = 0;
  public static int count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = 0;
  /**
   * No index field in this class increments the strategyDcl, asPartial, asTotal or
   * attrMatchesFrame counters, so they stay 0 here. setupInheritedAttributes writes no local names
   * for those four.
   */
  public static int count_local__ON__silver_compiler_extension_strategyattr_strategyDcl = 0;
  public static int count_local__ON__silver_compiler_extension_strategyattr_asPartial = 0;
  public static int count_local__ON__silver_compiler_extension_strategyattr_asTotal = 0;
  public static int count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal = 0;
  public static int count_local__ON__silver_compiler_extension_strategyattr_attrMatchesFrame = 0;

  // Attribute indices
  /**
   * On StrategyExpr, synthesized and inherited attributes are numbered separately.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  /**
   * Each index is the counter's value before the increment. unparse took synthesized 0, so
   * attrRefName gets 1 and leaves the counter at 2 for liftedStrategies on the line after env.
   */
  public static final int silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  /**
   * First inherited slot, 0. Inherited and synthesized indices overlap in value but address
   * different tables (occurs_inh and occurs_syn), so env 0 and unparse 0 never collide.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  /**
   * isOutermost is inherited slot 1. It is the one inherited attribute of StrategyExpr that the
   * sequence and traversal equations below do not copy to their parts. Only the s1Opt local is
   * given a value for it, and that value is false.
   */
  public static final int silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  /**
   * errors is synthesized slot 6. Each production below holds it as a collection object (CAerrors)
   * rather than a plain Lazy, so its equations set it through setBase or addPiece instead of by
   * assignment.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  /**
   * matchesFrame is synthesized slot 7 and is also a collection on the productions below. Together
   * with attrRefName, slot 1, it decides which part the optimize equation of sequence returns.
   */
  public static final int silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  /**
   * optimize is synthesized slot 10. Its equations below return a new StrategyExpr tree rather
   * than a flag, and the s1Opt local of sequence holds the first part's result.
   */
  public static final int silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  /**
   * recVarTotalNoEnvEnv takes inherited slot 11, the highest. The arrays sized by
   * NStrategyExpr.num_inh_attrs must therefore have at least 12 entries, or the s1Opt writes below
   * would go out of bounds.
   */
  public static final int silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
  public static final int silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
  /**
   * The locals of silver:compiler:extension:strategyattr:attrIsTotal, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_1044_2_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal = count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal++;
  /**
   * The locals of silver:compiler:extension:strategyattr:oneTraversal, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_483_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
  /**
   * oneTraversal's locals take 0 to 4: sName 0, sTotal 1, sBaseName 2, childAccesses 3 and
   * matchingChildren 4. someTraversal has the same locals except sBaseName, so its childAccesses
   * and matchingChildren sit one index lower.
   */
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_484_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_496_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
  /**
   * The locals of silver:compiler:extension:strategyattr:partialRef, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
  /**
   * partialRef's locals are attrDclFound 0, attrDcl 1 and attrTypeScheme 2. attrDclFound is the
   * Boolean that the errors piece below tests before it reads anything from the name lookup.
   */
  public static final int silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_949_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
  /**
   * Occurrences on silver:compiler:definition:core:QNameAttrOccur take slots from the counters of
   * silver:compiler:definition:core, so their values depend on how many attributes were numbered
   * before this class loaded.
   */
  public static final int silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur = silver.compiler.definition.core.Init.count_syn__ON__QNameAttrOccur++;
  /**
   * The locals of silver:compiler:extension:strategyattr:propagateStrategy, numbered in the order
   * its equations name them.
   */
  public static final int silver_compiler_extension_strategyattr_Strategy_sv_170_2_fwrd__ON__silver_compiler_extension_strategyattr_propagateStrategy = count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy++;
  /**
   * propagateStrategy's locals are fwrd 0, isTotal 1, e 2 and e2 3. Of these, only e and e2 also
   * get an array of inherited-attribute slots sized for StrategyExpr in setupInheritedAttributes.
   */
  public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_propagateStrategy = count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy++;
  public static final int silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy = count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy++;
  public static final int silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy = count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy++;
  /**
   * Occurrences on silver:compiler:definition:env:AttributeDclInfo take slots from the counters of
   * silver:compiler:definition:env, so their values depend on how many attributes were numbered
   * before this class loaded.
   */
  public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  /**
   * If env's counter holds N when this class loads, isTotal gets N and the seven fields after it
   * get N+1 to N+7. That leaves the counter at N+8 for whichever grammar numbers AttributeDclInfo
   * next.
   */
  public static final int silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  /**
   * The locals of silver:compiler:extension:strategyattr:sequence, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
  /**
   * sequence's locals are s2Name 0, s2Total 1, allInhs 2, totalTrans 3 and s1Opt 4. Only s1Opt
   * also gets an inherited-attribute array, which the optimize equations below fill in.
   */
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_220_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_237_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_275_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
  public static final int silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
  /**
   * The locals of silver:compiler:extension:strategyattr:someTraversal, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_403_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
  /**
   * someTraversal's locals are sName 0, sTotal 1, childAccesses 2 and matchingChildren 3. Each
   * production has its own counter and its own occurs_local table, so these indices are
   * independent of oneTraversal's.
   */
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_404_2_sTotal__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_415_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_420_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
  /**
   * The locals of silver:compiler:extension:strategyattr:strategyAttributeDcl, numbered in the
   * order its equations name them.
   */
  public static final int silver_compiler_extension_strategyattr_Strategy_sv_36_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl++;
  /**
   * strategyAttributeDcl has two locals, fwrd 0 and fName 1. Neither gets an inherited-attribute
   * array.
   */
  public static final int silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Writes the full name of each local and each occurrence into the occurs_local, occurs_syn and
   * occurs_inh tables at its index. It also allocates the inherited arrays of the three locals e,
   * e2 and s1Opt. It reads only final fields and builds no equation, so it can run ahead of the
   * dependencies' init. The tables must already be long enough for every index written here.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:extension:strategyattr:attrIsTotal
    PattrIsTotal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_1044_2_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal] = "silver:compiler:extension:strategyattr:attrIsTotal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:1044:2:dcls";

    // Initializing occurs_local for silver:compiler:extension:strategyattr:oneTraversal
    PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_483_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:483:2:sName";
    // Each local name is the production's full name, then local, then the local's own full name,
    // joined by colons. It is stored at that local's index in the production's occurs_local table.
    PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_484_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:484:2:sTotal";
    PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_494_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:494:2:sBaseName";
    PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_496_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:496:2:childAccesses";
    PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_501_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:501:2:matchingChildren";

    // Initializing occurs_local for silver:compiler:extension:strategyattr:partialRef
    PpartialRef.occurs_local[silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:attrDclFound";
    PpartialRef.occurs_local[silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:attrDcl";
    PpartialRef.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_949_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:949:2:attrTypeScheme";

    // Initializing occurs_local for silver:compiler:extension:strategyattr:propagateStrategy
    PpropagateStrategy.occurs_local[silver_compiler_extension_strategyattr_Strategy_sv_170_2_fwrd__ON__silver_compiler_extension_strategyattr_propagateStrategy] = "silver:compiler:extension:strategyattr:propagateStrategy:local:silver:compiler:extension:strategyattr:Strategy_sv:170:2:fwrd";
    PpropagateStrategy.occurs_local[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_propagateStrategy] = "silver:compiler:extension:strategyattr:propagateStrategy:local:silver:compiler:extension:strategyattr:isTotal";
    // A fresh array with one Lazy slot per inherited attribute of StrategyExpr. The local's
    // inherited equations are stored in it by inherited index, so its length must cover the
    // highest of those indices.
    PpropagateStrategy.localInheritedAttributes[silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new Lazy[NStrategyExpr.num_inh_attrs];
    PpropagateStrategy.occurs_local[silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy] = "silver:compiler:extension:strategyattr:propagateStrategy:local:silver:compiler:extension:strategyattr:e";
    PpropagateStrategy.localInheritedAttributes[silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new Lazy[NStrategyExpr.num_inh_attrs];
    PpropagateStrategy.occurs_local[silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy] = "silver:compiler:extension:strategyattr:propagateStrategy:local:silver:compiler:extension:strategyattr:e2";

    // Initializing occurs_local for silver:compiler:extension:strategyattr:sequence
    Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_219_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:219:2:s2Name";
    Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_220_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:220:2:s2Total";
    Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_237_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:237:2:allInhs";
    Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_275_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:275:2:totalTrans";
    // s1Opt's array receives all twelve inherited equations of StrategyExpr, including
    // isOutermost, in the optimize section of initProductionAttributeDefinitions.
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy[NStrategyExpr.num_inh_attrs];
    Psequence.occurs_local[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:s1Opt";

    // Initializing occurs_local for silver:compiler:extension:strategyattr:someTraversal
    PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_403_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:403:2:sName";
    PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_404_2_sTotal__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:404:2:sTotal";
    PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_415_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:415:2:childAccesses";
    PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_420_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:420:2:matchingChildren";

    // Initializing occurs_local for silver:compiler:extension:strategyattr:strategyAttributeDcl
    PstrategyAttributeDcl.occurs_local[silver_compiler_extension_strategyattr_Strategy_sv_36_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = "silver:compiler:extension:strategyattr:strategyAttributeDcl:local:silver:compiler:extension:strategyattr:Strategy_sv:36:2:fwrd";
    PstrategyAttributeDcl.occurs_local[silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = "silver:compiler:extension:strategyattr:strategyAttributeDcl:local:silver:compiler:extension:strategyattr:fName";

    // The StrategyExpr names are written in the same order as the index fields were declared,
    // alternating between the syn and inh tables. Only the index matters, not the order of these
    // writes.
    NStrategyExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:unparse";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:attrRefName";
    NStrategyExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:env";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:liftedStrategies";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:containsTraversal";
    NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isOutermost";
    NStrategyExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:frame";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialTranslation";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalTranslation";
    NStrategyExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:config";
    NStrategyExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:errors";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:matchesFrame";
    // QNameAttrOccur's table belongs to core, so this write lands at an index handed out by core's
    // counter. setupInheritedAttributes runs ahead of the dependency init calls, so that table
    // must already exist and be long enough at that point.
    silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:extension:strategyattr:matchesFrame";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotal";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialRefs";
    // The same holds for env's AttributeDclInfo table: eight names go in at the eight consecutive
    // indices taken from env's counter.
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:isTotal";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:strategyExpr";
    NStrategyExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:grammarName";
    NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarNameEnv";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:givenRecVarNameEnv";
    NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarTotalEnv";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:givenRecVarTotalEnv";
    NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:outerAttr";
    NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:inlinedStrategies";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:optimize";
    NStrategyExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:flow:env:flowEnv";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:containsErrors";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:partialRefs";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:totalRefs";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:liftedStrategyNames";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotalNoEnv";
    NStrategyExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:compiledGrammars";
    NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarTotalNoEnvEnv";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalRefs";
  }

  /**
   * Registers the StrategyExpr nonterminal. Then, for each of seven productions, it runs that
   * production's own equation setup and registers it. After that it adds equations this class
   * owns: StrategyExpr defaults, the combined attributes of sequence and both traversals,
   * partialRef's equations, optimize, matchesFrame on qNameAttrOccur, and the dcls local of
   * attrIsTotal. Because each production's setup runs first, any collection object it created is
   * found and reused instead of replaced.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:extension:strategyattr:StrategyExpr
    RTTIManager.registerNonterminal(NStrategyExpr.nonterminalton);

    // Initializing production silver:compiler:extension:strategyattr:oneTraversal
    PoneTraversal.initProductionAttributeDefinitions();
    // Each production's setup comes immediately before its registration. The equations this class
    // adds further down go into the same static tables after registration has already happened.
    RTTIManager.registerProduction(PoneTraversal.prodleton);

    // Initializing production silver:compiler:extension:strategyattr:partialRef
    PpartialRef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpartialRef.prodleton);

    // Initializing production silver:compiler:extension:strategyattr:propagateStrategy
    PpropagateStrategy.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateStrategy.prodleton);

    // Initializing production silver:compiler:extension:strategyattr:sequence
    Psequence.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Psequence.prodleton);

    // Initializing production silver:compiler:extension:strategyattr:someTraversal
    PsomeTraversal.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsomeTraversal.prodleton);

    // Initializing production silver:compiler:extension:strategyattr:strategyAttributeDcl
    PstrategyAttributeDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstrategyAttributeDcl.prodleton);

    // Initializing production silver:compiler:extension:strategyattr:strategyDcl
    PstrategyDcl.initProductionAttributeDefinitions();
    // strategyDcl is set up and registered like the others, but this class adds no equations for
    // it and counts no locals on it.
    RTTIManager.registerProduction(PstrategyDcl.prodleton);

    // Default equations for nonterminal silver:compiler:extension:strategyattr:StrategyExpr
    // Only a reference to an attribute names one.
    NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      // Used for any production that has no attrRefName equation of its own. The optimize equation
      // of sequence tests isJust on attrRefName, so a part that falls back to this default is
      // never returned alone by either of its first two tests.
      public final Object eval(final DecoratedNode context) {
        return new Pnothing(false);
      }
    };
    // A strategy that only has a partial translation is made total by failing where it fails on
    // a term of the frame's output type.
    NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      // Used for productions with no totalTranslation of their own. It calls asTotal with two lazy
      // arguments: the frame's output type wrapped in a Thunk, and this node's own
      // partialTranslation read through contextSynthesizedLazy. Neither is evaluated until asTotal
      // demands it.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PasTotal.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          // The Thunk defers the whole decoration chain below. A translation that asTotal builds
          // without the type never decorates the frame at all.
          public final Object eval() {
            // Three decorations in a row, each with no inherited attributes (a null Lazy array)
            // and the current node as parent. The inherited frame is decorated to read signature,
            // that result to read outputElement, and that result to read typerep. The value is the
            // type of the output element of the frame's signature.
            return ((Decorable) ((Decorable) ((Decorable) context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
          }
        }), context.contextSynthesizedLazy(silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
      }
    };

    // Equations of silver:compiler:extension:strategyattr:sequence for the propagated attributes
    // The errors of both parts, first then second.
    if (Psequence.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      // The errors collection is created only if Psequence's own setup left the slot empty. An
      // object it already created, with any pieces on it, is therefore kept. Replacing it
      // unconditionally would drop those pieces. setBase then supplies the base value.
      Psequence.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) Psequence.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Gets append from the Semigroup instance built on the List Alt instance. It calls append
        // on the two parts' errors, each passed as a lazy synthesized read of child 0 and child 1.
        // With first-part errors [a] and second-part errors [b, c], the base is [a, b, c].
        return ((NodeFactory<ConsCell>) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(1, silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
      }
    });
    // The sequence applies in this frame only if both parts do.
    if (Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      // Same create-if-missing step as for errors, here with the collection class of matchesFrame.
      Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAmatchesFrame(silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The && short-circuits. When the first part does not match the frame, the second part's
        // matchesFrame is never evaluated. The result is true only when both are true.
        return ((Boolean) context.childDecorated(0).synthesized(silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() && ((Boolean) context.childDecorated(1).synthesized(silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue();
      }
    });
    // The attributes both parts refer to partially.
    if (Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // partialRefs is the two parts' lists appended, first part first, with the same List
        // append used for errors. Lists keep duplicates, so an attribute referred to partially in
        // both parts appears twice.
        return ((NodeFactory<ConsCell>) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(1, silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
      }
    });
    // The attributes both parts refer to totally.
    if (Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // totalRefs is combined exactly like partialRefs: child 0's list, then child 1's.
        return ((NodeFactory<ConsCell>) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(1, silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
      }
    });
    // A traversal in either part.
    if (Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The || short-circuits. Once the first part reports a traversal, the second part is not
        // asked.
        return ((Boolean) context.childDecorated(0).synthesized(silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() || ((Boolean) context.childDecorated(1).synthesized(silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue();
      }
    });
    // Both parts are checked and translated in the same context as the sequence.
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // Both parts get the sequence's own frame, so the matchesFrame conjunction above judges both
    // parts against one frame.
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // compiledGrammars and flowEnv are copied like the rest, so a part sees the same grammar set
    // and flow environment as the sequence.
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // The three recVar environments are copied unchanged. The sequence adds no entry to any of
    // them here.
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // outerAttr and inlinedStrategies also reach the first part unchanged.
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s1][silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // The second part, i_s2, gets the same eleven inherited values as the first. The two rows
    // differ only in which child slot of childInheritedAttributes they fill.
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // The second part sees the sequence's frame as well, which the optimize equation relies on
    // when it asks s2 whether it matches.
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.childInheritedAttributes[Psequence.i_s2][silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };

    // Equations of silver:compiler:extension:strategyattr:oneTraversal
    // It fails when no child of the term can take the step, so it is never total.
    PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      // A constant false, computed without looking at the step. isTotal of a oneTraversal
      // therefore does not depend on whether the step itself is total.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // Never total, whatever the environment says about the step.
    PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // The errors of the step.
    if (PoneTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PoneTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PoneTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is the step's errors, read directly through childDecorated on i_s. Since there
        // is one part, nothing is appended.
        return context.childDecorated(PoneTraversal.i_s).synthesized(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    // Like a sequence, the traversal is counted as applying in this frame when its step is.
    if (PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAmatchesFrame(silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // There is one part, so the value is the step's Boolean with no combination. It is
        // computed in the frame that the inherited copies below give the step, which is the
        // traversal node's own frame.
        return context.childDecorated(PoneTraversal.i_s).synthesized(silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    // The attributes the step refers to partially.
    if (PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // partialRefs and totalRefs of the traversal are the step's lists, passed through as they
        // are.
        return context.childDecorated(PoneTraversal.i_s).synthesized(silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    // The attributes the step refers to totally.
    if (PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(PoneTraversal.i_s).synthesized(silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    // The step is checked in the same context as the traversal.
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PoneTraversal.childInheritedAttributes[PoneTraversal.i_s][silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };

    // Equations of silver:compiler:extension:strategyattr:someTraversal
    // It fails when no child of the term can take the step, so it is never total.
    PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // Never total, whatever the environment says about the step.
    PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // The errors of the step.
    if (PsomeTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PsomeTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PsomeTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(PsomeTraversal.i_s).synthesized(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    // Like a sequence, the traversal is counted as applying in this frame when its step is.
    if (PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAmatchesFrame(silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(PsomeTraversal.i_s).synthesized(silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    // The attributes the step refers to partially.
    if (PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(PsomeTraversal.i_s).synthesized(silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    // The attributes the step refers to totally.
    if (PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(PsomeTraversal.i_s).synthesized(silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    // The step is checked in the same context as the traversal.
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PsomeTraversal.childInheritedAttributes[PsomeTraversal.i_s][silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };

    // Equations of silver:compiler:extension:strategyattr:partialRef
    // A partial reference can fail, so it is never total.
    PpartialRef.synthesizedAttributes[silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // A reference contains no traversal.
    if (PpartialRef.synthesizedAttributes[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PpartialRef.synthesizedAttributes[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PpartialRef.synthesizedAttributes[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    });
    // A partial reference refers to no attribute totally.
    if (PpartialRef.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PpartialRef.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PpartialRef.synthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    // The attribute name's lookup reports an attribute that is not declared.
    if (PpartialRef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      PpartialRef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PpartialRef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean) context.localAsIs(silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef)).booleanValue() ? ConsCell.nil
          : ((DecoratedNode) context.childDecorated(PpartialRef.i_attr).childDecorated(PqNameAttrOccur.i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    // The attribute name is looked up in the same environment as the strategy.
    PpartialRef.childInheritedAttributes[PpartialRef.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PpartialRef.childInheritedAttributes[PpartialRef.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    PpartialRef.childInheritedAttributes[PpartialRef.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };

    // Equations of optimize. A reference to an attribute that does not occur on the nonterminal of
    // the frame never succeeds there: its translation is silver:core:nothing(). optimize uses this to
    // cut short the strategies that are sure to fail, and keeps every name that a translation reaches
    // a part by (attrRefName, and the genName that the lifted names are made from), so the names the
    // declaration lifted still cover what is left.
    // s1Opt is the first part, optimized, and decorated as the first part is, so that it can be asked
    // whether it is such a reference.
    Psequence.localAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The local's value is s1's optimize result, read from child i_s1 as the sequence
        // decorates it. The inherited equations below then decorate that new tree, so its
        // attrRefName and matchesFrame can be read.
        return context.childDecorated(Psequence.i_s1).synthesized(silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // s1Opt receives the same eleven values the sequence passes to s1, so it is judged in the
    // sequence's frame and environment.
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // The one value here that is not copied from the parent. The optimized first part is never
    // treated as outermost, whatever the sequence is.
    Psequence.localInheritedAttributes[silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence][silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // A sequence fails when either part fails, so "fail <* s" and "s <* fail" become that failing
    // reference. Only the first part is optimized: the second is applied to the first part's result
    // through its own attribute (s2Name), in the frames of that result, so it stays as written. A
    // reference in second place can still be judged here, since the result has the frame's type.
    Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      // Tries three results in order. First, if s1Opt has attrRefName just and does not match the
      // frame, s1Opt alone is returned. Otherwise the same test runs on s2 as the sequence
      // decorates it. If neither test holds, a new sequence of s1Opt and s2 is built. Each test
      // reads matchesFrame only when isJust is true, so parts that are not references are never
      // asked.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // localAsIs yields s1Opt as an undecorated tree. The returned StrategyExpr therefore
        // carries no decoration from this sequence.
        return ((Boolean) ((NMaybe) context.localDecorated(silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence).synthesized(silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() && !((Boolean) context.localDecorated(silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence).synthesized(silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? (NStrategyExpr) context.localAsIs(silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence)
          : ((Boolean) ((NMaybe) context.childDecorated(Psequence.i_s2).synthesized(silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() && !((Boolean) context.childDecorated(Psequence.i_s2).synthesized(silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? (NStrategyExpr) context.childAsIs(Psequence.i_s2)
          : new Psequence(false, context.localAsIsLazy(silver_compiler_extension_strategyattr_s1Opt__ON__silver_compiler_extension_strategyattr_sequence), context.childAsIsLazy(Psequence.i_s2), ((NStrategyExpr) context.getNode()).getAnno_silver_compiler_extension_strategyattr_genName(), ((NStrategyExpr) context.getNode()).getAnno_silver_core_location());
      }
    };
    // The step of a traversal is applied to the children through its own attribute (sName), in
    // their frames rather than this one, so it stays as written.
    PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      // Rebuilds the traversal around its step as written. The step is read lazily with
      // childAsIsLazy, and genName and location are copied, so the new node has the same shape as
      // the old one.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PoneTraversal(false, context.childAsIsLazy(PoneTraversal.i_s), ((NStrategyExpr) context.getNode()).getAnno_silver_compiler_extension_strategyattr_genName(), ((NStrategyExpr) context.getNode()).getAnno_silver_core_location());
      }
    };
    PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PsomeTraversal(false, context.childAsIsLazy(PsomeTraversal.i_s), ((NStrategyExpr) context.getNode()).getAnno_silver_compiler_extension_strategyattr_genName(), ((NStrategyExpr) context.getNode()).getAnno_silver_core_location());
      }
    };
    // A reference has no parts; it stays as it is.
    PpartialRef.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      // The rebuilt reference wraps the same attr child, lazily, with the same genName and
      // location.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PpartialRef(false, context.childAsIsLazy(PpartialRef.i_attr), ((NStrategyExpr) context.getNode()).getAnno_silver_compiler_extension_strategyattr_genName(), ((NStrategyExpr) context.getNode()).getAnno_silver_core_location());
      }
    };

    // Equations of silver:compiler:definition:core:qNameAttrOccur for this grammar's attributes
    // The attribute can be used in the frame when it is declared and occurs on the nonterminal of
    // the type it is applied to.
    PqNameAttrOccur.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Kept in a local variable, so the same decorated lookup serves both the found test and
        // the fullName argument.
        final DecoratedNode lookup = (DecoratedNode) context.childDecorated(PqNameAttrOccur.i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
        return ((Boolean) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
          && PattrMatchesFrame.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur), lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue();
      }
    };

    // Initializing local attribute definitions for function silver:compiler:extension:strategyattr:attrIsTotal
    // dcls holds the declarations of attributes named attrName, nearest scope first.
    PattrIsTotal.localAttributes[silver_compiler_extension_strategyattr_StrategyExpr_sv_1044_2_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // getAttrDcl is called with attrIsTotal's attrName and env children, both passed lazily
        // and undecorated. The lookup runs only when dcls is first demanded.
        return PgetAttrDcl.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PattrIsTotal.i_attrName), context.childAsIsLazy(PattrIsTotal.i_env));
      }
    };

  }
}
