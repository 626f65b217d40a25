package silver.util.treemap;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    preInit = true;
    silver.core.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_util_treemap_empty = 0;
  public static int count_local__ON__silver_util_treemap_emptyWith = 0;
  public static int count_local__ON__silver_util_treemap_fromList = 0;
  public static int count_local__ON__silver_util_treemap_add = 0;
  public static int count_local__ON__silver_util_treemap_lookup = 0;
  public static int count_local__ON__silver_util_treemap_keys = 0;
  public static int count_local__ON__silver_util_treemap_toList = 0;

  // Attribute indices
  // The treemap functions define no locals, so no index is taken from the counters above.

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    // Maps are a foreign type over java.util.TreeMap; the grammar declares no productions.
  }
}
