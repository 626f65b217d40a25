/*
 * Sets up the runtime tables for the autoattr grammar in three phases: initAllStatics, init and
 * postInit. Each phase is guarded by its own static flag and calls the same phase on the same
 * dependencies in the same order. Static index fields reserve attribute slots when the class
 * loads. Each one post-increments a counter, either this class's own or one kept by another
 * grammar's Init. Those indices are then used in three places: setupInheritedAttributes stores
 * attribute names at them, initProductionAttributeDefinitions installs Lazy equations at them, and
 * postInit registers them with RTTIManager. All state is static and shared by every caller in the
 * JVM.
 */
package silver.compiler.extension.autoattr;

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

/**
 * Grammar silver:compiler:extension:autoattr: attributes whose equations are written automatically
 * (inherited, threaded, monoid, functor, destruct, equality, ordering and unification attributes)
 * and the propagate statements and declarations that ask for them.
 */
public class Init {
  /**
   * Nothing resets this flag. After the first call, every later call to initAllStatics returns at
   * once for as long as the class stays loaded.
   */
  private static boolean preInit = false;
  /**
   * Calling any static method here first runs this class's static field initializers, as Java
   * requires. By the time this body runs, every index field below is already fixed, and the
   * counters it took from other grammars, such as env's AttributeDclInfo counter, have already
   * been incremented.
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
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.extension.patternmatching.Init.initAllStatics();
    silver.compiler.modification.collection.Init.initAllStatics();
    silver.compiler.modification.let_fix.Init.initAllStatics();
    silver.compiler.metatranslation.Init.initAllStatics();
  }
  /**
   * This flag is kept apart from preInit and postInit, so each of the three phases runs once no
   * matter which of them is called first.
   */
  private static boolean init = false;
  /**
   * Performs three ordered steps. First it stores this grammar's attribute names, then it runs
   * each dependency's init, and then it installs this grammar's equations and production
   * registrations.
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
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.extension.patternmatching.Init.init();
    silver.compiler.modification.collection.Init.init();
    silver.compiler.modification.let_fix.Init.init();
    silver.compiler.metatranslation.Init.init();
    // Attribute definitions are installed last, after every dependency's init, so contributions
    // can extend tables that other grammars have already set up.
    initProductionAttributeDefinitions();
  }

  /**
   * This is the third guard flag. Setting it before calling any dependency stops a dependency that
   * calls back into this postInit from repeating the registrations.
   */
  private static boolean postInit = false;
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
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.extension.patternmatching.Init.postInit();
    silver.compiler.modification.collection.Init.postInit();
    silver.compiler.modification.let_fix.Init.postInit();
    silver.compiler.metatranslation.Init.postInit();

    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:autoattr:propagateDispatcher", silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
    // Each call passes the nonterminal's full name, the attribute's full name and the slot index.
    // emptyVal passes a value one greater than propagateDispatcher, because its field initializer
    // ran right after that one.
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:autoattr:emptyVal", silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList);
    RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:core:names", silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList);
    RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
    RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:compiler:extension:autoattr:appendProd", silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation);
    // The inherited env occurrence is registered through the same call as the synthesized ones.
    // Its index is 0, the same number unparse passes, because inherited and synthesized slots on
    // ProdNameList come from separate counters.
    RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__ProdNameList = 0;
  /**
   * When class loading ends, this counter is 3 after unparse, names and errors each take a slot.
   * The inherited counter above ends at 1, since env is its only user in this class.
   */
  public static int count_syn__ON__ProdNameList = 0;
  /**
   * No index field in this class increments this counter, so it stays 0. The same holds for every
   * other local counter below whose production has no local field here, for example equalityDcl
   * and propagateEquality.
   */
  public static int count_local__ON__silver_compiler_extension_autoattr_destructAttributionDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_destructDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_equalityDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_functorAttributionDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_functorDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_monoidDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_orderingDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_orderingKeyDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_prodNameListCons = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_prodNameListOne = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_prodNameListNil = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateAspectDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateAttrList = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateDestruct = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateEquality = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateFunctor = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateInh = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateMonoid = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateOneAttr = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateOrdering = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateOrderingKey = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSyn = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSynPartial = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_threadInhDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_threadSynDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_threadedInhDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_threadedSynDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_unificationDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_unificationInhAttributionDcl = 0;
  public static int count_local__ON__silver_compiler_extension_autoattr_unificationPartialDcl = 0;
  /**
   * This counter follows the same rule as the others. No field in this class takes a slot from it,
   * so its value after loading is 0.
   */
  public static int count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:definition:env:AttributeDclInfo take slots from the counters of
   * silver:compiler:definition:env, so their values depend on how many attributes were numbered
   * before this class loaded.
   */
  public static final int silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  /**
   * Static initializers run in textual order. If env's counter was n when this class loaded,
   * propagateDispatcher gets n, emptyVal gets n+1, and the counter is left at n+2 for any grammar
   * that loads later.
   */
  public static final int silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  /**
   * The locals of silver:compiler:extension:autoattr:destructDcl, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl = count_local__ON__silver_compiler_extension_autoattr_destructDcl++;
  /**
   * destructDcl's counter starts at 0 and is used only by these two fields. tyVar therefore gets
   * 0, inhsTyVar gets 1, and the counter ends at 2.
   */
  public static final int silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl = count_local__ON__silver_compiler_extension_autoattr_destructDcl++;
  /**
   * The locals of silver:compiler:extension:autoattr:functorDcl, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl = count_local__ON__silver_compiler_extension_autoattr_functorDcl++;
  /**
   * On ProdNameList, synthesized and inherited attributes are numbered separately.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
  /**
   * The slots on ProdNameList are fixed in field order: unparse gets 0, names gets 1 and errors
   * gets 2.
   */
  public static final int silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
  public static final int silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
  /**
   * env takes inherited slot 0. This does not collide with unparse's synthesized slot 0, because
   * the two counters index different tables (occurs_inh and occurs_syn, childInheritedAttributes
   * and synthesizedAttributes).
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList = count_inh__ON__ProdNameList++;
  /**
   * The locals of silver:compiler:extension:autoattr:propagateDestruct, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct = count_local__ON__silver_compiler_extension_autoattr_propagateDestruct++;
  /**
   * The locals of silver:compiler:extension:autoattr:propagateInh, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_autoattr_Inherited_sv_10_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh = count_local__ON__silver_compiler_extension_autoattr_propagateInh++;
  /**
   * Slots follow field order, not the numbers inside the names. inputsWithAttr gets 0 and
   * attrFullName gets 1.
   */
  public static final int silver_compiler_extension_autoattr_Inherited_sv_9_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh = count_local__ON__silver_compiler_extension_autoattr_propagateInh++;
  /**
   * The locals of silver:compiler:extension:autoattr:propagateMonoid, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_autoattr_Monoid_sv_136_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
  /**
   * Continuing after res at 0, attrFullName gets 1 here and inputsWithAttr gets 2, leaving
   * propagateMonoid's local counter at 3.
   */
  public static final int silver_compiler_extension_autoattr_Monoid_sv_129_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
  public static final int silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
  /**
   * Occurrences on silver:compiler:modification:collection:Operation take slots from the counters
   * of silver:compiler:modification:collection, so their values depend on how many attributes were
   * numbered before this class loaded.
   */
  public static final int silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation = silver.compiler.modification.collection.Init.count_syn__ON__Operation++;
  /**
   * The locals of silver:compiler:extension:autoattr:propagateOnOneNTDcl, numbered in the order
   * its equations name them.
   */
  public static final int silver_compiler_extension_autoattr_Propagate_sv_58_2_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl++;
  /**
   * dcl takes local 0 and includedProds takes local 1. setupInheritedAttributes stores their names
   * at those same positions in PpropagateOnOneNTDcl.occurs_local.
   */
  public static final int silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl++;
  /**
   * The locals of silver:compiler:extension:autoattr:propagateOrdering, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_autoattr_Ordering_sv_60_2_topName__ON__silver_compiler_extension_autoattr_propagateOrdering = count_local__ON__silver_compiler_extension_autoattr_propagateOrdering++;
  /**
   * The locals of silver:compiler:extension:autoattr:propagateThreadedInh, numbered in the order
   * its equations name them.
   */
  public static final int silver_compiler_extension_autoattr_Threaded_sv_107_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh++;
  /**
   * On propagateThreadedInh, lhsName is local 0 and occursChildren is local 1.
   * propagateThreadedSyn repeats the same pair with its own counter, so both productions use 0 and
   * 1 without clashing.
   */
  public static final int silver_compiler_extension_autoattr_Threaded_sv_108_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh++;
  /**
   * The locals of silver:compiler:extension:autoattr:propagateThreadedSyn, numbered in the order
   * its equations name them.
   */
  public static final int silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn++;
  public static final int silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn++;
  /**
   * The locals of silver:compiler:extension:autoattr:threadInhDcl, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl = count_local__ON__silver_compiler_extension_autoattr_threadInhDcl++;
  /**
   * On threadInhDcl, lhsName gets 0 and attrDefProd gets 1. threadSynDcl below has the same layout
   * and its own counter.
   */
  public static final int silver_compiler_extension_autoattr_Threaded_sv_192_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl = count_local__ON__silver_compiler_extension_autoattr_threadInhDcl++;
  /**
   * The locals of silver:compiler:extension:autoattr:threadSynDcl, numbered in the order its
   * equations name them.
   */
  public static final int silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl = count_local__ON__silver_compiler_extension_autoattr_threadSynDcl++;
  public static final int silver_compiler_extension_autoattr_Threaded_sv_221_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl = count_local__ON__silver_compiler_extension_autoattr_threadSynDcl++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Stores the full name of each local, synthesized and inherited occurrence into the name arrays,
   * at the index reserved for it. It covers all three kinds, not only inherited ones. Each array
   * must already be long enough for the index it receives; otherwise the store throws
   * ArrayIndexOutOfBoundsException.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:compiler:extension:autoattr:destructDcl
    PdestructDcl.occurs_local[silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl] = "silver:compiler:extension:autoattr:destructDcl:local:silver:compiler:extension:autoattr:tyVar";
    PdestructDcl.occurs_local[silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl] = "silver:compiler:extension:autoattr:destructDcl:local:silver:compiler:extension:autoattr:inhsTyVar";

    // Initializing occurs_local for silver:compiler:extension:autoattr:functorDcl
    PfunctorDcl.occurs_local[silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl] = "silver:compiler:extension:autoattr:functorDcl:local:silver:compiler:extension:autoattr:tyVar";

    // Initializing occurs_local for silver:compiler:extension:autoattr:propagateDestruct
    PpropagateDestruct.occurs_local[silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct] = "silver:compiler:extension:autoattr:propagateDestruct:local:silver:compiler:extension:autoattr:Destruct_sv:88:2:numChildren";

    // Initializing occurs_local for silver:compiler:extension:autoattr:propagateInh
    PpropagateInh.occurs_local[silver_compiler_extension_autoattr_Inherited_sv_10_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh] = "silver:compiler:extension:autoattr:propagateInh:local:silver:compiler:extension:autoattr:Inherited_sv:10:2:inputsWithAttr";
    PpropagateInh.occurs_local[silver_compiler_extension_autoattr_Inherited_sv_9_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh] = "silver:compiler:extension:autoattr:propagateInh:local:silver:compiler:extension:autoattr:Inherited_sv:9:2:attrFullName";

    // Initializing occurs_local for silver:compiler:extension:autoattr:propagateMonoid
    PpropagateMonoid.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_136_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:136:2:res";
    PpropagateMonoid.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_129_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:129:2:attrFullName";
    PpropagateMonoid.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:130:2:inputsWithAttr";

    // Initializing occurs_local for silver:compiler:extension:autoattr:propagateOnOneNTDcl
    PpropagateOnOneNTDcl.occurs_local[silver_compiler_extension_autoattr_Propagate_sv_58_2_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = "silver:compiler:extension:autoattr:propagateOnOneNTDcl:local:silver:compiler:extension:autoattr:Propagate_sv:58:2:dcl";
    PpropagateOnOneNTDcl.occurs_local[silver_compiler_extension_autoattr_Propagate_sv_54_2_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = "silver:compiler:extension:autoattr:propagateOnOneNTDcl:local:silver:compiler:extension:autoattr:Propagate_sv:54:2:includedProds";

    // Initializing occurs_local for silver:compiler:extension:autoattr:propagateOrdering
    PpropagateOrdering.occurs_local[silver_compiler_extension_autoattr_Ordering_sv_60_2_topName__ON__silver_compiler_extension_autoattr_propagateOrdering] = "silver:compiler:extension:autoattr:propagateOrdering:local:silver:compiler:extension:autoattr:Ordering_sv:60:2:topName";

    // Initializing occurs_local for silver:compiler:extension:autoattr:propagateThreadedInh
    PpropagateThreadedInh.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_107_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = "silver:compiler:extension:autoattr:propagateThreadedInh:local:silver:compiler:extension:autoattr:Threaded_sv:107:2:lhsName";
    PpropagateThreadedInh.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_108_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = "silver:compiler:extension:autoattr:propagateThreadedInh:local:silver:compiler:extension:autoattr:Threaded_sv:108:2:occursChildren";

    // Initializing occurs_local for silver:compiler:extension:autoattr:propagateThreadedSyn
    PpropagateThreadedSyn.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = "silver:compiler:extension:autoattr:propagateThreadedSyn:local:silver:compiler:extension:autoattr:Threaded_sv:141:2:lhsName";
    PpropagateThreadedSyn.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = "silver:compiler:extension:autoattr:propagateThreadedSyn:local:silver:compiler:extension:autoattr:Threaded_sv:142:2:occursChildren";

    // Initializing occurs_local for silver:compiler:extension:autoattr:threadInhDcl
    PthreadInhDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl] = "silver:compiler:extension:autoattr:threadInhDcl:local:silver:compiler:extension:autoattr:Threaded_sv:191:2:lhsName";
    PthreadInhDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_192_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl] = "silver:compiler:extension:autoattr:threadInhDcl:local:silver:compiler:extension:autoattr:Threaded_sv:192:2:attrDefProd";

    // Initializing occurs_local for silver:compiler:extension:autoattr:threadSynDcl
    PthreadSynDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_220_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl] = "silver:compiler:extension:autoattr:threadSynDcl:local:silver:compiler:extension:autoattr:Threaded_sv:220:2:lhsName";
    PthreadSynDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_221_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl] = "silver:compiler:extension:autoattr:threadSynDcl:local:silver:compiler:extension:autoattr:Threaded_sv:221:2:attrDefProd";

    // The index written here into the env grammar's array is a slot this class took from env's
    // counter. That counter has to have been read before these arrays were filled, which class
    // loading guarantees.
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:autoattr:propagateDispatcher";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:autoattr:emptyVal";
    NProdNameList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:langutil:unparse";
    NProdNameList.occurs_syn[silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:core:names";
    NProdNameList.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:langutil:errors";
    silver.compiler.modification.collection.NOperation.occurs_syn[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = "silver:compiler:extension:autoattr:appendProd";
    // Inherited names go into occurs_inh, kept apart from occurs_syn. Writing env at index 0 here
    // leaves unparse at index 0 in occurs_syn untouched.
    NProdNameList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:env:env";
  }

  /**
   * Installs every equation this grammar contributes and registers every type with RTTIManager. It
   * first registers the nonterminal and wires env on the list productions. Next it adds the
   * propagateDispatcher and appendProd equations to other grammars' productions and registers the
   * terminal. Finally it handles the productions in turn, running each one's own definitions
   * before registering it. Other grammars' tables are written directly, so this has to run after
   * their init, as init arranges.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:extension:autoattr:ProdNameList
    RTTIManager.registerNonterminal(NProdNameList.nonterminalton);

    // Initializing production attribute definitions for prod silver:compiler:extension:autoattr:prodNameListCons
    // env is copied to both children: the name looked up and the rest of the list.
    PprodNameListCons.childInheritedAttributes[PprodNameListCons.i_h][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      // The context parameter here is the decorated prodNameListCons node and shadows the static
      // field of the same name. The value is read at ProdNameList's own env index but stored at
      // QName's env index, because the head child h is a QName.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
      }
    };
    // The tail child t is itself a ProdNameList. Here the same env index appears on both sides,
    // passing the list's env unchanged down each cons cell.
    PprodNameListCons.childInheritedAttributes[PprodNameListCons.i_t][silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
      }
    };

    // Initializing production attribute definitions for prod silver:compiler:extension:autoattr:prodNameListOne
    PprodNameListOne.childInheritedAttributes[PprodNameListOne.i_n][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      // The single-name production passes env only to its one child n. It has no tail to forward
      // env to.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
      }
    };

    // Equation of propagateDispatcher on the plain inherited attribute declaration of
    // silver:compiler:definition:env: propagating it copies it to the children, its attribute and
    // location left open for the propagate statement.
    silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The value is a function built from PpropagateInh's factory, not a finished tree. A new
        // partial application object is created each time this Lazy is evaluated.
        return PpropagateInh.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };

    // Equations of appendProd on the operations of silver:compiler:modification:collection: the
    // expression that joins two values, built at the location given last.
    silver.compiler.modification.collection.PaddOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      // The result is a NodeFactory object, not an expression. Callers invoke it later with two
      // expressions and a location to build the combined expression.
      public final Object eval(final DecoratedNode context) {
        // l + r is silver:core:add(l, r).
        return new NodeFactory<silver.compiler.definition.core.NExpr>() {
          public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // args[0] and args[1] become the two positional arguments and args[2] is used as the
            // location for every node built. The trailing ConsCell.nil supplies an empty list of
            // named arguments. For example, args (x, y, loc) yield an invocation of a base
            // expression naming silver:core:add at loc, with arguments x then y.
            return silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(originCtx, args[2], new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.definition.core.PqName.invoke(originCtx, args[2], new StringCatter("silver:core:add")), args[2]), new ConsCell(args[0], new ConsCell(args[1], ConsCell.nil)), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            // The type describes a three-parameter function with no named parameters: Expr, then
            // Expr, then Location, returning Expr. This matches the args order read in invoke,
            // where the location is last.
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            // All three appendProd factories return this same label, so their printed form does
            // not show which operation built them.
            return "lambda at silver:compiler:extension:autoattr:Monoid.sv";
          }
        };
      }
    };
    // This has the same shape as the add equation above. Only the name invoked changes, to
    // silver:core:mul, so any change to the argument layout must be made in both places.
    silver.compiler.modification.collection.PmulOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // l * r is silver:core:mul(l, r).
        return new NodeFactory<silver.compiler.definition.core.NExpr>() {
          public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(originCtx, args[2], new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.definition.core.PqName.invoke(originCtx, args[2], new StringCatter("silver:core:mul")), args[2]), new ConsCell(args[0], new ConsCell(args[1], ConsCell.nil)), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:autoattr:Monoid.sv";
          }
        };
      }
    };
    // Unlike the add and mul factories, this one reads the decorated node, so each factory stays
    // tied to the functionOperation node it was evaluated on.
    silver.compiler.modification.collection.PfunctionOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The function e applied to l and r.
        return new NodeFactory<silver.compiler.definition.core.NExpr>() {
          public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // The function part is taken from child e of the enclosing Lazy's context instead of a
            // fixed name. Inside invoke, context is the captured Lazy parameter, not the static
            // field.
            return silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(originCtx, args[2], context.childAsIsLazy(silver.compiler.modification.collection.PfunctionOperation.i_e), new ConsCell(args[0], new ConsCell(args[1], ConsCell.nil)), ConsCell.nil);
          }
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:autoattr:Monoid.sv";
          }
        };
      }
    };

    // Initializing terminal silver:compiler:extension:autoattr:Propagate_kwd
    RTTIManager.registerTerminal(TPropagate_kwd.terminalton);

    // Initializing production silver:compiler:extension:autoattr:destructAttributionDcl
    PdestructAttributionDcl.initProductionAttributeDefinitions();
    // For each production, its own definitions are installed first and the production is then
    // registered. The productions after this follow the same two-step order.
    RTTIManager.registerProduction(PdestructAttributionDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:destructDcl
    PdestructDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdestructDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:equalityDcl
    PequalityDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PequalityDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:functorAttributionDcl
    PfunctorAttributionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctorAttributionDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:functorDcl
    PfunctorDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctorDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:monoidDcl
    PmonoidDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmonoidDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:orderingDcl
    PorderingDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PorderingDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:orderingKeyDcl
    PorderingKeyDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PorderingKeyDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:prodNameListCons
    PprodNameListCons.initProductionAttributeDefinitions();
    // The errors collection below is set up after prodNameListCons's own definitions have run.
    // Because of the null check, a collection those definitions already installed is kept and
    // extended rather than replaced.
    RTTIManager.registerProduction(PprodNameListCons.prodleton);
    // errors is propagated on ProdNameList: the rest of the list adds its own errors.
    if (PprodNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null)
      PprodNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
    ((common.CollectionAttribute) PprodNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new Lazy() {
      // The piece runs against the cons node. Its result is joined with whatever other pieces the
      // collection already holds.
      public final Object eval(final DecoratedNode context) {
        // The tail is read through childDecorated, so it is decorated with the inherited equations
        // installed earlier, such as env, before its errors are taken.
        return context.childDecorated(PprodNameListCons.i_t).synthesized(silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
      }
    });

    // Initializing production silver:compiler:extension:autoattr:prodNameListOne
    PprodNameListOne.initProductionAttributeDefinitions();
    // Unlike the cons case, no errors piece is added after this registration.
    RTTIManager.registerProduction(PprodNameListOne.prodleton);

    // Initializing production silver:compiler:extension:autoattr:prodNameListNil
    PprodNameListNil.initProductionAttributeDefinitions();
    // The empty-list production also gets no extra errors piece from this method.
    RTTIManager.registerProduction(PprodNameListNil.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateAspectDcl
    PpropagateAspectDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateAspectDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateAttrList
    PpropagateAttrList.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateAttrList.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateDestruct
    PpropagateDestruct.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateDestruct.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateEquality
    PpropagateEquality.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateEquality.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateFunctor
    PpropagateFunctor.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateFunctor.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateInh
    PpropagateInh.initProductionAttributeDefinitions();
    // propagateInh's factory is the same one that inhDcl's propagateDispatcher equation partially
    // applies. Its two locals use slots 0 and 1, whose names were stored earlier.
    RTTIManager.registerProduction(PpropagateInh.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateMonoid
    PpropagateMonoid.initProductionAttributeDefinitions();
    // propagateMonoid's three locals, in slots 0 through 2, were named in setupInheritedAttributes
    // before the dependencies ran.
    RTTIManager.registerProduction(PpropagateMonoid.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateOnNTListDcl
    PpropagateOnNTListDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateOnNTListDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateOnOneNTDcl
    PpropagateOnOneNTDcl.initProductionAttributeDefinitions();
    // Its local slots 0 (dcl) and 1 (includedProds) were named during the first step of init.
    RTTIManager.registerProduction(PpropagateOnOneNTDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateOneAttr
    PpropagateOneAttr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateOneAttr.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateOrdering
    PpropagateOrdering.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateOrdering.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateOrderingKey
    PpropagateOrderingKey.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateOrderingKey.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateThreadedInh
    PpropagateThreadedInh.initProductionAttributeDefinitions();
    // The threaded-inherited and threaded-synthesized propagation productions each keep their own
    // two local slots. Registering them separately does not mix up their indices.
    RTTIManager.registerProduction(PpropagateThreadedInh.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateThreadedSyn
    PpropagateThreadedSyn.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateThreadedSyn.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateUnificationSyn
    PpropagateUnificationSyn.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateUnificationSyn.prodleton);

    // Initializing production silver:compiler:extension:autoattr:propagateUnificationSynPartial
    PpropagateUnificationSynPartial.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpropagateUnificationSynPartial.prodleton);

    // Initializing production silver:compiler:extension:autoattr:threadInhDcl
    PthreadInhDcl.initProductionAttributeDefinitions();
    // threadInhDcl's locals lhsName and attrDefProd were named in slots 0 and 1 before this runs.
    RTTIManager.registerProduction(PthreadInhDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:threadSynDcl
    PthreadSynDcl.initProductionAttributeDefinitions();
    // threadSynDcl has the same local layout as threadInhDcl, counted separately.
    RTTIManager.registerProduction(PthreadSynDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:threadedAttributeDcl
    PthreadedAttributeDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PthreadedAttributeDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:threadedInhDcl
    PthreadedInhDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PthreadedInhDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:threadedSynDcl
    PthreadedSynDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PthreadedSynDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:unificationDcl
    PunificationDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PunificationDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:unificationInhAttributionDcl
    PunificationInhAttributionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PunificationInhAttributionDcl.prodleton);

    // Initializing production silver:compiler:extension:autoattr:unificationPartialDcl
    PunificationPartialDcl.initProductionAttributeDefinitions();
    // This is the last production registered. The occurrence registrations for this grammar come
    // only later, in postInit.
    RTTIManager.registerProduction(PunificationPartialDcl.prodleton);

  }
}
