package silver.compiler.extension.constructparser;

import common.DecoratedNode;
import common.TopNode;

/**
 * Static setup of the grammar silver:compiler:extension:constructparser. It declares no attribute,
 * nonterminal or production of its own; its phases run those of the grammars it builds on.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.concrete_syntax.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.concrete_syntax.Init.postInit();

  }

  // Attribute counters per nonterminal and production

  // Attribute indices

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
  }
}
