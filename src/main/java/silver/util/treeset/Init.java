package silver.util.treeset;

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
  public static int count_local__ON__silver_util_treeset_empty = 0;
  public static int count_local__ON__silver_util_treeset_emptyWith = 0;
  public static int count_local__ON__silver_util_treeset_fromList = 0;
  public static int count_local__ON__silver_util_treeset_add = 0;
  public static int count_local__ON__silver_util_treeset_containsAll = 0;
  public static int count_local__ON__silver_util_treeset_subset = 0;
  public static int count_local__ON__silver_util_treeset_isEmpty = 0;
  public static int count_local__ON__silver_util_treeset_intersect = 0;
  public static int count_local__ON__silver_util_treeset_difference = 0;

  // Attribute indices
  // The treeset functions define no locals, so no index is taken from the counters above.

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    // Sets are a foreign type over java.util.TreeSet; the grammar declares no productions.
  }
}
