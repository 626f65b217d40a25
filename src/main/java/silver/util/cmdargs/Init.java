/*
 * Each of the three phases runs once, guarded by its flag, and runs silver:core's matching phase
 * before its own work. Slot numbers are fixed as the class loads, from counters declared above
 * them. init then writes the attribute and local names into the nonterminal and function tables,
 * allocates the inherited table for one local, and lets silver:core initialize. After that it
 * registers nonterminals and productions with their equations. postInit finally ties each
 * attribute name to its slot on its nonterminal.
 */
package silver.util.cmdargs;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:util:cmdargs: command lines read against lists of flag specifications. This
 * class numbers the attribute slots of CmdArgs, Flag and FlagSpec and of the productions and
 * functions, and its three phases fill their tables and register them.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before silver:core is called, so a cyclic call back into this phase returns
    // at once.
    if (preInit) return;
    preInit = true;
    silver.core.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // Runs before the equations are installed below, so the name tables and the inherited table of
    // local p are already in place by then.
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

    // Each call ties an attribute's full name to the slot fixed above on one nonterminal; this
    // happens only after silver:core's postInit.
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:util:cmdargs:cmdError", silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:util:cmdargs:cmdRemaining", silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:Flag", "silver:util:cmdargs:flagInput", silver_util_cmdargs_flagInput__ON__silver_util_cmdargs_Flag);
    RTTIManager.registerOccurs("silver:util:cmdargs:Flag", "silver:util:cmdargs:flagOriginal", silver_util_cmdargs_flagOriginal__ON__silver_util_cmdargs_Flag);
    RTTIManager.registerOccurs("silver:util:cmdargs:Flag", "silver:util:cmdargs:flagOutput", silver_util_cmdargs_flagOutput__ON__silver_util_cmdargs_Flag);
    RTTIManager.registerOccurs("silver:util:cmdargs:Flag", "silver:util:cmdargs:flagModified", silver_util_cmdargs_flagModified__ON__silver_util_cmdargs_Flag);
    RTTIManager.registerOccurs("silver:util:cmdargs:Flag", "silver:util:cmdargs:flagArity", silver_util_cmdargs_flagArity__ON__silver_util_cmdargs_Flag);
    RTTIManager.registerOccurs("silver:util:cmdargs:FlagSpec", "silver:util:cmdargs:flagName", silver_util_cmdargs_flagName__ON__silver_util_cmdargs_FlagSpec);
    RTTIManager.registerOccurs("silver:util:cmdargs:FlagSpec", "silver:util:cmdargs:flagHelpLine", silver_util_cmdargs_flagHelpLine__ON__silver_util_cmdargs_FlagSpec);
    RTTIManager.registerOccurs("silver:util:cmdargs:FlagSpec", "silver:util:cmdargs:flagParser", silver_util_cmdargs_flagParser__ON__silver_util_cmdargs_FlagSpec);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__CmdArgs = 0;
  /**
   * Counters must stay declared above the index fields, because static initializers run in textual
   * order and each index reads and then bumps its counter. After loading, CmdArgs has 2
   * synthesized slots, Flag has 2 inherited and 3 synthesized, and FlagSpec has 3 synthesized;
   * CmdArgs and FlagSpec take no inherited slots here.
   */
  public static int count_syn__ON__CmdArgs = 0;
  public static int count_inh__ON__Flag = 0;
  public static int count_syn__ON__Flag = 0;
  public static int count_inh__ON__FlagSpec = 0;
  public static int count_syn__ON__FlagSpec = 0;
  /**
   * Only interpretCmdArgs numbers locals in this class, and its counter ends at 2; the other local
   * counters stay at 0.
   */
  public static int count_local__ON__silver_util_cmdargs_endCmdArgs = 0;
  public static int count_local__ON__silver_util_cmdargs_errorCmdArgs = 0;
  public static int count_local__ON__silver_util_cmdargs_option = 0;
  public static int count_local__ON__silver_util_cmdargs_flagSpec = 0;
  public static int count_local__ON__silver_util_cmdargs_interpretCmdArgs = 0;
  public static int count_local__ON__silver_util_cmdargs_flagSpecsToHelpText = 0;

  // Attribute indices
  /**
   * CmdArgs: cmdError is synthesized 0 and cmdRemaining synthesized 1. Grammars that add flags
   * take the slots after these from the same counter.
   */
  public static final int silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs = count_syn__ON__CmdArgs++;
  public static final int silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs = count_syn__ON__CmdArgs++;
  /**
   * Flag: flagInput and flagOriginal are inherited 0 and 1; flagOutput, flagModified and
   * flagArity are synthesized 0 to 2.
   */
  public static final int silver_util_cmdargs_flagInput__ON__silver_util_cmdargs_Flag = count_inh__ON__Flag++;
  /**
   * The inherited and synthesized attributes of Flag draw on separate counters, so both numberings
   * start at 0.
   */
  public static final int silver_util_cmdargs_flagOriginal__ON__silver_util_cmdargs_Flag = count_inh__ON__Flag++;
  public static final int silver_util_cmdargs_flagOutput__ON__silver_util_cmdargs_Flag = count_syn__ON__Flag++;
  public static final int silver_util_cmdargs_flagModified__ON__silver_util_cmdargs_Flag = count_syn__ON__Flag++;
  public static final int silver_util_cmdargs_flagArity__ON__silver_util_cmdargs_Flag = count_syn__ON__Flag++;
  /**
   * FlagSpec: flagName is synthesized 0, flagHelpLine 1 and flagParser 2, following the order of
   * the three increments.
   */
  public static final int silver_util_cmdargs_flagName__ON__silver_util_cmdargs_FlagSpec = count_syn__ON__FlagSpec++;
  public static final int silver_util_cmdargs_flagHelpLine__ON__silver_util_cmdargs_FlagSpec = count_syn__ON__FlagSpec++;
  public static final int silver_util_cmdargs_flagParser__ON__silver_util_cmdargs_FlagSpec = count_syn__ON__FlagSpec++;
  /**
   * spec is local 0 and p local 1 of interpretCmdArgs.
   */
  public static final int silver_util_cmdargs_CmdArgs_sv_62_2_spec__ON__silver_util_cmdargs_interpretCmdArgs = count_local__ON__silver_util_cmdargs_interpretCmdArgs++;
  public static final int silver_util_cmdargs_CmdArgs_sv_67_2_p__ON__silver_util_cmdargs_interpretCmdArgs = count_local__ON__silver_util_cmdargs_interpretCmdArgs++;

  static final DecoratedNode context = TopNode.singleton;

  /**
   * Runs during init before silver:core's init; it only writes names and allocates one table, and
   * installs no equations.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn for silver:util:cmdargs:CmdArgs
    NCmdArgs.occurs_syn[silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs] = "silver:util:cmdargs:cmdError";
    NCmdArgs.occurs_syn[silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs] = "silver:util:cmdargs:cmdRemaining";

    // Initializing occurs_syn and occurs_inh for silver:util:cmdargs:Flag
    NFlag.occurs_inh[silver_util_cmdargs_flagInput__ON__silver_util_cmdargs_Flag] = "silver:util:cmdargs:flagInput";
    NFlag.occurs_inh[silver_util_cmdargs_flagOriginal__ON__silver_util_cmdargs_Flag] = "silver:util:cmdargs:flagOriginal";
    NFlag.occurs_syn[silver_util_cmdargs_flagOutput__ON__silver_util_cmdargs_Flag] = "silver:util:cmdargs:flagOutput";
    NFlag.occurs_syn[silver_util_cmdargs_flagModified__ON__silver_util_cmdargs_Flag] = "silver:util:cmdargs:flagModified";
    NFlag.occurs_syn[silver_util_cmdargs_flagArity__ON__silver_util_cmdargs_Flag] = "silver:util:cmdargs:flagArity";

    // Initializing occurs_syn for silver:util:cmdargs:FlagSpec
    NFlagSpec.occurs_syn[silver_util_cmdargs_flagName__ON__silver_util_cmdargs_FlagSpec] = "silver:util:cmdargs:flagName";
    NFlagSpec.occurs_syn[silver_util_cmdargs_flagHelpLine__ON__silver_util_cmdargs_FlagSpec] = "silver:util:cmdargs:flagHelpLine";
    NFlagSpec.occurs_syn[silver_util_cmdargs_flagParser__ON__silver_util_cmdargs_FlagSpec] = "silver:util:cmdargs:flagParser";

    // Initializing occurs_local for silver:util:cmdargs:interpretCmdArgs
    PinterpretCmdArgs.occurs_local[silver_util_cmdargs_CmdArgs_sv_62_2_spec__ON__silver_util_cmdargs_interpretCmdArgs] = "silver:util:cmdargs:interpretCmdArgs:local:silver:util:cmdargs:CmdArgs_sv:62:2:spec";
    // Allocates local p's table of inherited equations with NFlag.num_inh_attrs entries, indexed
    // by Flag's inherited slots such as flagInput and flagOriginal; local spec gets only a name
    // here and no such table.
    PinterpretCmdArgs.localInheritedAttributes[silver_util_cmdargs_CmdArgs_sv_67_2_p__ON__silver_util_cmdargs_interpretCmdArgs] = new Lazy[NFlag.num_inh_attrs];
    PinterpretCmdArgs.occurs_local[silver_util_cmdargs_CmdArgs_sv_67_2_p__ON__silver_util_cmdargs_interpretCmdArgs] = "silver:util:cmdargs:interpretCmdArgs:local:silver:util:cmdargs:CmdArgs_sv:67:2:p";
  }

  /**
   * Each nonterminal is registered just before its own productions: CmdArgs with endCmdArgs and
   * errorCmdArgs, Flag with option, and FlagSpec with flagSpec. interpretCmdArgs only installs its
   * equations and is not registered.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:util:cmdargs:CmdArgs
    RTTIManager.registerNonterminal(NCmdArgs.nonterminalton);

    // Initializing production silver:util:cmdargs:endCmdArgs
    PendCmdArgs.initProductionAttributeDefinitions();
    // Equations are installed before registration, the order used for every production in this
    // file.
    RTTIManager.registerProduction(PendCmdArgs.prodleton);

    // Initializing production silver:util:cmdargs:errorCmdArgs
    PerrorCmdArgs.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorCmdArgs.prodleton);

    // Initializing nonterminal silver:util:cmdargs:Flag
    RTTIManager.registerNonterminal(NFlag.nonterminalton);

    // Initializing production silver:util:cmdargs:option
    Poption.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Poption.prodleton);

    // Initializing nonterminal silver:util:cmdargs:FlagSpec
    RTTIManager.registerNonterminal(NFlagSpec.nonterminalton);

    // Initializing production silver:util:cmdargs:flagSpec
    PflagSpec.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PflagSpec.prodleton);

    // Initializing the locals of function silver:util:cmdargs:interpretCmdArgs
    PinterpretCmdArgs.initProductionAttributeDefinitions();
  }
}
