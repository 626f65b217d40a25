/*
 * Builds and inspects a VertexType node for a subterm site, made from a parent VertexType, a
 * production name and a child name, each kept lazy until forced. Its only attribute equation,
 * inhVertex, is placed in the shared synthesized table by initProductionAttributeDefinitions; it
 * turns the three children into a partly applied PsubtermInhVertex constructor that still waits
 * for one more argument. The Factory and the Prodleton create the same node from a function call
 * or from a reflective AST, and both getType and reify check the children in declaration order.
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
 * Production subtermVertexType of nonterminal VertexType, top::VertexType ::= parent::VertexType
 * prodName::String sigName::String. The child sigName of a term built with production prodName at
 * the site parent.
 */
public final class PsubtermVertexType extends NVertexType {

  /**
   * Indices shared by the getters, the per-child tables and the positional arrays in
   * constructDirect and Factory.invoke; 0 is parent, 1 is prodName and 2 is sigName.
   */
  public static final int i_parent = 0;
  public static final int i_prodName = 1;
  public static final int i_sigName = 2;
  /**
   * Only parent is a nonterminal; prodName and sigName have null because strings are not
   * decorated.
   */
  public static final String[] childTypes = {"silver:compiler:definition:flow:ast:VertexType", null, null};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_subtermVertexType;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by VertexType synthesized attribute numbers; the inhVertex slot stays null until
   * initProductionAttributeDefinitions has run, so decorating a node before that finds no
   * equation.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NVertexType.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Gives only the parent child an inherited-attribute array, sized to VertexType's count, when
    // the class loads.
    childInheritedAttributes[i_parent] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
  }

  /**
   * These fields hold the values as passed, possibly thunks, until a getter replaces them with the
   * forced result.
   */
  private Object child_parent;
  private Object child_prodName;
  private Object child_sigName;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PsubtermVertexType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_parent, final Object c_prodName, final Object c_sigName) {
    // The origin argument is dropped here; the uniqueness flag goes to NVertexType and is read
    // back as isUnique when undecorating.
    super(isUniqueInvocation);
    this.child_parent = c_parent;
    this.child_prodName = c_prodName;
    this.child_sigName = c_sigName;
  }

  public PsubtermVertexType(final NOriginInfo origin, final Object c_parent, final Object c_prodName, final Object c_sigName) {
    this(origin, false, c_parent, c_prodName, c_sigName);
  }

  public PsubtermVertexType(final boolean isUniqueInvocation, final Object c_parent, final Object c_prodName, final Object c_sigName) {
    this(null, isUniqueInvocation, c_parent, c_prodName, c_sigName);
  }

  public PsubtermVertexType(final Object c_parent, final Object c_prodName, final Object c_sigName) {
    this((NOriginInfo) null, c_parent, c_prodName, c_sigName);
  }

  public final silver.compiler.definition.flow.ast.NVertexType getChild_parent() {
    // Forces a thunk if present and casts the result; a value that is not a VertexType fails the
    // cast here, not at construction.
    final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) Util.demand(this.child_parent);
    // Storing the forced node means later calls, and getChildLazy, see the evaluated value.
    this.child_parent = result;
    return result;
  }

  public final StringCatter getChild_prodName() {
    final StringCatter result = (StringCatter) Util.demand(this.child_prodName);
    this.child_prodName = result;
    return result;
  }

  public final StringCatter getChild_sigName() {
    final StringCatter result = (StringCatter) Util.demand(this.child_sigName);
    this.child_sigName = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the selected child; any index other than 0, 1 or 2 returns null.
    switch(index) {
    case i_parent: return this.getChild_parent();
    case i_prodName: return this.getChild_prodName();
    case i_sigName: return this.getChild_sigName();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value without forcing it, which is what childAsIsLazy-style callers rely
    // on to stay lazy.
    switch(index) {
    case i_parent: return this.child_parent;
    case i_prodName: return this.child_prodName;
    case i_sigName: return this.child_sigName;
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
    // Direct array access with no bounds check; the caller must pass an Init-assigned VertexType
    // synthesized index.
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
    // The undecorated copy takes parent via childUndecoratedLazy and the two strings via
    // childAsIsLazy, so no child is evaluated while copying, and isUnique is preserved.
    return new PsubtermVertexType((NOriginInfo) null, this.isUnique, context.childUndecoratedLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:subtermVertexType";
  }

  @Override
  public final TypeRep getType() {
    // Forcing each child in order means a failure in parent is reported before either string is
    // looked at; each mismatch is wrapped with the child's name.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(this.getChild_parent())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'parent' of production 'silver:compiler:definition:flow:ast:subtermVertexType'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prodName())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'prodName' of production 'silver:compiler:definition:flow:ast:subtermVertexType'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sigName())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'sigName' of production 'silver:compiler:definition:flow:ast:subtermVertexType'", __s);
    }
    // Fixed result type, since the production has no type variables to resolve.
    return new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // inhVertex: the inherited attribute of the subterm, subtermInhVertex(parent, prodName, sigName, _).
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      // Evaluated per decorated node, with context giving access to that node's children.
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // invokePartial fills positions 0, 1 and 2 of PsubtermInhVertex's factory and returns a
        // function of the remaining argument, so a caller passing a name gets a full subterm
        // inherited vertex. The children go in through childAsIsLazy: parent stays undecorated and
        // nothing is forced while this attribute is computed. A new partial function is built on
        // every eval.
        return PsubtermInhVertex.factory.invokePartial(new int[] {0, 1, 2}, new Object[] {context.childAsIsLazy(i_parent), context.childAsIsLazy(i_prodName), context.childAsIsLazy(i_sigName)});
      }
    };
  }

  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PsubtermVertexType> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PsubtermVertexType> {

    @Override
    public PsubtermVertexType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Parallel arrays by contract; only the empty-annotation check below enforces anything when
      // assertions are disabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
      // The target type is checked first, so asking for any other nonterminal fails before
      // children are reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:subtermVertexType AST.");
      }
      // Exactly three child ASTs are required; two would fail with "expected 3 child(ren), but got
      // 2."
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:subtermVertexType expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation name at all causes rejection.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:subtermVertexType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_parent = null;
      Object c_prodName = null;
      Object c_sigName = null;

      try {
        // Each child is reified against its declared type in order; a failure is wrapped with the
        // child name, count 3 and index, so the error names the failing position.
        c_parent = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermVertexType", "parent", 3, 0, __s);
      }
      try {
        c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermVertexType", "prodName", 3, 1, __s);
      }
      try {
        c_sigName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermVertexType", "sigName", 3, 2, __s);
      }

      // Reified nodes carry no origin and are always non-unique.
      return new PsubtermVertexType((NOriginInfo) null, false, c_parent, c_prodName, c_sigName);
    }

    @Override
    public PsubtermVertexType constructDirect(final Object[] children, final Object[] annos) {
      // Children are taken by position without forcing; annos is ignored because the production
      // declares none.
      return new PsubtermVertexType((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:subtermVertexType";
    }

    @Override
    public RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
      // Links the descriptor to VertexType's nonterminal descriptor, which reflection uses to
      // relate this production to its result type.
      return NVertexType.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::VertexType ::= parent::VertexType prodName::String sigName::String ";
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
      return PsubtermVertexType.occurs_inh;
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
  public RTTIManager.Prodleton<PsubtermVertexType> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NVertexType> factory = new Factory();

  public static final class Factory extends NodeFactory<NVertexType> {

    @Override
    public final NVertexType invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Ignores originCtx and anns; children are passed on as given, thunks included.
      return new PsubtermVertexType((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public final TypeRep getType() {
      // A curried 3-argument function type with no named parameters, applied to VertexType, String
      // and String, with VertexType as the last, result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:ast:subtermVertexType";
    }
  }
}
