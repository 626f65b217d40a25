/*
 * Turns a `propagate` statement for a strategy attribute into an equivalent block of ordinary
 * production statements, which it forwards to. The single child is an already-decorated QName. Its
 * environment lookup yields the attribute declaration, whose strategy expression becomes local e;
 * e is optimized into local e2. The forward defines the attribute on the production's left-hand
 * side from e2's total or partial translation, together with one propagate statement for each
 * lifted strategy name. All equations live in static arrays that
 * initProductionAttributeDefinitions fills once and every instance shares. Factory and Prodleton
 * build instances from ready values or from reified ASTs.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.extension.autoattr.PpropagateOneAttr;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pany;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.PflatMap;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.langutil.CAerrors;

/**
 * The only per-instance state is the child; every attribute equation is looked up by index in the
 * static tables below.
 */
public final class PpropagateStrategy extends NProductionStmt {
  /**
   * Position of the one child in every child-indexed array and switch in this class.
   */
  public static final int i_attr = 0;
  public static final String[] childTypes = {null};
  /**
   * Size of every per-local array below; the locals isTotal, e, e2 and the forward are indexed
   * into them through Init constants.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by ProductionStmt synthesized-attribute number, filled by
   * initProductionAttributeDefinitions, and shared by all instances.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Outer index is the child number; the static block below allocates the row for child 0.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * initProductionAttributeDefinitions writes into the rows for locals e and e2, so those rows
   * must be non-null before it runs or it throws NullPointerException.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  /**
   * Per-local flag returned by getLocalIsForward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sized by QName's inherited-attribute count. No equation is written into it in this file,
    // because the child's declared type is an already-decorated QName.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  }

  /**
   * Holds either an unevaluated child value or, once getChild_attr has run, the DecoratedNode it
   * produced.
   */
  private Object child_attr;
  /**
   * origin and isUniqueInvocation are not stored; the flag is passed to the superclass.
   */
  public PpropagateStrategy(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_attr, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    // Stored without forcing, so the child is evaluated only when it is first requested.
    this.child_attr = c_attr;
  }
  /**
   * Overloads that default the origin to null and the unique-invocation flag to false; all of them
   * end in the main constructor.
   */
  public PpropagateStrategy(final NOriginInfo origin, Object c_attr, Object a_silver_core_location) { this(origin, false, c_attr, a_silver_core_location);  }
  public PpropagateStrategy(final boolean isUniqueInvocation, Object c_attr, Object a_silver_core_location) { this(null, isUniqueInvocation, c_attr, a_silver_core_location); }
  public PpropagateStrategy(Object c_attr, Object a_silver_core_location) { this(null, c_attr, a_silver_core_location); }
  /**
   * Forces the stored child and writes the result back into the field, so later calls skip
   * Util.demand's evaluation and return the same node.
   */
  public final DecoratedNode getChild_attr() {
    final DecoratedNode result = (DecoratedNode)Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }
  /**
   * Index 0 gives the forced child; any other index returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_attr();
      default: return null;
    }
  }
  /**
   * Returns the child as stored, without forcing it; after getChild_attr has run, this is already
   * the DecoratedNode.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_attr;
      default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 1; }
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Undecorating yields a propagateOneAttr over the undecorated child rather than a
   * propagateStrategy, with the location taken from the term that was decorated; the location
   * thunk is not evaluated until it is needed.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PpropagateOneAttr(
      false, 
      Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)),
      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)(Object)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location(); } })
    );
  }

  /**
   * True for every instance, so evalForward is always consulted.
   */
  public boolean hasForward() { return true; }
  /**
   * Demands the decorated forward local and strips its decoration; the statement tree built by
   * that local's equation in initProductionAttributeDefinitions becomes the forward.
   */
  public Node evalForward(final DecoratedNode context) {
    return (NProductionStmt)context.localDecorated(Init.silver_compiler_extension_strategyattr_Strategy_sv_170_2_fwrd__ON__silver_compiler_extension_strategyattr_propagateStrategy).undecorate();
  }
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(int key) { return localDecSites[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
  public String getName() { return "silver:compiler:extension:strategyattr:propagateStrategy"; }
  /**
   * Checks that the child really is a decorated QName before reporting ProductionStmt. A
   * unification failure becomes SilverInternalError, and any SilverException is wrapped in a
   * TraceException that names child 'attr'.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_attr()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:strategyattr:propagateStrategy'", ex);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Has to run before any instance is evaluated, since every equation it installs lives only in
   * the static arrays. The collection-attribute slots are created only when still null, so a
   * contribution installed earlier is kept and only its base is set here.
   */
  static void initProductionAttributeDefinitions() {
    // Prefixes the child's unparse with "propagate "; for a child that unparses as "foo" the
    // result is "propagate foo".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;

    return new StringCatter(new StringCatter("propagate "), (StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));}};
    // It declares nothing, neither in the grammar nor in its body. These are not taken from the
    // forward: building the forward looks the attribute up in the environment they build.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt); }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return ConsCell.nil; }});
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return ConsCell.nil; }});
    // Resolves the attribute name, decorates its declaration with no inherited attributes and
    // reads isTotal. The forward uses this flag to choose between the total and the partial
    // translation.
    localAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return ((Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo); }};
    // The strategy expression stored on the attribute's declaration; it gets the inherited
    // attributes below and is then optimized into e2.
    localAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return ((Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo); }};
    // grammarName, config, frame and env for e are copied directly from this statement's own
    // inherited attributes.
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt); }};
    // e's recursive-variable environments come from the declaration's givenRecVarNameEnv and
    // givenRecVarTotalEnv, not from this statement.
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return ((Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return ((Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo); }};
    // outerAttr is the resolved full name of the attribute, not the name as written.
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return ((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup); }};
    // The expression handed to e is always the outermost one at this point.
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return Boolean.valueOf(true); }};
    // A one-element list holding the resolved full name; if attr resolves to "g:foo", e receives
    // ["g:foo"].
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
					  public final Object eval() {
										 return ((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
										 }
				  }), ConsCell.nil); }};
    // e2 is the optimized form of e; the forward reads e2's translations, never e's.
    localAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).synthesized(Init.silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    // Each of e2's inherited attributes reads the same attribute off e, so any change to an
    // equation for e also changes what e2 receives.
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.localDecorated(Init.silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy).inherited(Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr); }};
    // flowEnv is the one attribute e2 takes directly from this statement; this file sets no
    // flowEnv equation for e.
    localInheritedAttributes[Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt); }};
    // Errors are a collection attribute; the base set below either passes on all of the forward's
    // errors or contributes none.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase( new Lazy() {
  public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;

// With A as the declaration's containsErrors, B as any partial reference's declaration containing
// errors, C as no occurs-declaration for attr on the output type, and D as some total reference
// lacking one, the forward's errors are reported exactly when (not A and not B and C) or not D;
// otherwise the base is the empty list. Java's && binds tighter than ||, which gives that
// grouping.
return (Object)((!(Boolean)((Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo) && !((Boolean)Pany.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// Maps each declaration found for a partial reference to its containsErrors flag; Pany then tells
// whether any of them is true.
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<Boolean>() {
  public final Boolean invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {return (Boolean)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo);}
  public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), new BaseTypeRep("Boolean")); }
  public final String toString() { return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:163:14"; }
}
,new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// flatMap with the list monoid concatenates the declaration lists of all partial references into
// one list.
return (Object)(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// Fixes env as argument 1 of getAttrDcl, leaving a function from a name to that name's
// declarations.
return (Object)PgetAttrDcl.factory.invokePartial(new int[] {1}, new Object[] {
(Object)(context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))});
}
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return ((Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
}
})));
}
})}, null);
}
}))) && ((Boolean)Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// Looks up occurs-declarations of the attribute's full name on the output type name; Pnull is true
// when there are none.
return (Object)(PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return ((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// The output type name is reached through frame, signature, outputElement, typerep and typeName,
// decorating each step with no inherited attributes.
return ((Decorable)((Decorable)((Decorable)((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
}
}), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))));
}
}))) || !((Boolean)Pany.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{
(Object)(Pnull.factory)
, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{
(Object)(new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// Fixes the type name and env as arguments 1 and 2, leaving a function of the attribute name alone
// for the map over totalRefs.
return PgetOccursDcl.factory.invokePartial(new int[] {1,2}, new Object[] {
(Object)(new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return ((Decorable)((Decorable)((Decorable)((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
}
})), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))});
}
})), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// The total references listed on the attribute's declaration, the list traversed by the map above.
return ((Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
}
})}, null);
}
})}, null);
}
})))) ? ((ConsCell)context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt)) : ConsCell.nil); }});
    // Builds the forward with foldr over productionStmtAppend, using the attribute definition as
    // the seed. With lifted names ["a","b"], the result is append(propagate a, append(propagate b,
    // definition)), so the propagate statements come before the definition.
    localAttributes[Init.silver_compiler_extension_strategyattr_Strategy_sv_170_2_fwrd__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = (OriginContext) context.originCtx;
 return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// Supplies only the named location annotation (index 0), leaving both statement arguments open for
// foldr to fill.
return (Object)(PproductionStmtAppend.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{
(Object)(new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// Every node built for the forward takes its location from the term that was decorated, so its
// errors point at the original statement.
return ((Alocation)(Object)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
}
}))})
);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
  // Builds the statement `lhs.attr = translation;`, with terminals for the dot, equals sign and
  // semicolon.
  public final Object eval() {
return new PattributeDef(false, 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return new PconcreteDefLHS(false, 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return (Object)(PqName.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return ((Alocation)(Object)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
}
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// The left-hand side is named after the production signature's output element, so the definition
// targets this production's result.
return ((Decorable)((Decorable)((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}
})));
}
}), 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return ((Alocation)(Object)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
}
}));
}
}), 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// The punctuation terminals carry a bogus location rather than a source position.
return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return new PqNameAttrOccur(false, 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// new strips the child's decoration, giving the plain QName that qNameAttrOccur takes.
return (Object)(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)));
}
}), 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return ((Alocation)(Object)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
}
}));
}
}), 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// localAsIs reads the isTotal flag. When it is true the total translation of e2 is used, otherwise
// the partial translation.
return (Object)(((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_propagateStrategy)).booleanValue() ? ((NExpr)(context.localDecorated(Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy)).synthesized(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) : ((NExpr)(context.localDecorated(Init.silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy)).synthesized(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
}
}), 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return ((Alocation)(Object)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// Turns each lifted strategy name into a propagateOneAttr statement over a QName of that name.
return (Object)(new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NProductionStmt>() {
  public final NProductionStmt invoke(final OriginContext fnCtx, final Object[] args, final Object[] namedArgs) { return 
new PpropagateOneAttr(
false, 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return PqName.invoke(fnCtx, new Thunk(new Thunk.Evaluable<Object>() {
  			  public final Object eval() {
    								return ((Alocation)(Object)PgetTermThatWasDecorated.invoke(fnCtx, context)).getAnno_silver_core_location();
    								}
    		  }), (Object)(new Thunk(new Thunk.Evaluable<Object>() {
  					  public final Object eval() {
    										 // args[0] is the single String argument, the lifted
    										 // strategy name.
    										 return Util.demandIndex(args, 0);
    										 }
    				  })));
}
}), 
new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
return ((Alocation)(Object)PgetTermThatWasDecorated.invoke(fnCtx, context)).getAnno_silver_core_location();
}
}));
}
  // Reports the lambda's type as a function from String to ProductionStmt.
  public final AppTypeRep getType() {
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
  public final String toString() { return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:182:8"; }
}
, (Object)(new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
// The names the map runs over, read from the attribute's declaration.
return ((Decorable)((DecoratedNode)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
}
}))}, null));
}
}))); }};
  }

  /**
   * Builds an instance from child and annotation arrays without checking types.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    /**
     * Child i_attr and annotation 0, the location, are passed through unforced; the origin context
     * is ignored.
     */
    public final NProductionStmt invoke(final OriginContext dummyCtx, final Object[] dummyChildren, final Object[] dummyAnnotations) { return new PpropagateStrategy(dummyChildren[i_attr], dummyAnnotations[0]); }
    public final AppTypeRep getType() {
      // Curried type: a decorated QName, then the location annotation, producing a ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() { return "silver:compiler:extension:strategyattr:propagateStrategy"; }
  }
/**
 * Runtime-type hooks for this production, including rebuilding it from an AST.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PpropagateStrategy> {
  /**
   * Validates the AST's shape before reifying anything: result type first, then child count, then
   * annotation names. Each check throws SilverError with a message naming this production.
   */
  public PpropagateStrategy reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String [] annotationNames, final NAST[] annotationASTs) {
    // Names and annotation ASTs are read in pairs, so the two arrays must have the same length.
    assert annotationNames.length == annotationASTs.length;
    int ia_silver_core_location = 0;
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
    // Only a requested type that unifies with ProductionStmt is accepted.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:propagateStrategy AST.");
    }
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:compiler:extension:strategyattr:propagateStrategy expected 1 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = new String[] {"silver:core:location"};
    // Arrays.equals needs exactly the location annotation: an extra, missing or differently named
    // annotation is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:strategyattr:propagateStrategy expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_attr = null;
    Object a_silver_core_location = null;
    try {
      // The child is reified as a decorated QName. A failure is rethrown naming child "attr" at
      // position 1.
      c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
    } catch (final SilverException ex) {
      throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:propagateStrategy", "attr", 1, i_attr, ex);
    }
    try {
      // The location annotation is reified as a Location; a failure is rethrown naming that
      // annotation.
      a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch (final SilverException ex) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:propagateStrategy", "silver:core:location", ex);
    }
  // Reaches the two-value constructor, so origin is null and the unique-invocation flag is false.
  return new PpropagateStrategy(c_attr, a_silver_core_location);
  }
  /**
   * Children and annotations each start at index 0 in their own arrays.
   */
  public PpropagateStrategy constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_attr = (Object) children[counter + i_attr];
    counter += 1;
    // The counter restarts at 0 because annotations are indexed separately from children.
    counter = 0;
    final Object a_silver_core_location = (Object) annos[counter + 0];
    counter += 1;
    return new PpropagateStrategy(c_attr, a_silver_core_location);
  }
  public String getName() { return "silver:compiler:extension:strategyattr:propagateStrategy"; }
  public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
  /**
   * Display form of the signature, showing the child as a decorated QName.
   */
  public String getTypeUnparse() { return "top::ProductionStmt ::= attr::Decorated! QName ";}
  /**
   * These counts match the single child and single annotation that reify checks for.
   */
  public int getChildCount() { return 1; }
  public int getAnnoCount() { return 1; }
  public String[] getOccursInh() { return occurs_inh; }
  public String[] getChildTypes() { return childTypes; }
  /**
   * Shares the same static table the instances use.
   */
  public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
/**
 * One shared Prodleton; getProdleton returns it from every instance.
 */
public static final RTTIManager.Prodleton<PpropagateStrategy> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PpropagateStrategy> getProdleton() { return prodleton; }
  /**
   * The shared Factory, used wherever this production is called as a function.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
}
