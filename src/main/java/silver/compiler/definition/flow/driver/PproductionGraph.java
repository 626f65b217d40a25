/*
 * Represents one production's flow graph as a Silver tree node with four children: the production
 * name, the name of its left-hand-side nonterminal, a list of edge pairs between flow vertices,
 * and a list of stitch points. Children are stored unforced, and each getter forces and caches
 * only its own child, so nothing is computed until a field is read. evalUndecorate,
 * Prodleton.reify, Prodleton.constructDirect and Factory.invoke all create instances through the
 * six-argument constructor with a null origin. getType checks every built child against its
 * declared type, and reify makes the same checks on ASTs before it builds a node.
 */
package silver.compiler.definition.flow.driver;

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
 * Production productionGraph of nonterminal ProductionGraph, top::ProductionGraph ::= prod::String
 * lhsNt::String edges::[Pair<FlowVertex FlowVertex>] stitchPoints::[StitchPoint]. The graph of
 * production prod of nonterminal lhsNt: its edges, each from a vertex to one it depends on, and its
 * stitch points.
 */
public final class PproductionGraph extends NProductionGraph {

  /**
   * Child indices 0 for prod through 3 for stitchPoints; evalUndecorate, reify and both factories
   * rely on this order.
   */
  public static final int i_prod = 0;
  public static final int i_lhsNt = 1;
  public static final int i_edges = 2;
  public static final int i_stitchPoints = 3;
  /**
   * Every child has a null entry, so no child is recorded with a nonterminal type name;
   * getChildTypes hands this array out unchanged.
   */
  public static final String[] childTypes = {null, null, null, null};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_productionGraph;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the synthesized-attribute numbers of NProductionGraph. getSynthesized returns
   * whatever is stored at an index, which is null where nothing was set.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionGraph.num_syn_attrs];
  /**
   * Four rows, one per child. This class never sets a row, so getChildInheritedAttributes returns
   * null for each child unless another class sets it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds the value passed in, possibly a thunk, until the matching getter forces it
   * and stores the result.
   */
  private Object child_prod;
  private Object child_lhsNt;
  private Object child_edges;
  private Object child_stitchPoints;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PproductionGraph(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_lhsNt, final Object c_edges, final Object c_stitchPoints) {
    super(isUniqueInvocation);
    this.child_prod = c_prod;
    this.child_lhsNt = c_lhsNt;
    this.child_edges = c_edges;
    this.child_stitchPoints = c_stitchPoints;
  }

  /**
   * Convenience constructors: a missing isUniqueInvocation defaults to false and a missing origin
   * to null.
   */
  public PproductionGraph(final NOriginInfo origin, final Object c_prod, final Object c_lhsNt, final Object c_edges, final Object c_stitchPoints) {
    this(origin, false, c_prod, c_lhsNt, c_edges, c_stitchPoints);
  }

  public PproductionGraph(final boolean isUniqueInvocation, final Object c_prod, final Object c_lhsNt, final Object c_edges, final Object c_stitchPoints) {
    this(null, isUniqueInvocation, c_prod, c_lhsNt, c_edges, c_stitchPoints);
  }

  public PproductionGraph(final Object c_prod, final Object c_lhsNt, final Object c_edges, final Object c_stitchPoints) {
    this((NOriginInfo) null, c_prod, c_lhsNt, c_edges, c_stitchPoints);
  }

  public final StringCatter getChild_prod() {
    // Forces prod and caches it. A value that is not a StringCatter throws ClassCastException.
    final StringCatter result = (StringCatter) Util.demand(this.child_prod);
    this.child_prod = result;
    return result;
  }

  public final StringCatter getChild_lhsNt() {
    final StringCatter result = (StringCatter) Util.demand(this.child_lhsNt);
    this.child_lhsNt = result;
    return result;
  }

  public final ConsCell getChild_edges() {
    // Only the child itself is forced here. The contents of the list are not touched.
    final ConsCell result = (ConsCell) Util.demand(this.child_edges);
    this.child_edges = result;
    return result;
  }

  public final ConsCell getChild_stitchPoints() {
    final ConsCell result = (ConsCell) Util.demand(this.child_stitchPoints);
    this.child_stitchPoints = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Returns the forced child at index, or null for an index outside 0 to 3.
    switch(index) {
    case i_prod: return this.getChild_prod();
    case i_lhsNt: return this.getChild_lhsNt();
    case i_edges: return this.getChild_edges();
    case i_stitchPoints: return this.getChild_stitchPoints();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child unforced, so it may still be a thunk.
    switch(index) {
    case i_prod: return this.child_prod;
    case i_lhsNt: return this.child_lhsNt;
    case i_edges: return this.child_edges;
    case i_stitchPoints: return this.child_stitchPoints;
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
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // There is no bounds check, so an index past the end of the array throws.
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
    // Rebuilds an undecorated node from the decorated context. Each child is taken as-is and
    // lazily, and isUnique is kept while the origin is dropped.
    return new PproductionGraph((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(3));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:driver:productionGraph";
  }

  @Override
  public final TypeRep getType() {
    // Forces all four children in order and unifies each with its declared type. A mismatch throws
    // SilverInternalError, and any SilverException from a check is wrapped in a TraceException
    // that names the child. ProductionGraph is returned only after all four checks pass.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:driver:productionGraph'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_lhsNt())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'lhsNt' of production 'silver:compiler:definition:flow:driver:productionGraph'", __s);
    }
    try {
      // edges must unify with [Pair<FlowVertex FlowVertex>], a list of vertex pairs.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), Reflection.getType(this.getChild_edges())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'edges' of production 'silver:compiler:definition:flow:driver:productionGraph'", __s);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")), Reflection.getType(this.getChild_stitchPoints())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'stitchPoints' of production 'silver:compiler:definition:flow:driver:productionGraph'", __s);
    }
    return new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
  }

  /**
   * Runtime type descriptor shared by all instances and returned by getProdleton.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PproductionGraph> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PproductionGraph> {

    @Override
    public PproductionGraph reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by position. The check runs only when assertions are
      // enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph");
      // Rejects a request whose expected type does not unify with ProductionGraph.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:productionGraph AST.");
      }
      // For example, three child ASTs fail here with the message expected 4 child(ren), but got 3.
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:flow:driver:productionGraph expected 4 child(ren), but got " + childASTs.length + ".");
      }

      // The production declares no annotations, so any non-empty annotationNames fails
      // Arrays.equals against this empty array.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:driver:productionGraph expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each variable starts as null so it is definitely assigned; every try below either sets it
      // or throws.
      Object c_prod = null;
      Object c_lhsNt = null;
      Object c_edges = null;
      Object c_stitchPoints = null;

      try {
        // Children are reified in index order 0 to 3. A failure on child i is wrapped in
        // ChildReifyTraceException with the child's name, the count 4 and the index i.
        c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", "prod", 4, 0, __s);
      }
      try {
        c_lhsNt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", "lhsNt", 4, 1, __s);
      }
      try {
        c_edges = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", "edges", 4, 2, __s);
      }
      try {
        // stitchPoints is reified against [StitchPoint].
        c_stitchPoints = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")), childASTs[3]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", "stitchPoints", 4, 3, __s);
      }

      // Builds the node with no origin and isUniqueInvocation false; the children are already
      // reified values, not thunks.
      return new PproductionGraph((NOriginInfo) null, false, c_prod, c_lhsNt, c_edges, c_stitchPoints);
    }

    @Override
    public PproductionGraph constructDirect(final Object[] children, final Object[] annos) {
      // Performs no checks. children must hold at least four entries in child order, and annos is
      // ignored.
      return new PproductionGraph((NOriginInfo) null, false, children[0], children[1], children[2], children[3]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:driver:productionGraph";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionGraph> getNonterminalton() {
      return NProductionGraph.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ProductionGraph ::= prod::String lhsNt::String edges::[Pair<FlowVertex FlowVertex>] stitchPoints::[StitchPoint] ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so this reads the field inherited from
      // NProductionGraph.
      return PproductionGraph.occurs_inh;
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
  public RTTIManager.Prodleton<PproductionGraph> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NProductionGraph> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionGraph> {

    @Override
    public final NProductionGraph invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Like constructDirect: originCtx gives no origin, isUniqueInvocation is false and anns is
      // ignored.
      return new PproductionGraph((NOriginInfo) null, false, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final TypeRep getType() {
      // Curried type String -> String -> [Pair<FlowVertex FlowVertex>] -> [StitchPoint] ->
      // ProductionGraph: a FunctionTypeRep of arity 4 applied to each argument type and then to
      // the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"))), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:driver:productionGraph";
    }
  }
}
