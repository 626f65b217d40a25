/*
 * Builds and describes nodes of the one-character regex production. Constructors store the String
 * child c unevaluated, and getChild_c forces it on first use. Static tables indexed by attribute
 * number supply this production's equations, locals and child inheritance.
 * initProductionAttributeDefinitions fills the basePP and classPP slots of synthesizedAttributes.
 * The nested Prodleton rebuilds a node from a reflected AST after checking its type, arity and
 * annotations, and Factory builds one from a plain child array; both end in the same constructor
 * chain.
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
import silver.core.Pjust;

/**
 * Production silver:regex:char, the regex that matches one character c (a one-character String).
 */
public final class Pchar extends NRegex {
  /**
   * Index of child c. It must agree with case 0 in getChild and getChildLazy and with the
   * childAsIsLazy calls in the attribute equations.
   */
  public static final int i_c = 0;

  /**
   * One entry per child. c is a String rather than a nonterminal, so its entry is null, whereas
   * Pseq names silver:regex:Regex for each of its children.
   */
  public static final String[] childTypes = {
    null
  };

  /**
   * Every local-attribute table below is sized by this count and indexed by the same key, so they
   * all keep the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_char;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];

  /**
   * Row 0 is never filled here, so getChildInheritedAttributes(i_c) returns null: the String child
   * gets no inherited-attribute equations.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the not-yet-evaluated child or, after getChild_c, the demanded StringCatter that
   * replaced it.
   */
  private Object child_c;

  /**
   * The three shorter constructors all funnel here, passing null for origin and false for
   * isUniqueInvocation when these are omitted.
   */
  public Pchar(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_c) {
    // Regex does not track origins, so the origin is not stored.
    super(isUniqueInvocation);

    child_c = c_c;
  }

  public Pchar(final NOriginInfo origin, final Object c_c) { this(origin, false, c_c); }

  public Pchar(final boolean isUniqueInvocation, final Object c_c) { this(null, isUniqueInvocation, c_c); }

  public Pchar(final Object c_c) { this(null, c_c); }

  /**
   * Demands the child and writes the result back into child_c, so later calls skip the demand and
   * getChildLazy then returns the evaluated StringCatter. The cast throws ClassCastException if
   * the demanded value is not a StringCatter.
   */
  public final StringCatter getChild_c() {
    final StringCatter result = (StringCatter)Util.demand(child_c);
    child_c = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_c();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_c;
    default:
      return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // Every index, 0 included, yields null: no child of this production has a decoration site.
    switch(index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    // Rebuilds a plain node from the context's undecorated child through the one-argument
    // constructor. The copy therefore has a null origin and isUniqueInvocation false, whatever the
    // original had.
    return new Pchar(context.childUndecoratedLazy(0));
  }

  @Override
  public boolean hasForward() {
    // Always false, so evalForward below is reached only if a caller ignores this answer.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:regex:char erroneously claimed to forward");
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
    return "silver:regex:char";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Calling getChild_c here forces c. Any SilverException raised while demanding it or
      // unifying is rewrapped with a trace naming child c. A type that does not unify with String
      // raises SilverInternalError.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_c()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'c' of production 'silver:regex:char'", e);
    }
    return new BaseTypeRep("silver:regex:Regex");
  }

  /**
   * Until this runs, getSynthesized returns null for the basePP and classPP slots, because nothing
   * else in this class assigns them.
   */
  static void initProductionAttributeDefinitions() {
    // basePP is the character escaped for use outside a class: "*" prints as \*, "a" as a.
    synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The child is passed as a lazy and not demanded here, so the string is forced only when
          // the escape function reads it.
          return PescapeRegexChar.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(Pchar.i_c));
        }};
    // A single character is a character class, so classPP is just the character escaped for use
    // inside brackets: "-" prints as \-. An alternation of characters then prints as one class.
    synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The escape is wrapped in a Thunk inside just, so it runs only when the Maybe's content
          // is demanded. This equation always yields just, never nothing.
          return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return PescapeRegexClassChar.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(Pchar.i_c));
            }}));
        }};
  }

  public static final class Prodleton extends RTTIManager.Prodleton<Pchar> {
    @Override
    public Pchar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This holds only when Java assertions are enabled. Otherwise mismatched arrays go on to the
      // name check below.
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
      // The requested result type may contain variables that unification binds. A request for any
      // type that cannot unify with Regex, such as String, is rejected here before any child is
      // touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:char AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:regex:char expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // Because no annotations are expected, any non-empty name list fails and only an empty one
      // passes.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:regex:char expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_c = null;
      try {
        // Reflects the single child as a String under the given rules. A failure is reported with
        // the child's name, the child count 1 and its index 0.
        c_c = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:regex:char", "c", 1, 0, e);
      }

      return new Pchar(c_c);
    }

    @Override
    public Pchar constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Takes children[0] as c without checking the array's length or element type. annos is never
      // read.
      final Object c_c = children[counter]; counter++;

      counter = 0;
      return new Pchar(c_c);
    }

    @Override
    public String getName() {
      return "silver:regex:char";
    }

    @Override
    public RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Regex ::= c::String ";
    }

    @Override
    public int getChildCount() {
      return 1;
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

  public static final RTTIManager.Prodleton<Pchar> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<Pchar> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NRegex> {
    @Override
    public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      // originCtx and anno are ignored. children[0] becomes c and is stored unevaluated.
      return new Pchar(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is String -> Regex.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:regex:Regex"));
    }

    @Override
    public final String toString() {
      return "silver:regex:char";
    }
  }

  public static final NodeFactory<NRegex> factory = new Factory();
}
