/*
 * Installs the Java translation of Expr constants and names, and builds one local of
 * makeInhOccursContextAccess, by filling the tables of other grammars' productions. Three guarded
 * phases each run at most once. initAllStatics runs first down the dependency chain. init writes
 * slot names, runs the dependencies' init, then installs the equations. postInit registers the two
 * Expr slots by name. The slot indices are claimed when the class loads, by post-incrementing
 * other grammars' counters, so the numbers can differ between programs.
 */
package silver.compiler.translation.java.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:translation:java:core: the Java text generated for declarations,
 * productions and expressions. This class numbers the attribute slots of its nonterminals and
 * productions, and its three phases fill their tables and register them.
 */
public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The flag is set before the dependencies are called, so a call that comes back here through a
    // dependency cycle returns at once instead of recursing without end.
    if (preInit) return;
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.flow.ast.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.translation.java.type.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // Only slot names are written here, before the dependencies' init runs; the equations
    // themselves wait until initProductionAttributeDefinitions at the end.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.flow.ast.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.translation.java.type.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  public static void postInit()
  {
    // Same run-once guard as the other two phases, set before the dependency calls for the same
    // reason.
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.flow.ast.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.translation.java.type.Init.postInit();
    
    // Registration comes after every dependency's postInit and maps the Expr nonterminal name and
    // the attribute name to the slot index claimed at load time.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:lazyTranslation", silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_translation_java_core_argsTranslation = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeChildDecSiteAccessCase = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeTyVarDecls = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_makeIdName = 0;
  public static int count_local__ON__silver_compiler_translation_java_core_refAccessTranslation = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:definition:core:Expr, a nonterminal of another grammar: these
   * slots come from that grammar's counters, so their values depend on how many attributes were
   * numbered before this class loaded.
   */
  public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  /**
   * The second post-increment takes the next slot after translation. If the Expr counter stood at
   * 40, translation gets 40, lazyTranslation gets 41, and the counter is left at 42.
   */
  public static final int silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  /**
   * Slot 0 of makeInhOccursContextAccess's local counter, which then stands at 1. The same index
   * is used to name the local and to install its Lazy below.
   */
  public static final int silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess = count_local__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess++;

  /**
   * Inside every Lazy below, the eval parameter of the same name hides this field, so those
   * equations read the node being evaluated and not this singleton.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:Expr
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:translation";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:lazyTranslation";
    
    // Initializing occurs_local for silver:compiler:translation:java:core:makeInhOccursContextAccess
    PmakeInhOccursContextAccess.occurs_local[silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess] = "silver:compiler:translation:java:core:makeInhOccursContextAccess:local:silver:compiler:translation:java:core:NamedSignature_sv_377_2_inhs";
    
  }
  
  private static void initProductionAttributeDefinitions() {
    // Local attribute inhs of function silver:compiler:translation:java:core:makeInhOccursContextAccess:
    // the inherited attributes that the signature's contexts say occur on t, in their order there.
    PmakeInhOccursContextAccess.localAttributes[silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess] = new Lazy() {
      // The result is map(snd, filter(λp. fst(p) == t, sigInhOccurs)). For sigInhOccurs [(t,"a"),
      // (u,"b"), (t,"c")] it gives ["a","c"]. The filter sits in a Thunk, so it runs only when map
      // demands the list.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The List instance of Functor supplies map, and silver.core.Psnd.factory is passed as the
        // function applied to each pair that is kept.
        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {silver.core.Psnd.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {
              public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // Equality comes from the Eq instance for Type, not from Java equals. Both
                // operands are passed as thunks.
                return (Boolean) new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The lambda's single argument is the pair. demandIndex forces it before fst
                    // is read.
                    return ((silver.core.NPair) common.Util.demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                  }
                }), context.childAsIsLazy(PmakeInhOccursContextAccess.i_t)}, null);
              }
              public final common.TypeRep getType() {
                // The type is a one-argument function from Pair<Type, String> to Boolean, matching
                // what filter applies it to.
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String"))), new common.BaseTypeRep("Boolean"));
              }
              public final String toString() {
                // This label is what the lambda prints as, for example in traces.
                return "lambda at silver:compiler:translation:java:core:NamedSignature.sv:377:24";
              }
            }, context.childAsIsLazy(PmakeInhOccursContextAccess.i_sigInhOccurs));
          }
        })}, null);
      }
    };
    
    // translation of an integer constant: the boxed value. The literal 90 gives Integer.valueOf(90).
    silver.compiler.definition.core.PintConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The lexeme is copied as the token holds it, with no check or conversion here, and is
        // wrapped in two string pieces.
        return new common.StringCatter(new common.StringCatter("Integer.valueOf("), new common.StringCatter(((silver.compiler.definition.core.TInt_t) context.childAsIs(silver.compiler.definition.core.PintConst.i_i)).lexeme, new common.StringCatter(")")));
      }
    };
    // lazyTranslation of an integer constant: its translation itself, since a constant needs no
    // thunk to delay it.
    silver.compiler.definition.core.PintConst.synthesizedAttributes[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The value is read back through the same node's translation slot. A change to translation
        // therefore changes both attributes.
        return context.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      }
    };
    
    // translation of a string constant: a StringCatter of the literal as written, quotes included.
    // The literal "x" gives new common.StringCatter("x").
    silver.compiler.definition.core.PstringConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The lexeme keeps its own quotes, so the generated Java gets a string literal with the
        // same escapes as the source.
        return new common.StringCatter(new common.StringCatter("new common.StringCatter("), new common.StringCatter(((silver.compiler.definition.core.TString_t) context.childAsIs(silver.compiler.definition.core.PstringConst.i_s)).lexeme, new common.StringCatter(")")));
      }
    };
    // lazyTranslation of a string constant: its translation itself, as for every constant.
    silver.compiler.definition.core.PstringConst.synthesizedAttributes[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Same delegation as for integers: the same node's translation slot.
        return context.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      }
    };
    
    // translation of a float constant: the boxed value, written as a Java float literal. The literal
    // 1.5 gives Float.valueOf(1.5f).
    silver.compiler.definition.core.PfloatConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The closing piece is "f)" rather than ")", which turns the lexeme into a Java float
        // literal inside valueOf.
        return new common.StringCatter(new common.StringCatter("Float.valueOf("), new common.StringCatter(((silver.compiler.definition.core.TFloat_t) context.childAsIs(silver.compiler.definition.core.PfloatConst.i_f)).lexeme, new common.StringCatter("f)")));
      }
    };
    silver.compiler.definition.core.PfloatConst.synthesizedAttributes[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      // Same delegation to translation as the other constants.
      public final Object eval(final DecoratedNode context) {
        return context.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      }
    };
    
    // translation of the boolean constants: Java's own.
    silver.compiler.definition.core.PtrueConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The fixed text true, with no child to read.
        return new common.StringCatter("true");
      }
    };
    silver.compiler.definition.core.PtrueConst.synthesizedAttributes[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      // Delegates to translation, like every constant here.
      public final Object eval(final DecoratedNode context) {
        return context.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PfalseConst.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The fixed text false.
        return new common.StringCatter("false");
      }
    };
    silver.compiler.definition.core.PfalseConst.synthesizedAttributes[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      // Delegates to translation.
      public final Object eval(final DecoratedNode context) {
        return context.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      }
    };
    
    // translation of a name: what its declaration declares. A function or a production is the factory
    // of its class, named by its grammar as a package, then P and its short name: silver:core:showInt
    // gives silver.core.PshowInt.factory. The translation knows no other declaration a name can have.
    silver.compiler.definition.core.PbaseExpr.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The QName child is decorated here, and its lookupValue gives the QNameLookup that
        // fullName and dcl are read from.
        final common.DecoratedNode lookup = (common.DecoratedNode) context.childDecorated(silver.compiler.definition.core.PbaseExpr.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
        final String fullName = lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString();
        final Object dcl = lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
        // Only function and production declarations take this branch. Every other declaration
        // falls through to the error below.
        if (dcl instanceof silver.compiler.definition.env.PfunDcl || dcl instanceof silver.compiler.definition.env.PprodDcl) {
          final int sep = fullName.lastIndexOf(':');
          // For silver:core:showInt, sep is the index of the last colon, and the prefix
          // "silver:core:" becomes "silver.core.", giving silver.core.PshowInt.factory. With no
          // colon, sep is -1 and the prefix is empty, giving PshowInt.factory.
          return new common.StringCatter(fullName.substring(0, sep + 1).replace(':', '.') + "P" + fullName.substring(sep + 1) + ".factory");
        }
        // Perror is given the full name in its message, so the reference that has no translation
        // can be identified.
        return silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: no Java translation for a reference to " + fullName));
      }
    };
    // lazyTranslation of a name: its translation itself, since a factory is a value and needs no
    // thunk to delay it.
    silver.compiler.definition.core.PbaseExpr.synthesizedAttributes[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Delegates to translation on the same node.
        return context.synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      }
    };
  }
}
