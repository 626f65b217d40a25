package silver.compiler.definition.concrete_syntax;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TopNode;
import common.Util;

/**
 * The grammar silver:compiler:definition:concrete_syntax: concrete productions, terminals and
 * parser declarations, and the concrete syntax they export. This class numbers the attribute slots
 * of its nonterminals and productions, and its three phases fill their tables and register them.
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
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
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
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.concrete_syntax.ast.Init.init();
    silver.compiler.driver.util.Init.init();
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
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.concrete_syntax.ast.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExportedDefs", "silver:compiler:definition:concrete_syntax:syntaxAst", silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:concrete_syntax:syntaxAst", silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:concrete_syntax:syntaxAst", silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:concrete_syntax:syntaxAst", silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:concrete_syntax:syntaxAst", silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:concrete_syntax:syntaxAst", silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Grammar);
  }
  
  // Attribute counters per nonterminal and production

  // Attribute indices
  /**
   * Occurrences on silver:compiler:definition:core:ModuleExportedDefs, a nonterminal of another
   * grammar: these slots come from that grammar's counters, so their values depend on how many
   * attributes were numbered before this class loaded.
   */
  public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs = silver.compiler.definition.core.Init.count_syn__ON__ModuleExportedDefs++;
  /**
   * Occurrences on the grammars, roots and declarations of another grammar, through which a
   * compiled grammar gives up the concrete syntax its declarations contribute.
   */
  public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
  public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ModuleExportedDefs
    silver.compiler.definition.core.NModuleExportedDefs.occurs_syn[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs] = "silver:compiler:definition:concrete_syntax:syntaxAst";
    silver.compiler.definition.core.NRoot.occurs_syn[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:concrete_syntax:syntaxAst";
    silver.compiler.definition.core.NAGDcls.occurs_syn[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:concrete_syntax:syntaxAst";
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:concrete_syntax:syntaxAst";
    silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:concrete_syntax:syntaxAst";
    silver.compiler.definition.core.NGrammar.occurs_syn[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:concrete_syntax:syntaxAst";
    
  }
  
  private static void initProductionAttributeDefinitions() {
    // Initializing production attribute definitions for prod silver:compiler:definition:core:moduleExportedDefs
    // The syntax of every grammar gathered in rs, in the order they were gathered.
    silver.compiler.definition.core.PmoduleExportedDefs.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return silver.core.PflatMap.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return (ConsCell) ((DecoratedNode) Util.demandIndex(args, 0)).synthesized(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec);
          }
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:concrete_syntax:moduleExportedDefs:syntaxAst";
          }
        }, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_rs__ON__silver_compiler_definition_core_moduleExportedDefs));
      }
    };
    // A root gives up the syntax of its declarations.
    silver.compiler.definition.core.Proot.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Root] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(3).synthesized(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls);
      }
    };
    // No declarations, no syntax.
    silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // The syntax of the first declaration, then that of the rest.
    silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(1, silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls)}, null);
      }
    };
    // A declaration that is not concrete syntax contributes none.
    silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // Two declarations together give the syntax of both, in order.
    silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(1, silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl)}, null);
      }
    };
    // A grammar read from source gives up the syntax of its files.
    silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Grammar);
      }
    };
    // A grammar read from its interface, as for its analyses, holds no declarations of its own here.
    silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // A grammar that failed to load gives no syntax.
    silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // No files, no syntax.
    silver.compiler.definition.core.PnilGrammar.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // The syntax of the first file, then that of the rest.
    silver.compiler.definition.core.PconsGrammar.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Root), context.childDecoratedSynthesizedLazy(1, silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Grammar)}, null);
      }
    };
  }
}
