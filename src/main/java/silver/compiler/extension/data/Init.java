/*
 * Sets up the runtime tables for the data grammar in several phases. When the class loads, its
 * static initializers number the synthesized, inherited and local attribute slots of the
 * DataConstructor and DataConstructors nonterminals and of the dataConstructor production.
 * initAllStatics, init and postInit each call the same seven dependency grammars in the same
 * order, and each phase is guarded by its own flag. init writes attribute names into those slots,
 * then registers the nonterminals, the terminal and the productions and installs equations that
 * copy inherited values from a parent node to its constructor children; postInit registers which
 * attribute occurs on which nonterminal under which index.
 */
package silver.compiler.extension.data;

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
 * Grammar silver:compiler:extension:data: data declarations, a nonterminal together with
 * constructors that are its only productions.
 */
public class Init {
  /**
   * Each phase has its own flag, so one phase having run says nothing about the others; a caller
   * that needs all three must call each one.
   */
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
    silver.compiler.extension.convenience.Init.initAllStatics();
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
    // The dependencies' init runs only after this grammar's slot names are written, and before its
    // productions are registered below.
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.extension.convenience.Init.init();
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
    silver.compiler.extension.convenience.Init.postInit();

    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:extension:data:ctorDcls", silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:data:ctorDcls", silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor);
    // Inherited attributes are registered the same way, with indices from the separate inherited
    // counter: ntName is 0 and ntTypeArgs is 1 on both nonterminals.
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:data:ntName", silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:data:ntTypeArgs", silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:extension:data:ntName", silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:extension:data:ntTypeArgs", silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors);
    // config and grammarName come from other grammars but still take this grammar's inherited
    // slots on these nonterminals, 2 and 3 respectively.
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructor);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructor);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructors);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructors);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__DataConstructor = 0;
  /**
   * These start at zero and are advanced by the index initializers below, so after class load each
   * one holds its slot count: 2 synthesized and 4 inherited on each nonterminal, 2 locals on
   * dataConstructor, and 0 for each other production in this class. The counters have to be
   * declared above the indices, because Java runs static initializers in text order and an "= 0"
   * placed after the increments would reset them.
   */
  public static int count_syn__ON__DataConstructor = 0;
  public static int count_inh__ON__DataConstructors = 0;
  public static int count_syn__ON__DataConstructors = 0;
  public static int count_local__ON__silver_compiler_extension_data_consDataConstructor = 0;
  public static int count_local__ON__silver_compiler_extension_data_dataConstructor = 0;
  public static int count_local__ON__silver_compiler_extension_data_dataDcl = 0;
  public static int count_local__ON__silver_compiler_extension_data_dataDclWith = 0;
  public static int count_local__ON__silver_compiler_extension_data_nilDataConstructor = 0;
  public static int count_local__ON__silver_compiler_extension_data_oneDataConstructor = 0;

  // Attribute indices
  /**
   * On DataConstructors, synthesized and inherited attributes are numbered separately.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors = count_syn__ON__DataConstructors++;
  public static final int silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors = count_syn__ON__DataConstructors++;
  /**
   * Inherited slots are counted from zero again: ntName 0, ntTypeArgs 1, config 2, grammarName 3.
   */
  public static final int silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors = count_inh__ON__DataConstructors++;
  public static final int silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors = count_inh__ON__DataConstructors++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructors = count_inh__ON__DataConstructors++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructors = count_inh__ON__DataConstructors++;
  /**
   * On DataConstructor, synthesized and inherited attributes are numbered separately.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor = count_syn__ON__DataConstructor++;
  /**
   * The same layout as on DataConstructors: unparse 0, ctorDcls 1 among synthesized slots, then
   * ntName 0 through grammarName 3 among inherited slots.
   */
  public static final int silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor = count_syn__ON__DataConstructor++;
  public static final int silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor = count_inh__ON__DataConstructor++;
  public static final int silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor = count_inh__ON__DataConstructor++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructor = count_inh__ON__DataConstructor++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructor = count_inh__ON__DataConstructor++;
  /**
   * The locals of silver:compiler:extension:data:dataConstructor, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_data_DataDcl_sv_71_2_ntBaseType__ON__silver_compiler_extension_data_dataConstructor = count_local__ON__silver_compiler_extension_data_dataConstructor++;
  public static final int silver_compiler_extension_data_DataDcl_sv_74_2_ntType__ON__silver_compiler_extension_data_dataConstructor = count_local__ON__silver_compiler_extension_data_dataConstructor++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Writes the full name for each index fixed above; synthesized and inherited names go into
   * separate occurs_syn and occurs_inh arrays, matching the two separate counters.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:extension:data:dataConstructor
    PdataConstructor.occurs_local[silver_compiler_extension_data_DataDcl_sv_71_2_ntBaseType__ON__silver_compiler_extension_data_dataConstructor] = "silver:compiler:extension:data:dataConstructor:local:silver:compiler:extension:data:DataDcl_sv:71:2:ntBaseType";
    PdataConstructor.occurs_local[silver_compiler_extension_data_DataDcl_sv_74_2_ntType__ON__silver_compiler_extension_data_dataConstructor] = "silver:compiler:extension:data:dataConstructor:local:silver:compiler:extension:data:DataDcl_sv:74:2:ntType";

    // unparse and ctorDcls are named on both nonterminals, each at the index from that
    // nonterminal's own constant, even though the numbers are equal.
    NDataConstructors.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors] = "silver:langutil:unparse";
    NDataConstructor.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor] = "silver:langutil:unparse";
    NDataConstructors.occurs_syn[silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:extension:data:ctorDcls";
    NDataConstructor.occurs_syn[silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:data:ctorDcls";
    NDataConstructor.occurs_inh[silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:data:ntName";
    NDataConstructor.occurs_inh[silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:data:ntTypeArgs";
    NDataConstructors.occurs_inh[silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:extension:data:ntName";
    NDataConstructors.occurs_inh[silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:extension:data:ntTypeArgs";
    NDataConstructor.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:definition:env:config";
    NDataConstructor.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:definition:core:grammarName";
    NDataConstructors.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:definition:env:config";
    NDataConstructors.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:definition:core:grammarName";
  }

  /**
   * For each production, its own definitions are initialized and the production is registered
   * before this grammar writes equations for its children into its childInheritedAttributes table.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:extension:data:DataConstructor
    RTTIManager.registerNonterminal(NDataConstructor.nonterminalton);

    // Initializing nonterminal silver:compiler:extension:data:DataConstructors
    RTTIManager.registerNonterminal(NDataConstructors.nonterminalton);

    // Initializing terminal silver:compiler:extension:data:DataConstructorOr_t
    RTTIManager.registerTerminal(TDataConstructorOr_t.terminalton);

    // Initializing production silver:compiler:extension:data:consDataConstructor
    PconsDataConstructor.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsDataConstructor.prodleton);
    // The nonterminal's name and type arguments, the grammar and the settings are copied to the
    // head constructor and the rest.
    PconsDataConstructor.childInheritedAttributes[PconsDataConstructor.i_h][silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      // The parameter named context hides the class's static context field, so the value is read
      // from the decorated parent passed in, not from the top node.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    PconsDataConstructor.childInheritedAttributes[PconsDataConstructor.i_h][silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    // The tail is itself a DataConstructors, so the same constant indexes both sides, and the
    // values pass unchanged down the whole list to every constructor in it.
    PconsDataConstructor.childInheritedAttributes[PconsDataConstructor.i_t][silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    PconsDataConstructor.childInheritedAttributes[PconsDataConstructor.i_t][silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    // config and grammarName go to the head and the tail the same way, slot 2 and slot 3 on each
    // side.
    PconsDataConstructor.childInheritedAttributes[PconsDataConstructor.i_h][silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    PconsDataConstructor.childInheritedAttributes[PconsDataConstructor.i_h][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    PconsDataConstructor.childInheritedAttributes[PconsDataConstructor.i_t][silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    PconsDataConstructor.childInheritedAttributes[PconsDataConstructor.i_t][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructors);
      }
    };

    // Initializing production silver:compiler:extension:data:dataConstructor
    PdataConstructor.initProductionAttributeDefinitions();
    // Only the production is initialized and registered here; this grammar writes no child
    // equations for dataConstructor.
    RTTIManager.registerProduction(PdataConstructor.prodleton);

    // Initializing production silver:compiler:extension:data:dataDcl
    PdataDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdataDcl.prodleton);
    // The constructors are declared in the grammar and with the settings of the declaration.
    PdataDcl.childInheritedAttributes[PdataDcl.i_ctors][silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    PdataDcl.childInheritedAttributes[PdataDcl.i_ctors][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };

    // Initializing production silver:compiler:extension:data:dataDclWith
    PdataDclWith.initProductionAttributeDefinitions();
    // Handled like dataDcl: only config and grammarName are copied to the constructors child here.
    RTTIManager.registerProduction(PdataDclWith.prodleton);
    // The constructors are declared in the grammar and with the settings of the declaration.
    PdataDclWith.childInheritedAttributes[PdataDclWith.i_ctors][silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    PdataDclWith.childInheritedAttributes[PdataDclWith.i_ctors][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };

    // Initializing production silver:compiler:extension:data:nilDataConstructor
    PnilDataConstructor.initProductionAttributeDefinitions();
    // No child equations are written here for nilDataConstructor.
    RTTIManager.registerProduction(PnilDataConstructor.prodleton);

    // Initializing production silver:compiler:extension:data:oneDataConstructor
    PoneDataConstructor.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoneDataConstructor.prodleton);
    // The nonterminal's name and type arguments, the grammar and the settings are copied to the one
    // constructor.
    PoneDataConstructor.childInheritedAttributes[PoneDataConstructor.i_h][silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    PoneDataConstructor.childInheritedAttributes[PoneDataConstructor.i_h][silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    PoneDataConstructor.childInheritedAttributes[PoneDataConstructor.i_h][silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    PoneDataConstructor.childInheritedAttributes[PoneDataConstructor.i_h][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructors);
      }
    };

  }
}
