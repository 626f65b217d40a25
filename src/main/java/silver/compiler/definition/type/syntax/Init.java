/*
 * Gives every attribute of the type-syntax nonterminals a slot number, gives numbers to some
 * production locals, and then installs those slots in the runtime tables. The numbering happens in
 * static field initializers. Each index constant post-increments a counter kept per nonterminal
 * (one for synthesized slots, one for inherited) or per production (for locals), so every index is
 * fixed as soon as the class loads. init writes attribute and local names into the N and P
 * classes' occurs arrays and lets the dependency grammars run their init. It then installs
 * equations: inherited copies for children, synthesized equations, bases and pieces on shared
 * collection objects, and defaults for whole nonterminals. postInit runs after the dependencies'
 * postInit and reports each numbered occurrence to RTTIManager as a triple of nonterminal name,
 * attribute name and index.
 */
package silver.compiler.definition.type.syntax;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

/**
 * The grammar silver:compiler:definition:type:syntax: the syntax of types, kinds, signatures and
 * constraints, which gives their representations in silver:compiler:definition:type and the
 * declarations constraints add to the environment. This class numbers the attribute slots of its
 * nonterminals, productions and functions, and its three phases fill their tables and register
 * them.
 */
public class Init {
  /**
   * Private and only ever assigned true, so once initAllStatics has begun, its body never runs
   * again while this class stays loaded.
   */
  private static boolean preInit = false;
  /**
   * Calling this static method loads the class, and loading runs every index initializer below, so
   * this grammar's slot numbers exist before any dependency is touched. The body itself only sets
   * the flag and forwards to the five dependency grammars.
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
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
  }
  /**
   * Separate from preInit and postInit, so each of the three phases is guarded on its own. Running
   * initAllStatics does not stop init from running once.
   */
  private static boolean init = false;
  /**
   * Does this grammar's part of the middle phase in two local steps placed around the dependency
   * calls. Names go into the occurs tables before any dependency's init, and equations are
   * installed only after all five have returned.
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
    // The dependencies' init calls follow the same order as in initAllStatics and postInit, with
    // silver.core first and silver.compiler.definition.core last.
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  /**
   * Private and only assigned true, so the registrations below happen at most once.
   */
  private static boolean postInit = false;
  /**
   * Reports all 102 attribute occurrences that this class numbers on its eleven nonterminals, each
   * with the same index constant used to build the tables. Production locals get names in
   * occurs_local but are not registered here.
   */
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    // TypeExpr's occurrences come first: nine synthesized ones numbered 0 through 8 from
    // count_syn__ON__TypeExpr, and four inherited ones numbered 0 through 3 from
    // count_inh__ON__TypeExpr. errorsKindStar here is synthesized slot 1.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:errorsKindStar", silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:errorsTyVars", silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:mentionedAliases", silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
    // typerep is synthesized slot 6 on TypeExpr. The TypeExpr defaults for freeVariables and
    // errorsKindStar near the end of this class both decorate the Type found in this slot.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
    // errors is synthesized slot 7 on TypeExpr. uniqueRefDefaultTypeExpr, typeAppTypeExpr and
    // aliasAppTypeExpr keep a CAerrors collection object in this slot, and the TypeExpr default
    // gives the empty list.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
    // grammarName is inherited slot 0 on TypeExpr. Synthesized and inherited slots are counted
    // apart, so 0 also names freeVariables in the synthesized numbering; whether an occurrence is
    // synthesized or inherited decides which table an index refers to.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
    // config is inherited slot 1. Of the eleven nonterminals here only TypeExpr has a config
    // occurrence, and uniqueRefDefaultTypeExpr is the only production in this class that copies it
    // to a child.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
    // flowEnv is inherited slot 3 and the last inherited occurrence on TypeExpr, so this class's
    // initializers leave count_inh__ON__TypeExpr at 4.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
    // TypeExprs numbers ten synthesized occurrences, 0 through 9, and four inherited ones, 0
    // through 3. The registrations list them in the order their indices were taken, so both kinds
    // are mixed.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:errorsKindStar", silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs);
    // missingCount is synthesized slot 2 on TypeExprs but slot 3 on both bracketed list
    // nonterminals. The same attribute has a different index on each nonterminal, which is why
    // every index constant names its nonterminal.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:missingCount", silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:types", silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs);
    // appArgKinds is inherited slot 0 on TypeExprs because its index was taken before
    // grammarName's. That makes grammarName slot 1 here, though it is slot 0 on TypeExpr.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:appArgKinds", silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:errorsTyVars", silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExprs);
    // appLexicalTyVarKinds is synthesized slot 8 on TypeExprs. signatureNamed reads it from its
    // TypeExprs child where other children give lexicalTyVarKinds, which TypeExprs does not have.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:appLexicalTyVarKinds", silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs);
    // mentionedAliases is the last synthesized occurrence on TypeExprs, slot 9, so
    // count_syn__ON__TypeExprs reaches 10.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:mentionedAliases", silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs);
    // BracketedTypeExprs has seven synthesized occurrences, 0 through 6, and four inherited ones,
    // 0 through 3. appLexicalTyVarKinds is synthesized slot 0, and this nonterminal has no
    // lexicalTyVarKinds occurrence at all.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:appLexicalTyVarKinds", silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:errorsTyVars", silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:missingCount", silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:types", silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    // errors is synthesized slot 6 on BracketedTypeExprs. typeAppTypeExpr and aliasAppTypeExpr
    // both take their errors base from this slot of their child 1.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    // appArgKinds is inherited slot 3 on BracketedTypeExprs. aliasAppTypeExpr computes it from the
    // declared kind of the alias it names.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:appArgKinds", silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
    // BracketedOptTypeExprs has six synthesized occurrences, 0 through 5, and four inherited ones,
    // 0 through 3. It has no errors occurrence, so the occurs constraints take no errors from it.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    // envBindingTyVars is synthesized slot 1, and of the eleven nonterminals only this one has it.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:envBindingTyVars", silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:errorsTyVars", silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:missingCount", silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:types", silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    // initialEnv is inherited slot 3, the last occurrence on BracketedOptTypeExprs. Each of the
    // three occurs-constraint productions sets it, like env, from the constraint's own env.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:initialEnv", silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    // NamedTypeExprs has eight synthesized occurrences, 0 through 7, and three inherited ones, 0
    // through 2.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    // namedTypes is synthesized slot 1 and is registered only on NamedTypeExprs. The attribute
    // itself belongs to silver:compiler:definition:type, not to this grammar.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:definition:type:namedTypes", silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    // errorsKindStar is synthesized slot 2 on NamedTypeExprs. namedTypeListCons computes it by
    // appending its TypeExpr child's errorsKindStar to that of the rest of the list.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:definition:type:syntax:errorsKindStar", silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    // errors is synthesized slot 4 on NamedTypeExprs. It is a plain equation on each production
    // this class gives it, not a collection object.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:NamedTypeExprs", "silver:compiler:definition:type:syntax:mentionedAliases", silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
    // Signature has six synthesized occurrences, 0 through 5, and three inherited ones, 0 through
    // 2. typerep is synthesized slot 0.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature);
    // errors is synthesized slot 1 on Signature. All three signature productions add a piece to a
    // CAerrors object in this slot rather than setting its base.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature);
    // lexicalTypeVariables is synthesized slot 3 on Signature. Its index was taken after the three
    // inherited ones, but those used the other counter.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Signature);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:type:syntax:mentionedAliases", silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_Signature);
    // SignatureLHS has six synthesized occurrences, 0 through 5, and three inherited ones, 0
    // through 2. maybeType is synthesized slot 0.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:type:syntax:maybeType", silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    // errors is synthesized slot 2 on SignatureLHS. It is declared after the three inherited
    // occurrences but counted apart from them, so it follows unparse at slot 1.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:type:syntax:mentionedAliases", silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    // Constraint has six synthesized occurrences, 0 through 5, and three inherited ones, 0 through
    // 2. defs is synthesized slot 0 and defaults to the empty list.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
    // contexts is synthesized slot 2 on Constraint and has no default in this class.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:contexts", silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint);
    // lexicalTyVarKinds is synthesized slot 3 on Constraint, with an empty-list default set near
    // the end of this class.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
    // errors is synthesized slot 4 on Constraint. classConstraint, the three occurs constraints
    // and inhSubsetConstraint each set the base of a CAerrors object in this slot.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
    // env is inherited slot 1 on Constraint. Each constraint production copies this value into its
    // children, including into initialEnv of a BracketedOptTypeExprs child.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
    // constraintPos is inherited slot 2 and the last of Constraint's three inherited occurrences;
    // Constraint has no flowEnv or config occurrence.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:syntax:constraintPos", silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint);
    // ConstraintList has five synthesized occurrences, 0 through 4, and three inherited ones, 0
    // through 2.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:type:contexts", silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList);
    // env is inherited slot 0 on ConstraintList, not 1 as on Constraint, because its index was the
    // first inherited one taken for this nonterminal.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
    // grammarName is inherited slot 2 on ConstraintList, the last inherited index taken for it.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:type:syntax:constraintPos", silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList);
    // ConstraintPosition has six synthesized occurrences, 0 through 5, and no inherited ones, so
    // this class leaves count_inh__ON__ConstraintPosition at 0.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:classDefName", silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:classInstDcl", silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:inhSubsetInstDcl", silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:instanceHead", silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:occursInstDcl", silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:typeableInstDcl", silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
    // KindExpr has two synthesized occurrences, kindrep at 0 and unparse at 1, and no inherited
    // ones.
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:compiler:definition:type:kindrep", silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__TypeExpr = 0;
  /**
   * Each counter is a plain static field declared above every index that increments it, so Java's
   * textual order of static initialization sets it to 0 first. If an index were declared above its
   * counter, it would take a value, the counter's own initializer would then reset it to 0, and a
   * later index would reuse the same slot. This one ends at 9.
   */
  public static int count_syn__ON__TypeExpr = 0;
  /**
   * The TypeExprs counters end at 4 inherited and 10 synthesized once the index initializers below
   * have run.
   */
  public static int count_inh__ON__TypeExprs = 0;
  public static int count_syn__ON__TypeExprs = 0;
  /**
   * The BracketedTypeExprs counters end at 4 inherited and 7 synthesized.
   */
  public static int count_inh__ON__BracketedTypeExprs = 0;
  public static int count_syn__ON__BracketedTypeExprs = 0;
  /**
   * The BracketedOptTypeExprs counters end at 4 inherited and 6 synthesized.
   */
  public static int count_inh__ON__BracketedOptTypeExprs = 0;
  public static int count_syn__ON__BracketedOptTypeExprs = 0;
  /**
   * The NamedTypeExprs counters end at 3 inherited and 8 synthesized.
   */
  public static int count_inh__ON__NamedTypeExprs = 0;
  public static int count_syn__ON__NamedTypeExprs = 0;
  /**
   * The Signature counters end at 3 inherited and 6 synthesized.
   */
  public static int count_inh__ON__Signature = 0;
  public static int count_syn__ON__Signature = 0;
  /**
   * The SignatureLHS counters end at 3 inherited and 6 synthesized.
   */
  public static int count_inh__ON__SignatureLHS = 0;
  public static int count_syn__ON__SignatureLHS = 0;
  /**
   * The Constraint counters end at 3 inherited and 6 synthesized.
   */
  public static int count_inh__ON__Constraint = 0;
  public static int count_syn__ON__Constraint = 0;
  /**
   * The ConstraintList counters end at 3 inherited and 5 synthesized.
   */
  public static int count_inh__ON__ConstraintList = 0;
  public static int count_syn__ON__ConstraintList = 0;
  /**
   * The ConstraintPosition counters end at 0 inherited and 6 synthesized.
   */
  public static int count_inh__ON__ConstraintPosition = 0;
  public static int count_syn__ON__ConstraintPosition = 0;
  /**
   * The KindExpr counters end at 0 inherited and 2 synthesized.
   */
  public static int count_inh__ON__KindExpr = 0;
  public static int count_syn__ON__KindExpr = 0;
  /**
   * Local counters are kept per production, not per nonterminal. aliasAppTypeExpr's ends at 2
   * after tlCount and ts take 0 and 1.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr = 0;
  /**
   * annoOccursConstraint's local counter ends at 6, as do those of inhOccursConstraint and
   * synOccursConstraint.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = 0;
  /**
   * No index initializer in this class takes from appTypeExpr's counter, so it stays 0 here, as
   * does every local counter that no initializer below names.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_appTypeExpr = 0;
  /**
   * classConstraint's local counter ends at 5, after instDcl, dcl, fName and the two
   * undecidableInstance locals take 0 through 4.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_classConstraint = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_classPos = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = 0;
  /**
   * inhSubsetConstraint takes a single local index, 0, for its instDcl local.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint = 0;
  /**
   * kindSigTypeVariableTypeExpr takes one local index, 0, for its QNameLookup local.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_namedTypeListCons = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_namedTypeListSingle = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_signatureEmptyRhs = 0;
  /**
   * signatureNamed and signatureOnlyNamed each take one local index, 0, for their names local.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_signatureNamed = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint = 0;
  /**
   * typeAppTypeExpr's local counter ends at 3, after tlCount, tlKinds and kindErrors.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_typeErrorConstraint = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_typeListConsMissing = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_uniqueRefDefaultTypeExpr = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_functionTypeExpr = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_bTypeList = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_botlNone = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_botlSome = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_typeListSingle = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_typeListCons = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_typeListSingleMissing = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_namedTypeListNone = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_integerTypeExpr = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_nominalTypeExpr = 0;
  /**
   * typeVariableTypeExpr takes one local index, 0, for its QNameLookup local, counted
   * independently of kindSigTypeVariableTypeExpr's.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_typerepTypeExpr = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_classMemberPos = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_instancePos = 0;
  /**
   * None of the counters from transitiveSuperContexts through nilConstraint is incremented by any
   * initializer in this class.
   */
  public static int count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_addNewLexicalTyVars = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_presentSignatureLhs = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_missingSignatureLhs = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_starKindExpr = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_arrowKindExpr = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_consConstraint = 0;
  public static int count_local__ON__silver_compiler_definition_type_syntax_nilConstraint = 0;

  // Attribute indices
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
  /**
   * The post-increment yields the counter's value before adding one. freeVariables above took 0,
   * so errorsKindStar is 1 and the counter now reads 2.
   */
  public static final int silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
  /**
   * errorsTyVars is synthesized slot 2 on TypeExpr.
   */
  public static final int silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
  /**
   * lexicalTyVarKinds is synthesized slot 3 on TypeExpr.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
  /**
   * lexicalTypeVariables is synthesized slot 4 on TypeExpr.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
  /**
   * mentionedAliases is synthesized slot 5 on TypeExpr.
   */
  public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
  /**
   * typerep is synthesized slot 6 on TypeExpr.
   */
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
  /**
   * errors is synthesized slot 7 on TypeExpr.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
  /**
   * unparse is synthesized slot 8, the last synthesized index on TypeExpr. The two error defaults
   * at the end of this class read it to build their messages.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
  /**
   * Inherited indices come from count_inh__ON__TypeExpr, which starts at 0 independently, so
   * grammarName is inherited slot 0.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
  /**
   * config is inherited slot 1 on TypeExpr.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
  /**
   * env is inherited slot 2 on TypeExpr. The constraint productions copy the constraint's env,
   * inherited slot 1 on Constraint, into this slot of their TypeExpr children.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
  /**
   * flowEnv is inherited slot 3 on TypeExpr.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
  /**
   * TypeExprs has counters of its own, so its first synthesized index, freeVariables, is 0 again.
   */
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * errorsKindStar is synthesized slot 1 on TypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * missingCount is synthesized slot 2 on TypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * types is synthesized slot 3 on TypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * errors is synthesized slot 4 on TypeExprs.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * unparse is synthesized slot 5 on TypeExprs.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * appArgKinds is inherited slot 0 on TypeExprs, taken before grammarName.
   */
  public static final int silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
  /**
   * The element type expressions of a TypeExprs need the environment and what the type variables
   * written in them are, so TypeExprs carries these as BracketedTypeExprs does.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * errorsTyVars is synthesized slot 7 on TypeExprs. typeListConsMissing copies it from its
   * rest-of-list child.
   */
  public static final int silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * appLexicalTyVarKinds is synthesized slot 8 on TypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * grammarName is inherited slot 1 on TypeExprs, after appArgKinds.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
  /**
   * env is inherited slot 2 on TypeExprs.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
  /**
   * flowEnv is inherited slot 3 on TypeExprs.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
  /**
   * The aliases written in the types of a list, which a signature gives as those of its function type.
   */
  public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
  /**
   * BracketedTypeExprs starts again at 0, so appLexicalTyVarKinds is its synthesized slot 0.
   */
  public static final int silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
  /**
   * errorsTyVars is synthesized slot 1 on BracketedTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
  /**
   * lexicalTypeVariables is synthesized slot 2 on BracketedTypeExprs. typeAppTypeExpr and
   * aliasAppTypeExpr read it for their own lexicalTypeVariables base.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
  /**
   * missingCount is synthesized slot 3 on BracketedTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
  /**
   * types is synthesized slot 4 on BracketedTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
  /**
   * unparse is synthesized slot 5 on BracketedTypeExprs.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
  /**
   * The errors of the arguments reach the application they are written in.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
  /**
   * grammarName is inherited slot 0 on BracketedTypeExprs.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
  /**
   * env is inherited slot 1 on BracketedTypeExprs.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
  /**
   * flowEnv is inherited slot 2 on BracketedTypeExprs.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
  /**
   * appArgKinds is inherited slot 3 on BracketedTypeExprs, the last one, so this nonterminal has
   * four inherited slots.
   */
  public static final int silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
  /**
   * BracketedOptTypeExprs starts again at 0, so freeVariables is its synthesized slot 0.
   */
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
  /**
   * envBindingTyVars is synthesized slot 1 on BracketedOptTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
  /**
   * errorsTyVars is synthesized slot 2 on BracketedOptTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
  /**
   * missingCount is synthesized slot 3 on BracketedOptTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
  /**
   * types is synthesized slot 4 on BracketedOptTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
  /**
   * unparse is synthesized slot 5, the last synthesized slot on BracketedOptTypeExprs.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
  /**
   * grammarName is inherited slot 0 on BracketedOptTypeExprs.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
  /**
   * env is inherited slot 1 on BracketedOptTypeExprs.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
  /**
   * flowEnv is inherited slot 2 on BracketedOptTypeExprs.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
  /**
   * initialEnv is inherited slot 3 on BracketedOptTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
  /**
   * NamedTypeExprs starts again at 0, so freeVariables is its synthesized slot 0.
   */
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_syn__ON__NamedTypeExprs++;
  /**
   * namedTypes is synthesized slot 1 on NamedTypeExprs.
   */
  public static final int silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_syn__ON__NamedTypeExprs++;
  /**
   * errorsKindStar is synthesized slot 2 on NamedTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_syn__ON__NamedTypeExprs++;
  /**
   * unparse is synthesized slot 3 on NamedTypeExprs.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_syn__ON__NamedTypeExprs++;
  /**
   * The types written in a signature are looked up in the grammar and environments the signature
   * is written in, so the signature and its parts carry these down to them.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_inh__ON__NamedTypeExprs++;
  /**
   * env is inherited slot 1 on NamedTypeExprs.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_inh__ON__NamedTypeExprs++;
  /**
   * flowEnv is inherited slot 2 on NamedTypeExprs.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_inh__ON__NamedTypeExprs++;
  /**
   * The errors, type variables, their kinds and the aliases written in the types of a signature reach
   * the function type expression the signature is written in.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_syn__ON__NamedTypeExprs++;
  /**
   * lexicalTypeVariables is synthesized slot 5 on NamedTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_syn__ON__NamedTypeExprs++;
  /**
   * lexicalTyVarKinds is synthesized slot 6 on NamedTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_syn__ON__NamedTypeExprs++;
  /**
   * mentionedAliases is synthesized slot 7, the last on NamedTypeExprs.
   */
  public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_NamedTypeExprs = count_syn__ON__NamedTypeExprs++;
  /**
   * Signature starts again at 0, so typerep is its synthesized slot 0.
   */
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
  /**
   * errors is synthesized slot 1 on Signature.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
  /**
   * unparse is synthesized slot 2 on Signature.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
  /**
   * grammarName is inherited slot 0 on Signature.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
  /**
   * env is inherited slot 1 on Signature.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
  /**
   * flowEnv is inherited slot 2 on Signature.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
  /**
   * The synthesized counter continues at 3 after the inherited declarations in between, so
   * lexicalTypeVariables is synthesized slot 3.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
  /**
   * lexicalTyVarKinds is synthesized slot 4 on Signature.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
  /**
   * mentionedAliases is synthesized slot 5 on Signature.
   */
  public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
  /**
   * SignatureLHS starts again at 0, so maybeType is its synthesized slot 0.
   */
  public static final int silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
  /**
   * unparse is synthesized slot 1 on SignatureLHS.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
  /**
   * grammarName is inherited slot 0 on SignatureLHS.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
  /**
   * env is inherited slot 1 on SignatureLHS.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
  /**
   * flowEnv is inherited slot 2 on SignatureLHS.
   */
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
  /**
   * errors continues the synthesized count at 2 on SignatureLHS.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
  /**
   * lexicalTypeVariables is synthesized slot 3 on SignatureLHS.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
  /**
   * lexicalTyVarKinds is synthesized slot 4 on SignatureLHS.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
  /**
   * mentionedAliases is synthesized slot 5 on SignatureLHS.
   */
  public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
  /**
   * Constraint starts again at 0, so defs is its synthesized slot 0.
   */
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
  /**
   * occursDefs is synthesized slot 1 on Constraint.
   */
  public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
  /**
   * contexts is synthesized slot 2 on Constraint.
   */
  public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
  /**
   * lexicalTyVarKinds is synthesized slot 3 on Constraint.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
  /**
   * errors is synthesized slot 4 on Constraint.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
  /**
   * unparse is synthesized slot 5 on Constraint.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
  /**
   * grammarName is inherited slot 0 on Constraint.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
  /**
   * env is inherited slot 1 on Constraint.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
  /**
   * constraintPos is inherited slot 2 on Constraint.
   */
  public static final int silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
  /**
   * ConstraintList starts again at 0, so defs is its synthesized slot 0.
   */
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
  /**
   * occursDefs is synthesized slot 1 on ConstraintList.
   */
  public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
  /**
   * contexts is synthesized slot 2 on ConstraintList.
   */
  public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
  /**
   * errors is synthesized slot 3 on ConstraintList, one lower than on Constraint because
   * ConstraintList has no lexicalTyVarKinds.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
  /**
   * unparse is synthesized slot 4 on ConstraintList.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
  /**
   * env is inherited slot 0 on ConstraintList.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
  /**
   * constraintPos is inherited slot 1 on ConstraintList.
   */
  public static final int silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
  /**
   * The constraints of a list declare their instances in the grammar the list is written in.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
  /**
   * ConstraintPosition starts at 0, so classDefName is its synthesized slot 0.
   */
  public static final int silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
  /**
   * classInstDcl is synthesized slot 1 on ConstraintPosition.
   */
  public static final int silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
  /**
   * inhSubsetInstDcl is synthesized slot 2 on ConstraintPosition.
   */
  public static final int silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
  /**
   * instanceHead is synthesized slot 3 on ConstraintPosition.
   */
  public static final int silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
  /**
   * occursInstDcl is synthesized slot 4 on ConstraintPosition.
   */
  public static final int silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
  /**
   * typeableInstDcl is synthesized slot 5 on ConstraintPosition.
   */
  public static final int silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
  /**
   * KindExpr starts at 0, so kindrep is its synthesized slot 0.
   */
  public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr = count_syn__ON__KindExpr++;
  /**
   * unparse is synthesized slot 1 on KindExpr.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr = count_syn__ON__KindExpr++;
  /**
   * The locals of inhOccursConstraint take indices 0 through 5 in this order.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
  /**
   * rewrite is local 1 of inhOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
  /**
   * instDcl is local 2 of inhOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
  /**
   * attrTy is local 3 of inhOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
  /**
   * dcl is local 4 of inhOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
  /**
   * fName is local 5 of inhOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
  /**
   * The locals of synOccursConstraint take indices 0 through 5 in this order.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
  /**
   * rewrite is local 1 of synOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
  /**
   * instDcl is local 2 of synOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
  /**
   * attrTy is local 3 of synOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
  /**
   * dcl is local 4 of synOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
  /**
   * fName is local 5 of synOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
  /**
   * The locals of annoOccursConstraint take indices 0 through 5 in this order.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
  /**
   * rewrite is local 1 of annoOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
  /**
   * instDcl is local 2 of annoOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
  /**
   * attrTy is local 3 of annoOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
  /**
   * dcl is local 4 of annoOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
  /**
   * fName is local 5 of annoOccursConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint++;
  /**
   * instDcl is local 0, the only local, of inhSubsetConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint++;
  /**
   * The locals of classConstraint take indices 0 through 4 in this order.
   */
  public static final int silver_compiler_definition_type_syntax_Constraint_sv_75_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;
  /**
   * dcl is local 1 of classConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;
  /**
   * fName is local 2 of classConstraint.
   */
  public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;
  /**
   * undecidableInstanceClasses is local 3 of classConstraint. setupInheritedAttributes places its
   * collection object at this index in localAttributes.
   */
  public static final int silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;
  /**
   * undecidableInstanceErrors is local 4 of classConstraint, the last one.
   */
  public static final int silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;
  /**
   * This local is number 0 of kindSigTypeVariableTypeExpr.
   */
  public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_222_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr++;
  /**
   * The hack local is number 0 of typeVariableTypeExpr, from that production's own counter.
   */
  public static final int silver_compiler_definition_type_syntax_hack__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr++;
  /**
   * The locals of aliasAppTypeExpr take indices 0 through 1 in this order.
   */
  public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_263_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr++;
  /**
   * ts is local 1 of aliasAppTypeExpr.
   */
  public static final int silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr++;
  /**
   * The locals of typeAppTypeExpr take indices 0 through 2 in this order.
   */
  public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_285_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr++;
  /**
   * tlKinds is local 1 of typeAppTypeExpr.
   */
  public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_286_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr++;
  /**
   * kindErrors is local 2 of typeAppTypeExpr.
   */
  public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_287_2_kindErrors__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr++;
  /**
   * names is local 0 of signatureOnlyNamed.
   */
  public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_448_2_names__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed = count_local__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed++;
  /**
   * names is local 0 of signatureNamed, counted apart from signatureOnlyNamed's local of the same
   * short name.
   */
  public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_463_2_names__ON__silver_compiler_definition_type_syntax_signatureNamed = count_local__ON__silver_compiler_definition_type_syntax_signatureNamed++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Writes each attribute's full name into the nonterminal's occurs_syn or occurs_inh array at the
   * index computed above. For each production local it writes the local's name into occurs_local,
   * and for locals of a nonterminal type it also writes an empty Lazy array, sized to that type's
   * num_inh_attrs, into localInheritedAttributes. It ends by placing the equation object for
   * classConstraint's undecidableInstanceClasses collection.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:TypeExpr
    NTypeExpr.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:freeVariables";
    // occurs_syn is indexed by synthesized slot, here 1, and occurs_inh below by inherited slot.
    // Writing a name into the wrong array would label an unrelated attribute that shares the
    // number.
    NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:errorsKindStar";
    NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:errorsTyVars";
    NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
    NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:mentionedAliases";
    // Slot 6 of occurs_syn is named typerep, matching the registration in postInit.
    NTypeExpr.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:typerep";
    NTypeExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:langutil:errors";
    NTypeExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:langutil:unparse";
    // occurs_inh slot 0 of TypeExpr is named grammarName. The names are the attributes' full
    // grammar-qualified names, the same strings postInit registers.
    NTypeExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:core:grammarName";
    NTypeExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:env:config";
    NTypeExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:env:env";
    NTypeExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:flow:env:flowEnv";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:TypeExprs
    NTypeExprs.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:freeVariables";
    // TypeExprs writes its names in declaration order, so occurs_syn and occurs_inh entries
    // alternate wherever the index constants do.
    NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:errorsKindStar";
    NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:missingCount";
    NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:types";
    NTypeExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:langutil:errors";
    NTypeExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:langutil:unparse";
    // appArgKinds fills occurs_inh slot 0 of TypeExprs, so grammarName's name lands in slot 1
    // below.
    NTypeExprs.occurs_inh[silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:appArgKinds";
    NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:errorsTyVars";
    NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:appLexicalTyVarKinds";
    NTypeExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:core:grammarName";
    NTypeExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:env:env";
    NTypeExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
    // mentionedAliases fills occurs_syn slot 9, the last synthesized slot of TypeExprs.
    NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:mentionedAliases";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:BracketedTypeExprs
    NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:appLexicalTyVarKinds";
    NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:errorsTyVars";
    NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:missingCount";
    NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:types";
    NBracketedTypeExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:langutil:unparse";
    NBracketedTypeExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:langutil:errors";
    NBracketedTypeExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:core:grammarName";
    NBracketedTypeExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:env:env";
    NBracketedTypeExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
    // appArgKinds fills occurs_inh slot 3 of BracketedTypeExprs.
    NBracketedTypeExprs.occurs_inh[silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:appArgKinds";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:BracketedOptTypeExprs
    NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:freeVariables";
    NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:envBindingTyVars";
    NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:errorsTyVars";
    NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:missingCount";
    NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:types";
    NBracketedOptTypeExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:langutil:unparse";
    NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:core:grammarName";
    NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:env:env";
    NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
    // initialEnv fills occurs_inh slot 3, the last inherited slot of BracketedOptTypeExprs.
    NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:initialEnv";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:NamedTypeExprs
    NNamedTypeExprs.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:compiler:definition:type:freeVariables";
    NNamedTypeExprs.occurs_syn[silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:compiler:definition:type:namedTypes";
    NNamedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:compiler:definition:type:syntax:errorsKindStar";
    NNamedTypeExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:langutil:unparse";
    NNamedTypeExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:compiler:definition:core:grammarName";
    NNamedTypeExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:compiler:definition:env:env";
    NNamedTypeExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
    // errors fills occurs_syn slot 4 of NamedTypeExprs.
    NNamedTypeExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:langutil:errors";
    NNamedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NNamedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
    NNamedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = "silver:compiler:definition:type:syntax:mentionedAliases";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:Signature
    NSignature.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:type:typerep";
    NSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = "silver:langutil:errors";
    NSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = "silver:langutil:unparse";
    NSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:core:grammarName";
    NSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:env:env";
    NSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:flow:env:flowEnv";
    // lexicalTypeVariables fills occurs_syn slot 3 of Signature.
    NSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
    NSignature.occurs_syn[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:type:syntax:mentionedAliases";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:SignatureLHS
    NSignatureLHS.occurs_syn[silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:type:syntax:maybeType";
    NSignatureLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:langutil:unparse";
    NSignatureLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:core:grammarName";
    NSignatureLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:env:env";
    NSignatureLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:flow:env:flowEnv";
    // errors fills occurs_syn slot 2 of SignatureLHS.
    NSignatureLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:langutil:errors";
    NSignatureLHS.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NSignatureLHS.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
    NSignatureLHS.occurs_syn[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:type:syntax:mentionedAliases";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:Constraint
    NConstraint.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:defs";
    NConstraint.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:occursDefs";
    NConstraint.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:type:contexts";
    NConstraint.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
    NConstraint.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:langutil:errors";
    NConstraint.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:langutil:unparse";
    NConstraint.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:core:grammarName";
    NConstraint.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:env";
    // constraintPos fills occurs_inh slot 2 of Constraint.
    NConstraint.occurs_inh[silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:type:syntax:constraintPos";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:ConstraintList
    NConstraintList.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:env:defs";
    NConstraintList.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:env:occursDefs";
    NConstraintList.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:type:contexts";
    NConstraintList.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:langutil:errors";
    NConstraintList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:langutil:unparse";
    NConstraintList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:env:env";
    NConstraintList.occurs_inh[silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:type:syntax:constraintPos";
    // grammarName fills occurs_inh slot 2 of ConstraintList.
    NConstraintList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:core:grammarName";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:ConstraintPosition
    NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:classDefName";
    NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:classInstDcl";
    NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:inhSubsetInstDcl";
    NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:instanceHead";
    NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:occursInstDcl";
    NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:typeableInstDcl";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:syntax:KindExpr
    NKindExpr.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:compiler:definition:type:kindrep";
    NKindExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:langutil:unparse";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:inhOccursConstraint
    PinhOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
    // Local 0 of inhOccursConstraint is a PolyType, so the array written just above has one entry
    // per inherited attribute of PolyType. The local's name is the production's full name joined
    // by :local: to the local's own full name.
    PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:126:2:atTypeScheme";
    // Local 1, rewrite, gets an array sized to Substitution's inherited-attribute count.
    PinhOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:127:2:rewrite";
    // Local 2, instDcl, gets an array sized to OccursDclInfo's inherited-attribute count.
    PinhOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy[silver.compiler.definition.env.NOccursDclInfo.num_inh_attrs];
    PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:130:2:instDcl";
    // Local 3, attrTy, gets an array sized to Type's inherited-attribute count.
    PinhOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:attrTy";
    // Local 4, dcl, gets an array sized to AttributeDclInfo's inherited-attribute count.
    PinhOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
    PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:dcl";
    // Local 5, fName, receives a name only; this method writes no localInheritedAttributes entry
    // for it.
    PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:fName";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:synOccursConstraint
    PsynOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
    // synOccursConstraint's locals follow inhOccursConstraint's, with the same six types at the
    // same indices 0 through 5.
    PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:173:2:atTypeScheme";
    // Local 1 of synOccursConstraint gets an array sized to Substitution's inherited-attribute
    // count.
    PsynOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:174:2:rewrite";
    // Local 2 gets an array sized to OccursDclInfo's inherited-attribute count.
    PsynOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy[silver.compiler.definition.env.NOccursDclInfo.num_inh_attrs];
    PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:177:2:instDcl";
    // Local 3 gets an array sized to Type's inherited-attribute count.
    PsynOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:attrTy";
    // Local 4 gets an array sized to AttributeDclInfo's inherited-attribute count.
    PsynOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
    PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:dcl";
    // Local 5, fName, is only named.
    PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:fName";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:annoOccursConstraint
    PannoOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
    // annoOccursConstraint's six locals follow the same pattern and types as those of the two
    // occurs constraints above.
    PannoOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:221:2:atTypeScheme";
    // Local 1 of annoOccursConstraint gets an array sized to Substitution's inherited-attribute
    // count.
    PannoOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    PannoOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:222:2:rewrite";
    // Local 2 gets an array sized to OccursDclInfo's inherited-attribute count.
    PannoOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy[silver.compiler.definition.env.NOccursDclInfo.num_inh_attrs];
    PannoOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:225:2:instDcl";
    // Local 3 gets an array sized to Type's inherited-attribute count.
    PannoOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PannoOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:attrTy";
    // Local 4 gets an array sized to AttributeDclInfo's inherited-attribute count.
    PannoOccursConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
    PannoOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:dcl";
    // Local 5, fName, is only named.
    PannoOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = "silver:compiler:definition:type:syntax:annoOccursConstraint:local:silver:compiler:definition:type:syntax:fName";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:inhSubsetConstraint
    PinhSubsetConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint] = new Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
    // inhSubsetConstraint's single local, instDcl at 0, is an InstDclInfo, unlike the
    // OccursDclInfo instDcl locals of the occurs constraints.
    PinhSubsetConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint] = "silver:compiler:definition:type:syntax:inhSubsetConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:257:2:instDcl";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:classConstraint
    PclassConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_Constraint_sv_75_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
    // classConstraint's instDcl, local 0, is also sized by InstDclInfo.
    PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_75_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:75:2:instDcl";
    // classConstraint's dcl, local 1, is a TypeDclInfo, while the occurs constraints' dcl locals
    // are AttributeDclInfo.
    PclassConstraint.localInheritedAttributes[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy[silver.compiler.definition.env.NTypeDclInfo.num_inh_attrs];
    PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:dcl";
    // fName, local 2 of classConstraint, receives a name only.
    PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:fName";
    // undecidableInstanceClasses, local 3, gets its name here and its equation object in
    // localAttributes at the end of this method.
    PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:undecidableInstanceClasses";
    // undecidableInstanceErrors, local 4, receives a name only.
    PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:undecidableInstanceErrors";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr
    PkindSigTypeVariableTypeExpr.localInheritedAttributes[silver_compiler_definition_type_syntax_TypeExpr_sv_222_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = new Lazy[silver.compiler.definition.core.NQNameLookup.num_inh_attrs];
    // kindSigTypeVariableTypeExpr's only local, index 0, is a QNameLookup.
    PkindSigTypeVariableTypeExpr.occurs_local[silver_compiler_definition_type_syntax_TypeExpr_sv_222_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:222:2:hack";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:typeVariableTypeExpr
    PtypeVariableTypeExpr.localInheritedAttributes[silver_compiler_definition_type_syntax_hack__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr] = new Lazy[silver.compiler.definition.core.NQNameLookup.num_inh_attrs];
    // typeVariableTypeExpr's only local, index 0, is also a QNameLookup, held in its own
    // production's arrays.
    PtypeVariableTypeExpr.occurs_local[silver_compiler_definition_type_syntax_hack__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr] = "silver:compiler:definition:type:syntax:typeVariableTypeExpr:local:silver:compiler:definition:type:syntax:hack";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:aliasAppTypeExpr
    PaliasAppTypeExpr.occurs_local[silver_compiler_definition_type_syntax_TypeExpr_sv_263_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = "silver:compiler:definition:type:syntax:aliasAppTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:263:2:tlCount";
    // aliasAppTypeExpr's ts, local 1, is a PolyType. tlCount, local 0, is only named.
    PaliasAppTypeExpr.localInheritedAttributes[silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
    // ts is named after its array is placed, at the same index 1.
    PaliasAppTypeExpr.occurs_local[silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = "silver:compiler:definition:type:syntax:aliasAppTypeExpr:local:silver:compiler:definition:type:syntax:ts";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:typeAppTypeExpr
    PtypeAppTypeExpr.occurs_local[silver_compiler_definition_type_syntax_TypeExpr_sv_285_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = "silver:compiler:definition:type:syntax:typeAppTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:285:2:tlCount";
    // typeAppTypeExpr's three locals, tlCount, tlKinds and kindErrors at 0, 1 and 2, are named
    // only; none gets an inherited-attribute array here.
    PtypeAppTypeExpr.occurs_local[silver_compiler_definition_type_syntax_TypeExpr_sv_286_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = "silver:compiler:definition:type:syntax:typeAppTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:286:2:tlKinds";
    // kindErrors is local 2 of typeAppTypeExpr, the last of its three.
    PtypeAppTypeExpr.occurs_local[silver_compiler_definition_type_syntax_TypeExpr_sv_287_2_kindErrors__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = "silver:compiler:definition:type:syntax:typeAppTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:287:2:kindErrors";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:signatureOnlyNamed
    PsignatureOnlyNamed.occurs_local[silver_compiler_definition_type_syntax_TypeExpr_sv_448_2_names__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed] = "silver:compiler:definition:type:syntax:signatureOnlyNamed:local:silver:compiler:definition:type:syntax:TypeExpr_sv:448:2:names";

    // Initializing occurs_local for silver:compiler:definition:type:syntax:signatureNamed
    PsignatureNamed.occurs_local[silver_compiler_definition_type_syntax_TypeExpr_sv_463_2_names__ON__silver_compiler_definition_type_syntax_signatureNamed] = "silver:compiler:definition:type:syntax:signatureNamed:local:silver:compiler:definition:type:syntax:TypeExpr_sv:463:2:names";

    // The local collection undecidableInstanceClasses of classConstraint gets its equation object here,
    // before the production and other grammars set its base and add pieces.
    PclassConstraint.localAttributes[silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint] = new CAundecidableInstanceClasses(silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint);

  }

  /**
   * Registers the eleven nonterminals. For each production it then runs that production's own
   * initProductionAttributeDefinitions and registers it. After that it installs the equations
   * below and finally registers four terminals. Equations are Lazy objects stored in
   * per-production and per-nonterminal arrays, and each eval receives the DecoratedNode of the
   * node being computed.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:definition:type:syntax:TypeExpr
    RTTIManager.registerNonterminal(NTypeExpr.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:TypeExprs
    RTTIManager.registerNonterminal(NTypeExprs.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:BracketedTypeExprs
    RTTIManager.registerNonterminal(NBracketedTypeExprs.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:BracketedOptTypeExprs
    RTTIManager.registerNonterminal(NBracketedOptTypeExprs.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:NamedTypeExprs
    RTTIManager.registerNonterminal(NNamedTypeExprs.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:Signature
    RTTIManager.registerNonterminal(NSignature.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:SignatureLHS
    RTTIManager.registerNonterminal(NSignatureLHS.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:Constraint
    RTTIManager.registerNonterminal(NConstraint.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:ConstraintList
    RTTIManager.registerNonterminal(NConstraintList.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:ConstraintPosition
    RTTIManager.registerNonterminal(NConstraintPosition.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:syntax:KindExpr
    RTTIManager.registerNonterminal(NKindExpr.nonterminalton);

    // Initializing production silver:compiler:definition:type:syntax:aliasAppTypeExpr
    PaliasAppTypeExpr.initProductionAttributeDefinitions();
    // Each production's own initProductionAttributeDefinitions runs just before it is registered,
    // and before any equation this method installs on it further down.
    RTTIManager.registerProduction(PaliasAppTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:annoOccursConstraint
    PannoOccursConstraint.initProductionAttributeDefinitions();
    // annoOccursConstraint: further down, this method gives its children 1, 2 and 5 their
    // grammarName and env and sets its errors base from child 5.
    RTTIManager.registerProduction(PannoOccursConstraint.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:appTypeExpr
    PappTypeExpr.initProductionAttributeDefinitions();
    // appTypeExpr gets no equation from this method beyond its own setup and registration.
    RTTIManager.registerProduction(PappTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:classConstraint
    PclassConstraint.initProductionAttributeDefinitions();
    // classConstraint: further down, this method gives child 0 env, gives child 1 grammarName and
    // env, and sets the errors base from child 1, keeping any CAerrors object already in that
    // slot.
    RTTIManager.registerProduction(PclassConstraint.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:classPos
    PclassPos.initProductionAttributeDefinitions();
    // classPos receives no equation from this method beyond registration.
    RTTIManager.registerProduction(PclassPos.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:inhOccursConstraint
    PinhOccursConstraint.initProductionAttributeDefinitions();
    // inhOccursConstraint: further down, this method gives children 1, 2 and 5 their inherited
    // values and sets the errors base from child 5 alone.
    RTTIManager.registerProduction(PinhOccursConstraint.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:inhSubsetConstraint
    PinhSubsetConstraint.initProductionAttributeDefinitions();
    // inhSubsetConstraint: further down, this method gives children 0 and 2 their inherited values
    // and sets the errors base to child 0's errors followed by child 2's.
    RTTIManager.registerProduction(PinhSubsetConstraint.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr
    PkindSigTypeVariableTypeExpr.initProductionAttributeDefinitions();
    // kindSigTypeVariableTypeExpr gets only its local's name and array from this class, in
    // setupInheritedAttributes.
    RTTIManager.registerProduction(PkindSigTypeVariableTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:namedTypeListCons
    PnamedTypeListCons.initProductionAttributeDefinitions();
    // namedTypeListCons: further down, this method gives i_t and i_list their inherited copies and
    // installs five synthesized equations.
    RTTIManager.registerProduction(PnamedTypeListCons.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:namedTypeListSingle
    PnamedTypeListSingle.initProductionAttributeDefinitions();
    // namedTypeListSingle: further down, this method gives inherited copies to i_t only.
    RTTIManager.registerProduction(PnamedTypeListSingle.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:signatureEmptyRhs
    PsignatureEmptyRhs.initProductionAttributeDefinitions();
    // signatureEmptyRhs: further down, this method copies inherited values to i_l and installs an
    // errors piece and three equations, all reading child 0.
    RTTIManager.registerProduction(PsignatureEmptyRhs.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:signatureNamed
    PsignatureNamed.initProductionAttributeDefinitions();
    // signatureNamed: further down, this method copies to i_l, i_list and i_namedList, sets
    // appArgKinds to empty, adds an errors piece and installs three nested append equations.
    RTTIManager.registerProduction(PsignatureNamed.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:signatureOnlyNamed
    PsignatureOnlyNamed.initProductionAttributeDefinitions();
    // signatureOnlyNamed: further down, this method copies to i_l and i_namedList and installs an
    // errors piece and three equations over children 0 and 3.
    RTTIManager.registerProduction(PsignatureOnlyNamed.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:synOccursConstraint
    PsynOccursConstraint.initProductionAttributeDefinitions();
    // synOccursConstraint: further down, this method gives children 1, 2, 3 and 6 their inherited
    // values and sets the errors base to child 3's errors followed by child 6's.
    RTTIManager.registerProduction(PsynOccursConstraint.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:typeAppTypeExpr
    PtypeAppTypeExpr.initProductionAttributeDefinitions();
    // typeAppTypeExpr: further down, this method copies three values to child 1 and sets the
    // errors and lexicalTypeVariables bases from child 1.
    RTTIManager.registerProduction(PtypeAppTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:typeErrorConstraint
    PtypeErrorConstraint.initProductionAttributeDefinitions();
    // typeErrorConstraint gets no equation from this method; the Constraint defaults near the end
    // cover defs, occursDefs and lexicalTyVarKinds where it gives none of its own.
    RTTIManager.registerProduction(PtypeErrorConstraint.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:typeListConsMissing
    PtypeListConsMissing.initProductionAttributeDefinitions();
    // typeListConsMissing: further down, this method copies three values to child 1 and takes five
    // synthesized values and its errors base from child 1.
    RTTIManager.registerProduction(PtypeListConsMissing.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr
    PuniqueRefDefaultTypeExpr.initProductionAttributeDefinitions();
    // uniqueRefDefaultTypeExpr: further down, this method copies all four TypeExpr inherited
    // values to child 1 and takes four collection bases from child 1.
    RTTIManager.registerProduction(PuniqueRefDefaultTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:functionTypeExpr
    PfunctionTypeExpr.initProductionAttributeDefinitions();
    // functionTypeExpr receives no equation from this method.
    RTTIManager.registerProduction(PfunctionTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:bTypeList
    PbTypeList.initProductionAttributeDefinitions();
    // bTypeList receives no equation from this method.
    RTTIManager.registerProduction(PbTypeList.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:botlNone
    PbotlNone.initProductionAttributeDefinitions();
    // botlNone receives no equation from this method.
    RTTIManager.registerProduction(PbotlNone.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:botlSome
    PbotlSome.initProductionAttributeDefinitions();
    // botlSome receives no equation from this method.
    RTTIManager.registerProduction(PbotlSome.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:typeListSingle
    PtypeListSingle.initProductionAttributeDefinitions();
    // typeListSingle gets only a mentionedAliases equation from this method, copying its child
    // 0's.
    RTTIManager.registerProduction(PtypeListSingle.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:typeListCons
    PtypeListCons.initProductionAttributeDefinitions();
    // typeListCons gets only a mentionedAliases equation from this method, appending its two
    // children's.
    RTTIManager.registerProduction(PtypeListCons.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:typeListSingleMissing
    PtypeListSingleMissing.initProductionAttributeDefinitions();
    // typeListSingleMissing gets only a mentionedAliases equation from this method, the empty
    // list.
    RTTIManager.registerProduction(PtypeListSingleMissing.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:namedTypeListNone
    PnamedTypeListNone.initProductionAttributeDefinitions();
    // namedTypeListNone gets four empty-list equations from this method.
    RTTIManager.registerProduction(PnamedTypeListNone.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:integerTypeExpr
    PintegerTypeExpr.initProductionAttributeDefinitions();
    // integerTypeExpr receives no equation from this method.
    RTTIManager.registerProduction(PintegerTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:nominalTypeExpr
    PnominalTypeExpr.initProductionAttributeDefinitions();
    // nominalTypeExpr receives no equation from this method.
    RTTIManager.registerProduction(PnominalTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:typeVariableTypeExpr
    PtypeVariableTypeExpr.initProductionAttributeDefinitions();
    // typeVariableTypeExpr gets only its local's name and array from this class.
    RTTIManager.registerProduction(PtypeVariableTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:typerepTypeExpr
    PtyperepTypeExpr.initProductionAttributeDefinitions();
    // typerepTypeExpr receives no equation from this method.
    RTTIManager.registerProduction(PtyperepTypeExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:classMemberPos
    PclassMemberPos.initProductionAttributeDefinitions();
    // classMemberPos receives no equation from this method.
    RTTIManager.registerProduction(PclassMemberPos.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:instancePos
    PinstancePos.initProductionAttributeDefinitions();
    // instancePos receives no equation from this method.
    RTTIManager.registerProduction(PinstancePos.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:presentSignatureLhs
    PpresentSignatureLhs.initProductionAttributeDefinitions();
    // presentSignatureLhs: further down, this method installs four equations copying values from
    // its TypeExpr child 0.
    RTTIManager.registerProduction(PpresentSignatureLhs.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:missingSignatureLhs
    PmissingSignatureLhs.initProductionAttributeDefinitions();
    // missingSignatureLhs: further down, this method installs four empty-list equations.
    RTTIManager.registerProduction(PmissingSignatureLhs.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:starKindExpr
    PstarKindExpr.initProductionAttributeDefinitions();
    // starKindExpr receives no equation from this method.
    RTTIManager.registerProduction(PstarKindExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:arrowKindExpr
    ParrowKindExpr.initProductionAttributeDefinitions();
    // arrowKindExpr receives no equation from this method.
    RTTIManager.registerProduction(ParrowKindExpr.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:consConstraint
    PconsConstraint.initProductionAttributeDefinitions();
    // consConstraint receives no equation from this method.
    RTTIManager.registerProduction(PconsConstraint.prodleton);

    // Initializing production silver:compiler:definition:type:syntax:nilConstraint
    PnilConstraint.initProductionAttributeDefinitions();
    // nilConstraint receives no equation from this method.
    RTTIManager.registerProduction(PnilConstraint.prodleton);

    // Copies of the grammar name and environment a constraint hands its names, type argument lists and
    // type expressions.
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:classConstraint
    PclassConstraint.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new Lazy() {
      // Child 0's slot is indexed with silver.compiler.definition.core's env index on QNameType,
      // so that constant comes from core's Init. Only env is given to child 0 here, and it is read
      // from the constraint's own env.
      public final Object eval(final DecoratedNode context) {
        // context is the decorated classConstraint node, so inherited reads the constraint's
        // value, not the child's.
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 1's grammarName, TypeExpr inherited slot 0, comes from the constraint's grammarName,
    // Constraint inherited slot 0.
    PclassConstraint.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 1's env is TypeExpr inherited slot 2 and its source is Constraint inherited slot 1.
    // Each side uses its own nonterminal's constant because the numbers differ.
    PclassConstraint.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // The errors of the type the class is applied to are those of the constraint.
    if (PclassConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      // The CAerrors object is created only when the slot is still empty. If another grammar has
      // already placed one here, that object and its contributions are kept, and only the base
      // below is set on it.
      PclassConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute) PclassConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).setBase(new Lazy() {
      // The base is evaluated against the decorated classConstraint node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // childDecorated(1) is the decorated TypeExpr child, whose errors are read from TypeExpr
        // synthesized slot 7.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:inhOccursConstraint
    PinhOccursConstraint.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new Lazy() {
      // inhOccursConstraint's child 1 is decorated as a QName, so its slots use core's QName
      // indices; it gets the constraint's grammarName.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 1 also gets the constraint's env.
    PinhOccursConstraint.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2 is a BracketedOptTypeExprs and gets the constraint's grammarName in its inherited
    // slot 0.
    PinhOccursConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2 gets the constraint's env in its inherited slot 1.
    PinhOccursConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // initialEnv, inherited slot 3 of child 2, is also the constraint's env, so in this production
    // child 2's env and initialEnv start as the same value.
    PinhOccursConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 5 is a TypeExpr and gets the constraint's grammarName.
    PinhOccursConstraint.childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 5 gets the constraint's env. Constraint has neither flowEnv nor config occurrences, so
    // grammarName and env are the only values passed down.
    PinhOccursConstraint.childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:synOccursConstraint
    PsynOccursConstraint.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new Lazy() {
      // synOccursConstraint's child 1 is decorated as a QName, like inhOccursConstraint's, and
      // gets the constraint's grammarName.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 1 gets the constraint's env.
    PsynOccursConstraint.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2, a BracketedOptTypeExprs, gets the constraint's grammarName.
    PsynOccursConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2 gets the constraint's env.
    PsynOccursConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2's initialEnv is the constraint's env too, as in inhOccursConstraint.
    PsynOccursConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // synOccursConstraint has two TypeExpr children, 3 and 6, and each gets the constraint's
    // grammarName and env; this is child 3's grammarName.
    PsynOccursConstraint.childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 3 gets the constraint's env.
    PsynOccursConstraint.childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 6 gets the constraint's grammarName.
    PsynOccursConstraint.childInheritedAttributes[6][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 6 gets the constraint's env.
    PsynOccursConstraint.childInheritedAttributes[6][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:annoOccursConstraint
    PannoOccursConstraint.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new Lazy() {
      // annoOccursConstraint's children 1, 2 and 5 get the same copies as inhOccursConstraint's
      // children 1, 2 and 5; this is the QName child's grammarName.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 1 gets the constraint's env.
    PannoOccursConstraint.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2 gets the constraint's grammarName.
    PannoOccursConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2 gets the constraint's env.
    PannoOccursConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2's initialEnv is the constraint's env.
    PannoOccursConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 5, a TypeExpr, gets the constraint's grammarName.
    PannoOccursConstraint.childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 5 gets the constraint's env.
    PannoOccursConstraint.childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:inhSubsetConstraint
    PinhSubsetConstraint.childInheritedAttributes[0][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      // inhSubsetConstraint's TypeExpr children are 0 and 2; child 0 gets the constraint's
      // grammarName.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 0 gets the constraint's env.
    PinhSubsetConstraint.childInheritedAttributes[0][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2 gets the constraint's grammarName.
    PinhSubsetConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // Child 2 gets the constraint's env.
    PinhSubsetConstraint.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
      }
    };
    // The errors of the types written in an occurs or subset constraint are those of the constraint.
    if (PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      // Same null check as for classConstraint: an existing CAerrors object in
      // inhOccursConstraint's errors slot is reused.
      PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute) PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).setBase(new Lazy() {
      // The base is evaluated against the decorated inhOccursConstraint node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Only child 5's errors form the base for inhOccursConstraint, because its
        // BracketedOptTypeExprs child 2 has no errors occurrence to contribute.
        return context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // synOccursConstraint's errors slot gets the same null check before its base is set.
    if (PsynOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      // The CAerrors object is created with Constraint's errors index, 4.
      PsynOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute) PsynOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).setBase(new Lazy() {
      // The base is evaluated against the decorated synOccursConstraint node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base appends child 3's errors and child 6's through the List instance of Semigroup's
        // append, with both arguments passed as lazy references. For errors [a] from child 3 and
        // [b, c] from child 6 the base is [a, b, c], child 3's first.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
      }
    });
    // annoOccursConstraint's errors slot gets the same null check.
    if (PannoOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      // The CAerrors object is created with Constraint's errors index, 4.
      PannoOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute) PannoOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).setBase(new Lazy() {
      // The base is evaluated against the decorated annoOccursConstraint node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // annoOccursConstraint, like inhOccursConstraint, takes its base from child 5 alone.
        return context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // inhSubsetConstraint's errors slot gets the same null check.
    if (PinhSubsetConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      // The CAerrors object is created with Constraint's errors index, 4.
      PinhSubsetConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute) PinhSubsetConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).setBase(new Lazy() {
      // The base is evaluated against the decorated inhSubsetConstraint node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // inhSubsetConstraint's base is child 0's errors followed by child 2's. With none from
        // child 0 and one from child 2, the base holds that single error.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
      }
    });

    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:uniqueRefDefaultTypeExpr
    // The type under the reference is read in the same grammar, settings and environments.
    PuniqueRefDefaultTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      // uniqueRefDefaultTypeExpr hands each of its own TypeExpr inherited values, unchanged, to
      // its TypeExpr child 1, so source and target use the same constant.
      public final Object eval(final DecoratedNode context) {
        // grammarName is slot 0 on both sides.
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // config, slot 1, is copied by this production alone among the equations in this class.
    PuniqueRefDefaultTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // env is slot 2 on both sides.
    PuniqueRefDefaultTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // flowEnv is slot 3 on both sides.
    PuniqueRefDefaultTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // The errors, aliases and type variables written in the type under the reference are those of
    // the reference type.
    if (PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      // Each of uniqueRefDefaultTypeExpr's four collection slots is created if empty and then
      // given child 1's value of the same attribute as its base.
      PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      // The base is evaluated against the decorated uniqueRefDefaultTypeExpr node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is child 1's errors, TypeExpr synthesized slot 7.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // mentionedAliases, slot 5, gets the same create-if-empty check.
    if (PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      // mentionedAliases uses this grammar's CAmentionedAliases class rather than langutil's
      // CAerrors.
      PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAmentionedAliases(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      // The base is evaluated against the decorated uniqueRefDefaultTypeExpr node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is child 1's mentionedAliases.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // lexicalTypeVariables, slot 4, gets the same create-if-empty check.
    if (PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      // CAlexicalTypeVariables holds this production's lexicalTypeVariables collection.
      PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      // The base is evaluated against the decorated uniqueRefDefaultTypeExpr node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is child 1's lexicalTypeVariables.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // lexicalTyVarKinds, slot 3, gets the same create-if-empty check.
    if (PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      // CAlexicalTyVarKinds holds this production's lexicalTyVarKinds collection.
      PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) PuniqueRefDefaultTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      // The base is evaluated against the decorated uniqueRefDefaultTypeExpr node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is child 1's lexicalTyVarKinds.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:typeAppTypeExpr
    // The arguments are read in the same grammar and environments as the application.
    PtypeAppTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      // typeAppTypeExpr's child 1 is a BracketedTypeExprs. Its grammarName, slot 0 there, comes
      // from the application's grammarName, slot 0 on TypeExpr.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // env goes from TypeExpr slot 2 to BracketedTypeExprs slot 1.
    PtypeAppTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // flowEnv goes from TypeExpr slot 3 to BracketedTypeExprs slot 2.
    PtypeAppTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // The errors and type variables written in the arguments are those of the application; ty's
    // are given by the production itself and by appTypeExpr.
    if (PtypeAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      // typeAppTypeExpr's errors object is created here only if no grammar has yet placed one.
      PtypeAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) PtypeAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      // The base is evaluated against the decorated typeAppTypeExpr node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is child 1's errors, BracketedTypeExprs synthesized slot 6.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    });
    // lexicalTypeVariables gets the same create-if-empty check.
    if (PtypeAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      // The collection object is created with TypeExpr's lexicalTypeVariables index, 4.
      PtypeAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) PtypeAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      // The base is evaluated against the decorated typeAppTypeExpr node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is child 1's lexicalTypeVariables, slot 2 on BracketedTypeExprs.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    });
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:aliasAppTypeExpr
    // The arguments are read in the same grammar and environments as the application.
    PaliasAppTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      // aliasAppTypeExpr copies the same three values as typeAppTypeExpr to its BracketedTypeExprs
      // child 1; this is grammarName.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // env goes from TypeExpr slot 2 to BracketedTypeExprs slot 1.
    PaliasAppTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // flowEnv goes from TypeExpr slot 3 to BracketedTypeExprs slot 2.
    PaliasAppTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // The arguments stand for the alias's type variables, so a type variable written as one has
    // the kind of its position in the alias.
    PaliasAppTypeExpr.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
      // Unlike the plain copies, this equation computes a value from child 0.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Child 0 is read as stored and cast to DecoratedNode. Its lookupType is a decorated
        // QNameLookup whose dcl, a TypeDclInfo, is decorated here with no inherited values so its
        // kindrep can be read. That Kind is decorated the same way to read argKinds, and the
        // resulting list becomes child 1's appArgKinds.
        return ((common.Decorable) ((common.Decorable) ((DecoratedNode) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
      }
    };
    // The errors, type variables and their kinds written in the arguments are those of the
    // application.
    if (PaliasAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      // aliasAppTypeExpr's errors object is created only if the slot is still empty.
      PaliasAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) PaliasAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      // The base is evaluated against the decorated aliasAppTypeExpr node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is child 1's errors, BracketedTypeExprs slot 6.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    });
    // lexicalTypeVariables gets the same create-if-empty check.
    if (PaliasAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      // The collection object is created with TypeExpr's lexicalTypeVariables index, 4.
      PaliasAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) PaliasAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      // The base is evaluated against the decorated aliasAppTypeExpr node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is child 1's lexicalTypeVariables, BracketedTypeExprs slot 2.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    });
    // lexicalTyVarKinds gets the same create-if-empty check.
    if (PaliasAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      // The collection object is created with TypeExpr's lexicalTyVarKinds index, 3.
      PaliasAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) PaliasAppTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
      // The base is evaluated against the decorated aliasAppTypeExpr node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // BracketedTypeExprs has no lexicalTyVarKinds occurrence, so the base reads
        // appLexicalTyVarKinds, synthesized slot 0 there, from the child given appArgKinds above.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
      }
    });

    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:namedTypeListCons
    // A named argument is a value, so its type must have kind *. namedTypeListSingle forwards here.
    PnamedTypeListCons.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      // errorsKindStar of namedTypeListCons is a plain equation written straight into the slot,
      // not a collection.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Appends child 2's errorsKindStar, from a TypeExpr, to child 3's, from the rest of the
        // NamedTypeExprs. If child 2 uses the TypeExpr default and has kind *, the left side is
        // empty and the result is the rest's list alone.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
      }
    };

    // Copies of the grammar name and environments a signature hands the types written in it.
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:signatureNamed
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_l][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      // signatureNamed copies grammarName, env and flowEnv from the Signature to each of its three
      // children: the SignatureLHS at i_l, the TypeExprs at i_list and the NamedTypeExprs at
      // i_namedList.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // grammarName is inherited slot 1 on TypeExprs but slot 0 on Signature, so the two constants
    // differ.
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_list][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // grammarName is inherited slot 0 on NamedTypeExprs.
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_namedList][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // env goes from Signature slot 1 to SignatureLHS slot 1.
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_l][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // env goes to TypeExprs slot 2.
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_list][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // env goes to NamedTypeExprs slot 1.
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_namedList][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // flowEnv goes from Signature slot 2 to SignatureLHS slot 2.
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_l][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // flowEnv goes to TypeExprs slot 3.
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_list][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // flowEnv goes to NamedTypeExprs slot 2.
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_namedList][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:signatureOnlyNamed
    PsignatureOnlyNamed.childInheritedAttributes[PsignatureOnlyNamed.i_l][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      // signatureOnlyNamed has no TypeExprs child to copy to; only i_l and i_namedList get values.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // grammarName goes to the NamedTypeExprs child.
    PsignatureOnlyNamed.childInheritedAttributes[PsignatureOnlyNamed.i_namedList][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // env goes to the SignatureLHS child.
    PsignatureOnlyNamed.childInheritedAttributes[PsignatureOnlyNamed.i_l][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // env goes to the NamedTypeExprs child.
    PsignatureOnlyNamed.childInheritedAttributes[PsignatureOnlyNamed.i_namedList][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // flowEnv goes to the SignatureLHS child.
    PsignatureOnlyNamed.childInheritedAttributes[PsignatureOnlyNamed.i_l][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // flowEnv goes to the NamedTypeExprs child.
    PsignatureOnlyNamed.childInheritedAttributes[PsignatureOnlyNamed.i_namedList][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:signatureEmptyRhs
    PsignatureEmptyRhs.childInheritedAttributes[PsignatureEmptyRhs.i_l][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      // signatureEmptyRhs copies the three values to i_l alone; this one is grammarName.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // env goes to the SignatureLHS child.
    PsignatureEmptyRhs.childInheritedAttributes[PsignatureEmptyRhs.i_l][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // flowEnv goes to the SignatureLHS child.
    PsignatureEmptyRhs.childInheritedAttributes[PsignatureEmptyRhs.i_l][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:namedTypeListCons
    PnamedTypeListCons.childInheritedAttributes[PnamedTypeListCons.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      // namedTypeListCons copies grammarName, env and flowEnv from its own NamedTypeExprs values
      // to the TypeExpr at i_t and to the rest of the list at i_list.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
    };
    // The rest of the list gets the same attribute's value, so the values reach every element of a
    // longer list one link at a time.
    PnamedTypeListCons.childInheritedAttributes[PnamedTypeListCons.i_list][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
    };
    // env goes to the TypeExpr at i_t.
    PnamedTypeListCons.childInheritedAttributes[PnamedTypeListCons.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
    };
    // env goes to the rest of the list.
    PnamedTypeListCons.childInheritedAttributes[PnamedTypeListCons.i_list][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
    };
    // flowEnv goes to the TypeExpr at i_t.
    PnamedTypeListCons.childInheritedAttributes[PnamedTypeListCons.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
    };
    // flowEnv goes to the rest of the list.
    PnamedTypeListCons.childInheritedAttributes[PnamedTypeListCons.i_list][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:namedTypeListSingle
    PnamedTypeListSingle.childInheritedAttributes[PnamedTypeListSingle.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      // namedTypeListSingle copies the three values to its one TypeExpr at i_t; this one is
      // grammarName.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
    };
    // env goes to the TypeExpr at i_t.
    PnamedTypeListSingle.childInheritedAttributes[PnamedTypeListSingle.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
    };
    // flowEnv goes to the TypeExpr at i_t.
    PnamedTypeListSingle.childInheritedAttributes[PnamedTypeListSingle.i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
    };

    // The errors, type variables, their kinds and the aliases written in the types of a signature are
    // the signature's, and so those of the function type it is written in.
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:signatureNamed
    // A signature applies no constructor to its types, so no position gives a type variable written
    // alone a kind.
    PsignatureNamed.childInheritedAttributes[PsignatureNamed.i_list][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      // appArgKinds of the TypeExprs child is a constant that does not read the context.
      public final Object eval(final DecoratedNode context) {
        // ConsCell.nil is the empty list.
        return ConsCell.nil;
      }
    };
    // signatureNamed's errors slot is created if empty and then given a piece rather than a base.
    if (PsignatureNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) {
      // The CAerrors object is created with Signature's errors index, 1.
      PsignatureNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
    }
    ((common.CollectionAttribute) PsignatureNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() {
      // The piece is evaluated against the decorated signatureNamed node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds child 0's errors followed by child 2's and then child 4's. The inner append is
        // wrapped in a Thunk, so it is computed only when needed. Result-type errors [r], list
        // errors [] and named errors [n] give [r, n].
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null); } })}, null);
      }
    });
    // lexicalTypeVariables of signatureNamed is a plain Lazy written into the slot, replacing
    // whatever was there, not a collection.
    PsignatureNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Same nesting as errors: the SignatureLHS's variables first, then the TypeExprs', then
        // the NamedTypeExprs'.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null); } })}, null);
      }
    };
    // lexicalTyVarKinds nests the same way, but from the TypeExprs child it reads
    // appLexicalTyVarKinds, slot 8 there.
    PsignatureNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The middle operand is child 2's appLexicalTyVarKinds; child 0's and child 4's
        // lexicalTyVarKinds surround it.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_SignatureLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null); } })}, null);
      }
    };
    // mentionedAliases of signatureNamed is also a plain equation.
    PsignatureNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's aliases come first, then child 2's and child 4's appended in the inner thunk.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_SignatureLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null); } })}, null);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:signatureOnlyNamed
    if (PsignatureOnlyNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) {
      // The CAerrors object is created with Signature's errors index, 1.
      PsignatureOnlyNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
    }
    ((common.CollectionAttribute) PsignatureOnlyNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() {
      // The piece is evaluated against the decorated signatureOnlyNamed node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // signatureOnlyNamed appends only child 0's and child 3's errors. With two operands there
        // is no nested thunk.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
      }
    });
    // lexicalTypeVariables of signatureOnlyNamed is a plain equation.
    PsignatureOnlyNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's variables followed by child 3's.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
      }
    };
    // lexicalTyVarKinds of signatureOnlyNamed is a plain equation.
    PsignatureOnlyNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's kinds followed by child 3's. Both children have a lexicalTyVarKinds
        // occurrence, so no appLexicalTyVarKinds is involved.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_SignatureLHS), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
      }
    };
    // mentionedAliases of signatureOnlyNamed is a plain equation.
    PsignatureOnlyNamed.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's aliases followed by child 3's.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_SignatureLHS), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:signatureEmptyRhs
    if (PsignatureEmptyRhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) {
      // The CAerrors object is created with Signature's errors index, 1.
      PsignatureEmptyRhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
    }
    ((common.CollectionAttribute) PsignatureEmptyRhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() {
      // The piece is evaluated against the decorated signatureEmptyRhs node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // signatureEmptyRhs's piece is child 0's errors, unchanged.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS);
      }
    });
    // lexicalTypeVariables of signatureEmptyRhs is a plain equation.
    PsignatureEmptyRhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // It is child 0's lexicalTypeVariables, SignatureLHS slot 3.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS);
      }
    };
    // lexicalTyVarKinds of signatureEmptyRhs is a plain equation.
    PsignatureEmptyRhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // It is child 0's lexicalTyVarKinds, SignatureLHS slot 4.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_SignatureLHS);
      }
    };
    // mentionedAliases of signatureEmptyRhs is a plain equation.
    PsignatureEmptyRhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // It is child 0's mentionedAliases, SignatureLHS slot 5.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_SignatureLHS);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:presentSignatureLhs
    PpresentSignatureLhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      // presentSignatureLhs passes its TypeExpr child 0's values straight up. errors is a plain
      // equation here because SignatureLHS keeps no collection object for it.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's errors, TypeExpr slot 7.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // lexicalTypeVariables of presentSignatureLhs.
    PpresentSignatureLhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's lexicalTypeVariables, TypeExpr slot 4.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // lexicalTyVarKinds of presentSignatureLhs.
    PpresentSignatureLhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's lexicalTyVarKinds, TypeExpr slot 3.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // mentionedAliases of presentSignatureLhs.
    PpresentSignatureLhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's mentionedAliases, TypeExpr slot 5.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:missingSignatureLhs
    // A result type left out writes nothing.
    PmissingSignatureLhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      // missingSignatureLhs reads nothing from the context; each of its four values is the empty
      // list.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No errors.
        return ConsCell.nil;
      }
    };
    // lexicalTypeVariables of missingSignatureLhs.
    PmissingSignatureLhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No type variables.
        return ConsCell.nil;
      }
    };
    // lexicalTyVarKinds of missingSignatureLhs.
    PmissingSignatureLhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No kinds.
        return ConsCell.nil;
      }
    };
    // mentionedAliases of missingSignatureLhs.
    PmissingSignatureLhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No aliases.
        return ConsCell.nil;
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:namedTypeListCons
    PnamedTypeListCons.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      // errors of namedTypeListCons is a plain equation.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 2's errors followed by child 3's, the rest of the list. A list of three named
        // types therefore yields its errors in written order.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
      }
    };
    // lexicalTypeVariables of namedTypeListCons.
    PnamedTypeListCons.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 2's variables followed by the rest's.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
      }
    };
    // lexicalTyVarKinds of namedTypeListCons.
    PnamedTypeListCons.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 2's kinds followed by the rest's.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
      }
    };
    // mentionedAliases of namedTypeListCons.
    PnamedTypeListCons.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 2's aliases followed by the rest's.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:namedTypeListNone
    PnamedTypeListNone.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      // namedTypeListNone ends the list, so each of its four values is the empty list, and
      // appending it adds nothing.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No errors.
        return ConsCell.nil;
      }
    };
    // lexicalTypeVariables of namedTypeListNone.
    PnamedTypeListNone.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No type variables.
        return ConsCell.nil;
      }
    };
    // lexicalTyVarKinds of namedTypeListNone.
    PnamedTypeListNone.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No kinds.
        return ConsCell.nil;
      }
    };
    // mentionedAliases of namedTypeListNone.
    PnamedTypeListNone.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_NamedTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No aliases.
        return ConsCell.nil;
      }
    };
    // The aliases written in a list of types are those written in its elements.
    PtypeListCons.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      // mentionedAliases of typeListCons is a plain equation.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's aliases first, then the rest's. For [A] and [B, C] the result is [A, B, C].
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs)}, null);
      }
    };
    // typeListSingle has one element, so its aliases are child 0's.
    PtypeListSingle.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 0's mentionedAliases, TypeExpr slot 5.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    // typeListConsMissing writes no type of its own, so its aliases are those of child 1, the rest
    // of the list.
    PtypeListConsMissing.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 1's mentionedAliases, TypeExprs slot 9.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // typeListSingleMissing's only element is missing, so it mentions no alias.
    PtypeListSingleMissing.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The empty list.
        return ConsCell.nil;
      }
    };

    // Initializing production attribute definitions for prod silver:compiler:definition:type:syntax:typeListConsMissing
    // The rest of the list is looked up in the same grammar and environments.
    PtypeListConsMissing.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      // typeListConsMissing passes its own TypeExprs values unchanged to child 1, so source and
      // target use the same constants; grammarName is slot 1 on both.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // grammarName is read from the typeListConsMissing node.
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // env is slot 2 on both sides.
    PtypeListConsMissing.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // env is read from the typeListConsMissing node.
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // flowEnv is slot 3 on both sides.
    PtypeListConsMissing.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // flowEnv is read from the typeListConsMissing node.
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // A missing argument writes no type, so these are those of the rest of the list.
    PtypeListConsMissing.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      // errorsKindStar of typeListConsMissing.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 1's errorsKindStar, TypeExprs slot 1.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // lexicalTypeVariables of typeListConsMissing.
    PtypeListConsMissing.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 1's lexicalTypeVariables, TypeExprs slot 6.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // errorsTyVars of typeListConsMissing.
    PtypeListConsMissing.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 1's errorsTyVars, TypeExprs slot 7.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };
    // appLexicalTyVarKinds of typeListConsMissing.
    PtypeListConsMissing.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 1's appLexicalTyVarKinds, TypeExprs slot 8.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    };

    // The errors of the rest of the list are those of the list.
    if (PtypeListConsMissing.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] == null) {
      // The CAerrors object is created with TypeExprs' errors index, 4, only if the slot is still
      // empty.
      PtypeListConsMissing.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
    }
    ((common.CollectionAttribute) PtypeListConsMissing.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs]).setBase(new Lazy() {
      // The base is evaluated against the decorated typeListConsMissing node.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // child 1's errors, TypeExprs slot 4.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
    });

    // Defaults for the constraints that do not say otherwise: an occurs constraint declares no
    // instance and a subset constraint no occurrence, and a constraint that writes no type variable
    // alone gives no kinds.
    NConstraint.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      // defs defaults to the empty list for Constraint productions that give no equation of their
      // own.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No definitions.
        return ConsCell.nil;
      }
    };
    // occursDefs defaults to the empty list.
    NConstraint.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No occurrence definitions.
        return ConsCell.nil;
      }
    };
    // lexicalTyVarKinds defaults to the empty list.
    NConstraint.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No kinds.
        return ConsCell.nil;
      }
    };

    // Defaults for the type expressions that do not say otherwise: they write no type variables and
    // mention no aliases, and their free variables are those of the type they stand for.
    NTypeExpr.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      // errors also defaults to the empty list for TypeExpr productions that give none; the three
      // productions above that keep a CAerrors object use it instead.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No errors.
        return ConsCell.nil;
      }
    };
    // mentionedAliases default, TypeExpr slot 5.
    NTypeExpr.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No aliases.
        return ConsCell.nil;
      }
    };
    // lexicalTypeVariables default, TypeExpr slot 4.
    NTypeExpr.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No type variables.
        return ConsCell.nil;
      }
    };
    // lexicalTyVarKinds default, TypeExpr slot 3.
    NTypeExpr.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No kinds.
        return ConsCell.nil;
      }
    };
    // freeVariables default, TypeExpr slot 0, computed from this node's own typerep.
    NTypeExpr.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The Type in typerep is decorated with this node as parent and no inherited values
        // (null), and its freeVariables is returned.
        return ((common.Decorable)context.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    };
    // Where only a type variable may be written, any other type expression is an error; the type
    // variable productions say there is none.
    NTypeExpr.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      // errorsTyVars default, TypeExpr slot 2.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Returns a one-element list holding one err. Its location comes from the term this node
        // decorates, and its message is the unparse text with a fixed suffix. For unparse
        // "List<a>" the message is "List<a> is not permitted here, only type variables are". Both
        // parts are thunks, computed only when read.
        return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new silver.langutil.Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(((StringCatter)context.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + " is not permitted here, only type variables are"); } })), ConsCell.nil);
      }
    };
    // A type expression where a type of values is expected must have kind *, as Pair<Integer String>
    // has and Pair alone has not.
    NTypeExpr.defaultSynthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      // errorsKindStar default, TypeExpr slot 1.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates typerep with no inherited values and tests whether its kindrep is a PstarKind.
        // If it is, the result is the empty list. Otherwise it is a one-element list whose message
        // joins the unparse text, prettyKind of that kind, and ", but kind * is expected here".
        // typerep is decorated a second time inside the message thunk, only when the message is
        // read.
        return ((common.Decorable)context.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type) instanceof silver.compiler.definition.type.PstarKind ? ConsCell.nil : silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new silver.langutil.Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(((StringCatter)context.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + " has kind " + silver.compiler.definition.type.PprettyKind.invoke(new OriginContext(context.getNode(), null), ((common.Decorable)context.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type)).toString() + ", but kind * is expected here"); } })), ConsCell.nil);
      }
    };

    // Initializing terminal Integer_tkwd
    RTTIManager.registerTerminal(TInteger_tkwd.terminalton);

    // Initializing terminal Subset_kwd
    RTTIManager.registerTerminal(TSubset_kwd.terminalton);

    // Initializing terminal TypeError_kwd
    RTTIManager.registerTerminal(TTypeError_kwd.terminalton);

    // Initializing terminal UniqueDecorated_tkwd
    RTTIManager.registerTerminal(TUniqueDecorated_tkwd.terminalton);

  }
}
