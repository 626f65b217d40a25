package silver.compiler.translation.java.type;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:translation:java:type: the Java names and type representations
 * generated for types. This class numbers the attribute slots of its nonterminals and productions,
 * and its three phases fill their tables and register them.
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
    silver.compiler.definition.type.Init.initAllStatics();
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
    silver.compiler.definition.type.Init.init();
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
    silver.compiler.definition.type.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transTypeName", silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_translation_java_type_makeConstraintDictName = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:definition:type:Type, a nonterminal of another grammar: these
   * slots come from that grammar's counters, so their values depend on how many attributes were
   * numbered before this class loaded.
   */
  public static final int silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:Type
    silver.compiler.definition.type.NType.occurs_syn[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transTypeName";
    
  }
  
  private static void initProductionAttributeDefinitions() {
    // Equations of transTypeName, the part of Java names that stands for a type, on the type
    // productions of silver:compiler:definition:type.
    // Primitive types are named by their Silver names.
    silver.compiler.definition.type.PintType.synthesizedAttributes[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("Integer");
      }
    };
    // transTypeName of String.
    silver.compiler.definition.type.PstringType.synthesizedAttributes[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("String");
      }
    };
    // transTypeName of Boolean.
    silver.compiler.definition.type.PboolType.synthesizedAttributes[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("Boolean");
      }
    };
    // A nonterminal is named by its full name as an identifier.
    silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.translation.java.core.PmakeIdName.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(silver.compiler.definition.type.PnonterminalType.i_fn));
      }
    };
    // A type variable is named a followed by its number, the same number its declaration uses.
    silver.compiler.definition.type.PvarType.synthesizedAttributes[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter(new common.StringCatter("a"), new common.StringCatter(String.valueOf(((Integer) context.childDecorated(silver.compiler.definition.type.PvarType.i_tv).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar)).intValue())));
      }
    };
    // A skolem constant is named like the variable it stands for.
    silver.compiler.definition.type.PskolemType.synthesizedAttributes[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter(new common.StringCatter("a"), new common.StringCatter(String.valueOf(((Integer) context.childDecorated(silver.compiler.definition.type.PskolemType.i_tv).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar)).intValue())));
      }
    };
    // An application joins the names of the constructor and the argument with an underscore.
    silver.compiler.definition.type.PappType.synthesizedAttributes[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter((common.StringCatter) context.childDecorated(silver.compiler.definition.type.PappType.i_c).synthesized(silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type), new common.StringCatter(new common.StringCatter("_"), (common.StringCatter) context.childDecorated(silver.compiler.definition.type.PappType.i_a).synthesized(silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)));
      }
    };
    // A decorated type is named after the type it decorates.
    silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter(new common.StringCatter("Decorated_"), (common.StringCatter) context.childDecorated(silver.compiler.definition.type.PdecoratedType.i_te).synthesized(silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type));
      }
    };
    
  }
}
