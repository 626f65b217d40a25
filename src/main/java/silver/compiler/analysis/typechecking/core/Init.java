package silver.compiler.analysis.typechecking.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:analysis:typechecking:core: the substitutions threaded through
 * expressions and statements, and the checks made on types. This class numbers the attribute slots
 * of its nonterminals and productions, and its three phases fill their tables and register them.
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
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
  }
  private static boolean init = false;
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
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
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
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:typeerror", silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:leftpp", silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:rightpp", silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__TypeCheck = 0;
  public static int count_syn__ON__TypeCheck = 0;
  public static int count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable = 0;
  public static int count_local__ON__silver_compiler_analysis_typechecking_core_checkNonterminal = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:analysis:typechecking:core:TypeCheck. Synthesized and inherited
   * attributes are numbered separately.
   */
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  /**
   * Occurrences on silver:compiler:definition:core:Expr, a nonterminal of another grammar: these
   * slots come from that grammar's counters, so their values depend on how many attributes were
   * numbered before this class loaded.
   */
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  /**
   * Occurrences on silver:compiler:definition:core:ProductionStmt, a nonterminal of another
   * grammar: these slots come from that grammar's counters, so their values depend on how many
   * attributes were numbered before this class loaded.
   */
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
  public static final int silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable = count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:analysis:typechecking:core:TypeCheck
    NTypeCheck.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:downSubst";
    NTypeCheck.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:upSubst";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:typeerror";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:leftpp";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:rightpp";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:Expr
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:downSubst";
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:upSubst";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ProductionStmt
    silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:downSubst";
    silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:finalSubst";
    
    // Initializing occurs_local for silver:compiler:analysis:typechecking:core:checkDecorable
    PcheckDecorable.localInheritedAttributes[silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PcheckDecorable.occurs_local[silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = "silver:compiler:analysis:typechecking:core:checkDecorable:local:silver:compiler:analysis:typechecking:core:Checking_sv_62_2_refined";
    
  }
  
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:analysis:typechecking:core:TypeCheck
    RTTIManager.registerNonterminal(NTypeCheck.nonterminalton);
    
    // Initializing production silver:compiler:analysis:typechecking:core:checkDecorable
    PcheckDecorable.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcheckDecorable.prodleton);
    
    // Initializing production silver:compiler:analysis:typechecking:core:checkNonterminal
    PcheckNonterminal.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcheckNonterminal.prodleton);
    
  }
}
