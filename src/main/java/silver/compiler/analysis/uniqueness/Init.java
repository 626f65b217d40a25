package silver.compiler.analysis.uniqueness;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:analysis:uniqueness: the places where unique references are taken,
 * and how the references of exclusive branches combine. This class numbers the attribute slots of
 * its nonterminals and productions, and its three phases fill their tables and register them.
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
    
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__UniqueRefSite = 0;
  public static int count_syn__ON__UniqueRefSite = 0;
  public static int count_local__ON__silver_compiler_analysis_uniqueness_uniqueRefSite = 0;
  public static int count_local__ON__silver_compiler_analysis_uniqueness_unionMutuallyExclusiveRefs = 0;

  // Attribute indices

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
  }
  
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:analysis:uniqueness:UniqueRefSite
    RTTIManager.registerNonterminal(NUniqueRefSite.nonterminalton);
    
    // Initializing production silver:compiler:analysis:uniqueness:uniqueRefSite
    PuniqueRefSite.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PuniqueRefSite.prodleton);
    
  }
}
