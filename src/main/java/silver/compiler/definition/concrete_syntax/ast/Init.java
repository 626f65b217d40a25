/*
 * Sets up the run-time tables for this grammar's concrete-syntax tree types. While the class
 * loads, it hands out attribute slot numbers from public per-nonterminal and per-production
 * counters, in source order, so every index constant is fixed before any of the three public
 * phases runs. initAllStatics, init and postInit each walk the same five dependency grammars
 * behind their own run-once flag. init writes attribute names into the occurs tables, lets the
 * dependencies run their init, then installs production definitions, nonterminal defaults and
 * registrations with RTTIManager. postInit registers each name-to-slot occurrence after every
 * dependency has finished its own postInit.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:definition:concrete_syntax:ast: the declarations of a parser's
 * concrete syntax and the checks made on their modifiers. This class numbers the attribute slots
 * of its nonterminals and productions, and its three phases fill their tables and register them.
 */
public class Init {
  /**
   * The flag is static and belongs to initAllStatics alone; init and postInit keep their own, so
   * finishing one phase never marks another as done, and each phase can be entered for the first
   * time even if an earlier one was never called.
   */
  private static boolean preInit = false;
  /**
   * Calling this static method first loads and initializes the class, which runs every field
   * initializer below, so the counters and index constants already hold their final values when
   * the body starts; the body itself only reaches the dependency grammars.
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
    silver.regex.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    // When this returns, each listed grammar has either run its initAllStatics or was already
    // inside it further up a cycle, in which case its call here returned at once and its setup may
    // still be unfinished.
    silver.compiler.definition.type.Init.initAllStatics();
  }
  /**
   * Separate from preInit: nothing in init checks that initAllStatics ran first.
   */
  private static boolean init = false;
  /**
   * Works in three steps whose order matters: the name tables are filled from slot constants that
   * are already fixed, the dependencies run their own init, and only then are this grammar's
   * productions given their definitions and registered.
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
    // Reached only after this grammar's own name tables are written, so those writes never wait on
    // a dependency's init.
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.regex.Init.init();
    silver.compiler.definition.env.Init.init();
    // type is the last dependency; once it returns, each of the five has run its init or is
    // partway through it higher on the call stack.
    silver.compiler.definition.type.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  /**
   * Own flag for postInit; a repeated call, or one reached through a cycle among grammars, returns
   * before any registration is made, so each occurrence below is registered at most once per
   * loading of the class.
   */
  private static boolean postInit = false;
  /**
   * The third argument of each registerOccurs call is the same constant used in
   * setupInheritedAttributes, so the slot a name is registered under here matches the slot whose
   * occurs entry carries that name.
   */
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.regex.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:definition:concrete_syntax:ast:allNonterminals", silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:definition:concrete_syntax:ast:allTerminals", silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    // dominatingTerminals is synthesized slot 2; SyntaxRoot gets no inherited slot from this
    // class.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:definition:concrete_syntax:ast:dominatingTerminals", silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    // On SyntaxLexerClassModifier, className is inherited slot 0 and cstEnv inherited slot 1,
    // while superClassContribs is synthesized slot 0, so index 0 appears twice on one nonterminal
    // without clashing.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:className", silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
    // cstEnv is inherited slot 1 on SyntaxLexerClassModifier but slot 0 on
    // SyntaxLexerClassModifiers, where its constant was declared before className.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:superClassContribs", silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
    // componentGrammarMarkingTerminals, cstEnv, subClasses and terminalName hold inherited slots 0
    // to 3 on SyntaxTerminalModifier, in the order their constants are declared, not the order of
    // these calls.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals", silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:subClasses", silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:terminalName", silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    // cstErrors, dominates_ and prefixSeperatorToApply take synthesized slots 0, 1 and 2 on
    // SyntaxTerminalModifier; marking and prefixSeperator, declared later in the field list,
    // continue at 3 and 4.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:dominates_", silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    // prefixSeperatorToApply and prefixSeperator are two separate attributes on
    // SyntaxTerminalModifier, at synthesized slots 2 and 4.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:prefixSeperatorToApply", silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
    // nonterminalName belongs to silver:compiler:definition:core, yet its slot here, inherited 1
    // on SyntaxNonterminalModifier, comes from this grammar's counter, because slots are counted
    // per nonterminal rather than per attribute.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier", "silver:compiler:definition:core:nonterminalName", silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
    // customLayout is synthesized slot 1 on SyntaxNonterminalModifier, after cstErrors at 0.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier", "silver:compiler:definition:concrete_syntax:ast:customLayout", silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
    // containingGrammar is inherited slot 0 on SyntaxDcl and inherited slot 1 on Syntax.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:containingGrammar", silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:prefixSeperator", silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    // fullName is named from the env grammar but sits at synthesized slot 1 on SyntaxDcl, right
    // after prefixSeperator at 0.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    // marking is synthesized slot 0 on SyntaxTerminalModifiers but slot 3 on
    // SyntaxTerminalModifier, so a lookup needs both the nonterminal and the attribute name to
    // find the index.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:definition:concrete_syntax:ast:marking", silver_compiler_definition_concrete_syntax_ast_marking__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
    // cstEnv is inherited slot 0 on Syntax, 1 on SyntaxDcl, 0 on SyntaxTerminalModifiers and 1 on
    // SyntaxTerminalModifier.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:containingGrammar", silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    // cstDcls is synthesized slot 0 on Syntax and slot 2 on SyntaxDcl.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:cstDcls", silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    // allTerminals is synthesized slot 1 on Syntax, 3 on SyntaxDcl and 1 on SyntaxRoot; the equal
    // numbers on Syntax and SyntaxRoot come from separate counters and are unrelated.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:allTerminals", silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:allNonterminals", silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    // cstEnv gets inherited slot 1 on SyntaxDcl because containingGrammar took slot 0 from the
    // same counter earlier in the field list.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstDcls", silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:allTerminals", silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:allNonterminals", silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:definition:concrete_syntax:ast:prefixSeperator", silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
    // On SyntaxTerminalModifier, marking is synthesized slot 3 and prefixSeperator slot 4, after
    // the three synthesized attributes registered earlier.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:marking", silver_compiler_definition_concrete_syntax_ast_marking__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:prefixSeperator", silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    // subClasses is inherited slot 2 on Syntax, SyntaxDcl, SyntaxTerminalModifiers and
    // SyntaxTerminalModifier, each reached by a separate counter that happens to arrive at the
    // same number.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:subClasses", silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    // componentGrammarMarkingTerminals is inherited slot 3 on Syntax, SyntaxDcl and
    // SyntaxTerminalModifiers, but slot 0 on SyntaxTerminalModifier, where it is the first
    // inherited constant declared.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals", silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    // classTerminalContribs is synthesized slot 3 on Syntax and slot 5 on SyntaxDcl, each the next
    // free synthesized slot when its constant was declared.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:classTerminalContribs", silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:subClasses", silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals", silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:classTerminalContribs", silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
    // terminalName is inherited slot 1 on SyntaxTerminalModifiers and slot 3 on
    // SyntaxTerminalModifier.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:definition:concrete_syntax:ast:terminalName", silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:definition:concrete_syntax:ast:subClasses", silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals", silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
    // dominates_ is synthesized slot 2 on SyntaxTerminalModifiers and slot 1 on
    // SyntaxTerminalModifier.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:definition:concrete_syntax:ast:dominates_", silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
    // cstErrors is the last synthesized slot taken on SyntaxDcl (6), Syntax (4), SyntaxRoot (3)
    // and SyntaxTerminalModifiers (3), while on SyntaxTerminalModifier it is slot 0.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    // The two modifier-list nonterminals here start their own counters at 0: on
    // SyntaxNonterminalModifiers cstEnv and nonterminalName are inherited 0 and 1 and cstErrors is
    // synthesized 0; on SyntaxLexerClassModifiers cstEnv and className are inherited 0 and 1.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers", "silver:compiler:definition:core:nonterminalName", silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
    // Only nonterminal occurrences are registered here; the production locals numbered in this
    // class are recorded only through occurs_local in setupInheritedAttributes.
    RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers", "silver:compiler:definition:concrete_syntax:ast:className", silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__Syntax = 0;
  /**
   * Each counter starts at 0 and grows by one for every index constant that takes from it, and
   * postfix ++ hands out the value from before the increment. Keeping these declarations above the
   * index constants matters: static initializers run in source order, so each counter is set to 0
   * before any slot is taken from it.
   */
  public static int count_syn__ON__Syntax = 0;
  public static int count_inh__ON__SyntaxDcl = 0;
  /**
   * On SyntaxDcl this class takes seven synthesized slots, 0 to 6, and four inherited ones, 0 to
   * 3, spread over three separate groups of field declarations.
   */
  public static int count_syn__ON__SyntaxDcl = 0;
  public static int count_inh__ON__SyntaxRoot = 0;
  /**
   * This class takes four synthesized slots on SyntaxRoot and no inherited ones, so the inherited
   * counter above gets nothing from this class.
   */
  public static int count_syn__ON__SyntaxRoot = 0;
  public static int count_inh__ON__SyntaxTerminalModifiers = 0;
  /**
   * SyntaxTerminalModifiers gets four synthesized slots from this class (marking, prefixSeperator,
   * dominates_ and cstErrors at 0 to 3) and four inherited ones.
   */
  public static int count_syn__ON__SyntaxTerminalModifiers = 0;
  public static int count_inh__ON__SyntaxTerminalModifier = 0;
  /**
   * SyntaxTerminalModifier ends with five synthesized slots from this class, 0 to 4, and four
   * inherited.
   */
  public static int count_syn__ON__SyntaxTerminalModifier = 0;
  public static int count_inh__ON__SyntaxNonterminalModifier = 0;
  /**
   * SyntaxNonterminalModifier gets two slots of each kind from this class.
   */
  public static int count_syn__ON__SyntaxNonterminalModifier = 0;
  public static int count_inh__ON__SyntaxLexerClassModifier = 0;
  /**
   * SyntaxLexerClassModifier gets two inherited slots and one synthesized slot from this class.
   */
  public static int count_syn__ON__SyntaxLexerClassModifier = 0;
  public static int count_inh__ON__SyntaxProductionModifiers = 0;
  /**
   * No constant in this class takes a slot from either SyntaxProductionModifiers counter, so both
   * stay at 0 here, though the nonterminal is still registered in
   * initProductionAttributeDefinitions.
   */
  public static int count_syn__ON__SyntaxProductionModifiers = 0;
  public static int count_inh__ON__SyntaxNonterminalModifiers = 0;
  /**
   * SyntaxNonterminalModifiers gets two inherited slots and one synthesized slot from this class.
   */
  public static int count_syn__ON__SyntaxNonterminalModifiers = 0;
  public static int count_inh__ON__SyntaxLexerClassModifiers = 0;
  /**
   * SyntaxLexerClassModifiers gets two inherited slots and no synthesized slot from this class.
   */
  public static int count_syn__ON__SyntaxLexerClassModifiers = 0;
  /**
   * The per-production counters number local attributes. Of those listed, only syntaxProduction,
   * lexerClassExtends, ntLayout, termDominates and termUsePrefixSeperatorFor have locals numbered
   * in this class; the rest stay at 0 here.
   */
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilSyntax = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consSyntax = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxTerminal = 0;
  /**
   * One local, lhsRef, takes slot 0.
   */
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot = 0;
  /**
   * One local, superRefs, takes slot 0.
   */
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends = 0;
  /**
   * One local takes slot 0 here.
   */
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout = 0;
  /**
   * Two locals, allDoms and domRefs, take slots 0 and 1.
   */
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates = 0;
  /**
   * Three locals take slots 0 to 2: allTerms, termRefs and
   * TerminalModifiers_sv_225_2_distinctSepTermRefs.
   */
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lookupStrings = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consTerminalMod = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilTerminalMod = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilProductionMod = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxNonterminal = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxLexerClass = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termMarking = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrefixSeperator = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consNonterminalMod = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilNonterminalMod = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consLexerClassMod = 0;
  public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilLexerClassMod = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:definition:concrete_syntax:ast:SyntaxRoot. Synthesized and
   * inherited attributes are numbered separately.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
  /**
   * The value comes from an increment, not a literal, so this field is not a compile-time
   * constant; other classes read it at run time instead of copying a number into their own code,
   * and a renumbering here reaches them when they next load.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
  public static final int silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
  /**
   * Occurrences on silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier.
   * Synthesized and inherited attributes are numbered separately.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
  /**
   * cstEnv is declared after className and takes the next inherited slot on
   * SyntaxLexerClassModifier, 1; swapping the two lines would swap their slots, and the table
   * writes and registrations, which use the constants, would follow.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
  /**
   * superClassContribs is the only synthesized slot this class numbers on
   * SyntaxLexerClassModifier, slot 0.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
  /**
   * Occurrences on silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier.
   * Synthesized and inherited attributes are numbered separately.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
  public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
  public static final int silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
  public static final int silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
  public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
  public static final int silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
  /**
   * prefixSeperatorToApply is synthesized slot 2 on SyntaxTerminalModifier, after cstErrors 0 and
   * dominates_ 1.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
  /**
   * Occurrences on silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier.
   * Synthesized and inherited attributes are numbered separately.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_inh__ON__SyntaxNonterminalModifier++;
  /**
   * nonterminalName takes inherited slot 1, after cstEnv at 0.
   */
  public static final int silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_inh__ON__SyntaxNonterminalModifier++;
  public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_syn__ON__SyntaxNonterminalModifier++;
  /**
   * customLayout is synthesized slot 1, after cstErrors at 0.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_syn__ON__SyntaxNonterminalModifier++;
  /**
   * Occurrences on silver:compiler:definition:concrete_syntax:ast:SyntaxDcl. Synthesized and
   * inherited attributes are numbered separately.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
  /**
   * prefixSeperator is the first synthesized constant on SyntaxDcl, slot 0.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
  /**
   * fullName takes synthesized slot 1 on SyntaxDcl; cstDcls picks up at 2 in the later group.
   */
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
  /**
   * Occurrences on silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers.
   * Synthesized and inherited attributes are numbered separately.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_marking__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = count_syn__ON__SyntaxTerminalModifiers++;
  /**
   * Further occurrences on Syntax, SyntaxDcl, SyntaxTerminalModifiers and SyntaxTerminalModifier:
   * what the syntax hands down to its declarations and their modifiers (the environment of
   * declarations, the containing grammar, the lexer classes and marking terminals), and what the
   * declarations and modifiers give up.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_inh__ON__Syntax++;
  /**
   * On Syntax, cstEnv took inherited slot 0 on the line above, so containingGrammar gets 1.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_inh__ON__Syntax++;
  /**
   * cstDcls is the first synthesized slot on Syntax, 0.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_syn__ON__Syntax++;
  public static final int silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_syn__ON__Syntax++;
  public static final int silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_syn__ON__Syntax++;
  /**
   * subClasses is inherited slot 2 on Syntax, even though cstDcls, allTerminals and
   * allNonterminals were declared between it and containingGrammar, since those three draw on the
   * synthesized counter.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_inh__ON__Syntax++;
  public static final int silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_inh__ON__Syntax++;
  /**
   * classTerminalContribs is synthesized slot 3 on Syntax, after cstDcls, allTerminals and
   * allNonterminals.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_syn__ON__Syntax++;
  public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
  public static final int silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
  public static final int silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
  public static final int silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
  public static final int silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
  public static final int silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
  /**
   * classTerminalContribs is synthesized slot 5 on SyntaxDcl, after prefixSeperator, fullName,
   * cstDcls, allTerminals and allNonterminals.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
  public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = count_syn__ON__SyntaxTerminalModifiers++;
  /**
   * cstEnv is inherited slot 0 on SyntaxTerminalModifiers, the first inherited constant for it;
   * terminalName, subClasses and componentGrammarMarkingTerminals follow at 1 to 3.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = count_inh__ON__SyntaxTerminalModifiers++;
  public static final int silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = count_inh__ON__SyntaxTerminalModifiers++;
  public static final int silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = count_inh__ON__SyntaxTerminalModifiers++;
  public static final int silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = count_inh__ON__SyntaxTerminalModifiers++;
  /**
   * dominates_ is synthesized slot 2 on SyntaxTerminalModifiers, after marking 0 and
   * prefixSeperator 1.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = count_syn__ON__SyntaxTerminalModifiers++;
  /**
   * marking continues the synthesized numbering of SyntaxTerminalModifier at 3, after the three
   * constants declared in its first group.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_marking__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
  public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
  /**
   * Local slots come from per-production counters: lhsRef is slot 0 of syntaxProduction.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_lhsRef__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction = count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction++;
  /**
   * superRefs is local slot 0 of lexerClassExtends.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends = count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends++;
  /**
   * The only local numbered on ntLayout, slot 0.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_2_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout = count_local__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout++;
  public static final int silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates++;
  /**
   * domRefs follows allDoms on termDominates and takes local slot 1.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates++;
  public static final int silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor++;
  public static final int silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor++;
  /**
   * Third local of termUsePrefixSeperatorFor, slot 2, after allTerms 0 and termRefs 1.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor++;
  /**
   * The errors of the concrete syntax, gathered from the modifiers up to the root, and what the
   * nonterminal and lexer class declarations hand down to their modifiers.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = count_syn__ON__SyntaxTerminalModifiers++;
  /**
   * cstErrors on SyntaxDcl is synthesized slot 6, the last one this class numbers there.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
  public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_syn__ON__Syntax++;
  /**
   * cstErrors is synthesized slot 3 on SyntaxRoot, after the three numbered in its first group.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
  /**
   * cstEnv is inherited slot 0 on SyntaxNonterminalModifiers.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers = count_inh__ON__SyntaxNonterminalModifiers++;
  /**
   * nonterminalName is inherited 1 on SyntaxNonterminalModifiers, the same number as on
   * SyntaxNonterminalModifier but from a different counter.
   */
  public static final int silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers = count_inh__ON__SyntaxNonterminalModifiers++;
  public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers = count_syn__ON__SyntaxNonterminalModifiers++;
  public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers = count_inh__ON__SyntaxLexerClassModifiers++;
  /**
   * className is inherited slot 1 on SyntaxLexerClassModifiers, whereas it is slot 0 on
   * SyntaxLexerClassModifier, where it was declared before cstEnv.
   */
  public static final int silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers = count_inh__ON__SyntaxLexerClassModifiers++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Each statement stores an attribute's full name at the slot its constant names in an
   * occurs_syn, occurs_inh or occurs_local array, so a slot number can be mapped back to a name.
   * The first read of each class's static array initializes that class before the write happens.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxRoot
    NSyntaxRoot.occurs_syn[silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:definition:concrete_syntax:ast:allNonterminals";
    // Index 1 of NSyntaxRoot.occurs_syn gets allTerminals.
    NSyntaxRoot.occurs_syn[silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:definition:concrete_syntax:ast:allTerminals";
    NSyntaxRoot.occurs_syn[silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:definition:concrete_syntax:ast:dominatingTerminals";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier
    NSyntaxLexerClassModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:className";
    NSyntaxLexerClassModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
    // superClassContribs goes into occurs_syn, not occurs_inh: synthesized and inherited names are
    // kept in separate arrays, matching the separate counters, so its index 0 and className's
    // index 0 above do not collide.
    NSyntaxLexerClassModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:superClassContribs";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier
    NSyntaxTerminalModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals";
    NSyntaxTerminalModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
    NSyntaxTerminalModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:subClasses";
    // terminalName fills index 3 of occurs_inh, the highest inherited slot this class numbers on
    // SyntaxTerminalModifier.
    NSyntaxTerminalModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:terminalName";
    NSyntaxTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
    NSyntaxTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:dominates_";
    NSyntaxTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperatorToApply";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier
    NSyntaxNonterminalModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
    // The stored name keeps the core grammar's prefix because it is the attribute's full name; the
    // nonterminal's own grammar appears nowhere in the string.
    NSyntaxNonterminalModifier.occurs_inh[silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:compiler:definition:core:nonterminalName";
    NSyntaxNonterminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
    NSyntaxNonterminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:compiler:definition:concrete_syntax:ast:customLayout";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxDcl
    NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:containingGrammar";
    NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperator";
    // Same pattern for an attribute named from the env grammar: fullName at index 1 of
    // NSyntaxDcl.occurs_syn.
    NSyntaxDcl.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:env:fullName";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers
    NSyntaxTerminalModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_ast_marking__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:marking";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:Syntax
    NSyntax.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
    // The Syntax entries are split across two groups, here and further down, like the field
    // declarations; the index, not the position of the statement, decides where each name lands.
    NSyntax.occurs_inh[silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:containingGrammar";
    NSyntax.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:cstDcls";
    NSyntax.occurs_syn[silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:allTerminals";
    NSyntax.occurs_syn[silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:allNonterminals";
    NSyntax.occurs_inh[silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:subClasses";
    NSyntax.occurs_inh[silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals";
    NSyntax.occurs_syn[silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:classTerminalContribs";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxDcl
    NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
    // Index 2 of NSyntaxDcl.occurs_syn, after prefixSeperator and fullName written in the earlier
    // SyntaxDcl group.
    NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstDcls";
    NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:allTerminals";
    NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:allNonterminals";
    NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:subClasses";
    NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals";
    NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:classTerminalContribs";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers
    NSyntaxTerminalModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperator";
    // cstEnv lands at index 0 of NSyntaxTerminalModifiers.occurs_inh, even though it is written
    // after the synthesized prefixSeperator entry.
    NSyntaxTerminalModifiers.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
    NSyntaxTerminalModifiers.occurs_inh[silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:terminalName";
    NSyntaxTerminalModifiers.occurs_inh[silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:subClasses";
    NSyntaxTerminalModifiers.occurs_inh[silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals";
    NSyntaxTerminalModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:dominates_";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier
    NSyntaxTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_marking__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:marking";
    // Index 4 of NSyntaxTerminalModifier.occurs_syn, the highest synthesized slot filled on that
    // nonterminal.
    NSyntaxTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperator";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers
    NSyntaxTerminalModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxDcl
    NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:Syntax
    NSyntax.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxRoot
    NSyntaxRoot.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers
    NSyntaxNonterminalModifiers.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
    NSyntaxNonterminalModifiers.occurs_inh[silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers] = "silver:compiler:definition:core:nonterminalName";
    // cstErrors is the only synthesized name this class stores for SyntaxNonterminalModifiers, at
    // index 0.
    NSyntaxNonterminalModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers
    NSyntaxLexerClassModifiers.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
    // The writes after this go into the productions' occurs_local arrays; each stored string is
    // the production's full name, then ":local:", then the local's full name.
    NSyntaxLexerClassModifiers.occurs_inh[silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = "silver:compiler:definition:concrete_syntax:ast:className";
    
    // Initializing occurs_local for silver:compiler:definition:concrete_syntax:ast:syntaxProduction
    PsyntaxProduction.occurs_local[silver_compiler_definition_concrete_syntax_ast_lhsRef__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction] = "silver:compiler:definition:concrete_syntax:ast:syntaxProduction:local:silver:compiler:definition:concrete_syntax:ast:lhsRef";
    
    // Initializing occurs_local for silver:compiler:definition:concrete_syntax:ast:lexerClassExtends
    PlexerClassExtends.occurs_local[silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends] = "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends:local:silver:compiler:definition:concrete_syntax:ast:superRefs";
    
    // Initializing occurs_local for silver:compiler:definition:concrete_syntax:ast:ntLayout
    PntLayout.occurs_local[silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_2_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout] = "silver:compiler:definition:concrete_syntax:ast:ntLayout:local:silver:compiler:definition:concrete_syntax:ast:NonterminalModifiers_sv_42_2_termRefs";
    
    // Initializing occurs_local for silver:compiler:definition:concrete_syntax:ast:termDominates
    PtermDominates.occurs_local[silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = "silver:compiler:definition:concrete_syntax:ast:termDominates:local:silver:compiler:definition:concrete_syntax:ast:allDoms";
    
    // Initializing occurs_local for silver:compiler:definition:concrete_syntax:ast:termDominates
    PtermDominates.occurs_local[silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = "silver:compiler:definition:concrete_syntax:ast:termDominates:local:silver:compiler:definition:concrete_syntax:ast:domRefs";
    
    // Initializing occurs_local for silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor
    PtermUsePrefixSeperatorFor.occurs_local[silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor:local:silver:compiler:definition:concrete_syntax:ast:allTerms";
    
    // Initializing occurs_local for silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor
    PtermUsePrefixSeperatorFor.occurs_local[silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor:local:silver:compiler:definition:concrete_syntax:ast:termRefs";
    
    // Initializing occurs_local for silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor
    PtermUsePrefixSeperatorFor.occurs_local[silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_2_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor:local:silver:compiler:definition:concrete_syntax:ast:TerminalModifiers_sv_225_2_distinctSepTermRefs";
    
  }
  
  /**
   * Registers each nonterminal's nonterminalton and, for each production, first has the production
   * class install its own attribute definitions and then registers its prodleton. Last, it puts
   * default values for SyntaxDcl and SyntaxTerminalModifier into their
   * defaultSynthesizedAttributes tables, indexed by the same slot constants used above.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:Syntax
    RTTIManager.registerNonterminal(NSyntax.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxDcl
    RTTIManager.registerNonterminal(NSyntaxDcl.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxRoot
    RTTIManager.registerNonterminal(NSyntaxRoot.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers
    RTTIManager.registerNonterminal(NSyntaxTerminalModifiers.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier
    RTTIManager.registerNonterminal(NSyntaxTerminalModifier.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier
    RTTIManager.registerNonterminal(NSyntaxNonterminalModifier.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier
    RTTIManager.registerNonterminal(NSyntaxLexerClassModifier.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers
    RTTIManager.registerNonterminal(NSyntaxProductionModifiers.nonterminalton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:nilSyntax
    PnilSyntax.initProductionAttributeDefinitions();
    // Definitions are installed before registration, so by the time RTTIManager holds the
    // production its own attribute table is already filled; the same pairing repeats for each
    // production below.
    RTTIManager.registerProduction(PnilSyntax.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:consSyntax
    PconsSyntax.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsSyntax.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:syntaxTerminal
    PsyntaxTerminal.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsyntaxTerminal.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:syntaxProduction
    PsyntaxProduction.initProductionAttributeDefinitions();
    // syntaxProduction owns the local lhsRef numbered above; that slot constant was fixed when
    // this class loaded, before this call.
    RTTIManager.registerProduction(PsyntaxProduction.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:cstRoot
    PcstRoot.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcstRoot.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends
    PlexerClassExtends.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlexerClassExtends.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:ntLayout
    PntLayout.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PntLayout.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:termDominates
    PtermDominates.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtermDominates.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor
    PtermUsePrefixSeperatorFor.initProductionAttributeDefinitions();
    // termUsePrefixSeperatorFor has the most locals numbered in this class, three.
    RTTIManager.registerProduction(PtermUsePrefixSeperatorFor.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:nilTerminalMod
    PnilTerminalMod.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilTerminalMod.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:consTerminalMod
    PconsTerminalMod.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsTerminalMod.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:nilProductionMod
    PnilProductionMod.initProductionAttributeDefinitions();
    // Of the production-modifier productions, only nilProductionMod is set up and registered in
    // this list.
    RTTIManager.registerProduction(PnilProductionMod.prodleton);
    
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers
    RTTIManager.registerNonterminal(NSyntaxNonterminalModifiers.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers
    RTTIManager.registerNonterminal(NSyntaxLexerClassModifiers.nonterminalton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:syntaxNonterminal
    PsyntaxNonterminal.initProductionAttributeDefinitions();
    // The modifier-list nonterminals SyntaxNonterminalModifiers and SyntaxLexerClassModifiers were
    // registered just above, before the productions from syntaxNonterminal on.
    RTTIManager.registerProduction(PsyntaxNonterminal.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:syntaxLexerClass
    PsyntaxLexerClass.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsyntaxLexerClass.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:termMarking
    PtermMarking.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtermMarking.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator
    PtermPrefixSeperator.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtermPrefixSeperator.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:consNonterminalMod
    PconsNonterminalMod.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsNonterminalMod.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:nilNonterminalMod
    PnilNonterminalMod.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilNonterminalMod.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:consLexerClassMod
    PconsLexerClassMod.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsLexerClassMod.prodleton);
    
    // Initializing production silver:compiler:definition:concrete_syntax:ast:nilLexerClassMod
    PnilLexerClassMod.initProductionAttributeDefinitions();
    // Last production in the list; the default tables below are filled after every production here
    // has been set up and registered.
    RTTIManager.registerProduction(PnilLexerClassMod.prodleton);
    
    // Defaults for nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxDcl
    // A declaration that is not a terminal adds nothing to allTerminals.
    NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      // Each default is an anonymous Lazy whose eval ignores the node it is given, so every
      // SyntaxDcl that falls back on it yields the same value.
      @Override
      public final Object eval(final DecoratedNode context) {
        // ConsCell.nil is a single shared empty list, so nothing is allocated per declaration.
        return common.ConsCell.nil;
      }
    };
    // A declaration that is not a nonterminal adds nothing to allNonterminals.
    NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The same shared empty list, for allNonterminals at synthesized slot 4.
        return common.ConsCell.nil;
      }
    };
    // A declaration puts no terminal in a lexer class unless it says so.
    NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // classTerminalContribs, at slot 5, also defaults to the shared empty list.
        return common.ConsCell.nil;
      }
    };
    // A declaration whose modifiers are not checked reports nothing.
    NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // cstErrors at slot 6 defaults to the empty list, meaning no errors from that declaration.
        return common.ConsCell.nil;
      }
    };
    
    // Defaults for nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier
    // A modifier marks its terminal only where it says so.
    NSyntaxTerminalModifier.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_marking__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new Lazy() {
      // This default fills slot 3 of SyntaxTerminalModifier.
      @Override
      public final Object eval(final DecoratedNode context) {
        // eval returns Object, so false is autoboxed to Boolean.FALSE.
        return false;
      }
    };
    // A modifier gives its terminal no prefix separator unless it says so.
    NSyntaxTerminalModifier.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Unlike the shared empty lists, this builds a new nothing value on every evaluation.
        return new silver.core.Pnothing(false);
      }
    };
    // A modifier that is not a dominates clause dominates nothing.
    NSyntaxTerminalModifier.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // dominates_, at slot 1, defaults to the shared empty list.
        return common.ConsCell.nil;
      }
    };
    // A modifier that names nothing has nothing to report.
    NSyntaxTerminalModifier.defaultSynthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // cstErrors at slot 0 gives the shared empty list, the same value the SyntaxDcl default
        // gives for its own cstErrors slot 6.
        return common.ConsCell.nil;
      }
    };
    
  }
}
