/*
 * Sets up the random grammar's runtime state in the same three guarded phases, running each phase
 * of silver.core first. Static initialisers number RandomVal's attributes and randomVal's local
 * from the counters. init stores their names in the occurs tables and registers the nonterminal
 * and the randomVal production. postInit then registers with RTTIManager which of the three
 * attributes occur on RandomVal. The index fields are read by setupInheritedAttributes, which is
 * safe because they are fixed when the class loads, before any of these methods can run.
 */
package silver.util.random;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.core.NPair;

public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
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

    // Runs after core's postInit, using the indices fixed at class load; the attribute names match
    // those stored in the occurs tables by setupInheritedAttributes.
    RTTIManager.registerOccurs("silver:util:random:RandomVal", "silver:util:random:randomIn", silver_util_random_randomIn__ON__silver_util_random_RandomVal);
    RTTIManager.registerOccurs("silver:util:random:RandomVal", "silver:util:random:randomValue", silver_util_random_randomValue__ON__silver_util_random_RandomVal);
    RTTIManager.registerOccurs("silver:util:random:RandomVal", "silver:util:random:randomOut", silver_util_random_randomOut__ON__silver_util_random_RandomVal);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__RandomVal = 0;
  public static int count_syn__ON__RandomVal = 0;
  public static int count_local__ON__silver_util_random_randomVal = 0;
  public static int count_local__ON__silver_util_random_runTokenRandomGen = 0;
  public static int count_local__ON__silver_util_random_randomShuffle = 0;
  public static int count_local__ON__silver_util_random_randomElem = 0;

  // Attribute indices
  /**
   * On RandomVal, randomIn is inherited 0, and randomValue and randomOut are synthesized 0 and 1.
   */
  public static final int silver_util_random_randomIn__ON__silver_util_random_RandomVal = count_inh__ON__RandomVal++;
  /**
   * Each post-increment hands out the current count and then advances it, leaving count_inh at 1
   * and count_syn at 2 once these declarations have run.
   */
  public static final int silver_util_random_randomValue__ON__silver_util_random_RandomVal = count_syn__ON__RandomVal++;
  public static final int silver_util_random_randomOut__ON__silver_util_random_RandomVal = count_syn__ON__RandomVal++;
  /**
   * result is local 0 of randomVal: the pair of the value drawn and the RandomToken after it.
   */
  public static final int silver_util_random_result__ON__silver_util_random_randomVal = count_local__ON__silver_util_random_randomVal++;

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:util:random:RandomVal
    NRandomVal.occurs_inh[silver_util_random_randomIn__ON__silver_util_random_RandomVal] = "silver:util:random:randomIn";
    NRandomVal.occurs_syn[silver_util_random_randomValue__ON__silver_util_random_RandomVal] = "silver:util:random:randomValue";
    NRandomVal.occurs_syn[silver_util_random_randomOut__ON__silver_util_random_RandomVal] = "silver:util:random:randomOut";

    // Initializing occurs_local for silver:util:random:randomVal
    PrandomVal.localInheritedAttributes[silver_util_random_result__ON__silver_util_random_randomVal] = new Lazy[NPair.num_inh_attrs];
    PrandomVal.occurs_local[silver_util_random_result__ON__silver_util_random_randomVal] = "silver:util:random:randomVal:local:silver:util:random:result";
  }

  private static void initProductionAttributeDefinitions() {
    // The nonterminal is registered before the production, whose attribute definitions are
    // initialised just before it is registered.
    RTTIManager.registerNonterminal(NRandomVal.nonterminalton);
    // Initializing production silver:util:random:randomVal
    PrandomVal.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrandomVal.prodleton);
  }
}
