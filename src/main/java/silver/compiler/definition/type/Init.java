/*
 * Builds the runtime tables for the type grammar: slot numbers fixed by static initializers as the
 * class loads, attribute names written into occurs tables by init, and lazily evaluated equations
 * for printing, substitution, unification and equality. Each equation is a Lazy that receives the
 * DecoratedNode it belongs to, reads children through childDecorated or childAsIs and its
 * inherited values by slot, and calls helper functions such as prettyType, performSubstitution and
 * composeSubst through their invoke methods. Applications and occurs constraints copy
 * boundVariables and substitution down to their Type children. Unification instead decorates the
 * inherited unifyWith type and matches on its production. The equality defaults compare printed
 * forms or numbers against the value supplied as compareTo.
 */
package silver.compiler.definition.type;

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
import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;

/**
 * The grammar silver:compiler:definition:type: the representation of types, kinds, type variables,
 * constraints and substitutions, with unification, substitution and printing. This class numbers
 * the attribute slots of its nonterminals, productions and functions, and its three phases fill
 * their tables and register them.
 */
public class Init {
  /**
   * Guard for initAllStatics. Nothing in this class resets it, so it stays true for the rest of
   * the run once set.
   */
  private static boolean preInit = false;
  /**
   * When called, the static initializers of this class have already run, so every slot number
   * below is fixed. This phase only brings up the two grammars it depends on here, core and
   * langutil.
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
  }
  /**
   * Separate from preInit, so running initAllStatics does not mark init as done, and running init
   * does not mark initAllStatics as done.
   */
  private static boolean init = false;
  /**
   * Second phase. It fills this grammar's occurs names, lets core and langutil run their init, and
   * then installs the equations. It does not call initAllStatics itself.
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
    silver.core.Init.init();
    silver.langutil.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  /**
   * Guard for the third phase, independent of the other two flags.
   */
  private static boolean postInit = false;
  /**
   * Publishes, by name, which slot each attribute takes on each of the six nonterminals. It does
   * not call init, so postInit alone registers slot numbers without filling any equation tables.
   */
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    // The dependencies finish their own registrations before any of this grammar's occurrences are
    // registered.
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:typepp", silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
    // kindrep is synthesized slot 1 on Type. appType's inputTypes equation reads it on the
    // application itself to detect kind *.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:kindrep", silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:freeSkolemVars", silver_compiler_definition_type_freeSkolemVars__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:freeFlexibleVars", silver_compiler_definition_type_freeFlexibleVars__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:substituted", silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:flatRenamed", silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type);
    // unify is synthesized slot 7 on Type. Its appType equation reads the inherited unifyWith,
    // inherited slot 2, to find the type on the other side.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:unify", silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type);
    // unifyInstanceDecorable is slot 8. It has a default further down that fails, and appType
    // takes it from its constructor.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:unifyInstanceDecorable", silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type);
    // baseType, slot 9, and inputTypes, slot 10, both have defaults further down, and appType
    // defines them in terms of child 0.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:baseType", silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:inputTypes", silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isApplicable", silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isData", silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isDecorated", silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isError", silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isNonterminal", silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isTracked", silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:isUniqueDecorated", silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type);
    // boundVariables is inherited slot 0 on Type, and substitution is slot 1. The appType and
    // occurs-context equations copy both down to their Type children at these indices.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:boundVariables", silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:substitution", silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
    // unifyWith is inherited slot 2. Only the unify equation reads it, and it is not copied to
    // children.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:type:unifyWith", silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type);
    // PolyType's numbering starts again at 0. typerep is its synthesized slot 0, unrelated to
    // typepp's slot 0 on Type.
    RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
    RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:monoType", silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
    RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:boundVars", silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
    RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:contexts", silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
    RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:isData", silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_PolyType);
    RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:type:isNonterminal", silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType);
    // isEqual is synthesized slot 6 on PolyType, 2 on Kind, 3 on TyVar and 4 on Context. A name
    // alone does not fix a slot; every lookup pairs it with a nonterminal.
    RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_type_PolyType);
    // compareTo is inherited slot 0 on PolyType, Kind and TyVar. On Context it is inherited slot
    // 2, after boundVariables and substitution.
    RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_type_PolyType);
    // typepp is synthesized slot 0 on Kind, as on Type, but slot 3 on Context.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:compiler:definition:type:typepp", silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:compiler:definition:type:argKinds", silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_type_Kind);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Kind", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_type_Kind);
    // TyVar's kindrep is its own synthesized slot 0, distinct from Type's kindrep at slot 1.
    RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:compiler:definition:type:kindrep", silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
    // extractTyVarRep, slot 1, gives the number that the TyVar equality default compares.
    RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:compiler:definition:type:extractTyVarRep", silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar);
    // varName, slot 2, is the Maybe that findAbbrevFor's two locals test with isJust.
    RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:compiler:definition:type:varName", silver_compiler_definition_type_varName__ON__silver_compiler_definition_type_TyVar);
    RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_type_TyVar);
    RTTIManager.registerOccurs("silver:compiler:definition:type:TyVar", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_type_TyVar);
    // Context reuses the names freeVariables, substituted, flatRenamed and typepp from Type. They
    // sit at slots 0 to 3, in a different order than on Type.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:substituted", silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:flatRenamed", silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:typepp", silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_type_Context);
    // Context's inherited boundVariables and substitution are slots 0 and 1. These are the slots
    // the occurs-context equations read when passing the values down to their Type children.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:boundVariables", silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:type:substitution", silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_type_Context);
    // Substitution registers three synthesized attributes, slots 0 to 2, and no inherited ones.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Substitution", "silver:compiler:definition:type:substList", silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Substitution", "silver:compiler:definition:type:failure", silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Substitution", "silver:compiler:definition:type:substErrors", silver_compiler_definition_type_substErrors__ON__silver_compiler_definition_type_Substitution);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__Type = 0;
  /**
   * Each counter starts at 0 and is bumped once per index declared below; after loading,
   * count_syn__ON__Type holds 18 and count_inh__ON__Type holds 3. The counters are declared above
   * the indices because static fields initialize in text order. Declared below them, a counter's
   * zero would be assigned after the increments and wipe out the totals.
   */
  public static int count_syn__ON__Type = 0;
  /**
   * After loading, PolyType's counters end at 7 synthesized and 1 inherited.
   */
  public static int count_inh__ON__PolyType = 0;
  public static int count_syn__ON__PolyType = 0;
  /**
   * Kind's counters end at 3 synthesized and 1 inherited.
   */
  public static int count_inh__ON__Kind = 0;
  public static int count_syn__ON__Kind = 0;
  /**
   * TyVar's counters end at 4 synthesized and 1 inherited.
   */
  public static int count_inh__ON__TyVar = 0;
  public static int count_syn__ON__TyVar = 0;
  /**
   * Context's counters end at 5 synthesized and 3 inherited.
   */
  public static int count_inh__ON__Context = 0;
  public static int count_syn__ON__Context = 0;
  /**
   * Substitution's inherited counter stays 0, because no index below draws from it; its
   * synthesized counter ends at 3.
   */
  public static int count_inh__ON__Substitution = 0;
  public static int count_syn__ON__Substitution = 0;
  /**
   * There is one local counter per production or function. In this class only findAbbrevFor's,
   * ending at 2, and constraintType's, ending at 1, are advanced.
   */
  public static int count_local__ON__silver_compiler_definition_type_appType = 0;
  public static int count_local__ON__silver_compiler_definition_type_annoOccursContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_inhOccursContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_synOccursContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_varType = 0;
  public static int count_local__ON__silver_compiler_definition_type_skolemType = 0;
  public static int count_local__ON__silver_compiler_definition_type_errorType = 0;
  public static int count_local__ON__silver_compiler_definition_type_intType = 0;
  public static int count_local__ON__silver_compiler_definition_type_floatType = 0;
  public static int count_local__ON__silver_compiler_definition_type_boolType = 0;
  public static int count_local__ON__silver_compiler_definition_type_stringType = 0;
  public static int count_local__ON__silver_compiler_definition_type_terminalIdType = 0;
  public static int count_local__ON__silver_compiler_definition_type_nonterminalType = 0;
  public static int count_local__ON__silver_compiler_definition_type_inhSetType = 0;
  public static int count_local__ON__silver_compiler_definition_type_decoratedType = 0;
  public static int count_local__ON__silver_compiler_definition_type_uniqueDecoratedType = 0;
  public static int count_local__ON__silver_compiler_definition_type_functionType = 0;
  public static int count_local__ON__silver_compiler_definition_type_monoType = 0;
  public static int count_local__ON__silver_compiler_definition_type_polyType = 0;
  /**
   * Advanced once below, for the freshSubst local.
   */
  public static int count_local__ON__silver_compiler_definition_type_constraintType = 0;
  public static int count_local__ON__silver_compiler_definition_type_starKind = 0;
  public static int count_local__ON__silver_compiler_definition_type_arrowKind = 0;
  public static int count_local__ON__silver_compiler_definition_type_inhSetKind = 0;
  public static int count_local__ON__silver_compiler_definition_type_tyVar = 0;
  public static int count_local__ON__silver_compiler_definition_type_tyVarNamed = 0;
  public static int count_local__ON__silver_compiler_definition_type_instContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_inhSubsetContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_typeErrorContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_goodSubst = 0;
  public static int count_local__ON__silver_compiler_definition_type_badSubst = 0;
  /**
   * Advanced twice below, for the named and anon locals.
   */
  public static int count_local__ON__silver_compiler_definition_type_findAbbrevFor = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshTyVars = 0;
  public static int count_local__ON__silver_compiler_definition_type_emptySubst = 0;
  public static int count_local__ON__silver_compiler_definition_type_errorSubst = 0;
  public static int count_local__ON__silver_compiler_definition_type_subst = 0;
  public static int count_local__ON__silver_compiler_definition_type_ignoreFailure = 0;
  public static int count_local__ON__silver_compiler_definition_type_composeSubst = 0;
  public static int count_local__ON__silver_compiler_definition_type_zipVarsAndTypesIntoSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_zipVarsIntoSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_zipVarsIntoSkolemizedSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_performSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_performRenaming = 0;
  public static int count_local__ON__silver_compiler_definition_type_performContextSubstitution = 0;
  public static int count_local__ON__silver_compiler_definition_type_performContextRenaming = 0;
  public static int count_local__ON__silver_compiler_definition_type_unifyDirectional = 0;
  public static int count_local__ON__silver_compiler_definition_type_unify = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshTyVar = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshType = 0;
  public static int count_local__ON__silver_compiler_definition_type_freshenType = 0;
  public static int count_local__ON__silver_compiler_definition_type_prettyType = 0;
  public static int count_local__ON__silver_compiler_definition_type_prettyKind = 0;
  public static int count_local__ON__silver_compiler_definition_type_prettyContext = 0;
  public static int count_local__ON__silver_compiler_definition_type_setUnionTyVars = 0;
  public static int count_local__ON__silver_compiler_definition_type_setUnionTyVarsAll = 0;
  public static int count_local__ON__silver_compiler_definition_type_findAbbrevHelp = 0;

  // Attribute indices
  /**
   * On Type, typepp is synthesized 0 and the others follow in this order. boundVariables,
   * substitution and unifyWith are the inherited attributes 0, 1 and 2.
   */
  public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  /**
   * Second draw from count_syn__ON__Type, so kindrep is synthesized slot 1.
   */
  public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_freeSkolemVars__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_freeFlexibleVars__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  /**
   * substituted is slot 5 and flatRenamed slot 6. appType rebuilds itself from its children's
   * values at these two slots.
   */
  public static final int silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  /**
   * Slot 7. The value at this slot is a Substitution node.
   */
  public static final int silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  /**
   * Slot 9. appType reads this from child 0 repeatedly until it reaches a non-application.
   */
  public static final int silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  /**
   * Slot 11. It defaults to false, and appType takes it from child 0.
   */
  public static final int silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  public static final int silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  /**
   * Last synthesized draw, slot 17, which leaves count_syn__ON__Type at 18.
   */
  public static final int silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type = count_syn__ON__Type++;
  /**
   * First draw from count_inh__ON__Type. boundVariables is inherited slot 0 even though the
   * synthesized counter already stands at 18.
   */
  public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type = count_inh__ON__Type++;
  public static final int silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type = count_inh__ON__Type++;
  /**
   * Inherited slot 2, leaving count_inh__ON__Type at 3.
   */
  public static final int silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type = count_inh__ON__Type++;
  /**
   * Drawn from PolyType's own counter, so typerep is slot 0 here.
   */
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  public static final int silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  /**
   * Synthesized slot 6 on PolyType, the last one.
   */
  public static final int silver_core_isEqual__ON__silver_compiler_definition_type_PolyType = count_syn__ON__PolyType++;
  /**
   * compareTo is PolyType's only inherited attribute, at inherited slot 0.
   */
  public static final int silver_core_compareTo__ON__silver_compiler_definition_type_PolyType = count_inh__ON__PolyType++;
  public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
  public static final int silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
  /**
   * Synthesized slot 2 on Kind.
   */
  public static final int silver_core_isEqual__ON__silver_compiler_definition_type_Kind = count_syn__ON__Kind++;
  public static final int silver_core_compareTo__ON__silver_compiler_definition_type_Kind = count_inh__ON__Kind++;
  public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar = count_syn__ON__TyVar++;
  public static final int silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar = count_syn__ON__TyVar++;
  public static final int silver_compiler_definition_type_varName__ON__silver_compiler_definition_type_TyVar = count_syn__ON__TyVar++;
  /**
   * Synthesized slot 3 on TyVar.
   */
  public static final int silver_core_isEqual__ON__silver_compiler_definition_type_TyVar = count_syn__ON__TyVar++;
  public static final int silver_core_compareTo__ON__silver_compiler_definition_type_TyVar = count_inh__ON__TyVar++;
  /**
   * Context's synthesized slots run 0 to 4, from freeVariables to isEqual.
   */
  public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
  public static final int silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
  public static final int silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
  public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_type_Context = count_syn__ON__Context++;
  /**
   * Context's inherited slots are boundVariables 0, substitution 1, then compareTo 2.
   */
  public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context = count_inh__ON__Context++;
  public static final int silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context = count_inh__ON__Context++;
  public static final int silver_core_compareTo__ON__silver_compiler_definition_type_Context = count_inh__ON__Context++;
  /**
   * Substitution's three synthesized slots are substList 0, failure 1 and substErrors 2.
   */
  public static final int silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution = count_syn__ON__Substitution++;
  public static final int silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution = count_syn__ON__Substitution++;
  public static final int silver_compiler_definition_type_substErrors__ON__silver_compiler_definition_type_Substitution = count_syn__ON__Substitution++;
  /**
   * The locals of findAbbrevFor take indices 0 through 1 in this order.
   */
  public static final int silver_compiler_definition_type_PrettyPrinting_sv_264_2_named__ON__silver_compiler_definition_type_findAbbrevFor = count_local__ON__silver_compiler_definition_type_findAbbrevFor++;
  /**
   * anon is local 1 of findAbbrevFor, after named at local 0.
   */
  public static final int silver_compiler_definition_type_PrettyPrinting_sv_265_2_anon__ON__silver_compiler_definition_type_findAbbrevFor = count_local__ON__silver_compiler_definition_type_findAbbrevFor++;
  /**
   * freshSubst is local 0 of constraintType. setupInheritedAttributes gives it its own table of
   * inherited equations.
   */
  public static final int silver_compiler_definition_type_freshSubst__ON__silver_compiler_definition_type_constraintType = count_local__ON__silver_compiler_definition_type_constraintType++;

  /**
   * appTypes(c, ts): c applied to each type of ts in turn, the first innermost.
   */
  public static final common.Thunk<Object> global_appTypes = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    // Returns a NodeFactory, the runtime's callable value. Its invoke receives an origin context,
    // positional arguments and named arguments.
    public final Object eval() {
      return new NodeFactory<NType>() {
        public final NType invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // args[0] is the constructor and args[1] the list. They are folded from the left with
          // appType as the step, so appTypes(Pair, [a, b]) gives appType(appType(Pair, a), b), and
          // an empty list returns the constructor unchanged. Named arguments are ignored.
          return (NType)silver.core.Pfoldl.invoke(originCtx, PappType.factory, args[0], args[1]);
        }
        // Describes the value for reflection as a two-argument function from a Type and a list of
        // Types to a Type. It has to change together with invoke if the arguments change.
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
        }
        // This qualified name is what the function value shows as text.
        public final String toString() {
          return "silver:compiler:definition:type:appTypes";
        }
      };
    }
  });
  /**
   * constructorKind(n): the kind of a constructor of n arguments of kind *, which is * for n = 0.
   */
  public static final common.Thunk<Object> global_constructorKind = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      return new NodeFactory<NKind>() {
        // args[0] is the count of arguments. The same originCtx is captured by the thunk that
        // builds the list.
        public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // repeat makes a list of n stars, wrapped in a Thunk so it is built only when foldr
          // demands it. foldr then nests arrowKind from the right onto a final star. For n = 2 the
          // result is arrowKind(*, arrowKind(*, *)), that is * -> * -> *; for n = 0 it is the
          // final star alone.
          return (NKind)silver.core.Pfoldr.invoke(originCtx, ParrowKind.factory, new PstarKind(false), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Prepeat.invoke(originCtx, new PstarKind(false), args[0]); } }));
        }
        // Declared as a one-argument function from Integer to Kind, matching args[0] being the
        // count.
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
        }
        // This qualified name is what the function value shows as text.
        public final String toString() {
          return "silver:compiler:definition:type:constructorKind";
        }
      };
    }
  });

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Writes each attribute name into its nonterminal's occurs table at the index fixed above. An
   * index past an array's length would throw here, so each occurs array needs room for every index
   * its counters handed out.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:Type
    NType.occurs_syn[silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:typepp";
    // Each name goes under the same index that postInit registers for it, so the name table and
    // the registry agree.
    NType.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:kindrep";
    NType.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:freeVariables";
    NType.occurs_syn[silver_compiler_definition_type_freeSkolemVars__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:freeSkolemVars";
    NType.occurs_syn[silver_compiler_definition_type_freeFlexibleVars__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:freeFlexibleVars";
    NType.occurs_syn[silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:substituted";
    NType.occurs_syn[silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:flatRenamed";
    NType.occurs_syn[silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:unify";
    NType.occurs_syn[silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:unifyInstanceDecorable";
    NType.occurs_syn[silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:baseType";
    NType.occurs_syn[silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:inputTypes";
    NType.occurs_syn[silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isApplicable";
    NType.occurs_syn[silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isData";
    NType.occurs_syn[silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isDecorated";
    NType.occurs_syn[silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isError";
    NType.occurs_syn[silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isNonterminal";
    NType.occurs_syn[silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isTracked";
    NType.occurs_syn[silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:isUniqueDecorated";
    // Inherited names go into occurs_inh, a different array from occurs_syn, to match the separate
    // numbering. boundVariables and typepp both sit at index 0 without clashing.
    NType.occurs_inh[silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:boundVariables";
    NType.occurs_inh[silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:substitution";
    NType.occurs_inh[silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:unifyWith";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:PolyType
    NPolyType.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:typerep";
    // PolyType's table is filled from its own indices, so monoType lands at 1 here, not at Type's
    // slot 1.
    NPolyType.occurs_syn[silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:monoType";
    NPolyType.occurs_syn[silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:boundVars";
    NPolyType.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:contexts";
    NPolyType.occurs_syn[silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:isData";
    NPolyType.occurs_syn[silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:type:isNonterminal";
    NPolyType.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_type_PolyType] = "silver:core:isEqual";
    // compareTo is PolyType's only inherited name.
    NPolyType.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_type_PolyType] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:Kind
    NKind.occurs_syn[silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind] = "silver:compiler:definition:type:typepp";
    NKind.occurs_syn[silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = "silver:compiler:definition:type:argKinds";
    NKind.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = "silver:core:isEqual";
    // Kind's only inherited name, at inherited index 0.
    NKind.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_type_Kind] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:TyVar
    NTyVar.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar] = "silver:compiler:definition:type:kindrep";
    NTyVar.occurs_syn[silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar] = "silver:compiler:definition:type:extractTyVarRep";
    NTyVar.occurs_syn[silver_compiler_definition_type_varName__ON__silver_compiler_definition_type_TyVar] = "silver:compiler:definition:type:varName";
    NTyVar.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_type_TyVar] = "silver:core:isEqual";
    // TyVar's only inherited name, at inherited index 0.
    NTyVar.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_type_TyVar] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:Context
    NContext.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:freeVariables";
    NContext.occurs_syn[silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:substituted";
    NContext.occurs_syn[silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:flatRenamed";
    NContext.occurs_syn[silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:typepp";
    NContext.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_type_Context] = "silver:core:isEqual";
    // Context's inherited names fill indices 0 to 2.
    NContext.occurs_inh[silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:boundVariables";
    NContext.occurs_inh[silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:type:substitution";
    NContext.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_type_Context] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:Substitution
    NSubstitution.occurs_syn[silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution] = "silver:compiler:definition:type:substList";
    NSubstitution.occurs_syn[silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = "silver:compiler:definition:type:failure";
    NSubstitution.occurs_syn[silver_compiler_definition_type_substErrors__ON__silver_compiler_definition_type_Substitution] = "silver:compiler:definition:type:substErrors";

    // Initializing occurs_local for silver:compiler:definition:type:findAbbrevFor
    PfindAbbrevFor.occurs_local[silver_compiler_definition_type_PrettyPrinting_sv_264_2_named__ON__silver_compiler_definition_type_findAbbrevFor] = "silver:compiler:definition:type:findAbbrevFor:local:silver:compiler:definition:type:PrettyPrinting_sv:264:2:named";
    // A local's name joins the function's qualified name, ':local:' and the local's own qualified
    // name.
    PfindAbbrevFor.occurs_local[silver_compiler_definition_type_PrettyPrinting_sv_265_2_anon__ON__silver_compiler_definition_type_findAbbrevFor] = "silver:compiler:definition:type:findAbbrevFor:local:silver:compiler:definition:type:PrettyPrinting_sv:265:2:anon";

    // Initializing occurs_local for silver:compiler:definition:type:constraintType
    PconstraintType.localInheritedAttributes[silver_compiler_definition_type_freshSubst__ON__silver_compiler_definition_type_constraintType] = new Lazy[NSubstitution.num_inh_attrs];
    // The local's name follows the same scheme as findAbbrevFor's locals.
    PconstraintType.occurs_local[silver_compiler_definition_type_freshSubst__ON__silver_compiler_definition_type_constraintType] = "silver:compiler:definition:type:constraintType:local:silver:compiler:definition:type:freshSubst";

  }

  /**
   * Registers all six nonterminals, then sets up and registers each production, then sets up
   * functions, which are not registered as productions. Afterwards it writes this grammar's own
   * equations into the tables of appType, findAbbrevFor, the occurs contexts and the nonterminal
   * defaults.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:definition:type:Type
    RTTIManager.registerNonterminal(NType.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:PolyType
    RTTIManager.registerNonterminal(NPolyType.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:Kind
    RTTIManager.registerNonterminal(NKind.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:TyVar
    RTTIManager.registerNonterminal(NTyVar.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:Context
    RTTIManager.registerNonterminal(NContext.nonterminalton);
    // Initializing nonterminal silver:compiler:definition:type:Substitution
    RTTIManager.registerNonterminal(NSubstitution.nonterminalton);

    // Initializing production silver:compiler:definition:type:appType
    PappType.initProductionAttributeDefinitions();
    // A production is registered only after its own initProductionAttributeDefinitions has run.
    RTTIManager.registerProduction(PappType.prodleton);

    // Initializing production silver:compiler:definition:type:annoOccursContext
    PannoOccursContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PannoOccursContext.prodleton);

    // Initializing production silver:compiler:definition:type:inhOccursContext
    PinhOccursContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhOccursContext.prodleton);

    // Initializing production silver:compiler:definition:type:synOccursContext
    PsynOccursContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynOccursContext.prodleton);

    // Initializing production silver:compiler:definition:type:varType
    PvarType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PvarType.prodleton);

    // Initializing production silver:compiler:definition:type:skolemType
    PskolemType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PskolemType.prodleton);

    // Initializing production silver:compiler:definition:type:errorType
    PerrorType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorType.prodleton);

    // Initializing production silver:compiler:definition:type:intType
    PintType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PintType.prodleton);

    // Initializing production silver:compiler:definition:type:floatType
    PfloatType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfloatType.prodleton);

    // Initializing production silver:compiler:definition:type:boolType
    PboolType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PboolType.prodleton);

    // Initializing production silver:compiler:definition:type:stringType
    PstringType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstringType.prodleton);

    // Initializing production silver:compiler:definition:type:terminalIdType
    PterminalIdType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PterminalIdType.prodleton);

    // Initializing production silver:compiler:definition:type:nonterminalType
    PnonterminalType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnonterminalType.prodleton);

    // Initializing production silver:compiler:definition:type:inhSetType
    PinhSetType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhSetType.prodleton);

    // Initializing production silver:compiler:definition:type:decoratedType
    PdecoratedType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdecoratedType.prodleton);

    // Initializing production silver:compiler:definition:type:uniqueDecoratedType
    PuniqueDecoratedType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PuniqueDecoratedType.prodleton);

    // Initializing production silver:compiler:definition:type:functionType
    PfunctionType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctionType.prodleton);

    // Initializing production silver:compiler:definition:type:monoType
    PmonoType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmonoType.prodleton);

    // Initializing production silver:compiler:definition:type:polyType
    PpolyType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpolyType.prodleton);

    // Initializing production silver:compiler:definition:type:constraintType
    PconstraintType.initProductionAttributeDefinitions();
    // constraintType's setup runs here, after setupInheritedAttributes has already allocated the
    // inherited table for its freshSubst local.
    RTTIManager.registerProduction(PconstraintType.prodleton);

    // Initializing production silver:compiler:definition:type:starKind
    PstarKind.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstarKind.prodleton);

    // Initializing production silver:compiler:definition:type:arrowKind
    ParrowKind.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(ParrowKind.prodleton);

    // Initializing production silver:compiler:definition:type:inhSetKind
    PinhSetKind.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhSetKind.prodleton);

    // Initializing production silver:compiler:definition:type:tyVar
    PtyVar.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtyVar.prodleton);

    // Initializing production silver:compiler:definition:type:tyVarNamed
    PtyVarNamed.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtyVarNamed.prodleton);

    // Initializing production silver:compiler:definition:type:instContext
    PinstContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinstContext.prodleton);

    // Initializing production silver:compiler:definition:type:inhSubsetContext
    PinhSubsetContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhSubsetContext.prodleton);

    // Initializing production silver:compiler:definition:type:typeErrorContext
    PtypeErrorContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeErrorContext.prodleton);

    // Initializing production silver:compiler:definition:type:goodSubst
    PgoodSubst.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgoodSubst.prodleton);

    // Initializing production silver:compiler:definition:type:badSubst
    PbadSubst.initProductionAttributeDefinitions();
    // badSubst is the last production registered. The calls that follow set up functions only.
    RTTIManager.registerProduction(PbadSubst.prodleton);

    // Initializing function silver:compiler:definition:type:performSubstitution
    PperformSubstitution.initProductionAttributeDefinitions();

    // Initializing function silver:compiler:definition:type:performRenaming
    PperformRenaming.initProductionAttributeDefinitions();

    // Initializing function silver:compiler:definition:type:performContextSubstitution
    PperformContextSubstitution.initProductionAttributeDefinitions();

    // Initializing function silver:compiler:definition:type:performContextRenaming
    PperformContextRenaming.initProductionAttributeDefinitions();

    // Initializing function silver:compiler:definition:type:unifyDirectional
    PunifyDirectional.initProductionAttributeDefinitions();

    // Initializing function silver:compiler:definition:type:prettyType
    PprettyType.initProductionAttributeDefinitions();

    // Initializing function silver:compiler:definition:type:prettyContext
    PprettyContext.initProductionAttributeDefinitions();

    // Initializing production attribute definitions for prod silver:compiler:definition:type:appType
    PappType.childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      // Child 0 of an application is the constructor and child 1 the argument. Both inherit the
      // application's boundVariables unchanged.
      public final Object eval(final DecoratedNode context) {
        // Both parent and child are Type nodes, so the slot read is the same constant as the slot
        // written.
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
      }
    };
    PappType.childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
      }
    };
    // substitution is copied down to both children the same way, so their substituted and
    // flatRenamed work under the application's substitution.
    PappType.childInheritedAttributes[0][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
      }
    };
    PappType.childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
      }
    };
    // The constructor followed by its arguments in angle brackets, all of them in one pair as in
    // Pair<a Integer>. The list constructor, which prints as [], is printed around its element
    // instead, as in [Integer].
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
          // Both children are printed before anything is joined, so the text is built from the
          // innermost application outward.
          final String c = ((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type)).toString();
          final String a = ((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type)).toString();
          // For appType(Pair, a), c is Pair and the result is Pair<a>. For appType(that, Integer),
          // child 0 is itself an application, so the trailing > of Pair<a> is cut off and '
          // Integer>' appended, giving Pair<a Integer>. The [] test comes first, so a list
          // constructor never gets angle brackets.
          return new StringCatter(c.equals("[]") ? "[" + a + "]" : context.childAsIs(0) instanceof PappType ? c.substring(0, c.length() - 1) + " " + a + ">" : c + "<" + a + ">");
        } }).eval();
      }
    };
    // Both sides are substituted.
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds a new application whose two children are the substituted values of the old
        // children, read lazily when the new node's children are demanded.
        return new PappType(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Same as substituted, but each child contributes its flatRenamed value under the same
        // inherited substitution.
        return new PappType(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // Two applications unify when their constructors unify and then, under that substitution,
    // their arguments.
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type] = new Lazy() {
      // The pattern is run against the inherited unifyWith type, decorated with this node as
      // parent. It returns the result of the first case whose production matches.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PatternLazy<DecoratedNode, NSubstitution>() {
          public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // Loops so that a forwarding node can be replaced by its forward and matched again
            // without recursion.
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              // The other side is also an application, so constructors are unified with each other
              // and arguments with each other.
              if (scrutineeNode instanceof PappType) {
                return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
                  // s1 unifies the two constructors, passed undecorated. It is used twice below,
                  // once to rewrite both arguments and once as the first half of the composition.
                  final Thunk<Object> s1 = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Punify.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), scrutinee.childAsIsLazy(0)); } });
                  // Both arguments are put through s1 before they are unified, so a variable bound
                  // while matching the constructors is already replaced when the arguments meet.
                  // The result composes s1 with the substitution from the arguments, with s1 given
                  // first.
                  return PcomposeSubst.invoke(new OriginContext(context.getNode(), null), s1, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Punify.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(1), s1); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PperformSubstitution.invoke(new OriginContext(context.getNode(), null), scrutinee.childAsIsLazy(1), s1); } })); } }));
                } }).eval();
              }
              // A bare type variable on the other side is bound to this whole application, in its
              // undecorated form.
              if (scrutineeNode instanceof PvarType) {
                return Psubst.invoke(new OriginContext(context.getNode(), null), scrutinee.childAsIsLazy(0), context.undecorate());
              }
              // An error type on the other side yields the empty substitution, not a further
              // error.
              if (scrutineeNode instanceof PerrorType) {
                return PemptySubst.invoke(new OriginContext(context.getNode(), null));
              }
              // Only a production with no forward ends the search with an error. The message
              // prints this type and the unifyWith type, giving text of the form 'Tried to unify X
              // with Y'.
              if (!scrutineeIter.getNode().hasForward()) {
                return PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              // A forwarding production is matched through its forward. A type that forwards to an
              // application is unified as that application.
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NType)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null));
      }
    };

    // An application takes these from its constructor: Pair<a b> is a nonterminal type as Pair is,
    // and it is decorable exactly when Pair is.
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type] = new Lazy() {
      // isError comes straight from child 0, so an application whose constructor is an error type
      // counts as an error type, whatever its argument.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
      }
    };
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Taken from the constructor, so every application layer over a nonterminal constructor
        // reports the same answer.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
      }
    };
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Taken from the constructor as well; the argument plays no part.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type);
      }
    };
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      // Decorable instance resolution on an application uses the constructor's answer, so the
      // outcome of the default error or a success depends only on child 0.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type);
      }
    };
    // The constructor under all the applications, as Pair for Pair<a b>.
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The chain down child 0 stops at the first non-application, which uses the default that
        // returns the node itself. For Pair<a b>, that is appType(appType(Pair, a), b), the chain
        // ends at Pair.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
      }
    };
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // isApplicable passes through from the constructor, so it is the same on every layer over
        // one constructor.
        return context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type);
      }
    };
    // A function type Function2 is applied to its two input types and then its result type. An argument
    // is an input while the application still expects more arguments; the last one, which leaves
    // kind *, is the result.
    PappType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Suppose the constructor reports isApplicable and reaches kind * only after its third
        // argument. Then F<Integer> collects [Integer], F<Integer String> collects [Integer,
        // String], and F<Integer String Boolean> has kind * and keeps its child's [Integer,
        // String]. When isApplicable is false, every layer passes child 0's list through, ending
        // at the default empty list. The append puts child 0's list first and child 1,
        // undecorated, last.
        return !((Boolean)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type)).booleanValue() || context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type) instanceof PstarKind ? context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type) : ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type), silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(1), ConsCell.nil)}, null);
      }
    };

    // Initializing local attribute definitions for function silver:compiler:definition:type:findAbbrevFor
    // The bound variables that have a name from the source, in their order in bv.
    PfindAbbrevFor.localAttributes[silver_compiler_definition_type_PrettyPrinting_sv_264_2_named__ON__silver_compiler_definition_type_findAbbrevFor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Keeps the variables of child 1 in their list order, using the predicate below.
        return silver.core.Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Object>() {
          public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Each TyVar is decorated with this function's node as parent, its varName Maybe is
            // decorated in turn, and the variable is kept when isJust is true.
            return ((Boolean)((silver.core.NMaybe)((common.Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_varName__ON__silver_compiler_definition_type_TyVar)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue();
          }
          public final TypeRep getType() {
            // Typed for reflection as a function from TyVar to Boolean.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:type:PrettyPrinting.sv:264:22";
          }
        }, context.childAsIsLazy(1));
      }
    };
    // The bound variables made by the compiler, which take the letters no named variable uses.
    PfindAbbrevFor.localAttributes[silver_compiler_definition_type_PrettyPrinting_sv_265_2_anon__ON__silver_compiler_definition_type_findAbbrevFor] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.core.Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Object>() {
          public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // The same test negated. Each variable of child 1 therefore lands in exactly one of
            // named and anon, keeping its original order.
            return !((Boolean)((silver.core.NMaybe)((common.Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_varName__ON__silver_compiler_definition_type_TyVar)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue();
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:type:PrettyPrinting.sv:265:22";
          }
        }, context.childAsIsLazy(1));
      }
    };

    // Initializing production attribute definitions for prod silver:compiler:definition:type:inhOccursContext
    PinhOccursContext.childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      // Children 2 and 3 of this occurs constraint are Types decorated with the constraint's
      // boundVariables. The slot written is Type's index and the slot read is Context's. Both are
      // 0 here, but they are separate constants and must not be swapped.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    // Child 3 gets boundVariables the same way as child 2.
    PinhOccursContext.childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    // Printed as the occurs declaration it stands for, as in env<a> occurs on Tree<a>.
    PinhOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Prints child 0 as text, then the types of child 1 in angle brackets and separated by
        // spaces, but only if child 1 is non-empty; then ' occurs on ' and child 3. Child 2 is
        // decorated above but not printed. With child 1 empty and child 3 printing as T, an
        // attribute x reads x occurs on T.
        return new StringCatter(context.childAsIs(0).toString() + (((ConsCell)context.childAsIs(1)).nil() ? "" : "<" + silver.core.Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(" "), new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
          public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Each type of child 1 is decorated with only boundVariables filled in, through
            // populateInh sized by NType.num_inh_attrs, because typepp is all that is read from
            // it.
            return (StringCatter)((common.Decorable)Util.demandIndex(args, 0)).decorate(context, Util.populateInh(NType.num_inh_attrs, new int[] {silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode ctx) { return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context); } }})).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
          }
          public final TypeRep getType() {
            // Typed for reflection as a function from Type to String.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String"));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:type:PrettyPrinting.sv:98:50";
          }
        }, context.childAsIsLazy(1)}, null)).toString() + ">") + " occurs on " + ((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type)).toString());
      }
    };
    // substitution is passed to children 2 and 3 as an inherited attribute. The types of child 1
    // receive it through performSubstitution instead.
    PinhOccursContext.childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    PinhOccursContext.childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    // Under a substitution (or a renaming, for flatRenamed) the type arguments of the attribute and every
    // type of the occurrence are substituted; the attribute name stays.
    PinhOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // invokePartial fixes argument 1 of performSubstitution to the inherited substitution and
        // leaves argument 0 for each type that map takes from child 1. Child 0 is carried over
        // unchanged.
        return new PinhOccursContext(false, context.childAsIsLazy(0), new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {PperformSubstitution.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    PinhOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Same shape as substituted, using performRenaming in the map and each child's flatRenamed
        // value.
        return new PinhOccursContext(false, context.childAsIsLazy(0), new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {PperformRenaming.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:synOccursContext
    PsynOccursContext.childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      // This occurs constraint has three Type children, 2, 3 and 4. Each receives boundVariables
      // and substitution from the constraint, starting here with child 2.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    PsynOccursContext.childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    // Child 4 is the type occurred on, and it is printed last by typepp.
    PsynOccursContext.childInheritedAttributes[4][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    // The set of inherited attributes the attribute depends on follows its name, as in value {env}
    // occurs on Tree.
    PsynOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Differs from the inherited form by printing child 3 between the type arguments and '
        // occurs on ', with child 4 after it. With no type arguments, child 3 printing as R and
        // child 4 as T, an attribute x reads x R occurs on T.
        return new StringCatter(context.childAsIs(0).toString() + (((ConsCell)context.childAsIs(1)).nil() ? "" : "<" + silver.core.Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(" "), new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
          public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Type arguments are printed with boundVariables alone, as in the inherited form.
            return (StringCatter)((common.Decorable)Util.demandIndex(args, 0)).decorate(context, Util.populateInh(NType.num_inh_attrs, new int[] {silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode ctx) { return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context); } }})).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String"));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:type:PrettyPrinting.sv:98:50";
          }
        }, context.childAsIsLazy(1)}, null)).toString() + ">") + " " + ((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type)).toString() + " occurs on " + ((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type)).toString());
      }
    };
    // substitution reaches children 2, 3 and 4 by the same copying as boundVariables.
    PsynOccursContext.childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    PsynOccursContext.childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    PsynOccursContext.childInheritedAttributes[4][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    // Under a substitution (or a renaming, for flatRenamed) the type arguments of the attribute and every
    // type of the occurrence are substituted; the attribute name stays.
    PsynOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Rebuilt with children 2, 3 and 4 substituted and the type arguments mapped through
        // performSubstitution. Changing the number of children means updating this constructor
        // call together with the copies of substitution above.
        return new PsynOccursContext(false, context.childAsIsLazy(0), new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {PperformSubstitution.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    PsynOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The renaming counterpart: performRenaming over the type arguments, and flatRenamed for
        // children 2, 3 and 4.
        return new PsynOccursContext(false, context.childAsIsLazy(0), new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {PperformRenaming.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };
    // Initializing production attribute definitions for prod silver:compiler:definition:type:annoOccursContext
    PannoOccursContext.childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      // This occurs constraint has Type children 2 and 3, set up like the inherited form.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    PannoOccursContext.childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
      }
    };
    PannoOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Same layout as the inherited form with 'annotation ' in front. An annotation a with no
        // type arguments on a type printing as T reads annotation a occurs on T.
        return new StringCatter("annotation " + context.childAsIs(0).toString() + (((ConsCell)context.childAsIs(1)).nil() ? "" : "<" + silver.core.Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(" "), new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
          public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return (StringCatter)((common.Decorable)Util.demandIndex(args, 0)).decorate(context, Util.populateInh(NType.num_inh_attrs, new int[] {silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode ctx) { return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context); } }})).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String"));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:type:PrettyPrinting.sv:98:50";
          }
        }, context.childAsIsLazy(1)}, null)).toString() + ">") + " occurs on " + ((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type)).toString());
      }
    };
    // substitution is copied to children 2 and 3 as in the other two constraint forms.
    PannoOccursContext.childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    PannoOccursContext.childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context);
      }
    };
    // Under a substitution (or a renaming, for flatRenamed) the type arguments of the attribute and every
    // type of the occurrence are substituted; the attribute name stays.
    PannoOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Rebuilt with the type arguments substituted by map and children 2 and 3 substituted;
        // child 0 is kept.
        return new PannoOccursContext(false, context.childAsIsLazy(0), new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {PperformSubstitution.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };
    PannoOccursContext.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The renaming counterpart, using performRenaming and the children's flatRenamed values.
        return new PannoOccursContext(false, context.childAsIsLazy(0), new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {PperformRenaming.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Context)}), context.childAsIsLazy(1)}, null), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };

    // Defaults of silver:core:isEqual, given the value to compare with as silver:core:compareTo
    // Kinds print the same exactly when they are the same kind.
    NKind.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Compares the typepp strings of this kind and of compareTo. compareTo must hold a
        // DecoratedNode of a Kind, or the cast fails. Two separately built kinds with the same
        // printed form are equal even though they are different nodes.
        return ((StringCatter)context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind)).toString().equals(((StringCatter)((DecoratedNode)context.inherited(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind)).toString());
      }
    };
    // Two type variables are the same when they have the same number.
    NTyVar.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Both numbers are unboxed with intValue before ==. The ints are compared, not the Integer
        // objects, which could differ by reference for equal values.
        return ((Integer)context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar)).intValue() == ((Integer)((DecoratedNode)context.inherited(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar)).intValue();
      }
    };
    // Two constraints are equal when they print the same, with their type variables named by their
    // order.
    NContext.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Both constraints are undecorated before printing, so inherited values on either
        // decorated node do not affect the result.
        return PprettyContext.invoke(new OriginContext(context.getNode(), null), context.undecorate()).toString().equals(PprettyContext.invoke(new OriginContext(context.getNode(), null), ((DecoratedNode)context.inherited(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context)).undecorate()).toString());
      }
    };
    // Two schemes are equal when they bind as many variables and are the same type and constraints
    // once the bound variables are matched up in order. The instantiated type is compared, as it
    // is stated in the variables of boundVars.
    NPolyType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
          // Both schemes' boundVars are read first, so schemes with different numbers of bound
          // variables are told apart without printing anything.
          final ConsCell bound = (ConsCell)context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
          final ConsCell otherBound = (ConsCell)((DecoratedNode)context.inherited(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
          if (bound.length() != otherBound.length()) {
            // A scheme binding a and b, compared with one binding only c, is unequal here at once.
            return false;
          }
          // The other scheme's variables are renamed to these, so the two print alike exactly when they
          // are the same scheme up to the names of the bound variables.
          final Thunk<Object> renaming = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PzipVarsIntoSubstitution.invoke(new OriginContext(context.getNode(), null), otherBound, bound); } });
          // The renaming is forced only when the other type is printed, and && skips the
          // constraint comparison once the types differ. The constraints are compared as lists of
          // printed strings, element by element, so the same constraints in a different order
          // count as unequal.
          return PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).toString().equals(PprettyType.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PperformRenaming.invoke(new OriginContext(context.getNode(), null), ((DecoratedNode)context.inherited(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), renaming); } })).toString())
              && ((Boolean)new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {
                   new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {PprettyContext.factory, context.contextSynthesizedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType)}, null),
                   new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {PprettyContext.factory, ((DecoratedNode)context.inherited(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType)}, null)}, null)).booleanValue();
        } }).eval();
      }
    };

    // Defaults of the Type flags, for every type that does not say otherwise: no type is an error,
    // a nonterminal, data, a reference, a unique reference or applicable unless its production
    // says so.
    NType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // appType defines its own isError above, taken from child 0, so this false applies to the
        // other Type productions that give none.
        return false;
      }
    };
    NType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // appType defines isNonterminal from its constructor above; this default covers the rest.
        return false;
      }
    };
    NType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // No isDecorated equation for appType is written in this class, so this default is what an
        // application reports here.
        return false;
      }
    };
    NType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // appType takes isData from child 0 above; this default covers the rest.
        return false;
      }
    };
    NType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // isUniqueDecorated has no appType equation in this class either.
        return false;
      }
    };
    NType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isApplicable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // With false here, appType's inputTypes takes the pass-through branch for any constructor
        // that does not set isApplicable.
        return false;
      }
    };
    NType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The empty list is where appType's inputTypes accumulation starts when the constructor
        // has no inputs of its own.
        return ConsCell.nil;
      }
    };
    // A type that is not an application is its own base type.
    NType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // undecorate drops the decoration, so baseType yields a plain Type value, just as
        // appType's chain down child 0 does.
        return context.undecorate();
      }
    };
    // Only nonterminal types (and the types whose production says so) are decorable; solving the
    // Decorable instance of any other type fails.
    NType.defaultSynthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The message is a Thunk, so the type is pretty-printed only when the error text is
        // demanded. For a type printing as T, the text is 'T is not a decorable type'.
        return PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate())), new StringCatter(" is not a decorable type")); } }));
      }
    };
  }
}
