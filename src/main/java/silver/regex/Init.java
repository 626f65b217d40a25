/*
 * Sets up silver:regex: the Regex nonterminal, its printing attributes basePP, altPP and classPP,
 * and the char, seq, alt and negChars productions. Each phase runs once and calls silver:core and
 * then silver:langutil:pp, in that order, before doing its own work. init records the slot names,
 * lets the dependencies initialize, then installs the defaults and the production equations.
 * postInit registers the three attributes as occurring on Regex.
 */
package silver.regex;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.TopNode;

import silver.core.Pnothing;

public class Init {
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // The guard is set before the dependencies run, so a cyclic call returns at once.
    if (preInit) return;
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.pp.Init.initAllStatics();
  }
  private static boolean init = false;
  public static void init()
  {
    if (init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.pp.Init.init();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.pp.Init.postInit();

    RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:basePP", silver_regex_basePP__ON__silver_regex_Regex);
    RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:altPP", silver_regex_altPP__ON__silver_regex_Regex);
    RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:classPP", silver_regex_classPP__ON__silver_regex_Regex);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__Regex = 0;
  /**
   * These counters are declared before the index fields because static initializers run in textual
   * order and each index reads and then bumps its counter; count_syn__ON__Regex ends at 3.
   */
  public static int count_syn__ON__Regex = 0;
  /**
   * No locals are numbered in this class, so these counters stay at 0.
   */
  public static int count_local__ON__silver_regex_char = 0;
  public static int count_local__ON__silver_regex_seq = 0;
  public static int count_local__ON__silver_regex_alt = 0;
  public static int count_local__ON__silver_regex_negChars = 0;
  public static int count_local__ON__silver_regex_escapeRegexChar = 0;
  public static int count_local__ON__silver_regex_escapeRegexClassChar = 0;

  // Attribute indices
  /**
   * Regex has no inherited attributes; basePP, altPP and classPP are synthesized 0, 1 and 2.
   */
  public static final int silver_regex_basePP__ON__silver_regex_Regex = count_syn__ON__Regex++;
  public static final int silver_regex_altPP__ON__silver_regex_Regex = count_syn__ON__Regex++;
  public static final int silver_regex_classPP__ON__silver_regex_Regex = count_syn__ON__Regex++;

  static final DecoratedNode context = TopNode.singleton;

  private static void setupInheritedAttributes() {
    // Initializing occurs_syn for silver:regex:Regex
    NRegex.occurs_syn[silver_regex_basePP__ON__silver_regex_Regex] = "silver:regex:basePP";
    NRegex.occurs_syn[silver_regex_altPP__ON__silver_regex_Regex] = "silver:regex:altPP";
    NRegex.occurs_syn[silver_regex_classPP__ON__silver_regex_Regex] = "silver:regex:classPP";
  }

  /**
   * Defaults are installed after the nonterminal is registered and before any production fills its
   * own tables.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:regex:Regex
    RTTIManager.registerNonterminal(NRegex.nonterminalton);

    // Defaults for nonterminal silver:regex:Regex
    // A regex that is not an alternation prints the same way as an operand of one.
    NRegex.defaultSynthesizedAttributes[silver_regex_altPP__ON__silver_regex_Regex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Demands basePP on the same node, so any production that leaves altPP to this default
        // relies on its own basePP equation.
        return context.synthesized(silver.regex.Init.silver_regex_basePP__ON__silver_regex_Regex);
      }
    }
    ;
    // A regex is no character class unless its production says so.
    NRegex.defaultSynthesizedAttributes[silver_regex_classPP__ON__silver_regex_Regex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // An empty optional value: a regex whose production gives no classPP has no
        // character-class form.
        return new Pnothing(false);
      }
    }
    ;

    // Initializing production silver:regex:char
    Pchar.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pchar.prodleton);

    // Initializing production silver:regex:seq
    Pseq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pseq.prodleton);

    // Initializing production silver:regex:alt
    Palt.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Palt.prodleton);

    // Initializing production silver:regex:negChars
    PnegChars.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnegChars.prodleton);
  }
}
