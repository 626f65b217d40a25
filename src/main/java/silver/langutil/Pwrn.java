/*
 * Models a warning message as a tree node that holds a location child and a text child. The
 * children are stored unevaluated and are forced on first access through the index-based accessors
 * that the attribute-evaluation runtime calls. Per-production tables are static and shared by
 * every instance, and they are sized from counts declared for Message or for this production.
 * Prodleton rebuilds the node from an AST after checking its type, child count and annotations.
 * Factory builds it from an argument array and gives it a construction origin. The node never
 * forwards.
 */
package silver.langutil;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;

/**
 * Production silver:langutil:wrn, a warning with text m about location l.
 */
public final class Pwrn extends NMessage {
  /**
   * Index of the location child, used by getChild, getChildLazy and the child inherited-attribute
   * table; reify and Factory also pass this child first.
   */
  public static final int i_l = 0;

  /**
   * Index of the text child; constructDirect and Factory read it from position 1 of their argument
   * arrays.
   */
  public static final int i_m = 1;

  /**
   * Returned by Prodleton.getChildTypes, in child order; the String child's entry is null.
   */
  public static final String[] childTypes = {
    "silver:core:Location",
    null
  };

  /**
   * Count of local attributes for this production; it sizes every local table below, and
   * getNumberOfLocalAttrs reports it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_wrn;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Synthesized-attribute equations indexed by Message's attribute numbers;
   * initProductionAttributeDefinitions stores nothing here, and getSynthesized reads this array
   * directly.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NMessage.num_syn_attrs];

  /**
   * One row per child, but the static block allocates only the location row, so
   * getChildInheritedAttributes(i_m) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Returned by getForwardInheritedAttributes, although hasForward is false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NMessage.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the value given to the constructor, possibly unevaluated, until getChild_l replaces it
   * with the demanded value.
   */
  private Object child_l;

  private Object child_m;

  static {
    // Sized by Location's inherited-attribute count, because this row serves the Location-typed
    // child.
    childInheritedAttributes[i_l] = new Lazy[NLocation.num_inh_attrs];
  }

  /**
   * The origin may be null, as the shorter constructors pass it; the children are stored without
   * being forced.
   */
  public Pwrn(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_m) {
    super(origin, isUniqueInvocation);

    child_l = c_l;
    child_m = c_m;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public Pwrn(final NOriginInfo origin, final Object c_l, final Object c_m) { this(origin, false, c_l, c_m); }

  /**
   * Builds a node with no origin.
   */
  public Pwrn(final boolean isUniqueInvocation, final Object c_l, final Object c_m) { this(null, isUniqueInvocation, c_l, c_m); }

  /**
   * Builds a node with no origin that is not a unique invocation; both reify and constructDirect
   * use this constructor.
   */
  public Pwrn(final Object c_l, final Object c_m) { this(null, c_l, c_m); }

  /**
   * Writes the demanded value back into child_l, so later calls and getChildLazy see the evaluated
   * location; the cast fails if the demanded value is not an NLocation.
   */
  public final NLocation getChild_l() {
    final NLocation result = (NLocation)Util.demand(child_l);
    child_l = result;
    return result;
  }

  public final StringCatter getChild_m() {
    final StringCatter result = (StringCatter)Util.demand(child_m);
    child_m = result;
    return result;
  }

  /**
   * Forces the child; any index other than 0 or 1 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_l();
    case 1:
      return this.getChild_m();
    default:
      return null;
    }
  }

  /**
   * Returns the child as stored, without forcing it, so after getChild_l has run it returns the
   * evaluated value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_l;
    case 1:
      return child_m;
    default:
      return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
  public Node evalUndecorate(final DecoratedNode context) {
    // The rebuilt node keeps this node's origin.
    return new Pwrn(this.origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward, which is always false here.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:langutil:wrn erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
  public String getName() {
    return "silver:langutil:wrn";
  }

  /**
   * Forces both children and checks that each has the declared type; a failed unification or any
   * SilverException is rethrown as a TraceException that names the child, and the result is always
   * the Message type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_l()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:langutil:wrn'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_m()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'm' of production 'silver:langutil:wrn'", e);
    }
    return new BaseTypeRep("silver:langutil:Message");
  }

  static void initProductionAttributeDefinitions() {
    // Message declares no synthesized attributes, so this production installs no equations; its
    // location and text are read as its children.
  }

  public static final class Prodleton extends RTTIManager.Prodleton<Pwrn> {
    @Override
    public Pwrn reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The check runs only when assertions are enabled; mismatched arrays otherwise reach the
      // annotation comparison below.
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new BaseTypeRep("silver:langutil:Message");
      // The requested type must unify with Message, so a caller that asks for any other
      // nonterminal gets an error that names both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:wrn AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:langutil:wrn expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // This production takes no annotations, so an AST that carries any annotation is rejected.
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:langutil:wrn expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each child is reified against its declared type; a failure is wrapped with the production
      // name, the child name, the child count 2 and the child's index.
      Object c_l = null;
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:wrn", "l", 2, 0, e);
      }
      Object c_m = null;
      try {
        c_m = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:wrn", "m", 2, 1, e);
      }

      // A reified node carries no origin.
      return new Pwrn(c_l, c_m);
    }

    @Override
    public Pwrn constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_l = children[counter]; counter++;
      final Object c_m = children[counter]; counter++;

      counter = 0;
      return new Pwrn(c_l, c_m);
    }

    @Override
    public String getName() {
      return "silver:langutil:wrn";
    }

    @Override
    public RTTIManager.Nonterminalton<NMessage> getNonterminalton() {
      return NMessage.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The signature text shown to users of runtime reflection; it must stay consistent with
      // childTypes and getChildCount.
      return "top::Message ::= l::silver:core:Location m::String ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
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

  /**
   * A single shared instance; getProdleton returns it for every node.
   */
  public static final RTTIManager.Prodleton<Pwrn> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<Pwrn> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NMessage> {
    @Override
    public final NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      // The new message's origin is the construction in the caller's context.
      return new Pwrn(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is (Location, String) -> Message.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message"));
    }

    @Override
    public final String toString() {
      return "silver:langutil:wrn";
    }
  }

  /**
   * Shared factory through which the production is called as a function value.
   */
  public static final NodeFactory<NMessage> factory = new Factory();
}
