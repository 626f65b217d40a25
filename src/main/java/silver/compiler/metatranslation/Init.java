package silver.compiler.metatranslation;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.TopNode;

/**
 * Static setup of the grammar silver:compiler:metatranslation: the counters of its functions, and
 * the attributes it puts on the AST type of silver:core, which turn an AST into the expression
 * that builds it.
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
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.core.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.core.Init.postInit();

    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:translation", silver_compiler_metatranslation_translation__ON__silver_core_AST);
    RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:givenLocation", silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_metatranslation_makeName = 0;
  public static int count_local__ON__silver_compiler_metatranslation_makeQName = 0;
  public static int count_local__ON__silver_compiler_metatranslation_translate = 0;

  // Attribute indices
  // The slots on AST come from the counters of silver:core; this grammar adds the translation it
  // gives and the location it is given.
  public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
  public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_inh and occurs_syn for silver:core:AST
    silver.core.NAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_AST] = "silver:compiler:metatranslation:translation";
    silver.core.NAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = "silver:compiler:metatranslation:givenLocation";
  }

  private static void initProductionAttributeDefinitions() {

    // Initializing the inherited attributes translate gives its AST: the location every piece of
    // the translation is put at.
    Ptranslate.childInheritedAttributes[Ptranslate.i_ast][silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(Ptranslate.i_loc);
      }
    };
  }
}
