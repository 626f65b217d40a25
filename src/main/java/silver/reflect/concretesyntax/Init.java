/*
 * Sets up the runtime tables for the concrete syntax of AST text: four nonterminals (AST_c,
 * ASTs_c, NamedASTs_c, NamedAST_c), thirteen terminals and fourteen productions. Work is split
 * into three phases, initAllStatics, init and postInit. Each phase runs its body only on the first
 * call, and each first calls the same phase on silver:core, silver:langutil and
 * silver:reflect:util. Slot numbers are fixed by static field initializers when the class loads.
 * init then writes attribute names into those slots and registers every terminal, nonterminal and
 * production with RTTIManager. postInit ties each attribute name to its slot.
 */
package silver.reflect.concretesyntax;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.core.NEither;

/**
 * All state is static and shared by the three phase methods; once a phase's flag is set, a later
 * call to that phase returns at once.
 */
public class Init {
  /**
   * False until the first call of initAllStatics; it stays true afterwards.
   */
  private static boolean preInit = false;
  /**
   * Only the dependencies are set up here, because this grammar's own slot numbers come from the
   * static field initializers below, which Java runs when the class is first loaded.
   */
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    preInit = true;
    // The AST productions come from silver:core, the unparse, ast and errors attributes from
    // silver:langutil, and reify from silver:reflect:util.
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.reflect.util.Init.initAllStatics();
  }
  /**
   * Guards init in the same way preInit guards initAllStatics.
   */
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    // This runs before any dependency's init. It only writes into tables of this grammar's own
    // types, at slot indices already fixed when the class loaded.
    setupInheritedAttributes();
    // The dependencies' init runs in the same order as in initAllStatics.
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.reflect.util.Init.init();
    // Production equations and registrations come last, after all three dependencies' init has
    // returned.
    initProductionAttributeDefinitions();
  }
  
  /**
   * Guards postInit in the same way the other flags guard their phases.
   */
  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    // Dependencies finish their postInit before this grammar registers its own names.
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.reflect.util.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:AST_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:AST_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:AST_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    // ASTs_c, NamedASTs_c and NamedAST_c repeat the same three names, each with its own slot
    // constants. Because each nonterminal numbered its attributes in the same order, every one has
    // unparse 0, ast 1 and errors 2, but each must still use the constant for its own nonterminal.
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:ASTs_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:ASTs_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:ASTs_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedASTs_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedASTs_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedASTs_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedAST_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedAST_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c);
    RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedAST_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__AST_c = 0;
  /**
   * Starts at 0. Each initializer below reads the current value and then increments it, so after
   * this class's initializers it holds 3. Any later grammar that adds a synthesized attribute to
   * AST_c would take slot 3 onward.
   */
  public static int count_syn__ON__AST_c = 0;
  /**
   * The inherited counters stay 0 in this file because no inherited attribute is numbered on these
   * nonterminals here.
   */
  public static int count_inh__ON__ASTs_c = 0;
  public static int count_syn__ON__ASTs_c = 0;
  public static int count_inh__ON__NamedASTs_c = 0;
  public static int count_syn__ON__NamedASTs_c = 0;
  public static int count_inh__ON__NamedAST_c = 0;
  public static int count_syn__ON__NamedAST_c = 0;
  /**
   * There is one local counter per production. Of these, only the sv_55_0 counter is advanced in
   * this file; the rest stay 0.
   */
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_35_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0 = 0;
  /**
   * This counter becomes 1 once locReifyRes takes slot 0.
   */
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_103_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_124_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_130_0 = 0;
  public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_139_0 = 0;

  // Attribute indices
  /**
   * On each of the four nonterminals, unparse is synthesized 0, ast synthesized 1 and errors
   * synthesized 2. None of them has an inherited attribute.
   */
  public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
  /**
   * Java runs static initializers in text order, so unparse gets 0, ast gets 1 and errors gets 2.
   * Reordering these lines changes the slots.
   */
  public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
  public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
  /**
   * ASTs_c has its own counter, so its numbering starts again at 0 and gives 0, 1 and 2 just like
   * AST_c.
   */
  public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
  public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
  public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
  /**
   * NamedASTs_c and NamedAST_c each take slots 0, 1 and 2 from their own counters in the same way.
   */
  public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
  public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
  public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
  public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
  public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
  public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
  /**
   * locReifyRes is the only local of the terminal production.
   */
  public static final int silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 = count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Fills each nonterminal's occurs_syn table, which maps a slot back to its attribute's full
   * name. It also prepares the table entries for the one local of the terminal production.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn for silver:reflect:concretesyntax:AST_c
    NAST_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:unparse";
    // The index must be the constant from the same nonterminal's counter; an index from another
    // nonterminal would name the wrong slot.
    NAST_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:ast";
    NAST_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:errors";
    
    // Initializing occurs_syn for silver:reflect:concretesyntax:ASTs_c
    NASTs_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:unparse";
    NASTs_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:ast";
    NASTs_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:errors";
    
    // Initializing occurs_syn for silver:reflect:concretesyntax:NamedASTs_c
    NNamedASTs_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:unparse";
    NNamedASTs_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:ast";
    NNamedASTs_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:errors";
    
    // Initializing occurs_syn for silver:reflect:concretesyntax:NamedAST_c
    NNamedAST_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:unparse";
    NNamedAST_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:ast";
    NNamedAST_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:errors";
    
    // Initializing occurs_local for silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.localInheritedAttributes[silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new Lazy[NEither.num_inh_attrs];
    // The recorded name is the local's full qualified name within its production.
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.occurs_local[silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0:local:silver:reflect:concretesyntax:ConcreteSyntax_sv:58:4:locReifyRes";
  }
  /**
   * Registers each terminal first, then each nonterminal followed by its own productions. Every
   * production installs its equations before its prodleton is registered.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing terminal Terminal_kwd
    RTTIManager.registerTerminal(TTerminal_kwd.terminalton);

    // Initializing terminal Boolean_t
    RTTIManager.registerTerminal(TBoolean_t.terminalton);

    // Initializing terminal LParen_t
    RTTIManager.registerTerminal(TLParen_t.terminalton);

    // Initializing terminal RParen_t
    RTTIManager.registerTerminal(TRParen_t.terminalton);

    // Initializing terminal LBracket_t
    RTTIManager.registerTerminal(TLBracket_t.terminalton);

    // Initializing terminal RBracket_t
    RTTIManager.registerTerminal(TRBracket_t.terminalton);

    // Initializing terminal Comma_t
    RTTIManager.registerTerminal(TComma_t.terminalton);

    // Initializing terminal Semi_t
    RTTIManager.registerTerminal(TSemi_t.terminalton);

    // Initializing terminal Equal_t
    RTTIManager.registerTerminal(TEqual_t.terminalton);

    // Initializing terminal QName_t
    RTTIManager.registerTerminal(TQName_t.terminalton);

    // Initializing terminal String_t
    RTTIManager.registerTerminal(TString_t.terminalton);

    // Initializing terminal Int_t
    RTTIManager.registerTerminal(TInt_t.terminalton);

    // Initializing terminal Float_t
    RTTIManager.registerTerminal(TFloat_t.terminalton);

    // Initializing nonterminal silver:reflect:concretesyntax:AST_c
    RTTIManager.registerNonterminal(NAST_c.nonterminalton);
    
    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_35_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_35_0.initProductionAttributeDefinitions();
    // Equations are installed first, so by the time registration happens the production already
    // carries its equations. The same pair of calls repeats for each production below.
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_35_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0.initProductionAttributeDefinitions();
    // The eight productions from sv_35_0 through sv_94_0 are the productions of AST_c, listed just
    // after that nonterminal is registered.
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_45_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.initProductionAttributeDefinitions();
    // This is the production whose locReifyRes local was numbered and named above.
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.prodleton);

    // Initializing nonterminal silver:reflect:concretesyntax:ASTs_c
    RTTIManager.registerNonterminal(NASTs_c.nonterminalton);
    
    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_103_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_103_0.initProductionAttributeDefinitions();
    // The productions sv_103_0, sv_109_0 and sv_115_0 belong to ASTs_c, registered just before
    // them.
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_103_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_109_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_115_0.prodleton);

    // Initializing nonterminal silver:reflect:concretesyntax:NamedASTs_c
    RTTIManager.registerNonterminal(NNamedASTs_c.nonterminalton);
    
    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_124_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_124_0.initProductionAttributeDefinitions();
    // The productions sv_124_0 and sv_130_0 belong to NamedASTs_c.
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_124_0.prodleton);

    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_130_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_130_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_130_0.prodleton);

    // Initializing nonterminal silver:reflect:concretesyntax:NamedAST_c
    RTTIManager.registerNonterminal(NNamedAST_c.nonterminalton);
    
    // Initializing production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_139_0
    Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_139_0.initProductionAttributeDefinitions();
    // NamedAST_c has a single production, sv_139_0.
    RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_139_0.prodleton);

  }
}
