/*
 * Brings up a grammar that owns one nonterminal, AspectDefaultProductionSignature, in three
 * guarded phases that each first run the same phase of every dependency. Loading the class numbers
 * that nonterminal's four inherited and six synthesized attributes from its own counters and gives
 * one production a local slot. Init writes the attribute names and the local's table into the
 * nonterminal and production classes, then registers the nonterminal, a keyword terminal and three
 * productions, installing each production's equations before its registration. PostInit records
 * each of the ten attribute occurrences with RTTIManager.
 */
package silver.compiler.modification.defaultattr;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:modification:defaultattr: aspects on the default production of a
 * nonterminal, whose equations hold for every production that gives none of its own. This class
 * numbers the attribute slots of its nonterminal, productions and functions, and its three phases
 * fill their tables and register them.
 */
public class Init {
  /**
   * Guard for this phase; never reset, so repeat calls return at once.
   */
  private static boolean preInit = false;
  /**
   * Invoking this method initializes the class first, whose static fields claim their slots in
   * textual order before the body runs; the calls below then load each dependency's Init class the
   * same way.
   */
  public static void initAllStatics()
  {
    if (preInit) return;
    // Set before the dependency calls so that a call re-entering this phase while they run stops
    // at the check above.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // Fills this grammar's own tables before any dependency's init; it relies only on indices
    // fixed when the class loaded.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.definition.core.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  public static void postInit()
  {
    // Dependencies finish their postInit before this grammar's occurrences are registered below.
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    
    // Each registration pairs the nonterminal's name and an attribute's name with the index that
    // attribute holds there; inherited and synthesized attributes are numbered separately, so
    // grammarName and defs both hold index 0.
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:namedSignature", silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    // unparse, the last synthesized attribute, is registered at index 5.
    RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__AspectDefaultProductionSignature = 0;
  /**
   * This counter and the one above must stay ahead of the index fields: static initializers run in
   * textual order, so a later initializer of zero would reset a count after indices had been drawn
   * from it.
   */
  public static int count_syn__ON__AspectDefaultProductionSignature = 0;
  /**
   * One local-slot counter per production; only aspectDefaultProductionSignature's is advanced in
   * this class, and the others stay at zero.
   */
  public static int count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = 0;
  public static int count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature = 0;
  public static int count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDcl = 0;
  public static int count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDef = 0;

  // Attribute indices
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_inh__ON__AspectDefaultProductionSignature++;
  /**
   * Synthesized attributes are numbered from their own counter: defs 0, namedSignature 1,
   * lexicalTypeVariables 2, lexicalTyVarKinds 3, errors 4, unparse 5, leaving the count at 6.
   */
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
  public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
  public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
  public static final int silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
  public static final int silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = count_syn__ON__AspectDefaultProductionSignature++;
  /**
   * The production's local checkNT takes local slot 0, leaving that production's counter at 1.
   */
  public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature++;

  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Each name is stored at its attribute's index in occurs_inh or occurs_syn, so the two arrays
   * follow the two separate numberings; an index beyond an array's length would throw
   * ArrayIndexOutOfBoundsException.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:modification:defaultattr:AspectDefaultProductionSignature
    NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:core:grammarName";
    NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:config";
    NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:env";
    NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:flow:env:flowEnv";
    NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:defs";
    NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:namedSignature";
    NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
    NAspectDefaultProductionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:langutil:errors";
    NAspectDefaultProductionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:langutil:unparse";
    
    // Initializing occurs_local for silver:compiler:modification:defaultattr:aspectDefaultProductionSignature
    PaspectDefaultProductionSignature.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
    // The local's recorded name joins the production's full name, the word local and the local's
    // own qualified name.
    PaspectDefaultProductionSignature.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:65:2:checkNT";
    
  }
  
  /**
   * Registers the nonterminal and its keyword terminal before the productions; each production
   * class installs its equations before its singleton is registered.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:modification:defaultattr:AspectDefaultProductionSignature
    RTTIManager.registerNonterminal(NAspectDefaultProductionSignature.nonterminalton);
    
    // Initializing terminal Default_kwd
    RTTIManager.registerTerminal(TDefault_kwd.terminalton);
    
    // Initializing production silver:compiler:modification:defaultattr:aspectDefaultProduction
    PaspectDefaultProduction.initProductionAttributeDefinitions();
    // aspectDefaultProduction installs its equations before it is registered, as each production
    // here does.
    RTTIManager.registerProduction(PaspectDefaultProduction.prodleton);
    
    // Initializing production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature
    PaspectDefaultProductionSignature.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaspectDefaultProductionSignature.prodleton);
    
    // Initializing production silver:compiler:modification:defaultattr:defaultLhsDcl
    PdefaultLhsDcl.initProductionAttributeDefinitions();
    // The last registration; after it every production this method sets up is known to
    // RTTIManager.
    RTTIManager.registerProduction(PdefaultLhsDcl.prodleton);
    
  }
}
