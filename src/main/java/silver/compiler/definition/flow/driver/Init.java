/*
 * Sets up the driver grammar in the same three guarded phases, each passed on to six dependency
 * grammars, including flow.ast and flow.env. init fills one name table, runs the dependencies'
 * init, and then registers two nonterminals and three productions. It also installs the lazy
 * definition of one local attribute of the unList function, and that definition calls unList again
 * on the tail of its list argument. The only slot numbered here is that local's, and postInit
 * registers no occurrences of its own.
 */
package silver.compiler.definition.flow.driver;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:definition:flow:driver: production flow graphs, their stitch points,
 * and the functions that build and print them. This class numbers the attribute slots of its
 * nonterminals and productions, and its three phases fill their tables and register them.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    // Raised before passing the call on, so a dependency that calls back into this grammar returns
    // at once.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    // flow.env also passes the call on to flow.ast, whose flag makes that second call return
    // immediately.
    silver.compiler.definition.flow.ast.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.util.treemap.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.flow.ast.Init.init();
    // Each dependency's own flag keeps its init to a single run, even though several of these
    // grammars reach the same ones.
    silver.compiler.definition.flow.env.Init.init();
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
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.flow.ast.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__StitchPoint = 0;
  public static int count_syn__ON__StitchPoint = 0;
  public static int count_inh__ON__ProductionGraph = 0;
  public static int count_syn__ON__ProductionGraph = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_nonterminalStitchPoint = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_projectionStitchPoint = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_productionGraph = 0;
  /**
   * unList's counter is the only one incremented in this class: the recurse local takes index 0
   * and leaves it at 1.
   */
  public static int count_local__ON__silver_compiler_definition_flow_driver_unList = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_localStitchPoints = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_subtermDecSiteStitchPoints = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_allFwdProdAttrs = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_nonterminalStitchPoints = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph = 0;

  // Attribute indices
  public static final int silver_compiler_definition_flow_driver_DumpGraph_sv_50_2_recurse__ON__silver_compiler_definition_flow_driver_unList = count_local__ON__silver_compiler_definition_flow_driver_unList++;

  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Stores the local's qualified name, function name followed by ":local:" and the local's name,
   * at slot 0 of unList's occurs_local table.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:definition:flow:driver:unList
    PunList.occurs_local[silver_compiler_definition_flow_driver_DumpGraph_sv_50_2_recurse__ON__silver_compiler_definition_flow_driver_unList] = "silver:compiler:definition:flow:driver:unList:local:silver:compiler:definition:flow:driver:DumpGraph_sv_50_2_recurse";
    
  }
  
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:definition:flow:driver:StitchPoint
    RTTIManager.registerNonterminal(NStitchPoint.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:flow:driver:ProductionGraph
    RTTIManager.registerNonterminal(NProductionGraph.nonterminalton);
    
    // Initializing production silver:compiler:definition:flow:driver:nonterminalStitchPoint
    PnonterminalStitchPoint.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnonterminalStitchPoint.prodleton);
    
    // Initializing production silver:compiler:definition:flow:driver:projectionStitchPoint
    PprojectionStitchPoint.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PprojectionStitchPoint.prodleton);
    
    // Initializing production silver:compiler:definition:flow:driver:productionGraph
    PproductionGraph.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionGraph.prodleton);
    
    // Local attribute recurse of function silver:compiler:definition:flow:driver:unList: the
    // grouping of the tail of l, onto whose first group the head is joined when the names agree.
    PunList.localAttributes[silver_compiler_definition_flow_driver_DumpGraph_sv_50_2_recurse__ON__silver_compiler_definition_flow_driver_unList] = new Lazy() {
      // The context parameter is the decorated unList call whose local is being evaluated; it
      // shadows the static context field.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The new call's only argument is a thunk, so tail(l) is not computed until that call
        // needs it. Each nested call reaches one element further into the list.
        return PunList.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // childAsIsLazy passes child l of the current call without forcing it. Each call here
            // is given a fresh OriginContext built from the current node.
            return silver.core.Ptail.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PunList.i_l));
          }
        }));
      }
    };
    
  }
}
