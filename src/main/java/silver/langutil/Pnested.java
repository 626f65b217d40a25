/*
 * Builds and inspects one message tree node that groups a list of messages under a header, with
 * three children: a location, a header string and a list of Message values. Children stay unforced
 * until a typed getter demands them, and each getter stores the forced value back into its field.
 * Nodes come from the constructors, from Factory.invoke with a new construction origin, or from
 * Prodleton.reify. Reify checks the requested type, three child ASTs and no annotations before
 * reifying l, m and msgs in that order. Attribute tables are static and shared, and the production
 * never forwards.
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
 * Production silver:langutil:nested, the messages msgs gathered under the header text m about
 * location l.
 */
public final class Pnested extends NMessage {
  /**
   * Index of the location child, the only child with an inherited-attribute row.
   */
  public static final int i_l = 0;

  /**
   * Index of the header text child.
   */
  public static final int i_m = 1;

  /**
   * Index of the message-list child; it is last in getChild, reify and constructDirect.
   */
  public static final int i_msgs = 2;

  /**
   * Type names in child order; only the location is named, and the String and list entries are
   * null.
   */
  public static final String[] childTypes = {
    "silver:core:Location",
    null,
    null
  };

  /**
   * Local count from Init; every local table is sized by it, so a key at or past it throws
   * ArrayIndexOutOfBoundsException in the local lookups.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_nested;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared synthesized-attribute slots indexed by NMessage's numbering through getSynthesized.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NMessage.num_syn_attrs];

  /**
   * Three rows, one per child; rows for m and msgs remain null, so getChildInheritedAttributes
   * returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Returned by getForwardInheritedAttributes though hasForward is false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NMessage.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Replaced by the demanded NLocation on the first getChild_l call.
   */
  private Object child_l;

  /**
   * Replaced by the demanded StringCatter on the first getChild_m call.
   */
  private Object child_m;

  /**
   * Replaced by the demanded ConsCell on the first getChild_msgs call; before that it may be
   * unforced.
   */
  private Object child_msgs;

  static {
    // Only the location child gets a row, sized by Location's inherited-attribute count.
    childInheritedAttributes[i_l] = new Lazy[NLocation.num_inh_attrs];
  }

  /**
   * All other constructors delegate here; origin is null unless supplied, and isUniqueInvocation
   * is false unless supplied.
   */
  public Pnested(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_m, final Object c_msgs) {
    super(origin, isUniqueInvocation);

    child_l = c_l;
    child_m = c_m;
    child_msgs = c_msgs;
  }

  public Pnested(final NOriginInfo origin, final Object c_l, final Object c_m, final Object c_msgs) { this(origin, false, c_l, c_m, c_msgs); }

  public Pnested(final boolean isUniqueInvocation, final Object c_l, final Object c_m, final Object c_msgs) { this(null, isUniqueInvocation, c_l, c_m, c_msgs); }

  public Pnested(final Object c_l, final Object c_m, final Object c_msgs) { this(null, c_l, c_m, c_msgs); }

  /**
   * Demands, casts and stores the location; a different class fails at the cast.
   */
  public final NLocation getChild_l() {
    final NLocation result = (NLocation)Util.demand(child_l);
    child_l = result;
    return result;
  }

  /**
   * Demands, casts and stores the header text.
   */
  public final StringCatter getChild_m() {
    final StringCatter result = (StringCatter)Util.demand(child_m);
    child_m = result;
    return result;
  }

  /**
   * Demands the list and casts it to ConsCell, the list representation the getter expects; the
   * elements themselves are not forced or checked here.
   */
  public final ConsCell getChild_msgs() {
    final ConsCell result = (ConsCell)Util.demand(child_msgs);
    child_msgs = result;
    return result;
  }

  /**
   * Reads through the getters, so each access forces the child; indexes outside 0 to 2 return
   * null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_l();
    case 1:
      return this.getChild_m();
    case 2:
      return this.getChild_msgs();
    default:
      return null;
    }
  }

  /**
   * Returns fields as stored, possibly unforced, without calling a getter.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_l;
    case 1:
      return child_m;
    case 2:
      return child_msgs;
    default:
      return null;
    }
  }

  /**
   * Only a default branch, so no child has a dec site.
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
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The rebuilt node keeps this node's origin.
    return new Pnested(this.origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2));
  }

  /**
   * No forward, so evalForward throws if reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:langutil:nested erroneously claimed to forward");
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
    return "silver:langutil:nested";
  }

  /**
   * Forces and type-checks l, m and msgs in that order; the first SilverException stops the check
   * and is rethrown as a TraceException naming that child.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_l()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:langutil:nested'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_m()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'm' of production 'silver:langutil:nested'", e);
    }
    // The expected list type is built as the list constructor applied to Message, the same type
    // reify uses for msgs.
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), Reflection.getType(this.getChild_msgs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'msgs' of production 'silver:langutil:nested'", e);
    }
    // Reached only after all three children unify, and always Message.
    return new BaseTypeRep("silver:langutil:Message");
  }

  static void initProductionAttributeDefinitions() {
    // Message declares no synthesized attributes, so this production installs no equations; its
    // location, header and messages are read as its children.
  }

  /**
   * Shared descriptor, exposed as prodleton, that rebuilds Pnested nodes from ASTs or child
   * arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pnested> {
    @Override
    public Pnested reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new BaseTypeRep("silver:langutil:Message");
      // A request for any type that does not unify with Message throws here, before child count or
      // annotations are examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:nested AST.");
      }
      // Exactly three child ASTs are required; two or four both fail with a SilverError.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:langutil:nested expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // Any annotation name is rejected, since the expected list is empty.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:langutil:nested expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_l = null;
      // Reifies the location first; on failure the exception records child count 3 and index 0,
      // and later children are skipped.
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:nested", "l", 3, 0, e);
      }
      Object c_m = null;
      try {
        c_m = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:nested", "m", 3, 1, e);
      }
      Object c_msgs = null;
      // The list child is reified against list-of-Message; a failure reports index 2, and the
      // earlier children are discarded.
      try {
        c_msgs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:nested", "msgs", 3, 2, e);
      }

      // The rebuilt node has a null origin and isUniqueInvocation false.
      return new Pnested(c_l, c_m, c_msgs);
    }

    /**
     * Copies children by position without type or count checks and ignores annos; fewer than three
     * entries throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public Pnested constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_l = children[counter]; counter++;
      final Object c_m = children[counter]; counter++;
      final Object c_msgs = children[counter]; counter++;

      counter = 0;
      return new Pnested(c_l, c_m, c_msgs);
    }

    @Override
    public String getName() {
      return "silver:langutil:nested";
    }

    @Override
    public RTTIManager.Nonterminalton<NMessage> getNonterminalton() {
      return NMessage.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Names the three children in the order reify and constructDirect use them.
      return "top::Message ::= l::silver:core:Location m::String msgs::[silver:langutil:Message] ";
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

  public static final RTTIManager.Prodleton<Pnested> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<Pnested> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NMessage> {
    /**
     * Reads children 0 to 2 without a length check and ignores anno, passing false for
     * isUniqueInvocation.
     */
    @Override
    public final NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      // The new message's origin is the construction in the caller's context.
      return new Pnested(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is (Location, String, [Message]) -> Message.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("silver:langutil:Message"));
    }

    @Override
    public final String toString() {
      return "silver:langutil:nested";
    }
  }

  public static final NodeFactory<NMessage> factory = new Factory();
}
