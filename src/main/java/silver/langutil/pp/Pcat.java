/*
 * Concatenation node of the pretty-printing document tree. Its two Document children are stored
 * unevaluated and are forced and cached on first access. Its one attribute equation computes
 * result from the children's result attributes, and initProductionAttributeDefinitions installs it
 * into the static synthesizedAttributes table shared by all instances. Prodleton rebuilds a node
 * from an AST after checking its type, arity and annotations, and Factory builds one from an
 * argument array. PppImplode produces nested chains of these nodes.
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
 * Production silver:langutil:pp:cat, the document d1 followed by the document d2.
 */
public final class Pcat extends NDocument {
  /**
   * Index of the left document; the result equation reads this child's result first.
   */
  public static final int i_d1 = 0;

  /**
   * Index of the right document, whose text follows d1's in the result.
   */
  public static final int i_d2 = 1;

  /**
   * Both children are Documents, so both appear here and both get inherited-attribute rows.
   */
  public static final String[] childTypes = {
    "silver:langutil:pp:Document",
    "silver:langutil:pp:Document"
  };

  /**
   * Sizes every local table below and is reported by getNumberOfLocalAttrs.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_cat;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by Document's synthesized-attribute numbers; only the result entry is set, by
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocument.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocument.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the constructor argument as given, which is often a Thunk when PppImplode builds the
   * node, until getChild_d1 stores the demanded value.
   */
  private Object child_d1;

  private Object child_d2;

  static {
    // Each row is sized by Document's inherited-attribute count because both children are
    // Documents.
    childInheritedAttributes[i_d1] = new Lazy[NDocument.num_inh_attrs];
    childInheritedAttributes[i_d2] = new Lazy[NDocument.num_inh_attrs];
  }

  /**
   * Unlike message nodes, this node keeps no origin; only isUniqueInvocation goes to the base
   * constructor.
   */
  public Pcat(final boolean isUniqueInvocation, final Object c_d1, final Object c_d2) {
    super(isUniqueInvocation);

    child_d1 = c_d1;
    child_d2 = c_d2;
  }

  /**
   * Used by reify, constructDirect, Factory and evalUndecorate, so those nodes are never unique
   * invocations.
   */
  public Pcat(final Object c_d1, final Object c_d2) { this(false, c_d1, c_d2); }

  /**
   * The demanded value replaces the stored one, so the child is forced at most once through this
   * getter; the cast fails if it is not a Document.
   */
  public final NDocument getChild_d1() {
    final NDocument result = (NDocument)Util.demand(child_d1);
    child_d1 = result;
    return result;
  }

  public final NDocument getChild_d2() {
    final NDocument result = (NDocument)Util.demand(child_d2);
    child_d2 = result;
    return result;
  }

  /**
   * Forces the requested child; an index outside 0 to 1 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_d1();
    case 1:
      return this.getChild_d2();
    default:
      return null;
    }
  }

  /**
   * Gives the stored child without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_d1;
    case 1:
      return child_d2;
    default:
      return null;
    }
  }

  /**
   * Neither child has a decoration site.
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
    // Rebuilds the node from the context's undecorated children, left and right in the same order.
    return new Pcat(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Unreachable while hasForward returns false.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:langutil:pp:cat erroneously claimed to forward");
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
    return "silver:langutil:pp:cat";
  }

  /**
   * Forces both children, so calling it on a node built from lazy parts evaluates them; a failed
   * check is rethrown naming d1 or d2.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:langutil:pp:Document"), Reflection.getType(this.getChild_d1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'd1' of production 'silver:langutil:pp:cat'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:langutil:pp:Document"), Reflection.getType(this.getChild_d2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'd2' of production 'silver:langutil:pp:cat'", e);
    }
    return new BaseTypeRep("silver:langutil:pp:Document");
  }

  /**
   * It must run before result is demanded on any cat node, because getSynthesized returns the raw
   * table entry, which is null until then.
   */
  static void initProductionAttributeDefinitions() {
    // result is d1's text followed by d2's. The text is joined lazily, so a long chain of cats is
    // flattened once, when the whole layout is read.
    synthesizedAttributes[Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Decorates each child and reads its result, which must be a StringCatter; for example,
          // if d1 gives "ab" and d2 gives "c", the new catter holds "ab" then "c", which reads as
          // "abc".
          return new StringCatter((StringCatter)context.childDecorated(Pcat.i_d1).synthesized(silver.langutil.pp.Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document), (StringCatter)context.childDecorated(Pcat.i_d2).synthesized(silver.langutil.pp.Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document));
        }};
  }

  public static final class Prodleton extends RTTIManager.Prodleton<Pcat> {
    @Override
    public Pcat reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The check runs only when assertions are enabled.
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new BaseTypeRep("silver:langutil:pp:Document");
      // Only a Document may be requested; any other result type is rejected with both type names
      // in the message.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:cat AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:langutil:pp:cat expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // Any annotation on the AST is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:langutil:pp:cat expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_d1 = null;
      try {
        // The left child is reified as a Document; a failure is reported with child name d1 and
        // index 0 of 2.
        c_d1 = Reflection.reify(rules, new BaseTypeRep("silver:langutil:pp:Document"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:pp:cat", "d1", 2, 0, e);
      }
      Object c_d2 = null;
      try {
        // The right child is reified the same way and reported with index 1.
        c_d2 = Reflection.reify(rules, new BaseTypeRep("silver:langutil:pp:Document"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:langutil:pp:cat", "d2", 2, 1, e);
      }

      return new Pcat(c_d1, c_d2);
    }

    @Override
    public Pcat constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_d1 = children[counter]; counter++;
      final Object c_d2 = children[counter]; counter++;

      counter = 0;
      return new Pcat(c_d1, c_d2);
    }

    @Override
    public String getName() {
      return "silver:langutil:pp:cat";
    }

    @Override
    public RTTIManager.Nonterminalton<NDocument> getNonterminalton() {
      return NDocument.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text for runtime reflection; it matches childTypes and getChildCount.
      return "top::Document ::= d1::Document d2::Document ";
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
   * One shared instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<Pcat> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<Pcat> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NDocument> {
    @Override
    public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      // The origin context and annotations are ignored; the children are stored without being
      // forced.
      return new Pcat(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is Document -> Document -> Document.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("silver:langutil:pp:Document"));
    }

    @Override
    public final String toString() {
      return "silver:langutil:pp:cat";
    }
  }

  /**
   * Shared factory through which cat is called as a function value.
   */
  public static final NodeFactory<NDocument> factory = new Factory();
}
