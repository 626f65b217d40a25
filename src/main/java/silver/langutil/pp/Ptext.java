/*
 * Defines the Document production that wraps one String child, and the runtime hooks that let a
 * generic tree engine build it, decorate it and read it back through reflection. The child is
 * stored unforced and is demanded the first time it is read. The shared static tables are indexed
 * by attribute numbers from Init, and they stay empty until initProductionAttributeDefinitions
 * fills the result slot. Prodleton rebuilds a node from a reflected AST after checking its type,
 * child count and annotations. Factory builds one from an argument array when the production is
 * called as a function.
 */
package silver.langutil.pp;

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

/**
 * Production silver:langutil:pp:text, the document that lays out to the string s as it is.
 */
public final class Ptext extends NDocument {
  /**
   * Index of child s, the value childAsIs is given in the result equation.
   */
  public static final int i_s = 0;

  /**
   * One entry per child, so its length matches getNumberOfChildren and getChildCount.
   */
  public static final String[] childTypes = {
    null
  };

  /**
   * Every per-local table below is sized by this count from Init, so a local key must lie in the
   * range 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_text;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by all instances and indexed by Document's synthesized attribute numbers. Only the
   * result slot is filled (in initProductionAttributeDefinitions); every other slot stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocument.num_syn_attrs];

  /**
   * One row for the single child; this class puts nothing in it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocument.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated thunk or, once getChild_s has run, the demanded StringCatter.
   */
  private Object child_s;

  /**
   * isUniqueInvocation is only handed on to NDocument; the one-argument constructor passes false.
   */
  public Ptext(final boolean isUniqueInvocation, final Object c_s) {
    super(isUniqueInvocation);

    child_s = c_s;
  }

  public Ptext(final Object c_s) { this(false, c_s); }

  /**
   * Demands the child and writes the value back, so later calls skip re-evaluation. If the value
   * is not a StringCatter, the cast throws ClassCastException.
   */
  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter)Util.demand(child_s);
    child_s = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_s();
    default:
      return null;
    }
  }

  /**
   * Returns the child without forcing it: a thunk before the first getChild_s call, the cached
   * StringCatter after it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_s;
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
    return 1;
  }

  /**
   * Returns the shared slot for this attribute number, or null when this production has no
   * equation for it.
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

  /**
   * Builds a fresh node from the context's undecorated, still-lazy child 0, without forcing the
   * string.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Ptext(context.childUndecoratedLazy(0));
  }

  /**
   * With false here, callers are not meant to reach evalForward, which throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:langutil:pp:text erroneously claimed to forward");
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
    return "silver:langutil:pp:text";
  }

  /**
   * Forces child s and unifies its runtime type with String. A mismatch, or any SilverException
   * raised while forcing, comes out as a TraceException naming child s. The returned type is
   * always Document.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:langutil:pp:text'", e);
    }
    return new BaseTypeRep("silver:langutil:pp:Document");
  }

  /**
   * Until this has run, getSynthesized gives null for result.
   */
  static void initProductionAttributeDefinitions() {
    // result is the string itself, forced only when the layout is read.
    synthesizedAttributes[Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // childAsIs reads the child as it is stored, without decorating it, so result is the
          // very StringCatter the node was built with.
          return (StringCatter)context.childAsIs(Ptext.i_s);
        }};
  }

  /**
   * Reflection entry point: reify checks a reflected AST against this production before building a
   * node, while constructDirect does no checks.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Ptext> {
    @Override
    public Ptext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert only runs when the JVM has assertions enabled; otherwise mismatched arrays
      // reach the name check below.
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new BaseTypeRep("silver:langutil:pp:Document");
      // The caller's expected type must unify with Document. For example, asking for a String here
      // raises a SilverError that names both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:text AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:langutil:pp:text expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Comparing with an empty array means any annotation name at all fails, naming the found
      // names (or "none").
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:langutil:pp:text expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_s = null;
      try {
        // The single child is reified at type String. A failure is wrapped with the production
        // name and child s, so the trace shows where in the AST it happened.
        c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:pp:text", "s", 1, 0, e);
      }

      return new Ptext(c_s);
    }

    @Override
    public Ptext constructDirect(final Object[] children, final Object[] annos) {
      // children[0] is taken without a length or type check, and annos is ignored.
      int counter = 0;
      final Object c_s = children[counter]; counter++;

      counter = 0;
      return new Ptext(c_s);
    }

    @Override
    public String getName() {
      return "silver:langutil:pp:text";
    }

    @Override
    public RTTIManager.Nonterminalton<NDocument> getNonterminalton() {
      return NDocument.nonterminalton;
    }

    /**
     * The production's signature as text, for display.
     */
    @Override
    public String getTypeUnparse() {
      return "top::Document ::= s::String ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    /**
     * occurs_inh is not declared in this class, so it resolves to an inherited member.
     */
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
   * One shared Prodleton; getProdleton returns it for every instance.
   */
  public static final RTTIManager.Prodleton<Ptext> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<Ptext> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NDocument> {
    @Override
    public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      // Only children[0] is used; originCtx and anno are ignored.
      return new Ptext(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is String -> Document.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document"));
    }

    /**
     * Prints the production's full name, the same as getName.
     */
    @Override
    public final String toString() {
      return "silver:langutil:pp:text";
    }
  }

  /**
   * Shared Factory instance for calling the production as a function value.
   */
  public static final NodeFactory<NDocument> factory = new Factory();
}
