package silver.compiler.modification.let_fix;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Static setup of the grammar silver:compiler:modification:let_fix: the counters of the
 * nonterminals and productions of let expressions, and their registration.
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
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();

  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__AssignExpr = 0;
  public static int count_syn__ON__AssignExpr = 0;
  public static int count_inh__ON__LetAssigns = 0;
  public static int count_syn__ON__LetAssigns = 0;
  public static int count_local__ON__silver_compiler_modification_let_fix_letp_c = 0;
  public static int count_local__ON__silver_compiler_modification_let_fix_assignListSingle = 0;
  public static int count_local__ON__silver_compiler_modification_let_fix_assignExpr = 0;

  // Attribute indices

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:modification:let_fix:AssignExpr
    RTTIManager.registerNonterminal(NAssignExpr.nonterminalton);

    // Initializing nonterminal silver:compiler:modification:let_fix:LetAssigns
    RTTIManager.registerNonterminal(NLetAssigns.nonterminalton);

    // Initializing terminal silver:compiler:modification:let_fix:Let_kwd
    RTTIManager.registerTerminal(TLet_kwd.terminalton);

    // Initializing terminal silver:compiler:modification:let_fix:In_kwd
    RTTIManager.registerTerminal(TIn_kwd.terminalton);

    // Initializing production silver:compiler:modification:let_fix:letp_c
    Pletp_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pletp_c.prodleton);

    // Initializing production silver:compiler:modification:let_fix:assignListSingle
    PassignListSingle.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PassignListSingle.prodleton);

    // Initializing production silver:compiler:modification:let_fix:assignExpr
    PassignExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PassignExpr.prodleton);

  }
}
