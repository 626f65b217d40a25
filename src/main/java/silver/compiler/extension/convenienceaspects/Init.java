/*
 * Builds the runtime tables for the convenience-aspects grammar in three phases, which run in the
 * same order as the Init classes of the modules it depends on. Static fields hand out slot indexes
 * from counters kept per nonterminal and per function production. setupInheritedAttributes writes
 * attribute names and inherited-attribute arrays into those slots, and postInit registers the same
 * slots with RTTIManager. initProductionAttributeDefinitions registers nonterminals and
 * productions and installs the lazy definitions for the locals of three functions. Each phase is
 * guarded by its own boolean, so a repeated or reentrant call does nothing.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PaspectProductionDcl;
import silver.compiler.definition.core.PaspectProductionLHSTyped;
import silver.compiler.definition.core.PaspectProductionSignature;
import silver.compiler.definition.core.PaspectRHSElemCons;
import silver.compiler.definition.core.PaspectRHSElemFull;
import silver.compiler.definition.core.PaspectRHSElemNil;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PcaseExpr_c;
import silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c;
import silver.compiler.extension.patternmatching.PmatchRuleWhen_c;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TMatches_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.patternmatching.TWhen_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.PzipWith;

// Static setup code for the convenience aspects: module initialization ordering,
// registration of occurrence names, and inherited attribute wiring.
public class Init {

	/**
	 * Slot counters. Each final index field below reads one of these and post-increments it, so
	 * after static initialization a counter equals the number of slots it handed out. Nothing in
	 * this class increments the inh counters, so here they stay at 0.
	 */
	public static int count_inh__ON__ConvenienceAspectEquationKind = 0;
	/**
	 * Ends at 3 after static initialization: unparse takes slot 0, pp takes slot 1 and
	 * makeAspectEquation takes slot 2 on ConvenienceAspectEquationKind.
	 */
	public static int count_syn__ON__ConvenienceAspectEquationKind = 0;
	/**
	 * Local counters for the concrete-syntax productions. No index field in this class draws from
	 * them, so they keep their starting value of 0 here.
	 */
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 = 0;
	/**
	 * ConvAspectLHS has its own pair of counters. Its synthesized counter ends at 3: aspectName
	 * takes 0, aspectType takes 1 and unparse takes 2.
	 */
	public static int count_inh__ON__ConvAspectLHS = 0;
	public static int count_syn__ON__ConvAspectLHS = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 = 0;
	/**
	 * Local counters for the function productions. Only makeGeneratedNamesFromMatchRule,
	 * makeWildcardsFromMatchRule, extractAspectAgDclFromRuleList and convenienceAspects draw slots
	 * from their counters in this class; the others stay at 0.
	 */
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makePatternListFromListofPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_collectPatternsFromPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeExprsFromExprList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeMRuleListFromListMatchRules = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_collectMatchRulesfromMRuleList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeDefinitionLHSFromName = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeLetExprForTopRenaming = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardExprFromPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_eqProdNamePattern = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_eqHeadPatternMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_isWildcardMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = 0;

	/**
	 * Each index takes its counter's current value with a post-increment, and the counter then
	 * moves on to the next number. The counters are declared above, so their initializers run
	 * first in textual order. Reordering these lines changes which slot each attribute gets.
	 * setupInheritedAttributes, postInit and the local definitions all index by these fields and
	 * not by literal numbers, so they stay consistent with each other however the slots are
	 * assigned.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind = count_syn__ON__ConvenienceAspectEquationKind++;
	public static final int silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind = count_syn__ON__ConvenienceAspectEquationKind++;
	public static final int silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind = count_syn__ON__ConvenienceAspectEquationKind++;
	/**
	 * Numbering starts again here because ConvAspectLHS draws on its own counter. Its occurs_syn
	 * table is a separate array from the one on ConvenienceAspectEquationKind, so aspectName can
	 * take slot 0 just as unparse does on the other nonterminal.
	 */
	public static final int silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS = count_syn__ON__ConvAspectLHS++;
	public static final int silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS = count_syn__ON__ConvAspectLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS = count_syn__ON__ConvAspectLHS++;
	/**
	 * The patList locals of the two match-rule functions each take slot 0, because each function
	 * production has its own local counter and its own localAttributes table.
	 */
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_124_2_patList__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule = count_local__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule = count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule++;
	/**
	 * extractAspectAgDclFromRuleList receives eight local slots in the order listed:
	 * lookupProdInputTypes 0, makeAspectRHSElemListFromNameAndTypeLists 1,
	 * makeAspectRHSFromParamsList 2, makeQNamesFromNames 3, makeBaseExprFromQNames 4,
	 * transformPatternMatchRule 5, makeParamsCaseExpr 6 and makeAspectProduction 7.
	 */
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_262_2_transformPatternMatchRule__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList = count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList++;
	/**
	 * convenienceAspects receives ten local slots, with mList at 0 through combinedAspectDcls at
	 * 9. This class sets only their names and one inherited-attribute array and installs no lazy
	 * definition for any of them.
	 */
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_545_2_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_546_2_mListUpToFirstWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_553_2_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_557_2_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_560_2_groupedMRulesWithExtraWildcards__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_600_2_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_604_2_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_608_2_combinedAspectProds__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_610_2_combinedAspectDcls__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects++;

	/**
	 * A decoration context with no parent, taken from the runtime's single top node.
	 */
	static final DecoratedNode context = TopNode.singleton;


/**
 * Phase guards. Each flag is set before its phase does any work, so a repeated call, including one
 * that comes back through another module's Init, returns at once instead of looping.
 */
static private boolean preInit = false;
static private boolean init = false;
static private boolean postInit = false;

/**
 * First phase. It runs the first phase of every module this grammar depends on. The flag is raised
 * first, so the self-call at the end stops at the guard.
 */
static public void initAllStatics() {
	if (preInit) { return; }
	preInit = true;
	// init and postInit use this same list order, so all three phases visit the dependencies in
	// the same sequence.
	silver.langutil.reflect.Init.initAllStatics();
	silver.langutil.Init.initAllStatics();
	silver.compiler.modification.let_fix.Init.initAllStatics();
	silver.compiler.extension.constructparser.Init.initAllStatics();
	silver.compiler.modification.collection.Init.initAllStatics();
	silver.langutil.pp.Init.initAllStatics();
	silver.compiler.extension.strategyattr.convenience.Init.initAllStatics();
	silver.compiler.modification.defaultattr.Init.initAllStatics();
	silver.compiler.extension.silverconstruction.Init.initAllStatics();
	silver.compiler.extension.patternmatching.Init.initAllStatics();
	silver.compiler.definition.type.syntax.Init.initAllStatics();
	silver.compiler.definition.type.Init.initAllStatics();
	silver.compiler.definition.env.Init.initAllStatics();
	silver.compiler.definition.core.Init.initAllStatics();
	silver.compiler.analysis.typechecking.core.Init.initAllStatics();
	silver.core.Init.initAllStatics();
	initAllStatics();
}

/**
 * Second phase. setupInheritedAttributes runs before any dependency's init.
 * initProductionAttributeDefinitions runs only after all of them, so this grammar's production
 * definitions are installed after every dependency has finished this phase.
 */
static public void init() {
	if (init) { return; }
	init = true;
	// Fills the name tables and inherited-attribute arrays at the slots fixed by the static index
	// fields. It only touches classes of this grammar.
	setupInheritedAttributes();
	silver.langutil.reflect.Init.init();
	silver.langutil.Init.init();
	silver.compiler.modification.let_fix.Init.init();
	silver.compiler.extension.constructparser.Init.init();
	silver.compiler.modification.collection.Init.init();
	silver.langutil.pp.Init.init();
	silver.compiler.extension.strategyattr.convenience.Init.init();
	silver.compiler.modification.defaultattr.Init.init();
	silver.compiler.extension.silverconstruction.Init.init();
	silver.compiler.extension.patternmatching.Init.init();
	silver.compiler.definition.type.syntax.Init.init();
	silver.compiler.definition.type.Init.init();
	silver.compiler.definition.env.Init.init();
	silver.compiler.definition.core.Init.init();
	silver.compiler.analysis.typechecking.core.Init.init();
	silver.core.Init.init();
// Returns at once at the guard, because init is already true.
init();
// Runs once per process: the guard keeps it from running again, so the registrations and the Lazy
// installations happen a single time.
initProductionAttributeDefinitions();
}

/**
 * Third phase. The dependencies finish their postInit first. The occurrence registrations below
 * then use the same slot indexes and full attribute names that setupInheritedAttributes wrote into
 * occurs_syn.
 */
static public void postInit() {
	if (postInit) { return; }
	postInit = true;
	silver.langutil.reflect.Init.postInit();
	silver.langutil.Init.postInit();
	silver.compiler.modification.let_fix.Init.postInit();
	silver.compiler.extension.constructparser.Init.postInit();
	silver.compiler.modification.collection.Init.postInit();
	silver.langutil.pp.Init.postInit();
	silver.compiler.extension.strategyattr.convenience.Init.postInit();
	silver.compiler.modification.defaultattr.Init.postInit();
	silver.compiler.extension.silverconstruction.Init.postInit();
	silver.compiler.extension.patternmatching.Init.postInit();
	silver.compiler.definition.type.syntax.Init.postInit();
	silver.compiler.definition.type.Init.postInit();
	silver.compiler.definition.env.Init.postInit();
	silver.compiler.definition.core.Init.postInit();
	silver.compiler.analysis.typechecking.core.Init.postInit();
	silver.core.Init.postInit();
// This guarded self-call returns immediately, so the registrations below run only once.
postInit();
	// Each call passes a nonterminal's full name, an attribute's full name and the slot chosen for
	// that pair by the static fields. The three values must agree with the occurs_syn entry
	// written for the same slot.
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:langutil:pp", silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:compiler:extension:convenienceaspects:makeAspectEquation", silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
	// The three ConvAspectLHS registrations use that nonterminal's own slots 0 to 2, and these are
	// independent of the slots registered just above.
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:aspectName", silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:aspectType", silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
}

/**
 * Besides the inherited-attribute arrays, this records names. occurs_syn receives each synthesized
 * attribute's full name at its slot, and occurs_local receives a qualified name for each local. A
 * local that gets an inherited array receives an empty Lazy array with one entry per inherited
 * attribute of its nonterminal.
 */
private static void setupInheritedAttributes() {
	// Each entry stores the full attribute name at the slot given by the matching static index,
	// which yields a slot-to-name table for the nonterminal.
	NConvenienceAspectEquationKind.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:langutil:unparse";
	NConvenienceAspectEquationKind.occurs_syn[silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:langutil:pp";
	NConvenienceAspectEquationKind.occurs_syn[silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:compiler:extension:convenienceaspects:makeAspectEquation";
	NConvAspectLHS.occurs_syn[silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:compiler:extension:convenienceaspects:aspectName";
	NConvAspectLHS.occurs_syn[silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:compiler:extension:convenienceaspects:aspectType";
	NConvAspectLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:langutil:unparse";
	// patList holds a pattern list, so its slot gets an array with one Lazy entry for each
	// inherited attribute of NPatternList, where inherited equations for that local can be stored.
	PmakeGeneratedNamesFromMatchRule.localInheritedAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_124_2_patList__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
	// The local's name is the enclosing function's full name, followed by ":local:" and the
	// local's own qualified name.
	PmakeGeneratedNamesFromMatchRule.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_124_2_patList__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule] = "silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:124:2:patList";
	PmakeWildcardsFromMatchRule.localInheritedAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
	PmakeWildcardsFromMatchRule.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:150:2:patList";
	// The eight locals of extractAspectAgDclFromRuleList are all defined below as function values,
	// so they get names only and no inherited-attribute array.
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:237:2:lookupProdInputTypes";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:248:2:makeAspectRHSElemListFromNameAndTypeLists";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:251:2:makeAspectRHSFromParamsList";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:256:2:makeQNamesFromNames";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:258:2:makeBaseExprFromQNames";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_262_2_transformPatternMatchRule__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:262:2:transformPatternMatchRule";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:294:2:makeParamsCaseExpr";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:307:2:makeAspectProduction";
	// Every convenienceAspects local except combinedAspectDcls gets only a name here.
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_545_2_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:545:2:mList";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_546_2_mListUpToFirstWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:546:2:mListUpToFirstWildcard";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:551:2:mListWildcardAndAfter";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_553_2_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:553:2:mListAfterWildcard";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_557_2_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:557:2:groupedMRules";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_560_2_groupedMRulesWithExtraWildcards__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:560:2:groupedMRulesWithExtraWildcards";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_600_2_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:600:2:groupExtractResults";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_604_2_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:604:2:groupExtractErrors";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_608_2_combinedAspectProds__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:608:2:combinedAspectProds";
	// combinedAspectDcls is the only convenienceAspects local given an inherited-attribute array,
	// sized by NAGDcls.num_inh_attrs.
	PconvenienceAspects.localInheritedAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_610_2_combinedAspectDcls__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new common.Lazy[silver.compiler.definition.core.NAGDcls.num_inh_attrs];
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_610_2_combinedAspectDcls__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:610:2:combinedAspectDcls";

}

  /**
   * Registers each nonterminal before the productions listed after it. Each production sets up its
   * own attribute definitions before it is registered. The method then installs the lazy
   * definitions for the locals of makeGeneratedNamesFromMatchRule, makeWildcardsFromMatchRule and
   * extractAspectAgDclFromRuleList, and it ends with convenienceAspects.
   */
  private static void initProductionAttributeDefinitions() {
    RTTIManager.registerNonterminal(NConvenienceAspectEquationKind.nonterminalton);
    // A production's own setup runs before its prodleton is registered, so the production is
    // registered with its attribute definitions already in place.
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.prodleton);
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0.prodleton);
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.prodleton);
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.prodleton);
    RTTIManager.registerNonterminal(NConvAspectLHS.nonterminalton);
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0.prodleton);
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.prodleton);
    PconvenienceAspects_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconvenienceAspects_c.prodleton);
    // Defines the patList local of makeGeneratedNamesFromMatchRule: the sub-pattern list inside
    // the single production-application pattern of the rule in child 0. A rule whose only pattern
    // applies a production to sub-patterns a and b yields the list a, b. A rule of any other
    // shape, such as a pattern list that is not a single pattern, yields an empty list.
    PmakeGeneratedNamesFromMatchRule.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_124_2_patList__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        // Child 0 of the call is the match rule under examination. It is decorated lazily and is
        // forced only when the outer PatternLazy starts.
        Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
          return context.childDecorated(0);
        }});
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        // on a failed match the error thunk is never forced; an empty pattern list is returned instead
        Thunk<NPatternList> matchFail = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        return (NPatternList) (Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at " + "silver:compiler:extension:convenienceaspects AbstractSyntax.sv:125:4" + "\n"))));
        }});
        // Child 1 of the call is passed as-is, without decoration, to build the empty list.
        return new PpatternList_nil(false, context.childAsIsLazy(1));
        }}).eval();
        }});
        // Tests the rule against the three match-rule productions in turn, and the first form that
        // fits decides the result. If none fits, the loop moves to the node the rule forwards to
        // and tests again. Only a node with no forward falls back to the empty list.
        return new PatternLazy<DecoratedNode, NPatternList>() {
          public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
            while (true) {
               DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
               // A rule with a when-condition and a matches-clause. The result depends only on its
               // pattern list in child 0.
               if (scrutineeNode instanceof PmatchRuleWhenMatches_c) { 
               Thunk<DecoratedNode> patternList1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(0);
               }});
               new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() { public final TWhen_kwd eval() {
                 return (TWhen_kwd) scrutinee.childAsIs(1);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(2);
               }});
               new Thunk<TMatches_kwd>(new Thunk.Evaluable<TMatches_kwd>() { public final TMatches_kwd eval() {
                 return (TMatches_kwd) scrutinee.childAsIs(3);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(4);
               }});
               new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                 return (TArrow_kwd) scrutinee.childAsIs(5);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(6);
               }});
               // A failure anywhere inside this branch goes through matchFail2 to matchFail. So a
               // rule that fits this form but has the wrong inner shape ends with the empty list,
               // and the other rule forms are not tried.
               return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               Thunk<NPatternList> matchFail2 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               return (NPatternList) matchFail.eval();
               }});
               return new PatternLazy<DecoratedNode, NPatternList>() {
                 public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                   while (true) {
                      DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                      // The pattern list must be a PpatternList_one node, possibly reached by
                      // following forwards. Otherwise the result is the empty list, reached
                      // through matchFail2.
                      if (scrutineeNode instanceof PpatternList_one) {
                      Thunk<DecoratedNode> pattern1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }});
                      return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      Thunk<NPatternList> matchFail3 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      return (NPatternList) matchFail2.eval();
                      }});
                      return new PatternLazy<DecoratedNode, NPatternList>() {
                        public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                          while (true) {
                             DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                             // The single pattern must be a production application with
                             // parenthesized sub-patterns, and child 2 holds those sub-patterns. A
                             // pattern that forwards to such a node is accepted once the forward
                             // is followed.
                             if (scrutineeNode instanceof PprodAppPattern) {
                             new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(0);
                             }});
                             new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
                               return (TLParen_t) scrutinee.childAsIs(1);
                             }});
                             Thunk<DecoratedNode> subPatterns1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(2);
                             }});
                             new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
                               return (TRParen_t) scrutinee.childAsIs(3);
                             }});
                             // The layers of matchFail thunks below only pass failure outward to
                             // matchFail3. The value that comes out is the innermost result, the
                             // undecorated sub-pattern list.
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail4 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail3.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail5 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail4.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail6 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail5.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail7 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail6.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail8 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail7.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail9 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail8.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail10 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail9.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail11 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail10.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail12 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail11.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail12.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<DecoratedNode> pl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return (DecoratedNode) subPatterns1.eval();
                             }});
                             // Undecorating turns the decorated sub-pattern list back into a plain
                             // NPatternList, which is the type this local holds. For a pattern
                             // with sub-patterns a and b, the result is the two-element list a, b.
                             return (NPatternList) (pl.eval().undecorate());
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                          }
                          // With no forward left, the pattern is not a production application.
                          // matchFail3 leads back to matchFail and so to the empty list.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NPatternList) matchFail3.eval();
                          }
                          // forward() moves to the decorated forward of the current node, so a
                          // pattern that forwards to a production application is matched through
                          // its forward.
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                      }.eval(context, (DecoratedNode) pattern1.eval());
                      }}).eval();
                      }
                      // The same forwarding step applies to the pattern list. A list that is not
                      // PpatternList_one and has no forward ends in the empty list.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (NPatternList) matchFail2.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
               }.eval(context, (DecoratedNode) patternList1.eval());
               }}).eval();
               }
               // A rule with a when-condition but no matches-clause follows the same path: it
               // takes the pattern list from child 0 and fails through matchFail13 to the same
               // empty list.
               if (scrutineeNode instanceof PmatchRuleWhen_c) { 
               Thunk<DecoratedNode> patternList2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(0);
               }});
               new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() { public final TWhen_kwd eval() {
                 return (TWhen_kwd) scrutinee.childAsIs(1);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(2);
               }});
               new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                 return (TArrow_kwd) scrutinee.childAsIs(3);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(4);
               }});
               return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               Thunk<NPatternList> matchFail13 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               return (NPatternList) matchFail.eval();
               }});
               return new PatternLazy<DecoratedNode, NPatternList>() {
                 public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                   while (true) {
                      DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                      // Same single-pattern requirement as in the first form. A failure here
                      // returns through matchFail13.
                      if (scrutineeNode instanceof PpatternList_one) {
                      Thunk<DecoratedNode> pattern2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }});
                      return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      Thunk<NPatternList> matchFail14 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      return (NPatternList) matchFail13.eval();
                      }});
                      return new PatternLazy<DecoratedNode, NPatternList>() {
                        public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                          while (true) {
                             DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                             if (scrutineeNode instanceof PprodAppPattern) {
                             new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(0);
                             }});
                             new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
                               return (TLParen_t) scrutinee.childAsIs(1);
                             }});
                             Thunk<DecoratedNode> subPatterns2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(2);
                             }});
                             new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
                               return (TRParen_t) scrutinee.childAsIs(3);
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail15 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail14.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail16 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail15.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail17 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail16.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail18 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail17.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail19 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail18.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail20 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail19.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail21 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail20.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail21.eval();
                             }});
                             // Same result as in the first form: the production pattern's child 2,
                             // undecorated.
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<DecoratedNode> pl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return (DecoratedNode) subPatterns2.eval();
                             }});
                             return (NPatternList) (pl.eval().undecorate());
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                          }
                          // Without a forward, this form also ends in the empty list, through
                          // matchFail14, matchFail13 and matchFail.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NPatternList) matchFail14.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                      }.eval(context, (DecoratedNode) pattern2.eval());
                      }}).eval();
                      }
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (NPatternList) matchFail13.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
               }.eval(context, (DecoratedNode) patternList2.eval());
               }}).eval();
               }
               // A plain rule has only patterns, an arrow and an expression. Its pattern list is
               // again child 0, so all three rule forms produce the same kind of result.
               if (scrutineeNode instanceof PmatchRule_c) { 
               Thunk<DecoratedNode> patternList3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(0);
               }});
               new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                 return (TArrow_kwd) scrutinee.childAsIs(1);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(2);
               }});
               return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               Thunk<NPatternList> matchFail22 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               return (NPatternList) matchFail.eval();
               }});
               return new PatternLazy<DecoratedNode, NPatternList>() {
                 public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                   while (true) {
                      DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                      // The single pattern is required here too. A failure goes through
                      // matchFail22 to the empty list.
                      if (scrutineeNode instanceof PpatternList_one) {
                      Thunk<DecoratedNode> pattern3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }});
                      return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      Thunk<NPatternList> matchFail23 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      return (NPatternList) matchFail22.eval();
                      }});
                      return new PatternLazy<DecoratedNode, NPatternList>() {
                        public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                          while (true) {
                             DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                             if (scrutineeNode instanceof PprodAppPattern) {
                             new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(0);
                             }});
                             new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
                               return (TLParen_t) scrutinee.childAsIs(1);
                             }});
                             Thunk<DecoratedNode> subPatterns3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(2);
                             }});
                             new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
                               return (TRParen_t) scrutinee.childAsIs(3);
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail24 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail23.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail25 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail24.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail26 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail25.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail27 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail26.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail28 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail27.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail28.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<DecoratedNode> pl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return (DecoratedNode) subPatterns3.eval();
                             }});
                             return (NPatternList) (pl.eval().undecorate());
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                          }
                          // A pattern with no forward that is not a production application ends
                          // this form with the empty list.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NPatternList) matchFail23.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                      }.eval(context, (DecoratedNode) pattern3.eval());
                      }}).eval();
                      }
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (NPatternList) matchFail22.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
               }.eval(context, (DecoratedNode) patternList3.eval());
               }}).eval();
               }
               // Reached only when the rule is none of the three forms. A rule production that
               // forwards to one of them is tried again on its forward, and one with no forward
               // yields the empty list.
               if (!scrutineeIter.getNode().hasForward()) {
                 return (NPatternList) matchFail.eval();
               }
               scrutineeIter = scrutineeIter.forward();
             }
           }
        }.eval(context, (DecoratedNode) matchExpr.eval());
        }}).eval();
        }}).eval();
      }
    };
    // Defines the patList local of makeWildcardsFromMatchRule using the same steps as the patList
    // of makeGeneratedNamesFromMatchRule. Child 0 is the rule, child 1 builds the empty-list
    // fallback, and the result is the sub-pattern list of a single production pattern. The two
    // definitions are separate, so any change to the rule shapes they accept has to be made in
    // both for the two functions to keep agreeing.
    PmakeWildcardsFromMatchRule.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
          return context.childDecorated(0);
        }});
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        // on a failed match the error thunk is never forced; an empty pattern list is returned instead
        Thunk<NPatternList> matchFail = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        return (NPatternList) (Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at " + "silver:compiler:extension:convenienceaspects AbstractSyntax.sv:151:4" + "\n"))));
        }});
        // The empty list here is built from child 1 of this function's call, in the same way as
        // for the other patList.
        return new PpatternList_nil(false, context.childAsIsLazy(1));
        }}).eval();
        }});
        // Child 0 is forced only here, when the local is first demanded. The rule's production
        // then decides which branch runs.
        return new PatternLazy<DecoratedNode, NPatternList>() {
          public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
            while (true) {
               DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
               if (scrutineeNode instanceof PmatchRuleWhenMatches_c) { 
               Thunk<DecoratedNode> patternList1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(0);
               }});
               new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() { public final TWhen_kwd eval() {
                 return (TWhen_kwd) scrutinee.childAsIs(1);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(2);
               }});
               new Thunk<TMatches_kwd>(new Thunk.Evaluable<TMatches_kwd>() { public final TMatches_kwd eval() {
                 return (TMatches_kwd) scrutinee.childAsIs(3);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(4);
               }});
               new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                 return (TArrow_kwd) scrutinee.childAsIs(5);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(6);
               }});
               return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               Thunk<NPatternList> matchFail2 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               return (NPatternList) matchFail.eval();
               }});
               return new PatternLazy<DecoratedNode, NPatternList>() {
                 public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                   while (true) {
                      DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof PpatternList_one) {
                      Thunk<DecoratedNode> pattern1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }});
                      return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      Thunk<NPatternList> matchFail3 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      return (NPatternList) matchFail2.eval();
                      }});
                      return new PatternLazy<DecoratedNode, NPatternList>() {
                        public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                          while (true) {
                             DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                             // For a rule whose only pattern applies a production to two
                             // sub-patterns, child 2 is that two-element list, and it comes back
                             // undecorated.
                             if (scrutineeNode instanceof PprodAppPattern) {
                             new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(0);
                             }});
                             new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
                               return (TLParen_t) scrutinee.childAsIs(1);
                             }});
                             Thunk<DecoratedNode> subPatterns1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(2);
                             }});
                             new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
                               return (TRParen_t) scrutinee.childAsIs(3);
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail4 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail3.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail5 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail4.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail6 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail5.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail7 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail6.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail8 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail7.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail9 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail8.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail10 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail9.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail11 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail10.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail12 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail11.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail12.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<DecoratedNode> pl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return (DecoratedNode) subPatterns1.eval();
                             }});
                             // The result is undecorated, so the local holds a plain NPatternList
                             // like the other function's patList.
                             return (NPatternList) (pl.eval().undecorate());
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                          }
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NPatternList) matchFail3.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                      }.eval(context, (DecoratedNode) pattern1.eval());
                      }}).eval();
                      }
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (NPatternList) matchFail2.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
               }.eval(context, (DecoratedNode) patternList1.eval());
               }}).eval();
               }
               if (scrutineeNode instanceof PmatchRuleWhen_c) { 
               Thunk<DecoratedNode> patternList2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(0);
               }});
               new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() { public final TWhen_kwd eval() {
                 return (TWhen_kwd) scrutinee.childAsIs(1);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(2);
               }});
               new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                 return (TArrow_kwd) scrutinee.childAsIs(3);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(4);
               }});
               return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               Thunk<NPatternList> matchFail13 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               return (NPatternList) matchFail.eval();
               }});
               return new PatternLazy<DecoratedNode, NPatternList>() {
                 public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                   while (true) {
                      DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof PpatternList_one) {
                      Thunk<DecoratedNode> pattern2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }});
                      return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      Thunk<NPatternList> matchFail14 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      return (NPatternList) matchFail13.eval();
                      }});
                      return new PatternLazy<DecoratedNode, NPatternList>() {
                        public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                          while (true) {
                             DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                             if (scrutineeNode instanceof PprodAppPattern) {
                             new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(0);
                             }});
                             new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
                               return (TLParen_t) scrutinee.childAsIs(1);
                             }});
                             Thunk<DecoratedNode> subPatterns2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(2);
                             }});
                             new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
                               return (TRParen_t) scrutinee.childAsIs(3);
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail15 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail14.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail16 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail15.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail17 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail16.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail18 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail17.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail19 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail18.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail20 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail19.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail21 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail20.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail21.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<DecoratedNode> pl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return (DecoratedNode) subPatterns2.eval();
                             }});
                             return (NPatternList) (pl.eval().undecorate());
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                          }
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NPatternList) matchFail14.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                      }.eval(context, (DecoratedNode) pattern2.eval());
                      }}).eval();
                      }
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (NPatternList) matchFail13.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
               }.eval(context, (DecoratedNode) patternList2.eval());
               }}).eval();
               }
               if (scrutineeNode instanceof PmatchRule_c) { 
               Thunk<DecoratedNode> patternList3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(0);
               }});
               new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                 return (TArrow_kwd) scrutinee.childAsIs(1);
               }});
               new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                 return scrutinee.childDecorated(2);
               }});
               return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               Thunk<NPatternList> matchFail22 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
               return (NPatternList) matchFail.eval();
               }});
               return new PatternLazy<DecoratedNode, NPatternList>() {
                 public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                   while (true) {
                      DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof PpatternList_one) {
                      Thunk<DecoratedNode> pattern3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }});
                      return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      Thunk<NPatternList> matchFail23 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                      return (NPatternList) matchFail22.eval();
                      }});
                      return new PatternLazy<DecoratedNode, NPatternList>() {
                        public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                          while (true) {
                             DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                             if (scrutineeNode instanceof PprodAppPattern) {
                             new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(0);
                             }});
                             new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
                               return (TLParen_t) scrutinee.childAsIs(1);
                             }});
                             Thunk<DecoratedNode> subPatterns3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return scrutinee.childDecorated(2);
                             }});
                             new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
                               return (TRParen_t) scrutinee.childAsIs(3);
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail24 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail23.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail25 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail24.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail26 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail25.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail27 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail26.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<NPatternList> matchFail28 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail27.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             return (NPatternList) matchFail28.eval();
                             }});
                             return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
                             Thunk<DecoratedNode> pl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                               return (DecoratedNode) subPatterns3.eval();
                             }});
                             return (NPatternList) (pl.eval().undecorate());
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                             }}).eval();
                          }
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NPatternList) matchFail23.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                      }.eval(context, (DecoratedNode) pattern3.eval());
                      }}).eval();
                      }
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (NPatternList) matchFail22.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
               }.eval(context, (DecoratedNode) patternList3.eval());
               }}).eval();
               }
               // Every form has failed at this point. The rule's forward is followed if it exists;
               // otherwise the result is the empty list.
               if (!scrutineeIter.getNode().hasForward()) {
                 return (NPatternList) matchFail.eval();
               }
               scrutineeIter = scrutineeIter.forward();
             }
           }
        }.eval(context, (DecoratedNode) matchExpr.eval());
        }}).eval();
        }}).eval();
      }
    };
    // Defines lookupProdInputTypes as a one-argument function from a name String to a list of
    // Types. It looks the name up with getValueDcl using child 5 of the call and looks only at the
    // first declaration found. It returns that declaration's input types when its type is
    // applicable, and an empty list otherwise.
    PextractAspectAgDclFromRuleList.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The factory closes over context. The lookup and the type attributes are therefore
        // evaluated against the decorated extractAspectAgDclFromRuleList call, even though the
        // function is later invoked with only the name.
        return new NodeFactory<ConsCell>() {
          public final ConsCell invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
            return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
            // args[0] is the name. Util.demandIndex forces it out of the argument array only when
            // getValueDcl needs it.
            Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
              return PgetValueDcl.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return Util.demandIndex(args, 0);
              }}), context.childAsIsLazy(5));
            }});
            return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
            // This error is raised only if the list is neither non-empty nor nil. The two checks
            // below cover every ConsCell.
            Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
            return (ConsCell) (Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at " + "silver:compiler:extension:convenienceaspects AbstractSyntax.sv:238:6" + "\n"))));
            }});
            return new PatternLazy<ConsCell, ConsCell>() {
              public final ConsCell eval(DecoratedNode context, ConsCell scrutineeIter) {
                ConsCell scrutinee = scrutineeIter;
                // For a non-empty lookup result, the head is the declaration used. The tail is
                // never forced, so any further declarations under the same name are ignored.
                if (!scrutineeIter.nil()) { 
                Thunk<NValueDclInfo> dclRaw = new Thunk<NValueDclInfo>(new Thunk.Evaluable<NValueDclInfo>() { public final NValueDclInfo eval() {
                  return (NValueDclInfo) scrutinee.head();
                }});
                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                  return scrutinee.tail();
                }});
                return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                return (ConsCell) matchFail.eval();
                }});
                return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                return (ConsCell) matchFail2.eval();
                }});
                return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                Thunk<NValueDclInfo> dcl = new Thunk<NValueDclInfo>(new Thunk.Evaluable<NValueDclInfo>() { public final NValueDclInfo eval() {
                  return (NValueDclInfo) dclRaw.eval();
                }});
                // The declaration is decorated, its typeScheme is read, that scheme's typerep is
                // decorated, and isApplicable on the type chooses the branch; the same chain is
                // built again to read inputTypes. For example, a value whose applicable type takes
                // two inputs yields a two-element list of those input types. A value whose type is
                // not applicable yields the empty list.
                return ((Boolean) ((Decorable) ((Decorable) dcl.eval()
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo))
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType))
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type))
                    .booleanValue()
                    ? (ConsCell) ((Decorable) ((Decorable) dcl.eval()
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo))
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType))
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type)
                    : ConsCell.nil;
                }}).eval();
                }}).eval();
                }}).eval();
                }
                // If no declaration exists under the name, the result is an empty list rather than
                // an error, so an unknown name gives no input types.
                if (scrutinee.nil()) {
                return ConsCell.nil;
                }
                return (ConsCell) matchFail.eval();
              }
            }.eval(context, (ConsCell) matchExpr.eval());
            }}).eval();
            }}).eval();
          }
          // Reports the function's type to the runtime: a one-argument function from String to a
          // list of Type.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")));
          }
          // Fixed label returned when the function value is printed.
          public final String toString() { return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:237:52"; }
        };
      }
    };
    // Defines makeAspectRHSElemListFromNameAndTypeLists as zipWith with its function argument
    // filled in: aspectRHSElemFull with child 4 of the call supplied. The stored value still takes
    // the two lists, so a name list and a type list are paired element by element into aspect
    // right-hand-side elements.
    PextractAspectAgDclFromRuleList.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // invokePartial with index 0 fills only zipWith's first argument, so the stored value is a
        // function that still waits for its remaining arguments.
        return PzipWith.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return PaspectRHSElemFull.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {context.childAsIsLazy(4)});
        }})});
      }
    };
    // Defines makeAspectRHSFromParamsList as foldr with its function and start value fixed and the
    // list left open. The function is aspectRHSElemCons with child 4 supplied, and the start value
    // is an aspectRHSElemNil built with child 4. A list e1, e2 therefore folds to cons(e1,
    // cons(e2, nil)), and an empty list gives the bare nil.
    PextractAspectAgDclFromRuleList.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Pfoldr.factory is cast to a plain NodeFactory so that invokePartial can fill argument
        // slots 0 and 1 in a single call.
        return ((NodeFactory) (Util.uncheckedCast(Pfoldr.factory)))
            .invokePartial(new int[] {0,1}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return PaspectRHSElemCons.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {context.childAsIsLazy(4)});
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new PaspectRHSElemNil(false, context.childAsIsLazy(4));
        }})});
      }
    };
    // Defines makeQNamesFromNames as the list map with qNameId as the mapped function, with child
    // 4 supplied. Applied to a list of names, it returns a list of qualified names of the same
    // length in the same order.
    PextractAspectAgDclFromRuleList.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map()
            .invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return PqNameId.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {context.childAsIsLazy(4)});
        }})});
      }
    };
    // Defines makeBaseExprFromQNames in the same way with baseExpr, wrapping each qualified name
    // of a list in a baseExpr node and keeping the order.
    PextractAspectAgDclFromRuleList.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map()
            .invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return PbaseExpr.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {context.childAsIsLazy(4)});
        }})});
      }
    };
    // Defines transformPatternMatchRule as the list map of a one-argument function on match rules.
    // Each rule is decorated, recognized as one of the three rule forms and rebuilt in the same
    // form. Its pattern list is replaced by extractSubPatternListsFromProdPatterns applied to that
    // list, and every other part is carried over undecorated.
    PextractAspectAgDclFromRuleList.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_262_2_transformPatternMatchRule__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map()
            .invokePartial(new int[] {0}, new Object[] {
              new NodeFactory<NMatchRule>() {
                public final NMatchRule invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
                  return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                  // args[0] is the rule taken from the list being mapped. It is read only when the
                  // dispatch below begins.
                  Thunk<NMatchRule> matchExpr = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                    return (NMatchRule) Util.demandIndex(args, 0);
                  }});
                  return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                  Thunk<NMatchRule> matchFail = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                  return (NMatchRule) (Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at " + "silver:compiler:extension:convenienceaspects AbstractSyntax.sv:263:30" + "\n"))));
                  }});
                  // Dispatch runs on the rule decorated in the call's context with no inherited
                  // attributes supplied. That decoration is what allows the children to be read
                  // through childDecorated.
                  return new PatternLazy<DecoratedNode, NMatchRule>() {
                    public final NMatchRule eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                         DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.getNode();
                         // For the when-matches form all seven children are kept. The when and
                         // matches keywords and the arrow are reused as they are, while the
                         // condition, pattern and expression are undecorated before they go into
                         // the new rule.
                         if (scrutineeNode instanceof PmatchRuleWhenMatches_c) { 
                         Thunk<DecoratedNode> pl1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                           return scrutinee.childDecorated(0);
                         }});
                         Thunk<TWhen_kwd> whenKWD1 = new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() { public final TWhen_kwd eval() {
                           return (TWhen_kwd) scrutinee.childAsIs(1);
                         }});
                         Thunk<DecoratedNode> cond1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                           return scrutinee.childDecorated(2);
                         }});
                         Thunk<TMatches_kwd> matches1 = new Thunk<TMatches_kwd>(new Thunk.Evaluable<TMatches_kwd>() { public final TMatches_kwd eval() {
                           return (TMatches_kwd) scrutinee.childAsIs(3);
                         }});
                         Thunk<DecoratedNode> p1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                           return scrutinee.childDecorated(4);
                         }});
                         Thunk<TArrow_kwd> arrow1 = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                           return (TArrow_kwd) scrutinee.childAsIs(5);
                         }});
                         Thunk<DecoratedNode> e1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                           return scrutinee.childDecorated(6);
                         }});
                         // The layers below bind each original child to its final name. Every
                         // failure path in them leads to matchFail, the only error this function
                         // raises.
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<NMatchRule> matchFail2 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         return (NMatchRule) matchFail.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<NMatchRule> matchFail3 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         return (NMatchRule) matchFail2.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<NMatchRule> matchFail4 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         return (NMatchRule) matchFail3.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<NMatchRule> matchFail5 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         return (NMatchRule) matchFail4.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<NMatchRule> matchFail6 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         return (NMatchRule) matchFail5.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<NMatchRule> matchFail7 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         return (NMatchRule) matchFail6.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         return (NMatchRule) matchFail7.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<DecoratedNode> e = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                           return (DecoratedNode) e1.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<TArrow_kwd> arrow = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                           return (TArrow_kwd) arrow1.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<DecoratedNode> p = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                           return (DecoratedNode) p1.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<TMatches_kwd> matches = new Thunk<TMatches_kwd>(new Thunk.Evaluable<TMatches_kwd>() { public final TMatches_kwd eval() {
                           return (TMatches_kwd) matches1.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<DecoratedNode> cond = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                           return (DecoratedNode) cond1.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<TWhen_kwd> whenKWD = new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() { public final TWhen_kwd eval() {
                           return (TWhen_kwd) whenKWD1.eval();
                         }});
                         return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                         Thunk<DecoratedNode> pl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                           return (DecoratedNode) pl1.eval();
                         }});
                         // The new pattern list is wrapped in a Thunk, so
                         // extractSubPatternListsFromProdPatterns runs only when the rebuilt
                         // rule's first child is demanded. Child 4 of the call is the last
                         // argument.
                         return new PmatchRuleWhenMatches_c(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                           return PextractSubPatternListsFromProdPatterns.invoke(originCtx, Thunk.transformUndecorate(pl));
                         }}), whenKWD, Thunk.transformUndecorate(cond), matches, Thunk.transformUndecorate(p), arrow, Thunk.transformUndecorate(e), context.childAsIsLazy(4));
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                         }}).eval();
                        }
                        // The when form has five children. It is rebuilt from the when keyword,
                        // the condition, the arrow and the expression, plus the transformed
                        // pattern list.
                        if (scrutineeNode instanceof PmatchRuleWhen_c) { 
                        Thunk<DecoratedNode> pl2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }});
                        Thunk<TWhen_kwd> whenKWD2 = new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() { public final TWhen_kwd eval() {
                          return (TWhen_kwd) scrutinee.childAsIs(1);
                        }});
                        Thunk<DecoratedNode> cond2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                          return scrutinee.childDecorated(2);
                        }});
                        Thunk<TArrow_kwd> arrow2 = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                          return (TArrow_kwd) scrutinee.childAsIs(3);
                        }});
                        Thunk<DecoratedNode> e2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                          return scrutinee.childDecorated(4);
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        Thunk<NMatchRule> matchFail8 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        return (NMatchRule) matchFail.eval();
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        Thunk<NMatchRule> matchFail9 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        return (NMatchRule) matchFail8.eval();
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        Thunk<NMatchRule> matchFail10 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        return (NMatchRule) matchFail9.eval();
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        Thunk<NMatchRule> matchFail11 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        return (NMatchRule) matchFail10.eval();
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        return (NMatchRule) matchFail11.eval();
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        Thunk<DecoratedNode> e3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                          return (DecoratedNode) e2.eval();
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        Thunk<TArrow_kwd> arrow3 = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                          return (TArrow_kwd) arrow2.eval();
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        Thunk<DecoratedNode> cond3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                          return (DecoratedNode) cond2.eval();
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        Thunk<TWhen_kwd> whenKWD3 = new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() { public final TWhen_kwd eval() {
                          return (TWhen_kwd) whenKWD2.eval();
                        }});
                        return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                        Thunk<DecoratedNode> pl3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                          return (DecoratedNode) pl2.eval();
                        }});
                        // As in the first form, the pattern-list extraction is deferred inside a
                        // Thunk, and child 4 of the call is the last argument.
                        return new PmatchRuleWhen_c(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                          return PextractSubPatternListsFromProdPatterns.invoke(originCtx, Thunk.transformUndecorate(pl3));
                        }}), whenKWD3, Thunk.transformUndecorate(cond3), arrow3, Thunk.transformUndecorate(e3), context.childAsIsLazy(4));
                        }}).eval();
                        }}).eval();
                        }}).eval();
                        }}).eval();
                        }}).eval();
                        }}).eval();
                        }}).eval();
                        }}).eval();
                        }}).eval();
                        }}).eval();
                       }
                       // The plain form keeps only its arrow and expression next to the new
                       // pattern list.
                       if (scrutineeNode instanceof PmatchRule_c) { 
                       Thunk<DecoratedNode> pl4 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                         return scrutinee.childDecorated(0);
                       }});
                       Thunk<TArrow_kwd> arrow4 = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                         return (TArrow_kwd) scrutinee.childAsIs(1);
                       }});
                       Thunk<DecoratedNode> e4 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                         return scrutinee.childDecorated(2);
                       }});
                       return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                       Thunk<NMatchRule> matchFail12 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                       return (NMatchRule) matchFail.eval();
                       }});
                       return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                       Thunk<NMatchRule> matchFail13 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                       return (NMatchRule) matchFail12.eval();
                       }});
                       return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                       new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                       return (NMatchRule) matchFail13.eval();
                       }});
                       return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                       Thunk<DecoratedNode> e = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                         return (DecoratedNode) e4.eval();
                       }});
                       return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                       Thunk<TArrow_kwd> arrow = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
                         return (TArrow_kwd) arrow4.eval();
                       }});
                       return new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
                       Thunk<DecoratedNode> pl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                         return (DecoratedNode) pl4.eval();
                       }});
                       return new PmatchRule_c(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                         return PextractSubPatternListsFromProdPatterns.invoke(originCtx, Thunk.transformUndecorate(pl));
                       }}), arrow, Thunk.transformUndecorate(e), context.childAsIsLazy(4));
                       }}).eval();
                       }}).eval();
                       }}).eval();
                       }}).eval();
                       }}).eval();
                       }}).eval();
                      }
                      // A rule production that is none of the three forms is followed through its
                      // forwards. One with no forward raises the pattern-match error built in
                      // matchFail.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (NMatchRule) matchFail.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
            }.eval(context, ((NMatchRule) matchExpr.eval()).decorate(context, (Lazy[]) null));
            }}).eval();
            }}).eval();
            }
            public final TypeRep getType() {
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"));
            }
            public final String toString() { return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:263:9"; }
          }
        });
      }
    };
    // Defines makeParamsCaseExpr as a two-argument function from a list of Expr and a list of
    // MatchRule to a single case expression. The expressions become the scrutinees through
    // makeExprsFromExprList. The rules first pass through transformPatternMatchRule and then
    // through makeMRuleListFromListMatchRules, so every rule reaches the case with its pattern
    // list rewritten by extractSubPatternListsFromProdPatterns.
    PextractAspectAgDclFromRuleList.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new NodeFactory<NExpr>() {
          public final NExpr invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
            // The children are passed in the order of a case expression: case keyword, scrutinees,
            // of keyword, optional bar, rules, end keyword, and then child 4 of the call. For
            // example, scrutinees a and b with two rules yield case a, b of | r1 | r2 end.
            return new PcaseExpr_c(false,
            /* [case] */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              // The keyword tokens built here take their location from bogusLoc, not from a source
              // position.
              return new TCase_kwd(new StringCatter("case"), PbogusLoc.invoke(originCtx));
            }}),
            /* scrutinees */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              // args[0], the Expr list, is turned into the scrutinee list together with child 4.
              return PmakeExprsFromExprList.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return Util.demandIndex(args, 0);
              }}), context.childAsIsLazy(4));
            }}),
            /* [of] */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new TOf_kwd(new StringCatter("of"), PbogusLoc.invoke(originCtx));
            }}),
            /* [optVbar] */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new TOpt_Vbar_t(new StringCatter("|"), PbogusLoc.invoke(originCtx));
            }}),
            /* rules */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return PmakeMRuleListFromListMatchRules.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                // Reads the transformPatternMatchRule local through localAsIs, so that slot must
                // hold its definition before this function is called. Both are installed by this
                // method before any of them can be evaluated.
                return ((NodeFactory) (context.localAsIs(silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_262_2_transformPatternMatchRule__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)))
                    .invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  // args[1], the rule list, is the single list argument passed to the mapped
                  // transform.
                  return Util.demandIndex(args, 1);
                }})}, null);
              }}));
            }}),
            /* [end] */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new TEnd_kwd(new StringCatter("end"), PbogusLoc.invoke(originCtx));
            }}),
            context.childAsIsLazy(4));
          }
          // Type of this function: a list of Expr and a list of MatchRule, in that order, to an
          // Expr.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() { return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:295:4"; }
        };
      }
    };
    // Defines makeAspectProduction as a three-argument function from an Expr, a QName and an
    // AspectRHS to an aspect production declaration. The QName fills the name slot, the AspectRHS
    // is the right-hand side, and the Expr becomes the value of the body's single equation. The
    // name and type of the left-hand side come from the ConvAspectLHS in child 1.
    PextractAspectAgDclFromRuleList.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = new Lazy() { 
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new NodeFactory<NAGDcl>() {
          public final NAGDcl invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
            // The tokens for aspect, production, ::, ::= and the braces are given fixed Ploc
            // locations. The name, type and right-hand side come from the arguments and from child
            // 1.
            return new PaspectProductionDcl(false,
            /* [aspect] */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new TAspect_kwd(new StringCatter("aspect"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(310), Integer.valueOf(8), Integer.valueOf(310), Integer.valueOf(14), Integer.valueOf(12229), Integer.valueOf(12235)));
            }}),
            /* [production] */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new TProduction_kwd(new StringCatter("production"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(310), Integer.valueOf(15), Integer.valueOf(310), Integer.valueOf(25), Integer.valueOf(12236), Integer.valueOf(12246)));
            }}),
            /* name */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              // args[1], the QName, goes into the name slot. The argument order Expr, QName,
              // AspectRHS is the one reported by getType below.
              return Util.demandIndex(args, 1);
            }}),
            /* signature */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new PaspectProductionSignature(false,
              /* lhs */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                // The left-hand side is typed. aspectName and aspectType are read lazily as
                // synthesized attributes of child 1, only when the signature is examined.
                return new PaspectProductionLHSTyped(false,
                /* name */ context.childAsIsSynthesizedLazy(1, silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS),
                /* [ :: ] */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(311), Integer.valueOf(35), Integer.valueOf(311), Integer.valueOf(37), Integer.valueOf(12295), Integer.valueOf(12297)));
                }}),
                /* type */ context.childAsIsSynthesizedLazy(1, silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS),
                /* location */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(311), Integer.valueOf(8), Integer.valueOf(311), Integer.valueOf(68), Integer.valueOf(12268), Integer.valueOf(12328));
                }}));
              }}),
              /* [::=] */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(311), Integer.valueOf(69), Integer.valueOf(311), Integer.valueOf(72), Integer.valueOf(12329), Integer.valueOf(12332)));
              }}),
              /* rhs */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                // args[2], the AspectRHS, becomes the right-hand side of the signature.
                return Util.demandIndex(args, 2);
              }}),
              /* location */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(311), Integer.valueOf(8), Integer.valueOf(311), Integer.valueOf(95), Integer.valueOf(12268), Integer.valueOf(12355));
              }}));
            }}),
            /* body */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new PproductionBody(false,
              /* lbrace */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(312), Integer.valueOf(10), Integer.valueOf(312), Integer.valueOf(11), Integer.valueOf(12366), Integer.valueOf(12367)));
              }}),
              /* contents */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                // The body holds exactly one statement, appended by snoc to an empty statement
                // list.
                return new PproductionStmtsSnoc(false,
                /* h */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new PproductionStmtsNil(false,
                  /* location */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(312), Integer.valueOf(11), Integer.valueOf(312), Integer.valueOf(11), Integer.valueOf(12367), Integer.valueOf(12367));
                  }}));
                }}),
                /* t */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  // The statement comes from the makeAspectEquation function synthesized on child
                  // 3. It is called with four arguments: a definition left-hand side made from the
                  // aspect name, child 2 undecorated, the Expr in args[0], and that Expr's
                  // location annotation. The kind of equation produced therefore depends on which
                  // ConvenienceAspectEquationKind production child 3 is.
                  return ((NodeFactory) (context.childDecorated(3).synthesized(silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind)))
                      .invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return PmakeDefinitionLHSFromName.invoke(originCtx, context.childAsIsSynthesizedLazy(1, silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      // The location of the left-hand side is the location annotation of the first
                      // element of child 0, which Phead takes from the list.
                      return ((Alocation) (Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0))))).getAnno_silver_core_location();
                    }}));
                  }}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return Util.demandIndex(args, 0);
                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    // args[0] is cast to Alocation to read its location annotation, so the Expr
                    // passed in has to carry one.
                    return ((Alocation) Util.demandIndex(args, 0)).getAnno_silver_core_location();
                  }})}, null);
                }}),
                /* location */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(312), Integer.valueOf(11), Integer.valueOf(319), Integer.valueOf(41), Integer.valueOf(12367), Integer.valueOf(12651));
                }}));
              }}),
              /* rbrace */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(319), Integer.valueOf(41), Integer.valueOf(319), Integer.valueOf(42), Integer.valueOf(12651), Integer.valueOf(12652)));
              }}),
              /* location */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(312), Integer.valueOf(10), Integer.valueOf(319), Integer.valueOf(42), Integer.valueOf(12366), Integer.valueOf(12652));
              }}));
            }}),
            /* location */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(310), Integer.valueOf(8), Integer.valueOf(319), Integer.valueOf(42), Integer.valueOf(12229), Integer.valueOf(12652));
            }}));
          }
          // Reports the type Expr to QName to AspectRHS to AGDcl. It is built by applying a
          // three-argument function type to each argument type in turn and then to the result
          // type.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:AspectRHS")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
          }
          public final String toString() { return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:308:4"; }
        };
      }
    };
    // convenienceAspects is set up and registered last, after every local definition above has
    // been installed.
    PconvenienceAspects.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconvenienceAspects.prodleton);
  }
}
