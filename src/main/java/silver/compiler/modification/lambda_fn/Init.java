package silver.compiler.modification.lambda_fn;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Static setup of the grammar silver:compiler:modification:lambda_fn: the counter of the lambda
 * expression production, the parameter that an element given only by its type gives a lambda, and
 * the registration of it and its terminals.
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
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();

  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_modification_lambda_fn_lambda_c = 0;

  // Attribute indices

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    // Initializing terminal silver:compiler:modification:lambda_fn:Lambda_kwd
    RTTIManager.registerTerminal(TLambda_kwd.terminalton);

    // Initializing terminal silver:compiler:modification:lambda_fn:Arrow_t
    RTTIManager.registerTerminal(TArrow_t.terminalton);

    // Initializing production silver:compiler:modification:lambda_fn:lambda_c
    Plambda_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Plambda_c.prodleton);

    // A parameter given only by its type has no name that the body could use; it is named "_",
    // which no expression can refer to. The other elements give their name and type already.
    silver.compiler.definition.core.PproductionRHSElemType.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.env.PnamedSignatureElement(false, new common.StringCatter("_"), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PproductionRHSElemType.i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
        }), ConsCell.nil);
      }
    };
  }
}
