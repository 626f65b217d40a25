package silver.compiler.modification.list;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:modification:list: the built-in list type, written [T], as the
 * application of the list type constructor, and the list expressions [] and [e1, e2]. This class numbers the attribute slots of its
 * productions, and its three phases fill their tables and register them.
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
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.translation.java.type.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    // This is guarded the same way as initAllStatics. A second call, including one reached through
    // a dependency cycle, does nothing.
    if (init) return;
    init = true;
    // This runs before the dependencies' init. It only fills name and local-inherited slots at
    // indices that were already fixed when this class loaded.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.translation.java.type.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.translation.java.type.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    
  }
  
  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_modification_list_listCtrType = 0;
  public static int count_local__ON__silver_compiler_modification_list_listType = 0;
  public static int count_local__ON__silver_compiler_modification_list_emptyList = 0;
  public static int count_local__ON__silver_compiler_modification_list_fullList = 0;

  // Attribute indices

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
    
  }
  
  private static void initProductionAttributeDefinitions() {
    // Initializing production silver:compiler:modification:list:listCtrType
    PlistCtrType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlistCtrType.prodleton);
    // The list constructor is named as it is written, and "List" in the names of the translation.
    PlistCtrType.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("[]");
      }
    };
    PlistCtrType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("List");
      }
    };
    
    // Initializing production silver:compiler:modification:list:listType
    PlistType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlistType.prodleton);
    
    // Initializing terminal LSqr_t
    RTTIManager.registerTerminal(TLSqr_t.terminalton);
    // Initializing terminal RSqr_t
    RTTIManager.registerTerminal(TRSqr_t.terminalton);
    
    // Initializing production silver:compiler:modification:list:emptyList
    PemptyList.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PemptyList.prodleton);
    
    // Initializing production silver:compiler:modification:list:fullList
    PfullList.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfullList.prodleton);
    
  }
}
