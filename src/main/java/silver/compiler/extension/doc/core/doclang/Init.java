/*
 * Builds the runtime tables for the doc-comment language. As the class loads, each attribute on
 * its six nonterminals, and each local of its productions and functions, takes a slot number from
 * a per-kind counter. Three run-once phases then follow, and each first calls the same four
 * dependency grammars in the same order: initAllStatics does nothing more, init names the slots
 * and installs the lazy equations, and postInit registers which attribute occurs on which
 * nonterminal. The equations pass docEnv and offsetLocation down from a comment through its blocks
 * to the parts of their text, and pass text, block lists, settings and messages back up.
 * processConfigOptions checks and binds the first @config option, using the three readings a
 * ConfigValue can give.
 */
package silver.compiler.extension.doc.core.doclang;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:extension:doc:core:doclang: the language inside doc comments, its
 * blocks of text, parameter descriptions, tags, links and @config settings, and what a parsed
 * comment gives: its text, its settings and its warnings. This class numbers the attribute slots of
 * its nonterminals, productions and functions, and its three phases fill their tables and register
 * them.
 */
public class Init {
  /**
   * One flag per phase, so initAllStatics, init and postInit each run their body at most once,
   * whatever the other two have done.
   */
  private static boolean preInit = false;
  /**
   * Calling any static method here first loads the class, and loading takes every slot number
   * declared below. This method adds only the dependencies' own static setup.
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
    silver.langutil.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    silver.compiler.extension.doc.core.Init.initAllStatics();
  }
  /**
   * Set on the first call and never cleared, so the equation tables are filled once per run of the
   * program.
   */
  private static boolean init = false;
  /**
   * init calls neither initAllStatics nor postInit. The occurrence registrations happen only when
   * postInit is called as well.
   */
  public static void init()
  {
    // This is guarded the same way as initAllStatics. A second call, including one reached through
    // a dependency cycle, does nothing.
    if (init) return;
    init = true;
    // This runs before the dependencies' init. It only fills name and local-inherited slots at
    // indices that were already fixed when this class loaded.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.util.treemap.Init.init();
    silver.compiler.extension.doc.core.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    // The same four dependencies, in the same order as in the other two phases.
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.compiler.extension.doc.core.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
    // errors on DclCommentParts is synthesized slot 1, taken after body at 0.
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
    // docEnv on DclCommentBlocks is inherited slot 0. Synthesized and inherited slots are counted
    // apart, so slot 0 on that nonterminal also holds errors on the synthesized side.
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:upDocConfig", silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    // doEmit is synthesized slot 3 of DclComment, the last of its four: body 0, errors 1,
    // upDocConfig 2, doEmit 3.
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:doEmit", silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:paramNames", silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    // isForWhat is inherited slot 3 of DclComment. The order is docEnv 0, downDocConfig 1,
    // paramNames 2, isForWhat 3, indentBy 4, offsetLocation 5.
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:isForWhat", silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:indentBy", silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:configArgs", silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:configArgs", silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:otherBlocks", silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:otherBlocks", silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:paramBlocks", silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:paramBlocks", silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
    // The three readings are the only attributes registered on ConfigValue: asBool 0, asString 1,
    // asInteger 2.
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asBool", silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asString", silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asInteger", silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__DclComment = 0;
  /**
   * Java runs static initializers in textual order, so the counters must stay above the indices.
   * If they were declared below them, their = 0 would run after the increments and reset each
   * count to 0, while the indices kept their numbers. This counter ends at 4.
   */
  public static int count_syn__ON__DclComment = 0;
  /**
   * Ends at 2: docEnv and offsetLocation.
   */
  public static int count_inh__ON__DclCommentBlocks = 0;
  /**
   * Ends at 4: errors, configArgs, otherBlocks and paramBlocks.
   */
  public static int count_syn__ON__DclCommentBlocks = 0;
  /**
   * The single block has the same two inherited slots as the list, so this also ends at 2.
   */
  public static int count_inh__ON__DclCommentBlock = 0;
  /**
   * Ends at 4, in the same order as for DclCommentBlocks.
   */
  public static int count_syn__ON__DclCommentBlock = 0;
  /**
   * Ends at 2 for DclCommentPart: docEnv 0, offsetLocation 1.
   */
  public static int count_inh__ON__DclCommentPart = 0;
  /**
   * Ends at 2: body 0, errors 1.
   */
  public static int count_syn__ON__DclCommentPart = 0;
  /**
   * Ends at 2, the same two inherited slots as a single part.
   */
  public static int count_inh__ON__DclCommentParts = 0;
  /**
   * Ends at 2: body 0, errors 1.
   */
  public static int count_syn__ON__DclCommentParts = 0;
  /**
   * No index in this class takes from this counter, so ConfigValue has no inherited slots. That is
   * why processConfigOptions decorates values with no inherited attributes.
   */
  public static int count_inh__ON__ConfigValue = 0;
  /**
   * Ends at 3, one slot per reading.
   */
  public static int count_syn__ON__ConfigValue = 0;
  /**
   * Ends at 9, one slot per local taken below for normalDclComment.
   */
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = 0;
  /**
   * No index in this class takes from this counter or from most of those below, so they stay 0.
   */
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_nilDclCommentBlocks = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_consDclCommentBlocks = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_normalBlock = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_taggedBlock = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_paramBlock = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_configBlock = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_textCommentPart = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_nilDclCommentParts = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_consDclCommentParts = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_kwdValue = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_stringValue = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_intValue = 0;
  /**
   * getBlocksNamed gets no local slot here and stays at 0.
   */
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_getBlocksNamed = 0;
  /**
   * Ends at 2: err 0 and boundConf 1.
   */
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = 0;
  /**
   * Stays 0; checkParams takes no local slot in this class.
   */
  public static int count_local__ON__silver_compiler_extension_doc_core_doclang_checkParams = 0;

  // Attribute indices
  public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
  /**
   * Each index is its counter's value before the ++, so the first attribute taken on a nonterminal
   * gets 0. body on DclCommentPart is synthesized slot 0.
   */
  public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_syn__ON__DclCommentPart++;
  /**
   * errors on DclComment gets 1 because body already took 0. Moving a line within one counter's
   * group renumbers that nonterminal only, and the name tables and registrations follow because
   * they use these constants.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
  public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
  public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
  public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_syn__ON__DclCommentPart++;
  public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
  /**
   * Inherited slot 0 of DclComment. It is drawn from the inherited counter, so it does not clash
   * with body at synthesized slot 0.
   */
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_inh__ON__DclCommentPart++;
  public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
  /**
   * Inherited slot 5, which leaves the DclComment inherited count at 6.
   */
  public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_inh__ON__DclCommentPart++;
  /**
   * body on DclCommentParts is 0 and errors, next, is 1.
   */
  public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_syn__ON__DclCommentParts++;
  public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_syn__ON__DclCommentParts++;
  /**
   * docEnv takes inherited slot 0 on each of the three list and block nonterminals.
   */
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_inh__ON__DclCommentBlocks++;
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_inh__ON__DclCommentBlock++;
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_inh__ON__DclCommentParts++;
  public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_inh__ON__DclCommentBlocks++;
  public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_inh__ON__DclCommentBlock++;
  public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_inh__ON__DclCommentParts++;
  /**
   * Synthesized slot 1 on DclCommentBlocks, after errors at 0. otherBlocks is 2 and paramBlocks is
   * 3.
   */
  public static final int silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
  /**
   * The same numbers on DclCommentBlock: errors 0, configArgs 1, otherBlocks 2, paramBlocks 3.
   */
  public static final int silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
  public static final int silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
  public static final int silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
  public static final int silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
  public static final int silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
  /**
   * asBool is 0, asString 1 and asInteger 2. The kind chosen in processConfigOptions is one of
   * these.
   */
  public static final int silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;
  public static final int silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;
  public static final int silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;
  /**
   * The local slots of normalDclComment are numbered 0 to 8 in the order listed, with
   * warningBlocks first.
   */
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_82_4_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_86_4_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
  /**
   * paramNamesOrEmpty is local 5 and paramBlocks is local 6.
   */
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_96_4_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
  /**
   * confResult is the last local, 8, which leaves the counter at 9.
   */
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
  /**
   * err is local 0 of processConfigOptions and boundConf is local 1.
   */
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_145_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions++;
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_160_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions++;
  /**
   * The only local of linkCommentPart, res, at slot 0.
   */
  public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart = count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Each entry maps a slot number back to the attribute's full name, in the synthesized, inherited
   * or local table of the class that owns the slot. The numbers come from the constants above, so
   * these tables agree with what postInit registers.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:extension:doc:core:doclang:DclComment
    NDclComment.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:body";
    NDclComment.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:langutil:errors";
    NDclComment.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:upDocConfig";
    NDclComment.occurs_syn[silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:doEmit";
    // DclComment inherited names, slots 0 to 5.
    NDclComment.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:docEnv";
    NDclComment.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:downDocConfig";
    NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:paramNames";
    NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:isForWhat";
    NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:indentBy";
    NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:extension:doc:core:doclang:DclCommentPart
    NDclCommentPart.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:body";
    NDclCommentPart.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:langutil:errors";
    NDclCommentPart.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:docEnv";
    NDclCommentPart.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:extension:doc:core:doclang:DclCommentParts
    NDclCommentParts.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:compiler:extension:doc:core:body";
    NDclCommentParts.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:langutil:errors";
    NDclCommentParts.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:compiler:extension:doc:core:docEnv";
    NDclCommentParts.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:extension:doc:core:doclang:DclCommentBlocks
    NDclCommentBlocks.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:docEnv";
    NDclCommentBlocks.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
    NDclCommentBlocks.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:langutil:errors";
    NDclCommentBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:configArgs";
    NDclCommentBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:otherBlocks";
    NDclCommentBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:paramBlocks";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:extension:doc:core:doclang:DclCommentBlock
    NDclCommentBlock.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:docEnv";
    NDclCommentBlock.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
    NDclCommentBlock.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:langutil:errors";
    NDclCommentBlock.occurs_syn[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:configArgs";
    NDclCommentBlock.occurs_syn[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:otherBlocks";
    NDclCommentBlock.occurs_syn[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:paramBlocks";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:extension:doc:core:doclang:ConfigValue
    NConfigValue.occurs_syn[silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asBool";
    NConfigValue.occurs_syn[silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asString";
    NConfigValue.occurs_syn[silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asInteger";
    
    // Initializing occurs_local for silver:compiler:extension:doc:core:doclang:normalDclComment
    PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_82_4_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:82:4:warningBlocks";
    PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:83:4:prodAttrBlocks";
    PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:84:4:returnBlocks";
    PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:85:4:forwardBlocks";
    PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_86_4_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:86:4:normalBlocks";
    PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:88:4:paramNamesOrEmpty";
    PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:90:4:paramBlocks";
    PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_96_4_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:96:4:errs";
    PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:120:4:confResult";
    
    // Initializing occurs_local for silver:compiler:extension:doc:core:doclang:processConfigOptions
    PprocessConfigOptions.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_145_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = "silver:compiler:extension:doc:core:doclang:processConfigOptions:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:145:4:err";
    PprocessConfigOptions.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_160_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = "silver:compiler:extension:doc:core:doclang:processConfigOptions:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:160:4:boundConf";
    
    // Initializing occurs_local for silver:compiler:extension:doc:core:doclang:linkCommentPart
    PlinkCommentPart.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart] = "silver:compiler:extension:doc:core:doclang:linkCommentPart:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:403:4:res";
    
  }
  
  /**
   * Works in four stages. It registers the six nonterminals, then the terminals, then lets each
   * production install its own definitions before registering it. Last it installs the function
   * locals, the defaults and the equations below. An equation written here into a slot that a
   * production also filled replaces it, because the later assignment wins.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:extension:doc:core:doclang:DclComment
    RTTIManager.registerNonterminal(NDclComment.nonterminalton);
    
    // Initializing nonterminal silver:compiler:extension:doc:core:doclang:DclCommentBlocks
    RTTIManager.registerNonterminal(NDclCommentBlocks.nonterminalton);
    
    // Initializing nonterminal silver:compiler:extension:doc:core:doclang:DclCommentBlock
    RTTIManager.registerNonterminal(NDclCommentBlock.nonterminalton);
    
    // Initializing nonterminal silver:compiler:extension:doc:core:doclang:DclCommentPart
    RTTIManager.registerNonterminal(NDclCommentPart.nonterminalton);
    
    // Initializing nonterminal silver:compiler:extension:doc:core:doclang:DclCommentParts
    RTTIManager.registerNonterminal(NDclCommentParts.nonterminalton);
    
    // Initializing nonterminal silver:compiler:extension:doc:core:doclang:ConfigValue
    RTTIManager.registerNonterminal(NConfigValue.nonterminalton);
    
    // Initializing terminal InitialIgnore_t
    RTTIManager.registerTerminal(TInitialIgnore_t.terminalton);
    
    // Initializing terminal FinalIgnore_t
    RTTIManager.registerTerminal(TFinalIgnore_t.terminalton);
    
    // Initializing terminal BlockContent_t
    RTTIManager.registerTerminal(TBlockContent_t.terminalton);
    
    // Initializing terminal BlockTag_t
    RTTIManager.registerTerminal(TBlockTag_t.terminalton);
    
    // Initializing terminal Param_t
    RTTIManager.registerTerminal(TParam_t.terminalton);
    
    // Initializing terminal Config_t
    RTTIManager.registerTerminal(TConfig_t.terminalton);
    
    // Initializing terminal Id_t
    RTTIManager.registerTerminal(TId_t.terminalton);
    
    // Initializing terminal Link_t
    RTTIManager.registerTerminal(TLink_t.terminalton);
    
    // Initializing terminal OpenBracket_t
    RTTIManager.registerTerminal(TOpenBracket_t.terminalton);
    
    // Initializing terminal CloseBracket_t
    RTTIManager.registerTerminal(TCloseBracket_t.terminalton);
    
    // Initializing terminal ConfigValueKeyword_t
    RTTIManager.registerTerminal(TConfigValueKeyword_t.terminalton);
    
    // Initializing terminal ConfigValueString_t
    RTTIManager.registerTerminal(TConfigValueString_t.terminalton);
    
    // Initializing terminal ConfigValueInt_t
    RTTIManager.registerTerminal(TConfigValueInt_t.terminalton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:normalDclComment
    PnormalDclComment.initProductionAttributeDefinitions();
    // A production is registered only after its own definitions are in place. Every production
    // below follows the same order.
    RTTIManager.registerProduction(PnormalDclComment.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:errorDclComment
    PerrorDclComment.initProductionAttributeDefinitions();
    // errorDclComment's equations in this class are written near the end of this method, after
    // this call.
    RTTIManager.registerProduction(PerrorDclComment.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:nilDclCommentBlocks
    PnilDclCommentBlocks.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilDclCommentBlocks.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:consDclCommentBlocks
    PconsDclCommentBlocks.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsDclCommentBlocks.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:normalBlock
    PnormalBlock.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnormalBlock.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:taggedBlock
    PtaggedBlock.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtaggedBlock.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:paramBlock
    PparamBlock.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PparamBlock.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:configBlock
    PconfigBlock.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconfigBlock.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:nilDclCommentParts
    PnilDclCommentParts.initProductionAttributeDefinitions();
    // The two DclCommentParts productions, together with textCommentPart and linkCommentPart
    // below, make up the text of every block.
    RTTIManager.registerProduction(PnilDclCommentParts.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:consDclCommentParts
    PconsDclCommentParts.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsDclCommentParts.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:textCommentPart
    PtextCommentPart.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtextCommentPart.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:linkCommentPart
    PlinkCommentPart.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlinkCommentPart.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:kwdValue
    PkwdValue.initProductionAttributeDefinitions();
    // kwdValue, stringValue and intValue are the three ConfigValue productions; the reading each
    // one gives is set further down.
    RTTIManager.registerProduction(PkwdValue.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:stringValue
    PstringValue.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstringValue.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:doclang:intValue
    PintValue.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PintValue.prodleton);
    
    // Initializing local attribute definitions for function silver:compiler:extension:doc:core:doclang:processConfigOptions
    // err holds the problems of the first option of args: an unknown key, or a value of the wrong kind.
    // The keys title and grammarTitle take a string, weight and grammarWeight an integer, and split,
    // fileSplit, toc, exclude and hide a keyword. An empty args has no problems.
    PprocessConfigOptions.localAttributes[silver_compiler_extension_doc_core_doclang_DclComment_sv_145_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = new Lazy() {
      // Computes err for one call of processConfigOptions: a list of message strings, matched on
      // the args child as it is, without decoration.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The pattern has only two cases, empty and non-empty, and the result is a cons list of at
        // most one message.
        return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
          public final common.ConsCell eval(final DecoratedNode context, final common.ConsCell scrutinee) {
            if (!scrutinee.nil()) {
              // The head pair is read once through this thunk and shared by key and value.
              final common.Thunk<silver.core.NPair> option = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
                public final silver.core.NPair eval() {
                  return (silver.core.NPair) scrutinee.head();
                }
              });
              // The key is forced at once because every branch below needs it, for example
              // "title".
              final String key = ((common.StringCatter) option.eval().synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).toString();
              // The thunk means a value is decorated only when a branch reads it, so an unknown
              // key never decorates its value.
              final common.Thunk<DecoratedNode> value = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                public final DecoratedNode eval() {
                  return ((NConfigValue) option.eval().synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[]) null);
                }
              });
              // Which reading of the value the key needs, and the word the message uses for it.
              final int kind;
              // kind holds a synthesized slot number on ConfigValue, one of the three reading
              // constants, and wanted is the phrase put into the message.
              final String wanted;
              // Key matching is exact and case-sensitive, so "Title" falls through to the unknown
              // branch.
              if (key.equals("title") || key.equals("grammarTitle")) {
                kind = silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue;
                wanted = "a string";
              } else if (key.equals("weight") || key.equals("grammarWeight")) {
                // Example: "@config weight 3" picks asInteger and the phrase "an integer".
                kind = silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue;
                wanted = "an integer";
              } else if (key.equals("split") || key.equals("fileSplit") || key.equals("toc") || key.equals("exclude") || key.equals("hide")) {
                kind = silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue;
                wanted = "on or off";
              } else {
                // Example: "@config color on" gives the single message "Unknown config option
                // 'color'".
                return silver.core.Pcons.invoke(originCtx, new common.StringCatter("Unknown config option '" + key + "'"), common.ConsCell.nil);
              }
              // Only isJust is read, so the inner value of a Just, such as an integer thunk, is
              // not forced here. "@config weight "3"" is a stringValue whose asInteger is the
              // default nothing, giving "Config option 'weight' expects an integer". "@config
              // weight 3" gives a Just, so the result is nil.
              return ((Boolean) ((silver.core.NMaybe) value.eval().synthesized(kind)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ?
                  common.ConsCell.nil :
                  silver.core.Pcons.invoke(originCtx, new common.StringCatter("Config option '" + key + "' expects " + wanted), common.ConsCell.nil);
            }
            // No options at all means no messages.
            return common.ConsCell.nil;
          }
        }.eval(context, (common.ConsCell) context.childAsIs(PprocessConfigOptions.i_args));
      }
    };
    // boundConf is the setting the first option of args gives. It is read only when err is empty, so
    // the value has the kind the key needs. hide gives no setting: doEmit reads it from the blocks.
    PprocessConfigOptions.localAttributes[silver_compiler_extension_doc_core_doclang_DclComment_sv_160_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = new Lazy() {
      // Computes boundConf, a list of at most one setting for the first option.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
          public final common.ConsCell eval(final DecoratedNode context, final common.ConsCell scrutinee) {
            if (!scrutinee.nil()) {
              final common.Thunk<silver.core.NPair> option = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
                public final silver.core.NPair eval() {
                  return (silver.core.NPair) scrutinee.head();
                }
              });
              // The same key and value as in err, rebuilt here because each local is its own Lazy
              // and shares nothing with err.
              final String key = ((common.StringCatter) option.eval().synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).toString();
              final common.Thunk<DecoratedNode> value = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                public final DecoratedNode eval() {
                  return ((NConfigValue) option.eval().synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[]) null);
                }
              });
              // Each of the three readings is wrapped in a thunk that applies fromJust. Only the
              // one handed to the chosen setting is ever forced, and only when that setting's
              // value is read.
              final common.Thunk<Object> asString = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((silver.core.NMaybe) value.eval().synthesized(silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
                }
              });
              final common.Thunk<Object> asInteger = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((silver.core.NMaybe) value.eval().synthesized(silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
                }
              });
              final common.Thunk<Object> asBool = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((silver.core.NMaybe) value.eval().synthesized(silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
                }
              });
              // setting is assigned on every path that reaches the cons below; the last else
              // returns instead.
              final silver.compiler.extension.doc.core.NDocConfigSetting setting;
              // Example: "@config title "Intro"" gives a title setting whose value, once read, is
              // fromJust of just("Intro"), that is Intro.
              if (key.equals("title")) {
                setting = new silver.compiler.extension.doc.core.PtitleConfig(false, asString);
              } else if (key.equals("grammarTitle")) {
                setting = new silver.compiler.extension.doc.core.PgrammarTitleConfig(false, asString);
              } else if (key.equals("weight")) {
                // weight and grammarWeight receive the integer thunk, the others the string or
                // boolean one, matching the kinds err checks.
                setting = new silver.compiler.extension.doc.core.PweightConfig(false, asInteger);
              } else if (key.equals("grammarWeight")) {
                setting = new silver.compiler.extension.doc.core.PgrammarWeightConfig(false, asInteger);
              } else if (key.equals("split")) {
                setting = new silver.compiler.extension.doc.core.PsplitConfig(false, asBool);
              } else if (key.equals("fileSplit")) {
                setting = new silver.compiler.extension.doc.core.PfileSplitConfig(false, asBool);
              } else if (key.equals("toc")) {
                setting = new silver.compiler.extension.doc.core.PtocConfig(false, asBool);
              } else if (key.equals("exclude")) {
                // exclude is the last key that yields a setting.
                setting = new silver.compiler.extension.doc.core.PexcludeConfig(false, asBool);
              } else {
                // hide and any unknown key give no setting. For an unknown key, err already holds
                // its message.
                return common.ConsCell.nil;
              }
              // The single setting is returned as a one-element list.
              return silver.core.Pcons.invoke(originCtx, setting, common.ConsCell.nil);
            }
            // With empty args there is no setting.
            return common.ConsCell.nil;
          }
        }.eval(context, (common.ConsCell) context.childAsIs(PprocessConfigOptions.i_args));
      }
    };
    
    // Defaults for nonterminal silver:compiler:extension:doc:core:doclang:ConfigValue
    // A value has none of the three readings unless its production gives one.
    NConfigValue.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A production that defines none of the readings answers nothing for all three. err turns
        // that into an "expects" message.
        return new silver.core.Pnothing(false);
      }
    };
    NConfigValue.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    NConfigValue.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:kwdValue
    // on and true read as true, off and false as false; any other keyword has no reading.
    PkwdValue.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
      // Defined only on kwdValue's table, so only keyword values can read as booleans.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The lexeme is compared exactly, so "On" or "yes" give nothing, and "@config toc yes"
        // gets "expects on or off".
        final String kwd = ((TConfigValueKeyword_t) context.childAsIs(PkwdValue.i_kwd)).lexeme.toString();
        // Example: "off" gives just(false) and "true" gives just(true).
        return kwd.equals("on") || kwd.equals("true") ? new silver.core.Pjust(false, true) : kwd.equals("off") || kwd.equals("false") ? new silver.core.Pjust(false, false) : new silver.core.Pnothing(false);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:stringValue
    // The quotes around the lexeme are not part of the string.
    PstringValue.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
      // Only asString is defined for stringValue; asBool and asInteger fall back to the nothing
      // defaults.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The Just is built at once but its string is a thunk, so err's isJust check never
        // computes the substring.
        return new silver.core.Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            final common.StringCatter lexeme = ((TConfigValueString_t) context.childAsIs(PstringValue.i_s)).lexeme;
            // Example: the quoted lexeme "Intro" has 7 characters, and substring from 1 to 6 gives
            // the 5 characters Intro.
            return silver.core.Psubstring.invoke(new common.OriginContext(context.getNode(), null), 1, lexeme.length() - 1, lexeme);
          }
        }));
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:intValue
    PintValue.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
      // Only asInteger is defined for intValue; the other two readings are nothing.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Forced only when the integer itself is read. Integer.valueOf throws
            // NumberFormatException for text outside the int range, such as 3000000000, and that
            // would surface here rather than in err, whose isJust check does not force the thunk.
            return Integer.valueOf(((TConfigValueInt_t) context.childAsIs(PintValue.i_i)).lexeme.toString());
          }
        }));
      }
    };
    
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:nilDclCommentBlocks
    // No blocks give no settings, texts or messages.
    PnilDclCommentBlocks.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      // The empty block list ends every list that consDclCommentBlocks builds.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    PnilDclCommentBlocks.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    PnilDclCommentBlocks.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // errors is a collection slot. An object already in it is kept and only its base is set below,
    // so whatever was attached to that object stays.
    if (PnilDclCommentBlocks.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] == null) {
      PnilDclCommentBlocks.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
    }
    ((common.CollectionAttribute) PnilDclCommentBlocks.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks]).setBase(new Lazy() {
      // The base for an empty block list is no messages.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:consDclCommentBlocks
    // Each list is the head block's followed by the rest's, so the blocks keep their written order.
    PconsDclCommentBlocks.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      // Example: the blocks "Adds.", "@param x the input" and "@config title "T"" give otherBlocks
      // [("normal","Adds.")], paramBlocks [("x","**`x`** the input")] and configArgs [("title",
      // value)]. Each block fills one list, and its defaults give the other two empty.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // append is taken from the list Semigroup instance on each evaluation. Both arguments are
        // passed as lazy values rather than computed here.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsDclCommentBlocks.i_h, silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock), context.childDecoratedSynthesizedLazy(PconsDclCommentBlocks.i_t, silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)}, null);
      }
    };
    // otherBlocks holds normal and tagged blocks together, in the order written.
    PconsDclCommentBlocks.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsDclCommentBlocks.i_h, silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock), context.childDecoratedSynthesizedLazy(PconsDclCommentBlocks.i_t, silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)}, null);
      }
    };
    // Only paramBlock contributes to paramBlocks, so this is the parameter blocks in written
    // order.
    PconsDclCommentBlocks.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsDclCommentBlocks.i_h, silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock), context.childDecoratedSynthesizedLazy(PconsDclCommentBlocks.i_t, silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)}, null);
      }
    };
    // The same keep-if-present rule as for the empty list.
    if (PconsDclCommentBlocks.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] == null) {
      PconsDclCommentBlocks.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
    }
    ((common.CollectionAttribute) PconsDclCommentBlocks.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The head block's messages come first, then the rest's.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsDclCommentBlocks.i_h, silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock), context.childDecoratedSynthesizedLazy(PconsDclCommentBlocks.i_t, silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)}, null);
      }
    });
    
    // Defaults for nonterminal silver:compiler:extension:doc:core:doclang:DclCommentBlock
    // A block gives only the lists its production names; the others are empty, and no block has
    // messages of its own.
    NDclCommentBlock.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // configArgs is given only by configBlock.
        return common.ConsCell.nil;
      }
    };
    // otherBlocks is given only by normalBlock and taggedBlock.
    NDclCommentBlock.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // paramBlocks is given only by paramBlock.
    NDclCommentBlock.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // normal, tagged and param blocks replace this with their text's messages, but configBlock
    // keeps it. Problems with a config value are therefore what processConfigOptions err computes,
    // not messages of the block.
    NDclCommentBlock.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:normalBlock
    // Untagged text is a "normal" block: the text of its parts, with surrounding white space trimmed.
    PnormalBlock.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      // Every untagged block is named "normal", so several such blocks give several pairs with the
      // same name.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A one-element list whose pair is built lazily.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Example: text "  Adds two numbers.\n" gives ("normal", "Adds two numbers."). trim
            // drops leading and trailing characters up to U+0020, which includes spaces and line
            // breaks.
            return new silver.core.Ppair(false, new common.StringCatter("normal"), new common.StringCatter(((common.StringCatter) context.childDecorated(PnormalBlock.i_content).synthesized(silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts)).toString().trim()));
          }
        }), common.ConsCell.nil);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:taggedBlock
    // The block is named by its tag without the @, except that @prodattr names a "prodAttr" block. Its
    // text is led by what the tag means: "**Return:** ...", "**Forwards to:** ...", "**Production
    // attribute:** ..." or "**WARNING!** ...".
    PtaggedBlock.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The tag lexeme includes its leading @.
        final String tag = ((TBlockTag_t) context.childAsIs(PtaggedBlock.i_tag)).lexeme.toString();
        // Example: "@return" gives "return", "@prodattr" gives "prodAttr" and "@see" gives "see".
        // The check is exact, so "@ProdAttr" gives "ProdAttr".
        final String name = tag.equals("@prodattr") ? "prodAttr" : tag.substring(1);
        // Any tag outside the four listed gets an empty lead, so "@see other" is just ("see",
        // "other").
        final String lead = name.equals("return") ? "**Return:** " : name.equals("forward") ? "**Forwards to:** " : name.equals("prodAttr") ? "**Production attribute:** " : name.equals("warning") ? "**WARNING!** " : "";
        // name and lead are computed when the attribute is evaluated; the pair itself is built
        // lazily.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Example: "@return the sum" gives ("return", "**Return:** the sum").
            return new silver.core.Ppair(false, new common.StringCatter(name), new common.StringCatter(lead + ((common.StringCatter) context.childDecorated(PtaggedBlock.i_content).synthesized(silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts)).toString().trim()));
          }
        }), common.ConsCell.nil);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:paramBlock
    // The block is named by the parameter, and its text starts with the parameter's name in code.
    PparamBlock.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      // Only paramBlocks is defined here; otherBlocks and configArgs take the empty defaults.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The identifier's lexeme is both the pair's name and, inside backticks, the start of
            // its text.
            final common.StringCatter id = ((TId_t) context.childAsIs(PparamBlock.i_id)).lexeme;
            // Example: "@param x  the input " gives ("x", "**`x`** the input").
            return new silver.core.Ppair(false, id, new common.StringCatter("**`" + id.toString() + "`** " + ((common.StringCatter) context.childDecorated(PparamBlock.i_content).synthesized(silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts)).toString().trim()));
          }
        }), common.ConsCell.nil);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:configBlock
    // The setting is passed up as its key and its value, undecorated; processConfigOptions reads them.
    PconfigBlock.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      // Example: "@config weight 3" gives ("weight", the intValue node).
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // childAsIsLazy hands on the value without decorating it here.
            return new silver.core.Ppair(false, ((TId_t) context.childAsIs(PconfigBlock.i_id)).lexeme, context.childAsIsLazy(PconfigBlock.i_value));
          }
        }), common.ConsCell.nil);
      }
    };
    

    // Initializing inherited attributes for prod silver:compiler:extension:doc:core:doclang:normalDclComment
    // The docEnv and the offsetLocation of a comment reach every part of its text, where links are
    // looked up and placed.
    PnormalDclComment.childInheritedAttributes[PnormalDclComment.i_blocks][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      // Only these two inherited attributes reach the blocks. downDocConfig, paramNames, isForWhat
      // and indentBy stay on DclComment, since the block nonterminals have no slot for them.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    };
    // offsetLocation is copied unchanged, so every block and part sees the comment's own value.
    PnormalDclComment.childInheritedAttributes[PnormalDclComment.i_blocks][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    };
    // Initializing inherited attributes for prod silver:compiler:extension:doc:core:doclang:consDclCommentBlocks
    PconsDclCommentBlocks.childInheritedAttributes[PconsDclCommentBlocks.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      // The head and the tail get the same values, so every block in the list sees the comment's.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
      }
    };
    // offsetLocation is passed on unchanged to the head block.
    PconsDclCommentBlocks.childInheritedAttributes[PconsDclCommentBlocks.i_h][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
      }
    };
    // The tail gets the same docEnv, so the copy reaches each block down the list.
    PconsDclCommentBlocks.childInheritedAttributes[PconsDclCommentBlocks.i_t][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
      }
    };
    // offsetLocation also goes to the tail without change.
    PconsDclCommentBlocks.childInheritedAttributes[PconsDclCommentBlocks.i_t][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
      }
    };
    // Initializing inherited attributes and errors for prod silver:compiler:extension:doc:core:doclang:normalBlock
    // A block's messages are those of the parts of its text: its broken links.
    PnormalBlock.childInheritedAttributes[PnormalBlock.i_content][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      // The block passes both values on to its text unchanged.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
      }
    };
    // The text gets the block's offsetLocation, which is the comment's.
    PnormalBlock.childInheritedAttributes[PnormalBlock.i_content][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
      }
    };
    // The same keep-if-present rule for the errors collection.
    if (PnormalBlock.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] == null) {
      PnormalBlock.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
    }
    ((common.CollectionAttribute) PnormalBlock.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The base is the text's messages, passed straight through.
        return context.childDecorated(PnormalBlock.i_content).synthesized(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
      }
    });
    // Initializing inherited attributes and errors for prod silver:compiler:extension:doc:core:doclang:taggedBlock
    PtaggedBlock.childInheritedAttributes[PtaggedBlock.i_content][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      // taggedBlock passes docEnv to its text exactly as normalBlock does.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
      }
    };
    // The same unchanged offsetLocation for tagged text.
    PtaggedBlock.childInheritedAttributes[PtaggedBlock.i_content][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
      }
    };
    if (PtaggedBlock.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] == null) {
      PtaggedBlock.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
    }
    ((common.CollectionAttribute) PtaggedBlock.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A tagged block's messages are its text's, as for normalBlock.
        return context.childDecorated(PtaggedBlock.i_content).synthesized(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
      }
    });
    // Initializing inherited attributes and errors for prod silver:compiler:extension:doc:core:doclang:paramBlock
    PparamBlock.childInheritedAttributes[PparamBlock.i_content][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      // paramBlock passes docEnv to its text in the same way.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
      }
    };
    // The same unchanged offsetLocation for parameter text.
    PparamBlock.childInheritedAttributes[PparamBlock.i_content][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
      }
    };
    if (PparamBlock.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] == null) {
      PparamBlock.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
    }
    ((common.CollectionAttribute) PparamBlock.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A parameter block's messages are its text's.
        return context.childDecorated(PparamBlock.i_content).synthesized(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
      }
    });
    
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:nilDclCommentParts
    // The end of a block's text adds no text and no messages.
    PnilDclCommentParts.synthesizedAttributes[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      // An empty string, so a block with no parts has body "" and, after trimming, text "".
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("");
      }
    };
    // The errors base of the empty parts list is nil.
    if (PnilDclCommentParts.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] == null) {
      PnilDclCommentParts.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
    }
    ((common.CollectionAttribute) PnilDclCommentParts.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:consDclCommentParts
    // The text of a block is the text of its parts in order, and its messages are theirs.
    PconsDclCommentParts.synthesizedAttributes[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      // Example: the parts "See ", a link and "." give "See " followed by the link's body and then
      // ".".
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The head's text comes first, then the rest's; both are read when this body is evaluated.
        return new common.StringCatter((common.StringCatter) context.childDecorated(PconsDclCommentParts.i_h).synthesized(silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart), (common.StringCatter) context.childDecorated(PconsDclCommentParts.i_t).synthesized(silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts));
      }
    };
    if (PconsDclCommentParts.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] == null) {
      PconsDclCommentParts.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
    }
    ((common.CollectionAttribute) PconsDclCommentParts.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Text parts contribute nothing, so this list holds only what link parts give, head first.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsDclCommentParts.i_h, silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart), context.childDecoratedSynthesizedLazy(PconsDclCommentParts.i_t, silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts)}, null);
      }
    });
    // The head part gets the list's docEnv unchanged.
    PconsDclCommentParts.childInheritedAttributes[PconsDclCommentParts.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
      }
    };
    // offsetLocation goes to the head part unchanged.
    PconsDclCommentParts.childInheritedAttributes[PconsDclCommentParts.i_h][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
      }
    };
    // The tail gets the same docEnv, so the value reaches each part.
    PconsDclCommentParts.childInheritedAttributes[PconsDclCommentParts.i_t][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
      }
    };
    // The same offsetLocation for the tail.
    PconsDclCommentParts.childInheritedAttributes[PconsDclCommentParts.i_t][silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:textCommentPart
    // A run of text is put on the page as it is written, and has nothing to report.
    PtextCommentPart.synthesizedAttributes[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new Lazy() {
      // The lexeme is returned unchanged, with no trimming. Leading and trailing white space is
      // trimmed later, on the whole text of a block.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((TBlockContent_t) context.childAsIs(PtextCommentPart.i_content)).lexeme;
      }
    };
    if (PtextCommentPart.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] == null) {
      PtextCommentPart.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
    }
    ((common.CollectionAttribute) PtextCommentPart.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart]).setBase(new Lazy() {
      // A text part's errors base is empty.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:doclang:errorDclComment
    // A comment that does not parse is shown as it is written, sets nothing, and its syntax error is
    // reported as a warning at the comment.
    PerrorDclComment.synthesizedAttributes[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      // The body is the content child as it is, undecorated.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(PerrorDclComment.i_content);
      }
    };
    // doEmit is true for every errorDclComment, whatever its content.
    PerrorDclComment.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    // The upDocConfig slot follows the same keep-if-present rule as the errors slots.
    if (PerrorDclComment.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
      PerrorDclComment.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new silver.compiler.extension.doc.core.CAupDocConfig(silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    }
    ((common.CollectionAttribute) PerrorDclComment.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
      // An empty base, so this comment contributes no configuration.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // The errors slot follows the same keep-if-present rule.
    if (PerrorDclComment.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
      PerrorDclComment.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
    }
    ((common.CollectionAttribute) PerrorDclComment.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Exactly one warning. It is placed at the DclComment node's own location annotation, not
        // adjusted by offsetLocation, and the err child is passed lazily as its message.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new silver.langutil.Pwrn(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((NDclComment) context.getNode()).getAnno_silver_core_location(), context.childAsIsLazy(PerrorDclComment.i_err)), common.ConsCell.nil);
      }
    });
  }
}
