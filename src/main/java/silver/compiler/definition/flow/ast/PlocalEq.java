/*
 * Records, as a flow definition, the equation for one local in one production: the production
 * name, the local's name, its type name, two Boolean flags and the list of vertices it depends on.
 * The six children are held as possibly unevaluated objects; each typed getter forces one through
 * Util.demand and caches the result, while getChildLazy hands back whatever is stored. getType
 * forces and checks every child in order and stops at the first mismatch. Prodleton.reify rebuilds
 * a node from six AST children, checking the result type, child count and annotations before
 * reifying each child; Factory and constructDirect take the six children from an array in the same
 * order. The static tables are shared by all instances, and initProductionAttributeDefinitions
 * assigns nothing in them.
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
 * Production localEq of nonterminal FlowDef, top::FlowDef ::= prod::String fName::String
 * typeName::String isNT::Boolean isFwrd::Boolean deps::[FlowVertex]. The equation of the local fName
 * of type typeName in production prod; isNT tells whether the type is a nonterminal and isFwrd
 * whether the local is a forward production attribute.
 */
public final class PlocalEq extends NFlowDef {

  /**
   * Child positions 0..5 fix the order used by getChild, getChildLazy, evalUndecorate, reify,
   * constructDirect and Factory.invoke; changing one means changing all of them.
   */
  public static final int i_prod = 0;
  public static final int i_fName = 1;
  public static final int i_typeName = 2;
  public static final int i_isNT = 3;
  public static final int i_isFwrd = 4;
  public static final int i_deps = 5;
  /**
   * One entry per child, in position order, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {null, null, null, null, null, null};

  /**
   * Number of locals of this production, read from Init; it sizes every local table below, so all
   * local keys must lie in 0..num_local_attrs-1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localEq;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and indexed by the FlowDef synthesized-attribute index; getSynthesized
   * reads it directly, so an unfilled slot yields null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  /**
   * Six rows, one per child, all null unless something assigns them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either its value or something still to be forced; its getter replaces
   * it with the forced value.
   */
  private Object child_prod;
  private Object child_fName;
  private Object child_typeName;
  private Object child_isNT;
  private Object child_isFwrd;
  private Object child_deps;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PlocalEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_isFwrd, final Object c_deps) {
    // Children are stored exactly as given, none forced; a wrong type only shows up when a getter
    // casts it.
    super(isUniqueInvocation);
    this.child_prod = c_prod;
    this.child_fName = c_fName;
    this.child_typeName = c_typeName;
    this.child_isNT = c_isNT;
    this.child_isFwrd = c_isFwrd;
    this.child_deps = c_deps;
  }

  public PlocalEq(final NOriginInfo origin, final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_isFwrd, final Object c_deps) {
    // Defaults to a non-unique invocation.
    this(origin, false, c_prod, c_fName, c_typeName, c_isNT, c_isFwrd, c_deps);
  }

  public PlocalEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_isFwrd, final Object c_deps) {
    this(null, isUniqueInvocation, c_prod, c_fName, c_typeName, c_isNT, c_isFwrd, c_deps);
  }

  public PlocalEq(final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_isFwrd, final Object c_deps) {
    // No origin and a non-unique invocation.
    this((NOriginInfo) null, c_prod, c_fName, c_typeName, c_isNT, c_isFwrd, c_deps);
  }

  public final StringCatter getChild_prod() {
    // Forces prod and writes the result back, so later calls and getChildLazy(i_prod) see the
    // value; the cast fails if it is not a StringCatter. The five getters below follow the same
    // pattern with their own types.
    final StringCatter result = (StringCatter) Util.demand(this.child_prod);
    this.child_prod = result;
    return result;
  }

  public final StringCatter getChild_fName() {
    final StringCatter result = (StringCatter) Util.demand(this.child_fName);
    this.child_fName = result;
    return result;
  }

  public final StringCatter getChild_typeName() {
    final StringCatter result = (StringCatter) Util.demand(this.child_typeName);
    this.child_typeName = result;
    return result;
  }

  public final Boolean getChild_isNT() {
    // Cast to Boolean, so a forced value of any other type throws ClassCastException here.
    final Boolean result = (Boolean) Util.demand(this.child_isNT);
    this.child_isNT = result;
    return result;
  }

  public final Boolean getChild_isFwrd() {
    final Boolean result = (Boolean) Util.demand(this.child_isFwrd);
    this.child_isFwrd = result;
    return result;
  }

  public final ConsCell getChild_deps() {
    // Forces only what Util.demand returns for the field, a ConsCell; the vertices inside the list
    // are not touched here.
    final ConsCell result = (ConsCell) Util.demand(this.child_deps);
    this.child_deps = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Each index forces just its own child; an index outside 0..5 returns null instead of
    // throwing.
    switch(index) {
    case i_prod: return this.getChild_prod();
    case i_fName: return this.getChild_fName();
    case i_typeName: return this.getChild_typeName();
    case i_isNT: return this.getChild_isNT();
    case i_isFwrd: return this.getChild_isFwrd();
    case i_deps: return this.getChild_deps();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns fields as stored, without forcing, so results may be values or unevaluated objects.
    switch(index) {
    case i_prod: return this.child_prod;
    case i_fName: return this.child_fName;
    case i_typeName: return this.child_typeName;
    case i_isNT: return this.child_isNT;
    case i_isFwrd: return this.child_isFwrd;
    case i_deps: return this.child_deps;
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
    // Must equal the number of child fields and the six entries of childTypes.
    return 6;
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
    // Passes all six children of the decorated context lazily, in position order, keeping the
    // uniqueness flag and dropping any origin.
    return new PlocalEq((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(3), context.childAsIsLazy(4), context.childAsIsLazy(5));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:localEq";
  }

  @Override
  public final TypeRep getType() {
    // Forces and checks children strictly in order, and the first failure ends the method: if isNT
    // held a String, prod, fName and typeName would pass, the error would name isNT, and isFwrd
    // and deps would not be forced.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:localEq'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fName())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localEq'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_typeName())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'typeName' of production 'silver:compiler:definition:flow:ast:localEq'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_isNT())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'isNT' of production 'silver:compiler:definition:flow:ast:localEq'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_isFwrd())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'isFwrd' of production 'silver:compiler:definition:flow:ast:localEq'", __s);
    }
    try {
      // deps must unify with a list of FlowVertex, built as the list constructor [] applied to
      // FlowVertex.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), Reflection.getType(this.getChild_deps())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:localEq'", __s);
    }
    // Only reached once all six children have unified with their declared types.
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
  }

  /**
   * One shared instance, returned by getProdleton.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PlocalEq> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PlocalEq> {

    @Override
    public PlocalEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays; this is checked only when assertions are
      // enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      // Rejects a request for any type that does not unify with FlowDef before any child is
      // reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localEq AST.");
      }
      // Exactly six child ASTs are accepted, matching getChildCount.
      if (childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localEq expected 6 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // The expected array is empty, so only an empty annotationNames passes.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Declared up front so each child can be reified in its own try block.
      Object c_prod = null;
      Object c_fName = null;
      Object c_typeName = null;
      Object c_isNT = null;
      Object c_isFwrd = null;
      Object c_deps = null;

      try {
        // Children are reified eagerly and in order; the first failure stops the rest, and its
        // exception carries the production, the child name, the child count 6 and the position,
        // for example deps at position 5.
        c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "prod", 6, 0, __s);
      }
      try {
        c_fName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "fName", 6, 1, __s);
      }
      try {
        c_typeName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "typeName", 6, 2, __s);
      }
      try {
        c_isNT = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[3]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "isNT", 6, 3, __s);
      }
      try {
        c_isFwrd = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[4]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "isFwrd", 6, 4, __s);
      }
      try {
        // Reifies deps with the full list-of-FlowVertex type, so a list whose elements are not
        // FlowVertex is rejected here.
        c_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[5]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "deps", 6, 5, __s);
      }

      // Built non-unique with no origin, children in position order.
      return new PlocalEq((NOriginInfo) null, false, c_prod, c_fName, c_typeName, c_isNT, c_isFwrd, c_deps);
    }

    @Override
    public PlocalEq constructDirect(final Object[] children, final Object[] annos) {
      // children[0..5] are stored unforced in position order; the array must have at least six
      // elements.
      return new PlocalEq((NOriginInfo) null, false, children[0], children[1], children[2], children[3], children[4], children[5]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:localEq";
    }

    @Override
    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The production signature as text, with the children in position order.
      return "top::FlowDef ::= prod::String fName::String typeName::String isNT::Boolean isFwrd::Boolean deps::[FlowVertex] ";
    }

    @Override
    public int getChildCount() {
      return 6;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return PlocalEq.occurs_inh;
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
  public RTTIManager.Prodleton<PlocalEq> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NFlowDef> factory = new Factory();

  public static final class Factory extends NodeFactory<NFlowDef> {

    @Override
    public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Ignores originCtx and anns; like constructDirect, it needs at least six children in
      // position order.
      return new PlocalEq((NOriginInfo) null, false, children[0], children[1], children[2], children[3], children[4], children[5]);
    }

    @Override
    public final TypeRep getType() {
      // Builds the curried type String -> String -> String -> Boolean -> Boolean -> [FlowVertex]
      // -> FlowDef: the arity-6 FunctionTypeRep is applied to each argument type in child order,
      // innermost first, and last to the result type FlowDef.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:ast:localEq";
    }
  }
}
