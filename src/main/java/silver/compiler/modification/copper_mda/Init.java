/*
 * Sets up the copper_mda grammar's runtime tables in three guarded phases, initAllStatics, init
 * and postInit, each of which first runs the same phase for every package this grammar depends on.
 * Static index fields claim attribute slots, some from counters held in other packages' Init
 * classes, and setupInheritedAttributes writes the names for those slots.
 * initProductionAttributeDefinitions installs lazy equations: mdaSpecs lists are gathered upward
 * through AGDcl, AGDcls, Root, Grammar and RootSpec, then fed to a postOps piece that builds one
 * runMdaAction per spec. Syntax trees also get markingTokens and bridgeProductions lists, and
 * postInit registers the non-local occurrences with RTTIManager.
 */
package silver.compiler.modification.copper_mda;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.concrete_syntax.ast.NSyntax;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot;
import silver.compiler.definition.concrete_syntax.ast.PconsSyntax;
import silver.compiler.definition.concrete_syntax.ast.PnilSyntax;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal;
import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NGrammar;
import silver.compiler.definition.core.NModuleExportedDefs;
import silver.compiler.definition.core.NRoot;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.Proot;
import silver.compiler.driver.util.CApostOps;
import silver.compiler.driver.util.NRootSpec;
import silver.compiler.driver.util.Pcompilation;
import silver.compiler.driver.util.PerrorRootSpec;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.driver.util.PinterfaceRootSpec;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NIO;
import silver.core.Pcons;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Pnull;

/**
 * All members are static. The three public entry points share one shape: test a flag, set it, run
 * the dependencies' version of the phase, run any local work. State lives only in the flags, the
 * slot counters and the tables of other classes that this class writes into.
 */
public class Init {
  /**
   * Set true on the first call so later calls, including those that come through the dependency
   * chain, return without repeating work.
   */
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before any dependency is called, so a cycle of Init classes that leads back
    // here stops at this check instead of recursing without end.
    if (preInit) return;
    preInit = true;
    // Dependencies run in this fixed order, and each of their Init classes is guarded by its own
    // flag, so a package reached by several paths still runs this phase once.
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    silver.util.graph.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    silver.compiler.modification.copper.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.reflect.nativeserialize.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.translation.java.driver.Init.initAllStatics();
    silver.compiler.driver.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.copper.Init.initAllStatics();
    
    // preInit is already true at this point, so this call returns at its first check and adds no
    // work.
    initAllStatics();
  }
  /**
   * Separate from preInit, so init can run even after initAllStatics has already run, and still at
   * most once itself.
   */
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // Slot names and local inherited-attribute arrays are filled before any dependency's init and
    // before any equation is installed, so the tables that the equations index into are already in
    // place.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.util.treemap.Init.init();
    silver.util.graph.Init.init();
    silver.compiler.driver.util.Init.init();
    silver.compiler.modification.copper.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.definition.concrete_syntax.ast.Init.init();
    silver.compiler.definition.concrete_syntax.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.util.cmdargs.Init.init();
    silver.reflect.nativeserialize.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.translation.java.driver.Init.init();
    silver.compiler.driver.Init.init();
    silver.compiler.definition.concrete_syntax.copper.Init.init();
    
    // Returns at once because the init flag was set at the top of this method.
    init();
    // Runs last in this phase, after every dependency has installed its own equations; that lets
    // the postOps collection check whether a slot already holds a CApostOps before adding to it.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  /**
   * Final phase: after the dependencies' postInit it records in RTTIManager which attributes occur
   * on which nonterminals, using the slot numbers fixed by the static index fields.
   */
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.util.graph.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    silver.compiler.modification.copper.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.definition.concrete_syntax.ast.Init.postInit();
    silver.compiler.definition.concrete_syntax.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.reflect.nativeserialize.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.translation.java.driver.Init.postInit();
    silver.compiler.driver.Init.postInit();
    silver.compiler.definition.concrete_syntax.copper.Init.postInit();
    
    postInit();
    
    // Each registration passes the full nonterminal name, the full attribute name and the slot
    // index. Twelve occurrences are registered here; the production locals from
    // setupInheritedAttributes are not registered.
    RTTIManager.registerOccurs("silver:compiler:modification:copper_mda:MdaSpec", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec);
    RTTIManager.registerOccurs("silver:compiler:modification:copper_mda:MdaSpec", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec);
    RTTIManager.registerOccurs("silver:compiler:modification:copper_mda:MdaSpec", "silver:compiler:definition:concrete_syntax:cstAst", silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_modification_copper_mda_MdaSpec);
    // mdaSpecs is registered on each of the five host nonterminals that carry its equations below,
    // using that nonterminal's own slot.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:modification:copper_mda:mdaSpecs", silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:modification:copper_mda:mdaSpecs", silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:modification:copper_mda:mdaSpecs", silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:modification:copper_mda:mdaSpecs", silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:modification:copper_mda:mdaSpecs", silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Grammar);
    // markingTokens and bridgeProductions each occur on both Syntax and SyntaxDcl, so four
    // registrations cover the two attributes.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:modification:copper_mda:markingTokens", silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:modification:copper_mda:markingTokens", silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:modification:copper_mda:bridgeProductions", silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:modification:copper_mda:bridgeProductions", silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_modification_copper_mda_runMdaAction = 0;
  public static int count_local__ON__silver_compiler_modification_copper_mda_copperMdaDcl = 0;
  public static int count_local__ON__silver_compiler_modification_copper_mda_findSpec = 0;
  /**
   * Inherited and synthesized slots on MdaSpec are counted separately, so an inherited index and a
   * synthesized index can share a number while pointing into different tables.
   */
  public static int count_inh__ON__MdaSpec = 0;
  public static int count_syn__ON__MdaSpec = 0;
  public static int count_local__ON__silver_compiler_modification_copper_mda_mdaSpec = 0;
  public static int count_local__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot = 0;

  // Attribute indices
  public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_25_2_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction = count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
  /**
   * Each field takes the counter's current value and then bumps it, in textual order. For
   * runMdaAction: specCstAst gets 0, outDir 1, parserName 2, dumpFile 3, buildGrammar 4, leaving
   * the counter at 5.
   */
  public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_26_2_outDir__ON__silver_compiler_modification_copper_mda_runMdaAction = count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
  public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_27_2_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction = count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
  public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_28_2_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction = count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
  public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_30_2_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction = count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
  public static final int silver_compiler_modification_copper_mda_Analysis_sv_24_2_spec__ON__silver_compiler_modification_copper_mda_copperMdaDcl = count_local__ON__silver_compiler_modification_copper_mda_copperMdaDcl++;
  /**
   * On MdaSpec, fullName gets synthesized slot 0, compiledGrammars inherited slot 0 and cstAst
   * synthesized slot 1, because each line bumps only its own counter.
   */
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec = count_syn__ON__MdaSpec++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec = count_inh__ON__MdaSpec++;
  public static final int silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_modification_copper_mda_MdaSpec = count_syn__ON__MdaSpec++;
  public static final int silver_compiler_modification_copper_mda_hostmed__ON__silver_compiler_modification_copper_mda_mdaSpec = count_local__ON__silver_compiler_modification_copper_mda_mdaSpec++;
  public static final int silver_compiler_modification_copper_mda_extmed__ON__silver_compiler_modification_copper_mda_mdaSpec = count_local__ON__silver_compiler_modification_copper_mda_mdaSpec++;
  /**
   * These slots come from counters owned by other packages' Init classes. Reading them loads those
   * classes first, and the number received depends on how many slots were already claimed there,
   * so only these fields should be used as indices and never a fixed number.
   */
  public static final int silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
  public static final int silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
  /**
   * The six cstCopperMdaRoot locals take slots 0 to 5 in the order they are declared here, from
   * prettyNames to extGrammar.
   */
  public static final int silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_58_2_prettyNames__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot = count_local__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot++;
  public static final int silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_63_2_startFound__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot = count_local__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot++;
  public static final int silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_73_2_startLayout__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot = count_local__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot++;
  public static final int silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_80_2_hostGrammar__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot = count_local__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot++;
  public static final int silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_86_2_extGrammarElements__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot = count_local__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot++;
  public static final int silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_89_2_extGrammar__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot = count_local__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot++;
  /**
   * Syntax and SyntaxDcl each hand out two slots here, markingTokens first and bridgeProductions
   * second, taken from the concrete_syntax.ast counters.
   */
  public static final int silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__Syntax++;
  public static final int silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxDcl++;
  public static final int silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__Syntax++;
  public static final int silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxDcl++;

  /**
   * Inside each Lazy below, the eval parameter of the same name hides this field, so the equations
   * work on the node they are evaluated for and not on this singleton.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Writes a full attribute name into each slot claimed above, so a slot index can be mapped back
   * to its name. Locals whose type is a nonterminal also get an array with one Lazy per inherited
   * attribute of that type.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:modification:copper_mda:runMdaAction
    PrunMdaAction.localInheritedAttributes[silver_compiler_modification_copper_mda_BuildProcess_sv_25_2_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction] = new Lazy[NSyntaxRoot.num_inh_attrs];
    // Local names are written as the production name, then ":local:", then the local's own full
    // name.
    PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_25_2_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:25:2:specCstAst";
    PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_26_2_outDir__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:26:2:outDir";
    PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_27_2_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:27:2:parserName";
    PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_28_2_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:28:2:dumpFile";
    // buildGrammar's array is sized by NIO's count of inherited attributes, and specCstAst's by
    // NSyntaxRoot's; the other runMdaAction locals get only a name.
    PrunMdaAction.localInheritedAttributes[silver_compiler_modification_copper_mda_BuildProcess_sv_30_2_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction] = new Lazy[NIO.num_inh_attrs];
    PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_30_2_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:30:2:buildGrammar";
    
    // Initializing occurs_local for silver:compiler:modification:copper_mda:copperMdaDcl
    PcopperMdaDcl.occurs_local[silver_compiler_modification_copper_mda_Analysis_sv_24_2_spec__ON__silver_compiler_modification_copper_mda_copperMdaDcl] = "silver:compiler:modification:copper_mda:copperMdaDcl:local:silver:compiler:modification:copper_mda:Analysis_sv:24:2:spec";

    // Initializing occurs_syn and occurs_inh for silver:compiler:modification:copper_mda:MdaSpec
    NMdaSpec.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec] = "silver:compiler:definition:env:fullName";
    // The inherited name goes into occurs_inh and the two synthesized names into occurs_syn, each
    // at the index from its own counter.
    NMdaSpec.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec] = "silver:compiler:definition:env:compiledGrammars";
    NMdaSpec.occurs_syn[silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_modification_copper_mda_MdaSpec] = "silver:compiler:definition:concrete_syntax:cstAst";
    
    // Initializing occurs_local for silver:compiler:modification:copper_mda:mdaSpec
    PmdaSpec.localInheritedAttributes[silver_compiler_modification_copper_mda_hostmed__ON__silver_compiler_modification_copper_mda_mdaSpec] = new Lazy[NModuleExportedDefs.num_inh_attrs];
    PmdaSpec.occurs_local[silver_compiler_modification_copper_mda_hostmed__ON__silver_compiler_modification_copper_mda_mdaSpec] = "silver:compiler:modification:copper_mda:mdaSpec:local:silver:compiler:modification:copper_mda:hostmed";
    PmdaSpec.localInheritedAttributes[silver_compiler_modification_copper_mda_extmed__ON__silver_compiler_modification_copper_mda_mdaSpec] = new Lazy[NModuleExportedDefs.num_inh_attrs];
    PmdaSpec.occurs_local[silver_compiler_modification_copper_mda_extmed__ON__silver_compiler_modification_copper_mda_mdaSpec] = "silver:compiler:modification:copper_mda:mdaSpec:local:silver:compiler:modification:copper_mda:extmed";

    // Initializing occurs_syn for silver:compiler:definition:core:Root
    NRoot.occurs_syn[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Root] = "silver:compiler:modification:copper_mda:mdaSpecs";
    
    // Initializing occurs_syn for silver:compiler:definition:core:AGDcls
    NAGDcls.occurs_syn[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:modification:copper_mda:mdaSpecs";
    
    // Initializing occurs_syn for silver:compiler:definition:core:AGDcl
    NAGDcl.occurs_syn[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:modification:copper_mda:mdaSpecs";
    
    // Initializing occurs_syn for silver:compiler:driver:util:RootSpec
    NRootSpec.occurs_syn[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:modification:copper_mda:mdaSpecs";
    
    // Initializing occurs_syn for silver:compiler:definition:core:Grammar
    NGrammar.occurs_syn[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:modification:copper_mda:mdaSpecs";
    
    // Initializing occurs_local for silver:compiler:modification:copper_mda:cstCopperMdaRoot
    PcstCopperMdaRoot.occurs_local[silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_58_2_prettyNames__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot] = "silver:compiler:modification:copper_mda:cstCopperMdaRoot:local:silver:compiler:modification:copper_mda:SyntaxMdaRoot_sv:58:2:prettyNames";
    PcstCopperMdaRoot.occurs_local[silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_63_2_startFound__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot] = "silver:compiler:modification:copper_mda:cstCopperMdaRoot:local:silver:compiler:modification:copper_mda:SyntaxMdaRoot_sv:63:2:startFound";
    PcstCopperMdaRoot.occurs_local[silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_73_2_startLayout__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot] = "silver:compiler:modification:copper_mda:cstCopperMdaRoot:local:silver:compiler:modification:copper_mda:SyntaxMdaRoot_sv:73:2:startLayout";
    PcstCopperMdaRoot.occurs_local[silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_80_2_hostGrammar__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot] = "silver:compiler:modification:copper_mda:cstCopperMdaRoot:local:silver:compiler:modification:copper_mda:SyntaxMdaRoot_sv:80:2:hostGrammar";
    PcstCopperMdaRoot.occurs_local[silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_86_2_extGrammarElements__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot] = "silver:compiler:modification:copper_mda:cstCopperMdaRoot:local:silver:compiler:modification:copper_mda:SyntaxMdaRoot_sv:86:2:extGrammarElements";
    PcstCopperMdaRoot.occurs_local[silver_compiler_modification_copper_mda_SyntaxMdaRoot_sv_89_2_extGrammar__ON__silver_compiler_modification_copper_mda_cstCopperMdaRoot] = "silver:compiler:modification:copper_mda:cstCopperMdaRoot:local:silver:compiler:modification:copper_mda:SyntaxMdaRoot_sv:89:2:extGrammar";
    
    // Initializing occurs_syn for silver:compiler:definition:concrete_syntax:ast:Syntax
    NSyntax.occurs_syn[silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:modification:copper_mda:markingTokens";
    
    // Initializing occurs_syn for silver:compiler:definition:concrete_syntax:ast:SyntaxDcl
    NSyntaxDcl.occurs_syn[silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:modification:copper_mda:markingTokens";
    
    // Initializing occurs_syn for silver:compiler:definition:concrete_syntax:ast:Syntax
    NSyntax.occurs_syn[silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:modification:copper_mda:bridgeProductions";
    
    // Initializing occurs_syn for silver:compiler:definition:concrete_syntax:ast:SyntaxDcl
    NSyntaxDcl.occurs_syn[silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:modification:copper_mda:bridgeProductions";
  }
  /**
   * Installs every equation this grammar contributes, both on its own productions and on
   * productions of other grammars. Each value is a Lazy that computes only when the attribute is
   * demanded on a decorated node.
   */
  private static void initProductionAttributeDefinitions() {
    // Contribution to postOps for prod silver:compiler:driver:util:compilation
    if (Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null) {
      // Another package may already have created the postOps collection for compilation. The null
      // check means only the first contributor creates the CApostOps, and the piece below is added
      // to that same object instead of replacing it.
      Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new CApostOps(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
    }
    ((CollectionAttribute)Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // The piece maps a partly applied runMdaAction over a list of specs, so it holds one action
      // per spec. Example: two grammars to translate with two specs and zero specs give a list of
      // two actions.
      return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
        new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // Arguments 1 and 2 are supplied here, and the remaining ones stay open, so map fills
          // position 0 with each MdaSpec in turn.
          return PrunMdaAction.factory.invokePartial(new int[] {1, 2}, new Object[] {
            new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // Argument 1 is the compiledGrammars inherited by child 0 of the compilation node,
              // read only if the action forces it.
              return context.childDecorated(0).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars);
            } }),
            new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // Argument 2 is child 3's silverGen with "src/" appended after it; a silverGen of
              // "gen/" gives "gen/src/".
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(3, silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv), new StringCatter("src/") }, null);
            } }) });
        } }),
        new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // flatMap over grammarsToTranslate, with the list Plus instance as the Monoid, joins
          // each root spec's mdaSpecs list into one flat list in grammar order.
          return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
            public final ConsCell invoke(OriginContext originCtx, Object[] children, Object[] annotations) {
              // The lambda gets one child, a decorated RootSpec, and returns its mdaSpecs list;
              // RootSpec productions define that value further down this method.
              return (ConsCell)((DecoratedNode)Util.demandIndex(children, 0)).synthesized(Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_driver_util_RootSpec);
            }
            public final TypeRep getType() {
              // Declares the lambda's type as a function from a decorated RootSpec to a list of
              // MdaSpec, for runtime type checks.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:modification:copper_mda:MdaSpec")));
            }
            public final String toString() {
              // This text is what the lambda shows when it is printed.
              return "lambda at silver:compiler:modification:copper_mda:BuildProcess.sv:17:12";
            }
          }, context.localAsIsLazy(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarsToTranslate__ON__silver_compiler_driver_util_compilation)));
        } }) }, null);
    } });

    // Initializing production silver:compiler:modification:copper_mda:runMdaAction
    PrunMdaAction.initProductionAttributeDefinitions();
    // Each production installs its own equations before it is registered, so RTTIManager does not
    // receive a production whose tables are still empty.
    RTTIManager.registerProduction(PrunMdaAction.prodleton);

    // Initializing terminal CopperMDA
    RTTIManager.registerTerminal(TCopperMDA.terminalton);

    // Initializing production silver:compiler:modification:copper_mda:copperMdaDcl
    PcopperMdaDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcopperMdaDcl.prodleton);

    // Initializing nonterminal silver:compiler:modification:copper_mda:MdaSpec
    RTTIManager.registerNonterminal(NMdaSpec.nonterminalton);
    
    // Initializing production silver:compiler:modification:copper_mda:mdaSpec
    PmdaSpec.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmdaSpec.prodleton);

    // Initializing production attribute definitions for prod silver:compiler:definition:core:root
    Proot.synthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Root] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // A root's list is just the mdaSpecs of its child 3, an AGDcls.
        return context.childDecorated(3).synthesized(Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcls);
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:compiler:definition:core:nilAGDcls
    PnilAGDcls.synthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // An empty declaration list has no specs.
        return ConsCell.nil;
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:compiler:definition:core:consAGDcls
    PconsAGDcls.synthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Joins the head declaration's specs before those of the rest, keeping source order. Both
        // operands are passed lazily, so neither child computes its list until the append asks for
        // it.
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcls)}, null);
      }
    }
    ;
    // Default for nonterminal silver:compiler:definition:core:AGDcl
    NAGDcl.defaultSynthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Any AGDcl production without its own equation yields an empty list; only appendAGDcl has
        // one in this method.
        return ConsCell.nil;
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:compiler:definition:core:appendAGDcl
    PappendAGDcl.synthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Both children are AGDcl, so the left child's specs come before the right child's.
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_AGDcl)}, null);
      }
    }
    ;

    // Initializing production attribute definitions for prod silver:compiler:driver:util:grammarRootSpec
    PgrammarRootSpec.synthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // A grammar root spec passes through the list built over its child 0, a Grammar.
        return context.childDecorated(0).synthesized(Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Grammar);
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:compiler:driver:util:interfaceRootSpec
    PinterfaceRootSpec.synthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Interface root specs give no specs, so grammars loaded that way add nothing to the
        // postOps actions.
        return ConsCell.nil;
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:compiler:driver:util:errorRootSpec
    PerrorRootSpec.synthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Error root specs also give an empty list.
        return ConsCell.nil;
      }
    }
    ;

    // Initializing production attribute definitions for prod silver:compiler:definition:core:nilGrammar
    PnilGrammar.synthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Grammar] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // A grammar with no more roots ends the list.
        return ConsCell.nil;
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:compiler:definition:core:consGrammar
    PconsGrammar.synthesizedAttributes[silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Grammar] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Child 0 is a Root and child 1 the rest of the Grammar, so specs are listed root by root
        // in grammar order.
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Root), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_copper_mda_mdaSpecs__ON__silver_compiler_definition_core_Grammar)}, null);
      }
    }
    ;

    // Initializing production silver:compiler:modification:copper_mda:cstCopperMdaRoot
    PcstCopperMdaRoot.initProductionAttributeDefinitions();
    // Same order as the other productions: equations first, then registration.
    RTTIManager.registerProduction(PcstCopperMdaRoot.prodleton);
    
    // Initializing production attribute definitions for prod silver:compiler:definition:concrete_syntax:ast:nilSyntax
    PnilSyntax.synthesizedAttributes[silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // An empty syntax list has no marking tokens.
        return ConsCell.nil;
      }
    }
    ;
    PnilSyntax.synthesizedAttributes[silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Nor any bridge productions.
        return ConsCell.nil;
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:compiler:definition:concrete_syntax:ast:consSyntax
    PconsSyntax.synthesizedAttributes[silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Joins this declaration's tokens before those of the rest, following declaration order.
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    }
    ;
    PconsSyntax.synthesizedAttributes[silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Built the same way as markingTokens, but reads bridgeProductions from both children.
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    }
    ;

    // Defaults for nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxDcl
    NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Every SyntaxDcl production without its own equation yields empty for both lists;
        // syntaxTerminal sets markingTokens and syntaxProduction sets bridgeProductions below.
        return ConsCell.nil;
      }
    }
    ;
    NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    }
    ;
    // Initializing production attribute definitions for prod silver:compiler:definition:concrete_syntax:ast:syntaxTerminal
    PsyntaxTerminal.synthesizedAttributes[silver_compiler_modification_copper_mda_markingTokens__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Reads the marking flag from child 2, the terminal's modifiers. When it is true the
        // result is a one-element list holding this decorated terminal node; otherwise it is
        // empty.
        return ((Boolean)context.childDecorated(2).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_marking__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), context, ConsCell.nil) : ConsCell.nil;
      }
    }
    ;

    // Initializing production attribute definitions for prod silver:compiler:definition:concrete_syntax:ast:syntaxProduction
    // A production bridges when its LHS nonterminal is declared in another grammar.
    PsyntaxProduction.synthesizedAttributes[silver_compiler_modification_copper_mda_bridgeProductions__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Pnull is tested first, and && skips the rest when lhsRef fails it, so Phead is only
        // applied to a non-empty list. The second grammar name sits in a Thunk and is read only
        // when neq needs it. Example: a production in grammar ext whose LHS is in grammar host
        // gives a one-element list holding this node; with both in host, the result is empty.
        return !Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_lhsRef__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction)).booleanValue() && ((Boolean)new Isilver_core_Eq_String().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_lhsRef__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction)))).inherited(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }})}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), context, ConsCell.nil) : ConsCell.nil;
      }
    }
    ;
  }
}
