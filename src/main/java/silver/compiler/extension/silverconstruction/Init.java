/*
 * Runs three guarded startup phases for one grammar: initAllStatics and postInit pass the call on
 * to three dependency grammars, while init also installs this grammar's antiquote production and
 * terminal once those dependencies have run their own init.
 */
package silver.compiler.extension.silverconstruction;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Static setup of the grammar silver:compiler:extension:silverconstruction: the counter of the
 * antiquote production of ProductionRHS, and the registration of it and its terminal.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    // The flag is set before any dependency is called, so a call that comes back here through a
    // dependency cycle returns at once instead of recursing.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.metatranslation.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // setupInheritedAttributes, empty here, runs before the dependencies' init, while the
    // production definitions wait until after them.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.metatranslation.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.metatranslation.Init.postInit();

  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteProductionRHS = 0;

  // Attribute indices

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    // Initializing terminal silver:compiler:extension:silverconstruction:AntiquoteProductionRHS_t
    RTTIManager.registerTerminal(TAntiquoteProductionRHS_t.terminalton);

    // Initializing production silver:compiler:extension:silverconstruction:antiquoteProductionRHS
    PantiquoteProductionRHS.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PantiquoteProductionRHS.prodleton);

  }
}
