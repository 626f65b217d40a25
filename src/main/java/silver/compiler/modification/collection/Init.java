/*
 * Sets up this grammar's runtime tables in three guarded phases, initAllStatics, init and
 * postInit, which each first run the same phase of the grammars it depends on. Static field
 * initializers hand out attribute slot numbers by post-incrementing per-nonterminal counters, so
 * the counters hold how many slots have been taken. init writes each attribute's name into the
 * occurs arrays of its nonterminal at those slots, then registers the nonterminals, the terminal
 * and the productions with RTTIManager. postInit then registers each (nonterminal, attribute,
 * slot) triple through RTTIManager.registerOccurs.
 */
package silver.compiler.modification.collection;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:modification:collection: collection attributes, whose value joins a
 * base equation and the pieces that other equations contribute, with ++, a function or an operator.
 * This class numbers the attribute slots of its nonterminals and productions and of the collection
 * attributes on attribute declarations, and its three phases fill their tables and register them.
 */
public class Init {
  /**
   * Each phase has its own flag, so calling a phase twice does nothing the second time.
   */
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    // The flag is set before the dependency calls below, so if a dependency calls back into this
    // phase, the call returns at once instead of recursing without end.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    // This guard makes repeated init calls return at once, so setup and registration happen only
    // once.
    if (init) return;
    init = true;
    // Attribute names are written into the occurs arrays first, before any dependency's init runs.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.core.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  public static void postInit()
  {
    // This guard makes a repeated postInit return at once, so each triple below is registered only
    // once.
    if (postInit) return;
    postInit = true;
    // Dependencies finish their postInit before this grammar registers its occurrences.
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    
    // Each call pairs a nonterminal's full name with an attribute's full name and the slot index
    // given to that pair in this class.
    RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_modification_collection_Operation);
    RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
    RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator);
    RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
    RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:modification:collection:operation", silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
    // AttributeDclInfo belongs to the env grammar, but this grammar adds three synthesized
    // attributes to it, so their occurrences are registered here.
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:operation", silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:modification:collection:operatorForType", silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:attrBaseDefDispatcher", silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:attrAppendDefDispatcher", silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__Operation = 0;
  /**
   * These counters start at 0 and are bumped by the index initializers below, which run later in
   * textual order. After that they hold the number of slots of each kind, for example 1
   * synthesized slot on Operation.
   */
  public static int count_syn__ON__Operation = 0;
  public static int count_inh__ON__NameOrBOperator = 0;
  public static int count_syn__ON__NameOrBOperator = 0;
  /**
   * No initializer in this class increments the per-production local counters, so they stay 0
   * here.
   */
  public static int count_local__ON__silver_compiler_modification_collection_addOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_functionOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_mulOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_mulOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_attrContainsBase = 0;
  public static int count_local__ON__silver_compiler_modification_collection_synBaseColAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_synAppendColAttributeDef = 0;

  // Attribute indices
  public static final int silver_core_isEqual__ON__silver_compiler_modification_collection_Operation = count_syn__ON__Operation++;
  /**
   * Synthesized and inherited slots use separate counters, so compareTo gets inherited slot 0
   * while isEqual gets synthesized slot 0. Each index is only meaningful together with its kind.
   */
  public static final int silver_core_compareTo__ON__silver_compiler_modification_collection_Operation = count_inh__ON__Operation++;
  /**
   * Traced in order: unparse takes synthesized slot 0, errors takes 1 and operation takes 2, which
   * leaves count_syn__ON__NameOrBOperator at 3.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
  public static final int silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
  public static final int silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
  /**
   * This slot comes from the env grammar's shared AttributeDclInfo counter, so its value depends
   * on how many slots were already taken when this class was initialized. It must not be assumed
   * fixed.
   */
  public static final int silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  /**
   * operatorForType is the only inherited attribute on NameOrBOperator, so it takes inherited slot
   * 0 and leaves the counter at 1.
   */
  public static final int silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public static final int silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;

  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Each name is stored at the slot its index field holds. The occurs arrays must therefore
   * already be large enough for these indices, or the store throws ArrayIndexOutOfBoundsException.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:modification:collection:Operation
    NOperation.occurs_syn[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = "silver:core:isEqual";
    // The inherited name goes into occurs_inh, not occurs_syn, because its index was taken from
    // the inherited counter.
    NOperation.occurs_inh[silver_core_compareTo__ON__silver_compiler_modification_collection_Operation] = "silver:core:compareTo";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:modification:collection:NameOrBOperator
    NNameOrBOperator.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:langutil:unparse";
    NNameOrBOperator.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:langutil:errors";
    NNameOrBOperator.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:modification:collection:operation";
    NNameOrBOperator.occurs_inh[silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:modification:collection:operatorForType";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:AttributeDclInfo
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:operation";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:attrBaseDefDispatcher";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:attrAppendDefDispatcher";
    
  }
  
  /**
   * This registers the two nonterminals and the terminal. Then, for each production, it first runs
   * the production's own attribute-definition setup and only then registers its prodleton.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:modification:collection:Operation
    RTTIManager.registerNonterminal(NOperation.nonterminalton);
    
    // Initializing nonterminal silver:compiler:modification:collection:NameOrBOperator
    RTTIManager.registerNonterminal(NNameOrBOperator.nonterminalton);
    
    // Initializing terminal BaseContains_t
    RTTIManager.registerTerminal(TBaseContains_t.terminalton);
    
    // Initializing production silver:compiler:modification:collection:addOperation
    PaddOperation.initProductionAttributeDefinitions();
    // The production's setup call comes just before its registration, and every production below
    // follows the same two steps.
    RTTIManager.registerProduction(PaddOperation.prodleton);
    
    // Initializing production silver:compiler:modification:collection:functionOperation
    PfunctionOperation.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctionOperation.prodleton);
    
    // Initializing production silver:compiler:modification:collection:mulOperation
    PmulOperation.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmulOperation.prodleton);
    
    // Initializing production silver:compiler:modification:collection:mulOperator
    PmulOperator.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmulOperator.prodleton);
    
    // Initializing production silver:compiler:modification:collection:attrContainsBase
    PattrContainsBase.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PattrContainsBase.prodleton);
    
    // Initializing production silver:compiler:modification:collection:synBaseColAttributeDef
    PsynBaseColAttributeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynBaseColAttributeDef.prodleton);
    
    // Initializing production silver:compiler:modification:collection:synAppendColAttributeDef
    PsynAppendColAttributeDef.initProductionAttributeDefinitions();
    // synAppendColAttributeDef is the last production registered, so registration is finished once
    // this method returns.
    RTTIManager.registerProduction(PsynAppendColAttributeDef.prodleton);
    
  }
}
