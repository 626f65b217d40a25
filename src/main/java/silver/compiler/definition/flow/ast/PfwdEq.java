/*
 * Represents a FlowDef entry for the forward equation of a production. It carries the production's
 * name, the list of FlowVertex values the forward depends on, and a Boolean mayAffectFlowType
 * flag. Each of the three children is stored as given, possibly a thunk, and its typed getter
 * forces it once and caches the result in its field. initProductionAttributeDefinitions adds no
 * equations for this production. Nodes come from the constructors, from factory when applied as a
 * function, or from prodleton when reifying an AST; prodleton validates type, child count and
 * annotations, then reifies each child in order.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production fwdEq of nonterminal FlowDef, top::FlowDef ::= prod::String deps::[FlowVertex]
 * mayAffectFlowType::Boolean. The forward equation of production prod.
 */
public final class PfwdEq extends NFlowDef {

  /**
   * Child positions used by getChild and getChildLazy. evalUndecorate, reify and constructDirect
   * use the same order, 0, 1, 2, as literals.
   */
  public static final int i_prod = 0;
  public static final int i_deps = 1;
  public static final int i_mayAffectFlowType = 2;
  /**
   * Holds one entry per child, in the order prod, deps, mayAffectFlowType.
   */
  public static final String[] childTypes = {null, null, null};

  /**
   * The Init count sizes every local-attribute table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_fwdEq;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and indexed by FlowDef's synthesized numbers.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  /**
   * Has three rows, one per child index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds one entry per child, in step with childTypes.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as the constructor argument and is overwritten with the forced value
   * by its getter.
   */
  private Object child_prod;
  private Object child_deps;
  private Object child_mayAffectFlowType;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PfwdEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_deps, final Object c_mayAffectFlowType) {
    super(isUniqueInvocation);
    this.child_prod = c_prod;
    this.child_deps = c_deps;
    this.child_mayAffectFlowType = c_mayAffectFlowType;
  }

  public PfwdEq(final NOriginInfo origin, final Object c_prod, final Object c_deps, final Object c_mayAffectFlowType) {
    // Defaults isUniqueInvocation to false.
    this(origin, false, c_prod, c_deps, c_mayAffectFlowType);
  }

  public PfwdEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_deps, final Object c_mayAffectFlowType) {
    this(null, isUniqueInvocation, c_prod, c_deps, c_mayAffectFlowType);
  }

  public PfwdEq(final Object c_prod, final Object c_deps, final Object c_mayAffectFlowType) {
    // Selects the origin constructor with a null origin, so uniqueness also ends up false.
    this((NOriginInfo) null, c_prod, c_deps, c_mayAffectFlowType);
  }

  public final StringCatter getChild_prod() {
    // Forces prod and casts it to StringCatter, so a value of another type fails with
    // ClassCastException.
    final StringCatter result = (StringCatter) Util.demand(this.child_prod);
    // Caching the forced value means later reads skip evaluation.
    this.child_prod = result;
    return result;
  }

  public final ConsCell getChild_deps() {
    // Forces deps to a ConsCell, the runtime list value for [FlowVertex], and caches it.
    final ConsCell result = (ConsCell) Util.demand(this.child_deps);
    this.child_deps = result;
    return result;
  }

  public final Boolean getChild_mayAffectFlowType() {
    // Returns the boxed Boolean, so callers that need a primitive must unbox it.
    final Boolean result = (Boolean) Util.demand(this.child_mayAffectFlowType);
    this.child_mayAffectFlowType = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Each case forces only its own child, so asking for prod leaves deps and mayAffectFlowType
    // unevaluated.
    case i_prod: return this.getChild_prod();
    case i_deps: return this.getChild_deps();
    case i_mayAffectFlowType: return this.getChild_mayAffectFlowType();
    // Indices outside 0..2 yield null.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns the stored fields without forcing them.
    case i_prod: return this.child_prod;
    case i_deps: return this.child_deps;
    case i_mayAffectFlowType: return this.child_mayAffectFlowType;
    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // The key is a child index and must lie in 0..2.
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds from the decorated context's three children in the same positions, each taken as is
    // and unevaluated, and keeps isUnique. The origin is dropped.
    return new PfwdEq((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:fwdEq";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Checks prod's runtime type against String, and rethrows any SilverException naming the
      // child.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:fwdEq'", __s);
    }
    try {
      // deps must unify with [FlowVertex], built as the list constructor applied to FlowVertex.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), Reflection.getType(this.getChild_deps())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:fwdEq'", __s);
    }
    try {
      // mayAffectFlowType must unify with Boolean.
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_mayAffectFlowType())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'mayAffectFlowType' of production 'silver:compiler:definition:flow:ast:fwdEq'", __s);
    }
    // Reached only when all three checks pass, in the order prod, deps, mayAffectFlowType. If deps
    // fails, mayAffectFlowType is never forced.
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
  }

  /**
   * The one shared reflection handle, returned by getProdleton.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PfwdEq> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PfwdEq> {

    @Override
    public PfwdEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Enforced only with JVM assertions enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      // The type check comes before the arity and annotation checks.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:fwdEq AST.");
      }
      // Exactly three child ASTs are required; with two the error reads expected 3 child(ren), but
      // got 2.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:fwdEq expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // Any annotation name at all fails, since the expected list is empty.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:fwdEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Declared before the try blocks so each can be assigned in its own try and used once all
      // have succeeded.
      Object c_prod = null;
      Object c_deps = null;
      Object c_mayAffectFlowType = null;

      try {
        c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        // The trace names the child and its index out of 3, so a failure in deps would report
        // index 1.
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:fwdEq", "prod", 3, 0, __s);
      }
      try {
        // Reifies deps against [FlowVertex] using the same rules.
        c_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:fwdEq", "deps", 3, 1, __s);
      }
      try {
        // Reached only if prod and deps were reified without error.
        c_mayAffectFlowType = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:fwdEq", "mayAffectFlowType", 3, 2, __s);
      }

      // Built with no origin and isUniqueInvocation false.
      return new PfwdEq((NOriginInfo) null, false, c_prod, c_deps, c_mayAffectFlowType);
    }

    @Override
    public PfwdEq constructDirect(final Object[] children, final Object[] annos) {
      // Skips reify's checks. children 0, 1 and 2 fill prod, deps and mayAffectFlowType in that
      // order, stored as given.
      return new PfwdEq((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:fwdEq";
    }

    @Override
    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      // Ties this production to the FlowDef nonterminal's reflection data.
      return NFlowDef.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::FlowDef ::= prod::String deps::[FlowVertex] mayAffectFlowType::Boolean ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return PfwdEq.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PfwdEq> getProdleton() {
    // Every instance returns the same static prodleton.
    return prodleton;
  }

  /**
   * The function form of the production, taking its three children in order.
   */
  public static final NodeFactory<NFlowDef> factory = new Factory();

  public static final class Factory extends NodeFactory<NFlowDef> {

    @Override
    public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Ignores originCtx and anns and passes the children through unevaluated.
      return new PfwdEq((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public final TypeRep getType() {
      // Curried type String -> [FlowVertex] -> Boolean -> FlowDef: the three-argument function
      // constructor is applied to each parameter type in child order, then to FlowDef.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:ast:fwdEq";
    }
  }
}
