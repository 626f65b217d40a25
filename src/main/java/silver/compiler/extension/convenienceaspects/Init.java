package silver.compiler.extension.convenienceaspects;

// Static setup code for the convenience aspects: module initialization ordering,
// registration of occurrence names, and inherited attribute wiring.
public class Init {

/**
 * Each constant is the slot index of one attribute or local on the nonterminal or production named
 * after "__ON__". The same value indexes occurs_syn, occurs_local and localInheritedAttributes,
 * and it is also passed to the RTTI registration.
 */
public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind;
public static final int silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind;
public static final int silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind;
public static final int silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS;
public static final int silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS;
public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_124_2_patList__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_262_2_transformPatternMatchRule__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_545_2_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_546_2_mListUpToFirstWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_553_2_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_557_2_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_560_2_groupedMRulesWithExtraWildcards__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_600_2_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_604_2_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_608_2_combinedAspectProds__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;

/**
 * Three separate flags let each phase run at most once, independently of the others.
 */
static private boolean preInit = false;
static private boolean init = false;
static private boolean postInit = false;

/**
 * First phase: runs the static setup of every module this one depends on, in a fixed order.
 * Calling it again does nothing.
 */
static public void initAllStatics() {
	if (preInit) { return; }
	// The flag is set before any dependency runs. If a dependency's setup reaches back into this
	// module, that re-entrant call returns at once instead of recursing without end.
	preInit = true;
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
 * Second phase: fills this module's own tables, then runs each dependency's init in the same order
 * as the first phase. Calling it again does nothing.
 */
static public void init() {
	if (init) { return; }
	init = true;
	// Occurrence names and local attribute arrays are filled in before any dependency's init runs,
	// so they are already in place for the steps that follow.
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
init();
// Production attribute definitions come last, after every dependency has finished its init.
initProductionAttributeDefinitions();
}

/**
 * Final phase: finishes each dependency, then registers which attributes occur on this module's
 * nonterminals. Calling it again does nothing.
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
postInit();
	// Registration runs only after every dependency's postInit. Each call ties a nonterminal's
	// full name and an attribute's full name to the same slot index that occurs_syn uses for that
	// pair.
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:langutil:pp", silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:compiler:extension:convenienceaspects:makeAspectEquation", silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:aspectName", silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:aspectType", silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
	common.RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
}

/**
 * Fills the name tables and per-local inherited-attribute arrays, keyed by the slot constants
 * declared above.
 */
private static void setupInheritedAttributes() {
	// occurs_syn maps a synthesized attribute's slot index on this nonterminal to the attribute's
	// full name. The unparse name is stored in both NConvenienceAspectEquationKind and
	// NConvAspectLHS, each under that type's own index.
	NConvenienceAspectEquationKind.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:langutil:unparse";
	NConvenienceAspectEquationKind.occurs_syn[silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:langutil:pp";
	NConvenienceAspectEquationKind.occurs_syn[silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:compiler:extension:convenienceaspects:makeAspectEquation";
	NConvAspectLHS.occurs_syn[silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:compiler:extension:convenienceaspects:aspectName";
	NConvAspectLHS.occurs_syn[silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:compiler:extension:convenienceaspects:aspectType";
	NConvAspectLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:langutil:unparse";
	// A local that receives inherited attributes needs one Lazy slot per inherited attribute of
	// its type, here PatternList. The array length follows NPatternList.num_inh_attrs, so every
	// inherited-attribute index of that type falls inside it.
	PmakeGeneratedNamesFromMatchRule.localInheritedAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_124_2_patList__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
	// The full local name joins the owning production, the ":local:" marker and the local's
	// qualified name. Two locals both named patList in different productions therefore stay
	// distinct.
	PmakeGeneratedNamesFromMatchRule.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_124_2_patList__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule] = "silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:124:2:patList";
	PmakeWildcardsFromMatchRule.localInheritedAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = new common.Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
	PmakeWildcardsFromMatchRule.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:150:2:patList";
	// The extractAspectAgDclFromRuleList locals get only a display name here; this method
	// allocates no inherited-attribute array for them.
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:237:2:lookupProdInputTypes";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:248:2:makeAspectRHSElemListFromNameAndTypeLists";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:251:2:makeAspectRHSFromParamsList";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:256:2:makeQNamesFromNames";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:258:2:makeBaseExprFromQNames";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_262_2_transformPatternMatchRule__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:262:2:transformPatternMatchRule";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:294:2:makeParamsCaseExpr";
	PextractAspectAgDclFromRuleList.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList] = "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:307:2:makeAspectProduction";
	// The convenienceAspects locals, like the extractAspectAgDclFromRuleList ones, get only a name
	// here. Of these, only the combinedAspectDcls local below also gets an inherited-attribute
	// array.
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_545_2_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:545:2:mList";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_546_2_mListUpToFirstWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:546:2:mListUpToFirstWildcard";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_551_2_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:551:2:mListWildcardAndAfter";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_553_2_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:553:2:mListAfterWildcard";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_557_2_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:557:2:groupedMRules";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_560_2_groupedMRulesWithExtraWildcards__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:560:2:groupedMRulesWithExtraWildcards";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_600_2_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:600:2:groupExtractResults";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_604_2_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:604:2:groupExtractErrors";
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_608_2_combinedAspectProds__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:608:2:combinedAspectProds";
	// This local's inherited-attribute array is sized by AGDcls, not PatternList, because each
	// local gets one slot per inherited attribute of its own nonterminal type.
	PconvenienceAspects.localInheritedAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_610_2_combinedAspectDcls__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new common.Lazy[silver.compiler.definition.core.NAGDcls.num_inh_attrs];
	PconvenienceAspects.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_610_2_combinedAspectDcls__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = "silver:compiler:extension:convenienceaspects:convenienceAspects:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:610:2:combinedAspectDcls";

}

}
