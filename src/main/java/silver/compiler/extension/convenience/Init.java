/*
 * Sets up the runtime tables of the convenience grammar in three phases. initAllStatics pulls in
 * the static setup of the grammars it builds on. init fills the occurrence names of QNames, runs
 * the init of those grammars, and then defines and registers the nonterminal and productions.
 * postInit registers each attribute occurrence on QNames with RTTIManager. Each phase has its own
 * flag, so a repeated call does nothing.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Static setup of the grammar silver:compiler:extension:convenience: the counters of its
 * nonterminal QNames, of its production nonterminalWithDcl and of the two productions of QNames,
 * the attributes that turn the names into occurrence declarations, and their registration.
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
    // The name tables of QNames are filled first. The production definitions wait until every
    // grammar this one builds on has run its init.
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

    // Occurrences are registered by full grammar name together with the slot index assigned below.
    // This happens only in postInit, after all init phases are done.
    RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames", "silver:compiler:extension:convenience:ntName", silver_compiler_extension_convenience_ntName__ON__silver_compiler_extension_convenience_QNames);
    RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames", "silver:compiler:extension:convenience:ntTypeArgs", silver_compiler_extension_convenience_ntTypeArgs__ON__silver_compiler_extension_convenience_QNames);
    RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames", "silver:compiler:extension:convenience:occursDcls", silver_compiler_extension_convenience_occursDcls__ON__silver_compiler_extension_convenience_QNames);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__QNames = 0;
  public static int count_syn__ON__QNames = 0;
  public static int count_local__ON__silver_compiler_extension_convenience_nonterminalWithDcl = 0;
  public static int count_local__ON__silver_compiler_extension_convenience_qNamesCons = 0;
  public static int count_local__ON__silver_compiler_extension_convenience_qNamesOne = 0;

  // Attribute indices
  public static final int silver_compiler_extension_convenience_ntName__ON__silver_compiler_extension_convenience_QNames = count_inh__ON__QNames++;
  public static final int silver_compiler_extension_convenience_ntTypeArgs__ON__silver_compiler_extension_convenience_QNames = count_inh__ON__QNames++;
  public static final int silver_compiler_extension_convenience_occursDcls__ON__silver_compiler_extension_convenience_QNames = count_syn__ON__QNames++;

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Each index picks the slot in the NQNames occurrence arrays that holds that attribute's full
    // name. Inherited and synthesized slots are numbered separately, so both arrays use index 0.
    NQNames.occurs_inh[silver_compiler_extension_convenience_ntName__ON__silver_compiler_extension_convenience_QNames] = "silver:compiler:extension:convenience:ntName";
    NQNames.occurs_inh[silver_compiler_extension_convenience_ntTypeArgs__ON__silver_compiler_extension_convenience_QNames] = "silver:compiler:extension:convenience:ntTypeArgs";
    NQNames.occurs_syn[silver_compiler_extension_convenience_occursDcls__ON__silver_compiler_extension_convenience_QNames] = "silver:compiler:extension:convenience:occursDcls";
  }

  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:extension:convenience:QNames
    RTTIManager.registerNonterminal(NQNames.nonterminalton);

    // Initializing production silver:compiler:extension:convenience:nonterminalWithDcl
    PnonterminalWithDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnonterminalWithDcl.prodleton);

    // Initializing production silver:compiler:extension:convenience:qNamesCons
    PqNamesCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PqNamesCons.prodleton);
    // The rest of the names is on the same nonterminal.
    PqNamesCons.childInheritedAttributes[PqNamesCons.i_t][silver_compiler_extension_convenience_ntName__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_convenience_ntName__ON__silver_compiler_extension_convenience_QNames);
      }
    };
    // ntTypeArgs is passed to child t the same way, using its own inherited slot.
    PqNamesCons.childInheritedAttributes[PqNamesCons.i_t][silver_compiler_extension_convenience_ntTypeArgs__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_convenience_ntTypeArgs__ON__silver_compiler_extension_convenience_QNames);
      }
    };

    // Initializing production silver:compiler:extension:convenience:qNamesOne
    PqNamesOne.initProductionAttributeDefinitions();
    // qNamesOne is only defined and registered here. No child inherited equations are set for it
    // in this method.
    RTTIManager.registerProduction(PqNamesOne.prodleton);

  }
}
