/*
 * Sets up this grammar in three phases, each behind its own boolean flag, so a repeated or cyclic
 * call returns at once. initAllStatics only passes the call on to the core and langutil grammars.
 * init fills this grammar's occurs_syn name tables, runs the same two dependencies, then registers
 * every nonterminal and production with RTTIManager. postInit runs the dependencies and then
 * registers each attribute occurrence with its slot index. The final int fields take those indices
 * from the mutable counters during class initialization, so the order in which they are declared
 * fixes each slot number.
 */
package silver.compiler.definition.flow.ast;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:definition:flow:ast: the vertices, decoration sites and flow
 * definitions from which production flow graphs are built. This class numbers the attribute slots
 * of its nonterminals and productions, and its three phases fill their tables and register them.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    // The flag is set before the dependency calls, so a call that comes back here through one of
    // them returns at once instead of recursing.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    // Same guard as in initAllStatics: the flag is raised first, so re-entry from a dependency's
    // init stops here.
    init = true;
    // Writes into this grammar's own name tables, using indices already fixed when this class was
    // initialized, before any dependency's init runs.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  public static void postInit()
  {
    // Guarded like the other phases; the registrations below happen once however often postInit is
    // called.
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    
    // Each call pairs a nonterminal's full name and an attribute's full name with the slot index
    // declared below. The five calls cover the four synthesized slots on FlowDef and the one on
    // VertexType.
    RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:prodGraphContribs", silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:flowEdges", silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:refDecSiteContribs", silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:refPossibleDecSiteContribs", silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    // inhVertex takes its slot from VertexType's synthesized counter, so it is registered against
    // slot 0 of that numbering.
    RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:inhVertex", silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__FlowVertex = 0;
  /**
   * Each inh/syn pair counts the inherited and synthesized slots of one nonterminal and is
   * post-incremented once per slot declared. No index in this class draws on the FlowVertex
   * counters or on VertexType's inherited counter, so they stay zero unless another class raises
   * them.
   */
  public static int count_syn__ON__FlowVertex = 0;
  public static int count_inh__ON__VertexType = 0;
  public static int count_syn__ON__VertexType = 0;
  public static int count_inh__ON__FlowDef = 0;
  public static int count_syn__ON__FlowDef = 0;
  /**
   * One local-slot counter per production, 27 in all, matching the 27 productions set up below. No
   * index field in this class increments any of them.
   */
  public static int count_local__ON__silver_compiler_definition_flow_ast_lhsVertexType_real = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_rhsVertexType = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_localVertexType = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_forwardVertexType_real = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_anonVertexType = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_subtermVertexType = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_transAttrVertexType = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_lhsSynVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_lhsInhVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_rhsSynVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_rhsInhVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_localEqVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_localSynVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_localInhVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_anonEqVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_anonSynVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_anonInhVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_subtermSynVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_subtermInhVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_localEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_anonEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_fwdEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_subtermDecEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_childRefDecSiteEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_childTransRefDecSiteEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_localRefDecSiteEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_localTransRefDecSiteEq = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:definition:flow:ast:FlowDef. Synthesized and inherited
   * attributes are numbered separately.
   */
  public static final int silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  /**
   * Static initializers run in textual order, and the counters are declared above, so they are
   * already zero here. Traced: prodGraphContribs gets 0, flowEdges 1, refDecSiteContribs 2,
   * refPossibleDecSiteContribs 3, leaving count_syn__ON__FlowDef at 4. Reordering or inserting a
   * line shifts every later slot.
   */
  public static final int silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  /**
   * Occurrences on silver:compiler:definition:flow:ast:VertexType. Synthesized and inherited
   * attributes are numbered separately.
   */
  public static final int silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;

  /**
   * The global forwardVertexType: the one site of a production's forward, shared by every use.
   */
  public static final common.Thunk<Object> global_forwardVertexType = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    // Runs only when the thunk is evaluated, not when Init is initialized, so loading this class
    // does not build the node.
    public final Object eval() {
      // A PforwardVertexType_real with no child values beyond its boolean argument, which is
      // passed as false.
      return new PforwardVertexType_real(false);
    }
  });

  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Each write stores an attribute's full name at the slot numbered for it. The index must be
   * below the array's length, or the write throws ArrayIndexOutOfBoundsException; for FlowDef the
   * highest index is 3.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:flow:ast:FlowDef
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:prodGraphContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:flowEdges";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:refDecSiteContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:refPossibleDecSiteContribs";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:flow:ast:VertexType
    NVertexType.occurs_syn[silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:inhVertex";
    
  }
  
  /**
   * Registers the three nonterminals first. Then, for each production in turn, it installs that
   * production's attribute definitions and only afterwards registers its singleton with
   * RTTIManager.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:definition:flow:ast:FlowVertex
    RTTIManager.registerNonterminal(NFlowVertex.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:flow:ast:VertexType
    RTTIManager.registerNonterminal(NVertexType.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:flow:ast:FlowDef
    RTTIManager.registerNonterminal(NFlowDef.nonterminalton);
    
    // Initializing production silver:compiler:definition:flow:ast:lhsVertexType_real
    PlhsVertexType_real.initProductionAttributeDefinitions();
    // Every production below follows this two-step pattern: definitions first, then registration.
    RTTIManager.registerProduction(PlhsVertexType_real.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:rhsVertexType
    PrhsVertexType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrhsVertexType.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:localVertexType
    PlocalVertexType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalVertexType.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:forwardVertexType_real
    PforwardVertexType_real.initProductionAttributeDefinitions();
    // This is the production whose node global_forwardVertexType builds when first evaluated.
    RTTIManager.registerProduction(PforwardVertexType_real.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:anonVertexType
    PanonVertexType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PanonVertexType.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:subtermVertexType
    PsubtermVertexType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsubtermVertexType.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:transAttrVertexType
    PtransAttrVertexType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtransAttrVertexType.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:lhsSynVertex
    PlhsSynVertex.initProductionAttributeDefinitions();
    // From here on, lhs, rhs, local, anon and subterm sites each get a synthesized and an
    // inherited vertex production. Local and anon also get an equation vertex.
    RTTIManager.registerProduction(PlhsSynVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:lhsInhVertex
    PlhsInhVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlhsInhVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:rhsSynVertex
    PrhsSynVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrhsSynVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:rhsInhVertex
    PrhsInhVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrhsInhVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:localEqVertex
    PlocalEqVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalEqVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:localSynVertex
    PlocalSynVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalSynVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:localInhVertex
    PlocalInhVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalInhVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:anonEqVertex
    PanonEqVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PanonEqVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:anonSynVertex
    PanonSynVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PanonSynVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:anonInhVertex
    PanonInhVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PanonInhVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:subtermSynVertex
    PsubtermSynVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsubtermSynVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:subtermInhVertex
    PsubtermInhVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsubtermInhVertex.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:localEq
    PlocalEq.initProductionAttributeDefinitions();
    // The remaining eight productions are the equation forms, each with its own local-slot counter
    // declared above.
    RTTIManager.registerProduction(PlocalEq.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:anonEq
    PanonEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PanonEq.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:fwdEq
    PfwdEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfwdEq.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:subtermDecEq
    PsubtermDecEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsubtermDecEq.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:childRefDecSiteEq
    PchildRefDecSiteEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PchildRefDecSiteEq.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:childTransRefDecSiteEq
    PchildTransRefDecSiteEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PchildTransRefDecSiteEq.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:localRefDecSiteEq
    PlocalRefDecSiteEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalRefDecSiteEq.prodleton);
    
    // Initializing production silver:compiler:definition:flow:ast:localTransRefDecSiteEq
    PlocalTransRefDecSiteEq.initProductionAttributeDefinitions();
    // Last pair; once it runs, all 27 productions declared by counters in this class are
    // registered.
    RTTIManager.registerProduction(PlocalTransRefDecSiteEq.prodleton);
    
  }
}
