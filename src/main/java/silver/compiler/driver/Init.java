package silver.compiler.driver;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;

import silver.compiler.driver.util.CApostOps;
import silver.compiler.driver.util.Pcompilation;
import silver.core.Pjust;
import silver.util.cmdargs.NCmdArgs;
import silver.util.cmdargs.PendCmdArgs;
import silver.util.cmdargs.PflagSpec;
import silver.util.cmdargs.Poption;

/**
 * The grammar silver:compiler:driver: the command-line driver. It reads the program's arguments
 * against its flags, finds the folders of the build, builds the named grammars, and gives the
 * Compilation whose driver actions the start runs. This class numbers the attribute slots of its
 * nonterminal, its productions and functions and of the flags' attributes on CmdArgs, and its three
 * phases fill their tables and register them.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    preInit = true;
    // Dependencies are initialized first and in this fixed order, so their attribute counters and
    // tables exist before this grammar adds to them. The same order is repeated in init and
    // postInit.
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.util.cmdargs.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.driver.util.Init.init();
    // Attribute definitions are installed last, after every dependency's init, so the piece added
    // to postOps below comes after the base that silver:compiler:driver:util sets.
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.driver.util.Init.postInit();

    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:silverHomeOption", silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:genLocation", silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:searchPath", silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:compiler:driver:RunError", "silver:compiler:driver:code", silver_compiler_driver_code__ON__silver_compiler_driver_RunError);
    RTTIManager.registerOccurs("silver:compiler:driver:RunError", "silver:compiler:driver:msg", silver_compiler_driver_msg__ON__silver_compiler_driver_RunError);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__RunError = 0;
  public static int count_syn__ON__RunError = 0;
  public static int count_local__ON__silver_compiler_driver_runError = 0;
  public static int count_local__ON__silver_compiler_driver_silverHomeFlag = 0;
  public static int count_local__ON__silver_compiler_driver_genFlag = 0;
  public static int count_local__ON__silver_compiler_driver_includeFlag = 0;
  public static int count_local__ON__silver_compiler_driver_printAllParsingErrors = 0;
  public static int count_local__ON__silver_compiler_driver_writeAllInterfaces = 0;
  public static int count_local__ON__silver_compiler_driver_cmdLineRunInitial = 0;
  public static int count_local__ON__silver_compiler_driver_computeEnv = 0;
  public static int count_local__ON__silver_compiler_driver_determineBuildEnv = 0;
  public static int count_local__ON__silver_compiler_driver_checkEnvironment = 0;
  public static int count_local__ON__silver_compiler_driver_determineDefaultSilverHome = 0;
  public static int count_local__ON__silver_compiler_driver_setupBuildRun = 0;
  public static int count_local__ON__silver_compiler_driver_throwRunError = 0;

  // Attribute indices
  /**
   * The flags' attributes occur on CmdArgs of silver:util:cmdargs, so their slots are taken from
   * that grammar's counter.
   */
  public static final int silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_code__ON__silver_compiler_driver_RunError = count_syn__ON__RunError++;
  public static final int silver_compiler_driver_msg__ON__silver_compiler_driver_RunError = count_syn__ON__RunError++;

  /**
   * The flags of the driver, in the order the usage text lists them.
   */
  public static final common.Thunk<Object> global_driverFlags = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      return new ConsCell(new PflagSpec(false, new StringCatter("-I"), new Pjust(false, new StringCatter("<path>")), new StringCatter("Searches the folder for grammars, before GRAMMAR_PATH."), new Poption(false, PincludeFlag.factory)),
        new ConsCell(new PflagSpec(false, new StringCatter("-G"), new Pjust(false, new StringCatter("<path>")), new StringCatter("Writes generated files under the folder, in place of SILVER_GEN."), new Poption(false, PgenFlag.factory)),
        new ConsCell(new PflagSpec(false, new StringCatter("--silver-home"), new Pjust(false, new StringCatter("<path>")), new StringCatter("Uses the folder as the Silver home, in place of SILVER_HOME."), new Poption(false, PsilverHomeFlag.factory)),
        ConsCell.nil)));
    }
  });

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_syn for silver:util:cmdargs:CmdArgs
    NCmdArgs.occurs_syn[silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:silverHomeOption";
    NCmdArgs.occurs_syn[silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:genLocation";
    NCmdArgs.occurs_syn[silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:searchPath";

    // Initializing occurs_syn for silver:compiler:driver:RunError
    NRunError.occurs_syn[silver_compiler_driver_code__ON__silver_compiler_driver_RunError] = "silver:compiler:driver:code";
    NRunError.occurs_syn[silver_compiler_driver_msg__ON__silver_compiler_driver_RunError] = "silver:compiler:driver:msg";
  }

  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:driver:RunError
    RTTIManager.registerNonterminal(NRunError.nonterminalton);

    // Initializing production silver:compiler:driver:runError
    PrunError.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrunError.prodleton);

    // Initializing production silver:compiler:driver:silverHomeFlag
    PsilverHomeFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsilverHomeFlag.prodleton);

    // Initializing production silver:compiler:driver:genFlag
    PgenFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgenFlag.prodleton);

    // Initializing production silver:compiler:driver:includeFlag
    PincludeFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PincludeFlag.prodleton);

    // Initializing production silver:compiler:driver:printAllParsingErrors
    PprintAllParsingErrors.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PprintAllParsingErrors.prodleton);

    // Initializing production silver:compiler:driver:writeAllInterfaces
    PwriteAllInterfaces.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwriteAllInterfaces.prodleton);

    // Initializing production attribute definitions for prod silver:util:cmdargs:endCmdArgs: at the
    // end of the flags no option of the driver has been given.
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };

    // Contribution to postOps for prod silver:compiler:driver:util:compilation: the files of the
    // grammars built from source that did not parse are reported first of all; then the interfaces
    // of the grammars built from source are written into the folder for generated files.
    if (Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null) {
      Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new CApostOps(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
    }
    ((CollectionAttribute) Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new ConsCell(new PprintAllParsingErrors(false, context.childDecoratedSynthesizedLazy(Pcompilation.i_g, silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars)), new ConsCell(new PwriteAllInterfaces(false, context.childDecoratedSynthesizedLazy(Pcompilation.i_g, silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars), context.childDecoratedSynthesizedLazy(Pcompilation.i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv)), ConsCell.nil));
      }
    });
  }
}
