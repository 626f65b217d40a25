/*
 * Gives this grammar's attribute occurrences numeric slots, then stores the names, equations and
 * runtime registrations the attribute-grammar runtime reads under those slots. The numbers come
 * from static field initializers that post-increment one counter per nonterminal and kind
 * (synthesized, inherited, local). setupInheritedAttributes writes attribute names into arrays at
 * those indices, initProductionAttributeDefinitions stores Lazy equations at the same indices, and
 * postInit registers each nonterminal, attribute and slot triple with RTTIManager. The entry
 * points initAllStatics, init and postInit also drive the matching phase of four dependency
 * grammars, and each is guarded by its own flag. A few global list functions built with map and
 * foldr live here too.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;

import silver.core.NPair;

/**
 * All state here is static and shared by the whole grammar: other classes read the slot fields as
 * plain int values, and the lambdas below decorate values against the shared context field. Java
 * runs this class's static field initializers once, in textual order, the first time any static
 * member is used. So every slot field holds its final number before any method below executes.
 */
public class Init {
  /**
   * Starts false and is set by the first initAllStatics call; from then on initAllStatics does
   * nothing for as long as this class stays loaded.
   */
  private static boolean preInit = false;
  /**
   * Makes the dependency grammars set up their static state, in the order core, treemap, type,
   * type syntax. Invoking this static method makes the JVM initialize the class first, unless the
   * call comes from within that initialization. So this class's own field initializers, and with
   * them every slot number, have already run when the body starts. It touches no table of this
   * grammar; names and equations wait for init.
   */
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    preInit = true;
    // If one of these calls throws, the ones after it are skipped, and because the flag is already
    // true a later call will not retry them.
    silver.core.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
  }
  /**
   * Guards init the way preInit guards initAllStatics; it is set at the start of the body, not at
   * the end.
   */
  private static boolean init = false;
  /**
   * Runs once, in a fixed order: copy the QNameLookup slot, fill this grammar's name arrays, let
   * the dependencies run init, then install the equations. Some equations written at the end go
   * into tables of silver:compiler:definition:type productions, so they are stored after that
   * grammar's own init has returned.
   */
  public static void init()
  {
    // A call made while the body is still running, for example re-entrantly from a dependency's
    // init, also returns here, before any table is filled.
    if (init) return;
    init = true;
    // dcl on QNameLookup is numbered by silver:compiler:definition:core, which declares that
    // occurrence; the slot is read from there once every grammar has numbered its attributes.
    silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup = silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup;
    // The core field copied just before is read through a static reference, which makes the JVM
    // initialize that class first, so its field initializers have run when the value is taken;
    // until the copy, this class's field holds -1. The call here then fills the slot-to-name
    // arrays and the arrays for inherited attributes of locals, using the numbers fixed when this
    // class was initialized.
    setupInheritedAttributes();
    // The dependencies' init calls come after the names are in place and before the equations are
    // installed; each returns at once if that grammar's init has run before.
    silver.core.Init.init();
    silver.util.treemap.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    // Installed last, after every dependency's init has returned, so the equations stored into the
    // type grammar's tables come after that grammar has set up its own.
    initProductionAttributeDefinitions();
  }

  /**
   * Guards postInit; like the other two flags it is set before any work, so a repeat call returns
   * at once even if the first one stopped part way.
   */
  private static boolean postInit = false;
  /**
   * Runs the dependencies' postInit first, so their registrations reach RTTIManager before this
   * grammar's own. Each registration below passes a nonterminal's full name, an attribute's full
   * name and the slot number this class assigned to that occurrence.
   */
  public static void postInit()
  {
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();

    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:typeTree", silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:valueTree", silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:attrTree", silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:instTree", silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
    // prodOccursTree carries slot 4 and occursTree slot 5; if two attribute names here were
    // swapped, look-ups by name would land on the other tree's slot.
    RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:prodOccursTree", silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:occursTree", silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:prodsForNtTree", silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env);
    // Defs numbers its six lists 0 to 5 on its own counter. Def reuses the same attribute names
    // below with its own numbers, and equal numbers on two nonterminals do not clash because each
    // nonterminal has its own arrays.
    RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:typeList", silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:valueList", silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:attrList", silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:instList", silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:prodOccursList", silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:prodDclList", silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs);
    // Def starts again at 0: its typeList is synthesized slot 0, like Defs' typeList, and its
    // isEqual closes the synthesized run at 10.
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:typeList", silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:valueList", silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:attrList", silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:instList", silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:prodOccursList", silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:prodDclList", silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def);
    // filterIncludeOnly, filterIncludeHiding, renamed and prepended are Def's synthesized slots 6
    // to 9.
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:filterIncludeOnly", silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:filterIncludeHiding", silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:renamed", silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:prepended", silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_env_Def);
    // filterItems is inherited, so it takes 0 from Def's inherited counter, the same number
    // typeList already registered as synthesized. The two kinds are numbered apart, and
    // setupInheritedAttributes keeps them apart by writing into occurs_syn and occurs_inh
    // separately.
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:filterItems", silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:withRenames", silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:pfx", silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def);
    // compareTo closes Def's inherited run at 3, after filterItems 0, withRenames 1 and pfx 2.
    RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_env_Def);
    // EnvItem repeats Def's filter, rename and prefix attributes with numbers of its own:
    // envContribs 0 through isEqual 6 synthesized, and filterItems 0 through compareTo 3
    // inherited.
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:envContribs", silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:dcl", silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
    // On EnvItem filterIncludeOnly to prepended are slots 2 to 5, against 6 to 9 on Def, so one
    // attribute name can carry different numbers on different nonterminals.
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:filterIncludeOnly", silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:filterIncludeHiding", silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:renamed", silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:prepended", silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem);
    // isEqual is EnvItem's last synthesized slot, 6, while compareTo is its last inherited one, 3.
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:filterItems", silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:withRenames", silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:pfx", silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem);
    // fullName comes first on every DclInfo nonterminal numbered here, so its slot is 0 on each.
    // Code should still read the field for the right nonterminal, because that number is fixed
    // only by declaration order and would move if occurrences were reordered.
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:namedSignature", silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
    // hasForward is ValueDclInfo's synthesized slot 3, and isEqual follows at 4.
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:hasForward", silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
    // TypeDclInfo has eleven synthesized occurrences, fullName 0 through isEqual 10, and two
    // inherited ones, compareTo 0 and givenInstanceType 1.
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
    // isType, isTypeAlias, isClass and isClosed are TypeDclInfo's slots 2 to 5, each given a false
    // default in initProductionAttributeDefinitions.
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isType", silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isTypeAlias", silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isClass", silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isClosed", silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo);
    // classMembers is slot 6 and superContexts slot 7; both default to the empty list in
    // initProductionAttributeDefinitions.
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:classMembers", silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:superContexts", silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
    // kindrep and mentionedAliases are declared by the type and type syntax grammars, yet the
    // slots 8 and 9 passed here come from TypeDclInfo's counter in this class: the number belongs
    // to the nonterminal's numbering, not to the grammar that declares the attribute.
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:type:kindrep", silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:type:syntax:mentionedAliases", silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
    // givenInstanceType is registered last though it is inherited slot 1; registrations do not
    // have to follow slot order.
    RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:givenInstanceType", silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo);
    // AttributeDclInfo runs from fullName 0 to compareKey 7 synthesized, with compareTo as its
    // only inherited slot, 0.
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
    // The four Boolean kinds of attribute declaration, isAnnotation to isTranslation, are slots 2
    // to 5, each defaulting to false in initProductionAttributeDefinitions.
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isAnnotation", silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isInherited", silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isSynthesized", silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isTranslation", silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:core:compareKey", silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
    // superType is registered with slot 4; it is the attribute the recurse local of
    // getMaxInhSetMembers reads on each instance entry that passes its filter.
    RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);
    // isTypeError is InstDclInfo's slot 2; the same attribute on Context has a separate number
    // taken from the type grammar's counter.
    RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:isTypeError", silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:definedMembers", silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:superType", silver_compiler_definition_env_superType__ON__silver_compiler_definition_env_InstDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
    // Four registrations cover OccursDclInfo; it is the one DclInfo nonterminal for which no
    // isEqual or compareTo occurrence is registered here.
    RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:attrOccurring", silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:attrFor", silver_compiler_definition_env_attrFor__ON__silver_compiler_definition_env_OccursDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ProductionAttrDclInfo", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ProductionAttrDclInfo", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_env_ProductionAttrDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ProductionAttrDclInfo", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_env_ProductionAttrDclInfo);
    // NamedSignature's six synthesized slots run fullName 0, contexts 1, inputElements 2,
    // outputElement 3, namedInputElements 4, typeScheme 5.
    RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:contexts", silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_NamedSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:inputElements", silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:outputElement", silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:namedInputElements", silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
    // typerep is an attribute of the type grammar numbered here on this grammar's nonterminal, as
    // slot 1 after elementName 0.
    RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:elementName", silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
    RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
    RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElements", "silver:compiler:definition:env:elements", silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements);
    RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:contexts", silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_Contexts);
    // Type and Context belong to the type grammar, so the slots registered for them here are
    // whatever that grammar's counters stood at when this class took them, not small fixed numbers
    // like the ones above.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:env:typeName", silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
    // contextClassName, the two member-definition attributes and isTypeError on Context all use
    // numbers taken in sequence from the type grammar's Context counter.
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextClassName", silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextMemberDefs", silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextMemberOccursDefs", silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context);
    RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:isTypeError", silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context);
  }

  // Attribute counters per nonterminal and production
  public static int count_inh__ON__Env = 0;
  /**
   * Java runs static field initializers in textual order, so each counter is set to 0 before the
   * slot fields below read and bump it. If a slot field were moved above its counter, it would
   * take 0 and bump the counter to 1. The counter's own initializer would then reset it to 0,
   * handing the next slot 0 again.
   */
  public static int count_syn__ON__Env = 0;
  /**
   * These counters are public and mutable, so other grammars' Init classes can take further slots
   * from them, as this class takes slots from the type grammar's counters for Type and Context.
   * For Defs, as for Env, this class takes no inherited slot, so that counter is still 0 after
   * this class initializes.
   */
  public static int count_inh__ON__Defs = 0;
  public static int count_syn__ON__Defs = 0;
  public static int count_inh__ON__Def = 0;
  public static int count_syn__ON__Def = 0;
  /**
   * EnvItem's counters end at 7 synthesized and 4 inherited once the slot fields below have run.
   */
  public static int count_inh__ON__EnvItem = 0;
  public static int count_syn__ON__EnvItem = 0;
  public static int count_inh__ON__ValueDclInfo = 0;
  public static int count_syn__ON__ValueDclInfo = 0;
  /**
   * TypeDclInfo's counters end at 11 synthesized and 2 inherited after this class initializes.
   */
  public static int count_inh__ON__TypeDclInfo = 0;
  public static int count_syn__ON__TypeDclInfo = 0;
  public static int count_inh__ON__AttributeDclInfo = 0;
  public static int count_syn__ON__AttributeDclInfo = 0;
  public static int count_inh__ON__InstDclInfo = 0;
  public static int count_syn__ON__InstDclInfo = 0;
  /**
   * OccursDclInfo's synthesized counter ends at 4, and its inherited counter is not touched in
   * this class.
   */
  public static int count_inh__ON__OccursDclInfo = 0;
  public static int count_syn__ON__OccursDclInfo = 0;
  public static int count_inh__ON__ProductionAttrDclInfo = 0;
  public static int count_syn__ON__ProductionAttrDclInfo = 0;
  public static int count_inh__ON__NamedSignature = 0;
  public static int count_syn__ON__NamedSignature = 0;
  public static int count_inh__ON__NamedSignatureElement = 0;
  public static int count_syn__ON__NamedSignatureElement = 0;
  public static int count_inh__ON__NamedSignatureElements = 0;
  public static int count_syn__ON__NamedSignatureElements = 0;
  public static int count_inh__ON__Contexts = 0;
  public static int count_syn__ON__Contexts = 0;
  /**
   * Local counters are kept per production or function, not per nonterminal. Of those here, only
   * newScopeEnv, clsDcl and getMaxInhSetMembers have a local numbered below, so each of those ends
   * at 1 and the rest stay at 0 unless another class bumps them.
   */
  public static int count_local__ON__silver_compiler_definition_env_globalValueDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_classMemberDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_clsDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_instDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeAliasDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_newScopeEnv = 0;
  public static int count_local__ON__silver_compiler_definition_env_consEnvTree = 0;
  public static int count_local__ON__silver_compiler_definition_env_appendEnvTree = 0;
  /**
   * getMaxInhSetMembers is a function, yet it numbers its locals the way a production does; its
   * recurse local takes slot 0 and leaves this counter at 1.
   */
  public static int count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers = 0;
  public static int count_local__ON__silver_compiler_definition_env_nilDefs = 0;
  public static int count_local__ON__silver_compiler_definition_env_consDefs = 0;
  public static int count_local__ON__silver_compiler_definition_env_valueDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_prodDclDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_attrDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_tcInstDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_namedEnvItem = 0;
  public static int count_local__ON__silver_compiler_definition_env_emptyEnv = 0;
  public static int count_local__ON__silver_compiler_definition_env_occursEnv = 0;
  public static int count_local__ON__silver_compiler_definition_env_namedSignature = 0;
  public static int count_local__ON__silver_compiler_definition_env_namedSignatureElement = 0;
  public static int count_local__ON__silver_compiler_definition_env_nilNamedSignatureElement = 0;
  public static int count_local__ON__silver_compiler_definition_env_consNamedSignatureElement = 0;
  public static int count_local__ON__silver_compiler_definition_env_nilContext = 0;
  public static int count_local__ON__silver_compiler_definition_env_consContext = 0;
  public static int count_local__ON__silver_compiler_definition_env_funDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_prodDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_localDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_childDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_lhsDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_ntDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_currentInstDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_instSuperDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_typeableSuperDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_inhSubsetDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_occursDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_inhDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_synDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_annoDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_annoInstanceDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_occursSuperDcl = 0;
  /**
   * searchEnvTree and the get look-up functions have counters as well, though no local of theirs
   * is numbered in this class.
   */
  public static int count_local__ON__silver_compiler_definition_env_searchEnvTree = 0;
  public static int count_local__ON__silver_compiler_definition_env_searchEnvScope = 0;
  public static int count_local__ON__silver_compiler_definition_env_searchEnvAll = 0;
  public static int count_local__ON__silver_compiler_definition_env_getValueDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_getValueDclAll = 0;
  public static int count_local__ON__silver_compiler_definition_env_getTypeDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_getTypeDclAll = 0;
  public static int count_local__ON__silver_compiler_definition_env_getAttrDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_getAttrDclAll = 0;
  public static int count_local__ON__silver_compiler_definition_env_getOccursDcl = 0;
  public static int count_local__ON__silver_compiler_definition_env_getInhAttrsOn = 0;
  public static int count_local__ON__silver_compiler_definition_env_getInhAndInhOnTransAttrsOn = 0;
  public static int count_local__ON__silver_compiler_definition_env_getKnownProds = 0;
  public static int count_local__ON__silver_compiler_definition_env_isDecorable = 0;
  public static int count_local__ON__silver_compiler_definition_env_annotationsForNonterminal = 0;
  public static int count_local__ON__silver_compiler_definition_env_buildTree = 0;
  public static int count_local__ON__silver_compiler_definition_env_directBuildTree = 0;
  public static int count_local__ON__silver_compiler_definition_env_defaultEnvItem = 0;
  public static int count_local__ON__silver_compiler_definition_env_classDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_classMemberDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_currentInstDef = 0;
  public static int count_local__ON__silver_compiler_definition_env_funDef = 0;

  // Attribute indices
  public static final int silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  /**
   * Post-increment hands out the counter's current value and then bumps it: typeTree took 0 and
   * left count_syn__ON__Env at 1, so valueTree gets 1, and after prodsForNtTree the counter stands
   * at 7.
   */
  public static final int silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  public static final int silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
  /**
   * Defs' slots start again at 0 because they draw on Defs' own counter; typeList here is 0, just
   * as Env's typeTree is 0.
   */
  public static final int silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
  public static final int silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
  public static final int silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
  public static final int silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
  public static final int silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
  public static final int silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
  /**
   * Def's synthesized run is numbered 0 to 10, ending with isEqual, and leaves count_syn__ON__Def
   * at 11.
   */
  public static final int silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
  /**
   * Inherited occurrences take numbers from count_inh, an independent sequence: filterItems gets 0
   * even though eleven synthesized slots on Def came before it.
   */
  public static final int silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
  public static final int silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
  public static final int silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
  public static final int silver_core_compareTo__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
  /**
   * EnvItem's slots use EnvItem's own counters: filterIncludeOnly, for example, is 6 on Def but 2
   * here, because EnvItem has fewer synthesized occurrences ahead of it.
   */
  public static final int silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
  public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
  public static final int silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
  public static final int silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
  public static final int silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
  public static final int silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
  /**
   * EnvItem's inherited run matches Def's in order and numbers: filterItems 0, withRenames 1, pfx
   * 2, compareTo 3.
   */
  public static final int silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
  public static final int silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
  public static final int silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
  public static final int silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
  /**
   * ValueDclInfo takes five synthesized slots, fullName 0 to isEqual 4, leaving its counter at 5.
   */
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
  /**
   * compareTo is ValueDclInfo's only inherited slot, numbered 0 on a counter separate from the
   * five synthesized ones.
   */
  public static final int silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo = count_inh__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  /**
   * kindrep takes TypeDclInfo's synthesized slot 8 and mentionedAliases slot 9; those numbers then
   * index TypeDclInfo's tables, including the kindrep default set in
   * initProductionAttributeDefinitions.
   */
  public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
  /**
   * TypeDclInfo takes two inherited slots, compareTo 0 and givenInstanceType 1; only Def and
   * EnvItem, with four each, take more here.
   */
  public static final int silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo = count_inh__ON__TypeDclInfo++;
  public static final int silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo = count_inh__ON__TypeDclInfo++;
  /**
   * AttributeDclInfo's synthesized run ends with compareKey at 7, leaving its counter at 8.
   */
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  /**
   * compareKey is synthesized slot 7 on AttributeDclInfo, the only nonterminal numbered here that
   * carries it.
   */
  public static final int silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
  public static final int silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo = count_inh__ON__AttributeDclInfo++;
  /**
   * InstDclInfo's synthesized slots run fullName 0, typeScheme 1, isTypeError 2, definedMembers 3,
   * superType 4, isEqual 5, leaving the counter at 6.
   */
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_compiler_definition_env_superType__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
  public static final int silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo = count_inh__ON__InstDclInfo++;
  /**
   * OccursDclInfo takes four synthesized slots, 0 to 3, and no inherited one.
   */
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_definition_env_attrFor__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
  /**
   * ProductionAttrDclInfo has the shortest set: fullName 0 and isEqual 1 synthesized, compareTo 0
   * inherited.
   */
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo = count_syn__ON__ProductionAttrDclInfo++;
  public static final int silver_core_isEqual__ON__silver_compiler_definition_env_ProductionAttrDclInfo = count_syn__ON__ProductionAttrDclInfo++;
  public static final int silver_core_compareTo__ON__silver_compiler_definition_env_ProductionAttrDclInfo = count_inh__ON__ProductionAttrDclInfo++;
  /**
   * These six use NamedSignature's counter, which ends at 6; contexts is 1 here while contexts on
   * Contexts is 0, each on its own nonterminal's numbering.
   */
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
  public static final int silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
  /**
   * typerep, an attribute of the type grammar, is numbered on NamedSignatureElement's own counter,
   * after elementName.
   */
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
  /**
   * NamedSignatureElements and Contexts each take just slot 0, the only slot their counters hand
   * out in this class.
   */
  public static final int silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements = count_syn__ON__NamedSignatureElements++;
  public static final int silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_Contexts = count_syn__ON__Contexts++;
  /**
   * Type is a nonterminal of silver:compiler:definition:type, so these slots are taken from that grammar's counter.
   */
  public static final int silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
  /**
   * Context is a nonterminal of silver:compiler:definition:type, so these slots are taken from that grammar's counter.
   */
  public static final int silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  /**
   * Context's slots are consecutive values of the type grammar's counter: if
   * count_syn__ON__Context stood at n when this class took them, contextClassName is n,
   * contextMemberDefs n+1, contextMemberOccursDefs n+2 and isTypeError n+3, as the initializers
   * run one after another.
   */
  public static final int silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  /**
   * Reading that counter is a first use of silver.compiler.definition.type.Init, so the JVM
   * initializes that class before the increment, unless its initialization is already under way.
   * Whatever its own field initializers number on Context is therefore numbered before these.
   */
  public static final int silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  /**
   * isTypeError also exists on InstDclInfo as slot 2; on Context it has this separate number, and
   * postInit registers both.
   */
  public static final int silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
  /**
   * The locals of this grammar's productions and functions.
   */
  public static final int silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv = count_local__ON__silver_compiler_definition_env_newScopeEnv++;
  /**
   * tvSubst, a local of clsDcl, takes that production's local slot 0; its inherited-attribute
   * array is sized in setupInheritedAttributes from NSubstitution.
   */
  public static final int silver_compiler_definition_env_DclInfo_sv_233_2_tvSubst__ON__silver_compiler_definition_env_clsDcl = count_local__ON__silver_compiler_definition_env_clsDcl++;
  /**
   * recurse takes getMaxInhSetMembers' local slot 0; its equation is the last one installed in
   * initProductionAttributeDefinitions.
   */
  public static final int silver_compiler_definition_env_Env_sv_371_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers = count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers++;
  /**
   * Set by init from silver:compiler:definition:core, which numbers this occurrence.
   */
  public static int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup = -1;

  /**
   * Global mapFullnameDcls: the items that enter each declaration under its full name only. It is
   * given the slots of fullName, compareTo and isEqual on the declarations' nonterminal.
   */
  public static Thunk<Object> global_mapFullnameDcls(final int d_silver_compiler_definition_env_fullName_a0, final int d_silver_core_compareTo_a0, final int d_silver_core_isEqual_a0) {
    // Each call builds a new Thunk around a function value; nothing is decorated or mapped until
    // the Thunk is forced and the function is applied to a list. The three slot arguments are
    // captured as plain ints, so one method serves any declaration nonterminal whose slots the
    // caller passes.
    return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      // The list is the single positional argument, taken with demandIndex(args, 0) as the second
      // argument of map.
      return new common.NodeFactory<ConsCell>() {
        public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // map from the List Functor instance applies the inner lambda to each element, keeping
          // order and length. A list of two declarations whose fullName values are "g:x" and "g:y"
          // becomes two namedEnvItems with name lists ["g:x"] and ["g:y"]; an empty list stays
          // empty.
          return (ConsCell)new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<NEnvItem>() {
            public final NEnvItem invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
              // Each item gets false as its first argument, a Thunk that builds the one-element
              // name list, and the undecorated element itself. Only when the name list is forced
              // is the element decorated, with Init.context as parent and no inherited attributes,
              // to read the fullName slot the caller supplied.
              return new PnamedEnvItem(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(Init.context, (Lazy[])null).synthesized(d_silver_compiler_definition_env_fullName_a0); } }), ConsCell.nil); } }), common.Util.demandIndex(args, 0));
            }
            public final TypeRep getType() {
              final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
              // getType gives a -> EnvItem<a>, with a fresh VarTypeRep on each call so separate
              // uses do not share a type variable; FunctionTypeRep(1, empty) marks one positional
              // parameter and no named ones.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar));
            }
            public final String toString() {
              // Both lambdas in this method print the same text, so a printed function value shows
              // the source file but not which of the two it is.
              return "lambda at silver:compiler:definition:env:EnvItem.sv";
            }
          }, common.Util.demandIndex(args, 0)}, null);
        }
        public final TypeRep getType() {
          final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
          // The outer type is [a] -> [EnvItem<a>], with BaseTypeRep("[]") as the list constructor
          // and the same fresh variable on both sides.
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar)), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar)));
        }
        public final String toString() {
          return "lambda at silver:compiler:definition:env:EnvItem.sv";
        }
      };
    } });
  }

  /**
   * Global foldContexts: a list of constraints as Contexts, in the same order.
   */
  public static final Thunk<Object> global_foldContexts = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    // Applied to a list, foldr with consContext as the step and nilContext as the seed rebuilds it
    // as Contexts: [c1, c2] becomes consContext(c1, consContext(c2, nilContext)), and an empty
    // list gives nilContext alone.
    return new common.NodeFactory<NContexts>() {
      public final NContexts invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // PconsContext.factory is passed as the two-argument step function, and the seed is
        // wrapped in a Thunk, so the nilContext node is built only when foldr demands it.
        return (NContexts)silver.core.Pfoldr.invoke(originCtx, PconsContext.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilContext(false); } }), common.Util.demandIndex(args, 0));
      }
      // [Context] -> Contexts has no type variables, so unlike mapFullnameDcls no fresh variable
      // is made.
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:env:Contexts"));
      }
      public final String toString() {
        return "lambda at silver:compiler:definition:env:NamedSignature.sv";
      }
    };
  } });

  /**
   * Global foldNamedSignatureElements: a list of elements as NamedSignatureElements, in the same
   * order.
   */
  public static final Thunk<Object> global_foldNamedSignatureElements = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    // Same foldr shape as foldContexts, over NamedSignatureElement: [e1, e2, e3] becomes
    // consNamedSignatureElement(e1, consNamedSignatureElement(e2, consNamedSignatureElement(e3,
    // nilNamedSignatureElement))), and an empty list gives nilNamedSignatureElement.
    return new common.NodeFactory<NNamedSignatureElements>() {
      public final NNamedSignatureElements invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // Here too the empty-list node is created lazily, and foldr receives the list as the
        // caller passed it in args[0].
        return (NNamedSignatureElements)silver.core.Pfoldr.invoke(originCtx, PconsNamedSignatureElement.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedSignatureElement(false); } }), common.Util.demandIndex(args, 0));
      }
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"));
      }
      public final String toString() {
        return "lambda at silver:compiler:definition:env:NamedSignature.sv";
      }
    };
  } });

  /**
   * Shared TopNode singleton used as the parent when a value is decorated outside any tree, as
   * mapFullnameDcls does with no inherited attributes. Inside the Lazy equations below, the eval
   * parameter named context shadows this field, so those decorate against the node being
   * evaluated, not against this top node.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Each nonterminal's occurs_syn and occurs_inh are indexed by the slot fields, so the name
   * stored at a position matches the attribute whose equations sit at the same position. The
   * arrays are owned by the nonterminal classes, including NType and NContext of the type grammar;
   * each must already be long enough for every slot written, or the store throws
   * ArrayIndexOutOfBoundsException.
   */
  private static void setupInheritedAttributes() {

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:Env
    NEnv.occurs_syn[silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:typeTree";
    NEnv.occurs_syn[silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:valueTree";
    NEnv.occurs_syn[silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:attrTree";
    NEnv.occurs_syn[silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:instTree";
    NEnv.occurs_syn[silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:prodOccursTree";
    NEnv.occurs_syn[silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:occursTree";
    NEnv.occurs_syn[silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:prodsForNtTree";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:Defs
    NDefs.occurs_syn[silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:typeList";
    NDefs.occurs_syn[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:valueList";
    NDefs.occurs_syn[silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:attrList";
    NDefs.occurs_syn[silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:instList";
    NDefs.occurs_syn[silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:prodOccursList";
    NDefs.occurs_syn[silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:prodDclList";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:Def
    NDef.occurs_syn[silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:typeList";
    NDef.occurs_syn[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:valueList";
    NDef.occurs_syn[silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:attrList";
    NDef.occurs_syn[silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:instList";
    NDef.occurs_syn[silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:prodOccursList";
    NDef.occurs_syn[silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:prodDclList";
    NDef.occurs_syn[silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:filterIncludeOnly";
    NDef.occurs_syn[silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:filterIncludeHiding";
    NDef.occurs_syn[silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:renamed";
    NDef.occurs_syn[silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:prepended";
    NDef.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_Def] = "silver:core:isEqual";
    // Def's inherited names go to occurs_inh 0 to 3, so position 0 of occurs_syn reads typeList
    // while position 0 of occurs_inh reads filterItems.
    NDef.occurs_inh[silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:filterItems";
    NDef.occurs_inh[silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:withRenames";
    NDef.occurs_inh[silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:pfx";
    NDef.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_Def] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:EnvItem
    NEnvItem.occurs_syn[silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:envContribs";
    NEnvItem.occurs_syn[silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:dcl";
    NEnvItem.occurs_syn[silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:filterIncludeOnly";
    NEnvItem.occurs_syn[silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:filterIncludeHiding";
    NEnvItem.occurs_syn[silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:renamed";
    NEnvItem.occurs_syn[silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:prepended";
    NEnvItem.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem] = "silver:core:isEqual";
    NEnvItem.occurs_inh[silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:filterItems";
    NEnvItem.occurs_inh[silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:withRenames";
    NEnvItem.occurs_inh[silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:pfx";
    NEnvItem.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:ValueDclInfo
    NValueDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:fullName";
    NValueDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:typeScheme";
    NValueDclInfo.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:namedSignature";
    NValueDclInfo.occurs_syn[silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:hasForward";
    NValueDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:isEqual";
    NValueDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:TypeDclInfo
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:fullName";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:typeScheme";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isType";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isTypeAlias";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isClass";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isClosed";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:classMembers";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:superContexts";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:type:kindrep";
    NTypeDclInfo.occurs_syn[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:type:syntax:mentionedAliases";
    NTypeDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:core:isEqual";
    // Its two inherited names take occurs_inh 0 and 1.
    NTypeDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:core:compareTo";
    NTypeDclInfo.occurs_inh[silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:givenInstanceType";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:AttributeDclInfo
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:fullName";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:typeScheme";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isAnnotation";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isInherited";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isSynthesized";
    NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isTranslation";
    NAttributeDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:core:isEqual";
    NAttributeDclInfo.occurs_syn[silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:core:compareKey";
    NAttributeDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:InstDclInfo
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:fullName";
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:typeScheme";
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:isTypeError";
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:definedMembers";
    NInstDclInfo.occurs_syn[silver_compiler_definition_env_superType__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:superType";
    NInstDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo] = "silver:core:isEqual";
    NInstDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:OccursDclInfo
    NOccursDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:fullName";
    NOccursDclInfo.occurs_syn[silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:attrOccurring";
    NOccursDclInfo.occurs_syn[silver_compiler_definition_env_attrFor__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:attrFor";
    NOccursDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:typeScheme";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:ProductionAttrDclInfo
    NProductionAttrDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = "silver:compiler:definition:env:fullName";
    NProductionAttrDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = "silver:core:isEqual";
    NProductionAttrDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = "silver:core:compareTo";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:NamedSignature
    NNamedSignature.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:fullName";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:contexts";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:inputElements";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:outputElement";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:namedInputElements";
    NNamedSignature.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:typeScheme";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:NamedSignatureElement
    NNamedSignatureElement.occurs_syn[silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementName";
    NNamedSignatureElement.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:type:typerep";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:NamedSignatureElements
    NNamedSignatureElements.occurs_syn[silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements] = "silver:compiler:definition:env:elements";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:Contexts
    NContexts.occurs_syn[silver_compiler_definition_env_contexts__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:contexts";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:Type
    silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:env:typeName";

    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:type:Context
    silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextClassName";
    // NContext.occurs_syn belongs to the type grammar; these writes use the slots taken from its
    // counter, the same numbers postInit registers for Context.
    silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextMemberDefs";
    silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextMemberOccursDefs";
    silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:isTypeError";

    // Initializing occurs_local for silver:compiler:definition:env:newScopeEnv
    PnewScopeEnv.localInheritedAttributes[silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv] = new Lazy[NDefs.num_inh_attrs];
    // Local names join the production's full name, the word local and the local's full name with
    // colons.
    PnewScopeEnv.occurs_local[silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv] = "silver:compiler:definition:env:newScopeEnv:local:silver:compiler:definition:env:d";

    // Initializing occurs_local for silver:compiler:definition:env:clsDcl
    PclsDcl.localInheritedAttributes[silver_compiler_definition_env_DclInfo_sv_233_2_tvSubst__ON__silver_compiler_definition_env_clsDcl] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    PclsDcl.occurs_local[silver_compiler_definition_env_DclInfo_sv_233_2_tvSubst__ON__silver_compiler_definition_env_clsDcl] = "silver:compiler:definition:env:clsDcl:local:silver:compiler:definition:env:DclInfo_sv:233:2:tvSubst";

    // Initializing occurs_local for silver:compiler:definition:env:getMaxInhSetMembers
    PgetMaxInhSetMembers.occurs_local[silver_compiler_definition_env_Env_sv_371_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers] = "silver:compiler:definition:env:getMaxInhSetMembers:local:silver:compiler:definition:env:Env_sv:371:2:recurse";
  }

  /**
   * Two parts: it registers this grammar's nonterminals and productions with RTTIManager, then
   * stores Lazy equations for attributes declared here. Each Lazy receives the DecoratedNode being
   * evaluated. A production's synthesizedAttributes entry answers for that production; an entry in
   * a nonterminal's defaultSynthesizedAttributes covers productions with none at the slot. Storing
   * at a slot replaces any Lazy already there.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:definition:env:Env
    RTTIManager.registerNonterminal(NEnv.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:Defs
    RTTIManager.registerNonterminal(NDefs.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:Def
    RTTIManager.registerNonterminal(NDef.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:EnvItem
    RTTIManager.registerNonterminal(NEnvItem.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:ValueDclInfo
    RTTIManager.registerNonterminal(NValueDclInfo.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:TypeDclInfo
    RTTIManager.registerNonterminal(NTypeDclInfo.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:AttributeDclInfo
    RTTIManager.registerNonterminal(NAttributeDclInfo.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:InstDclInfo
    RTTIManager.registerNonterminal(NInstDclInfo.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:OccursDclInfo
    RTTIManager.registerNonterminal(NOccursDclInfo.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:ProductionAttrDclInfo
    RTTIManager.registerNonterminal(NProductionAttrDclInfo.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:NamedSignature
    RTTIManager.registerNonterminal(NNamedSignature.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:NamedSignatureElement
    RTTIManager.registerNonterminal(NNamedSignatureElement.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:NamedSignatureElements
    RTTIManager.registerNonterminal(NNamedSignatureElements.nonterminalton);

    // Initializing nonterminal silver:compiler:definition:env:Contexts
    RTTIManager.registerNonterminal(NContexts.nonterminalton);

    // Initializing production silver:compiler:definition:env:globalValueDcl
    PglobalValueDcl.initProductionAttributeDefinitions();
    // Each production's own initProductionAttributeDefinitions runs just before its registration,
    // so its equations are in place when RTTIManager is told about it; all nonterminals were
    // registered before the first production.
    RTTIManager.registerProduction(PglobalValueDcl.prodleton);

    // Initializing production silver:compiler:definition:env:classMemberDcl
    PclassMemberDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PclassMemberDcl.prodleton);

    // Initializing production silver:compiler:definition:env:clsDcl
    PclsDcl.initProductionAttributeDefinitions();
    // clsDcl is the production whose local tvSubst was numbered and sized above.
    RTTIManager.registerProduction(PclsDcl.prodleton);

    // Initializing production silver:compiler:definition:env:instDcl
    PinstDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinstDcl.prodleton);

    // Initializing production silver:compiler:definition:env:typeAliasDcl
    PtypeAliasDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeAliasDcl.prodleton);

    // Initializing production silver:compiler:definition:env:newScopeEnv
    PnewScopeEnv.initProductionAttributeDefinitions();
    // newScopeEnv owns the local whose inherited-attribute array was sized from NDefs in
    // setupInheritedAttributes.
    RTTIManager.registerProduction(PnewScopeEnv.prodleton);

    // Initializing production silver:compiler:definition:env:nilDefs
    PnilDefs.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilDefs.prodleton);

    // Initializing production silver:compiler:definition:env:consDefs
    PconsDefs.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsDefs.prodleton);

    // Initializing production silver:compiler:definition:env:valueDef
    PvalueDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PvalueDef.prodleton);

    // Initializing production silver:compiler:definition:env:prodDclDef
    PprodDclDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PprodDclDef.prodleton);

    // Initializing production silver:compiler:definition:env:typeDef
    PtypeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeDef.prodleton);

    // Initializing production silver:compiler:definition:env:attrDef
    PattrDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PattrDef.prodleton);

    // Initializing production silver:compiler:definition:env:tcInstDef
    PtcInstDef.initProductionAttributeDefinitions();
    // tcInstDef is the Def that the instance and subset constraint equations below wrap around the
    // declarations they build.
    RTTIManager.registerProduction(PtcInstDef.prodleton);

    // Initializing production silver:compiler:definition:env:namedEnvItem
    PnamedEnvItem.initProductionAttributeDefinitions();
    // namedEnvItem is the production global_mapFullnameDcls builds for each list element.
    RTTIManager.registerProduction(PnamedEnvItem.prodleton);

    // Initializing production silver:compiler:definition:env:emptyEnv
    PemptyEnv.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PemptyEnv.prodleton);

    // Initializing production silver:compiler:definition:env:occursEnv
    PoccursEnv.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoccursEnv.prodleton);

    // Initializing production silver:compiler:definition:env:namedSignature
    PnamedSignature.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnamedSignature.prodleton);

    // Initializing production silver:compiler:definition:env:namedSignatureElement
    PnamedSignatureElement.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnamedSignatureElement.prodleton);

    // Initializing production silver:compiler:definition:env:nilNamedSignatureElement
    PnilNamedSignatureElement.initProductionAttributeDefinitions();
    // nilNamedSignatureElement and consNamedSignatureElement are the seed and step of
    // global_foldNamedSignatureElements.
    RTTIManager.registerProduction(PnilNamedSignatureElement.prodleton);

    // Initializing production silver:compiler:definition:env:consNamedSignatureElement
    PconsNamedSignatureElement.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsNamedSignatureElement.prodleton);

    // Initializing production silver:compiler:definition:env:nilContext
    PnilContext.initProductionAttributeDefinitions();
    // nilContext and consContext are the seed and step of global_foldContexts.
    RTTIManager.registerProduction(PnilContext.prodleton);

    // Initializing production silver:compiler:definition:env:consContext
    PconsContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsContext.prodleton);

    // Initializing production silver:compiler:definition:env:funDcl
    PfunDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunDcl.prodleton);

    // Initializing production silver:compiler:definition:env:prodDcl
    PprodDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PprodDcl.prodleton);

    // Initializing production silver:compiler:definition:env:localDcl
    PlocalDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalDcl.prodleton);

    // Initializing production silver:compiler:definition:env:childDcl
    PchildDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PchildDcl.prodleton);

    // Initializing production silver:compiler:definition:env:lhsDcl
    PlhsDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlhsDcl.prodleton);

    // Initializing production silver:compiler:definition:env:ntDcl
    PntDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PntDcl.prodleton);

    // Initializing production silver:compiler:definition:env:currentInstDcl
    PcurrentInstDcl.initProductionAttributeDefinitions();
    // currentInstDcl is what an instance constraint contributes through contextMemberDefs below.
    RTTIManager.registerProduction(PcurrentInstDcl.prodleton);

    // Initializing production silver:compiler:definition:env:instSuperDcl
    PinstSuperDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinstSuperDcl.prodleton);

    // Initializing production silver:compiler:definition:env:typeableSuperDcl
    PtypeableSuperDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeableSuperDcl.prodleton);

    // Initializing production silver:compiler:definition:env:inhSubsetDcl
    PinhSubsetDcl.initProductionAttributeDefinitions();
    // inhSubsetDcl is what a subset constraint contributes through contextMemberDefs below.
    RTTIManager.registerProduction(PinhSubsetDcl.prodleton);

    // Initializing production silver:compiler:definition:env:occursDcl
    PoccursDcl.initProductionAttributeDefinitions();
    // occursDcl is built for both inherited and synthesized occurs constraints in
    // contextMemberOccursDefs below.
    RTTIManager.registerProduction(PoccursDcl.prodleton);

    // Initializing production silver:compiler:definition:env:inhDcl
    PinhDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhDcl.prodleton);

    // Initializing production silver:compiler:definition:env:synDcl
    PsynDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynDcl.prodleton);

    // Initializing production silver:compiler:definition:env:annoDcl
    PannoDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PannoDcl.prodleton);

    // Initializing production silver:compiler:definition:env:annoInstanceDcl
    PannoInstanceDcl.initProductionAttributeDefinitions();
    // annoInstanceDcl is what an annotation occurs constraint contributes through
    // contextMemberOccursDefs below.
    RTTIManager.registerProduction(PannoInstanceDcl.prodleton);

    // Initializing production silver:compiler:definition:env:occursSuperDcl
    PoccursSuperDcl.initProductionAttributeDefinitions();
    // occursSuperDcl is the last production registered; what follows are equations for this
    // grammar's attributes on the type grammar's productions, nonterminal defaults, and the
    // recurse local.
    RTTIManager.registerProduction(PoccursSuperDcl.prodleton);

    // Equation of typeName on the type productions of silver:compiler:definition:type: a
    // nonterminal type is named by the full name of its nonterminal.
    silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // childAsIs returns the stored child without decorating it, so no attribute of that child
        // is evaluated to form the name.
        return context.childAsIs(silver.compiler.definition.type.PnonterminalType.i_fn);
      }
    };

    // An applied type is named by the type constructor at its head.
    silver.compiler.definition.type.PappType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Reads typeName from the child this equation decorates, so nested applications ask that
        // same child at each level until a production other than appType answers; the other
        // children never affect the name.
        return context.childDecorated(silver.compiler.definition.type.PappType.i_c).synthesized(silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    // The primitive types are named as they are written.
    silver.compiler.definition.type.PintType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A primitive's name is a fixed literal wrapped in StringCatter; these equations never
        // read the node, so every Integer type gets the same name.
        return new StringCatter("Integer");
      }
    };
    silver.compiler.definition.type.PfloatType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Float");
      }
    };
    silver.compiler.definition.type.PstringType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("String");
      }
    };
    silver.compiler.definition.type.PboolType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("Boolean");
      }
    };
    silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // TerminalId and InhSet are fixed names too, like the other primitive types.
        return new StringCatter("TerminalId");
      }
    };
    silver.compiler.definition.type.PinhSetType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("InhSet");
      }
    };
    // A function type is named by its constructor, which differs with the number of parameters.
    silver.compiler.definition.type.PfunctionType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // String.valueOf turns the stored parameter child into text appended to "Function": a
        // child value of 2 gives "Function2" and 0 gives "Function0", so function types whose
        // parameter values differ get different names.
        return new StringCatter(new StringCatter("Function"), new StringCatter(String.valueOf((Object)context.childAsIs(silver.compiler.definition.type.PfunctionType.i_params))));
      }
    };
    // A decorated type is named by the type it decorates, whose attributes it has.
    silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The name comes from the decorated child, so Decorated T and T are looked up under the
        // same string.
        return context.childDecorated(silver.compiler.definition.type.PdecoratedType.i_te).synthesized(silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    silver.compiler.definition.type.PuniqueDecoratedType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The unique-decorated form does the same, so all three forms of one nonterminal type
        // share one name.
        return context.childDecorated(silver.compiler.definition.type.PuniqueDecoratedType.i_te).synthesized(silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    // A type variable is named by its number, so occurrences on it (from the constraints in scope)
    // are kept apart from those on any other variable.
    silver.compiler.definition.type.PvarType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The child TyVar is decorated and its extractTyVarRep attribute turned into text with
        // String.valueOf; equal values give equal names, whatever type that attribute has.
        return new StringCatter(String.valueOf((Object)context.childDecorated(silver.compiler.definition.type.PvarType.i_tv).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar)));
      }
    };
    silver.compiler.definition.type.PskolemType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A skolem reads the same attribute of its TyVar child, so a skolem and a type variable
        // whose TyVars give the same value get the same name.
        return new StringCatter(String.valueOf((Object)context.childDecorated(silver.compiler.definition.type.PskolemType.i_tv).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar)));
      }
    };
    // An error type names nothing, so no look-up by its name finds a declaration.
    silver.compiler.definition.type.PerrorType.synthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("");
      }
    };

    // Default for nonterminal silver:compiler:definition:type:Type: a type of another grammar with no
    // name of its own (such as the list constructor) is named as it is printed.
    silver.compiler.definition.type.NType.defaultSynthesizedAttributes[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Unlike the equations above, this reads an attribute of the node itself, typepp, rather
        // than of a child; it serves each Type production left without its own typeName equation.
        return context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
      }
    };

    // Equation of isTypeError on the constraint productions of silver:compiler:definition:type: only a
    // typeError constraint is one.
    silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Answers with a boxed Boolean true; the other five constraint productions given an
        // equation here answer false.
        return true;
      }
    };
    silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };


    // Equations of contextClassName on the constraint productions of silver:compiler:definition:type:
    // only an instance constraint names a class.
    silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Pjust receives the class child lazily through childAsIsLazy, so building the Maybe
        // forces nothing; the child is evaluated only when the Maybe's contents are read.
        return new silver.core.Pjust(false, context.childAsIsLazy(silver.compiler.definition.type.PinstContext.i_cls));
      }
    };
    silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A subset constraint yields nothing; so do the three occurs constraints and the error
        // constraint that follow.
        return new silver.core.Pnothing(false);
      }
    };
    silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };

    // Equations of contextMemberDefs and contextMemberOccursDefs on the constraint productions of
    // silver:compiler:definition:type: what a constraint on a class or instance member lets the
    // member's body assume, given the member's bound variables, grammar and location. An instance
    // constraint is an instance of its class for its type, a subset constraint a subset entry, and an
    // occurs constraint an occurrence of its attribute on its type.
    silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The attribute's value is a function, built anew each time this equation is evaluated. It
        // closes over the eval parameter context, so the children it reads are those of the
        // constraint node this equation ran on, while grammar and location come from the caller's
        // arguments.
        return new common.NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // The result is always a one-element list: a tcInstDef wrapping currentInstDcl with
            // the class child as is, the type child undecorated through transformUndecorate, and
            // the caller's arguments at positions 1 and 2, read with demandIndex and passed
            // through unchanged.
            return silver.core.Pcons.invoke(originCtx, new PtcInstDef(false, new PcurrentInstDcl(false, context.childAsIsLazy(silver.compiler.definition.type.PinstContext.i_cls), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PinstContext.i_t)), common.Util.demandIndex(args, 1), common.Util.demandIndex(args, 2))), ConsCell.nil);
          }
          public final TypeRep getType() {
            // getType gives [TyVar] -> String -> Location -> [Def], three positional parameters;
            // every contextMemberDefs value built here, default included, reports this same type.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:env:DclInfo.sv";
          }
        };
      }
    };
    silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new common.NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Also a one-element list, here wrapping inhSubsetDcl; both type children go in
            // undecorated, followed by the same two pass-through arguments.
            return silver.core.Pcons.invoke(originCtx, new PtcInstDef(false, new PinhSubsetDcl(false, Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PinhSubsetContext.i_i1)), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PinhSubsetContext.i_i2)), common.Util.demandIndex(args, 1), common.Util.demandIndex(args, 2))), ConsCell.nil);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:env:DclInfo.sv";
          }
        };
      }
    };
    silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new common.NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Builds a one-element list holding an occursDcl. Its first argument is a Thunk
            // reading typeName of the decorated ntty child, so the name is computed only on
            // demand; for a constraint on a type variable it is that variable's number text from
            // the varType equation above. Then come the attr child as is, the ntty and atty
            // children undecorated, and the two pass-through arguments.
            return silver.core.Pcons.invoke(originCtx, new PoccursDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(silver.compiler.definition.type.PinhOccursContext.i_ntty).synthesized(silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); } }), context.childAsIsLazy(silver.compiler.definition.type.PinhOccursContext.i_attr), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PinhOccursContext.i_ntty)), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PinhOccursContext.i_atty)), common.Util.demandIndex(args, 1), common.Util.demandIndex(args, 2)), ConsCell.nil);
          }
          public final TypeRep getType() {
            // This type ends in [OccursDclInfo], not [Def], so occurs entries travel in a list
            // separate from the Def list of contextMemberDefs.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:env:DclInfo.sv";
          }
        };
      }
    };
    silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new common.NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // The synthesized case builds PoccursDcl with the same arguments as the inherited
            // case, so the resulting declaration does not record which kind of occurs constraint
            // it came from.
            return silver.core.Pcons.invoke(originCtx, new PoccursDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(silver.compiler.definition.type.PsynOccursContext.i_ntty).synthesized(silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); } }), context.childAsIsLazy(silver.compiler.definition.type.PsynOccursContext.i_attr), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PsynOccursContext.i_ntty)), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PsynOccursContext.i_atty)), common.Util.demandIndex(args, 1), common.Util.demandIndex(args, 2)), ConsCell.nil);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:env:DclInfo.sv";
          }
        };
      }
    };
    silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new common.NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Annotation occurs constraints build PannoInstanceDcl instead, with the same argument
            // order, so their entries are a different production from attribute occurrences.
            return silver.core.Pcons.invoke(originCtx, new PannoInstanceDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(silver.compiler.definition.type.PannoOccursContext.i_ntty).synthesized(silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); } }), context.childAsIsLazy(silver.compiler.definition.type.PannoOccursContext.i_attr), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PannoOccursContext.i_ntty)), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PannoOccursContext.i_atty)), common.Util.demandIndex(args, 1), common.Util.demandIndex(args, 2)), ConsCell.nil);
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:env:DclInfo.sv";
          }
        };
      }
    };
    // A context that brings no instance or occurrence into scope gives no members: the default for
    // every Context production without an equation of its own.
    silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new common.NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Returns the empty list whatever arguments are given. Among the equations set here,
            // the three occurs constraints and the error constraint rely on this default for
            // contextMemberDefs.
            return ConsCell.nil;
          }
          public final TypeRep getType() {
            // The default reports the same function type as the instance and subset equations, so
            // callers see one type whichever production answers.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:env:DclInfo.sv";
          }
        };
      }
    };
    silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new common.NodeFactory<ConsCell>() {
          public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Likewise empty; the instance, subset and error constraints rely on this default for
            // contextMemberOccursDefs, so of the equations set here only the three occurs
            // constraints contribute occurrences.
            return ConsCell.nil;
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:env:DclInfo.sv";
          }
        };
      }
    };

    // Defaults for nonterminal silver:compiler:definition:env:Def: a definition adds nothing to a
    // list it does not define.
    NDef.defaultSynthesizedAttributes[silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A Def production with, say, only its own valueList equation yields nil for typeList,
        // attrList, instList, prodOccursList and prodDclList through these six defaults.
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    NDef.defaultSynthesizedAttributes[silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };

    // Defaults for nonterminal silver:compiler:definition:env:TypeDclInfo: a declaration is not a class,
    // a type, an alias or a closed nonterminal unless its production says so.
    NTypeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // With false as the default, isClass holds only for a TypeDclInfo production that stores
        // its own equation at this slot.
        return false;
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // Only a class has superclasses and members.
    NTypeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Both list defaults are empty rather than failing, so asking any type declaration for its
        // superContexts or classMembers gets an answer.
        return ConsCell.nil;
      }
    };
    NTypeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // The kind of a declaration is the kind of the type its type scheme gives.
    NTypeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The chain decorates twice with the node being evaluated as parent and no inherited
        // attributes: first the typeScheme value, a PolyType, to read its monoType, then that Type
        // to read kindrep. context here is the eval parameter, which shadows the class field of
        // the same name.
        return ((common.Decorable)((common.Decorable)context.synthesized(silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
      }
    };

    // Defaults for nonterminal silver:compiler:definition:env:AttributeDclInfo: an attribute is not an
    // annotation, nor inherited, synthesized or a translation attribute, unless its production says so.
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };

    // Initializing local attribute definitions for function silver:compiler:definition:env:getMaxInhSetMembers
    // recurse holds one result for every inherited set that t is declared a subset of, found among
    // the "subset" entries of the instance tree. t's free variables join seen, so a cycle of subset
    // constraints stops at a skolem met before.
    PgetMaxInhSetMembers.localAttributes[silver_compiler_definition_env_Env_sv_371_2_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // map runs over the entries that pass the filter, in the order searchEnvTree returns them,
        // and yields one Pair per entry; when no entry passes, recurse is the empty list and
        // getMaxInhSetMembers is not called again. Each origin context here is built from this
        // function's node with null as its second value.
        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NPair>() {
        	public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        		// Each recursive call receives three lazy arguments. The first is a new seen list,
        		// t's freeVariables appended in front of the old seen: free variables [a] and seen
        		// [b] give [a, b]. The second, the next type, is the entry's superType, read by
        		// decorating the entry with this node as parent; the third is the same env e,
        		// unchanged.
        		return PgetMaxInhSetMembers.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(PgetMaxInhSetMembers.i_t, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childAsIsLazy(PgetMaxInhSetMembers.i_seen)}, null); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver_compiler_definition_env_superType__ON__silver_compiler_definition_env_InstDclInfo); } }), context.childAsIsLazy(PgetMaxInhSetMembers.i_e));
        	}
        	public final TypeRep getType() {
        		// Per entry the lambda returns Pair<Maybe<[String]>, [TyVar]>, so recurse as a
        		// whole is a list of such pairs.
        		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))));
        	}
        	public final String toString() {
        		return "lambda at silver:compiler:definition:env:Env.sv:372:6";
        	}
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pfilter.invoke(new OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {
        	public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        		// An entry is kept only when Eq on Type judges the typerep of its typeScheme equal
        		// to t. t is compared in its undecorated form; the entry's typerep is read by
        		// decorating the entry, then its typeScheme, each with this node as parent and no
        		// inherited attributes.
        		return (Boolean)new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(originCtx, new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(PgetMaxInhSetMembers.i_t)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType); } })}, null);
        	}
        	public final TypeRep getType() {
        		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("Boolean"));
        	}
        	public final String toString() {
        		// The toString texts carry the source position of each lambda, which tells the two
        		// lambdas of recurse apart when printed.
        		return "lambda at silver:compiler:definition:env:Env.sv:373:13";
        	}
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), new StringCatter("subset"), context.childDecoratedSynthesizedLazy(PgetMaxInhSetMembers.i_e, silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env)); } })); } })}, null);
      }
    };
  }
}
