/*
 * Represents one node of the mwdaWrn Message production. It holds three children, each possibly
 * unevaluated, and forwards to a silver.langutil.Pwrn node built from its l and m children alone.
 * Static tables indexed by attribute slot hold the equations shared by every instance, while the
 * per-instance fields hold only the children, each replaced by its value the first time a typed
 * getter reads it. The nested Prodleton rebuilds a node from an AST after checking its type, child
 * count and annotations. Factory builds a node from an argument array and reports the production's
 * curried function type.
 */
package silver.compiler.analysis.warnings.flow;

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
 * Production mwdaWrn of nonterminal Message, top::Message ::= config::Decorated CmdArgs
 * l::silver:core:Location m::String. A warning of the modular well-definedness analysis, raised
 * under the options config. It forwards to the plain warning at l with the text m.
 */
public final class PmwdaWrn extends silver.langutil.NMessage {

  /**
   * These are the child positions used by getChild, getChildLazy and getType's getters.
   * evalUndecorate and Prodleton use the literal positions 0, 1 and 2 instead, so both must keep
   * this order.
   */
  public static final int i_config = 0;
  public static final int i_l = 1;
  public static final int i_m = 2;
  /**
   * Type names by child position, handed out by Prodleton.getChildTypes. Only l carries a name
   * here; config and m are null.
   */
  public static final String[] childTypes = {null, "silver:core:Location", null};

  /**
   * Every per-local table below is allocated with this length, so a local key must lie between
   * zero and one less than it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_mwdaWrn;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation tables shared by all instances of the production and indexed by attribute slot. They
   * start with every entry null and are read through getSynthesized, getLocal and the other
   * lookups below.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.langutil.NMessage.num_syn_attrs];
  /**
   * There is one row per child, three in all. Each row is left null here and is only read through
   * getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by Message's inherited count, because the forward is a Message and is indexed by Message
   * slots.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.langutil.NMessage.num_inh_attrs];

  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either the object given to the constructor, which may be a thunk, or
   * its forced value once a getter has run. getChildLazy returns it as it stands.
   */
  private Object child_config;
  private Object child_l;
  private Object child_m;

  /**
   * The origin is kept so the node can be rebuilt with it; children may be thunks and are forced on
   * demand.
   */
  public PmwdaWrn(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_config, final Object c_l, final Object c_m) {
    super(origin, isUniqueInvocation);
    this.child_config = c_config;
    this.child_l = c_l;
    this.child_m = c_m;
  }

  /**
   * isUniqueInvocation defaults to false.
   */
  public PmwdaWrn(final NOriginInfo origin, final Object c_config, final Object c_l, final Object c_m) {
    this(origin, false, c_config, c_l, c_m);
  }

  /**
   * Builds a node with no origin.
   */
  public PmwdaWrn(final boolean isUniqueInvocation, final Object c_config, final Object c_l, final Object c_m) {
    this(null, isUniqueInvocation, c_config, c_l, c_m);
  }

  /**
   * Delegates with a null origin, and that constructor in turn sets isUniqueInvocation to false.
   */
  public PmwdaWrn(final Object c_config, final Object c_l, final Object c_m) {
    this((NOriginInfo) null, c_config, c_l, c_m);
  }

  public final DecoratedNode getChild_config() {
    // Forces the stored child and writes the value back, so later calls skip the forcing. The cast
    // throws ClassCastException if the child is not a DecoratedNode.
    final DecoratedNode result = (DecoratedNode) Util.demand(this.child_config);
    this.child_config = result;
    return result;
  }

  public final silver.core.NLocation getChild_l() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }

  public final StringCatter getChild_m() {
    final StringCatter result = (StringCatter) Util.demand(this.child_m);
    this.child_m = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child. Any index outside 0 to 2 yields null rather than an exception.
    switch(index) {
    case i_config: return this.getChild_config();
    case i_l: return this.getChild_l();
    case i_m: return this.getChild_m();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child without forcing it, so a child that has not been read yet comes
    // back as given to the constructor.
    switch(index) {
    case i_config: return this.child_config;
    case i_l: return this.child_l;
    case i_m: return this.child_m;
    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    // Only the default branch exists, so an index in range returns null just like one out of
    // range.
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the three child fields and the three rows of childInheritedAttributes.
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index is not range-checked here, so one beyond the table size throws
    // ArrayIndexOutOfBoundsException.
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
  public boolean hasForward() {
    // Always true, matching evalForward, which builds a forward node for every instance.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // The forward gets a fresh construction origin from the context and takes l and m as the
    // decorated node holds them, unforced. config is not passed, so the plain warning is built
    // from location and text only.
    return new silver.langutil.Pwrn(originCtx.makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_l), context.childAsIsLazy(i_m));
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy with this node's origin and uniqueness flag, taking the
    // children as the decorated node holds them.
    return new PmwdaWrn(this.origin, this.isUnique, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2));
  }

  @Override
  public String getName() {
    return "silver:compiler:analysis:warnings:flow:mwdaWrn";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type is unified in turn with its declared type: config with Decorated
    // CmdArgs, l with Location, and m with String. Reading the types forces all three children. A
    // false result throws SilverInternalError, and any SilverException in a block is wrapped in a
    // TraceException naming that child, so the first mismatch stops the check.
    try {
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), Reflection.getType(this.getChild_config())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'config' of production 'silver:compiler:analysis:warnings:flow:mwdaWrn'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_l())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:analysis:warnings:flow:mwdaWrn'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_m())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:analysis:warnings:flow:mwdaWrn'", __s);
    }
    // The result type is the same for every instance; the checks above only make an ill-typed
    // child fail early.
    return new BaseTypeRep("silver:langutil:Message");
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
  public static final RTTIManager.Prodleton<PmwdaWrn> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PmwdaWrn> {

    @Override
    public PmwdaWrn reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays. This check runs only when assertions are
      // enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:langutil:Message");
      // Rejects a requested type that does not unify with Message before any child is reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:warnings:flow:mwdaWrn AST.");
      }
      // Exactly three child ASTs are accepted, one per constructor child.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:analysis:warnings:flow:mwdaWrn expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // No annotations are expected, so any nonempty name array fails. The message lists what was
      // expected and what was found.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:analysis:warnings:flow:mwdaWrn expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_config = null;
      Object c_l = null;
      Object c_m = null;

      // Children are reified in the order config, l, m, each against its declared type. A failure
      // is wrapped with the production name, the child name, the child count 3 and the child's
      // position.
      try {
        c_config = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaWrn", "config", 3, 0, __s);
      }
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaWrn", "l", 3, 1, __s);
      }
      try {
        c_m = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaWrn", "m", 3, 2, __s);
      }

      // The reified node has no origin and is not unique.
      return new PmwdaWrn((NOriginInfo) null, false, c_config, c_l, c_m);
    }

    @Override
    public PmwdaWrn constructDirect(final Object[] children, final Object[] annos) {
      // Takes the children by position without type checks and ignores annos. An array shorter
      // than three throws ArrayIndexOutOfBoundsException.
      return new PmwdaWrn((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public String getName() {
      return "silver:compiler:analysis:warnings:flow:mwdaWrn";
    }

    @Override
    public RTTIManager.Nonterminalton<silver.langutil.NMessage> getNonterminalton() {
      return silver.langutil.NMessage.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Message ::= config::Decorated CmdArgs l::silver:core:Location m::String ";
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
      return PmwdaWrn.occurs_inh;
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
  public RTTIManager.Prodleton<PmwdaWrn> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<silver.langutil.NMessage> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.langutil.NMessage> {

    @Override
    public final silver.langutil.NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Unlike Prodleton.constructDirect, this gives the node a new construction origin from the
      // caller's context. anns is ignored.
      return new PmwdaWrn(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]);
    }

    @Override
    public final TypeRep getType() {
      // Builds the curried type Decorated CmdArgs -> Location -> String -> Message. It applies a
      // three-argument function type to each child type in order and finally to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:analysis:warnings:flow:mwdaWrn";
    }
  }
}
