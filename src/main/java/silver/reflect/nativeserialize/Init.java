package silver.reflect.nativeserialize;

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
    // silver:reflect:nativeserialize builds on silver:core only: Either and ByteArray come from
    // there; the byte form itself is the runtime's.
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
  public static int count_local__ON__silver_reflect_nativeserialize_nativeSerialize = 0;
  public static int count_local__ON__silver_reflect_nativeserialize_nativeDeserialize = 0;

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
