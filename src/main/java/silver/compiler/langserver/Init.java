/*
 * Starts the language server grammar in three guarded phases over five dependencies. Only
 * buildAllRefs has a local: class loading gives grammarMap slot 0. setupInheritedAttributes
 * records the local's full name there before any dependency's init, and
 * initProductionAttributeDefinitions, run after them, puts a lazy equation in the same slot. That
 * equation maps each RootSpec in the function's rs argument to a pair of its declared name and
 * grammar source, and hands the resulting list to directBuildTree.
 */
package silver.compiler.langserver;

import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.env.PdirectBuildTree;
import silver.core.Isilver_core_Functor_List;
import silver.core.NPair;
import silver.core.Ppair;

/**
 * The grammar silver:compiler:langserver: the lookups a language server answers from the grammars
 * of a build, where a name at a position was declared and where a declaration is used. This class
 * numbers the locals of its functions and installs their equations.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    if (preInit) return;
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.util.treemap.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.driver.util.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_langserver_lookupPos = 0;
  /**
   * Of these local counters only buildAllRefs's is advanced in this class, by grammarMap, so it
   * ends at 1.
   */
  public static int count_local__ON__silver_compiler_langserver_makeRefId = 0;
  public static int count_local__ON__silver_compiler_langserver_buildFileRefs = 0;
  public static int count_local__ON__silver_compiler_langserver_buildAllRefs = 0;
  public static int count_local__ON__silver_compiler_langserver_lookupDeclLocation = 0;
  public static int count_local__ON__silver_compiler_langserver_lookupReferenceLocations = 0;
  public static int count_local__ON__silver_compiler_langserver_updateLocPath = 0;

  // Attribute indices
  /**
   * grammarMap is the only local of buildAllRefs.
   */
  public static final int silver_compiler_langserver_ReferenceLocations_sv_277_2_grammarMap__ON__silver_compiler_langserver_buildAllRefs = count_local__ON__silver_compiler_langserver_buildAllRefs++;

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:langserver:buildAllRefs
    PbuildAllRefs.occurs_local[silver_compiler_langserver_ReferenceLocations_sv_277_2_grammarMap__ON__silver_compiler_langserver_buildAllRefs] = "silver:compiler:langserver:buildAllRefs:local:silver:compiler:langserver:ReferenceLocations_sv:277:2:grammarMap";
  }

  private static void initProductionAttributeDefinitions() {
    // Initializing local grammarMap of function silver:compiler:langserver:buildAllRefs: the folder
    // of each grammar of rs under its name, so a declaration's file can be found from its grammar.
    PbuildAllRefs.localAttributes[silver_compiler_langserver_ReferenceLocations_sv_277_2_grammarMap__ON__silver_compiler_langserver_buildAllRefs] = new Lazy() {
      // Evaluated against the decorated call of buildAllRefs passed in as context, which supplies
      // the rs child.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // directBuildTree receives the pair list as a thunk, so the mapping over rs runs only when
        // that argument is forced.
        return PdirectBuildTree.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // map from the List Functor instance takes the lambda and rs, read lazily and
            // undecorated from child i_rs; the call passes null for named arguments.
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NPair>() {
              public final NPair invoke(final OriginContext originCtx, final Object[] lambda_args, final Object[] namedArgs) {
                // lambda_args[0] is the decorated RootSpec. Both halves of the pair are thunks, so
                // declaredName and grammarSource are read only when that half is demanded.
                return new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((DecoratedNode) Util.demandIndex(lambda_args, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((DecoratedNode) Util.demandIndex(lambda_args, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
                  }
                }));
              }
              public final TypeRep getType() {
                // Reports the lambda as a one-argument function from Decorated RootSpec to
                // Pair<String String>; the empty array means it has no named parameters.
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")));
              }
              public final String toString() {
                // Names the lambda by the source file, line and column it came from.
                return "lambda at silver:compiler:langserver:ReferenceLocations.sv:277:48";
              }
            }, context.childAsIsLazy(PbuildAllRefs.i_rs)}, null);
          }
        }));
      }
    };
  }
}
