/*
 * Sets up this grammar's runtime state in three phases, initAllStatics, init and postInit, each
 * guarded by its own static flag so that repeat calls return at once and each phase runs at most
 * once. Each phase first runs the same phase of silver.core, the only grammar it calls. In init,
 * core is initialised before Pdeque's attribute definitions are set up and the Deque nonterminal
 * and deque production are registered with RTTIManager.
 */
package silver.util.deque;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    // The flag is set before delegating, so a chain of calls that leads back here returns instead
    // of recursing.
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
  public static int count_inh__ON__Deque = 0;
  public static int count_syn__ON__Deque = 0;
  public static int count_local__ON__silver_util_deque_deque = 0;
  public static int count_local__ON__silver_util_deque_empty = 0;
  public static int count_local__ON__silver_util_deque_check = 0;
  public static int count_local__ON__silver_util_deque_cons = 0;
  public static int count_local__ON__silver_util_deque_head = 0;
  public static int count_local__ON__silver_util_deque_tail = 0;
  public static int count_local__ON__silver_util_deque_last = 0;
  public static int count_local__ON__silver_util_deque_init = 0;
  public static int count_local__ON__silver_util_deque_reverse = 0;

  // Attribute indices
  // Deque has no attributes and the functions define no locals, so no index is taken here.

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    RTTIManager.registerNonterminal(NDeque.nonterminalton);
    // Initializing production silver:util:deque:deque
    Pdeque.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pdeque.prodleton);
  }
}
