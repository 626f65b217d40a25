/*
 * Sets up the silver:langutil runtime tables in three guarded phases, each of which runs once and
 * first runs silver:core's matching phase. init names the unparse slot on Location and lets
 * silver:core initialize. It then registers Message with its err, wrn, info and nested productions
 * and installs the unparse equation for loc. postInit then makes unparse findable by name on
 * Location.
 */
package silver.langutil;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.core.NLocation;

public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before the dependency is called, so a cycle of calls that comes back here
    // returns at once instead of recursing.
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

    // Registers the name and slot of unparse on Location; the slot is the one this class took from
    // silver:core's Location counter when it loaded.
    RTTIManager.registerOccurs("silver:core:Location", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_core_Location);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__Message = 0;
  /**
   * Message gets no attribute slots in this class, so these counters stay at 0 here.
   */
  public static int count_syn__ON__Message = 0;
  public static int count_local__ON__silver_langutil_err = 0;
  public static int count_local__ON__silver_langutil_wrn = 0;
  public static int count_local__ON__silver_langutil_info = 0;
  public static int count_local__ON__silver_langutil_nested = 0;
  public static int count_local__ON__silver_langutil_errFromOrigin = 0;
  public static int count_local__ON__silver_langutil_wrnFromOrigin = 0;
  public static int count_local__ON__silver_langutil_infoFromOrigin = 0;

  // Attribute indices
  /**
   * unparse occurs on Location, a nonterminal of silver:core, so its slot is taken from that
   * grammar's counter.
   */
  public static final int silver_langutil_unparse__ON__silver_core_Location = silver.core.Init.count_syn__ON__Location++;

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_syn for silver:core:Location
    NLocation.occurs_syn[silver_langutil_unparse__ON__silver_core_Location] = "silver:langutil:unparse";
  }

  /**
   * Each nonterminal is registered before its productions, and each production fills its own
   * equation tables before it is registered.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:langutil:Message
    RTTIManager.registerNonterminal(NMessage.nonterminalton);

    // Initializing production silver:langutil:err
    Perr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Perr.prodleton);

    // Initializing production silver:langutil:wrn
    Pwrn.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pwrn.prodleton);

    // Initializing production silver:langutil:info
    Pinfo.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pinfo.prodleton);

    // Initializing production silver:langutil:nested
    Pnested.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pnested.prodleton);

    // Equation for unparse on silver:core:loc: the file name, start line and start column.
    silver.core.Ploc.synthesizedAttributes[silver_langutil_unparse__ON__silver_core_Location] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new common.StringCatter(context.childAsIs(silver.core.Ploc.i_filename) + ":" + context.childAsIs(silver.core.Ploc.i_line) + ":" + context.childAsIs(silver.core.Ploc.i_column));
      }
    };
  }
}
