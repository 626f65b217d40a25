/*
 * Three guarded static phases set up this grammar. initAllStatics runs the same phase of each
 * grammar it builds on. init writes attribute names into the nonterminal's and production's occurs
 * arrays, runs each dependency's init, and then registers the nonterminal and the production.
 * postInit runs each dependency's postInit and then records which attribute occurs on FlowSpecInh
 * at which slot. Slot numbers come from counters that are read and bumped while the class loads,
 * so the counters must be declared above the index fields that use them.
 */
package silver.compiler.definition.flow.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:definition:flow:syntax: the concrete and abstract syntax of flow
 * type specifications. This class numbers the attribute slots of its nonterminals and productions,
 * and its three phases fill their tables and register them.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    // The flag is set before any dependency is called, so a dependency cycle that calls back into
    // this method returns at once instead of recursing without end.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // The names go into the occurs arrays before the dependencies initialize. Each array must
    // already hold as many entries as the matching counter's final value: two inherited, four
    // synthesized and two locals.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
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
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    
    // Each call pairs the nonterminal's full name with an attribute's full name and the slot it
    // was given below. This runs only after every dependency's postInit has finished.
    RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:onNt", silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:inhList", silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:refList", silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
    RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__FlowSpecInh = 0;
  /**
   * Inherited and synthesized slots are counted apart. After class loading the inherited counter
   * is 2 (flowEnv 0, onNt 1) and this one is 4 (inhList 0, refList 1, errors 2, unparse 3).
   */
  public static int count_syn__ON__FlowSpecInh = 0;
  /**
   * Counts the locals of flowSpecForward; it ends at 2, with specs in slot 0 and forwardSpec in
   * slot 1.
   */
  public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:definition:flow:syntax:FlowSpecInh. Synthesized and inherited
   * attributes are numbered separately.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
  public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
  /**
   * inhList is synthesized, so it takes slot 0 of the synthesized counter even though onNt has
   * just taken inherited slot 1.
   */
  public static final int silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
  public static final int silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
  /**
   * Locals of the production use their own counter, so these two get slots 0 and 1 regardless of
   * the nonterminal's slots.
   */
  public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_263_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward++;
  public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward++;

  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:flow:syntax:FlowSpecInh
    NFlowSpecInh.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:env:flowEnv";
    // onNt sits in inherited slot 1, so occurs_inh needs at least two entries.
    NFlowSpecInh.occurs_inh[silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:onNt";
    // The four synthesized names fill occurs_syn slots 0 through 3 in declaration order.
    NFlowSpecInh.occurs_syn[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:inhList";
    NFlowSpecInh.occurs_syn[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:refList";
    NFlowSpecInh.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:langutil:errors";
    NFlowSpecInh.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:langutil:unparse";
    
    // Initializing occurs_local for silver:compiler:definition:flow:syntax:flowSpecForward
    PflowSpecForward.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_263_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = "silver:compiler:definition:flow:syntax:flowSpecForward:local:silver:compiler:definition:flow:syntax:FlowSpec_sv_263_2_specs";
    
    // Initializing occurs_local for silver:compiler:definition:flow:syntax:flowSpecForward
    PflowSpecForward.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_264_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = "silver:compiler:definition:flow:syntax:flowSpecForward:local:silver:compiler:definition:flow:syntax:FlowSpec_sv_264_2_forwardSpec";
    
  }
  
  /**
   * The nonterminal is registered before its production. The production fills its own equation
   * tables before it is registered.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:definition:flow:syntax:FlowSpecInh
    RTTIManager.registerNonterminal(NFlowSpecInh.nonterminalton);
    
    // Initializing production silver:compiler:definition:flow:syntax:flowSpecForward
    PflowSpecForward.initProductionAttributeDefinitions();
    // The production is registered only after initProductionAttributeDefinitions has run, so its
    // equations are already in place when it is registered.
    RTTIManager.registerProduction(PflowSpecForward.prodleton);
    
  }
}
