package silver.reflect.util;

import common.DecoratedNode;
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
    // silver:reflect:util builds on silver:core only: the AST nonterminals and Either come from
    // there.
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
  // The functions of this grammar declare no locals, so every counter stays at 0.
  public static int count_local__ON__silver_reflect_util_reflect = 0;
  public static int count_local__ON__silver_reflect_util_reify = 0;
  public static int count_local__ON__silver_reflect_util_reifyUnchecked = 0;
  public static int count_local__ON__silver_reflect_util_applyAST = 0;
  public static int count_local__ON__silver_reflect_util_reflectTypeName = 0;
  public static int count_local__ON__silver_reflect_util_nativeToString = 0;

  // Attribute indices

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
  }
  private static void initProductionAttributeDefinitions() {
  }
}
