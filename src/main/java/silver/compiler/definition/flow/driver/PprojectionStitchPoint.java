/*
 * Represents a projection stitch point as a Silver tree node with five children: the production
 * name prod, the three vertex types target, parent and projected, and the list of attribute names
 * attrs. The three VertexType children are nonterminal values, so they have entries in childTypes
 * and rows in childInheritedAttributes. evalUndecorate takes those three undecorated and takes
 * prod and attrs as-is. Each getter forces its child on first use and caches the result in the
 * field. getType and Prodleton.reify both check every child against its declared type, and every
 * construction path ends in the seven-argument constructor with a null origin.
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
 * Production projectionStitchPoint of nonterminal StitchPoint, top::StitchPoint ::= prod::String
 * target::VertexType parent::VertexType projected::VertexType attrs::[String]. The subterm site
 * target, a prod term at parent, gets the dependencies of the inherited attributes attrs that prod
 * gives its child projected.
 */
public final class PprojectionStitchPoint extends NStitchPoint {

  /**
   * Child indices 0 to 4. childTypes, the static rows, evalUndecorate, reify and both factories
   * all follow this order.
   */
  public static final int i_prod = 0;
  public static final int i_target = 1;
  public static final int i_parent = 2;
  public static final int i_projected = 3;
  public static final int i_attrs = 4;
  /**
   * Indexed by child. Only the VertexType children at indices 1 to 3 carry a nonterminal name;
   * prod and attrs have null.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:VertexType", null};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_projectionStitchPoint;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the synthesized-attribute numbers of NStitchPoint. getSynthesized returns whatever
   * is stored there, which is null where nothing was set.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStitchPoint.num_syn_attrs];
  /**
   * Five rows, one per child. The static block fills rows 1 to 3, and the rows for prod and attrs
   * stay null because those children are not decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each VertexType child gets an array sized to the inherited attributes of VertexType, so it
    // can be decorated with them. The arrays are shared by all instances.
    childInheritedAttributes[i_target] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
    childInheritedAttributes[i_parent] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
    childInheritedAttributes[i_projected] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
  }

  /**
   * Each field holds the value passed in, possibly a thunk, until its getter forces it and stores
   * the result.
   */
  private Object child_prod;
  private Object child_target;
  private Object child_parent;
  private Object child_projected;
  private Object child_attrs;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PprojectionStitchPoint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_target, final Object c_parent, final Object c_projected, final Object c_attrs) {
    super(isUniqueInvocation);
    this.child_prod = c_prod;
    this.child_target = c_target;
    this.child_parent = c_parent;
    this.child_projected = c_projected;
    this.child_attrs = c_attrs;
  }

  /**
   * Convenience constructors: a missing isUniqueInvocation defaults to false and a missing origin
   * to null.
   */
  public PprojectionStitchPoint(final NOriginInfo origin, final Object c_prod, final Object c_target, final Object c_parent, final Object c_projected, final Object c_attrs) {
    this(origin, false, c_prod, c_target, c_parent, c_projected, c_attrs);
  }

  public PprojectionStitchPoint(final boolean isUniqueInvocation, final Object c_prod, final Object c_target, final Object c_parent, final Object c_projected, final Object c_attrs) {
    this(null, isUniqueInvocation, c_prod, c_target, c_parent, c_projected, c_attrs);
  }

  public PprojectionStitchPoint(final Object c_prod, final Object c_target, final Object c_parent, final Object c_projected, final Object c_attrs) {
    this((NOriginInfo) null, c_prod, c_target, c_parent, c_projected, c_attrs);
  }

  public final StringCatter getChild_prod() {
    // Forces prod and caches it. A value that is not a StringCatter throws ClassCastException.
    final StringCatter result = (StringCatter) Util.demand(this.child_prod);
    this.child_prod = result;
    return result;
  }

  public final silver.compiler.definition.flow.ast.NVertexType getChild_target() {
    // Forces target and caches it. The cast throws ClassCastException if the value is not an
    // NVertexType; parent and projected below behave the same way.
    final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) Util.demand(this.child_target);
    this.child_target = result;
    return result;
  }

  public final silver.compiler.definition.flow.ast.NVertexType getChild_parent() {
    final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) Util.demand(this.child_parent);
    this.child_parent = result;
    return result;
  }

  public final silver.compiler.definition.flow.ast.NVertexType getChild_projected() {
    final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) Util.demand(this.child_projected);
    this.child_projected = result;
    return result;
  }

  public final ConsCell getChild_attrs() {
    // Only the child itself is forced here; the names inside the list are not touched.
    final ConsCell result = (ConsCell) Util.demand(this.child_attrs);
    this.child_attrs = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Returns the forced child at index, or null for an index outside 0 to 4.
    switch(index) {
    case i_prod: return this.getChild_prod();
    case i_target: return this.getChild_target();
    case i_parent: return this.getChild_parent();
    case i_projected: return this.getChild_projected();
    case i_attrs: return this.getChild_attrs();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child unforced, so it may still be a thunk.
    switch(index) {
    case i_prod: return this.child_prod;
    case i_target: return this.child_target;
    case i_parent: return this.child_parent;
    case i_projected: return this.child_projected;
    case i_attrs: return this.child_attrs;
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
    return 5;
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
    // prod and attrs are copied as-is. target, parent and projected go through
    // childUndecoratedLazy, so the copy holds undecorated VertexType terms that can be decorated
    // again. isUnique is kept and the origin is dropped.
    return new PprojectionStitchPoint((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childAsIsLazy(4));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:driver:projectionStitchPoint";
  }

  @Override
  public final TypeRep getType() {
    // Forces all five children in order and unifies each with its declared type. A mismatch throws
    // SilverInternalError, and any SilverException from a check is wrapped in a TraceException
    // that names the child. StitchPoint is returned only after all five checks pass.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:driver:projectionStitchPoint'", __s);
    }
    try {
      // target, parent and projected must each unify with VertexType.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(this.getChild_target())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'target' of production 'silver:compiler:definition:flow:driver:projectionStitchPoint'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(this.getChild_parent())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'parent' of production 'silver:compiler:definition:flow:driver:projectionStitchPoint'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(this.getChild_projected())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'projected' of production 'silver:compiler:definition:flow:driver:projectionStitchPoint'", __s);
    }
    try {
      // attrs must unify with [String].
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_attrs())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:definition:flow:driver:projectionStitchPoint'", __s);
    }
    return new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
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
  public static final RTTIManager.Prodleton<PprojectionStitchPoint> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PprojectionStitchPoint> {

    @Override
    public PprojectionStitchPoint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by position. The check runs only when assertions are
      // enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
      // Rejects a request whose expected type does not unify with StitchPoint.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:projectionStitchPoint AST.");
      }
      // For example, six child ASTs fail here with the message expected 5 child(ren), but got 6.
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:definition:flow:driver:projectionStitchPoint expected 5 child(ren), but got " + childASTs.length + ".");
      }

      // The production declares no annotations, so any non-empty annotationNames fails
      // Arrays.equals against this empty array.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:driver:projectionStitchPoint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each variable starts as null so it is definitely assigned; every try below either sets it
      // or throws.
      Object c_prod = null;
      Object c_target = null;
      Object c_parent = null;
      Object c_projected = null;
      Object c_attrs = null;

      try {
        // Children are reified in index order 0 to 4. A failure on child i is wrapped in
        // ChildReifyTraceException with the child's name, the count 5 and the index i.
        c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:projectionStitchPoint", "prod", 5, 0, __s);
      }
      try {
        // target is reified against VertexType, and parent and projected below use the same type.
        c_target = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:projectionStitchPoint", "target", 5, 1, __s);
      }
      try {
        c_parent = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:projectionStitchPoint", "parent", 5, 2, __s);
      }
      try {
        c_projected = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[3]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:projectionStitchPoint", "projected", 5, 3, __s);
      }
      try {
        // attrs is reified against [String].
        c_attrs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[4]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:projectionStitchPoint", "attrs", 5, 4, __s);
      }

      // Builds the node with no origin and isUniqueInvocation false; the children are already
      // reified values, not thunks.
      return new PprojectionStitchPoint((NOriginInfo) null, false, c_prod, c_target, c_parent, c_projected, c_attrs);
    }

    @Override
    public PprojectionStitchPoint constructDirect(final Object[] children, final Object[] annos) {
      // Performs no checks. children must hold at least five entries in child order, and annos is
      // ignored.
      return new PprojectionStitchPoint((NOriginInfo) null, false, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:driver:projectionStitchPoint";
    }

    @Override
    public RTTIManager.Nonterminalton<NStitchPoint> getNonterminalton() {
      return NStitchPoint.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::StitchPoint ::= prod::String target::VertexType parent::VertexType projected::VertexType attrs::[String] ";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so this reads the field inherited from
      // NStitchPoint.
      return PprojectionStitchPoint.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Returns the shared rows, including the VertexType arrays made in the static block.
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PprojectionStitchPoint> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NStitchPoint> factory = new Factory();

  public static final class Factory extends NodeFactory<NStitchPoint> {

    @Override
    public final NStitchPoint invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Like constructDirect: originCtx gives no origin, isUniqueInvocation is false and anns is
      // ignored.
      return new PprojectionStitchPoint((NOriginInfo) null, false, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final TypeRep getType() {
      // Curried type String -> VertexType -> VertexType -> VertexType -> [String] -> StitchPoint:
      // a FunctionTypeRep of arity 5 applied to each argument type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:driver:projectionStitchPoint";
    }
  }
}
