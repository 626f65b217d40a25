/*
 * Sets up the runtime tables of the implicit_monads grammar in three phases, each of which runs at
 * most once: initAllStatics brings in the grammars it depends on, init names its attribute slots
 * and then, after the dependencies' init, installs equations, and postInit registers its attribute
 * occurrences by name. The slot indices are static finals drawn, while this class is being
 * initialized, from its own per-production counters and from the shared counters of the core and
 * patternmatching grammars, so their values depend on which classes claimed slots earlier.
 * Equations are stored as Lazy objects in the equation arrays of productions owned by other
 * grammars (rule lists, rules, patterns, caseExpr, lambda_c) and in the Expr defaults, and they
 * read one another through those slots. The one function value here, partialDefaultAttributeDef,
 * picks at call time which production statement an attribute definition becomes.
 */
package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.PqName;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ptail;

/**
 * Grammar silver:compiler:extension:implicit_monads: implicit and restricted attribute
 * definitions, whose expressions may use monadic values as if they were plain, and the monadic
 * case expression.
 */
public class Init {
  /**
   * Stays true once set; nothing in this class clears it, so later calls of initAllStatics return
   * at once, even while the first call is still running further up the stack.
   */
  private static boolean preInit = false;
  /**
   * Calling this static method makes the JVM initialize this class first if it has not been
   * initialized, so every slot index field below is assigned, and the other grammars' counters
   * already bumped, before the first statement here runs. The body itself only forwards to the
   * dependencies.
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
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    // The patternmatching grammar is on this list because this class takes slots from its counters
    // and writes equations into the tables of its productions.
    silver.compiler.extension.patternmatching.Init.initAllStatics();
    silver.compiler.modification.copper.Init.initAllStatics();
    // lambda_fn comes last; this class also writes equations for its lambda_c production.
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
  }
  /**
   * Kept separate from preInit, so init still runs its body after initAllStatics has set its own
   * flag.
   */
  private static boolean init = false;
  /**
   * Fills the slot-name tables, runs each dependency's init in the same order as initAllStatics,
   * and then installs this grammar's terminals, productions and equations. Equations for the
   * productions of patternmatching and lambda_fn are therefore written only after those grammars'
   * init has returned.
   */
  public static void init()
  {
    // Guarded the same way as initAllStatics; a second call, including one reached through a
    // dependency cycle, does nothing.
    if (init) return;
    init = true;
    // This runs before the dependencies' init. It only fills name and local-inherited slots at
    // indices that were already fixed when this class loaded.
    setupInheritedAttributes();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.extension.patternmatching.Init.init();
    silver.compiler.modification.copper.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    // Attribute definitions are installed last, after every dependency's init, so contributions
    // can extend tables that other grammars have already set up.
    initProductionAttributeDefinitions();
  }

  /**
   * Independent of the other two flags, so the registrations in postInit happen once no matter how
   * often it is called.
   */
  private static boolean postInit = false;
  /**
   * Runs each dependency's postInit in the same order as initAllStatics and init, then registers
   * the fifteen occurrences of this grammar's attributes on other grammars' nonterminals, one for
   * each index field drawn from another grammar's counter.
   */
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.extension.patternmatching.Init.postInit();
    silver.compiler.modification.copper.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();

    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mtyperep", silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:merrors", silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr);
    // An inherited occurrence: its index counts in MRuleList's inherited numbering, not in the
    // synthesized numbering that mUpSubst and patternTypeList use.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:implicit_monads:mDownSubst", silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList);
    // This is the Expr slot that the default equation for mUpSubst reads back when an expression
    // adds nothing to the substitution.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mDownSubst", silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:implicit_monads:mUpSubst", silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList);
    // expectedMonad is registered only on Expr; rules and rule lists carry the substitution pair
    // but not the expected monad.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:expectedMonad", silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:implicit_monads:patternTypeList", silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MRuleList);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:monadRewritten", silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mUpSubst", silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
    // MatchRule gets both halves of the substitution pair, mDownSubst here and mUpSubst next, to
    // match the equations that thread it through rules.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:implicit_monads:mDownSubst", silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MatchRule);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:implicit_monads:mUpSubst", silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MatchRule);
    // patternType is the only attribute here that occurs on Pattern; the list nonterminals carry
    // patternTypeList instead.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:implicit_monads:patternType", silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:implicit_monads:patternTypeList", silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList);
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:implicit_monads:patternTypeList", silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule);
    // AbstractMatchRule gets patternTypeList as well; caseExpr's rewriting reads it from the first
    // of its rules.
    RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:AbstractMatchRule", "silver:compiler:extension:implicit_monads:patternTypeList", silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
  }

  // Attribute counters per nonterminal and production
  public static int count_local__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef = 0;
  /**
   * Each count_local counter holds the number of locals numbered so far for one production or
   * function, and each local index field below takes the current value and increments it. The
   * counters come earlier in the text than the index fields, which Java's static initializer order
   * needs: a counter whose initializer ran after its indices would be set back to 0.
   */
  public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef = 0;
  /**
   * This counter, like those of implicitSynDcl, monadRewrittenAttributeDef, the two restricted
   * declarations and every function except monadicMatchTypesNames, is never incremented in this
   * class, so it stays 0 here.
   */
  public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitInhDcl = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitSynDcl = 0;
  /**
   * mcaseExpr_c's counter ends at 14: its locals take 0 through 13 in the order of their fields
   * below.
   */
  public static int count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadRewrittenAttributeDef = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDcl = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynDcl = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_acceptableMonadFunction = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_buildApplication = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_buildApplicationReverseArgs = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_buildExplicitAttrErrors = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_buildMultiLambda = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_dropDecorated = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_isMonad = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_isMonadFail = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_isMonadPlus = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadFail = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadOfType = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadPlus = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadReturn = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadToString = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadZero = 0;
  /**
   * monadicMatchTypesNames is the only function whose counter moves here: it ends at 2, after
   * newName takes 0 and subcall takes 1.
   */
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadicallyUsedExpr = 0;
  public static int count_local__ON__silver_compiler_extension_implicit_monads_monadsMatch = 0;

  // Attribute indices
  /**
   * The locals of silver:compiler:extension:implicit_monads:emptyAttributeDef, numbered in the
   * order its equations name them.
   */
  public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef++;
  /**
   * The locals of silver:compiler:extension:implicit_monads:implicitAttributeDef, numbered in the
   * order its equations name them.
   */
  public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef++;
  /**
   * Occurrences on silver:compiler:definition:core:Expr take slots from the counters of
   * silver:compiler:definition:core, so their values depend on how many attributes were numbered
   * before this class loaded.
   */
  public static final int silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  /**
   * Suppose core's synthesized counter for Expr stands at 40 when this class loads: mtyperep gets
   * 40, merrors 41, monadRewritten 42 and mUpSubst 43, leaving the counter at 44. The two
   * inherited attributes take consecutive values from the separate inherited counter.
   */
  public static final int silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  /**
   * Inherited and synthesized attributes are numbered separately, so this index may equal a
   * synthesized index without a clash: it is only used with inherited tables such as occurs_inh
   * and childInheritedAttributes.
   */
  public static final int silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  public static final int silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  public static final int silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  public static final int silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  /**
   * The locals of silver:compiler:extension:implicit_monads:mcaseExpr_c, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_implicit_monads_Case_sv_384_2_isMonadPlus_instance__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  /**
   * Each slot is the counter's value when its field is reached, so isMonadPlus_instance has 0,
   * notMonadPlus 1, monadInExprs 2 and so on down to applied at 13. Reordering these lines
   * renumbers them, and the name table in setupInheritedAttributes follows whatever numbers
   * result.
   */
  public static final int silver_compiler_extension_implicit_monads_Case_sv_385_2_notMonadPlus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_376_2_monadInExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_381_2_mplus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_382_2_mzero__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_390_2_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_391_2_params__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_392_2_nameExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_396_2_caseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_401_2_rewrittenCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_420_2_appliedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_424_2_typecheckedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_439_2_mplused__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  public static final int silver_compiler_extension_implicit_monads_Case_sv_445_2_applied__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c++;
  /**
   * Occurrences on silver:compiler:extension:patternmatching:MRuleList take slots from the
   * counters of silver:compiler:extension:patternmatching, so their values depend on how many
   * attributes were numbered before this class loaded.
   */
  public static final int silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
  /**
   * mUpSubst and patternTypeList both take MRuleList's synthesized counter, one after the other;
   * mDownSubst, just above, takes the inherited counter.
   */
  public static final int silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
  public static final int silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
  /**
   * Pattern, PatternList and AbstractMatchRule each receive one slot from this grammar.
   */
  public static final int silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern = silver.compiler.extension.patternmatching.Init.count_syn__ON__Pattern++;
  public static final int silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList = silver.compiler.extension.patternmatching.Init.count_syn__ON__PatternList++;
  /**
   * MatchRule receives three slots: patternTypeList and mUpSubst from its synthesized counter, and
   * mDownSubst from its inherited one. patternTypeList is numbered before mUpSubst, so it takes
   * the lower of the two synthesized slots.
   */
  public static final int silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule = silver.compiler.extension.patternmatching.Init.count_syn__ON__MatchRule++;
  public static final int silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MatchRule = silver.compiler.extension.patternmatching.Init.count_inh__ON__MatchRule++;
  public static final int silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MatchRule = silver.compiler.extension.patternmatching.Init.count_syn__ON__MatchRule++;
  public static final int silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_AbstractMatchRule = silver.compiler.extension.patternmatching.Init.count_syn__ON__AbstractMatchRule++;
  /**
   * The locals of silver:compiler:extension:implicit_monads:monadicMatchTypesNames, numbered in
   * the order its equations name them.
   */
  public static final int silver_compiler_extension_implicit_monads_Case_sv_170_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames++;
  /**
   * subcall is numbered 1, after newName's 0.
   */
  public static final int silver_compiler_extension_implicit_monads_Case_sv_163_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames++;
  /**
   * The locals of silver:compiler:extension:implicit_monads:restrictedAttributeDef, numbered in
   * the order its equations name them.
   */
  public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_111_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef++;
  /**
   * The locals of silver:compiler:extension:implicit_monads:unrestrictedAttributeDef, numbered in
   * the order its equations name them.
   */
  public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef++;
  /**
   * restrictedErr gets 1, after implicitErr's 0.
   */
  public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef++;

  /**
   * The definition used when an equation of this grammar adds nothing of its own: the attribute's
   * own definition when the attribute is found (an unrestricted equation for an ordinary
   * attribute), and otherwise an error definition with no messages of its own, so only the
   * lookup's errors are reported. It takes the left-hand side, the attribute, the expression and
   * the location, in that order.
   */
  public static final Thunk<Object> global_partialDefaultAttributeDef = new Thunk<Object>(new Thunk.Evaluable<Object>() {
    // Evaluating the thunk only builds the factory object; no attribute is read until the factory
    // is invoked.
    public final Object eval() {
      // A four-argument function value whose invoke decides at call time which factory to forward
      // to, then calls that factory with the very same arguments. The result is whatever
      // production statement that factory builds.
      return new NodeFactory<silver.compiler.definition.core.NProductionStmt>() {
        public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // Only the second argument, the attribute reference, is forced here; the left-hand side,
          // expression and location are passed on as they came.
          final DecoratedNode attr = (DecoratedNode) Util.demandIndex(args, 1);
          // When found is true, the attribute's declaration is decorated with the attribute
          // reference as its parent and no inherited values, and its attrDefDispatcher factory is
          // used. Otherwise errorAttributeDef is used, with its position 0 fixed to the empty list
          // and then passed through invokeNamedPartial with no named values.
          return (silver.compiler.definition.core.NProductionStmt) (((Boolean) attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()
            ? (NodeFactory) ((common.Decorable) attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(attr, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)
            : PerrorAttributeDef.factory.invokePartial(new int[] {0}, new Object[] {ConsCell.nil}).invokeNamedPartial(new int[] {0}, null, null)).invoke(originCtx, args, namedArgs);
        }
        // Describes the function in curried form: the four-argument function type constructor
        // applied in turn to Decorated DefLHS, Decorated QNameAttrOccur, Expr and Location, and
        // the whole applied last to the ProductionStmt result.
        public final common.TypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
        }
        // The grammar-qualified name is what a printed form of this function value shows.
        public final String toString() {
          return "silver:compiler:extension:implicit_monads:partialDefaultAttributeDef";
        }
      };
    }
  });

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Stores, for each slot index claimed above, the full name of what that slot holds. Production
   * locals go into that production's occurs_local array under the production name plus ":local:"
   * plus the local's name. Occurrences on other grammars' nonterminals go into occurs_syn or
   * occurs_inh, by kind.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:extension:implicit_monads:emptyAttributeDef
    PemptyAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef] = "silver:compiler:extension:implicit_monads:emptyAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:26:2:merrors";

    // Initializing occurs_local for silver:compiler:extension:implicit_monads:implicitAttributeDef
    PimplicitAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = "silver:compiler:extension:implicit_monads:implicitAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:70:2:merrors";

    // Initializing occurs_local for silver:compiler:extension:implicit_monads:mcaseExpr_c
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_384_2_isMonadPlus_instance__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:384:2:isMonadPlus_instance";
    // Each line pairs the slot number a field got at class load with that local's name, so a
    // lookup of the name by slot gives the right local only if field and string match.
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_385_2_notMonadPlus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:385:2:notMonadPlus";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_376_2_monadInExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:376:2:monadInExprs";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_381_2_mplus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:381:2:mplus";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_382_2_mzero__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:382:2:mzero";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_390_2_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:390:2:newNames";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_391_2_params__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:391:2:params";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_392_2_nameExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:392:2:nameExprs";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_396_2_caseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:396:2:caseExprs";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_401_2_rewrittenCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:401:2:rewrittenCaseExprs";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_420_2_appliedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:420:2:appliedCaseExprs";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_424_2_typecheckedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:424:2:typecheckedCaseExprs";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_439_2_mplused__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:439:2:mplused";
    PmcaseExpr_c.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_445_2_applied__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = "silver:compiler:extension:implicit_monads:mcaseExpr_c:local:silver:compiler:extension:implicit_monads:Case_sv:445:2:applied";

    // Initializing occurs_local for silver:compiler:extension:implicit_monads:monadicMatchTypesNames
    PmonadicMatchTypesNames.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_170_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = "silver:compiler:extension:implicit_monads:monadicMatchTypesNames:local:silver:compiler:extension:implicit_monads:Case_sv:170:2:newName";
    // subcall's slot 1 is named here; newName's slot 0 was named just above.
    PmonadicMatchTypesNames.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_163_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = "silver:compiler:extension:implicit_monads:monadicMatchTypesNames:local:silver:compiler:extension:implicit_monads:Case_sv:163:2:subcall";

    // Initializing occurs_local for silver:compiler:extension:implicit_monads:restrictedAttributeDef
    PrestrictedAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_111_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef] = "silver:compiler:extension:implicit_monads:restrictedAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:111:2:merrors";

    // Initializing occurs_local for silver:compiler:extension:implicit_monads:unrestrictedAttributeDef
    PunrestrictedAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:158:2:implicitErr";
    // Both locals of unrestrictedAttributeDef are now named, 0 for implicitErr and 1 for
    // restrictedErr.
    PunrestrictedAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:154:2:restrictedErr";

    // From here the tables belong to other grammars' nonterminals: synthesized attributes go into
    // occurs_syn and inherited ones into occurs_inh, each at the index this class took from that
    // nonterminal's counter. The stored name is the attribute's full name alone, with no
    // production prefix.
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mtyperep";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:merrors";
    // mDownSubst is inherited on MRuleList, so it lands in occurs_inh.
    silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:implicit_monads:mDownSubst";
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mDownSubst";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:implicit_monads:mUpSubst";
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:expectedMonad";
    silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:implicit_monads:patternTypeList";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:monadRewritten";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mUpSubst";
    silver.compiler.extension.patternmatching.NMatchRule.occurs_inh[silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:implicit_monads:mDownSubst";
    silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:implicit_monads:mUpSubst";
    silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:implicit_monads:patternType";
    silver.compiler.extension.patternmatching.NPatternList.occurs_syn[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:implicit_monads:patternTypeList";
    silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:implicit_monads:patternTypeList";
    silver.compiler.extension.patternmatching.NAbstractMatchRule.occurs_syn[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = "silver:compiler:extension:implicit_monads:patternTypeList";
  }

  /**
   * Registers the four keyword terminals and the ten productions of this grammar, each production
   * after its own equations are installed. It then writes this grammar's equations into other
   * grammars' productions and into Expr's defaults. Each Lazy stored below is evaluated later, for
   * one decorated node, with that node as its context.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing terminal silver:compiler:extension:implicit_monads:Implicit_kwd
    RTTIManager.registerTerminal(TImplicit_kwd.terminalton);

    // Initializing terminal silver:compiler:extension:implicit_monads:MCase_kwd
    RTTIManager.registerTerminal(TMCase_kwd.terminalton);

    // Initializing terminal silver:compiler:extension:implicit_monads:Restricted_kwd
    RTTIManager.registerTerminal(TRestricted_kwd.terminalton);

    // Initializing terminal silver:compiler:extension:implicit_monads:Unrestricted_kwd
    RTTIManager.registerTerminal(TUnrestricted_kwd.terminalton);

    // Initializing production silver:compiler:extension:implicit_monads:emptyAttributeDef
    PemptyAttributeDef.initProductionAttributeDefinitions();
    // Registration follows the production's own initProductionAttributeDefinitions, so the
    // production is registered with its equations already in place. The same pairing repeats for
    // each of the nine productions below.
    RTTIManager.registerProduction(PemptyAttributeDef.prodleton);

    // Initializing production silver:compiler:extension:implicit_monads:implicitAttributeDef
    PimplicitAttributeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PimplicitAttributeDef.prodleton);

    // Initializing production silver:compiler:extension:implicit_monads:implicitInhDcl
    PimplicitInhDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PimplicitInhDcl.prodleton);

    // Initializing production silver:compiler:extension:implicit_monads:implicitSynDcl
    PimplicitSynDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PimplicitSynDcl.prodleton);

    // Initializing production silver:compiler:extension:implicit_monads:mcaseExpr_c
    PmcaseExpr_c.initProductionAttributeDefinitions();
    // mcaseExpr_c's equations use the fourteen local slots named in setupInheritedAttributes.
    RTTIManager.registerProduction(PmcaseExpr_c.prodleton);

    // Initializing production silver:compiler:extension:implicit_monads:monadRewrittenAttributeDef
    PmonadRewrittenAttributeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmonadRewrittenAttributeDef.prodleton);

    // Initializing production silver:compiler:extension:implicit_monads:restrictedAttributeDef
    PrestrictedAttributeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrestrictedAttributeDef.prodleton);

    // Initializing production silver:compiler:extension:implicit_monads:restrictedInhDcl
    PrestrictedInhDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrestrictedInhDcl.prodleton);

    // Initializing production silver:compiler:extension:implicit_monads:restrictedSynDcl
    PrestrictedSynDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrestrictedSynDcl.prodleton);

    // Initializing production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef
    PunrestrictedAttributeDef.initProductionAttributeDefinitions();
    // unrestrictedAttributeDef is the last of the ten productions to register; everything after
    // this writes into other grammars' productions.
    RTTIManager.registerProduction(PunrestrictedAttributeDef.prodleton);

    // Equations of the rules and rule lists of silver:compiler:extension:patternmatching: the
    // substitution is threaded through the rules in written order.
    silver.compiler.extension.patternmatching.PmRuleList_one.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_one.i_m][silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // The list's outgoing substitution is whatever that rule returns.
    silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_one.i_m).synthesized(silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // In a list of a head h and a tail t, the head rule sees the list's incoming substitution
    // first. With rules r1, r2 and r3 and an incoming S0, r1 gets S0, r2 gets what r1 returns, r3
    // gets what r2 returns, and the list returns r3's result.
    silver.compiler.extension.patternmatching.PmRuleList_cons.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_cons.i_h][silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // The tail list starts from the head rule's outgoing substitution, so whatever the head added
    // to the substitution is visible to every later rule.
    silver.compiler.extension.patternmatching.PmRuleList_cons.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_cons.i_t][silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_cons.i_h).synthesized(silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // The list's outgoing substitution is its tail's; the head's result reaches it only through
    // the tail.
    silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_cons.i_t).synthesized(silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
    };
    // A plain rule threads the substitution only through its right-hand expression e, which
    // receives the rule's incoming substitution.
    silver.compiler.extension.patternmatching.PmatchRule_c.childInheritedAttributes[silver.compiler.extension.patternmatching.PmatchRule_c.i_e][silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // The rule returns e's outgoing substitution; the rule's patterns take no part in this
    // threading.
    silver.compiler.extension.patternmatching.PmatchRule_c.synthesizedAttributes[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmatchRule_c.i_e).synthesized(silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The condition first, then the expression.
    silver.compiler.extension.patternmatching.PmatchRuleWhen_c.childInheritedAttributes[silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_cond][silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // e starts from what the condition returned, so e's incoming substitution is known only after
    // the condition's outgoing substitution has been computed.
    silver.compiler.extension.patternmatching.PmatchRuleWhen_c.childInheritedAttributes[silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_e][silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_cond).synthesized(silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The rule's result is e's, which already includes whatever the condition added.
    silver.compiler.extension.patternmatching.PmatchRuleWhen_c.synthesizedAttributes[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_e).synthesized(silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The same order as a when rule: cond first, with the rule's substitution, then e, with cond's
    // result. Only cond and e take part.
    silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.childInheritedAttributes[silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_cond][silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.childInheritedAttributes[silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_e][silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_cond).synthesized(silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.synthesizedAttributes[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_e).synthesized(silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Equations of the patterns, rules and rule lists of silver:compiler:extension:patternmatching:
    // the types of the values the patterns match, one for each expression a case matches.
    silver.compiler.extension.patternmatching.PintPattern.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PintType(false);
      }
    };
    // A string literal pattern matches a string.
    silver.compiler.extension.patternmatching.PstrPattern.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PstringType(false);
      }
    };
    // A float literal pattern matches a float.
    silver.compiler.extension.patternmatching.PfltPattern.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PfloatType(false);
      }
    };
    // A wildcard or a variable matches a value of a type yet to be found.
    silver.compiler.extension.patternmatching.PwildcPattern.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Each evaluation asks freshType for a new type variable, so two wildcards in one rule get
        // unrelated types rather than one shared type.
        return silver.compiler.definition.type.PfreshType.invoke(new OriginContext(context.getNode(), null));
      }
    };
    // Variable patterns do the same. The type is not tied to the variable's name, so the same name
    // in two rules gets two unrelated types.
    silver.compiler.extension.patternmatching.PvarPattern.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PfreshType.invoke(new OriginContext(context.getNode(), null));
      }
    };
    // A production pattern matches the type the production builds, with the production's type
    // variables renamed afresh for this pattern.
    silver.compiler.extension.patternmatching.PprodAppPattern.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Finds the production's type by a chain of lookups: the name's lookupValue, its dcl, that
        // declaration's namedSignature, the signature's outputElement and the element's typerep,
        // decorating each intermediate value with this node as its parent. The result is then
        // substituted with freshSubst, which is read from patternmatching's own prodAppPattern
        // local on this same node rather than made here.
        return silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((common.Decorable) ((common.Decorable) ((common.Decorable) ((DecoratedNode) context.childDecorated(silver.compiler.extension.patternmatching.PprodAppPattern.i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
          }
        }), context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_1012_2_freshSubst__ON__silver_compiler_extension_patternmatching_prodAppPattern));
      }
    };
    // No patterns give no types.
    silver.compiler.extension.patternmatching.PpatternList_nil.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // A single pattern gives a one-element list holding its patternType.
    silver.compiler.extension.patternmatching.PpatternList_one.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new ConsCell(context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_one.i_p, silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern), ConsCell.nil);
      }
    };
    // p's type goes in front of the list that ps yields, which keeps the written order: for
    // patterns a, b and c the list holds the types of a, b and c in that order.
    silver.compiler.extension.patternmatching.PpatternList_more.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new ConsCell(context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_more.i_p, silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern), context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_more.i_ps, silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList));
      }
    };
    // In snoc the last pattern p comes after ps, so p's type is appended at the end with list
    // append. If ps yields [ta, tb] and p yields tc, the result is [ta, tb, tc].
    silver.compiler.extension.patternmatching.PpatternList_snoc.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory<ConsCell>) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_snoc.i_ps, silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList), new ConsCell(context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PpatternList_snoc.i_p, silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern), ConsCell.nil)}, null);
      }
    };
    // A rule's pattern types are those of its pattern list pt; its guard and right-hand side add
    // none.
    silver.compiler.extension.patternmatching.PmatchRule_c.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmatchRule_c.i_pt).synthesized(silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    silver.compiler.extension.patternmatching.PmatchRuleWhen_c.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhen_c.i_pt).synthesized(silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c.i_pt).synthesized(silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_PatternList);
      }
    };
    // A one-rule list's types are its rule's.
    silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_one.i_m).synthesized(silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };
    // Every rule matches the same expressions; the first rule's patterns give their types.
    silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The tail's types are never read, so rules after the first do not change the result, and
        // no check here compares the pattern counts of different rules.
        return context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_cons.i_h).synthesized(silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule);
      }
    };

    // An abstract rule's patterns are already decorated; their types are read off them in order.
    silver.compiler.extension.patternmatching.PmatchRule.synthesizedAttributes[silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // map applies the lambda to each element of the pattern list pl, which is taken as it is,
        // without decorating it again, and reads patternType from each element.
        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<silver.compiler.definition.type.NType>() {
          public final silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Forces the single argument and reads its patternType; the cast to DecoratedNode
            // requires the list elements to be decorated already.
            return (silver.compiler.definition.type.NType) ((DecoratedNode) Util.demandIndex(args, 0)).synthesized(silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern);
          }
          // Decorated Pattern to Type, as a one-argument function.
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:implicit_monads:Case.sv";
          }
        }, context.childAsIsLazy(silver.compiler.extension.patternmatching.PmatchRule.i_pl)}, null);
      }
    };

    // Equations of silver:compiler:extension:patternmatching:caseExpr: a scrutinee of the expected
    // monad is bound first, to a name made from its position, and the case matches the name in its
    // place, unless its pattern in the first rule itself matches a value of that monad.
    silver.compiler.extension.patternmatching.PcaseExpr.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      // The rewriting is built by mcaseBindsApps from the expressions to bind, the names to bind
      // them to, the location, and a copy of this case whose scrutinees are replaced by the list
      // mtm computes. All of this case's inherited context is passed along as well.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // mtm computes, in one pass over the scrutinees, a pair. Its first half holds the binding
        // entries, each a Pair of a Type and a Pair of an Expr and a String; its second half is
        // the list of scrutinees for the new case. Both halves are read below, so the pass is
        // written once and shared.
        final Thunk<silver.core.NPair> mtm = new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {
          public final silver.core.NPair eval() {
            final OriginContext ctx = new OriginContext(context.getNode(), null);
            final Object env = context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
            final Object sub = context.contextInheritedLazy(silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
            final Object em = context.contextInheritedLazy(silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
            // loc is the case's own location, passed to monadicMatchTypesNames for whatever it
            // builds.
            final Object loc = ((NExpr) context.getNode()).getAnno_silver_core_location();
            // binds and exprs collect results in scrutinee order: one entry in exprs for a
            // scrutinee kept as it is, otherwise whatever monadicMatchTypesNames returns.
            final java.util.List<Object> binds = new java.util.ArrayList<Object>();
            final java.util.List<Object> exprs = new java.util.ArrayList<Object>();
            // tys holds the pattern types of the first rule only, one per scrutinee in order. When
            // there are no rules it is empty, and every scrutinee is then kept as it is.
            ConsCell tys = Pnull.invoke(ctx, context.childAsIsLazy(silver.compiler.extension.patternmatching.PcaseExpr.i_ml)).booleanValue() ? ConsCell.nil : (ConsCell) ((common.Decorable) Phead.invoke(ctx, context.childAsIsLazy(silver.compiler.extension.patternmatching.PcaseExpr.i_ml))).decorate(context, (Lazy[]) null).synthesized(silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
            // index is the scrutinee's position, counting from 0; it is passed on so that each
            // helper call can make its default name from the position rather than from a count of
            // bindings.
            int index = 0;
            // es is read as it is, undecorated, so each scrutinee can be decorated separately
            // below.
            for (ConsCell es = (ConsCell) context.childAsIs(silver.compiler.extension.patternmatching.PcaseExpr.i_es); !es.nil(); es = es.tail(), index++) {
              // Each scrutinee is decorated by monadicallyUsedExpr's decorateExpr with this case's
              // env, frame, grammarName, compiledGrammars, config, flowEnv, isRoot and
              // originRules, plus its incoming substitution and expected monad. Every scrutinee
              // gets the same incoming substitution; nothing here threads it from one scrutinee to
              // the next.
              final DecoratedNode e = PmonadicallyUsedExpr.decorateExpr(context, es.headLazy(), env, sub, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr), em, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr));
              // With no pattern left, or a pattern that matches a value of the expected monad, the
              // scrutinee is matched as it is.
              if (tys.nil() || (PisMonad.invoke(ctx, tys.headLazy(), env).booleanValue() && ((Boolean) silver.core.Pfst.invoke(ctx, PmonadsMatch.invoke(ctx, tys.headLazy(), em, sub))).booleanValue())) {
                // new turns the decorated e back into an undecorated Expr, which the rebuilt case
                // decorates on its own.
                exprs.add(silver.core.Pnew.invoke(ctx, e));
              } else {
                // The helper is called with one-element lists for e and its pattern type, no
                // names, and this index. With no names, its newName comes from the index, so the
                // scrutinee at index 1 gets __sv_mcase_var_1.
                final silver.core.NPair one = PmonadicMatchTypesNames.invoke(ctx, new ConsCell(e, ConsCell.nil), new ConsCell(tys.headLazy(), ConsCell.nil), ConsCell.nil, env, sub, em, loc, Integer.valueOf(index));
                // The pair's first half is appended to binds and its second to exprs, which keeps
                // scrutinee order across calls.
                binds.addAll(((ConsCell) silver.core.Pfst.invoke(ctx, one)).toList());
                exprs.addAll(((ConsCell) silver.core.Psnd.invoke(ctx, one)).toList());
              }
              // When there are more scrutinees than patterns, tys stays empty from then on, so
              // every later scrutinee takes the first branch: with two scrutinees and one pattern,
              // the second is kept as it is.
              if (!tys.nil()) {
                tys = tys.tail();
              }
            }
            // Both lists are turned back into cons lists; binds may be empty, as it is when there
            // are no rules.
            return new silver.core.Ppair(false, ConsCell.fromList(binds), ConsCell.fromList(exprs));
          }
        });
        // binds is the first half of mtm, read by both mapped lists below.
        final Thunk<ConsCell> binds = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            // Reading fst of mtm forces the whole pass, which computes both halves at once.
            return (ConsCell) silver.core.Pfst.invoke(new OriginContext(context.getNode(), null), mtm);
          }
        });
        return PmcaseBindsApps.invoke(new OriginContext(context.getNode(), null),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // From each binding entry (type, (expr, name)) this takes the expression: snd gives
              // the inner pair and fst its Expr.
              return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NExpr>() {
                public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                  return (NExpr) silver.core.Pfst.invoke(originCtx, silver.core.Psnd.invoke(originCtx, Util.demandIndex(args, 0)));
                }
                public final common.TypeRep getType() {
                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("String")))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
                }
                public final String toString() {
                  return "lambda at silver:compiler:extension:implicit_monads:Case.sv";
                }
              }, binds}, null);
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The same binds list mapped to the names, so the i-th expression and the i-th name
              // come from one entry.
              return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
                public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                  // snd twice reaches the String in (type, (expr, name)).
                  return (StringCatter) silver.core.Psnd.invoke(originCtx, silver.core.Psnd.invoke(originCtx, Util.demandIndex(args, 0)));
                }
                public final common.TypeRep getType() {
                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("String")))), new common.BaseTypeRep("String"));
                }
                public final String toString() {
                  return "lambda at silver:compiler:extension:implicit_monads:Case.sv";
                }
              }, binds}, null);
            }
          }),
          ((NExpr) context.getNode()).getAnno_silver_core_location(),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // A new caseExpr with the same rules, completeness flag, fail expression, return
              // type and location as this one, but with mtm's second half as its scrutinees.
              // failExpr and retType are taken undecorated, while ml and complete are passed as
              // they are.
              return new silver.compiler.extension.patternmatching.PcaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The second half of the same pair, so it comes from the same pass as binds.
                  return silver.core.Psnd.invoke(new OriginContext(context.getNode(), null), mtm);
                }
              }), context.childAsIsLazy(silver.compiler.extension.patternmatching.PcaseExpr.i_ml), context.childAsIsLazy(silver.compiler.extension.patternmatching.PcaseExpr.i_complete), context.childUndecoratedLazy(silver.compiler.extension.patternmatching.PcaseExpr.i_failExpr), context.childUndecoratedLazy(silver.compiler.extension.patternmatching.PcaseExpr.i_retType), ((NExpr) context.getNode()).getAnno_silver_core_location());
            }
          }),
          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr),
          context.contextInheritedLazy(silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr),
          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr),
          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr),
          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr),
          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr),
          context.contextInheritedLazy(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr),
          context.contextInheritedLazy(silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr),
          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr),
          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr));
      }
    };

    // Equations of silver:compiler:modification:lambda_fn:lambda_c: the body is rewritten in the
    // monadic context of the lambda, and the lambda is rebuilt around the rewritten body.
    silver.compiler.modification.lambda_fn.Plambda_c.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // params are taken undecorated, and l and arr as they are; only the body e is replaced, by
        // its own monadRewritten.
        return new silver.compiler.modification.lambda_fn.Plambda_c(false, context.childAsIsLazy(silver.compiler.modification.lambda_fn.Plambda_c.i_l), context.childUndecoratedLazy(silver.compiler.modification.lambda_fn.Plambda_c.i_params), context.childAsIsLazy(silver.compiler.modification.lambda_fn.Plambda_c.i_arr), context.childDecoratedSynthesizedLazy(silver.compiler.modification.lambda_fn.Plambda_c.i_e, silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr), ((NExpr) context.getNode()).getAnno_silver_core_location());
      }
    };
    // The body starts from the lambda's incoming substitution.
    silver.compiler.modification.lambda_fn.Plambda_c.childInheritedAttributes[silver.compiler.modification.lambda_fn.Plambda_c.i_e][silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The body is given the lambda's own expected monad; no equation here changes expectedMonad on
    // entering a lambda.
    silver.compiler.modification.lambda_fn.Plambda_c.childInheritedAttributes[silver.compiler.modification.lambda_fn.Plambda_c.i_e][silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
      }
    };

    // An expression that no rule of this grammar rewrites leaves the substitution as it found it.
    NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Such an expression is its own rewriting, and gives no errors of its own.
    NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // undecorate returns the tree this decorated node was built from, so its children are not
        // rewritten either. Productions whose children must be rewritten need their own equation,
        // as caseExpr and lambda_c have.
        return context.undecorate();
      }
    };
    NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };

    // Default for nonterminal silver:compiler:definition:core:Expr
    // An expression that no rule of this grammar rewrites has its ordinary type as its monadic type.
    NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // typerep is read from the same node, so it is computed with that node's ordinary
        // inherited attributes.
        return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      }
    };

    // Initializing local attribute definitions for function silver:compiler:extension:implicit_monads:monadicMatchTypesNames
    // subcall is the same walk over the tails of both lists, one index further on. It is only
    // demanded when both lists are non-empty.
    PmonadicMatchTypesNames.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_163_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Everything except the three lists and the index is passed on unchanged, so every
        // position sees the same substitution and expected monad; nothing is threaded between
        // positions. A walk that starts at index 0 over three expressions calls itself at 1 and
        // then at 2.
        return PmonadicMatchTypesNames.invoke(new OriginContext(context.getNode(), null),
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Ptail.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PmonadicMatchTypesNames.i_elst)); } }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Ptail.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PmonadicMatchTypesNames.i_tylst)); } }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            // The names are used up one for each expression; once they run out, names are made
            // from the index instead.
            return Pnull.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PmonadicMatchTypesNames.i_names)).booleanValue() ? ConsCell.nil : Ptail.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PmonadicMatchTypesNames.i_names));
          } }),
          context.childAsIsLazy(PmonadicMatchTypesNames.i_env),
          context.childAsIsLazy(PmonadicMatchTypesNames.i_sub),
          context.childAsIsLazy(PmonadicMatchTypesNames.i_em),
          context.childAsIsLazy(PmonadicMatchTypesNames.i_loc),
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Integer.valueOf(((Integer) context.childAsIs(PmonadicMatchTypesNames.i_index)).intValue() + 1); } }));
      }
    };
    // newName is the name bound to the expression at this position: the next given name, or one
    // made from the index, such as "__sv_mcase_var_2" at index 2.
    PmonadicMatchTypesNames.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_170_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = new Lazy() {
      // With names ["x"] and three expressions, the three steps are named x, __sv_mcase_var_1 and
      // __sv_mcase_var_2, because the names list is empty from the second step on.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The index becomes text through String.valueOf on the boxed value, so index 10 gives
        // __sv_mcase_var_10, and the two parts are joined with String's append.
        return Pnull.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PmonadicMatchTypesNames.i_names)).booleanValue()
          ? new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("__sv_mcase_var_"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(String.valueOf((Object) context.childAsIs(PmonadicMatchTypesNames.i_index))); } })}, null)
          : Phead.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PmonadicMatchTypesNames.i_names));
      }
    };

  }
}
