/*
 * Starts the tree generator grammar in three guarded phases, each calling the same ten dependency
 * grammars in a fixed order. Class loading numbers the attribute slots: the counters start at 0,
 * and each index field below takes the next value of one counter, in the order the fields are
 * written. setupInheritedAttributes then writes the full name of each slot into the production's
 * and nonterminal's tables. init registers the nonterminal, the terminal and three productions,
 * installing each production's definitions first. postInit ends by registering the six attributes
 * that occur on GeneratorComponents.
 */
package silver.compiler.extension.treegen;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

/**
 * Grammar silver:compiler:extension:treegen: tree generator declarations, which write functions
 * producing random trees of the nonterminals of the given grammars.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    // The flag is raised before any dependency runs, so a dependency that reaches this grammar
    // again finds it already set and returns.
    preInit = true;
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    // Guarded the same way as initAllStatics; a second call, including one reached through a
    // dependency cycle, does nothing.
    if (init) return;
    init = true;
    // Runs before any dependency's init; it reads only this class's own index fields, which class
    // loading has already fixed.
    setupInheritedAttributes();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.definition.concrete_syntax.ast.Init.init();
    silver.compiler.definition.concrete_syntax.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    // Attribute definitions are installed last, after every dependency's init, so contributions
    // can extend tables that other grammars have already set up.
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.definition.concrete_syntax.ast.Init.postInit();
    silver.compiler.definition.concrete_syntax.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();

    // Registration waits until every dependency's postInit has run. Each call pairs the
    // nonterminal's full name and the attribute's full name with its slot. Synthesized and
    // inherited slots are numbered apart, so unparse and config both carry 0, and the slot alone
    // does not say which kind it is.
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__GeneratorComponents = 0;
  public static int count_syn__ON__GeneratorComponents = 0;
  /**
   * Only generatorDcl's local counter is advanced in this class; the other five start at 0 and are
   * not changed here.
   */
  public static int count_local__ON__silver_compiler_extension_treegen_generatorDcl = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_genForType = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_genNtLocalDecl = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_genTermLocalDecl = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_oneGeneratorComponent = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_consGeneratorComponent = 0;

  // Attribute indices
  /**
   * The locals of silver:compiler:extension:treegen:generatorDcl, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;
  /**
   * Each post-increment returns the old value, so specEnv, syntax, med, implicitImports and
   * extraMED get 0 to 4 and the counter ends at 5; inserting a field shifts every later index.
   */
  public static final int silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;
  public static final int silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;
  /**
   * On GeneratorComponents, synthesized and inherited attributes are numbered separately.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;
  /**
   * config takes 0 from the inh counter, just as unparse took 0 from the syn counter; grammarName,
   * compiledGrammars and grammarDependencies follow as 1, 2 and 3.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;
  public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents = count_inh__ON__GeneratorComponents++;
  /**
   * moduleNames is synthesized, so it takes the syn counter's next value, 1, even though it is
   * written after four inherited attributes; the inh counter ends at 4.
   */
  public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:extension:treegen:generatorDcl
    PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:specEnv";
    PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:syntax";
    // The stored names keep the source position parts, as in Arbitrary_sv:28:2:med, exactly as the
    // index field names do.
    PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:28:2:med";
    PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:implicitImports";
    PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:52:2:extraMED";

    // Synthesized names go into occurs_syn and inherited ones into occurs_inh, each at the index
    // its own counter gave, so index 0 is filled in both arrays.
    NGeneratorComponents.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:langutil:unparse";
    NGeneratorComponents.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:config";
    NGeneratorComponents.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:core:grammarName";
    NGeneratorComponents.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:compiledGrammars";
    NGeneratorComponents.occurs_inh[silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:core:grammarDependencies";
    NGeneratorComponents.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:moduleNames";
    // implicitImports is a collection local: its holder exists before generatorDcl sets its base and
    // adds its pieces.
    PgeneratorDcl.localAttributes[silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl] = new CAimplicitImports(silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl);
  }

  /**
   * The nonterminal and terminal are registered first; then each production installs its own
   * definitions before its prodleton is registered.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:extension:treegen:GeneratorComponents
    RTTIManager.registerNonterminal(NGeneratorComponents.nonterminalton);

    // Initializing terminal silver:compiler:extension:treegen:Generator_t
    RTTIManager.registerTerminal(TGenerator_t.terminalton);

    // Initializing production silver:compiler:extension:treegen:generatorDcl
    PgeneratorDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgeneratorDcl.prodleton);

    // Initializing production silver:compiler:extension:treegen:oneGeneratorComponent
    PoneGeneratorComponent.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoneGeneratorComponent.prodleton);

    // Initializing production silver:compiler:extension:treegen:consGeneratorComponent
    PconsGeneratorComponent.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsGeneratorComponent.prodleton);

  }
}
