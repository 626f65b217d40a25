/*
 * Represents a stitch point of the nonterminal kind. Its three children are the nonterminal name,
 * the vertex type of the site and a list of inherited attribute names. The children are stored as
 * passed and forced only on first access. Beyond the children, the class supplies what every
 * production needs at runtime: lookups into static attribute tables sized from Init, an
 * undecorated copy in evalUndecorate, a type check in getType, and a Prodleton whose reify
 * rebuilds an instance from an AST. All instances share one static table of synthesized equations,
 * so behaviour is per production, not per instance.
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
 * Production nonterminalStitchPoint of nonterminal StitchPoint, top::StitchPoint ::= nt::String
 * vertexType::VertexType attrs::[String]. The site vertexType has the nonterminal type nt, so its
 * synthesized attributes depend on its inherited attributes attrs as the flow type of nt says.
 */
public final class PnonterminalStitchPoint extends NStitchPoint {

  /**
   * These are the child positions. reify, constructDirect, Factory.invoke and evalUndecorate all
   * assume the order nt, vertexType, attrs.
   */
  public static final int i_nt = 0;
  public static final int i_vertexType = 1;
  public static final int i_attrs = 2;
  /**
   * Holds the nonterminal type name of each child. The String child and the list child get null
   * because they are not nonterminals.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:flow:ast:VertexType", null};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_nonterminalStitchPoint;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * This table is shared by every instance. getSynthesized returns the equation for an index from
   * here, so all nonterminalStitchPoint values evaluate the same equations.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStitchPoint.num_syn_attrs];
  /**
   * Only vertexType, the one nonterminal child, gets an inherited-attribute array, sized by
   * NVertexType's count. The slots for nt and attrs stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[i_vertexType] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
  }

  /**
   * Each field holds the value or thunk as it was passed in. The getters below replace it with the
   * forced result.
   */
  private Object child_nt;
  private Object child_vertexType;
  private Object child_attrs;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PnonterminalStitchPoint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_nt, final Object c_vertexType, final Object c_attrs) {
    super(isUniqueInvocation);
    this.child_nt = c_nt;
    this.child_vertexType = c_vertexType;
    this.child_attrs = c_attrs;
  }

  public PnonterminalStitchPoint(final NOriginInfo origin, final Object c_nt, final Object c_vertexType, final Object c_attrs) {
    this(origin, false, c_nt, c_vertexType, c_attrs);
  }

  public PnonterminalStitchPoint(final boolean isUniqueInvocation, final Object c_nt, final Object c_vertexType, final Object c_attrs) {
    this(null, isUniqueInvocation, c_nt, c_vertexType, c_attrs);
  }

  public PnonterminalStitchPoint(final Object c_nt, final Object c_vertexType, final Object c_attrs) {
    this((NOriginInfo) null, c_nt, c_vertexType, c_attrs);
  }

  public final StringCatter getChild_nt() {
    // Forcing a child that is not a StringCatter fails with ClassCastException.
    final StringCatter result = (StringCatter) Util.demand(this.child_nt);
    this.child_nt = result;
    return result;
  }

  public final silver.compiler.definition.flow.ast.NVertexType getChild_vertexType() {
    final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) Util.demand(this.child_vertexType);
    this.child_vertexType = result;
    return result;
  }

  public final ConsCell getChild_attrs() {
    // The attrs list is forced only down to its first cell here, and its elements stay as they
    // are.
    final ConsCell result = (ConsCell) Util.demand(this.child_attrs);
    this.child_attrs = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_nt: return this.getChild_nt();
    case i_vertexType: return this.getChild_vertexType();
    case i_attrs: return this.getChild_attrs();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_nt: return this.child_nt;
    case i_vertexType: return this.child_vertexType;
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
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index must be below NStitchPoint.num_syn_attrs. A slot with no equation set returns
    // null.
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
    // Makes an undecorated copy. nt and attrs are taken as they are, and vertexType, the only
    // nonterminal child, is undecorated. The uniqueness flag is carried over and the origin is
    // left null.
    return new PnonterminalStitchPoint((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childUndecoratedLazy(1), context.childAsIsLazy(2));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:driver:nonterminalStitchPoint";
  }

  /**
   * Forces each child and unifies it with its declared type, in the order nt, vertexType, attrs.
   * Any SilverException raised during one of these checks is wrapped in a TraceException that
   * names the child. StitchPoint has no type parameters, so a successful check always returns the
   * same base type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_nt())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:flow:driver:nonterminalStitchPoint'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(this.getChild_vertexType())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'vertexType' of production 'silver:compiler:definition:flow:driver:nonterminalStitchPoint'", __s);
    }
    try {
      // attrs must unify with the list type [String].
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_attrs())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:definition:flow:driver:nonterminalStitchPoint'", __s);
    }
    return new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
  }

  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PnonterminalStitchPoint> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalStitchPoint> {

    @Override
    public PnonterminalStitchPoint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when assertions are enabled. Names and annotation ASTs must pair up
      // one to one.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:nonterminalStitchPoint AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:flow:driver:nonterminalStitchPoint expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation name at all causes rejection.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:driver:nonterminalStitchPoint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // These are declared outside the try blocks so that each one can be set inside its own block
      // and then used in the constructor call.
      Object c_nt = null;
      Object c_vertexType = null;
      Object c_attrs = null;

      try {
        c_nt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:nonterminalStitchPoint", "nt", 3, 0, __s);
      }
      try {
        c_vertexType = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:nonterminalStitchPoint", "vertexType", 3, 1, __s);
      }
      try {
        c_attrs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:nonterminalStitchPoint", "attrs", 3, 2, __s);
      }

      // The reified children are already values, not thunks. The new instance has no origin and is
      // not unique.
      return new PnonterminalStitchPoint((NOriginInfo) null, false, c_nt, c_vertexType, c_attrs);
    }

    @Override
    public PnonterminalStitchPoint constructDirect(final Object[] children, final Object[] annos) {
      // No checks are done here. The first three children are taken by position, so the caller
      // must supply at least three, and annos is not read.
      return new PnonterminalStitchPoint((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:driver:nonterminalStitchPoint";
    }

    @Override
    public RTTIManager.Nonterminalton<NStitchPoint> getNonterminalton() {
      return NStitchPoint.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // This is the signature text shown for the production; it matches the child types that reify
      // checks.
      return "top::StitchPoint ::= nt::String vertexType::VertexType attrs::[String] ";
    }

    @Override
    public int getChildCount() {
      // This must agree with reify, which requires exactly 3 children and 0 annotations.
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return PnonterminalStitchPoint.occurs_inh;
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
  public RTTIManager.Prodleton<PnonterminalStitchPoint> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NStitchPoint> factory = new Factory();

  public static final class Factory extends NodeFactory<NStitchPoint> {

    @Override
    public final NStitchPoint invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Builds an instance positionally from the first three children, with no origin and not
      // unique, the same way constructDirect does.
      return new PnonterminalStitchPoint((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public final TypeRep getType() {
      // This is the function type String -> VertexType -> [String] -> StitchPoint.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:driver:nonterminalStitchPoint";
    }
  }
}
