/*
 * Builds and describes nodes of the sequence production. Its two Regex children, r1 and r2, are
 * stored unevaluated and forced on demand by their getters. The static block gives each child a
 * table of inherited-attribute equations sized for Regex. initProductionAttributeDefinitions
 * installs basePP, the only equation this production defines. The Prodleton checks an AST and
 * reifies both children in order, and Factory builds a node straight from a two-element array.
 */
package silver.regex;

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
import silver.langutil.pp.Pcat;

/**
 * Production silver:regex:seq, the regex that matches r1 followed by r2.
 */
public final class Pseq extends NRegex {
  /**
   * Indexes of r1 and r2. They must match the switch cases in getChild and getChildLazy, the
   * static block and the childDecoratedSynthesizedLazy calls.
   */
  public static final int i_r1 = 0;

  public static final int i_r2 = 1;

  /**
   * Both children are Regex nonterminals, so each entry names that type, unlike Pchar's null for
   * its String child.
   */
  public static final String[] childTypes = {
    "silver:regex:Regex",
    "silver:regex:Regex"
  };

  public static final int num_local_attrs = Init.count_local__ON__silver_regex_seq;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Like child_r2, holds the unevaluated child until its getter replaces it with the demanded
   * NRegex.
   */
  private Object child_r1;

  private Object child_r2;

  static {
    // Unlike in Pchar, each child gets a table with one slot per Regex inherited attribute, so
    // getChildInheritedAttributes returns a non-null array for index 0 or 1. Slots that are never
    // assigned stay null.
    childInheritedAttributes[i_r1] = new Lazy[NRegex.num_inh_attrs];
    childInheritedAttributes[i_r2] = new Lazy[NRegex.num_inh_attrs];
  }

  public Pseq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_r1, final Object c_r2) {
    // Regex does not track origins, so the origin is not stored.
    super(isUniqueInvocation);

    child_r1 = c_r1;
    child_r2 = c_r2;
  }

  public Pseq(final NOriginInfo origin, final Object c_r1, final Object c_r2) { this(origin, false, c_r1, c_r2); }

  public Pseq(final boolean isUniqueInvocation, final Object c_r1, final Object c_r2) { this(null, isUniqueInvocation, c_r1, c_r2); }

  public Pseq(final Object c_r1, final Object c_r2) { this(null, c_r1, c_r2); }

  /**
   * Forces r1 and caches the NRegex back into child_r1, so later calls skip the demand. A value
   * that is not a Regex fails the cast with ClassCastException.
   */
  public final NRegex getChild_r1() {
    final NRegex result = (NRegex)Util.demand(child_r1);
    child_r1 = result;
    return result;
  }

  public final NRegex getChild_r2() {
    final NRegex result = (NRegex)Util.demand(child_r2);
    child_r2 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indexes other than 0 and 1 give null rather than an exception.
    switch(index) {
    case 0:
      return this.getChild_r1();
    case 1:
      return this.getChild_r2();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_r1;
    case 1:
      return child_r2;
    default:
      return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so this returns null for both indexes.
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
    // Rebuilds through the two-argument constructor from the context's undecorated children. The
    // copy therefore carries a null origin and isUniqueInvocation false.
    return new Pseq(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores the false from hasForward.
    throw new SilverInternalError("Production silver:regex:seq erroneously claimed to forward");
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
    return "silver:regex:seq";
  }

  @Override
  public final TypeRep getType() {
    try {
      // r1 is checked first. If demanding it or unifying fails, the trace names r1 and r2 is never
      // demanded.
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'r1' of production 'silver:regex:seq'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'r2' of production 'silver:regex:seq'", e);
    }
    return new BaseTypeRep("silver:regex:Regex");
  }

  /**
   * Until this runs, getSynthesized returns null for the basePP slot.
   */
  static void initProductionAttributeDefinitions() {
    // basePP is r1's basePP followed by r2's. An alternation among the operands keeps the
    // parentheses of its own basePP, so seq(alt(a, b), c) prints as (a|b)c. A sequence is no
    // character class, so classPP and altPP come from the Regex defaults.
    synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Both children's basePP values are passed as lazies and are not evaluated here.
          // Example: seq(char("a"), char("*")) yields a followed by \*, which prints as a\*.
          return new Pcat(false, context.childDecoratedSynthesizedLazy(Pseq.i_r1, silver.regex.Init.silver_regex_basePP__ON__silver_regex_Regex), context.childDecoratedSynthesizedLazy(Pseq.i_r2, silver.regex.Init.silver_regex_basePP__ON__silver_regex_Regex));
        }};
  }

  public static final class Prodleton extends RTTIManager.Prodleton<Pseq> {
    @Override
    public Pseq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:seq AST.");
      }
      // Arity is checked before any child is reified, so a three-child AST fails without
      // reflecting anything.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:regex:seq expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:regex:seq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_r1 = null;
      try {
        // Children are reified left to right. A failure in r1 is reported with count 2 and index
        // 0, and r2 is then never reflected.
        c_r1 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:regex:seq", "r1", 2, 0, e);
      }
      Object c_r2 = null;
      try {
        // Reified only after r1 succeeds. A failure is reported with index 1.
        c_r2 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:regex:seq", "r2", 2, 1, e);
      }

      return new Pseq(c_r1, c_r2);
    }

    @Override
    public Pseq constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Reads children[0] and children[1] in order without checking the array's length. annos is
      // never read.
      final Object c_r1 = children[counter]; counter++;
      final Object c_r2 = children[counter]; counter++;

      counter = 0;
      return new Pseq(c_r1, c_r2);
    }

    @Override
    public String getName() {
      return "silver:regex:seq";
    }

    @Override
    public RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Regex ::= r1::Regex r2::Regex ";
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

  public static final RTTIManager.Prodleton<Pseq> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<Pseq> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NRegex> {
    @Override
    public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      // originCtx and anno are ignored, and both children are stored unevaluated.
      return new Pseq(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is Regex -> Regex -> Regex.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
    }

    @Override
    public final String toString() {
      return "silver:regex:seq";
    }
  }

  /**
   * One shared instance; every invoke makes a new Pseq.
   */
  public static final NodeFactory<NRegex> factory = new Factory();
}
