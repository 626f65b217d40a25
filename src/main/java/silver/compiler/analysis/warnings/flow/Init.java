package silver.compiler.analysis.warnings.flow;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:analysis:warnings:flow: the warnings of the modular well-definedness
 * analysis, from missing equations to inherited attributes a flow type lacks. This class numbers
 * the attribute slots of its nonterminals and productions, and its three phases fill their tables
 * and register them.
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
    silver.compiler.definition.flow.ast.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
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
    silver.compiler.definition.flow.ast.Init.init();
    silver.compiler.definition.flow.env.Init.init();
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
    silver.compiler.definition.flow.ast.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    
  }
  
  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_mwdaWrn = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds = 0;
  public static int count_local__ON__silver_compiler_analysis_warnings_flow_toAnonInhs = 0;

  // Attribute indices
  public static final int silver_compiler_analysis_warnings_flow_MissingSynEq_sv_70_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds = count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:analysis:warnings:flow:raiseMissingProds
    PraiseMissingProds.occurs_local[silver_compiler_analysis_warnings_flow_MissingSynEq_sv_70_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds] = "silver:compiler:analysis:warnings:flow:raiseMissingProds:local:silver:compiler:analysis:warnings:flow:MissingSynEq_sv_70_2_shortName";
    
  }
  
  private static void initProductionAttributeDefinitions() {
    // Initializing production silver:compiler:analysis:warnings:flow:mwdaWrn
    PmwdaWrn.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmwdaWrn.prodleton);
    
    // Local attribute shortName of function silver:compiler:analysis:warnings:flow:raiseMissingProds:
    // the attribute's name after its last colon, as the warning shows it.
    PraiseMissingProds.localAttributes[silver_compiler_analysis_warnings_flow_MissingSynEq_sv_70_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Plast.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.core.Pexplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), context.childAsIsLazy(PraiseMissingProds.i_attr));
          }
        }));
      }
    };
    
  }
}
