/*
 * Defines the single production that builds a FlowEnv from five string-keyed maps and exposes each
 * map unchanged as the synthesized attribute of the same name. Children are stored as given,
 * possibly as thunks, and the typed getters force them and cache the result on first use.
 * initProductionAttributeDefinitions fills the static equation table that getSynthesized reads, so
 * it has to run before any attribute of a decorated FlowEnv is demanded. Prodleton rebuilds the
 * node from an AST with a type check for each child, and Factory builds it from a plain child
 * array.
 */
package silver.compiler.definition.flow.env;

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
 * Production flowEnv of nonterminal FlowEnv, top::FlowEnv ::= synTree::Map<String FlowDef>
 * specTree::Map<String Pair<String Pair<[String] [String]>>> refTree::Map<String [String]>
 * refDecSiteTree::Map<String VertexType> uniqueRefsTree::Map<String UniqueRefSite>. Each tree is
 * read by one lookup of this grammar: synTree by production and attribute, specTree and refTree by
 * nonterminal, refDecSiteTree and uniqueRefsTree by production and signature element.
 */
public final class PflowEnv extends NFlowEnv {

  /**
   * Child positions, numbered 0 to 4. The constructor's argument order, getChild, getChildLazy,
   * evalUndecorate and reify all follow this numbering.
   */
  public static final int i_synTree = 0;
  public static final int i_specTree = 1;
  public static final int i_refTree = 2;
  public static final int i_refDecSiteTree = 3;
  public static final int i_uniqueRefsTree = 4;
  /**
   * Holds one entry per child, all null; Prodleton.getChildTypes returns this array.
   */
  public static final String[] childTypes = {null, null, null, null, null};

  /**
   * Every local table below has this length, so a key passed to getLocal, getLocalDecSite or
   * getNameOfLocalAttr must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_flowEnv;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations indexed by FlowEnv's synthesized attribute slots. The five tree slots are set in
   * initProductionAttributeDefinitions, and every PflowEnv instance shares this one array.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowEnv.num_syn_attrs];
  /**
   * Has one row per child; this class never assigns a row, so getChildInheritedAttributes returns
   * null for each child unless a row is set from outside.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds the value passed in, which may be a thunk, until its getter runs; from then
   * on it holds the forced map.
   */
  private Object child_synTree;
  private Object child_specTree;
  private Object child_refTree;
  private Object child_refDecSiteTree;
  private Object child_uniqueRefsTree;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PflowEnv(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_synTree, final Object c_specTree, final Object c_refTree, final Object c_refDecSiteTree, final Object c_uniqueRefsTree) {
    super(isUniqueInvocation);
    this.child_synTree = c_synTree;
    this.child_specTree = c_specTree;
    this.child_refTree = c_refTree;
    this.child_refDecSiteTree = c_refDecSiteTree;
    this.child_uniqueRefsTree = c_uniqueRefsTree;
  }

  /**
   * Non-unique construction with an origin.
   */
  public PflowEnv(final NOriginInfo origin, final Object c_synTree, final Object c_specTree, final Object c_refTree, final Object c_refDecSiteTree, final Object c_uniqueRefsTree) {
    this(origin, false, c_synTree, c_specTree, c_refTree, c_refDecSiteTree, c_uniqueRefsTree);
  }

  /**
   * Construction with no origin, for either uniqueness.
   */
  public PflowEnv(final boolean isUniqueInvocation, final Object c_synTree, final Object c_specTree, final Object c_refTree, final Object c_refDecSiteTree, final Object c_uniqueRefsTree) {
    this(null, isUniqueInvocation, c_synTree, c_specTree, c_refTree, c_refDecSiteTree, c_uniqueRefsTree);
  }

  /**
   * Non-unique construction with no origin, the form used when only the five trees are at hand.
   */
  public PflowEnv(final Object c_synTree, final Object c_specTree, final Object c_refTree, final Object c_refDecSiteTree, final Object c_uniqueRefsTree) {
    this((NOriginInfo) null, c_synTree, c_specTree, c_refTree, c_refDecSiteTree, c_uniqueRefsTree);
  }

  /**
   * Util.demand forces the stored value if it is a thunk, and writing the result back means later
   * calls skip the forcing. The cast checks only that the value is a TreeMap, not its key or value
   * types; each value is a ConsCell list.
   */
  public final java.util.TreeMap<Object, ConsCell> getChild_synTree() {
    final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>) Util.demand(this.child_synTree);
    this.child_synTree = result;
    return result;
  }

  /**
   * Forces and caches specTree in the same way as getChild_synTree.
   */
  public final java.util.TreeMap<Object, ConsCell> getChild_specTree() {
    final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>) Util.demand(this.child_specTree);
    this.child_specTree = result;
    return result;
  }

  /**
   * Forces and caches refTree in the same way as getChild_synTree.
   */
  public final java.util.TreeMap<Object, ConsCell> getChild_refTree() {
    final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>) Util.demand(this.child_refTree);
    this.child_refTree = result;
    return result;
  }

  /**
   * Forces and caches refDecSiteTree in the same way as getChild_synTree.
   */
  public final java.util.TreeMap<Object, ConsCell> getChild_refDecSiteTree() {
    final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>) Util.demand(this.child_refDecSiteTree);
    this.child_refDecSiteTree = result;
    return result;
  }

  /**
   * Forces and caches uniqueRefsTree in the same way as getChild_synTree.
   */
  public final java.util.TreeMap<Object, ConsCell> getChild_uniqueRefsTree() {
    final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>) Util.demand(this.child_uniqueRefsTree);
    this.child_uniqueRefsTree = result;
    return result;
  }

  /**
   * Forces the requested child; an index outside 0 to 4 returns null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_synTree: return this.getChild_synTree();
    case i_specTree: return this.getChild_specTree();
    case i_refTree: return this.getChild_refTree();
    case i_refDecSiteTree: return this.getChild_refDecSiteTree();
    case i_uniqueRefsTree: return this.getChild_uniqueRefsTree();
    default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so the result may still be a thunk unless the
   * matching getter has already run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_synTree: return this.child_synTree;
    case i_specTree: return this.child_specTree;
    case i_refTree: return this.child_refTree;
    case i_refDecSiteTree: return this.child_refDecSiteTree;
    case i_uniqueRefsTree: return this.child_uniqueRefsTree;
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

  /**
   * Must agree with the five child indices and with Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Reads the shared static table, so a slot that no equation fills returns null.
   */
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

  /**
   * Builds a new undecorated node from the decorated node's children taken as they are and lazily,
   * so no child is forced. The uniqueness flag carries over, and the origin is null.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PflowEnv((NOriginInfo) null, this.isUnique, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(3), context.childAsIsLazy(4));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:env:flowEnv";
  }

  /**
   * Checks each child's runtime type against its declared type in child order, which forces all
   * five children. A failed unification throws SilverInternalError, and a SilverException raised
   * during a check is rethrown as a TraceException naming that child.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), Reflection.getType(this.getChild_synTree())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'synTree' of production 'silver:compiler:definition:flow:env:flowEnv'", __s);
    }
    try {
      // Spells Pair<String Pair<[String] [String]>> as nested type applications: Pair applied to
      // String, then to a Pair of two string lists.
      if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), Reflection.getType(this.getChild_specTree())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'specTree' of production 'silver:compiler:definition:flow:env:flowEnv'", __s);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), Reflection.getType(this.getChild_refTree())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'refTree' of production 'silver:compiler:definition:flow:env:flowEnv'", __s);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), Reflection.getType(this.getChild_refDecSiteTree())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'refDecSiteTree' of production 'silver:compiler:definition:flow:env:flowEnv'", __s);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")), Reflection.getType(this.getChild_uniqueRefsTree())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'uniqueRefsTree' of production 'silver:compiler:definition:flow:env:flowEnv'", __s);
    }
    // FlowEnv takes no type parameters, so once every check passes the result is the plain base
    // type.
    return new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // top.synTree = synTree;
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_synTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // childAsIs returns the child without decorating it, so each map passes through to its
        // attribute unchanged; the four equations below do the same for the other trees.
        return context.childAsIs(i_synTree);
      }
    };
    // top.specTree = specTree;
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_specTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_specTree);
      }
    };
    // top.refTree = refTree;
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_refTree);
      }
    };
    // top.refDecSiteTree = refDecSiteTree;
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_refDecSiteTree);
      }
    };
    // top.uniqueRefsTree = uniqueRefsTree;
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_uniqueRefsTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_uniqueRefsTree);
      }
    };
  }

  /**
   * The shared reflection descriptor for this production; getProdleton returns this instance.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PflowEnv> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PflowEnv> {

    /**
     * Checks the result type, the child count and the annotations before reifying any child, so a
     * malformed AST fails early. Children are then reified in order 0 to 4 against their declared
     * types, and the first failure is wrapped in a ChildReifyTraceException that carries the
     * production name, child name, child count and index.
     */
    @Override
    public PflowEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and their ASTs must pair one to one; the check runs only when assertions
      // are enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
      // A result type that does not unify with FlowEnv, such as one for another nonterminal, stops
      // reification here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:flowEnv AST.");
      }
      // An AST with four or six children, for example, is rejected before any child is reified.
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:definition:flow:env:flowEnv expected 5 child(ren), but got " + childASTs.length + ".");
      }

      // FlowEnv expects no annotations, so the comparison succeeds only when annotationNames is
      // empty.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:env:flowEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each local starts as null so it is definitely assigned; every try block below either sets
      // its child or throws.
      Object c_synTree = null;
      Object c_specTree = null;
      Object c_refTree = null;
      Object c_refDecSiteTree = null;
      Object c_uniqueRefsTree = null;

      try {
        c_synTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "synTree", 5, 0, __s);
      }
      try {
        c_specTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "specTree", 5, 1, __s);
      }
      try {
        c_refTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "refTree", 5, 2, __s);
      }
      try {
        c_refDecSiteTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), childASTs[3]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "refDecSiteTree", 5, 3, __s);
      }
      try {
        c_uniqueRefsTree = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")), childASTs[4]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "uniqueRefsTree", 5, 4, __s);
      }

      // Builds the node with no origin, as a non-unique invocation.
      return new PflowEnv((NOriginInfo) null, false, c_synTree, c_specTree, c_refTree, c_refDecSiteTree, c_uniqueRefsTree);
    }

    @Override
    public PflowEnv constructDirect(final Object[] children, final Object[] annos) {
      // Takes children by position with no type or count check; an array shorter than five throws
      // ArrayIndexOutOfBoundsException.
      return new PflowEnv((NOriginInfo) null, false, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:env:flowEnv";
    }

    @Override
    public RTTIManager.Nonterminalton<NFlowEnv> getNonterminalton() {
      return NFlowEnv.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::FlowEnv ::= synTree::Map<String FlowDef> specTree::Map<String Pair<String Pair<[String] [String]>>> refTree::Map<String [String]> refDecSiteTree::Map<String VertexType> uniqueRefsTree::Map<String UniqueRefSite> ";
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
      return PflowEnv.occurs_inh;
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
  public RTTIManager.Prodleton<PflowEnv> getProdleton() {
    return prodleton;
  }

  /**
   * The constructor as a function value, for callers that build nodes generically.
   */
  public static final NodeFactory<NFlowEnv> factory = new Factory();

  public static final class Factory extends NodeFactory<NFlowEnv> {

    @Override
    public final NFlowEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Ignores originCtx and anns; the node gets no origin and is not unique.
      return new PflowEnv((NOriginInfo) null, false, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final TypeRep getType() {
      // A curried function type: a five-argument function type applied in turn to the five child
      // types, then to the result type FlowEnv.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:env:flowEnv";
    }
  }
}
