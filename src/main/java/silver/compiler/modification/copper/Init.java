/*
 * Brings a grammar up in three guarded phases, initAllStatics, init and postInit, each running at
 * most once and each first calling the same phase of every grammar this one depends on. Loading
 * the class claims three synthesized-attribute slots on nonterminals that other grammars own, by
 * advancing their counters. Init writes the attribute names into those nonterminals' occurs
 * tables, then has each production class install its equations and registers its singleton with
 * RTTIManager. PostInit records which attribute occurs on which nonterminal at which slot. Nothing
 * here checks the order in which the phases are called; each flag only stops a phase from running
 * twice.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:modification:copper: what parser actions, lexer classes,
 * disambiguation functions and parser attributes add to the language, and the names they put in the
 * environment. This class numbers the attribute slots of its productions and functions and of its
 * attributes on statements, definitions and declarations, and its three phases fill their tables
 * and register them.
 */
public class Init {
  /**
   * Guard for this phase; it is never reset, so a second call does nothing.
   */
  private static boolean preInit = false;
  /**
   * Invoking this static method first initializes the class, so the three slot indices below are
   * already claimed when the body runs; each dependency call in turn loads that grammar's Init
   * class and runs its static field initializers.
   */
  public static void initAllStatics()
  {
    if (preInit) return;
    // The flag is set before the dependency calls, so a call that comes back into this method
    // while they run returns at once instead of recursing without end.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // Runs before any dependency's init; it writes only into slots this class claimed at load,
    // which are fixed by then.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.modification.list.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    
    // Registration follows every dependency's postInit; each call gives the nonterminal's name,
    // the attribute's name and the slot index the attribute holds on that nonterminal, the same
    // index used in setupInheritedAttributes.
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:modification:copper:containsPluck", silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:modification:copper:lexerClassList", silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:copper:superClasses", silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_modification_copper_actionChildDcl = 0;
  /**
   * No initializer in this class advances any of these counters, so each still reads zero after
   * the class has loaded.
   */
  public static int count_local__ON__silver_compiler_modification_copper_lexerClassDcl = 0;
  public static int count_local__ON__silver_compiler_modification_copper_parserLocalDcl = 0;
  public static int count_local__ON__silver_compiler_modification_copper_pluckTermDcl = 0;
  public static int count_local__ON__silver_compiler_modification_copper_termAttrValueDcl = 0;
  public static int count_local__ON__silver_compiler_modification_copper_lxrClsDef = 0;
  public static int count_local__ON__silver_compiler_modification_copper_actionChildReference = 0;
  public static int count_local__ON__silver_compiler_modification_copper_lexerClassReference = 0;
  public static int count_local__ON__silver_compiler_modification_copper_parserAttributeReference = 0;
  public static int count_local__ON__silver_compiler_modification_copper_pluckTerminalReference = 0;
  public static int count_local__ON__silver_compiler_modification_copper_termAttrValueReference = 0;
  public static int count_local__ON__silver_compiler_modification_copper_parserAttributeDefLHS = 0;
  public static int count_local__ON__silver_compiler_modification_copper_parserAttributeValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_copper_termAttrValueValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_copper_hackTransformLocals = 0;
  public static int count_local__ON__silver_compiler_modification_copper_parserLocalDef = 0;

  // Attribute indices
  public static final int silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
  /**
   * Reads the other grammar's counter and then advances it: if Def already had 5 synthesized slots
   * when this class loads, lexerClassList gets index 5 and the counter becomes 6, so the value
   * depends on the order in which grammars load.
   */
  public static final int silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def = silver.compiler.definition.env.Init.count_syn__ON__Def++;
  /**
   * Same scheme on ValueDclInfo's counter; being final, the index cannot change for the rest of
   * the run.
   */
  public static final int silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;

  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Writes only occurs_syn entries, since all three attributes are synthesized; each index must
   * lie within the target array, or the write throws ArrayIndexOutOfBoundsException.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ProductionStmt
    silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:modification:copper:containsPluck";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:Def
    silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def] = "silver:compiler:modification:copper:lexerClassList";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:ValueDclInfo
    silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:copper:superClasses";
    
  }
  
  /**
   * For each production the class first installs its attribute equations and then registers its
   * singleton, so a production is registered only once its equations are in place.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing production silver:compiler:modification:copper:actionChildDcl
    PactionChildDcl.initProductionAttributeDefinitions();
    // Each pair that follows repeats this order, equations first and registration second, for one
    // production.
    RTTIManager.registerProduction(PactionChildDcl.prodleton);
    
    // Initializing production silver:compiler:modification:copper:lexerClassDcl
    PlexerClassDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlexerClassDcl.prodleton);
    
    // Initializing production silver:compiler:modification:copper:parserLocalDcl
    PparserLocalDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PparserLocalDcl.prodleton);
    
    // Initializing production silver:compiler:modification:copper:pluckTermDcl
    PpluckTermDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpluckTermDcl.prodleton);
    
    // Initializing production silver:compiler:modification:copper:termAttrValueDcl
    PtermAttrValueDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtermAttrValueDcl.prodleton);
    
    // Initializing production silver:compiler:modification:copper:lxrClsDef
    PlxrClsDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlxrClsDef.prodleton);
    
    // Initializing production silver:compiler:modification:copper:actionChildReference
    PactionChildReference.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PactionChildReference.prodleton);
    
    // Initializing production silver:compiler:modification:copper:lexerClassReference
    PlexerClassReference.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlexerClassReference.prodleton);
    
    // Initializing production silver:compiler:modification:copper:parserAttributeReference
    PparserAttributeReference.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PparserAttributeReference.prodleton);
    
    // Initializing production silver:compiler:modification:copper:pluckTerminalReference
    PpluckTerminalReference.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpluckTerminalReference.prodleton);
    
    // Initializing production silver:compiler:modification:copper:termAttrValueReference
    PtermAttrValueReference.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtermAttrValueReference.prodleton);
    
    // Initializing production silver:compiler:modification:copper:parserAttributeDefLHS
    PparserAttributeDefLHS.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PparserAttributeDefLHS.prodleton);
    
    // Initializing production silver:compiler:modification:copper:parserAttributeValueDef
    PparserAttributeValueDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PparserAttributeValueDef.prodleton);
    
    // Initializing production silver:compiler:modification:copper:termAttrValueValueDef
    PtermAttrValueValueDef.initProductionAttributeDefinitions();
    // The last of fourteen productions set up here; nothing else is registered in this method.
    RTTIManager.registerProduction(PtermAttrValueValueDef.prodleton);
    
  }
}
