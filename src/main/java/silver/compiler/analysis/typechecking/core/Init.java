/*
 * Adds type checking by substitution to a grammar's runtime tables: static fields claim attribute
 * slot indices when the class loads, some of them from another grammar's counters, and three
 * phases fill and register those slots, each phase running once and calling the same five
 * dependencies in the same order. init writes the attribute names into occurrence arrays, then
 * installs lazy equations on productions of silver:compiler:definition:core. In every equation the
 * down substitution enters the first child, each child's up substitution becomes the next child's
 * down one, and the parent's up substitution composes the last of these with new unifications; the
 * final substitution reaches every child unchanged, and error pieces judge types under it.
 */
package silver.compiler.analysis.typechecking.core;

import common.DecoratedNode;
import common.OriginContext;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * The grammar silver:compiler:analysis:typechecking:core: the substitutions threaded through
 * expressions and statements, and the checks made on types. This class numbers the attribute slots
 * of its nonterminals and productions, and its three phases fill their tables and register them.
 */
public class Init {
  /**
   * Shared by every caller of initAllStatics for as long as the class stays loaded. Nothing resets
   * it, so once it is set, later calls return at once.
   */
  private static boolean preInit = false;
  /**
   * A call to this static method first loads and initializes Init, which runs the static field
   * initializers below in textual order. The slot indices are therefore fixed, and the counters of
   * the other grammar already advanced, before this body runs. The body itself only reaches the
   * dependencies; it writes no table of its own.
   */
  public static void initAllStatics()
  {
    // The flag is set before any dependency is initialized, so a cycle of grammars that call back
    // into this method returns at once instead of recursing forever.
    if (preInit) return;
    // Because the flag is set before the calls, an exception thrown by a dependency leaves it
    // true, and a later call will not retry the dependencies that were not reached.
    preInit = true;
    // Dependencies are initialized first and in this fixed order, so their attribute counters and
    // tables exist before this grammar adds to them. The same order is repeated in init and
    // postInit.
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    // silver:compiler:definition:core owns the Expr, ProductionStmt, AppExprs and AppExpr counters
    // and the production tables that the other two phases of this class write into.
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    // The type grammar provides PperformSubstitution, Punify, PcomposeSubst, PprettyType and
    // PboolType, which the equations installed by init invoke, and the attributes read from their
    // results: failure, inputTypes, isError and typerep.
    silver.compiler.definition.type.Init.initAllStatics();
  }
  /**
   * Kept apart from preInit, so running initAllStatics does not mark this phase as done; each
   * phase has its own once-only flag.
   */
  private static boolean init = false;
  /**
   * Order inside this method: first the names of this grammar's slots, then every dependency's
   * init, then the equations. Because the equations come last, each null test on an errors slot
   * below finds any collection a dependency's init has already placed there, and this grammar's
   * piece is added to that collection instead of replacing it.
   */
  public static void init()
  {
    // This is guarded the same way as initAllStatics. A second call, including one reached through
    // a dependency cycle, does nothing.
    if (init) return;
    // As with preInit, an exception later in this method leaves the flag set, so a retry would not
    // install the equations that follow a failing dependency.
    init = true;
    // This runs before the dependencies' init. It only fills name and local-inherited slots at
    // indices that were already fixed when this class loaded.
    setupInheritedAttributes();
    // The dependency inits run in the same order as in initAllStatics and postInit.
    silver.core.Init.init();
    silver.langutil.Init.init();
    // This must return before initProductionAttributeDefinitions runs, because the equations
    // written below index the tables of this grammar's productions, such as PeqOp and
    // PapplicationExpr.
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    // Attribute definitions are installed last, after every dependency's init.
    initProductionAttributeDefinitions();
  }
  
  /**
   * Like the other two flags, set once and never cleared.
   */
  private static boolean postInit = false;
  /**
   * This phase only records which attribute name occurs on which nonterminal at which index; it
   * adds no equations. The index fields it passes are fixed as soon as the class is initialized,
   * so the numbers are known here whether or not init has run.
   */
  public static void postInit()
  {
    // Runs once. Occurrence registration below happens only after every dependency has finished
    // its own postInit.
    if (postInit) return;
    // Set before the dependency calls, so a postInit cycle through a dependency ends here.
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    // Every dependency's postInit has returned by the time the first registration below runs.
    silver.compiler.definition.type.Init.postInit();
    
    // These registrations tie each attribute name to the slot index chosen below, so reflective
    // lookups by name reach the same slot as the generated code.
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    // typeerror, leftpp and rightpp are registered only on TypeCheck; none of the other
    // nonterminals in this list carries them.
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:typeerror", silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:leftpp", silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:rightpp", silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    // Expr carries all three substitution attributes: the two inherited ones in its inherited
    // numbering and upSubst in its synthesized numbering, so two indices passed for the same
    // nonterminal may hold the same number and still name different slots.
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    // ProductionStmt receives only downSubst and finalSubst; the statement equations in init read
    // these two, and a statement is never asked for an upSubst.
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    // AppExprs and AppExpr carry all three, so the substitution can run along an argument list and
    // come back out of it to the application.
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
  }
  
  // Attribute counters per nonterminal and production
  public static int count_inh__ON__TypeCheck = 0;
  /**
   * The counters must stay declared above the index fields. Static initializers run in textual
   * order, so a "= 0" initializer placed after the increments would reset a count to 0 after the
   * slots had been handed out.
   */
  public static int count_syn__ON__TypeCheck = 0;
  /**
   * Advanced once, by the checkDecorable local at the end of the index fields: starting from 0,
   * that local takes slot 0 and leaves the counter at 1.
   */
  public static int count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable = 0;
  /**
   * Nothing in this class increments this counter, so no local slot of checkNonterminal is
   * numbered here.
   */
  public static int count_local__ON__silver_compiler_analysis_typechecking_core_checkNonterminal = 0;

  // Attribute indices
  /**
   * Occurrences on silver:compiler:analysis:typechecking:core:TypeCheck. Synthesized and inherited
   * attributes are numbered separately.
   */
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
  /**
   * Post-increment hands out the counter's current value and then adds one. With both TypeCheck
   * counters at 0, downSubst takes inherited slot 0, this takes inherited slot 1, and
   * count_inh__ON__TypeCheck ends at 2.
   */
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
  /**
   * Synthesized slots count from their own counter: upSubst 0, typeerror 1, leftpp 2, rightpp 3,
   * which leaves count_syn__ON__TypeCheck at 4. Reordering these lines renumbers the slots, but
   * setupInheritedAttributes and postInit use the fields, not literal numbers, so they follow
   * along.
   */
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  /**
   * Occurrences on silver:compiler:definition:core:Expr, a nonterminal of another grammar: these
   * slots come from that grammar's counters, so their values depend on how many attributes were
   * numbered before this class loaded.
   */
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  /**
   * Reading another class's static counter initializes that class first. If it had already
   * numbered n inherited attributes on Expr, downSubst above got n and this one gets n+1, leaving
   * that counter at n+2.
   */
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  /**
   * upSubst comes from Expr's synthesized counter, which is separate from the inherited one, so
   * its value may equal one of the two above without the slots clashing.
   */
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  /**
   * Occurrences on silver:compiler:definition:core:ProductionStmt, a nonterminal of another
   * grammar: these slots come from that grammar's counters, so their values depend on how many
   * attributes were numbered before this class loaded.
   */
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
  /**
   * No upSubst slot is taken for statements; only the inherited counter of ProductionStmt
   * advances, by two.
   */
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
  /**
   * Occurrences on silver:compiler:definition:core:AppExprs and AppExpr, nonterminals of another
   * grammar: the substitution is threaded through the arguments of an application, left to right.
   */
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_inh__ON__AppExprs++;
  /**
   * AppExprs and AppExpr are numbered from their own counters in the same pattern as Expr: two
   * inherited slots, then one synthesized slot.
   */
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_inh__ON__AppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_syn__ON__AppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_inh__ON__AppExpr++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_inh__ON__AppExpr++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_syn__ON__AppExpr++;
  /**
   * The one local attribute this class numbers, on the production checkDecorable;
   * setupInheritedAttributes gives it an array for inherited equations and a name under this
   * index.
   */
  public static final int silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable = count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable++;

  /**
   * Evaluation with no enclosing tree is rooted at the shared top node.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Writes array cells at indices already fixed at class load and creates no equations. An index
   * beyond an array's length would throw ArrayIndexOutOfBoundsException, so the arrays of
   * NTypeCheck and of the other nonterminals must already be long enough for the counts reached
   * above.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_syn and occurs_inh for silver:compiler:analysis:typechecking:core:TypeCheck
    NTypeCheck.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:downSubst";
    // Names go into the inherited array under inherited indices and into the synthesized array
    // under synthesized ones; a name written with an index from the other numbering would label
    // the wrong slot.
    NTypeCheck.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:upSubst";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:typeerror";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:leftpp";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:rightpp";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:Expr
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:downSubst";
    // These cells belong to NExpr, a class of another grammar. The same arrays also hold names
    // written by other grammars at their own indices, so each grammar's names land in distinct
    // cells only as long as every grammar takes its index from the shared counter.
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:upSubst";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:ProductionStmt
    silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:downSubst";
    // Only the two inherited names are written for statements, matching the two slots numbered for
    // ProductionStmt.
    silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:finalSubst";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AppExprs
    silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:analysis:typechecking:core:downSubst";
    // The AppExprs names go into NAppExprs' arrays under the indices drawn from AppExprs'
    // counters, never under those of Expr.
    silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NAppExprs.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:analysis:typechecking:core:upSubst";
    
    // Initializing occurs_syn and occurs_inh for silver:compiler:definition:core:AppExpr
    silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:analysis:typechecking:core:downSubst";
    silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:analysis:typechecking:core:finalSubst";
    // After this, each of the four nonterminals of the other grammar has a name in every slot this
    // class numbered for it.
    silver.compiler.definition.core.NAppExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:analysis:typechecking:core:upSubst";
    
    // Initializing occurs_local for silver:compiler:analysis:typechecking:core:checkDecorable
    PcheckDecorable.localInheritedAttributes[silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    // The local gets its own table of inherited equations, sized by NType.num_inh_attrs as read at
    // this moment, so that table is indexed like the inherited attributes of Type. The name stored
    // beside it joins the production's full name, the word local and the local's own full name.
    PcheckDecorable.occurs_local[silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = "silver:compiler:analysis:typechecking:core:checkDecorable:local:silver:compiler:analysis:typechecking:core:Checking_sv_62_2_refined";
    
  }
  
  /**
   * Installs every equation of this grammar. Each entry is a Lazy whose eval receives the
   * decorated node of the production that owns the table, so context.inherited reads that
   * production's own inherited attributes and context.childDecorated reaches its children; nothing
   * is evaluated here, only stored.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing nonterminal silver:compiler:analysis:typechecking:core:TypeCheck
    RTTIManager.registerNonterminal(NTypeCheck.nonterminalton);
    
    // Initializing production silver:compiler:analysis:typechecking:core:checkDecorable
    PcheckDecorable.initProductionAttributeDefinitions();
    // Registration follows the production's own equation setup, and checkNonterminal below is
    // handled in the same order.
    RTTIManager.registerProduction(PcheckDecorable.prodleton);
    
    // Initializing production silver:compiler:analysis:typechecking:core:checkNonterminal
    PcheckNonterminal.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcheckNonterminal.prodleton);
    
    // Type checking of attribute equations: the expression starts from the statement's substitution,
    // and, under the final substitution, its type must be the type of the attribute.
    silver.compiler.definition.core.PsynthesizedAttributeDef.childInheritedAttributes[silver.compiler.definition.core.PsynthesizedAttributeDef.i_e][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The assigned expression starts from the statement's downSubst. ProductionStmt has no
        // upSubst slot, so whatever the expression learns is not handed back to the statement.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    silver.compiler.definition.core.PsynthesizedAttributeDef.childInheritedAttributes[silver.compiler.definition.core.PsynthesizedAttributeDef.i_e][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The final substitution is passed down as it is, so the expression's own error pieces
        // judge its types under the same substitution the statement uses.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The collection is created only when the slot is empty. An existing CAerrors is kept, so
    // pieces that other grammars added for the same slot remain, and this piece joins them.
    if(silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // The new collection is given the index of the slot it is stored in.
      silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final Object finalSubst = context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
        // Expected type: the attribute occurrence child's typerep with finalSubst applied.
        // childAsIs is cast straight to DecoratedNode, so this child must already be stored
        // decorated; any other value would throw ClassCastException.
        final Object expected = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), ((DecoratedNode) context.childAsIs(silver.compiler.definition.core.PsynthesizedAttributeDef.i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), finalSubst);
        // Actual type: the decorated expression child's typerep under the same finalSubst, so both
        // sides are compared after every binding made anywhere under that substitution.
        final Object actual = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PsynthesizedAttributeDef.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
        // The unifier's result is decorated with no inherited attributes and only its failure flag
        // is read. On success the piece contributes the empty list, and the bindings that
        // unification produced are not kept.
        if (!((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), expected, actual).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
          return common.ConsCell.nil;
        }
        // On failure one error is built at the location of the term this node decorates. With an
        // attribute x and types that PprettyType renders as Integer and String, the message reads:
        // Attribute 'x' has type Integer but the expression being assigned to it has type String.
        return new common.ConsCell(new silver.langutil.Perr(false, ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(), new common.StringCatter("Attribute '" + ((DecoratedNode) context.childAsIs(silver.compiler.definition.core.PsynthesizedAttributeDef.i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur) + "' has type " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), expected) + " but the expression being assigned to it has type " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), actual))), common.ConsCell.nil);
      }
    });
    // Same wiring as for a synthesized attribute definition: the down and final substitutions pass
    // unchanged into the expression child i_e.
    silver.compiler.definition.core.PinheritedAttributeDef.childInheritedAttributes[silver.compiler.definition.core.PinheritedAttributeDef.i_e][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    silver.compiler.definition.core.PinheritedAttributeDef.childInheritedAttributes[silver.compiler.definition.core.PinheritedAttributeDef.i_e][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // This is PinheritedAttributeDef's own table, so it needs its own null test and its own
    // collection, apart from the one created for synthesized definitions.
    if(silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final Object finalSubst = context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
        final Object expected = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), ((DecoratedNode) context.childAsIs(silver.compiler.definition.core.PinheritedAttributeDef.i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), finalSubst);
        final Object actual = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PinheritedAttributeDef.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
        // The test and the early return on success are the same as for synthesized definitions,
        // with the children taken from PinheritedAttributeDef's indices.
        if (!((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), expected, actual).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
          return common.ConsCell.nil;
        }
        // The message text is the same as in the synthesized case, so an error does not say which
        // of the two kinds of equation it came from.
        return new common.ConsCell(new silver.langutil.Perr(false, ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(), new common.StringCatter("Attribute '" + ((DecoratedNode) context.childAsIs(silver.compiler.definition.core.PinheritedAttributeDef.i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur) + "' has type " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), expected) + " but the expression being assigned to it has type " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), actual))), common.ConsCell.nil);
      }
    });
    // A value equation: under the final substitution, the type of its expression must be the type
    // the name is declared with.
    silver.compiler.definition.core.PvalueEq.childInheritedAttributes[silver.compiler.definition.core.PvalueEq.i_e][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The value equation's expression starts from the statement's downSubst, as for attribute
        // definitions.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    silver.compiler.definition.core.PvalueEq.childInheritedAttributes[silver.compiler.definition.core.PvalueEq.i_e][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // finalSubst passes through to the expression unchanged.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // Same lazy creation of PvalueEq's errors collection as for the two attribute definitions.
    if(silver.compiler.definition.core.PvalueEq.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      silver.compiler.definition.core.PvalueEq.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PvalueEq.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final Object finalSubst = context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
        // Expected type comes from the value's lookup: the QName child's lookupValue, then its
        // typeScheme, decorated with no inherited attributes, then the typerep of that PolyType,
        // with finalSubst applied last. Each cast assumes the attribute holds that kind of value;
        // any other kind throws ClassCastException.
        final Object expected = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), ((common.Decorable) ((DecoratedNode) context.childDecorated(silver.compiler.definition.core.PvalueEq.i_val).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), finalSubst);
        final Object actual = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PvalueEq.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
        // Success of the unification means no error, and the piece returns the empty list.
        if (!((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), expected, actual).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
          return common.ConsCell.nil;
        }
        // The message names the value through the QName child's name attribute, for example: Value
        // 'v' has type Integer but the expression being assigned to it has type String, when the
        // types render that way.
        return new common.ConsCell(new silver.langutil.Perr(false, ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(), new common.StringCatter("Value '" + context.childDecorated(silver.compiler.definition.core.PvalueEq.i_val).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName) + "' has type " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), expected) + " but the expression being assigned to it has type " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), actual))), common.ConsCell.nil);
      }
    });
    // Type checking of the operators: the substitution runs through the operands left to right, then
    // the operands' types are unified with the types the operator needs; under the final
    // substitution an operand of another type is reported.
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[silver.compiler.definition.core.PeqOp.i_e1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The left operand gets the operator's own downSubst, so it sees every binding made before
        // this expression was reached.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[silver.compiler.definition.core.PeqOp.i_e1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Both operands receive the same finalSubst; only downSubst is chained between them.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[silver.compiler.definition.core.PeqOp.i_e2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The right operand starts from what the left operand learned. Giving it the operator's
        // downSubst instead would drop the left operand's bindings while checking the right.
        return context.childDecorated(silver.compiler.definition.core.PeqOp.i_e1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[silver.compiler.definition.core.PeqOp.i_e2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PeqOp.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // upSubst = compose(S2, unify(t1 under S2, t2 under S2)), where S2 is the right operand's
        // upSubst. Both types are substituted with S2 before unifying, so bindings made while
        // checking either operand are visible: if e1 has a type variable a left unbound by S2 and
        // e2 has type Integer, the unifier is asked to equate a with Integer and its result is
        // composed after S2.
        return silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PeqOp.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PeqOp.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecorated(silver.compiler.definition.core.PeqOp.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PeqOp.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecorated(silver.compiler.definition.core.PeqOp.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr))));
      }
    };
    // Same lazy creation of the errors collection, here on PeqOp's table and for Expr's errors
    // slot.
    if(silver.compiler.definition.core.PeqOp.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PeqOp.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PeqOp.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Errors are judged under finalSubst rather than under this node's upSubst, so bindings
        // made anywhere the final substitution covers can decide whether == is reported.
        final Object finalSubst = context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
        // The location is computed once, before it is known whether any error will be built.
        final Object loc = ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        final java.util.List<Object> errs = new java.util.ArrayList<Object>();
        {
          final Object t1 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PeqOp.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          final Object t2 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PeqOp.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          // The error is built only when unification fails; the bindings of a successful
          // unification are discarded.
          if (((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), t1, t2).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
            final String pp1 = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), t1).toString();
            final String pp2 = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), t2).toString();
            // With operands rendered as Integer and String the message reads: Operands to == must
            // be the same type. Instead they are Integer and String.
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("Operands to == must be the same type. Instead they are " + pp1 + " and " + pp2)));
          }
        }
        // Holds zero or one error, returned as a ConsCell.
        return common.ConsCell.fromList(errs);
      }
    });
    silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The && operator threads the substitution exactly as == does, starting at its left
        // operand.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Same chaining as for ==: the right operand starts from the left operand's upSubst.
        return context.childDecorated(silver.compiler.definition.core.Pand.i_e1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Pand.childInheritedAttributes[silver.compiler.definition.core.Pand.i_e2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Pand.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // First step: s = compose(S2, unify(t1 under S2, Boolean under S2)), with S2 the right
        // operand's upSubst. A new PboolType is built for each use in this equation.
        final Object s = silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Pand.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Pand.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecorated(silver.compiler.definition.core.Pand.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), context.childDecorated(silver.compiler.definition.core.Pand.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr))));
        // The second step unifies the right operand's type with Boolean under s, not under S2, so
        // a binding made by the first step is visible: if both operands have type variable a and
        // the first step binds a to Boolean, the second compares Boolean with Boolean.
        return silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), s, silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Pand.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), s)));
      }
    };
    if(silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Two independent checks follow, and both always run, so one && node can report zero, one
        // or two errors.
        final Object finalSubst = context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
        // Shared by both errors, so each one points at the whole && expression rather than at an
        // operand.
        final Object loc = ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        final java.util.List<Object> errs = new java.util.ArrayList<Object>();
        {
          final Object t1 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Pand.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          final Object t2 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), finalSubst);
          // The first operand's type under finalSubst is compared with Boolean under finalSubst;
          // only a failed unification leads to an error.
          if (((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), t1, t2).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
            final String pp1 = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), t1).toString();
            // The message shows only the operand's type, for example: First operand to && must be
            // type Boolean. Got instead type String, when the type renders as String.
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("First operand to && must be type Boolean. Got instead type " + pp1)));
          }
        }
        {
          // The second check repeats the first with i_e2 in place of i_e1 and its own message.
          final Object t1 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Pand.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          final Object t2 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), finalSubst);
          if (((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), t1, t2).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
            final String pp1 = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), t1).toString();
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("Second operand to && must be type Boolean. Got instead type " + pp1)));
          }
        }
        // The errors keep their order: the first operand's error, if any, comes before the
        // second's.
        return common.ConsCell.fromList(errs);
      }
    });
    silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The || operator threads the substitution the same way as &&, starting from its own
        // downSubst at the left operand.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The right operand of || starts from the left operand's upSubst.
        return context.childDecorated(silver.compiler.definition.core.Por.i_e1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Por.childInheritedAttributes[silver.compiler.definition.core.Por.i_e2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Por.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // First step for ||: the left operand's type is unified with Boolean, both under the right
        // operand's upSubst, and the result is composed onto it.
        final Object s = silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Por.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Por.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecorated(silver.compiler.definition.core.Por.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), context.childDecorated(silver.compiler.definition.core.Por.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr))));
        // Second step: the right operand's type is unified with Boolean under s, the result of the
        // first step, so the two requirements build on each other in the same order as for &&.
        return silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), s, silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Por.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), s)));
      }
    };
    if(silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // As for &&, errors are judged under finalSubst and the two operands are checked
        // separately.
        final Object finalSubst = context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
        final Object loc = ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        final java.util.List<Object> errs = new java.util.ArrayList<Object>();
        {
          final Object t1 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Por.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          final Object t2 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), finalSubst);
          if (((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), t1, t2).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
            final String pp1 = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), t1).toString();
            // For example: First operand to || must be type Boolean. Got instead type Integer,
            // when the type renders as Integer.
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("First operand to || must be type Boolean. Got instead type " + pp1)));
          }
        }
        {
          final Object t1 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.Por.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          final Object t2 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), finalSubst);
          if (((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), t1, t2).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
            final String pp1 = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), t1).toString();
            // Only the symbol in the text tells these errors apart from the && ones; the check
            // itself is the same.
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("Second operand to || must be type Boolean. Got instead type " + pp1)));
          }
        }
        return common.ConsCell.fromList(errs);
      }
    });
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The condition starts from the if expression's downSubst.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The then branch starts from the condition's upSubst.
        return context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e3][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The else branch starts from the then branch's upSubst, so the substitution runs
        // condition, then branch, else branch.
        return context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[silver.compiler.definition.core.PifThenElse.i_e3][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // First step: the condition's type is unified with Boolean, both under S3, the else
        // branch's upSubst, which already holds everything the three children learned.
        final Object s = silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e3).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e3).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e3).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr))));
        // Second step: the then and else types are unified under s, so the condition's binding is
        // visible to it. For example, if the then branch has a type variable b and the else branch
        // has Integer, the unifier is asked to equate b with Integer.
        return silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), s, silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s)));
      }
    };
    if(silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Both checks below use finalSubst, and they do not depend on each other.
        final Object finalSubst = context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
        final Object loc = ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        final java.util.List<Object> errs = new java.util.ArrayList<Object>();
        {
          final Object t1 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          final Object t2 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.type.PboolType(false), finalSubst);
          if (((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), t1, t2).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
            final String pp1 = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), t1).toString();
            // For example: Condition of if must be Boolean, but it is Integer, when the
            // condition's type renders as Integer.
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("Condition of if must be Boolean, but it is " + pp1)));
          }
        }
        {
          // The branch check runs even when the condition check failed, so a node with a bad
          // condition and mismatched branches reports two errors.
          final Object t1 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          final Object t2 = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PifThenElse.i_e3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          if (((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), t1, t2).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
            final String pp1 = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), t1).toString();
            final String pp2 = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), t2).toString();
            // For example: Then and else branches of if must have the same type. Instead they are
            // String and Integer.
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("Then and else branches of if must have the same type. Instead they are " + pp1 + " and " + pp2)));
          }
        }
        return common.ConsCell.fromList(errs);
      }
    });
    // Type checking of application. The substitution runs through the function, then through the
    // arguments left to right; then each argument's type is unified with the input type the
    // function's type expects at its position.
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[silver.compiler.definition.core.PapplicationExpr.i_e][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The function expression starts from the application's downSubst.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[silver.compiler.definition.core.PapplicationExpr.i_e][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[silver.compiler.definition.core.PapplicationExpr.i_es][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The arguments start from the function's upSubst, so what was learned about the function
        // is visible while they are checked.
        return context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_e).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[silver.compiler.definition.core.PapplicationExpr.i_es][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The argument list gets the application's finalSubst through its own finalSubst slot, and
        // PsnocAppExprs and PoneAppExprs pass it on to each argument.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // s starts from the arguments' upSubst, which already includes the function's; each step
        // of the loop below extends it.
        Object s = context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_es).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
        // Input types are read from the function's typerep, fetched through
        // childDecoratedSynthesizedLazy, after s is applied, so bindings already in s show in the
        // inputs. The substituted type is decorated with no inherited attributes, and its
        // inputTypes must be a ConsCell.
        common.ConsCell ins = (common.ConsCell) ((common.Decorable) silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationExpr.i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
        // The argument expressions in order; each element is read below as a DecoratedNode.
        common.ConsCell args = (common.ConsCell) context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_es).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs);
        // Arguments beyond the expected inputs, or inputs left without an argument, unify nothing.
        while (!ins.nil() && !args.nil()) {
          final Object in = ins.head();
          // Each argument's typerep is taken as it stands; s is applied to it on the next line.
          final Object argType = ((DecoratedNode) args.head()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
          // Both sides are substituted with the current s before unifying, and the result is
          // composed onto s, so each step sees the bindings of earlier steps. For inputs (a, a)
          // and arguments of types Integer and String, step one relates a to Integer; if that
          // binds a, step two compares Integer with String.
          s = silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), s, silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), in, s), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), argType, s)));
          ins = ins.tail();
          args = args.tail();
        }
        // With no inputs or no arguments the loop does not run, and s is the arguments' upSubst
        // unchanged.
        return s;
      }
    };
    // An argument whose type, under the final substitution, does not unify with the input type
    // expected at its position is reported, as are arguments beyond the inputs of a function type.
    if(silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      // Same lazy creation of the errors collection, on PapplicationExpr's table.
      silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        final Object finalSubst = context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
        // The function's type is put under finalSubst and decorated once here, then reused for
        // both isError and inputTypes.
        final DecoratedNode fnType = ((common.Decorable) silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.definition.core.PapplicationExpr.i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst)).decorate(context, (Lazy[]) null);
        // When that type is an error, the piece reports nothing about the arguments; otherwise
        // every argument is checked.
        if (((Boolean) fnType.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue()) {
          return common.ConsCell.nil;
        }
        // The function is named in messages by its unparse, so an application of f gives messages
        // such as Argument 1 of function 'f' ...
        final String fn = context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
        // One location serves every error of this application.
        final Object loc = ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        final java.util.List<Object> errs = new java.util.ArrayList<Object>();
        // The inputs are read from the same decorated type that was tested for isError above.
        common.ConsCell ins = (common.ConsCell) fnType.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
        common.ConsCell args = (common.ConsCell) context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_es).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs);
        // i counts arguments from 1 for the messages and advances with args; ins advances only at
        // the end of the loop body, so a break leaves it where it was.
        for (int i = 1; !args.nil(); i++, args = args.tail()) {
          // Running out of inputs before arguments adds one Too many arguments error and stops the
          // loop: with 2 inputs and 4 arguments, arguments 1 and 2 are checked and a single error
          // covers 3 and 4. With fewer arguments than inputs the loop just ends, and no error is
          // added here.
          if (ins.nil()) {
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("Too many arguments provided to function '" + fn + "'")));
            break;
          }
          // Expected and actual are both put under finalSubst, as in the upSubst loop but with the
          // final bindings.
          final Object expected = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), ins.head(), finalSubst);
          final Object actual = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), ((DecoratedNode) args.head()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
          if (((Boolean) silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), expected, actual).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
            // For example: Argument 2 of function 'f' expected String but argument is of type
            // Integer, if PprettyType renders the types that way. Checking goes on after a
            // mismatch, so several arguments can each be reported.
            errs.add(new silver.langutil.Perr(false, loc, new common.StringCatter("Argument " + i + " of function '" + fn + "' expected " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), expected) + " but argument is of type " + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), actual))));
          }
          ins = ins.tail();
        }
        // The errors come in argument order, followed by the Too many arguments error if there is
        // one.
        return common.ConsCell.fromList(errs);
      }
    });
    // An application to no arguments: the function's substitution is the application's.
    silver.compiler.definition.core.PapplicationEmpty.childInheritedAttributes[silver.compiler.definition.core.PapplicationEmpty.i_e][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // With no arguments the function expression starts from the application's downSubst.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PapplicationEmpty.childInheritedAttributes[silver.compiler.definition.core.PapplicationEmpty.i_e][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // finalSubst passes to the function unchanged.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PapplicationEmpty.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // No arguments to thread through, so the application hands back exactly the function's
        // upSubst.
        return context.childDecorated(silver.compiler.definition.core.PapplicationEmpty.i_e).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The arguments: the substitution runs through the earlier arguments, then the last one.
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[silver.compiler.definition.core.PsnocAppExprs.i_es][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The earlier arguments start from the list's own downSubst, so they are checked before
        // the last one.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[silver.compiler.definition.core.PsnocAppExprs.i_es][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Every part of the list gets the list's finalSubst unchanged.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[silver.compiler.definition.core.PsnocAppExprs.i_e][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The last argument starts from the earlier arguments' upSubst.
        return context.childDecorated(silver.compiler.definition.core.PsnocAppExprs.i_es).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[silver.compiler.definition.core.PsnocAppExprs.i_e][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    silver.compiler.definition.core.PsnocAppExprs.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The list's upSubst is the last argument's, which already includes the earlier ones
        // through the chain. For arguments x, y, z built as snoc(snoc(one(x), y), z): x starts
        // from the function's upSubst, y from x's result, z from y's, and z's result leaves the
        // list.
        return context.childDecorated(silver.compiler.definition.core.PsnocAppExprs.i_e).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
      }
    };
    silver.compiler.definition.core.PoneAppExprs.childInheritedAttributes[silver.compiler.definition.core.PoneAppExprs.i_e][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // A one-element list passes its downSubst straight to its only argument.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    silver.compiler.definition.core.PoneAppExprs.childInheritedAttributes[silver.compiler.definition.core.PoneAppExprs.i_e][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // That argument also gets the list's finalSubst unchanged.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    silver.compiler.definition.core.PoneAppExprs.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // A one-element list returns whatever its argument learned.
        return context.childDecorated(silver.compiler.definition.core.PoneAppExprs.i_e).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
      }
    };
    silver.compiler.definition.core.PemptyAppExprs.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // An empty list learns nothing and returns the substitution it was given, unchanged.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
      }
    };
    silver.compiler.definition.core.PpresentAppExpr.childInheritedAttributes[silver.compiler.definition.core.PpresentAppExpr.i_e][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // A present argument forwards its AppExpr substitutions to the wrapped expression.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr);
      }
    };
    silver.compiler.definition.core.PpresentAppExpr.childInheritedAttributes[silver.compiler.definition.core.PpresentAppExpr.i_e][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The wrapped expression gets the argument's finalSubst unchanged.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr);
      }
    };
    silver.compiler.definition.core.PpresentAppExpr.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The argument returns the wrapped expression's upSubst, which is what PsnocAppExprs and
        // PoneAppExprs read from it.
        return context.childDecorated(silver.compiler.definition.core.PpresentAppExpr.i_e).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Type checking of the expressions of silver:compiler:definition:core that learn nothing about
    // types: a name, whose type is its scheme instantiated afresh, the literals and an expression in
    // error. Each hands back the substitution it was given.
    silver.compiler.definition.core.PbaseExpr.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // PbaseExpr returns its downSubst unchanged; no child substitution equations are installed
        // for it in this class.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PintConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // An integer constant returns the substitution it was given; no unification is done for a
        // literal.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PfloatConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // A float constant passes the substitution through in the same way.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PstringConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // A string constant passes the substitution through as well.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PtrueConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The true constant passes the substitution through, and false below does the same.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PfalseConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The false constant returns its downSubst unchanged.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PerrorExpr.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // An expression already in error also passes the substitution through, so the chain around
        // it continues without new bindings.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Type checking of appending: the substitution runs through the operands left to right, then
    // their types are unified.
    silver.compiler.definition.core.PplusPlus.childInheritedAttributes[silver.compiler.definition.core.PplusPlus.i_e1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The left operand of ++ starts from the expression's downSubst.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PplusPlus.childInheritedAttributes[silver.compiler.definition.core.PplusPlus.i_e1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Both operands get the same finalSubst.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PplusPlus.childInheritedAttributes[silver.compiler.definition.core.PplusPlus.i_e2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The right operand starts from the left operand's upSubst.
        return context.childDecorated(silver.compiler.definition.core.PplusPlus.i_e1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PplusPlus.childInheritedAttributes[silver.compiler.definition.core.PplusPlus.i_e2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PplusPlus.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // upSubst = compose(S2, unify(t1 under S2, t2 under S2)), with S2 the right operand's
        // upSubst. The operands are only required to agree with each other; no fixed type is
        // unified with them here.
        return silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PplusPlus.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), silver.compiler.definition.type.Punify.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PplusPlus.i_e1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecorated(silver.compiler.definition.core.PplusPlus.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)), silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), context.childDecorated(silver.compiler.definition.core.PplusPlus.i_e2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecorated(silver.compiler.definition.core.PplusPlus.i_e2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr))));
      }
    };
    // Type checking of access: the accessed expression starts from the access's substitution, and
    // the access its attribute's declaration gives hands back the substitution that expression
    // leaves.
    silver.compiler.definition.core.Paccess.childInheritedAttributes[silver.compiler.definition.core.Paccess.i_e][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The accessed expression starts from the access's downSubst.
        return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.Paccess.childInheritedAttributes[silver.compiler.definition.core.Paccess.i_e][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // finalSubst passes into the accessed expression unchanged.
        return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // This handler's upSubst is the accessed expression's, so the access itself adds no
        // bindings.
        return context.childDecorated(silver.compiler.definition.core.PsynDecoratedAccessHandler.i_e).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The inherited-attribute access handler hands back its expression's substitution in the
        // same way.
        return context.childDecorated(silver.compiler.definition.core.PinhDecoratedAccessHandler.i_e).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PsynDataAccessHandler.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The handler for data access also returns its expression's upSubst unchanged.
        return context.childDecorated(silver.compiler.definition.core.PsynDataAccessHandler.i_e).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    silver.compiler.definition.core.PinhUndecoratedAccessErrorHandler.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Even the error handler for an undecorated inherited access hands back the expression's
        // substitution, so the chain continues after an access in error.
        return context.childDecorated(silver.compiler.definition.core.PinhUndecoratedAccessErrorHandler.i_e).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    
  }
}
