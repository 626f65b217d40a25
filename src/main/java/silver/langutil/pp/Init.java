/*
 * Sets up silver:langutil:pp in three guarded phases, each running silver:core's matching phase
 * first. The Document nonterminal gets one synthesized slot, result, whose name is recorded during
 * init. The text and cat productions then fill their equations and are registered, and postInit
 * registers result as occurring on Document.
 */
package silver.langutil.pp;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // Setting the flag before the call makes a repeated or cyclic call return at once.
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

    RTTIManager.registerOccurs("silver:langutil:pp:Document", "silver:langutil:pp:result", silver_langutil_pp_result__ON__silver_langutil_pp_Document);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__Document = 0;
  /**
   * Only the result slot is taken from these counters, so count_syn__ON__Document ends at 1 and
   * the others stay at 0 here.
   */
  public static int count_syn__ON__Document = 0;
  public static int count_local__ON__silver_langutil_pp_text = 0;
  public static int count_local__ON__silver_langutil_pp_cat = 0;
  public static int count_local__ON__silver_langutil_pp_showDoc = 0;
  public static int count_local__ON__silver_langutil_pp_ppImplode = 0;

  // Attribute indices
  /**
   * Document has no inherited attributes; result, the laid-out text, is synthesized 0.
   */
  public static final int silver_langutil_pp_result__ON__silver_langutil_pp_Document = count_syn__ON__Document++;

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_syn for silver:langutil:pp:Document
    NDocument.occurs_syn[silver_langutil_pp_result__ON__silver_langutil_pp_Document] = "silver:langutil:pp:result";
  }

  /**
   * The nonterminal is registered before its productions, and each production installs its
   * equations before it is registered.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:langutil:pp:Document
    RTTIManager.registerNonterminal(NDocument.nonterminalton);

    // Initializing production silver:langutil:pp:text
    Ptext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Ptext.prodleton);

    // Initializing production silver:langutil:pp:cat
    Pcat.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pcat.prodleton);
  }
}
