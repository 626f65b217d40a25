/*
 * Sets up the flow environment grammar in three phases, each guarded by its own flag and passed on
 * to six dependency grammars, definition.core among them. Besides numbering five synthesized slots
 * on its own FlowEnv nonterminal, it adds attributes to four nonterminals of definition.core:
 * Expr, AGDcl, DefLHS and ProductionStmt. Their slot numbers are taken from that grammar's public
 * counters, and their names are written into that grammar's occurs arrays. init registers one
 * nonterminal and one production. postInit then registers all fourteen occurrences with
 * RTTIManager, matching each attribute to its slot index.
 */
package silver.compiler.definition.flow.env;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:definition:flow:env: the flow environment and the attributes that
 * carry flow information through the abstract syntax. This class numbers the attribute slots of
 * its nonterminals and productions, and its three phases fill their tables and register them.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    // Raised before passing the call on, so a dependency that comes back here returns immediately.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    // definition.core is listed because the index fields and setupInheritedAttributes below use
    // its counters and arrays directly.
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.flow.ast.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // Writes into definition.core's NExpr, NAGDcl, NDefLHS and NProductionStmt arrays before that
    // grammar's init runs below, so it relies only on those arrays existing once their classes are
    // initialized.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.util.treemap.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    // flow.ast may already be initialized through another grammar; its flag then makes this call
    // return at once.
    silver.compiler.definition.flow.ast.Init.init();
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
    silver.util.treemap.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.flow.ast.Init.postInit();
    
    // The five synthesized trees on FlowEnv, in the same order as their slot numbers 0 to 4.
    RTTIManager.registerOccurs("silver:compiler:definition:flow:env:FlowEnv", "silver:compiler:definition:flow:env:synTree", silver_compiler_definition_flow_env_synTree__ON__silver_compiler_definition_flow_env_FlowEnv);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:env:FlowEnv", "silver:compiler:definition:flow:env:specTree", silver_compiler_definition_flow_env_specTree__ON__silver_compiler_definition_flow_env_FlowEnv);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:env:FlowEnv", "silver:compiler:definition:flow:env:refTree", silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:env:FlowEnv", "silver:compiler:definition:flow:env:refDecSiteTree", silver_compiler_definition_flow_env_refDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:env:FlowEnv", "silver:compiler:definition:flow:env:uniqueRefsTree", silver_compiler_definition_flow_env_uniqueRefsTree__ON__silver_compiler_definition_flow_env_FlowEnv);
    // The same attribute name, flowEnv, is registered on four core nonterminals with four
    // different index fields, because each nonterminal numbers its inherited slots independently.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
    // On Expr, alwaysDecorated and decSiteVertexInfo are inherited slots and flowDefs a
    // synthesized one. They use separate counters, so their numbers may coincide without conflict.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:alwaysDecorated", silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:decSiteVertexInfo", silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr);
    // refDefs and specDefs are synthesized on AGDcl, alongside the inherited flowEnv registered
    // above.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:refDefs", silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__FlowEnv = 0;
  /**
   * The synthesized counter ends at 5 after the five FlowEnv index fields below. No index in this
   * class raises the inherited counter.
   */
  public static int count_syn__ON__FlowEnv = 0;
  /**
   * Local-slot counters for the flowEnv production and for lookup functions; no index field in
   * this class increments them.
   */
  public static int count_local__ON__silver_compiler_definition_flow_env_flowEnv = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_getFlowTypeSpecFor = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_getInhsForNtRef = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_lookupRefDecSite = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_lookupSyn = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_lookupUniqueRefs = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:definition:flow:env:FlowEnv. Synthesized and inherited
   * attributes are numbered separately.
   */
  public static final int silver_compiler_definition_flow_env_synTree__ON__silver_compiler_definition_flow_env_FlowEnv = count_syn__ON__FlowEnv++;
  /**
   * Traced from zero: synTree 0, specTree 1, refTree 2, refDecSiteTree 3, uniqueRefsTree 4.
   * Inserting a field shifts every later index.
   */
  public static final int silver_compiler_definition_flow_env_specTree__ON__silver_compiler_definition_flow_env_FlowEnv = count_syn__ON__FlowEnv++;
  public static final int silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv = count_syn__ON__FlowEnv++;
  public static final int silver_compiler_definition_flow_env_refDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv = count_syn__ON__FlowEnv++;
  public static final int silver_compiler_definition_flow_env_uniqueRefsTree__ON__silver_compiler_definition_flow_env_FlowEnv = count_syn__ON__FlowEnv++;
  /**
   * Occurrences on silver:compiler:definition:core:Expr, a nonterminal of another grammar: these
   * slots come from that grammar's counters, so their values depend on how many attributes were
   * numbered before this class loaded.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  /**
   * Traced: if count_inh__ON__Expr holds k when these run, flowEnv gets k, alwaysDecorated k+1 and
   * decSiteVertexInfo k+2, and the counter is left at k+3. flowDefs draws from Expr's separate
   * synthesized counter.
   */
  public static final int silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  public static final int silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  /**
   * Occurrences on silver:compiler:definition:core:AGDcl, a nonterminal of another grammar: these
   * slots come from that grammar's counters, so their values depend on how many attributes were
   * numbered before this class loaded.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
  /**
   * If count_syn__ON__AGDcl holds m, refDefs gets m and specDefs m+1. flowEnv on AGDcl draws from
   * the inherited counter, independently of these.
   */
  public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  /**
   * Occurrences on silver:compiler:definition:core:DefLHS, a nonterminal of another grammar: these
   * slots come from that grammar's counters, so their values depend on how many attributes were
   * numbered before this class loaded.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS = silver.compiler.definition.core.Init.count_inh__ON__DefLHS++;
  /**
   * Occurrences on silver:compiler:definition:core:ProductionStmt, a nonterminal of another
   * grammar: these slots come from that grammar's counters, so their values depend on how many
   * attributes were numbered before this class loaded.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;

  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Each write targets the inh or syn array that matches the counter its index came from. A
   * mismatch would put a name in the wrong table.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:flow:env:FlowEnv
    NFlowEnv.occurs_syn[silver_compiler_definition_flow_env_synTree__ON__silver_compiler_definition_flow_env_FlowEnv] = "silver:compiler:definition:flow:env:synTree";
    NFlowEnv.occurs_syn[silver_compiler_definition_flow_env_specTree__ON__silver_compiler_definition_flow_env_FlowEnv] = "silver:compiler:definition:flow:env:specTree";
    NFlowEnv.occurs_syn[silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv] = "silver:compiler:definition:flow:env:refTree";
    NFlowEnv.occurs_syn[silver_compiler_definition_flow_env_refDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv] = "silver:compiler:definition:flow:env:refDecSiteTree";
    NFlowEnv.occurs_syn[silver_compiler_definition_flow_env_uniqueRefsTree__ON__silver_compiler_definition_flow_env_FlowEnv] = "silver:compiler:definition:flow:env:uniqueRefsTree";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:Expr
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowEnv";
    // Inherited entries on Expr go to occurs_inh at the three consecutive indices numbered above.
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:alwaysDecorated";
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:decSiteVertexInfo";
    // flowDefs is the one synthesized Expr attribute here, so it goes to occurs_syn.
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowDefs";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AGDcl
    silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:flowEnv";
    // AGDcl's synthesized entries go to occurs_syn, while its flowEnv went to occurs_inh just
    // above.
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:refDefs";
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:specDefs";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:DefLHS
    silver.compiler.definition.core.NDefLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:flow:env:flowEnv";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ProductionStmt
    silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:flow:env:flowEnv";
    
  }
  
  /**
   * Only FlowEnv and its single production are registered here. The core nonterminals this grammar
   * extends are registered by their own grammar.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:definition:flow:env:FlowEnv
    RTTIManager.registerNonterminal(NFlowEnv.nonterminalton);
    
    // Initializing production silver:compiler:definition:flow:env:flowEnv
    PflowEnv.initProductionAttributeDefinitions();
    // As in the other grammars, the production's definitions are installed before its singleton is
    // registered.
    RTTIManager.registerProduction(PflowEnv.prodleton);
    
  }
}
