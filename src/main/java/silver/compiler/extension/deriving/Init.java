package silver.compiler.extension.deriving;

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
 * Grammar silver:compiler:extension:deriving: derive declarations, which write the Eq and Ord
 * instances of nonterminals.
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
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.extension.autoattr.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    // Guarded the same way as initAllStatics; a second call, including one reached through a
    // dependency cycle, does nothing.
    if (init) return;
    init = true;
    // This runs before the dependencies' init. It only fills name and local-inherited slots at
    // indices that were already fixed when this class loaded.
    setupInheritedAttributes();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.extension.autoattr.Init.init();
    // Attribute definitions are installed last, after every dependency's init, so contributions
    // can extend tables that other grammars have already set up.
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.extension.autoattr.Init.postInit();

  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_extension_deriving_deriveDcl = 0;
  public static int count_local__ON__silver_compiler_extension_deriving_deriveEqDcl = 0;
  public static int count_local__ON__silver_compiler_extension_deriving_deriveOrdDcl = 0;
  public static int count_local__ON__silver_compiler_extension_deriving_deriveTCsOnNTListDcl = 0;
  public static int count_local__ON__silver_compiler_extension_deriving_deriveTCsOnOneNTDcl = 0;

  // Attribute indices
  /**
   * The locals of silver:compiler:extension:deriving:deriveDcl, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_deriving_Derive_sv_53_2_localErrors__ON__silver_compiler_extension_deriving_deriveDcl = count_local__ON__silver_compiler_extension_deriving_deriveDcl++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:extension:deriving:deriveDcl
    PderiveDcl.occurs_local[silver_compiler_extension_deriving_Derive_sv_53_2_localErrors__ON__silver_compiler_extension_deriving_deriveDcl] = "silver:compiler:extension:deriving:deriveDcl:local:silver:compiler:extension:deriving:Derive_sv:53:2:localErrors";

  }

  private static void initProductionAttributeDefinitions() {
    // Initializing production silver:compiler:extension:deriving:deriveDcl
    PderiveDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PderiveDcl.prodleton);

    // Initializing production silver:compiler:extension:deriving:deriveEqDcl
    PderiveEqDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PderiveEqDcl.prodleton);

    // Initializing production silver:compiler:extension:deriving:deriveOrdDcl
    PderiveOrdDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PderiveOrdDcl.prodleton);

    // Initializing production silver:compiler:extension:deriving:deriveTCsOnNTListDcl
    PderiveTCsOnNTListDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PderiveTCsOnNTListDcl.prodleton);

    // Initializing production silver:compiler:extension:deriving:deriveTCsOnOneNTDcl
    PderiveTCsOnOneNTDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PderiveTCsOnOneNTDcl.prodleton);

  }
}
