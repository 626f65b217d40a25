package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:definition:core: the abstract syntax of declarations, statements,
 * expressions and names, the lookups of names in the environment, and the type class, instance and
 * occurrence declarations. This class numbers the attribute slots of its nonterminals and
 * productions, and its three phases fill their tables and register them.
 */
public class Init {
  private static boolean preInit = false;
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
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
  }
  private static boolean init = false;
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
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  private static boolean postInit = false;
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:attrDcl", silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:attrDefDispatcher", silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:attrFor", silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:attributionDispatcher", silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:classHead", silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:classHead", silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:className", silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:instanceType", silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:frameContexts", silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:className", silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:constraintEnv", silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:constraintEnv", silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:dataAccessHandler", silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:core:dcls", silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:decoratedAccessHandler", silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:defDispatcher", silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:defLHSDispatcher", silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:defLHSattr", silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:expectedClassMembers", silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:expectedClassMembers", silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:exprs", silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:forwardExpr", silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:found", silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:found", silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:core:found", silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:frameContexts", silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:frameContexts", silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:frameContexts", silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Exprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:instanceType", silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:isRoot", silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:lhsNtName", silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:lookupAttribute", silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:lookupType", silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:core:lookupType", silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:lookupValue", silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:productionAttributes", silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:qNameType", silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:core:rawExprs", silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:refDispatcher", silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:returnExpr", silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:signature", silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:transDefLHSDispatcher", silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:undecorateExpr", silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:undecoratedAccessHandler", silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:classMembers", silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:classMembers", silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Exprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:env:dcl", silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:definedMembers", silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExportedDefs", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Exprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType);
    RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:namedSignature", silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExportedDefs", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
    RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_NameList);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
    RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:exprs", silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:appFunction", silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:core:appFunction", silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInh);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:core:exportedGrammars", silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:core:exportedGrammars", silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:core:exportedGrammars", silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:productionAttributes", silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:forwardExpr", silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionBody);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:productionAttributes", silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:forwardExpr", silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root);
    RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:type:isData", silver_compiler_definition_type_isData__ON__silver_compiler_definition_core_NTDeclQualifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:env:isClosed", silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_core_NTDeclQualifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:type:isTracked", silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_core_NTDeclQualifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_FunctionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:core:signatureName", silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:namedSignature", silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:outputElement", silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:inputElements", silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:inputElements", silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:signatureName", silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_FunctionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:core:signatureName", silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_AspectProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:env:namedSignature", silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_AspectProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectProductionSignature);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:env:outputElement", silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_AspectProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectProductionLHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:definition:env:inputElements", silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_AspectRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:env:inputElements", silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_AspectRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__AGDcl = 0;
  public static int count_syn__ON__AGDcl = 0;
  public static int count_inh__ON__AGDcls = 0;
  public static int count_syn__ON__AGDcls = 0;
  public static int count_inh__ON__AnnoAppExprs = 0;
  public static int count_syn__ON__AnnoAppExprs = 0;
  public static int count_inh__ON__AnnoExpr = 0;
  public static int count_syn__ON__AnnoExpr = 0;
  public static int count_inh__ON__AppExpr = 0;
  public static int count_syn__ON__AppExpr = 0;
  public static int count_inh__ON__AppExprs = 0;
  public static int count_syn__ON__AppExprs = 0;
  public static int count_inh__ON__AspectFunctionSignature = 0;
  public static int count_syn__ON__AspectFunctionSignature = 0;
  public static int count_inh__ON__AspectProductionLHS = 0;
  public static int count_syn__ON__AspectProductionLHS = 0;
  public static int count_inh__ON__AspectProductionSignature = 0;
  public static int count_syn__ON__AspectProductionSignature = 0;
  public static int count_inh__ON__AspectRHS = 0;
  public static int count_syn__ON__AspectRHS = 0;
  public static int count_inh__ON__AspectRHSElem = 0;
  public static int count_syn__ON__AspectRHSElem = 0;
  public static int count_inh__ON__BlockContext = 0;
  public static int count_syn__ON__BlockContext = 0;
  public static int count_inh__ON__ClassBody = 0;
  public static int count_syn__ON__ClassBody = 0;
  public static int count_inh__ON__ClassBodyItem = 0;
  public static int count_syn__ON__ClassBodyItem = 0;
  public static int count_inh__ON__DefLHS = 0;
  public static int count_syn__ON__DefLHS = 0;
  public static int count_inh__ON__Expr = 0;
  public static int count_syn__ON__Expr = 0;
  public static int count_inh__ON__ExprInh = 0;
  public static int count_syn__ON__ExprInh = 0;
  public static int count_inh__ON__ExprInhs = 0;
  public static int count_syn__ON__ExprInhs = 0;
  public static int count_inh__ON__ExprLHSExpr = 0;
  public static int count_syn__ON__ExprLHSExpr = 0;
  public static int count_inh__ON__Exprs = 0;
  public static int count_syn__ON__Exprs = 0;
  public static int count_inh__ON__FunctionLHS = 0;
  public static int count_syn__ON__FunctionLHS = 0;
  public static int count_inh__ON__FunctionSignature = 0;
  public static int count_syn__ON__FunctionSignature = 0;
  public static int count_inh__ON__Grammar = 0;
  public static int count_syn__ON__Grammar = 0;
  public static int count_inh__ON__GrammarDcl = 0;
  public static int count_syn__ON__GrammarDcl = 0;
  public static int count_inh__ON__ImportStmts = 0;
  public static int count_syn__ON__ImportStmts = 0;
  public static int count_inh__ON__InstanceBody = 0;
  public static int count_syn__ON__InstanceBody = 0;
  public static int count_inh__ON__InstanceBodyItem = 0;
  public static int count_syn__ON__InstanceBodyItem = 0;
  public static int count_inh__ON__ModuleExportedDefs = 0;
  public static int count_syn__ON__ModuleExportedDefs = 0;
  public static int count_inh__ON__ModuleStmts = 0;
  public static int count_syn__ON__ModuleStmts = 0;
  public static int count_inh__ON__NTDeclQualifiers = 0;
  public static int count_syn__ON__NTDeclQualifiers = 0;
  public static int count_inh__ON__Name = 0;
  public static int count_syn__ON__Name = 0;
  public static int count_inh__ON__NameList = 0;
  public static int count_syn__ON__NameList = 0;
  public static int count_inh__ON__NonterminalModifiers = 0;
  public static int count_syn__ON__NonterminalModifiers = 0;
  public static int count_inh__ON__ProductionBody = 0;
  public static int count_syn__ON__ProductionBody = 0;
  public static int count_inh__ON__ProductionLHS = 0;
  public static int count_syn__ON__ProductionLHS = 0;
  public static int count_inh__ON__ProductionRHS = 0;
  public static int count_syn__ON__ProductionRHS = 0;
  public static int count_inh__ON__ProductionRHSElem = 0;
  public static int count_syn__ON__ProductionRHSElem = 0;
  public static int count_inh__ON__ProductionSignature = 0;
  public static int count_syn__ON__ProductionSignature = 0;
  public static int count_inh__ON__ProductionStmt = 0;
  public static int count_syn__ON__ProductionStmt = 0;
  public static int count_inh__ON__ProductionStmts = 0;
  public static int count_syn__ON__ProductionStmts = 0;
  public static int count_inh__ON__QName = 0;
  public static int count_syn__ON__QName = 0;
  public static int count_inh__ON__QNameAttrOccur = 0;
  public static int count_syn__ON__QNameAttrOccur = 0;
  public static int count_inh__ON__QNameLookup = 0;
  public static int count_syn__ON__QNameLookup = 0;
  public static int count_inh__ON__QNameType = 0;
  public static int count_syn__ON__QNameType = 0;
  public static int count_inh__ON__Root = 0;
  public static int count_syn__ON__Root = 0;
  public static int count_local__ON__silver_compiler_definition_core_access = 0;
  public static int count_local__ON__silver_compiler_definition_core_accessBounceDecorate = 0;
  public static int count_local__ON__silver_compiler_definition_core_and = 0;
  public static int count_local__ON__silver_compiler_definition_core_annoExpr = 0;
  public static int count_local__ON__silver_compiler_definition_core_annotationDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_appendAGDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_applicationAnno = 0;
  public static int count_local__ON__silver_compiler_definition_core_applicationEmpty = 0;
  public static int count_local__ON__silver_compiler_definition_core_applicationExpr = 0;
  public static int count_local__ON__silver_compiler_definition_core_applicationFull = 0;
  public static int count_local__ON__silver_compiler_definition_core_aspectFunctionDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_aspectProductionDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_aspectProductionLHSFull = 0;
  public static int count_local__ON__silver_compiler_definition_core_aspectProductionLHSTyped = 0;
  public static int count_local__ON__silver_compiler_definition_core_aspectProductionSignature = 0;
  public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemCons = 0;
  public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemFull = 0;
  public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemNil = 0;
  public static int count_local__ON__silver_compiler_definition_core_attributeDclInh = 0;
  public static int count_local__ON__silver_compiler_definition_core_attributeDclSyn = 0;
  public static int count_local__ON__silver_compiler_definition_core_attributeDef = 0;
  public static int count_local__ON__silver_compiler_definition_core_attributionDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_baseExpr = 0;
  public static int count_local__ON__silver_compiler_definition_core_concreteDefLHS = 0;
  public static int count_local__ON__silver_compiler_definition_core_consAGDcls = 0;
  public static int count_local__ON__silver_compiler_definition_core_consGrammar = 0;
  public static int count_local__ON__silver_compiler_definition_core_consInstanceBody = 0;
  public static int count_local__ON__silver_compiler_definition_core_constraintClassBodyItem = 0;
  public static int count_local__ON__silver_compiler_definition_core_customLookup = 0;
  public static int count_local__ON__silver_compiler_definition_core_dataNTQualifier = 0;
  public static int count_local__ON__silver_compiler_definition_core_dclinfo2possibility = 0;
  public static int count_local__ON__silver_compiler_definition_core_decorateExprWith = 0;
  public static int count_local__ON__silver_compiler_definition_core_defaultAttributionDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = 0;
  public static int count_local__ON__silver_compiler_definition_core_defsAGDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_emptyAGDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_emptyAppExprs = 0;
  public static int count_local__ON__silver_compiler_definition_core_eqOp = 0;
  public static int count_local__ON__silver_compiler_definition_core_errorAGDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_errorAttributeDef = 0;
  public static int count_local__ON__silver_compiler_definition_core_errorAttributionDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_errorDefLHS = 0;
  public static int count_local__ON__silver_compiler_definition_core_errorExpr = 0;
  public static int count_local__ON__silver_compiler_definition_core_errorLookup = 0;
  public static int count_local__ON__silver_compiler_definition_core_errorProductionStmt = 0;
  public static int count_local__ON__silver_compiler_definition_core_errorTransAttrDefLHS = 0;
  public static int count_local__ON__silver_compiler_definition_core_errorValueDef = 0;
  public static int count_local__ON__silver_compiler_definition_core_exprInh = 0;
  public static int count_local__ON__silver_compiler_definition_core_exprInhsCons = 0;
  public static int count_local__ON__silver_compiler_definition_core_exprInhsEmpty = 0;
  public static int count_local__ON__silver_compiler_definition_core_exprLhsExpr = 0;
  public static int count_local__ON__silver_compiler_definition_core_exprsCons = 0;
  public static int count_local__ON__silver_compiler_definition_core_exprsEmpty = 0;
  public static int count_local__ON__silver_compiler_definition_core_exprsSingle = 0;
  public static int count_local__ON__silver_compiler_definition_core_falseConst = 0;
  public static int count_local__ON__silver_compiler_definition_core_floatConst = 0;
  public static int count_local__ON__silver_compiler_definition_core_functionDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_functionLHS = 0;
  public static int count_local__ON__silver_compiler_definition_core_functionReference = 0;
  public static int count_local__ON__silver_compiler_definition_core_functionSignatureNoCL = 0;
  public static int count_local__ON__silver_compiler_definition_core_globalExprContext = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionContext = 0;
  public static int count_local__ON__silver_compiler_definition_core_functionContext = 0;
  public static int count_local__ON__silver_compiler_definition_core_ifThenElse = 0;
  public static int count_local__ON__silver_compiler_definition_core_inhDecoratedAccessHandler = 0;
  public static int count_local__ON__silver_compiler_definition_core_inhUndecoratedAccessErrorHandler = 0;
  public static int count_local__ON__silver_compiler_definition_core_inheritedAttributeDef = 0;
  public static int count_local__ON__silver_compiler_definition_core_instanceBodyItem = 0;
  public static int count_local__ON__silver_compiler_definition_core_instanceDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_intConst = 0;
  public static int count_local__ON__silver_compiler_definition_core_makeAppendAGDclOfAGDcls = 0;
  public static int count_local__ON__silver_compiler_definition_core_mkFullFunctionInvocation = 0;
  public static int count_local__ON__silver_compiler_definition_core_moduleExportedDefs = 0;
  public static int count_local__ON__silver_compiler_definition_core_name = 0;
  public static int count_local__ON__silver_compiler_definition_core_nameIdLower = 0;
  public static int count_local__ON__silver_compiler_definition_core_nameListCons = 0;
  public static int count_local__ON__silver_compiler_definition_core_nameListOne = 0;
  public static int count_local__ON__silver_compiler_definition_core_nilAGDcls = 0;
  public static int count_local__ON__silver_compiler_definition_core_consClassBody = 0;
  public static int count_local__ON__silver_compiler_definition_core_nilClassBody = 0;
  public static int count_local__ON__silver_compiler_definition_core_noGrammarDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_nilModuleStmts = 0;
  public static int count_local__ON__silver_compiler_definition_core_nilImportStmts = 0;
  public static int count_local__ON__silver_compiler_definition_core_nilGrammar = 0;
  public static int count_local__ON__silver_compiler_definition_core_nilInstanceBody = 0;
  public static int count_local__ON__silver_compiler_definition_core_nilNTQualifier = 0;
  public static int count_local__ON__silver_compiler_definition_core_nonterminalDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_nonterminalModifiersNone = 0;
  public static int count_local__ON__silver_compiler_definition_core_oneAnnoAppExprs = 0;
  public static int count_local__ON__silver_compiler_definition_core_oneAppExprs = 0;
  public static int count_local__ON__silver_compiler_definition_core_or = 0;
  public static int count_local__ON__silver_compiler_definition_core_plusPlus = 0;
  public static int count_local__ON__silver_compiler_definition_core_presentAppExpr = 0;
  public static int count_local__ON__silver_compiler_definition_core_printPossibilities = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionBody = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionLHS = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionRHSCons = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionRHSElem = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionRHSElemType = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionRHSNil = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionSignatureNoCL = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionStmtAppend = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionStmtsNil = 0;
  public static int count_local__ON__silver_compiler_definition_core_productionStmtsSnoc = 0;
  public static int count_local__ON__silver_compiler_definition_core_qName = 0;
  public static int count_local__ON__silver_compiler_definition_core_qNameAttrOccur = 0;
  public static int count_local__ON__silver_compiler_definition_core_qNameCons = 0;
  public static int count_local__ON__silver_compiler_definition_core_qNameId = 0;
  public static int count_local__ON__silver_compiler_definition_core_qNameTypeCons = 0;
  public static int count_local__ON__silver_compiler_definition_core_qNameTypeId = 0;
  public static int count_local__ON__silver_compiler_definition_core_returnDef = 0;
  public static int count_local__ON__silver_compiler_definition_core_root = 0;
  public static int count_local__ON__silver_compiler_definition_core_snocAnnoAppExprs = 0;
  public static int count_local__ON__silver_compiler_definition_core_snocAppExprs = 0;
  public static int count_local__ON__silver_compiler_definition_core_stringConst = 0;
  public static int count_local__ON__silver_compiler_definition_core_synDataAccessHandler = 0;
  public static int count_local__ON__silver_compiler_definition_core_synDecoratedAccessHandler = 0;
  public static int count_local__ON__silver_compiler_definition_core_synthesizedAttributeDef = 0;
  public static int count_local__ON__silver_compiler_definition_core_transAttrDefLHS = 0;
  public static int count_local__ON__silver_compiler_definition_core_transInhAttributeDef = 0;
  public static int count_local__ON__silver_compiler_definition_core_trueConst = 0;
  public static int count_local__ON__silver_compiler_definition_core_typeClassDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_localAttributeDcl = 0;
  public static int count_local__ON__silver_compiler_definition_core_valueEq = 0;
  public static int count_local__ON__silver_compiler_definition_core_terminalConstructor = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:definition:core:QNameAttrOccur. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
  public static final int silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
  public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
  public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
  /**
   * Occurrences of this grammar's attributes on silver:compiler:definition:env:AttributeDclInfo, a nonterminal of another
   * grammar, so their slots are taken from that grammar's counter.
   */
  public static final int silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public static final int silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  /**
   * Occurrences on silver:compiler:definition:core:ClassBody. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
  public static final int silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
  public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
  public static final int silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
  /**
   * Occurrences on silver:compiler:definition:core:ClassBodyItem. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
  public static final int silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
  public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
  public static final int silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
  /**
   * Occurrences on silver:compiler:definition:core:InstanceBody. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
  public static final int silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
  public static final int silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody = count_syn__ON__InstanceBody++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody = count_syn__ON__InstanceBody++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody = count_syn__ON__InstanceBody++;
  public static final int silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
  public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
  /**
   * Occurrences on silver:compiler:definition:core:InstanceBodyItem. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem = count_syn__ON__InstanceBodyItem++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem = count_syn__ON__InstanceBodyItem++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem = count_syn__ON__InstanceBodyItem++;
  /**
   * Occurrences on silver:compiler:definition:core:QNameLookup. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
  public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
  public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
  public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
  /**
   * Occurrences of this grammar's attributes on silver:compiler:definition:env:ValueDclInfo, a nonterminal of another
   * grammar, so their slots are taken from that grammar's counter.
   */
  public static final int silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  public static final int silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  /**
   * Occurrences on silver:compiler:definition:core:DefLHS. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
  public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
  /**
   * Occurrences on silver:compiler:definition:core:AppExprs. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
  /**
   * Occurrences on silver:compiler:definition:core:ProductionStmt. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
  public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
  public static final int silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
  public static final int silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
  /**
   * Occurrences on silver:compiler:definition:core:Expr. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
  public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
  public static final int silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
  /**
   * Occurrences on silver:compiler:definition:core:Exprs. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Exprs = count_inh__ON__Exprs++;
  public static final int silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs = count_syn__ON__Exprs++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Exprs = count_inh__ON__Exprs++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Exprs = count_inh__ON__Exprs++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs = count_syn__ON__Exprs++;
  /**
   * Occurrences on silver:compiler:definition:core:AGDcl. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
  public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
  public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
  /**
   * Occurrences on silver:compiler:definition:core:Grammar. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
  /**
   * Occurrences on silver:compiler:definition:core:Name. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
  public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name = count_syn__ON__Name++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Name = count_syn__ON__Name++;
  /**
   * Occurrences on silver:compiler:definition:core:QName. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
  public static final int silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
  public static final int silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
  public static final int silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
  public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
  public static final int silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
  /**
   * Occurrences on silver:compiler:definition:core:BlockContext. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
  public static final int silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
  public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
  /**
   * Occurrences on silver:compiler:definition:core:QNameType. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType = count_syn__ON__QNameType++;
  public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType = count_syn__ON__QNameType++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType = count_syn__ON__QNameType++;
  /**
   * Occurrences on silver:compiler:definition:core:ModuleExportedDefs. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs = count_syn__ON__ModuleExportedDefs++;
  public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs = count_syn__ON__ModuleExportedDefs++;
  /**
   * Occurrences on silver:compiler:definition:core:NameList. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList = count_inh__ON__NameList++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NameList = count_syn__ON__NameList++;
  /**
   * Occurrences on silver:compiler:definition:core:FunctionSignature. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature = count_syn__ON__FunctionSignature++;
  /**
   * Occurrences on silver:compiler:definition:core:ProductionRHS. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:AnnoAppExprs.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:AnnoExpr.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr = count_syn__ON__AnnoExpr++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:AppExpr.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__AppExpr++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:AppExprs.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:AspectProductionLHS.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionLHS = count_syn__ON__AspectProductionLHS++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:AspectProductionSignature.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature = count_syn__ON__AspectProductionSignature++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:AspectRHS.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS = count_syn__ON__AspectRHS++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:AspectRHSElem.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem = count_syn__ON__AspectRHSElem++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:ExprInh.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh = count_syn__ON__ExprInh++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:ExprInhs.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs = count_syn__ON__ExprInhs++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:ExprLHSExpr.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr = count_syn__ON__ExprLHSExpr++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:ProductionBody.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:ProductionRHSElem.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
  /**
   * Occurrence of unparse on silver:compiler:definition:core:ProductionStmts.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
  /**
   * Occurrences on silver:compiler:definition:core:ProductionBody and ProductionStmts: the
   * statements of a body are decorated in the context of the declaration the body belongs to, and
   * their errors, definitions, production attributes and forwards are gathered. The flow and
   * type-checking occurrences are those grammars' attributes, numbered here with the rest.
   */
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
  public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
  public static final int silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
  public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
  public static final int silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
  /**
   * Occurrences on silver:compiler:definition:core:Grammar that give a file's or a grammar's
   * definitions and exports.
   */
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
  public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
  public static final int silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
  /**
   * Occurrences on silver:compiler:definition:core:Root that give a file's or a grammar's
   * definitions and exports.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
  public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
  public static final int silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
  public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
  /**
   * Occurrences on silver:compiler:definition:core:AGDcls that give a file's or a grammar's
   * definitions and exports.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
  public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
  public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
  /**
   * Occurrences on silver:compiler:definition:core:AGDcls that give a file's or a grammar's errors
   * under its configuration.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
  /**
   * Occurrences on silver:compiler:definition:core:AGDcls of the settings and the flow environment
   * its declarations are checked in.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
  /**
   * The same two on silver:compiler:definition:core:Grammar and Root, which hand them to the
   * declarations of each file.
   */
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
  /**
   * Occurrences on silver:compiler:definition:core:NTDeclQualifiers and NonterminalModifiers: what
   * the qualifiers of a nonterminal declaration make of the nonterminal, and both as written.
   */
  public static final int silver_compiler_definition_type_isData__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
  public static final int silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
  public static final int silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers = count_syn__ON__NonterminalModifiers++;
  /**
   * Occurrences on the parts of production and function signatures of the type variables written in
   * them, which their signature declares.
   */
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
  public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_FunctionLHS = count_syn__ON__FunctionLHS++;
  /**
   * Locals of productionSignatureNoCL and functionSignatureNoCL: the declarations of the type
   * variables of the signature.
   */
  public static final int silver_compiler_definition_core_tyVarDefs__ON__silver_compiler_definition_core_productionSignatureNoCL = count_local__ON__silver_compiler_definition_core_productionSignatureNoCL++;
  public static final int silver_compiler_definition_core_tyVarDefs__ON__silver_compiler_definition_core_functionSignatureNoCL = count_local__ON__silver_compiler_definition_core_functionSignatureNoCL++;
  /**
   * Occurrences on the signatures of productions, functions and aspects and on their parts: a
   * signature is read in the environment of its declaration, under the name signatureName of what
   * it is the signature of, and gives the named signature, the declarations of its names and the
   * errors of its types.
   */
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
  public static final int silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
  public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
  public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
  public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
  public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
  public static final int silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature = count_syn__ON__FunctionSignature++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature = count_syn__ON__FunctionSignature++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_FunctionLHS = count_syn__ON__FunctionLHS++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS = count_syn__ON__FunctionLHS++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
  public static final int silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
  public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_AspectProductionSignature = count_syn__ON__AspectProductionSignature++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectProductionSignature = count_syn__ON__AspectProductionSignature++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionLHS = count_inh__ON__AspectProductionLHS++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionLHS = count_inh__ON__AspectProductionLHS++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionLHS = count_inh__ON__AspectProductionLHS++;
  public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_AspectProductionLHS = count_syn__ON__AspectProductionLHS++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectProductionLHS = count_syn__ON__AspectProductionLHS++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHS = count_inh__ON__AspectRHS++;
  public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_AspectRHS = count_syn__ON__AspectRHS++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHS = count_syn__ON__AspectRHS++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHSElem = count_inh__ON__AspectRHSElem++;
  public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_AspectRHSElem = count_syn__ON__AspectRHSElem++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHSElem = count_syn__ON__AspectRHSElem++;
  /**
   * Occurrences on silver:compiler:definition:core:ModuleStmts that give a file's or a grammar's
   * definitions and exports.
   */
  public static final int silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmts = count_syn__ON__ModuleStmts++;
  /**
   * Occurrences of freeVars on the parts of expressions that hold expressions.
   */
  public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
  public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoExpr = count_syn__ON__AnnoExpr++;
  public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__AppExpr++;
  public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
  public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInh = count_syn__ON__ExprInh++;
  public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs = count_syn__ON__ExprInhs++;
  /**
   * Occurrences on silver:compiler:definition:core:ClassBody that its members read.
   */
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
  /**
   * The errors of the members of a silver:compiler:definition:core:ClassBody.
   */
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
  /**
   * Locals of moduleExportedDefs, numbered in the order below.
   */
  public static final int silver_compiler_definition_core_rs__ON__silver_compiler_definition_core_moduleExportedDefs = count_local__ON__silver_compiler_definition_core_moduleExportedDefs++;
  /**
   * Locals of qNameAttrOccur, numbered in the order below.
   */
  public static final int silver_compiler_definition_core_occursDcls__ON__silver_compiler_definition_core_qNameAttrOccur = count_local__ON__silver_compiler_definition_core_qNameAttrOccur++;
  /**
   * Locals of defaultConstraintClassBodyItem, numbered in the order below.
   */
  public static final int silver_compiler_definition_core_ClassDcl_sv_171_2_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
  public static final int silver_compiler_definition_core_ClassDcl_sv_172_2_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
  public static final int silver_compiler_definition_core_ClassDcl_sv_174_2_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
  public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
  public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem++;
  /**
   * Locals of instanceBodyItem, numbered in the order below.
   */
  public static final int silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  public static final int silver_compiler_definition_core_InstanceDcl_sv_161_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  public static final int silver_compiler_definition_core_InstanceDcl_sv_175_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  public static final int silver_compiler_definition_core_InstanceDcl_sv_176_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  public static final int silver_compiler_definition_core_InstanceDcl_sv_178_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  public static final int silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  public static final int silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  public static final int silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  public static final int silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
  /**
   * Locals of defaultAttributionDcl, numbered in the order below.
   */
  public static final int silver_compiler_definition_core_OccursDcl_sv_102_2_rewrite_from__ON__silver_compiler_definition_core_defaultAttributionDcl = count_local__ON__silver_compiler_definition_core_defaultAttributionDcl++;
  public static final int silver_compiler_definition_core_OccursDcl_sv_105_2_rewrite_to__ON__silver_compiler_definition_core_defaultAttributionDcl = count_local__ON__silver_compiler_definition_core_defaultAttributionDcl++;
  public static final int silver_compiler_definition_core_OccursDcl_sv_38_2_ntTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl = count_local__ON__silver_compiler_definition_core_defaultAttributionDcl++;
  public static final int silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl = count_local__ON__silver_compiler_definition_core_defaultAttributionDcl++;
  public static final int silver_compiler_definition_core_OccursDcl_sv_42_2_ntParamKinds__ON__silver_compiler_definition_core_defaultAttributionDcl = count_local__ON__silver_compiler_definition_core_defaultAttributionDcl++;
  public static final int silver_compiler_definition_core_OccursDcl_sv_94_2_tyVars__ON__silver_compiler_definition_core_defaultAttributionDcl = count_local__ON__silver_compiler_definition_core_defaultAttributionDcl++;
  public static final int silver_compiler_definition_core_occursCheck__ON__silver_compiler_definition_core_defaultAttributionDcl = count_local__ON__silver_compiler_definition_core_defaultAttributionDcl++;
  public static final int silver_compiler_definition_core_protoatty__ON__silver_compiler_definition_core_defaultAttributionDcl = count_local__ON__silver_compiler_definition_core_defaultAttributionDcl++;
  public static final int silver_compiler_definition_core_protontty__ON__silver_compiler_definition_core_defaultAttributionDcl = count_local__ON__silver_compiler_definition_core_defaultAttributionDcl++;
  /**
   * Locals of constraintClassBodyItem, numbered in the order below.
   */
  public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem = count_local__ON__silver_compiler_definition_core_constraintClassBodyItem++;
  public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem = count_local__ON__silver_compiler_definition_core_constraintClassBodyItem++;
  /**
   * Locals of typeClassDcl, numbered in the order below.
   */
  public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
  public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
  public static final int silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
  public static final int silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
  public static final int silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
  public static final int silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl = count_local__ON__silver_compiler_definition_core_typeClassDcl++;
  /**
   * Locals of instanceDcl, numbered in the order below.
   */
  public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl = count_local__ON__silver_compiler_definition_core_instanceDcl++;
  /**
   * Occurrences on silver:compiler:definition:core:AppExpr. Synthesized and inherited attributes are numbered
   * separately.
   */
  public static final int silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__AppExpr++;
  /**
   * Occurrences on silver:compiler:definition:core:AppExprs and AppExpr: the arguments of an
   * application are decorated in the application's context.
   */
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
  /**
   * Occurrences on silver:compiler:definition:core:AnnoAppExprs and AnnoExpr: the named arguments
   * of an application are checked in the application's context, against the named parameters of
   * the function applied (appFunction), with the substitution threaded through them. The
   * type-checking occurrences are the analysis grammar's attributes, numbered here with the rest.
   */
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
  public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr = count_syn__ON__AnnoExpr++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr = count_syn__ON__AnnoExpr++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:QNameAttrOccur
    NQNameAttrOccur.occurs_syn[silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:attrDcl";
    NQNameAttrOccur.occurs_inh[silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:attrFor";
    NQNameAttrOccur.occurs_syn[silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:found";
    NQNameAttrOccur.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:grammarName";
    NQNameAttrOccur.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:name";
    NQNameAttrOccur.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:env:config";
    NQNameAttrOccur.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:env:env";
    NQNameAttrOccur.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:type:typerep";
    NQNameAttrOccur.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:langutil:errors";
    NQNameAttrOccur.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:AttributeDclInfo
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:attrDefDispatcher";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:attributionDispatcher";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:dataAccessHandler";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:decoratedAccessHandler";
    silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:undecoratedAccessHandler";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ClassBody
    NClassBody.occurs_inh[silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:classHead";
    NClassBody.occurs_inh[silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:constraintEnv";
    NClassBody.occurs_inh[silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:frameContexts";
    NClassBody.occurs_syn[silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:classMembers";
    NClassBody.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:defs";
    NClassBody.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:env";
    NClassBody.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ClassBodyItem
    NClassBodyItem.occurs_inh[silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:classHead";
    NClassBodyItem.occurs_inh[silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:constraintEnv";
    NClassBodyItem.occurs_inh[silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:frameContexts";
    NClassBodyItem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:grammarName";
    NClassBodyItem.occurs_syn[silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:classMembers";
    NClassBodyItem.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:compiledGrammars";
    NClassBodyItem.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:config";
    NClassBodyItem.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:defs";
    NClassBodyItem.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:env";
    NClassBodyItem.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:langutil:errors";
    NClassBodyItem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:InstanceBody
    NInstanceBody.occurs_inh[silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:className";
    NInstanceBody.occurs_inh[silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:expectedClassMembers";
    NInstanceBody.occurs_syn[silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:definedMembers";
    NInstanceBody.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:env";
    NInstanceBody.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] = "silver:langutil:errors";
    NInstanceBody.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = "silver:langutil:unparse";
    NInstanceBody.occurs_inh[silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:instanceType";
    NInstanceBody.occurs_inh[silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:frameContexts";
    NInstanceBody.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:grammarName";
    NInstanceBody.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:compiledGrammars";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:InstanceBodyItem
    NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:className";
    NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:expectedClassMembers";
    NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:frameContexts";
    NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:grammarName";
    NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:instanceType";
    NInstanceBodyItem.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:compiledGrammars";
    NInstanceBodyItem.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:config";
    NInstanceBodyItem.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:env";
    NInstanceBodyItem.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:fullName";
    NInstanceBodyItem.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:langutil:errors";
    NInstanceBodyItem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:QNameLookup
    NQNameLookup.occurs_syn[silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:core:dcls";
    NQNameLookup.occurs_syn[silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:core:found";
    NQNameLookup.occurs_syn[silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:env:dcl";
    NQNameLookup.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:env:fullName";
    NQNameLookup.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:env:typeScheme";
    NQNameLookup.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = "silver:langutil:errors";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:env:ValueDclInfo
    silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:defDispatcher";
    silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:defLHSDispatcher";
    silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:refDispatcher";
    silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:transDefLHSDispatcher";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:DefLHS
    NDefLHS.occurs_inh[silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:defLHSattr";
    NDefLHS.occurs_syn[silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:found";
    NDefLHS.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:frame";
    NDefLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:grammarName";
    NDefLHS.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:originRules";
    NDefLHS.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:env:compiledGrammars";
    NDefLHS.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:env:config";
    NDefLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:env:env";
    NDefLHS.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:type:typerep";
    NDefLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = "silver:langutil:errors";
    NDefLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AppExprs
    NAppExprs.occurs_syn[silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:exprs";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ProductionStmt
    NProductionStmt.occurs_syn[silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:forwardExpr";
    NProductionStmt.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:frame";
    NProductionStmt.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:grammarName";
    NProductionStmt.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:originRules";
    NProductionStmt.occurs_syn[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:productionAttributes";
    NProductionStmt.occurs_syn[silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:returnExpr";
    NProductionStmt.occurs_syn[silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:undecorateExpr";
    NProductionStmt.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:compiledGrammars";
    NProductionStmt.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:config";
    NProductionStmt.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:defs";
    NProductionStmt.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:env";
    NProductionStmt.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = "silver:langutil:errors";
    NProductionStmt.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:Expr
    NExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:frame";
    NExpr.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:freeVars";
    NExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:grammarName";
    NExpr.occurs_inh[silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:isRoot";
    NExpr.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:originRules";
    NExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:compiledGrammars";
    NExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:config";
    NExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:env";
    NExpr.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:type:typerep";
    NExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = "silver:langutil:errors";
    NExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:Exprs
    NExprs.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:core:frame";
    NExprs.occurs_syn[silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:core:rawExprs";
    NExprs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:env:config";
    NExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:env:env";
    NExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AGDcl
    NAGDcl.occurs_inh[silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:core:grammarDependencies";
    NAGDcl.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:core:grammarName";
    NAGDcl.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:compiledGrammars";
    NAGDcl.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:config";
    NAGDcl.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:defs";
    NAGDcl.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:env";
    NAGDcl.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:moduleNames";
    NAGDcl.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:occursDefs";
    NAGDcl.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = "silver:langutil:errors";
    NAGDcl.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:Grammar
    NGrammar.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:core:grammarName";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:Name
    NName.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:core:grammarName";
    NName.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:core:name";
    NName.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:env:config";
    NName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:QName
    NQName.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:grammarName";
    NQName.occurs_syn[silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupAttribute";
    NQName.occurs_syn[silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupType";
    NQName.occurs_syn[silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupValue";
    NQName.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:name";
    NQName.occurs_syn[silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:qNameType";
    NQName.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:env:env";
    NQName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:BlockContext
    NBlockContext.occurs_syn[silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:lhsNtName";
    NBlockContext.occurs_syn[silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:signature";
    NBlockContext.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:env:fullName";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:QNameType
    NQNameType.occurs_syn[silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:core:lookupType";
    NQNameType.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:core:name";
    NQNameType.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:env:env";
    NQNameType.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ModuleExportedDefs
    NModuleExportedDefs.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs] = "silver:compiler:definition:env:defs";
    NModuleExportedDefs.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs] = "silver:compiler:definition:env:occursDefs";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:NameList
    NNameList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:env:env";
    NNameList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_NameList] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:FunctionSignature
    NFunctionSignature.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:namedSignature";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ProductionRHS
    NProductionRHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:AnnoAppExprs
    NAnnoAppExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:AnnoExpr
    NAnnoExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:AppExpr
    NAppExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:AppExprs
    NAppExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:AspectProductionLHS
    NAspectProductionLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:AspectProductionSignature
    NAspectProductionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:AspectRHS
    NAspectRHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:AspectRHSElem
    NAspectRHSElem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:ExprInh
    NExprInh.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:ExprInhs
    NExprInhs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:ExprLHSExpr
    NExprLHSExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:ProductionBody
    NProductionBody.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:ProductionRHSElem
    NProductionRHSElem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for unparse on silver:compiler:definition:core:ProductionStmts
    NProductionStmts.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for the statements of silver:compiler:definition:core:ProductionBody
    NProductionBody.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:frame";
    NProductionBody.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:grammarName";
    NProductionBody.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:originRules";
    NProductionBody.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:compiledGrammars";
    NProductionBody.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:config";
    NProductionBody.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:env";
    NProductionBody.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:flow:env:flowEnv";
    NProductionBody.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:analysis:typechecking:core:downSubst";
    NProductionBody.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NProductionBody.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody] = "silver:langutil:errors";
    NProductionBody.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:defs";
    NProductionBody.occurs_syn[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:productionAttributes";
    NProductionBody.occurs_syn[silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:forwardExpr";
    
    // Initializing occurs_syn and occurs_inh for the statements of silver:compiler:definition:core:ProductionStmts
    NProductionStmts.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:frame";
    NProductionStmts.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:grammarName";
    NProductionStmts.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:originRules";
    NProductionStmts.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:compiledGrammars";
    NProductionStmts.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:config";
    NProductionStmts.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:env";
    NProductionStmts.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:flow:env:flowEnv";
    NProductionStmts.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:analysis:typechecking:core:downSubst";
    NProductionStmts.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NProductionStmts.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts] = "silver:langutil:errors";
    NProductionStmts.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:defs";
    NProductionStmts.occurs_syn[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:productionAttributes";
    NProductionStmts.occurs_syn[silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:forwardExpr";
    
    // Initializing occurs_syn and occurs_inh for the definitions and exports on silver:compiler:definition:core:Grammar
    NGrammar.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:defs";
    NGrammar.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:occursDefs";
    NGrammar.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:env";
    NGrammar.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:compiledGrammars";
    NGrammar.occurs_syn[silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:core:exportedGrammars";
    
    // Initializing occurs_syn and occurs_inh for the definitions and exports on silver:compiler:definition:core:Root
    NRoot.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:core:grammarName";
    NRoot.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:defs";
    NRoot.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:occursDefs";
    NRoot.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:env";
    NRoot.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:compiledGrammars";
    NRoot.occurs_syn[silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:core:exportedGrammars";
    NRoot.occurs_inh[silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:core:grammarDependencies";
    
    // Initializing occurs_syn and occurs_inh for the definitions and exports on silver:compiler:definition:core:AGDcls
    NAGDcls.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:core:grammarName";
    NAGDcls.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:defs";
    NAGDcls.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:occursDefs";
    NAGDcls.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:env";
    NAGDcls.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:compiledGrammars";
    NAGDcls.occurs_inh[silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:core:grammarDependencies";
    NAGDcls.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls] = "silver:langutil:errors";
    NAGDcls.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:config";
    NAGDcls.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:flow:env:flowEnv";
    NGrammar.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:config";
    NGrammar.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:flow:env:flowEnv";
    NRoot.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:config";
    NRoot.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:flow:env:flowEnv";
    
    // Initializing occurs_syn for silver:compiler:definition:core:NTDeclQualifiers and NonterminalModifiers
    NNTDeclQualifiers.occurs_syn[silver_compiler_definition_type_isData__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:type:isData";
    NNTDeclQualifiers.occurs_syn[silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:env:isClosed";
    NNTDeclQualifiers.occurs_syn[silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:type:isTracked";
    NNTDeclQualifiers.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:langutil:unparse";
    NNonterminalModifiers.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:langutil:unparse";
    
    // Initializing occurs_syn for the type variables of the signature parts
    NProductionLHS.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NProductionRHS.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NProductionRHSElem.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    NFunctionLHS.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
    PproductionSignatureNoCL.occurs_local[silver_compiler_definition_core_tyVarDefs__ON__silver_compiler_definition_core_productionSignatureNoCL] = "silver:compiler:definition:core:productionSignatureNoCL:local:silver:compiler:definition:core:tyVarDefs";
    PfunctionSignatureNoCL.occurs_local[silver_compiler_definition_core_tyVarDefs__ON__silver_compiler_definition_core_functionSignatureNoCL] = "silver:compiler:definition:core:functionSignatureNoCL:local:silver:compiler:definition:core:tyVarDefs";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:ProductionSignature
    NProductionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:env";
    NProductionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:core:grammarName";
    NProductionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:flow:env:flowEnv";
    NProductionSignature.occurs_inh[silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:core:signatureName";
    NProductionSignature.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:namedSignature";
    NProductionSignature.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:defs";
    NProductionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] = "silver:langutil:errors";
    NProductionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:ProductionLHS
    NProductionLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:env";
    NProductionLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:core:grammarName";
    NProductionLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:flow:env:flowEnv";
    NProductionLHS.occurs_syn[silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:outputElement";
    NProductionLHS.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:defs";
    NProductionLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] = "silver:langutil:errors";
    NProductionLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS] = "silver:langutil:unparse";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:ProductionRHS
    NProductionRHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:env";
    NProductionRHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:core:grammarName";
    NProductionRHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:flow:env:flowEnv";
    NProductionRHS.occurs_syn[silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:inputElements";
    NProductionRHS.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:defs";
    NProductionRHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS] = "silver:langutil:errors";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:ProductionRHSElem
    NProductionRHSElem.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:env";
    NProductionRHSElem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:core:grammarName";
    NProductionRHSElem.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:flow:env:flowEnv";
    NProductionRHSElem.occurs_syn[silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:inputElements";
    NProductionRHSElem.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:defs";
    NProductionRHSElem.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:langutil:errors";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:FunctionSignature
    NFunctionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:env";
    NFunctionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:core:grammarName";
    NFunctionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:flow:env:flowEnv";
    NFunctionSignature.occurs_inh[silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:core:signatureName";
    NFunctionSignature.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:defs";
    NFunctionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature] = "silver:langutil:errors";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:FunctionLHS
    NFunctionLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:env:env";
    NFunctionLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:core:grammarName";
    NFunctionLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:flow:env:flowEnv";
    NFunctionLHS.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:type:typerep";
    NFunctionLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS] = "silver:langutil:errors";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:AspectProductionSignature
    NAspectProductionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:env:env";
    NAspectProductionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:core:grammarName";
    NAspectProductionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:flow:env:flowEnv";
    NAspectProductionSignature.occurs_inh[silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:core:signatureName";
    NAspectProductionSignature.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:env:namedSignature";
    NAspectProductionSignature.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:env:defs";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:AspectProductionLHS
    NAspectProductionLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:env:env";
    NAspectProductionLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:core:grammarName";
    NAspectProductionLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:flow:env:flowEnv";
    NAspectProductionLHS.occurs_syn[silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:env:outputElement";
    NAspectProductionLHS.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:env:defs";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:AspectRHS
    NAspectRHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:definition:core:grammarName";
    NAspectRHS.occurs_syn[silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:definition:env:inputElements";
    NAspectRHS.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:definition:env:defs";
    
    // Initializing occurs_syn and occurs_inh for the signature parts on silver:compiler:definition:core:AspectRHSElem
    NAspectRHSElem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:core:grammarName";
    NAspectRHSElem.occurs_syn[silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:env:inputElements";
    NAspectRHSElem.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:env:defs";
    
    // Initializing occurs_syn and occurs_inh for the definitions and exports on silver:compiler:definition:core:ModuleStmts
    NModuleStmts.occurs_syn[silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmts] = "silver:compiler:definition:core:exportedGrammars";
    
    // Initializing occurs_syn for freeVars on the parts of expressions that hold expressions
    NAnnoAppExprs.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:freeVars";
    NAnnoExpr.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:core:freeVars";
    NAppExpr.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:freeVars";
    NAppExprs.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:freeVars";
    NExprInh.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:core:freeVars";
    NExprInhs.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:core:freeVars";
    
    // Initializing occurs_inh for the attributes the members of silver:compiler:definition:core:ClassBody read
    NClassBody.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:grammarName";
    NClassBody.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:compiledGrammars";
    NClassBody.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:config";
    NClassBody.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody] = "silver:langutil:errors";
    
    // Initializing occurs_local for silver:compiler:definition:core:moduleExportedDefs
    PmoduleExportedDefs.occurs_local[silver_compiler_definition_core_rs__ON__silver_compiler_definition_core_moduleExportedDefs] = "silver:compiler:definition:core:moduleExportedDefs:local:silver:compiler:definition:core:rs";
    
    // Initializing occurs_local for silver:compiler:definition:core:qNameAttrOccur
    PqNameAttrOccur.occurs_local[silver_compiler_definition_core_occursDcls__ON__silver_compiler_definition_core_qNameAttrOccur] = "silver:compiler:definition:core:qNameAttrOccur:local:silver:compiler:definition:core:occursDcls";
    
    // Initializing occurs_local for silver:compiler:definition:core:defaultConstraintClassBodyItem
    PdefaultConstraintClassBodyItem.occurs_local[silver_compiler_definition_core_ClassDcl_sv_171_2_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:ClassDcl_sv:171:2:myFlow";
    PdefaultConstraintClassBodyItem.occurs_local[silver_compiler_definition_core_ClassDcl_sv_172_2_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:ClassDcl_sv:172:2:myProds";
    PdefaultConstraintClassBodyItem.occurs_local[silver_compiler_definition_core_ClassDcl_sv_174_2_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:ClassDcl_sv:174:2:myFlowGraph";
    PdefaultConstraintClassBodyItem.occurs_local[silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:boundVars";
    PdefaultConstraintClassBodyItem.occurs_local[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = "silver:compiler:definition:core:defaultConstraintClassBodyItem:local:silver:compiler:definition:core:fName";
    
    // Initializing occurs_local for silver:compiler:definition:core:instanceBodyItem
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:157:2:cmDefs";
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_161_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:161:2:cmOccursDefs";
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_175_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:175:2:myFlow";
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_176_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:176:2:myProds";
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_178_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:178:2:myFlowGraph";
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:boundVars";
    PinstanceBodyItem.localInheritedAttributes[silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:instSubst";
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:memberContexts";
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:memberSkolemVars";
    PinstanceBodyItem.occurs_local[silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:typeScheme";
    
    // Initializing occurs_local for silver:compiler:definition:core:defaultAttributionDcl
    PdefaultAttributionDcl.localInheritedAttributes[silver_compiler_definition_core_OccursDcl_sv_102_2_rewrite_from__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    PdefaultAttributionDcl.occurs_local[silver_compiler_definition_core_OccursDcl_sv_102_2_rewrite_from__ON__silver_compiler_definition_core_defaultAttributionDcl] = "silver:compiler:definition:core:defaultAttributionDcl:local:silver:compiler:definition:core:OccursDcl_sv:102:2:rewrite_from";
    PdefaultAttributionDcl.localInheritedAttributes[silver_compiler_definition_core_OccursDcl_sv_105_2_rewrite_to__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    PdefaultAttributionDcl.occurs_local[silver_compiler_definition_core_OccursDcl_sv_105_2_rewrite_to__ON__silver_compiler_definition_core_defaultAttributionDcl] = "silver:compiler:definition:core:defaultAttributionDcl:local:silver:compiler:definition:core:OccursDcl_sv:105:2:rewrite_to";
    PdefaultAttributionDcl.occurs_local[silver_compiler_definition_core_OccursDcl_sv_38_2_ntTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl] = "silver:compiler:definition:core:defaultAttributionDcl:local:silver:compiler:definition:core:OccursDcl_sv:38:2:ntTypeScheme";
    PdefaultAttributionDcl.occurs_local[silver_compiler_definition_core_OccursDcl_sv_39_2_atTypeScheme__ON__silver_compiler_definition_core_defaultAttributionDcl] = "silver:compiler:definition:core:defaultAttributionDcl:local:silver:compiler:definition:core:OccursDcl_sv:39:2:atTypeScheme";
    PdefaultAttributionDcl.occurs_local[silver_compiler_definition_core_OccursDcl_sv_42_2_ntParamKinds__ON__silver_compiler_definition_core_defaultAttributionDcl] = "silver:compiler:definition:core:defaultAttributionDcl:local:silver:compiler:definition:core:OccursDcl_sv:42:2:ntParamKinds";
    PdefaultAttributionDcl.occurs_local[silver_compiler_definition_core_OccursDcl_sv_94_2_tyVars__ON__silver_compiler_definition_core_defaultAttributionDcl] = "silver:compiler:definition:core:defaultAttributionDcl:local:silver:compiler:definition:core:OccursDcl_sv:94:2:tyVars";
    PdefaultAttributionDcl.occurs_local[silver_compiler_definition_core_occursCheck__ON__silver_compiler_definition_core_defaultAttributionDcl] = "silver:compiler:definition:core:defaultAttributionDcl:local:silver:compiler:definition:core:occursCheck";
    PdefaultAttributionDcl.localInheritedAttributes[silver_compiler_definition_core_protoatty__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PdefaultAttributionDcl.occurs_local[silver_compiler_definition_core_protoatty__ON__silver_compiler_definition_core_defaultAttributionDcl] = "silver:compiler:definition:core:defaultAttributionDcl:local:silver:compiler:definition:core:protoatty";
    PdefaultAttributionDcl.localInheritedAttributes[silver_compiler_definition_core_protontty__ON__silver_compiler_definition_core_defaultAttributionDcl] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PdefaultAttributionDcl.occurs_local[silver_compiler_definition_core_protontty__ON__silver_compiler_definition_core_defaultAttributionDcl] = "silver:compiler:definition:core:defaultAttributionDcl:local:silver:compiler:definition:core:protontty";
    
    // Initializing occurs_local for silver:compiler:definition:core:constraintClassBodyItem
    PconstraintClassBodyItem.occurs_local[silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem] = "silver:compiler:definition:core:constraintClassBodyItem:local:silver:compiler:definition:core:boundVars";
    PconstraintClassBodyItem.occurs_local[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem] = "silver:compiler:definition:core:constraintClassBodyItem:local:silver:compiler:definition:core:fName";
    
    // Initializing occurs_local for silver:compiler:definition:core:typeClassDcl
    PtypeClassDcl.occurs_local[silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:boundVars";
    PtypeClassDcl.occurs_local[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:fName";
    PtypeClassDcl.localAttributes[silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl] = new silver.compiler.definition.env.CAdefs(silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl);
    PtypeClassDcl.occurs_local[silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:headDefs";
    PtypeClassDcl.localAttributes[silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl] = new silver.compiler.definition.env.CAdefs(silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl);
    PtypeClassDcl.occurs_local[silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:headPreDefs";
    PtypeClassDcl.occurs_local[silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:supers";
    PtypeClassDcl.localInheritedAttributes[silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl] = new Lazy[silver.compiler.definition.type.NTyVar.num_inh_attrs];
    PtypeClassDcl.occurs_local[silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl] = "silver:compiler:definition:core:typeClassDcl:local:silver:compiler:definition:core:tv";
    PinstanceDcl.occurs_local[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl] = "silver:compiler:definition:core:instanceDcl:local:silver:compiler:definition:core:fName";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AppExpr
    NAppExpr.occurs_syn[silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:exprs";
    NAppExprs.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:frame";
    NAppExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:grammarName";
    NAppExprs.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:originRules";
    NAppExprs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:compiledGrammars";
    NAppExprs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:config";
    NAppExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:env";
    NAppExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:frame";
    NAppExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:grammarName";
    NAppExpr.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:originRules";
    NAppExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:compiledGrammars";
    NAppExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:config";
    NAppExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:env";
    NAnnoAppExprs.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:frame";
    NAnnoAppExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:grammarName";
    NAnnoAppExprs.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:originRules";
    NAnnoAppExprs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:env:compiledGrammars";
    NAnnoAppExprs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:env:config";
    NAnnoAppExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:env:env";
    NAnnoAppExprs.occurs_inh[silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:appFunction";
    NAnnoAppExprs.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:analysis:typechecking:core:downSubst";
    NAnnoAppExprs.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NAnnoAppExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:langutil:errors";
    NAnnoAppExprs.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:analysis:typechecking:core:upSubst";
    NAnnoExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:core:frame";
    NAnnoExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:core:grammarName";
    NAnnoExpr.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:core:originRules";
    NAnnoExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:env:compiledGrammars";
    NAnnoExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:env:config";
    NAnnoExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:env:env";
    NAnnoExpr.occurs_inh[silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:core:appFunction";
    NAnnoExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:analysis:typechecking:core:downSubst";
    NAnnoExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NAnnoExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr] = "silver:langutil:errors";
    NAnnoExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:analysis:typechecking:core:upSubst";
  }
  
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:definition:core:AGDcl
    RTTIManager.registerNonterminal(NAGDcl.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AGDcls
    RTTIManager.registerNonterminal(NAGDcls.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AnnoAppExprs
    RTTIManager.registerNonterminal(NAnnoAppExprs.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AnnoExpr
    RTTIManager.registerNonterminal(NAnnoExpr.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AppExpr
    RTTIManager.registerNonterminal(NAppExpr.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AppExprs
    RTTIManager.registerNonterminal(NAppExprs.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AspectFunctionSignature
    RTTIManager.registerNonterminal(NAspectFunctionSignature.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AspectProductionLHS
    RTTIManager.registerNonterminal(NAspectProductionLHS.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AspectProductionSignature
    RTTIManager.registerNonterminal(NAspectProductionSignature.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AspectRHS
    RTTIManager.registerNonterminal(NAspectRHS.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:AspectRHSElem
    RTTIManager.registerNonterminal(NAspectRHSElem.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:BlockContext
    RTTIManager.registerNonterminal(NBlockContext.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ClassBody
    RTTIManager.registerNonterminal(NClassBody.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ClassBodyItem
    RTTIManager.registerNonterminal(NClassBodyItem.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:DefLHS
    RTTIManager.registerNonterminal(NDefLHS.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:Expr
    RTTIManager.registerNonterminal(NExpr.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ExprInh
    RTTIManager.registerNonterminal(NExprInh.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ExprInhs
    RTTIManager.registerNonterminal(NExprInhs.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ExprLHSExpr
    RTTIManager.registerNonterminal(NExprLHSExpr.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:Exprs
    RTTIManager.registerNonterminal(NExprs.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:FunctionLHS
    RTTIManager.registerNonterminal(NFunctionLHS.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:FunctionSignature
    RTTIManager.registerNonterminal(NFunctionSignature.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:Grammar
    RTTIManager.registerNonterminal(NGrammar.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:GrammarDcl
    RTTIManager.registerNonterminal(NGrammarDcl.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ImportStmts
    RTTIManager.registerNonterminal(NImportStmts.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:InstanceBody
    RTTIManager.registerNonterminal(NInstanceBody.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:InstanceBodyItem
    RTTIManager.registerNonterminal(NInstanceBodyItem.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ModuleExportedDefs
    RTTIManager.registerNonterminal(NModuleExportedDefs.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ModuleStmts
    RTTIManager.registerNonterminal(NModuleStmts.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:NTDeclQualifiers
    RTTIManager.registerNonterminal(NNTDeclQualifiers.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:Name
    RTTIManager.registerNonterminal(NName.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:NameList
    RTTIManager.registerNonterminal(NNameList.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:NonterminalModifiers
    RTTIManager.registerNonterminal(NNonterminalModifiers.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ProductionBody
    RTTIManager.registerNonterminal(NProductionBody.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ProductionLHS
    RTTIManager.registerNonterminal(NProductionLHS.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ProductionRHS
    RTTIManager.registerNonterminal(NProductionRHS.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ProductionRHSElem
    RTTIManager.registerNonterminal(NProductionRHSElem.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ProductionSignature
    RTTIManager.registerNonterminal(NProductionSignature.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ProductionStmt
    RTTIManager.registerNonterminal(NProductionStmt.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:ProductionStmts
    RTTIManager.registerNonterminal(NProductionStmts.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:QName
    RTTIManager.registerNonterminal(NQName.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:QNameAttrOccur
    RTTIManager.registerNonterminal(NQNameAttrOccur.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:QNameLookup
    RTTIManager.registerNonterminal(NQNameLookup.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:QNameType
    RTTIManager.registerNonterminal(NQNameType.nonterminalton);
    
    // Initializing nonterminal silver:compiler:definition:core:Root
    RTTIManager.registerNonterminal(NRoot.nonterminalton);
    
    // Initializing terminal Abstract_kwd
    RTTIManager.registerTerminal(TAbstract_kwd.terminalton);
    // Initializing terminal And_t
    RTTIManager.registerTerminal(TAnd_t.terminalton);
    // Initializing terminal Annotation_kwd
    RTTIManager.registerTerminal(TAnnotation_kwd.terminalton);
    // Initializing terminal Aspect_kwd
    RTTIManager.registerTerminal(TAspect_kwd.terminalton);
    // Initializing terminal Attribute_kwd
    RTTIManager.registerTerminal(TAttribute_kwd.terminalton);
    // Initializing terminal CCEQ_t
    RTTIManager.registerTerminal(TCCEQ_t.terminalton);
    // Initializing terminal Class_kwd
    RTTIManager.registerTerminal(TClass_kwd.terminalton);
    // Initializing terminal Instance_kwd
    RTTIManager.registerTerminal(TInstance_kwd.terminalton);
    // Initializing terminal ColonColon_t
    RTTIManager.registerTerminal(TColonColon_t.terminalton);
    // Initializing terminal Colon_t
    RTTIManager.registerTerminal(TColon_t.terminalton);
    // Initializing terminal Comma_t
    RTTIManager.registerTerminal(TComma_t.terminalton);
    // Initializing terminal CtxArrow_t
    RTTIManager.registerTerminal(TCtxArrow_t.terminalton);
    // Initializing terminal Data_kwd
    RTTIManager.registerTerminal(TData_kwd.terminalton);
    // Initializing terminal Decorate_kwd
    RTTIManager.registerTerminal(TDecorate_kwd.terminalton);
    // Initializing terminal Dot_t
    RTTIManager.registerTerminal(TDot_t.terminalton);
    // Initializing terminal EQEQ_t
    RTTIManager.registerTerminal(TEQEQ_t.terminalton);
    // Initializing terminal Else_kwd
    RTTIManager.registerTerminal(TElse_kwd.terminalton);
    // Initializing terminal End_kwd
    RTTIManager.registerTerminal(TEnd_kwd.terminalton);
    // Initializing terminal Equal_t
    RTTIManager.registerTerminal(TEqual_t.terminalton);
    // Initializing terminal False_kwd
    RTTIManager.registerTerminal(TFalse_kwd.terminalton);
    // Initializing terminal Float_t
    RTTIManager.registerTerminal(TFloat_t.terminalton);
    // Initializing terminal Forward_kwd
    RTTIManager.registerTerminal(TForward_kwd.terminalton);
    // Initializing terminal Function_kwd
    RTTIManager.registerTerminal(TFunction_kwd.terminalton);
    // Initializing terminal GT_t
    RTTIManager.registerTerminal(TGT_t.terminalton);
    // Initializing terminal IdLower_t
    RTTIManager.registerTerminal(TIdLower_t.terminalton);
    // Initializing terminal IdUpper_t
    RTTIManager.registerTerminal(TIdUpper_t.terminalton);
    // Initializing terminal If_kwd
    RTTIManager.registerTerminal(TIf_kwd.terminalton);
    // Initializing terminal Inherited_kwd
    RTTIManager.registerTerminal(TInherited_kwd.terminalton);
    // Initializing terminal Int_t
    RTTIManager.registerTerminal(TInt_t.terminalton);
    // Initializing terminal LCurly_t
    RTTIManager.registerTerminal(TLCurly_t.terminalton);
    // Initializing terminal LParen_t
    RTTIManager.registerTerminal(TLParen_t.terminalton);
    // Initializing terminal LT_t
    RTTIManager.registerTerminal(TLT_t.terminalton);
    // Initializing terminal Multiply_t
    RTTIManager.registerTerminal(TMultiply_t.terminalton);
    // Initializing terminal NonTerminal_kwd
    RTTIManager.registerTerminal(TNonTerminal_kwd.terminalton);
    // Initializing terminal Occurs_kwd
    RTTIManager.registerTerminal(TOccurs_kwd.terminalton);
    // Initializing terminal On_kwd
    RTTIManager.registerTerminal(TOn_kwd.terminalton);
    // Initializing terminal Or_t
    RTTIManager.registerTerminal(TOr_t.terminalton);
    // Initializing terminal PlusPlus_t
    RTTIManager.registerTerminal(TPlusPlus_t.terminalton);
    // Initializing terminal Production_kwd
    RTTIManager.registerTerminal(TProduction_kwd.terminalton);
    // Initializing terminal RCurly_t
    RTTIManager.registerTerminal(TRCurly_t.terminalton);
    // Initializing terminal RParen_t
    RTTIManager.registerTerminal(TRParen_t.terminalton);
    // Initializing terminal Return_kwd
    RTTIManager.registerTerminal(TReturn_kwd.terminalton);
    // Initializing terminal Semi_t
    RTTIManager.registerTerminal(TSemi_t.terminalton);
    // Initializing terminal String_t
    RTTIManager.registerTerminal(TString_t.terminalton);
    // Initializing terminal Synthesized_kwd
    RTTIManager.registerTerminal(TSynthesized_kwd.terminalton);
    // Initializing terminal Then_kwd
    RTTIManager.registerTerminal(TThen_kwd.terminalton);
    // Initializing terminal True_kwd
    RTTIManager.registerTerminal(TTrue_kwd.terminalton);
    // Initializing terminal UnderScore_t
    RTTIManager.registerTerminal(TUnderScore_t.terminalton);
    // Initializing terminal With_kwd
    RTTIManager.registerTerminal(TWith_kwd.terminalton);
    
    // Initializing production silver:compiler:definition:core:access
    Paccess.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Paccess.prodleton);
    
    // Initializing production silver:compiler:definition:core:accessBounceDecorate
    PaccessBounceDecorate.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaccessBounceDecorate.prodleton);
    
    // Initializing production silver:compiler:definition:core:and
    Pand.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pand.prodleton);
    
    // Initializing production silver:compiler:definition:core:annoExpr
    PannoExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PannoExpr.prodleton);
    
    // Initializing production silver:compiler:definition:core:annotationDcl
    PannotationDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PannotationDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:appendAGDcl
    PappendAGDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PappendAGDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:applicationAnno
    PapplicationAnno.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PapplicationAnno.prodleton);
    
    // Initializing production silver:compiler:definition:core:applicationEmpty
    PapplicationEmpty.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PapplicationEmpty.prodleton);
    
    // Initializing production silver:compiler:definition:core:applicationExpr
    PapplicationExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PapplicationExpr.prodleton);
    
    // Initializing production silver:compiler:definition:core:applicationFull
    PapplicationFull.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PapplicationFull.prodleton);
    
    // Initializing production silver:compiler:definition:core:aspectFunctionDcl
    PaspectFunctionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaspectFunctionDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:aspectProductionDcl
    PaspectProductionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaspectProductionDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:aspectProductionLHSFull
    PaspectProductionLHSFull.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaspectProductionLHSFull.prodleton);
    
    // Initializing production silver:compiler:definition:core:aspectProductionLHSTyped
    PaspectProductionLHSTyped.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaspectProductionLHSTyped.prodleton);
    
    // Initializing production silver:compiler:definition:core:aspectProductionSignature
    PaspectProductionSignature.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaspectProductionSignature.prodleton);
    
    // Initializing production silver:compiler:definition:core:aspectRHSElemCons
    PaspectRHSElemCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaspectRHSElemCons.prodleton);
    
    // Initializing production silver:compiler:definition:core:aspectRHSElemFull
    PaspectRHSElemFull.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaspectRHSElemFull.prodleton);
    
    // Initializing production silver:compiler:definition:core:aspectRHSElemNil
    PaspectRHSElemNil.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PaspectRHSElemNil.prodleton);
    
    // Initializing production silver:compiler:definition:core:attributeDclInh
    PattributeDclInh.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PattributeDclInh.prodleton);
    
    // Initializing production silver:compiler:definition:core:attributeDclSyn
    PattributeDclSyn.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PattributeDclSyn.prodleton);
    
    // Initializing production silver:compiler:definition:core:attributeDef
    PattributeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PattributeDef.prodleton);
    
    // Initializing production silver:compiler:definition:core:attributionDcl
    PattributionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PattributionDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:baseExpr
    PbaseExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PbaseExpr.prodleton);
    
    // Initializing production silver:compiler:definition:core:concreteDefLHS
    PconcreteDefLHS.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconcreteDefLHS.prodleton);
    
    // Initializing production silver:compiler:definition:core:consAGDcls
    PconsAGDcls.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsAGDcls.prodleton);
    
    // Initializing production silver:compiler:definition:core:consGrammar
    PconsGrammar.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsGrammar.prodleton);
    
    // Initializing production silver:compiler:definition:core:consInstanceBody
    PconsInstanceBody.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsInstanceBody.prodleton);
    
    // Initializing production silver:compiler:definition:core:constraintClassBodyItem
    PconstraintClassBodyItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconstraintClassBodyItem.prodleton);
    
    // Initializing production silver:compiler:definition:core:customLookup
    PcustomLookup.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcustomLookup.prodleton);
    
    // Initializing production silver:compiler:definition:core:dataNTQualifier
    PdataNTQualifier.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdataNTQualifier.prodleton);
    
    // Initializing production silver:compiler:definition:core:decorateExprWith
    PdecorateExprWith.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdecorateExprWith.prodleton);
    
    // Initializing production silver:compiler:definition:core:defaultAttributionDcl
    PdefaultAttributionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdefaultAttributionDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:defaultConstraintClassBodyItem
    PdefaultConstraintClassBodyItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdefaultConstraintClassBodyItem.prodleton);
    
    // Initializing production silver:compiler:definition:core:defsAGDcl
    PdefsAGDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdefsAGDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:emptyAGDcl
    PemptyAGDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PemptyAGDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:emptyAppExprs
    PemptyAppExprs.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PemptyAppExprs.prodleton);
    
    // Initializing production silver:compiler:definition:core:eqOp
    PeqOp.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PeqOp.prodleton);
    
    // Initializing production silver:compiler:definition:core:errorAGDcl
    PerrorAGDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorAGDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:errorAttributeDef
    PerrorAttributeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorAttributeDef.prodleton);
    
    // Initializing production silver:compiler:definition:core:errorAttributionDcl
    PerrorAttributionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorAttributionDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:errorDefLHS
    PerrorDefLHS.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorDefLHS.prodleton);
    
    // Initializing production silver:compiler:definition:core:errorExpr
    PerrorExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorExpr.prodleton);
    
    // Initializing production silver:compiler:definition:core:errorLookup
    PerrorLookup.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorLookup.prodleton);
    
    // Initializing production silver:compiler:definition:core:errorProductionStmt
    PerrorProductionStmt.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorProductionStmt.prodleton);
    
    // Initializing production silver:compiler:definition:core:errorTransAttrDefLHS
    PerrorTransAttrDefLHS.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorTransAttrDefLHS.prodleton);
    
    // Initializing production silver:compiler:definition:core:errorValueDef
    PerrorValueDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorValueDef.prodleton);
    
    // Initializing production silver:compiler:definition:core:exprInh
    PexprInh.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PexprInh.prodleton);
    
    // Initializing production silver:compiler:definition:core:exprInhsCons
    PexprInhsCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PexprInhsCons.prodleton);
    
    // Initializing production silver:compiler:definition:core:exprInhsEmpty
    PexprInhsEmpty.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PexprInhsEmpty.prodleton);
    
    // Initializing production silver:compiler:definition:core:exprLhsExpr
    PexprLhsExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PexprLhsExpr.prodleton);
    
    // Initializing production silver:compiler:definition:core:exprsCons
    PexprsCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PexprsCons.prodleton);
    
    // Initializing production silver:compiler:definition:core:exprsEmpty
    PexprsEmpty.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PexprsEmpty.prodleton);
    
    // Initializing production silver:compiler:definition:core:exprsSingle
    PexprsSingle.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PexprsSingle.prodleton);
    
    // Initializing production silver:compiler:definition:core:falseConst
    PfalseConst.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfalseConst.prodleton);
    
    // Initializing production silver:compiler:definition:core:floatConst
    PfloatConst.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfloatConst.prodleton);
    
    // Initializing production silver:compiler:definition:core:functionDcl
    PfunctionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctionDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:functionLHS
    PfunctionLHS.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctionLHS.prodleton);
    
    // Initializing production silver:compiler:definition:core:functionReference
    PfunctionReference.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctionReference.prodleton);
    
    // Initializing production silver:compiler:definition:core:functionSignatureNoCL
    PfunctionSignatureNoCL.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctionSignatureNoCL.prodleton);
    
    // Initializing production silver:compiler:definition:core:globalExprContext
    PglobalExprContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PglobalExprContext.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionContext
    PproductionContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionContext.prodleton);
    
    // Initializing production silver:compiler:definition:core:functionContext
    PfunctionContext.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunctionContext.prodleton);
    
    // Initializing production silver:compiler:definition:core:ifThenElse
    PifThenElse.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PifThenElse.prodleton);
    
    // Initializing production silver:compiler:definition:core:inhDecoratedAccessHandler
    PinhDecoratedAccessHandler.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhDecoratedAccessHandler.prodleton);
    
    // Initializing production silver:compiler:definition:core:inhUndecoratedAccessErrorHandler
    PinhUndecoratedAccessErrorHandler.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhUndecoratedAccessErrorHandler.prodleton);
    
    // Initializing production silver:compiler:definition:core:inheritedAttributeDef
    PinheritedAttributeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinheritedAttributeDef.prodleton);
    
    // Initializing production silver:compiler:definition:core:instanceBodyItem
    PinstanceBodyItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinstanceBodyItem.prodleton);
    
    // Initializing production silver:compiler:definition:core:intConst
    PintConst.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PintConst.prodleton);
    
    // Initializing production silver:compiler:definition:core:moduleExportedDefs
    PmoduleExportedDefs.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmoduleExportedDefs.prodleton);
    
    // Initializing production silver:compiler:definition:core:nameIdLower
    PnameIdLower.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnameIdLower.prodleton);
    
    // Initializing production silver:compiler:definition:core:nameListCons
    PnameListCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnameListCons.prodleton);
    
    // Initializing production silver:compiler:definition:core:nameListOne
    PnameListOne.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnameListOne.prodleton);
    
    // Initializing production silver:compiler:definition:core:nilAGDcls
    PnilAGDcls.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilAGDcls.prodleton);
    // Initializing production silver:compiler:definition:core:consClassBody
    PconsClassBody.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsClassBody.prodleton);
    // Initializing production silver:compiler:definition:core:nilClassBody
    PnilClassBody.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilClassBody.prodleton);
    // Initializing production silver:compiler:definition:core:noGrammarDcl
    PnoGrammarDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnoGrammarDcl.prodleton);
    // Initializing production silver:compiler:definition:core:nilModuleStmts
    PnilModuleStmts.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilModuleStmts.prodleton);
    // Initializing production silver:compiler:definition:core:nilImportStmts
    PnilImportStmts.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilImportStmts.prodleton);
    
    // Initializing production silver:compiler:definition:core:nilGrammar
    PnilGrammar.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilGrammar.prodleton);
    
    // Initializing production silver:compiler:definition:core:nilInstanceBody
    PnilInstanceBody.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilInstanceBody.prodleton);
    
    // Initializing production silver:compiler:definition:core:nilNTQualifier
    PnilNTQualifier.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilNTQualifier.prodleton);
    
    // Initializing production silver:compiler:definition:core:nonterminalDcl
    PnonterminalDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnonterminalDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:nonterminalModifiersNone
    PnonterminalModifiersNone.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnonterminalModifiersNone.prodleton);
    
    // Initializing production silver:compiler:definition:core:oneAnnoAppExprs
    PoneAnnoAppExprs.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoneAnnoAppExprs.prodleton);
    
    // Initializing production silver:compiler:definition:core:oneAppExprs
    PoneAppExprs.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoneAppExprs.prodleton);
    
    // Initializing production silver:compiler:definition:core:or
    Por.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Por.prodleton);
    
    // Initializing production silver:compiler:definition:core:plusPlus
    PplusPlus.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PplusPlus.prodleton);
    
    // Initializing production silver:compiler:definition:core:presentAppExpr
    PpresentAppExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpresentAppExpr.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionBody
    PproductionBody.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionBody.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionDcl
    PproductionDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionDcl.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionLHS
    PproductionLHS.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionLHS.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionRHSCons
    PproductionRHSCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionRHSCons.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionRHSElem
    PproductionRHSElem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionRHSElem.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionRHSElemType
    PproductionRHSElemType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionRHSElemType.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionRHSNil
    PproductionRHSNil.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionRHSNil.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionSignatureNoCL
    PproductionSignatureNoCL.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionSignatureNoCL.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionStmtAppend
    PproductionStmtAppend.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionStmtAppend.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionStmtsNil
    PproductionStmtsNil.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionStmtsNil.prodleton);
    
    // Initializing production silver:compiler:definition:core:productionStmtsSnoc
    PproductionStmtsSnoc.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionStmtsSnoc.prodleton);
    
    // Initializing production silver:compiler:definition:core:qNameAttrOccur
    PqNameAttrOccur.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PqNameAttrOccur.prodleton);
    
    // Initializing production silver:compiler:definition:core:qNameCons
    PqNameCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PqNameCons.prodleton);
    
    // Initializing production silver:compiler:definition:core:qNameId
    PqNameId.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PqNameId.prodleton);
    
    // Initializing production silver:compiler:definition:core:qNameTypeCons
    PqNameTypeCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PqNameTypeCons.prodleton);
    
    // Initializing production silver:compiler:definition:core:qNameTypeId
    PqNameTypeId.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PqNameTypeId.prodleton);
    
    // Initializing production silver:compiler:definition:core:returnDef
    PreturnDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PreturnDef.prodleton);
    
    // Initializing production silver:compiler:definition:core:root
    Proot.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Proot.prodleton);
    
    // Initializing production silver:compiler:definition:core:snocAnnoAppExprs
    PsnocAnnoAppExprs.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsnocAnnoAppExprs.prodleton);
    
    // Initializing production silver:compiler:definition:core:snocAppExprs
    PsnocAppExprs.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsnocAppExprs.prodleton);
    
    // Initializing production silver:compiler:definition:core:stringConst
    PstringConst.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstringConst.prodleton);
    
    // Initializing production silver:compiler:definition:core:synDataAccessHandler
    PsynDataAccessHandler.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynDataAccessHandler.prodleton);
    
    // Initializing production silver:compiler:definition:core:synDecoratedAccessHandler
    PsynDecoratedAccessHandler.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynDecoratedAccessHandler.prodleton);
    
    // Initializing production silver:compiler:definition:core:synthesizedAttributeDef
    PsynthesizedAttributeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynthesizedAttributeDef.prodleton);
    
    // Initializing production silver:compiler:definition:core:transAttrDefLHS
    PtransAttrDefLHS.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtransAttrDefLHS.prodleton);
    
    // Initializing production silver:compiler:definition:core:transInhAttributeDef
    PtransInhAttributeDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtransInhAttributeDef.prodleton);
    
    // Initializing production silver:compiler:definition:core:trueConst
    PtrueConst.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtrueConst.prodleton);
    
    // Initializing production silver:compiler:definition:core:typeClassDcl
    PtypeClassDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtypeClassDcl.prodleton);
    // Initializing production silver:compiler:definition:core:instanceDcl
    PinstanceDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinstanceDcl.prodleton);
    
    // exprs: the decorated argument expressions of an application, left to right. A present argument
    // gives its expression.
    PpresentAppExpr.synthesizedAttributes[silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new common.ConsCell(context.childDecoratedLazy(PpresentAppExpr.i_e), common.ConsCell.nil);
      }
    };
    // No arguments give no expressions.
    PemptyAppExprs.synthesizedAttributes[silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    // One argument gives the expressions of that argument.
    PoneAppExprs.synthesizedAttributes[silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(PoneAppExprs.i_e).synthesized(silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr);
      }
    };
    // The expressions of the earlier arguments come first, then those of the last one.
    PsnocAppExprs.synthesizedAttributes[silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PsnocAppExprs.i_es, silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(PsnocAppExprs.i_e, silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr)}, null);
      }
    };
    // Copies of the statements' context: a body hands its statements, and a list and a pair of
    // statements each part, the declaration's environment, frame, grammar, settings, compiled
    // grammars, origin rules, flow environment and substitutions unchanged.
    PproductionBody.childInheritedAttributes[PproductionBody.i_stmts][silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody);
      }
    };
    PproductionBody.childInheritedAttributes[PproductionBody.i_stmts][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody);
      }
    };
    PproductionBody.childInheritedAttributes[PproductionBody.i_stmts][silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionBody);
      }
    };
    PproductionBody.childInheritedAttributes[PproductionBody.i_stmts][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody);
      }
    };
    PproductionBody.childInheritedAttributes[PproductionBody.i_stmts][silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody);
      }
    };
    PproductionBody.childInheritedAttributes[PproductionBody.i_stmts][silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody);
      }
    };
    PproductionBody.childInheritedAttributes[PproductionBody.i_stmts][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody);
      }
    };
    PproductionBody.childInheritedAttributes[PproductionBody.i_stmts][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody);
      }
    };
    PproductionBody.childInheritedAttributes[PproductionBody.i_stmts][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionBody);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_h][silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_h][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_h][silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_h][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_h][silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_h][silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_h][silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_h][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_h][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_t][silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_t][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_t][silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_t][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_t][silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_t][silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_t][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_t][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtsSnoc.childInheritedAttributes[PproductionStmtsSnoc.i_t][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmts);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_h][silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_h][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_h][silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_h][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_h][silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_h][silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_h][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_h][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_h][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_t][silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_t][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_t][silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_t][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_t][silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_t][silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_t][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_t][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PproductionStmtAppend.childInheritedAttributes[PproductionStmtAppend.i_t][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // Defaults for nonterminal silver:compiler:definition:core:ProductionStmt: a statement that
    // says otherwise declares nothing, neither in the grammar nor in its body, and gives no
    // forward.
    NProductionStmt.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    NProductionStmt.defaultSynthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    NProductionStmt.defaultSynthesizedAttributes[silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    // Initializing terminal Local_kwd
    RTTIManager.registerTerminal(TLocal_kwd.terminalton);
    // Initializing terminal Terminal_kwd
    RTTIManager.registerTerminal(TTerminal_kwd.terminalton);
    // Initializing production silver:compiler:definition:core:localAttributeDcl
    PlocalAttributeDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalAttributeDcl.prodleton);
    // Initializing production silver:compiler:definition:core:valueEq
    PvalueEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PvalueEq.prodleton);
    // Initializing production silver:compiler:definition:core:terminalConstructor
    PterminalConstructor.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PterminalConstructor.prodleton);
    // Aspect equations for prod silver:compiler:definition:core:typeClassDcl: its body's members are
    // in the declaration's grammar, with its compiled grammars and configuration.
    PtypeClassDcl.childInheritedAttributes[6][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    PtypeClassDcl.childInheritedAttributes[6][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    PtypeClassDcl.childInheritedAttributes[6][silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // Aspect equations for the constraint lists of typeClassDcl, constraintClassBodyItem and
    // defaultConstraintClassBodyItem: their constraints are in the grammar of the declaration.
    PtypeClassDcl.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    PconstraintClassBodyItem.childInheritedAttributes[PconstraintClassBodyItem.i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };
    PdefaultConstraintClassBodyItem.childInheritedAttributes[PdefaultConstraintClassBodyItem.i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };
    // Aspect equations for prod silver:compiler:definition:core:consInstanceBody: the class, the
    // instance type, the frame contexts, the grammar and the compiled grammars reach every item.
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_h][silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_h][silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_h][silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_h][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_h][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_t][silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_t][silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_t][silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_t][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    PconsInstanceBody.childInheritedAttributes[PconsInstanceBody.i_t][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    // Aspect equations for the member definitions of instanceBodyItem and
    // defaultConstraintClassBodyItem: the expression is in the grammar of its declaration, with its
    // compiled grammars and, in a class, its configuration.
    PinstanceBodyItem.childInheritedAttributes[PinstanceBodyItem.i_e][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem);
      }
    };
    PinstanceBodyItem.childInheritedAttributes[PinstanceBodyItem.i_e][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem);
      }
    };
    PdefaultConstraintClassBodyItem.childInheritedAttributes[PdefaultConstraintClassBodyItem.i_e][silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };
    PdefaultConstraintClassBodyItem.childInheritedAttributes[PdefaultConstraintClassBodyItem.i_e][silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };
    PdefaultConstraintClassBodyItem.childInheritedAttributes[PdefaultConstraintClassBodyItem.i_e][silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem);
      }
    };

    // Equations of attributionDispatcher on the plain attribute declarations of
    // silver:compiler:definition:env: an occurrence of a plain inherited or synthesized attribute is
    // the default occurrence declaration, its location left open for the caller.
    silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    // An occurrence of an annotation is the default occurrence declaration too; it declares the
    // annotation's instance on the nonterminal.
    silver.compiler.definition.env.PannoDcl.synthesizedAttributes[silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    // Equations of attrDefDispatcher on the same declarations: an equation for a plain synthesized
    // or inherited attribute is the ordinary equation of its kind, its location left open.
    silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PinheritedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    // Access handlers of the same declarations: a synthesized attribute is accessed on a decorated
    // value, on an undecorated one by decorating it first, and on a value of a data nonterminal; an
    // inherited attribute only on a decorated value. Their locations are left open.
    silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null)});
      }
    };
    silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PsynDataAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PinhUndecoratedAccessErrorHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PinhUndecoratedAccessErrorHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
  }
}
