/*
 * Gives each attribute on the build's nonterminals (BuildEnv, DriverAction, Compilation, Grammars,
 * RootSpec) and on two of its functions a fixed slot index, taken by post-incrementing the static
 * counters as the class loads, so the order of the index fields decides every number. The three
 * guarded phases then use those indices: init fills the name tables and installs the production
 * definitions, and postInit registers each name with its index for reflective lookup. Each phase
 * first runs the same phase of the same dependencies, in the same order. The driver grammar reads
 * the postOps, grammarList and silverGen indices from here and adds its own piece to Compilation's
 * postOps table.
 */
package silver.compiler.driver.util;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.Psubstitute;

/**
 * The grammar silver:compiler:driver:util: what the driver builds and runs. BuildEnv holds the
 * folders of a build, RootSpec one grammar of it, Grammars a list of them, Compilation the whole
 * build, and DriverAction a step run after it. This class numbers their attribute slots and those
 * of the functions, and its three phases fill their tables and register them.
 */
public class Init {
  /**
   * Set once and never cleared here, so only the first call does any work.
   */
  private static boolean preInit = false;
  /**
   * Forcing this class to load runs the static initializers below in textual order, counters first
   * and then the index fields that take from them. The method itself only sets up the
   * dependencies.
   */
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
    silver.util.treemap.Init.initAllStatics();
    silver.reflect.nativeserialize.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
  }
  private static boolean init = false;
  /**
   * Fills this grammar's name tables before the dependencies run their init, and installs the
   * definitions only after all of them have run.
   */
  public static void init()
  {
    if (init) return;
    init = true;
    // Writes only into the name arrays of this grammar's own nonterminals and productions, so it
    // needs nothing the dependencies' init sets up.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.util.treemap.Init.init();
    silver.reflect.nativeserialize.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  /**
   * Runs every dependency's postInit before registering this grammar's own occurrences.
   */
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.reflect.nativeserialize.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();

    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:silverHome", silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv);
    // Each registration passes the index field, not a literal, so reordering the fields below
    // changes the numbers here too. For example, silverGen is registered as synthesized slot 1 of
    // BuildEnv.
    RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:silverGen", silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv);
    RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:grammarPath", silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv);
    RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:silverHostGen", silver_compiler_driver_util_silverHostGen__ON__silver_compiler_driver_util_BuildEnv);
    // run is named by its silver:core name, but its index is slot 0 of DriverAction, taken from
    // this grammar's counter.
    RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:core:run", silver_core_run__ON__silver_compiler_driver_util_DriverAction);
    RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:compiler:driver:util:order", silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction);
    RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:postOps", silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
    // Grammars and RootSpec register the same three inherited names, each under its own
    // nonterminal's slot numbers.
    RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars);
    RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:definition:env:grammarFlowTypes", silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars);
    RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:definition:env:productionFlowGraphs", silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars);
    RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:driver:util:grammarList", silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:grammarFlowTypes", silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:productionFlowGraphs", silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:declaredName", silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:grammarSource", silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:core:exportedGrammars", silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:parsingErrors", silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:serInterface", silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec);
    // config is registered three times under one name, once for each nonterminal, each time with
    // that nonterminal's own index: slot 0 on Compilation and slot 3 on Grammars and on RootSpec.
    RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation);
    RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars);
    RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_Grammars);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_RootSpec);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__BuildEnv = 0;
  /**
   * After the index fields below are set, this counter ends at 4, which is the number of
   * synthesized slots on BuildEnv. No field in this class takes from the inherited BuildEnv
   * counter, so it stays 0.
   */
  public static int count_syn__ON__BuildEnv = 0;
  /**
   * Stays 0, since no field in this class takes an inherited slot on DriverAction. The synthesized
   * counter below ends at 2.
   */
  public static int count_inh__ON__DriverAction = 0;
  public static int count_syn__ON__DriverAction = 0;
  /**
   * Ends at 1 for config, and the synthesized counter below also ends at 1, for postOps.
   */
  public static int count_inh__ON__Compilation = 0;
  public static int count_syn__ON__Compilation = 0;
  /**
   * Ends at 5: the three flow attributes, then config and flowEnv. The synthesized counter ends at
   * 1, for grammarList.
   */
  public static int count_inh__ON__Grammars = 0;
  public static int count_syn__ON__Grammars = 0;
  /**
   * Ends at 5, as on Grammars. The synthesized counter ends at 7, slots 0 to 6 running from
   * declaredName through serInterface.
   */
  public static int count_inh__ON__RootSpec = 0;
  public static int count_syn__ON__RootSpec = 0;
  /**
   * Of these local counters, only compilation (ending at 2) and writeInterface (ending at 1) are
   * taken from in this class. The others stay 0 here.
   */
  public static int count_local__ON__silver_compiler_driver_util_buildEnv = 0;
  public static int count_local__ON__silver_compiler_driver_util_compilation = 0;
  public static int count_local__ON__silver_compiler_driver_util_consGrammars = 0;
  public static int count_local__ON__silver_compiler_driver_util_nilGrammars = 0;
  public static int count_local__ON__silver_compiler_driver_util_grammarRootSpec = 0;
  public static int count_local__ON__silver_compiler_driver_util_interfaceRootSpec = 0;
  public static int count_local__ON__silver_compiler_driver_util_errorRootSpec = 0;
  public static int count_local__ON__silver_compiler_driver_util_runAll = 0;
  public static int count_local__ON__silver_compiler_driver_util_writeFiles = 0;
  public static int count_local__ON__silver_compiler_driver_util_writeBinaryFiles = 0;
  public static int count_local__ON__silver_compiler_driver_util_writeInterface = 0;
  public static int count_local__ON__silver_compiler_driver_util_fromArgsAndEnv = 0;
  public static int count_local__ON__silver_compiler_driver_util_isExportedBy = 0;

  // Attribute indices
  public static final int silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
  /**
   * Slot 1 of BuildEnv. The driver grammar's postOps piece reads the generated folder through this
   * field, so its value must stay the index that PbuildEnv defines.
   */
  public static final int silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
  public static final int silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
  /**
   * Slot 3 of BuildEnv, the last one taken, which leaves the counter at 4.
   */
  public static final int silver_compiler_driver_util_silverHostGen__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
  /**
   * run is an attribute of silver:core; it occurs on DriverAction here, from this grammar's
   * counter.
   */
  public static final int silver_core_run__ON__silver_compiler_driver_util_DriverAction = count_syn__ON__DriverAction++;
  /**
   * Slot 1 of DriverAction, right after run.
   */
  public static final int silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction = count_syn__ON__DriverAction++;
  /**
   * Slot 0 of Compilation. The driver grammar looks up this index in Pcompilation's synthesized
   * table to add its piece, so moving this field moves where that piece goes.
   */
  public static final int silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
  /**
   * Grammars: compiledGrammars, grammarFlowTypes and productionFlowGraphs are inherited 0 to 2,
   * grammarList is synthesized 0. RootSpec numbers the same three inherited attributes the same
   * way, on its own counters.
   */
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars = count_inh__ON__Grammars++;
  public static final int silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars = count_inh__ON__Grammars++;
  public static final int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars = count_inh__ON__Grammars++;
  /**
   * Synthesized slot 0 of Grammars. It lives in a different array from the inherited slot 0
   * (compiledGrammars), so the two do not clash.
   */
  public static final int silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars = count_syn__ON__Grammars++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
  public static final int silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
  public static final int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
  /**
   * Synthesized slot 0 of RootSpec. The srcPath local at the end of this class reads it to name
   * the grammar's folder.
   */
  public static final int silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  /**
   * Slot 5 of RootSpec, after the five attributes that come from the env and core grammars.
   */
  public static final int silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  /**
   * Slot 6, the last synthesized slot on RootSpec.
   */
  public static final int silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  /**
   * The settings of the build, inherited by Compilation, Grammars and RootSpec, and the flow
   * environment, inherited by Grammars and RootSpec as the flow types and graphs are: each hands
   * them on to the grammars read from source.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation = count_inh__ON__Compilation++;
  /**
   * Declared after the three flow attributes, so config gets inherited slot 3 on Grammars rather
   * than 0. Inserting a field above this one would shift it and every index after it.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars = count_inh__ON__Grammars++;
  /**
   * Inherited slot 4 of Grammars, the last one taken.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_Grammars = count_inh__ON__Grammars++;
  /**
   * Inherited slots 3 and 4 of RootSpec, numbered as on Grammars but from RootSpec's own counter.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
  /**
   * allGrammars is local 0 and grammarsToTranslate local 1 of compilation.
   */
  public static final int silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_compilation = count_local__ON__silver_compiler_driver_util_compilation++;
  /**
   * Slot 1 of compilation's locals, leaving that counter at 2.
   */
  public static final int silver_compiler_driver_util_grammarsToTranslate__ON__silver_compiler_driver_util_compilation = count_local__ON__silver_compiler_driver_util_compilation++;
  /**
   * srcPath is the only local of writeInterface.
   */
  public static final int silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface = count_local__ON__silver_compiler_driver_util_writeInterface++;

  /**
   * The endings of Silver source files: plain source, and source inside Markdown.
   */
  public static final common.Thunk<Object> global_allowedSilverFileExtensions = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      // Two entries, ".sv" first. A name such as "x.sv.md" ends with the second entry but not with
      // the first.
      return new ConsCell(new StringCatter(".sv"), new ConsCell(new StringCatter(".sv.md"), ConsCell.nil));
    }
  });

  static final DecoratedNode context = TopNode.singleton;

  /**
   * Writes each attribute's full name into the name array at its index. It reads the index fields,
   * so it must run after class initialization has set them, which calling any static method of
   * this class ensures.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn for silver:compiler:driver:util:BuildEnv
    NBuildEnv.occurs_syn[silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:silverHome";
    NBuildEnv.occurs_syn[silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:silverGen";
    NBuildEnv.occurs_syn[silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:grammarPath";
    NBuildEnv.occurs_syn[silver_compiler_driver_util_silverHostGen__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:silverHostGen";

    // Initializing occurs_syn for silver:compiler:driver:util:DriverAction
    NDriverAction.occurs_syn[silver_core_run__ON__silver_compiler_driver_util_DriverAction] = "silver:core:run";
    NDriverAction.occurs_syn[silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = "silver:compiler:driver:util:order";

    // Initializing occurs_syn for silver:compiler:driver:util:Compilation
    NCompilation.occurs_syn[silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:postOps";

    // Initializing occurs_syn and occurs_inh for silver:compiler:driver:util:Grammars
    NGrammars.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:definition:env:compiledGrammars";
    NGrammars.occurs_inh[silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:definition:env:grammarFlowTypes";
    NGrammars.occurs_inh[silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:definition:env:productionFlowGraphs";
    // Synthesized names go into occurs_syn and inherited names into occurs_inh, so index 0 is used
    // in both arrays for Grammars.
    NGrammars.occurs_syn[silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:driver:util:grammarList";

    // Initializing occurs_syn and occurs_inh for silver:compiler:driver:util:RootSpec
    NRootSpec.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:compiledGrammars";
    NRootSpec.occurs_inh[silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:grammarFlowTypes";
    NRootSpec.occurs_inh[silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:productionFlowGraphs";
    // RootSpec's synthesized names fill occurs_syn from 0 to 6, matching the order of the index
    // fields.
    NRootSpec.occurs_syn[silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:declaredName";
    NRootSpec.occurs_syn[silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:grammarSource";
    NRootSpec.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:defs";
    NRootSpec.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:occursDefs";
    NRootSpec.occurs_syn[silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:core:exportedGrammars";
    NRootSpec.occurs_syn[silver_compiler_driver_util_parsingErrors__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:parsingErrors";
    NRootSpec.occurs_syn[silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:serInterface";

    // Initializing occurs_inh for the settings and the flow environment on Compilation, Grammars and RootSpec
    NCompilation.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:definition:env:config";
    // config is written at index 3 of both the Grammars and RootSpec inherited arrays, and flowEnv
    // at index 4.
    NGrammars.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:definition:env:config";
    NGrammars.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:definition:flow:env:flowEnv";
    NRootSpec.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:config";
    NRootSpec.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:flow:env:flowEnv";

    // Initializing occurs_local for silver:compiler:driver:util:compilation
    Pcompilation.occurs_local[silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_compilation] = "silver:compiler:driver:util:compilation:local:silver:compiler:driver:util:allGrammars";
    // A local's name is the production's full name, then ":local:", then the local's own full
    // name.
    Pcompilation.occurs_local[silver_compiler_driver_util_grammarsToTranslate__ON__silver_compiler_driver_util_compilation] = "silver:compiler:driver:util:compilation:local:silver:compiler:driver:util:grammarsToTranslate";

    // Initializing occurs_local for silver:compiler:driver:util:writeInterface
    PwriteInterface.occurs_local[silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface] = "silver:compiler:driver:util:writeInterface:local:silver:compiler:driver:util:RootSpec_sv:423:2:srcPath";
  }

  /**
   * Registers each nonterminal before its productions. Each production fills its own tables before
   * its prodleton is registered. DriverAction is registered with no production here. The srcPath
   * local is installed last.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:driver:util:BuildEnv
    RTTIManager.registerNonterminal(NBuildEnv.nonterminalton);

    // Initializing production silver:compiler:driver:util:buildEnv
    PbuildEnv.initProductionAttributeDefinitions();
    // Every production below follows this pattern: fill the definitions first, then register.
    RTTIManager.registerProduction(PbuildEnv.prodleton);

    // Initializing nonterminal silver:compiler:driver:util:DriverAction
    RTTIManager.registerNonterminal(NDriverAction.nonterminalton);

    // Initializing nonterminal silver:compiler:driver:util:Compilation
    RTTIManager.registerNonterminal(NCompilation.nonterminalton);

    // Initializing production silver:compiler:driver:util:compilation
    Pcompilation.initProductionAttributeDefinitions();
    // The driver grammar's init calls this init before adding its own postOps piece to
    // Pcompilation's table, so that piece comes after whatever this call installs. If the slot is
    // still empty at that point, the driver creates the collection itself.
    RTTIManager.registerProduction(Pcompilation.prodleton);

    // Initializing nonterminal silver:compiler:driver:util:Grammars
    RTTIManager.registerNonterminal(NGrammars.nonterminalton);

    // Initializing production silver:compiler:driver:util:consGrammars
    PconsGrammars.initProductionAttributeDefinitions();
    // Grammars is a list built from consGrammars and nilGrammars, each registered the same way.
    RTTIManager.registerProduction(PconsGrammars.prodleton);

    // Initializing production silver:compiler:driver:util:nilGrammars
    PnilGrammars.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilGrammars.prodleton);

    // Initializing nonterminal silver:compiler:driver:util:RootSpec
    RTTIManager.registerNonterminal(NRootSpec.nonterminalton);

    // Initializing production silver:compiler:driver:util:grammarRootSpec
    PgrammarRootSpec.initProductionAttributeDefinitions();
    // RootSpec has three productions, registered in this order: grammarRootSpec, interfaceRootSpec
    // and errorRootSpec.
    RTTIManager.registerProduction(PgrammarRootSpec.prodleton);

    // Initializing production silver:compiler:driver:util:interfaceRootSpec
    PinterfaceRootSpec.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinterfaceRootSpec.prodleton);

    // Initializing production silver:compiler:driver:util:errorRootSpec
    PerrorRootSpec.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorRootSpec.prodleton);

    // Initializing local srcPath of function silver:compiler:driver:util:writeInterface: the folder
    // of the grammar under the generated folder, silverGen ++ "src/" ++ the grammar's name with
    // each ':' made a '/', ending with a slash. For example, "gen/" and "a:b" give "gen/src/a/b/".
    PwriteInterface.localAttributes[silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface] = new Lazy() {
      // Builds the path as silverGen appended to the rest. Because no slash is added between them,
      // silverGen must end with one: "gen" and "a:b" would give "gensrc/a/b/".
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Appends through the String Semigroup instance. silverGen is passed as given, with no
        // decoration, and the rest is wrapped in a Thunk instead of being built here.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(PwriteInterface.i_silverGen), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // substitute replaces each ':' in the grammar's declaredName with '/', and the nested
            // StringCatters join "src/", that result and a final "/". For example, "core" with no
            // colon gives "src/core/".
            return new StringCatter(new StringCatter("src/"), new StringCatter(Psubstitute.invoke(new OriginContext(context.getNode(), null), new StringCatter(":"), new StringCatter("/"), context.childAsIsSynthesizedLazy(PwriteInterface.i_r, silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)), new StringCatter("/")));
          }
        })}, null);
      }
    };
  }
}
