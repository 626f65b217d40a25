/*
 * Sets up the doc-comment grammar inside the attribute-grammar runtime. Loading the class numbers
 * each new attribute slot by raising per-nonterminal counters, both on this grammar's own
 * nonterminals and on the core and data nonterminals it extends. init writes the slot names, runs
 * the dependencies' init and then installs the equations; postInit registers the occurrences by
 * name. The equations collect each file's CommentItem entries from its declarations, pass settings
 * up to the root and back down, map documented names for links, and split the entries into shown,
 * stub and body lists for a page.
 */
package silver.compiler.extension.doc.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:extension:doc:core: doc comments on declarations, the documentation
 * entries they give, the settings of the documentation of files and grammars, and the pages written
 * from them. This class numbers the attribute slots of its nonterminals, productions and functions
 * and of the documentation attributes on the declarations of the core grammars, and its three
 * phases fill their tables and register them.
 */
public class Init {
  /**
   * Shared by every caller in the process. Once true, initAllStatics returns at once. The field is
   * private and the code here only ever sets it to true, so within one class loader the dependency
   * walk below happens a single time.
   */
  private static boolean preInit = false;
  /**
   * Walks the dependency grammars so that each one's own initAllStatics has run. Nothing in this
   * grammar's tables is touched here; slot names and equations wait for init. The slot indices of
   * this class are already fixed by then, because the static index fields below run when the class
   * loads, which happens before any static method of it can start.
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
    // langutil comes before the compiler grammars. The unparse slots that docUnparse reads on
    // AGDcl, ClassBodyItem, TypeExpr and the other syntax nonterminals carry its name in their
    // index constants.
    silver.langutil.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.extension.data.Init.initAllStatics();
    // doclang is the last dependency. The equations installed by this class read its DclComment
    // body and doEmit slots when they build and filter the page entries.
    silver.compiler.extension.doc.core.doclang.Init.initAllStatics();
  }
  /**
   * A guard kept apart from preInit, so the static walk and the table setup are guarded on their
   * own. Each of the three phases runs at most once per class loader.
   */
  private static boolean init = false;
  /**
   * Fills tables in three steps: names for this grammar's slots, then the dependencies' init, then
   * this grammar's equations. The equations are written into the tables of other grammars'
   * productions too, such as root, consAGDcls and dataDcl, which means they land after the core
   * and data grammars' init has already run over those same tables.
   */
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
    silver.util.treemap.Init.init();
    silver.util.cmdargs.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.extension.data.Init.init();
    silver.compiler.extension.doc.core.doclang.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  /**
   * Set before any dependency is called, so a cycle of grammars that comes back into postInit
   * stops at once instead of registering the same occurrences twice.
   */
  private static boolean postInit = false;
  /**
   * Publishes each attribute occurrence to the runtime registry as a triple of nonterminal name,
   * attribute name and slot index. The calls are grouped by attribute for the four item
   * nonterminals, then by nonterminal for the lists, bodies, right-hand sides, Root and
   * CommentItem.
   */
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    // Each dependency registers its own occurrences first, so those of core and data are in the
    // registry before the occurrences this grammar adds to their nonterminals.
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.extension.data.Init.postInit();
    silver.compiler.extension.doc.core.doclang.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root);
    // docErrors is registered on the four item-level nonterminals only. Unlike docs, it has no
    // occurrence on Root, AGDcls, ClassBody or DataConstructors, so errors are looked up on single
    // declarations and members.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docErrors", silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docErrors", silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docErrors", silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docErrors", silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor);
    // docForName and docUnparse, registered next, are the name an entry is filed under and the
    // declaration text shown for it. Both occur on the four item nonterminals alone; the lists
    // never carry them.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docForName", silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docForName", silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docForName", silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docForName", silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docUnparse", silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docUnparse", silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docUnparse", silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docUnparse", silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor);
    // upDocConfig occurs on the items and, further down, on AGDcls. That chain is the only path
    // shown here by which settings reach Root's localDocConfig.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:upDocConfig", silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:upDocConfig", silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:upDocConfig", silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:upDocConfig", silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor);
    // docEnv is inherited. Its slot index comes from an inh counter, so it may share a number with
    // a synthesized attribute of the same nonterminal without any clash, the inherited and
    // synthesized tables being separate.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor);
    // downDocConfig is the inherited partner of upDocConfig. It carries the file's combined
    // settings back down to each item.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor);
    // scopeName is registered only on class and instance members and on their bodies. Top-level
    // declarations, data constructors and the declaration list never receive it.
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:scopeName", silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:scopeName", silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem);
    // argNames is registered on the four signature kinds here and, further down, on the
    // right-hand-side nonterminals whose name lists feed it.
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:extension:doc:core:argNames", silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:extension:doc:core:argNames", silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:compiler:extension:doc:core:argNames", silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectFunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:extension:doc:core:argNames", silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectProductionSignature);
    // The AGDcls list carries docs and upDocConfig upward and docEnv and downDocConfig downward;
    // docErrors, docForName and docUnparse have no occurrence on it.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:extension:doc:core:upDocConfig", silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcls);
    // ClassBody carries docs up and three inherited attributes down, scopeName among them, so each
    // member can be told which class it sits in.
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:extension:doc:core:scopeName", silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody);
    // InstanceBody has only inherited occurrences from this grammar. No docs attribute is
    // registered on it here, unlike ClassBody.
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:extension:doc:core:scopeName", silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody);
    // DataConstructors mirrors AGDcls for the constructors of a data type, except that it has no
    // upDocConfig.
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructors);
    RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructors);
    // argNames on AspectRHS, AspectRHSElem, ProductionRHS and ProductionRHSElem backs the
    // signature-level argNames registered above; the signature equations read these.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:extension:doc:core:argNames", silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:extension:doc:core:argNames", silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:extension:doc:core:argNames", silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:extension:doc:core:argNames", silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHSElem);
    // localDocConfig exists on Root only. It holds the file's gathered settings before root sends
    // them back down the declaration list.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:extension:doc:core:localDocConfig", silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_Root);
    // CommentItem is this grammar's own nonterminal. Its three synthesized slots come from
    // count_syn__ON__CommentItem and are numbered 0, 1 and 2 for body, stub and doEmit.
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem);
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:stub", silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
    // doEmit is a doclang attribute name, but the slot registered here is one of CommentItem's
    // own, counted by this class.
    RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:doclang:doEmit", silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__DocConfigSetting = 0;
  /**
   * Per-nonterminal counters for this grammar's own nonterminals. They are public and not final,
   * so other classes can raise them too; each new slot takes the current value and adds one.
   */
  public static int count_syn__ON__DocConfigSetting = 0;
  /**
   * CommentItem counters. This class takes three synthesized slots and no inherited ones, so after
   * load count_syn is 3 and count_inh is still 0 as far as this class goes.
   */
  public static int count_inh__ON__CommentItem = 0;
  public static int count_syn__ON__CommentItem = 0;
  /**
   * No index in this class is drawn from the DocDclInfo counters, so they keep their starting 0
   * here.
   */
  public static int count_inh__ON__DocDclInfo = 0;
  public static int count_syn__ON__DocDclInfo = 0;
  /**
   * Local counters, one per production or function. Each local declared below takes the counter's
   * current value and raises it by one; documentedAGDcl ends at 3 after its parsed,
   * paramNamesAndForWhat and isDoubleComment locals.
   */
  public static int count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_documentedConstructor = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_documentedConsDataConstructor = 0;
  /**
   * The settings productions titleConfig through excludeConfig take no local slot in this class,
   * so these counters keep their starting 0 here.
   */
  public static int count_local__ON__silver_compiler_extension_doc_core_titleConfig = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_weightConfig = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_grammarTitleConfig = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_grammarWeightConfig = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_splitConfig = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_fileSplitConfig = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_tocConfig = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_excludeConfig = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_docDclInfo = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_dclCommentItem = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_standaloneDclCommentItem = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_undocumentedItem = 0;
  /**
   * formatFile's counter reaches 3 from realDocs, stubDocs and nonStubDocs. The function counters
   * around it take no slot in this class.
   */
  public static int count_local__ON__silver_compiler_extension_doc_core_formatFile = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_getFileTitle = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_getFileWeight = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_getGrammarTitle = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_getGrammarWeight = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_getSplit = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_getToc = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_silverToMdFilename = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_toSplitFiles = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_doesExcludeFile = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_getFirstAGDcl = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_getFreeTypeNames = 0;
  public static int count_local__ON__silver_compiler_extension_doc_core_parseComment = 0;

  // Attribute indices
  public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
  /**
   * DataConstructor slots are drawn from the data grammar's counters, not from core's, because
   * that nonterminal's tables live in the data grammar.
   */
  public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
  /**
   * Root takes two synthesized slots from this class: docs here and localDocConfig further down, n
   * and n+1 for a starting count n.
   */
  public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  /**
   * docErrors takes the next slot on each of the four item nonterminals, one above docs on each,
   * since docs was taken first on all four.
   */
  public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
  public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
  public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
  public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
  public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
  public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
  public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
  public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
  /**
   * Inherited attributes draw from count_inh, a separate sequence. On AGDcl, docEnv is the first
   * inherited slot this class takes there and downDocConfig the second.
   */
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_inh__ON__DataConstructor++;
  public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
  public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_inh__ON__DataConstructor++;
  /**
   * scopeName is taken only on ClassBodyItem and InstanceBodyItem at item level, as the third
   * inherited slot this class takes on each, after docEnv and downDocConfig.
   */
  public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_inh__ON__InstanceBodyItem++;
  /**
   * argNames takes one synthesized slot on each of the four signature nonterminals, drawn from
   * each one's own counter.
   */
  public static final int silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_FunctionSignature = silver.compiler.definition.core.Init.count_syn__ON__FunctionSignature++;
  public static final int silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionSignature = silver.compiler.definition.core.Init.count_syn__ON__ProductionSignature++;
  public static final int silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectFunctionSignature = silver.compiler.definition.core.Init.count_syn__ON__AspectFunctionSignature++;
  public static final int silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectProductionSignature = silver.compiler.definition.core.Init.count_syn__ON__AspectProductionSignature++;
  /**
   * Root's second slot, one above Root's docs.
   */
  public static final int silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  /**
   * The list and body nonterminals follow. The fields are final, so each slot is fixed for the
   * life of the class and cannot drift after load.
   */
  public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  /**
   * On AGDcls the inherited sequence gives docEnv first and downDocConfig second, the same order
   * as on AGDcl itself.
   */
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_inh__ON__AGDcls++;
  public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_inh__ON__AGDcls++;
  public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody = silver.compiler.definition.core.Init.count_syn__ON__ClassBody++;
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody = silver.compiler.definition.core.Init.count_inh__ON__ClassBody++;
  public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody = silver.compiler.definition.core.Init.count_inh__ON__ClassBody++;
  public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody = silver.compiler.definition.core.Init.count_inh__ON__ClassBody++;
  /**
   * InstanceBody takes inherited slots only; no synthesized counter of it is raised here.
   */
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody = silver.compiler.definition.core.Init.count_inh__ON__InstanceBody++;
  public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody = silver.compiler.definition.core.Init.count_inh__ON__InstanceBody++;
  public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody = silver.compiler.definition.core.Init.count_inh__ON__InstanceBody++;
  /**
   * DataConstructors again draws from the data grammar's counters.
   */
  public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors = silver.compiler.extension.data.Init.count_syn__ON__DataConstructors++;
  public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructors = silver.compiler.extension.data.Init.count_inh__ON__DataConstructors++;
  public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructors = silver.compiler.extension.data.Init.count_inh__ON__DataConstructors++;
  /**
   * One argNames slot on each right-hand-side nonterminal; the list and element equations near the
   * end fill them.
   */
  public static final int silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHS = silver.compiler.definition.core.Init.count_syn__ON__AspectRHS++;
  public static final int silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHSElem = silver.compiler.definition.core.Init.count_syn__ON__AspectRHSElem++;
  public static final int silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHS = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHS++;
  public static final int silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHSElem = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHSElem++;
  /**
   * These three draw from this class's own counter, which was set to 0 above. Static initializers
   * run top to bottom, so body gets 0, stub 1 and doEmit 2, and the counter ends at 3.
   */
  public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
  public static final int silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
  public static final int silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
  /**
   * Locals of documentedAGDcl are numbered in that production's own local sequence: parsed 0,
   * paramNamesAndForWhat 1, isDoubleComment 2, from a counter that started at 0.
   */
  public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl = count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl++;
  public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_56_4_paramNamesAndForWhat__ON__silver_compiler_extension_doc_core_documentedAGDcl = count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl++;
  public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_77_4_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl = count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl++;
  /**
   * Same pattern for documentedClassBodyItem: parsed 0, realDclDocs 1, isDoubleComment 2.
   */
  public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
  public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
  /**
   * documentedInstanceBodyItem: parsed 0, realDclDocs 1, isDoubleComment 2, from its own counter.
   */
  public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem++;
  public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem++;
  public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem++;
  /**
   * documentedConstructor: parsed 0, realDclDocs 1, isDoubleComment 2.
   */
  public static final int silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor = count_local__ON__silver_compiler_extension_doc_core_documentedConstructor++;
  public static final int silver_compiler_extension_doc_core_DataDcl_sv_65_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor = count_local__ON__silver_compiler_extension_doc_core_documentedConstructor++;
  public static final int silver_compiler_extension_doc_core_DataDcl_sv_66_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor = count_local__ON__silver_compiler_extension_doc_core_documentedConstructor++;
  /**
   * formatFile's locals: realDocs 0, stubDocs 1, nonStubDocs 2. The equations installed later read
   * realDocs by this index from both stubDocs and nonStubDocs.
   */
  public static final int silver_compiler_extension_doc_core_RootSpec_sv_69_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile = count_local__ON__silver_compiler_extension_doc_core_formatFile++;
  public static final int silver_compiler_extension_doc_core_RootSpec_sv_70_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile = count_local__ON__silver_compiler_extension_doc_core_formatFile++;
  public static final int silver_compiler_extension_doc_core_RootSpec_sv_71_2_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile = count_local__ON__silver_compiler_extension_doc_core_formatFile++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Writes a printable name for each slot numbered above into the owning class's name tables, and
   * for the production locals also sets up where needed a table of inherited equations. Each write
   * needs the target array to be longer than the index, or Java throws
   * ArrayIndexOutOfBoundsException. No equation is installed here.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AGDcl
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docs";
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docErrors";
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docForName";
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docUnparse";
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:upDocConfig";
    // Inherited names go to occurs_inh, a table apart from occurs_syn, indexed by the inh
    // counter's numbers.
    silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docEnv";
    silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:downDocConfig";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ClassBodyItem
    silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docs";
    silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docErrors";
    silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docForName";
    silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docUnparse";
    silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:upDocConfig";
    silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docEnv";
    silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:downDocConfig";
    // scopeName's name is written here and for InstanceBodyItem, ClassBody and InstanceBody, the
    // same four nonterminals on which its slots were taken.
    silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:scopeName";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:InstanceBodyItem
    silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docs";
    silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docErrors";
    silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docForName";
    silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docUnparse";
    silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:upDocConfig";
    silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docEnv";
    silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:downDocConfig";
    silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:scopeName";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:extension:data:DataConstructor
    silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docs";
    silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docErrors";
    silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docForName";
    silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docUnparse";
    silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:upDocConfig";
    silver.compiler.extension.data.NDataConstructor.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docEnv";
    silver.compiler.extension.data.NDataConstructor.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:downDocConfig";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:Root
    silver.compiler.definition.core.NRoot.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root] = "silver:compiler:extension:doc:core:docs";
    silver.compiler.definition.core.NRoot.occurs_syn[silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_Root] = "silver:compiler:extension:doc:core:localDocConfig";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AGDcls
    silver.compiler.definition.core.NAGDcls.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:extension:doc:core:docs";
    silver.compiler.definition.core.NAGDcls.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:extension:doc:core:upDocConfig";
    silver.compiler.definition.core.NAGDcls.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:extension:doc:core:docEnv";
    silver.compiler.definition.core.NAGDcls.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:extension:doc:core:downDocConfig";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ClassBody
    silver.compiler.definition.core.NClassBody.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:extension:doc:core:docs";
    silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:extension:doc:core:docEnv";
    silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:extension:doc:core:downDocConfig";
    silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:extension:doc:core:scopeName";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:InstanceBody
    silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:extension:doc:core:docEnv";
    silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:extension:doc:core:downDocConfig";
    silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:extension:doc:core:scopeName";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:extension:data:DataConstructors
    silver.compiler.extension.data.NDataConstructors.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:extension:doc:core:docs";
    silver.compiler.extension.data.NDataConstructors.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:extension:doc:core:docEnv";
    silver.compiler.extension.data.NDataConstructors.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:extension:doc:core:downDocConfig";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ProductionRHS, ProductionRHSElem, AspectRHS and AspectRHSElem
    silver.compiler.definition.core.NProductionRHS.occurs_syn[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:extension:doc:core:argNames";
    silver.compiler.definition.core.NAspectRHS.occurs_syn[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:extension:doc:core:argNames";
    silver.compiler.definition.core.NAspectRHSElem.occurs_syn[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:extension:doc:core:argNames";
    silver.compiler.definition.core.NProductionRHSElem.occurs_syn[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:extension:doc:core:argNames";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:FunctionSignature
    silver.compiler.definition.core.NFunctionSignature.occurs_syn[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:extension:doc:core:argNames";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ProductionSignature
    silver.compiler.definition.core.NProductionSignature.occurs_syn[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:extension:doc:core:argNames";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AspectFunctionSignature
    silver.compiler.definition.core.NAspectFunctionSignature.occurs_syn[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectFunctionSignature] = "silver:compiler:extension:doc:core:argNames";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AspectProductionSignature
    silver.compiler.definition.core.NAspectProductionSignature.occurs_syn[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:extension:doc:core:argNames";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:extension:doc:core:CommentItem
    NCommentItem.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:body";
    // NCommentItem belongs to this grammar's package, so it needs no qualified name.
    NCommentItem.occurs_syn[silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:stub";
    // The stored name carries the doclang prefix while the index is CommentItem's own third slot,
    // matching the postInit registration.
    NCommentItem.occurs_syn[silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:doclang:doEmit";
    
    // Initializing occurs_local for silver:compiler:extension:doc:core:documentedAGDcl
    PdocumentedAGDcl.localInheritedAttributes[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl] = new Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
    // The parsed local of documentedAGDcl gets its own table of inherited equations, one entry per
    // inherited attribute of DclComment, sized by that nonterminal's num_inh_attrs. A new Java
    // array starts with every entry null. The other two locals get only a name.
    PdocumentedAGDcl.occurs_local[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_54_4_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl] = "silver:compiler:extension:doc:core:documentedAGDcl:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:54:4:parsed";
    // Local names follow one pattern: the production's full name, then ":local:", then the local's
    // own qualified name.
    PdocumentedAGDcl.occurs_local[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_56_4_paramNamesAndForWhat__ON__silver_compiler_extension_doc_core_documentedAGDcl] = "silver:compiler:extension:doc:core:documentedAGDcl:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:56:4:paramNamesAndForWhat";
    PdocumentedAGDcl.occurs_local[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_77_4_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl] = "silver:compiler:extension:doc:core:documentedAGDcl:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:77:4:isDoubleComment";
    
    // Initializing occurs_local for silver:compiler:extension:doc:core:documentedClassBodyItem
    PdocumentedClassBodyItem.localInheritedAttributes[silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
    PdocumentedClassBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:documentedClassBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:65:2:parsed";
    PdocumentedClassBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:documentedClassBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:77:2:realDclDocs";
    PdocumentedClassBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:documentedClassBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:78:2:isDoubleComment";
    
    // Initializing occurs_local for silver:compiler:extension:doc:core:documentedInstanceBodyItem
    PdocumentedInstanceBodyItem.localInheritedAttributes[silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
    PdocumentedInstanceBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:documentedInstanceBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:142:2:parsed";
    PdocumentedInstanceBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:documentedInstanceBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:154:2:realDclDocs";
    PdocumentedInstanceBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:documentedInstanceBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:155:2:isDoubleComment";
    
    // Initializing occurs_local for silver:compiler:extension:doc:core:documentedConstructor
    PdocumentedConstructor.localInheritedAttributes[silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor] = new Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
    PdocumentedConstructor.occurs_local[silver_compiler_extension_doc_core_DataDcl_sv_53_2_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor] = "silver:compiler:extension:doc:core:documentedConstructor:local:silver:compiler:extension:doc:core:DataDcl_sv:53:2:parsed";
    PdocumentedConstructor.occurs_local[silver_compiler_extension_doc_core_DataDcl_sv_65_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor] = "silver:compiler:extension:doc:core:documentedConstructor:local:silver:compiler:extension:doc:core:DataDcl_sv:65:2:realDclDocs";
    PdocumentedConstructor.occurs_local[silver_compiler_extension_doc_core_DataDcl_sv_66_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor] = "silver:compiler:extension:doc:core:documentedConstructor:local:silver:compiler:extension:doc:core:DataDcl_sv:66:2:isDoubleComment";
    
    // Initializing occurs_local for silver:compiler:extension:doc:core:formatFile
    PformatFile.occurs_local[silver_compiler_extension_doc_core_RootSpec_sv_69_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile] = "silver:compiler:extension:doc:core:formatFile:local:silver:compiler:extension:doc:core:RootSpec_sv:69:2:realDocs";
    PformatFile.occurs_local[silver_compiler_extension_doc_core_RootSpec_sv_70_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile] = "silver:compiler:extension:doc:core:formatFile:local:silver:compiler:extension:doc:core:RootSpec_sv:70:2:stubDocs";
    PformatFile.occurs_local[silver_compiler_extension_doc_core_RootSpec_sv_71_2_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile] = "silver:compiler:extension:doc:core:formatFile:local:silver:compiler:extension:doc:core:RootSpec_sv:71:2:nonStubDocs";
    
  }
  
  /**
   * Registers this grammar's nonterminals, terminal and productions with the runtime, then
   * installs equations: formatFile's locals, the three CommentItem productions, and this grammar's
   * attributes on productions of the core, data and strategy-attribute grammars. Every equation is
   * a Lazy whose eval receives the decorated node it is computed on, so nothing is evaluated here;
   * values appear only when an attribute is first demanded.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:extension:doc:core:DocConfigSetting
    RTTIManager.registerNonterminal(NDocConfigSetting.nonterminalton);
    
    // Initializing nonterminal silver:compiler:extension:doc:core:CommentItem
    RTTIManager.registerNonterminal(NCommentItem.nonterminalton);
    
    // Initializing nonterminal silver:compiler:extension:doc:core:DocDclInfo
    RTTIManager.registerNonterminal(NDocDclInfo.nonterminalton);
    
    // Initializing terminal DocComment_t
    RTTIManager.registerTerminal(TDocComment_t.terminalton);
    
    // Initializing production silver:compiler:extension:doc:core:documentedAGDcl
    PdocumentedAGDcl.initProductionAttributeDefinitions();
    // Each production first installs its own equation tables and only then is registered; the same
    // pair of calls repeats for each production below.
    RTTIManager.registerProduction(PdocumentedAGDcl.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:documentedClassBodyItem
    PdocumentedClassBodyItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdocumentedClassBodyItem.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:documentedInstanceBodyItem
    PdocumentedInstanceBodyItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdocumentedInstanceBodyItem.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:documentedConstructor
    PdocumentedConstructor.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdocumentedConstructor.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:documentedConsDataConstructor
    PdocumentedConsDataConstructor.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdocumentedConsDataConstructor.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:titleConfig
    PtitleConfig.initProductionAttributeDefinitions();
    // titleConfig through excludeConfig are the settings productions, each set up with the same
    // pair of calls.
    RTTIManager.registerProduction(PtitleConfig.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:weightConfig
    PweightConfig.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PweightConfig.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:grammarTitleConfig
    PgrammarTitleConfig.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgrammarTitleConfig.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:grammarWeightConfig
    PgrammarWeightConfig.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgrammarWeightConfig.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:splitConfig
    PsplitConfig.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsplitConfig.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:fileSplitConfig
    PfileSplitConfig.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfileSplitConfig.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:tocConfig
    PtocConfig.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtocConfig.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:excludeConfig
    PexcludeConfig.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PexcludeConfig.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:docDclInfo
    PdocDclInfo.initProductionAttributeDefinitions();
    // docDclInfo is the value the docEnv map built on root stores for each documented name.
    RTTIManager.registerProduction(PdocDclInfo.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:dclCommentItem
    PdclCommentItem.initProductionAttributeDefinitions();
    // The three CommentItem productions come next: dclCommentItem, standaloneDclCommentItem and
    // undocumentedItem. Their body, stub and doEmit equations are installed further down in this
    // method.
    RTTIManager.registerProduction(PdclCommentItem.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:standaloneDclCommentItem
    PstandaloneDclCommentItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstandaloneDclCommentItem.prodleton);
    
    // Initializing production silver:compiler:extension:doc:core:undocumentedItem
    PundocumentedItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PundocumentedItem.prodleton);
    
    // Initializing local attribute definitions for function silver:compiler:extension:doc:core:formatFile
    // realDocs keeps the entries that are shown at all, in their order. An entry hidden by its comment
    // (@config hide, an excluded file, a comment with no blocks) leaves no trace on the page.
    PformatFile.localAttributes[silver_compiler_extension_doc_core_RootSpec_sv_69_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile] = new Lazy() {
      // realDocs passes the formatFile node's comments child, still unevaluated, to filter along
      // with a one-argument predicate. Filter keeps the entries for which the predicate returns
      // true, in their original order.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {
          public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Each entry is decorated under the formatFile node with no inherited attributes; only its
            // doEmit is read.
            return (Boolean) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem);
          }
          // Describes the predicate's type as a one-argument function from CommentItem to Boolean.
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:69:42";
          }
        }, context.childAsIsLazy(PformatFile.i_comments));
      }
    };
    // stubDocs are the shown entries of undocumented declarations. They go to the "Undocumented Items"
    // part at the end of the page.
    PformatFile.localAttributes[silver_compiler_extension_doc_core_RootSpec_sv_70_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile] = new Lazy() {
      // stubDocs filters realDocs rather than the raw comments, reading it through the local slot,
      // so an entry that doEmit hides can never be counted as a stub.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {
          public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Each entry is decorated again here, under the formatFile node with no inherited
            // attributes, and only its stub is read.
            return (Boolean) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
          }
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:70:42";
          }
        }, context.localAsIsLazy(silver_compiler_extension_doc_core_RootSpec_sv_69_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile));
      }
    };
    // nonStubDocs are the other shown entries, which make the body of the page. Together with stubDocs
    // they hold every entry of realDocs exactly once.
    PformatFile.localAttributes[silver_compiler_extension_doc_core_RootSpec_sv_71_2_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile] = new Lazy() {
      // The same filter with the predicate negated. For realDocs [a, b, c] where only b is a stub,
      // stubDocs is [b] and nonStubDocs is [a, c], each keeping realDocs' order.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {
          public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // booleanValue unboxes the stub result before the negation; a null result would throw
            // NullPointerException.
            return !((Boolean) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem)).booleanValue();
          }
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:71:45";
          }
        }, context.localAsIsLazy(silver_compiler_extension_doc_core_RootSpec_sv_69_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile));
      }
    };
    
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:dclCommentItem
    // The entry opens with a heading for the documented name and the declaration as written, then the
    // text of the comment, then where the declaration is. For the function "f" declared in grammar
    // "a:b", file "F.sv", line 3, it ends with "(Grammar `a:b`, file `F.sv`, line 3.)".
    PdclCommentItem.synthesizedAttributes[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      // Builds the entry as nested StringCatter pieces. For name f, declaration text T and comment
      // body B it yields a level-four Markdown heading holding f in backquotes, then T in a fenced
      // block tagged silver, a blank line, B, a blank line and the location line.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The line is an Integer, so it goes through the Integer instance's toString before
        // joining; the filename is read from the decorated loc child.
        return new common.StringCatter(new common.StringCatter("#### `"), new common.StringCatter((common.StringCatter) context.childAsIs(PdclCommentItem.i_forName), new common.StringCatter(new common.StringCatter("`\n\n```silver\n"), new common.StringCatter((common.StringCatter) context.childAsIs(PdclCommentItem.i_unparse), new common.StringCatter(new common.StringCatter("\n```\n\n"), new common.StringCatter((common.StringCatter) ((DecoratedNode) context.childAsIs(PdclCommentItem.i_comment)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment), new common.StringCatter(new common.StringCatter("\n\n(Grammar `"), new common.StringCatter((common.StringCatter) context.childAsIs(PdclCommentItem.i_grammarName), new common.StringCatter(new common.StringCatter("`, file `"), new common.StringCatter((common.StringCatter) context.childDecorated(PdclCommentItem.i_loc).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location), new common.StringCatter(new common.StringCatter("`, line "), new common.StringCatter((common.StringCatter) new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PdclCommentItem.i_loc, silver.core.Init.silver_core_line__ON__silver_core_Location)}, null), new common.StringCatter(".)")))))))))))));
      }
    };
    // A comment on a declaration documents it, so the entry is never a stub.
    PdclCommentItem.synthesizedAttributes[silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // Whether the entry is shown at all is left to the parsed comment's own doEmit; realDocs drops
    // the entry when that is false.
    PdclCommentItem.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The comment child is held already decorated, so childAsIs is cast straight to
        // DecoratedNode instead of being decorated here.
        return ((DecoratedNode) context.childAsIs(PdclCommentItem.i_comment)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    };
    
    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:standaloneDclCommentItem
    // A standalone comment is put on the page as it is.
    PstandaloneDclCommentItem.synthesizedAttributes[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      // Unlike dclCommentItem, no heading, declaration text or location is added around the
      // comment's own body.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) context.childAsIs(PstandaloneDclCommentItem.i_comment)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    };
    // Not a stub, so a standalone comment stays in nonStubDocs and lands in the body of the page
    // among the documented entries, in file order.
    PstandaloneDclCommentItem.synthesizedAttributes[silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // Visibility again comes from the comment's own doEmit, as for dclCommentItem.
    PstandaloneDclCommentItem.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) context.childAsIs(PstandaloneDclCommentItem.i_comment)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    };
    

    // Initializing production attribute definitions for prod silver:compiler:extension:doc:core:undocumentedItem
    // An undocumented declaration is listed by its name and the declaration as written, and where it
    // is; it has no text of its own.
    PundocumentedItem.synthesizedAttributes[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter(new common.StringCatter("#### `"), new common.StringCatter((common.StringCatter) context.childAsIs(PundocumentedItem.i_forName), new common.StringCatter(new common.StringCatter("`\n\n```silver\n"), new common.StringCatter((common.StringCatter) context.childAsIs(PundocumentedItem.i_unparse), new common.StringCatter(new common.StringCatter("\n```\n\n(Grammar `"), new common.StringCatter((common.StringCatter) context.childAsIs(PundocumentedItem.i_grammarName), new common.StringCatter(new common.StringCatter("`, file `"), new common.StringCatter((common.StringCatter) context.childDecorated(PundocumentedItem.i_loc).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location), new common.StringCatter(new common.StringCatter("`, line "), new common.StringCatter((common.StringCatter) new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PundocumentedItem.i_loc, silver.core.Init.silver_core_line__ON__silver_core_Location)}, null), new common.StringCatter(".)")))))))))));
      }
    };
    // Always a stub, so every undocumented entry that survives realDocs goes to stubDocs.
    PundocumentedItem.synthesizedAttributes[silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    // Always emitted, so the realDocs filter never drops an undocumented entry.
    PundocumentedItem.synthesizedAttributes[silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };

    // Initializing production attribute definitions for prod silver:compiler:definition:core:root
    // The documentation of a file is that of its declarations, and its settings are the @config
    // settings of their comments, which every declaration of the file then reads.
    silver.compiler.definition.core.Proot.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_Root] = new Lazy() {
      // Root adds no entries of its own; the file's list is exactly what the declaration list
      // gathers.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.Proot.i_ags).synthesized(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // The file's settings are exactly those gathered upward through the declaration list, in file
    // order.
    silver.compiler.definition.core.Proot.synthesizedAttributes[silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_Root] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.Proot.i_ags).synthesized(silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // Settings go up through upDocConfig into localDocConfig and come back down unchanged as
    // downDocConfig to the whole list. The loop only works because every value is lazy; an
    // upDocConfig equation that itself read downDocConfig would demand its own result.
    silver.compiler.definition.core.Proot.childInheritedAttributes[silver.compiler.definition.core.Proot.i_ags][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.synthesized(silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_Root);
      }
    };
    // Links in the comments of a file reach the documented declarations of the file, by the names
    // they are documented under.
    silver.compiler.definition.core.Proot.childInheritedAttributes[silver.compiler.definition.core.Proot.i_ags][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      // The map is built from the file's docs list and keyed by String with the core Ord String
      // instance. Each dclCommentItem gives one pair: its forName as the key and a docDclInfo
      // holding its grammar name and location.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.util.treemap.PfromList.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // flatMap with the List monoid joins the per-entry lists, one pair for a documented
            // entry and none otherwise. For docs [dclCommentItem f in a:b at L, undocumentedItem
            // g], the map holds f mapped to docDclInfo(a:b, L) and nothing for g.
            return silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {
              public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // The element is read from args position 0 and cast to NCommentItem; a value of
                // any other class would throw ClassCastException.
                final NCommentItem item = (NCommentItem) common.Util.demandIndex(args, 0);
                // case item of dclCommentItem(forName, _, grammarName, loc, _) -> ... | _ -> []
                if (item instanceof PdclCommentItem) {
                  final PdclCommentItem dcl = (PdclCommentItem) item;
                  // The docDclInfo is wrapped in a Thunk, so it is only built if that map value is
                  // read. It takes the item's grammarName and loc children as lazy values.
                  final common.Thunk<Object> info = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new PdocDclInfo(false, dcl.getChildLazy(PdclCommentItem.i_grammarName), dcl.getChildLazy(PdclCommentItem.i_loc));
                    }
                  });
                  // The key is the item's forName child, passed lazily; the result is a
                  // one-element list for flatMap to join.
                  return silver.core.Pcons.invoke(originCtx, new silver.core.Ppair(false, dcl.getChildLazy(PdclCommentItem.i_forName), info), common.ConsCell.nil);
                }
                // standaloneDclCommentItem and undocumentedItem entries add no key, so links can
                // only reach declarations that carry a doc comment.
                return common.ConsCell.nil;
              }
              public final common.TypeRep getType() {
                // Type of the mapping function: CommentItem to a list of Pair of String and
                // DocDclInfo.
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo"))));
              }
              public final String toString() {
                return "lambda at silver:compiler:extension:doc:core:docEnv of root";
              }
            }, context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.Proot.i_ags, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls));
          }
        }));
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:consAGDcls
    // Both halves give their documentation and settings in order, and read those of the whole file.
    if (silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] == null) {
      // The slot is filled only when empty, so a collection object already placed there is kept.
      // setBase below then gives it the base value from this grammar.
      silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The base is h's docs followed by t's, by the List append. For h giving [x] and t giving
        // [y, z] it is [x, y, z], so entries keep file order.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsAGDcls.i_h, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsAGDcls.i_t, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls)}, null);
      }
    });
    if (silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls] == null) {
      // The same keep-if-present rule for the upDocConfig slot.
      silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls] = new CAupDocConfig(silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Settings are joined the same way, the head's before the tail's.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsAGDcls.i_h, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsAGDcls.i_t, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls)}, null);
      }
    });
    // The head declaration receives the list's docEnv unchanged.
    silver.compiler.definition.core.PconsAGDcls.childInheritedAttributes[silver.compiler.definition.core.PconsAGDcls.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // And the list's downDocConfig unchanged, so each declaration reached through consAGDcls sees
    // the file's settings.
    silver.compiler.definition.core.PconsAGDcls.childInheritedAttributes[silver.compiler.definition.core.PconsAGDcls.i_h][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // The tail list receives the same map, so both halves of the list see the map built at root.
    silver.compiler.definition.core.PconsAGDcls.childInheritedAttributes[silver.compiler.definition.core.PconsAGDcls.i_t][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // And the same settings, passed on without change.
    silver.compiler.definition.core.PconsAGDcls.childInheritedAttributes[silver.compiler.definition.core.PconsAGDcls.i_t][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:appendAGDcl
    // Both halves give their documentation and settings in order, and read those of the whole file.
    if (silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // appendAGDcl joins two declarations into one; its docs slot is handled as for consAGDcls,
      // with h and t both being AGDcl here.
      silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // h's entries then t's: an append of functions f and g yields f's entries before g's.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PappendAGDcl.i_h, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PappendAGDcl.i_t, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl)}, null);
      }
    });
    if (silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = new CAupDocConfig(silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Settings of both halves, h first.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PappendAGDcl.i_h, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PappendAGDcl.i_t, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl)}, null);
      }
    });
    // Both halves read the pair's own docEnv unchanged.
    silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The first half also gets the pair's downDocConfig unchanged.
    silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_h][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The second half gets the same docEnv and, below, the same downDocConfig as the first.
    silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_t][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    silver.compiler.definition.core.PappendAGDcl.childInheritedAttributes[silver.compiler.definition.core.PappendAGDcl.i_t][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // A comment on a pair of declarations documents the first of them, as getFirstAGDcl finds it.
    silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PappendAGDcl.i_h).synthesized(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // The shown text is likewise the first half's, so for a pair of functions f and g the entry is
    // titled f and shows f's declaration text only.
    silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PappendAGDcl.i_h).synthesized(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:nilAGDcls
    if (silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] == null) {
      // An empty declaration list gives no entries; it is where the append chain of consAGDcls
      // bottoms out.
      silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    if (silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls] == null) {
      silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls] = new CAupDocConfig(silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // No settings come from an empty list either.
        return common.ConsCell.nil;
      }
    });
    // Defaults for nonterminal silver:compiler:definition:core:AGDcl
    // A declaration without a doc comment documents nothing, sets nothing and reports nothing.
    silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      // Fallback docs for AGDcl productions that give no docs equation of their own: an empty
      // list.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // Nor does a class member, an instance member or a constructor without a doc comment.
    silver.compiler.definition.core.NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // Only docErrors and upDocConfig get fallbacks on ClassBodyItem and InstanceBodyItem here;
    // docs, docForName and docUnparse do not.
    silver.compiler.definition.core.NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    silver.compiler.definition.core.NInstanceBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    silver.compiler.definition.core.NInstanceBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // DataConstructor receives the same two fallbacks, placed in the data grammar's default table.
    silver.compiler.extension.data.NDataConstructor.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    silver.compiler.extension.data.NDataConstructor.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // A declaration that names nothing of its own is documented under no name, and shown as it is
    // written.
    silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("");
      }
    };
    // Fallback text is the declaration's full unparse, read from the core grammar's unparse slot
    // on AGDcl.
    silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:functionDcl
    // A function is documented under its name, and shown by its signature.
    silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      // The name is read from the id child's name attribute; for function f it is "f".
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PfunctionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    // Text is "function ", the name, a space, then the signature part found by the match below.
    // For f with return-type text Integer and right-hand-side text R, the result is "function f
    // Integer ::= R".
    silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
      // case ns of functionSignatureNoCL(functionLHS(t), _, rhs) -> t.unparse ++ " ::= " ++ rhs.unparse
        return new common.StringCatter(new common.StringCatter("function "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PfunctionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter(" "), new common.PatternLazy<DecoratedNode, common.StringCatter>() {
          // Matches the signature child against functionSignatureNoCL with a functionLHS on its
          // left. On a miss it moves to the node the current one forwards to and tries again.
          public final common.StringCatter eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
              // Both tests must pass; if the signature matches but its left side is not a
              // functionLHS, control still falls through to the forward step.
              if (scrutinee.getNode() instanceof silver.compiler.definition.core.PfunctionSignatureNoCL) {
                final DecoratedNode lhs = scrutinee.childDecorated(silver.compiler.definition.core.PfunctionSignatureNoCL.i_lhs);
                if (lhs.getNode() instanceof silver.compiler.definition.core.PfunctionLHS) {
                  return new common.StringCatter((common.StringCatter) lhs.childDecorated(silver.compiler.definition.core.PfunctionLHS.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter(" ::= "), (common.StringCatter) scrutinee.childDecorated(silver.compiler.definition.core.PfunctionSignatureNoCL.i_rhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)));
                }
              }
              // A node that fits neither shape and forwards nowhere ends the search with a runtime
              // error naming this equation.
              if (!scrutineeIter.getNode().hasForward()) {
                return (common.StringCatter) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core docUnparse of functionDcl\n")));
              }
              // Steps along the forwarding chain; the loop ends only on a match or on a node
              // without a forward.
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, context.childDecorated(silver.compiler.definition.core.PfunctionDcl.i_ns)))));
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:productionDcl
    silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      // Production name from the id child.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PproductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    // Text is "abstract production ", the name, a space, the left side as name::type, then " ::= "
    // and the right side. For p with left side top of type Expr and right side R: "abstract
    // production p top::Expr ::= R".
    silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
      // case ns of productionSignatureNoCL(productionLHS(id, _, t), _, rhs) -> id.name ++ "::" ++ t.unparse ++ " ::= " ++ rhs.unparse
        return new common.StringCatter(new common.StringCatter("abstract production "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PproductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter(" "), new common.PatternLazy<DecoratedNode, common.StringCatter>() {
          // Same forwarding search as for functionDcl, here for productionSignatureNoCL with a
          // productionLHS.
          public final common.StringCatter eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
              if (scrutinee.getNode() instanceof silver.compiler.definition.core.PproductionSignatureNoCL) {
                final DecoratedNode lhs = scrutinee.childDecorated(silver.compiler.definition.core.PproductionSignatureNoCL.i_lhs);
                if (lhs.getNode() instanceof silver.compiler.definition.core.PproductionLHS) {
                  // The left side's name and type text are joined by "::" with no spaces around
                  // it.
                  return new common.StringCatter(new common.StringCatter((common.StringCatter) lhs.childDecorated(silver.compiler.definition.core.PproductionLHS.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter("::"), (common.StringCatter) lhs.childDecorated(silver.compiler.definition.core.PproductionLHS.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr))), new common.StringCatter(new common.StringCatter(" ::= "), (common.StringCatter) scrutinee.childDecorated(silver.compiler.definition.core.PproductionSignatureNoCL.i_rhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)));
                }
              }
              // No match and no forward: a runtime error naming this equation.
              if (!scrutineeIter.getNode().hasForward()) {
                return (common.StringCatter) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core docUnparse of productionDcl\n")));
              }
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, context.childDecorated(silver.compiler.definition.core.PproductionDcl.i_ns)))));
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:nonterminalDcl
    silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      // Nonterminal name from the id child.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PnonterminalDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // "nonterminal ", the name, the bracketed type-parameter text with no space before it, and
        // ";". For N with parameter text <a>: "nonterminal N<a>;".
        return new common.StringCatter(new common.StringCatter("nonterminal "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PnonterminalDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PnonterminalDcl.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(";"))));
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:attributeDclInh
    silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      // Inherited attribute name from the a child.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PattributeDclInh.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // For attribute env with parameter text <a> and type text T: "inherited attribute env<a>
        // :: T;".
        return new common.StringCatter(new common.StringCatter("inherited attribute "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PattributeDclInh.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PattributeDclInh.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(new common.StringCatter(" :: "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PattributeDclInh.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(";"))))));
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:attributeDclSyn
    silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      // Synthesized attribute name from the a child.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PattributeDclSyn.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Same layout with "synthesized": for x, <a> and T, "synthesized attribute x<a> :: T;".
        return new common.StringCatter(new common.StringCatter("synthesized attribute "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PattributeDclSyn.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PattributeDclSyn.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(new common.StringCatter(" :: "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PattributeDclSyn.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(";"))))));
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:strategyattr:strategyAttributeDcl
    // A strategy attribute is documented under its name, and shown as it is declared.
    silver.compiler.extension.strategyattr.PstrategyAttributeDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.strategyattr.PstrategyAttributeDcl.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    silver.compiler.extension.strategyattr.PstrategyAttributeDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Shown text is the whole declaration's unparse, read from the core AGDcl slot on this
        // node.
        return context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // A declaration without a doc comment is listed as undocumented, under the name and as written
    // as a doc comment would show it.
    if (silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // functionDcl's docs starts from one undocumentedItem for the function itself.
      silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The undocumentedItem takes this node's own docForName, docUnparse and grammarName as
        // lazy reads, plus its location annotation. The cast to Alocation needs the node to carry
        // a location, or it throws ClassCastException. The result is a one-element list.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    if (silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // productionDcl gets the same undocumented entry, from its own name, text and location.
      silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    if (silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // nonterminalDcl is set up the same way, one entry for itself.
      silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    if (silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // Inherited and synthesized attribute declarations each give one undocumented entry, built
      // the same way.
      silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    if (silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    // Initializing production attribute definitions for prods silver:compiler:definition:core:constraintClassBodyItem and defaultConstraintClassBodyItem
    // A member of a class is documented under its name and shown as it is declared; without a doc
    // comment it is listed as undocumented.
    silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      // Class member name from its id child.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PconstraintClassBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Shown text is the member's full unparse from the core ClassBodyItem slot.
        return context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };
    // One undocumented entry per member, built from the member's own ClassBodyItem attributes.
    if (silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
      silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // grammarName is read from the ClassBodyItem inherited slot, not AGDcl's; each nonterminal
        // has its own index for the same attribute.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    // defaultConstraintClassBodyItem gets the same name, text and docs equations as
    // constraintClassBodyItem.
    silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PdefaultConstraintClassBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };
    if (silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
      silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:definition:core:instanceBodyItem
    // A member of an instance is documented under the name of the class member it defines.
    silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      // The id child here is a QName, so the name comes from QName's name slot; it names the class
      // member being defined.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PinstanceBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
      }
    };
    silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem);
      }
    };
    // One undocumented entry per instance member, from its InstanceBodyItem attributes.
    if (silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
      silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:definition:core:typeClassDcl
    // A class is listed by its head, then its members, which are documented within its scope.
    silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      // Class name from the QNameType id child.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType);
      }
    };
    silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // "class ", the constraint-list text, " => ", the name, a space and the type variable. For
        // constraints Eq a, class Ord and variable a: "class Eq a => Ord a".
        return new common.StringCatter(new common.StringCatter("class "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.StringCatter(new common.StringCatter(" => "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType), new common.StringCatter(new common.StringCatter(" "), (common.StringCatter) context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_var).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr))))));
      }
    };
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The class's undocumented entry is consed onto the body's docs, so the class comes before
        // its members: for class C with members m1 and m2, [C, m1, m2].
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PtypeClassDcl.i_body, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody));
      }
    });
    // The body reads the class's docEnv unchanged.
    silver.compiler.definition.core.PtypeClassDcl.childInheritedAttributes[silver.compiler.definition.core.PtypeClassDcl.i_body][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // And the class's settings, also unchanged.
    silver.compiler.definition.core.PtypeClassDcl.childInheritedAttributes[silver.compiler.definition.core.PtypeClassDcl.i_body][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    silver.compiler.definition.core.PtypeClassDcl.childInheritedAttributes[silver.compiler.definition.core.PtypeClassDcl.i_body][silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The scope given to members is the class name itself, read the same way as the class's
        // docForName.
        return context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType);
      }
    };
    // Initializing production attribute definitions for prods silver:compiler:definition:core:consClassBody and nilClassBody
    // The members of a class give their documentation in order, and read the scope, settings and
    // environment of the class.
    if (silver.compiler.definition.core.PconsClassBody.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] == null) {
      silver.compiler.definition.core.PconsClassBody.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PconsClassBody.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Members' entries in order: the head member's docs, then the rest's.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsClassBody.i_h, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PconsClassBody.i_t, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody)}, null);
      }
    });
    // The head member gets the body's docEnv, settings and scopeName unchanged; the rest of the
    // body gets the same three below.
    silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody);
      }
    };
    silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_h][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody);
      }
    };
    // scopeName passes through unchanged, so each member reached through consClassBody sees the
    // class name.
    silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_h][silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody);
      }
    };
    silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_t][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBody);
      }
    };
    silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_t][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBody);
      }
    };
    silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_t][silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBody);
      }
    };
    // An empty class body gives no entries; for a class with no members docs is just [C].
    if (silver.compiler.definition.core.PnilClassBody.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] == null) {
      silver.compiler.definition.core.PnilClassBody.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PnilClassBody.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBody]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:definition:core:consInstanceBody
    // The members of an instance read the scope, settings and environment of the instance.
    silver.compiler.definition.core.PconsInstanceBody.childInheritedAttributes[silver.compiler.definition.core.PconsInstanceBody.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    silver.compiler.definition.core.PconsInstanceBody.childInheritedAttributes[silver.compiler.definition.core.PconsInstanceBody.i_h][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    // scopeName passes down unchanged to each instance member.
    silver.compiler.definition.core.PconsInstanceBody.childInheritedAttributes[silver.compiler.definition.core.PconsInstanceBody.i_h][silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    // The rest of the instance body gets the same docEnv, settings and scopeName.
    silver.compiler.definition.core.PconsInstanceBody.childInheritedAttributes[silver.compiler.definition.core.PconsInstanceBody.i_t][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    silver.compiler.definition.core.PconsInstanceBody.childInheritedAttributes[silver.compiler.definition.core.PconsInstanceBody.i_t][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    silver.compiler.definition.core.PconsInstanceBody.childInheritedAttributes[silver.compiler.definition.core.PconsInstanceBody.i_t][silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:extension:data:dataConstructor
    // A constructor is documented under its name and shown as it is written.
    silver.compiler.extension.data.PdataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.data.PdataConstructor.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    // Shown text is the constructor's unparse from the data grammar's slot.
    silver.compiler.extension.data.PdataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.synthesized(silver.compiler.extension.data.Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor);
      }
    };
    // One undocumented entry per constructor.
    if (silver.compiler.extension.data.PdataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor] == null) {
      silver.compiler.extension.data.PdataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor);
    }
    ((common.CollectionAttribute) silver.compiler.extension.data.PdataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // grammarName comes from the data grammar's index for DataConstructor.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor), context.contextInheritedLazy(silver.compiler.extension.data.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_data_DataConstructor), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    // Initializing production attribute definitions for prods silver:compiler:extension:data:consDataConstructor, oneDataConstructor and nilDataConstructor
    // The constructors of a data type give their documentation in order, and read that of their file.
    if (silver.compiler.extension.data.PconsDataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors] == null) {
      silver.compiler.extension.data.PconsDataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors);
    }
    ((common.CollectionAttribute) silver.compiler.extension.data.PconsDataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Constructors' entries in order, head first.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.extension.data.PconsDataConstructor.i_h, silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor), context.childDecoratedSynthesizedLazy(silver.compiler.extension.data.PconsDataConstructor.i_t, silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors)}, null);
      }
    });
    // The head constructor reads the list's docEnv and, below, its settings.
    silver.compiler.extension.data.PconsDataConstructor.childInheritedAttributes[silver.compiler.extension.data.PconsDataConstructor.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    silver.compiler.extension.data.PconsDataConstructor.childInheritedAttributes[silver.compiler.extension.data.PconsDataConstructor.i_h][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    // The rest of the list gets the same docEnv and settings.
    silver.compiler.extension.data.PconsDataConstructor.childInheritedAttributes[silver.compiler.extension.data.PconsDataConstructor.i_t][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    silver.compiler.extension.data.PconsDataConstructor.childInheritedAttributes[silver.compiler.extension.data.PconsDataConstructor.i_t][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    // A one-constructor list gives that constructor's docs as its own.
    if (silver.compiler.extension.data.PoneDataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors] == null) {
      silver.compiler.extension.data.PoneDataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors);
    }
    ((common.CollectionAttribute) silver.compiler.extension.data.PoneDataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.data.PoneDataConstructor.i_h).synthesized(silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor);
      }
    });
    // The single constructor reads the list's docEnv and settings.
    silver.compiler.extension.data.PoneDataConstructor.childInheritedAttributes[silver.compiler.extension.data.PoneDataConstructor.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    silver.compiler.extension.data.PoneDataConstructor.childInheritedAttributes[silver.compiler.extension.data.PoneDataConstructor.i_h][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructors);
      }
    };
    // No constructors, no entries.
    if (silver.compiler.extension.data.PnilDataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors] == null) {
      silver.compiler.extension.data.PnilDataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors);
    }
    ((common.CollectionAttribute) silver.compiler.extension.data.PnilDataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:extension:data:dataDcl
    // A data type is listed first, then its constructors; its constructors read the documentation
    // settings and environment of the file.
    silver.compiler.extension.data.PdataDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Data type name from the id child.
        return context.childDecorated(silver.compiler.extension.data.PdataDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    silver.compiler.extension.data.PdataDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // "data ", the name, then the bracketed parameter text with no space and no semicolon. For
        // D with <a>: "data D<a>".
        return new common.StringCatter(new common.StringCatter("data "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.extension.data.PdataDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), (common.StringCatter) context.childDecorated(silver.compiler.extension.data.PdataDcl.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)));
      }
    };
    if (silver.compiler.extension.data.PdataDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.extension.data.PdataDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.extension.data.PdataDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The data type's entry is consed onto its constructors' docs: a data type D with
        // constructors c1 and c2 gives [D, c1, c2].
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), context.childDecoratedSynthesizedLazy(silver.compiler.extension.data.PdataDcl.i_ctors, silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructors));
      }
    });
    // The constructor list reads the data declaration's docEnv.
    silver.compiler.extension.data.PdataDcl.childInheritedAttributes[silver.compiler.extension.data.PdataDcl.i_ctors][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // And its settings.
    silver.compiler.extension.data.PdataDcl.childInheritedAttributes[silver.compiler.extension.data.PdataDcl.i_ctors][silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:functionSignatureNoCL and productionSignatureNoCL
    // The parameters a doc comment may describe are the named children of the signature, in order.
    silver.compiler.definition.core.PfunctionSignatureNoCL.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_FunctionSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A function's parameters are its right side's names; the left side adds none.
        return context.childDecorated(silver.compiler.definition.core.PfunctionSignatureNoCL.i_rhs).synthesized(silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHS);
      }
    };
    // Same for a production signature: only the right side's names.
    silver.compiler.definition.core.PproductionSignatureNoCL.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.definition.core.PproductionSignatureNoCL.i_rhs).synthesized(silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHS);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:core:aspectProductionDcl
    // An aspect is documented under the name of the production it adds to, and shown by its signature.
    silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Read from QName's name slot, as for instance members.
        return context.childDecorated(silver.compiler.definition.core.PaspectProductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
      }
    };
    silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // "aspect production ", the name, a space and the signature's unparse. For p with
        // signature text S: "aspect production p S".
        return new common.StringCatter(new common.StringCatter("aspect production "), new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.core.PaspectProductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter(" "), (common.StringCatter) context.childDecorated(silver.compiler.definition.core.PaspectProductionDcl.i_ns).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature))));
      }
    };
    // One undocumented entry per aspect production.
    if (silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new PundocumentedItem(false, context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_AGDcl), context.contextSynthesizedLazy(silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation) context.getNode()).getAnno_silver_core_location()), common.ConsCell.nil);
      }
    });
    // Initializing production attribute definitions for prods silver:compiler:definition:core:aspectProductionSignature, aspectRHSElemCons, aspectRHSElemNil and aspectRHSElemFull
    // The parameters of an aspect are the names its signature gives the children, in order.
    silver.compiler.definition.core.PaspectProductionSignature.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectProductionSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The aspect signature's argNames are its right side's.
        return context.childDecorated(silver.compiler.definition.core.PaspectProductionSignature.i_rhs).synthesized(silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHS);
      }
    };
    silver.compiler.definition.core.PaspectRHSElemCons.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Head's names then the rest's; children named a and b give [a, b].
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PaspectRHSElemCons.i_h, silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHSElem), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PaspectRHSElemCons.i_t, silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHS)}, null);
      }
    };
    // End of the aspect right side: no names.
    silver.compiler.definition.core.PaspectRHSElemNil.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    silver.compiler.definition.core.PaspectRHSElemFull.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_AspectRHSElem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A full element gives its id's name as a one-element list.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PaspectRHSElemFull.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), common.ConsCell.nil);
      }
    };
    // Initializing production attribute definitions for prods silver:compiler:definition:core:productionRHSCons, productionRHSNil, productionRHSElem and productionRHSElemType
    silver.compiler.definition.core.PproductionRHSCons.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Production right sides join names the same way, head first: a named child a, an unnamed
        // child and a named child b give [a, b], since the unnamed one adds nothing.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PproductionRHSCons.i_h, silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHSElem), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PproductionRHSCons.i_t, silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHS)}, null);
      }
    };
    // End of the right side: no names.
    silver.compiler.definition.core.PproductionRHSNil.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    silver.compiler.definition.core.PproductionRHSElem.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A named child contributes its name as a one-element list.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PproductionRHSElem.i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), common.ConsCell.nil);
      }
    };
    // productionRHSElemType is the element form that holds only a type.
    silver.compiler.definition.core.PproductionRHSElemType.synthesizedAttributes[silver_compiler_extension_doc_core_argNames__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
      // A child without a name has no parameter to describe.
        return common.ConsCell.nil;
      }
    };
  }
}
